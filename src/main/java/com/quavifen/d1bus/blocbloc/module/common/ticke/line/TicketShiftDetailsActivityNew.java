package com.quavifen.d1bus.blocbloc.module.common.ticke.line;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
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
import com.brilafen.entity.AllRespons;
import com.brilafen.entity.Constants;
import com.brilafen.entity.StationNameSearchEntity;
import com.brilafen.entity.bannerjump.JumpTicketShiftDetails;
import com.brilafen.entity.companyline.CompanyLineRespons;
import com.brilafen.entity.map.GetLogNextRespons;
import com.brilafen.entity.map.RealMapDateJsonRespons;
import com.brilafen.entity.map.RealMapEntity;
import com.brilafen.entity.pay.MeicketPresellEntityOr;
import com.brilafen.entity.ticket.AttentionBusListBean;
import com.brilafen.entity.ticket.BannerRespons;
import com.brilafen.entity.ticket.MeCompanyLine;
import com.brilafen.entity.ticket.PostAttentionBusBean;
import com.brilafen.entity.ticket.ResidualNumberRespons;
import com.brilafen.entity.ticket.SearchResultRespons;
import com.brilafen.entity.ticket.TicketLineSelectRespons;
import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.brilafen.entity.ticketbooking.TicketBookingRespons;
import com.brilafen.guide.NewbieGuide;
import com.brilafen.guide.model.GuidePage;
import com.brilafen.guide.model.HighLight;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.NaviUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.animation.BounceEnter.BounceTopEnter;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.widget.marqueetext.MarqueeText;
import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.order.AttentionDialogAdapter;
import com.quavifen.d1bus.blocbloc.adapter.order.TicketShiftDetailsAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.base.LocationActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticInterface;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.entity.share.ShareText;
import com.quavifen.d1bus.blocbloc.module.common.ImageSwichActivity;
import com.quavifen.d1bus.blocbloc.module.common.buy.DayTicketsActivity;
import com.quavifen.d1bus.blocbloc.module.common.buy.FillInTheOrderActivity;
import com.quavifen.d1bus.blocbloc.module.common.buy.MounthTicketsActivity;
import com.quavifen.d1bus.blocbloc.module.common.lineplanning.LinePlanningActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.qrcode.ShowQRCodeActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.map.AMapUtil;
import com.quavifen.d1bus.blocbloc.utils.map.MoveMarker;
import com.quavifen.d1bus.blocbloc.utils.map.UtilsMap;
import com.quavifen.d1bus.blocbloc.utils.overlay.DrivingRouteOverlay;
import com.quavifen.d1bus.blocbloc.widget.sharepopupwindow.ShareBottomDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 线路车次主页面
 */
public class TicketShiftDetailsActivityNew extends LocationActivity {


        private static final String TAG = TicketShiftDetailsActivityNew.class.getSimpleName();
        /**
         * Fields marked with BindView are filled by ButterKnife from the layout and are null until
         * then, which is why several network callbacks below test llLoading, btnDay or btnMeicket
         * for null before they touch the UI.
         */
        @BindView(R.id.toolbar_head)
        Toolbar toolbarHead;
        @BindView(R.id.my_head_title)
        TextView myHeadTitle;
        @BindView(R.id.rv_car_location)
        RecyclerView rvCarLocation;
        @BindView(R.id.ll_details_head)
        LinearLayout llDetailsHead;
        @BindView(R.id.icon_content_down)
        ImageView iconContentDown;
        @BindView(R.id.iv_refresh)
        ImageView ivRefresh;
        @BindView(R.id.map)
        MapView map;
        @BindView(R.id.startstationtxt)
        TextView startstationtxt;
        @BindView(R.id.startstationtxt_time)
        TextView startstationtxtTime;
        @BindView(R.id.endstationtxt_timeqqqq)
        TextView endstationtxtTimeqqqq;
        @BindView(R.id.endstationtxtbbbbbbbb)
        TextView endstationtxtbbbbbbbb;
        @BindView(R.id.img_startcatanimation)
        ImageView imgStartcatanimation;
        @BindView(R.id.ll_loading)
        LinearLayout llLoading;
        @BindView(R.id.startstationimg)
        ImageView startstationimg;
        @BindView(R.id.startendionimgline)
        ImageView startendionimgline;
        @BindView(R.id.ll_timeout)
        LinearLayout llTimeout;
        @BindView(R.id.rl_ticketfragmentmain)
        RelativeLayout rlTicketfragmentmain;
        @BindView(R.id.mainsoucangimg)
        ImageView mainsoucangimg;
        @BindView(R.id.mainsoucangtxt)
        TextView mainsoucangtxt;
        @BindView(R.id.fillintheorderbtn)
        Button fillintheorderbtn;
        @BindView(R.id.btn_day)
        Button btnDay;
        @BindView(R.id.btn_month)
        Button btnMonth;
        @BindView(R.id.btn_meicket)
        ProgressButton btnMeicket;
        /**
         * Although named for time, this is bound to the baiduxiantxt view; processData fills it
         * with the first and last departure times when the line is not of the "line" type and
         * hides it otherwise.
         */
        @BindView(R.id.baiduxiantxt)
        TextView llTime;
        @BindView(R.id.tv_details_hint)
        MarqueeText tvDetailsHint;
        @BindView(R.id.btn_action_show_qr)
        LinearLayout btnActionShowQr;
        @BindView(R.id.cl_root)
        LinearLayout clRoot;
        @BindView(R.id.ll_btn_all)
        LinearLayout llBtnAll;
        /**
         * The top block that the first-run guide highlights and that the expand icon and the photo
         * icon are placed below in showRecyclerViewCenter.
         */
        @BindView(R.id.ll_ticket_top_root)
        LinearLayout mLlTicketTopRoot;

        /**
         * Entry to the station photo screen; initUrlData makes it visible only when the response
         * allows photos, the global open_image switch is "1" and the photo count is above zero.
         */
        @BindView(R.id.icon_photoshow)
        ImageView icon_photoshow;
        /**
         * Reassigned on every render call, so it points at the image view of the most recently
         * inflated info window rather than at a fixed view.
         */
        private ImageView tvImg;
        /**
         * When this holds a non-empty value after the detail response, the order button opens it
         * in a web view instead of the native order screen.
         */
        private String jumpUrl;


        /**
         * -1：未选择 0：上车站为起点站 1：上车站不是起点站
         */
        private int ynDeparture = -1;
        /**
         * Login flag read from the "User" preference in initView; the remaining ticket count is
         * written into the day button only while this and isCompanyShow are both above zero.
         */
        private int mUserFlag;
        /**
         * The title text of attentionItem doubles as the follow state: callAttentionDialog(String)
         * compares it with "已关注" to decide whether the dialog offers following or unfollowing.
         */
        private MenuItem attentionItem, collectionItem;
        private Activity activity;
        // 获取Intent
        private String busLineID, busLineTimeID, rideStation, debusStation, LineType;
        private int PreSellNum;


        /**
         * 初始化Marker
         */
        private Marker[] markerinfo;

        /**
         * True only when the LineType extra equals "line"; it picks the adapter mode, shows the
         * time labels and the blinking hint, and allows the arrival time in station info windows.
         */
        private boolean isLineType;

        /**
         * 上车地点、下车地点、所有的Point点位集合、途经点集合、站点名字集合
         */
        private int upposi;
        /**
         * Index of the alighting station in the station list, with -1 meaning none; it starts as
         * the adapter's down position and is updated on each list pick.
         */
        private int downposi;
        /**
         * listLatLatLonPointsAll holds every station of the adapter list in list order, while
         * listLatLatLonPoints holds only the stations between the first and last of the response
         * list and is passed to the route search as waypoints.
         */
        private List<LatLonPoint> listLatLatLonPointsAll, listLatLatLonPoints;
        /**
         * First and last stations of the response list; they are the ends of the route search and
         * the two corners of the bounds shown by the whole-line button.
         */
        private LatLonPoint startPointLine;
        private LatLonPoint endPointLine;
        /**
         * Station names in the same order as listLatLatLonPointsAll, so the same index gives the
         * title of the marker at that position.
         */
        private List<String> listName;
        /**
         * Route overlay from the latest successful drive search; onDestroy removes it from the
         * map.
         */
        private MyDrivingRouteOverlayTicke mDrivingRouteOverlay;
        /**
         * Handed to OkHttpTool.post for the detail and favourite requests, and given the "please
         * wait" text before a favourite change.
         */
        private AlertDialogUtil dialogUtil;
        private Context mContext;
        /**
         * Last bus list from the locus response; its index matches mBusMarker, so render shows the
         * plate number of bus q for marker q.
         */
        private List<GetLogNextRespons.GetLogNextResponsInfo> mBusInfo;
        /**
         * True when the "StreetShow" preference is not 0; render then lets the station's isshowpic
         * flag decide whether the picture entry is shown.
         */
        private boolean isShowPanorama;
        /**
         * Timer and task behind spark; onDestroy cancels and purges them so the blinking stops
         * with the screen.
         */
        private Timer timer;
        private TimerTask sparkTask;
        /**
         * Colour phase for the blinking hint, alternating between 0 and 1 on each timer tick.
         */
        private int colorIndex = 0;
        /**
         * Set from NaviShow == 1 in the detail response; it controls the navigation icon inside
         * station info windows.
         */
        private boolean isShowNavi;
        /**
         * One entry per item flagged IsStation, holding name, picture or panorama link, arrival
         * time and coordinates; render and its click handlers find the entry whose name equals the
         * marker title.
         */
        private List<RealMapEntity> imgUrlName;


        /**
         * Both default to 0 when the launching overload does not put them; isCompanyShow above
         * zero enables the company-only behaviour, and isjiamen is forwarded to the ticket and
         * order screens.
         */
        private int isCompanyShow, isjiamen;
        /**
         * Passed through unchanged to the day ticket, month ticket and order screens.
         */
        private String jm;
        /**
         * Copied from the detail response and carried as the obj of each message 100, so every
         * locus request uses the value that was current when the message was queued.
         */
        private String busInfoIDs; //车辆ids


        /**
         * 切换驾车路线
         */
        private int drivingMode = 2;

        /**
         * 轨迹数据
         */
        private Marker mLocMarker;
        /**
         * Starts as an empty array so that loops over it do nothing before the first locus
         * response; initRoadData replaces it whenever the number of buses changes.
         */
        private MoveMarker[] mBusMarker = new MoveMarker[0];
        /**
         * Per-bus time text, stamped with the current short time when the bus refresh icon is
         * tapped and shown in that bus's info window.
         */
        private String[] mBusTimes = new String[0];
        /**
         * One-shot request to move the camera to the first bus on the next locus response;
         * initRoadData clears it on its first loop pass.
         */
        private boolean isShowBusMarker;


        /**
         * Text colour the day button returns to when more than five tickets remain;
         * processBtnState sets it to white for day-only lines and to colorPrimary for lines
         * selling both day and month tickets.
         */
        private int localBtnColor = R.color.white;

        /**
         * Poll interval in milliseconds. initView overwrites it with the "LocationRate" preference
         * in seconds times 1000, so the default of 3 gives 3000; being static, the value is shared
         * by every instance of this screen.
         */
        private static int REFRESH_TIME = 5 * 1000;
        /**
         * Owns the station list and the selected up and down positions; stationIsEmpty, initShare
         * and the ticket buttons read the selection from here rather than from upposi and
         * downposi.
         */
        private TicketShiftDetailsAdapter adapter;
        /**
         * The whole detail response, passed on to the native order screen.
         */
        private TicketShiftDetailRequest GofillintheorderdetailRequest;
        /**
         * Set by processData; the QR button, share dialog, button state and station labels
         * dereference it, so they depend on a detail response with status 0 having arrived.
         */
        private TicketShiftDetailRequest.BusLineTimeBean busLineTime;
        /**
         * 是否刷新UI
         */
        private volatile boolean isRefreshUI = true;
        /**
         * 延迟 更新数据
         */
        private Handler refreshHandler = new Handler() {
                // Runs on the thread whose looper the Handler was created with, which for a field
                // initialised in an activity is the main thread, so the UI calls made from these
                // cases run there.
                @Override
                public void handleMessage(Message msg) {
                        switch (msg.what) {
                                // Message 100 is the bus position poll. It re-posts through
                                // sendMessageBusInfoID even when no request is sent, so the loop
                                // survives a pause. msg.obj is busInfoIDs; if that was null when
                                // queued, String.valueOf turns it into the text "null".
                                case 100:
                                        if (isRefreshUI) {
                                                initBus(String.valueOf(msg.obj), busLineTimeID, busLineID);
                                        }

                                        sendMessageBusInfoID();
                                        break;
                                case 110:
                                        // The count poll reschedules even while isRefreshUI is
                                        // false, so a message handled during a pause keeps the loop
                                        // going and requests resume once onResume sets the flag.
                                        if (isRefreshUI) {
                                                LogUtil.i(TAG, "residualnumber ui" + msg.what);
                                                // msg.obj carries the busLineTimeID stored by
                                                // sendResidualNumber when the message was built.
                                                initResidualNumber(String.valueOf(msg.obj));
                                        }
                                        // Any argument other than 0 schedules the next count
                                        // request one REFRESH_TIME later.
                                        sendResidualNumber(1);
                                        break;
                        }
                        super.handleMessage(msg);
                }
        };

        /**
         * The first bus request is not sent at once: it runs one REFRESH_TIME after this call,
         * 3000 ms with the default preference.
         */
        private void startLocationShow() {
                // 实时更新轨迹坐标数据并显示
                sendMessageBusInfoID();
        }

        /**
         * Stops the live display: destroys each bus marker and the my-location marker, then drops
         * every pending message so neither poll loop fires again.
         */
        private void stopLocationShow() {
                if (mBusMarker != null) {
                        for (MoveMarker busMarker : mBusMarker) {
                                if (busMarker != null) {
                                        busMarker.destory();
                                }
                        }
                }
                if (mLocMarker != null) {
                        mLocMarker.destroy();
                }
                // A null token removes every pending message and posted runnable of this handler,
                // so both what 100 and what 110 are cancelled.
                refreshHandler.removeCallbacksAndMessages(null);
        }

