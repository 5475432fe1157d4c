/*
 * Shared onCreate for the splash-ad screens; each subclass supplies only the network name that is
 * passed to AdStandIn.showSplash.
 */
package air.com.soljemczqei.adobe.pstouch.ad.activity;

import air.com.soljemczqei.adobe.pstouch.ui.Main2Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.adnetwork.standin.AdStandIn;

/**
 * Shows one network's splash ad, then opens the home screen and finishes.
 */
abstract class SplashAdActivity extends Activity {

    protected abstract String network();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The completion callback starts Main2Activity and then finishes, so back does not return
        // to the splash.
        AdStandIn.showSplash(this, network(), () -> {
            startActivity(new Intent(this, Main2Activity.class));
            finish();
        });
    }
}
