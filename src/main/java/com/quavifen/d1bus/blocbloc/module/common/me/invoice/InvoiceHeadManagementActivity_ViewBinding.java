/*
 * Wires the views of InvoiceHeadManagementActivity's layout into its fields, sends clicks on the
 * btn_go_ride button to the activity's onClick, and undoes both in unbind. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set when
 * it is called. Every lookup is required and type-checked, so a missing id or a view of the wrong
 * type fails at construction. unbind can run only once; a second call throws.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.appbar.AppBarLayout;

public class InvoiceHeadManagementActivity_ViewBinding implements Unbinder {
  private InvoiceHeadManagementActivity target;

  /**
   * Keeps the clickable button so unbind can remove its listener after the activity's field has
   * been cleared.
   */
  private View view7f0a006b;

  public InvoiceHeadManagementActivity_ViewBinding(InvoiceHeadManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceHeadManagementActivity_ViewBinding(final InvoiceHeadManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'mMyHeadTitle'", AppCompatTextView.class);
    target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", XRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // A single lookup serves both the mBtnGoRide field and the click listener, so both act on the
    // same view.
    view = Utils.findRequiredView(source, R.id.btn_go_ride, "field 'mBtnGoRide' and method 'onClick'");
    target.mBtnGoRide = Utils.castView(view, R.id.btn_go_ride, "field 'mBtnGoRide'", AppCompatButton.class);
    view7f0a006b = view;
    // The debouncing listener drops repeat clicks that arrive before it resets, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnll = Utils.findRequiredViewAsType(source, R.id.btnll, "field 'mBtnll'", LinearLayout.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceHeadManagementActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyHeadTitle = null;
    target.mToolbarHead = null;
    target.mAppbar = null;
    target.rvSearch = null;
    target.swipeRefreshLayout = null;
    target.mBtnGoRide = null;
    target.mBtnll = null;
    target.imgStartcatanimation = null;
    target.tvLoading = null;
    target.llLoading = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class, so a view that outlives the activity no longer holds it.
    view7f0a006b.setOnClickListener(null);
    view7f0a006b = null;
  }
}
