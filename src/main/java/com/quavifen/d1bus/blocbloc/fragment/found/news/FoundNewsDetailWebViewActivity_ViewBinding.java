/*
 * Connects FoundNewsDetailWebViewActivity's fields to the toolbar, BridgeWebView, progress bars,
 * comment list and like/comment controls in its layout, and sends clicks on dianzanmain and
 * pinglun to the activity's onClick. The constructor binds everything at once, and unbind nulls
 * the same fields and detaches both listeners, throwing if called a second time.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeWebView;
import com.quavifen.d1bus.blocbloc.utils.CommentExpandableListView;

public class FoundNewsDetailWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone.
   */
  private FoundNewsDetailWebViewActivity target;

  /**
   * Retained only so unbind can take its click listener off again.
   */
  private View dianzanmainView;
  private View pinglunView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must be in place
   * first.
   */
  public FoundNewsDetailWebViewActivity_ViewBinding(FoundNewsDetailWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoundNewsDetailWebViewActivity_ViewBinding(final FoundNewsDetailWebViewActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
    // A missing id or a view of another type makes this required lookup throw, and construction
    // stops at the first failure.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", BridgeWebView.class);
    target.progressbarRecommend = Utils.findRequiredViewAsType(source, R.id.progressbar_recommend, "field 'progressbarRecommend'", ProgressBar.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", RelativeLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'expandableListView'", CommentExpandableListView.class);
    target.bottomrel = Utils.findRequiredViewAsType(source, R.id.bottomrel, "field 'bottomrel'", RelativeLayout.class);
    target.imgdianzan = Utils.findRequiredViewAsType(source, R.id.imgdianzan, "field 'imgdianzan'", ImageView.class);
    target.pingluntitle = Utils.findRequiredViewAsType(source, R.id.pingluntitle, "field 'pingluntitle'", TextView.class);
    target.heabimg = Utils.findRequiredViewAsType(source, R.id.heabimg, "field 'heabimg'", ImageView.class);
    target.dianzannum = Utils.findRequiredViewAsType(source, R.id.dianzannum, "field 'dianzannum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dianzanmain, "method 'onClick'");
    dianzanmainView = view;
    // Debounced so a rapid second tap is dropped; both views call the same onClick, which has to
    // branch on the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinglun, "method 'onClick'");
    pinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FoundNewsDetailWebViewActivity target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarHead = null;
    target.myHeadTitle = null;
    target.webview = null;
    target.progressbarRecommend = null;
    target.myProgressBar = null;
    target.clRoot = null;
    target.expandableListView = null;
    target.bottomrel = null;
    target.imgdianzan = null;
    target.pingluntitle = null;
    target.heabimg = null;
    target.dianzannum = null;

    // Removing the listeners drops the inner classes that hold target, so the views stop
    // referencing the activity.
    dianzanmainView.setOnClickListener(null);
    dianzanmainView = null;
    pinglunView.setOnClickListener(null);
    pinglunView = null;
  }
}
