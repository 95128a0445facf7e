/*
 * Binds a ProblemSuccessAdapter.MyRecycleViewHolderError to its view. The constructor stores the
 * ll_error LinearLayout in mLlError, and unbind releases it. The binding is created when the
 * holder's constructor calls ButterKnife.bind.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class ProblemSuccessAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  /**
   * Holder whose field is set; null after unbind, so a repeated call is detected.
   */
  private ProblemSuccessAdapter.MyRecycleViewHolderError target;

  public ProblemSuccessAdapter$MyRecycleViewHolderError_ViewBinding(
      ProblemSuccessAdapter.MyRecycleViewHolderError target, View source) {
    this.target = target;

    // Throws, naming mLlError, when ll_error is missing from the view or is not a LinearLayout.
    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProblemSuccessAdapter.MyRecycleViewHolderError target = this.target;
    // Because target was nulled on the first call, a second call fails here instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlError = null;
  }
}
