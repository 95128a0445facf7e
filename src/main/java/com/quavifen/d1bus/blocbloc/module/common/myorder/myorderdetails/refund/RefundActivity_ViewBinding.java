/*
 * Attaches a RefundActivity's view fields to the views with matching ids under a root view, and
 * routes clicks on the total-number button to the activity's onClick(View); unbind() later nulls
 * every field and removes that listener. The one-argument constructor uses the activity window's
 * decor view as the root, so it must run after the content view is set. Each lookup is required: a
 * missing id or a view of the wrong class stops binding with an exception naming the field, and
 * later fields stay unset.
 */
package com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.refund;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class RefundActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); null here marks the binding as already released.
   */
  private RefundActivity target;

  private View btnChoseTotalNumView;

  public RefundActivity_ViewBinding(RefundActivity target) {
    // Delegates with the decor view so lookups search the whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.normalNametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normalNametxt'", TextView.class);
    target.tvNormalBuying = Utils.findRequiredViewAsType(source, R.id.tv_ferryline_prompt, "field 'tvNormalBuying'", TextView.class);
    target.txtMyorderStartTime = Utils.findRequiredViewAsType(source, R.id.startstationtxt_time, "field 'txtMyorderStartTime'", TextView.class);
    target.txtMyorderEndTime = Utils.findRequiredViewAsType(source, R.id.endstationtxt_time, "field 'txtMyorderEndTime'", TextView.class);
    target.txtMyorderStartName = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'txtMyorderStartName'", TextView.class);
    target.txtMyorderEndName = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'txtMyorderEndName'", TextView.class);
    target.itemPriceNo = Utils.findRequiredViewAsType(source, R.id.price, "field 'itemPriceNo'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.baiduxiantxt = Utils.findRequiredViewAsType(source, R.id.baiduxiantxt, "field 'baiduxiantxt'", TextView.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
    // Bound as a plain View, so no class check is made for this id.
    target.viewview2 = Utils.findRequiredView(source, R.id.viewview2, "field 'viewview2'");
    target.rvRefund = Utils.findRequiredViewAsType(source, R.id.rv_refund, "field 'rvRefund'", RecyclerView.class);
    target.iconOrderRefundDefault = Utils.findRequiredViewAsType(source, R.id.icon_order_refund_default, "field 'iconOrderRefundDefault'", ImageView.class);
    target.choseNum = Utils.findRequiredViewAsType(source, R.id.chose_num, "field 'choseNum'", TextView.class);
    target.choseTotalNum = Utils.findRequiredViewAsType(source, R.id.chose_total_num, "field 'choseTotalNum'", TextView.class);
    // The button is looked up once and used three ways: cast for the typed field, kept raw for
    // unbind, and given the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_chose_total_num, "field 'btnChoseTotalNum' and method 'onClick'");
    target.btnChoseTotalNum = Utils.castView(view, R.id.btn_chose_total_num, "field 'btnChoseTotalNum'", Button.class);
    // Kept separately because unbind() nulls target.btnChoseTotalNum before it needs this view to
    // remove the listener.
    btnChoseTotalNumView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still pending, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baiduicon = Utils.findRequiredViewAsType(source, R.id.baiduicon, "field 'baiduicon'", ImageView.class);
    target.morandnit = Utils.findRequiredViewAsType(source, R.id.morandnit, "field 'morandnit'", ImageView.class);
    target.startstationtxt2 = Utils.findRequiredViewAsType(source, R.id.startstationtxt2, "field 'startstationtxt2'", TextView.class);
    target.startstationtxt21 = Utils.findRequiredViewAsType(source, R.id.startstationtxt21, "field 'startstationtxt21'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // A second unbind() call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding keeps no reference to the activity afterwards.
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.normalNametxt = null;
    target.tvNormalBuying = null;
    target.txtMyorderStartTime = null;
    target.txtMyorderEndTime = null;
    target.txtMyorderStartName = null;
    target.txtMyorderEndName = null;
    target.itemPriceNo = null;
    target.tvDate = null;
    target.baiduxiantxt = null;
    target.monthTv = null;
    target.viewview2 = null;
    target.rvRefund = null;
    target.iconOrderRefundDefault = null;
    target.choseNum = null;
    target.choseTotalNum = null;
    target.btnChoseTotalNum = null;
    target.baiduicon = null;
    target.morandnit = null;
    target.startstationtxt2 = null;
    target.startstationtxt21 = null;

    // Removing the listener drops the anonymous class's captured reference to the activity, so the
    // button cannot call into it after unbinding.
    btnChoseTotalNumView.setOnClickListener(null);
    btnChoseTotalNumView = null;
  }
}
