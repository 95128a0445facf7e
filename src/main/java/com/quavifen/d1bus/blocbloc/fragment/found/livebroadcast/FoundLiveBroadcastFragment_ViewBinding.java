/*
 * Butter Knife binding for FoundLiveBroadcastFragment. The constructor finds the grid and the
 * refresh layout in the source view and assigns them to the fragment's fields. It also routes
 * clicks on found_center to the fragment's onClick through a debouncing listener. unbind undoes
 * all of this, and a second unbind throws because target is already null.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.livebroadcast;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FoundLiveBroadcastFragment_ViewBinding implements Unbinder {
  private FoundLiveBroadcastFragment target;

  private View foundCenterView;

  @UiThread
  public FoundLiveBroadcastFragment_ViewBinding(final FoundLiveBroadcastFragment target,
      View source) {
    this.target = target;

    View view;
    target.found_iconsmall = Utils.findRequiredViewAsType(source, R.id.found_iconsmall, "field 'found_iconsmall'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The description string is used in the failure message if found_center is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.found_center, "method 'onClick'");
    foundCenterView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first, so any later unbind hits the
    // guard.
    FoundLiveBroadcastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.found_iconsmall = null;
    target.swipeRefreshLayout = null;

    // Clearing the listener drops the anonymous class's hold on the fragment.
    foundCenterView.setOnClickListener(null);
    foundCenterView = null;
  }
}
