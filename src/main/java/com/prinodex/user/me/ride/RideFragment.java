/*
 * Shows the rider's ticket list as a swipeable page per ticket, with the selected ticket's route,
 * stations and bus positions drawn on an AMap view. A JSON string is parsed once by commit, which
 * builds one page per ticket and picks the page to open. OperaterViewPagerChanged then copies that
 * ticket's fields into member state and starts a driving-route search, and onDriveRouteSearched
 * draws the route and the station markers. A background thread posts the current BusInfoID every 3
 * seconds to a main-thread Handler, whose initBus request places or moves the bus markers. A
 * one-time location fix adds a current-position marker, and the ticket button opens
 * CheckInActivity with the selected ticket's values.
 */
package com.prinodex.user.me.ride;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.siteview.SiteviewActivity;
import com.prinodex.user.ticket.shift.details.RealMapDateJsonRespons;
import com.prinodex.user.ticket.shift.details.RealMapEntity;
import com.prinodex.user.utils.SPUtil;
import com.prinodex.user.utils.ToastUtil;
import com.prinodex.user.utils.overlay.DrivingRouteOverlay;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_ride)
public class RideFragment extends Fragment implements RouteSearch.OnRouteSearchListener, AMap.OnMarkerClickListener, AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener {
    /**
     * LineType through VerifyCode, ticketDate, freeyRideTime and MemberTicketDetailID hold the
     * selected ticket's values. They are overwritten on each page change and read only when the
     * ticket button builds its Intent.
     */
    private String LineType;
    private String RideStationDate;//乘车时间
    private String DebusStationDate;//下车时间
    private String startStation;
    private String RideStation;//乘车站点
    private String endStation;
    private String DebusStation;//下车站点
    @ViewInject(R.id.btn)
    private Button btnkongjain;
    /**
     * TicketStatus and message of the selected ticket; a status of 0 makes the button show the
     * ticket, and any other status shows the server message as the button text.
     */
    private int  btnzhaungtai;
    private String brnshowtxt;

    @ViewInject(R.id.rela)
    private RelativeLayout rela;
    private String CarNo;//车牌号
    @ViewInject(R.id.img)
    private ImageView img;//地图上显示
    @ViewInject(R.id.img2)
    private ImageView img2;//地图上显示
    @ViewInject(R.id.main_myrel)
    private MyRelativelayout2 mMyRelativelayout;
    @ViewInject(R.id.tv_ride_title)
    private TextView tvRideTitle;
    @ViewInject(R.id.map)
    private MapView mapView;
    private String VerifyCode;//检票码
    String ticketDate;//乘车日期
    private String freeyRideTime;
    /**
     * Raw ride JSON, taken from StaticValues.ridearg0 when ridetype is 1 and from the "key"
     * argument otherwise.
     */
    private String string;
    /**
     * Bus ID sent by every position poll; commit leaves it at the last ticket's bus, and each page
     * change sets it to the selected ticket's bus.
     */
    private int BusInfoID;//车辆ID
    @ViewInject(R.id.main_scroll)
    private ScrollView scroll; //下方灰色线路小图布局
    @ViewInject(R.id.viewpager)
    private ViewPager viewPager;//viewpager对象
    private View view;//线路详情view
    private RideRespons mRideRespons;//乘车信息json
    /**
     * One inflated page per ticket, in the same order as mRideRespons.list, so a pager position is
     * also a ticket index.
     */
    private List<View> viewList;//view集合
    private int MemberTicketDetailID;
    /**
     * Station name and first picture URL pairs, used by render to fill info windows and to open
     * the station view.
     */
    private List<RealMapEntity> img_url_name;
    int posimarker;
    private AMap aMap;
    private AlertDialogUtil dialogTools;
    private RouteSearch routeSearch;
    /**
     * Screen size in pixels, kept from initMap for centring the map.
     */
    private int width;
    private int height;
    private int viewPagerHeight;
    private int viewPagerWidth;
    /**
     * Chooses the marker-drawing branch in onDriveRouteSearched; it starts at 0 and a page change
     * sets it to 1.
     */
    private int linetype = 0;
    List<RideRespons.getList.StationList> stationList;
    /**
     * Route waypoints for the next drive search, in station order; it is cleared by clearmap and
     * again once markers are drawn.
     */
    private List<LatLonPoint> list_latLatLonPoints;
    Marker BusMarker;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private long nextlast;

    /**
     * Holds "TicketDate RideStationDate" for the ticket being checked, parsed with the pattern
     * yyyy-MM-dd HH:mm:ss.
     */
    String judgeDeparturetime;//判断时间 用的
    String judgenewdate;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Set-up order matters here: dialogTools and the map view exist before commit parses data,
     * initMap creates routeSearch before the first page change starts a route search, and polling
     * starts last.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dialogTools = new AlertDialogUtil(getActivity());


