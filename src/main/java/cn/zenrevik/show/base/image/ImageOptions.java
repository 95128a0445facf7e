package cn.zenrevik.show.base.image;

import android.widget.ImageView;

public class ImageOptions {
    public int placeholder;
    public int width;
    public int height;
    public boolean resize;
    public ImageView.ScaleType scaleType;

    public static ImageOptions create(int placeholder) {
        ImageOptions o = new ImageOptions();
        o.placeholder = placeholder;
        return o;
    }
}
