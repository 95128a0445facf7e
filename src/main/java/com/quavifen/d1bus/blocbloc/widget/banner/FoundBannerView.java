/*
 * Shows a list of FindBannerEntity items as an auto-advancing ViewPager carousel with one dot per
 * entry. Call build after construction; it resets state, makes one ImageView per entry and
 * attaches a page listener that moves the selected dot. It also starts a handler timer that
 * advances one page every delayTime milliseconds. The timer pauses while the user drags and
 * resumes when paging settles to idle. Taps arrive from BannerAdapter through onItemClick and are
 * passed on with the data of the entry whose dot is selected.
 */
package com.quavifen.d1bus.blocbloc.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.device.DisplayUtil;
import com.brilafen.utils.ImageLoaderUtils;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义广场轮播图
 */

public class FoundBannerView extends LinearLayout implements BannerAdapter.ViewPagerOnItemClickListener {

    @BindView(R.id.layout_banner_viewpager)
    ViewPager viewPager;
    @BindView(R.id.layout_banner_points_group)
    LinearLayout points;

    /**
     * Auto-advance interval in milliseconds; delayTime(int) sets it in seconds.
     */
    private int delayTime = 3000;
    private int selectRes = R.drawable.banner_shape_dots_select;
    private int unSelcetRes = R.drawable.banner_shape_dots_default;
    /**
     * Set while paused by a drag and also after each tick, so the idle scroll state knows to
     * restart the timer.
     */
    private boolean isStopScroll = false;
    private List<ImageView> imageViewList;
    private InternalHandler internalHandler;
    /*点击回调*/
    private BannerViewOnItemClickListener mBannerViewOnItemClickListener;
    private BannerAdapter bannerAdapter;
    /**
     * Index into bannerList of the shown entry; it is always below pointSize, so it also fits the
     * doubled two-entry list.
     */
    private int currrentPos;
    private List<FindBannerEntity> bannerList;

    /**
     * 轮播条接口
     */
    public interface BannerViewOnItemClickListener {
        void onItemClick(String islogin, String url, String title, String dataJson);
    }

    /**
     * Callers may override either hook; onItemClick calls OnViewPagerOnItemClick and then
     * viewPagerOnItemClick, and both do nothing by default.
     */
    public static abstract class ViewPagerOnItemClickListener implements BannerViewOnItemClickListener {
        public void OnViewPagerOnItemClick(String islogin, String url, String title, String dataJson) { }
        public void viewPagerOnItemClick(String islogin, String url, String title, String dataJson) { }
        @Override
        public void onItemClick(String islogin, String url, String title, String dataJson) { OnViewPagerOnItemClick(islogin, url, title, dataJson); viewPagerOnItemClick(islogin, url, title, dataJson); }
    }

    public void setmViewPagerOnItemClickListener(BannerViewOnItemClickListener mBannerViewOnItemClickListener) {
        this.mBannerViewOnItemClickListener = mBannerViewOnItemClickListener;
    }

    public FoundBannerView(Context context) {
        this(context, null);
    }

    public FoundBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public FoundBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        LayoutInflater.from(context).inflate(R.layout.layout_custom_foundbanner, this, true);
        // Must come after inflate, because binding looks up viewPager and points among the
        // inflated children.
        ButterKnife.bind(this);

