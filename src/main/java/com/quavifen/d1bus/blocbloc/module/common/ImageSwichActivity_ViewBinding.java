/*
 * Assigns the three view fields of an ImageSwichActivity from a root view and clears them again on
 * unbind. No click listeners are attached here.
 */
package com.quavifen.d1bus.blocbloc.module.common;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.widget.banner.FoundBannerViewImageSwich;

public class ImageSwichActivity_ViewBinding implements Unbinder {
    private ImageSwichActivity target;

    public ImageSwichActivity_ViewBinding(ImageSwichActivity target) {
        // With the decor view as root, ids are searched across the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public ImageSwichActivity_ViewBinding(ImageSwichActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a FoundBannerViewImageSwich.
        target.ticketBannerSlideshowView = Utils.findRequiredViewAsType(source, R.id.ticket_banner_slideshowView, "field 'ticketBannerSlideshowView'", FoundBannerViewImageSwich.class);
        target.myHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'myHeadTitle'", TextView.class);
        target.toolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'toolbarHead'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ImageSwichActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ticketBannerSlideshowView = null;
        target.myHeadTitle = null;
        target.toolbarHead = null;
    }
}
