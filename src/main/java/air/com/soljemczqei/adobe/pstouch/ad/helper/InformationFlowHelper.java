/*
 * Puts info-flow ad views into containers and records each one in a static list of weak
 * references. destroy later walks that list: it detaches and drops the views whose context is the
 * one this helper holds, and prunes entries already collected. A helper keeps no state besides its
 * context.
 */
package air.com.soljemczqei.adobe.pstouch.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adnetwork.standin.AdStandIn;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Information-flow ads. create(context).destroy() releases every ad that was put up for that
 * context.
 */
public class InformationFlowHelper {

    /**
     * Static and weakly held: it is shared by all helpers and does not keep a view alive by
     * itself.
     */
    private static final List<WeakReference<View>> sAdViews = new ArrayList<>();

    private final Context mContext;

    private InformationFlowHelper(Context context) {
        mContext = context;
    }

    public static InformationFlowHelper create(Context context) {
        return new InformationFlowHelper(context);
    }

    /**
     * Puts an ad of widthDp into the container; a height of 0 lets the ad take its own height.
     */
    public void showInfoAd(FrameLayout container, int widthDp, int heightDp, Activity activity) {
        float density = mContext.getResources().getDisplayMetrics().density;
        View adView = AdStandIn.adView(mContext, "Tencent", "info-flow");
        // Example: 300 dp at density 2.0 gives 600 px. A height of 0 or less becomes WRAP_CONTENT,
        // but the width is always converted.
        int height = heightDp > 0 ? Math.round(heightDp * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
        container.removeAllViews();
        container.addView(adView, new FrameLayout.LayoutParams(Math.round(widthDp * density), height, Gravity.CENTER_HORIZONTAL));
        sAdViews.add(new WeakReference<>(adView));
    }

    public void destroy() {
        for (Iterator<WeakReference<View>> it = sAdViews.iterator(); it.hasNext(); ) {
            View adView = it.next().get();
            if (adView == null) {
                it.remove();
            } else if (adView.getContext() == mContext) {
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                it.remove();
            }
        }
    }
}
