/*
 * Connects AllLinesActivity's annotated fields to views found under the window's decor view, and
 * routes btn_refresh clicks to its onClick. The constructor assigns every field and fails on a
 * missing id. unbind reverses this by nulling each field and the click listener, which is why the
 * activity's network callbacks check their views for null before use.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke.line;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class AllLinesActivity_ViewBinding implements Unbinder {
    private AllLinesActivity target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View btnRefreshView;

    public AllLinesActivity_ViewBinding(AllLinesActivity target) {
        // With no view given, views are searched under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AllLinesActivity_ViewBinding(final AllLinesActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // its message names the field.
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", XRecyclerView.class);
        target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.llBottomEditorRoot = Utils.findRequiredViewAsType(source, R.id.ll_bottom_editor_root, "field 'llBottomEditorRoot'", LinearLayout.class);
        target.tvBottomEditorAll = Utils.findRequiredViewAsType(source, R.id.tv_bottom_editor_all, "field 'tvBottomEditorAll'", AppCompatTextView.class);
        target.tvBottomEditorDelete = Utils.findRequiredViewAsType(source, R.id.tv_bottom_editor_delete, "field 'tvBottomEditorDelete'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
        btnRefreshView = view;
        // The debouncing listener ignores rapid repeat taps, so a burst of clicks on btn_refresh
        // starts one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AllLinesActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myHeadTitle = null;
        target.toolbarHead = null;
        target.rvSearch = null;
        target.imgStartcatanimation = null;
        target.tvLoading = null;
        target.llLoading = null;
        target.llTimeout = null;
        target.swipeRefreshLayout = null;
        target.llBottomEditorRoot = null;
        target.tvBottomEditorAll = null;
        target.tvBottomEditorDelete = null;

        // Detaching the listener keeps the button from calling back into the activity once the
        // fields are null.
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }
}
