/*
 * Static page viewer: the toolbar shows the "title" extra, its back button finishes the screen,
 * and the WebView loads a page bundled in the app's assets.
 */
package air.com.soljemczqei.adobe.pstouch.ad.activity;

import air.com.soljemczqei.adobe.pstouch.R;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Shows the "title" extra and the local page that "flg" names: 1 the privacy statement, 2 the
 * user agreement.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.toolBar_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.toolBar_onBack).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        // A missing "flg" extra defaults to 1, the privacy page; any value other than 1, not only
        // 2, loads the agreement.
        String page = getIntent().getIntExtra("flg", 1) == 1 ? "privacy.html" : "agreement.html";
        webView.loadUrl("file:///android_asset/" + page);
    }
}
