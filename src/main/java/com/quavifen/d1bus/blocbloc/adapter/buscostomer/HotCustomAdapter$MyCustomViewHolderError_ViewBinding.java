/*
 * Binds the placeholder row's button and root layout by id onto a
 * HotCustomAdapter.MyCustomViewHolderError holder. The constructor looks both views up in the
 * inflated row and stores them in the holder's fields, and unbind clears them.
 */
package com.quavifen.d1bus.blocbloc.adapter.buscostomer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class HotCustomAdapter$MyCustomViewHolderError_ViewBinding implements Unbinder {
  private HotCustomAdapter.MyCustomViewHolderError target;

  @UiThread
  public HotCustomAdapter$MyCustomViewHolderError_ViewBinding(
      HotCustomAdapter.MyCustomViewHolderError target, View source) {
    this.target = target;

    target.mBtnMyCustomizationError = Utils.findRequiredViewAsType(source, R.id.btn_my_customization_error, "field 'mBtnMyCustomizationError'", AppCompatButton.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotCustomAdapter.MyCustomViewHolderError target = this.target;
    // A second unbind fails here, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnMyCustomizationError = null;
    target.mLlRoot = null;
  }
}
