/*
 * Shows one bus ride ticket for check-in and keeps it live while open. A ticket record arrives as
 * an Intent extra put there by launch; its route, times, plate, four-digit code and QR image are
 * drawn at once. A server request then decides the seat text, an ad banner, and whether a check-in
 * button, a checked-in notice or an expired marker shows. While the ticket counts as valid, a
 * Timer cycles the four code digits through four background colors. A self-reposting Handler
 * message polls line notices every 20 seconds, a connectivity receiver stops the flashing when the
 * network drops, and onDestroy undoes brightness, timer, polling and receiver.
 */
package com.quavifen.d1bus.blocbloc.module.common.ride;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.QRUtils;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.brilafen.entity.AllRespons;
import com.brilafen.entity.Constants;
import com.brilafen.entity.me.NoticeBean;
import com.brilafen.entity.ride.InspectionTicketEntity;
import com.brilafen.entity.ride.NewDate;
import com.brilafen.entity.ride.RideRespons;
import com.brilafen.entity.ticket.HomeTicketNotification;
import com.brilafen.entity.tosetout.TosetoutRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.BarUtils;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.animation.BounceEnter.BounceTopEnter;
import com.brilafen.utils.animation.SlideExit.SlideBottomExit;
import com.brilafen.utils.dialog.listener.OnBtnClickL;
import com.brilafen.utils.dialog.widget.NormalDialog;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.RideNotificationAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticInterface;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.ProcessJumpMyData;
import com.quavifen.d1bus.blocbloc.widget.banner.BannerEntity;
import com.quavifen.d1bus.blocbloc.widget.decoration.HorizontalDividerItemDecoration;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

import skin.support.content.res.SkinCompatResources;

/**
 * Open it through one of the launch methods, which put the "getList", "latitude" and "longitude"
 * extras that loadData reads and set the StaticInterface ids used by the log calls.
 */
public class CheckInActivity extends BaseActivity {
    /**
     * Delay in milliseconds between notice polls, passed to sendMessageChatFaultInfo after each
     * poll; it is static and not final, so a change affects every instance.
     */
    private static int REFRESH_RIDEFAULT_TIME = 20000;

