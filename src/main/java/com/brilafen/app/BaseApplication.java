package com.brilafen.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.brilafen.utils.ActivityStackManager;
import com.brilafen.utils.SharedUtil;

/** Base of the app's Application: the instance, a main-thread handler and the session cookie. */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
    }

    /** Value of the server's session cookie d1_social_bus_uuid_api, "" before login. */
    public String getCookieValue() {
        return SharedUtil.get(this, "d1_social_bus_uuid_api", "");
    }
}
