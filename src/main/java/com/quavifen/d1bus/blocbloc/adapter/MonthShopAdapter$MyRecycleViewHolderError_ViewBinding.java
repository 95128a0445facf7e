/*
 * Binds MonthShopAdapter.MyRecycleViewHolderError through ButterKnife: the constructor fills the
 * holder's error container from the source view, and unbind sets it back to null.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class MonthShopAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private MonthShopAdapter.MyRecycleViewHolderError target;

  public MonthShopAdapter$MyRecycleViewHolderError_ViewBinding(
      MonthShopAdapter.MyRecycleViewHolderError target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if R.id.ll_error is missing or is not a LinearLayout. The
    // quoted text names the field in that error.
    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MonthShopAdapter.MyRecycleViewHolderError target = this.target;
    // unbind can run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlError = null;
  }
}
