/*
 * Wires the month-ticket purchase screen's layout views into fields of a MounthTicketsActivity and
 * routes their taps to it, using ButterKnife's Unbinder contract. The constructor looks up each
 * view by resource id, casts it to the field's declared type and assigns it. Eight views also get
 * a click listener, and each listener forwards to the same target.onClick(View), which has to tell
 * the views apart by the View it receives. The binding keeps the target and those eight clicked
 * views so that unbind() can later clear every field and detach every listener. unbind() may run
 * once per binding.
 */
package com.quavifen.d1bus.blocbloc.module.common.buy;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.marqueetext.MarqueeText;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.widget.banner.BannerView;

/**
 * Holds the state shared between binding and unbinding. Between construction and unbind() the
 * activity's fields point at live views. Afterwards the fields are null, and any code in the
 * activity that touches them must not run.
 */
public class MounthTicketsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() tests it for null to detect a second call.
   */
  private MounthTicketsActivity target;

  /**
   * Each of the eight view fields keeps the raw View that received a click listener, so unbind()
   * can remove that listener. Two of them, clicksetll and onclickticket, have no matching activity
   * field, so this is the only reference to those views.
   */
  private View cvRootClickView;

  private View iconCustomTimeTvDateClickView;

  private View shopIconCustomTimeTvDateClickView;

  private View btnBuyClickView;

  private View btnMonthClickView;

  private View shopSelectTicketClickView;

  private View clickSetLlClickView;

  private View onClickTicketClickView;

  /**
   * Searches the activity's whole window from the decor view. The content view must already be set
   * when this runs, or every required lookup below fails.
   */
  public MounthTicketsActivity_ViewBinding(MounthTicketsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. Every lookup is "required": ButterKnife's Utils throws when an id
   * is absent from source or the view has the wrong class. The quoted "field '...'" string only
   * names the member in that exception's message. So a layout change that drops or retypes one of
   * these ids makes construction fail immediately rather than leaving a null field.
   */
  public MounthTicketsActivity_ViewBinding(final MounthTicketsActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a typed field and a click listener. It
    // is overwritten at every such step.
    View view;
    // Plain lookups like this one fetch the view and cast it in one call, with no listener
    // attached.
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.ferrylineStartDateTxt = Utils.findRequiredViewAsType(source, R.id.ferryline_startdatetxt, "field 'ferrylineStartDateTxt'", TextView.class);
    target.shopferryline_startdatetxt = Utils.findRequiredViewAsType(source, R.id.shopferryline_startdatetxt, "field 'shopferryline_startdatetxt'", TextView.class);
    target.ferrylineEndDateTxt = Utils.findRequiredViewAsType(source, R.id.ferryline_enddatetxt, "field 'ferrylineEndDateTxt'", TextView.class);
    target.shopferryline_enddatetxt = Utils.findRequiredViewAsType(source, R.id.shopferryline_enddatetxt, "field 'shopferryline_enddatetxt'", TextView.class);
    target.llTimeHead = Utils.findRequiredViewAsType(source, R.id.ll_time_head, "field 'llTimeHead'", LinearLayout.class);
    target.shopll_time_head = Utils.findRequiredViewAsType(source, R.id.shopll_time_head, "field 'shopll_time_head'", LinearLayout.class);
    target.shopbuymonthticket = Utils.findRequiredViewAsType(source, R.id.shopbuymonthticket, "field 'shopbuymonthticket'", LinearLayout.class);
    target.NestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'NestedScrollView'", NestedScrollView.class);
    target.mounthticketName = Utils.findRequiredViewAsType(source, R.id.mounthticket_name, "field 'mounthticketName'", TextView.class);
    target.mounthticketNamejieshi = Utils.findRequiredViewAsType(source, R.id.mounthticket_namejieshi, "field 'mounthticketNamejieshi'", TextView.class);
    target.mounthticketXianjiatxt = Utils.findRequiredViewAsType(source, R.id.mounthticket_xianjiatxt, "field 'mounthticketXianjiatxt'", TextView.class);
    target.mounthticketYuanjiatxt = Utils.findRequiredViewAsType(source, R.id.mounthticket_yuanjiatxt, "field 'mounthticketYuanjiatxt'", TextView.class);
    target.shopmounthticket_yuanjiatxt = Utils.findRequiredViewAsType(source, R.id.shopmounthticket_yuanjiatxt, "field 'shopmounthticket_yuanjiatxt'", TextView.class);
    target.shopmounthticket_xianjiatxt = Utils.findRequiredViewAsType(source, R.id.shopmounthticket_xianjiatxt, "field 'shopmounthticket_xianjiatxt'", TextView.class);
    // Clickable views take three steps. First the untyped view is found. It is then cast into the
    // activity's field, and the raw view is stored here for unbind(). The description names both
    // the field and 'onClick', so a failure message shows the view was needed for both.
    view = Utils.findRequiredView(source, R.id.cv_root, "field 'cvRoot' and method 'onClick'");
    target.cvRoot = Utils.castView(view, R.id.cv_root, "field 'cvRoot'", CardView.class);
    cvRootClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap on the card reaches onClick once. The anonymous class captures the final
    // target parameter, so the view keeps the activity reachable until unbind() clears the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMounthTicketSelector = Utils.findRequiredViewAsType(source, R.id.iv_mounth_ticket_selector, "field 'ivMounthTicketSelector'", ImageView.class);
    target.tvMounthTicketBuyType = Utils.findRequiredViewAsType(source, R.id.tv_mounth_ticket_buy_type, "field 'tvMounthTicketBuyType'", TextView.class);
    target.iconCustomTimeTv = Utils.findRequiredViewAsType(source, R.id.icon_custom_time_tv, "field 'iconCustomTimeTv'", TextView.class);
    // The date text view is bound the same way as the card. It is both a TextView field and a tap
    // target routed to onClick.
    view = Utils.findRequiredView(source, R.id.icon_custom_time_tv_date, "field 'iconCustomTimeTvDate' and method 'onClick'");
    target.iconCustomTimeTvDate = Utils.castView(view, R.id.icon_custom_time_tv_date, "field 'iconCustomTimeTvDate'", TextView.class);
    iconCustomTimeTvDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shop-prefixed counterpart of the date view above. It has its own field and listener but
    // shares the same onClick, so the handler must branch on the view id to treat the two date
    // views differently.
    view = Utils.findRequiredView(source, R.id.shopicon_custom_time_tv_date, "field 'shopicon_custom_time_tv_date' and method 'onClick'");
    target.shopicon_custom_time_tv_date = Utils.castView(view, R.id.shopicon_custom_time_tv_date, "field 'shopicon_custom_time_tv_date'", TextView.class);
    shopIconCustomTimeTvDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShowTime = Utils.findRequiredViewAsType(source, R.id.ll_show_time, "field 'llShowTime'", LinearLayout.class);
    target.shopll_show_time = Utils.findRequiredViewAsType(source, R.id.shopll_show_time, "field 'shopll_show_time'", LinearLayout.class);
    target.tvChoseNum = Utils.findRequiredViewAsType(source, R.id.tv_chose_num, "field 'tvChoseNum'", TextView.class);
    target.tvChoseTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_chose_total_num, "field 'tvChoseTotalNum'", TextView.class);
    // The buy button is registered like the others. Because clicks are debounced, one rapid double
    // tap on it produces a single onClick call.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAgreementbtn = Utils.findRequiredViewAsType(source, R.id.tv_agreementbtn, "field 'tvAgreementbtn'", TextView.class);
    target.ticketguize = Utils.findRequiredViewAsType(source, R.id.ticketguize, "field 'ticketguize'", TextView.class);
    target.ticketguize1 = Utils.findRequiredViewAsType(source, R.id.ticketguize1, "field 'ticketguize1'", TextView.class);
    target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
    target.llAnnouncement = Utils.findRequiredViewAsType(source, R.id.ll_announcement, "field 'llAnnouncement'", LinearLayout.class);
    target.tv_details_hint = Utils.findRequiredViewAsType(source, R.id.tv_details_hint, "field 'tv_details_hint'", MarqueeText.class);
    // The month button is bound and made clickable. Its click goes to the same onClick as the buy
    // button.
    view = Utils.findRequiredView(source, R.id.btn_month, "field 'btn_month' and method 'onClick'");
    target.btn_month = Utils.castView(view, R.id.btn_month, "field 'btn_month'", Button.class);
    btnMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectsettitle = Utils.findRequiredViewAsType(source, R.id.selectsettitle, "field 'selectsettitle'", TextView.class);
    target.shopmounthticket_name = Utils.findRequiredViewAsType(source, R.id.shopmounthticket_name, "field 'shopmounthticket_name'", TextView.class);
    target.shopmounthticket_namejieshi = Utils.findRequiredViewAsType(source, R.id.shopmounthticket_namejieshi, "field 'shopmounthticket_namejieshi'", TextView.class);
    target.shopshowname = Utils.findRequiredViewAsType(source, R.id.shopshowname, "field 'shopshowname'", TextView.class);
    target.txtselectdatamonth = Utils.findRequiredViewAsType(source, R.id.txtselectdatamonth, "field 'txtselectdatamonth'", TextView.class);
    target.txtdatenum = Utils.findRequiredViewAsType(source, R.id.txtdatenum, "field 'txtdatenum'", TextView.class);
    target.selectsetbuymonthticket = Utils.findRequiredViewAsType(source, R.id.selectsetbuymonthticket, "field 'selectsetbuymonthticket'", LinearLayout.class);
    target.tvHour1 = Utils.findRequiredViewAsType(source, R.id.tv_hour1, "field 'tvHour1'", TextView.class);
    target.tvHour2 = Utils.findRequiredViewAsType(source, R.id.tv_hour2, "field 'tvHour2'", TextView.class);
    target.tvMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_minute1, "field 'tvMinute1'", TextView.class);
    target.tvMinute2 = Utils.findRequiredViewAsType(source, R.id.tv_minute2, "field 'tvMinute2'", TextView.class);
    target.setnumtxt = Utils.findRequiredViewAsType(source, R.id.setnumtxt, "field 'setnumtxt'", TextView.class);
    // Bound as an ImageView field and also made clickable, so a layout that changes this id to a
    // non-ImageView fails the cast here.
    view = Utils.findRequiredView(source, R.id.shopselectticket, "field 'shopselectticket' and method 'onClick'");
    target.shopselectticket = Utils.castView(view, R.id.shopselectticket, "field 'shopselectticket'", ImageView.class);
    shopSelectTicketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.settype = Utils.findRequiredViewAsType(source, R.id.settype, "field 'settype'", TextView.class);
    target.setinfotxt = Utils.findRequiredViewAsType(source, R.id.setinfotxt, "field 'setinfotxt'", TextView.class);
    target.oldbuymonthticket = Utils.findRequiredViewAsType(source, R.id.oldbuymonthticket, "field 'oldbuymonthticket'", LinearLayout.class);
    target.nomonthticket = Utils.findRequiredViewAsType(source, R.id.nomonthticket, "field 'nomonthticket'", LinearLayout.class);
    target.ticketBannerSlideshowView = Utils.findRequiredViewAsType(source, R.id.ticket_banner_slideshowView, "field 'ticketBannerSlideshowView'", BannerView.class);
    target.rv_data = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rv_data'", XRecyclerView.class);
    target.shopwebview = Utils.findRequiredViewAsType(source, R.id.shopwebview, "field 'shopwebview'", LinearLayout.class);
    target.webviewshowshopdetail = Utils.findRequiredViewAsType(source, R.id.webviewshowshopdetail, "field 'webviewshowshopdetail'", WebView.class);
    // Here only a listener is needed, with no field. The view is kept in clickSetLlClickView
    // purely so unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.clicksetll, "method 'onClick'");
    clickSetLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as clicksetll. This view is listener only and is stored solely for unbind().
    view = Utils.findRequiredView(source, R.id.onclickticket, "method 'onClick'");
    onClickTicketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor. It releases every view reference held by the activity and removes
   * the eight click listeners, so the views and the activity stop referencing each other.
   */
  @Override
  public void unbind() {
    MounthTicketsActivity target = this.target;
    // A second call fails here instead of silently nulling fields again, because target was
    // already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets marks the binding as released. Any later unbind()
    // then hits the check above.
    this.target = null;

    // Every bound field is reset to null, including the eight clickable ones. After this, activity
    // code that dereferences a view field gets a NullPointerException.
    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.ferrylineStartDateTxt = null;
    target.shopferryline_startdatetxt = null;
    target.ferrylineEndDateTxt = null;
    target.shopferryline_enddatetxt = null;
    target.llTimeHead = null;
    target.shopll_time_head = null;
    target.shopbuymonthticket = null;
    target.NestedScrollView = null;
    target.mounthticketName = null;
    target.mounthticketNamejieshi = null;
    target.mounthticketXianjiatxt = null;
    target.mounthticketYuanjiatxt = null;
    target.shopmounthticket_yuanjiatxt = null;
    target.shopmounthticket_xianjiatxt = null;
    target.cvRoot = null;
    target.ivMounthTicketSelector = null;
    target.tvMounthTicketBuyType = null;
    target.iconCustomTimeTv = null;
    target.iconCustomTimeTvDate = null;
    target.shopicon_custom_time_tv_date = null;
    target.llShowTime = null;
    target.shopll_show_time = null;
    target.tvChoseNum = null;
    target.tvChoseTotalNum = null;
    target.btnBuy = null;
    target.tvAgreementbtn = null;
    target.ticketguize = null;
    target.ticketguize1 = null;
    target.tvAnnouncement = null;
    target.llAnnouncement = null;
    target.tv_details_hint = null;
    target.btn_month = null;
    target.selectsettitle = null;
    target.shopmounthticket_name = null;
    target.shopmounthticket_namejieshi = null;
    target.shopshowname = null;
    target.txtselectdatamonth = null;
    target.txtdatenum = null;
    target.selectsetbuymonthticket = null;
    target.tvHour1 = null;
    target.tvHour2 = null;
    target.tvMinute1 = null;
    target.tvMinute2 = null;
    target.setnumtxt = null;
    target.shopselectticket = null;
    target.settype = null;
    target.setinfotxt = null;
    target.oldbuymonthticket = null;
    target.nomonthticket = null;
    target.ticketBannerSlideshowView = null;
    target.rv_data = null;
    target.shopwebview = null;
    target.webviewshowshopdetail = null;

    // Listener removal goes through the stored views, not the activity fields nulled above, which
    // are no longer usable. Each detach breaks the view-to-activity link made by the captured
    // target. Then the stored reference is dropped.
    cvRootClickView.setOnClickListener(null);
    cvRootClickView = null;
    iconCustomTimeTvDateClickView.setOnClickListener(null);
    iconCustomTimeTvDateClickView = null;
    shopIconCustomTimeTvDateClickView.setOnClickListener(null);
    shopIconCustomTimeTvDateClickView = null;
    btnBuyClickView.setOnClickListener(null);
    btnBuyClickView = null;
    btnMonthClickView.setOnClickListener(null);
    btnMonthClickView = null;
    shopSelectTicketClickView.setOnClickListener(null);
    shopSelectTicketClickView = null;
    clickSetLlClickView.setOnClickListener(null);
    clickSetLlClickView = null;
    onClickTicketClickView.setOnClickListener(null);
    onClickTicketClickView = null;
  }
}
