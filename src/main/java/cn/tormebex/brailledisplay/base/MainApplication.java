/*
 * Stores the application context in a static field when the process starts. The
 * HttpProxyCacheServer is built lazily on first request, and later calls reuse that same instance.
 */
package cn.tormebex.brailledisplay.base;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * The application: hands out the application context and the one audio cache proxy.
 */
public class MainApplication extends Application {

    private static Context appContext;
    private static HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static HttpProxyCacheServer getProxy() {
        // Built on first call, which needs onCreate to have set appContext already; later calls
        // return the same object.
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(appContext);
        }
        return proxy;
    }
}
