package com.quavifen.d1bus.blocbloc.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The ticket screens' banner: NewBannerView fed with plain BannerEntity items, reporting a click
 * with the five fields a BannerEntity has.
 */
public class BannerView extends NewBannerView {
    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void build(ArrayList<BannerEntity> list) {
        List<NewBannerEntity> items = new ArrayList<>();
        for (BannerEntity e : list) {
            items.add(new NewBannerEntity(e.url, e.Pic, e.title, e.islogin, e.dataJson, e.advertiseMentID,
                    new NewBannerEntity.ClickurlBean(0, e.url, new NewBannerEntity.mpBean("", "")), 0,
                    new NewBannerEntity.ApiactionBean("", "", "")));
        }
        super.build(items);
    }

    public void setmViewPagerOnItemClickListener(OnBannerClickListener l) {
        super.setmViewPagerOnItemClickListener((islogin, url, title, dataJson, adId, clickType, clickUrl, appId, appPath, apiClickUrl, apiDownUrl, apiShowUrl) -> l.onItemClick(islogin, url, title, dataJson, adId));
    }

    public interface OnBannerClickListener {
        void onItemClick(String islogin, String url, String title, String dataJson, String advertiseMentID);
    }
}
