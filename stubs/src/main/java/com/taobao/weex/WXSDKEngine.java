// Stands in for Weex's WXSDKEngine: keeps the application and config it was initialised with (no Weex runtime here).
package com.taobao.weex;

import android.app.Application;

public class WXSDKEngine {
    private static Application application;
    private static InitConfig config;

    public static void initialize(Application app, InitConfig initConfig) {
        application = app;
        config = initConfig;
    }

    public static boolean isInitialized() {
        return application != null;
    }

    public static InitConfig getConfig() {
        return config;
    }
}
