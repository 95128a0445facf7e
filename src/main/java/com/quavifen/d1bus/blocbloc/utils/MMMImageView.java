package com.quavifen.d1bus.blocbloc.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Goods picture with rounded corners.
 */
public class MMMImageView extends RoundRectImageView {
    public MMMImageView(Context context) {
        super(context);
    }

    public MMMImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
