/*
 * Lazily created, synchronized singleton that builds Retrofit clients for a given base URL.
 */
package air.com.soljemczqei.adobe.pstouch.ui.https;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteHelper {
    private static RemoteHelper sInstance;

    public static synchronized RemoteHelper getInstance() {
        if (sInstance == null) {
            sInstance = new RemoteHelper();
        }
        return sInstance;
    }

    /**
     * Gson for the answers, RxJava 2 Observables for the calls.
     */
    public Retrofit getRetrofit(String url) {
        // A new Retrofit is built on each call and nothing is cached. Retrofit rejects a base URL
        // whose path lacks a trailing slash.
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
