package air.com.soljemczqei.adobe.pstouch.ad.helper;

import android.app.Activity;

/**
 * 插屏广告: no screen loads one yet, so destroyAd has nothing to release.
 */
public class ScreenHelper {

    private ScreenHelper() {
    }

    public static ScreenHelper create(Activity activity) {
        return new ScreenHelper();
    }

    public void destroyAd() {
    }
}
