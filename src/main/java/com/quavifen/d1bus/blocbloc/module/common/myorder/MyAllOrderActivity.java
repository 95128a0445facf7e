/*
 * Shows the user's orders as three swipeable pages tied to a TabLayout: travel arrangements, all
 * orders (AllOrderFragment with "1") and refunded orders (AllOrderFragment with "2"). The starting
 * page comes from the "setposition" extra written by launch. Every tab uses a custom layout, and
 * the tab_text selected state follows tab selection. The first tab carries an unread badge read
 * from the stored "NoReadOrderNum" value and exposed through getTvNum. All setup happens in
 * initView; onDestroy cancels requests tagged GETPAYORDERLIST.
 */
package com.quavifen.d1bus.blocbloc.module.common.myorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.SharedUtil;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.module.common.myorder.adapter.MyAllOrderParentAdapter;
import com.quavifen.d1bus.blocbloc.module.common.myorder.fragment.AllOrderFragment;
import com.quavifen.d1bus.blocbloc.module.common.myorder.fragment.TravelArrangementsFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 全部订单
 */
public class MyAllOrderActivity extends BaseActivity {


    @BindView(R.id.my_head_title)
    AppCompatTextView mMyHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.tb_all_order)
    TabLayout mTbAllOrder;//头部tb
    @BindView(R.id.ll_top_head_all_order)
    LinearLayout mLlTopHeadAllOrder;
    @BindView(R.id.vp_all_order)
    ViewPager mVpAllOrder;

    /**
     * List order fixes the page positions (0 travel, 1 all, 2 refunded) and must match the order
     * of the titles list.
     */
    private ArrayList<BaseFragment> fragments;
    private MyAllOrderParentAdapter adapter;
    private Context mContext;
    /**
     * Null until initData has run; getTvNum hands it out so other code can update the badge.
     */
    private AppCompatTextView mTvNum;//未查看订单标识
    public AppCompatTextView getTvNum(){
        return mTvNum;
    }
    /**
     * Comes from the "setposition" extra; defaults to 0, the travel page.
     */
    private int initialPage;//记录从外面传来的fragment页面 默认显示为0
    public AlertDialogUtil mDialogUtil;
    private TravelArrangementsFragment mTravelArrangementsFragment;  //出行安排
    private AllOrderFragment mAllOrderFragment;  //全部
    private AllOrderFragment mRefundedOrderFragment; //已退票


    @Override
    protected void initVariables() {

    }

    @Override
    public void initToolBar() {
        mToolbarHead.setTitle("");
        mMyHeadTitle.setText(R.string.my_order);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be set before initData, which passes it to AlertDialogUtil.
        mContext = this;
        initData();
        initAction();
    }


    private void initData() {
        mDialogUtil = new AlertDialogUtil(mContext); //初始化加载动画
        List<String> list = new ArrayList<>();
        fragments = new ArrayList<>();
        initialPage = getIntent().getIntExtra("setposition", 0);  //传递的值
        //创建三个Fragment加入将其写入Fragment集合
        mTravelArrangementsFragment = TravelArrangementsFragment.newInstance("", "");
        mAllOrderFragment = AllOrderFragment.newInstance("1", "");
        mRefundedOrderFragment = AllOrderFragment.newInstance("2", "");
        fragments.add(mTravelArrangementsFragment);
        fragments.add(mAllOrderFragment);
        fragments.add(mRefundedOrderFragment);

        //tab标题
        list.add("出行安排");
        list.add("全部订单");
        list.add("已退票");

        // A limit of 2 with three pages keeps every fragment alive while the user swipes between
        // them.
        mVpAllOrder.setOffscreenPageLimit(2);
        adapter = new MyAllOrderParentAdapter(getSupportFragmentManager(), fragments, list);
        //将Adapter加入
        mVpAllOrder.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page. The loop below replaces each tab's
        // view with the custom layout, so it must run after this call.
        mTbAllOrder.setupWithViewPager(mVpAllOrder);

        //循环创建TabItem
        for (int i = 0; i < adapter.getCount(); i++) {
            //根据位置得到TabItem
            TabLayout.Tab tabAt = mTbAllOrder.getTabAt(i);
            tabAt.setCustomView(R.layout.tab_all_order_item);
            // Only the first tab starts selected and carries the unread badge. mTvNum is kept
            // even with NoReadOrderNum at 0 or less, so the travel page can show a count it
            // loads later.
            if (i == 0) {
                tabAt.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                //从本地获取未查看的数量
                int orderNum = (int) SharedUtil.get(this, "NoReadOrderNum", 0);
                mTvNum = (AppCompatTextView) tabAt.getCustomView().findViewById(R.id.tv_num);
                if (orderNum > 0) {
                    //显示
                    mTvNum.setVisibility(View.VISIBLE);
                    mTvNum.setText(orderNum + "");
                }
            }
            //得到相对应下标得title内容给新布局文件得textview
            ((TextView) tabAt.getCustomView().findViewById(R.id.tab_text)).setText(list.get(i));
        }
        // TabLayout  tab选中事件
        mTbAllOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                mVpAllOrder.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //将ViewPager初始化选中的为传递值的position
        mVpAllOrder.setCurrentItem(initialPage);
    }

    private void initAction() {
        // The toolbar's navigation icon closes the screen.
        mToolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_all_order;
    }


    /**
     * position is the starting page: 0 travel, 1 all orders, 2 refunded.
     */
    public static void launch(Activity mcontext, int position) {
        Intent mIntent = new Intent(mcontext, MyAllOrderActivity.class);
        mIntent.putExtra("setposition", position);
        mcontext.startActivity(mIntent);
    }

    /**
     * Same intent as the Activity overload, for callers that hold only a Context.
     */
    public static void launch(Context mcontext, int position) {
        Intent mIntent = new Intent(mcontext, MyAllOrderActivity.class);
        mIntent.putExtra("setposition", position);
        mcontext.startActivity(mIntent);
    }

    @Override
    protected void onDestroy() {
        // Pending requests tagged GETPAYORDERLIST are cancelled before the activity is torn down.
        OkHttpUtils.getInstance().cancelTag(UrlRequest.GETPAYORDERLIST);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes the screen. Returning false reports every key as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
