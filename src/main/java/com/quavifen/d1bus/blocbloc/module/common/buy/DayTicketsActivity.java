package com.quavifen.d1bus.blocbloc.module.common.buy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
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

import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.entity.AllRespons;
import com.brilafen.entity.CarMoneyEntity;
import com.brilafen.entity.Constants;
import com.brilafen.entity.pay.BuyTicketRespons;
import com.brilafen.entity.pay.DataRespons;
import com.brilafen.entity.pay.DayTicketsRequest;
import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.MemberCodeSalt;
import com.brilafen.utils.MyMathUtils;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.utils.onclick.AntiShake;
import com.brilafen.utils.pollingutil.NaviUtilGoCar;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.widget.marqueetext.MarqueeText;
import com.brilafen.widget.pickerview.TimePopupWindow;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.DayShopAdapter;
import com.quavifen.d1bus.blocbloc.adapter.ticke.DayTicketsAdapter;
import com.quavifen.d1bus.blocbloc.adapter.ticke.DayTicketsSetSelectAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticInterface;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.entity.DataNewRespons;
import com.quavifen.d1bus.blocbloc.entity.LocalSetEntity;
import com.quavifen.d1bus.blocbloc.entity.SetEntity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.ProcessJumpMyData;
import com.quavifen.d1bus.blocbloc.widget.banner.BannerEntity;
import com.quavifen.d1bus.blocbloc.widget.banner.BannerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 日票预托管
 */
public class DayTicketsActivity extends BaseActivity{

    @BindView(R.id.tv_year_mounths)
    TextView tvYearMounths;
    @BindView(R.id.tv_chose_total_num)
    TextView tvChoseTotalNum;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;

    /**
     * Both are set to this in initView, and the anonymous callbacks use them in place of
     * DayTicketsActivity.this.
     */
    private Context mContext;
    private Activity activity;
    /**
     * Calendar adapter built in initData; it owns the selection map, the per-position prices and
     * the seat keys that setmoney, buyCommit, promptPop and allunlockSet read, and processData
     * dereferences it, so it must exist before the first fetch response arrives.
     */
    private DayTicketsAdapter adapter;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    /**
     * Last response with status 0; ShopDialog, shopdialogupdatebtn, buyshopdialog and setmoney
     * read its texts, so it stays null until the first successful fetch.
     */
    private   DayTicketsRequest mydayTicketsRequest;
    //头部按钮
    @BindView(R.id.bustitle)
    TextView bustitle;
    @BindView(R.id.busname)
    TextView busname;
    @BindView(R.id.busdata)
    TextView busdata;
    @BindView(R.id.taxttitle)
    TextView taxttitle;
    @BindView(R.id.taximoney)
    TextView taximoney;
    @BindView(R.id.taxidata)
    TextView taxidata;
    @BindView(R.id.daymontyold)
    TextView daymontyold;
    @BindView(R.id.viewlinegone)
    View viewlinegone;
    /**
     * Hidden by getgoCarmoney when the comparison response reports via_nums of 0.
     */
    @BindView(R.id.carrl)
    RelativeLayout carrl;
    /**
     * Add-on entry row; initUrlData hides it when the response has no commodities or reading them
     * throws.
     */
    @BindView(R.id.clickshowdialog)
    LinearLayout clickshowdialog;
    @BindView(R.id.clickdatebuytxt)
    TextView clickdatebuytxt;
    @BindView(R.id.tv_agreementbtn)
    TextView tvAgreementbtn;
    @BindView(R.id.tvtitle)
    TextView tvtitle;
    //公告
    @BindView(R.id.tv_announcement)
    TextView tv_announcement;
    @BindView(R.id.tv_details_hint)
    MarqueeText tv_details_hint;
    //时间选择控件
    @BindView(R.id.icon_custom_time_tv)
    TextView iconCustomTimeTv;
    @BindView(R.id.icon_custom_time_tv_date)
    TextView iconCustomTimeTvDate;
    @BindView(R.id.v_top_show_time)
    View vTopShowTime;
    @BindView(R.id.ll_show_time)
    LinearLayout llShowTime;
    @BindView(R.id.ll_time_head)
    LinearLayout llTimeHead;
    //直达车时间选择
    @BindView(R.id.ferryline_startdatetxt)
    TextView ferrylineStartdatetxt;
    @BindView(R.id.ferryline_enddatetxt)
    TextView ferrylineEnddatetxt;

    //头部显示日期内容
    @BindView(R.id.selectticketnumn)
    TextView selectticketnumn;
    @BindView(R.id.tvgocar)
    TextView tvgocar;
    @BindView(R.id.iconjiagouimg)
    ImageView iconjiagouimg;
    /**
     * setmoney and its copy in shopdialogupdatebtn show exactly one of this pair: the pay row when
     * at least one day is selected, the memory row otherwise.
     */
    @BindView(R.id.daypayticketmain)
    LinearLayout daypayticketmain;
    @BindView(R.id.daymemorymain)
    LinearLayout daymemorymain;
    @BindView(R.id.rv_day)
    RecyclerView rvDay;
    private AlertDialogUtil dialogUtil;

    /**
     * 车次信息
     */
    private TicketShiftDetailRequest.BusLineTimeBean busLineTime;
    private TicketShiftDetailRequest.StationListBean upStationListBean;
    private TicketShiftDetailRequest.StationListBean downStationListBean;
    private String upStationName;
    private String downStationName;
    /**
     * Copied from upStationListBean in initView and sent as rideStationID by the day fetch, the
     * fare comparison and the order.
     */
    private int upStationID;
    private int downStationID;
    private String busLineID;

    private String busLineTimeID;

    private String lineType;
    private int ynDeparture;
    private int isCompanyShow;
    /**
     * check(id) returns true for a repeated tap on the same view, and the buy handlers return
     * early in that case.
     */
    private AntiShake util;
    private int isjiamen;
    private String jm;

    /**
     * Package names that getMapApps looks up; the go-by-taxi button is shown only when at least
     * one of them is installed.
     */
    private static String[] paks={"com.autonavi.minimap","com.sdu.didi.psnger"};
    /**
     * processMoney resets and recounts it, and setmoney calls processMoney twice over the same
     * selection map, so both passes leave the same count.
     */
    private int ticketsNum;//选中的票数
    private String money;//选中的总金额
    private String oldmoney;//原价金额




