/*
 * Pages a shared list of ImageViews in an endless ViewPager by folding each position back into the
 * list with a modulo. Views are reused rather than created. instantiateItem moves the chosen
 * ImageView out of any old parent into the container, destroyItem leaves it where it is, and every
 * tap is reported through one callback that takes no arguments.
 */
package com.quavifen.d1bus.blocbloc.widget.banner;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class NewBannerAdapter extends PagerAdapter {

    private List<ImageView> mList;
    private ViewPagerOnItemClickListener mViewPagerOnItemClickListener;
    private int pos;

    public void setmViewPagerOnItemClickListener(ViewPagerOnItemClickListener mViewPagerOnItemClickListener) {
        this.mViewPagerOnItemClickListener = mViewPagerOnItemClickListener;
    }

    /**
     * Keeps the caller's list itself, not a copy, so the owner's destory, which clears that list,
     * also empties this adapter.
     */
    NewBannerAdapter(List<ImageView> list) {
        if (mList != null) mList.clear();
        if (list != null) mList = list;
    }


    /**
     * An empty list gives no pages and a single image gives one page; any larger size gives
     * Integer.MAX_VALUE positions.
     */
    @Override
    public int getCount() {
        //无限轮播
        return mList.size() <= 1? mList.size() : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: position 1003 with 4 views gives index 3; a negative remainder is moved into
        // range, so -1 becomes 3. The list must not be empty, and with getCount at 0 the pager
        // asks for no page.
        position = position % mList.size();
        if (position < 0) {
            position = position + mList.size();
        }
        ImageView imageView = mList.get(position);
        pos = position;
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // destroyItem keeps views attached, and one ImageView serves many positions. It must be
        // detached before addView, which rejects a child that already has a parent.
        ViewParent vp = imageView.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(imageView);
        }
        // The callback carries no position; the owner reads its own current index.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewPagerOnItemClickListener != null) {
                    mViewPagerOnItemClickListener.onItemClick();
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }


    /**
     * Nothing is removed; instantiateItem moves a view when its index is needed again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    /**
     * NewBannerView implements this and looks up the tapped entry itself.
     */
    public interface ViewPagerOnItemClickListener {
        public void onItemClick();
    }
}
