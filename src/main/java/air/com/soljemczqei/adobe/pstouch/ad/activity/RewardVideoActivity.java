/*
 * Shows a rewarded video, alternating networks by a stored VIDEO value and passing the intent's
 * pos extra, 0 by default, to RewardVideoHelper.
 */
package air.com.soljemczqei.adobe.pstouch.ad.activity;

import air.com.soljemczqei.adobe.pstouch.ad.helper.RewardVideoHelper;
import air.com.soljemczqei.adobe.pstouch.ad.util.Constants;
import air.com.soljemczqei.adobe.pstouch.ad.util.Tool;

import android.app.Activity;
import android.os.Bundle;

/**
 * 激励视频
 */
public class RewardVideoActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int adPos = getIntent().getIntExtra("pos",0);
        int adVideo = Tool.getShareValue("VIDEO");
        // A stored 3 means Tencent played last: the next video is Pangolin, storing 1, but only
        // when AD_JRTT_OFF is true, otherwise the activity closes; any other value stores 3 and
        // plays Tencent.
        if (adVideo == 3){
            if ( Constants.AD_JRTT_OFF) {
                Tool.setShareValue("VIDEO", 1);
                RewardVideoHelper helper = RewardVideoHelper.create(getApplicationContext());
                helper.loadRewardVideoPangolin(this,adPos);
            }else {
                finish();
            }
        }else {
            Tool.setShareValue("VIDEO", 3);
            RewardVideoHelper helper = RewardVideoHelper.create(getApplicationContext());
            helper.loadRewardVideoTencent(this,adPos);
        }
    }

}
