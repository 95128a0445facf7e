/*
 * Connects the fragment's bound fields and its onClickHead handler to views in the inflated
 * layout, and removes those links on unbind. The constructor looks up each required view by id and
 * casts it to the field's type. It attaches debouncing click listeners to cleardate and
 * mapiconbtntxt, and both forward to onClickHead. unbind nulls the fields and detaches the
 * listeners, so the fragment stops holding views.
 */
package com.quavifen.d1bus.blocbloc.fragment.ticke.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class LineNumberSearchFragment_ViewBinding implements Unbinder {
    private LineNumberSearchFragment target;

    /**
     * Kept so that unbind can remove the click listeners from exactly these views.
     */
    private View cleardateView;
    private View mapiconbtntxtView;

    public LineNumberSearchFragment_ViewBinding(final LineNumberSearchFragment target, View source) {
        this.target = target;

        // The description string names the field in the error ButterKnife raises when the id is
        // missing from the layout.
        target.getInputValue = Utils.findRequiredViewAsType(source, R.id.getInputValue, "field 'getInputValue'", EditText.class);
        target.rv_worklist = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'rv_worklist'", ListView.class);
        target.lishidatano = Utils.findRequiredViewAsType(source, R.id.lishidatano, "field 'lishidatano'", TextView.class);
        // cleardate is both a field and a click target, so it is looked up once and used for both.
        View view = Utils.findRequiredView(source, R.id.cleardate, "field 'cleardate' and method 'onClickHead'");
        target.cleardate = Utils.castView(view, R.id.cleardate, "field 'cleardate'", TextView.class);
        cleardateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHead(p0);
            }
        });
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", XRecyclerView.class);
        target.recviewmain = Utils.findRequiredViewAsType(source, R.id.recviewmain, "field 'recviewmain'", LinearLayout.class);
        target.nodataview = Utils.findRequiredViewAsType(source, R.id.nodataview, "field 'nodataview'", LinearLayout.class);
        target.sousuolishimailll = Utils.findRequiredViewAsType(source, R.id.sousuolishimailll, "field 'sousuolishimailll'", LinearLayout.class);
        // mapiconbtntxt has no field on the fragment; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.mapiconbtntxt, "method 'onClickHead'");
        mapiconbtntxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickHead(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LineNumberSearchFragment target = this.target;
        // target is nulled before the cleanup below, so a second unbind call fails here instead of
        // touching views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.getInputValue = null;
        target.rv_worklist = null;
        target.lishidatano = null;
        target.cleardate = null;
        target.rvSearch = null;
        target.recviewmain = null;
        target.nodataview = null;
        target.sousuolishimailll = null;

        cleardateView.setOnClickListener(null);
        cleardateView = null;
        mapiconbtntxtView.setOnClickListener(null);
        mapiconbtntxtView = null;
    }
}
