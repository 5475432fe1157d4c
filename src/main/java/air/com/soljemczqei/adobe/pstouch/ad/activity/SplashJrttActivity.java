/*
 * Gives SplashAdActivity the network name its splash ad uses.
 */
package air.com.soljemczqei.adobe.pstouch.ad.activity;

/**
 * Jrtt 开屏广告
 */
public class SplashJrttActivity extends SplashAdActivity {

    @Override
    protected String network() {
        return "Jrtt";
    }
}
