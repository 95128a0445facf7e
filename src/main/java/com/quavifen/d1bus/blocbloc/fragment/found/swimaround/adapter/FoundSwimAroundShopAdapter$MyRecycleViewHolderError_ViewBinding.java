/*
 * Binds the empty-state holder's LinearLayout field to the ll_error view under its root, checking
 * its class, and unbind sets that field back to null.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FoundSwimAroundShopAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private FoundSwimAroundShopAdapter.MyRecycleViewHolderError target;

  @UiThread
  public FoundSwimAroundShopAdapter$MyRecycleViewHolderError_ViewBinding(
      FoundSwimAroundShopAdapter.MyRecycleViewHolderError target, View source) {
    this.target = target;

    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FoundSwimAroundShopAdapter.MyRecycleViewHolderError target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlError = null;
  }
}
