/*
 * Hosts the ticket screen's top bar and a tabbed ViewPager whose single page is a
 * TicketFragmentNew. finishCreateView builds the bar and creates that page, and when hosted in
 * HomeActivity it also starts location updates. A usable fix saves the coordinates and city, fills
 * the first search field once and stops locating. loadData reloads the page and copies the city
 * and the StaticValues.MMAP entries under keys "1" and "2" into the header and search fields,
 * while showing the fragment again only reloads the page. LOCALCITY, ISFIRST and isfirst are
 * static fields of StaticValues, so their values outlive this fragment.
 */
package com.quavifen.d1bus.blocbloc.fragment.ticke;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.model.LatLng;
import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.entity.map.MapContentEntity;
import com.brilafen.lang.LogUtil;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.BarUtils;
import com.brilafen.utils.SharedUtil;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.CityActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.newlinesearch.LineSearchNewActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TicketFragmentParent extends BaseFragment {

    @BindView(R.id.tv_left_item)
    TextView tvLeftItem;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    public TextView getTvLeftItem() {
        return tvLeftItem;
    }

    @BindView(R.id.my_head_title)
    AppCompatTextView myHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.tl_9)
    SlidingTabLayout tl_9;
    @BindView(R.id.ll_top_head_parent)
    LinearLayout llTopHeadParent;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    private MyPagerAdapter mAdapter;
    /**
     * Pages and their tab titles live in two parallel lists, mFragments and mTitles.
     * getPageTitle indexes mTitles by the same position, so both must be appended together and in
     * the same order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private TicketFragmentNew ticketFragmentNew;
    private CollectlineFragment mCollectlineFragment;
    private FerryLineQrqodeFragment mFerryLineQrqodeFragment;

    @BindView(R.id.iv_icon)
    public ImageView ivIcon;

    /**
     * Starts at (0,0) and is replaced only by a fix that passes the checks in the location
     * listener.
     */
    public LatLng mLatLng = new LatLng(0.0,0.0);

    /**
     * Guards setHeadData so only the first accepted fix writes its AOI name into the search field
     * and into MMAP under key "1". Later fixes leave that entry untouched.
     */
    private boolean isFristHeadData=true;//首次定位时填充起点
    /**
     * Follows onHiddenChanged. While it is false the location listener ignores every callback,
     * including the one that would trigger the first data load.
     */
    private boolean isShown=true;

    List<String> mTitles;

    public static TicketFragmentParent newInstance() {
        return new TicketFragmentParent();
    }

    /**
     * initData must run before initListener, because a location callback calls loadNetData on
     * ticketFragmentNew, which initData creates.
     */
    @Override
    public void finishCreateView(Bundle state) {
        initToolBar();
        initData();
        initListener();
    }

    @Override
    public void finishActivityCreated(Bundle state) {

    }

    private void initToolBar() {
        BarUtils.setPaddingSmart(llTopHeadParent);
        ivIcon.setImageResource(R.drawable.icon_tab_activity);
        activity.setSupportActionBar(toolbarHead);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText(R.string.head_title);
        myHeadTitle.setVisibility(View.VISIBLE);
        tvLeftItem.setVisibility(View.VISIBLE);
        tvLeftItem.setText(getCityName());
    }

    private AlertDialogUtil dialogUtil;

    private void initData() {
        llTopHeadParent.setEnabled(true);
        dialogUtil = new AlertDialogUtil(mContext);

        mTitles = new ArrayList<>();
        ticketFragmentNew = TicketFragmentNew.newFragment();
        mFragments.add(ticketFragmentNew);
        mTitles.add("上下班");
        // Keeps up to four pages on each side of the current one attached instead of destroying
        // them on swipe.
        vpMain.setOffscreenPageLimit(4);
        // Pages are added to this fragment's child manager, so they follow this fragment's view.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vpMain.setAdapter(mAdapter);
        // The tab strip builds its tabs from the adapter, so both lists must be filled before this
        // call.
        tl_9.setViewPager(vpMain);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.ticket_fragment_parent;
    }

    /**
     * Loads the page with arguments (0,1) and refreshes the header. isfirst is a one-shot flag:
     * when it is 1 the pager jumps to ticketposition and the flag drops to 0, so later loads keep
     * the current tab.
     */
    @Override
    public void loadData() {
        super.loadData();
        ticketFragmentNew.loadNetData(0,1);
        if (StaticValues.isfirst == 1){
            vpMain.setCurrentItem(StaticValues.ticketposition);
            StaticValues.isfirst = 0;
        }
        changeHeadData();
    }

    /**
     * Re-reads the city and the MMAP entries on each call. A key present with a null value clears
     * its field, and an absent key leaves the field as it is.
     */
    private void changeHeadData() {
        tvLeftItem.setVisibility(View.VISIBLE);
        String cityName = getCityName();
        tvLeftItem.setText(cityName);

        if (StaticValues.MMAP.containsKey("1")){
            ticketFragmentNew.getTvsearchongna().setText(StaticValues.MMAP.get("1") == null ? "" : StaticValues.MMAP.get("1").title+"");
        }
        if (StaticValues.MMAP.containsKey("2")){
            ticketFragmentNew.getTvsearchdaona().setText(StaticValues.MMAP.get("2") == null ? "" : StaticValues.MMAP.get("2").title+"");
        }
    }

    /**
     * Returns the saved city choice cut just after its first 市, or LOCALCITY when nothing is
     * saved.
     */
    private String getCityName() {
        // 获取当前选择的城市
        String choicecity = SharedUtil.get(mContext, "choicecity","");
        // For example, XX市YY区 splits into [XX, YY区] and gives XX市, while a value without 市 gets 市
        // appended. An empty value still yields one element, so split[0] exists, and the result is
        // then LOCALCITY.
        String[] split = choicecity.split("市");
        String s = split[0] + "市";
        return  TextUtils.isEmpty(choicecity) ? StaticValues.LOCALCITY : s;
    }


    /**
     * Takes over HomeActivity's AMapLocationClient by replacing its listener and starting it.
     * Outside HomeActivity no location is requested, so the ISFIRST branch never loads data from
     * here.
     */
    private void initListener() {
        if (mContext instanceof HomeActivity){
            AMapLocationClient mLocationClient = ((HomeActivity) mContext).getmLocationClient();
            mLocationClient.setLocationListener(aMapLocation -> {
                if (aMapLocation == null) {
                    return;
                }
                if(!isShown){
                    return;
                }
                // A fix is used only when provider, city and AOI name are non-null and neither
                // coordinate is exactly 0. Otherwise stopLocation is not reached and locating
                // continues.
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    // 获取提供者：gps为卫星,network为网络
                    if (aMapLocation.getProvider() != null
                            && aMapLocation.getCity() != null
                            && aMapLocation.getLatitude() != 0
                            && aMapLocation.getLongitude() != 0
                            && aMapLocation.getAoiName() != null) {

                        SharedUtil.put(mContext,"getprovince",aMapLocation.getProvince());
                        mLatLng= new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                        Log.e("TAG", "定位成功 LatLng-->"+mLatLng.toString());

                        //保存当前定位的gps信息
                        SharedUtil.put(mContext, "latitude", (float) aMapLocation.getLatitude());
                        // Both coordinates are narrowed to float before saving, so the stored
                        // values keep about seven significant digits. StaticValues.mLatLng keeps
                        // the full doubles.
                        SharedUtil.put(mContext, "longitude", (float) aMapLocation.getLongitude());
                        //地图定位成功后
                        StaticValues.mLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                            StaticValues.LOCALCITY = aMapLocation.getCity();
                        }
                        setHeadData(aMapLocation);
                        ((HomeActivity)mContext).getmLocationClient().stopLocation();
                    }
                    // Runs on every callback that passes the early returns, usable fix or not. The
                    // first such callback therefore triggers one data load, and ISFIRST then stays
                    // 1.
                    if (StaticValues.ISFIRST == 0) {
                        StaticValues.ISFIRST = 1;
                        ticketFragmentNew.loadNetData(0,1);
                    }

                } else {
                    LogUtil.e("TAG", "定位失败 getErrorInfo-->" + aMapLocation.getErrorInfo());
                    LogUtil.e("TAG", "定位失败 getErrorCode-->" + aMapLocation.getErrorCode());
                    if (StaticValues.ISFIRST == 0) {
                        StaticValues.ISFIRST = 1;
                        ticketFragmentNew.loadNetData(0,1);
                    }
                }
            });
            mLocationClient.startLocation();
        }
    }

    private void setHeadData(AMapLocation aMapLocation) {
        if(isFristHeadData) {
            MapContentEntity mapContentEntity = new MapContentEntity(aMapLocation.getAoiName(), "", aMapLocation.getLatitude(), aMapLocation.getLongitude());
            ticketFragmentNew.getTvsearchongna().setText(aMapLocation.getAoiName());
            StaticValues.MMAP.put("1", mapContentEntity);
            isFristHeadData = false;
        }
    }

    @OnClick({R.id.iv_icon,R.id.searchbtnclick,R.id.tv_left_item})
    public void onClickHead(View view){
        switch (view.getId()) {
            case R.id.iv_icon:
                // ActivityURL gets "&deviceID=..." appended, so it must already contain a query
                // string. While it is null or empty a toast is shown instead.
                if(!TextUtils.isEmpty(ActivityURL)) {
                    WebViewActivity.launch(activity, ActivityURL+"&deviceID="+ AppUtil.getCPUSerial(BaseApplication.getInstance()), "");
                }else{
                    ToastUtil.showToast("网络加载未完成");
                }
                break;
            case R.id.tv_left_item:
                CityActivity.launch(activity, StaticValues.LOCALCITY, 1);
                break;
            case R.id.searchbtnclick:
                LineSearchNewActivity.launch(activity);
                break;
        }
    }

    public void showSwitchCity() {
        ticketFragmentNew.showVersion();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Assigned only from outside this class. The icon click opens it only when it is non-empty.
     */
    public String ActivityURL;

    /**
     * Hiding stops the page's refresh and makes the location listener ignore callbacks. Showing
     * again restarts the refresh with REFRESH_TIME and reloads with (0,1), but does not rerun
     * changeHeadData.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            isShown = false;
            if(ticketFragmentNew != null) {
                ticketFragmentNew.stopRefreshShow();
            }
        }else{
            isShown = true;
            if(ticketFragmentNew != null) {
                ticketFragmentNew.sendMessageChatFaultInfo(TicketFragmentNew.REFRESH_TIME);
                ticketFragmentNew.loadNetData(0,1);
            }
        }
    }

    /**
     * Clears Fragment's private mChildFragmentManager by reflection after detaching, so this
     * fragment no longer holds the manager that owned the pager pages. If the field is missing or
     * inaccessible the exception is swallowed and nothing changes.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // 通过反射清空子FragmentManager，失败时忽略
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }

    public void onRestart() {
        if (mCollectlineFragment!=null){
            mCollectlineFragment.onRestart();
        }
        if (mFerryLineQrqodeFragment!=null){
            mFerryLineQrqodeFragment.onRestart();
        }

    }

    /**
     * Serves pages straight from mFragments, so each position always returns the same instance for
     * the child FragmentManager to keep.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();

        }

        /**
         * Indexes mTitles by page position, so it throws when mTitles is shorter than mFragments.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }
}
