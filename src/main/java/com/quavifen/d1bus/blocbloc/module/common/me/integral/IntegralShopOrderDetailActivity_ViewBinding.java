/*
 * Binds the detail screen's eight display views to the activity's fields and routes taps on the
 * shopcath and clickxiaochengxu views to the activity's shared onClick, which tells them apart by
 * view id. The one-argument constructor uses the window's decor view as root. The two clickable
 * views are kept in fields only so that unbind can detach their listeners. unbind clears every
 * bound field on the target and refuses to run a second time.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.utils.MMMImageView;

public class IntegralShopOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a repeated call is detected.
   */
  private IntegralShopOrderDetailActivity target;

  /**
   * Held so unbind can remove the listener attached in the constructor.
   */
  private View shopcathView;

  private View clickxiaochengxuView;

  public IntegralShopOrderDetailActivity_ViewBinding(IntegralShopOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralShopOrderDetailActivity_ViewBinding(final IntegralShopOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'myHeadTitle'", TextView.class);
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.shopimgsow = Utils.findRequiredViewAsType(source, R.id.shopimgsow, "field 'shopimgsow'", MMMImageView.class);
    target.shopshowname = Utils.findRequiredViewAsType(source, R.id.shopshowname, "field 'shopshowname'", TextView.class);
    target.moneyshow = Utils.findRequiredViewAsType(source, R.id.moneyshow, "field 'moneyshow'", TextView.class);
    target.shopmun = Utils.findRequiredViewAsType(source, R.id.shopmun, "field 'shopmun'", TextView.class);
    target.tv_details_tv_no_1 = Utils.findRequiredViewAsType(source, R.id.tv_details_tv_no_1, "field 'tv_details_tv_no_1'", TextView.class);
    target.tv_details_tv_no_2 = Utils.findRequiredViewAsType(source, R.id.tv_details_tv_no_2, "field 'tv_details_tv_no_2'", TextView.class);
    target.tvDetailsTvNo3 = Utils.findRequiredViewAsType(source, R.id.tv_details_tv_no_3, "field 'tvDetailsTvNo3'", TextView.class);
    target.duihuanmadata = Utils.findRequiredViewAsType(source, R.id.duihuanmadata, "field 'duihuanmadata'", TextView.class);
    // A required view: binding fails if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.shopcath, "method 'onClick'");
    shopcathView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap does
    // not open two pages or send two launch requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clickxiaochengxu, "method 'onClick'");
    clickxiaochengxuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralShopOrderDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myHeadTitle = null;
    target.toolbarHead = null;
    target.shopimgsow = null;
    target.shopshowname = null;
    target.moneyshow = null;
    target.shopmun = null;
    target.tv_details_tv_no_1 = null;
    target.tv_details_tv_no_2 = null;
    target.tvDetailsTvNo3 = null;
    target.duihuanmadata = null;

    // Listeners are detached so these views no longer call back into the released activity.
    shopcathView.setOnClickListener(null);
    shopcathView = null;
    clickxiaochengxuView.setOnClickListener(null);
    clickxiaochengxuView = null;
  }
}
