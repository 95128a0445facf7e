/*
 * Fills the twenty view fields of a MyRecycleViewHolder1 from one inflated route-item layout and
 * clears them again in unbind. The adapter's holder constructor creates this binding through
 * ButterKnife.bind. After that, onBindViewHolder and showDataInfoView read and write these fields
 * directly. Each id is resolved under the given root and cast to the class named in its call. So
 * any change to a field's type in the holder, or to the view type in the layout, has to be matched
 * here.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class TicketFragmentAdapter$MyRecycleViewHolder1_ViewBinding implements Unbinder {
  private TicketFragmentAdapter.MyRecycleViewHolder1 target;

  @UiThread
  public TicketFragmentAdapter$MyRecycleViewHolder1_ViewBinding(
      TicketFragmentAdapter.MyRecycleViewHolder1 target, View source) {
    this.target = target;

    target.normalNametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normalNametxt'", TextView.class);
    target.tvNormalBuying = Utils.findRequiredViewAsType(source, R.id.tv_normal_buying, "field 'tvNormalBuying'", TextView.class);
    target.baiduxiantxt = Utils.findRequiredViewAsType(source, R.id.baiduxiantxt, "field 'baiduxiantxt'", TextView.class);
    target.startstationtxtTime = Utils.findRequiredViewAsType(source, R.id.startstationtxt_time, "field 'startstationtxtTime'", TextView.class);
    target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
    target.startstationtxt2 = Utils.findRequiredViewAsType(source, R.id.startstationtxt2, "field 'startstationtxt2'", TextView.class);
    target.startstationtxt21 = Utils.findRequiredViewAsType(source, R.id.startstationtxt21, "field 'startstationtxt21'", TextView.class);
    target.endstationtxtTime = Utils.findRequiredViewAsType(source, R.id.endstationtxt_time, "field 'endstationtxtTime'", TextView.class);
    target.endstationtxt = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'endstationtxt'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.ferrylinePriceYuanjia = Utils.findRequiredViewAsType(source, R.id.ferryline_price_yuanjia, "field 'ferrylinePriceYuanjia'", TextView.class);
    target.normalLuxiannameMain = Utils.findRequiredViewAsType(source, R.id.normal_luxianname_main, "field 'normalLuxiannameMain'", LinearLayout.class);
    // The field name and the layout id differ: cvNormalRoot is the view with id ll_ride_head, a
    // LinearLayout. The adapter uses it as the whole row's click target and hides it when the list
    // is empty.
    target.cvNormalRoot = Utils.findRequiredViewAsType(source, R.id.ll_ride_head, "field 'cvNormalRoot'", LinearLayout.class);
    target.tvShowHaveTicket = Utils.findRequiredViewAsType(source, R.id.tv_show_have_ticket, "field 'tvShowHaveTicket'", TextView.class);
    // This field is bound as a TextView, and the adapter only toggles its visibility by
    // IsDiscount. Keep the class here and in the holder the same as the view in the layout.
    target.ivNormalShowDiscount = Utils.findRequiredViewAsType(source, R.id.iv_normal_show_discount, "field 'ivNormalShowDiscount'", TextView.class);
    // The franchise label is also a TextView, because the adapter writes the JM text into it.
    target.iv_jmicon = Utils.findRequiredViewAsType(source, R.id.iv_jmicon, "field 'iv_jmicon'", TextView.class);
    // baiduicon, morandnit and morandnit1 are the only ImageViews. The adapter sets morandnit's
    // background to a morning or night drawable.
    target.baiduicon = Utils.findRequiredViewAsType(source, R.id.baiduicon, "field 'baiduicon'", ImageView.class);
    target.morandnit = Utils.findRequiredViewAsType(source, R.id.morandnit, "field 'morandnit'", ImageView.class);
    target.morandnit1 = Utils.findRequiredViewAsType(source, R.id.morandnit1, "field 'morandnit1'", ImageView.class);
    // This LinearLayout is shown for normal lines and hidden for lines of type "freey". It is the
    // row that holds the ride and arrival times.
    target.baiduxianllshijain = Utils.findRequiredViewAsType(source, R.id.baiduxianllshijain, "field 'baiduxianllshijain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder reference is copied to a local before it is cleared. That way the fields below
    // can still be nulled through it.
    TicketFragmentAdapter.MyRecycleViewHolder1 target = this.target;
    // unbind is allowed once only. A repeat call throws because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twenty bound fields is set back to null, which releases the views held by the
    // holder.
    target.normalNametxt = null;
    target.tvNormalBuying = null;
    target.baiduxiantxt = null;
    target.startstationtxtTime = null;
    target.startstationtxt = null;
    target.startstationtxt2 = null;
    target.startstationtxt21 = null;
    target.endstationtxtTime = null;
    target.endstationtxt = null;
    target.price = null;
    target.ferrylinePriceYuanjia = null;
    target.normalLuxiannameMain = null;
    target.cvNormalRoot = null;
    target.tvShowHaveTicket = null;
    target.ivNormalShowDiscount = null;
    target.iv_jmicon = null;
    target.baiduicon = null;
    target.morandnit = null;
    target.morandnit1 = null;
    target.baiduxianllshijain = null;
  }
}
