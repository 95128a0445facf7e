/*
 * Binds and clears the single view of the middle-row holder. The constructor finds the required
 * LinearLayout with id ll_middle_root in the source view and assigns it to the holder. unbind()
 * then releases it.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class ChoiceCouponAdapter$MyRecycleViewHolderMiddle_ViewBinding implements Unbinder {
  private ChoiceCouponAdapter.MyRecycleViewHolderMiddle target;

  public ChoiceCouponAdapter$MyRecycleViewHolderMiddle_ViewBinding(
      ChoiceCouponAdapter.MyRecycleViewHolderMiddle target, View source) {
    this.target = target;

    target.llMiddleRoot = Utils.findRequiredViewAsType(source, R.id.ll_middle_root, "field 'llMiddleRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceCouponAdapter.MyRecycleViewHolderMiddle target = this.target;
    // Clearing target first makes any repeat call throw here, so the holder's view is released at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMiddleRoot = null;
  }
}
