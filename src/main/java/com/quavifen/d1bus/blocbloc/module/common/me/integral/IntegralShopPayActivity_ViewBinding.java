/*
 * Connects IntegralShopPayActivity's view fields to the views of its layout and sends clicks on
 * the pay button and the three payment icons to target.onClick. The first constructor uses the
 * window's decor view as the root for the lookups. unbind reverses the binding by clearing every
 * field and detaching each click listener, and a second call throws.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.utils.MMMImageView;

public class IntegralShopPayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private IntegralShopPayActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296963;

  private View view2131296962;

  private View view2131296964;

  private View view2131296479;

  /**
   * Looks up the views from the whole window, so the layout has to be set before this runs.
   */
  public IntegralShopPayActivity_ViewBinding(IntegralShopPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralShopPayActivity_ViewBinding(final IntegralShopPayActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail here, at bind time, when the layout lacks the id or the view has
    // another type.
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbarHead, "field 'toolbarHead'", Toolbar.class);
    target.shopimgsow = Utils.findRequiredViewAsType(source, R.id.shopimgsow, "field 'shopimgsow'", MMMImageView.class);
    target.shopshowname = Utils.findRequiredViewAsType(source, R.id.shopshowname, "field 'shopshowname'", TextView.class);
    target.moneyshow = Utils.findRequiredViewAsType(source, R.id.moneyshow, "field 'moneyshow'", TextView.class);
    target.tv_balance_yuer_showno = Utils.findRequiredViewAsType(source, R.id.tv_balance_yuer_showno, "field 'tv_balance_yuer_showno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    // The view is remembered so its listener can be detached in unbind.
    view2131296479 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // cleared, so a double tap does not call onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three payment icons share the activity's onClick, which picks the method by view id.
    view = Utils.findRequiredView(source, R.id.iv_balance_yuer_img_select, "field 'mIvBalanceYuerImgSelect' and method 'onClick'");
    target.mIvBalanceYuerImgSelect = Utils.castView(view, R.id.iv_balance_yuer_img_select, "field 'mIvBalanceYuerImgSelect'", ImageView.class);
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_balance_weixin_img_select, "field 'mIvBalanceWeixinImgSelect' and method 'onClick'");
    target.mIvBalanceWeixinImgSelect = Utils.castView(view, R.id.iv_balance_weixin_img_select, "field 'mIvBalanceWeixinImgSelect'", ImageView.class);
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_balance_zhifubao_img_select, "field 'mIvBalanceZhifubaoImgSelect' and method 'onClick'");
    target.mIvBalanceZhifubaoImgSelect = Utils.castView(view, R.id.iv_balance_zhifubao_img_select, "field 'mIvBalanceZhifubaoImgSelect'", ImageView.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralShopPayActivity target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared first, and the listeners are detached after that.
    target.myHeadTitle = null;
    target.toolbarHead = null;
    target.shopimgsow = null;
    target.shopshowname = null;
    target.moneyshow = null;
    target.tv_balance_yuer_showno = null;
    target.btn_pay = null;
    target.mIvBalanceYuerImgSelect = null;
    target.mIvBalanceWeixinImgSelect = null;
    target.mIvBalanceZhifubaoImgSelect = null;

    // Removing the listeners stops the views from keeping the target activity reachable.
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
  }
}
