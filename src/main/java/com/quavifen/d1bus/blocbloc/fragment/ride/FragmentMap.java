/*
 * Shows the user's booked rides on an AMap map page. Each ticket in a RideRespons becomes one
 * pre-inflated ViewPager page, and selecting a page rebuilds the map for that ride: its station
 * list, picture entries, a driving route through every station, and the station markers. A
 * main-thread Handler runs two self-rescheduling polls. Message 100 fetches vehicle positions
 * every REFRESH_TIME and moves MoveMarker icons. Message 140 fetches notices every 20 s. The host
 * HomeActivity's location client moves the current-location marker, and the lifecycle and
 * hidden-state callbacks start and stop the polls, location updates and sensors.
 */
package com.quavifen.d1bus.blocbloc.fragment.ride;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.brilafen.app.BaseApplication;
import com.brilafen.device.DisplayUtil;
import com.brilafen.entity.Constants;
import com.brilafen.entity.map.GetLogNextRespons;
import com.brilafen.entity.map.RealMapDateJsonRespons;
import com.brilafen.entity.map.RealMapEntity;
import com.brilafen.entity.me.NoticeBean;
import com.brilafen.entity.ride.RideRespons;
import com.brilafen.entity.ticket.HomeTicketNotification;
import com.brilafen.guide.NewbieGuide;
import com.brilafen.guide.model.GuidePage;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.NaviUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.widget.marqueetext.MarqueeText;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.RideNotificationAdapter;
import com.quavifen.d1bus.blocbloc.adapter.ride.RideFragmentAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.constans.StaticInterface;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.fragment.ride.mydrivingrouteoverlay.MyDrivingRouteOverlay;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;
import com.quavifen.d1bus.blocbloc.module.common.ImageSwichActivity;
import com.quavifen.d1bus.blocbloc.module.common.qrcode.ShowQRCodeActivity;
import com.quavifen.d1bus.blocbloc.module.common.ride.CheckInActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.SiteViewActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;
import com.quavifen.d1bus.blocbloc.utils.map.AMapUtil;
import com.quavifen.d1bus.blocbloc.utils.map.MoveMarker;
import com.quavifen.d1bus.blocbloc.utils.map.SensorEventHelper;
import com.quavifen.d1bus.blocbloc.widget.decoration.HorizontalDividerItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zhy.autolayout.utils.AutoUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 高德地图
 */
public class FragmentMap extends BaseFragment {

