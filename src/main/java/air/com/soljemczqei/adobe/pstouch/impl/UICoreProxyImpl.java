/*
 * Supplies the base UI library with this app's context, theme colour resources and per-screen
 * hooks. Most layout and resource queries answer 0, an empty array or null; the lifecycle hooks
 * report screen time to MobclickAgent and hide the soft keyboard when a screen pauses.
 */
package air.com.soljemczqei.adobe.pstouch.impl;

import air.com.soljemczqei.adobe.pstouch.R;
import air.com.soljemczqei.adobe.pstouch.ad.application.App;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.analog.lib.baseui.proxy.IUiCoreProxy;
import com.analog.lib.baseui.utils.KeyboardUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

public class UICoreProxyImpl extends IUiCoreProxy {

    private Map<String, List<Object>> mCallMap;

    @Override
    public Context getContext() {
        return App.getContext();
    }

    @Override
    public int glidePlaceholderRes() {
        // Zero is returned here and in the header and dialog methods below in place of any
        // resource id.
        return 0;
    }

    @Override
    public int[] colorSchemeResources() {
        return new int[0];
    }

    @Override
    public int colorAccent() {
        // Returns resource ids, not resolved colour values.
        return R.color.colorAccent;
    }
    @Override
    public int colorPrimary() {
        return R.color.colorPrimary;
    }

    @Override
    public int colorPrimaryDark() {
        return R.color.colorPrimaryDark;
    }



    @Override
    public Class<? extends Fragment> loginFragment() {
        return null;
    }

    @Override
    public int headerIdRes() {
        return 0;
    }

    @Override
    public int headerBomLineId() {
        return 0;
    }

    @Override
    public int headerTitleId() {
        return 0;
    }

    @Override
    public int headerRightIconId() {
        return 0;
    }

    @Override
    public int headerRightId() {
        return 0;
    }

    @Override
    public int headerBackId() {
        return 0;
    }

    @Override
    public int waitDialogRes() {
        return 0;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onActivityResume(Activity activity) {
        // Activities open and close both a usage session and a page named by their class name;
        // using the same name on pause keeps start and end paired.
        MobclickAgent.onResume(activity);
        MobclickAgent.onPageStart(activity.getClass().getName());
    }

    @Override
    public void onActivityPause(Activity activity) {
        MobclickAgent.onPause(activity);
        MobclickAgent.onPageEnd(activity.getClass().getName());
        // Hides any open soft keyboard of the paused activity.
        KeyboardUtils.hideSoftInput(activity);

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Adds nothing to the base handling.
        super.onActivityResult(activity, requestCode, resultCode, data);

    }

    @Override
    public void onFragmentResume(Fragment fragment) {
        // Fragments record only a page, named by class, without the session calls the activity
        // hooks make.
        MobclickAgent.onPageStart(fragment.getClass().getName());
    }

    @Override
    public void onFragmentPause(Fragment fragment) {
        MobclickAgent.onPageEnd(fragment.getClass().getName());
        KeyboardUtils.hideSoftInput(fragment.getActivity());
    }

}
