/*
 * Connects the address picker screen to its layout. It looks up six views by id into the
 * activity's fields and sends clicks on icon_return, amapbtnjia and amapbtnjian to the activity's
 * onClick. The three clickable views are kept in fields, so unbind can detach their listeners and
 * clear every reference.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.quavifen.d1bus.blocbloc.R;

public class HoomeAndCompanyAroundSearchActivity_ViewBinding implements Unbinder {
  private HoomeAndCompanyAroundSearchActivity target;

  private View view2131296408;

  private View view2131296409;

  private View view2131296839;

  public HoomeAndCompanyAroundSearchActivity_ViewBinding(
      HoomeAndCompanyAroundSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HoomeAndCompanyAroundSearchActivity_ViewBinding(
      final HoomeAndCompanyAroundSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws, with the quoted field or
    // method name in the message.
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.icon_return, "field 'iconReturn' and method 'onClick'");
    target.iconReturn = Utils.castView(view, R.id.icon_return, "field 'iconReturn'", ImageView.class);
    view2131296839 = view;
    // The debouncing listener drops a click that comes too soon after another one, then passes the
    // view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.amapbtnjia, "method 'onClick'");
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.amapbtnjian, "method 'onClick'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HoomeAndCompanyAroundSearchActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.mapView = null;
    target.iconReturn = null;
    target.rvSearch = null;
    target.pbLoading = null;
    target.myHeadTitle = null;

    // Listeners come off before the references are dropped, so the views stop calling into the
    // activity.
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