        // The client reports to mLocationListener, not to this fragment's own onLocationChanged.
        mLocationClient = new AMapLocationClient(getActivity());
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // Continuous mode with a 2000 ms interval keeps asking for fixes until the listener gets a
        // usable one and stops the client.
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        // Station markers are stored by station index, so a line must have fewer than 100 stations
        // or the store throws.
        markerinfo = new Marker[100];//最多100个站点
        // MapView needs its onCreate forwarded before getMap is used in initMap.
        mapView.onCreate(savedInstanceState);
        // Kept for getInfoContents, which inflates a fresh info-window view on each call.
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        scroll.setVisibility(View.GONE);
        list_latLatLonPoints = new ArrayList<>();
        list_name = new ArrayList<>();
        mMoveMarker = new Marker[100];//最多100个站点
        if (StaticValues.ridetype == 1) {
            string = StaticValues.ridearg0;
        } else {
            string = getArguments().getString("key");
        }
        img_url_name = new ArrayList<>();//做储存信息用的list
        // The hint is shown only when the in-memory flag is still false and no "chengchetoast"
        // value has been saved; tapping its image sets both, so it never returns on later
        // launches.
        if (StaticValues.firstonclick == false && SPUtil.get(getActivity(), "chengchetoast").equals("")) {//首次进入时显示提示框
            final AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
            dlg.show();
            Window window = dlg.getWindow();
            window.setContentView(R.layout.toast_custom);
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;//这里是可以调整dialog位置的
            // WindowManager offsets are in pixels, so a y of -400 moves the dialog 400 pixels up
            // from its default place.
            params.y = -400;
            window.setAttributes(params);
            dlg.setCanceledOnTouchOutside(false);
            ImageView ok = (ImageView) window.findViewById(R.id.imageView2);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.cancel();
                    StaticValues.firstonclick = true;
                    // The tap can arrive after the fragment has left its activity, when
                    // getActivity returns null and the preference cannot be written.
                    if (getActivity() != null) {
                        SPUtil.set(getActivity(), "chengchetoast", "chengchefirst");
                    }
                }
            });
        }

        // commit must run before OperaterViewPagerChanged, which reads mRideRespons and the chosen
        // getcousitem.
        commit(string);
        initMap();
        // The pager listener is set only after setCurrentItem, so opening a page does not fire
        // onPageSelected; this call loads the first selected ticket instead, and it is skipped
        // when there are no tickets.
        if (viewList != null && viewList.size() > 0) {
            OperaterViewPagerChanged(getcousitem);
        }
        // Polls the bus position every 3 seconds until the fragment is removed from its activity.
        // BusInfoID is read when each message is built, so after a page change the next poll asks
        // for the newly selected bus.
        new Thread() {
            public void run() {
                // isAdded turns false once the fragment leaves its activity, which ends this loop
                // within one 3-second sleep.
                while (isAdded()) {
                    try {
                        Message msg = Message.obtain();
                        msg.obj = "" + BusInfoID;
                        handler.sendMessage(msg);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Created with the no-argument constructor while the fragment is built, so it runs on that
     * thread's looper and initBus touches the map from there, not from the polling threads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is BusInfoID turned into a string, for example "57", and is posted unchanged
            // as the busInfoID body field.
            initBus(msg.obj.toString());

        }
    };
    /*
        后台定时的去获取车辆信息
     */
    private void initBus(String busInfoID) {
        // Each poll posts the bus ID and StaticValues.cpuid as deviceID; the reply's info list
        // holds one latitude and longitude per bus position.
        DiYiRequest mRequestParams = new DiYiRequest("http://api.transit.example/bus/getBusLocus");
        mRequestParams.addBodyParameter("busInfoID", busInfoID);
        mRequestParams.addBodyParameter("deviceID", StaticValues.cpuid);
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                GetLogNextRespons mGetLogNextRespons = JSON.parseObject(result, GetLogNextRespons.class);
                List<GetLogNextRespons.GetLogNextResponsInfo> minfo = mGetLogNextRespons.info;
                // The first response creates one bus marker per returned position and sets ynposi
                // after the last index. Every later response moves the marker stored at the same
                // index, and moveLooper adds one for an index the first response did not have.
                for (int i = 0; i < minfo.size(); i++) {
                    if (!ynposi) {
                        initRoadData(i, minfo.get(i).Latitude, minfo.get(i).Longitude);
                        if (i == (minfo.size() - 1)) {
                            ynposi = true;
                        }
                    } else if (ynposi) {
                        moveLooper(i, minfo.get(i).Latitude, minfo.get(i).Longitude);
                    }
                }
            }

            // A failed or cancelled poll leaves the bus markers where they were; the next tick
            // tries again.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after every poll, so a poll that finishes while a route search is pending
                // also closes the loading dialog.
                dialogTools.dismiss();
            }
        });
    }

    /**
     * The map is fetched and zoomed to level 17 only the first time; later calls only set
     * listeners and the centre point again.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        }
        aMap.setOnMapClickListener(this);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);//手势旋转
        // Pinch zoom centres on the touch point, not on the map centre.
        uiSettings.setGestureScaleByMapCenter(false);//内部地图手势缩放中心，true为地图中心，否则为触摸中心。默认为false


        aMap.setOnMarkerClickListener(this);
        routeSearch = new RouteSearch(getActivity());
        routeSearch.setRouteSearchListener(this);

        aMap.setInfoWindowAdapter(this);
        aMap.setOnInfoWindowClickListener(this);

        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        width = metric.widthPixels;      // 屏幕宽度（像素）
        height = metric.heightPixels;  // 屏幕高度（像素）
        // If the pager has not been laid out yet its size reads 0; on a 1080 by 1920 screen the
        // centre point is then (540, 960), the plain screen centre.
        viewPagerHeight = viewPager.getHeight();
        viewPagerWidth = viewPager.getWidth();
        Log.e("TAG", "width-->" + width);
        Log.e("TAG", "height-->" + height);
        Log.e("TAG", "viewPagerHeight-->" + viewPagerHeight);
        Log.e("TAG", "viewPagerWidth-->" + viewPagerWidth);
        //把地图的中心位置移到可视区域的中心
        aMap.setPointToCenter((width - viewPagerWidth) / 2, (height - viewPagerHeight) / 2);
    }


    /**
     * Parses the ride JSON, builds one page per ticket and chooses getcousitem: the first ticket
     * whose ride time plus 20 minutes is not earlier than the server time, or else the last
     * ticket. For example, with tickets at 07:00 and 09:00 on the same day and a server time of
     * 08:30, ticket 0's limit 07:20 has passed, so the last index is picked; ticket 1's limit
     * 09:20 has not passed, so index 1 is kept and locked.
     */
    private void commit(String string) {
        Log.e("TAG", "arg0-->" + string);
        mRideRespons = JSON.parseObject(string, RideRespons.class);
        // now is expected as "date time", so the first space-separated part is the date shown in
        // the title.
        tvRideTitle.setText(mRideRespons.now.split(" ")[0] + " (今天)");

        judgenewdate = mRideRespons.now;
        // The server time is saved under "servertime" so other screens can read it.
        SPUtil.set(getActivity(), "servertime", judgenewdate);
        viewList = new ArrayList<View>();
        // Stays 0 until a ticket passes the time test; while it is 0 each failing ticket points
        // getcousitem at the last index, and the first passing ticket takes over and locks the
        // choice.
        int  panduanindex = 0;
        if (mRideRespons.list.size() > 0) {
            for (int i = 0; i < mRideRespons.list.size(); i++) {
                judgeDeparturetime = mRideRespons.list.get(i).TicketDate + " " + mRideRespons.list.get(i).RideStationDate;
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Calendar nowTime = Calendar.getInstance();
                try {
                    // If the ticket time does not parse, nowTime keeps the device's current time
                    // and the 20 minutes are added to that.
                    nowTime.setTime(dateFormat.parse(judgeDeparturetime));
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                nowTime.add(Calendar.MINUTE, 20);//乘车时间后二十分钟
                try {
                    // Formatting and parsing again drops the milliseconds, so both sides are
                    // compared at whole-second precision.
                    if (dateFormat.parse(judgenewdate).getTime() <= dateFormat.parse(dateFormat.format(nowTime.getTime())).getTime()) {//判断当前服务器时间 是否不晚于这班车时间
                        if (panduanindex == 0) {
                            panduanindex = 1;
                            getcousitem = i;
                        }
                    } else {
                        if (panduanindex == 0) {
                            getcousitem = mRideRespons.list.size() - 1;//默认显示最后一个
                        }
                    }
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }

                // Overwritten on each pass, so after the loop it holds the last ticket's bus until
                // a page is selected.
                BusInfoID = mRideRespons.list.get(i).BusInfoID;
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_ridefragment_top0, null);
                viewList.add(view);
                TextView txt1 = (TextView) view.findViewById(R.id.txt1);
                txt1.setText(mRideRespons.list.get(i).TicketDate);
                // "freey" tickets show depart and arrival times and hide the per-station times;
                // other tickets show ride and alight station times and hide the depart and arrival
                // rows.
                if (mRideRespons.list.get(i).LineType.equals("freey")) {
                    TextView adapter_recommendedcircuit_startstationtxttype = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_startstationtxttype);
                    TextView adapter_recommendedcircuit_normal_nametxt = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_normal_nametxt);
                    TextView adapter_recommendedcircuit_startstationtxt_time = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_startstationtxt_time);
                    TextView adapter_recommendedcircuit_endstationtxt_time = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_endstationtxt_time);
                    TextView adapter_recommendedcircuit_ferryline_startdatetxt = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_ferryline_startdatetxt);
                    TextView adapter_recommendedcircuit_ferryline_enddatetxt = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_ferryline_enddatetxt);
                    // Cuts at the last colon, so "07:55:00" is shown as "07:55"; the value must
                    // contain a colon or substring throws.
                    String om1 = mRideRespons.list.get(i).DepartTime.substring(0, mRideRespons.list.get(i).DepartTime.lastIndexOf(":"));
                    String om2 = mRideRespons.list.get(i).ArrivalTime.substring(0, mRideRespons.list.get(i).ArrivalTime.lastIndexOf(":"));
                    adapter_recommendedcircuit_ferryline_startdatetxt.setText(om1);
                    adapter_recommendedcircuit_ferryline_enddatetxt.setText(om2);
                    setGone(adapter_recommendedcircuit_startstationtxttype);
                    setGone(adapter_recommendedcircuit_startstationtxt_time);
                    setGone(adapter_recommendedcircuit_endstationtxt_time);

                    TextView adapter_recommendedcircuit_startstationtxt = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_startstationtxt);
                    adapter_recommendedcircuit_startstationtxt.setText(mRideRespons.list.get(i).RideStation);
                    TextView adapter_recommendedcircuit_endstationtxt = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_endstationtxt);
                    adapter_recommendedcircuit_endstationtxt.setText(mRideRespons.list.get(i).DebusStation);
                    TextView txt2 = (TextView) view.findViewById(R.id.txt2);
                    txt2.setText(mRideRespons.list.get(i).CarNo);
                    adapter_recommendedcircuit_normal_nametxt.setText(mRideRespons.list.get(i).BusLineName);
                } else {
                    TextView adapter_recommendedcircuit_normal_nametxt = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_normal_nametxt);
                    final TextView imgshow = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_ferryline_endstarttoast);
                    final TextView imgend = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_ferryline_enddatetoast);


                    final TextView txtshowtime = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_ferryline_startdatetxt);
                    final TextView txtendtime = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_ferryline_enddatetxt);
                    TextView adapter_recommendedcircuit_startstationtxt = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_startstationtxt);
                    adapter_recommendedcircuit_startstationtxt.setText(mRideRespons.list.get(i).RideStation);
                    TextView adapter_recommendedcircuit_endstationtxt = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_endstationtxt);
                    adapter_recommendedcircuit_endstationtxt.setText(mRideRespons.list.get(i).DebusStation);
                    TextView adapter_recommendedcircuit_startstationtxt_time = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_startstationtxt_time);
                    String om1 = mRideRespons.list.get(i).RideStationDate.substring(0, mRideRespons.list.get(i).RideStationDate.lastIndexOf(":"));
                    adapter_recommendedcircuit_startstationtxt_time.setText(om1);
                    ImageView adapter_recommendedcircuit_ferryline_baiduxiantu = (ImageView) view.findViewById(R.id.adapter_recommendedcircuit_ferryline_baiduxiantu);
                    adapter_recommendedcircuit_ferryline_baiduxiantu.setVisibility(View.GONE);
                    imgshow.setVisibility(View.GONE);
                    imgend.setVisibility(View.GONE);
                    txtshowtime.setVisibility(View.GONE);
                    txtendtime.setVisibility(View.GONE);
                    TextView adapter_recommendedcircuit_ferryline_endstarttoast = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_ferryline_endstarttoast);
                    adapter_recommendedcircuit_ferryline_endstarttoast.setVisibility(View.GONE);
                    TextView adapter_recommendedcircuit_ferryline_enddatetoast = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_ferryline_enddatetoast);
                    adapter_recommendedcircuit_ferryline_enddatetoast.setVisibility(View.GONE);
                    TextView adapter_recommendedcircuit_startstationtxttype = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_startstationtxttype);
                    TextView adapter_recommendedcircuit_endstationtxt_time = (TextView) view.findViewById(R.id.adapter_recommendedcircuit_endstationtxt_time);
                    String om2 = mRideRespons.list.get(i).DebusStationDate.substring(0, mRideRespons.list.get(i).DebusStationDate.lastIndexOf(":"));
                    adapter_recommendedcircuit_endstationtxt_time.setText(om2);
                    TextView txt2 = (TextView) view.findViewById(R.id.txt2);
                    txt2.setText(mRideRespons.list.get(i).CarNo);
                    adapter_recommendedcircuit_normal_nametxt.setText(mRideRespons.list.get(i).BusLineName);

                    // Labels the boarding station as the line's first stop when it equals
                    // StartStation, and as a stop along the way otherwise.
                    if (mRideRespons.list.get(i).StartStation.equals(mRideRespons.list.get(i).RideStation)) {
                        adapter_recommendedcircuit_startstationtxttype.setText("-始发");
                    } else {
                        adapter_recommendedcircuit_startstationtxttype.setText("-途经");
                    }
                }
            }

        } else {
            // With no tickets the pager is still set up, but with zero pages.
            ToastUtil.showShortToast(getActivity(), "服务端异常");
        }
        initListDate();
    }

    /**
     * The ticket button does something only when StaticValues.isrise is true, which the page
     * change sets for a TicketStatus of 0. img and img2 toggle the lower station strip, and local
     * starts a faster poll.
     */
    @Event(value = {R.id.btn, R.id.img2, R.id.img, R.id.local}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                boolean isfragment = true;
                if (StaticValues.isrise) {
                    isfragment = false;
                }
                if (isfragment == false) {
                    Intent intent = new Intent();
                    intent.putExtra("LineType", LineType);
                    intent.putExtra("RideStationDate", RideStationDate);
                    intent.putExtra("DebusStationDate", DebusStationDate);
                    intent.putExtra("RideStation", RideStation);
                    intent.putExtra("DebusStation", DebusStation);
                    intent.putExtra("CarNo", CarNo);
                    // An empty code is replaced by a fixed message so CheckInActivity always
                    // receives text.
                    if (!VerifyCode.equals("")) {
                        intent.putExtra("VerifyCode", VerifyCode);
                    } else {
                        intent.putExtra("VerifyCode", "票码有误");
                    }
                    intent.putExtra("ticketDate", ticketDate);
                    intent.putExtra("MemberTicketDetailID", MemberTicketDetailID);
                    intent.putExtra("freeyRideTime", freeyRideTime);
                    intent.setClass(getActivity(), CheckInActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.img:
                // img opens the lower strip and swaps to img2, which closes it again.
                scroll.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                img2.setVisibility(View.VISIBLE);
                break;
            case R.id.img2:
                scroll.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                img2.setVisibility(View.GONE);
                break;
            // Each tap starts one more 5-second polling thread. These threads stop only once
            // onStop or onDestroy sets doThread; a tap clears it, so a tap after a stop polls again.
            case R.id.local:
                Toast.makeText(getActivity(), "车辆位置已更新", Toast.LENGTH_SHORT).show();
                doThread = false;
                new Thread() {
                    public void run() {
                        while (true) {
                            if (doThread) {
                                break;
                            }
                            try {
                                Message msg = Message.obtain();
                                msg.obj = "" + BusInfoID;
                                handler.sendMessage(msg);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            try {
                                Thread.sleep(5000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }.start();
                break;
        }
    }

    private void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    /***
     * 初始化viewpager数据
     */
    private void initListDate() {
        // Pages are the prebuilt views in viewList; each is added to the pager when needed and
        // removed when it falls out of range, and isViewFromObject matches because instantiateItem
        // returns the view itself.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewList.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ((ViewPager) container).addView(viewList.get(position));
                if (last + 200 < System.currentTimeMillis()) {

                }
                last = System.currentTimeMillis();
                return viewList.get(position);
            }
        };
        // setCurrentItem runs before the listener is attached, so the initial page is loaded by
        // the explicit call in onActivityCreated.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(getcousitem);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                OperaterViewPagerChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private int getcousitem = 0;//默认选择的 item
    private int currentPosition = -1;

    /**
     * Loads the ticket at the given index: it clears the map, resets the panels, copies the
     * ticket's fields, rebuilds the station strip and starts a route search. Repeated calls for
     * the page already shown return at once because currentPosition matches.
     */
    private void OperaterViewPagerChanged(int moppc) {
        // Closes any loading dialog left from the previous page before a new search can show it
        // again.
        dialogTools.dismiss();
        final int position = moppc;
        if (currentPosition != position) {
            // Removes every marker and the route from the map and empties the waypoint list, so
            // the new page starts from a blank map.
            clearmap();
            if (list_name != null) {
                list_name.clear();
            }
            currentPosition = position;
            img.setVisibility(View.VISIBLE);
            img2.setVisibility(View.GONE);
            scroll.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            img2.setVisibility(View.GONE);
            btnzhaungtai = mRideRespons.list.get(moppc).TicketStatus;

            brnshowtxt = mRideRespons.list.get(moppc).message;
            MemberTicketDetailID = mRideRespons.list.get(moppc).MemberTicketDetailID;
            SPUtil.set(getActivity(), "listPastTime", mRideRespons.list.get(moppc).PastTime);
            freeyRideTime = mRideRespons.list.get(moppc).freeyRideTime;
            if (btnzhaungtai == 0) {//0 表示可出示车票
                // StaticValues.isrise is the flag the ticket button checks before opening
                // CheckInActivity.
                StaticValues.isrise = true;
                btnkongjain.setBackgroundResource(R.drawable.btn_bacar);
                btnkongjain.setText("出示车票");
            } else {
                StaticValues.isrise = false;
                btnkongjain.setBackgroundResource(R.drawable.heis);
                btnkongjain.setText(brnshowtxt);
            }
            numposi = false;
            if (mRideRespons.list.size() > 0) {
                BusInfoID = mRideRespons.list.get(position).BusInfoID;
                // Only entries flagged IsStation are passed to the station strip; the map still
                // uses the full stationList.
                List<RideRespons.getList.StationList> finishstation = new ArrayList<>();
                List<RideRespons.getList.StationList> mridere = mRideRespons.list.get(position).stationList;
                for (int i = 0; i < mridere.size(); i++) {
                    if (mridere.get(i).IsStation) {
                        finishstation.add(mridere.get(i));
                    }
                }
                mMyRelativelayout.initViews(mRideRespons.list.get(position), finishstation);
                if (mRideRespons.list.get(position).LineType.equals("freey")) {
                    img.setVisibility(View.VISIBLE);
                    mMyRelativelayout.setVisibility(View.VISIBLE);
                } else {
                    mMyRelativelayout.setVisibility(View.VISIBLE);
                }
                LineType = mRideRespons.list.get(position).LineType;//乘车类型

                // Set before the search, so the route callback for this search takes the
                // no-argument addMarksAll branch.
                linetype = 1;
                RideStationDate = mRideRespons.list.get(position).RideStationDate;//乘车时间
                DebusStationDate = mRideRespons.list.get(position).DebusStationDate;//下车时间
                startStation = mRideRespons.list.get(position).StartStation;
                endStation = mRideRespons.list.get(position).EndStation;
                stationList = mRideRespons.list.get(position).stationList;
                // list_latLatLonPoints gets every station except the last, which is reached only as
                // the route's end point; list_name gets every station. Both are in stationList
                // order, so index i in either list matches station i.
                for (int i = 0; i < stationList.size(); i++) {
                    // A null or "[]" picture list stores an empty URL, which render treats as no
                    // picture; otherwise the first picture's HeadPic is stored.
                    String PictureJson = stationList.get(i).PictureJson;
                    if (PictureJson == null || PictureJson.equals("[]")) {
                        img_url_name.add(new RealMapEntity(stationList.get(i).StationName, ""));
                    } else {
                        List<RealMapDateJsonRespons> dataList = JSON.parseArray(PictureJson, RealMapDateJsonRespons.class);
                        img_url_name.add(new RealMapEntity(stationList.get(i).StationName, dataList.get(0).HeadPic));
                    }
                    // Only the first station is tested: startPoint or endPoint is set when its ID
                    // equals the ticket's start or end station ID, and otherwise keeps its earlier
                    // value.
                    switch (i) {
                        case 0:
                            if (stationList.get(i).StationID == mRideRespons.list.get(position).StartStationID) {
                                startPoint = new LatLonPoint(stationList.get(i).Latitude, stationList.get(i).Longitude);
                            }
                            if (stationList.get(i).StationID == mRideRespons.list.get(position).EndStationID) {
                                endPoint = new LatLonPoint(stationList.get(i).Latitude, stationList.get(i).Longitude);
                            }
                            break;
                    }
                    if (i != (stationList.size() - 1)) {
                        list_latLatLonPoints.add(new LatLonPoint(stationList.get(i).Latitude, stationList.get(i).Longitude));
                    }
                    list_name.add(stationList.get(i).StationName);
                }
                // The route runs from the first to the last station through the waypoints
                // collected above; stationList must not be empty or get(0) throws.
                searchRouteResultline(new LatLonPoint(stationList.get(0).Latitude, stationList.get(0).Longitude), new LatLonPoint(stationList.get(stationList.size() - 1).Latitude, stationList.get(stationList.size() - 1).Longitude));
                LatLonPoint ma = new LatLonPoint(stationList.get(stationList.size() - 1).Latitude, stationList.get(stationList.size() - 1).Longitude);
                if (mLatLng != null && ma != null) {
                }
                // Copied after the search starts; the search is asynchronous, so these fields are
                // set before its result arrives.
                RideStation = mRideRespons.list.get(position).RideStation;
                DebusStation = mRideRespons.list.get(position).DebusStation;
                ticketDate = mRideRespons.list.get(position).TicketDate;
                CarNo = mRideRespons.list.get(position).CarNo;
                VerifyCode = mRideRespons.list.get(position).VerifyCode;
            } else {
                ToastUtil.showShortToast(getActivity(), "服务器异常");
            }
        }
    }

    private int drivingMode = 0;
    private DriveRouteResult driveRouteResult;
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;

    /**
     * Shows the loading dialog and asks the route search for a driving route asynchronously; the
     * answer arrives in onDriveRouteSearched.
     */
    public void searchRouteResultline(LatLonPoint startPoint, LatLonPoint endPoint) {
        dialogTools.show();
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // drivingMode stays 0 and no avoid areas or roads are given; the waypoint list is passed
        // in, not copied here.
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, drivingMode, list_latLatLonPoints, null, "");
        routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Draws the first returned path with the custom overlay, then adds station markers. The map is
     * cleared first, which also removes the bus markers; moveLooper adds them back on the next
     * poll. The location marker is not redrawn because the client has stopped by then.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        aMap.clear();
        dialogTools.dismiss();
        // Results with any other code, or with no path, leave the map cleared and the dialog
        // closed.
        if (rCode == 1000) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                driveRouteResult = result;
                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                // The branch for 0 marks waypoint 1 as boarding and waypoint 3 as alighting; page
                // changes set linetype to 1, so searches they start use the station-based markers.
                if (linetype == 0) {
                    MyDrivingRouteOverlay drivingRouteOverlay = new MyDrivingRouteOverlay(getActivity(), aMap, drivePath, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setView(startStation, endStation);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setThroughPointIconVisibility(true);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    addMarksAll(list_latLatLonPoints, 1, 3);
                } else {
                    MyDrivingRouteOverlay drivingRouteOverlay = new MyDrivingRouteOverlay(getActivity(), aMap, drivePath, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setView(startStation, endStation);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setThroughPointIconVisibility(true);
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    addMarksAll();
                }
            }
        }
    }

    /**
     * Route overlay that draws in the app's route colour, titles its end markers with the line's
     * start and end station names, and picks its end icons from the selected ticket. setView must
     * be called before addToMap or the titles are null.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        private String startname;
        private String endname;

        public MyDrivingRouteOverlay(Context context, AMap amap,
                                     DrivePath drivePath, LatLonPoint start,
                                     LatLonPoint end, List<LatLonPoint> throughPointList) {
            super(context, amap, drivePath, start, end, throughPointList);
        }

        protected int getDriveColor() {
            return getResources().getColor(R.color.lujinguiji);
        }

        /**
         * Titles go on the inherited start and end markers after the base class has created them.
         */
        public void addToMap() {
            super.addToMap();
            startMarker.setTitle(startname);
            endMarker.setTitle(endname);
        }

        protected BitmapDescriptor getDriveBitmapDescriptor() {
            return BitmapDescriptorFactory.fromResource(R.drawable.icont_content_start);

        }

        /**
         * Uses the boarding icon when the line's first station is the rider's boarding station,
         * and the plain start icon otherwise; currentPosition must already point at a ticket.
         */
        @Override
        protected BitmapDescriptor getStartBitmapDescriptor() {
            RideRespons.getList list = mRideRespons.list.get(currentPosition);
            if (list.stationList.get(0).StationID == list.RideStationID) {
                return getDriveBitmapDescriptor(2);
            } else {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start);
            }
        }

        /**
         * Uses the alighting icon when the line's last station is the rider's alighting station,
         * and the plain end icon otherwise.
         */
        @Override
        protected BitmapDescriptor getEndBitmapDescriptor() {
            RideRespons.getList list = mRideRespons.list.get(currentPosition);
            if (list.stationList.get(list.stationList.size() - 1).StationID == list.DebusStationID) {
                return getDriveBitmapDescriptor(3);
            } else {
                return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end);
            }
        }

        public void setView(String startname, String endname) {
            this.startname = startname;
            this.endname = endname;
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * Does nothing before the map exists; afterwards it removes every map object and the pending
     * waypoints.
     */
    private void clearmap() {
        if (aMap != null) {
            aMap.clear();
            list_latLatLonPoints.clear();
        }
    }

    Marker[] markerinfo;
    private List<String> list_name;
    private List<RideRespons.getList> finishclear;

    /**
     * Adds one marker per station flagged IsStation, at its station index in markerinfo and titled
     * from list_name at the same index. Boarding uses code 2 and opens its info window, alighting
     * uses 3, and other stops use 5 or 4 depending on Type.
     */
    private void addMarksAll() {
        if (stationList != null && stationList.get(currentPosition) != null) {
            RideRespons.getList list = mRideRespons.list.get(currentPosition);
            for (int i = 0; i < stationList.size(); i++) {
                if (list.stationList.get(i).IsStation) {
                    RideRespons.getList.StationList mstationList = stationList.get(i);
                    if (mstationList.StationID == list.RideStationID) {
                        markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(2)).
                                position(new LatLng(mstationList.Latitude, mstationList.Longitude)).title(list_name.get(i)));
                        markerinfo[i].showInfoWindow();
                    } else if (mstationList.StationID == list.DebusStationID) {
                        markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(3)).
                                position(new LatLng(mstationList.Latitude, mstationList.Longitude)).title(list_name.get(i)));
                    } else {
                        // Code 5 has no case of its own in getDriveBitmapDescriptor, so such stops
                        // get the red icon; the others get blue.
                        if (mstationList.Type) {
                            markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(5)).
                                    position(new LatLng(mstationList.Latitude, mstationList.Longitude)).title(list_name.get(i)));
                        } else {
                            markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(4)).
                                    position(new LatLng(mstationList.Latitude, mstationList.Longitude)).title(list_name.get(i)));
                        }
                    }
                }
            }
            if (finishclear != null) {
                finishclear.clear();
            }
            // The waypoints are no longer needed once the route is drawn; the next page change
            // rebuilds them.
            list_latLatLonPoints.clear();
        }
    }

    /**
     * Marks waypoints by index: postion gets the boarding icon with an open info window, posi and
     * the last index get the alighting icon, index 0 gets the start icon and the rest are blue.
     * With five points and (1, 3): 0 start, 1 boarding, 2 blue, 3 alighting, 4 alighting.
     */
    private void addMarksAll(List<LatLonPoint> mMLatLonPoints, int postion, int posi) {
        if (mMLatLonPoints != null) {
            for (int i = 0; i < mMLatLonPoints.size(); i++) {
                if (i == postion) {
                    markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(2)).
                            position(new LatLng(mMLatLonPoints.get(i).getLatitude(), mMLatLonPoints.get(i).getLongitude())).title(list_name.get(i)));
                    markerinfo[i].showInfoWindow();
                } else if (i == posi) {
                    markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(3)).
                            position(new LatLng(mMLatLonPoints.get(i).getLatitude(), mMLatLonPoints.get(i).getLongitude())).title(list_name.get(i)));
                } else {
                    if (i == 0) {
                        markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(0)).
                                position(new LatLng(mMLatLonPoints.get(i).getLatitude(), mMLatLonPoints.get(i).getLongitude())).title(list_name.get(i)));
                    } else if (i == (mMLatLonPoints.size() - 1)) {
                        markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(3)).
                                position(new LatLng(mMLatLonPoints.get(i).getLatitude(), mMLatLonPoints.get(i).getLongitude())).title(list_name.get(i)));
                    } else {
                        markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(4)).
                                position(new LatLng(mMLatLonPoints.get(i).getLatitude(), mMLatLonPoints.get(i).getLongitude())).title(list_name.get(i)));
                    }
                }
            }
            // The caller passes list_latLatLonPoints itself, so both calls clear the same list.
            mMLatLonPoints.clear();
            list_latLatLonPoints.clear();
        }
    }

    /**
     * Maps an icon code to a drawable: 0 start, 1 end, 2 boarding, 3 alighting, 4 blue stop, 9
     * car, and any other code the red stop.
     */
    protected BitmapDescriptor getDriveBitmapDescriptor(int posi) {
        if (posi == 0) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start);
        } else if (posi == 1) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end);
        } else if (posi == 2) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_go);
        } else if (posi == 3) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_down);
        } else if (posi == 4) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_blue);

        } else if (posi == 9) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_car);
        } else {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_red);
        }
    }


    private boolean numposi = false;
    private double xXX = 0.001;

    /**
     * Returning true marks the click as handled, so the map does not run its own click behaviour;
     * the info window is opened here instead.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        return true;
    }


    private LayoutInflater inflater;

    public AMapLocationClient mLocationClient = null;
    /**
     * Takes the first fix whose error code is 0 and that has a provider, a city and non-zero
     * coordinates, draws the location marker and stops the client, so the position is placed once
     * per fragment creation.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    String location = amapLocation.getProvider();//定位提供者
                    String str = amapLocation.getCity();
                    double lat = amapLocation.getLatitude();
                    double longi = amapLocation.getLongitude();

                    if (location != null && str != null && lat != 0 && longi != 0) {
                        mLatLng = new LatLng(lat, longi);
                        addMarksLocation(mLatLng);
                        mnnLatLonPoint = new LatLonPoint(lat, longi);
                        mLocationClient.stopLocation();
                    }
                }
            }
        }
    };

    /**
     * Uses a bitmap decoded from resources; a null position adds nothing.
     */
    private void addMarksLocation(LatLng latLng) {
        if (latLng != null) {
            aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.drawable.icon_current_location))).position(latLng));
        }
    }

    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    private LatLng mLatLng;
    private LatLonPoint mnnLatLonPoint;
    private long last;
    private WalkRouteResult mWalkRouteResult;
    /**
     * Not registered with the location client, which reports to mLocationListener, so it has
     * nothing to do.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
    }

    /**
     * Because getInfoWindow returns null, the map keeps its default window frame and fills it with
     * the view built here.
     */
    @Override
    public View getInfoContents(final Marker marker) {
        View infoContent = inflater.inflate(R.layout.item_activity_mainaaa, null);
        render(marker, infoContent);
        return infoContent;
    }

    /**
     * Sets the window's name and decides whether the station picture is shown, by matching the
     * marker title against the stored station names.
     */
    private void render(final Marker marker, View infoContent) { //为Marker提示时文本赋值，传入文本内容对象
        final TextView getnamejiejing = (TextView) infoContent.findViewById(R.id.tv_name);
        final ImageView img = (ImageView) infoContent.findViewById(R.id.tv_img);
        getnamejiejing.setText(marker.getTitle());
        // The checks run once per stored entry and the last match decides the picture's
        // visibility; with no stored entries only the raw title is shown.
        for (int i = 0; i < img_url_name.size(); i++) {
            // A title equal to either fixed label is first replaced with the first or last stored
            // station name, so the name match below can find it.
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
            if (img_url_name.get(i).name.equals(marker.getTitle())) {
                if (img_url_name.get(i).name != null && !img_url_name.get(i).name.equals("")) {
                    getnamejiejing.setText(img_url_name.get(i).name);
                    if (img_url_name.get(i).url.equals("")) {
                        img.setVisibility(View.GONE);
                    } else {
                        img.setVisibility(View.VISIBLE);
                    }
                }
            }
            // A title made of the saved "currenttime" value plus the fixed suffix is shown as it
            // is, without a picture.
            if (marker.getTitle().equals(SPUtil.get(getActivity(), "currenttime") + "更新")) {
                getnamejiejing.setText(marker.getTitle());
                img.setVisibility(View.GONE);
            }
        }

        // Opens SiteviewActivity with the station's picture URL and a "0" flag, once for each
        // stored entry whose name equals the marker title.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (int i = 0; i < img_url_name.size(); i++) {
                    if (img_url_name.get(i).name.equals(marker.getTitle())) {
                        Intent intent = new Intent();
                        intent.putExtra("url", img_url_name.get(i).url);
                        intent.putExtra("biaoshi", "0");
                        intent.setClass(getActivity(), SiteviewActivity.class);
                        startActivity(intent);
                        getnamejiejing.setText(marker.getTitle());
                    }
                }
            }
        });
    }


    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    static class ViewHolder { //内部类（为了方便自定义适配器数据集合中元素的布局列表项的处理）

        private RelativeLayout rela;
        private TextView item_ticketshiftdetailsactivity_tv1;
        private TextView item_ticketshiftdetailsactivity_tv2;
        private ImageView icon_routes_lineshift1;
        private ImageView icon_routes_lineshift2;
        private ImageView icon_content_throught;
    }

    /**
     * Bus markers by position index in the poll reply, separate from the station markers in
     * markerinfo.
     */
    private Marker[] mMoveMarker;
    /**
     * Set once the first non-empty poll reply has placed its markers; it is not reset on page
     * change, so later buses reuse the same slots.
     */
    private boolean ynposi = false;
    private double DISTANCE = 0.0001;

    /**
     * Stores a car-icon marker at index i, replacing any reference already in that slot; i must
     * stay below 100.
     */
    private void initRoadData(int i, double lat, double lng) {
        mMoveMarker[i] = aMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.icon_map_car))).position(new LatLng(lat, lng)));
    }

    /**
     * Moving is done by removing the marker, if the index has one, and adding a new one at the new
     * position, not by animation.
     */
    public void moveLooper(int i, double lat, double lng) {
        if (mMoveMarker[i] != null) {
            mMoveMarker[i].remove();
        }
        initRoadData(i, lat, lng);
    }

    /**
     * doThread stops the threads started from the local button. The map view is destroyed, and the
     * location client is stopped and released here.
     */
    @Override
    public void onDestroy() {
        // The 3-second thread started in onActivityCreated does not read this flag; it stops
        // through isAdded.
        doThread = true;
        super.onDestroy();
        // Forwards the lifecycle to the map view so it frees its resources with the fragment.
        mapView.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.stopAssistantLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Read at the top of each loop pass of the local-button threads; true makes them exit.
     */
    private boolean doThread = false;

    /**
     * Closes any open station info window; the bus and location markers are not kept in
     * markerinfo, so they are not checked.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        for (int i = 0; i < markerinfo.length; i++) {
            if (markerinfo[i] != null && markerinfo[i].isInfoWindowShown()) {
                markerinfo[i].hideInfoWindow();
            }
        }
    }

    @Override
    public void onStop() {
        // A thread in its 5-second sleep wakes once more, sees the flag and exits without posting.
        doThread = true;
        super.onStop();
    }
}
