package com.brilafen.widget.xrecyclerview.progressindicator.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * Draws one loading indicator into its target view and owns the animators that move it.
 */
public abstract class BaseIndicatorController {
    private View mTarget;
    private List<Animator> mAnimators;

    public void setTarget(View target) {
        mTarget = target;
    }

    public View getTarget() {
        return mTarget;
    }

    public int getWidth() {
        return mTarget.getWidth();
    }

    public int getHeight() {
        return mTarget.getHeight();
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract List<Animator> createAnimation();

    /** Starts the animators (made on first use) or ends them. */
    public void setAnimationStatus(boolean run) {
        if (mAnimators == null) {
            if (!run) return;
            mAnimators = createAnimation();
        }
        for (Animator animator : mAnimators) {
            if (run && !animator.isStarted()) animator.start();
            else if (!run) animator.end();
        }
    }
}
