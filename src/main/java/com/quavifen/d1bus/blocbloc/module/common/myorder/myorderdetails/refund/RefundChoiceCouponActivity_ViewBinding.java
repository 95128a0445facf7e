/*
 * Attaches a RefundChoiceCouponActivity's toolbar, title, coupon-use text, coupon list and
 * no-coupon row to views found by id under a root view, and forwards clicks on the no-coupon row
 * to the activity's onClick(View). unbind() nulls those fields and removes the listener, and
 * calling it a second time throws.
 */
package com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.refund;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class RefundChoiceCouponActivity_ViewBinding implements Unbinder {
  private RefundChoiceCouponActivity target;

  /**
   * Raw reference to the no-coupon row, kept so unbind() can remove its listener after
   * target.llCouponUse has been nulled.
   */
  private View llCouponUseView;

  public RefundChoiceCouponActivity_ViewBinding(RefundChoiceCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundChoiceCouponActivity_ViewBinding(final RefundChoiceCouponActivity target,
      View source) {
    this.target = target;

    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.tvCouponUse = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use, "field 'tvCouponUse'", TextView.class);
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.ll_coupon_use, "field 'llCouponUse' and method 'onClick'");
    target.llCouponUse = Utils.castView(view, R.id.ll_coupon_use, "field 'llCouponUse'", LinearLayout.class);
    llCouponUseView = view;
    // Debouncing collapses a fast double tap into a single onClick call on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundChoiceCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.tvCouponUse = null;
    target.rvCoupons = null;
    target.llCouponUse = null;

    // Detaching the listener releases its captured reference to the activity, so the row cannot
    // call into it after unbinding.
    llCouponUseView.setOnClickListener(null);
    llCouponUseView = null;
  }
}
