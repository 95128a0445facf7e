/*
 * Shows a swipeable image banner built from BannerEntity items, with a row of dots and a pair of
 * texts for position and total. build clears earlier state through destory, fills imageViewList
 * with one ImageView per entry, adds one dot per entry, attaches a BannerAdapter and a page
 * listener, and opens at the page the caller asks for. The page listener keeps currrentPos, the
 * dots and the position text in step. Every tap comes back through onItemClick, which reports the
 * fields of the entry at currrentPos. InternalHandler and MyRunnable form a timer loop gated by
 * isStopScroll, and the handler never changes the page itself.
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
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.device.DisplayUtil;
import com.brilafen.utils.ImageLoaderUtils;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.List;

public class FoundNewsBannerViewImageSwich extends LinearLayout implements BannerAdapter.ViewPagerOnItemClickListener {

    private BannerViewOnItemClickListener mBannerViewOnItemClickListener;

    public FoundNewsBannerViewImageSwich(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached to this view, so ButterKnife.bind(this) finds the four ids among
        // its own children.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_foundbannerimage, this, true);
        ButterKnife.bind(this);

        // Created here because destory, called first in build, clears this list.
        imageViewList = new ArrayList<>();
    }

    /**
     * Passing null turns off tap reporting, since onItemClick checks for it.
     */
    public void setmViewPagerOnItemClickListener(BannerViewOnItemClickListener mBannerViewOnItemClickListener) {
        this.mBannerViewOnItemClickListener = mBannerViewOnItemClickListener;
    }

    public FoundNewsBannerViewImageSwich(Context context) {
        this(context, null);
    }

    public FoundNewsBannerViewImageSwich(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 轮播时间
     */
    private int delayTime = 3000;

    /**
     * 延迟时间
     */
    public FoundNewsBannerViewImageSwich delayTime(int time) {
        // Takes seconds and stores milliseconds, so 4 becomes 4000. Returning this lets calls
        // chain.
        this.delayTime = time * 1000;
        return this;
    }

    @BindView(R.id.layout_banner_viewpager)
    ViewPager viewPager;
    @BindView(R.id.layout_banner_points_group)
    LinearLayout points;//小圆点容器
    @BindView(R.id.ptoposition)
    TextView ptoposition; //在第几个广告大图
    @BindView(R.id.ptomainnum)
    TextView ptomainnum; //广告大图数共多少个

    private List<ImageView> imageViewList;
    private List<BannerEntity> bannerList;
    private InternalHandler internalHandler;
    private BannerAdapter bannerAdapter;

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
     * Index into bannerList of the shown page. Both assignments keep it below the number of dots,
     * so with two entries it only ever picks from the first copy.
     */
    private int currrentPos;

    /**
     * the method only can get images and builder
     */
    public void build(List<BannerEntity> imageList, int cPos) {
        // Cancels pending handler work and empties imageViewList, so the new ImageViews replace
        // the old ones instead of being appended after them.
        destory();
        // An empty list leaves the old dots in place and only sets the default background.
        if (imageList.size() == 0) {
            setBackgroundResource(R.drawable.banner_default);
            return;
        }
        // Shows the real count, taken before the list may be doubled below.
        ptomainnum.setText(imageList.size() + "");
        bannerList = new ArrayList<>();
        bannerList.addAll(imageList);
        final int pointSize = bannerList.size();
        // With two entries the list becomes A, B, A, B. The pager gets four ImageViews while the
        // dot count stays two, and onPageSelected folds page 3 back to dot 1.
        if (pointSize == 2) {
            bannerList.addAll(imageList);
        }

        // Removes dots left from an earlier build.
        if (points.getChildCount() != 0) {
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
        // The list has at least one entry here, so child 0 exists; the first dot starts selected.
        points.getChildAt(0).setBackgroundResource(selectRes);

        for (int i = 0; i < bannerList.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            // banner_default is passed as the default image for each page.
            ImageLoaderUtils.loadImage(getContext(), imageView, bannerList.get(i).Pic, R.drawable.banner_default);
            imageViewList.add(imageView);
        }
        // Each build captures its own pointSize in a new listener; clearing stops older listeners
        // from also moving the dots.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With one entry there is one dot and nothing to move. Example: 3 entries and page
                // 7 give newPos 1, and the text shows 2.
                if (pointSize > 1) {
                    int newPos = position % pointSize;
                    currrentPos = newPos;
                    ptoposition.setText((currrentPos + 1) + "");
                    for (int i = 0; i < points.getChildCount(); i++) {
                        points.getChildAt(i).setBackgroundResource(unSelcetRes);
                    }
                    points.getChildAt(newPos).setBackgroundResource(selectRes);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        // A drag sets isStopScroll and drops any posted MyRunnable or queued
                        // message, so no timer tick lands during the drag.
                        stopScroll();
                        if (internalHandler != null) {
                            internalHandler.removeCallbacksAndMessages(null);
                        }
                        break;
                    // On idle, stopScroll runs only when the flag is already true, so isStopScroll
                    // keeps whatever value it had.
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (isStopScroll) {
                            stopScroll();
                        }
                        break;
                }
            }
        });
        bannerAdapter = new BannerAdapter(imageViewList);
        viewPager.setAdapter(bannerAdapter);
        bannerAdapter.notifyDataSetChanged();
        // Registers this view, so a tap on any page calls onItemClick below.
        bannerAdapter.setmViewPagerOnItemClickListener(this);
        viewPager.setCurrentItem(cPos);
        // Reduces the page the pager reports to a dot index, e.g. page 5 with 3 entries gives 2.
        currrentPos = viewPager.getCurrentItem() % pointSize;
        // Created once and reused by later builds. It is bound to the looper of the thread that
        // first calls build.
        if (internalHandler == null) {
            internalHandler = new InternalHandler();
        }
        // Leaves the view with the timer flag set, so handleMessage returns at once.
        stopScroll();
    }

    /**
     * Starts true. stopScroll and handleMessage set it to true, and handleMessage returns at once
     * while it is true.
     */
    private boolean isStopScroll = true;

    /**
     * control to stop scroll switch the images
     */
    public void stopScroll() {
        isStopScroll = true;
    }

    /**
     * make sure call if not use the png can make memory leak
     */
    public void destory() {
        // A null token removes every callback and message, cancelling a pending MyRunnable as well
        // as a queued message 0.
        if (internalHandler != null) {
            internalHandler.removeCallbacksAndMessages(null);
        }
        // Only the list is cleared here; the dots and adapter stay until the next build replaces
        // them.
        imageViewList.clear();
    }

    /**
     * so if bannadapter may be null
     *
     * @return the ViewPager adapter
     */
    public BannerAdapter getBannerAdapter() {
        // Null until build has run with at least one entry.
        return bannerAdapter;
    }

    @Override
    public void onItemClick() {
        // currrentPos is set by build and onPageSelected and starts at 0.
        if (mBannerViewOnItemClickListener != null) {
            mBannerViewOnItemClickListener.onItemClick(
                    bannerList.get(currrentPos).islogin,
                    bannerList.get(currrentPos).url,
                    bannerList.get(currrentPos).title,
                    bannerList.get(currrentPos).dataJson
            );
        }
    }

    /**
     * Runs after delayTime and turns the delay into message 0. It sends nothing once unbind has
     * set viewPager to null.
     */
    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            if (viewPager != null) {
                internalHandler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * As a non-static inner class, it makes queued messages keep this view reachable until destory
     * removes them.
     */
    class InternalHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is the only one handled. It returns while the flag is set; otherwise it
            // sets the flag and schedules the next MyRunnable, without changing the page.
            if (msg.what == 0) {
                if (isStopScroll) {
                    return;
                }
                isStopScroll = true;
                internalHandler.postDelayed(new MyRunnable(), delayTime);
            }
        }
    }

    /**
     * Receives the login flag, link, title and JSON payload of the tapped entry as plain strings.
     */
    public interface BannerViewOnItemClickListener {
        void onItemClick(String islogin, String url, String title, String dataJson);
    }

}
