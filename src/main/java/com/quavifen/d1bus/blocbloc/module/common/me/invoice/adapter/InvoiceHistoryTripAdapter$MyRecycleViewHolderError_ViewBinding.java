/*
 * Binds the invoice-history placeholder holder to its one LinearLayout. The constructor finds
 * R.id.ll_error inside the given view and stores it in the holder, and unbind clears that
 * reference.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class InvoiceHistoryTripAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private InvoiceHistoryTripAdapter.MyRecycleViewHolderError target;

  public InvoiceHistoryTripAdapter$MyRecycleViewHolderError_ViewBinding(
      InvoiceHistoryTripAdapter.MyRecycleViewHolderError target, View source) {
    this.target = target;

    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceHistoryTripAdapter.MyRecycleViewHolderError target = this.target;
    // Unbind works once: the target is cleared first, so a second call finds null and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlError = null;
  }
}
