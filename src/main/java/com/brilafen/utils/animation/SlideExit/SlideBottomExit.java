package com.brilafen.utils.animation.SlideExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.brilafen.utils.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        float h = dp(view, 250);
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", 0, h),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}
