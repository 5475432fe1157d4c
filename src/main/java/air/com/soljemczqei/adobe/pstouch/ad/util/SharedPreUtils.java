package air.com.soljemczqei.adobe.pstouch.ad.util;

import air.com.soljemczqei.adobe.pstouch.ad.application.App;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreUtils {

    private static SharedPreUtils sInstance;
    private final SharedPreferences mPreferences;

    private SharedPreUtils(Context context) {
        mPreferences = context.getSharedPreferences("pstouch_sp", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SharedPreUtils(App.getContext());
        }
        return sInstance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
