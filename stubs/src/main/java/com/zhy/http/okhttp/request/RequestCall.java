// Stands in for okhttputils' RequestCall: runs the built request on the shared client; the callback parses off the main thread and answers on it.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private Call call;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final Callback callback) {
        final OkHttpUtils u = OkHttpUtils.getInstance();
        call = u.getOkHttpClient().newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call c, final IOException e) {
                if (!c.isCanceled()) u.runOnMain(() -> callback.onError(c, e, 0));
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onResponse(final Call c, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("request failed, response code is: " + response.code());
                    final Object result = callback.parseNetworkResponse(response, 0);
                    if (!c.isCanceled()) u.runOnMain(() -> callback.onResponse(result, 0));
                } catch (final Exception e) {
                    if (!c.isCanceled()) u.runOnMain(() -> callback.onError(c, e, 0));
                } finally {
                    response.close();
                }
            }
        });
    }

    public void cancel() {
        if (call != null) call.cancel();
    }
}
