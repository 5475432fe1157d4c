/*
 * Returns the network name that SplashAdActivity's shared splash flow requests.
 */
package air.com.soljemczqei.adobe.pstouch.ad.activity;

/**
 * Tencent 开屏广告
 */
public class SplashTencentActivity extends SplashAdActivity {

    @Override
    protected String network() {
        return "Tencent";
    }
}
