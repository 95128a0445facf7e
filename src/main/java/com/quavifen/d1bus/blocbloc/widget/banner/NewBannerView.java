/*
 * Shows an endlessly swipeable, self-advancing image banner with one dot per entry, built from
 * NewBannerEntity items. build resets earlier state, fills imageViewList (which it shares with a
 * NewBannerAdapter), draws the dots, registers a page listener and starts the timer. The timer is
 * a loop through startScroll, MyRunnable and InternalHandler. Each tick moves the pager one page,
 * and the idle state after the move restarts the countdown through startScroll; a drag cancels
 * pending ticks until the pager is idle again. Taps come back through onItemClick, which reports
 * the entry at currrentPos.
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

public class NewBannerView extends LinearLayout implements NewBannerAdapter.ViewPagerOnItemClickListener {

    private NewBannerView.BannerViewOnItemClickListener mBannerViewOnItemClickListener;

    public NewBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching the layout to this view lets ButterKnife.bind(this) find the pager and dot
        // container among its children.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_banner, this, true);
        ButterKnife.bind(this);

        // Must exist before build, whose destory call clears it.
        imageViewList = new ArrayList<>();
    }

    public void setmViewPagerOnItemClickListener(NewBannerView.BannerViewOnItemClickListener mBannerViewOnItemClickListener) {
        this.mBannerViewOnItemClickListener = mBannerViewOnItemClickListener;
    }

    public NewBannerView(Context context) {
        this(context, null);
    }

    public NewBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 轮播时间
     */
    private int delayTime = 3000;

    /**
     * 延迟时间
     */
    public NewBannerView delayTime(int time) {
        // Takes seconds and stores milliseconds, so 5 gives 5000. It is read each time a
        // MyRunnable is posted, so a change applies from the next countdown.
        this.delayTime = time * 1000;
        return this;
    }

    @BindView(R.id.layout_banner_viewpager)
    ViewPager viewPager;
    @BindView(R.id.layout_banner_points_group)
    LinearLayout points;//小圆点容器
    private List<ImageView> imageViewList;
    private List<NewBannerEntity> bannerList;
    private NewBannerView.InternalHandler internalHandler;
    private NewBannerAdapter bannerAdapter;

    private int selectRes = R.drawable.banner_shape_dots_select;
    private int unSelcetRes = R.drawable.banner_shape_dots_default;

    /**
     * 设置小圆点的样式资源
     */
    public void setPointsRes(int selectRes, int unSelcetRes) {
        this.selectRes = selectRes;
        this.unSelcetRes = unSelcetRes;
    }

    /**
     * Index into bannerList of the shown page, kept below the dot count by onPageSelected.
     */
    private int currrentPos;

    /**
     * the method only can get images and builder
     */
    public void build(List<NewBannerEntity> imageList) {
        // The old adapter holds imageViewList itself, and destory is about to empty it. Detaching
        // the adapter first keeps the pager from asking an empty adapter for pages.
        if (imageList.size() == 0 && bannerAdapter != null) {
            viewPager.setAdapter(null);
            bannerAdapter = null;
        }
        destory();
        if (imageList.size() == 0) {
            // Unlike a build with entries, an empty build also clears the dots.
            points.removeAllViews();
            setBackgroundResource(R.drawable.banner_default);
            return;
        }
        bannerList = new ArrayList<>();
        bannerList.addAll(imageList);
        currrentPos = 0;
        final int pointSize = bannerList.size();
        // With two entries the list becomes A, B, A, B. The adapter detaches a view before adding
        // it, and pages p-1 and p+1 share a parity, so two views could not fill both neighbours of
        // the shown page; four can, while the dots stay at two.
        if (pointSize == 2) {
            bannerList.addAll(imageList);
        }

        if (points.getChildCount() != 0) {
            // Drops dots from an earlier build before adding the new ones.
            points.removeAllViewsInLayout();
        }
        for (int i = 0; i < pointSize; i++) {
            View point = new View(getContext());
            point.setBackgroundResource(unSelcetRes);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dp2px(getContext(), 5), DisplayUtil.dp2px(getContext(), 5));
            layoutParams.leftMargin = DisplayUtil.dp2px(getContext(), 5);
            point.setLayoutParams(layoutParams);
            point.setEnabled(false);
            points.addView(point);
        }
        // The list has at least one entry here, so dot 0 exists and starts selected.
        points.getChildAt(0).setBackgroundResource(selectRes);

        for (int i = 0; i < bannerList.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            ImageLoaderUtils.loadImage(getContext(), imageView, bannerList.get(i).Pic, R.drawable.banner_default);
            imageViewList.add(imageView);
        }
        // Each build's listener captures its own pointSize; clearing keeps an older listener from
        // moving the dots with a stale count.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: 3 entries and page 1004 give dot 2. A single entry has one dot, so
                // nothing changes.
                if (pointSize > 1) {
                    int newPos = position % pointSize;
                    currrentPos = newPos;
                    for (int i = 0; i < points.getChildCount(); i++) {
                        points.getChildAt(i).setBackgroundResource(unSelcetRes);
                    }
                    points.getChildAt(newPos).setBackgroundResource(selectRes);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // A drag pauses the loop: the flag is set and every pending tick is dropped.
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        stopScroll();
                        if (internalHandler != null) {
                            internalHandler.removeCallbacksAndMessages(null);
                        }
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        // The flag is true after a drag and after each timer tick, so settling
                        // into idle restarts the countdown in both cases.
                        if (isStopScroll) {
                            startScroll();
                        }
                        break;
                }
            }
        });
        bannerAdapter = new NewBannerAdapter(imageViewList);
        viewPager.setAdapter(bannerAdapter);
        // Starts near position 1000, so the user can swipe back about a thousand pages before
        // reaching position 0. For 3 entries this is 1001, image index 2; for 2 entries it is
        // 1000, image index 0.
        viewPager.setCurrentItem(1000 % pointSize + 1000);
        bannerAdapter.notifyDataSetChanged();
        // Routes a tap on any page to onItemClick below.
        bannerAdapter.setmViewPagerOnItemClickListener(this);
        // Created once and reused by later builds. It runs on the looper of the thread that first
        // calls build.
        if (internalHandler == null) {
            internalHandler = new NewBannerView.InternalHandler();
        }
        startScroll();
    }

    /**
     * False while a countdown runs. True after a drag, or once a tick has fired and is waiting for
     * the pager to settle.
     */
    private boolean isStopScroll = false;

    /**
     * control to start scroll switch the images
     */
    private void startScroll() {
        isStopScroll = false;
        // Drops any runnable already posted by a tick, so only the new countdown is pending
        // afterwards.
        internalHandler.removeCallbacksAndMessages(null);
        internalHandler.postDelayed(new NewBannerView.MyRunnable(), delayTime);
    }

    /**
     * control to stop scroll switch the images
     */
    private void stopScroll() {
        // Pending ticks are not cancelled here; the drag case removes them separately.
        isStopScroll = true;
    }

    /**
     * make sure call if not use the png can make memory leak
     */
    public void destory() {
        // InternalHandler is an inner class, so queued work keeps this view reachable; removing
        // all of it ends the loop. The cleared list is shared with the adapter, whose getCount
        // then returns 0.
        if (internalHandler != null) {
            internalHandler.removeCallbacksAndMessages(null);
        }
        imageViewList.clear();
    }

    /**
     * so if bannadapter may be null
     *
     * @return the ViewPager adapter
     */
    public NewBannerAdapter getBannerAdapter() {
        // Null before the first build with entries, and after an empty build that replaced an
        // adapter.
        return bannerAdapter;
    }

    @Override
    public void onItemClick() {
        if (mBannerViewOnItemClickListener != null) {
            // currrentPos stays below the dot count, so with two entries only the first copy is
            // read. Each entry needs clickurl, clickurl.mp and apiaction set, since all are
            // dereferenced here.
            mBannerViewOnItemClickListener.onItemClick(
                    bannerList.get(currrentPos).islogin,
                    bannerList.get(currrentPos).url,
                    bannerList.get(currrentPos).title,
                    bannerList.get(currrentPos).dataJson,
                    bannerList.get(currrentPos).advertiseMentID,
                    bannerList.get(currrentPos).clickurl.type,
                    bannerList.get(currrentPos).clickurl.url,
                    bannerList.get(currrentPos).clickurl.mp.appid,
                    bannerList.get(currrentPos).clickurl.mp.apppath,
                    bannerList.get(currrentPos).apiaction.clickurl,
                    bannerList.get(currrentPos).apiaction.downurl,
                    bannerList.get(currrentPos).apiaction.showurl
            );
        }
    }

    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            // viewPager is null after unbind; the loop then ends without a message.
            if (viewPager != null) {
                internalHandler.sendEmptyMessage(0);
            }
        }
    }

    class InternalHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Moves one page per tick, and does so before the flag check. With two or more
                // entries the count is Integer.MAX_VALUE, so there is a next page.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                if (isStopScroll) {
                    return;
                }
                // Setting the flag marks that a tick has fired. The runnable posted here is
                // replaced by startScroll when the pager reaches idle.
                isStopScroll = true;
                internalHandler.postDelayed(new NewBannerView.MyRunnable(), delayTime);
            }
        }
    }

    /**
     * Receives the tapped entry's fields in the order below, including the nested click and API
     * values.
     */
    public interface BannerViewOnItemClickListener {
        void onItemClick(String islogin, String url, String title, String dataJson,
                         String advertiseMentID, int clickType, String clickUrl, String appId, String appPath, String apiClickUrl, String apiDownUrl, String apiShowUrl);
    }

}
