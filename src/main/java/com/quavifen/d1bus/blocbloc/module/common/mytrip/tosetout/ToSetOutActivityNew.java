/*
 * Shows one booked bus ticket on a map: it loads the ticket's detail, fills the header views and
 * the station list, asks for a driving route through the stations, marks the stations and keeps
 * moving vehicle markers as positions come in. loadData sets the list click handler, posts the
 * detail request and starts a polling loop on refreshHandler. When the detail arrives, processData
 * stores it and starts the route search. The route callback draws the overlay and the station
 * markers, then centres on the boarding stop. Each poll sends the first ticket item's IDs to
 * initBus, and initRoadData moves one MoveMarker per vehicle; render reads imgUrlName, mBusMarker,
 * mBusTimes and mBusInfo to fill info windows, and onDestroy ends the loop through
 * stopLocationShow.
 */
package com.quavifen.d1bus.blocbloc.module.common.mytrip.tosetout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.brilafen.app.BaseApplication;
import com.brilafen.entity.Constants;
import com.brilafen.entity.map.GetLogNextRespons;
import com.brilafen.entity.map.RealMapDateJsonRespons;
import com.brilafen.entity.map.RealMapEntity;
import com.brilafen.entity.mytrip.MyTripItemEntity;
import com.brilafen.entity.tosetout.TosetoutRespons;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.NaviUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.line.ToSetOutAdapter;
import com.quavifen.d1bus.blocbloc.base.LocationActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.fragment.ride.RideSetAdapter;
import com.quavifen.d1bus.blocbloc.fragment.ride.RideSetEntity;
import com.quavifen.d1bus.blocbloc.module.common.ImageSwichActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.CustomerServiceCenterActivity;
import com.quavifen.d1bus.blocbloc.module.common.ride.CheckInActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.SiteViewActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.map.AMapUtil;
import com.quavifen.d1bus.blocbloc.utils.map.MoveMarker;
import com.quavifen.d1bus.blocbloc.utils.overlay.DrivingRouteOverlay;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

/**
 * Ticket-trip screen built on LocationActivity, which supplies aMap, routeSearch and the map
 * listener hooks overridden below.
 */