    /**
     * The no-argument constructor binds the handler to the thread that builds the activity, so
     * refreshTask runs on the UI thread where it may touch views.
     */
    Handler mHandler = new Handler();
    /**
     * Refresh period in seconds; 2 gives a 2000 ms postDelayed.
     */
    private int update = 2;
    //定时刷新日票数据
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {

            // Re-posting before fetching keeps the loop alive whatever the response does; only
            // removeCallbacks in onDestroy and in a successful buyCommit stop it.
            mHandler.postDelayed(this, update * 1000);
            // Page 0 marks a refresh, and processData forwards it to the adapter together with the
            // split position.
            initUrlData(0);
        }
    };
    /**
     * Merged day list (old beforeList followed by copies of newList); positions in the adapter's
     * selection map index into it.
     */
    private List<DayTicketsRequest.BeforeList> allList;
    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        // Hides the toolbar's own title so only myHeadTitle's text shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("日票");//可用调整小标题
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_tickets;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        activity = this;
        // Either launch overload puts these Parcelables; the station beans are dereferenced a few
        // lines down without a null check, so the page cannot open without them.
        busLineTime = getIntent().getParcelableExtra("busLineTime");
        upStationListBean = getIntent().getParcelableExtra("upStationListBean");
        downStationListBean = getIntent().getParcelableExtra("downStationListBean");
        //透传给支付页的参数
        isjiamen = getIntent().getIntExtra("isjiamen",0);
        jm = getIntent().getStringExtra("jm");

        upStationName = upStationListBean.StationName;
        downStationName = downStationListBean.StationName;
        upStationID = upStationListBean.StationID;
        downStationID = downStationListBean.StationID;

        busLineID = getIntent().getStringExtra("busLineID");

        busLineTimeID = getIntent().getStringExtra("busLineTimeID");

        lineType = getIntent().getStringExtra("lineType");
        // Both default to 0 when the extra is absent; an isCompanyShow above 0 later skips the
        // prompt about a bus that has already departed today.
        ynDeparture = getIntent().getIntExtra("ynDeparture", 0);
        isCompanyShow = getIntent().getIntExtra("isCompanyShow", 0);
        // Loading dialog handed to OkHttpTool; each request sets its message with setText before
        // posting.
        dialogUtil = new AlertDialogUtil(mContext);
        util = new AntiShake();

        tv_announcement.setText("“" + busLineTime.name + "”营运时间为" + TimeFormatUtils.strToStrByHHmm(busLineTime.DepartTime) + "-" + TimeFormatUtils.strToStrByHHmm(busLineTime.ArrivalTime) + ",超出营运时段当日车票无法购买，请知悉。");
        // The marquee shows the MemberCodeSalt result for the stored memberID (empty string when
        // absent), this timetable id and the app version code.
        tv_details_hint.setText(MemberCodeSalt.getBeanCodeSolidNumber(SharedUtil.get(this,"memberID",""), busLineTimeID, "" + AppUtil.getAppVersionCode(BaseApplication.getInstance()) ));

        // First refresh runs 100 ms after initView, separate from the initUrlData(1) in loadData,
        // so two fetches can overlap at start-up.
        mHandler.postDelayed(refreshTask, 100);
    }

    @Override
    protected void loadData() {

        // initData must come first because it creates the adapter that processData and setmoney
        // use once any fetch returns.
        initData();//加载显示日期相关东西
        initShowLine();//显示是直达车还是固定路线
        getgoCarmoney();// 路线信息

        initUrlData(1);//加载页面

    }



    private void initListener() {

    }

    /**
     * 计算选中日票的金额，并统计选中的票数
     *
     * @param moneyList             原数据
     * @param selectionByPositionMap 标记选中的
     * @param moneyByPositionMap     价格
     * @return 选中日票的总金额
     */
    private double processMoney(List<DayTicketsRequest.BeforeList> moneyList,
                                Map<Integer, Boolean> selectionByPositionMap,
                                Map<Integer, BigDecimal> moneyByPositionMap
                                ) {
        // Resetting here makes the count reflect only this pass, since the method runs twice per
        // setmoney.
        ticketsNum = 0;//每次进来初始化一次
        BigDecimal ticketSum = new BigDecimal(0);//初始化金额
        // Only entries marked true add to the count and the sum. Example: selection {0:true,
        // 1:false, 2:true} with prices {0:5.00, 2:5.00} gives ticketsNum 2 and a sum of 10.00.
        for (Map.Entry<Integer, Boolean> item : selectionByPositionMap.entrySet()) {
            Integer position = item.getKey();
            Boolean selected = item.getValue();
            if (selected) {
                ticketsNum++;
                // Summing in BigDecimal avoids binary rounding while accumulating; the value
                // becomes a double only once it is returned.
                ticketSum = MyMathUtils.add(ticketSum, moneyByPositionMap.get(position));
            }
        }
        return ticketSum.doubleValue();
    }



    /**
     * 拉取服务器数据
     *
     * @param page 1：首次加载 0：刷新
     */
    private void initUrlData(final int page) {
        // Message shown by the loading dialog while this request runs.
        dialogUtil.setText("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put(Constants.rideStationID, (upStationID + ""));
        map.put(Constants.busLineID, busLineID);
        map.put(Constants.busLineTimeID, busLineTimeID);
        map.put(Constants.version, AppUtil.getAppversionName(BaseApplication.getInstance()));
        OkHttpTool.post(dialogUtil, UrlRequest.DAYTICKETS, null, map, DayTicketsRequest.class, new HTTPListener<DayTicketsRequest>() {

            @Override
            public void onResponse(DayTicketsRequest daytickets, int id) {
                // Status 0 is success, 9 sends the user to login and closes the page, and any
                // other status only toasts the server's result text.
                if (daytickets.status == 0) {
                    mydayTicketsRequest = daytickets;
                    try {
                        if(daytickets.commodityList.size()>0){
                            // The commodity list is copied only once, so later polls do not
                            // replace the objects whose IsShowCheck flags record the user's add-on
                            // choices.
                            if(commoditiesLoaded == 0){//防止进入 多次添加
                                shopsetvalue = new ArrayList<DayTicketsRequest.CommodityListBean>();
                                for(int i =0;i<daytickets.commodityList.size();i++){
                                    shopsetvalue.add(daytickets.commodityList.get(i));
                                }
                            }

                            commoditiesLoaded = 1;
                        }else {
                            // isshopadd 1 means no add-ons, so the buy button skips the daily
                            // reminder; the catch sets it as well when reading commodityList
                            // throws, for example when the list is null.
                            isshopadd = 1;
                            clickshowdialog.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        isshopadd = 1;
                        clickshowdialog.setVisibility(View.GONE);
                    }



                    // Runs for every status-0 response whatever the commodity branch did, so the
                    // grid refreshes even without add-ons.
                    processData(daytickets,page);//处理数据  加入进入
                } else if(daytickets.status ==9){
                    LoginActivity.launch(activity,0);
                    finish();
                }else {
                    ToastUtil.showToast(daytickets.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int errorType) {
                // A network failure only toasts; refreshTask keeps polling.
                ToastUtil.showToast("日票加载失败，请检查网络");
            }
        },page);
    }
    /**
     * 获取车程的最新数据
     */
    private void getgoCarmoney() {
        Map<String, String> map = new HashMap<>();
        map.put(Constants.rideStationID, upStationID + "");
        map.put(Constants.debusStationID, downStationID + "");
        OkHttpTool.post(this, UrlRequest.GETCOMPARISONAMOUNT, null, map, CarMoneyEntity.class, new HTTPListener<CarMoneyEntity>() {
            @Override
            public void onResponse(CarMoneyEntity taxiEntity, int id) {
                try {
                    if (taxiEntity.status == 0) {
                        tvtitle.setText(taxiEntity.title);
                        bustitle.setText(taxiEntity.bustitle);
                        busname.setText(taxiEntity.busname);
                        busdata.setText(taxiEntity.busTime);
                        taxttitle.setText(taxiEntity.taxititle);
                        taximoney.setText(taxiEntity.taxiCost);
                        taxidata.setText(taxiEntity.taxiTime);
                        // A via_nums of 0 hides the whole comparison row.
                        if (taxiEntity.via_nums == 0) {
                            carrl.setVisibility(View.GONE);
                        }
                        //打车按钮开关，需装有地图或打车应用
                        if (taxiEntity.ischangehref.equals("1")) {
                            List<String> mapAppsInfos = getMapApps(activity);
                            if (mapAppsInfos == null || mapAppsInfos.isEmpty()) {
                                tvgocar.setVisibility(View.GONE);
                            } else {
                                tvgocar.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvgocar.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onErrorResponse(Call call, int errorType) {

            }
        }, 1);
    }

    private void processData(DayTicketsRequest daytickets, int page) {
        // startPosition is the size of the old list before the new days are appended. Example: 3
        // old days and 4 new give startPosition 3 and an allList of 7; a null beforeList gives 0.
        int startPosition = daytickets.beforeList == null ? 0 : daytickets.beforeList.size();
        if (daytickets.beforeList == null) {
            daytickets.beforeList = new ArrayList<>();
        }
        DayTicketsRequest.BeforeList beforeList;
        // newList is iterated without a null check; each entry is copied field by field into a
        // BeforeList so that the adapter sees a single type.
        for (DayTicketsRequest.NewList li : daytickets.newList) {
            beforeList = new DayTicketsRequest.BeforeList();
            beforeList.ScheduleStatus = li.ScheduleStatus;
            beforeList.DayTicketRealityMoney = li.DayTicketRealityMoney;
            beforeList.DayTicketMoney = li.DayTicketMoney;
            beforeList.DepartDate = li.DepartDate;
            beforeList.ResidualNumber = li.ResidualNumber;
            beforeList.IsDiscount = li.IsDiscount;
            beforeList.isRest = li.isRest;
            beforeList.businfoid = li.businfoid;
            beforeList.isSeat = li.isSeat;
            beforeList.seatNum = li.seatNum;
            beforeList.seatKey = li.seatKey;
            beforeList.seatType = li.seatType;
            beforeList.seatPrice = li.seatPrice;
            beforeList.isOpenBuySeat = li.isOpenBuySeat;
            daytickets.beforeList.add(beforeList);
        }
        // allList is replaced with the freshly merged list on every poll, so the adapter's
        // positions always refer to the latest response.
        allList = daytickets.beforeList;
        //加载原有数据
        adapter.setData(allList, startPosition, page);
        if (allList != null && allList.size() > 0) {
            // Month header comes from the first day's DepartDate.
            tvYearMounths.setText(TimeFormatUtils.strToUpStr(allList.get(0).DepartDate));//显示日期
        }
        // Totals are recomputed after each refresh because the adapter's prices and selections may
        // have changed.
        setmoney();

    }

    /**
     * Sent as boardTime with the order; initShowLine clears it for lines other than "freey", while
     * on "freey" lines an empty value blocks buying.
     */
    private String strByHHmm;//上车时间(HH:mm)
    /**
     * 初始化上车时间，直达车显示时间选择
     */
    private void initShowLine() {
        try {
            // Joins today's date with the timetable times so both can be parsed as full date-times
            // and compared with now.
            String strDateTimeByShort = TimeFormatUtils.getStringDateShort() + " " + busLineTime.DepartTime;
            String strDateTimeByShort1 = TimeFormatUtils.getStringDateShort() + " " + busLineTime.ArrivalTime;
            long nowTime = TimeFormatUtils.getNow().getTime();
            // The window is inclusive at both ends. Example: depart 07:00, arrive 09:00; at 08:15
            // the boarding time is 08:15, and at 10:00 it falls back to 07:00.
            if (nowTime >= TimeFormatUtils.strToDateLong(strDateTimeByShort).getTime()
                    && nowTime <= TimeFormatUtils.strToDateLong(strDateTimeByShort1).getTime()) {
                //在营运时间内取当前时间
                strByHHmm =  TimeFormatUtils.dateToStrByHHmm(TimeFormatUtils.getNow());
                iconCustomTimeTvDate.setText(strByHHmm);
            } else {
                //不在则取出发时间
                strByHHmm =  TimeFormatUtils.strToStrByHHmm(busLineTime.DepartTime);
                iconCustomTimeTvDate.setText(strByHHmm);
            }
            // Only "freey" lines get the time picker and the start and end labels; other lines
            // hide them.
            if ("freey".equals(lineType)){
                //显示
                llShowTime.setVisibility(View.VISIBLE);//是直达车就显示
                vTopShowTime.setVisibility(View.VISIBLE);
                llTimeHead.setVisibility(View.VISIBLE);
                //直达车显示始发时间跟结束时间
                ferrylineStartdatetxt.setText(TimeFormatUtils.strToStrByHHmm(busLineTime.DepartTime));
                ferrylineEnddatetxt.setText(TimeFormatUtils.strToStrByHHmm(busLineTime.ArrivalTime));
            }else {
                //隐藏
                llShowTime.setVisibility(View.GONE);
                viewlinegone.setVisibility(View.GONE);
                vTopShowTime.setVisibility(View.GONE);
                llTimeHead.setVisibility(View.GONE);
                // Clearing it sends an empty boardTime for fixed lines.
                strByHHmm = "";
            }
        }catch (Exception e){
            // A parse failure is only logged, so the views keep whatever state they reached before
            // the throw.
            LogUtil.e(e);
        }

    }
    private DayTicketsSetSelectAdapter mDayTicketsSetSelectAdapter;
    private void initData() {
        // Seven columns give one grid row per week.
        GridLayoutManager manager = new GridLayoutManager(mContext, 7);
        rvDay.setLayoutManager(manager);
        adapter = new DayTicketsAdapter(mContext, lineType);
        rvDay.setAdapter(adapter);
        rvDay.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener((dataByPosition, position, selectionByPositionMap) -> {
            Map<Integer, String> setItem = adapter.getset();
            //找出已锁座的最后一个位置
            int maxpos = 0;
            for (int j = setItem.size() - 1; j >= 0; j--) {
                if (maxpos == 0) {
                    if (!setItem.get(j).equals("")) {
                        maxpos = j;
                    }
                }
            }
            // With isOpenBuySeat 0 the day has no seat choice, so a tap just toggles it: a
            // selected day is passed false to deselect it and an unselected one true, both with an
            // empty seat key and the day's price.
            if (dataByPosition.get(position).isOpenBuySeat == 0) {
                if (selectionByPositionMap.get(position)) {
                    adapter.SetLock(position, "", dataByPosition.get(position).DayTicketRealityMoney,false,"",dataByPosition.get(position).DayTicketMoney);
                } else {
                    adapter.SetLock(position, "", dataByPosition.get(position).DayTicketRealityMoney,true,"",dataByPosition.get(position).DayTicketMoney);
                }
                setmoney();
            } else {
                // With seat selection, the dialog opens when no day is locked yet or when the
                // tapped day already has a seat (to change it); otherwise the seat key at maxpos
                // is locked for this day with isAutoBuy "true".
                if (maxpos == 0) {
                    ShowDialog(dataByPosition.get(position).businfoid, dataByPosition.get(position).DepartDate, position, dataByPosition.get(position).DayTicketRealityMoney,dataByPosition.get(position).DayTicketMoney);
                } else {
                    if (!setItem.get(position).equals("")) {
                        ShowDialog(dataByPosition.get(position).businfoid, dataByPosition.get(position).DepartDate, position, dataByPosition.get(position).DayTicketRealityMoney,dataByPosition.get(position).DayTicketMoney);
                    } else {
                        lockSet(dataByPosition.get(position).businfoid, dataByPosition.get(position).DepartDate, setItem.get(maxpos), position, "true", dataByPosition.get(position).DayTicketRealityMoney,dataByPosition.get(position).DayTicketMoney);
                    }
                }

            }
        });
        //选择日期的事件
        initTimeChange();
    }


    /**
     * Warns that the first selected day's bus has already left; OK goes on to buyCommit and cancel
     * only closes the dialog.
     */
    private void promptPop() {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext, R.style.PopBgTransparent).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        //window可以获取Dialog上的控件Id，也能从中获取Activity中的控件Id
        window.setContentView(R.layout.pop_buyticketprompt);
        TextView tv_name = (TextView) window.findViewById(R.id.tv_name);
        TextView btn_ok = (TextView) window.findViewById(R.id.btn_ok);
        TextView btn_cancal = (TextView) window.findViewById(R.id.btn_cancal);

        Map<Integer, Boolean> selectionByPositionMap = adapter.getCurrentSelectionMap();
        String itemdata = null;
        // istime turns 2 after the first selected position, so itemdata keeps the earliest
        // selected DepartDate; every index must have a key in the selection map, because unboxing
        // a missing entry throws.
        int istime = 1;
        for (int i = 0; i < allList.size(); i++) {

            if (selectionByPositionMap.get(i) && istime ==1) {

                itemdata= allList.get(i).DepartDate;
                istime = 2;
            }
        }
        tv_name.setText( "您购买的" +itemdata +  "的车辆已经出站，请尽快到达站点等候车辆。");

        btn_ok.setOnClickListener(v -> {
            alertDialog.cancel();
            buyCommit();
        });
        btn_cancal.setOnClickListener(v -> alertDialog.cancel());
    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 7);
        rvDay.setLayoutManager(manager);
        adapter = new DayTicketsAdapter(mContext, lineType);
        rvDay.setAdapter(adapter);
        rvDay.setItemAnimator(new DefaultItemAnimator());
    }


    private TimePopupWindow pwTime;

    /**
     * A choice from the hour-and-minute picker overwrites strByHHmm, which buyCommit sends as the
     * boarding time.
     */
    private void initTimeChange() {
        pwTime = new TimePopupWindow(this, TimePopupWindow.Type.HOURS_MINS, null);
        //弹出对话框后返回的值
        pwTime.setOnTimeSelectListener((v, date) -> {
            strByHHmm =  TimeFormatUtils.dateToStrByHHmm(date);
            iconCustomTimeTvDate.setText(strByHHmm);
        });
    }

    /**
     * 下单购票
     */
    private void buyCommit() {
        dialogUtil.setText("提交订单中...");
        // list becomes dateJson for the server, while listStraddset holds display labels for the
        // payment page: a seatNum of "0" gives just the date, and seat "12" on day D gives "D
        // 12座".
        List<DataNewRespons> list = new ArrayList<>();
        ArrayList<DataRespons> listStraddset = new ArrayList<>();
        Map<Integer, Boolean> selectionByPositionMap = adapter.getCurrentSelectionMap();
        for (int i = 0; i < allList.size(); i++) {
            if (selectionByPositionMap.get(i)) {
                list.add(new DataNewRespons(allList.get(i).DepartDate,allList.get(i).seatKey,allList.get(i).seatNum,allList.get(i).seatType));
                if(allList.get(i).seatNum.equals("0")){
                    listStraddset.add(new DataRespons(allList.get(i).DepartDate));
                }else {
                    listStraddset.add(new DataRespons(allList.get(i).DepartDate+" "+allList.get(i).seatNum+"座"));
                }

            }
        }
        String json = GsonUtil.GsonString(list);
        Map<String, String> map = new HashMap<>();
        map.put(Constants.busLineID, busLineID);
        map.put(Constants.busLineTimeID, busLineTimeID);
        map.put(Constants.ticketType, "day");
        // money is the ticket-only total from the last setmoney run, with add-ons excluded;
        // ticketCount comes from ticketsNum computed there too.
        map.put(Constants.totalMoney, money);
        map.put(Constants.boardTime, strByHHmm);
        map.put(Constants.dateJson, json);
        map.put(Constants.ticketCount, ticketsNum + "");
        map.put(Constants.rideStationID, (upStationID + ""));
        map.put(Constants.rideStation,upStationName);
        map.put(Constants.debusStationID, (downStationID + ""));
        map.put(Constants.debusStation,downStationName);
        OkHttpTool.post(dialogUtil, UrlRequest.BUYTICKET, null, map, BuyTicketRespons.class, new HTTPListener<BuyTicketRespons>() {
            @Override
            public void onResponse(BuyTicketRespons buyTickets, int id) {
                if (buyTickets.status == 0) {
                    //提交预托管订单成功  跳转到支付页
                    StaticInterface.TicketType = "day";
                    StaticInterface.BusLineID = busLineID + "";
                    StaticInterface.BusLineTimeID = busLineTimeID + "";
                    //选了换购商品时带上商品金额和id
                    if(!getshopposi.equals("")){
                        PaymentExpensesActivity.launch(activity, buyTickets, busLineTime, lineType,listStraddset,moneyshop, upStationListBean,downStationListBean, ynDeparture,isjiamen,jm,getshopmoney.substring(1),1,getshopid.substring(1));
                        StaticValues.ticketType = "day";
                    }else {
                        PaymentExpensesActivity.launch(activity, buyTickets, busLineTime, lineType,listStraddset,moneyshop, upStationListBean,downStationListBean, ynDeparture,isjiamen,jm,"0",0,"0");
                        StaticValues.ticketType = "day";
                    }

                    //关掉当前页定时器
                    mHandler.removeCallbacks(refreshTask);
                } else if(buyTickets.status ==9){
                    // Unlike the day fetch, a status 9 here opens login without finishing this
                    // page.
                    LoginActivity.launch(DayTicketsActivity.this,0);
                }else {
                    ToastUtil.showToast(buyTickets.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int errorType) {
                ToastUtil.showToast("购票失败，请检查网络");
            }
        }, 1);

    }
    @OnClick({R.id.btn_buy, R.id.icon_custom_time_tv_date,R.id.tvgocar,R.id.tv_agreementbtn,R.id.clickshowdialog})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:

                // A repeated tap within the anti-shake window is dropped.
                if (util.check(view.getId())) {
                    return;
                }
                //加入log打点--写库
                StaticInterface.OperationLog(mContext,"日票购买页面---点击“立即购买”按钮","",busLineTimeID,busLineID,"day","");
                //有换购商品时的逻辑
                if(isshopadd == 0){
                    //当天首次购买先弹出换购提醒
                    if (!new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()))
                            .equals(SharedUtil.get(this, "daybuyshopgetlocaldata", "2018年03月03日"))) {
                        buyshopdialog();
                        break;
                    }
                    //直达车需先选择上车时间
                    if ("freey".equals(lineType)) {
                        if (!TextUtils.isEmpty(strByHHmm)) {
                            buyCommit();
                        } else {
                            ToastUtil.showToast("请先选择时间");
                        }
                    }else {
                        //获取选中的
                        Map<Integer, Boolean> selectionByPositionMap = adapter.getCurrentSelectionMap();
                        //isCompanyShow 大于0时直接下单
                        if (isCompanyShow > 0) {
                            buyCommit();
                        } else {
                            // For each selected day equal to today, the current time is compared
                            // with the timetable as strings; compareTo returns a signed
                            // difference, so >= 1 means later and <= -1 means earlier. Strictly
                            // after DepartTime and before ArrivalTime opens promptPop instead of
                            // ordering.
                            for (int i = 0; i < allList.size(); i++) {
                                if (selectionByPositionMap.get(i)) {
                                    String departDate = allList.get(i).DepartDate;
                                    String currentTime = TimeFormatUtils.getTimeShort();// 当前时间
                                    if (TimeFormatUtils.getStringDateShort().compareTo(departDate) == 0
                                            && currentTime.compareTo(busLineTime.DepartTime) >= 1
                                            && currentTime.compareTo(busLineTime.ArrivalTime) <= -1) {
                                        promptPop();
                                        return;
                                    }
                                }
                            }
                            buyCommit();
                        }
                    }
                }else {
                    //直达车需先选择上车时间
                    if ("freey".equals(lineType)) {
                        if (!TextUtils.isEmpty(strByHHmm)) {
                            buyCommit();
                        } else {
                            ToastUtil.showToast("请先选择时间");
                        }
                    }else {
                        //获取选中的
                        Map<Integer, Boolean> selectionByPositionMap = adapter.getCurrentSelectionMap();
                        //isCompanyShow 大于0时直接下单
                        if (isCompanyShow > 0) {
                            buyCommit();
                        } else {
                            for (int i = 0; i < allList.size(); i++) {
                                if (selectionByPositionMap.get(i)) {
                                    String departDate = allList.get(i).DepartDate;
                                    String currentTime = TimeFormatUtils.getTimeShort();// 当前时间
                                    if (TimeFormatUtils.getStringDateShort().compareTo(departDate) == 0
                                            && currentTime.compareTo(busLineTime.DepartTime) >= 1
                                            && currentTime.compareTo(busLineTime.ArrivalTime) <= -1) {
                                        promptPop();
                                        return;
                                    }
                                }
                            }
                            buyCommit();
                        }
                    }

                }


                break;
            case R.id.icon_custom_time_tv_date:
                // Opens the picker at the bottom of the window, anchored through myHeadTitle,
                // starting at the current time.
                pwTime.showAtLocation(myHeadTitle, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.tvgocar:
                //加入log打点--写库
                StaticInterface.OperationLog(mContext,"日票购买页面---点击“去打车”按钮","",busLineTimeID,busLineID,"day","");
                NaviUtilGoCar.with(activity).navi();
                break;
            case R.id.tv_agreementbtn:
                //加入log打点--写库
                StaticInterface.OperationLog(mContext,"日票购买页面---点击“购票和退票规则”按钮文字","",busLineTimeID,busLineID,"day","");
                // Opens the ticket and refund rules page in the in-app web view.
                WebViewActivity.launch(activity, "http://web.example/H5dir/appH5/rule.html", "购票和退票规则");
                break;

            case R.id.clickshowdialog:
                //加入log打点--写库
                StaticInterface.OperationLog(mContext,"日票购买页面---点击“日票换购”按钮","",busLineTimeID,busLineID,"day","");
                ShopDialog();
                // Opening the add-on sheet directly also stores today's date, so the reminder will
                // not interrupt the buy button later today.
                SharedUtil.put(DayTicketsActivity.this,"daybuyshopgetlocaldata",new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis())));
                break;
        }
    }


    private LinearLayout btn_buyshop;
    /**
     * Stays 1 after the first non-empty commodity list so that initUrlData copies it only once.
     */
    private int commoditiesLoaded = 0;//商品列表只初始化一次

    /**
     * Returns the installed subset of paks in paks order; it is never null, only empty when none
     * is installed.
     */
    private static List<String> getMapApps(Context context) {
        List<String> apps = new LinkedList<>();
        for (String pak : paks) {
            String pkg = getAppInfoByPak(context, pak);
            if (pkg != null) {
                apps.add(pkg);
            }
        }
        return apps;
    }

    private static String getAppInfoByPak(Context context,String pakName){
        PackageManager pm = context.getPackageManager();
        // Flags 0 request plain package info; the whole installed list is scanned once for each
        // name looked up.
        List<PackageInfo> infos = pm.getInstalledPackages(0); //获取已安装应用列表
        for (PackageInfo packageInfo : infos) {
            String packageName = packageInfo.packageName;
            if(pakName.equals(packageName)){
                return  pakName;
            }
        }
        return  null;
    }

    private BottomSheetDialog dialog;
    private RecyclerView rvset;
    private TextView vipset,aixsetmoney,setmoney,soldnum,nosoldnum;
    private ImageView imgclose;
    /**
     * Builds the seat bottom sheet into the shared dialog field (ShopDialog reuses it), so lockSet
     * and unlockSet dismiss whichever sheet was created last; the sheet is shown only when
     * GetSetData succeeds.
     */
    private void ShowDialog(int businfoid,String data,int pos,BigDecimal DayTicketRealityMoney,BigDecimal DayTicketMoney) {
        dialog = new BottomSheetDialog(DayTicketsActivity.this, R.style.BottomSheetEdit);
        View v = LayoutInflater.from(DayTicketsActivity.this).inflate(R.layout.set_dialog_layout, null);
        //解析控件
        rvset = (RecyclerView) v.findViewById(R.id.rv_set);
        vipset = (TextView) v.findViewById(R.id.vipsetmoney);
        aixsetmoney = (TextView) v.findViewById(R.id.aixsetmoney);
        setmoney = (TextView) v.findViewById(R.id.setmoney);
        soldnum = (TextView) v.findViewById(R.id.soldnum);
        nosoldnum = (TextView) v.findViewById(R.id.nosoldnum);

        imgclose = (ImageView) v.findViewById(R.id.imgclose);
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        rvset.setLayoutManager(manager);
        mDayTicketsSetSelectAdapter = new DayTicketsSetSelectAdapter(mContext);
        rvset.setAdapter(mDayTicketsSetSelectAdapter);
        rvset.setItemAnimator(new DefaultItemAnimator());
        //将布局设置给Dialog
        dialog.setContentView(v);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        // Peek height is 80 percent of the screen, for example 1600 px on a 2000 px tall display.
        int peekHeight = (int) (height * 0.8);
        //获得bottomSheet的behavior
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) v.getParent());
        bottomSheetBehavior.setPeekHeight(peekHeight);

        mDayTicketsSetSelectAdapter.setOnItemClickListener(new DayTicketsSetSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToChange(SetEntity.CarSeatPriceBean bt, int position) {
                // The seat key is "lineNum_listNum", so row 3 column 2 gives "3_2"; isAutoBuy is
                // "false" because the user picked the seat.
                lockSet(businfoid, data, bt.lineNum + "_" + bt.listNum, pos,"false",DayTicketRealityMoney,DayTicketMoney);
            }
        });
        GetSetData(businfoid, data, DayTicketRealityMoney);
    }


    /**
     * Loads the seat map and prices for one bus and day; on failure of the network call nothing is
     * shown and the sheet stays hidden.
     */
    private void GetSetData(final int businfoid,final String data, BigDecimal DayTicketRealityMoney){

        Map<String, String> map = new HashMap<>();
        map.put("businfoid", businfoid + "");
        map.put("buslinetimeId", busLineTimeID);
        map.put("buyTicketDay", data);

        OkHttpTool.post(dialogUtil, UrlRequest.INITSEATPRICE, null, map, SetEntity.class, new HTTPListener<SetEntity>() {

            @Override
            public void onResponse(SetEntity entity, int id) {
                if (entity.status == 0) {
                    mDayTicketsSetSelectAdapter.setData(entity.carSeatPrice);
                    // VIP and accessible prices are the day's base price plus each surcharge.
                    // Example: base 5 with vipSeat 2 shows a VIP price of 7.
                    vipset.setText("VIP座:"+StaticValues.formatDouble(MyMathUtils.add(DayTicketRealityMoney,entity.vipSeat))+"元");
                    aixsetmoney.setText("爱心座:"+StaticValues.formatDouble(MyMathUtils.add(DayTicketRealityMoney,entity.aixinSeat))+"元");
                    setmoney.setText("普通座:"+StaticValues.formatDouble(DayTicketRealityMoney)+"元");
                    soldnum.setText("已预订:"+entity.soldNum);
                    nosoldnum.setText("未预订:"+entity.unsoldNum);
                    dialog.show();
                } else {
                    ToastUtil.showToast(entity.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int errorType) {

            }
        }, 1);

    }



    /**
     * Locks one seat for one day. On success the adapter stores the seat with price base plus
     * changePrice (5 and 1.5 give 6.5), totals are recomputed and the list re-fetched; status 1055
     * releases the same key through unlockSet; any other status toasts and reopens the seat sheet
     * for that day.
     */
    private void lockSet(int businfoid, final String data, final String seatKey, final int pos, String isAutoBuy, final BigDecimal DayTicketRealityMoney, final BigDecimal DayTicketMoney){
        Map<String, String> map = new HashMap<>();
        map.put("businfoid", businfoid + "");
        map.put("buslinetimeId", busLineTimeID);
        map.put("seatKey", seatKey);
        map.put("buyTicketDay", data);
        map.put("isAutoBuy", isAutoBuy);

        OkHttpTool.post(dialogUtil, UrlRequest.LOCKBUSSEAT, null, map, LocalSetEntity.class, new HTTPListener<LocalSetEntity>() {

            @Override
            public void onResponse(LocalSetEntity entity, int id) {
                // Dismissal is guarded because an automatic lock from a grid tap can run before
                // any sheet was ever created.
                if (entity.status == 0) {
                    if(dialog != null){
                        dialog.dismiss();
                    }
                    adapter.SetLock(pos, seatKey, MyMathUtils.add(DayTicketRealityMoney,entity.changePrice), true,entity.seatNum,DayTicketMoney);
                    setmoney();
                    //锁座后刷新一下
                    initUrlData(0);
                } else if (entity.status == 1055){
                    //执行一次解锁
                    unlockSet(data, seatKey, pos, DayTicketRealityMoney, DayTicketMoney);
                } else {
                    ToastUtil.showToast(entity.result);
                    if(dialog != null) {
                        dialog.dismiss();
                    }
                    ShowDialog(businfoid,data,pos,DayTicketRealityMoney,DayTicketMoney);
                }
            }

            @Override
            public void onErrorResponse(Call call, int errorType) {

            }
        }, 1);

    }


    /**
     * Releases one seat; on status 0 the day is deselected with an empty seat key and its base
     * price, then totals and the list refresh, while other statuses and network errors are
     * ignored.
     */
    private void unlockSet(final String data, final String seatKey, final int pos,BigDecimal DayTicketRealityMoney,BigDecimal DayTicketMoney) {

        Map<String, String> map = new HashMap<>();
        map.put("buslinetimeId", busLineTimeID);
        map.put("seatKey", seatKey);
        map.put("buyTicketDay", data);

        OkHttpTool.post(dialogUtil, UrlRequest.UNLOCKBUSSEAT, null, map, LocalSetEntity.class, new HTTPListener<LocalSetEntity>() {

            @Override
            public void onResponse(LocalSetEntity entity, int id) {
                if (entity.status == 0) {
                    adapter.SetLock(pos, "", DayTicketRealityMoney, false,"",DayTicketMoney);
                    if(dialog != null) {
                        dialog.dismiss();
                    }
                    setmoney();
                    //解锁后刷新一下
                    initUrlData(0);
                }
            }

            @Override
            public void onErrorResponse(Call call, int errorType) {

            }
        }, 1);

    }




    @Override
    protected void onDestroy() {
        // Removing the callbacks stops the refresh loop, which would otherwise keep re-posting and
        // fetching after the page is gone.
        super.onDestroy();
        //关掉当前页定时器
        mHandler.removeCallbacks(refreshTask);
    }

    /**
     * Running add-on sums kept by the check listener: the sale price and the original price are
     * added on check and subtracted on uncheck.
     */
    private BigDecimal shopmoney = BigDecimal.valueOf(0.0);//商品需要加的值
    private BigDecimal shoprelmoney = BigDecimal.valueOf(0.0);//商品对应原值
    private List<DayTicketsRequest.CommodityListBean> shopsetvalue;//换购商品列表
    private TextView txttradeis,txttradetitle,dialogbtnshow,daymontyoldshop;
    private LinearLayout daypayticketmainshop,daymemorymainshop;
    private BannerView ticketBannerSlideshowView;
    private TextView tv_chose_total_numshop;
    private XRecyclerView rv_data;
    private DayShopAdapter mDayShopAdapter;
    private ImageView iconclose;
    /**
     * Rebuilt by setmoney with a separator before every entry, so substring(1) drops the first
     * one. Example: items 1 and 3 checked give getshopposi "、1、3".
     */
    private String  getshopposi = "",getshopid = "",getshopmoney = "";//选中商品的序号、id、金额
    private int isshopadd = 0;//为1时没有换购商品

    /**
     * Builds the add-on sheet into the shared dialog field; it reads mydayTicketsRequest directly,
     * so a successful fetch must precede it.
     */
    private void ShopDialog() {
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View view = LayoutInflater.from(this).inflate(R.layout.shop_dialog_layout, null);
        //解析控件
        iconclose = (ImageView) view.findViewById(R.id.iconclose);
        txttradetitle = (TextView) view.findViewById(R.id.txttradetitle);
        txttradeis = (TextView) view.findViewById(R.id.txttradeis);
        dialogbtnshow = (TextView) view.findViewById(R.id.dialogbtnshow);
        ticketBannerSlideshowView = (BannerView) view.findViewById(R.id.ticket_banner_slideshowView);//banner
        rv_data = (XRecyclerView) view.findViewById(R.id.rv_data);
        daypayticketmainshop = (LinearLayout) view.findViewById(R.id.daypayticketmainshop);
        daymemorymainshop = (LinearLayout) view.findViewById(R.id.daymemorymainshop);
        btn_buyshop = (LinearLayout) view.findViewById(R.id.btn_buyshop);
        tv_chose_total_numshop = (TextView) view.findViewById(R.id.tv_chose_total_numshop);
        daymontyoldshop = (TextView) view.findViewById(R.id.daymontyoldshop);
        //默认点击
        daymemorymainshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        shopdialogupdatebtn();
        btn_buyshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the anti-shake check closes the sheet even when the tap itself
                // is swallowed; this path skips the daily reminder.
                dialog.dismiss();
                //加防抖动
                if (util.check(v.getId())) {
                    return;
                }
                    //直达车需先选择上车时间
                    if ("freey".equals(lineType)) {
                        if (!TextUtils.isEmpty(strByHHmm)) {
                            buyCommit();
                        } else {
                            ToastUtil.showToast("请先选择时间");
                        }
                    }else {
                        //获取选中的
                        Map<Integer, Boolean> selectionByPositionMap = adapter.getCurrentSelectionMap();
                        //isCompanyShow 大于0时直接下单
                        if (isCompanyShow > 0) {
                            buyCommit();
                        } else {
                            for (int i = 0; i < allList.size(); i++) {
                                if (selectionByPositionMap.get(i)) {
                                    String departDate = allList.get(i).DepartDate;
                                    String currentTime = TimeFormatUtils.getTimeShort();// 当前时间
                                    if (TimeFormatUtils.getStringDateShort().compareTo(departDate) == 0
                                            && currentTime.compareTo(busLineTime.DepartTime) >= 1
                                            && currentTime.compareTo(busLineTime.ArrivalTime) <= -1) {
                                        promptPop();
                                        return;
                                    }
                                }
                            }
                            buyCommit();
                        }
                    }
            }
        });


        //最上面数据修改
        txttradetitle.setText(mydayTicketsRequest.tradetitle);
        dialogbtnshow.setText(mydayTicketsRequest.clickdatebuy);
        
        //关闭事件
        iconclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        //加载banner
        try {
            ArrayList<BannerEntity> plateList = new ArrayList<>(); //轮播
            // An empty banner list hides the banner but still builds it; any exception while
            // reading the banner data hides it as well.
            if(mydayTicketsRequest.coverticket_banner.size()>0){
                for (int i = 0; i < mydayTicketsRequest.coverticket_banner.size(); i++) {
                    plateList.add(new BannerEntity(mydayTicketsRequest.coverticket_banner.get(i).url,mydayTicketsRequest.coverticket_banner.get(i).title,mydayTicketsRequest.coverticket_banner.get(i).Pic,mydayTicketsRequest.coverticket_banner.get(i).islogin,mydayTicketsRequest.coverticket_banner.get(i).dataJson,mydayTicketsRequest.coverticket_banner.get(i).advertiseMentID));
                }
            }else {
                ticketBannerSlideshowView.setVisibility(View.GONE);
            }
            //加载轮播图
            ticketBannerSlideshowView.delayTime(5);
            ticketBannerSlideshowView.build(plateList);
        }catch (Exception e){
            ticketBannerSlideshowView.setVisibility(View.GONE);
        }
        ticketBannerSlideshowView.setmViewPagerOnItemClickListener((isLogin,url, title, dataJson, advertiseMentID) -> {
            // Banners flagged "1" need login: when the stored IsLogin is true, a URL opens with
            // MemberID and Mobile query values, otherwise dataJson is routed; a logged-out user is
            // sent to login.
            if (isLogin != null && !TextUtils.isEmpty(isLogin) && "1".equals(isLogin)) {
                //需要登录
                if (SharedUtil.get(DayTicketsActivity.this, "IsLogin", false)) {
                    //已经登录
                    if (!TextUtils.isEmpty(url)) {
                        //h5跳转
                        WebViewActivity.launch(DayTicketsActivity.this, url + "?MemberID=" + SharedUtil.get(DayTicketsActivity.this, "memberID", "") + "&Mobile=" + SharedUtil.get(DayTicketsActivity.this, "mobile", ""), title);
                    } else if (!TextUtils.isEmpty(dataJson)) {
                        //广告跳转
                        new ProcessJumpMyData(activity, dataJson).jumpImplement(1);
                    }
                } else {
                    LoginActivity.launch(activity,0);
                }
            } else {
                //不需要登录
                if (!TextUtils.isEmpty(url)) {
                    //h5跳转
                    WebViewActivity.launch(DayTicketsActivity.this, url, title);
                } else if (!TextUtils.isEmpty(dataJson)) {
                    //广告跳转
                    new ProcessJumpMyData(activity, dataJson).jumpImplement(1);
                }
            }
        });
        

        
        //从此加载日商城列表
        initDialogRecyclerView();
        //将布局设置给Dialog
        dialog.setContentView(view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        // The add-on sheet peeks at 96 percent of the screen height.
        int peekHeight = (int) (height * 0.96);
        //获得bottomSheet的behavior
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());
        bottomSheetBehavior.setPeekHeight(peekHeight);

        dialog.show();
    }

    private void initDialogRecyclerView() {
        // Refusing vertical scroll keeps the list from scrolling on its own inside the sheet;
        // pull-to-refresh and load-more are switched off too.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_data.setLayoutManager(layoutManager);
        mDayShopAdapter = new DayShopAdapter(this);
        rv_data.setAdapter(mDayShopAdapter);
        rv_data.setItemAnimator(new DefaultItemAnimator());
        rv_data.setPullRefreshEnabled(false);
        rv_data.setLoadingMoreEnabled(false);
        if(shopsetvalue.size() > 0){
            mDayShopAdapter.setData(shopsetvalue, -1);//加载原数据
        }


        //监听去看看  无需登录跳转
        mDayShopAdapter.setOnItemClickListener(new DayShopAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClickToIntent(int pos, DayTicketsRequest.CommodityListBean bt) {
                            // "Go see" opens the item page with defaultshow=1 and the item id,
                            // with no login check.
                            WebViewActivity.launch(DayTicketsActivity.this,bt.pathUrl+"?defaultshow=1&shopid="+bt.id,"");

                    }
                });

        //勾选或取消商品并更新金额
        mDayShopAdapter.setOnItemClickListenerChek(new DayShopAdapter.OnItemClickListenerCheck() {
            @Override
            public void onItemClickToIntent(int pos, DayTicketsRequest.CommodityListBean bt) {
                // Toggles the item's flag and moves its prices in or out of the running sums;
                // setmoney must run before shopdialogupdatebtn because it rebuilds moneyshop and
                // getshopposi, which the sheet labels read.
                if(bt.IsShowCheck){
                    bt.IsShowCheck = false;
                    shopmoney = MyMathUtils.sub(shopmoney,bt.money);
                    shoprelmoney = MyMathUtils.sub(shoprelmoney,bt.pastmoney);
                }else {
                    bt.IsShowCheck = true;
                    shopmoney = MyMathUtils.add(shopmoney,bt.money);
                    shoprelmoney = MyMathUtils.add(shoprelmoney,bt.pastmoney);
                }
                mDayShopAdapter.isCheckitem();
                setmoney();
                shopdialogupdatebtn();


            }
        });
    }
    /**
     * Mirrors setmoney's four-way label choice inside the add-on sheet, using the totals already
     * computed there and striking through the original price.
     */
    public void shopdialogupdatebtn() {
        //添加显示
        tv_chose_total_numshop .setText("¥"+moneyshop);
        daymontyoldshop .setText("¥"+oldmoneyshop);
        daymontyoldshop.getPaint().setFlags(daymontyoldshop.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if(ticketsNum>0 && !getshopposi.equals("")){
            txttradeis.setText("已选"+ticketsNum+"张日票+换购商品"+getshopposi.substring(1));
            daypayticketmainshop.setVisibility(View.VISIBLE);
            daymemorymainshop.setVisibility(View.GONE);
        }else if(ticketsNum>0){
            txttradeis.setText("已选"+ticketsNum+"张日票");
            daypayticketmainshop.setVisibility(View.VISIBLE);
            daymemorymainshop.setVisibility(View.GONE);
        }else if(!getshopposi.equals("")){
            txttradeis.setText("已选换购商品"+getshopposi.substring(1));
            daypayticketmainshop.setVisibility(View.GONE);
            daymemorymainshop.setVisibility(View.VISIBLE);
        }else {//添加默认显示
            txttradeis.setText(mydayTicketsRequest.tradeis);
            daypayticketmainshop.setVisibility(View.GONE);
            daymemorymainshop.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Daily add-on reminder; it cannot be dismissed by back or outside taps, and both buttons
     * store today's date so it appears at most once per day.
     */
    private void buyshopdialog(){
        //解析控件
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.PopBgTransparent).create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        //window可以获取Dialog上的控件Id，也能从中获取Activity中的控件Id
        if (window != null) {
            window.setContentView(R.layout.daybuyshop_custom);
            TextView txtbody = (TextView) window.findViewById(R.id.txtbody);//显示文字
            txtbody.setText(mydayTicketsRequest.popup);

            Button exit_dialog_ok = (Button) window.findViewById(R.id.exit_dialog_ok);
            Button btn_dialog_qx = (Button) window.findViewById(R.id.exit_dialog_qx);
            exit_dialog_ok.setOnClickListener(v -> {
                //加入log打点--写库
                StaticInterface.OperationLog(mContext,"日票购买页面---点击换购提醒弹窗“去看看”按钮","",busLineTimeID,busLineID,"day","");
                alertDialog.cancel();
                ShopDialog();
                SharedUtil.put(DayTicketsActivity.this,"daybuyshopgetlocaldata",new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis())));
            });
            btn_dialog_qx.setOnClickListener(v -> {
                //加入log打点--写库
                StaticInterface.OperationLog(mContext,"日票购买页面---点击换购提醒弹窗“取消”按钮","",busLineTimeID,busLineID,"day","");
                alertDialog.cancel();
                SharedUtil.put(DayTicketsActivity.this,"daybuyshopgetlocaldata",new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis())));
            });



        }
    }


    /**
     * 启动页面
     *
     * @param activity        activity
     * @param busLineTime     busLineTime实体
     * @param upStationListBean   起始站实体
     * @param downStationListBean 终点站实体
     */
    public static void launch(Activity activity, TicketShiftDetailRequest.BusLineTimeBean busLineTime,
                              String busLineID,  String busLineTimeID,String lineType,
                              TicketShiftDetailRequest.StationListBean upStationListBean, TicketShiftDetailRequest.StationListBean downStationListBean,
                              int ynDeparture, int isCompanyShow,int isjiamen,String jm) {

        // Keys here must match what initView reads; this overload also forwards isjiamen and jm to
        // the payment page.
        Intent intent = new Intent(activity, DayTicketsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("busLineTime", busLineTime);
        bundle.putParcelable("upStationListBean", upStationListBean);
        bundle.putParcelable("downStationListBean", downStationListBean);
        intent.putExtras(bundle);
        intent.putExtra("busLineTimeID", busLineTimeID);
        intent.putExtra("lineType", lineType);

        intent.putExtra("busLineID", busLineID);
        intent.putExtra("ynDeparture", ynDeparture);
        intent.putExtra("isCompanyShow", isCompanyShow);
        intent.putExtra("isjiamen", isjiamen);
        intent.putExtra("jm", jm);

        activity.startActivity(intent);
    }
    /**
     * 启动页面
     *
     * @param context        activity
     * @param busLineTime     busLineTime实体
     * @param upStationListBean   起始站实体
     * @param downStationListBean 终点站实体
     */
    public static void launch(Context context, TicketShiftDetailRequest.BusLineTimeBean busLineTime,
                              String busLineID,  String busLineTimeID,String lineType,
                              TicketShiftDetailRequest.StationListBean upStationListBean, TicketShiftDetailRequest.StationListBean downStationListBean,
                              int ynDeparture, int isCompanyShow) {

        // This overload omits isjiamen and jm, so initView reads 0 and null for them.
        Intent intent = new Intent(context, DayTicketsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("busLineTime", busLineTime);
        bundle.putParcelable("upStationListBean", upStationListBean);
        bundle.putParcelable("downStationListBean", downStationListBean);
        intent.putExtras(bundle);
        intent.putExtra("busLineID", busLineID);
        intent.putExtra("busLineTimeID", busLineTimeID);
        intent.putExtra("lineType", lineType);



        intent.putExtra("busLineID", busLineID);
        intent.putExtra("ynDeparture", ynDeparture);
        intent.putExtra("isCompanyShow", isCompanyShow);

        context.startActivity(intent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returns true without inflating any items, so the toolbar has no options.
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home goes through allunlockSet in place of default up navigation, so locks are released
        // first.
        if (id == android.R.id.home) {
            allunlockSet();//点击各种返回触发
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the page closes only through allunlockSet's finish when the
        // server returns status 0; otherwise it shows a toast and stays.
        allunlockSet();//点击各种返回触发
    }

    /**
     * 退出订座页面
     * 本方法执行一个解座逻辑，成功后关闭页面
     */
    private void allunlockSet() {
        //加入log打点--写库
        StaticInterface.OperationLog(mContext,"日票购买页面---点击“返回”按钮","",busLineTimeID,busLineID,"day","");

        List<DataRespons> lockList = new ArrayList<>();
        Map<Integer, Boolean> selectionByPositionMap = adapter.getCurrentSelectionMap();
        // The allList null check lets back work before any data loads, but the adapter must
        // already exist.
        for (int i = 0; allList != null && i < allList.size(); i++) {
            if (selectionByPositionMap.get(i)) {
                lockList.add(new DataRespons(allList.get(i).DepartDate));
            }
        }
                Map<String, String> params = new HashMap<>();
                params.put("buslinetimeId", busLineTimeID);
                // List.toString gives "[a, b]" built from each element's toString; removing
                // brackets and spaces leaves "a,b", a comma-joined list of the selected days.
                params.put("allTicketDay", lockList.toString().replace("[","").replace("]","").replace(" ",""));

        OkHttpTool.post(dialogUtil, UrlRequest.UNLOCKALLBUSSEAT, null, params, AllRespons.class, new HTTPListener<AllRespons>() {

            @Override
            public void onResponse(AllRespons entity, int id) {
                // Only success closes the page; a network error leaves it open with no message.
                if (entity.status == 0) {
                   //加入退出
                    finish();
                } else {
                    ToastUtil.showToast(entity.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int errorType) {

            }
        }, 1);
    }

    /**
     * 添加总值函数
     */
    private String moneyshop;//含商品的总金额
    private String oldmoneyshop;//含商品的原金额
    /**
     * Recomputes every total and label from the adapter: processMoney runs once with actual prices
     * and once with original prices, then the add-on sums are added. Example: money "10.00" and
     * shopmoney 3.50 give moneyshop 13.50. It reads mydayTicketsRequest, so it must not run before
     * the first successful fetch.
     */
    private void setmoney() {
        //首先获取最新选择的标题
        Map<Integer, Boolean> selectionByPositionMap = adapter.getCurrentSelectionMap();
        //选中日票的实际单价
        Map<Integer, BigDecimal> moneyByPositionMap = adapter.setmoneynew();
        //处理界面显示原金额
        Map<Integer, BigDecimal> oldmoneyByPositionMap = adapter.oldDayTicketMoney();

        //先处理转接数据
        List<DayTicketsRequest.BeforeList> list;
        list = adapter.setdata();

        //拿到数据后把数据添加到页面
        money = StaticValues.formatDouble(processMoney(list,selectionByPositionMap,moneyByPositionMap));
        oldmoney = StaticValues.formatDouble(processMoney(list,selectionByPositionMap,oldmoneyByPositionMap));

        //在原先基础上加上商品金额
        moneyshop = StaticValues.formatDouble(MyMathUtils.add(BigDecimal.valueOf(Double.valueOf(money)),shopmoney));
        oldmoneyshop = StaticValues.formatDouble(MyMathUtils.add(BigDecimal.valueOf(Double.valueOf(oldmoney)),shoprelmoney));
        tvChoseTotalNum.setText("¥" + moneyshop);
        daymontyold.setText("¥" + oldmoneyshop);
        daymontyold.getPaint().setFlags(daymontyold.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //以商品是否选中为标准，记录选中商品的序号、id、金额
        try {
            getshopposi = "";
            getshopid = "";
            getshopmoney = "";
            // When no commodities were loaded shopsetvalue is null, the catch swallows the throw
            // and the three strings stay empty, which the label logic treats as no add-ons.
            for (int i = 0; i < shopsetvalue.size(); i++) {
                if (shopsetvalue.get(i).IsShowCheck) {
                    getshopposi = getshopposi + "、" + (i + 1);
                    getshopid = getshopid + "," + shopsetvalue.get(i).id;
                    getshopmoney = getshopmoney + "," + shopsetvalue.get(i).money;
                }
            }
        }catch (Exception e){

        }
        //处理tips
        clickdatebuytxt.setText(mydayTicketsRequest.clickdatebuy);

        //换购数据
        if (ticketsNum > 0 && !getshopposi.equals("")) {
            selectticketnumn.setText("已选" + ticketsNum + "张日票+换购商品" + getshopposi.substring(1));
            daypayticketmain.setVisibility(View.VISIBLE);
            daymemorymain.setVisibility(View.GONE);
        } else if (ticketsNum > 0) {
            selectticketnumn.setText("已选" + ticketsNum + "张日票");
            daypayticketmain.setVisibility(View.VISIBLE);
            daymemorymain.setVisibility(View.GONE);
        } else if (!getshopposi.equals("")) {
            selectticketnumn.setText("已选换购商品" + getshopposi.substring(1));
            daypayticketmain.setVisibility(View.GONE);
            daymemorymain.setVisibility(View.VISIBLE);
        } else {
            //默认显示
            selectticketnumn.setText(mydayTicketsRequest.ticketdate);
            daypayticketmain.setVisibility(View.GONE);
            daymemorymain.setVisibility(View.VISIBLE);
        }
    }



}
