/*
 * Robolectric tests of the launcher's routing. Each case points Urls.API_BASE_OFF_URL at a local
 * AdSwitchServer that answers with a chosen switch value and seeds the COOPEN shared value. It
 * then answers the launcher's permission request through Wait, waits for the launcher to finish
 * and reads the intent it started. Splash screens are also checked to open Main2Activity after
 * three seconds.
 */
package air.com.soljemczqei.adobe.pstouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import air.com.soljemczqei.adobe.pstouch.ad.activity.LauncherActivity;
import air.com.soljemczqei.adobe.pstouch.ad.activity.SplashBaiduActivity;
import air.com.soljemczqei.adobe.pstouch.ad.activity.SplashJrttActivity;
import air.com.soljemczqei.adobe.pstouch.ad.activity.SplashTencentActivity;
import air.com.soljemczqei.adobe.pstouch.ad.util.Constants;
import air.com.soljemczqei.adobe.pstouch.ad.util.Tool;
import air.com.soljemczqei.adobe.pstouch.ui.Main2Activity;
import air.com.soljemczqei.adobe.pstouch.ui.https.Urls;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.server.AdSwitchServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * Server of the current test, stopped after every test so its port does not stay open into the
     * next one.
     */
    private AdSwitchServer server;

    @After
    public void tearDown() {
        // Null when the test never built a server, as in the rationale and splash tests.
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the launcher, answers its permission request as a user would, returns what it opened. */
    private Intent launch(int switchValue, int coopen, boolean grant) throws Exception {
        server = new AdSwitchServer(switchValue);
        // Set before the activity is built so the launcher's switch request reaches this server.
        Urls.API_BASE_OFF_URL = server.url();
        Tool.setShareValue("COOPEN", coopen);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher asks for exactly four permissions in one request; answerPermissions skips
        // other started activities to find that request.
        assertEquals(4, Wait.answerPermissions(activity, grant).length);
        // The switch answer arrives asynchronously, so this idles the main looper, for at most 10
        // seconds, until the launcher finishes.
        Wait.until(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void switchOnOpensJrttSplashAndTurnsTheRotation() throws Exception {
        // Switch 1 with COOPEN 0 opens SplashJrttActivity and moves COOPEN to 1; the next tests
        // show switch 0 with COOPEN 3 going home and resetting COOPEN to 1, and switch 1 with
        // COOPEN 1 giving SplashTencentActivity and COOPEN 3.
        Intent next = launch(1, 0, true);
        assertEquals(SplashJrttActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Constants.AD_JRTT_OFF);
        assertEquals(1, Tool.getShareValue("COOPEN"));
    }

    @Test
    public void switchOffOpensHome() throws Exception {
        Intent next = launch(0, 3, true);
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, Tool.getShareValue("COOPEN"));
    }

    @Test
    public void secondLaunchOpensTencentSplash() throws Exception {
        Intent next = launch(1, 1, true);
        assertEquals(SplashTencentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, Tool.getShareValue("COOPEN"));
    }

    @Test
    public void failedSwitchRequestStillMovesOn() throws Exception {
        // Preset to true so the last assertion proves a failed switch request clears it.
        Constants.AD_JRTT_OFF = true;
        server = new AdSwitchServer(1);
        // Stopped before use, so its URL refuses the connection and the request fails.
        server.stop();
        Urls.API_BASE_OFF_URL = server.url();
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Calls the launcher's three-array overload directly, skipping the system dialog: one
        // granted permission whose may-ask-again flag is false.
        activity.onRequestPermissionsResult(new String[]{"p"}, new int[]{PackageManager.PERMISSION_GRANTED}, new boolean[]{false});
        Wait.until(activity::isFinishing);
        assertEquals(Main2Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!Constants.AD_JRTT_OFF);
    }

    @Test
    public void deniedPermissionOpensAppSettingsAndFinishes() throws Exception {
        Intent next = launch(1, 0, false);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + BuildConfig.APPLICATION_ID, next.getDataString());
    }

    @Test
    public void deniedPermissionWithRationaleOnlyFinishes() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Denied with the may-ask-again flag set, so the launcher only finishes rather than
        // opening the settings page.
        activity.onRequestPermissionsResult(new String[]{"p"}, new int[]{PackageManager.PERMISSION_DENIED}, new boolean[]{true});
        assertTrue(activity.isFinishing());
        // Drains the started intents; only the permission request may appear, so no screen was
        // opened.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started.getAction());
        }
    }

    @Test
    public void splashShowsItsAdThenOpensHome() {
        for (Class<? extends Activity> splash : new Class[]{SplashJrttActivity.class, SplashTencentActivity.class, SplashBaiduActivity.class}) {
            Activity activity = Robolectric.buildActivity(splash).setup().get();
            TextView ad = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // The expected prefix is the class name without Splash and Activity, so
            // SplashJrttActivity must show text starting with Jrtt.
            assertTrue(ad.getText().toString().startsWith(splash.getSimpleName().replace("Splash", "").replace("Activity", "")));
            // Advances the fake clock three seconds, which must cover the splash's delay before it
            // opens home.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(activity.isFinishing());
            assertEquals(Main2Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
