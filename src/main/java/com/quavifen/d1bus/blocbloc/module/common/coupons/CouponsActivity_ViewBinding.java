/*
 * Fills CouponsActivity's six view fields from its layout by id and clears them again on unbind;
 * no click listeners are involved. Each lookup fails with a message naming the field if the view
 * is missing or is not of the expected type.
 */
package com.quavifen.d1bus.blocbloc.module.common.coupons;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class CouponsActivity_ViewBinding implements Unbinder {
    private CouponsActivity target;

    public CouponsActivity_ViewBinding(CouponsActivity target) {
        // Uses the window's decor view as the root, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public CouponsActivity_ViewBinding(CouponsActivity target, View source) {
        this.target = target;

        target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'mMyHeadTitle'", AppCompatTextView.class);
        target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        target.mTbAllOrder = Utils.findRequiredViewAsType(source, R.id.tb_all_order, "field 'mTbAllOrder'", TabLayout.class);
        target.mLlTopHeadAllOrder = Utils.findRequiredViewAsType(source, R.id.ll_top_head_all_order, "field 'mLlTopHeadAllOrder'", LinearLayout.class);
        target.mVpAllOrder = Utils.findRequiredViewAsType(source, R.id.vp_all_order, "field 'mVpAllOrder'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CouponsActivity target = this.target;
        // unbind works once; a second call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMyHeadTitle = null;
        target.mToolbarHead = null;
        target.mAppbar = null;
        target.mTbAllOrder = null;
        target.mLlTopHeadAllOrder = null;
        target.mVpAllOrder = null;
    }
}
