/*
 * Connects OrderProblemSelectOrderActivity's annotated fields to views found under a root view,
 * and sends clicks on btn_refresh to its onClick. The one-argument constructor uses the window's
 * decor view as the root, and the two-argument constructor does the lookups. unbind clears the
 * fields and the click listener, and it can succeed only once.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;

public class OrderProblemSelectOrderActivity_ViewBinding implements Unbinder {
  private OrderProblemSelectOrderActivity target;

  /**
   * Keeps the button so that unbind can remove its click listener.
   */
  private View view2131296481;

  public OrderProblemSelectOrderActivity_ViewBinding(OrderProblemSelectOrderActivity target) {
    // Using the decor view as the root lets the lookups reach every view of the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderProblemSelectOrderActivity_ViewBinding(final OrderProblemSelectOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or its view has another type,
    // naming the field in the message.
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", XRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    view2131296481 = view;
    // The debouncing listener drops a click that comes too soon after one it has just handled, so
    // a quick double tap starts one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderProblemSelectOrderActivity target = this.target;
    // A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what the activity's error callback checks for before touching views.
    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.rvSearch = null;
    target.swipeRefreshLayout = null;
    target.imgStartcatanimation = null;
    target.llLoading = null;
    target.llTimeout = null;

    // Removes the listener so that the button no longer refers to the released activity.
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
  }
}
