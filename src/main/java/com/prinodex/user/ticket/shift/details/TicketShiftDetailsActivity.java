/*
 * Shows one bus shift's details and lets the user pick boarding and alighting stops, buy day or
 * month tickets, join or leave a presale, and share the shift. A launch overload packs the chosen
 * shift into Intent extras, and onCreate reads them into fields, fills the header, starts location
 * updates and a ticket-count poll, and calls commitLine. When the shift detail arrives, commitLine
 * builds the station, waypoint and time lists, hands the stops to MyRelativelayout and requests a
 * driving route. That route's callback, onDriveRouteSearched, clears the map and redraws the route
 * and the stop markers, while a background loop posts bus IDs to handler every three seconds so
 * initBus can place or move car markers. Stop taps reach onItemClick, which rewrites the ride or
 * debus fields and searches the route again, so the ticket, presale and share actions always send
 * the user's latest choice.
 */
package com.prinodex.user.ticket.shift.details;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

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
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.me.login.LoginActivity;
import com.prinodex.user.me.meicketpresell.MeicketpresellEntity;
import com.prinodex.user.me.person.PersonBindPhoneActivity;
import com.prinodex.user.me.ride.GetLogNextRespons;
import com.prinodex.user.respons.BannerAndRecommendedcircuit;
import com.prinodex.user.respons.MeCompanyLine;
import com.prinodex.user.respons.MeCompanyLineDetailsdetailsActivity;
import com.prinodex.user.respons.PublicRespons;
import com.prinodex.user.respons.TicketLineSelectRespons;
import com.prinodex.user.siteview.SiteviewActivity;
import com.prinodex.user.ticketsday.DayTicketsActivity;
import com.prinodex.user.ticketsmounth.MounthTicketsActivity;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.SPUtil;
import com.prinodex.user.utils.ToastUtil;
import com.prinodex.user.utils.UtilsMap;
import com.prinodex.user.utils.overlay.DrivingRouteOverlay;
import com.brilafen.view.AlertDialogUtil;
import com.prinodex.user.view.ShareDialog;
import com.quavifen.d1bus.blocbloc.R;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_ticketshiftdetails)
public class TicketShiftDetailsActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener,
        AMap.OnMarkerClickListener, MyRelativelayout.MyOnItemClickListener, AMapLocationListener,
        AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener {
    @ViewInject(R.id.ticketshiftdetailslv)
    private ListView ticketshiftdetailslv;
    /**
     * Every entry of the shift's route from commitLine, including points whose IsStation is false;
     * list_latLatLonPoints, the route's two end points and the time list asasas are built from all
     * entries, while stop markers and picker rows use only the IsStation ones.
     */
    private List<TicketShiftDetailSecondRespons.StationList> mList;
    private int BusLineID;
    private String RideStation;
    private String EndStation;
    private String DebusStation;
    /**
     * Start from the launch extras and are replaced together with RideStation and DebusStation in
     * onItemClick, so ticket, presale and share requests pair each station name with its own ID.
     */
    private int RideStationID;
    private int DebusStationID;
    private String DepartTime;
    private String ArrivalTime;
    /**
     * "freey" selects the onCreate branch that shows separate date texts and sets ynDeparture to
     * 2; any other value shows per-stop times and the origin or via label. It must be non-null,
     * since equals is called on it.
     */
    private String LineType;
    private String Name;
    private String StartStation;
    private double DayTicketRealityMoney;
    private double DayTicketMoney;
    private double MonthTicketMoney;
    /**
     * Static handle to the running screen, set in onCreate and cleared in onDestroy only while it
     * still points to this instance, so destroying an older instance does not clear a newer one.
     */
    public static TicketShiftDetailsActivity instance = null;
    private LayoutInflater mInflater;
    private Marker mLocationMarker;
    private int BusLineTimeID;
    private ArrayList<String> allowed_bus_station;
    /**
     * Parsed shift detail from commitLine; both bus-location loops read busLineTime.BusInfoIDs
     * from it.
     */
    private TicketShiftDetailSecondRespons mTicketShiftDetailSecondRespons;
    private String starttime;
    /**
     * Clock times in "HH:mm:ss" built in commitLine: the shift's departure, then one running total
     * per route entry, with the final total removed so the list holds one time per mList entry.
     */
    private ArrayList<String> asasas;
    private AMap aMap;
    private LayoutInflater mLayoutInflater;
    private ArrayList<String> type_ok_true;
    private ArrayList<String> type_no_true;
    private String str_type_yn_true;
    private ArrayList<String> type_yn_true_decision;
    private String str_type_yn_true_decision;
    private String TicketType;
    TicketShiftDetailsFirstRespons mTicketShiftDetailsFirstRespons;
    // 控件
    @ViewInject(R.id.day)
    private TextView day;
    @ViewInject(R.id.mounth)
    private TextView mounth;
    @ViewInject(R.id.relabuttom)
    private LinearLayout relabuttom;
    @ViewInject(R.id.daybaiduxian)
    private TextView daybaiduxian;
    /**
     * Names of the IsStation stops in route order, used as marker titles at the same index as
     * list_latLatLonPointss.
     */
    private List<String> list_name;
    @ViewInject(R.id.adapter_recommendedcircuit_price)
    private TextView adapter_recommendedcircuit_price;
    @ViewInject(R.id.adapter_recommendedcircuit_startstationtxt)
    private TextView adapter_recommendedcircuit_startstationtxt;
    @ViewInject(R.id.adapter_recommendedcircuit_endstationtxtbbbbbbbb)
    private TextView adapter_recommendedcircuit_endstationtxtbbbbbbbb;
    @ViewInject(R.id.adapter_recommendedcircuit_startstationtxt_time)
    private TextView adapter_recommendedcircuit_startstationtxt_time;
    @ViewInject(R.id.adapter_recommendedcircuit_startstationtxttype)
    private TextView adapter_recommendedcircuit_startstationtxttype;
    @ViewInject(R.id.adapter_recommendedcircuit_endstationtxt_timeqqqq)
    private TextView adapter_recommendedcircuit_endstationtxt_timeqqqq;
    @ViewInject(R.id.iv_adapter_sgining)
    private ImageView ivAdapterSgining;
    @ViewInject(R.id.tv_adapter_mormal_sign)
    private TextView tvAdapterMormalSign;
    @ViewInject(R.id.icon_content_down)
    private ImageView icon_content_down;
    @ViewInject(R.id.imgs)
    private ImageView imgs;
    @ViewInject(R.id.adapter_recommendedcircuit_normal_nametxt)
    private TextView adapter_recommendedcircuit_normal_nametxt;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_startdatetxt)
    private TextView adapter_recommendedcircuit_ferryline_startdatetxt;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_enddatetxt)
    private TextView adapter_recommendedcircuit_ferryline_enddatetxt;
    /**
     * Injected from the same view ids as adapter_recommendedcircuit_ferryline_enddatetxt and
     * adapter_recommendedcircuit_ferryline_startdatetxt, so endtime and shoutime are those very
     * views under second names.
     */
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_enddatetxt)
    private TextView endtime;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_startdatetxt)
    private TextView shoutime;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_endstarttoast)
    private TextView adapter_recommendedcircuit_ferryline_endstarttoast;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_enddatetoast)
    private TextView adapter_recommendedcircuit_ferryline_enddatetoast;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_baiduxiantu)
    private ImageView adapter_recommendedcircuit_ferryline_baiduxiantu;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_price_yuanjia)
    private TextView adapter_recommendedcircuit_ferryline_price_yuanjia;
    @ViewInject(R.id.map)
    private MapView mapView;
    @ViewInject(R.id.show_rela)
    private RelativeLayout show_rela;
    /**
     * Coordinates of every mList entry except the first and last, passed as via points to the
     * drive query; the two ends are left out because they already are the query's from and to
     * points.
     */
    private ArrayList<LatLonPoint> list_latLatLonPoints;
    /**
     * Coordinates of the IsStation entries only, in mList order, so index i here, in list_name, in
     * finishlist and in markerinfo refers to the same stop.
     */
    private ArrayList<LatLonPoint> list_latLatLonPointss;
    /**
     * One entry per IsStation stop holding its name and its first picture URL, or "" when
     * PictureJson is null or "[]"; render uses it to fill info windows and to decide whether the
     * picture view shows.
     */
    private List<RealMapEntity> img_url_name;
    /**
     * Sent to the ticket screens: -1 until onCreate decides, 0 when boarding at the line's start
     * station, 1 when boarding at a later stop, 2 for a "freey" line. onItemClick switches it
     * between 0 and 1 when the boarding stop changes.
     */
    private int ynDeparture = -1;
    private int ynVia;
    private int position = 0;
    private int down_position;
    private int up_position;
    private int posi_finishok = -1;
    private boolean yn = true;
    private String finishdownmm;
    private String finishupmm;
    /*
     * 线路规划所需参数
     */
    private RouteSearch routeSearch;

    /**
     * First and last mList coordinates; every route search, including those after a stop tap, uses
     * these same ends, so the drawn route always spans the whole line.
     */
    private LatLonPoint startPointLine, endPointLine;
    private DriveRouteResult driveRouteResult;
    /**
     * Passed as the strategy argument of every DriveRouteQuery.
     */
    private int drivingMode = 0;

    @ViewInject(R.id.mainrelabuttomday)
    private RelativeLayout mainrelabuttomday;
    @ViewInject(R.id.mainrelabuttommounth)
    private RelativeLayout mainrelabuttommounth;
    @ViewInject(R.id.mainrela_btn_meicket)
    private RelativeLayout mainrelaBtnMeicket;
    @ViewInject(R.id.main_myrel)
    private MyRelativelayout mMyRelativelayout;
    /**
     * Two independent toggles for show_rela, one per button (aaaaaaa and bbbbbbbbbbbbb); each
     * button flips only its own flag, so its next press acts on that flag and not on the view's
     * current visibility.
     */
    private boolean isshow = true;
    private boolean isnoshow = false;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Thread running the ticket-count loop; onRestart starts a new one only when this one is null
     * or has ended.
     */
    private Thread mgetnumThread;
    /**
     * Shared stop flag for the ticket-count loop and every refresh-button loop; onStop, the ticket
     * buttons and onDestroy set it, onRestart clears it. The bus-location loop from commitLine
     * does not read it.
     */
    private boolean doThread = false;
    /**
     * Stops the bus-location loop started after commitLine's response; only onDestroy sets it, so
     * that loop keeps posting while the screen is stopped.
     */
    private volatile boolean busLoopStop = false;
    /**
     * Counts location responses handled by initBus.
     */
    private int numposi = 0;
    private Marker mMoveMarker;
    // 加载进度条
    private AlertDialogUtil dialogUtil;
    /**
     * Car markers indexed by each bus's position in a location response; onCreate allocates 100
     * slots, so at most 100 buses can be drawn.
     */
    private Marker[] mMoveMarkers;
    @ViewInject(R.id.main_scroll)
    private ScrollView scrollView;
    Message msg;
    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper; the background loops send the bus ID string as obj, and initBus then runs here on
     * the main thread, where map markers may be changed.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // obj is always a String built by the senders as "" + BusInfoIDs, so toString returns
            // it as is; a null BusInfoIDs arrives as the text "null".
            initBus(msg.obj.toString());
        }
    };
    /**
     * False until a location response has created a car marker for every bus in it; after that,
     * responses move markers instead of adding them.
     */
    private boolean ynposi = false;
    private double DISTANCE = 0.0001;
    /**
     * Stop markers indexed like list_latLatLonPointss; onCreate allocates 100 slots, which caps
     * the stops that can be drawn, and onMapClick walks all of them to close info windows.
     */
    Marker[] markerinfo;
    /**
     * Number of stop taps; onDriveRouteSearched zooms to the whole route only while it is 0, 1 or
     * 2, i.e. on the first load and after the first two taps, so later taps keep the zoom that
     * onItemClick set.
     */
    private int onclickyn = 0;
    /**
     * Set when the user picks the line's start station as boarding stop (or its end station as
     * alighting stop); from then on the route overlay uses the empty drawable for that end.
     * Neither flag is ever reset.
     */
    private boolean ynonclickstart = false;
    private boolean ynonclickend = false;
    /**
     * Shift sale state from the launcher: 0 leads to the ticket buttons, 2 to the presale sign-up
     * bar and count; the share titles also switch on it.
     */
    private int Status = 0;
    /**
     * Presale sign-up count shown in tvAdapterMormalSign when Status is 2; the sign-up and cancel
     * responses later write their own count straight into that text, not into this field.
     */
    private int PreSellNum = 0;
    private AlertDialog dlg;
    @ViewInject(R.id.meicket_baiduxian)
    private TextView meicketBaiduxian;
    @ViewInject(R.id.ll_adapter_is_show)
    private LinearLayout llAdapterIsShow;
    /**
     * Counts location fixes; it is raised before addMarksLocation, which hides the previous marker
     * only from the second fix on, when mLocationMarker already exists.
     */
    private int mLocationMarkernum;
    UiSettings uiSettings;
    private PopupWindow popupWindow;
    /**
     * Overrides dispatchMessage instead of handleMessage, so every message goes through this
     * switch; what 1 carries an AMapLocation from onLocationChanged, and other codes are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                // 定位结果
                case 1:
                    AMapLocation loc = (AMapLocation) msg.obj;
                    UtilsMap.getLocationStr(loc);
                    mLocationMarkernum++;
                    // Each fix adds a new marker; the previous one is hidden, not removed.
                    addMarksLocation(new LatLng(loc.getLatitude(), loc.getLongitude()));
                    break;
                default:
                    break;
            }
        }
    };
    @ViewInject(R.id.Positiontherefreshbtn)
    private ImageView positionThereFreshbtn;
    /**
     * IsStation entries of mList handed to MyRelativelayout; the position onItemClick receives
     * indexes this list, which is aligned with list_latLatLonPointss.
     */
    private List<TicketShiftDetailSecondRespons.StationList> finishlist = null;
    /**
     * Indexes of the chosen boarding (upposi) and alighting (downposi) stops in the stop lists;
     * first read from MyRelativelayout after initViews, then overwritten by onItemClick, and read
     * by addMarksAll to pick icons.
     */
    int upposi;
    int downposi;
    int upposition;
    int downposition;
    boolean startisup;
    boolean endisdown;
    /**
     * Size of MyRelativelayout's up data; addMarksAll draws stops below this index with the blue
     * icon and stops from it on with the red one.
     */
    int updatasize;
    int downdatasize;

    /**
     * The month price goes under the key "MonthTicketMone", which onCreate reads first.
     * StartStation must be non-null because equals is called on it.
     */
    public static void launch(Activity activity, BannerAndRecommendedcircuit.AndRecommendedcircuit mAndRecommendedcircuit) {
        Intent intent = new Intent(activity, TicketShiftDetailsActivity.class);
        intent.putExtra("BusLineID", mAndRecommendedcircuit.BusLineID);
        intent.putExtra("BusLineTimeID", mAndRecommendedcircuit.BusLineTimeID);
        intent.putExtra("RideStation", mAndRecommendedcircuit.RideStation);
        intent.putExtra("DebusStation", mAndRecommendedcircuit.DebusStation);
        intent.putExtra("DepartTime", mAndRecommendedcircuit.DepartTime);
        intent.putExtra("ArrivalTime", mAndRecommendedcircuit.ArrivalTime);
        intent.putExtra("LineType", mAndRecommendedcircuit.LineType);
        intent.putExtra("BusLineName", mAndRecommendedcircuit.BusLineName);
        intent.putExtra("StartStation", mAndRecommendedcircuit.StartStation);
        intent.putExtra("EndStation", mAndRecommendedcircuit.EndStation);
        intent.putExtra("DayTicketRealityMoney", mAndRecommendedcircuit.DayTicketRealityMoney);
        intent.putExtra("DayTicketMoney", mAndRecommendedcircuit.DayTicketMoney);
        intent.putExtra("MonthTicketMone", mAndRecommendedcircuit.MonthTicketRealityMoney);
        // Boarding at the line's start gives ynVia 0, any other stop 1; for example StartStation
        // "A" with RideStation "C" gives 1.
        if (mAndRecommendedcircuit.StartStation.equals(mAndRecommendedcircuit.RideStation)) {
            intent.putExtra("ynVia", 0);
        } else {
            intent.putExtra("ynVia", 1);
        }
        intent.putExtra("RideStationID", mAndRecommendedcircuit.RideStationID);
        intent.putExtra("DebusStationID", mAndRecommendedcircuit.DebusStationID);
        intent.putExtra("Status", mAndRecommendedcircuit.Status);
        intent.putExtra("PreSellNum", mAndRecommendedcircuit.PreSellNum);
        activity.startActivity(intent);
    }

    /**
     * Same extras as the overload above, read through getters of a presale entry; here the month
     * extra is getMonthTicketMoney rather than a reality price.
     */
    public static void launch(Activity activity, MeicketpresellEntity.ListBean mAndRecommendedcircuit) {
        Intent intent = new Intent(activity, TicketShiftDetailsActivity.class);
        intent.putExtra("BusLineID", mAndRecommendedcircuit.getBusLineID());
        intent.putExtra("BusLineTimeID", mAndRecommendedcircuit.getBusLineTimeID());
        intent.putExtra("RideStation", mAndRecommendedcircuit.getRideStation());
        intent.putExtra("DebusStation", mAndRecommendedcircuit.getDebusStation());
        intent.putExtra("DepartTime", mAndRecommendedcircuit.getDepartTime());
        intent.putExtra("ArrivalTime", mAndRecommendedcircuit.getArrivalTime());
        intent.putExtra("LineType", mAndRecommendedcircuit.getLineType());
        intent.putExtra("BusLineName", mAndRecommendedcircuit.getBusLineName());
        intent.putExtra("StartStation", mAndRecommendedcircuit.getStartStation());
        intent.putExtra("EndStation", mAndRecommendedcircuit.getEndStation());
        intent.putExtra("DayTicketRealityMoney", mAndRecommendedcircuit.getDayTicketRealityMoney());
        intent.putExtra("DayTicketMoney", mAndRecommendedcircuit.getDayTicketMoney());
        intent.putExtra("MonthTicketMone", mAndRecommendedcircuit.getMonthTicketMoney());
        if (mAndRecommendedcircuit.getStartStation().equals(mAndRecommendedcircuit.getRideStation())) {
            intent.putExtra("ynVia", 0);
        } else {
            intent.putExtra("ynVia", 1);
        }
        intent.putExtra("RideStationID", mAndRecommendedcircuit.getRideStationID());
        intent.putExtra("DebusStationID", mAndRecommendedcircuit.getDebusStationID());
        intent.putExtra("Status", mAndRecommendedcircuit.getStatus());
        intent.putExtra("PreSellNum", mAndRecommendedcircuit.getPreSellNum());
        activity.startActivity(intent);
    }

    /**
     * LineType is fixed to "freey", the line's own start and end become the ride and debus
     * stations, ynVia is fixed at 0, and the month price extra repeats DayTicketRealityMoney.
     */
    public static void launch(Activity activity, MeCompanyLine.MeCompanyLineList mAndRecommendedcircuit) {
        Intent intent = new Intent(activity, TicketShiftDetailsActivity.class);
        intent.putExtra("BusLineID", mAndRecommendedcircuit.buslineID);
        intent.putExtra("BusLineTimeID", mAndRecommendedcircuit.buslineTimeID);
        intent.putExtra("RideStation", mAndRecommendedcircuit.StartStation);
        intent.putExtra("DebusStation", mAndRecommendedcircuit.EndStation);
        intent.putExtra("DepartTime", mAndRecommendedcircuit.DepartTime);
        intent.putExtra("ArrivalTime", mAndRecommendedcircuit.ArrivalTime);
        intent.putExtra("LineType", "freey");
        intent.putExtra("BusLineName", mAndRecommendedcircuit.Name);
        intent.putExtra("DayTicketRealityMoney", mAndRecommendedcircuit.DayTicketRealityMoney);
        intent.putExtra("DayTicketMoney", mAndRecommendedcircuit.DayTicketMoney);
        intent.putExtra("MonthTicketMone", mAndRecommendedcircuit.DayTicketRealityMoney);
        intent.putExtra("ynVia", 0);
        intent.putExtra("StartStation", mAndRecommendedcircuit.StartStation);
        intent.putExtra("EndStation", mAndRecommendedcircuit.EndStation);
        intent.putExtra("RideStationID", mAndRecommendedcircuit.StartStationID);
        intent.putExtra("DebusStationID", mAndRecommendedcircuit.EndStationID);
        intent.putExtra("Status", mAndRecommendedcircuit.Status);
        intent.putExtra("PreSellNum", mAndRecommendedcircuit.PreSellNum);
        activity.startActivity(intent);
    }

    /**
     * Like the company-line overload, but LineType is fixed to "line", so onCreate takes the
     * per-stop time branch, and the entry's ID field is sent as BusLineID.
     */
    public static void launch(Activity activity, MeCompanyLineDetailsdetailsActivity.Listdetails mAndRecommendedcircuit) {
        Intent intent = new Intent();
        intent.setClass(activity, TicketShiftDetailsActivity.class);
        intent.putExtra("BusLineID", mAndRecommendedcircuit.ID);
        intent.putExtra("BusLineTimeID", mAndRecommendedcircuit.buslineTimeID);
        intent.putExtra("RideStation", mAndRecommendedcircuit.StartStation);
        intent.putExtra("DebusStation", mAndRecommendedcircuit.EndStation);
        intent.putExtra("DepartTime", mAndRecommendedcircuit.DepartTime);
        intent.putExtra("ArrivalTime", mAndRecommendedcircuit.ArrivalTime);
        intent.putExtra("LineType", "line");
        intent.putExtra("StartStation", mAndRecommendedcircuit.StartStation);
        intent.putExtra("EndStation", mAndRecommendedcircuit.EndStation);
        intent.putExtra("BusLineName", mAndRecommendedcircuit.Name);
        intent.putExtra("DayTicketRealityMoney", mAndRecommendedcircuit.DayTicketRealityMoney);
        intent.putExtra("DayTicketMoney", mAndRecommendedcircuit.DayTicketMoney);
        intent.putExtra("MonthTicketMone", mAndRecommendedcircuit.DayTicketRealityMoney);
        intent.putExtra("ynVia", 0);
        intent.putExtra("RideStationID", mAndRecommendedcircuit.StartStationID);
        intent.putExtra("DebusStationID", mAndRecommendedcircuit.EndStationID);
        intent.putExtra("Status", mAndRecommendedcircuit.Status);
        intent.putExtra("PreSellNum", mAndRecommendedcircuit.PreSellNum);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, TicketLineSelectRespons.TicketLineSelectItem ticketLineSelectItem) {
        Intent intent = new Intent();
        intent.putExtra("BusLineID", ticketLineSelectItem.BusLineID);
        intent.putExtra("BusLineTimeID", ticketLineSelectItem.BusLineTimeID);
        intent.putExtra("RideStation", ticketLineSelectItem.RideStation);
        intent.putExtra("DebusStation", ticketLineSelectItem.DebusStation);
        intent.putExtra("LineType", ticketLineSelectItem.LineType);
        // For any LineType other than "freey", the departure and arrival extras are the chosen
        // stops' own times, RideStationTime and DebusStationTime, rather than the line's times;
        // LineType and StartStation must be non-null.
        if (ticketLineSelectItem.LineType.equals("freey")) {
            intent.putExtra("DepartTime", ticketLineSelectItem.DepartTime);
            intent.putExtra("ArrivalTime", ticketLineSelectItem.ArrivalTime);
        } else {
            intent.putExtra("DepartTime", ticketLineSelectItem.RideStationTime);
            intent.putExtra("ArrivalTime", ticketLineSelectItem.DebusStationTime);
        }
        intent.putExtra("StartStation", ticketLineSelectItem.StartStation);
        intent.putExtra("EndStation", ticketLineSelectItem.EndStation);
        intent.putExtra("DayTicketRealityMoney", ticketLineSelectItem.DayTicketRealityMoney);
        intent.putExtra("BusLineName", ticketLineSelectItem.BusLineName);
        intent.putExtra("DayTicketMoney", ticketLineSelectItem.DayTicketMoney);
        intent.putExtra("MonthTicketMone", ticketLineSelectItem.MonthTicketRealityMoney);
        if (ticketLineSelectItem.StartStation.equals(ticketLineSelectItem.RideStation)) {
            intent.putExtra("ynVia", 0);
        } else {
            intent.putExtra("ynVia", 1);
        }
        intent.putExtra("RideStationID", ticketLineSelectItem.RideStationID);
        intent.putExtra("DebusStationID", ticketLineSelectItem.DebusStationID);
        intent.putExtra("Status", ticketLineSelectItem.Status);
        intent.putExtra("PreSellNum", ticketLineSelectItem.PreSellNum);
        intent.setClass(activity, TicketShiftDetailsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: it fills every @ViewInject field, and mapView is used on the next line.
        x.view().inject(this);
        // The MapView has to receive onCreate before init calls getMap on it.
        mapView.onCreate(savedInstanceState);
        //进度条
        dialogUtil = new AlertDialogUtil(this);
        // Fixed capacities: at most 100 car markers and 100 stop markers.
        mMoveMarkers = new Marker[100];
        markerinfo = new Marker[100];
        instance = this;
        img_url_name = new ArrayList<>();
        // Hidden here and shown again below, so show_rela starts visible, matching isshow starting
        // true.
        show_rela.setVisibility(View.GONE);
        mMyRelativelayout.setMyOnItemClickListener(this);
        list_latLatLonPointss = new ArrayList<>();
        show_rela.setVisibility(View.VISIBLE);
        // init must run before commitLine, because the route search in commitLine's callback uses
        // the routeSearch and aMap set there.
        init();
        list_name = new ArrayList<>();
        MyApplication.getInstance().addActivity(this);
        list_latLatLonPoints = new ArrayList<>();
        asasas = new ArrayList<>();
        mInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        allowed_bus_station = new ArrayList<>();
        mLayoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        type_ok_true = new ArrayList<>();
        type_no_true = new ArrayList<>();
        // 获取数据
        Intent intent = getIntent();
        // Missing int extras become 0 and missing strings null; LineType, StartStation and
        // EndStation are later used with equals, so launchers must supply them.
        BusLineID = intent.getIntExtra("BusLineID", 0);
        BusLineTimeID = intent.getIntExtra("BusLineTimeID", 0);
        RideStation = intent.getStringExtra("RideStation");
        DebusStation = intent.getStringExtra("DebusStation");
        RideStationID = intent.getIntExtra("RideStationID", 0);
        DebusStationID = intent.getIntExtra("DebusStationID", 0);
        DepartTime = intent.getStringExtra("DepartTime");
        ArrivalTime = intent.getStringExtra("ArrivalTime");
        LineType = intent.getStringExtra("LineType");
        Name = intent.getStringExtra("BusLineName");
        EndStation = intent.getStringExtra("EndStation");
        StartStation = intent.getStringExtra("StartStation");
        DayTicketMoney = intent.getDoubleExtra("DayTicketMoney", 0);
        // Reads "MonthTicketMone", the key every launch overload writes, falling back to
        // "MonthTicketMoney" and then to 0.
        MonthTicketMoney = intent.getDoubleExtra("MonthTicketMone", intent.getDoubleExtra("MonthTicketMoney", 0));
        ynVia = intent.getIntExtra("ynVia", 0);
        Status = intent.getIntExtra("Status", 0);
        PreSellNum = intent.getIntExtra("PreSellNum", 0);
        DayTicketRealityMoney = intent.getDoubleExtra("DayTicketRealityMoney", 0);
        // Original day price, drawn struck through beside the actual price set below.
        adapter_recommendedcircuit_ferryline_price_yuanjia.setText(StaticValues.formatDouble(DayTicketMoney) + "元");
        // 给价格中间加了一根横线
        adapter_recommendedcircuit_ferryline_price_yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        adapter_recommendedcircuit_normal_nametxt.setText(Name);
        Log.i("Tag", "LineType=" + LineType);
        // Non-"freey" lines show per-stop times under the station names and hide the date texts;
        // "freey" lines hide the stop times and the origin/via label and put departure and arrival
        // in the date texts instead.
        if (!LineType.equals("freey")) {
            if (ynVia == 0) {
                adapter_recommendedcircuit_startstationtxttype.setText("-始发");
                ynDeparture = 0;
            } else {
                adapter_recommendedcircuit_startstationtxttype.setText("-途经");
                ynDeparture = 1;
            }
            adapter_recommendedcircuit_ferryline_endstarttoast.setVisibility(View.GONE);
            adapter_recommendedcircuit_ferryline_enddatetoast.setVisibility(View.GONE);
            // shoutime and endtime are the ferry-line date texts themselves, so these two lines
            // hide them.
            shoutime.setVisibility(View.GONE);
            endtime.setVisibility(View.GONE);
            adapter_recommendedcircuit_startstationtxt_time.setText(StaticValues.changeTime(DepartTime));
            adapter_recommendedcircuit_endstationtxt_timeqqqq.setText(StaticValues.changeTime(ArrivalTime));
            adapter_recommendedcircuit_ferryline_baiduxiantu.setVisibility(View.GONE);
            adapter_recommendedcircuit_startstationtxt.setText(RideStation);
            adapter_recommendedcircuit_endstationtxtbbbbbbbb.setText("" + DebusStation);
            String moneygettxt = "" + StaticValues.formatDouble(DayTicketRealityMoney);
            adapter_recommendedcircuit_price.setText(moneygettxt + "元");
            // Seeds the times the day and month buttons check before opening a ticket screen; they
            // are non-null whenever the launcher supplied DepartTime and ArrivalTime.
            finishupmm = DepartTime;
            finishdownmm = ArrivalTime;
        } else {
            // 2 marks a "freey" line for the ticket screens.
            ynDeparture = 2;
            adapter_recommendedcircuit_startstationtxt_time.setVisibility(View.GONE);
            adapter_recommendedcircuit_endstationtxt_timeqqqq.setVisibility(View.GONE);
            adapter_recommendedcircuit_startstationtxttype.setVisibility(View.GONE);
            adapter_recommendedcircuit_startstationtxt.setText("" + RideStation);
            adapter_recommendedcircuit_endstationtxtbbbbbbbb.setText("" + EndStation);
            String getmonty = StaticValues.formatDouble(DayTicketRealityMoney);
            adapter_recommendedcircuit_ferryline_startdatetxt.setText(StaticValues.changeTime(DepartTime));
            adapter_recommendedcircuit_ferryline_enddatetxt.setText(StaticValues.changeTime(ArrivalTime));
            adapter_recommendedcircuit_price.setText(getmonty + "元");
            finishupmm = DepartTime;
            finishdownmm = ArrivalTime;
        }

        // Status and PreSellNum decide whether the presale badge and count show before the server
        // answers.
        initShowMeicketPresell(Status, PreSellNum);
        // Asynchronous; everything built from the route (stop lists, markers, bottom bar, bus
        // loop) appears only when its callback succeeds.
        commitLine();
        // 开始定位
        locationClient = new AMapLocationClient(this.getApplicationContext());
        // 初始化定位参数
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 持续定位
        locationOption.setOnceLocation(false);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
        // 获取余票
        getBusLineTimeResidualNumber();
    }


    /**
     * While doThread is false the loop posts one request and sleeps two seconds, so after doThread
     * turns true the thread ends within about two seconds. An interrupt only cuts the current
     * sleep short. The loop does not wait for answers, so on a slow network requests can overlap.
     */
    private void getBusLineTimeResidualNumber() {
        mgetnumThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!doThread) {
                    getBusLineTimeResidualNumbercommit();
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mgetnumThread.start();
    }

    /**
     * 获取余票提交
     */
    private void getBusLineTimeResidualNumbercommit() {
        // The body key is the busLineTimeID field of TicketShiftDetailRequest and the value is
        // BusLineTimeID as text; errors and cancellations are ignored, so a failed poll leaves the
        // last text until the next one.
        DiYiRequest mRequestParams = new DiYiRequest("http://api.transit-app.example/bus/getBusLineTimeResidualNumber?");
        TicketShiftDetailRequest mTicketShiftDetailRequest = new TicketShiftDetailRequest();
        mRequestParams.addBodyParameter(mTicketShiftDetailRequest.busLineTimeID, BusLineTimeID + "");
        // 网络请求
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                PublicRespons pPublicRespons = JSON.parseObject(result, PublicRespons.class);
                // The count shows only when StaticValues.qiyeonclick is set and the server's
                // isShowResidualNumber is true; otherwise both buttons read just the day-ticket
                // label. At 5 tickets or fewer both turn red; at 6, for example, day turns green
                // and daybaiduxian white.
                if (StaticValues.qiyeonclick && pPublicRespons.isShowResidualNumber) {
                    // 给余票数
                    daybaiduxian.setText("日票(今日余" + pPublicRespons.residualNumber + "张)");
                    day.setText("日票" + "(今日余" + pPublicRespons.residualNumber + "张)");
                    // 判断余票数是否小于五
                    if (pPublicRespons.residualNumber <= 5) {
                        // 处理颜色问题
                        daybaiduxian.setTextColor(getResources().getColor(R.color.right_red));
                        day.setTextColor(getResources().getColor(R.color.right_red));
                    } else {
                        // 处理颜色问题
                        daybaiduxian.setTextColor(getResources().getColor(R.color.white));
                        day.setTextColor(getResources().getColor(R.color.green));
                    }
                } else {
                    // 不给余票数
                    daybaiduxian.setText("日票");
                    day.setText("日票");
                }
            }
        });

    }

    /**
     * Status 0 hides the presale badge and count, 2 shows them with preSellNum; any other value
     * leaves both as the layout defines them.
     */
    private void initShowMeicketPresell(int status, int preSellNum) {
        if (status == 0) {
            ivAdapterSgining.setVisibility(View.GONE);
            llAdapterIsShow.setVisibility(View.GONE);
        } else if (status == 2) {
            tvAdapterMormalSign.setText(preSellNum + "");
            ivAdapterSgining.setVisibility(View.VISIBLE);
            llAdapterIsShow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示当前位置图标
     *
     * @param points
     */
    private void addMarksLocation(LatLng points) {
        // Ignores null; from the second fix on (mLocationMarkernum > 1) it hides the marker added
        // last time before adding a new one, so one location marker is visible while earlier ones
        // stay on the map until aMap.clear removes them.
        if (points != null) {
            if (mLocationMarkernum > 1) {
                mLocationMarker.setVisible(false);
            }
            mLocationMarker = aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(
                            this.getResources(), R.drawable.icon_current_location)))
                    .position(points));
            mLocationMarker.setVisible(true);
        }
    }

    /**
     * Gets the map once and zooms to level 13, then routes marker, map-click, info-window and
     * route-search events to this activity, and turns off zoom buttons and rotate gestures.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
        }
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnInfoWindowClickListener(this);
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
    }

    /**
     * xUtils binds this method to every listed view id through the annotation, so a new button
     * needs its id added to this list as well as a case below.
     */
    @Event(type = View.OnClickListener.class, value = {R.id.day, R.id.mounth, R.id.btn_guanyu_back,
            R.id.daybaiduxian, R.id.mounthbaiduxian, R.id.bbbbbbbbbbbbb, R.id.Positiontherefreshbtn,
            R.id.icon_content_share, R.id.aaaaaaa, R.id.meicket_baiduxian})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_guanyu_back:
                finish();
                break;
            // isnoshow starts false, so the first press hides show_rela and sets the flag; the
            // next press shows it.
            case R.id.bbbbbbbbbbbbb:
                if (isnoshow) {
                    show_rela.setVisibility(View.VISIBLE);
                } else {
                    show_rela.setVisibility(View.GONE);
                }
                isnoshow = isnoshow ? false : true;
                break;
            // Same toggle keyed on isshow, which starts true, so its first press also hides
            // show_rela.
            case R.id.aaaaaaa:
                if (isshow) {
                    show_rela.setVisibility(View.GONE);
                } else {
                    show_rela.setVisibility(View.VISIBLE);
                }
                isshow = isshow ? false : true;
                break;
            // Each press starts a fresh thread that posts the bus IDs to handler every five
            // seconds until doThread becomes true, alongside the three-second loop commitLine
            // started; it reads mTicketShiftDetailSecondRespons, which commitLine's success sets.
            case R.id.Positiontherefreshbtn:
                Toast.makeText(this, "车辆位置已更新", Toast.LENGTH_SHORT).show();
                new Thread() {
                    @Override
                    public void run() {
                        while (!doThread) {
                            try {
                                Message msg = Message.obtain();
                                msg.obj = "" + mTicketShiftDetailSecondRespons.busLineTime.BusInfoIDs;
                                handler.sendMessage(msg);
                                Thread.sleep(5000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }.start();
                break;
            // The first press builds the popup through showPopupWindow, which already shows it;
            // later presses dismiss it and show it again at the bottom, anchored on the share
            // icon.
            case R.id.icon_content_share:
                judge();
                popupWindow.showAtLocation(findViewById(R.id.icon_content_share), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.day:
                // StaticValues.aaaa forces the logged-in flag on before the check; only this day
                // button does so.
                if (StaticValues.aaaa) {
                    StaticValues.LoginYn = true;
                }
                if (StaticValues.LoginYn) {
                    Intent intent = new Intent();
                    // 关闭任务
                    doThread = true;
                    // Leaving for a ticket screen sets doThread, so the ticket-count and refresh
                    // loops end; onRestart restarts the count loop on return.
                    intent.setClass(this, DayTicketsActivity.class);
                    mTicketShiftDetailsFirstRespons = new TicketShiftDetailsFirstRespons();
                    intent.putExtra("BusLineID", BusLineID + "");
                    intent.putExtra("BusLineTimeID", BusLineTimeID + "");
                    // "paymoney" is written twice; the second put, DayTicketRealityMoney, replaces
                    // this DayTicketMoney value, so the ticket screen gets the actual price.
                    intent.putExtra("paymoney", DayTicketMoney + "");
                    intent.putExtra("rideStation", RideStation);
                    intent.putExtra("debusStation", DebusStation);
                    intent.putExtra("rideStationID", RideStationID);
                    intent.putExtra("debusStationID", DebusStationID);
                    intent.putExtra("paymoney", DayTicketRealityMoney + "");
                    intent.putExtra("DepartTime", DepartTime);
                    intent.putExtra("ArrivalTime", ArrivalTime);
                    // These extras come from the stop time texts that onItemClick updates, while
                    // the finishupmm and finishdownmm fields checked below keep the launch times.
                    intent.putExtra("finishupmm", adapter_recommendedcircuit_startstationtxt_time.getText().toString());
                    intent.putExtra("finishdownmm", adapter_recommendedcircuit_endstationtxt_timeqqqq.getText()
                            .toString());
                    intent.putExtra("type", LineType);
                    intent.putExtra("ynDeparture", ynDeparture);
                    intent.putExtra("Name", Name);
                    intent.putExtra("Departure", 0);

                    // The check uses the fields, not the texts sent above.
                    if (finishupmm != null && finishdownmm != null) {
                        startActivity(intent);
                    } else {
                        ToastUtil.showShortToast(this, "请选中上下车点");
                    }
                } else {
                    // StaticValues.ISFORM is set to -1 before LoginActivity opens, sliding in from
                    // the bottom; the presale branch below opens login without setting ISFORM.
                    StaticValues.ISFORM = -1;
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
                break;
            // Same flow as the day button but sends MonthTicketMoney and the finishupmm and
            // finishdownmm fields themselves, and has no StaticValues.aaaa override.
            case R.id.mounth:
                // 检测目前是否登录
                if (StaticValues.LoginYn) {
                    Intent intentmounth = new Intent();
                    // 关闭任务
                    doThread = true;
                    intentmounth.setClass(this, MounthTicketsActivity.class);
                    intentmounth.putExtra("BusLineID", BusLineID + "");
                    intentmounth.putExtra("BusLineTimeID", BusLineTimeID + "");
                    intentmounth.putExtra("type", LineType);
                    intentmounth.putExtra("paymoney", MonthTicketMoney + "");
                    intentmounth.putExtra("rideStation", RideStation);
                    intentmounth.putExtra("debusStation", DebusStation);
                    intentmounth.putExtra("rideStationID", RideStationID);
                    intentmounth.putExtra("debusStationID", DebusStationID);
                    intentmounth.putExtra("finishupmm", finishupmm);
                    intentmounth.putExtra("finishdownmm", finishdownmm);
                    intentmounth.putExtra("DepartTime", DepartTime);
                    intentmounth.putExtra("ArrivalTime", ArrivalTime);
                    intentmounth.putExtra("Name", Name);
                    intentmounth.putExtra("ynDeparture", ynDeparture);
                    if (finishupmm != null && finishdownmm != null) {
                        startActivity(intentmounth);
                    } else {
                        ToastUtil.showShortToast(this, "请选中上下车点");
                    }
                } else {
                    StaticValues.ISFORM = -1;
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
                break;
            // Same extras as R.id.day, but paymoney is set once, to the actual day price, and the
            // screen opens without the finishupmm/finishdownmm check.
            case R.id.daybaiduxian:
                if (StaticValues.LoginYn) {
                    Intent intent = new Intent();
                    // 关闭任务
                    doThread = true;
                    intent.setClass(this, DayTicketsActivity.class);
                    mTicketShiftDetailsFirstRespons = new TicketShiftDetailsFirstRespons();
                    intent.putExtra("BusLineID", BusLineID + "");
                    intent.putExtra("BusLineTimeID", BusLineTimeID + "");
                    intent.putExtra("paymoney", DayTicketRealityMoney + "");
                    intent.putExtra("rideStation", RideStation);
                    intent.putExtra("debusStation", DebusStation);
                    intent.putExtra("rideStationID", RideStationID);
                    intent.putExtra("debusStationID", DebusStationID);
                    intent.putExtra("DepartTime", DepartTime);
                    intent.putExtra("ArrivalTime", ArrivalTime);
                    intent.putExtra("finishupmm", adapter_recommendedcircuit_startstationtxt_time.getText().toString());
                    intent.putExtra("finishdownmm", adapter_recommendedcircuit_endstationtxt_timeqqqq.getText()
                            .toString());
                    intent.putExtra("type", LineType);
                    intent.putExtra("ynDeparture", ynDeparture);
                    intent.putExtra("Name", Name);
                    intent.putExtra("Departure", 0);
                    startActivity(intent);
                } else {
                    StaticValues.ISFORM = -1;
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_bottom_in, 0);
                }

                break;
            // Same as R.id.mounth without the null check on the times.
            case R.id.mounthbaiduxian:
                // 检测目前是否登录
                if (StaticValues.LoginYn) {
                    Intent intentmounth = new Intent();
                    // 关闭任务
                    doThread = true;
                    intentmounth.setClass(this, MounthTicketsActivity.class);
                    intentmounth.putExtra("BusLineID", BusLineID + "");
                    intentmounth.putExtra("BusLineTimeID", BusLineTimeID + "");
                    intentmounth.putExtra("type", LineType);
                    intentmounth.putExtra("paymoney", MonthTicketMoney + "");
                    intentmounth.putExtra("rideStation", RideStation);
                    intentmounth.putExtra("debusStation", DebusStation);
                    intentmounth.putExtra("rideStationID", RideStationID);
                    intentmounth.putExtra("debusStationID", DebusStationID);
                    intentmounth.putExtra("DepartTime", DepartTime);
                    intentmounth.putExtra("ArrivalTime", ArrivalTime);
                    intentmounth.putExtra("finishupmm", finishupmm);
                    intentmounth.putExtra("finishdownmm", finishdownmm);
                    intentmounth.putExtra("Name", Name);
                    intentmounth.putExtra("ynDeparture", ynDeparture);

                    startActivity(intentmounth);
                } else {
                    StaticValues.ISFORM = -1;
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
                break;
            // The button's own label picks the action: "我要报名" signs up and "取消报名" cancels; each
            // success swaps the label, and commitLine sets the first one from IsApplyPreSell.
            case R.id.meicket_baiduxian:
                // 检测目前是否登录
                if (StaticValues.LoginYn) {
                    if ("我要报名".equals(meicketBaiduxian.getText().toString())) {
                        //我要报名
                        chooseMeicketPresell();
                    } else if ("取消报名".equals(meicketBaiduxian.getText().toString())) {
                        //取消报名
                        cancelMeicketPresell();
                    }
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 取消预售
     */
    private void cancelMeicketPresell() {
        // 显示进度条
        dialogUtil.show();
        // Sends the shift ID and the device serial from FormatTools.getCPUSerial; every outcome
        // dismisses the progress dialog.
        DiYiRequest mRequestParams = new DiYiRequest("http://api.transit-app.example/ticketpresell/cancelRegistration");
        TicketShiftDetailRequest mTicketShiftDetailRequest = new TicketShiftDetailRequest();
        mRequestParams.addBodyParameter(mTicketShiftDetailRequest.busLineTimeID, BusLineTimeID + "");
        mRequestParams.addBodyParameter(mTicketShiftDetailRequest.deviceID, FormatTools.getCPUSerial(this));
        // 网络请求
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                dialogUtil.dismiss();
                Log.e("TAG", "取消报名-->" + result);
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                // Status 0 replaces the shown count with the server's, shows the result text for
                // two seconds and switches the label back to sign-up; any other status only shows
                // the result as a toast.
                MeicketPresellEntityOr presellEntityOr = JSON.parseObject(result, MeicketPresellEntityOr.class);
                if (presellEntityOr.getStatus() == 0) {
                    tvAdapterMormalSign.setText(presellEntityOr.getPreSellNum() + "");
                    callExitAppCommit(presellEntityOr.getResult());
                    meicketBaiduxian.setText("我要报名");
                } else {// 其他错误
                    ToastUtil.showShortToast(TicketShiftDetailsActivity.this, presellEntityOr.getResult());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialogUtil.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                dialogUtil.dismiss();
            }

            @Override
            public void onFinished() {
                dialogUtil.dismiss();
            }
        });
    }

    /**
     * 绑定手机弹窗
     */
    private void callAppCommit(String result) {
        // Shown when sign-up answers status 166: tv2 shows the server text, the view with id btn2
        // (held in the variable btn1) opens PersonBindPhoneActivity, and the one with id btn1 just
        // closes. This dlg is a local, separate from the dlg field.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        // Replaces the default AlertDialog body with the custom layout; this is done after show,
        // once the window exists.
        window.setContentView(R.layout.is_meicket_dialog_custom);
        TextView tv2 = (TextView) window.findViewById(R.id.tv2);
        TextView tv3 = (TextView) window.findViewById(R.id.tv3);
        tv2.setText(result + "");
        TextView btn1 = (TextView) window.findViewById(R.id.btn2);
        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dlg.cancel();
                Intent intent = new Intent();
                intent.setClass(TicketShiftDetailsActivity.this, PersonBindPhoneActivity.class);
                startActivity(intent);
            }
        });
        TextView btn2 = (TextView) window.findViewById(R.id.btn1);
        btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dlg.cancel();
            }
        });
    }

    /**
     * 我要报名
     */
    private void chooseMeicketPresell() {
        // The names come from the header texts, so they reflect the latest onItemClick choice; an
        // empty name on either side stops before any request.
        String startstation = adapter_recommendedcircuit_startstationtxt.getText().toString();
        String endstation = adapter_recommendedcircuit_endstationtxtbbbbbbbb.getText().toString();
        if (TextUtils.isEmpty(startstation) || TextUtils.isEmpty(endstation)) {
            ToastUtil.showShortToast(this, "上下车站没选择！");
            return;
        }
        // 显示进度条
        dialogUtil.show();
        DiYiRequest mRequestParams = new DiYiRequest("http://api.transit-app.example/ticketpresell/registration");
        TicketShiftDetailRequest mTicketShiftDetailRequest = new TicketShiftDetailRequest();
        mRequestParams.addBodyParameter(mTicketShiftDetailRequest.busLineID, BusLineID + "");
        mRequestParams.addBodyParameter(mTicketShiftDetailRequest.busLineTimeID, BusLineTimeID + "");
        mRequestParams.addBodyParameter(mTicketShiftDetailRequest.rideStationID, RideStationID + "");
        mRequestParams.addBodyParameter(mTicketShiftDetailRequest.rideStation, startstation + "");
        mRequestParams.addBodyParameter(mTicketShiftDetailRequest.debusStationID, DebusStationID + "");
        mRequestParams.addBodyParameter(mTicketShiftDetailRequest.debusStation, endstation + "");
        // Same device serial as the cancel request, paired with the chosen stops' IDs and names.
        mRequestParams.addBodyParameter(mTicketShiftDetailRequest.deviceID, FormatTools.getCPUSerial(this));
        // 网络请求
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                dialogUtil.dismiss();
                Log.e("TAG", "我要报名-->" + result);
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                MeicketPresellEntityOr presellEntityOr = JSON.parseObject(result, MeicketPresellEntityOr.class);
                if (presellEntityOr.getStatus() == 0) {
                    tvAdapterMormalSign.setText(presellEntityOr.getPreSellNum() + "");
                    callExitAppCommit(presellEntityOr.getResult());
                    meicketBaiduxian.setText("取消报名");
                } else if (presellEntityOr.getStatus() == 166) { // 绑定手机号弹窗
                    callAppCommit(presellEntityOr.getResult());
                } else {// 其他错误
                    ToastUtil.showShortToast(TicketShiftDetailsActivity.this, presellEntityOr.getResult());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialogUtil.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                dialogUtil.dismiss();
            }

            @Override
            public void onFinished() {
                dialogUtil.dismiss();
            }
        });

    }


    /**
     * 显示结果提示，2秒后自动关闭
     */
    private void callExitAppCommit(String result) {
        // Creates a new dialog on each call and keeps it in the dlg field; tapping outside closes
        // it early, and the Runnable posted on a main-thread Handler dismisses dlg 2000 ms later.
        dlg = new AlertDialog.Builder(this).create();
        Window window = dlg.getWindow();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
        // The custom layout is set after show, when the window is in place.
        window.setContentView(R.layout.show_title);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        tvTitle.setText(result);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dlg.dismiss();
            }
        }, 2000);
    }


    /**
     * 线路提交
     */
    private void commitLine() {
        // 显示进度条
        dialogUtil.show();
        // Posts the line ID, shift ID and both station names; the success callback builds all
        // route-dependent state.
        DiYiRequest mRequestParams = new DiYiRequest("http://api.transit-app.example/bus/getBusLineTimeDetail");
        TicketShiftDetailRequest mTicketShiftDetailRequest = new TicketShiftDetailRequest();
        mRequestParams.addBodyParameter(mTicketShiftDetailRequest.busLineID, BusLineID + "");
        mRequestParams.addBodyParameter(mTicketShiftDetailRequest.busLineTimeID, BusLineTimeID + "");
        mRequestParams.addBodyParameter(mTicketShiftDetailRequest.rideStation, RideStation + "");
        mRequestParams.addBodyParameter(mTicketShiftDetailRequest.debusStation, DebusStation + "");
        // 网络请求
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
                dialogUtil.dismiss();
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                dialogUtil.dismiss();
            }

            @Override
            public void onFinished() {
                dialogUtil.dismiss();
            }

            @Override
            public void onSuccess(String result) {
                // 隐藏进度条
                dialogUtil.dismiss();
                mTicketShiftDetailSecondRespons = JSON.parseObject(result, TicketShiftDetailSecondRespons.class);

                // Ticket type and Status pick the bottom bar: "day" with Status 0 shows only the
                // day bar, "month" only the month bar, "all" both through relabuttom, and Status 2
                // the presale bar with the refresh button hidden. Any other combination leaves the
                // bars as the layout set them.
                if (mTicketShiftDetailSecondRespons.status == 0) {
                    starttime = mTicketShiftDetailSecondRespons.busLineTime.DepartTime;
                    TicketType = mTicketShiftDetailSecondRespons.busLineTime.TicketType;
                    //判断
                    positionThereFreshbtn.setVisibility(View.VISIBLE);
                    if (TicketType.equals("day") && Status == 0) {
                        relabuttom.setVisibility(View.GONE);
                        mainrelabuttomday.setVisibility(View.VISIBLE);
                        mainrelabuttommounth.setVisibility(View.GONE);
                        mainrelaBtnMeicket.setVisibility(View.GONE);
                    } else if (TicketType.equals("month") && Status == 0) {
                        relabuttom.setVisibility(View.GONE);
                        mainrelabuttomday.setVisibility(View.GONE);
                        mainrelabuttommounth.setVisibility(View.VISIBLE);
                        mainrelaBtnMeicket.setVisibility(View.GONE);
                    } else if (TicketType.equals("all") && Status == 0) {
                        relabuttom.setVisibility(View.VISIBLE);
                        mainrelabuttomday.setVisibility(View.GONE);
                        mainrelabuttommounth.setVisibility(View.GONE);
                        mainrelaBtnMeicket.setVisibility(View.GONE);
                    } else if (Status == 2) {
                        mainrelaBtnMeicket.setVisibility(View.VISIBLE);
                        relabuttom.setVisibility(View.GONE);
                        mainrelabuttomday.setVisibility(View.GONE);
                        mainrelabuttommounth.setVisibility(View.GONE);
                        positionThereFreshbtn.setVisibility(View.GONE);
                        if (mTicketShiftDetailSecondRespons.busLineTime.IsApplyPreSell) {
                            meicketBaiduxian.setText("取消报名");
                        } else {
                            meicketBaiduxian.setText("我要报名");
                        }
                    }

                    // The time list starts with the departure and gains one running total per
                    // entry below. Example: departure "07:00:00" with IntervalTime 0, 5, 10 gives
                    // "07:00:00", "07:00:00", "07:05:00", "07:15:00"; removing the last leaves
                    // three times for three entries.
                    asasas.add(starttime);
                    mList = mTicketShiftDetailSecondRespons.stationList;
                    if (mList != null) {
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).IsStation) {
                                String webJson = mList.get(i).PictureJson;
                                // A null or "[]" PictureJson stores "", which render treats as no
                                // picture; otherwise only the first picture's HeadPic is kept.
                                if (webJson == null || webJson.equals("[]")) {
                                    img_url_name.add(new RealMapEntity(mList.get(i).StationName, ""));
                                } else {
                                    List<RealMapDateJsonRespons> decisionList = JSON.parseArray(webJson, RealMapDateJsonRespons.class);
                                    img_url_name.add(new RealMapEntity(mList.get(i).StationName, decisionList.get(0).HeadPic));
                                }
                            }
                        }
                    }
                    finishlist = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).IsStation) {
                            finishlist.add(mList.get(i));
                        }
                    }
                    // initViews gets the stops and busLineTime; the sizes and positions read back
                    // right after feed addMarksAll's icon choice until a tap changes upposi or
                    // downposi.
                    mMyRelativelayout
                            .initViews(finishlist, mTicketShiftDetailSecondRespons.busLineTime);
                    updatasize = mMyRelativelayout.getUpdata().size();
                    downdatasize = mMyRelativelayout.getDowndata().size();
                    startisup = mMyRelativelayout.isStart();
                    endisdown = mMyRelativelayout.isEnd();
                    upposi = mMyRelativelayout.getupposi();
                    downposi = mMyRelativelayout.getdownposi();
                    // Starts at 1 and stops before the last index so the route's ends are not also
                    // via points; with two entries or fewer no via point is added.
                    for (int i = 1; i < mList.size() - 1; i++) {
                        list_latLatLonPoints
                                .add(new LatLonPoint(mList.get(i).Latitude.doubleValue(), mList.get(i).Longitude.doubleValue()));
                    }
                    // Station coordinates and names go into the parallel lists, while the time
                    // total advances for every entry, stop or not. A ParseException leaves
                    // starttime unchanged and adds no time for that entry.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).IsStation) {
                            list_latLatLonPointss
                                    .add(new LatLonPoint(mList.get(i).Latitude.doubleValue(), mList.get(i).Longitude.doubleValue()));
                            list_name.add(mList.get(i).StationName);
                        }
                        int addmma = mList.get(i).IntervalTime;
                        try {
                            starttime = intitss(starttime, addmma);
                            asasas.add(starttime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                    // Drops the total after the last entry; the list is never empty here because
                    // the departure time was added first.
                    asasas.remove(asasas.size() - 1);

                    // One "1" per entry whose Type is false; onItemClick treats a false Type as a
                    // boarding stop.
                    for (int i = 0; i < mList.size(); i++) {
                        if (!mList.get(i).Type) {
                            String ok = "1";
                            allowed_bus_station.add(ok);
                        }
                    }
                    // 首战和终点
                    startPointLine = new LatLonPoint(mList.get(0).Latitude, mList.get(0).Longitude);
                    // The route always runs from the first to the last entry; taps change only
                    // markers, not these points.
                    endPointLine = new LatLonPoint(mList.get(mList.size() - 1).Latitude,
                            mList.get(mList.size() - 1).Longitude);
                    // Asynchronous; the result arrives in onDriveRouteSearched.
                    searchRouteResultLine(startPointLine, endPointLine);
                } else {
                    // A non-zero status only shows the server's message; the bus loop below still
                    // starts.
                    ToastUtil.showShortToast(TicketShiftDetailsActivity.this, mTicketShiftDetailSecondRespons.result);
                }
                // Started after every successful HTTP answer, whatever its status, and runs until
                // onDestroy sets busLoopStop, posting the bus IDs every three seconds. Exceptions
                // from reading the response are caught, so a missing busLineTime does not end the
                // loop. Each call of commitLine would add another loop.
                new Thread() {
                    @Override
                    public void run() {
                        while (!busLoopStop) {
                            try {
                                Message msg = Message.obtain();
                                msg.obj = "" + mTicketShiftDetailSecondRespons.busLineTime.BusInfoIDs;
                                handler.sendMessage(msg);
                            } catch (Exception e) {
                                e.printStackTrace();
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
        });
    }

    /**
     * Fetches the map only when aMap is still null, the same lazy step init performs.
     */
    private void initMap(List<TicketShiftDetailSecondRespons.StationList> mList) {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    /**
     * 根据起始点和终点的经纬度进行查询路线
     *
     * @param startPoint
     * @param endPoint
     */
    public void searchRouteResultLine(LatLonPoint startPoint, LatLonPoint endPoint) {
        // Asks AMap for a driving route from startPoint to endPoint through list_latLatLonPoints,
        // with no avoid areas and an empty avoid road; the answer comes asynchronously to
        // onDriveRouteSearched.
        Log.i("qqq", "zoule");
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, drivingMode, list_latLatLonPoints, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    /**
     * Only driving routes are requested; the bus, walk and ride callbacks exist for the listener
     * interface and do nothing.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {

    }

    /**
     * Route overlay with the app's route colour, no per-step drive icons, and start and end icons
     * that switch to the empty drawable once the line's start or end is a chosen stop.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {
        private String startname;
        private String endname;

        public MyDrivingRouteOverlay(Context context, AMap amap, DrivePath drivePath, LatLonPoint latLonPoint,
                                     LatLonPoint latLonPoint2, List<LatLonPoint> viaPoints) {
            super(context, amap, drivePath, latLonPoint, latLonPoint2, viaPoints);
        }

        @Override
        protected int getDriveColor() {
            return getResources().getColor(R.color.lujinguiji);
        }

        @Override
        public void addToMap() {
            super.addToMap();
        }

        @Override
        protected BitmapDescriptor getDriveBitmapDescriptor() {
            return null;
        }

        /**
         * The start icon shows only while MyRelativelayout.isStart() is false and the user has not
         * picked the line's start as boarding stop; otherwise the empty drawable is used.
         */
        protected BitmapDescriptor getStartBitmapDescriptor() {
            BitmapDescriptor icondetails;
            if (!mMyRelativelayout.isStart() && !ynonclickstart) {
                Log.i("Tag", "qqq=start0");
                icondetails = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start);
            } else {
                Log.i("Tag", "qqq=start1");
                icondetails = BitmapDescriptorFactory.fromResource(R.drawable.empty);
            }
            return icondetails;
        }

        /**
         * Same rule for the end icon, using isEnd() and ynonclickend.
         */
        protected BitmapDescriptor getEndBitmapDescriptor() {
            BitmapDescriptor icondetails;
            if (!mMyRelativelayout.isEnd() && !ynonclickend) {
                icondetails = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end);
            } else {
                icondetails = BitmapDescriptorFactory.fromResource(R.drawable.empty);
            }
            return icondetails;

        }

        /**
         * Keeps the boarding and alighting names given in onDriveRouteSearched.
         */
        public void setView(String strin, String strout) {
            startname = strin;
            endname = strout;
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
        // clear() removes every overlay, car and location markers included, so after each search
        // the cars come back on the next bus poll through moveLooper and the location marker on
        // the next fix.
        aMap.clear();// 清理地图上的所有覆盖物
        // 1000 is AMap's success code; any other code, or an empty path list, leaves the map
        // cleared with no route and no stops.
        if (rCode == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null
                    && driveRouteResult.getPaths().size() > 0) {
                this.driveRouteResult = driveRouteResult;
                DrivePath drivePath = driveRouteResult.getPaths()
                        .get(0);
                // Draws only the first path, between the start and target positions the search
                // returned, and passes no via points to the overlay.
                MyDrivingRouteOverlay drivingRouteOverlay = new MyDrivingRouteOverlay(

                        this, aMap, drivePath,
                        driveRouteResult.getStartPos(),
                        driveRouteResult.getTargetPos(), null);
                drivingRouteOverlay.setView(RideStation, DebusStation);
                // Step node icons are hidden and through-point icons shown.
                drivingRouteOverlay.setNodeIconVisibility(false);
                drivingRouteOverlay.setThroughPointIconVisibility(true);
                drivingRouteOverlay.removeFromMap();
                drivingRouteOverlay.addToMap();
                // True on the first load and after the first two taps only.
                if (onclickyn <= 2) {
                    drivingRouteOverlay.zoomToSpan();
                }

                // Stop markers are redrawn on every search from the current upposi and downposi,
                // because clear() removed the old ones.
                addMarksAll(list_latLatLonPointss, upposi, downposi);

            }
        }

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * Icons follow a priority order: boarding index postion (its info window opened), alighting
     * index posi, first stop, last stop, then blue below updatasize and red from it on. Example
     * with 6 stops, postion 1, posi 4 and updatasize 3: 0 start, 1 boarding, 2 blue, 3 red, 4
     * alighting, 5 end. Titles come from list_name at the same index.
     */
    private void addMarksAll(List<LatLonPoint> mapLatLons, int postion, int posi) {
        if (mapLatLons != null) {
            for (int i = 0; i < mapLatLons.size(); i++) {
                if (i == postion) {
                    markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(2))
                            .position(new LatLng(mapLatLons.get(i).getLatitude(), mapLatLons.get(i).getLongitude()))
                            .title(list_name.get(i)));
                    markerinfo[i].showInfoWindow();
                } else if (i == posi) {
                    markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(3))
                            .position(new LatLng(mapLatLons.get(i).getLatitude(), mapLatLons.get(i).getLongitude()))
                            .title(list_name.get(i)));
                } else if (i == 0) {
                    markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(0))
                            .position(new LatLng(mapLatLons.get(i).getLatitude(), mapLatLons.get(i).getLongitude()))
                            .title(list_name.get(i)));
                } else if (i == mapLatLons.size() - 1) {
                    markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(1))
                            .position(new LatLng(mapLatLons.get(i).getLatitude(), mapLatLons.get(i).getLongitude()))
                            .title(list_name.get(i)));
                } else if (i < updatasize) {
                    // Stops between the ends and below updatasize use code 4, the blue icon.
                    markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(4))
                            .position(new LatLng(mapLatLons.get(i).getLatitude(), mapLatLons.get(i).getLongitude()))
                            .title(list_name.get(i)));
                } else if (i >= updatasize && i < mapLatLons.size()) {
                    markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(5))
                            .position(new LatLng(mapLatLons.get(i).getLatitude(), mapLatLons.get(i).getLongitude()))
                            .title(list_name.get(i)));
                } else {
                    markerinfo[i] = aMap.addMarker(new MarkerOptions().icon(getDriveBitmapDescriptor(6))
                            .position(new LatLng(mapLatLons.get(i).getLatitude(), mapLatLons.get(i).getLongitude()))
                            .title(list_name.get(i)));
                }
            }
        }
    }

    /**
     * Maps the codes addMarksAll uses: 0 start, 1 end, 2 boarding, 3 alighting, 4 blue, 5 red; any
     * other code gets the launcher icon.
     */
    protected BitmapDescriptor getDriveBitmapDescriptor(int i) {
        BitmapDescriptor icondetails;
        if (i == 0) {
            // 起点
            icondetails = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start);
        } else if (i == 1) {
            // 终点
            icondetails = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end);
        } else if (i == 2) {
            // 上车点
            icondetails = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_go);
        } else if (i == 3) {
            // 下车点
            icondetails = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_down);
        } else if (i == 4) {
            // 上车站点蓝色的
            icondetails = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_blue);
        } else if (i == 5) {
            // 下车站点红色的
            icondetails = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_red);
        } else {
            // 其他点
            icondetails = BitmapDescriptorFactory.fromResource(R.drawable.ic_launcher);
        }
        return icondetails;
    }

    /**
     * Returning false leaves marker taps to the map's default handling, which opens the info
     * window built by getInfoContents.
     */
    @Override
    public boolean onMarkerClick(Marker arg0) {
        return false;

    }

    /**
     * 判断popwindow分享界面是否显示
     */
    private void judge() {
        // The first call builds the popup; later calls only dismiss it, and onClick then shows the
        // same popup again.
        if (popupWindow == null) {
            showPopupWindow();
        } else {
            popupWindow.dismiss();
        }
    }

    /**
     * 分享页面初始化
     */
    private void showPopupWindow() {

        // Built once and reused; it is shown right away at the bottom, anchored on R.id.aaaaaaa,
        // and focusable so it takes input while open.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_ticketshiftdetailssharecopy, null);
            popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.take_photo_anim);
            popupWindow.showAtLocation(findViewById(R.id.aaaaaaa), Gravity.BOTTOM, 0, 0);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            view.findViewById(R.id.tv1).setOnClickListener(new OnClickListener() {
                // The title field belongs to this listener object and is set only for Status 0 or
                // 2, so any other Status reuses the previous title, null on first use.
                private String title;
                private String content;

                @Override
                public void onClick(View arg0) {
                    // tv1 and tv2 share only when StaticValues.isWeixinAvilible reports the client
                    // installed; tv3 and tv4 share without that check.
                    if (StaticValues.isWeixinAvilible(TicketShiftDetailsActivity.this)) {
                        popupWindow.dismiss();
                        if (Status == 0) {
                            title = "我正在坐(" + adapter_recommendedcircuit_startstationtxt.getText().toString() + "-"
                                    + adapter_recommendedcircuit_endstationtxtbbbbbbbb.getText().toString() + ")"
                                    + "的畅行通勤车轻松上下班";
                        } else if (Status == 2) {
                            title = "我在参与(" + adapter_recommendedcircuit_startstationtxt.getText().toString() + "-"
                                    + adapter_recommendedcircuit_endstationtxtbbbbbbbb.getText().toString() + ")"
                                    + "发车的班次预售~";
                        }
                        content = "同路小伙伴快来一起乘坐豪华巴士,一人一座,专线直达。空调、WiFi、百万保险......";
                        // Shares the title, the fixed promo text, the app icon URL and the link
                        // from initShare; the listener ignores every outcome.
                        new ShareDialog(TicketShiftDetailsActivity.this).shareWechat(title, content,
                                "http://api.transit-app.example/assets/images/appicon.png", initShare(),
                                new PlatformActionListener() {

                                    @Override
                                    public void onError(Platform arg0, int arg1, Throwable arg2) {
                                    }

                                    @Override
                                    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                                    }

                                    @Override
                                    public void onCancel(Platform arg0, int arg1) {
                                    }
                                });
                    } else {
                        Toast.makeText(TicketShiftDetailsActivity.this, "暂未安装微信客户端", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Same as tv1, but through shareWechatMoments.
            view.findViewById(R.id.tv2).setOnClickListener(new OnClickListener() {
                public String title;

                @Override
                public void onClick(View arg0) {
                    if (StaticValues.isWeixinAvilible(TicketShiftDetailsActivity.this)) {
                        popupWindow.dismiss();
                        if (Status == 0) {
                            title = "我正在坐(" + adapter_recommendedcircuit_startstationtxt.getText().toString() + "-"
                                    + adapter_recommendedcircuit_endstationtxtbbbbbbbb.getText().toString() + ")"
                                    + "的畅行通勤车轻松上下班";
                        } else if (Status == 2) {
                            title = "我在参与(" + adapter_recommendedcircuit_startstationtxt.getText().toString() + "-"
                                    + adapter_recommendedcircuit_endstationtxtbbbbbbbb.getText().toString() + ")"
                                    + "发车的班次预售~";
                        }
                        String string = "同路小伙伴快来一起乘坐豪华巴士,一人一座,专线直达。空调、WiFi、百万保险......";
                        new ShareDialog(TicketShiftDetailsActivity.this).shareWechatMoments(title, string,
                                "http://api.transit-app.example/assets/images/appicon.png", initShare(),
                                new PlatformActionListener() {

                                    @Override
                                    public void onError(Platform arg0, int arg1, Throwable arg2) {
                                    }

                                    @Override
                                    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                                    }

                                    @Override
                                    public void onCancel(Platform arg0, int arg1) {
                                    }
                                });

                    } else {
                        Toast.makeText(TicketShiftDetailsActivity.this, "暂未安装微信客户端", Toast.LENGTH_SHORT).show();

                    }
                }
            });
            // Shares through showSina with the same title and text; no client check is made.
            view.findViewById(R.id.tv3).setOnClickListener(new OnClickListener() {
                public String title;

                @Override
                public void onClick(View arg0) {
                    popupWindow.dismiss();
                    if (Status == 0) {
                        title = "我正在坐(" + adapter_recommendedcircuit_startstationtxt.getText().toString() + "-"
                                + adapter_recommendedcircuit_endstationtxtbbbbbbbb.getText().toString() + ")"
                                + "的畅行通勤车轻松上下班";
                    } else if (Status == 2) {
                        title = "我在参与(" + adapter_recommendedcircuit_startstationtxt.getText().toString() + "-"
                                + adapter_recommendedcircuit_endstationtxtbbbbbbbb.getText().toString() + ")"
                                + "发车的班次预售~";
                    }
                    String content = "同路小伙伴快来一起乘坐豪华巴士,一人一座,专线直达。空调、WiFi、百万保险......";
                    new ShareDialog(TicketShiftDetailsActivity.this).showSina(title, content,
                            "http://api.transit-app.example/assets/images/appicon.png", initShare(),
                            new PlatformActionListener() {

                                @Override
                                public void onError(Platform arg0, int arg1, Throwable arg2) {
                                }

                                @Override
                                public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                                }

                                @Override
                                public void onCancel(Platform arg0, int arg1) {
                                }
                            });

                }
            });
            // Shares through shareQQ and logs each outcome.
            view.findViewById(R.id.tv4).setOnClickListener(new OnClickListener() {
                public String title;

                @Override
                public void onClick(View arg0) {
                    popupWindow.dismiss();
                    if (Status == 0) {
                        title = "我正在坐(" + adapter_recommendedcircuit_startstationtxt.getText().toString() + "-"
                                + adapter_recommendedcircuit_endstationtxtbbbbbbbb.getText().toString() + ")"
                                + "的畅行通勤车轻松上下班";
                    } else if (Status == 2) {
                        title = "我在参与(" + adapter_recommendedcircuit_startstationtxt.getText().toString() + "-"
                                + adapter_recommendedcircuit_endstationtxtbbbbbbbb.getText().toString() + ")"
                                + "发车的班次预售~";
                    }
                    String content = "同路小伙伴快来一起乘坐豪华巴士,一人一座,专线直达。空调、WiFi、百万保险......";
                    // initShare runs once for the log and again for the share; both calls build
                    // the same link from the same fields.
                    String urlurl = initShare();
                    Log.i("Tag", "urlurl=" + urlurl);
                    new ShareDialog(TicketShiftDetailsActivity.this).shareQQ(title, content,
                            "http://api.transit-app.example/assets/images/appicon.png", initShare(),
                            new PlatformActionListener() {

                                @Override
                                public void onError(Platform arg0, int arg1, Throwable arg2) {
                                    Log.i("Tag", "error" + arg2);
                                }

                                @Override
                                public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                                    Log.i("Tag", "onComplete" + arg2);
                                }

                                @Override
                                public void onCancel(Platform arg0, int arg1) {
                                    Log.i("Tag", "onCancel");

                                }
                            });
                }
            });
            // Only closes the popup.
            view.findViewById(R.id.btn1).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    popupWindow.dismiss();

                }
            });
        }
    }

    private String initShare() {
        TicketShiftDetailActivityShareRequest mTicketShiftDetailActivityShareRequest = new TicketShiftDetailActivityShareRequest();
        // Query keys are the field values of TicketShiftDetailActivityShareRequest, and the
        // station names are URL-encoded, so a name "A B" becomes "A+B". Because onItemClick
        // rewrites the ride and debus fields, the link follows the user's last choice.
        String url = "http://api.transit-app.example"
                + "/share/shareBusLine?"
                + mTicketShiftDetailActivityShareRequest.busLineID
                + "="
                + BusLineID
                + "&"
                + mTicketShiftDetailActivityShareRequest.busLineTimeID
                + "="
                + BusLineTimeID
                + "&"
                + mTicketShiftDetailActivityShareRequest.rideStation
                + "="
                + toURLEncoded(RideStation)
                + "&"
                + mTicketShiftDetailActivityShareRequest.rideStationID
                + "="
                + RideStationID
                + "&"
                + mTicketShiftDetailActivityShareRequest.debusStation
                + "="
                + toURLEncoded(DebusStation)
                + "&"
                + mTicketShiftDetailActivityShareRequest.debusStationID
                + "="
                + DebusStationID;
        return url;
    }


    @Override
    public void onItemClick(int position, String time) {
        // Called by MyRelativelayout with an index into finishlist and that stop's time text; -1
        // means no stop and is ignored.
        if (position != -1) {
            Log.i("Tag", "onItemClick");
            TicketShiftDetailSecondRespons.StationList mStationList = finishlist.get(position);
            onclickyn++;
            if (mStationList != null) {
                // A true Type makes the stop the alighting stop, a false one the boarding stop;
                // either way the header name, time, ID and index change, the camera centres on the
                // stop at zoom 27, and the route search runs again so addMarksAll redraws icons
                // from the new index.
                if (mStationList.Type) {
                    // 下车
                    DebusStation = mStationList.StationName;
                    DebusStationID = mStationList.StationID;
                    new LatLonPoint(mStationList.Latitude, mStationList.Longitude);
                    Log.i("Tag", "position下=" + position);
                    downposi = position;
                    downposition = position;
                    adapter_recommendedcircuit_endstationtxtbbbbbbbb.setText(DebusStation);
                    DebusStation = mStationList.StationName;
                    adapter_recommendedcircuit_endstationtxt_timeqqqq.setText(time);
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(27));
                    aMap.moveCamera(CameraUpdateFactory
                            .changeLatLng(new LatLng(mStationList.Latitude, mStationList.Longitude)));

                    searchRouteResultLine(startPointLine, endPointLine);
                    // EndStation must be non-null; once the line's end is chosen, ynonclickend
                    // stays true and the overlay's end icon stays empty.
                    if (EndStation.equals(DebusStation)) {
                        ynonclickend = true;
                    }
                } else {
                    // 上车
                    RideStation = mStationList.StationName;
                    RideStationID = mStationList.StationID;
                    new LatLonPoint(mStationList.Latitude, mStationList.Longitude);
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(27));
                    aMap.moveCamera(CameraUpdateFactory
                            .changeLatLng(new LatLng(mStationList.Latitude, mStationList.Longitude)));
                    upposi = position;
                    upposition = position;
                    adapter_recommendedcircuit_startstationtxt.setText(mStationList.StationName);
                    RideStation = mStationList.StationName;
                    adapter_recommendedcircuit_startstationtxt_time.setText(time);
                    searchRouteResultLine(startPointLine, endPointLine);
                    // Boarding at the line's start sets the "-始发" label, ynDeparture 0 and turns
                    // off the start icon; any other stop sets "-途经" and ynDeparture 1.
                    // ynonclickstart is not reset when a later stop is chosen.
                    if (RideStation.equals(StartStation)) {
                        adapter_recommendedcircuit_startstationtxttype.setText("-始发");
                        ynDeparture = 0;
                        ynonclickstart = true;
                    } else {
                        adapter_recommendedcircuit_startstationtxttype.setText("-途经");
                        ynDeparture = 1;
                    }
                }
            }
        }
    }

    /**
     * Adds addmm minutes to an "HH:mm:ss" time and formats it back; only the time of day survives,
     * so totals wrap past midnight, e.g. "23:50:00" plus 15 gives "00:05:00". A negative addmm
     * subtracts, and text without seconds such as "07:00" throws ParseException, which commitLine
     * catches per entry.
     */
    private String intitss(String oldtime, int addmm) throws ParseException {

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        Date date = formatter.parse(oldtime);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MINUTE, addmm);// 24小时制
        Date date1 = cal.getTime();
        String tme = formatter.format(date1);
        return tme;

    }

    /**
     * Called by AMapLocationClient; a null location is dropped, and any other is forwarded to
     * mHandler with what 1, which draws it.
     */
    @Override
    public void onLocationChanged(AMapLocation loc) {
        if (null != loc) {
            Message msg = mHandler.obtainMessage();
            msg.obj = loc;
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    }


    @Override
    protected void onStop() {
        // Ends the ticket-count and refresh loops; location updates and the bus-location loop keep
        // running while the screen is stopped.
        doThread = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clears the stop flag and starts a new count loop when the old one has ended; refresh
        // loops are not restarted, so the refresh button has to be pressed again.
        doThread = false;
        if (mgetnumThread == null || !mgetnumThread.isAlive()) {
            getBusLineTimeResidualNumber();
        }
    }

    @Override
    protected void onDestroy() {
        doThread = true;
        // Both loop flags are set first; each loop ends after its current sleep.
        busLoopStop = true;
        mapView.onDestroy();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
        // The location client is destroyed after super.onDestroy and its references dropped.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    /**
     * Because getInfoWindow returns null, AMap places this view inside its default info-window
     * frame.
     */
    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getLayoutInflater().inflate(R.layout.item_activity_mainaaa, null);
        render(marker, infoContent);
        return infoContent;
    }

    /**
     * Fills the info-window view by scanning img_url_name: titles "起点" and "终点" are renamed to the
     * first or last stop name, and a stop-name match sets the name text and shows the picture only
     * for a non-empty URL. A title equal to the stored "currenttime" value plus "更新" shows that
     * text without a picture.
     */
    private void render(Marker marker, View view) {
        final TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        final ImageView img = (ImageView) view.findViewById(R.id.tv_img);
        for (int i = 0; i < img_url_name.size(); i++) {
            // The rename happens on the first pass (i = 0), so the name-match check later in the
            // loop fills the view from the renamed stop's own entry.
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
                if (img_url_name.get(i).name != null) {
                    if (!img_url_name.get(i).name.equals("")) {
                        tv_name.setText(img_url_name.get(i).name);

                        if (img_url_name.get(i).url.equals("")) {
                            img.setVisibility(View.GONE);
                        } else {
                            img.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // Compares against the "currenttime" value read from SPUtil on every pass of the loop.
            if (marker.getTitle().equals(SPUtil.get(this, "currenttime") + "更新")) {
                tv_name.setText(marker.getTitle());
                img.setVisibility(View.GONE);
            }

        }
        // Tapping the picture opens SiteviewActivity with the URL of each stop whose name equals
        // the marker title, plus "biaoshi" set to "1".
        img.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                for (int i = 0; i < img_url_name.size(); i++) {
                    if (img_url_name.get(i).name.equals(marker.getTitle())) {
                        Intent intent = new Intent();
                        intent.putExtra("url", img_url_name.get(i).url);
                        intent.putExtra("biaoshi", "1");
                        intent.setClass(TicketShiftDetailsActivity.this, SiteviewActivity.class);
                        startActivity(intent);
                        tv_name.setText(marker.getTitle());

                    }
                }

            }
        });
    }

    /**
     * null tells AMap to use its default frame around getInfoContents.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    /**
     * 实时获取车辆位置
     *
     * @param busInfoID
     */
    private void initBus(String busInfoID) {
        // 初始化网络请求对象
        DiYiRequest mRequestParams = new DiYiRequest("http://api.transit-app.example/bus/getBusLocus");
        // Posts the bus ID string and the device serial. On the first answer every bus in the info
        // list gets a new car marker and ynposi turns true after the last one; later answers
        // re-place each marker. Example: two buses at first add markers 0 and 1, and the next
        // answer removes and re-adds both. An empty first answer leaves ynposi false, so the next
        // answer adds markers again.
        mRequestParams.addBodyParameter("busInfoID", busInfoID);
        mRequestParams.addBodyParameter("deviceID", FormatTools.getCPUSerial(this));
        // 网络请求
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                numposi++;
                GetLogNextRespons mGetLogNextRespons = JSON.parseObject(result, GetLogNextRespons.class);
                List<GetLogNextRespons.GetLogNextResponsInfo> minfo = mGetLogNextRespons.info;

                // Each bus index must stay below 100, the size of mMoveMarkers.
                for (int i = 0; i < minfo.size(); i++) {

                    if (!ynposi) {
                        initRoadData(i, minfo.get(i).Latitude, minfo.get(i).Longitude);
                        if (i == minfo.size() - 1) {
                            ynposi = true;
                        }

                    } else {
                        // moveLooper also copes with an index that got no marker on the first
                        // answer, because it checks for null before removing.
                        if (ynposi) {
                            moveLooper(i, minfo.get(i).Latitude, minfo.get(i).Longitude);
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Adds a car marker at the given point and stores it in slot num, replacing any reference
     * already held there.
     */
    private void initRoadData(int num, double dlat, double dlon) {
        // 车辆图标
        mMoveMarkers[num] = aMap
                .addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(),
                                R.drawable.icon_map_car))).position(new LatLng(dlat, dlon)));
    }

    /**
     * Moves a car by removing its marker and adding a new one rather than changing the old
     * marker's position; after aMap.clear the stored marker is already off the map, and the new
     * one brings the car back.
     */
    public void moveLooper(int num, double dlat, double dlon) {
        if (mMoveMarkers[num] != null) {
            mMoveMarkers[num].remove();
        }
        initRoadData(num, dlat, dlon);
    }

    @Override
    public void onMapClick(LatLng arg0) {

        // Walks all 100 slots, skips empty ones and closes any open info window, so a map tap
        // dismisses the boarding stop's window that addMarksAll opened.
        for (int j = 0; j < markerinfo.length; j++) {
            if (markerinfo[j] != null && markerinfo[j].isInfoWindowShown()) {
                markerinfo[j].hideInfoWindow();
            }
        }
    }

    /**
     * 给要分享的地址做编码
     *
     * @param p_strInput
     * @return
     */
    public static String toURLEncoded(String p_strInput) {

        // null and "" both give "".
        if (p_strInput == null || p_strInput.equals("")) {

            return "";

        }

        String tt = "";

        try {

            // The text becomes default-charset bytes read back as UTF-8 before encoding; on
            // Android the default charset is UTF-8, so the text is unchanged. Encoding is form
            // style: spaces become "+" and non-ASCII characters become %-escaped UTF-8 bytes.
            tt = URLEncoder.encode(new String(p_strInput.getBytes(),
                    "UTF-8"),
                    "UTF-8");

        } catch (Exception localException) {


        }
        // Any exception leaves tt as "", so a failed encode puts an empty value into the share
        // link.
        return tt;

    }

}
