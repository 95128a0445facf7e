/*
 * Fills the llRoot field of a CouponsOverdueAdapter error-row holder by looking it up by id in the
 * row's view, and clears it again on unbind. ButterKnife.bind in the holder's constructor creates
 * this binding.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class CouponsOverdueAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private CouponsOverdueAdapter.MyRecycleViewHolderError target;

  public CouponsOverdueAdapter$MyRecycleViewHolderError_ViewBinding(
      CouponsOverdueAdapter.MyRecycleViewHolderError target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponsOverdueAdapter.MyRecycleViewHolderError target = this.target;
    // A second unbind call fails here because the target reference was already cleared by the
    // first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
  }
}
