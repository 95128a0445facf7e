package com.quavifen.d1bus.blocbloc.widget.banner;

import android.widget.ImageView;

import java.util.List;

/**
 * The endless image pager of the Discover banners: NewBannerAdapter under the name they use.
 */
public class BannerAdapter extends NewBannerAdapter {
    BannerAdapter(List<ImageView> list) {
        super(list);
    }
}
