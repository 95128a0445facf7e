/*
 * Connects the views of a FoundNewsFragment layout to the fragment's fields, and later clears them
 * through ButterKnife's Unbinder. The constructor looks up the banner, icon list, refresh layout,
 * coupon list and animation image under the given root view. unbind detaches them and can run only
 * once per binding.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.widget.banner.FoundBannerView;

/**
 * Holds a reference to the fragment only between construction and unbind, so the fragment's views
 * can be released when the fragment's view goes away.
 */
public class FoundNewsFragment_ViewBinding implements Unbinder {
  private FoundNewsFragment target;

  @UiThread
  public FoundNewsFragment_ViewBinding(FoundNewsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing under source or
    // the view is not of the given class.
    target.ticketBannerSlideshowView = Utils.findRequiredViewAsType(source, R.id.ticket_banner_slideshowView, "field 'ticketBannerSlideshowView'", FoundBannerView.class);
    target.mfound_iconsmall = Utils.findRequiredViewAsType(source, R.id.found_iconsmall, "field 'mfound_iconsmall'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayoutbanner, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", XRecyclerView.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundNewsFragment target = this.target;
    // A second unbind call finds target already null and throws, so a double release is reported
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketBannerSlideshowView = null;
    target.mfound_iconsmall = null;
    target.swipeRefreshLayout = null;
    target.rvCoupons = null;
    target.imgStartcatanimation = null;
  }
}
