/*
 * Binds a PaymentExpensesFinishActivity to its layout. Required views are located by id under a
 * root, cast to their expected widget types and assigned to the activity's fields, and three views
 * are wired so a click reaches the activity's onClick. Those three clicked views are held here for
 * unbind, which nulls every assigned field, removes the listeners and marks the binding as spent,
 * so it may run once.
 */
package com.quavifen.d1bus.blocbloc.module.common.buy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

/**
 * 付款完成页面 扫码页面
 */
public class PaymentExpensesFinishActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; the null check there relies on it.
   */
  private PaymentExpensesFinishActivity target;

  private View btnGoRideClickedView;

  private View btnCouponClickedView;

  /**
   * Only a listener holder: the save button has no matching activity field.
   */
  private View btnSaveQrCodeView;

  @UiThread
  public PaymentExpensesFinishActivity_ViewBinding(PaymentExpensesFinishActivity target) {
    // The default root is the decor view, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentExpensesFinishActivity_ViewBinding(final PaymentExpensesFinishActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class, so a layout change that drops or retypes one of these views fails at bind time rather
    // than at first use.
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.ivShowQrCode = Utils.findRequiredViewAsType(source, R.id.iv_show_qr_code, "field 'ivShowQrCode'", ImageView.class);
    // For clickable fields the view is fetched once, cast for the field, and that same instance
    // keeps the listener, so the field and the clicked view are one object.
    view = Utils.findRequiredView(source, R.id.btn_go_ride, "field 'btnGoRide' and method 'onClick'");
    target.btnGoRide = Utils.castView(view, R.id.btn_go_ride, "field 'btnGoRide'", TextView.class);
    btnGoRideClickedView = view;
    // Clicks are debounced before reaching onClick, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_coupon, "field 'btnCoupon' and method 'onClick'");
    target.btnCoupon = Utils.castView(view, R.id.btn_coupon, "field 'btnCoupon'", TextView.class);
    btnCouponClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgAdvertising = Utils.findRequiredViewAsType(source, R.id.img_advertising, "field 'imgAdvertising'", ImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.nohaveconpanyllmain = Utils.findRequiredViewAsType(source, R.id.nohaveconpanyllmain, "field 'nohaveconpanyllmain'", LinearLayout.class);
    target.haveconpanyllmain = Utils.findRequiredViewAsType(source, R.id.haveconpanyllmain, "field 'haveconpanyllmain'", LinearLayout.class);
    target.mTvQrcodeFootTitle = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_foot_title, "field 'mTvQrcodeFootTitle'", AppCompatTextView.class);
    target.img_advertisingthrid = Utils.findRequiredViewAsType(source, R.id.img_advertisingthrid, "field 'img_advertisingthrid'", FrameLayout.class);
    // The description names only the method because no field is assigned from this view.
    view = Utils.findRequiredView(source, R.id.btn_save_qr_code, "method 'onClick'");
    btnSaveQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentExpensesFinishActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.ivShowQrCode = null;
    target.btnGoRide = null;
    target.btnCoupon = null;
    target.imgAdvertising = null;
    target.llLoading = null;
    target.nohaveconpanyllmain = null;
    target.haveconpanyllmain = null;
    target.mTvQrcodeFootTitle = null;
    target.img_advertisingthrid = null;

    // Removing the listeners breaks the reference the anonymous listeners hold to the activity.
    btnGoRideClickedView.setOnClickListener(null);
    btnGoRideClickedView = null;
    btnCouponClickedView.setOnClickListener(null);
    btnCouponClickedView = null;
    btnSaveQrCodeView.setOnClickListener(null);
    btnSaveQrCodeView = null;
  }
}
