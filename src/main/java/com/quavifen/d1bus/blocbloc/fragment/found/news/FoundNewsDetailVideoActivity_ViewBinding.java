/*
 * Connects FoundNewsDetailVideoActivity's fields to views in its layout with ButterKnife's Utils
 * lookups, and sends clicks on the dianzanmain and pinglun views to the activity's onClick. The
 * constructor does every lookup and listener hookup in one pass, and unbind reverses it by nulling
 * the fields and detaching both listeners. Each lookup is a required one, so a layout that lacks
 * any of these ids makes construction throw instead of leaving a field null.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.utils.CommentExpandableListView;
import com.google.android.material.appbar.AppBarLayout;

public class FoundNewsDetailVideoActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; it becomes null after unbind, which is how a
   * second unbind is detected.
   */
  private FoundNewsDetailVideoActivity target;

  /**
   * Held only so unbind can remove the click listener that the constructor installed on this view.
   */
  private View dianzanmainView;
  private View pinglunView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set before
   * this runs, or the required lookups throw.
   */
  public FoundNewsDetailVideoActivity_ViewBinding(FoundNewsDetailVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoundNewsDetailVideoActivity_ViewBinding(final FoundNewsDetailVideoActivity target,
      View source) {
    this.target = target;

    // Reused for both click targets; each is also copied into its own field before the variable is
    // overwritten.
    View view;
    target.rlmain = Utils.findRequiredViewAsType(source, R.id.rlmain, "field 'rlmain'", RelativeLayout.class);
    target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'mMyHeadTitle'", AppCompatTextView.class);
    target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.txttitle = Utils.findRequiredViewAsType(source, R.id.txttitle, "field 'txttitle'", TextView.class);
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.txtdatashow = Utils.findRequiredViewAsType(source, R.id.txtdatashow, "field 'txtdatashow'", TextView.class);
    target.sourcename = Utils.findRequiredViewAsType(source, R.id.sourcename, "field 'sourcename'", TextView.class);
    target.dianzannum = Utils.findRequiredViewAsType(source, R.id.dianzannum, "field 'dianzannum'", TextView.class);
    target.heabimg = Utils.findRequiredViewAsType(source, R.id.heabimg, "field 'heabimg'", ImageView.class);
    target.imgdianzan = Utils.findRequiredViewAsType(source, R.id.imgdianzan, "field 'imgdianzan'", ImageView.class);
    target.mainll = Utils.findRequiredViewAsType(source, R.id.mainll, "field 'mainll'", NestedScrollView.class);
    // Field names do not always follow the ids: R.id.videoview fills mSurfaceView as a VideoView,
    // and detail_page_lv_comment fills expandableListView.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'mSurfaceView'", VideoView.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'expandableListView'", CommentExpandableListView.class);
    target.mainrlvideo = Utils.findRequiredViewAsType(source, R.id.mainrlvideo, "field 'mainrlvideo'", RelativeLayout.class);
    target.bottomrel = Utils.findRequiredViewAsType(source, R.id.bottomrel, "field 'bottomrel'", RelativeLayout.class);
    target.pingluntitle = Utils.findRequiredViewAsType(source, R.id.pingluntitle, "field 'pingluntitle'", TextView.class);
    // The quoted text only names this binding in the exception message when the view is missing;
    // it does not affect the lookup.
    view = Utils.findRequiredView(source, R.id.dianzanmain, "method 'onClick'");
    dianzanmainView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap reaches onClick once; both views share that one onClick, which must
    // tell them apart by the view passed in.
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
    FoundNewsDetailVideoActivity target = this.target;
    // Calling unbind twice fails here rather than silently nulling an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlmain = null;
    target.mMyHeadTitle = null;
    target.mToolbarHead = null;
    target.mAppbar = null;
    target.txttitle = null;
    target.context = null;
    target.txtdatashow = null;
    target.sourcename = null;
    target.dianzannum = null;
    target.heabimg = null;
    target.imgdianzan = null;
    target.mainll = null;
    target.mSurfaceView = null;
    target.pb_loading = null;
    target.expandableListView = null;
    target.mainrlvideo = null;
    target.bottomrel = null;
    target.pingluntitle = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable through them.
    dianzanmainView.setOnClickListener(null);
    dianzanmainView = null;
    pinglunView.setOnClickListener(null);
    pinglunView = null;
  }
}
