package com.quavifen.d1bus.blocbloc.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.brilafen.app.BaseApplication;
import com.brilafen.ui.ToastUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an image off the main thread and saves it into the system gallery.
 */
public class DonwloadSaveImg {
    public static void donwloadImg(final Context context, final String url) {
        new Thread(() -> {
            String msg;
            try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                Bitmap bmp = BitmapFactory.decodeStream(r.body().byteStream());
                String uri = bmp == null ? null : MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, "img_" + System.currentTimeMillis(), null);
                msg = uri != null ? "图片已保存到相册" : "图片保存失败";
            } catch (Exception e) {
                msg = "图片保存失败";
            }
            final String m = msg;
            BaseApplication.mHandler.post(() -> ToastUtil.showToast(m));
        }).start();
    }
}
