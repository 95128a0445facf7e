/*
 * Connects each view field of the order-row holder to the view with its id in the inflated row,
 * and later clears those fields again. ButterKnife.bind locates and constructs this class from the
 * holder's constructor, so every field is set before the holder is used. unbind nulls the same
 * fields and drops the holder reference, and it can run only once per binding.
 */
package com.quavifen.d1bus.blocbloc.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class MyOrderAdapter$MyLineRecycleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private MyOrderAdapter.MyLineRecycleViewHolder target;

  public MyOrderAdapter$MyLineRecycleViewHolder_ViewBinding(
      MyOrderAdapter.MyLineRecycleViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view with that id under source and casts it to the given class.
    // ButterKnife throws, naming the field from the quoted description, if the view is absent or
    // of another type, so the layout must contain all nineteen ids.
    target.normalNametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normalNametxt'", TextView.class);
    target.tvFerrylinePrompt = Utils.findRequiredViewAsType(source, R.id.tv_ferryline_prompt, "field 'tvFerrylinePrompt'", TextView.class);
    target.startstationtxtTime = Utils.findRequiredViewAsType(source, R.id.startstationtxt_time, "field 'startstationtxtTime'", TextView.class);
    target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
    target.startstationtxt2 = Utils.findRequiredViewAsType(source, R.id.startstationtxt2, "field 'startstationtxt2'", TextView.class);
    target.endstationtxtTime = Utils.findRequiredViewAsType(source, R.id.endstationtxt_time, "field 'endstationtxtTime'", TextView.class);
    target.endstationtxt = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'endstationtxt'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.cvNormalRoot = Utils.findRequiredViewAsType(source, R.id.cv_normal_root, "field 'cvNormalRoot'", LinearLayout.class);
    target.llInformationRoot = Utils.findRequiredViewAsType(source, R.id.ll_information_root, "field 'llInformationRoot'", LinearLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'tvTicketNum'", TextView.class);
    target.tvTicketRefund = Utils.findRequiredViewAsType(source, R.id.tv_ticket_refund, "field 'tvTicketRefund'", TextView.class);
    target.tvTicketOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_ticket_order_details, "field 'tvTicketOrderDetails'", TextView.class);
    target.baiduxiantxt = Utils.findRequiredViewAsType(source, R.id.baiduxiantxt, "field 'baiduxiantxt'", TextView.class);
    target.baiduicon = Utils.findRequiredViewAsType(source, R.id.baiduicon, "field 'baiduicon'", ImageView.class);
    target.morandnit = Utils.findRequiredViewAsType(source, R.id.morandnit, "field 'morandnit'", ImageView.class);
    target.startstationtxt21 = Utils.findRequiredViewAsType(source, R.id.startstationtxt21, "field 'startstationtxt21'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderAdapter.MyLineRecycleViewHolder target = this.target;
    // The field is read into a local and cleared before the views are nulled, which makes unbind
    // single-use: a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same nineteen fields set in the constructor, so the holder no longer refers to its
    // views.
    target.normalNametxt = null;
    target.tvFerrylinePrompt = null;
    target.startstationtxtTime = null;
    target.startstationtxt = null;
    target.startstationtxt2 = null;
    target.endstationtxtTime = null;
    target.endstationtxt = null;
    target.price = null;
    target.cvNormalRoot = null;
    target.llInformationRoot = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvTicketNum = null;
    target.tvTicketRefund = null;
    target.tvTicketOrderDetails = null;
    target.baiduxiantxt = null;
    target.baiduicon = null;
    target.morandnit = null;
    target.startstationtxt21 = null;
  }
}
