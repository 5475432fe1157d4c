/*
 * Static helpers for an int preferences file, today's date as text with a date gate, the app's
 * version code, screen width and px-to-dp conversion.
 */
package air.com.soljemczqei.adobe.pstouch.ad.util;

import air.com.soljemczqei.adobe.pstouch.ad.application.App;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tool {

    /** 悬浮图标从此日期之后显示 */
    private static final String SHOW_DATE = "2019-06-01";
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Missing keys read as 0. This file is separate from the one SharedPreUtils uses.
     */
    public static int getShareValue(String key) {
        return App.getContext().getSharedPreferences("share_value", Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void setShareValue(String key, int value) {
        App.getContext().getSharedPreferences("share_value", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    /**
     * 当天日期，如 2019-06-01
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date());
    }

    /**
     * 今天是否已过 SHOW_DATE
     */
    public static boolean isDatePass() {
        // Plain string comparison follows date order because the pattern is zero-padded and
        // most-significant first. The test is strictly greater, so on the gate day itself it
        // returns false.
        return getCurrentDate().compareTo(SHOW_DATE) > 0;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The result is 0 if the package manager cannot find this app's own package.
            return 0;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int px2dip(Context context, float pxValue) {
        // Example: 300 px at density 2.0 gives 150 dp; Math.round rounds halves up.
        return Math.round(pxValue / context.getResources().getDisplayMetrics().density);
    }
}
