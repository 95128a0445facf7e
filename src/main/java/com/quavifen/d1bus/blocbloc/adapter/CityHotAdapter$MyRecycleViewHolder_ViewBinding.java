/*
 * ButterKnife binder for a CityHotAdapter row holder: fills its price text and root layout from
 * the item view and nulls both on unbind.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class CityHotAdapter$MyRecycleViewHolder_ViewBinding implements Unbinder {
  private CityHotAdapter.MyRecycleViewHolder target;

  public CityHotAdapter$MyRecycleViewHolder_ViewBinding(CityHotAdapter.MyRecycleViewHolder target,
      View source) {
    this.target = target;

    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'orderPrice'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CityHotAdapter.MyRecycleViewHolder target = this.target;
    // The target is cleared first, so a second unbind throws rather than touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderPrice = null;
    target.ll_root = null;
  }
}
