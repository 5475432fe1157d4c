package air.com.soljemczqei.adobe.pstouch;

import static org.robolectric.Shadows.shadowOf;

import air.com.soljemczqei.adobe.pstouch.ad.activity.LauncherActivity;
import air.com.soljemczqei.adobe.pstouch.ui.https.Urls;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adnetwork.standin.AdStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.server.AdSwitchServer;
import standin.server.NewsServer;

/**
 * Starts the app as a user does: the launcher under Robolectric, with the stand-in servers on
 * 127.0.0.1, all permissions granted; prints each screen it passes and what the last one shows.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // A request with a valid token gets 1 as its data.
        AdSwitchServer adSwitch = new AdSwitchServer(1);
        NewsServer news = new NewsServer(Urls.Key_NEWS);
        // These static urls must be set before the launcher is built, so that the app's requests
        // reach the local servers.
        Urls.API_BASE_OFF_URL = adSwitch.url();
        Urls.API_BASE_URL_NEWS = news.url();
        try {
            Activity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            print(activity);
            Wait.answerPermissions(activity, true);
            System.out.println("  (all permissions granted)");
            while (true) {
                // This copy exists because the method reference needs an effectively final
                // variable, and activity is reassigned below.
                Activity current = activity;
                Wait.until(current::isFinishing);
                // This is the intent that the finished screen started; building the next screen
                // from it passes on its extras.
                Intent next = shadowOf(activity).getNextStartedActivity();
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                print(activity);
                // Advances the main looper by 3000 ms so that a splash ad's delayed dismiss runs;
                // a screen that has not finished by then is the one the user stays on.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdStandIn.SPLASH_MILLIS));
                if (!activity.isFinishing()) {
                    break;
                }
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dismissed dialog stays the latest one, so isShowing is checked as well.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog " + dialog.getClass().getSimpleName() + ":");
                printTexts(dialog.getWindow().getDecorView());
            }
        } finally {
            // Stops both servers even when launching throws, which frees their ports.
            adSwitch.stop();
            news.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // An invisible or gone view hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with no text falls through and prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
