/*
 * Fills and clears the order-detail error row holder's single layout field. The constructor finds
 * ll_error in the row and stores it, and unbind nulls it so the holder stops referencing the view.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class MyOrderDetialDayShopAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private MyOrderDetialDayShopAdapter.MyRecycleViewHolderError target;

  public MyOrderDetialDayShopAdapter$MyRecycleViewHolderError_ViewBinding(
      MyOrderDetialDayShopAdapter.MyRecycleViewHolderError target, View source) {
    this.target = target;

    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderDetialDayShopAdapter.MyRecycleViewHolderError target = this.target;
    // unbind works once; a second call finds target already null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlError = null;
  }
}
