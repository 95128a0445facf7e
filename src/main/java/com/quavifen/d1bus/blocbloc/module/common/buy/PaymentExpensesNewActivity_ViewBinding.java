/*
 * Binds an activity's views and click handlers. The constructor looks up each required view by id
 * in a root view, stores it in a field of the activity, and sends clicks from seven of those views
 * to the activity's one onClick method through debouncing listeners. The seven clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners later. The
 * activity's view fields are filled only after construction, and unbind clears everything and may
 * run only once.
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

public class PaymentExpensesNewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards, which is how unbind detects a
   * second call.
   */
  private PaymentExpensesNewActivity target;

  /**
   * This and the following View fields hold the raw clicked views so unbind can remove their
   * listeners. Two of them have no matching activity field at all.
   */
  private View btnPayView;

  private View llBalanceQiyeView;

  private View llBalanceYuerView;

  private View llBalanceWeixinView;

  private View llBalanceZhifubaoView;

  private View orderDetailBtnView;

  private View agreementBtnView;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in the
   * activity's content when this runs.
   */
  public PaymentExpensesNewActivity_ViewBinding(PaymentExpensesNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentExpensesNewActivity_ViewBinding(final PaymentExpensesNewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. If the id is absent or the view has the
    // wrong type, it fails with an error whose message names the field given in the string.
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbarHead, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.tvHour1 = Utils.findRequiredViewAsType(source, R.id.tv_hour1, "field 'tvHour1'", TextView.class);
    target.tvHour2 = Utils.findRequiredViewAsType(source, R.id.tv_hour2, "field 'tvHour2'", TextView.class);
    target.tvMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_minute1, "field 'tvMinute1'", TextView.class);
    target.tvMinute2 = Utils.findRequiredViewAsType(source, R.id.tv_minute2, "field 'tvMinute2'", TextView.class);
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
    // Clickable views are found once as a plain View, cast for the field, kept here for unbind,
    // and then given a listener. The description names both the field and the method, so a failure
    // message covers both uses.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a quick double tap on pay reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler forwards to the same onClick, which must tell the sources apart using the
        // view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance_qiye, "field 'llBalanceQiye' and method 'onClick'");
    target.llBalanceQiye = Utils.castView(view, R.id.ll_balance_qiye, "field 'llBalanceQiye'", LinearLayout.class);
    llBalanceQiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance_yuer, "field 'llBalanceYuer' and method 'onClick'");
    target.llBalanceYuer = Utils.castView(view, R.id.ll_balance_yuer, "field 'llBalanceYuer'", LinearLayout.class);
    llBalanceYuerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance_weixin, "field 'llBalanceWeixin' and method 'onClick'");
    target.llBalanceWeixin = Utils.castView(view, R.id.ll_balance_weixin, "field 'llBalanceWeixin'", LinearLayout.class);
    llBalanceWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance_zhifubao, "field 'llBalanceZhifubao' and method 'onClick'");
    target.llBalanceZhifubao = Utils.castView(view, R.id.ll_balance_zhifubao, "field 'llBalanceZhifubao'", LinearLayout.class);
    llBalanceZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvQiyeAccount = Utils.findRequiredViewAsType(source, R.id.tv_qiye_account, "field 'tvQiyeAccount'", TextView.class);
    target.alpaypic = Utils.findRequiredViewAsType(source, R.id.alpaypic, "field 'alpaypic'", ImageView.class);
    target.paymoneyshowtv = Utils.findRequiredViewAsType(source, R.id.paymoneyshowtv, "field 'paymoneyshowtv'", TextView.class);
    // No activity field receives this view, so the reference kept here is the only handle for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.orderdetailbtn, "method 'onClick'");
    orderDetailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound in the same way as the order-detail view: it gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.tv_agreementbtn, "method 'onClick'");
    agreementBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and then nulled before any clearing, so a repeated call fails at the
    // check instead of clearing twice.
    PaymentExpensesNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that reads these fields gets null, so nothing may touch them
    // once unbind has run.
    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.tvHour1 = null;
    target.tvHour2 = null;
    target.tvMinute1 = null;
    target.tvMinute2 = null;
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
    target.llBalanceZhifubao = null;
    target.tvQiyeAccount = null;
    target.alpaypic = null;
    target.paymoneyshowtv = null;

    // Each anonymous listener holds a reference to the activity. Removing the listeners means the
    // views no longer keep the activity reachable.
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
    orderDetailBtnView.setOnClickListener(null);
    orderDetailBtnView = null;
    agreementBtnView.setOnClickListener(null);
    agreementBtnView = null;
  }
}
