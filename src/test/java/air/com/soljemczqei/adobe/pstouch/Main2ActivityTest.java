/*
 * Robolectric tests of the home screen. A user-policy dialog shows until agreeing stores true
 * under Constants.IS_FIRST_START. Once agreed, each tile and grid item must start its own screen.
 * The camera tile asks for camera and microphone and reacts to denial by whether the system may
 * ask again. A first back press only warns and a second opens an exit dialog. The helpers start
 * the activity, optionally mark the policy agreed first, and pop the class name of the next
 * started screen.
 */
package air.com.soljemczqei.adobe.pstouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.soljemczqei.adobe.pstouch.ad.activity.RewardVideoActivity;
import air.com.soljemczqei.adobe.pstouch.ad.activity.TuiaActivity;
import air.com.soljemczqei.adobe.pstouch.ad.dialog.ExitDialog;
import air.com.soljemczqei.adobe.pstouch.ad.dialog.UserPolicyDialog;
import air.com.soljemczqei.adobe.pstouch.ad.util.Constants;
import air.com.soljemczqei.adobe.pstouch.ad.util.SharedPreUtils;
import air.com.soljemczqei.adobe.pstouch.bighead.activity.BigHeaderActivity;
import air.com.soljemczqei.adobe.pstouch.ui.Main2Activity;
import air.com.soljemczqei.adobe.pstouch.ui.SettingActivity;
import air.com.soljemczqei.adobe.pstouch.ui.sticker.camera.ui.AlbumActivity;
import air.com.soljemczqei.adobe.pstouch.ui.sticker.ui.PhotoListActivity;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.martin.ads.omoshiroilib.ui.CameraPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    private Main2Activity start() {
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    private Main2Activity startAgreed() {
        // True is the value agreeing stores, so the activity started next skips the policy dialog.
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
        return start();
    }

    private static String opened(Main2Activity activity) {
        // Pops the next started intent, so calling it after each click checks that click on its
        // own.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartShowsPolicyUntilAgreed() {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserPolicyDialog && dialog.isShowing());
        // Agreeing dismisses the dialog and stores true; the second start then shows no dialog at
        // all.
        dialog.findViewById(R.id.btn_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false));

        // Clears the remembered latest dialog, so null afterwards proves the second start created
        // none.
        ShadowDialog.reset();
        start();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingBringsThePolicyBackTwoSecondsLater() {
        start();
        Dialog first = ShadowDialog.getLatestDialog();
        // Disagreeing dismisses the dialog, stores nothing and schedules a new one.
        first.findViewById(R.id.btn_disagree).performClick();
        assertFalse(first.isShowing());
        assertFalse(SharedPreUtils.getInstance().getBoolean(Constants.IS_FIRST_START, false));
        // Moves the fake clock two seconds so the delayed re-show runs; it must be a new dialog
        // instance, not the dismissed one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tilesOpenTheirScreens() {
        Main2Activity activity = startAgreed();
        activity.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), opened(activity));
        activity.findViewById(R.id.ll_add_v).performClick();
        assertEquals(BigHeaderActivity.class.getName(), opened(activity));
        activity.findViewById(R.id.ll_paster).performClick();
        assertEquals(AlbumActivity.class.getName(), opened(activity));
        activity.findViewById(R.id.banner).performClick();
        assertEquals(RewardVideoActivity.class.getName(), opened(activity));
        View floating = activity.findViewById(R.id.iv_xuanfu);
        // The floating view must be visible before its click can count.
        assertEquals(View.VISIBLE, floating.getVisibility());
        floating.performClick();
        assertEquals(TuiaActivity.class.getName(), opened(activity));
    }

    @Test
    public void filterGridOpensWorksThenAlbum() {
        Main2Activity activity = startAgreed();
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // Six filter items in the grid; only the first two rows are checked, and they open
        // different screens.
        assertEquals(6, grid.getAdapter().getItemCount());
        View first = grid.getChildAt(0);
        assertEquals("作品库", ((TextView) first.findViewById(R.id.tv_item)).getText().toString());
        first.findViewById(R.id.iv_item).performClick();
        assertEquals(PhotoListActivity.class.getName(), opened(activity));
        View second = grid.getChildAt(1);
        assertEquals("变美", ((TextView) second.findViewById(R.id.tv_item)).getText().toString());
        second.findViewById(R.id.iv_item).performClick();
        assertEquals(AlbumActivity.class.getName(), opened(activity));
    }

    @Test
    public void cameraTileAsksCameraAndMicrophone() {
        Main2Activity activity = startAgreed();
        activity.findViewById(R.id.ll_take_photo).performClick();
        // Rationale allowed, so after the denial below the activity shows a toast and asks again.
        mayAskAgain(activity, true);
        // Names come back in request order: camera first, microphone second.
        String[] asked = Wait.answerPermissions(activity, false);
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        assertEquals(Manifest.permission.RECORD_AUDIO, asked[1]);
        // denied: a toast and the question again
        assertEquals("权限获取失败，可能会导致程序运行异常！", ShadowToast.getTextOfLatestToast());
        // Granting the second request opens the camera preview.
        Wait.answerPermissions(activity, true);
        assertEquals(CameraPreviewActivity.class.getName(), opened(activity));
    }

    @Test
    public void cameraDeniedForGoodIsNotAskedAgain() {
        Main2Activity activity = startAgreed();
        activity.findViewById(R.id.ll_take_photo).performClick();
        // Rationale refused, so the denial ends the flow with only the toast.
        mayAskAgain(activity, false);
        Wait.answerPermissions(activity, false);
        assertEquals("权限获取失败，可能会导致程序运行异常！", ShadowToast.getTextOfLatestToast());
        // Null proves no second permission request was started after the toast.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /** Whether the system may still show its dialog for the camera and microphone after a denial. */
    private static void mayAskAgain(Main2Activity activity, boolean show) {
        // Sets the shadow package manager's answer for each permission; both must match, since the
        // activity asks for the pair.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, show);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, show);
    }

    @Test
    public void backTwiceAsksThenConfirmFinishes() {
        Main2Activity activity = startAgreed();
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the warning toast; the activity keeps
        // running.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, up));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press opens the exit dialog instead of finishing straight away; only its
        // confirm button finishes the activity.
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, up);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
    }
}
