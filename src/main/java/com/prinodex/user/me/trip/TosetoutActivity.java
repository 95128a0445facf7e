/*
 * Shows one booked trip on a map screen. It reads the trip's extras and a JSON string from the
 * starting Intent, fills the labels, and asks the AMap route search for a driving route from the
 * start point to the end point through the middle stations. When the route comes back it draws it,
 * then draws a marker for each station with an icon chosen by the rider's boarding and alighting
 * station IDs. Two background loops post the bus id to a main-thread Handler, which polls the bus
 * location service and redraws the vehicle markers. init() must run before searchRouteResult,
 * because it creates routeSearch. initData must run before the route is drawn, because the overlay
 * icons and addMarksAll read the station list and the ticket item it sets.
 */
package com.prinodex.user.me.trip;

import com.brilafen.entity.tosetout.TosetoutRespons;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.me.ride.CheckInActivity;
import com.prinodex.user.me.ride.GetLogNextRespons;
import com.prinodex.user.siteview.SiteviewActivity;
import com.prinodex.user.ticket.shift.details.RealMapDateJsonRespons;
import com.prinodex.user.ticket.shift.details.RealMapEntity;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.SPUtil;
import com.prinodex.user.utils.overlay.DrivingRouteOverlay;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 出发
 */
@ContentView(R.layout.activity_tosetout)
public class TosetoutActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener {

