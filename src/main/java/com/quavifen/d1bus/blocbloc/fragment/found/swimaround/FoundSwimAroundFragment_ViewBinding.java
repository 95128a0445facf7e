/*
 * Binds the fragment's five view fields from the inflated root by resource id, each checked
 * against its expected type. unbind clears them again and may run once; a second call throws
 * IllegalStateException.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.widget.banner.FoundBannerView;

public class FoundSwimAroundFragment_ViewBinding implements Unbinder {
  private FoundSwimAroundFragment target;

  public FoundSwimAroundFragment_ViewBinding(FoundSwimAroundFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must contain all five ids.
    target.ticketBannerSlideshowView = Utils.findRequiredViewAsType(source, R.id.ticket_banner_slideshowView, "field 'ticketBannerSlideshowView'", FoundBannerView.class);
    target.mfound_iconsmall = Utils.findRequiredViewAsType(source, R.id.found_iconsmall, "field 'mfound_iconsmall'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayoutbanner, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", XRecyclerView.class);
    target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
  }

  @Override
  public void unbind() {
    FoundSwimAroundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call fails at the check above.
    this.target = null;

    target.ticketBannerSlideshowView = null;
    target.mfound_iconsmall = null;
    target.swipeRefreshLayout = null;
    target.rvCoupons = null;
    target.imgStartcatanimation = null;
  }
}
