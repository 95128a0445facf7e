/*
 * Connects the order adapter's error row holder to its ll_error LinearLayout on construction;
 * unbind nulls that field and the target, so calling it again throws.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FoundSwimAroundOrderAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private FoundSwimAroundOrderAdapter.MyRecycleViewHolderError target;

  @UiThread
  public FoundSwimAroundOrderAdapter$MyRecycleViewHolderError_ViewBinding(
      FoundSwimAroundOrderAdapter.MyRecycleViewHolderError target,
      View source) {
    this.target = target;

    // The lookup fails on a missing id or a view that is not a LinearLayout, and the quoted field
    // name labels the error.
    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundSwimAroundOrderAdapter.MyRecycleViewHolderError target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlError = null;
  }
}
