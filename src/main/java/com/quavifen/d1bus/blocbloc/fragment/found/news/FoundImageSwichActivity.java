/*
 * Full-screen image pager that another screen opens through launch with a list of image URLs and a
 * start index. initView turns each URL into a BannerEntity with only the image field set, builds
 * the banner at that index and closes the screen when any image is tapped. The extra keys written
 * in launch must match the ones read in initView.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.widget.banner.BannerEntity;
import com.quavifen.d1bus.blocbloc.widget.banner.FoundNewsBannerViewImageSwich;

import java.util.ArrayList;
import java.util.List;

public class FoundImageSwichActivity extends BaseActivity {

    @BindView(R.id.ticket_banner_slideshowView)
    FoundNewsBannerViewImageSwich ticketBannerSlideshowView;
    private ArrayList<String> imageUrls;
    private int pos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foundimageswich;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // With no "setpos" extra the pager starts at index 0.
        pos = intent.getIntExtra("setpos", 0);
        // Must match the key launch writes; the loop below reads this list's size, so it assumes
        // the extra is present.
        imageUrls = intent.getStringArrayListExtra("mybalance");
        ArrayList<BannerEntity> entityList = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            // Only the third argument carries data; the other five are empty strings. Three URLs
            // give three entities in the same order.
            entityList.add(new BannerEntity("", "", imageUrls.get(i).toString(), "", "", ""));
        }
        // The delay is set before build and scrolling is stopped after it, so both apply to the
        // pager that build creates.
        ticketBannerSlideshowView.delayTime(900000000);
        ticketBannerSlideshowView.build(entityList, pos);
        ticketBannerSlideshowView.stopScroll();
        // Whatever item is tapped, the click just finishes the activity and returns to the caller.
        ticketBannerSlideshowView.setmViewPagerOnItemClickListener(new FoundNewsBannerViewImageSwich.BannerViewOnItemClickListener() {
            @Override
            public void onItemClick(String btn, String title, String imgurl, String url) {
                finish();
            }
        });
    }

    @Override
    public void initToolBar() {

    }

    /**
     * img must be an ArrayList at runtime, because it is cast to put it in the intent. pos is the
     * index shown first, e.g. 2 opens on the third image.
     */
    public static void launch(Activity activity, List<String> img, int pos) {
        Intent intent = new Intent(activity, FoundImageSwichActivity.class);
        intent.putStringArrayListExtra("mybalance", (ArrayList<String>) img);
        intent.putExtra("setpos", pos);
        activity.startActivity(intent);
    }
}
