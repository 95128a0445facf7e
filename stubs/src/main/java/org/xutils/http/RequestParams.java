// Stands in for xUtils3's RequestParams: url plus body parameters (files make it multipart), turned into an OkHttp request.
package org.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class RequestParams {
    private final String uri;
    private final List<String> names = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private boolean multipart;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public void addBodyParameter(String name, Object value) {
        names.add(name);
        values.add(value);
        if (value instanceof File) multipart = true;
    }

    public void setMultipart(boolean multipart) {
        this.multipart = multipart;
    }

    public Request toRequest(String method) {
        Request.Builder rb = new Request.Builder();
        if ("GET".equals(method)) {
            HttpUrl.Builder ub = HttpUrl.parse(uri).newBuilder();
            for (int i = 0; i < names.size(); i++) ub.addQueryParameter(names.get(i), str(values.get(i)));
            return rb.url(ub.build()).get().build();
        }
        RequestBody body;
        if (multipart) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < names.size(); i++) {
                Object v = values.get(i);
                if (v instanceof File)
                    mb.addFormDataPart(names.get(i), ((File) v).getName(), RequestBody.create(MediaType.parse("application/octet-stream"), (File) v));
                else mb.addFormDataPart(names.get(i), str(v));
            }
            body = mb.build();
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (int i = 0; i < names.size(); i++) fb.add(names.get(i), str(values.get(i)));
            body = fb.build();
        }
        return rb.url(uri).post(body).build();
    }

    private static String str(Object v) {
        return v == null ? "" : v.toString();
    }
}
