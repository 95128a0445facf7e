/*
 * Ties CouponsHasUseFragment to its inflated layout. The constructor finds five views by id and
 * stores them in the fragment's fields, then routes taps on the refresh button to the fragment's
 * onClick. unbind nulls those fields and removes the listener, which is why the fragment's network
 * callbacks test its views for null. A second unbind throws IllegalStateException.
 */
package com.quavifen.d1bus.blocbloc.module.common.coupons;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class CouponsHasUseFragment_ViewBinding implements Unbinder {
  private CouponsHasUseFragment target;

  /**
   * Held only so unbind can detach the refresh button's click listener.
   */
  private View view2131296481;

  public CouponsHasUseFragment_ViewBinding(final CouponsHasUseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in the message.
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", XRecyclerView.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    view2131296481 = view;
    // The debouncing listener drops rapid repeat taps, so one press starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponsHasUseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupons = null;
    target.imgStartcatanimation = null;
    target.llLoading = null;
    target.llTimeout = null;
    target.swipeRefreshLayout = null;

    view2131296481.setOnClickListener(null);
    view2131296481 = null;
  }
}
