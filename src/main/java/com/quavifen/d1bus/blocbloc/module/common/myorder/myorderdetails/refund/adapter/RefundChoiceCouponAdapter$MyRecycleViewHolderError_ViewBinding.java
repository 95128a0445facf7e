/*
 * Links a MyRecycleViewHolderError to its view by storing the ll_error_root LinearLayout in
 * llErrorRoot. On unbind it clears that field and its own reference to the holder.
 */
package com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.refund.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class RefundChoiceCouponAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private RefundChoiceCouponAdapter.MyRecycleViewHolderError target;

  @UiThread
  public RefundChoiceCouponAdapter$MyRecycleViewHolderError_ViewBinding(RefundChoiceCouponAdapter.MyRecycleViewHolderError target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of assigning null when ll_error_root is absent.
    target.llErrorRoot = Utils.findRequiredViewAsType(source, R.id.ll_error_root, "field 'llErrorRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundChoiceCouponAdapter.MyRecycleViewHolderError target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llErrorRoot = null;
  }
}