public class ToSetOutActivityNew extends LocationActivity {

    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.rv_address_location)
    RecyclerView rvAddressLocation;
    @BindView(R.id.tv_bus_num)
    TextView tvBusNum;
    @BindView(R.id.baiduxiantxt)
    TextView baiduxiantxt;
    @BindView(R.id.baiduicon)
    ImageView baiduicon;
    @BindView(R.id.normal_nametxt)
    TextView normalNametxt;
    @BindView(R.id.ride_rela_success)
    RelativeLayout rideRelaSuccess;
    @BindView(R.id.morandnit)
    ImageView morandnit;
    @BindView(R.id.startstationtxt)
    TextView startstationtxt;
    @BindView(R.id.startstationtxt2)
    TextView startstationtxt2;
    @BindView(R.id.startstationtxt21)
    TextView startstationtxt21;
    @BindView(R.id.startstationtxt_time)
    TextView startstationtxtTime;
    @BindView(R.id.endstationtxt)
    TextView endstationtxt;
    @BindView(R.id.endstationtxt_time)
    TextView endstationtxtTime;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.btnmyset)
    Button btnmyset;
    @BindView(R.id.local)
    ImageView local;
    @BindView(R.id.photoicon)
    ImageView photoicon;
    @BindView(R.id.img_menu)
    ImageView imgMenu;
    @BindView(R.id.toolbarHead)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    /**
     * Read from the "isjiamen" extra and defaulting to 0 when absent.
     */
    private int isjiamen;//是否加盟
    private String jm;//加盟版名
    private Context mContext;//上下文
    /**
     * Kept as a String because launch writes it as "" + ID; it is sent as the ticket detail
     * request parameter.
     */
    private String iD;//车票id
    /**
     * Copied from the first ticket item in processData and passed as text to the photo screen.
     */
    private int mbusLineTimeID;//班次id
    /**
     * Vehicle rows from the latest poll; index i matches mBusMarker[i] and mBusTimes[i].
     */
    private List<GetLogNextRespons.GetLogNextResponsInfo> mBusInfo;
    /**
     * One station name per station, in server order, so listName.get(i) is the name of
     * mBusLineStations.get(i).
     */
    private List<String> listName;
    /**
     * Built in the same order as the stations, so index i describes station i; render and the
     * info-window buttons find a station here by marker title.
     */
    private List<RealMapEntity> imgUrlName;
    /**
     * Stays at 0,0 until the first accepted location fix, and that value is what the check-in
     * screen gets if it opens before a fix.
     */
    private LatLng mLatLng = new LatLng(0, 0);//定位后的点
    private ToSetOutAdapter adapter;
    /**
     * Waypoints for the route search: every station except the first and the last.
     */
    private ArrayList<LatLonPoint> latLonPoints;
    private TosetoutRespons mTosetoutRespons;
    /**
     * Station list from the detail response; addMarksAll returns early while it is null.
     */
    List<TosetoutRespons.BusLineStations> mBusLineStations;
    /**
     * One-shot request to zoom to a vehicle; initRoadData clears it after the first zoom it
     * performs.
     */
    private boolean isShowBusMarker;
    private Marker locationMarker; // 当前位置
    /**
     * Checked by the poll handler before each vehicle request; when false the loop keeps
     * rescheduling but sends no request.
     */
    private volatile boolean isRefreshUI = true;
    /**
     * Starts empty so loops over it do nothing before the first poll; it only grows.
     */
    private MoveMarker[] mBusMarker = new MoveMarker[0];//车
    /**
     * Same length rule as mBusMarker; entries stay null until the locate button stamps the current
     * time into all of them.
     */
    private String[] mBusTimes = new String[0];//更新时间
    private BottomSheetDialog dialog;
    private ImageView imfbtnclose;
    private RecyclerView rvset;
    private TextView setback;
    private RideSetAdapter mDayTicketsSetSelectAdapter;
    /**
     * Station markers, compacted to entries whose IsStation is true; initView gives it room for
     * 100.
     */
    private Marker[] markerinfo = new Marker[0];//站点标记
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;
    private SmoothMoveMarker smoothMarker;//车辆点
    private Activity activity;
    /**
     * Set by addMarksAll to the boarding station marker and read by the up button and the route
     * callback.
     */
    private LatLng upMarkerLatlng;
    /**
     * Set by addMarksAll to the alighting station marker; null until the route has been drawn.
     */
    private LatLng downMarkerLatlng;
    /**
     * First entry of the detail response's list, treated as the ticket itself by every screen
     * action.
     */
    private TosetoutRespons.TosetoutResponsItem mTosetoutResponsItem;

    /**
     * Poll interval in milliseconds; initView replaces this default with the stored rate.
     */
    private int REFRESH_TIME = 5 * 1000;

    /**
     * Passes the ticket ID as text, plus its franchise name and flag, which initView reads back by
     * the same keys.
     */
    public static void launch(Activity context, MyTripItemEntity.ItemList userInfoEntity, int position) {
        Intent intent = new Intent(context, ToSetOutActivityNew.class);
        intent.putExtra("iD", "" + userInfoEntity.ID);
        intent.putExtra("jm", userInfoEntity.JM);
        intent.putExtra("isjiamen", userInfoEntity.isFranchisee);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_to_set_out;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void initToolBar() {
        myHeadTitle.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected float setZoomTo() {
        return 14;
    }

    /**
     * Reads the stored settings and intent extras and prepares the station list before loadData
     * runs.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        activity = this;
        mContext = this;
        // A stored "StreetShow" value other than 0 turns on the picture button in station info
        // windows.
        isShowPanorama = SharedUtil.get(ToSetOutActivityNew.this, "StreetShow", 0) != 0;
        // Stored "LocationRate" is in seconds and defaults to 3; for example 3 gives 3000 ms
        // between polls.
        REFRESH_TIME = SharedUtil.get(activity, "LocationRate", 3) * 1000;
        markerinfo = new Marker[100];
        Intent intent = getIntent();
        iD = intent.getStringExtra("iD");
        isjiamen = intent.getIntExtra("isjiamen", 0);
        jm = intent.getStringExtra("jm");
        listName = new ArrayList<>();
        imgUrlName = new ArrayList<>();
        latLonPoints = new ArrayList<>();
        // aMap is already needed here, so super.initView must run first.
        initSmoothMoveMarker();
        rvAddressLocation.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ToSetOutAdapter(ToSetOutActivityNew.this.mContext);
        rvAddressLocation.setAdapter(adapter);
        rvAddressLocation.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Car-icon marker set up with a total duration of 1; nothing else in this class moves it.
     */
    private void initSmoothMoveMarker() {
        smoothMarker = new SmoothMoveMarker(aMap);
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_car));
        smoothMarker.setTotalDuration(1);
    }

    /**
     * Drives the polling loop: a message with what 100 asks for vehicle positions if a ticket is
     * loaded, then always queues the next one.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                // msg.obj is the response captured when the message was queued, so polls queued
                // before the detail arrived carry null and only reschedule.
                if (isRefreshUI && msg.obj != null && msg.obj instanceof TosetoutRespons) {
                    TosetoutRespons mInfoListData = (TosetoutRespons) msg.obj;
                    initBus("" + mInfoListData.list.get(0).busInfoID, "" + mInfoListData.list.get(0).busLineTimeID, "" + mInfoListData.list.get(0).busLineID);
                }
                // Rescheduling happens whether or not a request was made, so the loop runs until
                // stopLocationShow clears the queue.
                sendMessageBusInfoID(REFRESH_TIME);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void loadData() {
        // The click listener must exist before data reaches the adapter; the first poll fires
        // REFRESH_TIME ms after startLocationShow.
        initThisListener();
        initUrlData();
        startLocationShow();
    }

    private void initThisListener() {
        adapter.setOnItemClickListener(new ToSetOutAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<TosetoutRespons.BusLineStations> data, boolean isFirst, int position, String name) {
                TosetoutRespons.BusLineStations info = data.get(position);
                if (info != null) {
                    // Both camera moves animate; the second centres the map on the tapped station.
                    aMap.animateCamera(CameraUpdateFactory.zoomTo(7));
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(info.Latitude, info.Longitude)));
                    // Hides the station list and resets the menu tag, so the next menu tap opens
                    // the list again.
                    showRecyclerViewCenter(getResources().getDrawable(R.drawable.icon_line_up), "icon_content_up", View.GONE);
                    if (markerinfo[position] != null) {
                        markerinfo[position].isInfoWindowShown();
                        markerinfo[position].showInfoWindow();
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_no_score, menu);
        return true;
    }

    /**
     * Home closes the screen; the phone action opens the service centre.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
            return true;
        } else if (id == R.id.action_phone) {
            // With online service set to 0 the centre always opens; otherwise it opens only for a
            // visitor who is not logged in or has no stored member record.
            if (StaticValues.isOnlineCustomerService == 0) {
                callExitAppCommit();
            } else {
                MemberBean memberBean = DataSupport.findFirst(MemberBean.class);
                boolean isLogin = (boolean) SharedUtil.get(mContext, "IsLogin", false);
                if (!isLogin || memberBean == null) {
                    callExitAppCommit();
                }
            }
            // The phone action is consumed even when neither branch opens anything.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.local, R.id.btn, R.id.btnmyset, R.id.iv_line_up, R.id.iv_line_all, R.id.iv_line_down, R.id.img_menu, R.id.photoicon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Sends the ticket item and the last accepted user location; before the first fix
                // that location is 0,0.
                CheckInActivity.launch(ToSetOutActivityNew.this, mTosetoutResponsItem, mLatLng);
                break;
            case R.id.btnmyset:
                // Needs mTosetoutResponsItem, which processData sets; the button is only made
                // visible there when a seat key exists.
                ShowDialog(mTosetoutResponsItem.busInfoID, mTosetoutResponsItem.seatKey);
                break;
            case R.id.local:
                ToastUtil.showToast("车辆位置已更新");
                // If vehicle markers exist the camera zooms to the first one at once; otherwise
                // isShowBusMarker stays true so the next poll that places a marker zooms to it.
                if (mBusTimes != null) {
                    isShowBusMarker = true;
                    if (mBusMarker != null && mBusMarker.length > 0) {
                        isShowBusMarker = false;
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mBusMarker[0].getMarker().getPosition(), 20));
                    }
                    // Every vehicle gets the same display time, which render later shows under the
                    // plate number.
                    for (int i = 0; i < mBusTimes.length; i++) {
                        String time = TimeFormatUtils.getTimeShort();
                        mBusTimes[i] = time;
                    }
                    // A delay of 0 replaces the pending poll with an immediate one, and the loop
                    // carries on from there.
                    sendMessageBusInfoID(0);
                }
                break;
            case R.id.iv_line_up:
                if (upMarkerLatlng != null) {
                    // Zoom 17 on the boarding stop, then a shift by a quarter of the map height,
                    // for example 400 px on a 1600 px map, so the stop sits off centre and is not
                    // hidden by the list.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(upMarkerLatlng, 17));
                    aMap.moveCamera(CameraUpdateFactory.scrollBy(0, -mapView.getMeasuredHeight() / 4));
                } else {
                    ToastUtil.showToast("操作失败，请稍后再试");
                }
                break;
            case R.id.iv_line_down:
                if (downMarkerLatlng != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(downMarkerLatlng, 17));
                    aMap.moveCamera(CameraUpdateFactory.scrollBy(0, -mapView.getMeasuredHeight() / 4));
                } else {
                    ToastUtil.showToast("操作失败，请稍后再试");
                }
                break;
            case R.id.iv_line_all:
                // The bounds hold only the first and last stations, and the top padding of half
                // the map height keeps them in the lower half of the view.
                if (startPoint != null && endPoint != null) {
                    LatLngBounds latlngBounds = LatLngBounds.builder()
                            .include(AMapUtil.convertToLatLng(startPoint))
                            .include(AMapUtil.convertToLatLng(endPoint))
                            .build();
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latlngBounds, 20, 20, mapView.getMeasuredHeight() / 2, 20));
                }
                break;
            case R.id.img_menu:
                // The tag records the list state: "icon_content_up" means the list is hidden, so
                // this tap shows it and flips the tag.
                if ("icon_content_up".equals(imgMenu.getTag()))
                    showRecyclerViewCenter(getResources().getDrawable(R.drawable.icon_line_up), "icon_content_down", View.VISIBLE);
                else
                    showRecyclerViewCenter(getResources().getDrawable(R.drawable.icon_line_up), "icon_content_up", View.GONE);
                break;
            case R.id.photoicon:
                ImageSwichActivity.launch(ToSetOutActivityNew.this, mbusLineTimeID + "");
                break;
        }
    }

    //开启定位
    private void startLocationShow() {
        // Queues the first poll after REFRESH_TIME ms instead of at once.
        sendMessageBusInfoID(REFRESH_TIME);
    }

    // 停止车辆定位
    private void stopLocationShow() {
        // Removes every vehicle marker and the user marker, then clears every pending handler
        // message, which ends the polling loop.
        if (mBusMarker != null) {
            for (MoveMarker mMoveMarker : mBusMarker) {
                if (mMoveMarker != null)
                    mMoveMarker.destory();
            }
        }
        if (locationMarker != null) {
            locationMarker.destroy();
        }
        refreshHandler.removeCallbacksAndMessages(null);
    }

    //	获取站点信息
    private void initUrlData() {
        // Starts with the station list hidden and the menu tag set to match.
        showRecyclerViewCenter(getResources().getDrawable(R.drawable.icon_line_up), "icon_content_up", View.GONE);
        Map<String, String> map = new HashMap<>();
        map.put(Constants.memberTicketDetailID, iD);
        OkHttpTool.post(this, UrlRequest.GETTICKETDETAIL, null, map, TosetoutRespons.class, new HTTPListener<TosetoutRespons>() {
            @Override
            public void onResponse(TosetoutRespons object, int flag) {
                // A null toolbarHead means the bound views are no longer there, so the response is
                // dropped instead of touching views.
                if (toolbarHead == null) return;
                // Status "0" is success; any other status shows the server's result text, and
                // transport errors are ignored.
                if (TextUtils.equals(object.status, "0")) {
                    processData(object);
                } else {
                    ToastUtil.showToast(object.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int flag) {

            }
        }, 1);
    }

    /**
     * Requires a non-empty list and busLineStations, because the first ticket item and the first
     * and last stations are read without checks.
     */
    private void processData(TosetoutRespons object) {
        mTosetoutRespons = object;
        adapter.setData(object);
        mBusLineStations = object.busLineStations;
        // Every later use of the ticket, from the check-in and seat buttons to the markers and
        // polling IDs, goes through this first list entry.
        mTosetoutResponsItem=object.list.get(0);
        // NaviShow 1 turns on the walking-navigation arrow in station info windows.
        isShowNavi = object.list.get(0).NaviShow == 1;
        startPoint = new LatLonPoint(mBusLineStations.get(0).Latitude, mBusLineStations.get(0).Longitude);//开始位置
        endPoint = new LatLonPoint(mBusLineStations.get(mBusLineStations.size() - 1).Latitude, mBusLineStations.get(mBusLineStations.size() - 1).Longitude);//终点地址
        // The seat button appears only when the seat key is non-empty.
        if (!object.list.get(0).seatKey.equals(""))
            btnmyset.setVisibility(View.VISIBLE);

        // The route uses the first and last stations as its ends and the latLonPoints list as
        // waypoints. That list is filled first by the loop below.
        // 途经点
        for (int i = 1; i < mBusLineStations.size() - 1; i++) {
            latLonPoints.add(new LatLonPoint(mBusLineStations.get(i).Latitude, mBusLineStations.get(i).Longitude));
        }
        // The search is asynchronous; the route callback uses listName, which the loop below fills
        // before this method returns.
        searchRouteResult(startPoint, endPoint);
        // One imgUrlName entry per station, so index i in listName, imgUrlName and
        // mBusLineStations always names the same station.
        for (int i = 0; i < mBusLineStations.size(); i++) {
            TosetoutRespons.BusLineStations busLineStations = mBusLineStations.get(i);
            listName.add(busLineStations.Name);
            if (busLineStations.PictureJson != null) {
                // When a station has pictures, the first one's HeadPic is used as the URL.
                // Otherwise a panorama page URL is built from the station fields.
                List<RealMapDateJsonRespons> realMapDateList = GsonUtil.gsonToList(busLineStations.PictureJson, RealMapDateJsonRespons.class);
                // A PictureJson that parses to null or to an empty list falls through to the same
                // built page URL as a station with no PictureJson.
                if (null != realMapDateList && !realMapDateList.isEmpty()) {
                    Log.e("TAG", "realMapDateRespons-->" + realMapDateList.get(0));
                    imgUrlName.add(new RealMapEntity(busLineStations.Name,
                            realMapDateList.get(0).HeadPic,
                            busLineStations.StationTimeLocal,
                            busLineStations.Rim,
                            busLineStations.Describea,
                            busLineStations.Latitude,
                            busLineStations.Longitude,
                            busLineStations.isshowpic,
                            busLineStations.mapText,
                            busLineStations.listText));
                } else {
                    imgUrlName.add(new RealMapEntity(busLineStations.Name,
                            String.format("http://web.transit.example/stationpanorama/baidu_201804.html?lon=%1$f&lat=%2$f&Name=%3$s&ID=%4$d&Rim=%5$s&Describea=%6$s&stationTime=%7$s",
                                    busLineStations.Longitude, busLineStations.Latitude, busLineStations.Name,busLineStations.ID, busLineStations.Rim, busLineStations.Describea, busLineStations.StationTimeLocal),
                            busLineStations.StationTimeLocal,
                            busLineStations.Rim,
                            busLineStations.Describea,
                            busLineStations.Latitude,
                            busLineStations.Longitude,
                            busLineStations.isshowpic,
                            busLineStations.mapText,
                            busLineStations.listText));
                }
            } else
                imgUrlName.add(new RealMapEntity(busLineStations.Name,
                        String.format("http://web.transit.example/stationpanorama/baidu_201804.html?lon=%1$f&lat=%2$f&Name=%3$s&ID=%4$d&Rim=%5$s&Describea=%6$s&stationTime=%7$s",
                                busLineStations.Longitude, busLineStations.Latitude, busLineStations.Name, busLineStations.ID, busLineStations.Rim, busLineStations.Describea, busLineStations.StationTimeLocal),
                        busLineStations.StationTimeLocal,
                        busLineStations.Rim,
                        busLineStations.Describea,
                        busLineStations.Latitude,
                        busLineStations.Longitude,
                        busLineStations.isshowpic,
                        busLineStations.mapText,
                        busLineStations.listText));
        }
        // The plate line is hidden when carNo is null and shown otherwise.
        if (object.list.get(0).carNo == null) {
            tvBusNum.setVisibility(View.GONE);
        } else {
            tvBusNum.setVisibility(View.VISIBLE);
        }
        tvBusNum.setText("车牌号:" + object.list.get(0).carNo);
        normalNametxt.setText(object.list.get(0).name);
        mbusLineTimeID = object.list.get(0).busLineTimeID;
        // morOrEve 1 and 2 pick the two period icons; any other value hides the icon.
        if (object.list.get(0).morOrEve == 1) {
            morandnit.setVisibility(View.VISIBLE);
            morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
        } else if (object.list.get(0).morOrEve == 2) {
            morandnit.setVisibility(View.VISIBLE);
            morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
        } else {
            morandnit.setVisibility(View.GONE);
        }
        // The photo button needs all three: isShowPhoto 1, the global open_image flag "1" and at
        // least one photo count.
        if (object.list.get(0).isShowPhoto == 1 && StaticValues.open_image.equals("1") && object.list.get(0).schphonum > 0) {
            photoicon.setVisibility(View.VISIBLE);
        } else
            photoicon.setVisibility(View.GONE);
        // Lines of type "freey" show the first and last departure range in HH:mm and hide per-stop
        // times; other lines show the boarding and alighting times instead.
        if ("freey".equals(object.list.get(0).lineType)) {
            drawableRightIsShow(normalNametxt, true);
            startstationtxt2.setVisibility(View.GONE);
            startstationtxt21.setVisibility(View.GONE);
            startstationtxtTime.setVisibility(View.GONE);
            endstationtxtTime.setVisibility(View.GONE);
            baiduicon.setVisibility(View.VISIBLE);
            baiduxiantxt.setText("首:" + TimeFormatUtils.strToStrByHHmm(object.list.get(0).newDepartTime) + "-末:" + TimeFormatUtils.strToStrByHHmm(object.list.get(0).newArrivalTime));
            startstationtxt.setText(object.list.get(0).rideStation);
            endstationtxt.setText(object.list.get(0).debusStation);
        } else {
            drawableRightIsShow(normalNametxt, false);
            startstationtxt.setText(object.list.get(0).rideStation);
            endstationtxt.setText(object.list.get(0).debusStation);
            baiduxiantxt.setVisibility(View.GONE);
            baiduicon.setVisibility(View.GONE);
            // The stored times are parsed as full date-time strings and shown as HH:mm.
            startstationtxtTime.setText(TimeFormatUtils.dateToStrByHHmm(TimeFormatUtils.strToDateLong(object.list.get(0).rideStationTime)));
            endstationtxtTime.setText(TimeFormatUtils.dateToStrByHHmm(TimeFormatUtils.strToDateLong(object.list.get(0).debusStationTime)));
            // The suffix marks whether the boarding stop is the line's first stop or an
            // intermediate one; the next check does the same for the alighting stop and the last
            // stop.
            if (object.list.get(0).startStation.equals(object.list.get(0).rideStation))
                startstationtxt2.setText("-始发");
            else
                startstationtxt2.setText("-途经");
            if (object.list.get(0).endStation.equals(object.list.get(0).debusStation))
                startstationtxt21.setText("-终点");
            else
                startstationtxt21.setText("-途经");
        }
        myHeadTitle.setText(object.list.get(0).ticketDate);
        // The button stays enabled in both states; only its text reflects busStatus 0 versus any
        // other value.
        btn.setEnabled(true);
        if (object.list.get(0).busStatus == 0) {
            btn.setText("出示车票");
        } else
            btn.setText("线路临时停运");
    }

    // 打开客服中心
    private void callExitAppCommit() {
        CustomerServiceCenterActivity.launch(this);
    }

    @Override
    protected AMapLocationListener onLocationChanged() {
        return new AMapLocationListener() {

            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location != null) {
                    if (location.getErrorCode() == 0 && location.getProvider() != null && location.getCity() != null) {
                        if (location.getLatitude() == 0 || location.getLongitude() == 0) return;
                        // Saved for the check-in button before the marker is placed or moved.
                        mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        Bundle extras = location.getExtras();
                        String desc = "";
                        if (extras != null)
                            desc = extras.getString("desc");
                        // 添加地址显示点
                        addMarksLocation(mLatLng, desc);
                        LogUtil.e("amap", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: "
                                + location.getLongitude());
                    }
                }
            }
        };
    }

    @Override
    protected AMap.OnInfoWindowClickListener onInfoWindowClick() {
        return new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
            }
        };
    }

    @Override
    protected AMap.InfoWindowAdapter infoWindowAdapter() {
        // Returning null from getInfoWindow makes the map use its default frame around the view
        // built in getInfoContents.
        return new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // A fresh view is inflated for each info window, and render fills it for the given
                // marker.
                View infoContent = LayoutInflater.from(mContext).inflate(R.layout.marker_info_item, null);
                render(marker, infoContent);
                return infoContent;
            }
        };
    }

    @Override
    protected RouteSearch.OnRouteSearchListener onSearched() {
        return new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                // 1000 is the search success code; any other code, a null result or no paths
                // leaves the map without a route.
                if (errorCode == 1000) {
                    if (result != null && result.getPaths() != null) {
                        if (result.getPaths().size() > 0) {
                            // Only the first returned path is drawn.
                            final DrivePath drivePath = result.getPaths().get(0);
                            MyDrivingRouteOverlay drivingRouteOverlay = new MyDrivingRouteOverlay(
                                    mContext, aMap, drivePath,
                                    result.getStartPos(),
                                    result.getTargetPos(), null);
                            drivingRouteOverlay.setNodeIconVisibility(false);
                            drivingRouteOverlay.setThroughPointIconVisibility(true);
                            // Titles come from the first and last station names and must be set
                            // before addToMap, which applies them.
                            drivingRouteOverlay.setView(listName.get(0), listName.get(listName.size() - 1));
                            // Clearing before adding keeps this overlay's own markers and lines
                            // from being added twice.
                            drivingRouteOverlay.removeFromMap();
                            drivingRouteOverlay.addToMap();
                            // Station markers are added after the overlay, and addMarksAll sets
                            // upMarkerLatlng, which the camera move below needs.
                            addMarksAll();
                            if (upMarkerLatlng != null) {
                                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(upMarkerLatlng, 17));
                                aMap.moveCamera(CameraUpdateFactory.scrollBy(0, -mapView.getMeasuredHeight() / 4));
                            }
                        }
                    }
                }
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }
        };
    }

    @Override
    protected AMap.OnMarkerClickListener onMarkerClick() {
        return new AMap.OnMarkerClickListener() {
            // marker对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Tapping any marker, station or vehicle, opens its info window.
                marker.showInfoWindow();
                return true;
            }
        };
    }

    @Override
    protected AMap.OnMapClickListener onMapClick() {
        return new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng lng) {
                // Tapping the map closes every open station and vehicle info window.
                for (int i = 0; i < markerinfo.length; i++) {
                    if (markerinfo[i] != null && markerinfo[i].isInfoWindowShown())
                        markerinfo[i].hideInfoWindow();
                }
                for (int i = 0; i < mBusMarker.length; i++) {
                    // Each slot below mBusMarker.length is filled by initRoadData, so no null
                    // check is made here.
                    if (mBusMarker[i].getMarker().isInfoWindowShown())
                        mBusMarker[i].getMarker().hideInfoWindow();
                }
            }
        };
    }

    @Override
    protected MapView getMapView() {
        return mapView;
    }

    /**
     * Adds one marker per station whose IsStation is true, counting with its own index, so
     * markerinfo stays compact while i still indexes stations and listName.
     */
    private void addMarksAll() {
        if (mBusLineStations==null) return;
        // For stations A (a stop), B (not a stop) and C (a stop), A goes to markerinfo[0] and C to
        // markerinfo[1].
        int index = 0;
        for (int i = 0; i < mBusLineStations.size(); i++) {
            if (mBusLineStations.get(i).IsStation) {
                // The boarding stop uses icon 2 anchored at its bottom centre, opens its info
                // window at once and records its position for the up button.
                if (mBusLineStations.get(i).ID == mTosetoutResponsItem.rideStationID) {
                    markerinfo[index] = aMap.addMarker(new MarkerOptions()
                            .icon(getDriveBitmapDescriptor(2))
                            .anchor(0.5f, 1.0f)
                            .position(new LatLng(mBusLineStations.get(i).Latitude, mBusLineStations.get(i).Longitude))
                            .title(listName.get(i)));
                    markerinfo[index].showInfoWindow();
                    upMarkerLatlng = markerinfo[index].getPosition();
                } else if (mBusLineStations.get(i).ID == mTosetoutResponsItem.debusStationID) {
                    markerinfo[index] = aMap.addMarker(new MarkerOptions()
                            .icon(getDriveBitmapDescriptor(3))
                            .anchor(0.5f, 1.0f)
                            .position(new LatLng(mBusLineStations.get(i).Latitude, mBusLineStations.get(i).Longitude))
                            .title(listName.get(i)));
                    downMarkerLatlng = markerinfo[index].getPosition();
                } else {
                    // Other stops are anchored at their centre; Type true gives code 5, which
                    // falls to the default icon in getDriveBitmapDescriptor, and false gives code
                    // 4.
                    if (mBusLineStations.get(i).Type) {
                        markerinfo[index] = aMap.addMarker(new MarkerOptions()
                                .icon(getDriveBitmapDescriptor(5))
                                .anchor(0.5f, 0.5f)
                                .position(new LatLng(mBusLineStations.get(i).Latitude, mBusLineStations.get(i).Longitude))
                                .title(listName.get(i)));
                    } else {
                        markerinfo[index] = aMap.addMarker(new MarkerOptions()
                                .icon(getDriveBitmapDescriptor(4))
                                .anchor(0.5f, 0.5f)
                                .position(new LatLng(mBusLineStations.get(i).Latitude, mBusLineStations.get(i).Longitude))
                                .title(listName.get(i)));
                    }

                }
                index++;
            }
        }
    }

    /**
     * 搜索开车路线规划结果
     */
    public void searchRouteResult(LatLonPoint startPoint, LatLonPoint endPoint) {
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2, latLonPoints, null, "");
        routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
    }

    /**
     * Route overlay that uses the start and end icons and stores the station names for the two end
     * markers.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        private String startname;
        private String endname;

        public MyDrivingRouteOverlay(Context context, AMap amap, DrivePath drivePath, LatLonPoint latLonPoint,
                                     LatLonPoint latLonPoint1, List<LatLonPoint> list) {
            super(context, amap, drivePath, latLonPoint, latLonPoint1, list);
        }

        @Override
        public void addToMap() {
            super.addToMap();
            startMarker.setTitle(startname);
            endMarker.setTitle(endname);
        }

        @Override
        protected BitmapDescriptor getStartBitmapDescriptor() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start);
        }

        @Override
        protected BitmapDescriptor getEndBitmapDescriptor() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end);
        }

        /**
         * Must be called before addToMap, otherwise both end markers get null titles.
         */
        public void setView(String startname, String endname) {
            this.startname = startname;
            this.endname = endname;
        }
    }

    /**
     * Maps a code to a marker icon; codes 0 to 4 and 9 have their own icons, and any other code,
     * such as the 5 used for some stops, gets the default.
     */
    protected BitmapDescriptor getDriveBitmapDescriptor(int sign) {
        if (sign == 0) {//起点
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start);
        } else if (sign == 1) {//终点
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end);
        } else if (sign == 2) {//上车点
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_go);
        } else if (sign == 3) {//下车点
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_down);
        } else if (sign == 4) {//普通点
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_blue);
        } else if (sign == 9) {//车辆位置
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_car);
        } else {//普通点
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_red);
        }
    }

    /**
     * Set in initView from the stored street view setting and checked by render.
     */
    private boolean isShowPanorama = false;
    private ImageView tvImg;
    /**
     * Set in processData from the ticket's NaviShow value.
     */
    private boolean isShowNavi = false;

    /**
     * Fills an info window for either a station or a vehicle marker, finding the station in
     * imgUrlName by marker title and the vehicle in mBusMarker by identity.
     */
    private void render(Marker marker, View view) {
        TextView tvName = view.findViewById(R.id.tv_name);
        tvImg = view.findViewById(R.id.tv_img);
        LinearLayout llDataMain = view.findViewById(R.id.ll_data_main);
        TextView tvData = view.findViewById(R.id.tv_data);
        TextView tvArriveTime = view.findViewById(R.id.tv_arrive_time);
        ImageView ivInfoSkipMap = view.findViewById(R.id.iv_info_skip_map);
        // The vehicle time row starts hidden; only the vehicle branch below shows it.
        llDataMain.setVisibility(View.GONE);
        for (int i = 0; i < imgUrlName.size(); i++) {
            // A marker titled with the literal start label is renamed to the first station's name,
            // so the name check later in the same pass matches it at index 0.
            if ("起点".equals(marker.getTitle())) {
                marker.setTitle(imgUrlName.get(0).name);
                if (TextUtils.isEmpty(imgUrlName.get(i).url)) {
                    tvImg.setVisibility(View.GONE);
                } else {
                    tvImg.setVisibility(View.VISIBLE);
                }
                tvImg.setVisibility(imgUrlName.get(i).isshowpic == 1 ? View.VISIBLE : View.GONE);
            }
            // A marker with the literal end label is renamed to the last station's name, so the
            // name check below matches it at the final index.
            if ("终点".equals(marker.getTitle())) {
                marker.setTitle(imgUrlName.get(imgUrlName.size() - 1).name);
                if (TextUtils.isEmpty(imgUrlName.get(i).url)) {
                    tvImg.setVisibility(View.GONE);
                } else {
                    tvImg.setVisibility(View.VISIBLE);
                }
                tvImg.setVisibility(imgUrlName.get(i).isshowpic == 1 ? View.VISIBLE : View.GONE);
            }
            // Several statements set tvImg in turn and the last one wins; for a matched station
            // that is the isShowPanorama check below.
            if (imgUrlName.get(i).name.equals(marker.getTitle())) {
                if (!TextUtils.isEmpty(imgUrlName.get(i).name)) {
                    tvName.setText(imgUrlName.get(i).name);
                    if (TextUtils.isEmpty(imgUrlName.get(i).url)) {
                        tvImg.setVisibility(View.GONE);
                    } else {
                        tvImg.setVisibility(View.VISIBLE);
                    }
                    tvImg.setVisibility(imgUrlName.get(i).isshowpic == 1 ? View.VISIBLE : View.GONE);
                }
                try {
                    // The adapter's station list is read with the same index i as imgUrlName, so
                    // both are expected to keep the server's station order.
                    TosetoutRespons.BusLineStations item = adapter.getBusLineStations().get(i);
                    if (item != null && !TextUtils.isEmpty(item.StationTimeLocal)) {
                        tvArriveTime.setVisibility(View.VISIBLE);
                        tvArriveTime.setText(item.mapText + " " + item.StationTimeLocal + " " + "到达");
                    } else {
                        tvArriveTime.setVisibility(View.GONE);
                    }

                    if (TextUtils.isEmpty(imgUrlName.get(i).url)) {
                        tvImg.setVisibility(View.GONE);
                    } else {
                        tvImg.setVisibility(View.VISIBLE);
                    }
                    // With the setting on, isshowpic 1 shows the picture button; with it off the
                    // button is always hidden.
                    if (isShowPanorama) {
                        tvImg.setVisibility(imgUrlName.get(i).isshowpic == 1 ? View.VISIBLE : View.GONE);
                    } else {
                        tvImg.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e("TAG", e.getMessage().toString());
                }
            }
            // A marker whose title is the stored "currenttime" value plus the update suffix shows
            // that title and no picture button.
            String currenttime = String.valueOf(SharedUtil.get(this, "currenttime", ""));
            if ((currenttime + "更新").equals(marker.getTitle())) {
                tvName.setText(marker.getTitle());
                tvImg.setVisibility(View.GONE);
            }
        }
        // The navigation arrow depends only on isShowNavi, the same for every marker.
        ivInfoSkipMap.setVisibility(isShowNavi ? View.VISIBLE : View.GONE);
        for (int i = 0; i < mBusMarker.length; i++) {
            // For a vehicle marker, index i picks its plate from mBusInfo and its time from
            // mBusTimes.
            if (marker.equals(mBusMarker[i].getMarker())) {
                tvImg.setVisibility(View.GONE);
                if (mBusInfo != null && !mBusInfo.isEmpty()) {
                    tvName.setText(mBusInfo.get(i).CarNo);
                }
                // The time row appears only after the locate button has stamped a time; the value
                // is shown as HH:mm:ss.
                if (!TextUtils.isEmpty(mBusTimes[i])) {
                    llDataMain.setVisibility(View.VISIBLE);
                    tvData.setText(TimeFormatUtils.strToStrByHHmmss(mBusTimes[i]));
                }
            }
        }
        // Opens the station's picture page: a URL holding the checked substring goes to
        // WebViewActivity, any other to SiteViewActivity.
        tvImg.setOnClickListener(v -> {
            for (int i = 0; i < imgUrlName.size(); i++) {
                if (imgUrlName.get(i).name.equals(marker.getTitle())) {
                    if (imgUrlName.get(i).name.equals(marker.getTitle())) {
                        if(imgUrlName.get(i).url.contains("baidu")){
                            WebViewActivity.launch(activity, imgUrlName.get(i).url,"");
                        }else{
                            SiteViewActivity.launch(activity, imgUrlName.get(i).url, 0);
                        }
                    }
                }
            }
        });
        // Starts walking navigation from the user marker to the station whose name equals the
        // marker title; without a user marker it shows a toast instead.
        ivInfoSkipMap.setOnClickListener(v -> {
                if (locationMarker != null) {
                    for (int i = 0; i < imgUrlName.size(); i++) {
                        if (imgUrlName.get(i).name.equals(marker.getTitle())) {
                            NaviUtil.with(activity, 1, "walk").navi(locationMarker.getPosition().latitude, locationMarker.getPosition().longitude, "我的位置", imgUrlName.get(i).latitude, imgUrlName.get(i).longitude,"目的地", BaseApplication.getInstance().getPackageName());
                            return;
                        }
                    }
                }else {
                    ToastUtil.showToast("定位失败，请稍后重试");
                }
        });
    }

    /**
     * The first fix creates the user marker; later fixes only move it.
     */
    private void addMarksLocation(LatLng latLon, String address) {
        if (latLon == null) {
            return;
        }
        if (locationMarker == null) {
            MarkerOptions mBaiduOptions = new MarkerOptions();
            mBaiduOptions.position(latLon);
            mBaiduOptions.title("[我的位置]");
            mBaiduOptions.snippet(address);
            mBaiduOptions.setFlat(true);
            mBaiduOptions.anchor(0.5f, 0.5f);
            mBaiduOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                    getResources(), R.drawable.icon_current_location)));
            locationMarker = aMap.addMarker(mBaiduOptions);
            // The marker does not react to taps and has no info window, so it never reaches
            // render; it is drawn on top and handed to the sensor helper.
            locationMarker.setClickable(false);
            locationMarker.setToTop();
            locationMarker.setInfoWindowEnable(false);
            getSensorEventHelper().setCurrentMarker(locationMarker);
        } else {
            locationMarker.setPosition(latLon);
        }
    }

    //	地图获取车辆点信息
    private void initBus(String busInfoID, String busLineTimeID, String busLineID) {
        Map<String, String> map = new HashMap<>();
        map.put(Constants.busInfoID, busInfoID);
        map.put(Constants.busLineTimeID, busLineTimeID);
        map.put(Constants.busLineID, busLineID);
        OkHttpTool.post(this, UrlRequest.GETBUSLOCUS, null, map, GetLogNextRespons.class, new HTTPListener<GetLogNextRespons>() {
            @Override
            public void onResponse(GetLogNextRespons object, int flag) {
                List<GetLogNextRespons.GetLogNextResponsInfo> mBusInfo = object.info;
                initRoadData(mBusInfo);
            }

            @Override
            public void onErrorResponse(Call call, int flag) {

            }
        }, 0);
    }


    @Override
    protected void onDestroy() {
        // stopLocationShow runs after super.onDestroy; it removes the markers and clears the
        // handler so no further polls are queued.
        super.onDestroy();
        stopLocationShow();
    }

    /**
     * 更新车辆位置标记
     */
    private void initRoadData(List<GetLogNextRespons.GetLogNextResponsInfo> mBusInfo) {
        if (mBusInfo == null)
            return;

        // The marker and time arrays grow when a response has more vehicles and are otherwise
        // reused. Index i ties mBusMarker, mBusTimes and mBusInfo to the same vehicle, and render
        // relies on this.
        if (mBusMarker == null || mBusMarker.length < mBusInfo.size()) {
            // For example, empty arrays and a response with 2 vehicles give length-2 arrays with
            // null slots, which the loop fills with new markers.
            mBusMarker = mBusMarker == null ? new MoveMarker[mBusInfo.size()] : Arrays.copyOf(mBusMarker, mBusInfo.size());
        }

        if (mBusTimes == null || mBusTimes.length < mBusInfo.size()) {
            mBusTimes = mBusTimes == null ? new String[mBusInfo.size()] : Arrays.copyOf(mBusTimes, mBusInfo.size());
        }
        // The field is replaced only after the arrays are sized, so render's index into mBusInfo
        // lines up with mBusMarker.
        this.mBusInfo = mBusInfo;
        for (int i = 0; i < mBusInfo.size(); i++) {

            GetLogNextRespons.GetLogNextResponsInfo info = mBusInfo.get(i);
            LatLng mLatLng = new LatLng(info.Latitude, info.Longitude);
            if (mBusMarker[i] == null) {
                // A new marker starts at the reported position and heading; an existing one
                // animates there with duration REFRESH_TIME / 20, for example 3000 / 20 = 150.
                mBusMarker[i] = new MoveMarker(aMap, mLatLng, info.Direction);
            } else {
                mBusMarker[i].startMove(mLatLng, REFRESH_TIME / 20, true, info.Direction);
            }
            // Only the first vehicle handled after a request gets the zoom, because the flag is
            // cleared at once.
            if (isShowBusMarker) {
                isShowBusMarker = false;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 20));
            }
        }
    }

    /**
     * Only the tag and the list visibility change; the tag is what the menu button reads to decide
     * the next toggle.
     */
    private void showRecyclerViewCenter(Drawable top, String content, int visibility) {
        imgMenu.setTag(content);
        rvAddressLocation.setVisibility(visibility);
    }

    /**
     * Only one poll is ever pending: any queued message with what 100 is removed before this one
     * is queued with the current response as obj.
     */
    private void sendMessageBusInfoID(long time) {
        Message message = refreshHandler.obtainMessage();
        message.what = 100;
        message.obj = mTosetoutRespons;
        refreshHandler.removeMessages(message.what);
        refreshHandler.sendMessageDelayed(message, time);
    }

    /**
     * Builds the seat sheet but does not show it; GetSetData shows it only when the seat request
     * succeeds.
     */
    private void ShowDialog(int busInfoId, String seatKey) {
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View view1 = LayoutInflater.from(this).inflate(R.layout.set_dialog_layouttoride, null);
        dialog.setCanceledOnTouchOutside(true);
        rvset = (RecyclerView) view1.findViewById(R.id.rv_set);
        setback = (TextView) view1.findViewById(R.id.setback);
        imfbtnclose = (ImageView) view1.findViewById(R.id.imfbtnclose);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        rvset.setLayoutManager(gridLayoutManager);
        mDayTicketsSetSelectAdapter = new RideSetAdapter(ToSetOutActivityNew.this.mContext);
        rvset.setAdapter(mDayTicketsSetSelectAdapter);
        rvset.setItemAnimator(new DefaultItemAnimator());
        dialog.setContentView(view1);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.80);
        // The sheet's parent exists only after setContentView; the peek height is 80% of the
        // screen, for example 1600 px on a 2000 px screen.
        BottomSheetBehavior.from((View) view1.getParent()).setPeekHeight(height);
        imfbtnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        GetSetData(busInfoId, seatKey);
    }

    /**
     * Status 0 fills the seat header and grid and then shows the sheet; any other status shows the
     * server's message, and transport errors show nothing.
     */
    private void GetSetData(int busInfoId, String seatKey) {
        Map map = new HashMap<>();
        map.put("businfoid", busInfoId + "");
        map.put("seatKey", seatKey);
        OkHttpTool.post(this, UrlRequest.GETMYSEATPRICE, null, map, RideSetEntity.class,
                new HTTPListener<RideSetEntity>() {
                    @Override
                    public void onResponse(RideSetEntity object, int flag) {
                        if (object.status == 0) {
                            setback.setText("我的座位 " + object.seatNum + "座");
                            mDayTicketsSetSelectAdapter.setData(object.carSeatPrice);
                            dialog.show();
                        } else {
                            ToastUtil.showToast(object.result);

                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int flag) {

                    }
                }, 1);
    }

    private void drawableRightIsShow(TextView val, boolean show) {
    }
}
