/*
 * Fills the mLlError field of an IntegralShopOrderAdapter error holder from the given item view
 * and clears it on unbind. The lookup throws if there is no ll_error LinearLayout in that view.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class IntegralShopOrderAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private IntegralShopOrderAdapter.MyRecycleViewHolderError target;

  public IntegralShopOrderAdapter$MyRecycleViewHolderError_ViewBinding(
      IntegralShopOrderAdapter.MyRecycleViewHolderError target, View source) {
    this.target = target;

    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntegralShopOrderAdapter.MyRecycleViewHolderError target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlError = null;
  }
}
