/*
 * Links a MyRecycleViewHolderMiddle to its view by storing the ll_middle_root LinearLayout in
 * llMiddleRoot. unbind drops that field and the stored holder, and it may be called only once.
 */
package com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.refund.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class RefundChoiceCouponAdapter$MyRecycleViewHolderMiddle_ViewBinding implements Unbinder {
  private RefundChoiceCouponAdapter.MyRecycleViewHolderMiddle target;

  @UiThread
  public RefundChoiceCouponAdapter$MyRecycleViewHolderMiddle_ViewBinding(
      RefundChoiceCouponAdapter.MyRecycleViewHolderMiddle target, View source) {
    this.target = target;

    // Fails instead of assigning null when no ll_middle_root view is found.
    target.llMiddleRoot = Utils.findRequiredViewAsType(source, R.id.ll_middle_root, "field 'llMiddleRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundChoiceCouponAdapter.MyRecycleViewHolderMiddle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field is what lets the check above reject a repeated unbind.
    this.target = null;

    target.llMiddleRoot = null;
  }
}
