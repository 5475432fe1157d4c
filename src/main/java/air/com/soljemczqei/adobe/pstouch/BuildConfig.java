package air.com.soljemczqei.adobe.pstouch;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "air.com.soljemczqei.adobe.pstouch";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidu";
  public static final int VERSION_CODE = 6600011;
  public static final String VERSION_NAME = "6.8.6";
}