    /**
     * Delay before each repeat of the notice poll (message 140). REFRESH_TIME below is static and
     * not final, so the value initData reads from the LocationRate setting applies to every
     * instance.
     */
    private static int REFRESH_RIDEFAULT_TIME = 20000;//乘车页面，更新进群信息，20s
    private static int REFRESH_TIME = 3000;// 更新班车位置时间，单位毫秒
    /**
     * Bundle keys written by newFragment and read back in finishCreateView.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "fragmentMapPosition";
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rv_notification_home)
    RecyclerView rvNotificationHome;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_fragment_map;
    }

    /**
     * Packs the ride response and two ints into the fragment arguments. RideRespons goes in
     * through putSerializable, so it must be Serializable.
     */
    public static FragmentMap newFragment(RideRespons param1, int param2, int fragmentMapPosition) {
        FragmentMap fragment = new FragmentMap();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        args.putInt(ARG_PARAM3, fragmentMapPosition);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fetched from mapView once in initMap and reused after that; aMap.clear() empties it when the
     * selected ride changes.
     */
    private AMap aMap;//高德地图
    /**
     * rideRespons is the response currently shown. newRideRespons holds the latest data passed to
     * newArguments, and onMyHiddenChanged copies it into rideRespons when the page is shown again.
     */
    private RideRespons rideRespons;
    private RideRespons newRideRespons;
    private RouteSearch routeSearch; // 路线规划
    private RideFragment rideFragment;

    /**
     * The map view's onCreate is forwarded in initLocation and its onDestroy in onDestroyView.
     */
    @BindView(R.id.map_view)
    TextureMapView mapView;
    private RideNotificationAdapter mRideNotificationAdapter;
    private List<View> viewList = new ArrayList<View>();
    /**
     * -1 means no page is selected. operaterViewPagerChanged returns early when asked for the
     * index it already shows, so processData resets this to -1 to force a full rebuild.
     */
    private int currentPosition = -1;//当前展示的线路
    /**
     * Page that initListDate selects after a full rebuild; setSelectorPosition updates it.
     */
    private int fragmentMapPosition;
    private String nowStr;
    /**
     * Rides across every loaded page of results. Index i matches page i of pagerAdapter.mViews,
     * because processData appends rides and views in the same order.
     */
    private List<RideRespons.getList> mRideList = new ArrayList<>();
    private ArrayList<NoticeBean> mNoticeBeanList;//消息推送宣传标语集合
    private RideFragmentAdapter adapter;
    private MyPagerAdapter pagerAdapter;
    /**
     * Ride of the selected page. Both poll messages carry the value it has when they are sent.
     */
    private RideRespons.getList getListBus;
    private BottomSheetDialog dialog;
    private TextView setback;
    private RecyclerView rvset;
    private ImageView imfbtnclose;
    private AlertDialogUtil dialogUtil;
    private MyDrivingRouteOverlay drivingRouteOverlay;
    /**
     * Allocated with 100 slots in initLocation. addMarksAll fills it by station count starting at
     * slot 1, and the map click listener walks every slot to hide open info windows.
     */
    private Marker[] markerinfo;
    private String startStation;
    private String endStation;
    private RideSetAdapter mRideSetAdapter;//座位
    /**
     * Latest vehicle list from the position poll; index i matches mBusMarker[i] and mBusTimes[i].
     */
    private List<GetLogNextRespons.GetLogNextResponsInfo> mBusInfo;// 行车轨迹
    private int drivingMode = RouteSearch.DrivingShortDistance;
    private int sparkColorIndex = 0;
    /**
     * Coordinates of every station of the selected ride, used as route waypoints and as the bounds
     * for the all-stations button. clearMap empties it.
     */
    private ArrayList<LatLonPoint> listLatLatLonPoints;
    /**
     * Station names by stationList index; addMarksAll titles markers with listName.get(i).
     */
    private ArrayList<String> listName;
    /**
     * One RealMapEntity per station of the selected ride, in stationList order. render and the
     * click handlers look stations up by matching a marker title against these names.
     */
    private ArrayList<RealMapEntity> imgUrlName;
    /**
     * When false, both poll messages still reschedule themselves but send no request.
     */
    private volatile boolean isRefreshUI = true;
    /**
     * Created with the looper of the thread that builds the fragment. Each message does its work
     * and then posts the next one of the same kind, so each poll keeps running until its pending
     * message is removed.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100://班车位置信息
                    if (isRefreshUI) {
                        // obj is null when no ride has been selected yet, for example when the
                        // list is empty; in that case this round only reschedules.
                        if (msg.obj != null && msg.obj instanceof RideRespons.getList) {
                            RideRespons.getList mRideTicketList = (RideRespons.getList) msg.obj;
                            initBus(mRideTicketList.BusInfoID + "", mRideTicketList.BusLineTimeID + "", mRideTicketList.BusLineID + "");
                        }
                    }
                    // Reschedules with the current getListBus rather than msg.obj, so a page
                    // change redirects the next poll. stopLocationShow removes the pending message
                    // to end the loop.
                    sendMessageBusInfoID();
                    break;
                case 140://进群信息
                    if (isRefreshUI) {
                        if (msg.obj != null && msg.obj instanceof RideRespons.getList) {
                            RideRespons.getList mRideTicketList = (RideRespons.getList) msg.obj;
                            refreshChatFaultInfo(mRideTicketList.BusLineID, mRideTicketList.BusLineTimeID);
                        }
                    }
                    // The first run comes from a 0 ms post in finishCreateView or
                    // startLocationShow; after that notices refresh every REFRESH_RIDEFAULT_TIME.
                    sendMessageChatFaultInfo(REFRESH_RIDEFAULT_TIME);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * QR image address of the selected ride; an empty value hides the toolbar QR item.
     */
    private String showQrUrl = "";//显示二维码
    /**
     * One-shot request set by the vehicle-location button when no vehicle marker exists yet. The
     * next initRoadData centres the camera on the first vehicle and clears the flag.
     */
    private boolean isShowBusMarker = false;
    /**
     * Read from the StreetShow setting in initData; render uses it to hide station pictures when
     * false.
     */
    private boolean isShowPanorama = false;
    private String mCopywritingFoot = "";
    private String mCopywritingTitle = "";
    private TimerTask sparkTask;
    /**
     * While true, each accepted location fix starts the next request; stopLocationShow clears it.
     */
    private boolean isLocation = true;
    private MoveMarker[] mBusMarker;//行车轨迹
    private LatLng upPositionLatlng;//上车点
    private LatLng downPositionLatlng;//下车点
    private LatLng mLatLng;//经纬度
    /**
     * Both stay 0 until the location listener accepts a fix, so the centre-on-me button refuses to
     * move before then.
     */
    private double getlat = 0d, getlng = 0d;
    /**
     * Drives the flashing hint text started by spark; onDestroyView cancels it.
     */
    private Timer timer;
    private SensorEventHelper sensorEventHelper;
    private Marker mLocationMarker;
    /**
     * Per-vehicle time strings shown in the vehicle info window. The vehicle-location button
     * stamps them with the current time.
     */
    private String[] mBusTimes;

    /**
     * BusLineTimeID of the selected ride, passed to ImageSwichActivity by the photo icon.
     */
    private int mBusLineTimeID;

    @BindView(R.id.local)
    ImageView local;
    @BindView(R.id.photoicon)
    ImageView photoicon;
    @BindView(R.id.ride_rela_success)
    RelativeLayout rideRelaSuccess;
    @Override
    public void finishCreateView(Bundle state) {
        if (!isPrepared) {
            if (getArguments() != null) {
                rideRespons = (RideRespons) getArguments().getSerializable(ARG_PARAM1);
                newRideRespons = rideRespons;
                getArguments().getInt(ARG_PARAM2, 1);
                nowStr = rideRespons.now;
            }
            mCopywritingFoot = rideRespons.copywritingFoot;
            mCopywritingTitle = rideRespons.copywritingTitle;
            sensorEventHelper = new SensorEventHelper(activity);
            // Looked up by tag in the activity's fragment manager. It supplies the toolbar, the
            // title text and the paging counter used for loading more rides.
            rideFragment = (RideFragment) activity.getSupportFragmentManager().findFragmentByTag(RideFragment.class.getSimpleName());//发现片段
            firstShowGuide();
            initLocation(state);
            initData();
            initMap();//地图数据
            processData(rideRespons, true);//页面数据加载
            initLisener();
            // Fetches notices at once; the handler then repeats every REFRESH_RIDEFAULT_TIME.
            sendMessageChatFaultInfo(0);//群体
            isPrepared = true;
        }
    }

    @Override
    public void onMyHiddenChanged(boolean hidden) {
        if (hidden) {
            stopLocationShow();
            if (sensorEventHelper != null) {
                sensorEventHelper.unRegisterSensorListener();
            }
        } else {
            rideRespons = newRideRespons;
            processData(rideRespons, true);
            startLocationShow();
            if (sensorEventHelper != null) {
                sensorEventHelper.registerSensorListener();
            }
        }
    }

    @Override
    public void finishActivityCreated(Bundle state) {//活动创建

    }

    @Override
    public void onDetach() {//离开
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }

    public void newArguments(FragmentMap fragmentMap, RideRespons rideRespons, int param2, int fragmentMapPosition) {
        // Stores the new response for later re-shows and rebuilds every page from it at once,
        // because isFirst is true. The other parameters are not read.
        newRideRespons = rideRespons;
        processData(rideRespons, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (sensorEventHelper != null) {
            sensorEventHelper.registerSensorListener();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location and both polling loops, stopped by onStop and again by RideFragment.onResume,
        // start again here while this page and the ride tab are shown.
        if (!isHidden() && !getParentFragment().isHidden()) {
            startLocationShow();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopLocationShow();
        if (sensorEventHelper != null) {
            sensorEventHelper.unRegisterSensorListener();
        }
    }

    @Override
    public void onDestroyView() {
        if (mBusMarker != null) {
            for (MoveMarker marker : mBusMarker) {
                if (marker != null) {
                    marker.destory();
                }
            }
        }
        if (mLocationMarker != null) {
            mLocationMarker.destroy();
        }
        if (timer != null) {
            timer.cancel();
        }
        mapView.onDestroy();
        super.onDestroyView();
    }

    //启动新手引导
    private synchronized void firstShowGuide() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    NewbieGuide.with(FragmentMap.this)
                            .setLabel("rideGuideFirst")
                            .alwaysShow(false)//总是显示，调试时可以打开
                            .addGuidePage(GuidePage.newInstance()
                                    .setEverywhereCancelable(false)//不可取消
                                    .setLayoutRes(R.layout.ride_guide_custom, R.id.iv_ok))
                            .show();
                }
            }
        }, 200);
    }

    /**
     * 开始刷新定位
     */
    private void startLocationShow() {
        // Safe to call repeatedly. Each send method removes pending messages of its kind first, so
        // a repeat call restarts the delays instead of starting a second loop.
        isLocation = true;
        ((HomeActivity) mContext).getmLocationClient().startLocation();
        // The first position request waits REFRESH_TIME; the notice request goes out at once.
        sendMessageBusInfoID();//加载Message
        sendMessageChatFaultInfo(0);
    }

    /**
     * 停止刷新定位
     */
    private void stopLocationShow() {
        // Cleared first so a fix still arriving does not restart the location client.
        isLocation = false;
        refreshHandler.removeMessages(100);
        stopRefreshShow();
        ((HomeActivity) mContext).getmLocationClient().stopLocation();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The 17 zoom applies only when the map is first fetched; later calls keep the user's
        // camera.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));  //1--22 2-400KM 3-200 4-100 5-70 6-50 7-20 8-10 9-5 10-2 11-1KM 12-500M
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);//缩放按钮
        uiSettings.setRotateGesturesEnabled(false);//旋转
        uiSettings.setIndoorSwitchEnabled(false);//室内切换
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setGestureScaleByMapCenter(false);//手势放大
        // Created before initAMapListener, which attaches the route listener to it.
        routeSearch = new RouteSearch(activity);//路线规划
        initAMapListener();
        //获取屏幕宽高
        DisplayMetrics dm = new DisplayMetrics();//显示指示
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    /**
     * 地图监听
     */
    private void initAMapListener() {
        // Tapping empty map hides any open info window among the marker slots.
        aMap.setOnMapClickListener(latLng -> {
            for (int i = 0; i < markerinfo.length; i++) {
                if (markerinfo[i] != null && markerinfo[i].isInfoWindowShown()) {
                    markerinfo[i].hideInfoWindow();
                }
            }
        });
        // Returning true marks the click as handled, so only the explicit showInfoWindow applies.
        aMap.setOnMarkerClickListener(marker -> {
            marker.showInfoWindow();// 设置点击marker事件监听器
            return true;
        });
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                // Dismisses the progress dialog that searchRouteResultline showed, whatever the
                // result code.
                dialogUtil.dismiss();
                onDriveRouteSearch(driveRouteResult, i);
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });
        // getInfoWindow returns null, so AMap draws its default frame around the view
        // getInfoContents builds. A fresh view is inflated and filled by render for each marker
        // shown.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            public View getInfoContents(final Marker marker) {
                //打开一个marker info_item的布局，进行渲染
                View infoContent = LayoutInflater.from(mContext).inflate(R.layout.marker_info_item, null);
                render(marker, infoContent);
                return infoContent;
            }

            public View getInfoWindow(Marker marker) {
                return null;
            }
        });
        aMap.setOnInfoWindowClickListener(marker -> {

        });
        photoicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the photo screen for the selected ride's BusLineTimeID as a string.
                ImageSwichActivity.launch(getActivity(), mBusLineTimeID + "");
            }
        });
    }

    /**
     * 请求班车轨迹
     */
    private void initBus(String busInfoID, String busLineTimeID, String busLineID) {
        // Position request for one ride. A status of 0 with vehicles goes to initRoadData;
        // statuses 20 and 9 show the server's message. Failures are ignored, and the next poll
        // tries again.
        Map<String, String> params = new HashMap<>();
        params.put(Constants.busInfoID, busInfoID);
        params.put(Constants.busLineTimeID, busLineTimeID);
        params.put(Constants.busLineID, busLineID);
        OkHttpTool.post(activity, UrlRequest.GETBUSLOCUS, null, params, GetLogNextRespons.class, new HTTPListener<GetLogNextRespons>() {
            @Override
            public void onErrorResponse(Call call, int id) {
            }

            @Override
            public void onResponse(GetLogNextRespons entity, int id) {
                if (entity.status == 0) {
                    List<GetLogNextRespons.GetLogNextResponsInfo> info = entity.info;
                    // An empty list leaves the existing markers where they are.
                    if (info.size() == 0) {
                        return;
                    }
                    initRoadData(info);
                } else if (entity.status == 20 || entity.status == 9) {
                    ToastUtil.showToast(entity.result);
                }
            }
        }, 0);
    }

    /**
     * 更新班车位置标记
     */
    private void initRoadData(List<GetLogNextRespons.GetLogNextResponsInfo> info) {
        if (info == null) {
            return;
        }
        // Both arrays are sized by the first non-null response and then reused, grown with their
        // entries kept when a later response lists more vehicles. Index i ties mBusMarker,
        // mBusTimes and mBusInfo to the same vehicle.
        if (mBusMarker == null || mBusMarker.length < info.size()) {
            // For example, a first reply with 1 vehicle gives length 1. A later reply with 2 grows
            // the array to 2 and keeps marker 0, so only vehicle 1 gets a new MoveMarker.
            mBusMarker = mBusMarker == null ? new MoveMarker[info.size()] : Arrays.copyOf(mBusMarker, info.size());
        }
        if (mBusTimes == null || mBusTimes.length < info.size()) {
            mBusTimes = mBusTimes == null ? new String[info.size()] : Arrays.copyOf(mBusTimes, info.size());
        }
        // Replaced on each response so render reads the newest CarNo for each index.
        mBusInfo = info;
        if (info.size() != 0) {
            for (int i = 0; i < info.size(); i++) {
                GetLogNextRespons.GetLogNextResponsInfo logInfo = info.get(i);
                LatLng latLng = new LatLng(logInfo.Latitude, logInfo.Longitude);
                // The first sighting of a vehicle index places a marker. Later updates animate it,
                // with REFRESH_TIME / 20 as the second startMove argument (150 for the default
                // 3000 ms).
                if (mBusMarker[i] == null) {
                    mBusMarker[i] = new MoveMarker(aMap, latLng, logInfo.Direction);
                    Log.i("TAG", "---------getv");
                } else {
                    mBusMarker[i].startMove(latLng, REFRESH_TIME / 20, true, logInfo.Direction);
                }
                // The flag is cleared on the first pass, so only vehicle 0 is centred, at zoom 20.
                if (isShowBusMarker) {
                    isShowBusMarker = false;
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));
                }
            }
        }
    }

    /**
     * 路线规划
     */
    private void onDriveRouteSearch(DriveRouteResult result, int i) {
        // Only a successful search redraws. aMap.clear() removes every overlay, the vehicle and
        // location markers included. Nulling mBusMarker makes the next poll create fresh
        // MoveMarkers instead of moving removed ones, and addMarksLocation re-adds the location
        // marker because it checks isRemoved().
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            aMap.clear();// 清理地图上的所有覆盖物
            if (mBusMarker != null) {
                mBusMarker = null;
            }
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Draws the first returned path, tied to the ride at currentPosition, which is
                    // the page that started the search.
                    final DrivePath drivePath = result.getPaths().get(0);
                    drivingRouteOverlay = new MyDrivingRouteOverlay(
                            activity, aMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos(), null, mRideList.get(currentPosition));
                    drivingRouteOverlay.setView(startStation, endStation);//上车站，下车站
                    drivingRouteOverlay.setNodeIconVisibility(false);//是否用节点图标
                    drivingRouteOverlay.setThroughPointIconVisibility(true);
                    // Removes any previous drawing of this overlay before adding it, so it is not
                    // drawn twice.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.setRouteWidth(DisplayUtil.dp2px(mContext, 12));
                    addMarksAll(drivingRouteOverlay, mRideList.get(currentPosition));
                    // Centres on the boarding station at zoom 17, then scrolls by a quarter of the
                    // map height. For example, a 1200 px map scrolls by -300 px, leaving the
                    // station 300 px below centre.
                    if (upPositionLatlng != null) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(upPositionLatlng, 17));
                        aMap.moveCamera(CameraUpdateFactory.scrollBy(0, -mapView.getMeasuredHeight() / 4));// 地图移动
                    }
                }
            }
        }
    }

    /**
     * 显示地图上站点
     */
    private void addMarksAll(MyDrivingRouteOverlay mDrivingRouteOverlay, RideRespons.getList busInfo) {
        // Adds a marker for each entry with IsStation set. indexLine is pre-incremented, so the
        // first station lands in slot 1 and slot 0 stays empty. Titles use the raw stationList
        // index i. For entries [A station, B not a station, C station], A goes in slot 1 and C in
        // slot 2 titled listName.get(2). Boarding and alighting stations get their own icons and
        // record their coordinates for the camera buttons. Other stations pick an icon by Type.
        if (busInfo == null) {
            return;
        }
        List<RideRespons.getList.StationList> stationList = busInfo.stationList;
        int indexLine = 0;
        for (int i = 0; i < stationList.size(); i++) {
            if (busInfo.stationList.get(i).IsStation) {//站点
                ++indexLine;
                RideRespons.getList.StationList station = stationList.get(i);
                if (station.StationID == busInfo.RideStationID) {//上车站点
                    upPositionLatlng = new LatLng(station.Latitude,
                            station.Longitude);
                    markerinfo[indexLine] = aMap.addMarker(new MarkerOptions()
                            .icon(mDrivingRouteOverlay.getDriveBitmapDescriptor(2))
                            .anchor(0.5f, 1)
                            .position(new LatLng(station.Latitude,
                                    station.Longitude)).title(listName.get(i)));
                    // The boarding station's info window opens as soon as the route is drawn.
                    markerinfo[indexLine].showInfoWindow();//显示信息窗口
                } else if (station.StationID == busInfo.DebusStationID) {//下车站点
                    downPositionLatlng = new LatLng(station.Latitude,
                            station.Longitude);
                    markerinfo[indexLine] = this.aMap.addMarker(new MarkerOptions()
                            .icon(mDrivingRouteOverlay.getDriveBitmapDescriptor(3))
                            .anchor(0.5f, 1)
                            .position(new LatLng(station.Latitude,
                                    station.Longitude))
                            .title(listName.get(i)));
                } else if (station.Type) {
                    markerinfo[indexLine] = this.aMap
                            .addMarker(new MarkerOptions()
                                    .icon(mDrivingRouteOverlay.getDriveBitmapDescriptor(5))
                                    .anchor(0.5f, 0.5f)
                                    .position(new LatLng(station.Latitude,
                                            station.Longitude))
                                    .title(listName.get(i)));
                } else if (!station.Type) {
                    markerinfo[indexLine] = this.aMap
                            .addMarker(new MarkerOptions()
                                    .icon(mDrivingRouteOverlay.getDriveBitmapDescriptor(4))
                                    .anchor(0.5f, 0.5f)
                                    .position(new LatLng(station.Latitude, station.Longitude)).title(listName.get(i)));
                }
            }
        }
    }

    /**
     * Fills the inflated info view for a marker. The title is matched against imgUrlName to show
     * the station name, arrival text and picture icon. A separate pass matches vehicle markers by
     * index to show CarNo and the stamped time. The click listeners set here look the station up
     * again by title when tapped.
     */
    private void render(Marker marker, View view) {
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        ImageView img_headpic = (ImageView) view.findViewById(R.id.tv_img);
        LinearLayout ll_data_main = (LinearLayout) view.findViewById(R.id.ll_data_main);
        TextView tv_data = (TextView) view.findViewById(R.id.tv_data);
        TextView tv_arrive_time = (TextView) view.findViewById(R.id.tv_arrive_time);
        ImageView iv_info_skip_map = (ImageView) view.findViewById(R.id.iv_info_skip_map);

        String title = marker.getTitle();
        tv_name.setText(title);
        // Titles equal to the start or end label are renamed to the first or last entry's name,
        // and the picture icon follows that entry's isshowpic.
        for (int i = 0; i < imgUrlName.size(); i++) {
            if ("起点".equals(marker.getTitle())) {
                marker.setTitle(imgUrlName.get(0).name);
                if (TextUtils.isEmpty(imgUrlName.get(i).url)) {
                    img_headpic.setVisibility(View.GONE);
                } else {
                    img_headpic.setVisibility(View.VISIBLE);
                }
                img_headpic.setVisibility(imgUrlName.get(i).isshowpic == 1 ? View.VISIBLE : View.GONE);
            }
            if ("终点".equals(marker.getTitle())) {
                marker.setTitle(imgUrlName.get(imgUrlName.size() - 1).name);
                if (TextUtils.isEmpty(imgUrlName.get(i).url)) {
                    img_headpic.setVisibility(View.GONE);
                } else {
                    img_headpic.setVisibility(View.VISIBLE);
                }
                img_headpic.setVisibility(imgUrlName.get(i).isshowpic == 1 ? View.VISIBLE : View.GONE);
            }
            // Reads the adapter's station at the same index i to show the arrival time; this
            // relies on the adapter and imgUrlName holding the selected ride's stations in one
            // order.
            if (imgUrlName.get(i).name.equals(marker.getTitle()) && !TextUtils.isEmpty(imgUrlName.get(i).name)) {
                title = imgUrlName.get(i).name;
                tv_name.setText(title);
                RideRespons.getList.StationList stationList = adapter.getBusLineStations().get(i);
                if (stationList != null && !TextUtils.isEmpty(stationList.StationTimeLocal)) {
                    tv_arrive_time.setVisibility(View.VISIBLE);
                    tv_arrive_time.setText(stationList.mapText + " " + stationList.StationTimeLocal + " 到达");
                } else {
                    tv_arrive_time.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(imgUrlName.get(i).url)) {
                    img_headpic.setVisibility(View.GONE);
                } else {
                    img_headpic.setVisibility(View.VISIBLE);
                }
                // Runs after the url check and overrides it: with panorama on, isshowpic == 1
                // decides; with it off, the picture stays hidden.
                if (isShowPanorama) {
                    img_headpic.setVisibility(imgUrlName.get(i).isshowpic == 1 ? View.VISIBLE : View.GONE);

                } else {
                    img_headpic.setVisibility(View.GONE);
                }
            }
            // Markers titled with the stored currenttime value plus the update suffix show only
            // that text, without a picture.
            String currenttime = SharedUtil.get(getApplicationContext(), "currenttime", "") + "更新";
            if (currenttime.equals(marker.getTitle())) {//当前时间
                tv_name.setText(marker.getTitle());
                img_headpic.setVisibility(View.GONE);
            }
        }
        // The navigate icon follows the selected ride's NaviShow flag, whichever marker is shown.
        iv_info_skip_map.setVisibility(mRideList.get(currentPosition).NaviShow == 1 ? View.VISIBLE : View.GONE);
        // The vehicle marker's index i picks CarNo from mBusInfo and the time from mBusTimes. The
        // time row appears only when a time has been stamped by the vehicle-location button.
        if (mBusMarker != null) {//班车
            for (int i = 0; i < mBusMarker.length; i++) {
                if (marker.equals(mBusMarker[i].getMarker())) {
                    img_headpic.setVisibility(View.GONE);
                    if (mBusInfo != null && !mBusInfo.isEmpty()) {
                        tv_name.setText(mBusInfo.get(i).CarNo);
                    }
                    if (!TextUtils.isEmpty(mBusTimes[i])) {
                        ll_data_main.setVisibility(View.VISIBLE);
                        tv_data.setText(TimeFormatUtils.strToStrByHHmmss(mBusTimes[i]));
                    }
                }
            }
        }
        /**
         * 点击查看站点实景
         */
        img_headpic.setOnClickListener(v -> {
            // The first entry whose name equals the marker title decides the target. URLs
            // containing the checked substring open in WebViewActivity; any other URL goes to
            // SiteViewActivity with 0.
            for (int i = 0; i < imgUrlName.size(); i++) {
                if (imgUrlName.get(i).name.equals(marker.getTitle())) {
                    if (imgUrlName.get(i).name.equals(marker.getTitle())) {
                        if (imgUrlName.get(i).url.contains("baidu")) {
                            //调用网址视图
                            WebViewActivity.launch(activity, imgUrlName.get(i).url, "");
                        }else {
                            //调用SiteView
                            SiteViewActivity.launch(activity,imgUrlName.get(i).url,0);
                        }

                    }
                }
            }
        });
        /**
         * 导航
         */
        iv_info_skip_map.setOnClickListener(v -> {
            // Needs the location marker, because navigation starts from its position.
            if (mLocationMarker == null || mLocationMarker == null) {
                ToastUtil.showToast("定位失败，请稍后重试");
                return;
            }
            // Starts walking navigation from the location marker to the coordinates of the first
            // station whose name matches the title.
            for (int i = 0; i < imgUrlName.size(); i++) {
                if (imgUrlName.get(i).name.equals(marker.getTitle())) {
                    NaviUtil.with(activity, 1, "walk")
                            .navi(mLocationMarker.getPosition().latitude, mLocationMarker.getPosition().longitude, "我的位置",
                                    imgUrlName.get(i).latitude, imgUrlName.get(i).longitude, "目的地",
                                    BaseApplication.getInstance().getPackageName());
                    return;
                }
            }
        });
    }

    private void initLocation(Bundle state) {
        // Allocates the marker slots and per-ride lists before initMap and processData use them.
        // It also registers this fragment's listener on the host activity's shared location
        // client.
        markerinfo = new Marker[100];
        listLatLatLonPoints = new ArrayList<>();
        listName = new ArrayList<>();
        imgUrlName = new ArrayList<>();
        ((HomeActivity) mContext).getmLocationClient().setLocationListener(new mLocationListener());
        ((HomeActivity) mContext).getmLocationClient().startLocation();

        // Forwards the saved state to the map view; this has to happen before initMap calls
        // getMap.
        mapView.onCreate(state);
    }

    /**
     * 设置recyclerview选中的位置
     */
    public void setSelectorPosition(int position, boolean isScroll) {
        // Recorded for the next full rebuild in initListDate. With isScroll, the animated page
        // change triggers onPageSelected, which rebuilds the map for that ride.
        fragmentMapPosition = position;
        if (isScroll) {
            viewpager.setCurrentItem(position, true);
        }
    }

    /**
     * 移动定位蓝点到所需界面
     */
    private void addMarksLocation(LatLng latLng) {
        // A missing or removed marker (aMap.clear removes it) is recreated as a flat, centred,
        // non-clickable icon with no info window, and handed to sensorEventHelper. Otherwise the
        // existing marker is moved.
        if (latLng == null) {
            return;
        }
        if (mLocationMarker != null && !mLocationMarker.isRemoved()) {
            mLocationMarker.setPosition(latLng);
        } else {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title("[我的位置]");
            markerOptions.snippet("");
            markerOptions.setFlat(true);
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_current_location)));
            mLocationMarker = aMap.addMarker(markerOptions);
            mLocationMarker.setClickable(false);
            mLocationMarker.setInfoWindowEnable(false);
            sensorEventHelper.setCurrentMarker(mLocationMarker);
        }
    }

    private void initLisener() {
        // Every scroll frame collapses the station list of the current page. A selection rebuilds
        // the map for the new page.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.e("TAG", "onPageScrolled");
                showRecyclerViewCenter(currentPosition, activity.getResources().getDrawable(R.drawable.icon_line_up), "icon_content_up", View.GONE);
            }

            @Override
            public void onPageSelected(int i) {
                operaterViewPagerChanged(i);
                // Reaching the last page loads more only when at least 10 pages exist. For
                // example, with 10 pages, selecting index 9 bumps the start page and fetches it;
                // initUrlData rolls the counter back if that page is empty.
                if (i == pagerAdapter.getCount() - 1) {//超出页面
                    if (pagerAdapter.getCount() >= 10) {
                        rideFragment.setStartPage(rideFragment.getStartPage() + 1);
                        initUrlData(rideFragment.getStartPage() + "");
                    }
                }
                Log.e("TAG", "onPageSelected");
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                Log.e("TAG", "onPageScrollStateChanged");

            }
        });
        //站点
        adapter.setOnItemClickListener(new RideFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<RideRespons.getList.StationList> busInfo, boolean isTitle, int position, String StationTimeLocal) {
                RideRespons.getList.StationList station = busInfo.get(position);
                if (station != null) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(station.Latitude, station.Longitude), 20));
                    showRecyclerViewCenter(currentPosition, activity.getResources().getDrawable(R.drawable.icon_line_up), "icon_content_up", View.GONE);
                    if (markerinfo[position + 1] != null) {
                        markerinfo[position + 1].isInfoWindowShown();
                        markerinfo[position + 1].showInfoWindow();
                    }
                }
            }
        });
        // The QR item opens ShowQRCodeActivity with the selected ride's image and texts, using
        // empty strings for null texts. Returning false leaves the event unconsumed.
        rideFragment.getToolbarHead().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_show_qr) {
                    ShowQRCodeActivity.launch((BaseActivity) activity, showQrUrl, mCopywritingTitle == null ? "" : mCopywritingTitle, mCopywritingFoot != null ? mCopywritingFoot : "");
                }
                return false;
            }
        });
    }

    private void operaterViewPagerChanged(int i) {
        // Skips work when the same page is reported again; processData resets currentPosition to
        // -1 to get past this.
        if (currentPosition == i) return;
        // Clears the overlays and waypoints of the previous ride before the lists are rebuilt for
        // page i.
        clearMap();//清除地图
        if (listName != null) {
            listName.clear();
        }
        currentPosition = i;
        if (mRideList.size() > 0) {
            showRecyclerViewCenter(i, activity.getResources().getDrawable(R.drawable.icon_line_up), "icon_content_up", View.GONE);
            getListBus = mRideList.get(i);
            // Reduces the server's now value to a date string. A ticket date equal to it gets the
            // today suffix in the title.
            String currentDate = TimeFormatUtils.dateToStr(TimeFormatUtils.strToDateLong(nowStr));
            mBusLineTimeID = getListBus.BusLineTimeID;
            // The photo icon needs three things at once: the ride's isShowPhoto equal to 1, the
            // global open_image switch equal to "1", and a positive schphonum.
            if (getListBus.isShowPhoto == 1 && StaticValues.open_image.equals("1") && getListBus.schphonum > 0) {
                photoicon.setVisibility(View.VISIBLE);
            } else {
                photoicon.setVisibility(View.GONE);
            }
            // The single shared station adapter moves into the RecyclerView of the selected page.
            RecyclerView rv_address_location = (RecyclerView) pagerAdapter.mViews.get(i).findViewById(R.id.rv_address_location);
            rideFragment.getMyHeadTitle().setText(getListBus.TicketDate + (getListBus.TicketDate.compareTo(currentDate) == 0 ? "（今天）" : ""));
            showQrUrl = getListBus.imgStrQR;
            if (TextUtils.isEmpty(showQrUrl)) {
                rideFragment.getToolbarHead().getMenu().findItem(R.id.action_show_qr).setVisible(false);
            } else {
                rideFragment.getToolbarHead().getMenu().findItem(R.id.action_show_qr).setVisible(true);
            }
            SharedUtil.put(mContext, "listPastTime", getListBus.PastTime);
            if (rv_address_location != null) {
                rv_address_location.setLayoutManager(new LinearLayoutManager(mContext));
                rv_address_location.setAdapter(adapter);
                rv_address_location.setItemAnimator(new DefaultItemAnimator());
            }
            adapter.setData(getListBus);
            startStation = getListBus.RideStation;
            endStation = getListBus.DebusStation;
            imgUrlName.clear();
            // Builds imgUrlName, the waypoints and listName in one pass over the stations, so
            // index j means the same station in all three.
            for (int j = 0; j < getListBus.stationList.size(); j++) {
                RideRespons.getList.StationList busLineStationsInfo = getListBus.stationList.get(j);

                //展示图片相关代码
                //获取图片数据
                String pictureJson = busLineStationsInfo.PictureJson;
                // A station's picture comes from the first entry of its parsed PictureJson. When
                // the JSON is null or parses to an empty list, the entry gets a panorama page
                // address formatted from the station's coordinates, name, ID, Rim, Describea and
                // arrival time.
                if (pictureJson!=null){
                    List<RealMapDateJsonRespons> realMapDateRespons = GsonUtil.gsonToList(pictureJson, RealMapDateJsonRespons.class);

                    if (realMapDateRespons!=null&&!realMapDateRespons.isEmpty()){
                        Log.e("TAG","realMapDateRespons-->"+realMapDateRespons.get(0));
                        // Entries built from PictureJson take the first picture's HeadPic and
                        // keep the station's coordinates, which navigation targets.
                        imgUrlName.add(new RealMapEntity(busLineStationsInfo.StationName,
                                realMapDateRespons.get(0).HeadPic, busLineStationsInfo.StationTimeLocal ,busLineStationsInfo.Rim, busLineStationsInfo.Describea,
                                busLineStationsInfo.Latitude, busLineStationsInfo.Longitude, busLineStationsInfo.isshowpic, busLineStationsInfo.mapText,busLineStationsInfo.listText));
                    }else {
                        imgUrlName.add(new RealMapEntity(busLineStationsInfo.StationName, String.format("http://web.transit.example/stationpanorama/baidu_201804.html?lon=%1$f&lat=%2$f&Name=%3$s&ID=%4$d&Rim=%5$s&Describea=%6$s&stationTime=%7$s", busLineStationsInfo.Longitude,
                                busLineStationsInfo.Latitude, busLineStationsInfo.StationName, busLineStationsInfo.StationID, busLineStationsInfo.Rim, busLineStationsInfo.Describea, busLineStationsInfo.StationTimeLocal)
                                , busLineStationsInfo.StationTimeLocal ,busLineStationsInfo.Rim, busLineStationsInfo.Describea,
                                busLineStationsInfo.Latitude, busLineStationsInfo.Longitude, busLineStationsInfo.isshowpic, busLineStationsInfo.mapText,busLineStationsInfo.listText));
                    }
                }else {
                    imgUrlName.add(new RealMapEntity(busLineStationsInfo.StationName, String.format("http://web.transit.example/stationpanorama/baidu_201804.html?lon=%1$f&lat=%2$f&Name=%3$s&ID=%4$d&Rim=%5$s&Describea=%6$s&stationTime=%7$s", busLineStationsInfo.Longitude,
                            busLineStationsInfo.Latitude, busLineStationsInfo.StationName, busLineStationsInfo.StationID, busLineStationsInfo.Rim, busLineStationsInfo.Describea, busLineStationsInfo.StationTimeLocal), busLineStationsInfo.StationTimeLocal ,busLineStationsInfo.Rim, busLineStationsInfo.Describea, busLineStationsInfo.Latitude, busLineStationsInfo.Longitude, busLineStationsInfo.isshowpic, busLineStationsInfo.mapText,busLineStationsInfo.listText));
                }



                listLatLatLonPoints.add(new LatLonPoint(busLineStationsInfo.Latitude, busLineStationsInfo.Longitude));
                listName.add(busLineStationsInfo.StationName);
            }
            // Routes from the first station to the last, with every station, endpoints included,
            // as a waypoint. The result arrives asynchronously in onDriveRouteSearch.
            searchRouteResultline(
                    new LatLonPoint(getListBus.stationList.get(0).Latitude, getListBus.stationList.get(0).Longitude),
                    new LatLonPoint(getListBus.stationList.get(getListBus.stationList.size() - 1).Latitude, getListBus.stationList.get(getListBus.stationList.size() - 1).Longitude));
            // Restarts both polls so their next messages carry the newly selected ride.
            startLocationShow();
        } else {
            // Reached when the ride list is empty.
            ToastUtil.showToast("服务器异常");
        }
    }

    /**
     * 驾车路线规划
     */
    private void searchRouteResultline(LatLonPoint startPoint, LatLonPoint endPoint) {
        // Query arguments, in order: the route ends, the driving mode, the waypoints, the avoided
        // areas (null) and the avoided road ("").
        RouteSearch.FromAndTo mFromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                mFromAndTo, drivingMode, listLatLatLonPoints,
                null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        // The dialog stays up until onDriveRouteSearched dismisses it.
        dialogUtil.setText("路线规划中...");
        dialogUtil.show();
        routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    /**
     * 清除图层
     */
    private void clearMap() {
        // Waypoints are cleared only when the map exists.
        if (aMap != null) {
            aMap.clear();
            listLatLatLonPoints.clear();
        }
    }

    private void initData() {
        // Any non-zero StreetShow value turns station pictures on.
        isShowPanorama = SharedUtil.get(activity, "StreetShow", 0) != 0;
        // LocationRate is stored in seconds, 3 by default. For example, 5 gives a REFRESH_TIME of
        // 5000 ms.
        REFRESH_TIME = ((int) SharedUtil.get(activity, "LocationRate", 3)) * 1000;
        dialogUtil = new AlertDialogUtil(mContext);
        adapter = new RideFragmentAdapter(mContext);
    }


    /**
     * 更新消息推送数据
     */
    private void setHeadRecyclerViewNotificationInfo(ArrayList<NoticeBean> noticeBeanList) {
        // Returns without work while the bound view is absent.
        if (rvNotificationHome == null) return;
        mNoticeBeanList = noticeBeanList;

        // A null or empty notice list hides the strip.
        if (mNoticeBeanList == null || mNoticeBeanList.isEmpty()) {
            rvNotificationHome.setVisibility(View.GONE);
            return;
        }
        rvNotificationHome.setBackgroundResource(R.color.announcement_showbg);//宣传消息展示
        rvNotificationHome.setVisibility(View.VISIBLE);
        // The layout manager, adapter and divider are set up once; later calls only swap the list.
        if (mRideNotificationAdapter == null) {
            rvNotificationHome.setLayoutManager(new LinearLayoutManager(mContext));
            mRideNotificationAdapter = new RideNotificationAdapter(mContext);
            rvNotificationHome.setAdapter(mRideNotificationAdapter);
            rvNotificationHome.setItemAnimator(null);
            HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(mContext)
                    .colorResId(R.color.chat_notification_divide_line)
                    .margin(AutoUtils.getPercentHeightSizeBigger(84), 0)
                    .build();
            rvNotificationHome.addItemDecoration(itemDecoration);
        }
        mRideNotificationAdapter.setNotificationList(mNoticeBeanList);
    }

    /**
     * Serves views inflated ahead of time by processData instead of creating them. instantiateItem
     * adds the stored view, and isViewFromObject compares by identity. setInfo replaces the whole
     * list on a full rebuild, while addInfo appends pages of extra rides. The fragment reads
     * mViews directly to find widgets on page i.
     */
    private class MyPagerAdapter extends PagerAdapter {
        public List<View> mViews = new ArrayList<View>();

        @Override
        public int getCount() {
            if (mViews == null) {
                return 0;
            } else {
                return mViews.size();
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Only detaches the view; it stays in mViews for reuse.
            container.removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViews.get(position));
            return mViews.get(position);
        }

        public void setInfo(List<View> infos) {
            mViews.clear();
            mViews.addAll(infos);
            notifyDataSetChanged();
        }

        public void addInfo(List<View> infos) {
            mViews.addAll(infos);
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * Butterknife routes clicks from the five listed map buttons here.
     */
    @OnClick({R.id.iv_line_up, R.id.iv_line_down, R.id.iv_line_all, R.id.iv_prrsionrefresh,R.id.local})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.local:
                ToastUtil.showToast("车辆位置已更新");
                StaticInterface.OperationLog(mContext, "乘车页面---点击“车辆位置”按钮", getListBus.MemberTicketDetailID+"", getListBus.BusLineTimeID+"",getListBus.BusLineID+"",getListBus.TicketType,getListBus.TicketDate);
                // When no vehicle marker exists yet, the flag makes the next position poll centre
                // on vehicle 0. Otherwise the camera moves now and the flag is cleared.
                isShowBusMarker = true;
                if (mBusMarker != null && mBusMarker.length > 0) {
                    isShowBusMarker = false;
                    if (mBusMarker[0].getMarker() != null) {
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mBusMarker[0].getMarker().getPosition(), 20));
                    }
                }

                // Stamps every vehicle with the current time for its info window, then restarts
                // the position poll delay from zero.
                if (mBusTimes != null) {
                    for (int i = 0; i < mBusTimes.length; i++) {
                        mBusTimes[i] = TimeFormatUtils.getTimeShort();
                    }
                    sendMessageBusInfoID();
                }
                break;
            case R.id.iv_line_all://所有站点信息显示
                // Frames the first and last station. The top padding is half the map height, so a
                // 1000 px map leaves 500 px above the route and 30 px on the other sides.
                if (!listLatLatLonPoints.isEmpty() && listLatLatLonPoints.get(0) != null && listLatLatLonPoints.get(listLatLatLonPoints.size() - 1) != null) {
                    LatLngBounds builder = LatLngBounds.builder()
                            .include(AMapUtil.convertToLatLng(listLatLatLonPoints.get(0)))
                            .include(AMapUtil.convertToLatLng(listLatLatLonPoints.get(listLatLatLonPoints.size() - 1))).build();
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder, 30, 30, mapView.getMeasuredHeight() / 2, 30));
                }
                break;
            case R.id.iv_prrsionrefresh:
                // getlat stays 0 until the first accepted fix, so the button refuses before then.
                // Otherwise it centres on the fix with the same quarter-height scroll used for the
                // stations.
                if (getlat > 0) {
                    LatLng latLng = new LatLng(getlat, getlng);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                    aMap.moveCamera(CameraUpdateFactory.scrollBy(0, -mapView.getMeasuredHeight() / 4));// 地图移动
                } else {
                    ToastUtil.showToast("操作失败，请稍后再试");
                }
                break;
            case R.id.iv_line_down://下车点
                // downPositionLatlng and upPositionLatlng are set by addMarksAll after a route
                // draws, and stay null until then.
                if (downPositionLatlng != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(downPositionLatlng, 17));
                    aMap.moveCamera(CameraUpdateFactory.scrollBy(0, -mapView.getMeasuredHeight() / 4));// 地图移动
                } else {
                    ToastUtil.showToast("操作失败，请稍后再试");
                }
                break;
            case R.id.iv_line_up://上车点
                if (upPositionLatlng != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(upPositionLatlng, 17));
                    aMap.moveCamera(CameraUpdateFactory.scrollBy(0, -mapView.getMeasuredHeight() / 4));// 地图移动
                } else {
                    ToastUtil.showToast("操作失败，请稍后再试");
                }
                break;
        }
    }

    //map　menu
    private void showRecyclerViewCenter(int currentPosition, Drawable icon_up, String tag, int visible) {
        // Acts on page currentPosition. The tag written here is what the page's menu image
        // listener reads to decide whether the next tap shows or hides the station list.
        RecyclerView rv_address_location = (RecyclerView) pagerAdapter.mViews.get(currentPosition).findViewById(R.id.rv_address_location);
        ImageView img_menu = (ImageView) pagerAdapter.mViews.get(currentPosition).findViewById(R.id.img_menu);
        img_menu.setTag(tag);
        rv_address_location.setVisibility(visible);
    }

    /**
     * 发送消息队列
     */
    private void sendMessageBusInfoID() {
        // Removing pending 100 messages first keeps at most one in the queue. obj is getListBus at
        // send time.
        Message refreshMsg = refreshHandler.obtainMessage();
        refreshMsg.what = 100;
        refreshMsg.obj = getListBus;
        refreshHandler.removeMessages(refreshMsg.what);
        refreshHandler.sendMessageDelayed(refreshMsg, REFRESH_TIME);
    }

    public void sendMessageChatFaultInfo(int delayMillis) {
        // Public so other code can restart the notice poll with its own first delay; it replaces
        // any pending 140 message.
        Message refreshMsg = refreshHandler.obtainMessage();
        refreshMsg.what = 140;
        refreshMsg.obj = getListBus;
        refreshHandler.removeMessages(140);
        refreshHandler.sendMessageDelayed(refreshMsg, delayMillis);
    }


    public void stopRefreshShow() {
        // Ends the notice poll; the position poll is stopped separately by stopLocationShow.
        refreshHandler.removeMessages(140);
    }

    /**
     * 定位回调
     */
    private class mLocationListener implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A fix counts only with a provider, a city and non-zero coordinates. It updates
            // mLatLng (used by the ticket button), getlat and getlng, and the location marker.
            // While isLocation is true, each fix starts the next location request.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    // 定位成功回调信息，设置相关消息
                    if (aMapLocation.getProvider() != null && aMapLocation.getCity() != null
                            && aMapLocation.getLatitude() != 0 && aMapLocation.getLongitude() != 0) {//经纬度
                        mLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        Log.e("TAG", "定位成功 LatLng-->" + mLatLng.toString());
                        getlat = aMapLocation.getLatitude();
                        getlng = aMapLocation.getLongitude();
                        addMarksLocation(mLatLng);
                        if (isLocation) {
                            ((HomeActivity) mContext).getmLocationClient().startLocation();//继续定位
                        }
                    }
                } else {
                    // 显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("TAG", "定位失败 getErrorInfo-->" + aMapLocation.getErrorInfo());
                    Log.e("TAG", "定位失败 getErrorCode-->" + aMapLocation.getErrorCode());
                }
            }
        }
    }

    private void drawableRightIsShow(final TextView textView, final boolean b) {
    }


    public void spark(final TextView txview) {
        // Each call cancels the previous timer, so after processData only the last non-freey
        // page's hint text keeps flashing. The task runs on the timer thread and posts each colour
        // change to the UI thread, skipping it once the fragment is no longer added.
        if (timer != null && sparkTask != null) {
            timer.cancel();
            sparkTask.cancel();
        }
        timer = new Timer();
        sparkTask = new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(() -> {
                    if (txview == null || !isAdded())
                        return;
                    if (sparkColorIndex == 0)
                        txview.setTextColor(getResources().getColor(R.color.E02020));
                    else if (sparkColorIndex == 1)
                        txview.setTextColor(getResources().getColor(R.color.body_text_1_inverse));
                    // sparkColorIndex alternates 0 and 1, so the colour flips every 300 ms after a
                    // 1 ms start.
                    sparkColorIndex = sparkColorIndex >= 1 ? 0 : ++sparkColorIndex;
                });
            }
        };
        timer.schedule(sparkTask, 1, 300);
    }

    /**
     * 我的座位弹框
     */
    private void ShowDialog(int entityID, String seatkey) {
        // Builds the seat sheet, a 5-column grid, but leaves it hidden. GetSetData shows it only
        // after a successful reply.
        dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetEdit);
        View v = LayoutInflater.from(getActivity()).inflate(
                R.layout.set_dialog_layouttoride, null);
        dialog.setCanceledOnTouchOutside(true);

        rvset = v.findViewById(R.id.rv_set);
        setback = v.findViewById(R.id.setback);
        imfbtnclose = v.findViewById(R.id.imfbtnclose);
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);// 五列
        rvset.setLayoutManager(manager);
        mRideSetAdapter = new RideSetAdapter(mContext);
        rvset.setAdapter(mRideSetAdapter);
        rvset.setItemAnimator(new DefaultItemAnimator());
        dialog.setContentView(v);
        //计算距离顶部的距离
        double bottomSheetHeight = getResources().getDisplayMetrics().heightPixels * 0.8;
        // v.getParent() exists only after setContentView, so this has to follow it.
        BottomSheetBehavior.from((View) v.getParent()).setPeekHeight((int) bottomSheetHeight);

        imfbtnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        GetSetData(entityID, seatkey);
    }

    /**
     * 我的座位请求
     */
    private void GetSetData(int businfoid, String seatkey) {
        // Requests the seat layout for a vehicle and seat key. Status 0 fills the header and grid
        // and shows the sheet; any other status shows the server's message. A failed request shows
        // nothing.
        Map<String, String> params = new HashMap<>();
        params.put("businfoid", businfoid + "");
        params.put("seatKey", seatkey);
        OkHttpTool.post(dialogUtil, UrlRequest.GETMYSEATPRICE, null,
                params, RideSetEntity.class,
                new HTTPListener<RideSetEntity>() {
                    @Override
                    public void onErrorResponse(Call call, int id) {
                    }

                    @Override
                    public void onResponse(RideSetEntity entity, int id) {
                        if (entity.status == 0) {
                            setback.setText("我的座位 " + entity.seatNum + "座");
                            mRideSetAdapter
                                    .setData(entity.carSeatPrice);
                            dialog.show();
                        } else {
                            ToastUtil.showToast(entity.result);
                        }
                    }
                }, 1);
    }

    private void initUrlData(String pagerId) {
        // Requests one page of rides, numbered by rideFragment's counter. A non-empty page is
        // appended through processData with isFirst false. An empty page rolls the counter back so
        // the next attempt asks for the same page. Status 20 or 9 swaps in the login-error
        // fragment; other statuses show the server's message.
        Map<String, String> params = new HashMap<>();
        {
            params.put("startPage", pagerId);
        }
        OkHttpTool.post(activity, UrlRequest.DRIVWNBUSLIST, null, params, RideRespons.class, new HTTPListener<RideRespons>() {
            @Override
            public void onErrorResponse(Call call, int id) {
                ToastUtil.showToast("数据加载失败请重试");
            }

            @Override
            public void onResponse(RideRespons entity, int id) {
                if (entity.status == 0) {
                    if (entity.list != null && entity.list.size() > 0) {
                        processData(entity, false);
                    } else {
                        rideFragment.setStartPage(rideFragment.getStartPage() - 1);
                    }
                } else if (entity.status == 86) {
                    ToastUtil.showToast(entity.result);
                } else if (entity.status == 20 || entity.status == 9) {
                    showFragment(1, entity);
                } else {
                    ToastUtil.showToast(entity.result);
                }
            }
        }, 1);
    }

    private void refreshChatFaultInfo(long busLineId, int mBusLineTimeID) {
        // Non-positive IDs hide the notice strip without sending a request.
        if (busLineId <= 0 || mBusLineTimeID <= 0) {
            setHeadRecyclerViewNotificationInfo(null);
            return;
        }
        Map<String, String> params = new HashMap<>();
        {
            params.put("BusLineID", busLineId + "");
            params.put("BusLineTimeID", mBusLineTimeID + "");
        }
        OkHttpTool.post(UrlRequest.FindUserClusterData, null, params, HomeTicketNotification.class, new HTTPListener<HomeTicketNotification>() {
            @Override
            public void onErrorResponse(Call call, int id) {

            }

            @Override
            public void onResponse(HomeTicketNotification entity, int id) {
                // Only status 0 updates the strip; any other reply leaves the current notices.
                if (entity.status == 0) {//请求成功
                    ArrayList<NoticeBean> noticeBeanList = entity.list;//行信息
                    setHeadRecyclerViewNotificationInfo(noticeBeanList);
                }
            }
        }, 0);
    }

    private void showFragment(int i, RideRespons result) {
        // Maps a code to a child fragment placed in fl_ride: 2 is the no-ticket notice built from
        // noticketmemo, 1 the login error, and -1 the loading view. Any other code does nothing.
        // commitAllowingStateLoss lets the swap happen even after the state has been saved.
        Fragment fragment = null;
        if (i == 2) {
            fragment = FragmentErrorBuyTicket.newFragment(result.noticketmemo);
            if (fragment != null) {
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fl_ride, fragment, ((FragmentErrorBuyTicket) fragment).TAG).commitAllowingStateLoss();
            }
        } else if (i == 1) {
            fragment = FragmentErrorLogin.newFragment();
            if (fragment != null) {
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fl_ride, fragment, ((FragmentErrorLogin) fragment).TAG).commitAllowingStateLoss();
            }
        } else if (i == -1) {
            fragment = FragmentLoading.newFragment();
            if (fragment != null) {
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fl_ride, fragment, ((FragmentLoading) fragment).TAG).commitAllowingStateLoss();
            }
        }
    }

    private void processData(RideRespons rideRespons, boolean isFirst) {
        // Inflates one page per ride. With isFirst, the old rides are dropped and currentPosition
        // is reset, so the page chosen afterwards is rebuilt even if its index is unchanged.
        // Without it, the new rides and views are appended after the existing ones. Any exception
        // in the loop is logged, and the pages built so far are still used.
        viewList.clear();
        String currentTime = rideRespons.now;
        try {
            if (isFirst) {
                mRideList.clear();
                currentPosition = -1;
            }
            mRideList.addAll(rideRespons.list);
            for (int i = 0; i < rideRespons.list.size(); i++) {
                View item = LayoutInflater.from(mContext).inflate(R.layout.item_ride_map, null);
                if (isFirst) {
                    int compareTo = currentTime.compareTo(rideRespons.list.get(i).TicketDate +
                            " " + rideRespons.list.get(i).RideStationDate);
                }
                RideRespons.getList mData = rideRespons.list.get(i);
                TextView tv_ride_kind = item.findViewById(R.id.startstationtxt2);
                TextView tv_debus_kind = item.findViewById(R.id.startstationtxt21);
                TextView ticketype = item.findViewById(R.id.normal_nametxt);
                TextView tv_ride_time = item.findViewById(R.id.startstationtxt_time);
                TextView tv_debus_time = item.findViewById(R.id.endstationtxt_time);
                TextView tv_first_last_time = item.findViewById(R.id.baiduxiantxt);
                TextView tv_ride_station = item.findViewById(R.id.startstationtxt);
                TextView tv_debus_station = item.findViewById(R.id.endstationtxt);
                TextView tv_bus_num = (TextView) item.findViewById(R.id.tv_bus_num);
                ImageView iv_baidu_icon = item.findViewById(R.id.baiduicon);
                ImageView iv_mor_or_eve = item.findViewById(R.id.morandnit);
                MarqueeText scroll_info = item.findViewById(R.id.tv_details_hint);
                Button btn = item.findViewById(R.id.btn);
                Button btn_enter_bus_group = item.findViewById(R.id.btn_enter_bus_group);
                Button btn_myset = item.findViewById(R.id.btnmyset);
                btn.setEnabled(true);
                // A busStatus of 0 gets the show-ticket label; any other value gets the suspended
                // label. The button stays enabled either way.
                if (rideRespons.list.get(i).busStatus == 0) {
                    btn.setText("出示车票");
                } else {
                    btn.setText("线路临时停运");
                }
                // The seat button appears only when the ride has a seatKey.
                if (isEmpty.isEmpty(rideRespons.list.get(i).seatKey)) {
                    btn_myset.setVisibility(View.GONE);
                } else {
                    btn_myset.setVisibility(View.VISIBLE);
                }
                // Copied into locals so each page's seat button keeps its own ride's values.
                int BusInfoId = rideRespons.list.get(i).BusInfoID;
                String seatkey = rideRespons.list.get(i).seatKey;
                btn_myset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowDialog(BusInfoId, seatkey);
                    }
                });
                // Freey lines show the first and last departure times, with the seconds removed by
                // cutting at the last colon ("07:30:00" becomes "07:30"). Other lines show the
                // flashing hint and the boarding and alighting times, cut the same way.
                if ("freey".equals(rideRespons.list.get(i).LineType)) {
                    // 下滑文字
                    scroll_info.setVisibility(View.GONE);
                    drawableRightIsShow(ticketype, true);
                    tv_ride_kind.setVisibility(View.GONE);
                    tv_debus_kind.setVisibility(View.GONE);
                    tv_ride_time.setVisibility(View.GONE);
                    tv_debus_time.setVisibility(View.GONE);
                    String departTime = rideRespons.list.get(i).DepartTime.substring(0,
                            rideRespons.list.get(i).DepartTime.lastIndexOf(":"));
                    String arrivalTime = rideRespons.list.get(i).ArrivalTime.substring(0,
                            rideRespons.list.get(i).ArrivalTime.lastIndexOf(":"));
                    iv_baidu_icon.setVisibility(View.VISIBLE);
                    tv_first_last_time.setText("首:" + departTime + "-" + "末:" + arrivalTime);
                    if (rideRespons.list.get(i).morOrEve == 1) {
                        iv_mor_or_eve.setVisibility(View.VISIBLE);
                        iv_mor_or_eve.setBackgroundResource(R.drawable.linecardstationmorginicon);
                    } else if (rideRespons.list.get(i).morOrEve == 2) {
                        iv_mor_or_eve.setVisibility(View.VISIBLE);
                        iv_mor_or_eve.setBackgroundResource(R.drawable.linecardstationnighticon);
                    } else {
                        iv_mor_or_eve.setVisibility(View.GONE);
                    }
                    tv_ride_station.setText(rideRespons.list.get(i).RideStation);
                    tv_debus_station.setText(rideRespons.list.get(i).DebusStation);
                    tv_bus_num.setText("车牌号:" + rideRespons.list.get(i).CarNo);
                    ticketype.setText(rideRespons.list.get(i).BusLineName);
                } else {
                    drawableRightIsShow(ticketype, false);
                    // 下滑文字
                    scroll_info.setVisibility(View.VISIBLE);
                    scroll_info.setFocusable(true);
                    spark(scroll_info);
                    tv_first_last_time.setVisibility(View.GONE);
                    iv_baidu_icon.setVisibility(View.GONE);
                    tv_ride_station.setText(rideRespons.list.get(i).RideStation);
                    tv_debus_station.setText(rideRespons.list.get(i).DebusStation);
                    if (rideRespons.list.get(i).morOrEve == 1) {
                        iv_mor_or_eve.setVisibility(View.VISIBLE);
                        iv_mor_or_eve.setBackgroundResource(R.drawable.linecardstationmorginicon);
                    } else if (rideRespons.list.get(i).morOrEve == 2) {
                        iv_mor_or_eve.setVisibility(View.VISIBLE);
                        iv_mor_or_eve.setBackgroundResource(R.drawable.linecardstationnighticon);
                    } else {
                        iv_mor_or_eve.setVisibility(View.GONE);
                    }
                    tv_ride_time.setText(rideRespons.list.get(i).RideStationDate.
                            substring(0, rideRespons.list.get(i).RideStationDate.lastIndexOf(":")));
                    tv_debus_time.setText(rideRespons.list.get(i).DebusStationDate.
                            substring(0, rideRespons.list.get(i).DebusStationDate.lastIndexOf(":")));
                    tv_bus_num.setText("车牌号:" + rideRespons.list.get(i).CarNo);
                    ticketype.setText(rideRespons.list.get(i).BusLineName);
                    // A boarding station equal to the line's start station gets the origin label,
                    // otherwise the via label. The alighting side is labelled the same way against
                    // EndStation.
                    if (rideRespons.list.get(i).StartStation.equals(rideRespons.list.get(i).RideStation)) {
                        tv_ride_kind.setText("-始发");
                    } else {
                        tv_ride_kind.setText("-途经");

                    }
                    if (rideRespons.list.get(i).EndStation.equals(rideRespons.list.get(i).DebusStation)) {
                        tv_debus_kind.setText("-终点");
                    } else {
                        tv_debus_kind.setText("-途经");
                    }
                }
                tv_bus_num.setVisibility(View.VISIBLE);
                ImageView img_menu = (ImageView) item.findViewById(R.id.img_menu);

                // Opens check-in for this page's ride, passing the last location fix or (0, 0)
                // when none has arrived.
                btn.setOnClickListener(v -> {
                    CheckInActivity.launch(activity, mData, mLatLng == null ? new LatLng(0d, 0d) : mLatLng);
                    //统计＋
                    StaticInterface.OperationLog(mContext, "乘车页面---点击“出示车票”按钮",mData.MemberTicketDetailID+"",mData.BusLineTimeID+"",mData.BusLineID+"",mData.TicketType,mData.TicketDate);
                });
                btn_enter_bus_group.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                // The tag toggles between the two states, which showRecyclerViewCenter writes.
                img_menu.setOnClickListener(v -> {//点击菜单按钮
                    if ("icon_content_up".equals(img_menu.getTag())) {
                        showRecyclerViewCenter(currentPosition, activity.getResources().getDrawable(R.drawable.icon_line_up), "icon_content_down", View.VISIBLE);
                    } else {
                        showRecyclerViewCenter(currentPosition, activity.getResources().getDrawable(R.drawable.icon_line_up), "icon_content_up", View.GONE);
                    }
                });
                viewList.add(item);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        // A full load builds a new adapter and selects a page. A later page is only appended to
        // the existing adapter.
        if (isFirst) {
            initListDate();
        } else {
            pagerAdapter.addInfo(viewList);
        }
    }

    private void initListDate() {
        // A fresh adapter makes the ViewPager drop every old page view.
        initPagerAdapter();
        pagerAdapter.setInfo(viewList);
        viewpager.setCurrentItem(fragmentMapPosition);
        // Called directly because ViewPager reports no selection when the item is unchanged, such
        // as index 0 right after setAdapter. The early return in operaterViewPagerChanged keeps a
        // duplicate call harmless.
        operaterViewPagerChanged(fragmentMapPosition);
    }


    private void initPagerAdapter() {
        // Replaces the adapter on every full rebuild; addInfo calls for later pages go to this new
        // one.
        pagerAdapter = new MyPagerAdapter();
        viewpager.setAdapter(pagerAdapter);
    }
}
