/*
 * Binds the views of the trip activity's layout into its fields and routes taps on eight views to
 * the activity's single onClick(View). The two-argument constructor looks up each view by id in
 * the given root. It casts a view where a field exists and attaches a DebouncingOnClickListener
 * where a click is wired. The one-argument constructor uses the window's decor view as that root.
 * Clickable views are also kept in this object's own fields so unbind() can remove their
 * listeners, and unbind() may run only once.
 */
package com.quavifen.d1bus.blocbloc.module.common.mytrip.tosetout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quavifen.d1bus.blocbloc.R;

public class ToSetOutActivityNew_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets this to null, which marks the binding as
   * released.
   */
  private ToSetOutActivityNew target;

  /**
   * Clickable views are held here only so unbind() can detach their listeners; the three line-icon
   * views have no field on the activity and are reachable only through these.
   */
  private View btnmysetView;
  private View btnView;
  private View imgMenuView;
  private View localView;
  private View photoiconView;
  private View ivLineAllView;
  private View ivLineUpView;
  private View ivLineDownView;

  public ToSetOutActivityNew_ViewBinding(ToSetOutActivityNew target) {
    // Uses the decor view, so ids are searched across the whole window content; the activity must
    // already have its content view set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ToSetOutActivityNew_ViewBinding(final ToSetOutActivityNew target, View source) {
    this.target = target;

    // Reused holder for each clickable view: it is found first without a cast so the same instance
    // can be stored locally, cast into the activity field, and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbarHead, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.normalNametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normalNametxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnmyset, "field 'btnmyset' and method 'onClick'");
    target.btnmyset = Utils.castView(view, R.id.btnmyset, "field 'btnmyset'", Button.class);
    btnmysetView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a fast double tap reaches onClick
    // once; all eight listeners forward to the same onClick, which must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBusNum = Utils.findRequiredViewAsType(source, R.id.tv_bus_num, "field 'tvBusNum'", TextView.class);
    target.baiduxiantxt = Utils.findRequiredViewAsType(source, R.id.baiduxiantxt, "field 'baiduxiantxt'", TextView.class);
    target.startstationtxtTime = Utils.findRequiredViewAsType(source, R.id.startstationtxt_time, "field 'startstationtxtTime'", TextView.class);
    target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
    target.startstationtxt2 = Utils.findRequiredViewAsType(source, R.id.startstationtxt2, "field 'startstationtxt2'", TextView.class);
    target.startstationtxt21 = Utils.findRequiredViewAsType(source, R.id.startstationtxt21, "field 'startstationtxt21'", TextView.class);
    target.endstationtxtTime = Utils.findRequiredViewAsType(source, R.id.endstationtxt_time, "field 'endstationtxtTime'", TextView.class);
    target.endstationtxt = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'endstationtxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_menu, "field 'imgMenu' and method 'onClick'");
    target.imgMenu = Utils.castView(view, R.id.img_menu, "field 'imgMenu'", ImageView.class);
    imgMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.local, "field 'local' and method 'onClick'");
    target.local = Utils.castView(view, R.id.local, "field 'local'", ImageView.class);
    localView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rideRelaSuccess = Utils.findRequiredViewAsType(source, R.id.ride_rela_success, "field 'rideRelaSuccess'", RelativeLayout.class);
    target.rvAddressLocation = Utils.findRequiredViewAsType(source, R.id.rv_address_location, "field 'rvAddressLocation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.photoicon, "field 'photoicon' and method 'onClick'");
    target.photoicon = Utils.castView(view, R.id.photoicon, "field 'photoicon'", ImageView.class);
    photoiconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baiduicon = Utils.findRequiredViewAsType(source, R.id.baiduicon, "field 'baiduicon'", ImageView.class);
    target.morandnit = Utils.findRequiredViewAsType(source, R.id.morandnit, "field 'morandnit'", ImageView.class);
    // This view has no activity field because the description mentions only the method, so the
    // view is kept solely in ivLineAllView for unbinding.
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
  }

  @Override
  public void unbind() {
    // Copied to a local before clearing, so the null check and all the field clearing below use
    // the same reference.
    ToSetOutActivityNew target = this.target;
    // A second call finds target already null and throws, so unbind() must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.mapView = null;
    target.normalNametxt = null;
    target.btnmyset = null;
    target.tvBusNum = null;
    target.baiduxiantxt = null;
    target.startstationtxtTime = null;
    target.startstationtxt = null;
    target.startstationtxt2 = null;
    target.startstationtxt21 = null;
    target.endstationtxtTime = null;
    target.endstationtxt = null;
    target.btn = null;
    target.imgMenu = null;
    target.local = null;
    target.rideRelaSuccess = null;
    target.rvAddressLocation = null;
    target.photoicon = null;
    target.baiduicon = null;
    target.morandnit = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable; each local field is non-null here because the constructor sets all
    // eight or throws.
    btnmysetView.setOnClickListener(null);
    btnmysetView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
    localView.setOnClickListener(null);
    localView = null;
    photoiconView.setOnClickListener(null);
    photoiconView = null;
    ivLineAllView.setOnClickListener(null);
    ivLineAllView = null;
    ivLineUpView.setOnClickListener(null);
    ivLineUpView = null;
    ivLineDownView.setOnClickListener(null);
    ivLineDownView = null;
  }
}