        /**
         * Builds the next bus poll message. Removing pending 100 messages first keeps at most one
         * queued and restarts the countdown, so repeated calls, such as taps on the bus refresh
         * icon, do not stack extra requests.
         */
        private void sendMessageBusInfoID() {
                Message mBusMessage = refreshHandler.obtainMessage();
                mBusMessage.what = 100;
                mBusMessage.obj = busInfoIDs;

                refreshHandler.removeMessages(100);
                refreshHandler.sendMessageDelayed(mBusMessage, REFRESH_TIME);
        }

        private void startResidualNumberShow() {
                // 实时更新余票数
                sendResidualNumber(0);
        }

        /**
         * Schedules the next remaining-ticket request: an argument of 0 runs it immediately and
         * any other value waits REFRESH_TIME. For example, startResidualNumberShow passes 0 for
         * the first request and the handler passes 1 for each later one, giving a request every
         * 3000 ms with the default rate.
         */
        private void sendResidualNumber(int time) {
                Message mResidualNumberMessage = refreshHandler.obtainMessage();
                mResidualNumberMessage.what = 110;
                mResidualNumberMessage.obj = busLineTimeID;

                // Removing pending 110 messages before sending keeps a single count loop even if
                // this is called again while one is queued.
                refreshHandler.removeMessages(110);
                refreshHandler.sendMessageDelayed(mResidualNumberMessage, time == 0 ? 0 : REFRESH_TIME);
        }

        /**
         * Inflates the share menu into the toolbar and keeps the follow and favourite items; the
         * follow item's visibility, icon and title are set later by callAttentionDialog(boolean).
         */
        @Override
        public void initToolBar() {
                //设置加粗，保证缩放bolld时的效果
                myHeadTitle.getPaint().setFakeBoldText(true);
                myHeadTitle.setVisibility(View.VISIBLE);
                // The menu must be inflated before findItem can return the two items cached below.
                toolbarHead.inflateMenu(R.menu.menu_ticket_share);
                //获取menu item
                attentionItem = toolbarHead.getMenu().findItem(R.id.action_attention);

                collectionItem = toolbarHead.getMenu().findItem(R.id.action_collection);
        }

        @Override
        protected int getLayoutId() {
                return R.layout.activity_ticket_shift_details;
        }

        @Override
        protected void initVariables() {

        }

        /**
         * Zoom level handed back to the location base class for its map setup.
         */
        @Override
        protected float setZoomTo() {
                return 13.0f;
        }

        /**
         * Reads the launch extras and preferences and prepares the loading animation; no data is
         * requested here, loadData does that.
         */
        @Override
        protected void initView(@Nullable Bundle savedInstanceState) {
                super.initView(savedInstanceState);
                mContext = this;
                activity = this;
                dialogUtil = new AlertDialogUtil(this);
                // 获取Intent
                busLineID = getIntent().getStringExtra("busLineID");
                busLineTimeID = getIntent().getStringExtra("busLineTimeID");
                rideStation = getIntent().getStringExtra("rideStation");
                debusStation = getIntent().getStringExtra("debusStation");
                LineType = getIntent().getStringExtra("LineType");
                // Integer extras fall back to 0 when absent; for example the TicketBookingRespons
                // and JumpTicketShiftDetails overloads put neither isjiamen nor jm.
                PreSellNum = getIntent().getIntExtra("PreSellNum", 0);
                isCompanyShow = getIntent().getIntExtra("isCompanyShow", 0);
                isjiamen = getIntent().getIntExtra("isjiamen", 0);
                jm = getIntent().getStringExtra("jm");
                // Defaults to false, and the company overloads put it only when isCompanyShow
                // equals 1.
                boolean isCompanyCanclickBuyTicket = getIntent().getBooleanExtra("isCompanyCanclickBuyTicket", false);
                // LineType may be null here, and "line".equals then simply yields false.
                isLineType = "line".equals(LineType);

                // The car frame animation plays inside the loading view shown while requests are
                // running.
                imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
                AnimationDrawable ad = (AnimationDrawable) imgStartcatanimation.getDrawable();
                ad.start();

                // Hidden until processData decides which kind of time text the line needs.
                llTime.setVisibility(View.GONE);
                // 是否显示全景
                isShowPanorama = (int) SharedUtil.get(activity, "StreetShow", 0) != 0;
                // 实时更新轨迹刷新频率
                REFRESH_TIME = (int) SharedUtil.get(activity, "LocationRate", 3) * 1000;

                // The screen opens with the station list collapsed and the selected stations
                // header shown; the status argument is not read by showRecyclerViewCenter.
                showRecyclerViewCenter("icon_content_up", false);

                mUserFlag = (int) SharedUtil.get(mContext, "User", 0);
                // For a company launch by a logged-in user, clickability of the day and month
                // buttons follows the extra; for example a company launch without the extra makes
                // both buttons unclickable because the extra defaults to false.
                if (isCompanyShow > 0 && mUserFlag > 0) {
                        btnDay.setClickable(isCompanyCanclickBuyTicket);
                        btnMonth.setClickable(isCompanyCanclickBuyTicket);
                }
        }

        /**
         * initData must run before initUrlData because the detail response handler fills the
         * adapter and lists that initData creates.
         */
        @Override
        protected void loadData() {
                initData();
                initUrlData();
        }

        /**
         * Creates the marker slots, the point and name lists and the station adapter, then wires
         * the listeners that need the adapter.
         */
        private void initData() {
                // Marker slots are indexed by station position, so the array covers positions 0
                // through 99.
                markerinfo = new Marker[100];
                imgUrlName = new ArrayList<>();
                listLatLatLonPointsAll = new ArrayList<>();
                listLatLatLonPoints = new ArrayList<>();
                listName = new ArrayList<>();

                rvCarLocation.setLayoutManager(new LinearLayoutManager(mContext));
                // The adapter is built with isLineType, so initView must have run first to set it
                // from the extras.
                adapter = new TicketShiftDetailsAdapter(mContext, isLineType);
                rvCarLocation.setAdapter(adapter);

                initListener();
        }


        /**
         * Logs the back action with the line and departure ids, then closes the screen the same
         * way as the toolbar arrow.
         */
        @Override
        public void onBackPressed() {
                StaticInterface.OperationLog(TicketShiftDetailsActivityNew.this, "线路详情页---点击“返回”按钮", "", busLineTimeID, busLineID, "", "");
                finish();
        }

