/*
 * Binds and releases the one view of the placeholder row's holder. The constructor looks up the
 * LinearLayout with id ll_error in the row view and stores it in the holder's mLlError field, and
 * unbind clears that reference again.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FillInTheOrderShopAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private FillInTheOrderShopAdapter.MyRecycleViewHolderError target;

  @UiThread
  public FillInTheOrderShopAdapter$MyRecycleViewHolderError_ViewBinding(FillInTheOrderShopAdapter.MyRecycleViewHolderError target,
      View source) {
    this.target = target;

    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInTheOrderShopAdapter.MyRecycleViewHolderError target = this.target;
    // A second unbind on the same object throws, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlError = null;
  }
}
