/*
 * Connects an activity's layout to its view fields and click handling, using ButterKnife's helper
 * calls. The constructor looks up each view by resource id under a root view, casts it into a
 * field of the target activity, and gives sixteen views a debouncing listener that forwards every
 * click to the target's single onClick method. Those sixteen views are also kept in this object's
 * own fields. unbind later uses them to detach the listeners, then nulls both the target's fields
 * and its own, and it may run only once per binding.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke.line;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brilafen.widget.marqueetext.MarqueeText;
import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;

/**
 * Holds the target activity and the clickable views so that unbind can undo, one by one, what the
 * constructor set up.
 */
public class TicketShiftDetailsActivityNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses a null value here to detect that the
   * bindings were already cleared.
   */
  private TicketShiftDetailsActivityNew target;

  /**
   * Each ...Click field keeps the view whose listener was set, so that unbind can remove that
   * listener. For views the target has no field for, such as the refresh button, this is the only
   * reference kept.
   */
  private View iconContentDownClick;

  private View btnDayClick;

  private View btnMonthClick;

  private View btnMeicketClick;

  private View ivRefreshClick;

  private View iconPhotoshowClick;

  private View fillintheorderbtnClick;

  private View btnRefreshClick;

  private View ivLineAllClick;

  private View ivLineUpClick;

  private View ivLineDownClick;

  private View ivPrrsionrefreshClick;

  private View lineaddcarClick;

  private View iconReturnjiaClick;

  private View iconReturnjianClick;

  private View mainllsoucangClick;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs. Otherwise the required-view lookups below find nothing and throw.
   */
  public TicketShiftDetailsActivityNew_ViewBinding(TicketShiftDetailsActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view; each lookup below searches only under source.
   */
  public TicketShiftDetailsActivityNew_ViewBinding(final TicketShiftDetailsActivityNew target,
      View source) {
    this.target = target;

    // Reused for each view that also gets a click listener, so it holds the view just looked up
    // until its listener is attached.
    View view;
    // Finds the view by id and casts it to the given class. The quoted text only describes the
    // field in the exception thrown when the view is missing or of another type.
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.tvDetailsHint = Utils.findRequiredViewAsType(source, R.id.tv_details_hint, "field 'tvDetailsHint'", MarqueeText.class);
    // The field llTime is filled from the id baiduxiantxt as a TextView. Renaming the field or the
    // layout id must keep this pairing, since the link exists only here.
    target.llTime = Utils.findRequiredViewAsType(source, R.id.baiduxiantxt, "field 'llTime'", TextView.class);
    target.startstationimg = Utils.findRequiredViewAsType(source, R.id.startstationimg, "field 'startstationimg'", ImageView.class);
    target.startendionimgline = Utils.findRequiredViewAsType(source, R.id.startendionimgline, "field 'startendionimgline'", ImageView.class);
    target.startstationtxtTime = Utils.findRequiredViewAsType(source, R.id.startstationtxt_time, "field 'startstationtxtTime'", TextView.class);
    target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
    target.endstationtxtTimeqqqq = Utils.findRequiredViewAsType(source, R.id.endstationtxt_timeqqqq, "field 'endstationtxtTimeqqqq'", TextView.class);
    target.endstationtxtbbbbbbbb = Utils.findRequiredViewAsType(source, R.id.endstationtxtbbbbbbbb, "field 'endstationtxtbbbbbbbb'", TextView.class);
    target.mLlTicketTopRoot = Utils.findRequiredViewAsType(source, R.id.ll_ticket_top_root, "field 'mLlTicketTopRoot'", LinearLayout.class);
    // Clickable views are looked up once as a plain View, then cast into the target field, stored
    // in the matching ...Click field, and given a listener, all from the same reference.
    view = Utils.findRequiredView(source, R.id.icon_content_down, "field 'iconContentDown' and method 'onClick'");
    target.iconContentDown = Utils.castView(view, R.id.icon_content_down, "field 'iconContentDown'", ImageView.class);
    iconContentDownClick = view;
    // DebouncingOnClickListener ignores a second click that arrives before the previous one has
    // been reset on the main thread. A rapid double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls this same method with the clicked view, so the activity's onClick
        // must tell the views apart itself, for example by p0.getId().
        target.onClick(p0);
      }
    });
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    view = Utils.findRequiredView(source, R.id.btn_day, "field 'btnDay' and method 'onClick'");
    target.btnDay = Utils.castView(view, R.id.btn_day, "field 'btnDay'", Button.class);
    btnDayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_month, "field 'btnMonth' and method 'onClick'");
    target.btnMonth = Utils.castView(view, R.id.btn_month, "field 'btnMonth'", Button.class);
    btnMonthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBtnAll = Utils.findRequiredViewAsType(source, R.id.ll_btn_all, "field 'llBtnAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_meicket, "field 'btnMeicket' and method 'onClick'");
    // The view behind btn_meicket must be a ProgressButton in the layout; castView throws if it is
    // another type.
    target.btnMeicket = Utils.castView(view, R.id.btn_meicket, "field 'btnMeicket'", ProgressButton.class);
    btnMeicketClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDetailsHead = Utils.findRequiredViewAsType(source, R.id.ll_details_head, "field 'llDetailsHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onClick'");
    target.ivRefresh = Utils.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    ivRefreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
    // Unlike the other fields, icon_photoshow keeps its underscore name here and in the error
    // text, matching the target's field as written.
    view = Utils.findRequiredView(source, R.id.icon_photoshow, "field 'icon_photoshow' and method 'onClick'");
    target.icon_photoshow = Utils.castView(view, R.id.icon_photoshow, "field 'icon_photoshow'", ImageView.class);
    iconPhotoshowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.rlTicketfragmentmain = Utils.findRequiredViewAsType(source, R.id.rl_ticketfragmentmain, "field 'rlTicketfragmentmain'", RelativeLayout.class);
    target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
    target.btnActionShowQr = Utils.findRequiredViewAsType(source, R.id.btn_action_show_qr, "field 'btnActionShowQr'", LinearLayout.class);
    target.rvCarLocation = Utils.findRequiredViewAsType(source, R.id.rv_car_location, "field 'rvCarLocation'", RecyclerView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", LinearLayout.class);
    target.mainsoucangimg = Utils.findRequiredViewAsType(source, R.id.mainsoucangimg, "field 'mainsoucangimg'", ImageView.class);
    target.mainsoucangtxt = Utils.findRequiredViewAsType(source, R.id.mainsoucangtxt, "field 'mainsoucangtxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fillintheorderbtn, "field 'fillintheorderbtn' and method 'onClick'");
    target.fillintheorderbtn = Utils.castView(view, R.id.fillintheorderbtn, "field 'fillintheorderbtn'", Button.class);
    fillintheorderbtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views are looked up only for their clicks: nothing is assigned into the
    // target. Only the ...Click field keeps them, and a missing id still throws.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    btnRefreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line_all, "method 'onClick'");
    ivLineAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line_up, "method 'onClick'");
    ivLineUpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line_down, "method 'onClick'");
    ivLineDownClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prrsionrefresh, "method 'onClick'");
    ivPrrsionrefreshClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineaddcar, "method 'onClick'");
    lineaddcarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_returnjia, "method 'onClick'");
    iconReturnjiaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_returnjian, "method 'onClick'");
    iconReturnjianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainllsoucang, "method 'onClick'");
    mainllsoucangClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding, after which the target's bound fields are null and
   * none of the sixteen views forwards clicks.
   */
  @Override
  public void unbind() {
    TicketShiftDetailsActivityNew target = this.target;
    // A second call lands here because the previous call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so even if a later step throws, another unbind call fails
    // fast instead of repeating the work.
    this.target = null;

    // Only fields assigned in the constructor are cleared. Code in the activity that touches them
    // after unbind will find null.
    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.tvDetailsHint = null;
    target.llTime = null;
    target.startstationimg = null;
    target.startendionimgline = null;
    target.startstationtxtTime = null;
    target.startstationtxt = null;
    target.endstationtxtTimeqqqq = null;
    target.endstationtxtbbbbbbbb = null;
    target.mLlTicketTopRoot = null;
    target.iconContentDown = null;
    target.map = null;
    target.btnDay = null;
    target.btnMonth = null;
    target.llBtnAll = null;
    target.btnMeicket = null;
    target.llDetailsHead = null;
    target.ivRefresh = null;
    target.imgStartcatanimation = null;
    target.icon_photoshow = null;
    target.llLoading = null;
    target.rlTicketfragmentmain = null;
    target.llTimeout = null;
    target.btnActionShowQr = null;
    target.rvCarLocation = null;
    target.clRoot = null;
    target.mainsoucangimg = null;
    target.mainsoucangtxt = null;
    target.fillintheorderbtn = null;

    // Each anonymous listener captured the final target parameter. Removing the listeners keeps
    // these views from holding the activity after unbinding, and dropping the field lets this
    // object release the views too.
    iconContentDownClick.setOnClickListener(null);
    iconContentDownClick = null;
    btnDayClick.setOnClickListener(null);
    btnDayClick = null;
    btnMonthClick.setOnClickListener(null);
    btnMonthClick = null;
    btnMeicketClick.setOnClickListener(null);
    btnMeicketClick = null;
    ivRefreshClick.setOnClickListener(null);
    ivRefreshClick = null;
    iconPhotoshowClick.setOnClickListener(null);
    iconPhotoshowClick = null;
    fillintheorderbtnClick.setOnClickListener(null);
    fillintheorderbtnClick = null;
    btnRefreshClick.setOnClickListener(null);
    btnRefreshClick = null;
    ivLineAllClick.setOnClickListener(null);
    ivLineAllClick = null;
    ivLineUpClick.setOnClickListener(null);
    ivLineUpClick = null;
    ivLineDownClick.setOnClickListener(null);
    ivLineDownClick = null;
    ivPrrsionrefreshClick.setOnClickListener(null);
    ivPrrsionrefreshClick = null;
    lineaddcarClick.setOnClickListener(null);
    lineaddcarClick = null;
    iconReturnjiaClick.setOnClickListener(null);
    iconReturnjiaClick = null;
    iconReturnjianClick.setOnClickListener(null);
    iconReturnjianClick = null;
    mainllsoucangClick.setOnClickListener(null);
    mainllsoucangClick = null;
  }
}
