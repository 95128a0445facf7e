/*
 * Binds the seven annotated fields of NewLineSuccessActivity to views by id, and sends clicks on
 * the phone row and the share button to onViewClicked. A missing id or a wrong view type makes the
 * constructor throw. unbind clears the fields and both listeners, and throws if it is called a
 * second time.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.buscustomization;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * 新线路申请成功页面
 *
 */
public class NewLineSuccessActivity_ViewBinding implements Unbinder {
    private NewLineSuccessActivity target;

    /**
     * These two fields keep the clickable views only so unbind can remove their listeners.
     */
    private View view2131296649;

    private View view2131296384;

    /**
     * Searches the whole window through its decor view, so the content layout must be set before
     * this runs.
     */
    public NewLineSuccessActivity_ViewBinding(NewLineSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewLineSuccessActivity_ViewBinding(final NewLineSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mClNewLineRoot = Utils.findRequiredViewAsType(source, R.id.cl_new_line_root, "field 'mClNewLineRoot'", CoordinatorLayout.class);
        target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.title_read, "field 'mMyHeadTitle'", TextView.class);
        target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        target.mTvNewLinePhone = Utils.findRequiredViewAsType(source, R.id.tv_new_line_phone, "field 'mTvNewLinePhone'", TextView.class);
        // The row is found as a plain View, cast for the field, kept for unbind, and then given
        // its listener; the share button below follows the same steps.
        view = Utils.findRequiredView(source, R.id.ll_new_line, "field 'mLlNewLine' and method 'onViewClicked'");
        target.mLlNewLine = Utils.castView(view, R.id.ll_new_line, "field 'mLlNewLine'", LinearLayout.class);
        view2131296649 = view;
        // Repeat taps are ignored until the main thread has handled the first one, and both
        // listeners call the same onViewClicked, which branches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_new_line_share, "field 'mBtnNewLineShare' and method 'onViewClicked'");
        target.mBtnNewLineShare = Utils.castView(view, R.id.btn_new_line_share, "field 'mBtnNewLineShare'", ProgressButton.class);
        view2131296384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is nulled first, so a repeated call fails at the guard.
        NewLineSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClNewLineRoot = null;
        target.mMyHeadTitle = null;
        target.mToolbarHead = null;
        target.mAppbar = null;
        target.mTvNewLinePhone = null;
        target.mLlNewLine = null;
        target.mBtnNewLineShare = null;

        // Dropping the listeners releases the activity they capture, so a view that outlives the
        // binding cannot call back into it.
        view2131296649.setOnClickListener(null);
        view2131296649 = null;
        view2131296384.setOnClickListener(null);
        view2131296384 = null;
    }
}