        imageViewList = new ArrayList<>();

    }

    /**
     * Takes seconds and stores milliseconds, so 5 becomes 5000; it returns this so it can be
     * chained before build.
     */
    public FoundBannerView delayTime(int time) {
        this.delayTime = time * 1000;
        return this;
    }

    /**
     * Takes effect on dots drawn later; existing dots change at the next page selection, which
     * recolors all of them.
     */
    public void setPointsRes(int selectRes, int unSelcetRes) {
        this.selectRes = selectRes;
        this.unSelcetRes = unSelcetRes;
    }

    public void build(final List<FindBannerEntity> list) {
        // Removes queued ticks and old ImageViews so a rebuild does not stack timers or pages.
        destory();
        // An empty list leaves the carousel blank on a default background.
        if (list.size() == 0) {
            setBackgroundResource(R.drawable.banner_default);
            return;
        }
        bannerList = new ArrayList<>();
        bannerList.addAll(list);
        currrentPos = 0;
        final int pointSize = bannerList.size();
        // Two entries are doubled to four pages while pointSize stays 2, so only two dots are
        // drawn and position % 2 maps both copies back to them.
        if (pointSize == 2) {
            bannerList.addAll(list);
        }
        int width = DisplayUtil.dp2px(getContext(), 5.0F);
        int margin = DisplayUtil.dp2px(getContext(), 5.0F);

        if (points.getChildCount() != 0) {
            points.removeAllViewsInLayout();
        }
        for (int i = 0; i < pointSize; i++) {
            View view = new View(getContext());
            view.setBackgroundResource(unSelcetRes);
            LayoutParams lps = new LayoutParams(width, width);
            lps.leftMargin = margin;
            view.setLayoutParams(lps);
            view.setEnabled(false);
            points.addView(view);
        }
        // Highlights the first dot; pointSize is at least 1 here.
        points.getChildAt(0).setBackgroundResource(selectRes);
        for (int i = 0; i < bannerList.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            ImageLoaderUtils.loadImage(getContext(), imageView, bannerList.get(i).Pic, R.drawable.banner_default);
            imageViewList.add(imageView);
        }
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With a single entry there is no dot to move.
                if (pointSize > 1) {
                    // Maps the pager position to an entry index; with 3 entries, position 1004
                    // gives dot 2.
                    int pos = position % pointSize;
                    currrentPos = pos;
                    for (int i = 0; i < points.getChildCount(); i++) {
                        points.getChildAt(i).setBackgroundResource(unSelcetRes);
                    }
                    points.getChildAt(pos).setBackgroundResource(selectRes);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // A user drag cancels the pending tick, so the timer does not move the page
                    // under the finger.
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        stopScroll();
                        if (internalHandler != null) {
                            internalHandler.removeCallbacksAndMessages(null);
                        }
                        break;
                    // Reached when a drag or an automatic advance settles; each tick leaves
                    // isStopScroll true, so this is what re-arms the timer for the next page.
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (isStopScroll) {
                            startScroll();
                        }
                        break;
                }
            }
        });


        bannerAdapter = new BannerAdapter(imageViewList);

        viewPager.setAdapter(bannerAdapter);
        // Starts at 1000 plus the remainder: 1001 for 3 entries, and 1000 for 2 or 4.
        viewPager.setCurrentItem(1000 % pointSize + 1000);
        bannerAdapter.notifyDataSetChanged();
        //同层传递点击事件
        bannerAdapter.setmViewPagerOnItemClickListener(this);

        // Created once and reused by later build calls; it runs on the looper of the thread that
        // first calls build.
        if (internalHandler == null) {
            internalHandler = new InternalHandler();
        }


        startScroll();
    }

    /**
     * Clears the pause flag and any queued tick, then schedules one MyRunnable after delayTime.
     */
    private void startScroll() {
        isStopScroll = false;
        internalHandler.removeCallbacksAndMessages(null);
        internalHandler.postDelayed(new MyRunnable(), delayTime);
    }

    private void stopScroll() {
        isStopScroll = true;
    }

    /**
     * Drops every queued tick and empties the ImageView list that build refills.
     */
    public void destory() {
        if (internalHandler != null) {
            internalHandler.removeCallbacksAndMessages(null);
        }

        imageViewList.clear();
    }

    class InternalHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Advances one page; if running, it sets the flag and posts the next tick, which
            // startScroll from the idle state then replaces with a fresh one.
            if (msg.what == 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                if (!isStopScroll) {
                    isStopScroll = true;
                    internalHandler.postDelayed(new MyRunnable(), delayTime);
                }
            }
        }
    }

    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            // Sends message 0 so handleMessage performs the page change on the handler's thread.
            if (viewPager != null) {
                internalHandler.sendEmptyMessage(0);
            }
        }
    }

    public BannerAdapter getBannerAdapter() {
        return bannerAdapter;
    }

    /**
     * 点击事件
     */
    @Override
    public void onItemClick() {
        // Nothing happens without a listener; for two entries both copies hold the same data at
        // currrentPos, so either tapped copy reports the same fields.
        if (mBannerViewOnItemClickListener != null) {
            mBannerViewOnItemClickListener.onItemClick(bannerList.get(currrentPos).islogin,
                    bannerList.get(currrentPos).url,
                    bannerList.get(currrentPos).title,
                    bannerList.get(currrentPos).dataJson);
        }
    }
}
