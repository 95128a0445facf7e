/*
 * Binds the one error-layout view of the empty-list holder by id and clears it in unbind. The
 * lookup throws if ll_error is absent or is not a LinearLayout, and a second unbind throws
 * IllegalStateException.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FillInTheOrderBottomPopShopAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private FillInTheOrderBottomPopShopAdapter.MyRecycleViewHolderError target;

  @UiThread
  public FillInTheOrderBottomPopShopAdapter$MyRecycleViewHolderError_ViewBinding(
      FillInTheOrderBottomPopShopAdapter.MyRecycleViewHolderError target, View source) {
    this.target = target;

    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FillInTheOrderBottomPopShopAdapter.MyRecycleViewHolderError target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the field, so this binding can be unbound only once.
    this.target = null;

    target.mLlError = null;
  }
}
