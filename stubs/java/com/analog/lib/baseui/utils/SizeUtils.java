/*
 * Stand-in for the maker's base UI library (not served by any registry): size conversion.
 */
package com.analog.lib.baseui.utils;

import android.content.res.Resources;

public class SizeUtils {

    public static int dp2px(float dpValue) {
        return Math.round(dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
