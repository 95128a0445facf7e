/*
 * Binds MonthShopAdapter.MySreachRecycleViewHolder through ButterKnife. The constructor looks up
 * the row container, the name, price, old price and number texts, and the two images in the source
 * view, and stores each in the holder. unbind then sets all seven fields back to null.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class MonthShopAdapter$MySreachRecycleViewHolder_ViewBinding implements Unbinder {
  private MonthShopAdapter.MySreachRecycleViewHolder target;

  public MonthShopAdapter$MySreachRecycleViewHolder_ViewBinding(
      MonthShopAdapter.MySreachRecycleViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing ID, or a view of the wrong class, stops binding with an
    // error naming the field.
    target.mainllfound = Utils.findRequiredViewAsType(source, R.id.mainllfound, "field 'mainllfound'", RelativeLayout.class);
    target.shopshowname = Utils.findRequiredViewAsType(source, R.id.shopshowname, "field 'shopshowname'", TextView.class);
    target.shopshowmoney = Utils.findRequiredViewAsType(source, R.id.shopshowmoney, "field 'shopshowmoney'", TextView.class);
    target.shopshowoldmoney = Utils.findRequiredViewAsType(source, R.id.shopshowoldmoney, "field 'shopshowoldmoney'", TextView.class);
    target.shopshownum = Utils.findRequiredViewAsType(source, R.id.shopshownum, "field 'shopshownum'", TextView.class);
    target.shopshowimg = Utils.findRequiredViewAsType(source, R.id.shopshowimg, "field 'shopshowimg'", ImageView.class);
    target.shopcheck = Utils.findRequiredViewAsType(source, R.id.shopcheck, "field 'shopcheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    MonthShopAdapter.MySreachRecycleViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainllfound = null;
    target.shopshowname = null;
    target.shopshowmoney = null;
    target.shopshowoldmoney = null;
    target.shopshownum = null;
    target.shopshowimg = null;
    target.shopcheck = null;
  }
}
