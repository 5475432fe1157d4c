package air.com.soljemczqei.adobe.pstouch.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adnetwork.standin.AdStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Information-flow ads, one helper per context, so create(context).destroy() releases what
 * create(context).showInfoAd put up.
 */
public class InformationFlowHelper {

    private static final Map<Context, InformationFlowHelper> sHelpers = new WeakHashMap<>();

    private final Context mContext;
    private final List<View> mAdViews = new ArrayList<>();

    private InformationFlowHelper(Context context) {
        mContext = context;
    }

    public static InformationFlowHelper create(Context context) {
        InformationFlowHelper helper = sHelpers.get(context);
        if (helper == null) {
            helper = new InformationFlowHelper(context);
            sHelpers.put(context, helper);
        }
        return helper;
    }

    /**
     * Puts an ad of widthDp into the container; a height of 0 lets the ad take its own height.
     */
    public void showInfoAd(FrameLayout container, int widthDp, int heightDp, Activity activity) {
        float density = mContext.getResources().getDisplayMetrics().density;
        View adView = AdStandIn.adView(mContext, "Tencent", "info-flow");
        int height = heightDp > 0 ? Math.round(heightDp * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
        container.removeAllViews();
        container.addView(adView, new FrameLayout.LayoutParams(Math.round(widthDp * density), height));
        mAdViews.add(adView);
    }

    public void destroy() {
        for (View adView : mAdViews) {
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
            }
        }
        mAdViews.clear();
        sHelpers.remove(mContext);
    }
}
