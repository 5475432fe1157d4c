package air.com.soljemczqei.adobe.pstouch.ad.helper;

import android.app.Activity;
import android.content.Context;

import com.adnetwork.standin.AdStandIn;

/**
 * Plays a network's reward video; the calling activity finishes when the video is closed.
 */
public class RewardVideoHelper {

    public static RewardVideoHelper create(Context context) {
        return new RewardVideoHelper();
    }

    public void loadRewardVideoTencent(Activity activity, int pos) {
        AdStandIn.playRewardVideo(activity, "Tencent", pos, activity::finish);
    }

    public void loadRewardVideoPangolin(Activity activity, int pos) {
        AdStandIn.playRewardVideo(activity, "Pangolin", pos, activity::finish);
    }
}
