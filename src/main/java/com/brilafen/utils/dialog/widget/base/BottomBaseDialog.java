package com.brilafen.utils.dialog.widget.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Full-width dialog at the bottom of the screen. animateView is the screen behind it (may be null).
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {
    protected View mAnimateView;

    public BottomBaseDialog(Context context, View animateView) {
        super(context);
        mAnimateView = animateView;
        mWidthScale = 0;
        mGravity = Gravity.BOTTOM;
    }
}
