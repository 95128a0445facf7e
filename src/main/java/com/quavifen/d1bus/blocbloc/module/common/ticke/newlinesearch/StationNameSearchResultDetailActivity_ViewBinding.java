/*
 * Connects the activity's views and three map buttons. The constructor finds each required view by
 * id, stores it in the activity's fields, and sends clicks from all three buttons to the
 * activity's onClick. unbind() drops those references and listeners and may be called only once.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke.newlinesearch;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quavifen.d1bus.blocbloc.R;

public class StationNameSearchResultDetailActivity_ViewBinding implements Unbinder {
    private StationNameSearchResultDetailActivity target;

    private View iconReturnView;
    private View iconReturnjiaView;
    private View iconReturnjianView;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set.
     */
    public StationNameSearchResultDetailActivity_ViewBinding(StationNameSearchResultDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StationNameSearchResultDetailActivity_ViewBinding(final StationNameSearchResultDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the text
        // names the field in that error.
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'myHeadTitle'", TextView.class);
        target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.ll_head_back, "field 'mToolbarHead'", Toolbar.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.tracing_mapView, "field 'mMapView'", MapView.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'expandableListView'", ExpandableListView.class);
        iconReturnView = Utils.findRequiredView(source, R.id.icon_return, "method 'onClick'");
        // The debouncing listener ignores clicks that arrive before the previous one has been
        // handled on the main thread, so a quick double tap runs onClick once.
        iconReturnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        iconReturnjiaView = Utils.findRequiredView(source, R.id.icon_returnjia, "method 'onClick'");
        iconReturnjiaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        iconReturnjianView = Utils.findRequiredView(source, R.id.icon_returnjian, "method 'onClick'");
        iconReturnjianView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StationNameSearchResultDetailActivity target = this.target;
        // target is cleared just below, so a second call fails here instead of reaching the fields
        // it already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myHeadTitle = null;
        target.mToolbarHead = null;
        target.mMapView = null;
        target.expandableListView = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // holds the activity through it.
        iconReturnView.setOnClickListener(null);
        iconReturnView = null;
        iconReturnjiaView.setOnClickListener(null);
        iconReturnjiaView = null;
        iconReturnjianView.setOnClickListener(null);
        iconReturnjianView = null;
    }
}
