/*
 * Wires an IntegralShopPayFinishActivity to its layout. The constructor looks up the title text,
 * the toolbar and the QR code image and stores them in the activity's fields. It also sends taps
 * on three clickable views to the activity's single onClick method. The three view fields keep
 * those clickable views so that unbind can detach their listeners later, and unbind may run only
 * once.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class IntegralShopPayFinishActivity_ViewBinding implements Unbinder {
  private IntegralShopPayFinishActivity target;

  /**
   * Holds the btn_go_ride view so unbind can remove its click listener.
   */
  private View view7f0900d3;

  private View view7f090466;

  private View view7f0900e2;

  /**
   * Binds against the activity window's decor view, so the activity's content must already be set
   * when this runs, or the required lookups throw.
   */
  public IntegralShopPayFinishActivity_ViewBinding(IntegralShopPayFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralShopPayFinishActivity_ViewBinding(final IntegralShopPayFinishActivity target,
      View source) {
    this.target = target;

    View view;
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbarHead, "field 'toolbarHead'", Toolbar.class);
    target.iv_show_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_show_qr_code, "field 'iv_show_qr_code'", AppCompatImageView.class);
    // The lookup throws if the layout has no view with this id; the quoted text names the target
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_go_ride, "method 'onClick'");
    view7f0900d3 = view;
    // Each button gets its own debouncing listener that filters rapid repeat taps and then passes
    // the tapped view on, so onClick must tell the three buttons apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderdetailshop, "method 'onClick'");
    view7f090466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_qr_code, "method 'onClick'");
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralShopPayFinishActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myHeadTitle = null;
    target.toolbarHead = null;
    target.iv_show_qr_code = null;

    // Listeners are removed before the fields are dropped, so the views stop holding the anonymous
    // listeners that reference the activity.
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f090466.setOnClickListener(null);
    view7f090466 = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
  }
}
