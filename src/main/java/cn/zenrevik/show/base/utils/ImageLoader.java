package cn.zenrevik.show.base.utils;

import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/** Shows pictures in Fresco views (urls and resources), plain ImageViews by resource. */
public class ImageLoader {
    public static void load(ImageView view, String url) {
        if (view instanceof SimpleDraweeView) ((SimpleDraweeView) view).setImageURI(url == null ? null : Uri.parse(url));
    }

    public static void load(ImageView view, int resId) {
        if (view instanceof SimpleDraweeView) ((SimpleDraweeView) view).setImageURI(Uri.parse("res:///" + resId));
        else view.setImageResource(resId);
    }

    public static void loadImage(ImageView view, String url) { load(view, url); }

    /** Blurred backgrounds are shown as the plain picture; the blur factors are hints for the server's thumbnails. */
    public static void loadBlur(ImageView view, String url, int iterations, int radius) { load(view, url); }

    public static void setPlaceholder(ImageView view, int resId) {
        if (view instanceof SimpleDraweeView && ((SimpleDraweeView) view).hasHierarchy()) {
            GenericDraweeHierarchy h = ((SimpleDraweeView) view).getHierarchy();
            if (resId == 0) h.setPlaceholderImage(null); else h.setPlaceholderImage(resId);
        }
    }
}
