/*
 * Callback a news request reports to: the item list on success, or an error code and message.
 */
package air.com.soljemczqei.adobe.pstouch.ui.listener;

import air.com.soljemczqei.adobe.pstouch.ui.entity.News;

import java.util.List;

public interface OnNewsListener {
    void onNewsSuccess(List<News.ResultBean.Data> list);

    void onNewsFail(int errorCode, String errorMessage);

}
