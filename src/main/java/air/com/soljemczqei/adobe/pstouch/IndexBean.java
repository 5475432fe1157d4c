/*
 * Value object for one function entry that holds two resource ids and a title. All three are final
 * and set only by the constructor, and the class has getters but no setters.
 */
package air.com.soljemczqei.adobe.pstouch;

/**
 * One function entry: icon, its background and title.
 */
public class IndexBean {

    private final int resId;
    private final int bgResId;
    private final String title;

    public IndexBean(int resId, int bgResId, String title) {
        this.resId = resId;
        this.bgResId = bgResId;
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public int getBgResId() {
        return bgResId;
    }

    public String getTitle() {
        return title;
    }
}
