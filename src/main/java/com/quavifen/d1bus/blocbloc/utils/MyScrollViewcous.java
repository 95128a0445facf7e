package com.quavifen.d1bus.blocbloc.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its vertical scroll position.
 */
public class MyScrollViewcous extends ScrollView {
    private OnScrollListener onScrollListener;

    public MyScrollViewcous(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) onScrollListener.onScroll(t);
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
