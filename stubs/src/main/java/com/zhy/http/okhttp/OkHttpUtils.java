// Stands in for hongyang's okhttputils OkHttpUtils: holds the shared OkHttpClient, starts request builders, delivers results on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static volatile OkHttpUtils instance;
    private final OkHttpClient client;

    private OkHttpUtils(OkHttpClient client) {
        this.client = client != null ? client : new OkHttpClient();
    }

    public static synchronized OkHttpUtils initClient(OkHttpClient client) {
        instance = new OkHttpUtils(client);
        return instance;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) initClient(null);
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public void cancelTag(Object tag) {
        for (Call c : client.dispatcher().queuedCalls()) if (tag.equals(c.request().tag())) c.cancel();
        for (Call c : client.dispatcher().runningCalls()) if (tag.equals(c.request().tag())) c.cancel();
    }
}
