/*
 * Stand-in for the camera library's preview screen (no coordinates known; a camera is a device
 * that is not rebuilt here): a plain labelled screen.
 */
package com.martin.ads.omoshiroilib.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CameraPreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView label = new TextView(this);
        label.setText("相机预览（替身）");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.DKGRAY);
        setContentView(label);
    }
}
