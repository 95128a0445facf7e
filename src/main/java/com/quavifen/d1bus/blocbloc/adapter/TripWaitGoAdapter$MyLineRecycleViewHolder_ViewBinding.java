/*
 * Attaches seventeen views of a trip row to the fields of a
 * TripWaitGoAdapter.MyLineRecycleViewHolder and detaches them on unbind. The constructor resolves
 * each field by id in the inflated row and checks its class, so a layout that lacks one of these
 * ids or gives it another view type fails as soon as the holder is made. unbind clears the holder
 * reference first, then every field, and throws on a second call.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class TripWaitGoAdapter$MyLineRecycleViewHolder_ViewBinding implements Unbinder {
  private TripWaitGoAdapter.MyLineRecycleViewHolder target;

  public TripWaitGoAdapter$MyLineRecycleViewHolder_ViewBinding(TripWaitGoAdapter.MyLineRecycleViewHolder target,
      View source) {
    this.target = target;

    target.normalNametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normalNametxt'", TextView.class);
    target.tvFerrylinePrompt = Utils.findRequiredViewAsType(source, R.id.tv_ferryline_prompt, "field 'tvFerrylinePrompt'", TextView.class);
    // Field and id names differ here: ferrylineStartdatetxt is filled from R.id.baiduxiantxt, so a
    // layout change must keep that id, not one named after the field.
    target.ferrylineStartdatetxt = Utils.findRequiredViewAsType(source, R.id.baiduxiantxt, "field 'ferrylineStartdatetxt'", TextView.class);
    target.startstationtxtTime = Utils.findRequiredViewAsType(source, R.id.startstationtxt_time, "field 'startstationtxtTime'", TextView.class);
    target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
    target.startstationtxt2 = Utils.findRequiredViewAsType(source, R.id.startstationtxt2, "field 'startstationtxt2'", TextView.class);
    target.startstationtxt21 = Utils.findRequiredViewAsType(source, R.id.startstationtxt21, "field 'startstationtxt21'", TextView.class);
    target.endstationtxtTime = Utils.findRequiredViewAsType(source, R.id.endstationtxt_time, "field 'endstationtxtTime'", TextView.class);
    target.endstationtxt = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'endstationtxt'", TextView.class);
    target.cvNormalRoot = Utils.findRequiredViewAsType(source, R.id.cv_normal_root, "field 'cvNormalRoot'", LinearLayout.class);
    target.tvTicketRefund = Utils.findRequiredViewAsType(source, R.id.tv_ticket_refund, "field 'tvTicketRefund'", TextView.class);
    target.tvTicketOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_ticket_order_details, "field 'tvTicketOrderDetails'", TextView.class);
    // Likewise txtshowdataandset is read from the view with id tv_order_number; the quoted text
    // names the field, not the id, in any failure message.
    target.txtshowdataandset = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'txtshowdataandset'", TextView.class);
    // baiduicon and morandnit must be ImageViews in the layout or the class check fails.
    target.baiduicon = Utils.findRequiredViewAsType(source, R.id.baiduicon, "field 'baiduicon'", ImageView.class);
    target.morandnit = Utils.findRequiredViewAsType(source, R.id.morandnit, "field 'morandnit'", ImageView.class);
    target.txtsernum = Utils.findRequiredViewAsType(source, R.id.txtsernum, "field 'txtsernum'", TextView.class);
    // txtsetnummain is looked up as a LinearLayout, so that id must stay on a container rather
    // than a text view.
    target.txtsetnummain = Utils.findRequiredViewAsType(source, R.id.txtsetnummain, "field 'txtsetnummain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TripWaitGoAdapter.MyLineRecycleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before nulling the fields means any later unbind hits the guard above
    // instead of clearing twice.
    this.target = null;

    target.normalNametxt = null;
    target.tvFerrylinePrompt = null;
    target.ferrylineStartdatetxt = null;
    target.startstationtxtTime = null;
    target.startstationtxt = null;
    target.startstationtxt2 = null;
    target.startstationtxt21 = null;
    target.endstationtxtTime = null;
    target.endstationtxt = null;
    target.cvNormalRoot = null;
    target.tvTicketRefund = null;
    target.tvTicketOrderDetails = null;
    target.txtshowdataandset = null;
    target.baiduicon = null;
    target.morandnit = null;
    target.txtsernum = null;
    target.txtsetnummain = null;
  }
}
