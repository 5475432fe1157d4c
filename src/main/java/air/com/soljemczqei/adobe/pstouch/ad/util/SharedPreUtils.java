/*
 * Eager singleton over one private preferences file. Each call looks the file up again through the
 * application context held by App.
 */
package air.com.soljemczqei.adobe.pstouch.ad.util;

import air.com.soljemczqei.adobe.pstouch.ad.application.App;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreUtils {

    private static final SharedPreUtils sInstance = new SharedPreUtils();

    public static SharedPreUtils getInstance() {
        return sInstance;
    }

    /**
     * App.onCreate must have run first, since App.getContext() returns null before that.
     */
    private SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("pstouch_sp", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
