/*
 * Wires a layout's views into FoundLieXiongWebViewActivity and routes clicks on two buttons to its
 * onClick. The constructor fills the activity's view fields and sets listeners; unbind undoes
 * both, once.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.liexiong;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeWebView;

public class FoundLieXiongWebViewActivity_ViewBinding implements Unbinder {
  private FoundLieXiongWebViewActivity target;

  /**
   * The share button and the chengchekongbai button are kept here so unbind can detach their
   * listeners; the activity only gets a field for the share button.
   */
  private View sharebtnView;

  private View chengchekongbaiBtnView;

  /**
   * Each findRequired lookup throws if its id is missing from source, so this layout must contain
   * all five ids. Both listeners forward the clicked view to target.onClick, which tells the
   * buttons apart by id.
   */
  public FoundLieXiongWebViewActivity_ViewBinding(final FoundLieXiongWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BridgeWebView.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.my_progress_bar, "field 'myProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.sharebtn, "field 'sharebtn' and method 'onClick'");
    target.sharebtn = Utils.castView(view, R.id.sharebtn, "field 'sharebtn'", ImageButton.class);
    sharebtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lllogin = Utils.findRequiredViewAsType(source, R.id.lllogin, "field 'lllogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chengchekongbai_btn, "method 'onClick'");
    chengchekongbaiBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call throws instead of clearing twice. It then nulls the four
   * activity fields and removes both click listeners.
   */
  @Override
  public void unbind() {
    FoundLieXiongWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.myProgressBar = null;
    target.sharebtn = null;
    target.lllogin = null;

    sharebtnView.setOnClickListener(null);
    sharebtnView = null;
    
    chengchekongbaiBtnView.setOnClickListener(null);
    chengchekongbaiBtnView = null;
  }
}
