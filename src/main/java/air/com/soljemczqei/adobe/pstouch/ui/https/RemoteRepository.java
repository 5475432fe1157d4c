/*
 * Singleton that turns a base URL into a BookApi through RemoteHelper's Retrofit and forwards the
 * news and ad-switch calls to it. getNews and requestOFF both run getNewsApi first, so mRetrofit
 * and mBookApi hold whatever was built for the most recent URL.
 */
package air.com.soljemczqei.adobe.pstouch.ui.https;

import air.com.soljemczqei.adobe.pstouch.ui.entity.News;
import air.com.soljemczqei.adobe.pstouch.ui.entity.OFF;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.Retrofit;

public class RemoteRepository {
    private static RemoteRepository sInstance;
    private Retrofit mRetrofit;
    private BookApi mBookApi;

    /**
     * Creates the instance on first call; later calls return that same instance.
     */
    public static RemoteRepository getInstance() {
        if (sInstance == null) {
            synchronized (RemoteHelper.class) {
                if (sInstance == null) {
                    sInstance = new RemoteRepository();
                }
            }
        }
        return sInstance;
    }

    public BookApi getNewsApi(String url) {

        mRetrofit = RemoteHelper.getInstance().getRetrofit(url);
        mBookApi = mRetrofit.create(BookApi.class);

        return mBookApi;
    }


    public Observable<News> getNews(HashMap<String, String> params, String url) {
        return getNewsApi(url).getNews(params);
    }



    public Observable<OFF> requestOFF(HashMap<String, Object> params, String url) {
        return getNewsApi(url).requestOFF(params);
    }

}
