package com.brilafen.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * Application base of the library: holds the process-wide instance, a main-thread handler and the
 * session cookie value the http helpers send as {@code d1_social_bus_uuid_api}.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /** The session cookie value, empty while there is none. */
    public String getCookieValue() {
        return "";
    }
}
