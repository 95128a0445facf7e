package com.brilafen.utils.animation.FlipEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.brilafen.utils.animation.BaseAnimatorSet;

public class FlipBottomEnter extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "rotationX", 90, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0.25f, 1));
    }
}
