/*
 * Supplies its network name to the splash flow in SplashAdActivity.
 */
package air.com.soljemczqei.adobe.pstouch.ad.activity;

/**
 * Baidu 开屏广告
 */
public class SplashBaiduActivity extends SplashAdActivity {

    @Override
    protected String network() {
        return "Baidu";
    }
}
