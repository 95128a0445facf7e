/*
 * Wires the date text, status text and background image fields of an order calendar cell holder to
 * the widgets with the matching ids in the cell view, and nulls them on unbind. Each lookup also
 * checks the widget's class.
 */
package com.quavifen.d1bus.blocbloc.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class OrderRecyclerViewAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderRecyclerViewAdapter.MyViewHolder target;

  public OrderRecyclerViewAdapter$MyViewHolder_ViewBinding(
      OrderRecyclerViewAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatie = Utils.findRequiredViewAsType(source, R.id.tv_statie, "field 'tvStatie'", TextView.class);
    target.btnBackground = Utils.findRequiredViewAsType(source, R.id.btn_background, "field 'btnBackground'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderRecyclerViewAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvStatie = null;
    target.btnBackground = null;
  }
}
