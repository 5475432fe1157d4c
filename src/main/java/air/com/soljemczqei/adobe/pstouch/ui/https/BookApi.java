/*
 * Retrofit service declaring two form-encoded POST calls, each returning an RxJava Observable. One
 * fetches the news list and the other fetches the ad switch status, and each sends the entries of
 * the map passed in as form fields.
 */
package air.com.soljemczqei.adobe.pstouch.ui.https;

import air.com.soljemczqei.adobe.pstouch.ui.entity.News;
import air.com.soljemczqei.adobe.pstouch.ui.entity.OFF;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BookApi {

    /**
     * 获取新闻列表
     * 参数：type（新闻分类）、key
     */
    @FormUrlEncoded
    @POST("/toutiao/index")
    Observable<News> getNews(
            @FieldMap HashMap<String, String> params
    );

    /**
     * 获取广告开关状态
     * <p>
     * 参数 Param
     * rtype   请求类型
     * token   验证签名
     * uuid    全局唯一标示识
     * appid   APPID
     */
    @FormUrlEncoded
    @POST("/zy/v1/app/ad/status")
    Observable<OFF> requestOFF(
            @FieldMap HashMap<String, Object> params
    );
}
