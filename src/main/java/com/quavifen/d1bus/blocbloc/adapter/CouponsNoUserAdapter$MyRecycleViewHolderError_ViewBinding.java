/*
 * Binds the coupon adapter's empty-list holder: the constructor finds its root layout in the
 * inflated view and stores it, and unbind() clears that field once.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class CouponsNoUserAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private CouponsNoUserAdapter.MyRecycleViewHolderError target;

  public CouponsNoUserAdapter$MyRecycleViewHolderError_ViewBinding(
      CouponsNoUserAdapter.MyRecycleViewHolderError target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponsNoUserAdapter.MyRecycleViewHolderError target = this.target;
    // A second unbind() call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
  }
}
