/*
 * Binds FragmentMap to its layout by storing six views in the fragment's fields and sending five
 * clickable views to one onClick, which must tell them apart by the view it receives. The binding
 * keeps its own references to the clickable views so that unbind can remove their listeners after
 * nulling the fragment fields; a second unbind throws.
 */
package com.quavifen.d1bus.blocbloc.fragment.ride;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.quavifen.d1bus.blocbloc.R;

public class FragmentMap_ViewBinding implements Unbinder {
  private FragmentMap target;

  /**
   * Held alongside target.local because unbind nulls the fragment field before it removes this
   * view's listener.
   */
  private View localView;

  /**
   * The line buttons and the refresh button are never stored on the fragment, so these fields are
   * the only references kept to them.
   */
  private View ivLineAllView;

  private View ivLineUpView;

  private View ivLineDownView;

  private View ivPrrsionrefreshView;

  public FragmentMap_ViewBinding(final FragmentMap target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.rvNotificationHome = Utils.findRequiredViewAsType(source, R.id.rv_notification_home, "field 'rvNotificationHome'", RecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // local is both a field and clickable, so it is looked up once, cast for the field, and the
    // same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.local, "field 'local' and method 'onClick'");
    target.local = Utils.castView(view, R.id.local, "field 'local'", ImageView.class);
    localView = view;
    // DebouncingOnClickListener ignores further taps on debounced views until it re-enables itself
    // on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.photoicon = Utils.findRequiredViewAsType(source, R.id.photoicon, "field 'photoicon'", ImageView.class);
    target.rideRelaSuccess = Utils.findRequiredViewAsType(source, R.id.ride_rela_success, "field 'rideRelaSuccess'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_line_all, "method 'onClick'");
    ivLineAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line_up, "method 'onClick'");
    ivLineUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line_down, "method 'onClick'");
    ivLineDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prrsionrefresh, "method 'onClick'");
    ivPrrsionrefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled at once while the fragment's fields are still
    // cleared below.
    FragmentMap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.rvNotificationHome = null;
    target.viewpager = null;
    target.local = null;
    target.photoicon = null;
    target.rideRelaSuccess = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the fragment, after unbinding.
    localView.setOnClickListener(null);
    localView = null;
    ivLineAllView.setOnClickListener(null);
    ivLineAllView = null;
    ivLineUpView.setOnClickListener(null);
    ivLineUpView = null;
    ivLineDownView.setOnClickListener(null);
    ivLineDownView = null;
    ivPrrsionrefreshView.setOnClickListener(null);
    ivPrrsionrefreshView = null;
  }
}
