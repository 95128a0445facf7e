package com.prinodex.user.application;

import android.app.Activity;
import android.text.TextUtils;

import com.brilafen.app.BaseApplication;
import com.brilafen.utils.SharedUtil;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

/** Holder of the screens' stack and the session; the app's Application is com.quavifen.d1bus.blocbloc.MyApplication. */
public class MyApplication {
    private static final MyApplication INSTANCE = new MyApplication();
    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) activities.add(activity);
    }

    /** Drops a destroyed screen without finishing it: one destroyed for a rotation would take its new instance along. */
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    /** Keeps the server's session cookie from the xUtils cookies for the app's other requests. */
    public void updateGlobalCookieStore(List<HttpCookie> cookies) {
        for (HttpCookie c : cookies)
            if ("d1_social_bus_uuid_api".equals(c.getName()) && !TextUtils.isEmpty(c.getValue()))
                SharedUtil.put(BaseApplication.getInstance(), c.getName(), c.getValue());
    }
}
