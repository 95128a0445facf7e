package com.brilafen.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Loads network images into views with Glide. */
public class ImageLoaderUtils {

    private static DrawableRequestBuilder<String> request(Context context, String url) {
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return null;
        return Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        DrawableRequestBuilder<String> r = request(context, url);
        if (r != null) r.into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        DrawableRequestBuilder<String> r = request(context, url);
        if (r != null) r.placeholder(placeholder).error(placeholder).into(imageView);
    }

    /** For views that draw themselves round (CircleImageView): no cross-fade. */
    public static void loadCircleImage(Context context, ImageView imageView, String url, int placeholder) {
        DrawableRequestBuilder<String> r = request(context, url);
        if (r != null) r.dontAnimate().placeholder(placeholder).error(placeholder).into(imageView);
    }
}
