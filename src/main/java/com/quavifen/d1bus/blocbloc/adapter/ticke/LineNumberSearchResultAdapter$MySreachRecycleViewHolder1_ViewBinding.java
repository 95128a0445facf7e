/*
 * Wires the row views of a MySreachRecycleViewHolder1 to that holder's fields, and later releases
 * them. The constructor looks up each view by resource ID inside the inflated row and stores it in
 * the matching holder field. unbind sets every one of those fields back to null. The binding is
 * meant to be made once per holder before unbind runs, and a second unbind throws instead of
 * clearing anything.
 */
package com.quavifen.d1bus.blocbloc.adapter.ticke;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class LineNumberSearchResultAdapter$MySreachRecycleViewHolder1_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind, and that null is how a repeated
   * unbind call is detected.
   */
  private LineNumberSearchResultAdapter.MySreachRecycleViewHolder1 target;

  public LineNumberSearchResultAdapter$MySreachRecycleViewHolder1_ViewBinding(LineNumberSearchResultAdapter.MySreachRecycleViewHolder1 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the row layout
    // lacks this ID or the view has another type, so the layout and these fields must stay in
    // step.
    target.normalNametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normalNametxt'", TextView.class);
    target.startstationtxtTime = Utils.findRequiredViewAsType(source, R.id.startstationtxt_time, "field 'startstationtxtTime'", TextView.class);
    target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
    target.startstationtxt2 = Utils.findRequiredViewAsType(source, R.id.startstationtxt2, "field 'startstationtxt2'", TextView.class);
    target.endstationtxtTime = Utils.findRequiredViewAsType(source, R.id.endstationtxt_time, "field 'endstationtxtTime'", TextView.class);
    target.endstationtxt = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'endstationtxt'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.ferrylinePriceYuanjia = Utils.findRequiredViewAsType(source, R.id.ferryline_price_yuanjia, "field 'ferrylinePriceYuanjia'", TextView.class);
    // The field is named cvNormalRoot but it is bound to ll_ride_head as a LinearLayout; the
    // adapter puts its row click listener on this view.
    target.cvNormalRoot = Utils.findRequiredViewAsType(source, R.id.ll_ride_head, "field 'cvNormalRoot'", LinearLayout.class);
    target.llPriceRoot = Utils.findRequiredViewAsType(source, R.id.ll_price_root, "field 'llPriceRoot'", LinearLayout.class);
    target.baiduicon = Utils.findRequiredViewAsType(source, R.id.baiduicon, "field 'baiduicon'", ImageView.class);
    target.morandnit = Utils.findRequiredViewAsType(source, R.id.morandnit, "field 'morandnit'", ImageView.class);
    target.baiduxiantxt = Utils.findRequiredViewAsType(source, R.id.baiduxiantxt, "field 'baiduxiantxt'", TextView.class);
    target.startstationtxt21 = Utils.findRequiredViewAsType(source, R.id.startstationtxt21, "field 'startstationtxt21'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released, so
    // any later call finds null and throws.
    LineNumberSearchResultAdapter.MySreachRecycleViewHolder1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference stops the holder from keeping views reachable after unbinding; a
    // view added to the constructor should also be cleared here.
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
    target.baiduicon = null;
    target.morandnit = null;
    target.baiduxiantxt = null;
    target.startstationtxt21 = null;
  }
}
