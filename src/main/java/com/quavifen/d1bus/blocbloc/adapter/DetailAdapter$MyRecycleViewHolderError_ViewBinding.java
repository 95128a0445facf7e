/*
 * Fills the llError field of a DetailAdapter error-row holder by looking it up by id in the row's
 * view, and clears it on unbind. unbind may run once; a second call throws IllegalStateException
 * because the target was already cleared.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class DetailAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private DetailAdapter.MyRecycleViewHolderError target;

  public DetailAdapter$MyRecycleViewHolderError_ViewBinding(
      DetailAdapter.MyRecycleViewHolderError target, View source) {
    this.target = target;

    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailAdapter.MyRecycleViewHolderError target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llError = null;
  }
}
