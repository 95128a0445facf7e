/*
 * Binds the balance screen's views to the fields of BalanceActivity, and detaches them again when
 * the screen is unbound. The constructor looks up each view by id in the source root, casts it to
 * the field's type and assigns it. Five of the views also get a listener that sends clicks to
 * target.onClick, and those views are kept in the View fields so that unbind can remove their
 * listeners. Call unbind only once: it clears target, so a second call throws
 * IllegalStateException.
 */
package com.quavifen.d1bus.blocbloc.module.common.balance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; after that a null here marks the bindings as cleared.
   */
  private BalanceActivity target;

  /**
   * Kept only so unbind can remove this view's click listener later; the other View fields below
   * serve the same purpose.
   */
  private View view2131296748;

  private View view2131297092;

  private View view2131297090;

  private View view2131296602;

  private View view2131296494;

  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Searches the window's decor view, so each id is found anywhere in the activity's content;
    // the content view must already be set, because a required view that is missing makes the
    // lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbarHead, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.balanceTvShowMoney = Utils.findRequiredViewAsType(source, R.id.balance_tv_show_money, "field 'balanceTvShowMoney'", TextView.class);
    target.topupbalance = Utils.findRequiredViewAsType(source, R.id.topupbalance, "field 'topupbalance'", TextView.class);
    target.givingbalance = Utils.findRequiredViewAsType(source, R.id.givingbalance, "field 'givingbalance'", TextView.class);
    // Lookup and cast are separate steps here because the raw View is also stored and given a
    // listener; the quoted description is what appears in the error if the id is not found.
    view = Utils.findRequiredView(source, R.id.my_duihuan_txt, "field 'myDuihuanTxt' and method 'onClick'");
    target.myDuihuanTxt = Utils.castView(view, R.id.my_duihuan_txt, "field 'myDuihuanTxt'", EditText.class);
    view2131296748 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same onClick, so that method has to tell the views apart
        // by their id.
        target.onClick(p0);
      }
    });
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_balance_weixin_img, "field 'rbBalanceWeixinImg' and method 'onClick'");
    target.rbBalanceWeixinImg = Utils.castView(view, R.id.rb_balance_weixin_img, "field 'rbBalanceWeixinImg'", RadioButton.class);
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_balance_zhifubao_img, "field 'rbBalanceZhifubaoImg' and method 'onClick'");
    target.rbBalanceZhifubaoImg = Utils.castView(view, R.id.rb_balance_zhifubao_img, "field 'rbBalanceZhifubaoImg'", RadioButton.class);
    view2131297090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_commit, "field 'balanceCommit' and method 'onClick'");
    target.balanceCommit = Utils.castView(view, R.id.balance_commit, "field 'balanceCommit'", Button.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.llWechatRoot = Utils.findRequiredViewAsType(source, R.id.ll_wechat_root, "field 'llWechatRoot'", LinearLayout.class);
    target.alpaypic = Utils.findRequiredViewAsType(source, R.id.alpaypic, "field 'alpaypic'", ImageView.class);
    // The agreement view has a click handler but no field, so view2131296494 is the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.balanceagreement, "method 'onClick'");
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a repeated unbind hits the guard above instead of
    // running twice.
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.balanceTvShowMoney = null;
    target.topupbalance = null;
    target.givingbalance = null;
    target.myDuihuanTxt = null;
    target.rvPrice = null;
    target.rbBalanceWeixinImg = null;
    target.rbBalanceZhifubaoImg = null;
    target.balanceCommit = null;
    target.pbLoading = null;
    target.llWechatRoot = null;
    target.alpaypic = null;

    // The anonymous listeners hold a reference to target, so they are removed here to keep the
    // views from calling the activity after unbind.
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297090.setOnClickListener(null);
    view2131297090 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
  }
}
