package com.quavifen.d1bus.blocbloc.widget.banner;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quavifen.d1bus.blocbloc.R;

public class FoundBannerView_ViewBinding implements Unbinder {
    private FoundBannerView target;

    public FoundBannerView_ViewBinding(final FoundBannerView target, View source) {
        this.target = target;
        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.layout_banner_viewpager, "field 'viewPager'", ViewPager.class);
        target.points = Utils.findRequiredViewAsType(source, R.id.layout_banner_points_group, "field 'points'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FoundBannerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.points = null;
    }
}