    @BindView(R.id.myHead_title)
    TextView myHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.normal_nametxt)
    TextView normal_nametxt;
    @BindView(R.id.startstationtxt_time)
    TextView startstationtxtTime;
    @BindView(R.id.startstationtxt)
    TextView startstationtxt;
    @BindView(R.id.endstationtxt_time)
    TextView endstationtxtTime;
    @BindView(R.id.endstationtxt)
    TextView endstationtxt;
    @BindView(R.id.checkin_date)
    TextView checkinDate;
    @BindView(R.id.checkin_licenseplatenumber)
    TextView checkinLicenseplatenumber;
    @BindView(R.id.checkin_num1)
    TextView checkinNum1;
    @BindView(R.id.checkin_num2)
    TextView checkinNum2;
    @BindView(R.id.checkin_num3)
    TextView checkinNum3;
    @BindView(R.id.checkin_num4)
    TextView checkinNum4;
    @BindView(R.id.tv_chekin_state)
    TextView tvChekinState;
    @BindView(R.id.img_advertising)
    ImageView imgAdvertising;
    @BindView(R.id.normalpro)
    LinearLayout normalpro;
    @BindView(R.id.settxt)
    TextView settxt;
    @BindView(R.id.img_advertisingthrid)
    FrameLayout img_advertisingthrid;
    @BindView(R.id.iv_bar_code)
    AppCompatImageView ivBarCode;
    @BindView(R.id.iv_bar_codecopyone)
    AppCompatImageView iv_bar_codecopyone;
    @BindView(R.id.iv_bar_codecopytwo)
    AppCompatImageView iv_bar_codecopytwo;

    @BindView(R.id.ticketnotontime)
    LinearLayout ticketnotontime;

    @BindView(R.id.ticketclose)
    LinearLayout ticketclose;

    @BindView(R.id.overdueimg)
    ImageView overdueimg;
    @BindView(R.id.ll_bg_top)
    LinearLayout llBgTop;
    @BindView(R.id.baiduxiantxt)
    TextView baiduxiantxt;

    @BindView(R.id.morandnit)
    ImageView morandnit;

    @BindView(R.id.first_end_tiem_img)
    ImageView firstEndTiemImg;
    @BindView(R.id.tv_chekin_log)
    TextView tvChekinLog;
    @BindView(R.id.tv_chekin_time)
    TextView tvChekinTime;
    @BindView(R.id.ll_chekin_test)
    LinearLayout llChekinTest;
    @BindView(R.id.btn_chekin_test)
    Button btnChekinTest;

    /**
     * Holds the last entry parsed from adList; the ad click handler reads it when tapped, not when
     * the handler is set.
     */
    BannerEntity mBannerEntity;

    /**
     * The ticket being shown, read from the Intent in loadData; null until then, which is why the
     * refresh handler checks it before polling.
     */
    private RideRespons.getList getList;
    /**
     * Set from the check-in details response; its tipsStr becomes the text of the check-in
     * confirmation dialog.
     */
    private NewDate newDate;
    /**
     * Created by spark and cancelled and nulled by cleanSendTimerTask or onDestroy.
     */
    private Timer timer;
    private TimerTask sparkTask;
    /**
     * Picks the digit background color, cycling 0 to 3; it is not reset when flashing stops, so a
     * restart resumes at the next color.
     */
    private int colorIndex = 0;
    /**
     * Scale-in animation built once in initAnimation and attached to overdueimg when the ticket is
     * shown as past.
     */
    private Animation animation;
    private boolean isFirstShow = true;
    private IntenterBoradCastReceiver receiver;
    private AlertDialogUtil dialogUtil;
    private ArrayList<String> advertising;
    private String latitude;
    private String longitude;
    /**
     * Same object as this; passed to StaticInterface.OperationLog from inside callbacks.
     */
    private CheckInActivity mContext;

    /**
     * 通知相关
     */
    @BindView(R.id.rv_notification_home)
    RecyclerView rvNotificationHome;
    private ArrayList<NoticeBean> mNoticeBeanList;
    private RideNotificationAdapter mRideNotificationAdapter;

    // 刷新通知
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 150) {
                if (getList != null) {
                    // When getList is still null the poll is skipped, but the line below still
                    // queues the next message, so polling keeps trying.
                    refreshChatFaultInfo(getList.BusLineID, getList.BusLineTimeID);
                }
                sendMessageChatFaultInfo(REFRESH_RIDEFAULT_TIME);
            }
            super.handleMessage(msg);
        }
    };

    private String showQrUrl = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_in;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void initToolBar() {
        BarUtils.setPaddingSmart(toolbarHead);
        myHeadTitle.setText(getResources().getString(R.string.show_ticket));
        myHeadTitle.setTextColor(SkinCompatResources.getInstance().getColorStateList(R.color.check_title_bar_text_color));
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void beforeContentView() {
        // Runs before the layout is set so the status bar setting applies to the window first.
        BarUtils.immersiveStatusBar(getWindow(), 0f);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        // Paired with unregisterReceiver in onDestroy; registering here means network loss can
        // stop the flashing as soon as the page is up.
        registerBroadrecevicer();// 注册广播接收者
        dialogUtil = new AlertDialogUtil(this);
        initAnimation();
        isFirstShow = false;
        // Full brightness so the code and QR image are easy to scan; onDestroy passes -1, which
        // Android treats as no override and returns to the system setting.
        setWindowBrightness(1f);

        // 设置该标签选中，使标签文字的滚动效果生效
        llBgTop.setSelected(true);

        // 初始化广告
        initAD();
    }

    @Override
    protected void loadData() {
        // Cast to the type that both launch methods put under "getList"; every later method that
        // reads a ticket field depends on this.
        getList = (RideRespons.getList) getIntent().getSerializableExtra("getList");
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        // Drawn from the extra before any request, so the ticket shows at once; the details
        // response only adjusts seat, ad and check-in parts afterwards.
        initShowData(getList);// 展示数据
        // api 门票详情
        getCheckinScheduleDetails();
        initAction();
        // 发送请求获取通知数据
        sendMessageChatFaultInfo(0);
    }

    private void initAction() {
        toolbarHead.setNavigationOnClickListener(v -> finish());
    }

    private void initAnimation() {
        //初始化动画
        animation = new ScaleAnimation(4f, 1f, 4f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//四个参数依次为起始的X尺寸，终点的X尺寸，起始的Y尺寸，终点的Y尺寸，然后就是缩放中心点X坐标的确定方式，参数为缩放中心点X坐标，同理Y也是
        animation.setDuration(800);//设置动画时间
        animation.setFillAfter(true);//动画是否停在结束位置 true停在结束位置
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home; it closes the page like the navigation
        // click set in initAction.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * An inner class, so getSystemService and cleanSendTimerTask act on this activity.
     */
    public class IntenterBoradCastReceiver extends BroadcastReceiver {
        private ConnectivityManager mConnectivityManager;
        private NetworkInfo netInfo;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Only CONNECTIVITY_ACTION is registered, so any other action does nothing here.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                netInfo = mConnectivityManager.getActiveNetworkInfo();
                // A null active network means nothing is connected; both null and unavailable fall
                // to the disconnect branch.
                if (netInfo != null && netInfo.isAvailable()) {

                    /////////////网络连接
                    String name = netInfo.getTypeName();

                    // The Wi-Fi, Ethernet and mobile branches take no action, so flashing that was
                    // stopped on a drop stays stopped when the network returns.
                    if (netInfo.getType() == ConnectivityManager.TYPE_WIFI || netInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                        /////WiFi网络

                    } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        ///////////移动网络
                    }

                } else {
                    /////////////网络断开
                    ToastUtil.showToast("连接失败，请检查网络");
                    // Stops the digit timer and sets the digits back to the plain color.
                    cleanSendTimerTask();
                }

            }
        }
    }

    /**
     * 注册广播接收者
     */
    private void registerBroadrecevicer() {
        receiver = new IntenterBoradCastReceiver();
        IntentFilter mFilter = new IntentFilter();
        //网络状态
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, mFilter);
    }


    /**
     * api 检票计划详情
     */
    private void getCheckinScheduleDetails() {
        // Built from the ticket and location extras; the ticket detail id selects which ticket the
        // server reports on.
        final Map<String, String> params = new HashMap<>();
        params.put(Constants.memberTicketDetailID, getList.MemberTicketDetailID + "");
        params.put(Constants.osType, Constants.osTypeCode);
        params.put(Constants.deviceType, Constants.osTypeCode);
        // String concatenation turns a missing extra into the text "null" rather than leaving the
        // key out.
        params.put(Constants.longitude, "" + longitude);
        params.put(Constants.latitude, "" + latitude);
        // Sends the city cut at its first "市": "上海市" splits to "上海", while a name without that
        // character goes through unchanged; an empty city falls back to "北京".
        String city = StaticValues.LOCALCITY;
        if (TextUtils.isEmpty(city)) {
            city = "北京";
            params.put(Constants.city, city);
        } else {
            String split[] = city.split("市");
            params.put(Constants.city, split[0]);
        }

        // The last argument 1 is the request number handed back to the listener. The error
        // callback is empty, so on failure only the data drawn by initShowData stays on screen.
        OkHttpTool.post(CheckInActivity.this, UrlRequest.Checkinschedulefordetails, null, params, NewDate.class, new HTTPListener<NewDate>() {
            @Override
            public void onErrorResponse(Call Call, int requestNo) {
            }

            @Override
            public void onResponse(NewDate response, int requestNo) {
                newDate = response;
                // Only status 0 updates the page; any other status reaches the else branch and
                // changes nothing.
                if (newDate.status == 0) {
                    // 座位号
                    if (response.seatNum.equals("")) {
                        settxt.setText("");
                    } else {
                        settxt.setText(" " + response.seatNum + "座");
                    }
                    // Every entry is parsed, but each pass overwrites mBannerEntity, so with three
                    // entries only the third is shown and opened on tap.
                    advertising = newDate.adList;
                    if (advertising != null && !advertising.isEmpty()) {
                        for (int i = 0; i < advertising.size(); i++) {
                            mBannerEntity = GsonUtil.GsonToBean(advertising.get(i), BannerEntity.class);
                        }
                        // 展示广告
                        img_advertisingthrid.setVisibility(View.GONE);

                        StaticInterface.OperationLog(mContext, "验票页面---跳转落地页面加载完成", getList.MemberTicketDetailID + "", StaticInterface.BusLineTimeID, StaticInterface.BusLineID, StaticInterface.TicketType, getList.TicketDate);

                        Glide.with(CheckInActivity.this).load(mBannerEntity.Pic).into(imgAdvertising);
                        // 点击广告
                        imgAdvertising.setOnClickListener(view -> {
                            getonclickavdid(mBannerEntity.advertiseMentID);
                            StaticInterface.OperationLog(mContext, "验票页面---点击banner条", getList.MemberTicketDetailID + "", StaticInterface.BusLineTimeID, StaticInterface.BusLineID, StaticInterface.TicketType, getList.TicketDate);
                            if (null != mBannerEntity) {
                                if (!TextUtils.isEmpty(mBannerEntity.url)) {
                                    if (mBannerEntity.url.indexOf("http") != -1) {
                                        WebViewActivity.launch(CheckInActivity.this, mBannerEntity.url, mBannerEntity.title);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(mBannerEntity.dataJson)) {
                                        new ProcessJumpMyData(CheckInActivity.this, mBannerEntity.dataJson).jumpImplement(1);
                                    }
                                }
                            }
                        });
                    } else {
                        // 隐藏广告
                        imgAdvertising.setVisibility(View.GONE);
                    }
                    // 1 显示验票按钮
                    if ("1".equals(newDate.isTicket)) {
                        // 显示验票
                        btnChekinTest.setVisibility(View.VISIBLE);
                        llChekinTest.setVisibility(View.GONE);
                        btnChekinTest.setText("我要验票");
                        tvChekinLog.setVisibility(View.VISIBLE);
                    }
                    // 0 不显示验票按钮和已验票内容
                    else if (newDate.isTicket.equals("0")) {
                        btnChekinTest.setVisibility(View.GONE);
                        llChekinTest.setVisibility(View.GONE);
                        tvChekinLog.setVisibility(View.GONE);
                        // 四组验证码闪动 ，判断票是否过期：过期=显示过期时的红色图片，未过期=验证码正常显示并且变色
                        judgeTicketExpired(newDate.now);
                    }
                    //2显示已验票时间以及已验票相关内容
                    else if (newDate.isTicket.equals("2")) {
                        //隐藏验票按钮
                        btnChekinTest.setVisibility(View.GONE);
                        //显示已验票提示内容
                        llChekinTest.setVisibility(View.VISIBLE);
                        tvChekinLog.setVisibility(View.VISIBLE);
                        String split[] = newDate.haveTicketTime.split(" ");
                        if (split.length > 1) {
                            tvChekinTime.setText(split[0] + "");
                            tvChekinState.setText(split[1] + "");
                            // isPast "0" leaves the notice enabled and flashes the digits; "1"
                            // disables it, hides the state text and stops flashing. Any other
                            // value changes neither.
                            if ("0".equals(newDate.isPast)) {
                                llChekinTest.setEnabled(true);
                                tvChekinState.setVisibility(View.VISIBLE);
                                //隐藏已过期内容
                                overdueimg.setVisibility(View.GONE);
                                spark();
                            } else if ("1".equals(newDate.isPast)) {
                                llChekinTest.setEnabled(false);
                                tvChekinState.setVisibility(View.GONE);
                                // 隐藏已过期内容
                                overdueimg.setVisibility(View.GONE);
                                overdueimg.clearAnimation();
                                overdueimg.setAnimation(animation);
                                cleanSendTimerTask();
                            }
                        }
                    }
                } else {
                    int status = newDate.status;
                }
            }
        }, 1);
    }


    /**
     * api广告点击
     */
    public void getonclickavdid(String id) {
        // A null id sends nothing; both callbacks are empty, so the result of the report never
        // changes the page.
        if (null != id) {
            final Map<String, String> params = new HashMap<>();
            params.put("advertiseMentID", id + "");
            OkHttpTool.post(CheckInActivity.this, UrlRequest.CLICKADVERTISEMNET, null, params, AllRespons.class, new HTTPListener<AllRespons>() {
                @Override
                public void onErrorResponse(Call Call, int requestNo) {
                }

                @Override
                public void onResponse(AllRespons response, int requestNo) {
                }
            }, 0);
        }
    }

    /**
     * 设置window 屏幕亮度
     *
     * @param brightness
     */
    private void setWindowBrightness(float brightness) {
        // Changes only this window's brightness, not the system setting; values from 0 to 1 set
        // it, and a negative value removes the override.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 0到1,调整亮度暗到全亮
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    /**
     * 对比Ticket结束时间以及现在的时间，来决定是否展示”已过期“的红色图片
     *
     * @param now 现在的时间
     */
    private void judgeTicketExpired(String now) {
        // Both times must match this pattern; a parse failure or a null value lands in the empty
        // catch, so neither the expired image nor the flashing is set.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The local getList and newDate shadow the fields of the same names; the field newDate is
        // not changed here.
        RideRespons.getList getList = this.getList;
        try {
            Date nowTime = sdf.parse(now);
            Date newDate = sdf.parse(getList.PastTime);
            long t1 = nowTime.getTime();
            long t2 = newDate.getTime();
            // Strictly later means past: a now one second after PastTime shows the expired image,
            // while equal times count as still valid and start the flashing.
            if (t1 > t2) {
                //显示已过期内容
                overdueimg.setVisibility(View.VISIBLE);
                overdueimg.clearAnimation();
                overdueimg.setAnimation(animation);
                cleanSendTimerTask();
            } else {
                // 隐藏已过期的内容
                overdueimg.setVisibility(View.GONE);
                spark();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 使四个View闪动
     */
    public void spark() {
        // Each call makes a new Timer and task. The task runs on the timer's thread, so view
        // changes are posted with runOnUiThread.
        timer = new Timer();
        sparkTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // If any digit view is null the tick is skipped and colorIndex does not
                    // advance.
                    if (checkinNum1 != null && checkinNum2 != null && checkinNum3 != null && checkinNum4 != null) {
                        if (colorIndex == 0) {
                            checkinNum1.setBackgroundResource(R.color.shanone);
                            checkinNum2.setBackgroundResource(R.color.shanone);
                            checkinNum3.setBackgroundResource(R.color.shanone);
                            checkinNum4.setBackgroundResource(R.color.shanone);
                        } else if (colorIndex == 1) {
                            checkinNum1.setBackgroundResource(R.color.shantwo);
                            checkinNum2.setBackgroundResource(R.color.shantwo);
                            checkinNum3.setBackgroundResource(R.color.shantwo);
                            checkinNum4.setBackgroundResource(R.color.shantwo);
                        } else if (colorIndex == 2) {
                            checkinNum1.setBackgroundResource(R.color.shanthree);
                            checkinNum2.setBackgroundResource(R.color.shanthree);
                            checkinNum3.setBackgroundResource(R.color.shanthree);
                            checkinNum4.setBackgroundResource(R.color.shanthree);
                        } else if (colorIndex == 3) {
                            checkinNum1.setBackgroundResource(R.color.shanfour);
                            checkinNum2.setBackgroundResource(R.color.shanfour);
                            checkinNum3.setBackgroundResource(R.color.shanfour);
                            checkinNum4.setBackgroundResource(R.color.shanfour);
                        }
                        // Advances 0 to 1 to 2 to 3 and back to 0, so at the 300 ms period one
                        // full color cycle takes 1.2 seconds.
                        colorIndex = (colorIndex >= 3) ? 0 : ++colorIndex;
                    }
                });
            }
        };
        // First tick after 1 ms, then every 300 ms until the task or timer is cancelled.
        timer.schedule(sparkTask, 1, 300);

    }

    /**
     * Cancels the task and then the timer, purges cancelled tasks, and nulls both so later checks
     * here and in onDestroy skip them.
     */
    private void cleanSendTimerTask() {
        if (sparkTask != null) {
            sparkTask.cancel();
            sparkTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        // Resets the digits to the plain color; these are view calls, so the caller has to be on
        // the UI thread.
        checkinNum1.setBackgroundResource(R.color.newcolor);
        checkinNum2.setBackgroundResource(R.color.newcolor);
        checkinNum3.setBackgroundResource(R.color.newcolor);
        checkinNum4.setBackgroundResource(R.color.newcolor);
    }

    private void initShowData(RideRespons.getList getList) {
        // Exactly one of three panels shows: a nonzero busStatus gives the closed panel; otherwise
        // TicketStatus 0 gives the normal panel and any other value the not-on-time panel.
        if (0 == getList.busStatus) {
            if (getList.TicketStatus == 0) { // 正常情况允许检票
                normalpro.setVisibility(View.VISIBLE);
                ticketnotontime.setVisibility(View.GONE);
                ticketclose.setVisibility(View.GONE);
            } else { // 不允许检票 - 非正常发车时间
                normalpro.setVisibility(View.GONE);
                ticketnotontime.setVisibility(View.VISIBLE);
                ticketclose.setVisibility(View.GONE);
            }
        } else {// 车次已结束
            normalpro.setVisibility(View.GONE);
            ticketnotontime.setVisibility(View.GONE);
            ticketclose.setVisibility(View.VISIBLE);
        }

        normal_nametxt.setText(getList.BusLineName);
        //早晚班
        if (getList.morOrEve == 1) { //早班
            morandnit.setVisibility(View.VISIBLE);
            morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
        } else if (getList.morOrEve == 2) {//晚班
            morandnit.setVisibility(View.VISIBLE);
            morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
        } else {
            morandnit.setVisibility(View.GONE);
        }

        String linetype = getList.LineType;
        // "line" tickets show fixed ride and drop-off times; any other type hides those and shows
        // first and last times in baiduxiantxt.
        if ("line".equals(linetype)) {
            firstEndTiemImg.setVisibility(View.GONE);
            startstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(getList.RideStationDate));
            endstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(getList.DebusStationDate));
            // Takes characters 5–6 as month and 8–9 as day, so a "yyyy-MM-dd" date becomes
            // "MM月dd日".
            checkinDate.setText(getList.TicketDate.substring(5, 7) + "月" + getList.TicketDate.substring(8, 10) + "日");
            baiduxiantxt.setVisibility(View.INVISIBLE);
        } else {
            startstationtxtTime.setVisibility(View.INVISIBLE);
            endstationtxtTime.setVisibility(View.INVISIBLE);
            checkinDate.setText(getList.TicketDate.substring(5, 7) + "月" + getList.TicketDate.substring(8, 10) + "日");
            baiduxiantxt.setText("首:" + TimeFormatUtils.strToStrByHHmm(getList.DepartTime) + "-末:" + TimeFormatUtils.strToStrByHHmm(getList.ArrivalTime));
            firstEndTiemImg.setVisibility(View.VISIBLE);

        }

        startstationtxt.setText(getList.RideStation);
        endstationtxt.setText(getList.DebusStation);
        checkinLicenseplatenumber.setText(getList.CarNo);//车牌号
        // Only a code of exactly four characters fills the four digit views, one character each;
        // other lengths leave their layout text.
        if (getList.VerifyCode.length() == 4) { //验证码
            checkinNum1.setText(getList.VerifyCode.charAt(0) + "");
            checkinNum2.setText(getList.VerifyCode.charAt(1) + "");
            checkinNum3.setText(getList.VerifyCode.charAt(2) + "");
            checkinNum4.setText(getList.VerifyCode.charAt(3) + "");
        }

        // The QR image needs both a code and a beanCode. It encodes beanCode at 250×250, the same
        // bitmap goes to all three image views, and a null bitmap hides them.
        if (!TextUtils.isEmpty(getList.VerifyCode) && !TextUtils.isEmpty(getList.beanCode)) {
            // 读取本地保存的会员信息
            MemberBean memberBean = DataSupport.findFirst(MemberBean.class);
            // 二维码
            Bitmap bitmap = QRUtils.getInstance().createQRCode(getList.beanCode, 250, 250);
            ivBarCode.setImageBitmap(bitmap);
            ivBarCode.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
            iv_bar_codecopyone.setImageBitmap(bitmap);
            iv_bar_codecopyone.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
            iv_bar_codecopytwo.setImageBitmap(bitmap);
            iv_bar_codecopytwo.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
        } else {
            ivBarCode.setVisibility(View.GONE);
            iv_bar_codecopyone.setVisibility(View.GONE);
            iv_bar_codecopytwo.setVisibility(View.GONE);
        }
    }

    /**
     * 打开Activity
     */
    public static void launch(Activity activity, RideRespons.getList getList, LatLng point) {
        // Location travels as strings; loadData reads them back and sends them unchanged in the
        // details request.
        Intent intent = new Intent(activity, CheckInActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("getList", getList);
        intent.putExtras(bundle);
        intent.putExtra("latitude", String.valueOf(point.latitude));
        intent.putExtra("longitude", String.valueOf(point.longitude));
        // These static values are what StaticInterface.OperationLog calls on this page read for
        // line, line time and ticket type.
        StaticInterface.TicketType = getList.TicketType;
        StaticInterface.BusLineID = getList.BusLineID + "";
        StaticInterface.BusLineTimeID = getList.BusLineTimeID + "";
        activity.startActivity(intent);
    }

    /**
     * 由行程条目打开页面
     *
     * @param tosetoutResponsItem
     * @param location
     */

    public static void launch(Activity activity, TosetoutRespons.TosetoutResponsItem tosetoutResponsItem, LatLng location) {
        // Builds the same ticket shape from a trip item. BusLineID and BusLineTimeID are copied
        // into getList as well as into StaticInterface.
        RideRespons.getList getList = new RideRespons.getList();

        getList.RideStation = tosetoutResponsItem.rideStation;
        getList.DebusStation = tosetoutResponsItem.debusStation;
        getList.LineType = tosetoutResponsItem.lineType;
        // The trip item's full ride time is parsed and reformatted to hours and minutes before
        // being stored.
        getList.RideStationDate = TimeFormatUtils.dateToStrByHHmm(TimeFormatUtils.strToDateLong(tosetoutResponsItem.rideStationTime));
        getList.DebusStationDate = TimeFormatUtils.dateToStrByHHmm(TimeFormatUtils.strToDateLong(tosetoutResponsItem.debusStationTime));
        getList.TicketDate = tosetoutResponsItem.ticketDate;
        getList.freeyRideTime = tosetoutResponsItem.freeyRideTime;
        getList.CarNo = tosetoutResponsItem.carNo;
        getList.VerifyCode = tosetoutResponsItem.verifyCode;
        getList.beanCode = tosetoutResponsItem.beanCode;
        // The trip item id becomes MemberTicketDetailID, the key used by both the details and the
        // check-in requests.
        getList.MemberTicketDetailID = tosetoutResponsItem.iD;
        getList.PastTime = tosetoutResponsItem.pastTime;
        getList.DepartTime = tosetoutResponsItem.newDepartTime;
        getList.ArrivalTime = tosetoutResponsItem.newArrivalTime;
        getList.TicketStatus = tosetoutResponsItem.ticketStatus;
        getList.busStatus = tosetoutResponsItem.busStatus;
        getList.morOrEve = tosetoutResponsItem.morOrEve;
        getList.BusLineName = tosetoutResponsItem.name;
        getList.BusLineID = tosetoutResponsItem.busLineID;
        getList.BusLineTimeID = tosetoutResponsItem.busLineTimeID;

        Intent intent = new Intent(activity, CheckInActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("getList", getList);
        intent.putExtras(bundle);

        intent.putExtra("latitude", String.valueOf(location.latitude));
        intent.putExtra("longitude", String.valueOf(location.longitude));
        // Ticket type comes only from the trip item, since the built getList leaves TicketType
        // unset.
        StaticInterface.TicketType = tosetoutResponsItem.TicketType;
        StaticInterface.BusLineID = tosetoutResponsItem.busLineID + "";
        StaticInterface.BusLineTimeID = tosetoutResponsItem.busLineTimeID + "";

        activity.startActivity(intent);
    }



    @OnClick(R.id.btn_chekin_test)
    public void onViewClicked(View view) {
        // Only the check-in button is bound to this method, so the switch has one case.
        switch (view.getId()) {
            case R.id.btn_chekin_test:
                // 弹出验票确认框
                callExitAppCommit();
                break;
        }
    }

    /**
     * api 验票
     */
    private void inspectionTicket() {
        // Sends just the ticket detail id; the server's answer decides whether the page switches
        // to the checked-in state.
        Map<String, String> params = new HashMap<>();
        params.put(Constants.memberTicketDetailID, getList.MemberTicketDetailID + "");
        OkHttpTool.post(dialogUtil, UrlRequest.INSPECTIONTICKET, null, params, InspectionTicketEntity.class, new HTTPListener<InspectionTicketEntity>() {
            @Override
            public void onErrorResponse(Call Call, int requestNo) {

            }

            @Override
            public void onResponse(InspectionTicketEntity response, int requestNo) {
                // Status 0 shows the returned check-in time split at a space, as in the details
                // response, then hides the button and starts flashing; status 1 shows a retry
                // message; other statuses do nothing.
                if (response.status == 0) {
                    String split[] = response.haveTicketTime.split(" ");
                    if (split.length > 1) {
                        tvChekinTime.setText(split[0] + "");
                        tvChekinState.setText(split[1] + "");
                        llChekinTest.setVisibility(View.VISIBLE);
                        btnChekinTest.setVisibility(View.GONE);
                        spark();
                    }
                } else if (response.status == 1) {
                    ToastUtil.showToast("验票失败，请重新验票！");
                    return;
                }
            }
        }, 1);

    }

    /**
     * 验票确认弹框
     */

    private void callExitAppCommit() {
        // The message is newDate.tipsStr, so it comes from the details response; appending ""
        // turns a null tip into the text "null".
        final NormalDialog dialog_out = new NormalDialog(this);
        dialog_out.btnTextColor(getResources().getColor(R.color.account), getResources().getColor(R.color.colorPrimary)).content(newDate.tipsStr + "").showAnim(new BounceTopEnter()).dismissAnim(new SlideBottomExit()).show();
        // Outside taps do not close it; only one of the two buttons closes it.
        dialog_out.setCanceledOnTouchOutside(false);
        // The first button only closes the dialog; the second closes it and then sends the
        // check-in request.
        dialog_out.setOnBtnClickL(
                dialog_out::dismiss,
                () -> {
                    dialog_out.dismiss();
                    // 调用验票程序
                    inspectionTicket();
                });
    }

    @Override
    protected void onDestroy() {
        // Stops the notice loop, returns brightness to the system setting and cancels the timer
        // without resetting digit colors, then unregisters the receiver.
        super.onDestroy();
        stopRefreshShow();
        setWindowBrightness(-1f);
        if (sparkTask != null) {
            sparkTask.cancel();
            sparkTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (receiver != null) {
            // Nulled after unregistering so a second pass cannot unregister the same receiver
            // twice.
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * 发送异步请求
     *
     * @param timeMillis 毫秒为单位
     */
    public void sendMessageChatFaultInfo(int timeMillis) {
        // Any pending 150 message is removed before the new one is queued, so at most one poll is
        // waiting; a call with 0 replaces a pending 20-second one.
        Message msg = refreshHandler.obtainMessage();
        msg.what = 150;
        refreshHandler.removeMessages(150);
        refreshHandler.sendMessageDelayed(msg, timeMillis);
    }

    /**
     * 停止消息发送
     */
    public void stopRefreshShow() {
        // Removing the pending message ends the loop, because the next post only happens inside
        // handleMessage.
        if (null != refreshHandler) {
            refreshHandler.removeMessages(150);
        }
    }

    /**
     * 获取通知信息
     */
    private void refreshChatFaultInfo(long lineId, int lineTimeId) {
        // Both ids must be positive; otherwise no request is sent, though the handler still queues
        // the next poll.
        if (lineId > 0 && lineTimeId > 0) {
            Map<String, String> params = new HashMap<>();
            params.put("BusLineID", lineId + "");
            params.put("BusLineTimeID", lineTimeId + "");
            OkHttpTool.post(UrlRequest.FindUserClusterData, null, params, HomeTicketNotification.class, new HTTPListener<HomeTicketNotification>() {
                @Override
                public void onResponse(HomeTicketNotification response, int requestNo) {
                    // Only status 0 updates the list; failures and other statuses leave the last
                    // shown notices in place.
                    if (response.status == 0) {
                        ArrayList<NoticeBean> list = response.list;
                        setHeadRecyclerViewNotificationInfo(list);
                    }
                }

                @Override
                public void onErrorResponse(Call Call, int requestNo) {
                }
            }, 0);
        }
    }

    /**
     * 设置RecyclerViewInfo
     *
     * @param list
     */
    private void setHeadRecyclerViewNotificationInfo(ArrayList<NoticeBean> list) {
        // The null check covers a poll that returns after the views are gone.
        if (null != rvNotificationHome) {
            mNoticeBeanList = list;
            // A null or empty list hides the notice area; a non-empty one shows it with the notice
            // background.
            if (mNoticeBeanList != null && !mNoticeBeanList.isEmpty()) {
                rvNotificationHome.setBackgroundResource(R.color.announcement_showbg);
                rvNotificationHome.setVisibility(View.VISIBLE);
                // Layout manager, adapter and divider are set up on the first non-empty list only,
                // so later polls add no extra dividers and just swap the data.
                if (mRideNotificationAdapter == null) {
                    rvNotificationHome.setLayoutManager(new LinearLayoutManager(this));
                    mRideNotificationAdapter = new RideNotificationAdapter(CheckInActivity.this);
                    rvNotificationHome.setAdapter(mRideNotificationAdapter);
                    rvNotificationHome.setItemAnimator(null);

                    // Divider with a left margin of 84 units scaled by AutoUtils to screen height,
                    // and no right margin.
                    HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(this).colorResId(R.color.chat_notification_divide_line)
                            .margin(AutoUtils.getPercentHeightSizeBigger(84), 0).build();
                    rvNotificationHome.addItemDecoration(divider);
                }
                mRideNotificationAdapter.setNotificationList(mNoticeBeanList);
            } else {
                // 隐藏
                rvNotificationHome.setVisibility(View.GONE);
            }
        }
    }

    private void initAD() {




    }
}
