/*
 * Assigns ChoiceCouponActivity's toolbar, title, coupon-use text, coupon list and coupon-use row
 * from views found by id in a source view, and sends clicks on that row to the activity's onClick.
 * The one-argument constructor takes the window's decor view as the source. unbind clears all
 * these fields and the row's listener, and throws if called a second time.
 */
package com.quavifen.d1bus.blocbloc.module.common.buy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class ChoiceCouponActivity_ViewBinding implements Unbinder {
  private ChoiceCouponActivity target;

  private View view7f09034b;

  public ChoiceCouponActivity_ViewBinding(ChoiceCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceCouponActivity_ViewBinding(final ChoiceCouponActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbarHead, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.myHeadTitle, "field 'myHeadTitle'", TextView.class);
    target.tvCouponUse = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use, "field 'tvCouponUse'", TextView.class);
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", RecyclerView.class);
    // One lookup serves both the llCouponUse field and the click handler; castView then checks
    // that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_coupon_use, "field 'llCouponUse' and method 'onClick'");
    target.llCouponUse = Utils.castView(view, R.id.ll_coupon_use, "field 'llCouponUse'", LinearLayout.class);
    view7f09034b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceCouponActivity target = this.target;
    // A null target shows the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.tvCouponUse = null;
    target.rvCoupons = null;
    target.llCouponUse = null;

    // Removing the listener drops the row's reference to the captured activity.
    view7f09034b.setOnClickListener(null);
    view7f09034b = null;
  }
}
