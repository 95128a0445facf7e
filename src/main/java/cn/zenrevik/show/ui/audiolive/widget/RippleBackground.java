package cn.zenrevik.show.ui.audiolive.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Pulsing background around the anchor's head while a voice link is asked for. */
public class RippleBackground extends RelativeLayout {
    private ObjectAnimator animator;

    public RippleBackground(Context context, AttributeSet attrs) { super(context, attrs); }

    public void startRippleAnimation() {
        if (animator == null) {
            animator = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f));
            animator.setDuration(800);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) animator.cancel();
        setScaleX(1f);
        setScaleY(1f);
    }
}
