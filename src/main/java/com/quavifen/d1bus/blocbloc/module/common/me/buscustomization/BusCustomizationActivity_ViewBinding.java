/*
 * Binds the views of BusCustomizationActivity's layout to the activity's fields, and sends clicks
 * on six views to its onClick method; unbind undoes both. The constructor looks up each view by id
 * under the given root and stores it in the activity. Every view that gets a click listener is
 * also kept in a field here, so unbind can remove that listener later. unbind may run only once:
 * afterwards the activity's bound fields are null, and a second call throws.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.buscustomization;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * 公交定制ViewBinding
 *
 */
public class BusCustomizationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already cleared,
     * which is the state unbind checks for.
     */
    private BusCustomizationActivity target;

    /**
     * Each view field in this class holds a view that was given a click listener, and exists only
     * so unbind can set that listener back to null.
     */
    private View view2131296479;

    private View view2131296481;

    private View view2131296480;

    private View view2131296482;

    private View view2131296383;

    private View view2131296593;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole activity
     * window; the content layout must already be set, or the required lookups fail.
     */
    public BusCustomizationActivity_ViewBinding(BusCustomizationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BusCustomizationActivity_ViewBinding(final BusCustomizationActivity target, View source) {
        this.target = target;

        // Each lookup passes a description that Utils puts in its error when the id is missing or
        // the view has the wrong type, so binding stops with an exception at the first mismatch.
        View view;
        target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.title_read, "field 'mMyHeadTitle'", TextView.class);
        target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        // A view that has both a field and a click handler is found once as a plain View, cast to
        // the field's type, kept for unbind, then given its listener; the local variable is reused
        // for each such view.
        view = Utils.findRequiredView(source, R.id.tv_to_work_time, "field 'mTvToWorkTime' and method 'onClick'");
        target.mTvToWorkTime = Utils.castView(view, R.id.tv_to_work_time, "field 'mTvToWorkTime'", TextView.class);
        view2131296481 = view;
        // The debouncing listener ignores more clicks until a post back to the main thread turns
        // it on again, so a fast double tap reaches onClick once; the tapped view is passed on so
        // the shared onClick can tell the six views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlToWorkTime = Utils.findRequiredViewAsType(source, R.id.ll_to_work_time, "field 'mLlToWorkTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_off_work_time, "field 'mTvOffWorkTime' and method 'onClick'");
        target.mTvOffWorkTime = Utils.castView(view, R.id.tv_off_work_time, "field 'mTvOffWorkTime'", TextView.class);
        view2131296480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlOffWorkTime = Utils.findRequiredViewAsType(source, R.id.ll_off_work_time, "field 'mLlOffWorkTime'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_to_work_place, "field 'mTvToWorkPlace' and method 'onClick'");
        target.mTvToWorkPlace = Utils.castView(view, R.id.tv_to_work_place, "field 'mTvToWorkPlace'", TextView.class);
        view2131296479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlToWorkPlace = Utils.findRequiredViewAsType(source, R.id.ll_to_work_place, "field 'mLlToWorkPlace'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_off_work_place, "field 'mTvOffWorkPlace' and method 'onClick'");
        target.mTvOffWorkPlace = Utils.castView(view, R.id.tv_off_work_place, "field 'mTvOffWorkPlace'", TextView.class);
        view2131296482 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLlOffWorkPlace = Utils.findRequiredViewAsType(source, R.id.ll_off_work_place, "field 'mLlOffWorkPlace'", LinearLayout.class);
        target.mRvBusCustomization = Utils.findRequiredViewAsType(source, R.id.rv_bus_customization, "field 'mRvBusCustomization'", RecyclerView.class);
        target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.btn_customize, "field 'mBtnCustomize' and method 'onClick'");
        target.mBtnCustomize = Utils.castView(view, R.id.btn_customize, "field 'mBtnCustomize'", ProgressButton.class);
        view2131296383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ck_select = Utils.findRequiredViewAsType(source, R.id.ck_select, "field 'ck_select'", CheckBox.class);

        // This view has a click handler but no field in the activity, so the field view2131296593
        // is its only reference.
        view = Utils.findRequiredView(source, R.id.mainlliswork, "method 'onClick'");
        view2131296593 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // The field is nulled before any view is touched, so a repeated call hits the guard and
        // throws instead of clearing things twice.
        BusCustomizationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity must not read these fields until it is bound again.
        target.mMyHeadTitle = null;
        target.mToolbarHead = null;
        target.mAppbar = null;
        target.mTvToWorkTime = null;
        target.mLlToWorkTime = null;
        target.mTvOffWorkTime = null;
        target.mLlOffWorkTime = null;
        target.mTvToWorkPlace = null;
        target.mLlToWorkPlace = null;
        target.mTvOffWorkPlace = null;
        target.mLlOffWorkPlace = null;
        target.mRvBusCustomization = null;
        target.mPbLoading = null;
        target.mBtnCustomize = null;
        target.ck_select = null;


        // Each listener captures target, so removing it stops a view that outlives this binding
        // from calling into the activity or keeping it alive.
        view2131296481.setOnClickListener(null);
        view2131296481 = null;
        view2131296480.setOnClickListener(null);
        view2131296480 = null;
        view2131296479.setOnClickListener(null);
        view2131296479 = null;
        view2131296482.setOnClickListener(null);
        view2131296482 = null;
        view2131296383.setOnClickListener(null);
        view2131296383 = null;
        view2131296593.setOnClickListener(null);
        view2131296593 = null;
    }
}
