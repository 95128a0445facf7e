/*
 * Binds the order-list screen's five views to the activity's fields from a given root view and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup fails at bind time if the id is absent or the view has another type,
 * so the layout and the fields must stay in step.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class IntegralShopOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null marks the bindings as released.
   */
  private IntegralShopOrderActivity target;

  public IntegralShopOrderActivity_ViewBinding(IntegralShopOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralShopOrderActivity_ViewBinding(IntegralShopOrderActivity target, View source) {
    this.target = target;

    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'myHeadTitle'", TextView.class);
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.ticketclose = Utils.findRequiredViewAsType(source, R.id.ticketclose, "field 'ticketclose'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayoutbanner, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralShopOrderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myHeadTitle = null;
    target.toolbarHead = null;
    target.ticketclose = null;
    target.swipeRefreshLayout = null;
    target.rvCoupons = null;
  }
}
