package com.brilafen.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import com.brilafen.app.BaseApplication;
import com.brilafen.ui.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;

public class ImageTools {
    /** Saves the bitmap as path/photoName.png, adds it to the gallery and tells the user. */
    public static void savePhotoToSDCard(Bitmap photoBitmap, String path, String photoName) {
        if (photoBitmap == null) return;
        File dir = new File(path);
        File file = new File(dir, photoName + ".png");
        try {
            if (!dir.exists() && !dir.mkdirs()) throw new java.io.IOException("mkdirs " + dir);
            try (FileOutputStream out = new FileOutputStream(file)) {
                photoBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            BaseApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtil.showToast("图片已保存至" + file.getAbsolutePath());
        } catch (Exception e) {
            ToastUtil.showToast("图片保存失败");
        }
    }

    /** The bitmap scaled to width x height. */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
