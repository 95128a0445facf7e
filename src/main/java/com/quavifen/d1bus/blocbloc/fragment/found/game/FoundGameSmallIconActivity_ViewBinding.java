/*
 * Looks up the six views the activity marks with @BindView under a root view and stores them in
 * its fields; unbind clears the same fields again.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.game;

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

public class FoundGameSmallIconActivity_ViewBinding implements Unbinder {
  private FoundGameSmallIconActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public FoundGameSmallIconActivity_ViewBinding(FoundGameSmallIconActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FoundGameSmallIconActivity_ViewBinding(FoundGameSmallIconActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.ticketBannerSlideshowView = Utils.findRequiredViewAsType(source, R.id.ticket_banner_slideshowView, "field 'ticketBannerSlideshowView'", FoundBannerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayoutbanner, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", XRecyclerView.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
    target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'mMyHeadTitle'", AppCompatTextView.class);
    target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FoundGameSmallIconActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketBannerSlideshowView = null;
    target.swipeRefreshLayout = null;
    target.rvCoupons = null;
    target.imgStartcatanimation = null;
    target.mMyHeadTitle = null;
    target.mToolbarHead = null;
  }
}
