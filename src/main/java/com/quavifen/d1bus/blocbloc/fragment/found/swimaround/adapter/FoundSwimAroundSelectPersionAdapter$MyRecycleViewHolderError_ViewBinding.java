/*
 * Binds the error holder's one LinearLayout field to the ll_error view found under the holder's
 * root view, checking its type, and on unbind sets that field back to null so the holder no longer
 * holds the view.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FoundSwimAroundSelectPersionAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private FoundSwimAroundSelectPersionAdapter.MyRecycleViewHolderError target;

  @UiThread
  public FoundSwimAroundSelectPersionAdapter$MyRecycleViewHolderError_ViewBinding(
      FoundSwimAroundSelectPersionAdapter.MyRecycleViewHolderError target, View source) {
    this.target = target;

    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FoundSwimAroundSelectPersionAdapter.MyRecycleViewHolderError target = this.target;
    // The first unbind nulls target, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlError = null;
  }
}