    /**
     * Map view whose lifecycle is forwarded here by hand: onCreate in onCreate and onDestroy in
     * onDestroy.
     */
    @ViewInject(R.id.map)
    private MapView mapView;
    /**
     * Taken from mapView in init() and reused for every marker, overlay and listener in this
     * screen.
     */
    private AMap aMap;
    private LatLonPoint startPoint;// 开始位置
    private LatLonPoint endPoint;// 结束位置
    /**
     * Created in init(); its drive results arrive in onDriveRouteSearched.
     */
    private RouteSearch routeSearch;
    /**
     * Passed as the strategy of the DriveRouteQuery. Nothing in this class changes it from 0.
     */
    private int drivingMode = 0;// 用户所选的驾车模式（速度优先、距离优先、费用优先）
    private DriveRouteResult driveRouteResult;// 驾车模式查询结果
    private AlertDialogUtil dialogTools;
    /**
     * First entry of the parsed trip list. Its rideStationID and debusStationID decide the
     * boarding and alighting icons.
     */
    private TosetoutRespons.TosetoutResponsItem mTosetoutResponsItem;
    /**
     * All points of the line in order. The first and last are the route's ends, and only entries
     * with IsStation get a marker.
     */
    private List<TosetoutRespons.BusLineStations> mBusLineStations;
    /**
     * Vehicle markers kept by the index of each entry in the location response. The 100 slots
     * allow indexes 0 to 99.
     */
    private Marker mMoveMarker[];
    private double DISTANCE = 0.0001;// 移动的距离
    /**
     * String form of the ticket item's busInfoID, sent as the message object to the handler.
     */
    private String BusInfoID;
    private LatLng mLatLng;
    /**
     * Waypoints for the drive query, built in initData from every station except the first and
     * last.
     */
    private ArrayList<LatLonPoint> list_latLatLonPoints;
    private ArrayList<LatLonPoint> list_latLatLonPointss;
    private String name;
    private String arrivalTime;//到达时间
    private String departTime;// 出发时间
    /**
     * 0 lets the check-in button open CheckInActivity. Any other value disables it.
     */
    private int TicketStatus;// 状态码
    private String ticketDate;// 预计时间
    private String freeyRideTime;
    private String memberTicketDetailID;
    /**
     * Boarding time for line tickets; its last colon and seconds are cut off for display.
     */
    private String RideStationDate;
    private String DebusStationDate;
    /**
     * Station names kept by the same index as mBusLineStations, so markerinfo[i] gets
     * list_name.get(i) as its title.
     */
    private List<String> list_name;
    private String CarNo;
    private String rideStation;
    Marker marker;
    private int ynVia;
    /**
     * Ticket detail id. It must be numeric, because it is turned into an Integer on check-in.
     */
    private String iD;
    private String strTosetout;
    @ViewInject(R.id.btn)
    private Button btnkongjain;
    private String lineType;
    @ViewInject(R.id.adapter_recommendedcircuit_startstationtxt)
    private TextView adapter_recommendedcircuit_startstationtxt;
    @ViewInject(R.id.adapter_recommendedcircuit_endstationtxt)
    private TextView adapter_recommendedcircuit_endstationtxt;
    @ViewInject(R.id.tv_ride_title)
    private TextView tvRideTitle;
    @ViewInject(R.id.txt2)
    private TextView txt2;
    @ViewInject(R.id.adapter_recommendedcircuit_startstationtxt_time)
    private TextView adapter_recommendedcircuit_startstationtxt_time;
    @ViewInject(R.id.adapter_recommendedcircuit_endstationtxt_time)
    private TextView adapter_recommendedcircuit_endstationtxt_time;
    /**
     * Station markers by station index. Entries that are not stations stay null, and onMapClick
     * skips nulls.
     */
    Marker[] markerinfo;
    int posimarker;
    @ViewInject(R.id.main_myrel)
    private MyRelativelayout3 mRelativeLayout;//站点
    @ViewInject(R.id.adapter_recommendedcircuit_startstationtxttype)
    private TextView adapter_recommendedcircuit_startstationtxttype;
    //----点击详情-----
    @ViewInject(R.id.adapter_recommendedcircuit_normal_nametxt)
    private TextView adapter_recommendedcircuit_normal_nametxt;
    private String debusStation;
    /**
     * False until the first location response has created the vehicle markers. After that,
     * responses move them instead.
     */
    private boolean ynposi = false;
    //展开伸缩
    @ViewInject(R.id.rela1_img1)
    private ImageView img;
    @ViewInject(R.id.rela1_img1)
    private ImageView rela1_img1;
    //=====缩小页面===
    @ViewInject(R.id.img2)
    private ImageView img2;
    @ViewInject(R.id.main_scroll)
    private ScrollView mainScroll;
    String finishtime;
    @ViewInject(R.id.adapter_recommendedcircuit_normal_nametxt_img)
    private ImageView adapter_recommendedcircuit_normal_nametxt_img;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_enddatetoast)
    private TextView imgend;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_startdatetxt)
    private TextView txtshowtime;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_enddatetxt)
    private TextView txtendtime;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_endstarttoast)
    private TextView imgshow;
    /**
     * One name/picture-URL pair for each line entry, in station order. The URL is an empty string
     * when a station has no pictures.
     */
    private List<RealMapEntity> img_url_name;
    /**
     * Stop flag for the 5-second refresh loop. onStop, onDestroy and onBackPressed set it to true,
     * and onRestart clears it.
     */
    private boolean doThread = false;
    /**
     * Created lazily by getTime and then shared.
     */
    private DateFormat format;
    private LayoutInflater mLayoutInflater;//找弹窗
    private int intervaltime = 0;
    private Timer mTimer;
    private TimerTask mTimerTask;
    public AMapLocationClient mLocationClient = null;
    /**
     * Accepts the first fix that has a provider, a city and non-zero coordinates. It draws the
     * current-location marker and stops updates, so the 2-second updates do not stack markers.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //解析定位结果
                    AMapLocation location = aMapLocation;
                    // Rejects fixes that lack a provider or city, or that sit at latitude or
                    // longitude 0.
                    if (location.getProvider() != null && location.getCity() != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
                        mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        addMarksLocation(mLatLng);
                        mLocationClient.stopLocation();
                    }
                }
            }
        }
    };

    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @ViewInject field. It must come before any view use, such as hiding
        // mainScroll below.
        x.view().inject(this);
        mLocationClient = new AMapLocationClient(this);
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // Keeps asking for fixes every 2000 ms (set below) until the listener accepts one and
        // stops the client.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        // 关闭内置模拟数据
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        //设置默认都不显示scrollview
        mainScroll.setVisibility(View.GONE);
        mMoveMarker = new Marker[100];
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        list_latLatLonPoints = new ArrayList<LatLonPoint>();
        dialogTools = new AlertDialogUtil(this);
        list_latLatLonPointss = new ArrayList<LatLonPoint>();
        img_url_name = new ArrayList<RealMapEntity>();
        // The map view must receive onCreate before init() calls getMap on it.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        markerinfo = new Marker[100];
        // Creates routeSearch and its listener, which searchRouteResult needs later in this
        // method.
        init();
        Intent intent = getIntent();
        list_name = new ArrayList<String>();
        startPoint = intent.getParcelableExtra("startPoint");
        endPoint = intent.getParcelableExtra("endPoint");
        getIntent().getBundleExtra("sss");
        lineType = intent.getStringExtra("lineType");
        name = intent.getStringExtra("name");
        departTime = intent.getStringExtra("departTime");// 预计时间
        arrivalTime = intent.getStringExtra("arrivalTime");//到达时间
        rideStation = intent.getStringExtra("rideStation");// 上车地点
        debusStation = intent.getStringExtra("debusStation");// 下车地点
        ticketDate = intent.getStringExtra("ticketDate");// 时间
        RideStationDate = intent.getStringExtra("rideStationTime");// 开始时间
        DebusStationDate = intent.getStringExtra("debusStationTime");// 结束时间
        CarNo = intent.getStringExtra("CarNo");
        ynVia = intent.getIntExtra("ynVia", 0);
        iD = intent.getStringExtra("iD");
        strTosetout = intent.getStringExtra("strTosetout");
        // lineType must be present, since equals is called on it. "line" tickets show the station
        // times, and all other types show the depart and arrival times instead.
        if (lineType.equals("line")) {
            adapter_recommendedcircuit_normal_nametxt_img.setVisibility(View.GONE);//
            imgshow.setVisibility(View.GONE);
            imgend.setVisibility(View.GONE);
            txtshowtime.setVisibility(View.GONE);
            txtendtime.setVisibility(View.GONE);
            if (0 == ynVia) {
                adapter_recommendedcircuit_startstationtxttype.setText("-始发");
            } else {
                adapter_recommendedcircuit_startstationtxttype.setText("-途经");
            }
            // Cuts at the last colon, so "08:30:00" becomes "08:30". The time extras must contain
            // a colon, or substring(0, -1) throws.
            String om1 = RideStationDate.substring(0, RideStationDate.lastIndexOf(":"));
            String om2 = DebusStationDate.substring(0, DebusStationDate.lastIndexOf(":"));
            adapter_recommendedcircuit_startstationtxt_time.setText(om1);// 开始时间
            adapter_recommendedcircuit_endstationtxt_time.setText(om2);// 结束时间
            adapter_recommendedcircuit_startstationtxt.setText(rideStation);
            adapter_recommendedcircuit_endstationtxt.setText(debusStation);
        } else {
            adapter_recommendedcircuit_startstationtxt_time.setVisibility(View.GONE);// 开始时间
            adapter_recommendedcircuit_endstationtxt_time.setVisibility(View.GONE);// 结束时间
            adapter_recommendedcircuit_startstationtxttype.setVisibility(View.GONE);
            adapter_recommendedcircuit_startstationtxt.setText(rideStation);
            adapter_recommendedcircuit_endstationtxt.setText(debusStation);
            txtshowtime.setText(StaticValues.changeTime(departTime));
            txtendtime.setText(StaticValues.changeTime(arrivalTime));
        }
        // Concatenating with "" shows the text "null" if the ticketDate extra was missing.
        tvRideTitle.setText(ticketDate + "");// 日期时间
        txt2.setText(CarNo);// 车次
        adapter_recommendedcircuit_normal_nametxt.setText(name);
        // Also sets TicketStatus, BusInfoID and freeyRideTime, which the check-in button and the
        // polling loops read.
        initData(strTosetout);
        // Runs after initData, which fills the waypoint list that the route query takes.
        searchRouteResult(startPoint, endPoint);
    }

    /**
     * Binds the map's click, marker and info-window callbacks and the route listener to this
     * activity. The zoom to level 17 happens only when aMap was still null.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));// 选择打开的显示大小
        }
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);// 添加点击marker监听事件
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnInfoWindowClickListener(this);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);//屏蔽手势旋转
    }

    /**
     * Route overlay with this screen's line color and icons. Its start and end icons show boarding
     * or alighting icons when those stations are the line's ends.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        private String startname;
        private String endname;

        public MyDrivingRouteOverlay(Context context, AMap amap, DrivePath drivePath, LatLonPoint latLonPoint, LatLonPoint latLonPoint2, List<LatLonPoint> list) {
            super(context, amap, drivePath, latLonPoint, latLonPoint2, list);
        }

        @Override
        protected int getDriveColor() {
            return getResources().getColor(R.color.lujinguiji);
        }

        @Override
        public void addToMap() {
            super.addToMap();
            // Titles come from setView; both fields are null until it is called.
            startMarker.setTitle(startname);
            endMarker.setTitle(endname);
        }

        @Override
        protected BitmapDescriptor getDriveBitmapDescriptor() {
            return BitmapDescriptorFactory
                    .fromResource(R.drawable.icont_content_start);
        }

        @Override
        protected BitmapDescriptor getStartBitmapDescriptor() {
            // When the line's first station is the rider's boarding station, the boarding icon
            // (type 2) replaces the plain start icon.
            if (mBusLineStations.get(0).ID == mTosetoutResponsItem.rideStationID) {
                return getDriveBitmapDescriptor(2);
            } else {
                return BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_map_start);
            }
        }

        @Override
        protected BitmapDescriptor getEndBitmapDescriptor() {
            // When the line's last station is the rider's alighting station, the alighting icon
            // (type 3) replaces the plain end icon.
            if (mBusLineStations.get(mBusLineStations.size() - 1).ID == mTosetoutResponsItem.debusStationID) {
                return getDriveBitmapDescriptor(3);
            } else {
                return BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_map_end);
            }
        }

        public void setView(String name, String endname) {
            startname = name;
            this.endname = endname;
        }
    }

    @Event(value = {
            R.id.btn_login_back, R.id.mingxi, R.id.btn, R.id.Positiontherefreshbtn
            , R.id.rela1_img1, R.id.img2
    }, type = View.OnClickListener.class)
    private void onClick(View view) {
        // xUtils routes clicks from the six view ids in the @Event annotation to this method.
        switch (view.getId()) {
            case R.id.btn_login_back:// 返回
                finish();
                break;
            case R.id.mingxi:
                callExitAppCommit();
                break;
            case R.id.btn:
                // Only status 0 opens check-in. For any other status the tap only makes the button
                // unclickable.
                if (TicketStatus == 0) { //允许打卡
                    Intent intent = new Intent();
                    intent.putExtra("LineType", lineType);
                    intent.putExtra("CarNo", CarNo);
                    intent.putExtra("VerifyCode", StaticValues.verifyCode);
                    intent.putExtra("ticketDate", ticketDate);
                    intent.putExtra("freeyRideTime", freeyRideTime);
                    // Integer.valueOf throws NumberFormatException if iD is null or not numeric.
                    intent.putExtra("MemberTicketDetailID", Integer.valueOf(iD));
                    intent.setClass(TosetoutActivity.this, CheckInActivity.class);
                    // Both ticket kinds fill the same extra keys. Other ticket types put
                    // departTime and arrivalTime where line tickets put the station times, so
                    // CheckInActivity reads one set of keys.
                    if (lineType.equals("line")) {
//=========================线路票===========
                        intent.putExtra("RideStationDate", RideStationDate);
                        intent.putExtra("DebusStationDate", DebusStationDate);
                        intent.putExtra("RideStation", rideStation);
                        intent.putExtra("DebusStation", debusStation);
                    } else {
                        //==========虚拟票===========
                        intent.putExtra("RideStation", rideStation);
                        intent.putExtra("DebusStation", debusStation);
                        intent.putExtra("RideStationDate", departTime);
                        intent.putExtra("DebusStationDate", arrivalTime);
                    }
                    startActivity(intent);
                } else {
                    btnkongjain.setClickable(false);
                }
                break;
            case R.id.Positiontherefreshbtn:
                Toast.makeText(TosetoutActivity.this, "车辆位置已更新", Toast.LENGTH_SHORT).show();
                // Starts a loop that posts the bus id to the handler every 5 s until doThread is
                // true. Each tap starts another such loop.
                new Thread() {
                    @Override
                    public void run() {
                        while (true) {
                            if (doThread) {
                                break;
                            }
                            try {
                                Message msg = Message.obtain();
                                // Unlike the 3-second loop, this one sends the id even when it is
                                // empty.
                                msg.obj = BusInfoID + "";
                                handler.sendMessage(msg);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                Thread.sleep(5000);  //等待5s
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }.start();
                break;
            // Opens the detail panel and swaps the expand icon for the collapse icon. The img2
            // case reverses this.
            case R.id.rela1_img1:
                mainScroll.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                img2.setVisibility(View.VISIBLE);
                break;
            case R.id.img2:
                mainScroll.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                img2.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Custom confirm dialog. OK starts an ACTION_CALL intent to a fixed service number, which
     * needs the CALL_PHONE permission. Cancel closes the dialog.
     */
    private void callExitAppCommit() {
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        // The custom layout is set on the window after show(), so it replaces the dialog's own
        // content.
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.calldialog_custom);//自定义布局
        Button ok = (Button) window.findViewById(R.id.exit_dialog_ok);//确定
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent4 = new Intent();
                intent4.setAction(Intent.ACTION_CALL);
                intent4.setData(Uri.parse("tel:4000-123-456"));
                startActivity(intent4);
            }
        });
        Button cancel = (Button) window.findViewById(R.id.exit_dialog_qx);//取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }

    /**
     * Parses the trip JSON and keeps its first list entry and station list. It builds the
     * waypoints, names and picture pairs, fills the station panel and starts the 3-second poll.
     * The JSON must contain a non-empty list, or get(0) throws.
     */
    private void initData(String strTosetout) {
        TosetoutRespons mTosetoutRespons = JSON.parseObject(strTosetout, TosetoutRespons.class);
        mTosetoutResponsItem = mTosetoutRespons.list.get(0);
        TicketStatus = mTosetoutResponsItem.TicketStatus;
        BusInfoID = mTosetoutResponsItem.busInfoID + "";
        mBusLineStations = mTosetoutRespons.busLineStations;
        starttime = mTosetoutResponsItem.arrivalTime;
        // For an arrivalTime in yyyy-MM-dd HH:mm:ss form, this keeps "dd HH:mm:ss". Strings
        // shorter than 8 characters throw.
        starttime = starttime.substring(8, starttime.length());
        //判断按钮的状态
        int btnzhaungtai = mTosetoutRespons.list.get(0).TicketStatus;
        String brnshowtxt = mTosetoutRespons.list.get(0).message;
        freeyRideTime = mTosetoutRespons.list.get(0).freeyRideTime;
//====成功
        if (btnzhaungtai == 0) {
            // A non-zero status also greys the button and replaces its text with the server's
            // message.
            StaticValues.isrise = true;
        } else {
            //=======不成功
            StaticValues.isrise = false;
            btnkongjain.setBackgroundResource(R.drawable.heis);
            btnkongjain.setText(brnshowtxt);
        }
        List<TosetoutRespons.BusLineStations> finishbusLineStations = new ArrayList<TosetoutRespons.BusLineStations>();
        // Skips the first and last points, which are the route's start and end. With 5 points,
        // indexes 1 to 3 become 3 waypoints; with 2 or fewer there are none.
        for (int i = 1; i < mBusLineStations.size() - 1; i++) {
            list_latLatLonPoints.add(new LatLonPoint(mBusLineStations.get(i).Latitude, mBusLineStations.get(i).Longitude));
        }
        // Every entry, station or not, adds a name and a picture pair, so these lists stay
        // index-aligned with mBusLineStations and markerinfo.
        for (int j = 0; j < mBusLineStations.size(); j++) {
            if (mBusLineStations.get(j).IsStation) {
                finishbusLineStations.add(mBusLineStations.get(j));// 显示站点
            }
            list_name.add(mBusLineStations.get(j).Name);
            //照片地址
            String pictureJson = mBusLineStations.get(j).PictureJson;
            // The text "[]" counts as no pictures. Otherwise only the first picture's HeadPic is
            // kept.
            if (pictureJson != null && !pictureJson.equals("[]")) {
                List<RealMapDateJsonRespons> al = JSON.parseArray(pictureJson, RealMapDateJsonRespons.class);
                img_url_name.add(new RealMapEntity(mBusLineStations.get(j).Name, al.get(0).HeadPic));
            } else {
                img_url_name.add(new RealMapEntity(mBusLineStations.get(j).Name, ""));
            }
        }
        // The station panel receives only the entries flagged IsStation.
        mRelativeLayout.initViews(finishbusLineStations, mTosetoutResponsItem);
        // Polls the bus position every 3 s until the screen is destroyed. It sends nothing while
        // the bus id is an empty string.
        new Thread() {
            @Override
            public void run() {
                while (!isDestroyed()) {
                    try {
                        if (!BusInfoID.equals("")) {
                            Message msg = Message.obtain();
                            msg.obj = BusInfoID + "";
                            handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        Thread.sleep(3000);  //等待3s
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    private String starttime;

    /**
     * Parses an HH:mm string, adds addmm minutes and formats the result back to HH:mm. The date
     * part is ignored, so "23:50" plus 20 gives "00:10". Returns null when parsing fails.
     */
    private String intitss(String oldtime, int addmm) {
        String tme = null;
        SimpleDateFormat sdf;
        Date date;
        try {
            sdf = new SimpleDateFormat("HH:mm");
            date = sdf.parse(oldtime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.add(Calendar.MINUTE, addmm);
            Date tempDate = cal.getTime();
            tme = sdf.format(tempDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tme;
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(LatLonPoint startPoint, LatLonPoint endPoint) {
        // The progress dialog is dismissed in onDriveRouteSearched when the async result arrives.
        dialogTools.show();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startPoint, endPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                drivingMode, list_latLatLonPoints, null, "");
        try {
            routeSearch.calculateDriveRouteAsyn(query);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    /**
     * 驾车结果回调
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        dialogTools.dismiss();
        // Clears everything already on the map, so the route and stations are drawn on an empty
        // map.
        aMap.clear();
        // 1000 is the AMap search SDK's success code. Any other code leaves the map empty, because
        // it was cleared just above.
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    driveRouteResult = result;
                    // Only the first returned path is drawn.
                    DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new MyDrivingRouteOverlay(this, aMap,
                            drivePath, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);// 设置节点marker是否显示
                    drivingRouteOverlay.setThroughPointIconVisibility(true);// 设置途经点marker是否显示
                    // Removes anything this overlay had drawn before adding its lines and markers
                    // again.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    // Station markers are added after the route, so they sit on top of it.
                    addMarksAll();
                }
            }
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult arg0, int arg1) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult arg0, int arg1) {

    }

    /**
     * Adds a marker for each entry flagged IsStation, stored under the entry's own index. Boarding
     * uses icon 2 and shows its info window at once, alighting uses 3, Type entries use 5 (the red
     * default), and others use 4.
     */
    private void addMarksAll() {
        if (mBusLineStations != null) {
            for (int i = 0; i < mBusLineStations.size(); i++) {
                if (mBusLineStations.get(i).IsStation) {
                    if (mBusLineStations.get(i).ID == mTosetoutResponsItem.rideStationID) {
                        markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(2))
                                .position(new LatLng(mBusLineStations.get(i).Latitude, mBusLineStations.get(i).Longitude))
                                .title(list_name.get(i)));
                        markerinfo[i].showInfoWindow();
                    } else if (mBusLineStations.get(i).ID == mTosetoutResponsItem.debusStationID) {
                        markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(3))
                                .position(new LatLng(mBusLineStations.get(i).Latitude, mBusLineStations.get(i).Longitude))
                                .title(list_name.get(i)));
                    } else if (mBusLineStations.get(i).Type) {//虚拟站点
                        markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(5))
                                .position(new LatLng(mBusLineStations.get(i).Latitude, mBusLineStations.get(i).Longitude))
                                .title(list_name.get(i)));
                    } else {
                        markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(4))
                                .position(new LatLng(mBusLineStations.get(i).Latitude, mBusLineStations.get(i).Longitude))
                                .title(list_name.get(i)));
                    }
                }
            }
        }
    }

    /**
     * 根据类型获取图标
     */
    protected BitmapDescriptor getDriveBitmapDescriptor(int posi) {
        // Maps an icon type to a drawable: 0 start, 1 end, 2 boarding, 3 alighting, 4 blue, 9 car.
        // Any other value, such as 5, gives the red icon.
        return posi == 0 ? BitmapDescriptorFactory
                .fromResource(R.drawable.icon_map_start) : posi == 1 ? BitmapDescriptorFactory
                .fromResource(R.drawable.icon_map_end) : posi == 2 ? BitmapDescriptorFactory
                .fromResource(R.drawable.icon_map_go) : posi == 3 ? BitmapDescriptorFactory
                .fromResource(R.drawable.icon_map_down) : posi == 4 ? BitmapDescriptorFactory
                .fromResource(R.drawable.icon_map_blue) : posi == 9 ? BitmapDescriptorFactory
                .fromResource(R.drawable.icon_map_car) : BitmapDescriptorFactory
                .fromResource(R.drawable.icon_map_red);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false lets the map do its default marker handling, which includes showing the
        // info window.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Set before teardown, so the 5-second refresh loop stops on its next pass.
        doThread = true;
        super.onDestroy();
        mapView.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.stopAssistantLocation();
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onRestart() {
        doThread = false;
        super.onRestart();
    }

    @Override
    public void onBackPressed() {
        doThread = true;
        super.onBackPressed();
        finish();
    }

    /**
     * Same minute shift as intitss, but it reuses the lazily created format. Returns null for
     * unparsable input.
     */
    private String getTime(String date, int minute) {
        if (null == format) {
            format = new SimpleDateFormat("HH:mm");
        }
        String timeString = null;
        try {
            Calendar calendar = Calendar.getInstance();
            // 使用给定的Date设置此Calendar的时间
            calendar.setTime(format.parse(date));
            // 根据日历的规则，为给定的日历字段添加或减去指定的时间量
            calendar.add(Calendar.MINUTE, minute);
            timeString = format.format(calendar.getTime());
        } catch (Exception e) {
        }
        return timeString;
    }

    /**
     * 时间转换
     */
    public static String getTimes(Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(d);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and returns null when parsing fails.
     */
    public static Date getDate(String createTime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(createTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns only the HH:mm part of a "yyyy-MM-dd HH:mm:ss" string, such as "14:05" from a value
     * ending in "14:05:30". Returns "" when parsing fails.
     */
    public static String getHourAndMin(String createTime) {
        if (getDate(createTime) != null) {
            return getTimes(getDate(createTime));
        }

        return "";
    }

    @Override
    public void onInfoWindowClick(Marker arg0) {

    }

    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getLayoutInflater().inflate(
                R.layout.item_activity_mainaaa, null);
        render(marker, infoContent);
        return infoContent;
    }

    // 自定义View并且绑定数据方法
    private void render(final Marker marker, View view) {
        final TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        ImageView img = (ImageView) view.findViewById(R.id.tv_img);
        for (int i = 0; i < img_url_name.size(); i++) {
            if (marker.getTitle().equals("起点")) {
                marker.setTitle(img_url_name.get(0).name);
                if (img_url_name.get(i).url.equals("")) {
                    img.setVisibility(View.GONE);
                } else {
                    img.setVisibility(View.VISIBLE);
                }
            }
            if (marker.getTitle().equals("终点")) {
                marker.setTitle(img_url_name.get(img_url_name.size() - 1).name);
                if (img_url_name.get(i).url.equals("")) {
                    img.setVisibility(View.GONE);
                } else {
                    img.setVisibility(View.VISIBLE);
                }
            }
            if (img_url_name.get(i).name.equals(marker.getTitle()) && img_url_name.get(i).name != null && !img_url_name.get(i).name.equals("")) {
                tv_name.setText(img_url_name.get(i).name);
                if (img_url_name.get(i).url.equals("")) {
                    img.setVisibility(View.GONE);
                } else {
                    img.setVisibility(View.VISIBLE);
                }
            }
            // A title equal to the stored "currenttime" value plus "更新" shows as plain text, with
            // no picture.
            if (marker.getTitle().equals(SPUtil.get(TosetoutActivity.this, "currenttime") + "更新")) {
                tv_name.setText(marker.getTitle());
                img.setVisibility(View.GONE);
            }
        }

        // Opens SiteviewActivity with the picture URL of each entry whose name equals the marker's
        // title.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < img_url_name.size(); i++) {
                    if (img_url_name.get(i).name.equals(marker.getTitle())) {
                        Intent intent = new Intent();
                        intent.putExtra("url", img_url_name.get(i).url);
                        intent.putExtra("biaoshi", "1");
                        intent.setClass(TosetoutActivity.this, SiteviewActivity.class);
                        startActivity(intent);
                        tv_name.setText(marker.getTitle());
                    }
                }

            }
        });
    }

    @Override
    public View getInfoWindow(Marker arg0) {
        return null;
    }

    /**
     * Created on the main thread, so messages from the polling threads make initBus and the marker
     * changes run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            initBus(msg.obj.toString());
        }
    };
    /**
     * Counts successful location responses.
     */
    private int numposi = 0;

    /**
     * Posts the bus id and device id to the location service. Each callback dismisses the progress
     * dialog. On success it creates or moves one vehicle marker per returned entry.
     */
    private void initBus(String id) {
        DiYiRequest mRequestParams = new DiYiRequest("http://api.busservice.example/bus/getBusLocus");
        mRequestParams.addBodyParameter("busInfoID", id);
        mRequestParams.addBodyParameter("deviceID", FormatTools.getCPUSerial(TosetoutActivity.this));
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {
                dialogTools.dismiss();
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                dialogTools.dismiss();
            }

            @Override
            public void onFinished() {
                dialogTools.dismiss();
            }

            @Override
            public void onSuccess(String result) {
                numposi++;
                GetLogNextRespons mGetLogNextRespons = JSON.parseObject(result, GetLogNextRespons.class);
                List<GetLogNextRespons.GetLogNextResponsInfo> minfo = mGetLogNextRespons.info;
                for (int index = 0; index < minfo.size(); index++) {
                    // The first response creates one vehicle marker per entry. Later responses
                    // move the marker at the same index, and moveLooper adds one for an index the
                    // first response did not have.
                    if (!ynposi) {
                        initRoadData(index, minfo.get(index).Latitude, minfo.get(index).Longitude);
                        if (index == minfo.size() - 1) {
                            ynposi = true;
                        }
                    } else if (ynposi) {
                        moveLooper(index, minfo.get(index).Latitude, minfo.get(index).Longitude);
                    }
                }
            }
        });
    }

    /**
     * Puts a car marker at the given position in slot id, replacing the slot's reference.
     */
    private void initRoadData(int id, double lat, double log) {
        mMoveMarker[id] = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                        this.getResources(), R.drawable.icon_map_car)))
                .position(new LatLng(lat, log)));
    }

    public void moveLooper(int index, double lat, double log) {
        // The old marker, if the index has one, is taken off the map and a new one is placed at
        // the updated position under the same index.
        if (mMoveMarker[index] != null) {
            mMoveMarker[index].remove();
        }
        initRoadData(index, lat, log);
    }

    /**
     * 方法描述：添加当前位置标记
     */
    private void addMarksLocation(LatLng points) {
        // Null positions add nothing.
        if (points != null) {
            aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                            this.getResources(), R.drawable.icon_current_location)))
                    .position(points));
        }

    }

    @Override
    public void onMapClick(LatLng latLng) {
        for (int i = 0; i < markerinfo.length; i++) {
            if (markerinfo[i] != null && markerinfo[i].isInfoWindowShown()) {
                markerinfo[i].hideInfoWindow();
            }
        }

    }

    @Override
    protected void onStop() {
        // Stops the 5-second refresh loop. The 3-second poll keeps running until the activity is
        // destroyed.
        doThread = true;
        super.onStop();
    }
}
