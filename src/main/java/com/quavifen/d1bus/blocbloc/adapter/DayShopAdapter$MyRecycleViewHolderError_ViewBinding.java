/*
 * Clears or restores the one view reference in the error-row holder: the constructor looks up the
 * ll_error LinearLayout in the given root view and stores it on the holder, and unbind() clears it
 * again.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class DayShopAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private DayShopAdapter.MyRecycleViewHolderError target;

  public DayShopAdapter$MyRecycleViewHolderError_ViewBinding(DayShopAdapter.MyRecycleViewHolderError target,
      View source) {
    this.target = target;

    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DayShopAdapter.MyRecycleViewHolderError target = this.target;
    // unbind() may run only once per binding, because target is nulled right after this check and
    // a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlError = null;
  }
}
