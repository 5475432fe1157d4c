/*
 * Robolectric tests of RewardVideoActivity's choice between two networks. A counter stored under
 * "VIDEO" in Tool's preferences and Constants.AD_JRTT_OFF decide whether a video dialog appears
 * and which network it shows.
 */
package air.com.soljemczqei.adobe.pstouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.soljemczqei.adobe.pstouch.ad.activity.RewardVideoActivity;
import air.com.soljemczqei.adobe.pstouch.ad.util.Constants;
import air.com.soljemczqei.adobe.pstouch.ad.util.Tool;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    /** Opens the reward video screen and returns the network its video came from. */
    private static String playVideo() {
        // Clears recorded dialogs so that getLatestDialog sees only a dialog opened by this run.
        ShadowDialog.reset();
        RewardVideoActivity activity = Robolectric.buildActivity(RewardVideoActivity.class).setup().get();
        Dialog video = ShadowDialog.getLatestDialog();
        // No dialog means the activity must have closed straight away without showing a video.
        if (video == null) {
            assertTrue(activity.isFinishing());
            return null;
        }
        assertFalse(activity.isFinishing());
        String label = ((TextView) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Runs the main looper's pending tasks so that work posted by the click, such as
        // finishing, happens before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        return label.substring(0, label.indexOf(' '));
    }

    @Test
    public void rewardVideoAlternatesWhileJrttIsOn() {
        Constants.AD_JRTT_OFF = true;
        assertEquals("Tencent", playVideo());
        // The stored counter reads 3 after the first video and 1 after the second, while the
        // network alternates.
        assertEquals(3, Tool.getShareValue("VIDEO"));
        assertEquals("Pangolin", playVideo());
        assertEquals(1, Tool.getShareValue("VIDEO"));
        assertEquals("Tencent", playVideo());
    }

    @Test
    public void rewardVideoClosesAtOnceWhenPangolinIsOff() {
        Constants.AD_JRTT_OFF = false;
        Tool.setShareValue("VIDEO", 3);
        // playVideo returns null only through its no-dialog branch, which also checks that the
        // activity is finishing.
        assertNull(playVideo());
        assertEquals(3, Tool.getShareValue("VIDEO"));
    }
}
