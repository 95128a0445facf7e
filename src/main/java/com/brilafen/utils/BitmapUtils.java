package com.brilafen.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brilafen.app.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtils {
    private static final int MAX_SIDE = 1280;

    /** Scales the image file down to at most 1280 px a side, writes it as JPEG to the cache and returns that path (the original path if it can't). */
    public static String compressImageUpload(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inSampleSize = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > MAX_SIDE) opts.inSampleSize *= 2;
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) return path;
        File out = new File(BaseApplication.getInstance().getCacheDir(), "upload_" + System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            return out.getAbsolutePath();
        } catch (Exception e) {
            return path;
        } finally {
            bitmap.recycle();
        }
    }
}
