/*
 * Connects a StationMapActivity to its layout by storing the title, toolbar and map views in the
 * activity's fields. It routes clicks on icon_return, icon_returnjia and icon_returnjian to the
 * activity's onClick through debouncing listeners. The three clickable views have no fields of
 * their own in the activity, so they are held here only so that unbind can detach their listeners.
 * unbind can run once per binding.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke.newlinesearch;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.quavifen.d1bus.blocbloc.R;

public class StationMapActivity_ViewBinding implements Unbinder {
  private StationMapActivity target;

  private View iconReturnView;

  private View iconReturnjiaView;

  private View iconReturnjianView;

  public StationMapActivity_ViewBinding(StationMapActivity target) {
    // The window's decor view is the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public StationMapActivity_ViewBinding(final StationMapActivity target, View source) {
    this.target = target;

    View view;
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.myHeadTitle, "field 'myHeadTitle'", TextView.class);
    target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.mToolbar_head, "field 'mToolbarHead'", Toolbar.class);
    // Throws IllegalStateException naming mapView if the map id is missing or is not a
    // TextureMapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    // The description mentions only the method because this view is needed just for its click. A
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.icon_return, "method 'onClick'");
    iconReturnView = view;
    // Quick repeated taps are debounced, so one burst moves the zoom only one level.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_returnjia, "method 'onClick'");
    iconReturnjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_returnjian, "method 'onClick'");
    iconReturnjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StationMapActivity target = this.target;
    // A second unbind throws because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myHeadTitle = null;
    target.mToolbarHead = null;
    target.mapView = null;

    // Detaching the listeners drops their references to the activity.
    iconReturnView.setOnClickListener(null);
    iconReturnView = null;
    iconReturnjiaView.setOnClickListener(null);
    iconReturnjiaView = null;
    iconReturnjianView.setOnClickListener(null);
    iconReturnjianView = null;
  }
}
