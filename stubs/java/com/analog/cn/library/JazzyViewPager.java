/*
 * Stand-in for the maker's JazzyViewPager (not served by any registry): a plain ViewPager. It
 * draws no page transitions, so the page objects handed to it are not kept.
 */
package com.analog.cn.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class JazzyViewPager extends ViewPager {

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(Object obj, int position) {
    }
}
