// Stands in for xUtils3's HttpManager: sends RequestParams over OkHttp (JVM proxy settings apply) and answers the callback on the main thread.
package org.xutils;

import android.os.Handler;
import android.os.Looper;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpManager {
    private final OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie c : cookies) {
                HttpCookie h = new HttpCookie(c.name(), c.value());
                h.setPath(c.path());
                if (c.persistent()) h.setMaxAge(Math.max(0, (c.expiresAt() - System.currentTimeMillis()) / 1000));
                DbCookieStore.INSTANCE.add(url.uri(), h);
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> out = new ArrayList<>();
            for (HttpCookie h : DbCookieStore.INSTANCE.get(url.uri()))
                out.add(new Cookie.Builder().name(h.getName()).value(h.getValue()).domain(url.host()).build());
            return out;
        }
    }).build();

    public void post(RequestParams params, Callback.CommonCallback<String> callback) {
        send(params.toRequest("POST"), callback);
    }

    public void get(RequestParams params, Callback.CommonCallback<String> callback) {
        send(params.toRequest("GET"), callback);
    }

    private void send(Request request, final Callback.CommonCallback<String> cb) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(cb, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (response.isSuccessful()) deliver(cb, body, null);
                    else deliver(cb, null, new IOException("HTTP " + response.code() + ": " + body));
                } catch (IOException e) {
                    deliver(cb, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Callback.CommonCallback<String> cb, final String result, final Throwable error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (error == null) cb.onSuccess(result);
                else cb.onError(error, false);
            } catch (Throwable t) {
                if (error == null) cb.onError(t, true);
                else throw t;
            } finally {
                cb.onFinished();
            }
        });
    }
}
