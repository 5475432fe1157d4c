/*
 * Robolectric tests of the settings screen and the two screens it opens. They check the version
 * text and the rows that start WebActivity or IssueHelpActivity. The info-flow ad must get its
 * computed width and be removed on destroy. WebActivity must load the asset page chosen by flg,
 * and IssueHelpActivity must reject an empty suggestion, count characters and clear both fields
 * after a commit.
 */
package air.com.soljemczqei.adobe.pstouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.soljemczqei.adobe.pstouch.ad.activity.IssueHelpActivity;
import air.com.soljemczqei.adobe.pstouch.ad.activity.WebActivity;
import air.com.soljemczqei.adobe.pstouch.ad.util.Tool;
import air.com.soljemczqei.adobe.pstouch.ui.SettingActivity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void settingsShowsVersionRowsAndInfoFlowAd() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        assertEquals("V6600011", ((TextView) activity.findViewById(R.id.tv_version_code)).getText().toString());

        activity.findViewById(R.id.rl_yinsi).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私声明", privacy.getStringExtra("title"));
        // The default of 0 makes a missing flg extra fail; privacy uses 1 and the user agreement
        // 2.
        assertEquals(1, privacy.getIntExtra("flg", 0));
        activity.findViewById(R.id.rl_user).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertEquals(2, agreement.getIntExtra("flg", 0));
        activity.findViewById(R.id.ll_issue).performClick();
        assertEquals(IssueHelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        FrameLayout ad = activity.findViewById(R.id.fl_infoFlow_layout);
        assertEquals(1, ad.getChildCount());
        // Expected ad width: screen width in dp minus 20 dp, converted back to px; a 720 px screen
        // at density 2 gives 360 dp, then 340 dp, then 680 px.
        float density = activity.getResources().getDisplayMetrics().density;
        int widthDp = Tool.px2dip(activity, Tool.getScreenWidth(activity)) - 20;
        assertEquals(Math.round(widthDp * density), ad.getChildAt(0).getLayoutParams().width);
        // Destroying runs onDestroy, which must empty the ad frame.
        controller.destroy();
        assertEquals(0, ad.getChildCount());

        // Back still finishes the activity after destroy, since its listener stays attached.
        activity.findViewById(R.id.iv_onBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webActivityLoadsThePageFlgNames() {
        String[] pages = {"privacy.html", "agreement.html"};
        // flg 1 and 2 index pages at flg − 1, so flg 1 loads privacy.html and flg 2
        // agreement.html.
        for (int flg = 1; flg <= 2; flg++) {
            Intent intent = new Intent().putExtra("title", "T" + flg).putExtra("flg", flg);
            WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            assertEquals("T" + flg, ((TextView) activity.findViewById(R.id.toolBar_title)).getText().toString());
            WebView web = activity.findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + pages[flg - 1], shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void feedbackNeedsASuggestionAndClearsAfterCommit() {
        IssueHelpActivity activity = Robolectric.buildActivity(IssueHelpActivity.class).setup().get();
        assertEquals("问题反馈", ((TextView) activity.findViewById(R.id.toolBar_title)).getText().toString());
        EditText suggestion = activity.findViewById(R.id.et_input_suggestion);
        EditText contact = activity.findViewById(R.id.et_input_contact);

        // An empty suggestion is refused with a toast and nothing is cleared.
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());

        suggestion.setText("滤镜再多一些");
        contact.setText("qq 10000");
        // The counter counts only the suggestion, six characters out of a 150 limit; the contact
        // text is not included.
        assertEquals("6/150", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful commit empties both fields.
        assertEquals("", suggestion.getText().toString());
        assertEquals("", contact.getText().toString());
    }
}
