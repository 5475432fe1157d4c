/*
 * Stand-in for the ad networks' SDKs (Tencent, Pangolin/Jrtt, Baidu, Tuia), which are not rebuilt:
 * it serves a labelled placeholder view for a splash, banner, info-flow or interactive slot, and a
 * reward video that reports its close.
 */
package com.adnetwork.standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdStandIn {

    /** How long a splash ad stays before it is dismissed. */
    public static final long SPLASH_MILLIS = 3000;

    public static TextView adView(Context context, String network, String slot) {
        TextView view = new TextView(context);
        view.setText(network + " " + slot + " ad");
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 121, 107));
        return view;
    }

    /** Shows the splash ad as the activity's content and calls onDismissed when it is over. */
    public static void showSplash(Activity activity, String network, Runnable onDismissed) {
        activity.setContentView(adView(activity, network, "splash"));
        new Handler(Looper.getMainLooper()).postDelayed(onDismissed, SPLASH_MILLIS);
    }

    /** Plays the reward video in a dialog; closing it calls onClose. */
    public static void playRewardVideo(Activity activity, String network, int pos, Runnable onClose) {
        Dialog dialog = new Dialog(activity);
        TextView video = adView(activity, network, "reward video #" + pos + " (tap to close)");
        video.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(video);
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
    }
}
