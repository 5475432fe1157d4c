package air.com.soljemczqei.adobe.pstouch.ad.application;

import air.com.soljemczqei.adobe.pstouch.bighead.utils.ImagePickerUtils;
import air.com.soljemczqei.adobe.pstouch.impl.UICoreProxyImpl;

import android.app.Application;
import android.content.Context;

import com.analog.lib.baseui.proxy.IUiCoreProxy;

public class App extends Application {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        // Page tracking and keyboard hiding of the base UI library run through this proxy.
        IUiCoreProxy.register(new UICoreProxyImpl());
        ImagePickerUtils.init();
    }
}
