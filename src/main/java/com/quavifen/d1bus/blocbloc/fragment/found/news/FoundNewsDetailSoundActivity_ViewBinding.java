/*
 * Binds views from a FoundNewsDetailSoundActivity layout to that activity's fields, connects two
 * clickable views to its onClick, and undoes all of this in unbind. The constructor looks up each
 * view by id under a source view, which by default is the window's decor view. Any lookup fails at
 * once if the id is missing or the view has the wrong class. The two click views are kept in
 * fields so unbind can detach their listeners. unbind may run only once, and a second call throws.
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
import com.quavifen.d1bus.blocbloc.utils.MMMImageView;
import com.google.android.material.appbar.AppBarLayout;

public class FoundNewsDetailSoundActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, where setting it to null marks the bindings as cleared.
   */
  private FoundNewsDetailSoundActivity target;

  /**
   * Kept only so unbind can reach these views again to remove their click listeners.
   */
  private View dianzanmainView;
  private View pinglunView;

  public FoundNewsDetailSoundActivity_ViewBinding(FoundNewsDetailSoundActivity target) {
    // Looks ids up under the window's decor view, so the activity's content must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public FoundNewsDetailSoundActivity_ViewBinding(FoundNewsDetailSoundActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws IllegalStateException, using the quoted description, if the id is absent
    // or the view is not of the given class.
    target.rlmain = Utils.findRequiredViewAsType(source, R.id.rlmain, "field 'rlmain'", RelativeLayout.class);
    target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.mMyHeadTitle, "field 'mMyHeadTitle'", AppCompatTextView.class);
    target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.mToolbarHead, "field 'mToolbarHead'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.txttitle = Utils.findRequiredViewAsType(source, R.id.txttitle, "field 'txttitle'", TextView.class);
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.txtdatashow = Utils.findRequiredViewAsType(source, R.id.txtdatashow, "field 'txtdatashow'", TextView.class);
    target.sourcename = Utils.findRequiredViewAsType(source, R.id.sourcename, "field 'sourcename'", TextView.class);
    target.soundname = Utils.findRequiredViewAsType(source, R.id.soundname, "field 'soundname'", TextView.class);
    target.dianzannum = Utils.findRequiredViewAsType(source, R.id.dianzannum, "field 'dianzannum'", TextView.class);
    target.datasound = Utils.findRequiredViewAsType(source, R.id.datasound, "field 'datasound'", TextView.class);
    target.heabimg = Utils.findRequiredViewAsType(source, R.id.heabimg, "field 'heabimg'", ImageView.class);
    target.mainll = Utils.findRequiredViewAsType(source, R.id.mainll, "field 'mainll'", NestedScrollView.class);
    target.imgdianzan = Utils.findRequiredViewAsType(source, R.id.imgdianzan, "field 'imgdianzan'", ImageView.class);
    target.mMusicView = Utils.findRequiredViewAsType(source, R.id.mmv_music, "field 'mMusicView'", ImageView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'expandableListView'", CommentExpandableListView.class);
    target.imgbac = Utils.findRequiredViewAsType(source, R.id.imgbac, "field 'imgbac'", MMMImageView.class);
    target.bottomrel = Utils.findRequiredViewAsType(source, R.id.bottomrel, "field 'bottomrel'", RelativeLayout.class);
    target.pingluntitle = Utils.findRequiredViewAsType(source, R.id.pingluntitle, "field 'pingluntitle'", TextView.class);
    // No type check here, because only a listener is attached; the description names the bound
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.dianzanmain, "method 'onClick'");
    dianzanmainView = view;
    // The debouncing listener drops a click that follows too closely on a handled one, then passes
    // the clicked view to onClick. Both views share that one method, so it must tell them apart by
    // the view it receives.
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
    // Reads the field into a local before clearing it, so the lines below still reach the
    // activity.
    FoundNewsDetailSoundActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields read after this point are null.
    target.rlmain = null;
    target.mMyHeadTitle = null;
    target.mToolbarHead = null;
    target.mAppbar = null;
    target.txttitle = null;
    target.context = null;
    target.txtdatashow = null;
    target.sourcename = null;
    target.soundname = null;
    target.dianzannum = null;
    target.datasound = null;
    target.heabimg = null;
    target.mainll = null;
    target.imgdianzan = null;
    target.mMusicView = null;
    target.expandableListView = null;
    target.imgbac = null;
    target.bottomrel = null;
    target.pingluntitle = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    dianzanmainView.setOnClickListener(null);
    dianzanmainView = null;
    pinglunView.setOnClickListener(null);
    pinglunView = null;
  }
}
