/*
 * Binds the views of the second ticket-row holder, which describe a line with name, prompts,
 * station images and texts, prices and a pre-sell block. The constructor looks each view up by id
 * in the inflated row and stores it in the holder's field of the same name. unbind sets them all
 * back to null. The layout passed in must contain all twenty ids with the stated view classes, or
 * construction throws at the first missing or mismatched one. unbind may run only once per
 * instance, because it sets target to null and a second call throws IllegalStateException.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class TicketBookingAdapterByRv$MyTicketBookingRecycleViewHolder1_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views. It is non-null between construction and the single allowed unbind.
   */
  private TicketBookingAdapterByRv.MyTicketBookingRecycleViewHolder1 target;

  public TicketBookingAdapterByRv$MyTicketBookingRecycleViewHolder1_ViewBinding(
      TicketBookingAdapterByRv.MyTicketBookingRecycleViewHolder1 target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the result. The quoted field
    // name appears in the exception if the view is missing or of the wrong class.
    target.ferrylineNametxt = Utils.findRequiredViewAsType(source, R.id.ferryline_nametxt, "field 'ferrylineNametxt'", TextView.class);
    target.ferrylineBaiduxiantu = Utils.findRequiredViewAsType(source, R.id.ferryline_baiduxiantu, "field 'ferrylineBaiduxiantu'", ImageView.class);
    target.ivFerrylineSigning = Utils.findRequiredViewAsType(source, R.id.iv_ferryline_signing, "field 'ivFerrylineSigning'", ImageView.class);
    target.tvFerrylinePrompt = Utils.findRequiredViewAsType(source, R.id.tv_ferryline_prompt, "field 'tvFerrylinePrompt'", TextView.class);
    // Three fields here take RelativeLayout containers: the name header, the line-name block and
    // the row root. The layout must use that class for each of these ids, not another ViewGroup.
    target.ferrylineNameMain = Utils.findRequiredViewAsType(source, R.id.ferryline_name_main, "field 'ferrylineNameMain'", RelativeLayout.class);
    target.ferrylineEndstarttoast = Utils.findRequiredViewAsType(source, R.id.ferryline_endstarttoast, "field 'ferrylineEndstarttoast'", TextView.class);
    target.ferrylineEnddatetoast = Utils.findRequiredViewAsType(source, R.id.ferryline_enddatetoast, "field 'ferrylineEnddatetoast'", TextView.class);
    target.viewFerrylineStartstationimg = Utils.findRequiredViewAsType(source, R.id.view_ferryline_startstationimg, "field 'viewFerrylineStartstationimg'", ImageView.class);
    target.ferrylineStationimgline = Utils.findRequiredViewAsType(source, R.id.ferryline_stationimgline, "field 'ferrylineStationimgline'", ImageView.class);
    target.ferrylineStartendionimgline = Utils.findRequiredViewAsType(source, R.id.ferryline_startendionimgline, "field 'ferrylineStartendionimgline'", ImageView.class);
    target.ferrylineStartstationtxt = Utils.findRequiredViewAsType(source, R.id.ferryline_startstationtxt, "field 'ferrylineStartstationtxt'", TextView.class);
    target.ferrylineStartstationtishitxt = Utils.findRequiredViewAsType(source, R.id.ferryline_startstationtishitxt, "field 'ferrylineStartstationtishitxt'", TextView.class);
    target.ferrylineEndstationtxt = Utils.findRequiredViewAsType(source, R.id.ferryline_endstationtxt, "field 'ferrylineEndstationtxt'", TextView.class);
    target.ferrylinePrice = Utils.findRequiredViewAsType(source, R.id.ferryline_price, "field 'ferrylinePrice'", TextView.class);
    target.ferrylineActualPrice = Utils.findRequiredViewAsType(source, R.id.ferryline_actual_price, "field 'ferrylineActualPrice'", TextView.class);
    // ferryline_price_yuanjia is also the id bound by the first holder's binding. Both row layouts
    // therefore need a TextView with this id.
    target.ferrylinePriceYuanjia = Utils.findRequiredViewAsType(source, R.id.ferryline_price_yuanjia, "field 'ferrylinePriceYuanjia'", TextView.class);
    target.tvAdapterFerrylinSign = Utils.findRequiredViewAsType(source, R.id.tv_adapter_ferrylin_sign, "field 'tvAdapterFerrylinSign'", TextView.class);
    // The pre-sell area is bound as a LinearLayout, unlike the RelativeLayout containers above.
    target.llFerrylinePresellnum = Utils.findRequiredViewAsType(source, R.id.ll_ferryline_presellnum, "field 'llFerrylinePresellnum'", LinearLayout.class);
    target.viewFerrylineLuxiannameMain = Utils.findRequiredViewAsType(source, R.id.view_ferryline_luxianname_main, "field 'viewFerrylineLuxiannameMain'", RelativeLayout.class);
    // ferrylineRoot is the last lookup. If an earlier id fails, the constructor throws before
    // reaching it, and the holder is left partly filled.
    target.ferrylineRoot = Utils.findRequiredViewAsType(source, R.id.ferryline_root, "field 'ferrylineRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TicketBookingAdapterByRv.MyTicketBookingRecycleViewHolder1 target = this.target;
    // This guard makes a second unbind fail loudly rather than null an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is taken into a local before clearing, so the field nulling below still has the
    // holder.
    this.target = null;

    // Each field the constructor set is nulled here, in the same order. A field added to the
    // constructor needs a matching line here.
    target.ferrylineNametxt = null;
    target.ferrylineBaiduxiantu = null;
    target.ivFerrylineSigning = null;
    target.tvFerrylinePrompt = null;
    target.ferrylineNameMain = null;
    target.ferrylineEndstarttoast = null;
    target.ferrylineEnddatetoast = null;
    target.viewFerrylineStartstationimg = null;
    target.ferrylineStationimgline = null;
    target.ferrylineStartendionimgline = null;
    target.ferrylineStartstationtxt = null;
    target.ferrylineStartstationtishitxt = null;
    target.ferrylineEndstationtxt = null;
    target.ferrylinePrice = null;
    target.ferrylineActualPrice = null;
    target.ferrylinePriceYuanjia = null;
    target.tvAdapterFerrylinSign = null;
    target.llFerrylinePresellnum = null;
    target.viewFerrylineLuxiannameMain = null;
    target.ferrylineRoot = null;
  }
}
