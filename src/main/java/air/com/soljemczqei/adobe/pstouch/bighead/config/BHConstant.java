/*
 * Shared keys: the preferences entry name and an activity request code.
 */
package air.com.soljemczqei.adobe.pstouch.bighead.config;

public class BHConstant {

    public static final String SPDATA = "custom_bh_data";
    public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 17;
}
