/*
 * Connects the view fields of the line search result activity to the views in its layout, and
 * clears them again on unbind. Each field is looked up by resource ID and checked to be of the
 * expected type. Calling unbind a second time fails.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke.newlinesearch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class LineNumberSearchResultActivity_ViewBinding implements Unbinder {
    private LineNumberSearchResultActivity target;

    public LineNumberSearchResultActivity_ViewBinding(LineNumberSearchResultActivity target) {
        // Uses the window's decor view as the root, so every bound ID must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public LineNumberSearchResultActivity_ViewBinding(LineNumberSearchResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has another type, so the
        // layout and these IDs must stay in sync.
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.myHeadTitle, "field 'myHeadTitle'", TextView.class);
        target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.mToolbar_Head, "field 'mToolbarHead'", Toolbar.class);
        target.nodataview = Utils.findRequiredViewAsType(source, R.id.nodataview, "field 'nodataview'", LinearLayout.class);
        target.recviewmain = Utils.findRequiredViewAsType(source, R.id.recviewmain, "field 'recviewmain'", LinearLayout.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        LineNumberSearchResultActivity target = this.target;
        // The target reference doubles as the bound flag. Once it is nulled, any further unbind
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myHeadTitle = null;
        target.mToolbarHead = null;
        target.nodataview = null;
        target.recviewmain = null;
        target.rvSearch = null;
    }
}
