/*
 * Connects the toolbar, title, segmented tab bar and pager fields of the line search activity to
 * views in its layout. unbind sets each of these fields back to null. Each view is looked up by ID
 * and type-checked as it is bound.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke.newlinesearch;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.flyco.tablayout.SegmentTabLayout;

public class LineSearchActivity_ViewBinding implements Unbinder {
    private LineSearchActivity target;

    public LineSearchActivity_ViewBinding(LineSearchActivity target) {
        // Binds against the decor view, so the IDs are searched across the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public LineSearchActivity_ViewBinding(LineSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws when the ID is absent or of the wrong type, so a layout change that
        // drops one of these views fails at bind time.
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.myHeadTitle, "field 'myHeadTitle'", TextView.class);
        target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.mToolbar_Head, "field 'mToolbarHead'", Toolbar.class);
        target.tabLayout_1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tabLayout_1'", SegmentTabLayout.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vpMain'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LineSearchActivity target = this.target;
        // A second unbind throws because the target was already cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myHeadTitle = null;
        target.mToolbarHead = null;
        target.tabLayout_1 = null;
        target.vpMain = null;
    }
}
