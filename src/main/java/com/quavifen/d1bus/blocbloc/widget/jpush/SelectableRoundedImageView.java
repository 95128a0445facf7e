package com.quavifen.d1bus.blocbloc.widget.jpush;

import android.content.Context;
import android.util.AttributeSet;

import com.quavifen.d1bus.blocbloc.utils.RoundRectImageView;

/**
 * Avatar with rounded corners.
 */
public class SelectableRoundedImageView extends RoundRectImageView {
    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
