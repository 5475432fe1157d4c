package air.com.soljemczqei.adobe.pstouch.ad.helper;

import android.app.Activity;

/**
 * 横幅广告: no screen loads one yet, so destroyAd has nothing to release.
 */
public class BannerHelper {

    private BannerHelper() {
    }

    public static BannerHelper create(Activity activity) {
        return new BannerHelper();
    }

    public void destroyAd() {
    }
}
