/*
 * Settings screen that shows the app version, opens the privacy, user-agreement and help screens,
 * and hosts an information-flow ad. onCreate wires every row to the single onClick switch and asks
 * InformationFlowHelper to fill mInfoFlowLayout with an ad sized from the screen width. onDestroy
 * asks the helper to destroy the ad.
 */
package air.com.soljemczqei.adobe.pstouch.ui;

import air.com.soljemczqei.adobe.pstouch.R;
import air.com.soljemczqei.adobe.pstouch.ad.activity.IssueHelpActivity;
import air.com.soljemczqei.adobe.pstouch.ad.activity.WebActivity;
import air.com.soljemczqei.adobe.pstouch.ad.helper.InformationFlowHelper;
import air.com.soljemczqei.adobe.pstouch.ad.util.Tool;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    private FrameLayout mInfoFlowLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);


        mInfoFlowLayout = findViewById(R.id.fl_infoFlow_layout);

        findViewById(R.id.rl_yinsi).setOnClickListener(this);
        findViewById(R.id.rl_user).setOnClickListener(this);
        findViewById(R.id.iv_onBack).setOnClickListener(this);
        findViewById(R.id.ll_issue).setOnClickListener(this);

        TextView mVersionCode = findViewById(R.id.tv_version_code);
        // Shows the code from Tool.getVersionCode prefixed with "V".
        mVersionCode.setText("V" + Tool.getVersionCode(this));

        int screenWidth = Tool.getScreenWidth(this);
        // Screen width is converted to dp and then reduced by 20. For example, if px2dip gives
        // 360, the ad width passed on is 340.
        int dp = Tool.px2dip(this, screenWidth) - 20;

        InformationFlowHelper infoFlowHelper = InformationFlowHelper.create(this);
        // The ad is placed into mInfoFlowLayout with the computed width, a 0 second size argument
        // and this activity.
        infoFlowHelper.showInfoAd(mInfoFlowLayout, dp, 0, this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_onBack:
                finish();
                break;
            case R.id.rl_yinsi:
                Intent intent1 = new Intent(this, WebActivity.class);
                // Both agreement rows open WebActivity and differ only in the extras: title and
                // flg 1 for the privacy row, 2 for the user row.
                intent1.putExtra("title", "隐私声明");
                intent1.putExtra("flg", 1);
                startActivity(intent1);
                break;
            case R.id.rl_user:
                Intent intent2 = new Intent(this, WebActivity.class);
                intent2.putExtra("title", "用户协议");
                intent2.putExtra("flg", 2);
                startActivity(intent2);
                break;
            case R.id.ll_issue:
                Intent intent = new Intent(this, IssueHelpActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is obtained again through create(this) rather than kept from onCreate, and
        // destroy is called on it.
        InformationFlowHelper.create(this).destroy();
    }


}
