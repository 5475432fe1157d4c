/*
 * Persists a single string in a private preferences file under one fixed key; each save replaces
 * the previous value.
 */
package air.com.soljemczqei.adobe.pstouch.bighead.utils;

import air.com.soljemczqei.adobe.pstouch.bighead.config.BHConstant;

import android.content.Context;
import android.content.SharedPreferences;

public class BHSPUtils {

    public static void saveBHBean(Context context, String data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("custom_bh_sp_data", Context.MODE_PRIVATE);
        // apply updates memory at once and writes to disk in the background, so a following
        // getBHBean already sees the value.
        sharedPreferences.edit().putString(BHConstant.SPDATA, data).apply();
    }

    public static String getBHBean(Context context, String default_val) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("custom_bh_sp_data", Context.MODE_PRIVATE);
        // Returns default_val until something has been saved.
        return sharedPreferences.getString(BHConstant.SPDATA, default_val);
    }

}