        /**
         * 监听的View
         */
        private void initListener() {
                // The toolbar arrow logs the same entry as the system back key before finishing.
                toolbarHead.setNavigationOnClickListener(v -> {
                        StaticInterface.OperationLog(TicketShiftDetailsActivityNew.this, "线路详情页---点击“返回”按钮", "", busLineTimeID, busLineID, "", "");
                        finish();
                });
                // Toolbar menu点击事件
                toolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                                // Returning true marks the click as handled; ids not matched here
                                // fall through to false.
                                switch (item.getItemId()) {
                                        // Share fetches the share text first, with t set to "1",
                                        // and keeps the loading view up until the request ends
                                        // either way.
                                        case R.id.action_share: {
                                                llLoading.setVisibility(View.VISIBLE);
                                                Map<String, String> map = new HashMap<>();
                                                map.put("t", "1");
                                                OkHttpTool.post(UrlRequest.SHARETEXT, null, map, ShareText.class, new HTTPListener<ShareText>() {
                                                        @Override
                                                        public void onResponse(ShareText response, int id) {
                                                                if (llLoading == null) return;
                                                                llLoading.setVisibility(View.GONE);
                                                                if (response != null) {
                                                                        if (response.status == 0) {
                                                                                // Logo, name, title template and content from the
                                                                                // response fill the share dialog; a non-zero status
                                                                                // shows the server's message instead.
                                                                                showShareBottomView(response.shareContent.Logo, response.shareContent.Name,
                                                                                        response.shareContent.Title, response.shareContent.Content);
                                                                                llLoading.setVisibility(View.GONE);
                                                                        } else {
                                                                                ToastUtil.showToast(response.result);
                                                                        }
                                                                }
                                                        }

                                                        @Override
                                                        public void onErrorResponse(Call call, int id) {
                                                                if (llLoading != null) llLoading.setVisibility(View.GONE);
                                                        }
                                                }, 0);
                                                return true;
                                        }
                                        // The current favourite state is read back from the label
                                        // text: "已收藏" sends a delete request, any other text sends
                                        // an add request.
                                        case R.id.action_collection: {
                                                StaticInterface.OperationLog(TicketShiftDetailsActivityNew.this, "线路详情页---点击“收藏”按钮", "", busLineTimeID, busLineID, "", "");
                                                requestCollection(busLineID, TextUtils.equals(mainsoucangtxt.getText(), "已收藏"));
                                                return true;
                                        }
                                        // Loads the list of buses that can be followed; the dialog
                                        // opens once that list arrives.
                                        case R.id.action_attention: {
                                                callAttentionDialog(busLineTimeID);
                                                return true;
                                        }
                                }
                                return false;
                        }
                });

                // Both callbacks come from the adapter with its station list, the picked position
                // and that station's time text.
                adapter.setOnItemClickListener(new TicketShiftDetailsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(List<TicketShiftDetailRequest.StationListBean> list, boolean isDownPosition, int position, String time) {
                                //清除所有mark然后生成新的
                                clearMarker(upposi, downposi);
                                // clearMarker above reset the previous pair to plain icons using
                                // the old indices; only then is the picked side updated, so the
                                // old highlight does not stay on the map after mainMyrelData
                                // highlights the new pair.
                                if (isDownPosition) {
                                        downposi = position;
                                } else {
                                        upposi = position;
                                }
                                mainMyrelData(list.get(position), time);
                                // The slot is still null if the route callback has not placed the
                                // markers yet, so the info window step is skipped in that case.
                                if (markerinfo[position] != null) {
                                        markerinfo[position].isInfoWindowShown();
                                        markerinfo[position].showInfoWindow();
                                }
                                // Collapses the list after a pick so the map and the updated
                                // header are visible again.
                                showRecyclerViewCenter("icon_content_up", false);
                        }

                        @Override
                        public void onItemClickAll(ArrayList<TicketShiftDetailRequest.StationListBean> list, boolean isDownPosition, int position, String time) {
                                // A position of -1 means nothing is picked; otherwise only the
                                // header labels change here, with no marker or camera update.
                                if (position != -1) {
                                        TicketShiftDetailRequest.StationListBean stationListBean = list.get(position);
                                        String StationName = stationListBean.StationName;
                                        boolean Type = stationListBean.Type;
                                        // Type true marks an alighting station and false a
                                        // boarding one; the time text gets a trailing "-" to read
                                        // as a range in the header.
                                        if (Type) {
                                                //下车站点
                                                endstationtxtbbbbbbbb.setText(StationName);
                                                endstationtxtTimeqqqq.setText(time + "-");
                                        } else if (!Type) {
                                                //上车站点
                                                startstationtxt.setText("");
                                                startstationtxt.setText(StationName);
                                                startstationtxtTime.setText(time + "-");
                                                // Records whether the picked boarding station is the
                                                // line's first station, which the ticket screens
                                                // receive as ynDeparture.
                                                startStationSetType(StationName, busLineTime.StartStation);

                                        }
                                }
                        }

                });
                // Opens the QR screen with the line's QR image and texts, passing an empty string
                // for a missing title or footer; initUrlData keeps this button invisible when the
                // QR image is empty.
                btnActionShowQr.setOnClickListener(view -> {
                        String title = busLineTime.copywritingTitle;
                        String body = busLineTime.copywritingFoot;
                        ShowQRCodeActivity.launch((BaseActivity) activity, busLineTime.imgStrQR,
                                TextUtils.isEmpty(title) ? "" : title,
                                TextUtils.isEmpty(body) ? "" : body);
                });
        }

        /**
         * Opens the share sheet only when both stations are picked. The title template is
         * formatted with the boarding and alighting names, so a template such as "%s-%s" with
         * stations A and B becomes "A-B"; the link comes from initShare and the sheet is anchored
         * on the parent of clRoot.
         */
        private void showShareBottomView(@NonNull String url, @NonNull String titleName, @NonNull String titleText, @NonNull String text) {
                if (!stationIsEmpty()) {
                        titleText = String.format(titleText, startstationtxt.getText().toString().trim(), endstationtxtbbbbbbbb.getText().toString().trim());
                        ShareBottomDialog bottomDialog = new ShareBottomDialog(this, (View) clRoot.getParent(),
                                busLineTime.Status, titleText, text, initShare(), url);
                        bottomDialog.showAnim(new BounceTopEnter());
                        bottomDialog.setCanceledOnTouchOutside(false);
                        bottomDialog.show();
                        //监听回调
                        bottomDialog.setPlatformActionListener(new PlatformActionListener() {
                                @Override
                                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                        ToastUtil.showToast("分享成功");
                                }

                                @Override
                                public void onError(Platform platform, int i, Throwable throwable) {
                                        ToastUtil.showToast("分享失败");
                                        LogUtil.i(TAG, "throwable-->" + throwable.getMessage());
                                }

                                @Override
                                public void onCancel(Platform platform, int i) {
                                        ToastUtil.showToast("分享取消");
                                        Log.e("TAG", "throwable-->" + platform.getName().toString());
                                }
                        });
                } else {
                        ToastUtil.showToast("请选中上下车站点");
                }

        }

        /**
         * Supplies the base class's location callback: each fix moves or creates the my-location
         * marker, with the SDK's "desc" extra as its snippet, and records the coordinates. A null
         * location is only logged.
         */
        @Override
        protected AMapLocationListener onLocationChanged() {
                return aMapLocation -> {
                        if (aMapLocation != null) {
                                Log.e("TAG", "result-->" + UtilsMap.getLocationStr(aMapLocation));
                                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                                Bundle extras = aMapLocation.getExtras();
                                String desc = "";
                                if (null != extras) {
                                        desc = extras.getString("desc");
                                }
                                addMarksLocation(latLng, desc);
                                LogUtil.e("amap", "onMyLocationChange 定位成功， lat: " + aMapLocation.getLatitude() + " lon: " + aMapLocation.getLongitude());
                                // Kept for the my-location button, which treats a lastLatitude of 0
                                // or below as no fix yet.
                                lastLatitude = aMapLocation.getLatitude();
                                lastLongitude = aMapLocation.getLongitude();
                        } else {
                                Log.e("AmapErr", "定位失败");
                        }
                };
        }

        private double lastLatitude;
        private double lastLongitude;

        /**
         * Returns a listener that does nothing when an info window is clicked.
         */
        @Override
        protected AMap.OnInfoWindowClickListener onInfoWindowClick() {
                return marker -> {

                };
        }

        /**
         * getInfoWindow returns null, which makes the map keep its default window frame and ask
         * getInfoContents for the body; a new view is inflated and filled by render on each call.
         */
        @Override
        protected AMap.InfoWindowAdapter infoWindowAdapter() {
                return new AMap.InfoWindowAdapter() {
                        @Override
                        public View getInfoWindow(Marker marker) {
                                LogUtil.e("");
                                return null;
                        }

                        @Override
                        public View getInfoContents(Marker marker) {
                                View view = LayoutInflater.from(mContext).inflate(R.layout.marker_info_item, null);
                                render(marker, view);
                                return view;
                        }
                };
        }

        /**
         * Handles only the drive result, because searchRouteResultLine issues drive queries; the
         * bus, ride and walk callbacks are left empty.
         */
        @Override
        protected RouteSearch.OnRouteSearchListener onSearched() {
                return new RouteSearch.OnRouteSearchListener() {
                        @Override
                        public void onBusRouteSearched(BusRouteResult result, int errorCode) {

                        }

                        @Override
                        public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                                // Hides the loading view that searchRouteResultLine showed, on
                                // success and failure alike.
                                llLoading.setVisibility(View.GONE);
                                //清除 marker 点位
                                for (int i = 0; i < markerinfo.length; i++) {
                                        // Removes the markers of an earlier draw before new ones
                                        // are added, so a repeated route result does not leave
                                        // duplicates.
                                        if (markerinfo[i] != null) {
                                                markerinfo[i].remove();
                                        }
                                }


                                // On success the first path is drawn with start and end icons, the
                                // station markers are placed and the camera moves to the boarding
                                // station at zoom 17 over 500 ms.
                                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                                        if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                                                DrivePath drivePath = result.getPaths().get(0);

                                                // No through points are passed to the overlay; the
                                                // intermediate stations are shown by the station
                                                // markers instead.
                                                mDrivingRouteOverlay = new MyDrivingRouteOverlayTicke(TicketShiftDetailsActivityNew.this, aMap, drivePath, result.getStartPos(),
                                                        result.getTargetPos(), null);

                                                mDrivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                                                mDrivingRouteOverlay.setThroughPointIconVisibility(true);
                                                mDrivingRouteOverlay.removeFromMap();
                                                mDrivingRouteOverlay.addToMap();

                                                //将Marker添加到地图
                                                addMarksAll(listLatLatLonPointsAll, upposi, downposi);
                                                // Skips the camera move when no boarding station is
                                                // selected or its marker slot was not filled.
                                                if (markerinfo != null && upposi != -1 && markerinfo[upposi] != null) {
                                                        LatLng position = markerinfo[upposi].getPosition();
                                                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 17f), 500L, null);
                                                }
                                        } else if (result != null && result.getPaths() == null) {
                                                // A result with a null path list shows the no-result
                                                // text; an empty list shows nothing.
                                                ToastUtil.showToast(getResources().getString(R.string.no_result));
                                        }
                                        // The first-run guide is requested only after a successful
                                        // search code, whether or not a path came back.
                                        firstShowGuide();
                                } else {
                                        // A failed search is only logged; the map keeps no station
                                        // markers because they were removed above.
                                        LogUtil.e("错误代码 = " + errorCode);
                                }
                        }

                        @Override
                        public void onRideRouteSearched(RideRouteResult result, int errorCode) {

                        }

                        @Override
                        public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

                        }
                };
        }

        /**
         * Opens the tapped marker's info window and returns true, which tells the map the click is
         * handled so its default marker-click behaviour is skipped.
         */
        @Override
        protected AMap.OnMarkerClickListener onMarkerClick() {
                return marker -> {
                        marker.showInfoWindow();
                        return true;
                };
        }

        /**
         * A tap on empty map closes any open station or bus info window.
         */
        @Override
        protected AMap.OnMapClickListener onMapClick() {
                return latLon -> {
                        // 隐藏所有marker的信息窗口
                        for (int i = 0; i < markerinfo.length; i++) {
                                if (markerinfo[i] != null && markerinfo[i].isInfoWindowShown()) {
                                        markerinfo[i].hideInfoWindow();
                                }
                        }
                        // Reads the marker of every bus slot, relying on initRoadData filling each
                        // slot it allocates.
                        for (int i = 0; i < mBusMarker.length; i++) {
                                if (mBusMarker[i].getMarker().isInfoWindowShown()) {
                                        mBusMarker[i].getMarker().hideInfoWindow();
                                }
                        }
                };
        }

        /**
         * Hands the bound map view to the base class.
         */
        @Override
        protected MapView getMapView() {
                return map;
        }

        /**
         * 清除上下车站点的marker标识
         */
        private void clearMarker(int upposi, int downposi) {
                // Puts the boarding and alighting markers back to their plain forms, blue for
                // boarding and red for alighting, centred on the station. Nothing happens unless
                // both indices are set, and an exception such as an empty slot is logged and ends
                // the reset early, so the alighting marker keeps its look if the boarding step
                // throws.
                if (upposi != -1 && downposi != -1) {
                        try {
                                //给上 下车站添加Maker形象
                                markerinfo[upposi].setIcon(getDriveBitmapDescriptor(4));
                                markerinfo[upposi].setAnchor(0.5f, 0.5f);
                                markerinfo[upposi].setPosition(new LatLng(listLatLatLonPointsAll.get(upposi).getLatitude()
                                        , listLatLatLonPointsAll.get(upposi).getLongitude()));
                                markerinfo[upposi].setTitle(listName.get(upposi));

                                markerinfo[downposi].setIcon(getDriveBitmapDescriptor(5));
                                markerinfo[downposi].setAnchor(0.5f, 0.5f);
                                markerinfo[downposi].setPosition(new LatLng(listLatLatLonPointsAll.get(downposi).getLatitude()
                                        , listLatLatLonPointsAll.get(downposi).getLongitude()));
                                markerinfo[downposi].setTitle(listName.get(downposi));
                        } catch (Exception e) {
                                LogUtil.e(e);
                        }
                }
        }

        /**
         * 初始化 余票数
         *
         * @param busLineTimeID
         */
        private void initResidualNumber(String busLineTimeID) {
                // Requests the remaining ticket count for the departure and writes it into the day
                // button.
                Map<String, String> map = new HashMap<>();
                map.put(Constants.busLineTimeID, busLineTimeID);
                OkHttpTool.post(this, UrlRequest.GETBUSLINETIMERESIDUALNUMBER, null, map, ResidualNumberRespons.class, new HTTPListener<ResidualNumberRespons>() {
                        @Override
                        public void onResponse(ResidualNumberRespons response, int id) {
                                // The button field is null once the views are gone, so a late
                                // response does nothing.
                                if (btnDay == null) return;
                                // The count is shown only when the request succeeded, the server
                                // asks for it, the user flag is set and this is a company launch.
                                // For example a count of 3 reads "日票(今日余3张)" in red, while 12 uses
                                // localBtnColor; any other case resets the text to "日票".
                                if (response.status == 0 && response.isShowResidualNumber && mUserFlag > 0 && isCompanyShow > 0) {
                                        btnDay.setText("日票(今日余" + response.residualNumber + "张)");

                                        if (response.residualNumber <= 5) {
                                                btnDay.setTextColor(getResources().getColor(R.color.right_red));
                                        } else {
                                                btnDay.setTextColor(getResources().getColor(localBtnColor));
                                        }
                                } else {
                                        btnDay.setText("日票");
                                }
                        }

                        // Failures are ignored; the handler has already scheduled the next
                        // attempt.
                        @Override
                        public void onErrorResponse(Call call, int id) {
                        }
                }, 0);
        }

        /**
         * Asks the server for the latest positions of the line's buses and passes the list to
         * initRoadData when the status is 0.
         */
        private void initBus(String busInfoID, String busLineTimeID, String busLineID) {

                Map<String, String> map = new HashMap<>();
                map.put(Constants.busInfoID, busInfoID);
                map.put(Constants.busLineTimeID, busLineTimeID);
                map.put(Constants.busLineID, busLineID);
                OkHttpTool.post(this, UrlRequest.GETBUSLOCUS, null, map, GetLogNextRespons.class, new HTTPListener<GetLogNextRespons>() {
                        @Override
                        public void onResponse(GetLogNextRespons response, int id) {
                                if (response.status == 0) {
                                        List<GetLogNextRespons.GetLogNextResponsInfo> info = response.info;
                                        initRoadData(info);
                                }
                        }

                        @Override
                        public void onErrorResponse(Call call, int id) {

                        }
                }, 0);
        }

        /**
         * Brings the bus markers in line with the latest positions. A null list changes nothing.
         */
        private void initRoadData(List<GetLogNextRespons.GetLogNextResponsInfo> info) {

                if (info == null) {
                        return;
                }
                // When the bus count differs from the marker count, old markers are destroyed and
                // a fresh array of empty slots is made. For example two buses followed by three:
                // the two are destroyed and three new markers are created below; the same count
                // again reuses and animates the existing markers.
                if (mBusMarker == null || mBusMarker.length <= 0 || mBusMarker.length != info.size()) {
                        if (mBusMarker != null) {
                                for (MoveMarker busMarki : mBusMarker) {
                                        if (busMarki != null) {
                                                busMarki.destory();
                                        }
                                }
                        }
                        mBusMarker = new MoveMarker[info.size()];
                }
                // The time slots follow the bus count too; reallocating them drops the times
                // stamped by the refresh icon.
                if (mBusTimes == null || mBusTimes.length <= 0 || mBusTimes.length != info.size()) {
                        mBusTimes = new String[info.size()];
                }
                mBusInfo = info;

                // For index j, mBusMarker[j], mBusTimes[j] and mBusInfo[j] describe the same bus.
                for (int j = 0; j < info.size(); j++) {
                        GetLogNextRespons.GetLogNextResponsInfo bus = info.get(j);
                        LatLng latLng = new LatLng(bus.Latitude, bus.Longitude);
                        // A new marker is placed directly at the position; an existing one glides
                        // there with duration REFRESH_TIME / 20, which is 150 with the default
                        // rate of 3000.
                        if (mBusMarker[j] == null) {
                                mBusMarker[j] = new MoveMarker(aMap, latLng, bus.Direction);
                        } else {
                                mBusMarker[j].startMove(latLng, (REFRESH_TIME / 20), true, bus.Direction);
                        }
                        // Only the first bus in the list gets the camera, at zoom 20 over 500 ms,
                        // because the flag is cleared in the first pass.
                        if (isShowBusMarker) {
                                isShowBusMarker = false;
                                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20f), 500L, null);
                        }
                }
        }

        /**
         * 添加当前位置标记
         */
        private void addMarksLocation(LatLng latLng, String desc) {
                // The first fix creates the my-location marker: flat, centred, not clickable, on
                // top, with its info window disabled, and handed to the sensor helper that rotates
                // it. Later fixes only move it.
                if (latLng == null) {
                        return;
                }
                if (mLocMarker == null) {
                        MarkerOptions options = new MarkerOptions();
                        options.position(latLng);
                        options.title("[我的位置]");
                        options.snippet(desc);
                        options.setFlat(true);
                        options.anchor(0.5f, 0.5f);
                        options.icon(BitmapDescriptorFactory
                                .fromBitmap(BitmapFactory.decodeResource(
                                        getResources(), R.drawable.icon_current_location)));
                        mLocMarker = aMap.addMarker(options);
                        mLocMarker.setClickable(false);
                        mLocMarker.setToTop();
                        mLocMarker.setInfoWindowEnable(false);
                        getSensorEventHelper().setCurrentMarker(mLocMarker);//定位图标旋转
                } else {
                        mLocMarker.setPosition(latLng);
                }
        }

        /**
         * 上下车站点项目点击跳转
         *
         */
        private void mainMyrelData(TicketShiftDetailRequest.StationListBean stationListBean, String time) {

                // Shows the picked station in the header, re-highlights the selected pair and
                // moves the camera to the picked station. A null station changes nothing.
                Log.i("Tag", "onItemClickApply");
                if (stationListBean != null) {
                        String StationName = stationListBean.StationName;
                        boolean Type = stationListBean.Type;
                        // Same rule as the adapter callback: Type true writes the alighting label,
                        // false writes the boarding label and recomputes ynDeparture.
                        if (Type) {
                                //下车站点
                                endstationtxtbbbbbbbb.setText(StationName);
                                endstationtxtTimeqqqq.setText(time + "-");

                        } else if (!Type) {
                                //上车站点
                                startstationtxt.setText("");
                                startstationtxt.setText(StationName);
                                startstationtxtTime.setText(time + "-");
                                startStationSetType(StationName, busLineTime.StartStation);

                        }
                        // Uses the fields just updated by the item click, so the new pair gets the
                        // highlighted icons.
                        addMarksUpAndDown(upposi, downposi);
                        // Zooms to the picked station itself at level 27 over 500 ms, whichever
                        // side it belongs to.
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(stationListBean.Latitude, stationListBean.Longitude), 27f), 500L, null);
                }
        }

        /**
         * 请求数据
         */
        private void initUrlData() {
                // Loads the departure detail. The retry button calls this again, so it first
                // resets the screen to the loading state.
                llLoading.setVisibility(View.VISIBLE);
                rlTicketfragmentmain.setVisibility(View.GONE);
                llTimeout.setVisibility(View.GONE);
                //GetBusLineTimeDetail
                Map<String, String> map = new HashMap<>();
                map.put(Constants.busLineID, busLineID);
                map.put(Constants.busLineTimeID, busLineTimeID);
                map.put(Constants.rideStation, rideStation);
                map.put(Constants.debusStation, debusStation);
                // dialogUtil is handed to the request helper together with the line, departure and
                // station parameters from the Intent.
                OkHttpTool.post(dialogUtil, UrlRequest.GETBUSLINETIMEDETAIL, null, map, TicketShiftDetailRequest.class, new HTTPListener<TicketShiftDetailRequest>() {
                        @Override
                        public void onResponse(TicketShiftDetailRequest response, int id) {
                                // A null loading view means the views are gone, and the whole
                                // response is then ignored.
                                if (llLoading == null) {
                                        return;
                                }
                                llLoading.setVisibility(View.GONE);

                                // 是否展示照片入口
                                if (response.isShowPhoto == 1 && StaticValues.open_image.equals("1") && response.schphonum > 0) {
                                        // The photo entry requires three conditions together:
                                        // isShowPhoto equal to 1, the global open_image switch
                                        // equal to "1" and a photo count above zero.
                                        icon_photoshow.setVisibility(View.VISIBLE);
                                } else {
                                        icon_photoshow.setVisibility(View.GONE);
                                }

                                // The main layout is shown even when the status is non-zero; only
                                // the data filling below depends on success.
                                rlTicketfragmentmain.setVisibility(View.VISIBLE);
                                try {
                                        // Any exception while reading the link leaves an empty
                                        // value, which sends the order button to the native
                                        // screen.
                                        jumpUrl = response.jumpUrl;
                                } catch (Exception e) {
                                        jumpUrl = "";
                                }
                                // This is read before the status check, so a missing busLineTime
                                // also hides the button. INVISIBLE keeps the button's
                                // space in the layout.
                                btnActionShowQr.setVisibility(response.busLineTime == null || TextUtils.isEmpty(response.busLineTime.imgStrQR) ? View.INVISIBLE : View.VISIBLE);
                                // Only a status of 0 fills the screen; otherwise the server's
                                // message is shown as a toast.
                                if (response.status == 0) {
                                        processData(response);
                                } else {
                                        ToastUtil.showToast(response.result);
                                }
                        }

                        @Override
                        public void onErrorResponse(Call call, int id) {
                                // A failed request swaps the loading view for the timeout view;
                                // the guard skips this when any of the three views is null.
                                if (rlTicketfragmentmain == null || llLoading == null || llTimeout == null) return;
                                llLoading.setVisibility(View.GONE);
                                rlTicketfragmentmain.setVisibility(View.GONE);
                                llTimeout.setVisibility(View.VISIBLE);
                        }
                }, 0);
        }

        /**
         * 首次进来显示引导图---首页
         */
        private synchronized void firstShowGuide() {
                // Shows the first-run guide 100 ms after it is requested, with a 300 ms fade-in
                // and a 100 ms fade-out, highlighting the top block as a rectangle. The null check
                // on activity skips it when no activity reference is held.
                new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                                Animation enterAnimation = new AlphaAnimation(0f, 1f);
                                enterAnimation.setStartOffset(0);
                                enterAnimation.setDuration(300);
                                enterAnimation.setFillAfter(true);

                                Animation exitAnimation = new AlphaAnimation(1f, 0f);
                                exitAnimation.setStartOffset(0);
                                exitAnimation.setDuration(100);
                                exitAnimation.setFillAfter(true);
                                if (null != activity) {
                                        NewbieGuide.with(activity)
                                                .setLabel("detailsGuideFirst")//设置引导层标示区分多个引导层，必传！否则报错
                                                .alwaysShow(false)
                                                .addGuidePage(GuidePage.newInstance()//添加一页引导页
                                                        .addHighLight(mLlTicketTopRoot, HighLight.Shape.RECTANGLE, 15, -10)//以View高亮，还可设置形状、空隙大小 空隙0无 负数填补
                                                        .setLayoutRes(R.layout.guide_ticket_view_show_details, R.id.iv_ok)//引导页布局，点击跳转下一页或消失，如果不传或者为0不显示
                                                        .setEverywhereCancelable(false)//是否点击任意位置跳转到下一页或消失，默认true
                                                        .setEnterAnimation(enterAnimation)
                                                        .setExitAnimation(exitAnimation)//进入、退出动画
                                                )
                                                .show();
                                }
                        }
                }, 100);
        }

        /**
         * 预售登记
         *
         */
        private void chooseMeicketPresell() {
                // Registers the user for presale of this departure with the selected stations; the
                // button spins until the request ends.
                String startStation = startstationtxt.getText().toString().trim();
                String endStation = endstationtxtbbbbbbbb.getText().toString().trim();
                // The request is skipped only when both labels are empty; the station names and
                // ids sent come from the adapter selection, which the button handler has already
                // checked with stationIsEmpty.
                if (TextUtils.isEmpty(startStation) && TextUtils.isEmpty(endStation)) {
                        ToastUtil.showToast("上下车站没选择");
                        return;
                }
                Map<String, String> map = new HashMap<>();
                TicketShiftDetailRequest.StationListBean UpStationListBean = adapter.getList().get(adapter.getUpPosition());
                TicketShiftDetailRequest.StationListBean DownStationListBean = adapter.getList().get(adapter.getDownPosition());
                map.put(Constants.busLineID, busLineID);
                map.put(Constants.busLineTimeID, busLineTimeID);
                map.put(Constants.rideStationID, UpStationListBean.StationID + "");
                map.put(Constants.rideStation, UpStationListBean.StationName);
                map.put(Constants.debusStationID, DownStationListBean.StationID + "");
                map.put(Constants.debusStation, DownStationListBean.StationName);

                btnMeicket.startRotate();
                OkHttpTool.post(this, UrlRequest.REGISTRATION, null, map, MeicketPresellEntityOr.class, new HTTPListener<MeicketPresellEntityOr>() {
                        @Override
                        public void onResponse(MeicketPresellEntityOr response, int id) {
                                btnMeicket.removeDrawable();
                                // Status 0 shows the server message in a short dialog and switches
                                // the button text and tag to the cancel label, so the next tap
                                // cancels; status 9 opens login and other codes show the message.
                                if (response.status == 0) {
                                        callExitAppCommit(response.result);
                                        btnMeicket.setText(getString(R.string.ticket_meicket_cancel));
                                        btnMeicket.setTag(getString(R.string.ticket_meicket_cancel));
                                } else if (response.status == 9) {
                                        //先登陆
                                        LoginActivity.launch(TicketShiftDetailsActivityNew.this, 0);
                                } else {
                                        ToastUtil.showToast(response.result);
                                }
                        }

                        @Override
                        public void onErrorResponse(Call call, int id) {
                                if (btnMeicket == null) return;
                                btnMeicket.removeDrawable();
                        }
                }, 0);
        }

        /**
         * 取消预售登记
         *
         */
        private void cancelMeicketPresell() {
                // Cancels the presale registration using only the departure id; on success the
                // text and tag go back to the register label, so the next tap registers again.
                Map<String, String> map = new HashMap<>();
                map.put(Constants.busLineTimeID, busLineTimeID);

                btnMeicket.startRotate();
                OkHttpTool.post(this, UrlRequest.CANCELREGISTRATION, null, map, MeicketPresellEntityOr.class, new HTTPListener<MeicketPresellEntityOr>() {
                        @Override
                        public void onResponse(MeicketPresellEntityOr response, int id) {
                                btnMeicket.removeDrawable();
                                if (response.status == 0) {
                                        callExitAppCommit(response.result);
                                        btnMeicket.setText(getString(R.string.ticket_meicket));
                                        btnMeicket.setTag(getString(R.string.ticket_meicket));
                                } else if (response.status == 9) {
                                        //先登陆
                                        LoginActivity.launch(TicketShiftDetailsActivityNew.this, 0);
                                } else {
                                        ToastUtil.showToast(response.result);
                                }
                        }

                        @Override
                        public void onErrorResponse(Call call, int id) {
                                if (btnMeicket == null) return;
                                btnMeicket.removeDrawable();
                        }
                }, 0);
        }


        /**
         * 无密码关注车辆
         *
         * @param alertDialog
         * @param list
         */
        private void followBusNoPwd(AlertDialog alertDialog, List<AttentionBusListBean.ListBean> list, boolean isAttention) {
                // Sends follow changes for the checked buses. Each bus's IsAttention is flipped
                // between 0 and 1, and checked ones are sent with the new value; for example a
                // checked bus at 0 goes out as "1".
                List<PostAttentionBusBean> busInfoAttentionBeanList = new ArrayList<>();
                for (AttentionBusListBean.ListBean listBean : list) {
                        listBean.IsAttention = listBean.IsAttention == 1 ? 0 : 1;
                        if (listBean.checked) {
                                //封装对象
                                PostAttentionBusBean attention = new PostAttentionBusBean(listBean.ID + "", listBean.IsAttention + "");
                                busInfoAttentionBeanList.add(attention);
                        }
                }
                Map<String, String> map = new HashMap<>();
                // The changes go as one JSON array under BusInfoJson; the dialog closes before the
                // request starts.
                map.put("BusInfoJson", GsonUtil.GsonString(busInfoAttentionBeanList));
                alertDialog.dismiss();
                llLoading.setVisibility(View.VISIBLE);
                OkHttpTool.post(this, UrlRequest.ATTENTIONNOPWD, null, map, AllRespons.class, new HTTPListener<AllRespons>() {
                        @Override
                        public void onResponse(AllRespons response, int id) {
                                if (llLoading == null) return;
                                llLoading.setVisibility(View.GONE);
                                // The server message is shown whatever the status; on status 0 the
                                // toolbar switches to the opposite follow state.
                                callExitAppCommit(response.result);
                                if (response.status == 0) {
                                        callAttentionDialog(!isAttention);
                                }
                        }

                        @Override
                        public void onErrorResponse(Call call, int id) {
                                if (llLoading == null) return;
                                llLoading.setVisibility(View.GONE);
                        }
                }, 0);
        }

        /**
         * Shows a message in a transparent dialog that the user can dismiss by tapping outside and
         * that closes itself after 2000 ms. The layout is set on the window after show so it takes
         * the place of the dialog's default content.
         */
        private void callExitAppCommit(String name) {
                final AlertDialog alertDialog = new AlertDialog.Builder(TicketShiftDetailsActivityNew.this, R.style.PopBgTransparent)
                        .create();
                Window window = alertDialog.getWindow();

                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();
                window.setContentView(R.layout.show_title);
                TextView dialogtitle = (TextView) window.findViewById(R.id.tv_title);

                dialogtitle.setText(name);

                new Handler().postDelayed(() -> alertDialog.dismiss(), 2000);
        }

        /**
         * 获取可关注的车辆列表
         *
         * @param busLineTimeID
         */
        private void callAttentionDialog(String busLineTimeID) {
                // Loads the buses of this departure that can be followed, then opens the dialog in
                // follow or unfollow mode according to the toolbar item's current title.
                Map<String, String> map = new HashMap<>();
                map.put(Constants.busLineTimeID, busLineTimeID);
                llLoading.setVisibility(View.VISIBLE);
                OkHttpTool.post(this, UrlRequest.GETBUSLISTBYID, null, map, AttentionBusListBean.class, new HTTPListener<AttentionBusListBean>() {
                        @Override
                        public void onResponse(AttentionBusListBean response, int id) {
                                if (llLoading == null) return;
                                llLoading.setVisibility(View.GONE);
                                showDialogWindowAttention(response, TextUtils.equals(attentionItem.getTitle().toString(), "已关注"));
                        }

                        @Override
                        public void onErrorResponse(Call call, int id) {
                                if (llLoading == null) return;
                                llLoading.setVisibility(View.GONE);
                        }
                }, 0);
        }

        /**
         * 关注/取消关注
         *
         * @param followed
         */
        private void callAttentionDialog(boolean followed) {
                // Updates only the toolbar item. It is shown only for company launches, and its
                // icon and title change with the state; the title is what later follow requests
                // read back.
                if (attentionItem != null) {
                        attentionItem.setVisible(isCompanyShow > 0);
                        if (followed) {
                                attentionItem.setIcon(R.drawable.icon_nav_followed);
                                attentionItem.setTitle("已关注");
                        } else {
                                attentionItem.setIcon(R.drawable.icon_nav_follow);
                                attentionItem.setTitle("关注");
                        }
                }
        }

        /**
         * 关注车辆弹窗
         *
         * @param body
         */
        private void showDialogWindowAttention(final AttentionBusListBean body, boolean isAttention) {
                // Opens the follow dialog over the bus list when the response has status 0;
                // otherwise the server's message is shown.
                if (body != null && body.status == 0) {

                        final AlertDialog alertDialog = new AlertDialog.Builder(mContext, R.style.PopBgTransparent).create();
                        Window window = alertDialog.getWindow();

                        alertDialog.setCanceledOnTouchOutside(true);
                        alertDialog.show();
                        window.setContentView(R.layout.dialog_attention_item);
                        TextView tvAttentionTitle = (TextView) window.findViewById(R.id.tv_attention_title);
                        TextView tvSmall = window.findViewById(R.id.tv_attention_subtitle);
                        RecyclerView rvAttentionBus = (RecyclerView) window.findViewById(R.id.rv_attention_bus);
                        TextView tvCancalAttention = (TextView) window.findViewById(R.id.tv_cancal_attention);
                        TextView tvOkAttention = (TextView) window.findViewById(R.id.tv_ok_attention);

                        // In unfollow mode the subtitle is hidden and the title and confirm texts
                        // switch to their cancel forms.
                        if (isAttention) {
                                tvSmall.setVisibility(View.GONE);
                                tvAttentionTitle.setText(MyApplication.getInstance().getString(R.string.cancel_attention_bus));
                                tvOkAttention.setText(MyApplication.getInstance().getString(R.string.cancel_attention));
                        } else {
                                tvSmall.setVisibility(View.VISIBLE);
                                tvAttentionTitle.setText(MyApplication.getInstance().getString(R.string.attention_bus));
                                tvOkAttention.setText(MyApplication.getInstance().getString(R.string.ok_attention));
                        }


                        AttentionDialogAdapter attentionDialogAdapter = new AttentionDialogAdapter(mContext);
                        rvAttentionBus.setAdapter(attentionDialogAdapter);
                        rvAttentionBus.setLayoutManager(new LinearLayoutManager(mContext));
                        rvAttentionBus.setItemAnimator(new DefaultItemAnimator());
                        // The adapter receives the list and the mode, and checked flags are read
                        // back from it when the user confirms.
                        attentionDialogAdapter.setBusInfoList(body.List, isAttention);

                        tvCancalAttention.setOnClickListener(v -> alertDialog.dismiss());
                        // Confirmation needs at least one checked bus; with none, a toast asks for
                        // a selection and the dialog stays open.
                        tvOkAttention.setOnClickListener(v -> {
                                //确定
                                boolean isCheckedAdapter = false;
                                for (AttentionBusListBean.ListBean listBean : attentionDialogAdapter.getList()) {
                                        if (listBean.checked) {
                                                isCheckedAdapter = true;
                                                break;
                                        }
                                }

                                if (isCheckedAdapter) {
                                        followBusNoPwd(alertDialog, attentionDialogAdapter.getList(), isAttention);
                                } else {
                                        //提示
                                        ToastUtil.showToast("请选中一辆车");
                                }

                        });
                } else {
                        ToastUtil.showToast(body.result);
                }
        }


        /**
         * Fills the screen from a successful detail response. busLineTime is stored before
         * processBtnState and the header labels read it, and the adapter is filled before the
         * labels read the selected positions.
         */
        private void processData(TicketShiftDetailRequest response) {
                busInfoIDs = response.busLineTime.BusInfoIDs;
                //是否显示导航入口
                isShowNavi = response.NaviShow == 1;
                busLineTime = response.busLineTime;
                myHeadTitle.setText(response.busLineTime.name);

                // A collectStatus of 0 shows the not-favourite icon and text; any other value
                // shows the favourite state.
                if (response.collectStatus == 0) {
                        mainsoucangimg.setBackground(getResources().getDrawable(R.drawable.soucangnoicon));
                        mainsoucangtxt.setText("收藏");
                } else {
                        mainsoucangimg.setBackground(getResources().getDrawable(R.drawable.soucangyexicon));
                        mainsoucangtxt.setText("已收藏");
                }


                //是否已关注
                callAttentionDialog(response.busLineTime.IsAttention);
                //路线站点列表
                processMyListData(response);

                if (isLineType) {  //如果LineType  0：固定上下车点 1：自由式上下车点
                        startstationtxtTime.setVisibility(View.VISIBLE);
                        endstationtxtTimeqqqq.setVisibility(View.VISIBLE);

                        tvDetailsHint.setVisibility(View.VISIBLE);
                        tvDetailsHint.setFocusable(true);
                        spark();
                        llTime.setVisibility(View.GONE);
                } else {
                        // For lines not of the "line" type the boarding-station flag goes back to
                        // unset, and only the first and last departure times are shown.
                        ynDeparture = -1;
                        startstationtxtTime.setVisibility(View.GONE);
                        endstationtxtTimeqqqq.setVisibility(View.GONE);

                        tvDetailsHint.setVisibility(View.GONE);
                        llTime.setVisibility(View.VISIBLE);
                        // Both times are formatted as hours and minutes; the prefixes "首:" and
                        // "-末:" mark them as first and last.
                        llTime.setText("首:" + TimeFormatUtils.strToStrByHHmm(busLineTime.DepartTime) + "-末:" + TimeFormatUtils.strToStrByHHmm(busLineTime.ArrivalTime));
                }


                // The header shows the adapter's selected stations, falling back to the line's
                // ends. For example with no boarding selection the boarding label becomes the
                // formatted DepartTime plus "-" and StartStation, and with no alighting selection
                // the alighting label uses ArrivalTime as received plus "-" and EndStation.
                List<TicketShiftDetailRequest.StationListBean> stationList = adapter.getList();
                if (stationList != null && !stationList.isEmpty()) {
                        if (upposi != -1) {
                                startstationtxtTime.setText(stationList.get(upposi).StationTimeLocal + "-");
                                startstationtxt.setText(stationList.get(upposi).StationName);
                        } else {
                                startstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(response.busLineTime.DepartTime) + "-");
                                startstationtxt.setText(response.busLineTime.StartStation);
                        }
                        if (downposi != -1) {
                                endstationtxtTimeqqqq.setText(stationList.get(downposi).StationTimeLocal + "-");
                                endstationtxtbbbbbbbb.setText(stationList.get(downposi).StationName);
                        } else {
                                endstationtxtTimeqqqq.setText(response.busLineTime.ArrivalTime + "-");
                                endstationtxtbbbbbbbb.setText(response.busLineTime.EndStation);
                        }
                }
                // The selected stations header is shown once the labels are filled.
                llDetailsHead.setVisibility(View.VISIBLE);

                //底部按钮变换
                processBtnState();


                // A null or empty stationList skips the picture data.
                if (response.stationList != null && !response.stationList.isEmpty()) {
                        processPictureJsonData(response.stationList);
                }


                // Starts the bus position loop; its first request goes out one REFRESH_TIME later.
                startLocationShow();

                //登录用户展示余票数
                int user = (int) SharedUtil.get(mContext, "User", 0);
                // The login flag is read again here rather than taken from mUserFlag; the count
                // loop starts only for a logged-in user.
                if (user > 0) {
                        startResidualNumberShow();
                }

        }

        /**
         * Starts the hint blink: the timer thread posts each colour change to the UI thread, and
         * the null check stops updates once the view is gone.
         */
        public void spark() {
                timer = new Timer();
                sparkTask = new TimerTask() {
                        @Override
                        public void run() {
                                runOnUiThread(() -> {
                                        if (tvDetailsHint == null) return;
                                        if (colorIndex == 0) {
                                                tvDetailsHint.setTextColor(getResources().getColor(R.color.E02020));
                                        } else if (colorIndex == 1) {
                                                tvDetailsHint.setTextColor(getResources().getColor(R.color.body_text_1_inverse));
                                        }
                                        // Flips 0 to 1 and 1 to 0, so the two colours alternate
                                        // and one full blink takes two ticks.
                                        colorIndex = colorIndex >= 1 ? 0 : ++colorIndex;
                                });
                        }
                };
                // First tick after 1 ms, then one every 300 ms, so a full colour cycle takes 600
                // ms.
                timer.schedule(sparkTask, 1, 300);
        }


        /**
         * 底部按钮状态处理
         */
        private void processBtnState() {
                // 日票、月票、日月兼售
                if ("day".equals(busLineTime.TicketType) && busLineTime.Status == 0) {
                        // A day-only line on sale shows the day and order buttons with the light
                        // background; white is recorded as the colour the count display falls back
                        // to.
                        btnDay.setBackground(getResources().getDrawable(R.drawable.btn_onclick_selector));
                        localBtnColor = R.color.white;
                        btnDay.setTextColor(getResources().getColor(localBtnColor));
                        btnDay.setVisibility(View.VISIBLE);
                        btnMonth.setVisibility(View.GONE);
                        btnMeicket.setVisibility(View.GONE);
                        fillintheorderbtn.setVisibility(View.VISIBLE);
                } else if ("month".equals(busLineTime.TicketType) && busLineTime.Status == 0) {
                        // A month-only line on sale shows the month and order buttons.
                        btnDay.setVisibility(View.GONE);
                        btnMonth.setVisibility(View.VISIBLE);
                        btnMeicket.setVisibility(View.GONE);
                        fillintheorderbtn.setVisibility(View.VISIBLE);

                } else if ("all".equals(busLineTime.TicketType) && busLineTime.Status == 0) {
                        // A line selling both shows both ticket buttons and the order button, and
                        // the day button uses the alternate background with colorPrimary text.
                        btnDay.setBackground(getResources().getDrawable(R.drawable.button_onclick_day_selector));
                        localBtnColor = R.color.colorPrimary;
                        btnDay.setTextColor(getResources().getColor(localBtnColor));

                        btnDay.setVisibility(View.VISIBLE);
                        btnMonth.setVisibility(View.VISIBLE);
                        btnMeicket.setVisibility(View.GONE);
                        fillintheorderbtn.setVisibility(View.VISIBLE);
                } else if (busLineTime.Status == 2) { //预售登记按钮展示
                        // Status 2 replaces the purchase buttons with the presale button, whose
                        // text and tag show whether the user is already registered. Other
                        // combinations leave the buttons as they are.
                        btnDay.setVisibility(View.GONE);
                        btnMonth.setVisibility(View.GONE);
                        btnMeicket.setVisibility(View.VISIBLE);
                        fillintheorderbtn.setVisibility(View.GONE);

                        btnMeicket.setText(busLineTime.IsApplyPreSell ? getString(R.string.ticket_meicket_cancel) : getString(R.string.ticket_meicket));
                        btnMeicket.setTag(busLineTime.IsApplyPreSell ? getString(R.string.ticket_meicket_cancel) : getString(R.string.ticket_meicket));
                }
        }

        private void startStationSetType(String StartStation, String RideStation) {
                // ynDeparture becomes 0 when the picked boarding station is the line's start
                // station and 1 otherwise.
                if (StartStation.equals(RideStation)) {
                        ynDeparture = 0;
                } else {
                        ynDeparture = 1;
                }
        }

        /**
         * 路线配置列表数据处理
         *
         */
        private void processMyListData(TicketShiftDetailRequest response) {
                // Loads the stations into the adapter, copies its selection, builds the point and
                // name lists, then starts the route search between the first and last stations.
                List<TicketShiftDetailRequest.StationListBean> list = response.stationList;
                adapter.setData(response);
                this.GofillintheorderdetailRequest = response;
                // Read right after setData, so the adapter's initial choice of boarding and
                // alighting stations becomes the marker highlight.
                upposi = adapter.getUpPosition();
                downposi = adapter.getDownPosition();
                // With no stations the method stops after a toast, so no route is searched and no
                // markers are placed.
                if (list == null || list.isEmpty()) {
                        ToastUtil.showToast("该路线没有站点详情");
                        return;
                }
                // Skips the first and last stations, which are the route ends; with five stations
                // the waypoints are those at indices 1, 2 and 3.
                for (int i = 1; i < list.size() - 1; i++) {
                        listLatLatLonPoints.add(new LatLonPoint(list.get(i).Latitude, list.get(i).Longitude));
                }
                // Built from the adapter's list, so marker indices follow the same order as the
                // adapter positions used for selection.
                for (TicketShiftDetailRequest.StationListBean stationListBean : adapter.getList()) {
                        //所有站点Point
                        listLatLatLonPointsAll.add(new LatLonPoint(stationListBean.Latitude, stationListBean.Longitude));
                        //所有站点Name
                        listName.add(stationListBean.StationName);
                }

                startPointLine = new LatLonPoint(list.get(0).Latitude, list.get(0).Longitude);
                endPointLine = new LatLonPoint(list.get(list.size() - 1).Latitude, list.get(list.size() - 1).Longitude);
                searchRouteResultLine(startPointLine, endPointLine);
        }


        /**
         * Shows the loading view and starts an asynchronous drive search with the intermediate
         * stations as waypoints; onDriveRouteSearched hides the view and draws the result.
         */
        public void searchRouteResultLine(LatLonPoint startPoint, LatLonPoint endPoint) {
                llLoading.setVisibility(View.VISIBLE);
                final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
                // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, drivingMode,
                        listLatLatLonPoints, null, "");
                routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }


        /**
         * 整理各站点的实景图片/全景地址
         *
         * @param stations 站点列表
         */
        private void processPictureJsonData(List<TicketShiftDetailRequest.StationListBean> stations) {
                // Builds one picture entry per station flagged IsStation. i counts those stations,
                // so the k-th flagged station takes its time from adapter item k.
                int i = 0;
                for (int j = 0; j < stations.size(); j++) {
                        String pictureJson;
                        if (stations.get(j).IsStation) {//判断是否是站点
                                TicketShiftDetailRequest.StationListBean stationListBean = stations.get(j);
                                pictureJson = stationListBean.PictureJson;
                                String formatHHMM = adapter.getList().get(i).StationTimeLocal;
                                i += 1;
                                // Without picture data the entry links to a panorama page built
                                // from the station's longitude, latitude, name, id, Rim, Describea
                                // and time.
                                if (TextUtils.isEmpty(pictureJson)) {
                                        imgUrlName.add(new RealMapEntity(stations.get(j).StationName,
                                                String.format("http://web.transit.example/stationpanorama/baidu_201804.html?lon=%1$f&lat=%2$f&Name=%3$s&ID=%4$d&Rim=%5$s&Describea=%6$s&stationTime=%7$s",
                                                        stationListBean.Longitude, stationListBean.Latitude,
                                                        stationListBean.StationName, stationListBean.StationID, stationListBean.Rim,
                                                        stationListBean.Describea, stationListBean.StationTimeLocal), formatHHMM,
                                                stations.get(j).Rim, stations.get(j).Describea, stationListBean.Latitude,
                                                stationListBean.Longitude, stationListBean.isshowpic, stations.get(j).mapText, stations.get(j).listText));

                                } else {
                                        // Only the first parsed entry's HeadPic is used.
                                        List<RealMapDateJsonRespons> moreList = GsonUtil.gsonToList(pictureJson, RealMapDateJsonRespons.class);
                                        // When the picture data parses to a non-empty list, the
                                        // first entry's HeadPic becomes the link; an empty or
                                        // unparsed result falls back to the same panorama link as
                                        // above.
                                        if (moreList != null && !moreList.isEmpty()) {
                                                imgUrlName.add(new RealMapEntity(stations.get(j).StationName,
                                                        moreList.get(0).HeadPic, formatHHMM,
                                                        stations.get(j).Rim, stations.get(j).Describea, stationListBean.Latitude, stationListBean.Longitude, stationListBean.isshowpic, stations.get(j).mapText, stations.get(j).listText));
                                        } else {
                                                imgUrlName.add(new RealMapEntity(stations.get(j).StationName,
                                                        String.format("http://web.transit.example/stationpanorama/baidu_201804.html?lon=%1$f&lat=%2$f&Name=%3$s&ID=%4$d&Rim=%5$s&Describea=%6$s&stationTime=%7$s",
                                                                stationListBean.Longitude, stationListBean.Latitude,
                                                                stationListBean.StationName, stationListBean.StationID, stationListBean.Rim,
                                                                stationListBean.Describea, stationListBean.StationTimeLocal), formatHHMM,
                                                        stations.get(j).Rim, stations.get(j).Describea, stationListBean.Latitude,
                                                        stationListBean.Longitude, stationListBean.isshowpic, stations.get(j).mapText, stations.get(j).listText));
                                        }
                                }
                        }
                }
        }


        /**
         * 添加所有点的点位
         *
         * @param latLonPointList
         */
        private void addMarksAll(List<LatLonPoint> latLonPointList, int upposi, int downposi) {
                // Places a marker for every station: index 0 gets the start icon, the last index
                // the end icon, indices below the adapter's boarding list size the blue icon and
                // the rest the red icon. For example six stations with a boarding list of three
                // give start, blue, blue, red, red, end.
                if (latLonPointList == null) {
                        return;
                }
                for (int i = 0; i < latLonPointList.size(); i++) {

                        if (i == 0) {
                                //起始点标识
                                markerinfo[i] = aMap.addMarker(new MarkerOptions()
                                        .icon(getDriveBitmapDescriptor(0))
                                        .anchor(0.5f, 0.5f)
                                        .position(new LatLng(latLonPointList.get(i).getLatitude(), latLonPointList.get(i).getLongitude()))
                                        .title(listName.get(i))
                                );
                        } else if (i == latLonPointList.size() - 1) {
                                //终点标识
                                markerinfo[i] = aMap.addMarker(new MarkerOptions()
                                        .icon(getDriveBitmapDescriptor(1))
                                        .anchor(0.5f, 0.5f)
                                        .position(new LatLng(latLonPointList.get(i).getLatitude(), latLonPointList.get(i).getLongitude()))
                                        .title(listName.get(i))
                                );
                        } else if (i < adapter.getUpList().size() && i > 0) {
                                //上车标识
                                markerinfo[i] = aMap.addMarker(new MarkerOptions()
                                        .icon(getDriveBitmapDescriptor(4))
                                        .anchor(0.5f, 0.5f)
                                        .position(new LatLng(latLonPointList.get(i).getLatitude(), latLonPointList.get(i).getLongitude()))
                                        .title(listName.get(i))
                                );
                        } else if (i >= adapter.getUpList().size() && i < latLonPointList.size() - 1) {
                                //下车标识
                                markerinfo[i] = aMap.addMarker(new MarkerOptions()
                                        .icon(getDriveBitmapDescriptor(5))
                                        .anchor(0.5f, 0.5f)
                                        .position(new LatLng(latLonPointList.get(i).getLatitude(), latLonPointList.get(i).getLongitude()))
                                        .title(listName.get(i))
                                );
                        }

                }
                // After the plain markers are placed, the selected pair is reset and then given
                // the highlighted pins.
                clearMarker(upposi, downposi);
                addMarksUpAndDown(upposi, downposi);

        }

        /**
         * 添加上、下车标识
         */
        private void addMarksUpAndDown(int upposi, int downposi) {
                // Gives the selected pair the boarding and alighting pin icons, anchored at bottom
                // centre so the pin tip sits on the station, and opens the boarding station's info
                // window. Nothing happens if either index is -1, and exceptions are swallowed.
                if (upposi == -1 || downposi == -1) {
                        return;
                }
                try {

                        //给上 下车站添加Maker形象
                        markerinfo[upposi].setIcon(getDriveBitmapDescriptor(2));
                        markerinfo[upposi].setAnchor(0.5f, 1.0f);
                        markerinfo[upposi].setPosition(new LatLng(listLatLatLonPointsAll.get(upposi).getLatitude()
                                , listLatLatLonPointsAll.get(upposi).getLongitude()));
                        markerinfo[upposi].setTitle(listName.get(upposi));
                        markerinfo[upposi].showInfoWindow();

                        markerinfo[downposi].setIcon(getDriveBitmapDescriptor(3));
                        markerinfo[downposi].setAnchor(0.5f, 1.0f);
                        markerinfo[downposi].setPosition(new LatLng(listLatLatLonPointsAll.get(downposi).getLatitude()
                                , listLatLatLonPointsAll.get(downposi).getLongitude()));
                        markerinfo[downposi].setTitle(listName.get(downposi));
                } catch (Exception e) {
                }
        }

        /**
         * 根据不同的模式，返回不同的图标
         *
         * @param i
         * @return
         */
        protected BitmapDescriptor getDriveBitmapDescriptor(int i) {
                // Icon codes used by the marker methods: 0 start, 1 end, 2 boarding pin, 3
                // alighting pin, 4 plain boarding, 5 plain alighting. Any other code gets the app
                // icon.
                if (i == 0) {
                        return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start);
                } else if (i == 1) {
                        return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end);
                } else if (i == 2) {
                        return BitmapDescriptorFactory.fromResource(R.drawable.ticketdetailmapshangcheicon);
                } else if (i == 3) {
                        return BitmapDescriptorFactory.fromResource(R.drawable.ticketdetailmapxiacheicon);
                } else if (i == 4) {
                        return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_blue);
                } else if (i == 5) {
                        return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_red);
                }
                return BitmapDescriptorFactory.fromResource(R.mipmap.app_icon);
        }

        /**
         * Fills an info window view for a station or bus marker. Station data is found by matching
         * the marker title with picture entry names, and bus data by matching the marker with a
         * bus slot.
         */
        private void render(Marker marker, View view) {
                //用来显示站点名字
                TextView name = (TextView) view.findViewById(R.id.tv_name);
                //用来显示站点图片
                tvImg = (ImageView) view.findViewById(R.id.tv_img);
                //数据显示的外围layout
                LinearLayout llDataMain = (LinearLayout) view.findViewById(R.id.ll_data_main);
                //显示站点间移动数据
                TextView tvData = (TextView) view.findViewById(R.id.tv_data);

                //时间
                TextView tvArrivedTime = view.findViewById(R.id.tv_arrive_time);
                ImageView iv_info_skip_map = (ImageView) view.findViewById(R.id.iv_info_skip_map);

                // The movement data area is hidden unless the marker turns out to be a bus with a
                // stored time.
                llDataMain.setVisibility(View.GONE);

                for (int q = 0; q < imgUrlName.size(); q++) {
                        // A marker titled "起点" or "终点" is retitled with the first or last entry's
                        // name, so the name match below can find its entry.
                        if ("起点".equals(marker.getTitle())) {
                                marker.setTitle(imgUrlName.get(0).name);
                                if (!TextUtils.isEmpty(imgUrlName.get(q).url)) {
                                        tvImg.setVisibility(View.VISIBLE);
                                } else {
                                        tvImg.setVisibility(View.GONE);
                                }
                                tvImg.setVisibility(imgUrlName.get(q).isshowpic == 1 ? View.VISIBLE : View.GONE);
                        }

                        if ("终点".equals(marker.getTitle())) {
                                marker.setTitle(imgUrlName.get(imgUrlName.size() - 1).name);
                                if (!TextUtils.isEmpty(imgUrlName.get(q).url)) {
                                        tvImg.setVisibility(View.VISIBLE);
                                } else {
                                        tvImg.setVisibility(View.GONE);
                                }
                                tvImg.setVisibility(imgUrlName.get(q).isshowpic == 1 ? View.VISIBLE : View.GONE);
                        }


                        // The match needs equal, non-empty names; the window then shows the name
                        // and, for "line" type lines with a time, the map text, time and "到达".
                        if (imgUrlName.get(q).name.equals(marker.getTitle()) && !TextUtils.isEmpty(imgUrlName.get(q).name)) {

                                name.setText(imgUrlName.get(q).name);

                                String stationTimeLocal = imgUrlName.get(q).StationTimeLocal;

                                String mapText = imgUrlName.get(q).mapText;
                                if (!TextUtils.isEmpty(stationTimeLocal)) {

                                        tvArrivedTime.setVisibility(isLineType ? View.VISIBLE : View.GONE);
                                        tvArrivedTime.setText(mapText + " " + stationTimeLocal + " " + "到达");
                                } else {
                                        tvArrivedTime.setVisibility(View.GONE);
                                }

                                if (TextUtils.isEmpty(imgUrlName.get(q).url)) {
                                        tvImg.setVisibility(View.GONE);
                                } else {
                                        tvImg.setVisibility(View.VISIBLE);
                                }
                                //判断是否显示全景进入点
                                if (isShowPanorama) {
                                        // The panorama preference and the station's isshowpic flag
                                        // have the final say on the picture icon, replacing the
                                        // link check above.
                                        tvImg.setVisibility(imgUrlName.get(q).isshowpic == 1 ? View.VISIBLE : View.GONE);
                                } else {
                                        tvImg.setVisibility(View.GONE);
                                }

                        }
                }
                iv_info_skip_map.setVisibility(isShowNavi ? View.VISIBLE : View.GONE);
                //点击车辆显示速度
                for (int q = 0; q < mBusMarker.length; q++) {
                        // For a bus marker the picture icon is hidden, the plate number comes from
                        // the same index of mBusInfo and the stored refresh time is formatted with
                        // seconds.
                        if (marker.equals(mBusMarker[q].getMarker())) {
                                tvImg.setVisibility(View.GONE);
                                if (mBusInfo != null && !mBusInfo.isEmpty()) {
                                        name.setText(mBusInfo.get(q).CarNo);
                                }
                                if (!TextUtils.isEmpty(mBusTimes[q])) {
                                        llDataMain.setVisibility(View.VISIBLE);
                                        tvData.setText(TimeFormatUtils.strToStrByHHmmss(mBusTimes[q]));
                                }
                        }
                }
                // Opens the matched station's link: links containing the checked substring open in
                // the web view, and others open SiteViewActivity.
                tvImg.setOnClickListener(view1 -> {
                        for (int q = 0; q < imgUrlName.size(); q++) {
                                if (imgUrlName.get(q).name.equals(marker.getTitle())) {
                                        if (imgUrlName.get(q).url.contains("baidu")) {
                                                WebViewActivity.launch(TicketShiftDetailsActivityNew.this, imgUrlName.get(q).url, "");
                                        } else {
                                                SiteViewActivity.launch(TicketShiftDetailsActivityNew.this, imgUrlName.get(q).url, 0);
                                        }
                                        break;
                                }
                        }
                });


                // Starts walking navigation from the my-location marker to the matched station's
                // coordinates; without a location marker the user is told to retry later.
                iv_info_skip_map.setOnClickListener(view1 -> {
                        if (mLocMarker == null) {
                                ToastUtil.showToast("定位失败，请稍后重试");
                                return;
                        }
                        if (null == mLocMarker) {
                                return;
                        }
                        for (int q = 0; q < imgUrlName.size(); q++) {
                                if (imgUrlName.get(q).name.equals(marker.getTitle())) {

                                        NaviUtil.with(activity, 1, "walk")
                                                .navi(mLocMarker.getPosition().latitude, mLocMarker.getPosition().longitude, "我的位置",
                                                        imgUrlName.get(q).latitude, imgUrlName.get(q).longitude, "目的地", BaseApplication.getInstance().getPackageName());
                                        break;
                                }
                        }
                });
        }


        /**
         * Adds or removes the line as a favourite. Removal sends the id under busLineIDs to the
         * delete endpoint and adding sends it under busLineID to the add endpoint.
         */
        private void requestCollection(String busLineID, boolean isTrue) {

                Map<String, String> map = new HashMap<>();
                if (isTrue) {
                        map.put("busLineIDs", busLineID);
                } else {
                        map.put("busLineID", busLineID);
                }
                dialogUtil.setText("操作中请稍后...");
                OkHttpTool.post(dialogUtil, isTrue ? UrlRequest.DELETEMEMBERFAVORITE : UrlRequest.ADDMEMBERFAVORITE, null, map, AllRespons.class, new HTTPListener<AllRespons>() {
                        @Override
                        public void onResponse(AllRespons response, int id) {

                                if (llLoading == null) {
                                        return;
                                }
                                // On success the icon and label switch, and the label text is what
                                // the next tap reads to choose between adding and removing.
                                if (response.status == 0) {
                                        if (isTrue) {
                                                mainsoucangimg.setBackground(getResources().getDrawable(R.drawable.soucangnoicon));
                                                mainsoucangtxt.setText("收藏");
                                                ToastUtil.showToast("取消收藏成功");
                                        } else {
                                                mainsoucangimg.setBackground(getResources().getDrawable(R.drawable.soucangyexicon));
                                                mainsoucangtxt.setText("已收藏");
                                                ToastUtil.showToast("收藏成功");
                                        }
                                } else {
                                        ToastUtil.showToast(response.result);
                                }
                        }

                        @Override
                        public void onErrorResponse(Call call, int id) {
                                if (rlTicketfragmentmain == null || llLoading == null || llTimeout == null) return;
                        }
                }, 1);
        }

        /**
         * Routes every clickable view of the layout; each case below handles one view.
         */
        @OnClick({R.id.icon_returnjia, R.id.icon_returnjian, R.id.iv_refresh, R.id.iv_prrsionrefresh, R.id.iv_line_up, R.id.iv_line_down, R.id.iv_line_all, R.id.icon_content_down, R.id.btn_refresh, R.id.mainllsoucang, R.id.fillintheorderbtn, R.id.btn_day, R.id.btn_month, R.id.btn_meicket, R.id.lineaddcar, R.id.icon_photoshow})
        public void onClick(View view) {
                switch (view.getId()) {
                        // Zoom in and out read the current camera and step the zoom level by one
                        // around the same centre.
                        case R.id.icon_returnjia:
                                //获取地图的缩放级别
                                cameraPosition = aMap.getCameraPosition();
                                mapZoom = cameraPosition.zoom;
                                //放大地图
                                mapTarget = cameraPosition.target;
                                mapZoom = mapZoom + 1;
                                scaleLargeMap(mapTarget, mapZoom);
                                break;
                        case R.id.icon_returnjian:
                                //获取地图的缩放级别
                                cameraPosition = aMap.getCameraPosition();
                                mapZoom = cameraPosition.zoom;
                                //缩小地图
                                mapTarget = cameraPosition.target;
                                mapZoom = mapZoom - 1;
                                scaleLargeMap(mapTarget, mapZoom);
                                break;
                        // Retries the detail request after a timeout.
                        case R.id.btn_refresh:
                                initUrlData();
                                break;

                        // Opens route planning with the line id and the title currently shown.
                        case R.id.lineaddcar:
                                StaticInterface.OperationLog(this, "线路详情页---点击“线路规划”按钮", "", busLineTimeID, busLineID, "", "");
                                LinePlanningActivity.launch(TicketShiftDetailsActivityNew.this, busLineID, myHeadTitle.getText().toString());
                                break;
                        case R.id.mainllsoucang:
                                StaticInterface.OperationLog(this, "线路详情页---点击“收藏”按钮", "", busLineTimeID, busLineID, "", "");
                                requestCollection(busLineID, TextUtils.equals(mainsoucangtxt.getText(), "已收藏"));
                                break;
                        // With location permission this fits the start and end stations into view
                        // with 50 pixels of padding on each side and returns. Without it, a stored
                        // flag of "1" and no rationale request means the user was asked before, so
                        // only a toast appears; otherwise an explanation dialog leads to the
                        // permission request and the flag is stored.
                        case R.id.iv_line_all: {

                                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED) {
                                        if (startPointLine != null && endPointLine != null) {
                                                LatLngBounds.Builder builder = LatLngBounds.builder();
                                                builder.include(AMapUtil.convertToLatLng(startPointLine));
                                                builder.include(AMapUtil.convertToLatLng(endPointLine));
                                                aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 50, 50, 50, 50));
                                        }
                                        return;
                                }
                                //没有权限
                                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                        && SharedUtil.get(TicketShiftDetailsActivityNew.this, "setlocalauthorityvalue", "0").equals("1")) {
                                        //之前已提示过授权
                                        Toast.makeText(this, "您已拒绝相关权限授权，可能会影响部分功能的正常使用，请在应用管理-权限管理中重新授权", Toast.LENGTH_SHORT).show();
                                } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                        builder.setTitle("请允许易行通使用“位置”权限")
                                                .setMessage("为了给您提供您附近的线路信息及站点位置，我们需要获得您设备的位置信息，您还可以通过“设置-隐私设置”查看更多的权限说明和进行相应设置。")
                                                .setCancelable(false)
                                                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                                ActivityCompat.requestPermissions(TicketShiftDetailsActivityNew.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                                                        }
                                                });
                                        AlertDialog alertDialog = builder.create();
                                        alertDialog.show();
                                        SharedUtil.put(TicketShiftDetailsActivityNew.this, "setlocalauthorityvalue", "1");
                                }
                        }
                        break;
                        // Centres the camera on the boarding station marker at zoom 17 when
                        // permission is granted; the permission handling is the same as for the
                        // whole-line button.
                        case R.id.iv_line_up: {

                                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED) {
                                        if (markerinfo != null && upposi != -1 && markerinfo[upposi] != null) {
                                                LatLng position = markerinfo[upposi].getPosition();
                                                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 17f));
                                        } else {
                                                ToastUtil.showToast("操作失败，请稍后再试");
                                        }
                                        return;
                                }
                                //没有权限
                                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                        && SharedUtil.get(TicketShiftDetailsActivityNew.this, "setlocalauthorityvalue", "0").equals("1")) {
                                        //之前已提示过授权
                                        Toast.makeText(this, "您已拒绝相关权限授权，可能会影响部分功能的正常使用，请在应用管理-权限管理中重新授权", Toast.LENGTH_SHORT).show();
                                } else {
                                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                        builder.setTitle("请允许易行通使用“位置”权限")
                                                .setMessage("为了给您提供您附近的线路信息及站点位置，我们需要获得您设备的位置信息，您还可以通过“设置-隐私设置”查看更多的权限说明和进行相应设置。")
                                                .setCancelable(false)
                                                .setPositiveButton("我知道了",
                                                        new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog,
                                                                                    int which) {
                                                                        ActivityCompat.requestPermissions(
                                                                                TicketShiftDetailsActivityNew.this,
                                                                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                                                                1);
                                                                }
                                                        });
                                        final AlertDialog alertDialog = builder.create();
                                        alertDialog.show();
                                        SharedUtil.put(TicketShiftDetailsActivityNew.this, "setlocalauthorityvalue", "1");
                                }
                        }
                        break;
                        // Same as the boarding button, but for the alighting station marker.
                        case R.id.iv_line_down: {

                                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED) {
                                        if (markerinfo != null && downposi != -1 && markerinfo[downposi] != null) {
                                                LatLng position = markerinfo[downposi].getPosition();
                                                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 17f));
                                        } else {
                                                ToastUtil.showToast("操作失败，请稍后再试");
                                        }
                                        return;
                                }
                                //没有权限
                                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                        && SharedUtil.get(TicketShiftDetailsActivityNew.this, "setlocalauthorityvalue", "0").equals("1")) {
                                        //之前已提示过授权
                                        Toast.makeText(this, "您已拒绝相关权限授权，可能会影响部分功能的正常使用，请在应用管理-权限管理中重新授权", Toast.LENGTH_SHORT).show();
                                } else {
                                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                        builder.setTitle("请允许易行通使用“位置”权限")
                                                .setMessage("为了给您提供您附近的线路信息及站点位置，我们需要获得您设备的位置信息，您还可以通过“设置-隐私设置”查看更多的权限说明和进行相应设置。")
                                                .setCancelable(false)
                                                .setPositiveButton("我知道了",
                                                        new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog,
                                                                                    int which) {
                                                                        ActivityCompat.requestPermissions(
                                                                                TicketShiftDetailsActivityNew.this,
                                                                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                                                                1);
                                                                }
                                                        });
                                        final AlertDialog alertDialog = builder.create();
                                        alertDialog.show();
                                        SharedUtil.put(TicketShiftDetailsActivityNew.this, "setlocalauthorityvalue", "1");
                                }
                        }
                        break;
                        // Centres the camera on the last recorded location at zoom 17, with the
                        // same permission handling as the buttons above.
                        case R.id.iv_prrsionrefresh: {

                                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                        == PackageManager.PERMISSION_GRANTED) {

                                        // 0 is the initial value of lastLatitude, so 0 or below
                                        // counts as no fix yet.
                                        if (lastLatitude > 0) {

                                                LatLng position = new LatLng(lastLatitude, lastLongitude);
                                                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 17f));
                                        } else {

                                                ToastUtil.showToast("操作失败，请稍后再试");
                                        }
                                        return;
                                }
                                //没有权限
                                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                        && SharedUtil.get(TicketShiftDetailsActivityNew.this, "setlocalauthorityvalue", "0").equals("1")) {
                                        //之前已提示过授权
                                        Toast.makeText(this, "您已拒绝相关权限授权，可能会影响部分功能的正常使用，请在应用管理-权限管理中重新授权", Toast.LENGTH_SHORT).show();
                                } else {
                                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                        builder.setTitle("请允许易行通使用“位置”权限")
                                                .setMessage("为了给您提供您附近的线路信息及站点位置，我们需要获得您设备的位置信息，您还可以通过“设置-隐私设置”查看更多的权限说明和进行相应设置。")
                                                .setCancelable(false)
                                                .setPositiveButton("我知道了",
                                                        new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog,
                                                                                    int which) {
                                                                        ActivityCompat.requestPermissions(
                                                                                TicketShiftDetailsActivityNew.this,
                                                                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                                                                1);
                                                                }
                                                        });
                                        final AlertDialog create = builder.create();
                                        create.show();
                                        SharedUtil.put(TicketShiftDetailsActivityNew.this, "setlocalauthorityvalue", "1");
                                }
                        }
                        break;
                        // Refreshes bus positions: logs the tap, stamps every bus with the current
                        // short time and restarts the poll countdown.
                        case R.id.iv_refresh:
                                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                        StaticInterface.OperationLog(this, "线路详情页---点击“车辆位置”按钮", "", busLineTimeID, busLineID, "", "");
                                        ToastUtil.showToast("车辆位置已更新");

                                        if (mBusTimes != null) {
                                                // With markers already on the map the camera jumps
                                                // to the first bus at once and the flag is cleared;
                                                // with none, the flag stays set and the next locus
                                                // response moves the camera.
                                                isShowBusMarker = true;
                                                if (mBusMarker != null && mBusMarker.length > 0) {
                                                        isShowBusMarker = false;
                                                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mBusMarker[0].getMarker().getPosition(), 20f));
                                                }
                                                for (int i = 0; i < mBusTimes.length; i++) {
                                                        mBusTimes[i] = TimeFormatUtils.getTimeShort();
                                                }
                                                sendMessageBusInfoID();
                                        }
                                        return;
                                }

                                //没有权限
                                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                        && SharedUtil.get(TicketShiftDetailsActivityNew.this, "setlocalauthorityvalue", "0").equals("1")) {
                                        //之前已提示过授权
                                        Toast.makeText(this, "您已拒绝相关权限授权，可能会影响部分功能的正常使用，请在应用管理-权限管理中重新授权", Toast.LENGTH_SHORT).show();
                                } else {
                                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                        builder.setTitle("请允许易行通使用“位置”权限")
                                                .setMessage("为了给您提供您附近的线路信息及站点位置，我们需要获得您设备的位置信息，您还可以通过“设置-隐私设置”查看更多的权限说明和进行相应设置。")
                                                .setCancelable(false)
                                                .setPositiveButton("我知道了",
                                                        new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog,
                                                                                    int which) {
                                                                        ActivityCompat.requestPermissions(
                                                                                TicketShiftDetailsActivityNew.this,
                                                                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                                                                1);
                                                                }
                                                        });
                                        final AlertDialog create = builder.create();
                                        create.show();
                                        SharedUtil.put(TicketShiftDetailsActivityNew.this, "setlocalauthorityvalue", "1");
                                }

                                break;
                        // The day ticket needs the "IsLogin" preference and both stations picked;
                        // the selected station beans, ynDeparture and the company and franchise
                        // values go to the day ticket screen.
                        case R.id.btn_day:
                                // 日票
                                Boolean isUser = SharedUtil.get(TicketShiftDetailsActivityNew.this, "IsLogin", false);
                                if (isUser) {
                                        if (!stationIsEmpty()) {
                                                StaticInterface.OperationLog(this, "线路详情页---点击“日票”按钮", "", busLineTimeID, busLineID, "", "");
                                                DayTicketsActivity.launch(activity, busLineTime, busLineID, busLineTimeID, LineType,
                                                        adapter.getList().get(adapter.getUpPosition()), adapter.getList().get(adapter.getDownPosition()),
                                                        ynDeparture, isCompanyShow, isjiamen, jm);
                                        } else {
                                                ToastUtil.showToast("请选中上下车点");
                                        }
                                } else {
                                        //先登陆
                                        LoginActivity.launch(TicketShiftDetailsActivityNew.this, 0);
                                }
                                break;
                        // Same checks as the day ticket; the month screen also receives the
                        // station names from the launch Intent.
                        case R.id.btn_month:
                                Boolean isUser1 = SharedUtil.get(TicketShiftDetailsActivityNew.this, "IsLogin", false);
                                if (isUser1) {
                                        if (!stationIsEmpty()) {
                                                // 月票
                                                StaticInterface.OperationLog(this, "线路详情页---点击“月票”按钮", "", busLineTimeID, busLineID, "", "");
                                                MounthTicketsActivity.launch(TicketShiftDetailsActivityNew.this, busLineTime, busLineID, busLineTimeID,
                                                        LineType, rideStation, debusStation, adapter.getList().get(adapter.getUpPosition()),
                                                        adapter.getList().get(adapter.getDownPosition()), ynDeparture, isjiamen, jm);
                                        } else {
                                                ToastUtil.showToast("请选中上下车点");
                                        }
                                } else {
                                        //先登陆
                                        LoginActivity.launch(TicketShiftDetailsActivityNew.this, 0);
                                }
                                break;
                        // The button's tag, not its text, chooses between registering and
                        // cancelling; a tag matching neither label does nothing.
                        case R.id.btn_meicket:
                                // 预售登记
                                if (!stationIsEmpty()) {
                                        //获取tag来判断进行的操作（预售/取消预售）
                                        String tag = (String) btnMeicket.getTag();
                                        if (getResources().getString(R.string.ticket_meicket).equals(tag)) {
                                                //预售登记
                                                chooseMeicketPresell();
                                        } else if (getResources().getString(R.string.ticket_meicket_cancel).equals(tag)) {
                                                //取消预售登记
                                                cancelMeicketPresell();
                                        }
                                } else {
                                        ToastUtil.showToast("请选中上下车点");
                                }
                                break;

                        // Orders need login and both stations. A non-empty jumpUrl opens the web
                        // order page, otherwise the native screen opens with the full detail
                        // response, and an exception on the web path falls back to the native
                        // screen.
                        case R.id.fillintheorderbtn:
                                Boolean is = SharedUtil.get(TicketShiftDetailsActivityNew.this, "IsLogin", false);
                                if (is) {
                                        if (!stationIsEmpty()) {
                                                //将jumpUrl取出
                                                try {
                                                        if (TextUtils.isEmpty(jumpUrl)) {
                                                                //使用自己的
                                                                FillInTheOrderActivity.launch(activity, busLineTime, busLineID, busLineTimeID, LineType,
                                                                        adapter.getList().get(adapter.getUpPosition()), adapter.getList().get(adapter.getDownPosition()),
                                                                        ynDeparture, isCompanyShow, isjiamen, jm, GofillintheorderdetailRequest);
                                                        } else {
                                                                //使用网页
                                                                WebViewActivity.launch(TicketShiftDetailsActivityNew.this, jumpUrl, "填写订单");
                                                        }
                                                } catch (Exception e) {
                                                        //使用自己的
                                                        FillInTheOrderActivity.launch(activity, busLineTime, busLineID, busLineTimeID, LineType,
                                                                adapter.getList().get(adapter.getUpPosition()), adapter.getList().get(adapter.getDownPosition()),
                                                                ynDeparture, isCompanyShow, isjiamen, jm, GofillintheorderdetailRequest);
                                                }
                                        } else {
                                                ToastUtil.showToast("请选中上下车点");
                                        }
                                } else {
                                        //先登陆
                                        LoginActivity.launch(activity, 0);
                                }
                                break;
                        // Flips the station list: a selected icon means the list is open, so the
                        // tap closes it, and the reverse.
                        case R.id.icon_content_down:
                                boolean isSelected = iconContentDown.isSelected();
                                showRecyclerViewCenter("icon_content_up", isSelected ? false : true);
                                break;
                        case R.id.icon_photoshow:
                                ImageSwichActivity.launch(this, busLineTimeID);
                                break;
                }
        }
        /**
         * Scratch camera values reused by the zoom buttons.
         */
        CameraPosition cameraPosition;
        LatLng mapTarget;
        float mapZoom;

        /**
         * 控制地图的缩放
         *
         * @param latLng
         * @param mapZoom
         */
        public void scaleLargeMap(LatLng latLng, float mapZoom) {
                // Animates the camera to the given centre and zoom level.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, mapZoom));
        }

        /**
         * 上下车站点校验
         *
         * @return true：没选中站点
         */
        private boolean stationIsEmpty() {
                // Returns true when the adapter has no stations, when either position is -1, or
                // when either selected station name is empty.
                List<TicketShiftDetailRequest.StationListBean> list = adapter.getList();
                if (list == null || list.isEmpty() || adapter.getUpPosition() == -1 || adapter.getDownPosition() == -1) {
                        return true;
                }
                String upStationName = list.get(adapter.getUpPosition()).StationName;
                String downStationName = list.get(adapter.getDownPosition()).StationName;
                return TextUtils.isEmpty(upStationName) || TextUtils.isEmpty(downStationName);

        }


        /**
         * 展开/收起 站点详情
         *
         * @param status
         * @param isVisible
         */
        private void showRecyclerViewCenter(String status, boolean isVisible) {
                // An open list hides the selected stations header and the reverse; the icon's
                // selected state records which one is showing.
                rvCarLocation.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                iconContentDown.setSelected(isVisible);
                llDetailsHead.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                // Both branches keep the expand icon and the photo icon below the top block.
                if (llDetailsHead.getVisibility() == View.GONE) {
                        //右边向下展开的标志图片跟着main view 在标题下面
                        ((RelativeLayout.LayoutParams) iconContentDown.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.ll_ticket_top_root);

                        ((RelativeLayout.LayoutParams) icon_photoshow.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.ll_ticket_top_root);
                } else {
                        //右边向下展开的标志图片跟着上下车站布局在下面
                        ((RelativeLayout.LayoutParams) iconContentDown.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.ll_ticket_top_root);

                        ((RelativeLayout.LayoutParams) icon_photoshow.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.ll_ticket_top_root);

                }

        }


        /**
         * 分享配置
         */
        private String initShare() {
                // Builds the share link from the line id, departure id and the selected stations'
                // names and ids, as query pairs keyed by the Constants names.
                String urlOrigin = UrlRequest.SHAREBUSLINE;
                // Station names are URL-encoded. The names and IDs come from the adapter's current
                // selection, so this runs only after stationIsEmpty has returned false.
                String url = urlOrigin + "?" + Constants.busLineID + "=" + busLineID + "&"
                        + Constants.busLineTimeID + "=" + busLineTimeID + "&"
                        + Constants.rideStation + "=" + toURLEncoded(adapter.getList().get(adapter.getUpPosition()).StationName) + "&"
                        + Constants.rideStationID + "=" + adapter.getList().get(adapter.getUpPosition()).StationID + "&"
                        + Constants.debusStation + "=" + toURLEncoded(adapter.getList().get(adapter.getDownPosition()).StationName) + "&"
                        + Constants.debusStationID + "=" + adapter.getList().get(adapter.getDownPosition()).StationID;
                return url;
        }

        @Override
        protected void onResume() {
                // Lets the two poll loops send requests again; they kept re-posting while paused,
                // so the next due message resumes the requests.
                super.onResume();
                isRefreshUI = true;
        }

        @Override
        protected void onRestart() {
                super.onRestart();
        }

        @Override
        protected void onPause() {
                super.onPause();
                // Due poll messages keep being re-posted while paused, but isRefreshUI set to
                // false makes them skip their requests.
                isRefreshUI = false;
        }


        /**
         * 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
         */
        @Override
        protected void onSaveInstanceState(Bundle outState) {
                // The map view keeps its own state, so it must be given the bundle alongside the
                // activity.
                super.onSaveInstanceState(outState);
                map.onSaveInstanceState(outState);
        }

        @Override
        protected void onDestroy() {
                // stopLocationShow runs first, while the marker arrays still exist, so the markers
                // are destroyed and pending messages dropped; then the overlay and lists are
                // cleared and the blink timer stopped before the base teardown.
                stopLocationShow();
                if (mDrivingRouteOverlay != null) {
                        mDrivingRouteOverlay.removeFromMap();
                }
                if (mBusMarker != null) {
                        mBusMarker = null;
                }
                if (markerinfo != null) {
                        markerinfo = null;
                }
                if (listLatLatLonPointsAll != null) {
                        listLatLatLonPointsAll.clear();
                }
                if (listLatLatLonPoints != null) {
                        listLatLatLonPoints.clear();
                }
                if (sparkTask != null) {
                        sparkTask.cancel();
                        sparkTask = null;
                }
                if (timer != null) {
                        timer.cancel();
                        timer.purge();
                        timer = null;
                }


                super.onDestroy();
        }

        /**
         * Numeric ids are turned into strings because initView reads them with getStringExtra; the
         * station names, line type, presale days and franchise values go through as they are.
         */
        public static void launch(Activity activity, BannerRespons.AndRecommendedcircuit bean) {
                Intent intent = new Intent(activity, TicketShiftDetailsActivityNew.class);
                intent.putExtra("busLineID", bean.BusLineID + "");//线路id
                intent.putExtra("busLineTimeID", bean.BusLineTimeID + "");//时间+车id
                intent.putExtra("rideStation", bean.RideStation);//上车点
                intent.putExtra("debusStation", bean.DebusStation);//下车点
                intent.putExtra("LineType", bean.LineType);//0：固定上下车点,1:自由式上下车点
                intent.putExtra("PreSellNum", bean.PreSellNum);//PreSellNum购票提前天数
                intent.putExtra("isjiamen", bean.isFranchisee);
                intent.putExtra("jm", bean.JM);
                activity.startActivity(intent);
        }

        public static void launch(Activity activity, TicketLineSelectRespons.TicketLineSelectItem bean) {
                Intent intent = new Intent(activity, TicketShiftDetailsActivityNew.class);
                intent.putExtra("busLineID", bean.BusLineID + "");//线路id
                intent.putExtra("busLineTimeID", bean.BusLineTimeID + "");//时间+车id
                intent.putExtra("rideStation", bean.RideStation);//上车点
                intent.putExtra("debusStation", bean.DebusStation);//下车点
                intent.putExtra("LineType", bean.LineType);//0：固定上下车点,1:自由式上下车点
                intent.putExtra("PreSellNum", bean.PreSellNum);//PreSellNum购票提前天数
                intent.putExtra("isjiamen", bean.isFranchisee);
                intent.putExtra("jm", bean.JM);
                activity.startActivity(intent);
        }

        public static void launch(Activity activity, SearchResultRespons.NearLinesBean bean) {
                Intent intent = new Intent(activity, TicketShiftDetailsActivityNew.class);
                intent.putExtra("busLineID", bean.BusLineID + "");//线路id
                intent.putExtra("busLineTimeID", bean.BusLineTimeID + "");//时间+车id
                intent.putExtra("rideStation", bean.RideStation);//上车点
                intent.putExtra("debusStation", bean.DebusStation);//下车点
                intent.putExtra("LineType", bean.LineType);//0：固定上下车点,1:自由式上下车点
                intent.putExtra("PreSellNum", bean.PreSellNum);//PreSellNum购票提前天数
                intent.putExtra("isjiamen", bean.isFranchisee);
                intent.putExtra("jm", bean.JM);
                activity.startActivity(intent);
        }

        public static void launch(Activity activity, StationNameSearchEntity.NearLinesBean.RetListBean dataBean) {
                Intent intent = new Intent(activity, TicketShiftDetailsActivityNew.class);
                intent.putExtra("busLineID", dataBean.BusLineID + "");//线路id
                intent.putExtra("busLineTimeID", dataBean.BusLineTimeID + "");//时间+车id
                intent.putExtra("rideStation", dataBean.RideStation);//上车点
                intent.putExtra("debusStation", dataBean.DebusStation);//下车点
                intent.putExtra("LineType", dataBean.LineType);//0：固定上下车点,1:自由式上下车点
                intent.putExtra("PreSellNum", dataBean.PreSellNum);//PreSellNum购票提前天数
                intent.putExtra("isjiamen", dataBean.isFranchisee);
                intent.putExtra("jm", dataBean.JM);
                activity.startActivity(intent);
        }

        /**
         * This overload puts neither isjiamen nor jm, so initView gets 0 and null for them.
         */
        public static void launch(Activity activity, TicketBookingRespons.ListBean bean) {
                Intent intent = new Intent(activity, TicketShiftDetailsActivityNew.class);
                intent.putExtra("busLineID", bean.getBusLineID() + "");//线路id
                intent.putExtra("busLineTimeID", bean.getBusLineTimeID() + "");//时间+车id
                intent.putExtra("rideStation", bean.getRideStation());//上车点
                intent.putExtra("debusStation", bean.getDebusStation());//下车点
                intent.putExtra("LineType", bean.getLineType());//0：固定上下车点,1:自由式上下车点
                intent.putExtra("PreSellNum", bean.getPreSellNum());//PreSellNum购票提前天数
                activity.startActivity(intent);
        }

        /**
         * 企业票务-我的收藏
         */
        public static void launch(Activity activity, MeCompanyLine.MeCompanyLineList companyLineList, int isCompanyShow, boolean isCompanyCanclickBuyTicket) {
                Intent intent = new Intent(activity, TicketShiftDetailsActivityNew.class);
                // A buslineID of 0 falls back to the entry's ID as the line id.
                intent.putExtra("busLineID", (companyLineList.buslineID == 0 ? companyLineList.ID : companyLineList.buslineID) + "");//buslineID线路id
                intent.putExtra("busLineTimeID", companyLineList.buslineTimeID + "");//buslineTimeID时间+车id
                intent.putExtra("rideStation", companyLineList.StartStation);//StartStation起始站名
                intent.putExtra("debusStation", companyLineList.EndStation);//EndStation终点站名
                // A LineType of 0 becomes "line" and any other value "freey"; only "line" switches
                // on the timed layout in initView.
                intent.putExtra("LineType", companyLineList.LineType == 0 ? "line" : "freey");//0：固定上下车点,1:自由式上下车点
                intent.putExtra("PreSellNum", companyLineList.PreSellNum);//PreSellNum购票提前天数
                intent.putExtra("isCompanyShow", isCompanyShow);//是否显示企业相关
                intent.putExtra("isjiamen", companyLineList.isFranchisee);
                intent.putExtra("jm", companyLineList.JM);
                // The buy-button flag is put only when isCompanyShow is 1; other launches read
                // false.
                if (isCompanyShow == 1)
                        intent.putExtra("isCompanyCanclickBuyTicket", isCompanyCanclickBuyTicket);//是否能点击购票
                activity.startActivity(intent);
        }

        /**
         * 企业票务-班车页
         */
        public static void launch(Activity activity, CompanyLineRespons.MeCompanyLineList companyLineList, int isCompanyShow, boolean isCompanyCanclickBuyTicket) {
                Intent intent = new Intent(activity, TicketShiftDetailsActivityNew.class);
                intent.putExtra("busLineID", (companyLineList.buslineID == 0 ? companyLineList.ID : companyLineList.buslineID) + "");//buslineID线路id
                intent.putExtra("busLineTimeID", companyLineList.buslineTimeID + "");//buslineTimeID时间+车id
                intent.putExtra("rideStation", companyLineList.StartStation);//StartStation起始站名
                intent.putExtra("debusStation", companyLineList.EndStation);//EndStation终点站名
                intent.putExtra("LineType", companyLineList.LineType == 0 ? "line" : "freey");//0：固定上下车点,1:自由式上下车点
                intent.putExtra("PreSellNum", companyLineList.PreSellNum);//PreSellNum购票提前天数
                intent.putExtra("isCompanyShow", isCompanyShow);//是否显示企业相关
                if (isCompanyShow == 1)
                        intent.putExtra("isCompanyCanclickBuyTicket", isCompanyCanclickBuyTicket);//是否能点击购票
                activity.startActivity(intent);
        }

        /**
         * Takes a Context rather than an Activity, and puts neither the company nor the franchise
         * extras.
         */
        public static void launch(Context context, JumpTicketShiftDetails ticketShiftDetails) {
                Intent intent = new Intent(context, TicketShiftDetailsActivityNew.class);
                intent.putExtra("busLineID", ticketShiftDetails.data.BusLineID);
                intent.putExtra("busLineTimeID", ticketShiftDetails.data.BusLineTimeID + "");//时间+车id
                intent.putExtra("rideStation", ticketShiftDetails.data.StartStation);//上车点
                intent.putExtra("debusStation", ticketShiftDetails.data.EndStation);//下车点
                intent.putExtra("LineType", ticketShiftDetails.data.LineType);
                intent.putExtra("PreSellNum", ticketShiftDetails.data.PreSellNum);//PreSellNum购票提前天数
                context.startActivity(intent);
        }

        /**
         * Variant for callers that already hold the raw values; ids are stringified as in the
         * other overloads.
         */
        public static void launch(Activity activity, int BusLineID, int BusLineTimeID, String RideStation, String DebusStation, String LineType, int PreSellNum, int isFranchisee, String jm) {
                Intent intent = new Intent(activity, TicketShiftDetailsActivityNew.class);
                intent.putExtra("busLineID", BusLineID + "");//线路id
                intent.putExtra("busLineTimeID", BusLineTimeID + "");//时间+车id
                intent.putExtra("rideStation", RideStation);//上车点
                intent.putExtra("debusStation", DebusStation);//下车点
                intent.putExtra("LineType", LineType);
                intent.putExtra("PreSellNum", PreSellNum);//PreSellNum购票提前天数
                intent.putExtra("isjiamen", isFranchisee);
                intent.putExtra("jm", jm);
                activity.startActivity(intent);
        }

        /**
         * Percent-encodes a value as UTF-8 for a query string; null, empty text or an encoding
         * exception give "". URLEncoder turns a space into "+", so "A B" becomes "A+B".
         */
        public static String toURLEncoded(String paramString) {
                if (paramString == null || paramString.equals("")) {
                        return "";
                }

                try {
                        String str = new String(paramString.getBytes(), "UTF-8");
                        return URLEncoder.encode(str, "UTF-8");
                } catch (Exception localException) {

                }

                return "";
        }


        /**
         * 配置站点布局跟随图标样式
         */
        private class MyDrivingRouteOverlayTicke extends DrivingRouteOverlay {
                /**
                 * Passes every argument straight to the base overlay; this screen passes null for
                 * the through points.
                 */
                public MyDrivingRouteOverlayTicke(Context context, AMap amap, DrivePath drivePath,
                                                  LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPointList) {
                        super(context, amap, drivePath, start, end, throughPointList);
                }

                @Override
                public void addToMap() {
                        super.addToMap();
                }

                /**
                 * Start and end icons match icon codes 0 and 1 used for the station markers, so
                 * the route ends and the end-station markers look the same.
                 */
                @Override
                protected BitmapDescriptor getStartBitmapDescriptor() {
                        return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_start);
                }

                @Override
                protected BitmapDescriptor getEndBitmapDescriptor() {
                        return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end);
                }

        }
}
