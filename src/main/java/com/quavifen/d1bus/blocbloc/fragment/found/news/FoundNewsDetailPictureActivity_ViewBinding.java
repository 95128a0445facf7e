/*
 * Wires an activity's fields to views in its layout with Butterknife, sends clicks on two views to
 * the activity's onClick, and undoes all of this on unbind. Construction looks up each view by id
 * under a root view and stores typed references in the target's fields. The two clickable views
 * are also kept here so unbind can detach their listeners. Call unbind once: a second call throws.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.utils.CommentExpandableListView;
import com.google.android.material.appbar.AppBarLayout;

public class FoundNewsDetailPictureActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private FoundNewsDetailPictureActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View dianzanmainView;

  private View pinglunView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or the required lookups below throw.
   */
  public FoundNewsDetailPictureActivity_ViewBinding(FoundNewsDetailPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoundNewsDetailPictureActivity_ViewBinding(final FoundNewsDetailPictureActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.rlmain = Utils.findRequiredViewAsType(source, R.id.rlmain, "field 'rlmain'", RelativeLayout.class);
    target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.mMyHeadTitle, "field 'mMyHeadTitle'", AppCompatTextView.class);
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
    target.imgshow = Utils.findRequiredViewAsType(source, R.id.imgshow, "field 'imgshow'", ImageView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'expandableListView'", CommentExpandableListView.class);
    target.bottomrel = Utils.findRequiredViewAsType(source, R.id.bottomrel, "field 'bottomrel'", RelativeLayout.class);
    target.pingluntitle = Utils.findRequiredViewAsType(source, R.id.pingluntitle, "field 'pingluntitle'", TextView.class);
    // The same local is reused for both click targets; the fields keep each view for unbind.
    view = Utils.findRequiredView(source, R.id.dianzanmain, "method 'onClick'");
    dianzanmainView = view;
    // The debouncing listener ignores rapid repeat clicks. Both views call the same
    // target.onClick, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinglun, "method 'onClick'");
    pinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FoundNewsDetailPictureActivity target = this.target;
    // Rejects a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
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
    target.imgshow = null;
    target.expandableListView = null;
    target.bottomrel = null;
    target.pingluntitle = null;

    // Removing the listeners drops the anonymous objects that still reference the activity.
    dianzanmainView.setOnClickListener(null);
    dianzanmainView = null;
    pinglunView.setOnClickListener(null);
    pinglunView = null;
  }
}
