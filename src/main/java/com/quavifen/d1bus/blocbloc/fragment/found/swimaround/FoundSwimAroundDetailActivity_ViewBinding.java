/*
 * Binds FoundSwimAroundDetailActivity's views by id and sends clicks on four of them to its
 * onClick, following ButterKnife's Unbinder contract. The one-argument constructor binds against
 * the window's decor view. unbind clears the target's fields and removes the listeners, and may
 * run only once.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeWebView;
import com.google.android.material.appbar.AppBarLayout;

public class FoundSwimAroundDetailActivity_ViewBinding implements Unbinder {
  private FoundSwimAroundDetailActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View mMyHeadTitleView;

  private View mToolbarHeadView;

  private View mAppbarView;

  private View wswswsView;

  @UiThread
  public FoundSwimAroundDetailActivity_ViewBinding(FoundSwimAroundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoundSwimAroundDetailActivity_ViewBinding(final FoundSwimAroundDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; the description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.my_head_title, "field 'mMyHeadTitle' and method 'onClick'");
    target.mMyHeadTitle = Utils.castView(view, R.id.my_head_title, "field 'mMyHeadTitle'", AppCompatTextView.class);
    mMyHeadTitleView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so onClick runs at
    // most once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_head, "field 'mToolbarHead' and method 'onClick'");
    target.mToolbarHead = Utils.castView(view, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
    mToolbarHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appbar, "field 'mAppbar' and method 'onClick'");
    target.mAppbar = Utils.castView(view, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    mAppbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WebView and progress bar are found and cast in one step, with no listener attached.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BridgeWebView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.my_progress_bar, "field 'myProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.wswsws, "field 'wswsws' and method 'onClick'");
    target.wswsws = Utils.castView(view, R.id.wswsws, "field 'wswsws'", ProgressButton.class);
    wswswsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundSwimAroundDetailActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyHeadTitle = null;
    target.mToolbarHead = null;
    target.mAppbar = null;
    target.webview = null;
    target.myProgressBar = null;
    target.wswsws = null;

    // Listeners are removed through the kept views because the target's fields were nulled above.
    mMyHeadTitleView.setOnClickListener(null);
    mMyHeadTitleView = null;
    mToolbarHeadView.setOnClickListener(null);
    mToolbarHeadView = null;
    mAppbarView.setOnClickListener(null);
    mAppbarView = null;
    wswswsView.setOnClickListener(null);
    wswswsView = null;
  }
}
