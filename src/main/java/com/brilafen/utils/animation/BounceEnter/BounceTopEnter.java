package com.brilafen.utils.animation.BounceEnter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.brilafen.utils.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        float h = dp(view, 250);
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "translationY", -h, 30, -10, 0));
    }
}
