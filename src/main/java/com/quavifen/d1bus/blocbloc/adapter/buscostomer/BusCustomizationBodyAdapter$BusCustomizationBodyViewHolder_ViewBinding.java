/*
 * Wires the single text view of a BusCustomizationBodyAdapter grid cell: the constructor finds it
 * by id in the inflated cell and stores it in the holder, and unbind sets it back to null. The
 * lookup throws if the id is absent or the view is not a text view.
 */
package com.quavifen.d1bus.blocbloc.adapter.buscostomer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class BusCustomizationBodyAdapter$BusCustomizationBodyViewHolder_ViewBinding implements Unbinder {
  private BusCustomizationBodyAdapter.BusCustomizationBodyViewHolder target;

  @UiThread
  public BusCustomizationBodyAdapter$BusCustomizationBodyViewHolder_ViewBinding(
      BusCustomizationBodyAdapter.BusCustomizationBodyViewHolder target, View source) {
    this.target = target;

    target.mTvItemBusCustomizationBody = Utils.findRequiredViewAsType(source, R.id.tv_item_bus_customization_body, "field 'mTvItemBusCustomizationBody'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusCustomizationBodyAdapter.BusCustomizationBodyViewHolder target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemBusCustomizationBody = null;
  }
}
