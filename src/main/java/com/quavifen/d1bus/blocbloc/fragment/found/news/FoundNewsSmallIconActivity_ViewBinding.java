/*
 * Connects the banner, refresh layout, coupon list, animation image, title text and toolbar of a
 * FoundNewsSmallIconActivity to its fields, and clears them on unbind. One constructor searches
 * the activity's whole window. The other searches any root view passed in, and the first delegates
 * to the second. unbind may run only once, because it clears the stored target before it nulls the
 * fields.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.widget.banner.FoundBannerView;

public class FoundNewsSmallIconActivity_ViewBinding implements Unbinder {
  private FoundNewsSmallIconActivity target;

  @UiThread
  public FoundNewsSmallIconActivity_ViewBinding(FoundNewsSmallIconActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's content is
    // reachable by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoundNewsSmallIconActivity_ViewBinding(FoundNewsSmallIconActivity target, View source) {
    this.target = target;

    target.ticketBannerSlideshowView = Utils.findRequiredViewAsType(source, R.id.ticket_banner_slideshowView, "field 'ticketBannerSlideshowView'", FoundBannerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayoutbanner, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", XRecyclerView.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
    // The title and toolbar are bound here in addition to the four views this class shares with
    // the fragment binding.
    target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.mMyHead_title, "field 'mMyHeadTitle'", AppCompatTextView.class);
    target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbarHead, "field 'mToolbarHead'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundNewsSmallIconActivity target = this.target;
    // The null check works as a one-shot guard, because the next line clears target before the
    // fields are nulled.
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
