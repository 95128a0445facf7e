/*
 * Connects the order-detail adapter's product row holder to its eight views. The constructor
 * resolves each id in the row view and stores it in the matching holder field, and unbind releases
 * them all. The holder must be bound before the adapter reads any of these fields, because they
 * stay null until then.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class MyOrderDetialDayShopAdapter$MySreachRecycleViewHolder_ViewBinding implements Unbinder {
  private MyOrderDetialDayShopAdapter.MySreachRecycleViewHolder target;

  public MyOrderDetialDayShopAdapter$MySreachRecycleViewHolder_ViewBinding(
      MyOrderDetialDayShopAdapter.MySreachRecycleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the row layout
    // or the view has another type, so the layout and the field list must change together.
    target.shopshowname = Utils.findRequiredViewAsType(source, R.id.shopshowname, "field 'shopshowname'", TextView.class);
    target.shopmoney = Utils.findRequiredViewAsType(source, R.id.shopmoney, "field 'shopmoney'", TextView.class);
    target.onclickticket = Utils.findRequiredViewAsType(source, R.id.onclickticket, "field 'onclickticket'", TextView.class);
    target.shopmun = Utils.findRequiredViewAsType(source, R.id.shopmun, "field 'shopmun'", TextView.class);
    target.duihuanmadata = Utils.findRequiredViewAsType(source, R.id.duihuanmadata, "field 'duihuanmadata'", TextView.class);
    target.shopimgsow = Utils.findRequiredViewAsType(source, R.id.shopimgsow, "field 'shopimgsow'", ImageView.class);
    target.shopcath = Utils.findRequiredViewAsType(source, R.id.shopcath, "field 'shopcath'", TextView.class);
    target.clickxiaochengxu = Utils.findRequiredViewAsType(source, R.id.clickxiaochengxu, "field 'clickxiaochengxu'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderDetialDayShopAdapter.MySreachRecycleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw rather than null the fields again.
    this.target = null;

    target.shopshowname = null;
    target.shopmoney = null;
    target.onclickticket = null;
    target.shopmun = null;
    target.duihuanmadata = null;
    target.shopimgsow = null;
    target.shopcath = null;
    target.clickxiaochengxu = null;
  }
}
