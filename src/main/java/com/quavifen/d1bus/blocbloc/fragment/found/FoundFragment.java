/*
 * Builds the tabbed discovery screen from a server list. initUrlData posts the stored location to
 * FINDNATIVELIST and, on a status 0 reply, turns each list entry into a tab title and a page
 * fragment chosen by its type, then attaches a new pager adapter and links the tab strip.
 * titleList, fragments and titles are shared by the response handler, the page listener and
 * MyPagerAdapter, and are refilled on each reply. The request runs when the view is created, when
 * the fragment is shown again and when the refresh button is tapped; no network, a failed call or
 * an empty list swaps the pager for the timeout or no-data view.
 */
package com.quavifen.d1bus.blocbloc.fragment.found;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.app.BaseApplication;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.os.NetWorkUtil;
import com.brilafen.utils.BarUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.constans.StaticInterface;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.fragment.found.bean.FoundWebviewBean;
import com.quavifen.d1bus.blocbloc.fragment.found.game.FoundGameFragment;
import com.quavifen.d1bus.blocbloc.fragment.found.liexiong.FoundLieXiongWebViewActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.news.FoundNewsFragment;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.FoundSwimAroundFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FoundFragment extends BaseFragment implements OnTabSelectListener {
    /*发现*/
    @BindView(R.id.vp)
    ViewPager vpMain;
    @BindView(R.id.tl_8)
    SlidingTabLayout tabLayout_8;
    private MyPagerAdapter mAdapter;
    /**
     * Array copy of titleList made after the pages are built; getPageTitle reads from it.
     */
    private String[] titles;
    private ArrayList<Fragment> fragments;
    private List<String> titleList;

    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    @BindView(R.id.llnodata)
    LinearLayout llnodata;


    FoundLieXiongWebViewActivity mFoundLieXiongWebViewActivity;

    @Override
    public void finishCreateView(Bundle state) {
        initToolbar();
    }


    public static FoundFragment newInstance() {
        return new FoundFragment();
    }

    private void initToolbar() {
        //增加沉浸式效果
        BarUtils.setPaddingSmart(tabLayout_8);

        fragments = new ArrayList<>();
        titleList = new ArrayList<>();
        // One instance is shared by the first type 5 entry and by loadData, so it is created once here
        // rather than for each response.
        mFoundLieXiongWebViewActivity = FoundLieXiongWebViewActivity.newInstance("", "");
        initUrlData();
    }

    private void initUrlData() {

        Map<String, String> params = new HashMap<>();
        //进来了以后需求传经纬度
        if (StaticValues.returngetLatitude != null) {
            params.put("lng", StaticValues.returngetLongitude);
            params.put("lat", StaticValues.returngetLatitude);
        }
        //判断网络是否可用
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {
            vpMain.setVisibility(View.GONE);
            llTimeout.setVisibility(View.VISIBLE);
        } else {
            OkHttpTool.post(getActivity(), UrlRequest.FINDNATIVELIST, null, params, FoundWebviewBean.class, new HTTPListener<FoundWebviewBean>() {
                @Override
                public void onResponse(FoundWebviewBean response, int id) {
                    // A reply with any other status leaves the current views and pages as they
                    // are.
                    if (response.status == 0) {
                        // Both lists are filled together, so they are either both empty or both
                        // filled when this runs.
                        if (titleList.size() > 0 && fragments.size() > 0) {
                            titleList.clear();
                            fragments.clear();
                        }
                        if (response.list.size() > 0) {
                            vpMain.setVisibility(View.VISIBLE);
                            llTimeout.setVisibility(View.GONE);
                            llnodata.setVisibility(View.GONE);
                            // Only types 0, 1, 3, 4 and 5 add a page, each adding one title and
                            // one fragment so the two lists stay index-aligned; other types add
                            // neither. Types 1, 2, 3 give two tabs, a web page and a news page.
                            for (int i = 0; i < response.list.size(); i++) {
                                //根据后台状态显示
                                if (response.list.get(i).type == 1) {                  //原生终端【域名】
                                    titleList.add(response.list.get(i).title);
                                    // Type 1 pages get the entry's url, while types 0, 3 and 4 get
                                    // its id as a string.
                                    fragments.add(FoundWebFragment.newInstance(response.list.get(i).url, ""));
                                } else if (response.list.get(i).type == 0) {           //原生终端【游泳圈】
                                    titleList.add(response.list.get(i).title);
                                    fragments.add(FoundSwimAroundFragment.newInstance(response.list.get(i).id + ""));
                                } else if (response.list.get(i).type == 3) {           //原生终端【资讯】
                                    titleList.add(response.list.get(i).title);
                                    fragments.add(FoundNewsFragment.newInstance(response.list.get(i).id + ""));
                                } else if (response.list.get(i).type == 4) {           //原生终端【游戏】
                                    titleList.add(response.list.get(i).title);
                                    fragments.add(FoundGameFragment.newInstance(response.list.get(i).id + ""));
                                } else if (response.list.get(i).type == 5) {           //原生终端【猎熊】
                                    titleList.add(response.list.get(i).title);
                                    // The first type 5 entry gets the shared fragment instance, later ones a new one.
                                    fragments.add(fragments.contains(mFoundLieXiongWebViewActivity)
                                            ? FoundLieXiongWebViewActivity.newInstance("", "")
                                            : mFoundLieXiongWebViewActivity);
                                }
                            }
                            // A new adapter is made for each reply; with POSITION_NONE the pager
                            // drops its old pages and asks getItem again.
                            mAdapter = new MyPagerAdapter(getChildFragmentManager());
                            vpMain.setAdapter(mAdapter);
                            vpMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Each selected page is logged and recorded through
                                    // OperationLog; any exception from the recording is ignored so
                                    // page changes go on.
                                    Log.i("TAG", "------->>>>>ww" + titleList.get(position));
                                    //日志记录
                                    try {
                                        StaticInterface.OperationLog(getActivity(), "发现tab---点击“" + titleList.get(position) + "”按钮", "", "", "", "", "");
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }
                            });
                            // Up to ten pages on each side of the current one stay created, so
                            // with eleven tabs or fewer no page is destroyed while swiping.
                            vpMain.setOffscreenPageLimit(10);
                            //设置viewpage显示在第几个位置上
                            if (StaticValues.isfirstfound == 1) {
                                vpMain.setCurrentItem(StaticValues.foundposition);
                                StaticValues.isfirstfound = 0;
                            }
                            // titles must be filled before setViewPager, which builds the tabs
                            // from the adapter's page titles.
                            titles = titleList.toArray(new String[titleList.size()]);
                            tabLayout_8.setViewPager(vpMain);
                            // The tab at foundposition is highlighted, then the position is reset
                            // to 0 so later loads highlight the first tab.
                            tabLayout_8.onPageSelected(StaticValues.foundposition);
                            StaticValues.foundposition = 0;
                        } else {
                            vpMain.setVisibility(View.GONE);
                            llTimeout.setVisibility(View.GONE);
                            llnodata.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onErrorResponse(Call call, int id) {
                    // A failed request shows the timeout view, which holds the refresh button.
                    vpMain.setVisibility(View.GONE);
                    llTimeout.setVisibility(View.VISIBLE);
                    llnodata.setVisibility(View.GONE);
                }
            }, 0);
        }
    }


    @Override
    public void finishActivityCreated(Bundle arg0) {
    }







    @Override
    public int getLayoutResId() {
        return R.layout.found_fragment;
    }

    @Override
    public void onTabSelect(int position) {


    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * Pages come from the shared fragments list and titles. Both must be refilled before this
     * adapter is set.
     */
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
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as removed on a data change, so each
            // one is rebuilt from the current fragments list.
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 不在最前端显示 相当于调用了onPause();
        if (hidden) {
            Log.e("TAG", "相当于Fragment的onPause");
        } else
        // 重新显示到最前端中
        {

            initUrlData();
            Log.e("TAG", "相当于Fragment的onResume");
        }
    }

    @Override
    public void loadData() {

        // The call goes to the shared instance, which is the first type 5 page when the list has
        // one; it is set in initToolbar, so finishCreateView must have run first.
        mFoundLieXiongWebViewActivity.loadData();

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @OnClick(R.id.btn_refresh)
    public void onClick(View view) {
        // Only btn_refresh is bound to this method; it retries the request.
        switch (view.getId()) {
            case R.id.btn_refresh:
                initUrlData();
                break;
            default:
                break;
        }

    }
}
