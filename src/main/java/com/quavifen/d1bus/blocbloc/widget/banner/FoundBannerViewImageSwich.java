/*
 * Shows a list of BannerEntity items in a ViewPager with one dot per entry and a position-of-total
 * counter in two text views. Call build after construction; it fills the total label, makes one
 * ImageView per entry and attaches a page listener that updates the dot and the 1-based position
 * label. The handler and runnable follow the same timer pattern as FoundBannerView, but build,
 * drag and idle only set the stop flag, so pages move by user swipes. Taps come from BannerAdapter
 * and are passed on with the selected entry's data.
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

/**
 * 自定义广场轮播图
 */

public class FoundBannerViewImageSwich extends LinearLayout implements BannerAdapter.ViewPagerOnItemClickListener {

    @BindView(R.id.layout_banner_viewpager)
    ViewPager viewPager;
    @BindView(R.id.layout_banner_points_group)
    LinearLayout points;
    @BindView(R.id.ptoposition)
    TextView ptoposition;
    @BindView(R.id.ptomainnum)
    TextView ptomainnum;

    /**
     * Interval in milliseconds for the handler's re-posting; delayTime(int) takes seconds.
     */
    private int delayTime = 3000;
    private int selectRes = R.drawable.banner_shape_dots_select;
    private int unSelcetRes = R.drawable.banner_shape_dots_default;
    /**
     * Starts true, and no method here sets it false; handleMessage re-posts only while it is
     * false.
     */
    private boolean isStopScroll = true;
    private List<ImageView> imageViewList;
    private InternalHandler internalHandler;
    /*点击回调*/
    private FoundBannerViewImageSwich.BannerViewOnItemClickListener mBannerViewOnItemClickListener;
    private BannerAdapter bannerAdapter;
    /**
     * Index into bannerList of the shown entry, kept below pointSize by the modulo in
     * onPageSelected.
     */
    private int currrentPos;
    private List<BannerEntity> bannerList;

    /**
     * 轮播条接口
     */
    public interface BannerViewOnItemClickListener {
        void onItemClick(String islogin, String url, String title, String dataJson);
    }

    public void setmViewPagerOnItemClickListener(FoundBannerViewImageSwich.BannerViewOnItemClickListener mBannerViewOnItemClickListener) {
        this.mBannerViewOnItemClickListener = mBannerViewOnItemClickListener;
    }

    public FoundBannerViewImageSwich(Context context) {
        this(context, null);
    }

    public FoundBannerViewImageSwich(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public FoundBannerViewImageSwich(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        LayoutInflater.from(context).inflate(R.layout.layout_custom_foundbannerimage, this, true);
        // Must follow inflate; it finds viewPager, points and both labels in the inflated layout.
        ButterKnife.bind(this);

        imageViewList = new ArrayList<>();

    }

    /**
     * Takes seconds and stores milliseconds, so 4 becomes 4000; it returns this for chaining.
     */
    public FoundBannerViewImageSwich delayTime(int time) {
        this.delayTime = time * 1000;
        return this;
    }

    public void setPointsRes(int selectRes, int unSelcetRes) {
        this.selectRes = selectRes;
        this.unSelcetRes = unSelcetRes;
    }

    public void build(final List<BannerEntity> list) {
        destory();
        // An empty list leaves a default background and no pages.
        if (list.size() == 0) {
            setBackgroundResource(R.drawable.banner_default);
            return;
        }
        // Shows the caller's count, so two entries display 2 even though the list is then doubled.
        ptomainnum.setText(list.size() + "");
        bannerList = new ArrayList<>();
        bannerList.addAll(list);
        final int pointSize = bannerList.size();
        // Two entries become four pages, while pointSize stays 2 for the dots and the modulo.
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
        // Highlights the first dot; at least one entry exists here.
        points.getChildAt(0).setBackgroundResource(selectRes);
        for (int i = 0; i < bannerList.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            ImageLoaderUtils.loadImage(getContext(), imageView, bannerList.get(i).Pic, R.drawable.banner_default);
            imageViewList.add(imageView);
        }
        // Position 0 corresponds to the first entry and its dot.
        viewPager.setCurrentItem(0);
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With one entry neither the dot nor the position label is updated, so the label
                // keeps whatever text it already had.
                if (pointSize > 1) {
                    // With 3 entries, position 4 gives pos 1, and the label shows 2 of 3.
                    int pos = position % pointSize;
                    currrentPos = pos;
                    ptoposition.setText((currrentPos + 1) + "");
                    for (int i = 0; i < points.getChildCount(); i++) {
                        points.getChildAt(i).setBackgroundResource(unSelcetRes);
                    }
                    points.getChildAt(pos).setBackgroundResource(selectRes);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // A drag sets the flag and removes any queued message.
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        stopScroll();
                        if (internalHandler != null) {
                            internalHandler.removeCallbacksAndMessages(null);
                        }
                        break;
                    // Only re-sets the stop flag; unlike FoundBannerView, the timer is not
                    // restarted here.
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
        //同层传递点击事件
        bannerAdapter.setmViewPagerOnItemClickListener(this);

        // Created once and reused across builds, on the looper of the thread that first calls
        // build.
        if (internalHandler == null) {
            internalHandler = new InternalHandler();
        }


        // build ends with the flag set and no tick queued.
        stopScroll();
    }

    public void stopScroll() {
        isStopScroll = true;
    }

    /**
     * Removes queued messages and empties the ImageView list that build refills.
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
            // Does not change the page; it re-posts MyRunnable only while the flag is false, and
            // sets the flag first.
            if (msg.what == 0) {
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
            // Sends message 0 so handleMessage runs on the handler's thread.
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
        // Passes on the selected entry's fields only when a listener is set.
        if (mBannerViewOnItemClickListener != null) {
            mBannerViewOnItemClickListener.onItemClick(bannerList.get(currrentPos).islogin,
                    bannerList.get(currrentPos).url,
                    bannerList.get(currrentPos).title,
                    bannerList.get(currrentPos).dataJson);
        }
    }
}
