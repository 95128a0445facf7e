/*
 * Fills the mLlError field of an IntegralDetailAdapter error holder from the given item view and
 * clears it again on unbind. The lookup throws if the view has no ll_error child that is a
 * LinearLayout.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class IntegralDetailAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private IntegralDetailAdapter.MyRecycleViewHolderError target;

  public IntegralDetailAdapter$MyRecycleViewHolderError_ViewBinding(
      IntegralDetailAdapter.MyRecycleViewHolderError target, View source) {
    this.target = target;

    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IntegralDetailAdapter.MyRecycleViewHolderError target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlError = null;
  }
}
