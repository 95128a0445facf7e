/*
 * Binds the three text views of the refund-ticket row holder from an inflated row view and clears
 * them again on unbind. The constructor looks up each view by id and stores it in the holder's
 * field, failing with the quoted field name if a view is missing or has the wrong type.
 */
package com.quavifen.d1bus.blocbloc.adapter.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class OrderRefundTicketAdapter$MyRecyclerViewViewHolder_ViewBinding implements Unbinder {
  private OrderRefundTicketAdapter.MyRecyclerViewViewHolder target;

  public OrderRefundTicketAdapter$MyRecyclerViewViewHolder_ViewBinding(OrderRefundTicketAdapter.MyRecyclerViewViewHolder target,
      View source) {
    this.target = target;

    target.tvRefundDate = Utils.findRequiredViewAsType(source, R.id.tv_refund_date, "field 'tvRefundDate'", TextView.class);
    target.tvRefundDay = Utils.findRequiredViewAsType(source, R.id.tv_refund_day, "field 'tvRefundDay'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderRefundTicketAdapter.MyRecyclerViewViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundDate = null;
    target.tvRefundDay = null;
    target.tvRefundMoney = null;
  }
}
