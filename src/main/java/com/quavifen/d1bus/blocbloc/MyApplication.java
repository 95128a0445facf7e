package com.quavifen.d1bus.blocbloc;

import com.brilafen.app.BaseApplication;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.OkHttpTool;

import com.zhy.autolayout.config.AutoLayoutConifg;

import org.litepal.LitePal;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import skin.support.SkinCompatManager;

/**
 * The app's Application: sets up the database, the xUtils, skin and
 * auto-layout libraries and the http client, and keeps the cookies of the
 * logged-in session; the session cookie's value is what getCookieValue() sends.
 */
public class MyApplication extends BaseApplication {

    public static final String SESSION_COOKIE = "d1_social_bus_uuid_api";
    private static MyApplication instance;
    private final List<Cookie> globalCookieStore = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        x.Ext.init(this);
        SkinCompatManager.init(this);
        AutoLayoutConifg.getInstance().init(this);
        OkHttpTool.initOkHttpTool(this);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /** Keeps the session's cookies; the session cookie's value is stored for getCookieValue(). */
    public synchronized void updateGlobalCookieStore(List<Cookie> cookies) {
        globalCookieStore.clear();
        if (cookies != null) {
            globalCookieStore.addAll(cookies);
        }
        for (Cookie cookie : globalCookieStore) {
            if (SESSION_COOKIE.equals(cookie.name())) {
                SharedUtil.put(this, SESSION_COOKIE, cookie.value());
            }
        }
    }

    public synchronized void cleanGlobalCookieStore() {
        globalCookieStore.clear();
        SharedUtil.put(this, SESSION_COOKIE, "");
    }
}
