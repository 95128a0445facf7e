/*
 * Wires the error row holder's one LinearLayout field to its view in the constructor, and unbind
 * clears it again, after which a second unbind throws.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FoundNewsAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private FoundNewsAdapter.MyRecycleViewHolderError target;

  @UiThread
  public FoundNewsAdapter$MyRecycleViewHolderError_ViewBinding(
      FoundNewsAdapter.MyRecycleViewHolderError target,
      View source) {
    this.target = target;

    // Fails if ll_error is absent from source, naming the quoted field in the error.
    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundNewsAdapter.MyRecycleViewHolderError target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlError = null;
  }
}
