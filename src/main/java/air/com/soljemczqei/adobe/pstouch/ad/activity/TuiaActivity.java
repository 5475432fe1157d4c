/*
 * Uses an interactive ad view from AdStandIn as the entire content view, with no layout file or
 * toolbar of its own.
 */
package air.com.soljemczqei.adobe.pstouch.ad.activity;

import android.app.Activity;
import android.os.Bundle;

import com.adnetwork.standin.AdStandIn;

/**
 * 推啊互动广告; back closes it.
 */
public class TuiaActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AdStandIn.adView(this, "Tuia", "interactive"));
    }
}
