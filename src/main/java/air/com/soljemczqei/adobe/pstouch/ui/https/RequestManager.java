/*
 * Starts this package's two network requests and hands their results to listener callbacks on the
 * Android main thread. requestNews sends a news type and key to the news base URL. requestOFF
 * builds a token from a fresh UUID and sends it to the ad switch URL. Each method subscribes on
 * the io scheduler, observes on the main thread, and returns a CompositeDisposable that holds the
 * request's Disposable. Failures are reported with code 0 for an empty or refused answer and code
 * 1 for a request error.
 */
package air.com.soljemczqei.adobe.pstouch.ui.https;

import air.com.soljemczqei.adobe.pstouch.ad.util.Logger;
import air.com.soljemczqei.adobe.pstouch.ad.util.Tool;
import air.com.soljemczqei.adobe.pstouch.ui.entity.Md5;
import air.com.soljemczqei.adobe.pstouch.ui.entity.News;
import air.com.soljemczqei.adobe.pstouch.ui.entity.OFF;
import air.com.soljemczqei.adobe.pstouch.ui.listener.OnNewsListener;
import air.com.soljemczqei.adobe.pstouch.ui.listener.OnOFFListener;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public class RequestManager {
    private static RequestManager instance;
    private static final String TAG = RequestManager.class.getName();

    /**
     * The instance holds no per-request state, so both request methods can be called on it
     * repeatedly.
     */
    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized ("") {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }
    /**
     * 获取指定类型的新闻列表
     *
     * @param type
     * @param callback
     * @return disposed when the caller closes, so no answer reaches it afterwards
     */
    public Disposable requestNews(String type, final OnNewsListener callback) {
        // onSubscribe runs during subscribe on the calling thread, so the upstream Disposable is
        // already in this composite when it is returned; disposing it cancels the call.
        final CompositeDisposable request = new CompositeDisposable();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("key", Urls.Key_NEWS);


        // subscribeOn(io) keeps the HTTP call off the main thread, and observeOn(mainThread) runs
        // every callback on the main thread so listeners can update views.
        RemoteRepository.getInstance().getNews(params, Urls.API_BASE_URL_NEWS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subject<News>() {
                    @Override
                    protected void subscribeActual(Observer<? super News> observer) {
                        Logger.outPut(TAG,"--subscribeActual");
                    }

                    @Override
                    public boolean hasObservers() {
                        Logger.outPut(TAG,"--hasObservers");
                        return false;
                    }

                    @Override
                    public boolean hasThrowable() {
                        Logger.outPut(TAG,"--hasThrowable");
                        return false;
                    }

                    @Override
                    public boolean hasComplete() {
                        Logger.outPut(TAG,"--hasComplete");
                        return false;
                    }

                    @Override
                    public Throwable getThrowable() {
                        Logger.outPut(TAG,"--Throwable");
                        return null;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        Logger.outPut(TAG, "--onSubscribe");
                        request.add(d);
                    }

                    @Override
                    public void onNext(News result) {
                        Logger.outPut("debug", "-----------OnNext!");
                        // A null result ends with only a log line, so in that case the listener
                        // gets neither a success nor a fail callback.
                        if (result != null) {
                            if (result.getResult() != null) {
                                Logger.outPut("debug","getResult成功！");
                                News.ResultBean resultBean = result.getResult();

                                // Only stat == 1 counts as success. Another stat value, or an
                                // empty or null data list, answers onNewsFail with code 0.
                                if(result.getResult().getStat()==1){

                                    List<News.ResultBean.Data> newsList = resultBean.getData();

                                    if (newsList != null && newsList.size() > 0) {
                                        callback.onNewsSuccess(newsList);
                                        Logger.outPut("debug","获取数据成功！");
                                    } else {
                                        Log.e("debug", "------------------beans.size()=0----------------");
                                        callback.onNewsFail(0, "暂无数据");
                                    }
                                }else{
                                    Logger.outPut("debug", result.getResult().getStat() + "------------");
                                    callback.onNewsFail(0, "暂无数据");
                                }


                            } else {
                                // A missing result body is reported with code 0, the same as an
                                // answer with no data.
                                Logger.outPut("debug", "news==null");
                                callback.onNewsFail(0, "暂无数据");
                            }
                        } else {
                            Logger.outPut("debug", "rasult==null");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request chain lands here and reports code 1, so a
                        // listener can tell a failed request from an empty answer.
                        callback.onNewsFail(1, "数据请求失败，请检查当前网络");

                    }

                    @Override
                    public void onComplete() {
                        Logger.outPut(TAG, "onComplete");
                    }
                });
        return request;
    }

    /**
     * 请求广告开关状态
     * <p>
     * Param
     * rtype	请求类型
     * token    验证签名
     * uuid	    全局唯一标示识
     * appid	APPID
     *
     * @return disposed when the caller closes, so no answer reaches it afterwards
     */
    public Disposable requestOFF(final OnOFFListener callback) {
        final CompositeDisposable request = new CompositeDisposable();
        // A new UUID is made on each call, so every ad-switch request carries a different uuid and
        // therefore a different token.
        String uuid = UUID.randomUUID().toString();
        // Hashes rtype, the uuid twice, the app id and the current date, joined with underscores.
        // For rtype 0 the hashed text reads 0_u_u_appid_date, where u is the uuid. The date goes
        // only into the hash, while the other parts are also sent as separate fields.
        String token = Md5.md5Decode32(Urls.OS_TYPE + "_" + uuid + "_" + uuid + "_" + "YOUR_APP_ID" + "_" + Tool.getCurrentDate());
        HashMap<String, Object> params = new HashMap<>();
        // OS_TYPE is an int, boxed into the Object map, and Retrofit sends it as its string form.
        params.put("rtype", Urls.OS_TYPE);
        params.put("token", token);
        params.put("uuid", uuid);
        params.put("appid", "YOUR_APP_ID");
        Logger.outPut("debug", "uuid=" + uuid);


        RemoteRepository.getInstance().requestOFF(params, Urls.API_BASE_OFF_URL)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subject<OFF>() {

                    @Override
                    protected void subscribeActual(Observer<? super OFF> observer) {

                    }

                    @Override
                    public boolean hasObservers() {
                        return false;
                    }

                    @Override
                    public boolean hasThrowable() {
                        return false;
                    }

                    @Override
                    public boolean hasComplete() {
                        return false;
                    }

                    @Override
                    public Throwable getThrowable() {
                        return null;
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Uses the same disposal scheme as requestNews: the returned composite
                        // cancels this call.
                        request.add(d);
                    }

                    @Override
                    public void onNext(OFF off) {

                        if (off != null) {
                            Logger.outPut("debug", "off!=null");
                            // A code of 1 passes getData to onOffSuccess. Any other code forwards
                            // the server's message with fail code 0, and a null body reports code
                            // 0 with a fixed text.
                            if (off.getCode() == 1) {
                                Logger.outPut("debug", "off==1");
                                callback.onOffSuccess(off.getData());
                            } else {
                                Logger.outPut("debug", "off!=1 " + off.getCode() + "message:" + off.getMessage());
                                callback.onOffFail(0, off.getMessage());
                            }
                        } else {
                            callback.onOffFail(0, "数据请为空");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports code 1, matching requestNews, so a listener can tell a failed
                        // request from a refused one.
                        callback.onOffFail(1, "数据请求失败，请检查当前网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        return request;

    }

}
