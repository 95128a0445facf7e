package cn.zenrevik.show.base.utils;

import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

public class ImageDisplayUtils {
    public static void display(ImageView view, String url, int placeholder) {
        ImageLoader.setPlaceholder(view, placeholder);
        ImageLoader.load(view, url);
    }

    public static void displayImage(ImageView view, String url) { ImageLoader.load(view, url); }

    public static void displayImageRes(ImageView view, int resId) { ImageLoader.load(view, resId); }
}
