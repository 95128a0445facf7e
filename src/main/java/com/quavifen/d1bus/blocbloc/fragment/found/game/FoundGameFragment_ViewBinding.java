/*
 * Binds and releases the six view fields of FoundGameFragment. The constructor looks up each field
 * by id in the given root view and checks its type, and unbind sets the fields back to null.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.widget.banner.FoundBannerView;

public class FoundGameFragment_ViewBinding implements Unbinder {
    private FoundGameFragment target;

    public FoundGameFragment_ViewBinding(FoundGameFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or has another view type; the quoted
        // string names the field in that error.
        target.ticketBannerSlideshowView = Utils.findRequiredViewAsType(source, R.id.ticket_banner_slideshowView, "field 'ticketBannerSlideshowView'", FoundBannerView.class);
        target.mfound_iconsmall = Utils.findRequiredViewAsType(source, R.id.found_iconsmall, "field 'mfound_iconsmall'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayoutbanner, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.rvCoupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupons'", XRecyclerView.class);
        target.imgStartcatanimation = Utils.findRequiredViewAsType(source, R.id.img_startcatanimation, "field 'imgStartcatanimation'", ImageView.class);
        target.txttit = Utils.findRequiredViewAsType(source, R.id.txttit, "field 'txttit'", TextView.class);
    }

    @Override
    public void unbind() {
        FoundGameFragment target = this.target;
        // target is cleared on the first call, so calling unbind twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, fragment code that runs later, such as late network callbacks, sees null
        // view fields; only some of those callbacks check for null.
        target.ticketBannerSlideshowView = null;
        target.mfound_iconsmall = null;
        target.swipeRefreshLayout = null;
        target.rvCoupons = null;
        target.imgStartcatanimation = null;
        target.txttit = null;
    }
}
