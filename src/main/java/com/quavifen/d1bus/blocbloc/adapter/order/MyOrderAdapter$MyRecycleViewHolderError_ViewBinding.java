/*
 * Connects the empty-state holder's button and root-layout fields to views found by id in its
 * inflated row, and nulls them again in unbind.
 */
package com.quavifen.d1bus.blocbloc.adapter.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class MyOrderAdapter$MyRecycleViewHolderError_ViewBinding implements Unbinder {
  private MyOrderAdapter.MyRecycleViewHolderError target;

  public MyOrderAdapter$MyRecycleViewHolderError_ViewBinding(
      MyOrderAdapter.MyRecycleViewHolderError target, View source) {
    this.target = target;

    // Both views are required; a missing id or wrong type makes ButterKnife throw with the quoted
    // field name.
    target.btnGoticket = Utils.findRequiredViewAsType(source, R.id.btn_goticket, "field 'btnGoticket'", Button.class);
    target.llOrderErrorRoot = Utils.findRequiredViewAsType(source, R.id.ll_order_error_root, "field 'llOrderErrorRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderAdapter.MyRecycleViewHolderError target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGoticket = null;
    target.llOrderErrorRoot = null;
  }
}
