/*
 * Connects a MyRecycleViewHolderError to its view. The constructor finds the ll_error LinearLayout
 * and stores it in the holder's mLlError field, and unbind clears that field again. The holder's
 * own constructor creates this object when it calls ButterKnife.bind.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class ProblemInTheProcessingAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ProblemInTheProcessingAdapter.MyRecycleViewHolderError target;

  public ProblemInTheProcessingAdapter$MyRecycleViewHolderError_ViewBinding(
      ProblemInTheProcessingAdapter.MyRecycleViewHolderError target, View source) {
    this.target = target;

    // Throws, naming mLlError, if the view has no child with id ll_error or that child is not a
    // LinearLayout.
    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProblemInTheProcessingAdapter.MyRecycleViewHolderError target = this.target;
    // Reading and nulling target before the fields are cleared lets unbind run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlError = null;
  }
}
