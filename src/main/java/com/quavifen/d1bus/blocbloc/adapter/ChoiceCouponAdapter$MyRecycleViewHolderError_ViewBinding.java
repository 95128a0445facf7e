/*
 * Binds and clears the single view of the error-row holder. The constructor finds the required
 * LinearLayout with id ll_error_root in the source view and stores it on the holder. unbind() then
 * releases that view.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class ChoiceCouponAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private ChoiceCouponAdapter.MyRecycleViewHolderError target;

  public ChoiceCouponAdapter$MyRecycleViewHolderError_ViewBinding(ChoiceCouponAdapter.MyRecycleViewHolderError target,
      View source) {
    this.target = target;

    target.llErrorRoot = Utils.findRequiredViewAsType(source, R.id.ll_error_root, "field 'llErrorRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceCouponAdapter.MyRecycleViewHolderError target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llErrorRoot = null;
  }
}
