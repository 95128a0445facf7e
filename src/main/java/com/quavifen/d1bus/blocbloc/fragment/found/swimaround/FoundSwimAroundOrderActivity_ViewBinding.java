/*
 * Binds the order-list activity's header, list, loading, timeout and swipe-refresh views from a
 * root view onto its fields, and routes taps on the refresh button to the activity's onClick
 * through a debouncing listener. unbind later clears those fields and detaches that listener. The
 * one-argument constructor uses the activity window's decor view as the root, so the activity's
 * content must be set before binding. Each lookup is required, so a missing id or a view of
 * another type throws during construction.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround;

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

public class FoundSwimAroundOrderActivity_ViewBinding implements Unbinder {
  private FoundSwimAroundOrderActivity target;

  /**
   * Holds the refresh button so unbind can remove its click listener, because the activity has no
   * field of its own for that view.
   */
  private View view7f080452;

  public FoundSwimAroundOrderActivity_ViewBinding(FoundSwimAroundOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoundSwimAroundOrderActivity_ViewBinding(FoundSwimAroundOrderActivity target, View source) {
    this.target = target;

    View view;
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", XRecyclerView.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.llTimeout = Utils.findRequiredViewAsType(source, R.id.ll_timeout, "field 'llTimeout'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    view7f080452 = view;
    // The debouncing listener ignores further taps until it re-enables itself on the main thread,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FoundSwimAroundOrderActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myHeadTitle = null;
    target.toolbarHead = null;
    target.rvSearch = null;
    target.imgStartcatanimation = null;
    target.llLoading = null;
    target.llTimeout = null;
    target.swipeRefreshLayout = null;

    // Detaching the listener stops the anonymous class from keeping the unbound activity reachable
    // through the button.
    view7f080452.setOnClickListener(null);
    view7f080452 = null;
  }
}
