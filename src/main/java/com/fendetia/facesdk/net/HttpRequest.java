package com.fendetia.facesdk.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fendetia.facesdk.common.DebugMode;
import com.fendetia.facesdk.net.framework.base.Request;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One call of the face SDK: sends the name/value pairs (and files, as multipart) to the url on a
 * background thread and answers on the main thread with the body, or with onFail on a transport
 * error or a non-2xx reply.
 */
public class HttpRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface SuccessCallback {
        void onSuccess(String result);
    }

    public interface FailCallback {
        void onFail();
    }

    public HttpRequest(Context context, Request.HttpMethod method, String url, String fileKey, File file,
                       SuccessCallback successCallback, FailCallback failCallback, String... kv) {
        this(context, method, url, fileKey == null || file == null ? null : Collections.singletonMap(fileKey, file),
                successCallback, failCallback, kv);
    }

    public HttpRequest(Context context, Request.HttpMethod method, String url, Map<String, File> files,
                       final SuccessCallback successCallback, final FailCallback failCallback, String... kv) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        if (method == Request.HttpMethod.GET) {
            HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
            for (int i = 0; i + 1 < kv.length; i += 2) {
                urlBuilder.addQueryParameter(kv[i], kv[i + 1]);
            }
            builder.url(urlBuilder.build());
        } else {
            builder.url(url).post(body(files, kv));
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugMode.debug("request failed: " + e);
                if (failCallback != null) MAIN.post(failCallback::onFail);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("http " + response.code()));
                } else if (successCallback != null) {
                    MAIN.post(() -> successCallback.onSuccess(result));
                }
            }
        });
    }

    private static RequestBody body(Map<String, File> files, String... kv) {
        if (files == null || files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i + 1 < kv.length; i += 2) {
                form.add(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            multipart.addFormDataPart(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        for (Map.Entry<String, File> entry : files.entrySet()) {
            multipart.addFormDataPart(entry.getKey(), entry.getValue().getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), entry.getValue()));
        }
        return multipart.build();
    }
}
