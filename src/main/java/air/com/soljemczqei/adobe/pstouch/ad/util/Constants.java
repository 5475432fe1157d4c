/*
 * Shared preference keys and a mutable global ad flag that is read across the app.
 */
package air.com.soljemczqei.adobe.pstouch.ad.util;

public class Constants {

    /** 穿山甲（Jrtt）广告开关，由广告开关接口设置 */
    public static boolean AD_JRTT_OFF = false;

    /** 用户已同意用户协议与隐私声明 */
    public static final String IS_FIRST_START = "is_first_start";
}
