/*
 * Holds the base URLs, keys and platform type that are read when requests are built. All fields
 * are public, static and not final, so they can be reassigned at run time; OS_TYPE stays 0 until
 * something assigns it.
 */
package air.com.soljemczqei.adobe.pstouch.ui.https;

public class Urls {
    public static String API_BASE_URL = "http://apis.juhe.cn";
    public static String API_BASE_URL_NEWS = "http://v.juhe.cn";
    public static String API_BASE_URL1 = "http://web.juhe.cn:8080";
    public static String API_BASE_URL2 = "http://v.juhe.cn";
    public static String Key = "YOUR_JUHE_KEY";
    public static String Key_NEWS = "YOUR_JUHE_NEWS_KEY";
    /** 广告开关接口地址 */
    public static String API_BASE_OFF_URL = "https://api.goldenad.net";
    public static int OS_TYPE;
}
