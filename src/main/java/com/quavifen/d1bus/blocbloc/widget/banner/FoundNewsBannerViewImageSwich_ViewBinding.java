/*
 * Binds the four child views of FoundNewsBannerViewImageSwich by id when the banner is
 * constructed, and clears them again on unbind.
 */
package com.quavifen.d1bus.blocbloc.widget.banner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FoundNewsBannerViewImageSwich_ViewBinding implements Unbinder {
  private FoundNewsBannerViewImageSwich target;

  public FoundNewsBannerViewImageSwich_ViewBinding(FoundNewsBannerViewImageSwich target) {
    // The banner inflates its layout into itself, so the view is also the root to search.
    this(target, target);
  }

  public FoundNewsBannerViewImageSwich_ViewBinding(FoundNewsBannerViewImageSwich target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout without these ids fails at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.layout_banner_viewpager, "field 'viewPager'", ViewPager.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.layout_banner_points_group, "field 'points'", LinearLayout.class);
    target.ptoposition = Utils.findRequiredViewAsType(source, R.id.ptoposition, "field 'ptoposition'", TextView.class);
    target.ptomainnum = Utils.findRequiredViewAsType(source, R.id.ptomainnum, "field 'ptomainnum'", TextView.class);
  }

  @Override
  public void unbind() {
    FoundNewsBannerViewImageSwich target = this.target;
    // unbind may run only once: the target reference is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this is null, MyRunnable in the banner stops sending timer messages.
    target.viewPager = null;
    target.points = null;
    target.ptoposition = null;
    target.ptomainnum = null;
  }
}
