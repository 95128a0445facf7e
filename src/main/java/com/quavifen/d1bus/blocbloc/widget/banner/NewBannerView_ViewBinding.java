/*
 * Binds the pager and dot container of NewBannerView by id, throwing at bind time if either is
 * missing or of the wrong type, and clears both on unbind.
 */
package com.quavifen.d1bus.blocbloc.widget.banner;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class NewBannerView_ViewBinding implements Unbinder {
  private NewBannerView target;

  public NewBannerView_ViewBinding(NewBannerView target) {
    // The banner inflates its layout into itself, so it is also the root to search.
    this(target, target);
  }

  public NewBannerView_ViewBinding(NewBannerView target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.layout_banner_viewpager, "field 'viewPager'", ViewPager.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.layout_banner_points_group, "field 'points'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewBannerView target = this.target;
    // Only one unbind is allowed: the target is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With viewPager null, MyRunnable stops sending timer messages.
    target.viewPager = null;
    target.points = null;
  }
}
