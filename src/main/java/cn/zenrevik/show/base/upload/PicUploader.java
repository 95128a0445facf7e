package cn.zenrevik.show.base.upload;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Posts a JPEG to the upload url; answers the server's body, or "-1" on failure. */
public class PicUploader {
    public static String upload(String url, Bitmap bitmap) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", "head.jpg", RequestBody.create(MediaType.parse("image/jpeg"), out.toByteArray())).build();
            Response resp = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute();
            try {
                return resp.isSuccessful() && resp.body() != null ? resp.body().string() : "-1";
            } finally {
                resp.close();
            }
        } catch (Exception e) {
            return "-1";
        }
    }
}
