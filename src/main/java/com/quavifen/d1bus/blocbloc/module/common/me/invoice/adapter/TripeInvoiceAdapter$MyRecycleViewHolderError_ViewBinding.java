/*
 * Binds the trip-invoice placeholder holder to its one LinearLayout. The constructor finds
 * R.id.ll_error in the given view and stores it, and unbind clears that reference.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class TripeInvoiceAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private TripeInvoiceAdapter.MyRecycleViewHolderError target;

  public TripeInvoiceAdapter$MyRecycleViewHolderError_ViewBinding(
      TripeInvoiceAdapter.MyRecycleViewHolderError target, View source) {
    this.target = target;

    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TripeInvoiceAdapter.MyRecycleViewHolderError target = this.target;
    // The target is cleared before the field, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlError = null;
  }
}
