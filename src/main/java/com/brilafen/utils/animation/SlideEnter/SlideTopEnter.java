package com.brilafen.utils.animation.SlideEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.brilafen.utils.animation.BaseAnimatorSet;

public class SlideTopEnter extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        float h = dp(view, 250);
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", -h, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1));
    }
}
