/*
 * Binds the views of a PaymentExpensesActivity layout to that activity's fields and sends clicks
 * from six of those views to the activity's single onClick method. It also undoes both. The
 * constructor looks up each view by id under a root view, casts it to the field's type and stores
 * it in the target. For the clickable views it also keeps its own reference to the view. unbind
 * nulls every bound field on the target and then uses those kept references to remove the
 * listeners. It works once only: a second call throws IllegalStateException.
 */
package com.quavifen.d1bus.blocbloc.module.common.buy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class PaymentExpensesActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null. That null is the only marker
   * unbind checks to detect a repeated call.
   */
  private PaymentExpensesActivity target;

  /**
   * The six View fields for clickable views are kept apart from the target's typed fields because
   * unbind nulls the target's fields first and still needs these references to detach the
   * listeners afterwards.
   */
  private View btnPayView;

  private View llBalanceQiyeView;

  private View llBalanceYuerView;

  private View llBalanceWeixinView;

  private View llBalanceZhifubaoView;

  private View llCouponView;

  /**
   * Uses the window's decor view as the search root. The lookups find the layout's views only
   * after the activity's content has been set, so construct this after that point.
   */
  public PaymentExpensesActivity_ViewBinding(PaymentExpensesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing under source, or a view of the wrong class, makes the Utils call throw
   * IllegalStateException. The quoted description string names the field so the error shows which
   * binding failed.
   */
  public PaymentExpensesActivity_ViewBinding(final PaymentExpensesActivity target, View source) {
    this.target = target;

    // A reusable holder for each clickable view, so one lookup serves both the typed field and the
    // kept reference.
    View view;
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.tvHour1 = Utils.findRequiredViewAsType(source, R.id.tv_hour1, "field 'tvHour1'", TextView.class);
    target.tvHour2 = Utils.findRequiredViewAsType(source, R.id.tv_hour2, "field 'tvHour2'", TextView.class);
    target.tvMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_minute1, "field 'tvMinute1'", TextView.class);
    target.tvMinute2 = Utils.findRequiredViewAsType(source, R.id.tv_minute2, "field 'tvMinute2'", TextView.class);
    target.normalNametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normalNametxt'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.baiduxiantxt = Utils.findRequiredViewAsType(source, R.id.baiduxiantxt, "field 'baiduxiantxt'", TextView.class);
    target.startstationtxtTime = Utils.findRequiredViewAsType(source, R.id.startstationtxt_time, "field 'startstationtxtTime'", TextView.class);
    target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
    // The field name and the id differ here (startstationtxttype from startstationtxt2), so search
    // for the id when changing the layout.
    target.startstationtxttype = Utils.findRequiredViewAsType(source, R.id.startstationtxt2, "field 'startstationtxttype'", TextView.class);
    target.endstationtxtTime = Utils.findRequiredViewAsType(source, R.id.endstationtxt_time, "field 'endstationtxtTime'", TextView.class);
    target.endstationtxt = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'endstationtxt'", TextView.class);
    target.tvRodeDate = Utils.findRequiredViewAsType(source, R.id.tv_rode_date, "field 'tvRodeDate'", TextView.class);
    target.tvDetails1No = Utils.findRequiredViewAsType(source, R.id.tv_details1_no, "field 'tvDetails1No'", TextView.class);
    target.tvDetails2 = Utils.findRequiredViewAsType(source, R.id.tv_details2, "field 'tvDetails2'", TextView.class);
    target.tvDetails2No = Utils.findRequiredViewAsType(source, R.id.tv_details2_no, "field 'tvDetails2No'", TextView.class);
    // Bound from id shopmoney, not an id matching the field name.
    target.shopmoneytxt = Utils.findRequiredViewAsType(source, R.id.shopmoney, "field 'shopmoneytxt'", TextView.class);
    target.tvDetails3 = Utils.findRequiredViewAsType(source, R.id.tv_details3, "field 'tvDetails3'", TextView.class);
    target.tvDetails3No = Utils.findRequiredViewAsType(source, R.id.tv_details3_no, "field 'tvDetails3No'", TextView.class);
    target.tvBalanceQiyeShow = Utils.findRequiredViewAsType(source, R.id.tv_balance_qiye_show, "field 'tvBalanceQiyeShow'", TextView.class);
    target.ivBalanceQiyeShowno = Utils.findRequiredViewAsType(source, R.id.iv_balance_qiye_showno, "field 'ivBalanceQiyeShowno'", ImageView.class);
    target.ivBalanceQiyeImgSelect = Utils.findRequiredViewAsType(source, R.id.iv_balance_qiye_img_select, "field 'ivBalanceQiyeImgSelect'", ImageView.class);
    target.tvBalanceYuerShow = Utils.findRequiredViewAsType(source, R.id.tv_balance_yuer_show, "field 'tvBalanceYuerShow'", TextView.class);
    target.tvBalanceYuerShowno = Utils.findRequiredViewAsType(source, R.id.tv_balance_yuer_showno, "field 'tvBalanceYuerShowno'", TextView.class);
    target.ivBalanceZhifubaoImgSelect = Utils.findRequiredViewAsType(source, R.id.iv_balance_zhifubao_img_select, "field 'ivBalanceZhifubaoImgSelect'", ImageView.class);
    target.tvBalanceWeixinShow = Utils.findRequiredViewAsType(source, R.id.tv_balance_weixin_show, "field 'tvBalanceWeixinShow'", TextView.class);
    target.ivBalanceYuerImgSelect = Utils.findRequiredViewAsType(source, R.id.iv_balance_yuer_img_select, "field 'ivBalanceYuerImgSelect'", ImageView.class);
    target.tvBalanceZhifubaoShow = Utils.findRequiredViewAsType(source, R.id.tv_balance_zhifubao_show, "field 'tvBalanceZhifubaoShow'", TextView.class);
    target.ivBalanceWeixinImgSelect = Utils.findRequiredViewAsType(source, R.id.iv_balance_weixin_img_select, "field 'ivBalanceWeixinImgSelect'", ImageView.class);
    // For a clickable view, the lookup and the cast are split. The uncast View goes into
    // btnPayView for later listener removal, and the cast Button goes into the target. The
    // description names both the field and the handler so a failure message covers both uses.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while a previous debounced
    // click is still being processed. That guard is shared by all such listeners, so rapid taps
    // across these six views are also filtered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call the same target.onClick. The activity must tell them apart
        // by v's id, so adding a clickable view here needs a matching branch there.
        target.onClick(v);
      }
    });
    // Same find, cast, keep, listen sequence as the pay button, with the kept reference in
    // llBalanceQiyeView.
    view = Utils.findRequiredView(source, R.id.ll_balance_qiye, "field 'llBalanceQiye' and method 'onClick'");
    target.llBalanceQiye = Utils.castView(view, R.id.ll_balance_qiye, "field 'llBalanceQiye'", LinearLayout.class);
    llBalanceQiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance_yuer, "field 'llBalanceYuer' and method 'onClick'");
    target.llBalanceYuer = Utils.castView(view, R.id.ll_balance_yuer, "field 'llBalanceYuer'", LinearLayout.class);
    llBalanceYuerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance_weixin, "field 'llBalanceWeixin' and method 'onClick'");
    target.llBalanceWeixin = Utils.castView(view, R.id.ll_balance_weixin, "field 'llBalanceWeixin'", LinearLayout.class);
    llBalanceWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no cast and no listener, so it is not in the set unbind detaches.
    target.vWeixinBottom = Utils.findRequiredView(source, R.id.v_weixin_bottom, "field 'vWeixinBottom'");
    view = Utils.findRequiredView(source, R.id.ll_balance_zhifubao, "field 'llBalanceZhifubao' and method 'onClick'");
    target.llBalanceZhifubao = Utils.castView(view, R.id.ll_balance_zhifubao, "field 'llBalanceZhifubao'", LinearLayout.class);
    llBalanceZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last of the six clickable views. Its reference in llCouponView is also the last one
    // released in unbind.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onClick'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining bindings are plain field lookups. Each lookup is independent, so their order
    // relative to the listener setup does not change what gets bound.
    target.tvQiyeAccount = Utils.findRequiredViewAsType(source, R.id.tv_qiye_account, "field 'tvQiyeAccount'", TextView.class);
    target.shopmineyllmain = Utils.findRequiredViewAsType(source, R.id.shopmineyllmain, "field 'shopmineyllmain'", LinearLayout.class);
    target.alpaypic = Utils.findRequiredViewAsType(source, R.id.alpaypic, "field 'alpaypic'", ImageView.class);
    target.baiduicon = Utils.findRequiredViewAsType(source, R.id.baiduicon, "field 'baiduicon'", ImageView.class);
    target.morandnit = Utils.findRequiredViewAsType(source, R.id.morandnit, "field 'morandnit'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so this.target can be cleared before the fields are nulled through the
    // local.
    PaymentExpensesActivity target = this.target;
    // A second unbind, or unbind on an already cleared binding, fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity reads null, so code in the activity that runs
    // after unbind must not touch these views.
    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.tvHour1 = null;
    target.tvHour2 = null;
    target.tvMinute1 = null;
    target.tvMinute2 = null;
    target.normalNametxt = null;
    target.tvPayMoney = null;
    target.baiduxiantxt = null;
    target.startstationtxtTime = null;
    target.startstationtxt = null;
    target.startstationtxttype = null;
    target.endstationtxtTime = null;
    target.endstationtxt = null;
    target.tvRodeDate = null;
    target.tvDetails1No = null;
    target.tvDetails2 = null;
    target.tvDetails2No = null;
    target.shopmoneytxt = null;
    target.tvDetails3 = null;
    target.tvDetails3No = null;
    target.tvBalanceQiyeShow = null;
    target.ivBalanceQiyeShowno = null;
    target.ivBalanceQiyeImgSelect = null;
    target.tvBalanceYuerShow = null;
    target.tvBalanceYuerShowno = null;
    target.ivBalanceZhifubaoImgSelect = null;
    target.tvBalanceWeixinShow = null;
    target.ivBalanceYuerImgSelect = null;
    target.tvBalanceZhifubaoShow = null;
    target.ivBalanceWeixinImgSelect = null;
    target.btnPay = null;
    target.llBalanceQiye = null;
    target.llBalanceYuer = null;
    target.llBalanceWeixin = null;
    target.vWeixinBottom = null;
    target.llBalanceZhifubao = null;
    target.llCoupon = null;
    target.tvQiyeAccount = null;
    target.shopmineyllmain = null;
    target.alpaypic = null;
    target.baiduicon = null;
    target.morandnit = null;

    // Each listener's anonymous class captures target, so clearing it stops the views from holding
    // the activity and stops any later click from reaching onClick. This relies on the kept
    // references still being non-null, which holds because the constructor set all six.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    llBalanceQiyeView.setOnClickListener(null);
    llBalanceQiyeView = null;
    llBalanceYuerView.setOnClickListener(null);
    llBalanceYuerView = null;
    llBalanceWeixinView.setOnClickListener(null);
    llBalanceWeixinView = null;
    llBalanceZhifubaoView.setOnClickListener(null);
    llBalanceZhifubaoView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
  }
}
