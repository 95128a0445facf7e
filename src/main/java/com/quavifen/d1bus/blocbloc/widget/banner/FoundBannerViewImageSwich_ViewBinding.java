/*
 * ButterKnife view binding for FoundBannerViewImageSwich: ButterKnife.bind(this) in that view's
 * constructor creates it, and it assigns the four @BindView fields from the inflated layout.
 * unbind() clears them again.
 */
package com.quavifen.d1bus.blocbloc.widget.banner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FoundBannerViewImageSwich_ViewBinding implements Unbinder {
    private FoundBannerViewImageSwich target;

    /**
     * The view is both the target and the root searched for the ids.
     */
    public FoundBannerViewImageSwich_ViewBinding(FoundBannerViewImageSwich target) {
        this(target, target);
    }

    public FoundBannerViewImageSwich_ViewBinding(FoundBannerViewImageSwich target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.layout_banner_viewpager, "field 'viewPager'", ViewPager.class);
        target.points = Utils.findRequiredViewAsType(source, R.id.layout_banner_points_group, "field 'points'", LinearLayout.class);
        target.ptoposition = Utils.findRequiredViewAsType(source, R.id.ptoposition, "field 'ptoposition'", TextView.class);
        target.ptomainnum = Utils.findRequiredViewAsType(source, R.id.ptomainnum, "field 'ptomainnum'", TextView.class);
    }

    @Override
    public void unbind() {
        FoundBannerViewImageSwich target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.points = null;
        target.ptoposition = null;
        target.ptomainnum = null;
    }
}
