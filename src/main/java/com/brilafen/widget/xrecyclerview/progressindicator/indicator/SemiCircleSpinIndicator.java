/*
 * Draws a fixed arc inside the view and makes it spin by animating the target view's rotation
 * rather than by redrawing. draw only paints the arc, while createAnimation starts an endless 600
 * ms rotation and returns it.
 */
package com.brilafen.widget.xrecyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class SemiCircleSpinIndicator extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The arc's oval fills the view, so a non-square view gives an elliptical arc, spanning
        // -60° to 60° around the right side.
        RectF arcRectF = new RectF(0, 0, getWidth(), getHeight());
        //半圆环
        canvas.drawArc(arcRectF, -60, 120, false, paint);
    }

    @Override
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        // One full turn every 600 ms, passing through 180° halfway, looping forever.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(getTarget(), "rotation", 0f, 180f, 360f);
        rotateAnimator.setDuration(600);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // Started here, before being returned to the caller.
        rotateAnimator.start();
        animators.add(rotateAnimator);
        return animators;
    }
}
