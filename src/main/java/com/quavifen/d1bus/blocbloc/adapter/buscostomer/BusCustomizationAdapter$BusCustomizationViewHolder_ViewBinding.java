/*
 * Wires the two views of a BusCustomizationAdapter row holder: the constructor looks each one up
 * by id in the inflated row and stores it in the holder's fields, and unbind clears them again.
 * The lookup throws if a view is missing or has another type, so the row layout must hold both
 * ids.
 */
package com.quavifen.d1bus.blocbloc.adapter.buscostomer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class BusCustomizationAdapter$BusCustomizationViewHolder_ViewBinding implements Unbinder {
  private BusCustomizationAdapter.BusCustomizationViewHolder target;

  @UiThread
  public BusCustomizationAdapter$BusCustomizationViewHolder_ViewBinding(
      BusCustomizationAdapter.BusCustomizationViewHolder target, View source) {
    this.target = target;

    target.mTvBusCustomizationHead = Utils.findRequiredViewAsType(source, R.id.tv_bus_customization_head, "field 'mTvBusCustomizationHead'", AppCompatTextView.class);
    target.mRvBusCustomizationHead = Utils.findRequiredViewAsType(source, R.id.rv_bus_customization_head, "field 'mRvBusCustomizationHead'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusCustomizationAdapter.BusCustomizationViewHolder target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBusCustomizationHead = null;
    target.mRvBusCustomizationHead = null;
  }
}
