/*
 * Shows a screen with a title bar and two swipeable tabs: problems still being processed and
 * completed ones. initView fills a fragment list, gives it to a pager adapter on the ViewPager,
 * and links the SlidingTabLayout to that pager, so the tab labels come from the adapter's page
 * titles. The adapter reads the activity's fragment list and title array directly, so the two must
 * stay the same length. The toolbar's home item closes the screen, and launch starts it from
 * another activity.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.fragment.ProblemInTheProcessingFragment;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.fragment.ProblemSuccessFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class QueryProcessingProgressActivity extends BaseActivity {
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.vp)
    ViewPager vpMain;
    @BindView(R.id.tl_9)
    SlidingTabLayout tabLayout_9;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_queryprocessingprogress;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title reads "processing progress query". The toolbar's built-in title is turned off
        // above, so only this TextView shows.
        myHeadTitle.setText("处理进度查询");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {

    }

    private ArrayList<Fragment> fragments;
    private MyPagerAdapter mAdapter;
    /**
     * Tab labels by page index, "in processing" then "completed". Indexes 0 and 1 match the order
     * in which initView adds fragments.
     */
    private final String[] mTitles = {"处理中", "已完成"};

    @Override
    protected void initView(Bundle savedInstanceState) {
        fragments = new ArrayList<>();
        fragments.add(ProblemInTheProcessingFragment.newInstance());
        fragments.add(ProblemSuccessFragment.newInstance());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpMain.setAdapter(mAdapter);
        // The tab layout builds its tabs from the pager's adapter, so the adapter is set on vpMain
        // first.
        tabLayout_9.setViewPager(vpMain);
    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page count as changed on notifyDataSetChanged, so the
            // pager rebuilds all pages instead of keeping them.
            return POSITION_NONE;
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    public static void launch(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, QueryProcessingProgressActivity.class);
        activity.startActivity(intent);
    }

}
