/*
 * Binds FoundWebFragment's web view, progress bar and share button, the last being both a field
 * and the source of clicks forwarded to onClick. unbind clears the three fields, removes the
 * button's listener and throws if called a second time.
 */
package com.quavifen.d1bus.blocbloc.fragment.found;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeWebView;

public class FoundWebFragment_ViewBinding implements Unbinder {
  private FoundWebFragment target;

  /**
   * Holds the share button view so unbind can remove its listener after the field is cleared.
   */
  private View view2131297623;

  public FoundWebFragment_ViewBinding(final FoundWebFragment target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BridgeWebView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.my_progress_bar, "field 'myProgressBar'", ProgressBar.class);
    // The button is found once as a plain View and then cast, so the same view serves as the field
    // and as the click source; castView fails if it is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.sharebtn, "field 'sharebtn' and method 'onClick'");
    target.sharebtn = Utils.castView(view, R.id.sharebtn, "field 'sharebtn'", ImageButton.class);
    view2131297623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoundWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.myProgressBar = null;
    target.sharebtn = null;

    // The listener is removed through this held view, since target.sharebtn was set to null just
    // above.
    view2131297623.setOnClickListener(null);
    view2131297623 = null;
  }
}
