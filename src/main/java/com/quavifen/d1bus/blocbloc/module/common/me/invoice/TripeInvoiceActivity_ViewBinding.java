/*
 * Ties TripeInvoiceActivity's annotated fields to views found under a root view. Clicks on the
 * select-all toggle, the confirm button and the retry button are sent to its onClick. unbind
 * undoes all of this. The one-argument constructor uses the activity window's decor view as the
 * root. Each listener is a DebouncingOnClickListener, which drops a click that follows another too
 * quickly.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class TripeInvoiceActivity_ViewBinding implements Unbinder {
  private TripeInvoiceActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners. The retry button
   * has no field on the activity, so this is the only reference to it.
   */
  private View mtripeinvoicerbView;

  private View mtripeinvoicebtnView;

  private View btnRefreshView;

  public TripeInvoiceActivity_ViewBinding(TripeInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TripeInvoiceActivity_ViewBinding(final TripeInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from the layout or the view is not of the stated
    // type; the quoted text names the field in that error.
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", XRecyclerView.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.tripeinvoicemaintrip = Utils.findRequiredViewAsType(source, R.id.tripeinvoicemaintrip, "field 'tripeinvoicemaintrip'", TextView.class);
    target.tripeinvoicemainmoney = Utils.findRequiredViewAsType(source, R.id.tripeinvoicemainmoney, "field 'tripeinvoicemainmoney'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.showinfoll = Utils.findRequiredViewAsType(source, R.id.showinfoll, "field 'showinfoll'", LinearLayout.class);
    target.btnll = Utils.findRequiredViewAsType(source, R.id.btnll, "field 'btnll'", LinearLayout.class);
    target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click listener. The description names both because
    // a failure concerns both.
    view = Utils.findRequiredView(source, R.id.tripeinvoicerb, "field 'mtripeinvoicerb' and method 'onClick'");
    target.mtripeinvoicerb = Utils.castView(view, R.id.tripeinvoicerb, "field 'mtripeinvoicerb'", RadioButton.class);
    mtripeinvoicerbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tripeinvoicebtn, "field 'mtripeinvoicebtn' and method 'onClick'");
    target.mtripeinvoicebtn = Utils.castView(view, R.id.tripeinvoicebtn, "field 'mtripeinvoicebtn'", Button.class);
    mtripeinvoicebtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TripeInvoiceActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes the activity's response handler take its early return if a request
    // finishes after unbinding.
    target.myHeadTitle = null;
    target.toolbarHead = null;
    target.rvSearch = null;
    target.imgStartcatanimation = null;
    target.tvLoading = null;
    target.tripeinvoicemaintrip = null;
    target.tripeinvoicemainmoney = null;
    target.llLoading = null;
    target.showinfoll = null;
    target.btnll = null;
    target.llTimeout = null;
    target.swipeRefreshLayout = null;
    target.mtripeinvoicerb = null;
    target.mtripeinvoicebtn = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    mtripeinvoicerbView.setOnClickListener(null);
    mtripeinvoicerbView = null;
    mtripeinvoicebtnView.setOnClickListener(null);
    mtripeinvoicebtnView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
