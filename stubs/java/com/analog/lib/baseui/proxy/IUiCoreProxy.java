/*
 * Stand-in for the maker's base UI library (not served by any registry): the proxy through which
 * the library asks the app for its context, colours and page hooks. Called members only.
 */
package com.analog.lib.baseui.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

public abstract class IUiCoreProxy {

    private static IUiCoreProxy sProxy;

    /** The app registers its proxy once, at start. */
    public static void register(IUiCoreProxy proxy) {
        sProxy = proxy;
    }

    public static IUiCoreProxy get() {
        return sProxy;
    }

    public abstract Context getContext();

    public abstract int glidePlaceholderRes();

    public abstract int[] colorSchemeResources();

    public abstract int colorAccent();

    public abstract int colorPrimary();

    public abstract int colorPrimaryDark();

    public abstract Class<? extends Fragment> loginFragment();

    public abstract int headerIdRes();

    public abstract int headerBomLineId();

    public abstract int headerTitleId();

    public abstract int headerRightIconId();

    public abstract int headerRightId();

    public abstract int headerBackId();

    public abstract int waitDialogRes();

    public abstract void onScrollStateChanged(RecyclerView recyclerView, int newState);

    public abstract void onActivityResume(Activity activity);

    public abstract void onActivityPause(Activity activity);

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public abstract void onFragmentResume(Fragment fragment);

    public abstract void onFragmentPause(Fragment fragment);
}
