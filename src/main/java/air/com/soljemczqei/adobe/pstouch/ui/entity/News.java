/*
 * Gson target for the news answer: an outer object holds one ResultBean, which holds a status
 * number and a list of Data items.
 */
package air.com.soljemczqei.adobe.pstouch.ui.entity;

import java.util.List;

/**
 * 新闻接口的应答: {"result":{"stat":1,"data":[...]}}
 */
public class News {

    /**
     * Gson fills these private fields by reflection from matching JSON keys, so field names must
     * match the keys exactly, snake_case included. Keys absent from the JSON leave null or 0.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int stat;
        private List<Data> data;

        public int getStat() {
            return stat;
        }

        public List<Data> getData() {
            return data;
        }

        public static class Data {
            private String title;
            private String author_name;
            private String url;
            /**
             * Three thumbnail URL slots; each stays null when the item lacks that key.
             */
            private String thumbnail_pic_s;
            private String thumbnail_pic_s02;
            private String thumbnail_pic_s03;

            public String getTitle() {
                return title;
            }

            public String getAuthor_name() {
                return author_name;
            }

            public String getUrl() {
                return url;
            }

            public String getThumbnail_pic_s() {
                return thumbnail_pic_s;
            }

            public String getThumbnail_pic_s02() {
                return thumbnail_pic_s02;
            }

            public String getThumbnail_pic_s03() {
                return thumbnail_pic_s03;
            }
        }
    }
}
