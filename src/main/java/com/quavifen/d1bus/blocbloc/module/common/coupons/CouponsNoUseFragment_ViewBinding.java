/*
 * Ties CouponsNoUseFragment to its inflated layout. The constructor finds seven views by id and
 * stores them in the fragment's fields. It also routes taps on the redeem and refresh buttons to
 * the fragment's onClick through debouncing listeners, which drop rapid repeat taps. unbind nulls
 * every field and removes both listeners, which is why the fragment's network callbacks test its
 * views for null. A second unbind throws IllegalStateException.
 */
package com.quavifen.d1bus.blocbloc.module.common.coupons;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class CouponsNoUseFragment_ViewBinding implements Unbinder {
  private CouponsNoUseFragment target;

  /**
   * Held only so unbind can detach the redeem button's click listener.
   */
  private View view2131296455;

  /**
   * Held only so unbind can detach the refresh button's click listener.
   */
  private View view2131296481;

  public CouponsNoUseFragment_ViewBinding(final CouponsNoUseFragment target, View source) {
    this.target = target;

    View view;
    target.myDuihuanTxt = Utils.findRequiredViewAsType(source, R.id.my_duihuan_txt, "field 'myDuihuanTxt'", EditText.class);
    // btn_cashing is found once as a plain View to carry the listener, then cast for the field.
    // castView throws if that view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_cashing, "field 'btnCashing' and method 'onClick'");
    target.btnCashing = Utils.castView(view, R.id.btn_cashing, "field 'btnCashing'", Button.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // appears in the message.
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", XRecyclerView.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponsNoUseFragment target = this.target;
    // A null target means unbind has already run. Throwing stops the listeners from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myDuihuanTxt = null;
    target.btnCashing = null;
    target.rvCoupons = null;
    target.imgStartcatanimation = null;
    target.llLoading = null;
    target.llTimeout = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners ensures a late tap cannot call onClick on a fragment whose views are
    // now null.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
  }
}
