/*
 * Connects the card-package placeholder row holder's single layout field to its view, then
 * releases it. The constructor finds the view by id and type; unbind nulls the field and the
 * holder, so a second call throws.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class CardPackageAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private CardPackageAdapter.MyRecycleViewHolderError target;

  public CardPackageAdapter$MyRecycleViewHolderError_ViewBinding(CardPackageAdapter.MyRecycleViewHolderError target,
      View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CardPackageAdapter.MyRecycleViewHolderError target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
  }
}
