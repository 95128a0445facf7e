/*
 * Binds the placeholder-row holder of CouponsHasUserAdapter to its layout by storing the required
 * ll_root LinearLayout in llRoot, and clears that field again on unbind.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class CouponsHasUserAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private CouponsHasUserAdapter.MyRecycleViewHolderError target;

  public CouponsHasUserAdapter$MyRecycleViewHolderError_ViewBinding(CouponsHasUserAdapter.MyRecycleViewHolderError target,
      View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponsHasUserAdapter.MyRecycleViewHolderError target = this.target;
    // Because target is cleared just below, a second unbind finds it null and throws, so each
    // binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
  }
}
