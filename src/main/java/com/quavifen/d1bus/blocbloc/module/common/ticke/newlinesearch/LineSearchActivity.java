/*
 * Hosts three search fragments in a ViewPager, with a segmented tab bar kept in step with it.
 * loadData fills the fragment list and then initViewPager wires the adapter and two listeners. A
 * tab tap moves the pager, and a page swipe moves the tab. The fragment order must match the order
 * of the title array. onDestroy resets three shared static counters, one named for each fragment.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke.newlinesearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.fragment.ticke.search.DestinationSearchFragment;
import com.quavifen.d1bus.blocbloc.fragment.ticke.search.LineNumberSearchFragment;
import com.quavifen.d1bus.blocbloc.fragment.ticke.search.StationNameSearchFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class LineSearchActivity  extends BaseActivity {
    /**
     * Filled only in loadData. The adapter reads its count and pages from this list, so it must be
     * filled before initViewPager runs.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.mToolbar_Head)
    Toolbar mToolbarHead;
    /**
     * The index of each title matches the index of a fragment in mFragments, and getPageTitle
     * depends on that.
     */
    private String[] mTitles = {"目的地", "站点名称", "线路编号"};
    @BindView(R.id.vp)
    ViewPager vpMain;
    @BindView(R.id.tl_1)
    SegmentTabLayout tabLayout_1;

    @BindView(R.id.myHeadTitle)
    TextView myHeadTitle;
    private MyPagerAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_linesearch;

    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void initToolBar() {

        mToolbarHead.setTitle("");
        myHeadTitle.setVisibility(View.VISIBLE);
        myHeadTitle.setText("线路搜索");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        // The add order sets the tab positions: 0 is destination, 1 is station name, 2 is line
        // number.
        mFragments.add(DestinationSearchFragment.newInstance());
        mFragments.add(StationNameSearchFragment.newInstance());
        mFragments.add(LineNumberSearchFragment.newInstance());
        initViewPager();
    }

    public void initViewPager() {
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpMain.setAdapter(mAdapter);
        // A limit of 3 with three pages keeps all of them alive, so no fragment is destroyed while
        // swiping.
        vpMain.setOffscreenPageLimit(3);
        tabLayout_1.setTabData(mTitles);

        // Tab selection drives the pager. Reselecting the current tab does nothing.
        tabLayout_1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpMain.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The pager drives the tab in return, so a swipe and a tap leave both widgets on
                // the same index.
                tabLayout_1.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starts on the destination page.
        vpMain.setCurrentItem(0);
    }

    public static void launch(BaseActivity activity) {
        Intent intent = new Intent(activity, LineSearchActivity.class);
        activity.startActivity(intent);
    }


    /**
     * An inner class, so it reads the activity's mFragments and mTitles directly and always
     * reflects the current list.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            // Returns the stored instance, not a new one, so every page keeps the object created
            // in loadData.
            return mFragments.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static fields named for each search fragment to 0 when this screen is
        // destroyed, so a later launch starts from zero.
        StaticValues.DestinationSearchFragmentnum = 0;
        StaticValues.StationNameSearchFragmentnum = 0;
        StaticValues.LineNumberSearchFragmentnum = 0;

    }

}
