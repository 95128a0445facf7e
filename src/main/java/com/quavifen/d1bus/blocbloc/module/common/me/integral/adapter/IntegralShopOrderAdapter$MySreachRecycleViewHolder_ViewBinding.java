/*
 * Looks up the four views of an IntegralShopOrderAdapter order row (outer layout, item image, name
 * and amount) and stores them in the holder's fields. Unbind nulls them again and may run only
 * once.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.utils.MMMImageView;

public class IntegralShopOrderAdapter$MySreachRecycleViewHolder_ViewBinding implements Unbinder {
  private IntegralShopOrderAdapter.MySreachRecycleViewHolder target;

  public IntegralShopOrderAdapter$MySreachRecycleViewHolder_ViewBinding(
      IntegralShopOrderAdapter.MySreachRecycleViewHolder target, View source) {
    this.target = target;

    target.mainllfound = Utils.findRequiredViewAsType(source, R.id.mainllfound, "field 'mainllfound'", LinearLayout.class);
    // The layout must declare shopimgsow as an MMMImageView, or this typed lookup throws.
    target.shopimgsow = Utils.findRequiredViewAsType(source, R.id.shopimgsow, "field 'shopimgsow'", MMMImageView.class);
    target.shopshowname = Utils.findRequiredViewAsType(source, R.id.shopshowname, "field 'shopshowname'", TextView.class);
    target.moneyshow = Utils.findRequiredViewAsType(source, R.id.moneyshow, "field 'moneyshow'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralShopOrderAdapter.MySreachRecycleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainllfound = null;
    target.shopimgsow = null;
    target.shopshowname = null;
    target.moneyshow = null;
  }
}
