/*
 * Connects the balance row holder's fields to views in its inflated row, then releases them. The
 * constructor finds each view by id, checks its type and keeps the holder; unbind nulls the fields
 * and the holder, so a second call throws.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class BalanceAdapter$MyRecycleViewHolder_ViewBinding implements Unbinder {
  private BalanceAdapter.MyRecycleViewHolder target;

  public BalanceAdapter$MyRecycleViewHolder_ViewBinding(BalanceAdapter.MyRecycleViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, and the quoted field name
    // appears in that error.
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.orderPriceGift = Utils.findRequiredViewAsType(source, R.id.order_price_gift, "field 'orderPriceGift'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BalanceAdapter.MyRecycleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderPrice = null;
    target.orderPriceGift = null;
    target.llRoot = null;
  }
}
