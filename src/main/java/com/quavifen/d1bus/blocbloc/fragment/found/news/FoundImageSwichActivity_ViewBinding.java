/*
 * Binds the banner view into FoundImageSwichActivity and clears it again in unbind.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.widget.banner.FoundNewsBannerViewImageSwich;

public class FoundImageSwichActivity_ViewBinding implements Unbinder {
  private FoundImageSwichActivity target;

  public FoundImageSwichActivity_ViewBinding(FoundImageSwichActivity target) {
    // Without an explicit root, the activity's window decor view is searched for the banner id.
    this(target, target.getWindow().getDecorView());
  }

  public FoundImageSwichActivity_ViewBinding(FoundImageSwichActivity target, View source) {
    this.target = target;

    target.ticketBannerSlideshowView = Utils.findRequiredViewAsType(source, R.id.ticket_banner_slideshowView, "field 'ticketBannerSlideshowView'", FoundNewsBannerViewImageSwich.class);
  }

  @Override
  public void unbind() {
    FoundImageSwichActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketBannerSlideshowView = null;
  }
}
