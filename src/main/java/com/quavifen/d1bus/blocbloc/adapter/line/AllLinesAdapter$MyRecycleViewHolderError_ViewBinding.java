/*
 * Binds the error-row holder to its layout: the constructor finds the ll_error view inside the row
 * and stores it in mLlError, and unbind clears that field and the stored holder.
 */
package com.quavifen.d1bus.blocbloc.adapter.line;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class AllLinesAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private AllLinesAdapter.MyRecycleViewHolderError target;

  public AllLinesAdapter$MyRecycleViewHolderError_ViewBinding(AllLinesAdapter.MyRecycleViewHolderError target,
      View source) {
    this.target = target;

    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllLinesAdapter.MyRecycleViewHolderError target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlError = null;
  }
}
