/*
 * Looks up each view of the first ticket-row holder by its layout id inside the inflated row and
 * stores it in the holder's matching field. unbind later sets every one of those fields to null
 * again. The constructor must run before unbind, and unbind works only once. A second call finds
 * target already null and throws IllegalStateException.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class TicketBookingAdapterByRv$MyTicketBookingRecycleViewHolder0_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It stays set from construction until unbind, and its being null is how a
   * repeated unbind is detected.
   */
  private TicketBookingAdapterByRv.MyTicketBookingRecycleViewHolder0 target;

  public TicketBookingAdapterByRv$MyTicketBookingRecycleViewHolder0_ViewBinding(
      TicketBookingAdapterByRv.MyTicketBookingRecycleViewHolder0 target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. If the id is absent
    // or of another type it throws, naming the quoted field in the message.
    target.normalNametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normalNametxt'", TextView.class);
    // ivNormalSigning is bound as a TextView to match the holder's declaration, so the layout view
    // with this id must be a TextView.
    target.ivNormalSigning = Utils.findRequiredViewAsType(source, R.id.iv_normal_signing, "field 'ivNormalSigning'", TextView.class);
    target.startstationtxtTime = Utils.findRequiredViewAsType(source, R.id.startstationtxt_time, "field 'startstationtxtTime'", TextView.class);
    target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
    target.startstationtxt2 = Utils.findRequiredViewAsType(source, R.id.startstationtxt2, "field 'startstationtxt2'", TextView.class);
    target.endstationtxtTime = Utils.findRequiredViewAsType(source, R.id.endstationtxt_time, "field 'endstationtxtTime'", TextView.class);
    target.endstationtxt = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'endstationtxt'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The field llUpAndDownTime takes the view with id baiduxiantxt. Renaming either the field or
    // the id means changing this line and the @BindView in the holder together.
    target.llUpAndDownTime = Utils.findRequiredViewAsType(source, R.id.baiduxiantxt, "field 'llUpAndDownTime'", TextView.class);
    target.ferrylinePriceYuanjia = Utils.findRequiredViewAsType(source, R.id.ferryline_price_yuanjia, "field 'ferrylinePriceYuanjia'", TextView.class);
    target.tvAdapterMormalSign = Utils.findRequiredViewAsType(source, R.id.tv_adapter_mormal_sign, "field 'tvAdapterMormalSign'", TextView.class);
    target.cvNormalRoot = Utils.findRequiredViewAsType(source, R.id.cv_normal_root, "field 'cvNormalRoot'", LinearLayout.class);
    target.baiduicon = Utils.findRequiredViewAsType(source, R.id.baiduicon, "field 'baiduicon'", ImageView.class);
    target.morandnit = Utils.findRequiredViewAsType(source, R.id.morandnit, "field 'morandnit'", ImageView.class);
    target.startstationtxt21 = Utils.findRequiredViewAsType(source, R.id.startstationtxt21, "field 'startstationtxt21'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketBookingAdapterByRv.MyTicketBookingRecycleViewHolder0 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the local copy is what reaches them.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.normalNametxt = null;
    target.ivNormalSigning = null;
    target.startstationtxtTime = null;
    target.startstationtxt = null;
    target.startstationtxt2 = null;
    target.endstationtxtTime = null;
    target.endstationtxt = null;
    target.price = null;
    target.llUpAndDownTime = null;
    target.ferrylinePriceYuanjia = null;
    target.tvAdapterMormalSign = null;
    target.cvNormalRoot = null;
    target.baiduicon = null;
    target.morandnit = null;
    target.startstationtxt21 = null;
  }
}
