/*
 * Binds the activity's six annotated view fields to views found under a root view and clears them
 * on unbind. The one-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType throws when an id is missing or has the wrong type. unbind works once,
 * and a second call throws IllegalStateException.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.widget.banner.FoundBannerView;

public class FoundSwimAroundSmallIconActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind sets it to null, which is also how a repeated unbind is detected.
   */
  private FoundSwimAroundSmallIconActivity target;

  public FoundSwimAroundSmallIconActivity_ViewBinding(
      FoundSwimAroundSmallIconActivity target) {
    // Using the decor view lets every id anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public FoundSwimAroundSmallIconActivity_ViewBinding(FoundSwimAroundSmallIconActivity target,
      View source) {
    this.target = target;

    target.ticketBannerSlideshowView = Utils.findRequiredViewAsType(source, R.id.ticket_banner_slideshowView, "field 'ticketBannerSlideshowView'", FoundBannerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayoutbanner, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", XRecyclerView.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
    target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'mMyHeadTitle'", AppCompatTextView.class);
    target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FoundSwimAroundSmallIconActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails at the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.ticketBannerSlideshowView = null;
    target.swipeRefreshLayout = null;
    target.rvCoupons = null;
    target.imgStartcatanimation = null;
    target.mMyHeadTitle = null;
    target.mToolbarHead = null;
  }
}
