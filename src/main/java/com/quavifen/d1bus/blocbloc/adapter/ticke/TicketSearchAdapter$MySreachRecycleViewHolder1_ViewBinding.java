/*
 * Binds each view field of the ticket search row holder to its view in an inflated row and clears
 * them again on unbind. The constructor finds every view by resource id under the row root, all at
 * once. Each lookup throws an exception naming the field if the id is missing or the view has
 * another type. unbind may run only once.
 */
package com.quavifen.d1bus.blocbloc.adapter.ticke;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class TicketSearchAdapter$MySreachRecycleViewHolder1_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which also marks the binding as
   * already cleared.
   */
  private TicketSearchAdapter.MySreachRecycleViewHolder1 target;

  /**
   * source is the inflated row root, and every lookup searches below it, so the layout must
   * contain all fourteen ids.
   */
  public TicketSearchAdapter$MySreachRecycleViewHolder1_ViewBinding(
      TicketSearchAdapter.MySreachRecycleViewHolder1 target, View source) {
    this.target = target;

    target.normalNametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normalNametxt'", TextView.class);
    target.startstationtxtTime = Utils.findRequiredViewAsType(source, R.id.startstationtxt_time, "field 'startstationtxtTime'", TextView.class);
    target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
    target.startstationtxt2 = Utils.findRequiredViewAsType(source, R.id.startstationtxt2, "field 'startstationtxt2'", TextView.class);
    target.endstationtxtTime = Utils.findRequiredViewAsType(source, R.id.endstationtxt_time, "field 'endstationtxtTime'", TextView.class);
    target.endstationtxt = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'endstationtxt'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.ferrylinePriceYuanjia = Utils.findRequiredViewAsType(source, R.id.ferryline_price_yuanjia, "field 'ferrylinePriceYuanjia'", TextView.class);
    // The field called cvNormalRoot is bound to the ll_ride_head container; the adapter puts its
    // row click listener on this view.
    target.cvNormalRoot = Utils.findRequiredViewAsType(source, R.id.ll_ride_head, "field 'cvNormalRoot'", LinearLayout.class);
    target.llPriceRoot = Utils.findRequiredViewAsType(source, R.id.ll_price_root, "field 'llPriceRoot'", LinearLayout.class);
    target.baiduxiantxt = Utils.findRequiredViewAsType(source, R.id.baiduxiantxt, "field 'baiduxiantxt'", TextView.class);
    target.startstationtxt21 = Utils.findRequiredViewAsType(source, R.id.startstationtxt21, "field 'startstationtxt21'", TextView.class);
    target.baiduicon = Utils.findRequiredViewAsType(source, R.id.baiduicon, "field 'baiduicon'", ImageView.class);
    target.morandnit = Utils.findRequiredViewAsType(source, R.id.morandnit, "field 'morandnit'", ImageView.class);
  }

  @Override
  public void unbind() {
    TicketSearchAdapter.MySreachRecycleViewHolder1 target = this.target;
    // A second unbind finds the target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.normalNametxt = null;
    target.startstationtxtTime = null;
    target.startstationtxt = null;
    target.startstationtxt2 = null;
    target.endstationtxtTime = null;
    target.endstationtxt = null;
    target.price = null;
    target.ferrylinePriceYuanjia = null;
    target.cvNormalRoot = null;
    target.llPriceRoot = null;
    target.baiduxiantxt = null;
    target.startstationtxt21 = null;
    target.baiduicon = null;
    target.morandnit = null;
  }
}
