/*
 * Runs the order form for one bus timetable: the rider picks day-ticket dates or the month ticket,
 * may lock seats, and may add commodities and a coupon before submitting. loadData fetches the day
 * list (processData stores it in the shared StaticValues.putallList), the month offer and a fare
 * comparison, and refreshRunnable re-polls the day list every second. Selection changes lead to
 * CalculatedAmount, which rebuilds counts and totals from that shared state and repaints the price
 * labels and submit button. Day seats go through ShowDialog, GetSetData and lockSet, and the month
 * seat through SetClick and a TimeCount. Leaving posts allunlockSet(0) and commitCancelPayOrder.
 */
package com.quavifen.d1bus.blocbloc.module.common.buy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.entity.AllRespons;
import com.brilafen.entity.CarMoneyEntity;
import com.brilafen.entity.ClickSetRespons;
import com.brilafen.entity.Constants;
import com.brilafen.entity.PublicEntity;
import com.brilafen.entity.pay.BuyTicketRespons;
import com.brilafen.entity.pay.ChoiceCouponRespons;
import com.brilafen.entity.pay.DataRespons;
import com.brilafen.entity.pay.DayTicketsRequest;
import com.brilafen.entity.pay.MounmthTicketsnewRequest;
import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.brilafen.guide.NewbieGuide;
import com.brilafen.guide.model.GuidePage;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.MyMathUtils;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.utils.pollingutil.NaviUtilGoCar;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.widget.WrapContentHeightViewPager;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.FillInTheOrderBottomPopShopAdapter;
import com.quavifen.d1bus.blocbloc.adapter.FillInTheOrderShopAdapter;
import com.quavifen.d1bus.blocbloc.adapter.FillinTheOrderCompanydapter;
import com.quavifen.d1bus.blocbloc.adapter.FillinTheOrderNoUseCompanydapter;
import com.quavifen.d1bus.blocbloc.adapter.order.FillInTheOrderPopwindowsAdapter;
import com.quavifen.d1bus.blocbloc.adapter.ticke.BottomTicketAdapter;
import com.quavifen.d1bus.blocbloc.adapter.ticke.NewDayTicketsSetSelectAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticInterface;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.entity.DataNewRespons;
import com.quavifen.d1bus.blocbloc.entity.LocalSetEntity;
import com.quavifen.d1bus.blocbloc.entity.SetEntity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.RoundRectImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FillInTheOrderActivity extends BaseActivity {

    @BindView(2131297308)
    TextView myHeadTitle;
    @BindView(2131297792)
    Toolbar toolbarHead;
    @BindView(R.id.monthtvshow)
    TextView monthtvshow;
    @BindView(R.id.mainbtnmoredate)
    RelativeLayout mainbtnmoredate;
    @BindView(R.id.orthertripll)
    LinearLayout orthertripll;
    @BindView(R.id.monthrefundticketinstructionstv)
    TextView monthrefundticketinstructionstv;
    @BindView(R.id.btncommitticket)
    Button btncommitticket;
    @BindView(R.id.mainmonthtitlell)
    LinearLayout mainmonthtitlell;
    @BindView(R.id.zhengchanggoumaixuanzuomain)
    LinearLayout zhengchanggoumaixuanzuomain;
    @BindView(R.id.zhengchanggoumaillmain)
    LinearLayout zhengchanggoumaillmain;
    @BindView(R.id.yigoumaitvone)
    TextView yigoumaitvone;
    @BindView(R.id.yigoumaitvtwo)
    TextView yigoumaitvtwo;
    @BindView(R.id.yigoumaitvthree)
    TextView yigoumaitvthree;
    @BindView(R.id.yigoumaimainll)
    LinearLayout yigoumaimainll;
    @BindView(R.id.gongzuorimiantv)
    TextView gongzuorimiantv;
    @BindView(R.id.kechengzuonum)
    TextView kechengzuonum;
    @BindView(R.id.monthyuanjia)
    TextView monthyuanjia;
    @BindView(R.id.bukegoumaitvone)
    TextView bukegoumaitvone;
    @BindView(R.id.bukegoumaitvtwo)
    TextView bukegoumaitvtwo;
    @BindView(R.id.bukegoumaimainll)
    LinearLayout bukegoumaimainll;
    @BindView(R.id.maintixingll)
    LinearLayout maintixingll;
    @BindView(R.id.monthxianjia)
    TextView monthxianjia;
    @BindView(R.id.monthqianbiaoshi)
    TextView monthqianbiaoshi;
    @BindView(R.id.btnmonth)
    TextView btnmonth;
    @BindView(R.id.btnday)
    Button btnday;
    @BindView(R.id.zhengchanggoumaizuoweishow)
    TextView zhengchanggoumaizuoweishow;
    @BindView(R.id.zhengchanggoumaizuoweidaojishi)
    TextView zhengchanggoumaizuoweidaojishi;
    @BindView(R.id.zhengchanggoumaibtnselectset)
    TextView zhengchanggoumaibtnselectset;
    @BindView(R.id.startstationtxt)
    TextView startstationtxt;
    @BindView(R.id.startstationtxt_time)
    TextView startstationtxtTime;
    @BindView(R.id.endstationtxt)
    TextView endstationtxt;
    @BindView(R.id.endstationtxt_time)
    TextView endstationtxtTime;
    @BindView(R.id.startstationtxt2)
    TextView startstationtxttype;
    @BindView(R.id.gonggaoshow)
    TextView gonggaoshow;

    @BindView(R.id.btnposhmsg)
    Button btnposhmsg;

    @BindView(R.id.bustitle)
    TextView bustitle;
    @BindView(R.id.busname)
    TextView busname;
    @BindView(R.id.taxititle)
    TextView taxititle;
    @BindView(R.id.taxiTime)
    TextView taxiTime;
    @BindView(R.id.tvgocar)
    TextView tvgocar;
    @BindView(R.id.tvtitle)
    TextView tvtitle;
    @BindView(R.id.carrl)
    LinearLayout carrl;
    @BindView(R.id.morandnit)
    ImageView morandnit;
    @BindView(R.id.normal_nametxt)
    TextView normalNametxt;
    @BindView(R.id.baiduxiantxt)
    TextView baiduxiantxt;
    @BindView(R.id.baiduicon)
    ImageView baiduicon;
    @BindView(R.id.kaishouicontvbg)
    Button kaishouicontvbg;
    @BindView(R.id.kaisouriqitvshow)
    TextView kaisouriqitvshow;
    @BindView(R.id.monthmainll)
    LinearLayout monthmainll;
    @BindView(R.id.ticketnumtvshow)
    TextView ticketnumtvshow;
    @BindView(R.id.mainprice)
    TextView mainprice;
    @BindView(R.id.couponsselecttv)
    TextView couponsselecttv;
    @BindView(R.id.catshopandticket)
    TextView catshopandticket;
    /**
     * Either "day" or "month"; it picks the branch taken in CalculatedAmount, the seat sheet
     * listener, GetSetData pricing, the cart sheet and buyCommit, and it is sent as ticketType to
     * the coupon and order endpoints. Only btnday, btnmonth and initView assign it.
     */
    private String TicketType = "day";
    /**
     * Commodities from the first non-empty day-ticket response. Each item's IsShowCheck flag marks
     * it as added to the order; CalculatedAmount sums the flagged prices into allshopMoney, and
     * buyCommit joins the flagged ids and prices for the payment screen.
     */
    private ArrayList<DayTicketsRequest.CommodityListBean> shopsetvalue = new ArrayList<>();
    private NewDayTicketsSetSelectAdapter mDayTicketsSetSelectAdapter;
    private FillInTheOrderShopAdapter mDayShopAdapter;
    @BindView(R.id.ticketdataone)
    RelativeLayout ticketdataone;
    @BindView(R.id.ticketdatatwo)
    RelativeLayout ticketdatatwo;
    @BindView(R.id.ticketdatathree)
    RelativeLayout ticketdatathree;
    @BindView(R.id.ticketdataiconone)
    ImageView ticketdataiconone;
    @BindView(R.id.ticketdataicontwo)
    ImageView ticketdataicontwo;
    @BindView(R.id.ticketdataiconthree)
    ImageView ticketdataiconthree;
    @BindView(R.id.rv_coupons)
    XRecyclerView rvCoupons;
    private TextView aixsetmoney;
    private TextView setmoney;
    private TextView vipset;
    private RecyclerView rvset;
    private ImageView imgclose;
    private BottomSheetDialog Seatdialog;
    private AlertDialogUtil dialogUtil;
    /**
     * Latest month-ticket response, null until initUrlMonthData first answers and replaced on
     * every answer, even one with a non-zero status. Month pricing, the seat-sheet surcharge
     * multiplier, the month cart entries, commitCancelPayOrder and buyCommit all read its
     * dateList, so the length of that list is the number of month rides.
     */
    private MounmthTicketsnewRequest SetValueMainMounmthTicketsRequest;
    @BindView(R.id.daymainll)
    LinearLayout daymainll;
    private AlertDialog mShopAlertDialog;
    @BindView(R.id.txtchaozhijiegou)
    TextView txtchaozhijiegou;
    @BindView(R.id.dayinfodatatvone)
    TextView dayinfodatatvone;
    @BindView(R.id.dayinfomoneytvone)
    TextView dayinfomoneytvone;
    @BindView(R.id.dayinfosettvone)
    TextView dayinfosettvone;
    @BindView(R.id.dayinfodatatvtwo)
    TextView dayinfodatatvtwo;
    @BindView(R.id.dayinfomoneytvtwo)
    TextView dayinfomoneytvtwo;
    @BindView(R.id.dayinfosettvtwo)
    TextView dayinfosettvtwo;
    @BindView(R.id.dayinfodatatvthree)
    TextView dayinfodatatvthree;
    @BindView(R.id.dayinfomoneytvthree)
    TextView dayinfomoneytvthree;
    @BindView(R.id.dayinfosettvthree)
    TextView dayinfosettvthree;
    /**
     * Pages for the commodity promotion dialog; processviewListData clears it and refills it with
     * one freshly inflated view per commodity, and MyPagerAdapter.setInfo copies the entries into
     * its own list.
     */
    private List<View> viewList = new ArrayList<View>();
    private MyPagerAdapter pagerAdapter;
    /**
     * Coupon chosen in the coupon sheet. An empty CouponsID means no coupon. When CouponsUseType
     * is "discount", CouponsValuse is a multiplier applied to allMoney; otherwise it is an amount
     * subtracted from allMoney. Date, mode and seat actions reset all three fields, since the
     * usable coupons were fetched for the ticket total at that moment.
     */
    private String CouponsID = "";
    private String CouponsUseType = "";
    private BigDecimal CouponsValuse = new BigDecimal(0);
    private TicketShiftDetailRequest.BusLineTimeBean busLineTime;
    private TicketShiftDetailRequest.StationListBean upStationListBean;
    private TicketShiftDetailRequest.StationListBean downStationListBean;
    private TicketShiftDetailRequest GofillintheorderdetailRequest;
    private String busLineID;
    private String busLineTimeID;
    private String lineType;
    private boolean isLineType;
    /**
     * Station-list popup. closePopupWindow sets it to null after dismissing it, and getPopupWindow
     * treats a non-null value as open and closes it instead of building another.
     */
    private PopupWindow popupWindow;
    private int commoditiesLoaded;
    private int ynDeparture;
    private FillInTheOrderPopwindowsAdapter adapter;
    private int isCompanyShow;
    private int upStationID;
    private int downStationID;
    private String SelectDate = "";
    /**
     * ticketnum, allMoney (ticket money before any coupon) and allshopMoney (flagged commodities)
     * are rebuilt from zero on each CalculatedAmount call. Other methods read the values from the
     * last call, which is why the cart and coupon handlers recalculate or rely on a recent
     * recalculation.
     */
    private int ticketnum = 0;
    private BigDecimal allMoney = new BigDecimal(0);//主价格
    private BigDecimal allshopMoney = new BigDecimal(0);//所有的副价格
    private String upStationName;
    private String downStationName;
    private BottomSheetDialog ShopAndTicketDialog;
    private List<String> BottomDialogDateInput = new ArrayList<String>();
    /**
     * CalculatedAmount writes 1 or 2 in day mode, and initUrlMonthData writes 1, 3, 4 or 5;
     * whichever ran last decides how the cart sheet's button looks.
     */
    private int BottomDialogButtonShow = 1;//底部下弹框按钮状态控制1表示可以点击，2表示未选择日期，3表示未开放,4表示不可重复购买,5表示已售完

    /**
     * Polling period for refreshRunnable in seconds; with 1, the day list is requested every 1000
     * ms.
     */
    private int update = 1;//秒
    Handler mHandler = new Handler();
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable reschedules itself before issuing the request, so polling continues
            // however that request ends. The loop stops only when onDestroy or a successful
            // buyCommit removes the callback. The 0 passed to initUrlData is forwarded to
            // OkHttpTool.post, whereas reloads started by the user pass 1.
            mHandler.postDelayed(this, update * 1000);
            initUrlData(0);
        }
    };

    /**
     * Both values are read from the intent and passed unchanged to the payment screen; nothing
     * else here uses isjiamen or jm.
     */
    private int isjiamen;
    private String jm;

    /**
     * Clicks on the menu inflated here are handled by the listener that initView installs.
     */
    @Override
    public void initToolBar() {
        myHeadTitle.setText("填写订单");
        myHeadTitle.setVisibility(View.VISIBLE);
        toolbarHead.inflateMenu(R.menu.menu_fillintheorder);
    }

    @OnClick({R.id.btnposhmsg, R.id.zhengchanggoumaixuanzuomain, R.id.tvgocar, R.id.btnwayinfo, R.id.clickxieyi, R.id.selectcompany, R.id.btncommitticket, R.id.btnday, R.id.btnmonth, R.id.mainbtnmoredate, R.id.ticketdataone, R.id.ticketdatatwo, R.id.ticketdatathree, R.id.catshopandticket})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvgocar:
                //去打车
                StaticInterface.OperationLog(this, "日票购买页面---点击“去打车”按钮", "", busLineTimeID, busLineID, "day", "");
                NaviUtilGoCar.with(this).navi();
                break;
            // Clears the coupon, then opens the full date picker for this line, timetable and
            // boarding station.
            case R.id.mainbtnmoredate:
                CouponsID = "";
                CouponsUseType = "";
                CouponsValuse = new BigDecimal(0);
                CalculatedAmount();
                FillInTheOrderSelectDayTicketActivity.launch(this, busLineTimeID, busLineID, "" + upStationID);
                break;
            // Switching to day tickets shows the day panel only when putallList already has
            // entries. It then cancels the month seat countdown and posts the month-seat unlock
            // through commitCancelPayOrder. Finally initUrlData(1) reloads the day list, and
            // processData recalculates from that list.
            case R.id.btnday://日票
                TicketType = "day";

                CouponsID = "";
                CouponsUseType = "";
                CouponsValuse = new BigDecimal(0);
                btnday.setSelected(true);
                btnday.setTextColor(getResources().getColor(R.color.cal_color_white));
                btnmonth.setSelected(false);
                btnmonth.setTextColor(getResources().getColor(R.color.tabtxtlv));
                if (StaticValues.putallList.size() > 0) {
                    daymainll.setVisibility(View.VISIBLE);
                    monthmainll.setVisibility(View.GONE);
                } else {
                    daymainll.setVisibility(View.GONE);
                    monthmainll.setVisibility(View.GONE);
                }
                if (time != null) {
                    time.cancel();
                }
                commitCancelPayOrder();
                initUrlData(1);
                break;
            case R.id.btnmonth:
                // Switching to month tickets first calls allunlockSet(1), which asks the server to
                // unlock every selected day date. On success it clears the local day selections
                // and reloads the day list. initUrlMonthData then posts the month-seat unlock and
                // fetches the month offer.
                TicketType = "month";
                CouponsID = "";
                CouponsUseType = "";
                CouponsValuse = new BigDecimal(0);
                btnday.setSelected(false);
                btnday.setTextColor(getResources().getColor(R.color.tabtxtlv));
                btnmonth.setSelected(true);
                btnmonth.setTextColor(getResources().getColor(R.color.cal_color_white));
                monthmainll.setVisibility(View.VISIBLE);
                daymainll.setVisibility(View.GONE);
                allunlockSet(1);
                initUrlMonthData();
                break;
            case R.id.btncommitticket:
                // ticketnum comes from the last CalculatedAmount. In month mode it equals the
                // dateList size only while the offer is open and unpurchased, so any other month
                // state blocks submission here.
                if (ticketnum > 0) {
                    buyCommit();
                } else {
                    ToastUtil.showToast("请先选择车票");
                }
                break;
            case R.id.btnposhmsg:
                // The remind request sends the opposite of the current isremind: 1 becomes "0",
                // and any other value becomes "1". After a status-0 reply the month offer is
                // reloaded, and btnposhmsg is re-selected from the new isremind.
                if (dialogUtil == null) {
                    dialogUtil = new AlertDialogUtil(FillInTheOrderActivity.this);
                }
                dialogUtil.setText("联网中...");
                Map<String, String> CirHashMap = new HashMap<>();
                CirHashMap.put(Constants.busLineID, busLineID);
                CirHashMap.put(Constants.busLineTimeID, busLineTimeID);
                if (SetValueMainMounmthTicketsRequest.isremind == 1) {
                    CirHashMap.put("isremind", "0");
                } else {
                    CirHashMap.put("isremind", "1");
                }
                OkHttpTool.post(dialogUtil, UrlRequest.SETREMIND, null, CirHashMap, PublicEntity.class, new HTTPListener<PublicEntity>() {
                    @Override
                    public void onResponse(PublicEntity publicEntity, int i) {
                        if (publicEntity.status == 0) {
                            initUrlMonthData();
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int i) {

                    }
                }, 1);
                break;

            case R.id.btnwayinfo:
                getPopupWindow();
                break;
            //点击选择优惠券弹框
            case R.id.selectcompany:
                initCompanyData();
                break;
            //月票选座
            case R.id.zhengchanggoumaixuanzuomain:
                // Does nothing until the month offer has loaded. The seat sheet opens for the
                // month's bus and its first date, with the month real price as the base.
                // GetSetData adds to that base each seat class's surcharge multiplied by the ride
                // count.
                if (SetValueMainMounmthTicketsRequest == null) {
                    break;
                }
                BigDecimal bm = new BigDecimal(SetValueMainMounmthTicketsRequest.monthTicket.MonthTicketRealityMoney);
                ShowDialog(SetValueMainMounmthTicketsRequest.monthTicket.BusInfoID, SetValueMainMounmthTicketsRequest.dateList.get(0).DepartDate, bm);
                break;
            //点击《车票和退票规则》
            case R.id.clickxieyi:
                WebViewActivity.launch(this, "http://web.busline.example/H5dir/appH5/H5/rule.html", "购票和退票规则");
                break;
            //点击购物车弹框
            case R.id.catshopandticket:
                // Recalculating first refreshes ticketnum, allMoney, allshopMoney and
                // BottomDialogButtonShow, all of which the cart sheet reads.
                CalculatedAmount();
                ShowButtomSelectTicketAndShopDialog(TicketType);
                break;
            //点击日票第一天
            case R.id.ticketdataone:
                // The first tile shows the entry whose isRest is 4, as processData lays it out.
                // Without seat selection (isOpenBuySeat 0), a tap only toggles isselect locally.
                // With seat selection, the date becomes selected only through a server seat lock
                // and the reload that follows it.
                for (int i = 0; i < StaticValues.putallList.size(); i++) {
                    if (StaticValues.putallList.get(i).isRest == 4) {
                        if (StaticValues.putallList.get(i).isOpenBuySeat == 0) {
                            StaticValues.putallList.get(i).isselect = !StaticValues.putallList.get(i).isselect;
                            ticketdataone.setSelected(StaticValues.putallList.get(i).isselect);
                            if (StaticValues.putallList.get(i).isselect) {
                                ticketdataiconone.setVisibility(View.VISIBLE);
                            } else {
                                ticketdataiconone.setVisibility(View.GONE);
                            }
                        } else {
                            // seatkeyclose becomes the seat key of the highest-index checked entry
                            // whose key is neither "" nor "0". A key of "0" is copied back onto
                            // the "0" sentinel, so the scan goes on past it. Example: seat keys
                            // "0", "3_2", "0" on checked dates give "3_2".
                            String seatkeyclose = "0";
                            for (int j = StaticValues.putallList.size() - 1; j >= 0; j--) {
                                if (seatkeyclose.equals("0")) {
                                    if (!StaticValues.putallList.get(j).seatKey.equals("")) {
                                        if (StaticValues.putallList.get(j).ischeck) {
                                            seatkeyclose = StaticValues.putallList.get(j).seatKey;
                                        }
                                    }
                                }
                            }
                            // If no date holds a seat yet, the rider picks one in the seat sheet.
                            // If this date already has a seat, the sheet lets them change it.
                            // Otherwise lockSet asks the server to lock the same seat key on this
                            // date, with isAutoBuy "true".
                            if (seatkeyclose.equals("0")) {
                                //第一次配置座位
                                ShowDialog(StaticValues.putallList.get(i).businfoid, StaticValues.putallList.get(i).DepartDate, StaticValues.putallList.get(i).DayTicketRealityMoney);
                            } else {

                                if (!StaticValues.putallList.get(i).seatKey.equals("0")) {
                                    ShowDialog(StaticValues.putallList.get(i).businfoid, StaticValues.putallList.get(i).DepartDate, StaticValues.putallList.get(i).DayTicketRealityMoney);
                                } else {
                                    //自动跟买
                                    lockSet(StaticValues.putallList.get(i).businfoid, StaticValues.putallList.get(i).DepartDate, seatkeyclose, "true", StaticValues.putallList.get(i).DayTicketRealityMoney);
                                }
                            }
                        }
                    }
                }
                // The coupon is cleared after every tile tap. On the seat path, the tile itself
                // changes only after lockSet or unlockSet succeeds and initUrlData reloads the
                // list.
                CouponsID = "";
                CouponsUseType = "";
                CouponsValuse = new BigDecimal(0);
                CalculatedAmount();
                break;
            case R.id.ticketdatathree:
                // The third tile is the entry after the isRest 3 entry, so index i + 1 is used
                // throughout. This matches processData, which fills the third tile from k + 1.
                for (int i = 0; i < StaticValues.putallList.size(); i++) {
                    if (StaticValues.putallList.get(i).isRest == 3) {
                        if (StaticValues.putallList.get(i + 1).isOpenBuySeat == 0) {
                            StaticValues.putallList.get(i + 1).isselect = !StaticValues.putallList.get(i + 1).isselect;
                            ticketdatathree.setSelected(StaticValues.putallList.get(i + 1).isselect);
                            if (StaticValues.putallList.get(i + 1).isselect) {
                                ticketdataiconthree.setVisibility(View.VISIBLE);
                            } else {
                                ticketdataiconthree.setVisibility(View.GONE);
                            }
                        } else {
                            String seatkeyclose = "0";
                            for (int j = StaticValues.putallList.size() - 1; j >= 0; j--) {
                                if (seatkeyclose.equals("0")) {
                                    if (!StaticValues.putallList.get(j).seatKey.equals("")) {
                                        if (StaticValues.putallList.get(j).ischeck) {
                                            seatkeyclose = StaticValues.putallList.get(j).seatKey;
                                        }
                                    }

                                }
                            }
                            if (seatkeyclose.equals("0")) {
                                //第一次配置座位
                                ShowDialog(StaticValues.putallList.get(i + 1).businfoid, StaticValues.putallList.get(i + 1).DepartDate, StaticValues.putallList.get(i + 1).DayTicketRealityMoney);
                            } else {
                                if (!StaticValues.putallList.get(i + 1).seatKey.equals("0")) {
                                    ShowDialog(StaticValues.putallList.get(i + 1).businfoid, StaticValues.putallList.get(i + 1).DepartDate, StaticValues.putallList.get(i + 1).DayTicketRealityMoney);
                                } else {
                                    //自动跟买
                                    lockSet(StaticValues.putallList.get(i + 1).businfoid, StaticValues.putallList.get(i + 1).DepartDate, seatkeyclose, "true", StaticValues.putallList.get(i + 1).DayTicketRealityMoney);
                                }
                            }
                        }
                    }
                }
                CouponsID = "";
                CouponsUseType = "";
                CouponsValuse = new BigDecimal(0);
                CalculatedAmount();
                break;
            case R.id.ticketdatatwo:
                // The second tile is the isRest 3 entry itself; apart from the tile views, it
                // follows the same steps as the first tile.
                for (int i = 0; i < StaticValues.putallList.size(); i++) {
                    if (StaticValues.putallList.get(i).isRest == 3) {
                        if (StaticValues.putallList.get(i).isOpenBuySeat == 0) {
                            StaticValues.putallList.get(i).isselect = !StaticValues.putallList.get(i).isselect;
                            ticketdatatwo.setSelected(StaticValues.putallList.get(i).isselect);
                            if (StaticValues.putallList.get(i).isselect) {
                                ticketdataicontwo.setVisibility(View.VISIBLE);
                            } else {
                                ticketdataicontwo.setVisibility(View.GONE);
                            }
                        } else {
                            String seatkeyclose = "0";
                            for (int j = StaticValues.putallList.size() - 1; j >= 0; j--) {
                                if (seatkeyclose.equals("0")) {
                                    if (!StaticValues.putallList.get(j).seatKey.equals("")) {
                                        if (StaticValues.putallList.get(j).ischeck) {
                                            seatkeyclose = StaticValues.putallList.get(j).seatKey;
                                        }
                                    }

                                }
                            }
                            if (seatkeyclose.equals("0")) {
                                //第一次配置座位
                                ShowDialog(StaticValues.putallList.get(i).businfoid, StaticValues.putallList.get(i).DepartDate, StaticValues.putallList.get(i).DayTicketRealityMoney);
                            } else {
                                if (!StaticValues.putallList.get(i).seatKey.equals("0")) {
                                    ShowDialog(StaticValues.putallList.get(i).businfoid, StaticValues.putallList.get(i).DepartDate, StaticValues.putallList.get(i).DayTicketRealityMoney);
                                } else {
                                    //自动跟买
                                    lockSet(StaticValues.putallList.get(i).businfoid, StaticValues.putallList.get(i).DepartDate, seatkeyclose, "true", StaticValues.putallList.get(i).DayTicketRealityMoney);
                                }
                            }
                        }
                    }
                }
                CouponsID = "";
                CouponsUseType = "";
                CouponsValuse = new BigDecimal(0);
                CalculatedAmount();
                break;
        }
    }

    /**
     * Full-screen commodity promotion dialog: width and height of -1 equal MATCH_PARENT, and
     * outside taps do not cancel it. The layout is put on the window after show(). Closing with
     * iv_close stores today's date under "daybuyshopgetlocaldata", and initUrlData compares
     * against that value before opening the dialog again.
     */
    private void Shopwindowsmain() {
        mShopAlertDialog = new AlertDialog.Builder(this, R.style.PopBgTransparent).create();
        mShopAlertDialog.setCanceledOnTouchOutside(false);
        mShopAlertDialog.show();
        Window window = mShopAlertDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = -1;//宽高可设置具体大小
            params.height = -1;
            window.setAttributes(params);
            window.setContentView(R.layout.activity_fillintheordershopdialog);
            WrapContentHeightViewPager viewpager = (WrapContentHeightViewPager) window.findViewById(R.id.viewpager);
            pagerAdapter = new MyPagerAdapter();
            viewpager.setAdapter(pagerAdapter);
            pagerAdapter.setInfo(viewList);
            ImageView imageView = (ImageView) window.findViewById(R.id.iv_close);
            imageView.setOnClickListener(view -> {
                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                Date date = new Date(System.currentTimeMillis());
                SharedUtil.put(FillInTheOrderActivity.this, "daybuyshopgetlocaldata", mSimpleDateFormat.format(date));
                mShopAlertDialog.cancel();
            });
        }
    }

    /**
     * Builds one pager page per commodity, then opens the dialog. A page's add button flags the
     * item; a second tap only shows an already-added toast. The button then refreshes the inline
     * list through mDayShopAdapter, records today's date and recalculates. mDayShopAdapter is
     * created by initXrec, which initUrlData runs before calling this method.
     */
    private void processviewListData(ArrayList<DayTicketsRequest.CommodityListBean> allList) {
        viewList.clear();
        for (int i = 0; i < allList.size(); i++) {
            View view = LayoutInflater.from(FillInTheOrderActivity.this).inflate(R.layout.item_shopshow, null);
            DayTicketsRequest.CommodityListBean listBean = allList.get(i);
            RoundRectImageView shopdialogimg = (RoundRectImageView) view.findViewById(R.id.shopdialogimg);
            TextView shopshowname = (TextView) view.findViewById(R.id.shopshowname);
            TextView shopshowmoney = (TextView) view.findViewById(R.id.shopshowmoney);
            ImageView shopcheckreduce = (ImageView) view.findViewById(R.id.shopcheckreduce);
            //商品的图片
            Glide.with(FillInTheOrderActivity.this)
                    .load(listBean.imageUrl)
                    .error(R.drawable.img_panda)
                    .placeholder(R.drawable.img_panda)//添加默认图片
                    .into(shopdialogimg);
            //商品的名字
            shopshowname.setText(listBean.name);
            //商品的价格
            shopshowmoney.setText(StaticValues.formatDouble(listBean.money) + "");
            //商品的点击加购事件
            shopcheckreduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listBean.IsShowCheck) {
                        ToastUtil.showToast("已加购");
                    } else {
                        listBean.IsShowCheck = true;
                        ToastUtil.showToast("加购成功");
                    }
                    mDayShopAdapter.isCheckitem();
                    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                    Date date = new Date(System.currentTimeMillis());
                    SharedUtil.put(FillInTheOrderActivity.this, "daybuyshopgetlocaldata", mSimpleDateFormat.format(date));
                    CalculatedAmount();
                }
            });
            viewList.add(view);
        }
        Shopwindowsmain();
    }

    /**
     * Posts the boarding station, line, timetable and app version to the day-ticket endpoint.
     * Status 0 handles commodities, then hands the response to processData. Status 9 opens login
     * and finishes this screen, and other statuses show the server message. Network errors are
     * ignored; the polling loop simply asks again on its next run.
     */
    private void initUrlData(int page) {
        dialogUtil.setText("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put(Constants.rideStationID, "" + upStationID);
        map.put(Constants.busLineID, busLineID);
        map.put(Constants.busLineTimeID, busLineTimeID);
        map.put(Constants.version, AppUtil.getAppversionName(BaseApplication.getInstance()));
        OkHttpTool.post(dialogUtil, UrlRequest.DAYTICKETS, null, map, DayTicketsRequest.class, new HTTPListener<DayTicketsRequest>() {
            @Override
            public void onResponse(DayTicketsRequest l, int id) {
                if (l.status == 0) {
                    try {
                        if (l.commodityList.size() > 0) {
                            // Commodities are appended only on the first non-empty load. After
                            // that commoditiesLoaded is 1, so polling neither duplicates shopsetvalue nor
                            // rebuilds the adapter, which would drop the IsShowCheck flags.
                            if (commoditiesLoaded == 0) {
                                for (int i = 0; i < l.commodityList.size(); i++) {
                                    shopsetvalue.add(l.commodityList.get(i));
                                }
                                rvCoupons.setVisibility(View.VISIBLE);
                                txtchaozhijiegou.setVisibility(View.VISIBLE);
                                initXrec();
                                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                                Date date = new Date(System.currentTimeMillis());
                                // The promotion dialog opens only when the value stored under
                                // "daybuyshopgetlocaldata" differs from today's date, formatted
                                // with the same pattern. Closing or using the dialog writes
                                // today's date under that key.
                                if (!mSimpleDateFormat.format(date).equals(SharedUtil.get(FillInTheOrderActivity.this, "daybuyshopgetlocaldata", "2018年03月03日"))) {
                                    processviewListData(shopsetvalue);
                                }
                            }
                            commoditiesLoaded = 1;
                        } else {
                            rvCoupons.setVisibility(View.GONE);
                            txtchaozhijiegou.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        // Any exception in the commodity block, such as a null commodityList,
                        // hides the commodity section; processData still runs afterwards.
                        rvCoupons.setVisibility(View.GONE);
                        txtchaozhijiegou.setVisibility(View.GONE);
                    }

                    processData(l);
                } else {
                    if (l.status == 9) {
                        LoginActivity.launch(FillInTheOrderActivity.this, 0);
                        finish();
                    } else {
                        ToastUtil.showToast(l.result);
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, page);
    }

    private void processData(DayTicketsRequest l) {
        // Each newList entry is copied field by field into a new BeforeList and appended to
        // l.beforeList, so the rest of the screen works with a single entry type. Entries already
        // in l.beforeList stay ahead of the copies.
        for (int k = 0; k < l.newList.size(); k++) {
            DayTicketsRequest.NewList newList = l.newList.get(k);
            DayTicketsRequest.BeforeList beforeList = new DayTicketsRequest.BeforeList();
            beforeList.ScheduleStatus = newList.ScheduleStatus;
            beforeList.DayTicketRealityMoney = newList.DayTicketRealityMoney;
            beforeList.DayTicketMoney = newList.DayTicketMoney;
            beforeList.DepartDate = newList.DepartDate;
            beforeList.ResidualNumber = newList.ResidualNumber;
            beforeList.IsDiscount = newList.IsDiscount;
            beforeList.isRest = newList.isRest;
            beforeList.businfoid = newList.businfoid;
            beforeList.isSeat = newList.isSeat;
            beforeList.seatNum = newList.seatNum;
            beforeList.seatKey = newList.seatKey;
            beforeList.seatType = newList.seatType;
            beforeList.seatPrice = newList.seatPrice;
            beforeList.isOpenBuySeat = newList.isOpenBuySeat;
            l.beforeList.add(beforeList);
        }
        if (l.beforeList.size() > 0) {
            for (int j = 0; j < l.beforeList.size(); j++) {
                // Only ScheduleStatus 0 entries with a date get ischeck true. Where seats are sold
                // (isOpenBuySeat 1), isselect mirrors the server's isSeat, so a locked seat means
                // the date is selected. Otherwise isselect is carried over from the old putallList
                // entry with the same DepartDate, which keeps local choices across the one-second
                // polls.
                if (l.beforeList.get(j).ScheduleStatus == 0) {
                    if (!TextUtils.isEmpty(l.beforeList.get(j).DepartDate)) {
                        l.beforeList.get(j).ischeck = true;
                        if (l.beforeList.get(j).isOpenBuySeat == 1) {
                            //有座位
                            if (l.beforeList.get(j).isSeat == 1) {
                                l.beforeList.get(j).isselect = true;
                            } else {
                                l.beforeList.get(j).isselect = false;
                            }

                        } else {
                            //无座位
                            if (StaticValues.putallList.size() > 0) {
                                for (int z = 0; z < StaticValues.putallList.size(); z++) {
                                    if (l.beforeList.get(j).DepartDate.equals(StaticValues.putallList.get(z).DepartDate)) {
                                        l.beforeList.get(j).isselect = StaticValues.putallList.get(z).isselect;
                                    }
                                }
                            }
                        }

                    } else {
                        l.beforeList.get(j).ischeck = false;
                    }
                } else {
                    l.beforeList.get(j).ischeck = false;
                }
            }
            // Clearing the old list has to come after the carry-over loop above, which reads it.
            // The response's own list then becomes the shared putallList.
            StaticValues.putallList.clear();
            StaticValues.putallList = l.beforeList;
            CalculatedAmount();
            // Tiles are filled in list order. The isRest 4 entry fills tile one as today. The
            // first isRest 3 entry fills tile two as tomorrow, the entry after it fills tile three
            // with its weekday, and the loop then stops. Each entry before that which is not
            // isRest 3 hides tiles two and three and the more-dates button. Example: isRest values
            // 4, 3, 1 end with all three tiles shown.
            for (int k = 0; k < StaticValues.putallList.size(); k++) {
                if (StaticValues.putallList.get(k).isRest == 4) {
                    dayinfodatatvone.setText(TimeFormatUtils.StrToStrByCNv(StaticValues.putallList.get(k).DepartDate) + "/今日");
                    setdateshowdetail(StaticValues.putallList, k, ticketdataone, dayinfodatatvone, dayinfomoneytvone, dayinfosettvone, ticketdataiconone);
                }
                if (StaticValues.putallList.get(k).isRest == 3) {
                    ticketdatatwo.setVisibility(View.VISIBLE);
                    dayinfodatatvtwo.setText(TimeFormatUtils.StrToStrByCNv(StaticValues.putallList.get(k).DepartDate) + "/明日");
                    setdateshowdetail(StaticValues.putallList, k, ticketdatatwo, dayinfodatatvtwo, dayinfomoneytvtwo, dayinfosettvtwo, ticketdataicontwo);
                    try {
                        ticketdatathree.setVisibility(View.VISIBLE);
                        mainbtnmoredate.setVisibility(View.VISIBLE);
                        // When no entry follows the isRest 3 entry, get(k + 1) throws. The catch
                        // then hides tile three and the more-dates button, while tile two stays
                        // shown.
                        dayinfodatatvthree.setText(TimeFormatUtils.StrToStrByCNv(StaticValues.putallList.get(k + 1).DepartDate) + "/" + StaticValues.getDayofWeekreturnjieguo(StaticValues.putallList.get(k + 1).DepartDate));
                        setdateshowdetail(StaticValues.putallList, k + 1, ticketdatathree, dayinfodatatvthree, dayinfomoneytvthree, dayinfosettvthree, ticketdataiconthree);
                    } catch (Exception e) {
                        ticketdatathree.setVisibility(View.INVISIBLE);
                        mainbtnmoredate.setVisibility(View.INVISIBLE);
                    }
                    break;
                } else {
                    ticketdatatwo.setVisibility(View.INVISIBLE);
                    ticketdatathree.setVisibility(View.INVISIBLE);
                    mainbtnmoredate.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            // An empty day list hides both the day panel and the month panel.
            daymainll.setVisibility(View.GONE);
            monthmainll.setVisibility(View.GONE);
        }
    }

    /**
     * Paints one date tile from its entry. Only ScheduleStatus 0 with a non-empty DepartDate
     * enables the tile. Statuses 1, 2 and 4 with a date show bought, sold out and stopped. Status
     * 3, any other value and any empty date show the not-bookable text. Every disabled case uses
     * grey text and hides the seat label.
     */
    public void setdateshowdetail(List<DayTicketsRequest.BeforeList> beforeList, int showposition, RelativeLayout ticke, TextView data, TextView money, TextView set, ImageView show) {
        if (beforeList.get(showposition).ScheduleStatus == 0) {
            if (!TextUtils.isEmpty(beforeList.get(showposition).DepartDate)) {
                //可用
                ticke.setEnabled(true);
                ticke.setSelected(beforeList.get(showposition).isselect);
                data.setTextColor(Color.parseColor("#333333"));
                money.setTextColor(Color.parseColor("#E43C3C"));
                if (beforeList.get(showposition).isselect) {
                    // The price shown is DayTicketRealityMoney plus seatPrice, e.g. 12.00 + 2.00 =
                    // 14.00. A selected tile shows that exact price and the check icon. An
                    // unselected tile adds the "from" suffix, plus the "特惠" prefix when IsDiscount
                    // is not "0".
                    money.setText("￥" + StaticValues.formatDouble(MyMathUtils.add(beforeList.get(showposition).DayTicketRealityMoney,beforeList.get(showposition).seatPrice)));
                    show.setVisibility(View.VISIBLE);
                } else {
                    show.setVisibility(View.GONE);
                    if (beforeList.get(showposition).IsDiscount.equals("0")) {
                        money.setText("￥" + StaticValues.formatDouble(MyMathUtils.add(beforeList.get(showposition).DayTicketRealityMoney,beforeList.get(showposition).seatPrice)) + "起");
                    } else {
                        money.setText("特惠￥" + StaticValues.formatDouble(MyMathUtils.add(beforeList.get(showposition).DayTicketRealityMoney,beforeList.get(showposition).seatPrice)) + "起");
                    }
                }

                // The seat label is hidden when the date sells no seats. Otherwise it shows the
                // choose-seat text for seatNum "0", or the seat number followed by "座".
                if (beforeList.get(showposition).isOpenBuySeat == 0) {
                    set.setVisibility(View.GONE);
                } else {
                    if (beforeList.get(showposition).seatNum.equals("0")) {
                        set.setText("可选座");
                    } else {
                        set.setText("" + beforeList.get(showposition).seatNum + "座");
                    }
                }
            } else {
                ticke.setEnabled(false);
                data.setTextColor(Color.parseColor("#999999"));
                money.setTextColor(Color.parseColor("#999999"));
                money.setText("不可定");
                set.setVisibility(View.GONE);
            }
        } else if (beforeList.get(showposition).ScheduleStatus == 1) {
            if (!TextUtils.isEmpty(beforeList.get(showposition).DepartDate)) {
                //不可用
                ticke.setEnabled(false);
                data.setTextColor(Color.parseColor("#999999"));
                money.setTextColor(Color.parseColor("#999999"));
                money.setText("已购");
                set.setVisibility(View.GONE);
            } else {
                ticke.setEnabled(false);
                data.setTextColor(Color.parseColor("#999999"));
                money.setTextColor(Color.parseColor("#999999"));
                money.setText("不可定");
                set.setVisibility(View.GONE);
            }
        } else if (beforeList.get(showposition).ScheduleStatus == 2) {
            if (!TextUtils.isEmpty(beforeList.get(showposition).DepartDate)) {
                //不可用
                ticke.setEnabled(false);
                data.setTextColor(Color.parseColor("#999999"));
                money.setTextColor(Color.parseColor("#999999"));
                money.setText("售罄");
                set.setVisibility(View.GONE);
            } else {
                ticke.setEnabled(false);
                data.setTextColor(Color.parseColor("#999999"));
                money.setTextColor(Color.parseColor("#999999"));
                money.setText("不可定");
                set.setVisibility(View.GONE);
            }
        } else if (beforeList.get(showposition).ScheduleStatus == 3) {
            if (!TextUtils.isEmpty(beforeList.get(showposition).DepartDate)) {
                //不可用
                ticke.setEnabled(false);
                data.setTextColor(Color.parseColor("#999999"));
                money.setTextColor(Color.parseColor("#999999"));
                money.setText("不可定");
                set.setVisibility(View.GONE);
            } else {
                ticke.setEnabled(false);
                data.setTextColor(Color.parseColor("#999999"));
                money.setTextColor(Color.parseColor("#999999"));
                money.setText("不可定");
                set.setVisibility(View.GONE);
            }
        } else if (beforeList.get(showposition).ScheduleStatus == 4) {
            if (!TextUtils.isEmpty(beforeList.get(showposition).DepartDate)) {
                //不可用
                ticke.setEnabled(false);
                data.setTextColor(Color.parseColor("#999999"));
                money.setTextColor(Color.parseColor("#999999"));
                money.setText("停售");
                set.setVisibility(View.GONE);
            } else {
                ticke.setEnabled(false);
                data.setTextColor(Color.parseColor("#999999"));
                money.setTextColor(Color.parseColor("#999999"));
                money.setText("不可定");
                set.setVisibility(View.GONE);
            }
        } else {
            ticke.setEnabled(false);
            data.setTextColor(Color.parseColor("#999999"));
            money.setTextColor(Color.parseColor("#999999"));
            money.setText("不可定");
            set.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fillintheorder;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initView(Bundle bundle) {
        // Extras are read under the keys that launch writes. upStationListBean,
        // downStationListBean and busLineTime are dereferenced right away, so callers must pass
        // all three.
        busLineTime = getIntent().getParcelableExtra("busLineTime");
        upStationListBean = getIntent().getParcelableExtra("upStationListBean");
        downStationListBean = getIntent().getParcelableExtra("downStationListBean");
        GofillintheorderdetailRequest = getIntent().getParcelableExtra("GofillintheorderdetailRequest");
        isjiamen = getIntent().getIntExtra("isjiamen", 0);
        jm = getIntent().getStringExtra("jm");
        upStationName = upStationListBean.StationName;
        downStationName = downStationListBean.StationName;
        upStationID = upStationListBean.StationID;
        downStationID = downStationListBean.StationID;
        busLineID = getIntent().getStringExtra("busLineID");
        busLineTimeID = getIntent().getStringExtra("busLineTimeID");
        lineType = getIntent().getStringExtra("lineType");
        ynDeparture = getIntent().getIntExtra("ynDeparture", 0);
        isCompanyShow = getIntent().getIntExtra("isCompanyShow", 0);
        // isLineType is used only by the station popup adapter. lineType "freey" swaps the
        // per-station times for the route icon and the first and last departure times.
        isLineType = "line".equals(lineType);
        normalNametxt.setText(busLineTime.name);
        baiduxiantxt.setText("首:" + TimeFormatUtils.strToStrByHHmm(busLineTime.DepartTime) + "-末:" + TimeFormatUtils.strToStrByHHmm(busLineTime.ArrivalTime));
        startstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(upStationListBean.StationTimeLocal));
        endstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(downStationListBean.StationTimeLocal));
        startstationtxt.setText(upStationListBean.StationName);
        endstationtxt.setText(downStationListBean.StationName);
        gonggaoshow.setText("“" + busLineTime.name + "”营运时间为" + TimeFormatUtils.strToStrByHHmm(busLineTime.DepartTime) + "-" + TimeFormatUtils.strToStrByHHmm(busLineTime.ArrivalTime) + ",超出营运时段当日车票无法购买，请知悉。");
        if ("freey".equals(lineType)) {
            baiduicon.setVisibility(View.VISIBLE);
            baiduxiantxt.setVisibility(View.VISIBLE);
            startstationtxtTime.setVisibility(View.GONE);
            endstationtxtTime.setVisibility(View.GONE);
        } else {
            baiduicon.setVisibility(View.GONE);
            baiduxiantxt.setVisibility(View.GONE);
            startstationtxtTime.setVisibility(View.VISIBLE);
            endstationtxtTime.setVisibility(View.VISIBLE);
        }
        if (busLineTime.morOrEve == 1) {
            morandnit.setVisibility(View.VISIBLE);
            morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
        } else if (busLineTime.morOrEve == 2) {
            morandnit.setVisibility(View.VISIBLE);
            morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
        } else {
            morandnit.setVisibility(View.GONE);
        }
        // ynDeparture -1, 0 and 1 give an empty suffix, "-始发" or "-途经"; other values leave the
        // label as laid out.
        switch (ynDeparture) {
            case -1:
                startstationtxttype.setText("");
                break;
            case 0:
                startstationtxttype.setText("-始发");
                break;
            case 1:
                startstationtxttype.setText("-途经");
                break;
        }

        // Created before the first poll is posted below, since initUrlData uses dialogUtil without
        // checking it for null.
        dialogUtil = new AlertDialogUtil(this);
        TicketType = "day";
        CouponsID = "";
        CouponsUseType = "";
        CouponsValuse = new BigDecimal(0);
        daymainll.setVisibility(View.VISIBLE);
        monthmainll.setVisibility(View.GONE);
        btnday.setSelected(true);
        btnday.setTextColor(getResources().getColor(R.color.cal_color_white));
        btnmonth.setSelected(false);
        btnmonth.setTextColor(getResources().getColor(R.color.tabtxtlv));
        ticketdataone.setSelected(false);
        ticketdataiconone.setVisibility(View.GONE);
        ticketdatatwo.setSelected(false);
        ticketdataicontwo.setVisibility(View.GONE);
        ticketdatathree.setSelected(false);
        ticketdataiconthree.setVisibility(View.GONE);
        // The first poll runs 100 ms after initView, and refreshRunnable keeps rescheduling itself
        // from then on.
        mHandler.postDelayed(refreshRunnable, 100);
        CalculatedAmount();
        // The toolbar's back arrow, like onBackPressed and the home item, finishes the screen only
        // after allunlockSet(0) gets status 0 from the server.
        toolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allunlockSet(0);
                commitCancelPayOrder();
            }
        });
        toolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item != null && item.getItemId() == R.id.action_fillintheorder) {
                    //车票规则
                    WebViewActivity.launch(FillInTheOrderActivity.this, "https://web.busline.example/H5dir/appH5/ticketRule.html?isShowShare=false", "购票说明");
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void loadData() {
        // putallList is static and outlives this screen, so it is cleared before the first load.
        // Otherwise processData would copy isselect values from an earlier visit by matching
        // dates.
        StaticValues.putallList.clear();
        initUrlData(1);
        initUrlMonthData();
        getgoCarmoney();
        firstShowGuide();
    }


    private void initUrlMonthData() {
        if (dialogUtil == null) {
            dialogUtil = new AlertDialogUtil(FillInTheOrderActivity.this);
        }
        // Every month reload begins by posting the month-seat unlock. This includes the reloads
        // from the remind toggle, the month tab and the timeout dialog.
        commitCancelPayOrder();
        dialogUtil.setText("联网中...");
        Map<String, String> CirHashMap = new HashMap<>();
        CirHashMap.put(Constants.busLineID, busLineID);
        CirHashMap.put(Constants.busLineTimeID, busLineTimeID);
        OkHttpTool.post(dialogUtil, UrlRequest.SELMONTHTICKETNEW, null, CirHashMap, MounmthTicketsnewRequest.class, new HTTPListener<MounmthTicketsnewRequest>() {


            @Override
            public void onResponse(MounmthTicketsnewRequest t, int id) {
                FillInTheOrderActivity.this.SetValueMainMounmthTicketsRequest = t;
                if (SetValueMainMounmthTicketsRequest.status == 0) {
                    monthrefundticketinstructionstv.setText(SetValueMainMounmthTicketsRequest.MonthTicketKnown);
                    // isMonthStatus "-1" means the month tickets are not released yet, and
                    // submission is disabled. "0" is the sale period. Any other value is shown as
                    // the day sales open, e.g. "15" gives "15日开售", and submission stays disabled.
                    if (SetValueMainMounmthTicketsRequest.isMonthStatus.equals("-1")) {
                        //暂未开放
                        kaishouicontvbg.setVisibility(View.GONE);
                        mainmonthtitlell.setVisibility(View.GONE);
                        zhengchanggoumaillmain.setVisibility(View.GONE);
                        bukegoumaimainll.setVisibility(View.VISIBLE);
                        yigoumaimainll.setVisibility(View.GONE);
                        bukegoumaitvone.setText("暂未开放");
                        bukegoumaitvtwo.setText("该线路月票尚未放票");
                        BottomDialogButtonShow = 3;
                        btncommitticket.setEnabled(false);
                        btncommitticket.setText("未开放");
                        btncommitticket.setTextColor(Color.parseColor("#999999"));
                        btncommitticket.setBackgroundResource(R.drawable.commitorderthuibtn);
                    } else if (SetValueMainMounmthTicketsRequest.isMonthStatus.equals("0")) {
                        //购买期间
                        kaishouicontvbg.setVisibility(View.VISIBLE);
                        kaishouicontvbg.setBackgroundResource(R.drawable.remaizhongicon);
                        kaishouicontvbg.setText("");
                        kaisouriqitvshow.setVisibility(View.GONE);
                        mainmonthtitlell.setVisibility(View.VISIBLE);
                        maintixingll.setVisibility(View.GONE);
                        monthtvshow.setText(SetValueMainMounmthTicketsRequest.monthTicket.Title);
                        btnposhmsg.setSelected(SetValueMainMounmthTicketsRequest.isremind == 1);

                        // TicketStatus 0 means the ticket can be bought, 1 that it is already
                        // bought, 2 that it is sold out, and 4 that it conflicts with this rider's
                        // day tickets for next month. Other values leave the panels and the button
                        // as they were.
                        if (SetValueMainMounmthTicketsRequest.monthTicket.TicketStatus == 0) {
                            //正常购买
                            zhengchanggoumaillmain.setVisibility(View.VISIBLE);
                            bukegoumaimainll.setVisibility(View.GONE);
                            yigoumaimainll.setVisibility(View.GONE);
                            gongzuorimiantv.setText(SetValueMainMounmthTicketsRequest.timeStr + "个工作日");
                            kechengzuonum.setText("(可乘坐" + SetValueMainMounmthTicketsRequest.timeStr + "次)");
                            monthyuanjia.setText("原价¥" + StaticValues.formatDouble(SetValueMainMounmthTicketsRequest.monthTicket.MonthTicketMoney));
                            // The flag is OR-ed in, so repeating this on every reload keeps a
                            // single strike-through.
                            monthyuanjia.getPaint().setFlags(monthyuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加中划线
                            monthxianjia.setText(StaticValues.formatDouble(SetValueMainMounmthTicketsRequest.monthTicket.MonthTicketRealityMoney));
                            // openSelSeat above zero means the month ticket has no seat choice.
                            // When there is a seat choice and month mode is active, SetClick("")
                            // posts a lock with an empty seat key. On success, the returned seat
                            // number is shown and the countdown starts.
                            if (SetValueMainMounmthTicketsRequest.openSelSeat > 0) {
                                zhengchanggoumaixuanzuomain.setVisibility(View.GONE);
                            } else {
                                zhengchanggoumaixuanzuomain.setVisibility(View.VISIBLE);
                                if (!TicketType.equals("day")) {
                                    SetClick("");
                                }
                            }

                            BottomDialogButtonShow = 1;
                            btncommitticket.setEnabled(true);
                            btncommitticket.setText("提交订单");
                            btncommitticket.setTextColor(Color.parseColor("#FFFFFF"));
                            btncommitticket.setBackgroundResource(R.drawable.commitorderthuangbtn);
                        } else if (SetValueMainMounmthTicketsRequest.monthTicket.TicketStatus == 1) {
                            //已经购买
                            zhengchanggoumaillmain.setVisibility(View.GONE);
                            bukegoumaimainll.setVisibility(View.GONE);
                            yigoumaimainll.setVisibility(View.VISIBLE);
                            yigoumaitvone.setText(SetValueMainMounmthTicketsRequest.timeStr + "个工作日");
                            yigoumaitvtwo.setText("(可乘坐" + SetValueMainMounmthTicketsRequest.timeStr + "次)");
                            if (SetValueMainMounmthTicketsRequest.openSelSeat > 0) {
                                //无座位
                                yigoumaitvthree.setVisibility(View.GONE);
                            } else {
                                //有座位
                                yigoumaitvthree.setVisibility(View.VISIBLE);
                                yigoumaitvthree.setText("-座位号：" + SetValueMainMounmthTicketsRequest.seatKey + "号");
                            }
                            BottomDialogButtonShow = 4;
                            btncommitticket.setEnabled(false);
                            btncommitticket.setText("不可重复购买");
                            btncommitticket.setTextColor(Color.parseColor("#999999"));
                            btncommitticket.setBackgroundResource(R.drawable.commitorderthuibtn);
                        } else if (SetValueMainMounmthTicketsRequest.monthTicket.TicketStatus == 2) {
                            //全部已经购买完
                            zhengchanggoumaillmain.setVisibility(View.GONE);
                            bukegoumaimainll.setVisibility(View.VISIBLE);
                            yigoumaimainll.setVisibility(View.GONE);
                            bukegoumaitvone.setText("已售完");
                            bukegoumaitvtwo.setText("您来晚了，" + SetValueMainMounmthTicketsRequest.monthTicket.Title + "已售完");
                            BottomDialogButtonShow = 5;
                            btncommitticket.setEnabled(false);
                            btncommitticket.setText("已售完");
                            btncommitticket.setTextColor(Color.parseColor("#999999"));
                            btncommitticket.setBackgroundResource(R.drawable.commitorderthuibtn);
                        } else if (SetValueMainMounmthTicketsRequest.monthTicket.TicketStatus == 4) {
                            //订单冲突
                            zhengchanggoumaillmain.setVisibility(View.GONE);
                            bukegoumaimainll.setVisibility(View.VISIBLE);
                            yigoumaimainll.setVisibility(View.GONE);
                            bukegoumaitvone.setText("订单冲突");
                            bukegoumaitvtwo.setText("您已购买本线路下月日票，请操作退票后购买");
                            BottomDialogButtonShow = 4;
                            btncommitticket.setEnabled(false);
                            btncommitticket.setText("不可重复购买");
                            btncommitticket.setTextColor(Color.parseColor("#999999"));
                            btncommitticket.setBackgroundResource(R.drawable.commitorderthuibtn);
                        }

                    } else {
                        //未开放

                        kaishouicontvbg.setVisibility(View.VISIBLE);
                        kaishouicontvbg.setBackgroundResource(R.drawable.kaishouicon);
                        kaishouicontvbg.setText(SetValueMainMounmthTicketsRequest.isMonthStatus + "日开售");
                        maintixingll.setVisibility(View.VISIBLE);
                        mainmonthtitlell.setVisibility(View.VISIBLE);
                        monthtvshow.setText(SetValueMainMounmthTicketsRequest.monthTicket.Title);
                        btnposhmsg.setSelected(SetValueMainMounmthTicketsRequest.isremind == 1);
                        zhengchanggoumaillmain.setVisibility(View.VISIBLE);
                        bukegoumaimainll.setVisibility(View.GONE);
                        yigoumaimainll.setVisibility(View.GONE);


                        kaisouriqitvshow.setVisibility(View.VISIBLE);
                        kaisouriqitvshow.setText(SetValueMainMounmthTicketsRequest.MonthTicketContent);
                        gongzuorimiantv.setText(SetValueMainMounmthTicketsRequest.timeStr + "个工作日");
                        kechengzuonum.setText("(可乘坐" + SetValueMainMounmthTicketsRequest.timeStr + "次)");

                        monthyuanjia.setText("原价¥" + StaticValues.formatDouble(SetValueMainMounmthTicketsRequest.monthTicket.MonthTicketMoney));
                        monthyuanjia.getPaint().setFlags(monthyuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加中划线
                        monthxianjia.setText(StaticValues.formatDouble(SetValueMainMounmthTicketsRequest.monthTicket.MonthTicketRealityMoney));
                        zhengchanggoumaixuanzuomain.setVisibility(View.GONE);

                        btncommitticket.setEnabled(false);
                        btncommitticket.setText("" + SetValueMainMounmthTicketsRequest.isMonthStatus + "日开售");
                        btncommitticket.setTextColor(Color.parseColor("#999999"));
                        btncommitticket.setBackgroundResource(R.drawable.commitorderthuibtn);

                    }
                    // Recalculates after every status-0 reply, so month totals and ticketnum
                    // follow the new offer. With a non-zero status only the message is shown, and
                    // the old totals stay.
                    CalculatedAmount();
                } else {
                    ToastUtil.showToast(SetValueMainMounmthTicketsRequest.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);
    }

    /**
     * Fetches a fare comparison between the boarding and alighting stations. via_nums 0 hides the
     * transit row. The go-by-car link appears only when ischangehref is "1" and at least one
     * package from paks is installed. A non-zero status, or any exception while filling the views,
     * hides the whole comparison block.
     */
    private void getgoCarmoney() {
        Map<String, String> CirHashMap = new HashMap<>();
        CirHashMap.put(Constants.rideStationID, "" + upStationID);
        CirHashMap.put(Constants.debusStationID, "" + downStationID);
        OkHttpTool.post(FillInTheOrderActivity.this, UrlRequest.GETCOMPARISONAMOUNT, null, CirHashMap, CarMoneyEntity.class, new HTTPListener<CarMoneyEntity>() {
            @Override
            public void onResponse(CarMoneyEntity entity, int id) {
                try {
                    if (entity.status == 0) {
                        tvtitle.setText(entity.title);
                        taxititle.setText(entity.taxititle + entity.taxiCost);
                        taxiTime.setText(entity.taxiTime);
                        bustitle.setText(entity.bustitle + "共" + entity.transitMoney + "元");
                        busname.setText("预计" + entity.duration + " (共" + entity.via_nums + "站) " + entity.busname);
                        if (entity.via_nums == 0) {
                            carrl.setVisibility(View.GONE);
                        }
                        if (entity.ischangehref.equals("1")) {
                            List<String> maps = getMapApps(FillInTheOrderActivity.this);
                            if (maps != null && !maps.isEmpty()) {
                                tvgocar.setVisibility(View.VISIBLE);
                            } else {
                                tvgocar.setVisibility(View.GONE);
                            }
                        } else {
                            tvgocar.setVisibility(View.GONE);
                        }
                    } else {
                        orthertripll.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    orthertripll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorResponse(Call call, int i) {
            }
        }, 1);
    }

    /**
     * Package names that getMapApps checks for installation.
     */
    private static String[] paks = new String[]{"com.autonavi.minimap", "com.sdu.didi.psnger"};

    /**
     * Returns the installed entries of paks in paks order. The list may be empty but is never
     * null.
     */
    private static List<String> getMapApps(Context context) {
        LinkedList<String> mapsPkgs = new LinkedList<>();
        for (String pak : paks) {
            String pkg = getAppInfoByPak(context, pak);
            if (pkg != null) {
                mapsPkgs.add(pkg);
            }
        }
        return mapsPkgs;
    }

    /**
     * 判断地图应用是否已经安装 安装了就补获取报名
     */
    private static String getAppInfoByPak(Context context, String packName) {
        // Lists every installed package and compares names one by one. It returns the queried name
        // on a match and null otherwise, and getMapApps runs it once per name in paks.
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> packLists = manager.getInstalledPackages(0);
        for (PackageInfo info : packLists) {
            if (packName.equals(info.packageName)) {
                return packName;
            }
        }
        return null;
    }


    /**
     * Sets up the inline commodity list; initUrlData runs this only on the first non-empty
     * commodity response. Tapping an item opens its pathUrl with defaultshow=1 and its id as
     * shopid. The add and remove buttons set or clear IsShowCheck, call isCheckitem and
     * recalculate.
     */
    private void initXrec() {
        rvCoupons.setLoadingMoreEnabled(false);
        rvCoupons.setPullRefreshEnabled(false);
        // Returning false from canScrollVertically stops the list from scrolling by itself. The
        // lists in the dialogs below use the same override.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(FillInTheOrderActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvCoupons.setLayoutManager(linearLayoutManager);
        mDayShopAdapter = new FillInTheOrderShopAdapter(FillInTheOrderActivity.this);
        rvCoupons.setAdapter(mDayShopAdapter);
        mDayShopAdapter.setData(shopsetvalue, -1);
        mDayShopAdapter.setOnItemClickListener(new FillInTheOrderShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int position, DayTicketsRequest.CommodityListBean listBean) {
                WebViewActivity.launch(FillInTheOrderActivity.this, listBean.pathUrl + "?defaultshow=1&shopid=" + listBean.id, "");
            }
        });
        mDayShopAdapter.setOnItemClickListenerChek(new FillInTheOrderShopAdapter.OnItemClickListenerCheck() {
            @Override
            public void onItemClickToIntent(int position, DayTicketsRequest.CommodityListBean listBean) {
                if (!listBean.IsShowCheck) {
                    listBean.IsShowCheck = true;
                }
                mDayShopAdapter.isCheckitem();
                CalculatedAmount();
            }
        });
        mDayShopAdapter.setOnItemClickListenerCheckReduce(new FillInTheOrderShopAdapter.OnItemClickListenerCheckReduce() {
            @Override
            public void onItemClickToIntent(int position, DayTicketsRequest.CommodityListBean listBean) {
                if (listBean.IsShowCheck) {
                    listBean.IsShowCheck = false;
                }
                mDayShopAdapter.isCheckitem();
                CalculatedAmount();
            }
        });
    }

    /**
     * Builds the station-list popup but does not show it; getPopupWindow shows it below the
     * toolbar. The window is dimmed to alpha 0.6 here, and closePopupWindow restores 1.0.
     */
    private void promptPop() {
        View popView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_fillintheorderlist, null);
        RecyclerView rv_car_location = (RecyclerView) popView.findViewById(R.id.rv_car_location);
        TextView closepop = (TextView) popView.findViewById(R.id.closepop);
        popView.setFocusable(false);

        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.6f; //0.0-1.0
        getWindow().setAttributes(params);

        rv_car_location.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FillInTheOrderPopwindowsAdapter(this, isLineType);
        rv_car_location.setAdapter(adapter);
        adapter.setData(GofillintheorderdetailRequest);
        closepop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });
    }

    /**
     * Coupon bottom sheet; a new one is built for every successful coupon-list reply.
     */
    private BottomSheetDialog dialog;

    /**
     * Requests the coupons usable for the current ticket type and allMoney. That total excludes
     * commodities and any coupon already applied. The sheet opens only on status 0, and status 9
     * opens login and finishes this screen.
     */
    private void initCompanyData() {
        dialogUtil.setText("获取优惠券中...");
        Map<String, String> jsonParam = new HashMap<>();
        jsonParam.put("buslineID", busLineID);
        jsonParam.put("busLineTimeID", busLineTimeID);
        jsonParam.put("ticketType", TicketType);
        jsonParam.put("totalMoney", StaticValues.formatDouble(allMoney));
        OkHttpTool.post(dialogUtil, UrlRequest.GETAVAILABLECOUPONLISTNEW, null, jsonParam, ChoiceCouponRespons.class, new HTTPListener<ChoiceCouponRespons>() {
            @Override
            public void onResponse(ChoiceCouponRespons l, int i) {
                if (l.status == 0) {
                    ShowCompanyDialog(l);
                } else {
                    if (l.status == 9) {
                        LoginActivity.launch(FillInTheOrderActivity.this, 0);
                        finish();
                    } else {
                        ToastUtil.showToast(l.result);
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int i) {

            }
        }, 1);
    }

    /**
     * Builds the coupon sheet with tabs for usable and unusable coupons. The usable list keeps at
     * most one coupon checked: tapping a checked coupon clears it, and tapping another clears all
     * and then checks that one. The coupon fields change only when the confirm button is pressed;
     * closing with the X keeps the previous coupon.
     */
    private void ShowCompanyDialog(ChoiceCouponRespons setcouponRespons) {
        dialog = new BottomSheetDialog(FillInTheOrderActivity.this, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(FillInTheOrderActivity.this).inflate(R.layout.ticketcompany_dialog_layout, null);
        LinearLayout usecompanyll = (LinearLayout) view.findViewById(R.id.usecompanyll);
        TextView usecompanylltxt = (TextView) view.findViewById(R.id.usecompanylltxt);
        ImageView usecompanyllimg = (ImageView) view.findViewById(R.id.usecompanyllimg);
        LinearLayout nousecompanyll = (LinearLayout) view.findViewById(R.id.nousecompanyll);
        TextView nousecompanylltxt = (TextView) view.findViewById(R.id.nousecompanylltxt);
        ImageView nousecompanyllimg = (ImageView) view.findViewById(R.id.nousecompanyllimg);
        NestedScrollView rv_couponsns = (NestedScrollView) view.findViewById(R.id.rv_couponsns);
        NestedScrollView rv_couponsnoueserns = (NestedScrollView) view.findViewById(R.id.rv_couponsnoueserns);
        XRecyclerView rv_coupons = (XRecyclerView) view.findViewById(R.id.rv_coupons);
        XRecyclerView rv_couponsnoueser = (XRecyclerView) view.findViewById(R.id.rv_couponsnoueser);
        TextView conapnytxtdefault = (TextView) view.findViewById(R.id.conapnytxtdefault);
        TextView companytxtmoney = (TextView) view.findViewById(R.id.companytxtmoney);
        Button btnsure = (Button) view.findViewById(R.id.btnsure);
        ImageView iconclose = (ImageView) view.findViewById(R.id.iconclose);
        usecompanyllimg.setVisibility(View.VISIBLE);
        nousecompanyllimg.setVisibility(View.GONE);
        rv_couponsns.setVisibility(View.VISIBLE);
        rv_couponsnoueserns.setVisibility(View.GONE);
        usecompanylltxt.setText("可用优惠劵(" + setcouponRespons.list.size() + ")");
        nousecompanylltxt.setText("不可用优惠劵(" + setcouponRespons.NoAvailableList.size() + ")");
        conapnytxtdefault.setText("未选择优惠券");
        companytxtmoney.setVisibility(View.GONE);
        usecompanyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                usecompanyllimg.setVisibility(View.VISIBLE);
                nousecompanyllimg.setVisibility(View.GONE);
                rv_couponsns.setVisibility(View.VISIBLE);
                rv_couponsnoueserns.setVisibility(View.GONE);
                usecompanylltxt.setTextColor(Color.parseColor("#333333"));
                nousecompanylltxt.setTextColor(Color.parseColor("#999999"));
            }
        });
        nousecompanyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                usecompanyllimg.setVisibility(View.GONE);
                nousecompanyllimg.setVisibility(View.VISIBLE);
                rv_couponsns.setVisibility(View.GONE);
                rv_couponsnoueserns.setVisibility(View.VISIBLE);
                usecompanylltxt.setTextColor(Color.parseColor("#999999"));
                nousecompanylltxt.setTextColor(Color.parseColor("#333333"));
            }
        });
        iconclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        btnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm clears the coupon first, then copies the checked coupon if there is one,
                // so confirming with nothing checked removes the coupon. A "discount" coupon
                // stores its Discount as the multiplier; any other type stores its Money.
                CouponsID = "";
                CouponsUseType = "";
                CouponsValuse = new BigDecimal(0);
                for (int i = 0; i < setcouponRespons.list.size(); i++) {
                    if (setcouponRespons.list.get(i).IsShowCheck) {
                        CouponsID = "" + setcouponRespons.list.get(i).memberCouponID;
                        CouponsUseType = setcouponRespons.list.get(i).UseType;
                        if ("discount".equals(setcouponRespons.list.get(i).UseType)) {
                            CouponsValuse = BigDecimal.valueOf(setcouponRespons.list.get(i).Discount);
                        } else {
                            CouponsValuse = BigDecimal.valueOf(setcouponRespons.list.get(i).Money);
                        }
                    }
                }
                CalculatedAmount();
                dialog.cancel();
            }
        });
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(FillInTheOrderActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_coupons.setLoadingMoreEnabled(false);
        rv_coupons.setPullRefreshEnabled(false);
        rv_coupons.setItemAnimator(new DefaultItemAnimator());
        rv_coupons.setLayoutManager(gridLayoutManager);
        FillinTheOrderCompanydapter mCompanydapter = new FillinTheOrderCompanydapter(this);
        rv_coupons.setAdapter(mCompanydapter);
        mCompanydapter.setData(setcouponRespons.list);
        mCompanydapter.setOnItemClickListener(new FillinTheOrderCompanydapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int position, ChoiceCouponRespons.ItemList listBean) {
                if (listBean.IsShowCheck) {
                    listBean.IsShowCheck = false;
                    conapnytxtdefault.setText("未选择优惠券");
                    companytxtmoney.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < setcouponRespons.list.size(); i++) {
                        setcouponRespons.list.get(i).IsShowCheck = false;
                    }
                    listBean.IsShowCheck = true;
                    conapnytxtdefault.setText("已选中1张:");
                    companytxtmoney.setVisibility(View.VISIBLE);
                    if ("discount".equals(listBean.UseType)) {
                        // The discount is shown in tenths with the pattern "#.0", e.g. a Discount
                        // of 0.8 gives 8.0 and the label "8.0折优惠券".
                        DecimalFormat df = new DecimalFormat("#.0");
                        String result = df.format(listBean.Discount * 10);
                        companytxtmoney.setText(result + "折优惠券");
                    } else {
                        companytxtmoney.setText("抵扣￥" + StaticValues.formatDouble(listBean.Money) + "元");
                    }

                }
            }
        });
        LinearLayoutManager gridLayoutManager2 = new LinearLayoutManager(FillInTheOrderActivity.this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_couponsnoueser.setLoadingMoreEnabled(false);
        rv_couponsnoueser.setPullRefreshEnabled(false);
        rv_couponsnoueser.setItemAnimator(new DefaultItemAnimator());
        rv_couponsnoueser.setLayoutManager(gridLayoutManager2);
        FillinTheOrderNoUseCompanydapter mNoUseCompanydapter = new FillinTheOrderNoUseCompanydapter(this);
        rv_couponsnoueser.setAdapter(mNoUseCompanydapter);
        mNoUseCompanydapter.setData(setcouponRespons.NoAvailableList);

        // BottomSheetBehavior.from needs the sheet container that setContentView wraps around the
        // view, so this call must come after setContentView. The peek height is 90% of the screen
        // height, e.g. 2000 px gives 1800.
        dialog.setContentView(view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int height = (int) (dm.heightPixels * 0.9);
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setPeekHeight(height);
        dialog.show();
    }

    /**
     * Works as a toggle: an existing popup is closed and the method returns; otherwise a new popup
     * is built and shown below the toolbar.
     */
    private void getPopupWindow() {
        if (null != popupWindow) {
            closePopupWindow();
            return;
        } else {
            promptPop();
        }
        popupWindow.showAsDropDown(toolbarHead);
    }

    private void closePopupWindow() {
        //关闭弹框
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Clearing the reference lets the next getPopupWindow call build a fresh popup, and
            // the alpha reset undoes the dim set in promptPop.
            popupWindow = null;
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1f;
            getWindow().setAttributes(params);
        }
    }

    /**
     * Because every touch on the activity is dropped while the popup shows, the closepop text
     * inside the popup is the way to close it by touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        /**
         * popupWindow 在弹窗的时候 禁止Touch 事件的分发 外部分发捕获不到
         */
        if (popupWindow != null && popupWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Cart sheet listing the chosen tickets and the added commodities. The submit button's look
     * comes from BottomDialogButtonShow. The total is allMoney plus allshopMoney before any
     * coupon, unlike mainprice. The parameter shadows the TicketType field, and the one caller
     * passes that field.
     */
    private void ShowButtomSelectTicketAndShopDialog(String TicketType) {
        ShopAndTicketDialog = new BottomSheetDialog(FillInTheOrderActivity.this, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(FillInTheOrderActivity.this).inflate(R.layout.fillintheorderbottom_dialog_layout, null);
        TextView bottompoptnticketnum = (TextView) view.findViewById(R.id.bottompoptnticketnum);
        TextView bottompopjiagoutv = (TextView) view.findViewById(R.id.bottompopjiagoutv);
        TextView bottompopmainprice = (TextView) view.findViewById(R.id.bottompopmainprice);
        TextView bottompopcatshopandticket = (TextView) view.findViewById(R.id.bottompopcatshopandticket);
        XRecyclerView bottompoprv_ticketlist = (XRecyclerView) view.findViewById(R.id.bottompoprv_ticketlist);
        XRecyclerView bottompoprv_shoplist = (XRecyclerView) view.findViewById(R.id.bottompoprv_shoplist);
        Button bottompopbtncommit = (Button) view.findViewById(R.id.bottompopbtncommit);
        switch (BottomDialogButtonShow) {
            case 1:
                bottompopbtncommit.setEnabled(true);
                bottompopbtncommit.setText("提交订单");
                bottompopbtncommit.setTextColor(Color.parseColor("#FFFFFF"));
                bottompopbtncommit.setBackgroundResource(R.drawable.commitorderthuangbtn);
                break;
            case 2:
                bottompopbtncommit.setEnabled(false);
                bottompopbtncommit.setText("请选择日期");
                bottompopbtncommit.setTextColor(Color.parseColor("#999999"));
                bottompopbtncommit.setBackgroundResource(R.drawable.commitorderthuibtn);
                break;
            case 3:
                bottompopbtncommit.setEnabled(false);
                bottompopbtncommit.setText("未开放");
                bottompopbtncommit.setTextColor(Color.parseColor("#999999"));
                bottompopbtncommit.setBackgroundResource(R.drawable.commitorderthuibtn);
                break;
            case 4:
                bottompopbtncommit.setEnabled(false);
                bottompopbtncommit.setText("不可重复购买");
                bottompopbtncommit.setTextColor(Color.parseColor("#999999"));
                bottompopbtncommit.setBackgroundResource(R.drawable.commitorderthuibtn);
                break;
            case 5:
                bottompopbtncommit.setEnabled(false);
                bottompopbtncommit.setText("已售完");
                bottompopbtncommit.setTextColor(Color.parseColor("#999999"));
                bottompopbtncommit.setBackgroundResource(R.drawable.commitorderthuibtn);
                break;
        }


        bottompoptnticketnum.setText("车票:共" + ticketnum + "张");
        bottompopmainprice.setText("¥" + StaticValues.formatDouble(MyMathUtils.add(allMoney, allshopMoney)) + "");
        bottompopcatshopandticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击关闭按钮
                ShopAndTicketDialog.dismiss();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bottompoprv_ticketlist.setLoadingMoreEnabled(false);
        bottompoprv_ticketlist.setPullRefreshEnabled(false);
        bottompoprv_ticketlist.setItemAnimator(new DefaultItemAnimator());
        bottompoprv_ticketlist.setLayoutManager(gridLayoutManager);
        BottomTicketAdapter mTicketAdapter = new BottomTicketAdapter(this);
        bottompoprv_ticketlist.setAdapter(mTicketAdapter);

        LinearLayoutManager gridLayoutManager2 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bottompoprv_shoplist.setLoadingMoreEnabled(false);
        bottompoprv_shoplist.setPullRefreshEnabled(false);
        bottompoprv_shoplist.setItemAnimator(new DefaultItemAnimator());
        bottompoprv_shoplist.setLayoutManager(gridLayoutManager2);
        FillInTheOrderBottomPopShopAdapter mShopAdapter = new FillInTheOrderBottomPopShopAdapter(this);
        bottompoprv_shoplist.setAdapter(mShopAdapter);
        // Day entries are the selected dated rows, with the seat number and "座" added when seatNum
        // is not "0". Month entries appear only while the offer is open (isMonthStatus "0") and
        // unpurchased, one per dateList date.
        if (TicketType.equals("day")) {
            BottomDialogDateInput.clear();
            for (int i = 0; i < StaticValues.putallList.size(); i++) {
                if (!TextUtils.isEmpty(StaticValues.putallList.get(i).DepartDate)) {
                    if (StaticValues.putallList.get(i).isselect) {
                        if (StaticValues.putallList.get(i).seatNum.equals("0")) {
                            BottomDialogDateInput.add(TimeFormatUtils.StrToStrByCN(StaticValues.putallList.get(i).DepartDate) + "");
                        } else {
                            BottomDialogDateInput.add(TimeFormatUtils.StrToStrByCN(StaticValues.putallList.get(i).DepartDate) + StaticValues.putallList.get(i).seatNum + "座");
                        }

                    }
                }
            }
        } else {
            BottomDialogDateInput.clear();
            if (SetValueMainMounmthTicketsRequest != null && SetValueMainMounmthTicketsRequest.isMonthStatus.equals("0")) {
                if (SetValueMainMounmthTicketsRequest.monthTicket.TicketStatus == 0) {
                    for (int k = 0; k < SetValueMainMounmthTicketsRequest.dateList.size(); k++) {
                        if (SetValueMainMounmthTicketsRequest.openSelSeat > 0) {
                            BottomDialogDateInput.add(TimeFormatUtils.StrToStrByCN(SetValueMainMounmthTicketsRequest.dateList.get(k).DepartDate) + "");
                        } else {
                            // The month entry shows the seat only after a successful SetClick,
                            // because it reads clickinfomain.seatInfo.
                            BottomDialogDateInput.add(TimeFormatUtils.StrToStrByCN(SetValueMainMounmthTicketsRequest.dateList.get(k).DepartDate) + (clickinfomain != null ? clickinfomain.seatInfo.seatNum + "座" : ""));
                        }
                    }
                }
            }
        }
        if (BottomDialogDateInput.size() > 0) {
            bottompoptnticketnum.setVisibility(View.VISIBLE);
            bottompoprv_ticketlist.setVisibility(View.VISIBLE);
            mTicketAdapter.setData(BottomDialogDateInput);
        } else {
            bottompoptnticketnum.setVisibility(View.GONE);
            bottompoprv_ticketlist.setVisibility(View.GONE);
        }
        // The commodity section shows when at least one item is flagged; the adapter receives the
        // whole shopsetvalue list.
        int shopSize = 0;
        if (shopsetvalue.size() > 0) {
            for (int k = 0; k < shopsetvalue.size(); k++) {
                if (shopsetvalue.get(k).IsShowCheck) {
                    shopSize++;
                }
            }
        }
        if (shopSize > 0) {
            bottompopjiagoutv.setVisibility(View.VISIBLE);
            bottompoprv_shoplist.setVisibility(View.VISIBLE);
            mShopAdapter.setData(shopsetvalue);
        } else {
            bottompopjiagoutv.setVisibility(View.GONE);
            bottompoprv_shoplist.setVisibility(View.GONE);
        }
        ShopAndTicketDialog.setContentView(view);
        ShopAndTicketDialog.show();
    }

    /**
     * Builds a new seat sheet on every call and rebinds rvset, vipset, aixsetmoney, setmoney and
     * mDayTicketsSetSelectAdapter to it, so GetSetData writes into the newest sheet. Seat keys are
     * built as lineNum + "_" + listNum, e.g. 3 and 2 give "3_2". GetSetData shows the sheet only
     * when the seat data loads.
     */
    private void ShowDialog(int businfoid, String data, BigDecimal dayTicketRealityMoney) {
        Seatdialog = new BottomSheetDialog(FillInTheOrderActivity.this, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(FillInTheOrderActivity.this).inflate(R.layout.newset_dialog_layout, null);
        rvset = (RecyclerView) view.findViewById(R.id.rv_set);
        vipset = (TextView) view.findViewById(R.id.vipsetmoney);
        aixsetmoney = (TextView) view.findViewById(R.id.aixsetmoney);
        setmoney = (TextView) view.findViewById(R.id.setmoney);
        imgclose = (ImageView) view.findViewById(R.id.imgclose);
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Seatdialog.dismiss();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(FillInTheOrderActivity.this, 5);
        rvset.setLayoutManager(gridLayoutManager);
        mDayTicketsSetSelectAdapter = new NewDayTicketsSetSelectAdapter(FillInTheOrderActivity.this);
        rvset.setAdapter(mDayTicketsSetSelectAdapter);
        rvset.setItemAnimator(new DefaultItemAnimator());
        Seatdialog.setContentView(view);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The peek height is 80% of the screen height, e.g. 2000 px gives 1600. It is set after
        // setContentView, which creates the sheet container that BottomSheetBehavior.from reads.
        int height = (int) (dm.heightPixels * 0.8);
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setPeekHeight(height);
        mDayTicketsSetSelectAdapter.setOnItemClickListener(new NewDayTicketsSetSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToChange(SetEntity.CarSeatPriceBean listBean, int position) {
                // A day seat tap goes to lockSet with isAutoBuy "false". A month seat tap cancels
                // the running countdown and locks the seat through SetClick, which starts a new
                // countdown on success.
                if (TicketType.equals("day")) {
                    //日票选座
                    lockSet(businfoid, data, listBean.lineNum + "_" + listBean.listNum, "false", dayTicketRealityMoney);
                } else {
                    //月票选座
                    if (time != null) {
                        time.cancel();
                    }
                    SetClick(listBean.lineNum + "_" + listBean.listNum);
                }
            }
        });

        GetSetData(businfoid, data, dayTicketRealityMoney);
    }

    /**
     * Loads seat prices for one bus and date. Day labels add each seat class's surcharge once to
     * the day price. Month labels first multiply the surcharge by the number of month dates, e.g.
     * a base of 200.00 with a 2.00 VIP surcharge over 22 dates shows 244.00. A non-zero status
     * shows a toast, and the sheet is not shown.
     */
    private void GetSetData(int businfoid, String buyTicketDay, BigDecimal dayTicketRealityMoney) {
        Map<String, String> CirHashMap = new HashMap<>();
        CirHashMap.put("businfoid", "" + businfoid + "");
        CirHashMap.put("buslinetimeId", busLineTimeID);
        CirHashMap.put("buyTicketDay", buyTicketDay);
        OkHttpTool.post(FillInTheOrderActivity.this, UrlRequest.INITSEATPRICE, null, CirHashMap, SetEntity.class, new HTTPListener<SetEntity>() {
            @Override
            public void onResponse(SetEntity t, int id) {
                if (t.status == 0) {
                    mDayTicketsSetSelectAdapter.setData(t.carSeatPrice);
                    if (TicketType.equals("day")) {
                        vipset.setText("VIP座:" + StaticValues.formatDouble(MyMathUtils.add(dayTicketRealityMoney, t.vipSeat)) + "元");
                        aixsetmoney.setText("爱心座:" + StaticValues.formatDouble(MyMathUtils.add(dayTicketRealityMoney, t.aixinSeat)) + "元");
                        setmoney.setText("普通座:" + StaticValues.formatDouble(MyMathUtils.add(dayTicketRealityMoney, t.ordinarySeat)) + "元");
                    } else {
                        vipset.setText("VIP座:" + StaticValues.formatDouble(MyMathUtils.add(dayTicketRealityMoney, MyMathUtils.mul(t.vipSeat, new BigDecimal(SetValueMainMounmthTicketsRequest.dateList.size())))) + "元");
                        aixsetmoney.setText("爱心座:" + StaticValues.formatDouble(MyMathUtils.add(dayTicketRealityMoney, MyMathUtils.mul(t.aixinSeat, new BigDecimal(SetValueMainMounmthTicketsRequest.dateList.size())))) + "元");
                        setmoney.setText("普通座:" + StaticValues.formatDouble(MyMathUtils.add(dayTicketRealityMoney, MyMathUtils.mul(t.ordinarySeat, new BigDecimal(SetValueMainMounmthTicketsRequest.dateList.size())))) + "元");
                    }
                    Seatdialog.show();
                } else {
                    ToastUtil.showToast(t.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    /**
     * 座位锁定
     */
    private void lockSet(int businfoid, String buyTicketDay, String seatKey, String isAutoBuy, BigDecimal dayTicketRealityMoney) {
        // Status 0 closes the seat sheet and reloads the day list, where processData marks the
        // date selected from isSeat. Status 1055 calls unlockSet for the same date and seat key.
        // Any other status shows the message and opens a fresh seat sheet for the same date.
        // Failures without a reply are ignored.
        Map<String, String> CirHashMap = new HashMap<>();
        CirHashMap.put("businfoid", "" + businfoid + "");
        CirHashMap.put("buslinetimeId", busLineTimeID);
        CirHashMap.put("seatKey", seatKey);
        CirHashMap.put("buyTicketDay", buyTicketDay);
        CirHashMap.put("isAutoBuy", isAutoBuy);
        OkHttpTool.post(FillInTheOrderActivity.this, UrlRequest.LOCKBUSSEAT, null, CirHashMap, LocalSetEntity.class, new HTTPListener<LocalSetEntity>() {
            @Override
            public void onResponse(LocalSetEntity t, int id) {
                if (t.status == 0) {
                    if (Seatdialog != null) {
                        Seatdialog.dismiss();
                    }
                    initUrlData(1);
                } else {
                    if (t.status == 1055) {
                        unlockSet(buyTicketDay, seatKey);
                    } else {
                        ToastUtil.showToast(t.result);
                        if (Seatdialog != null) {
                            Seatdialog.dismiss();
                        }
                        ShowDialog(businfoid, buyTicketDay, dayTicketRealityMoney);
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. The screen closes only in the allunlockSet reply with
        // status 0, so back leaves the screen open when that request fails or returns another
        // status.
        allunlockSet(0);
        commitCancelPayOrder();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item follows the same exit path as the back key and the toolbar arrow.
        int i = item.getItemId();
        if (i == android.R.id.home) {
            allunlockSet(0);
            commitCancelPayOrder();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 解锁座位锁定
     */
    private void unlockSet(String buyTicketDay, String seatKey) {
        // Posts the timetable, seat key and date. On status 0 it closes the seat sheet and reloads
        // the day list; any other result is ignored.
        Map<String, String> CirHashMap = new HashMap<>();
        CirHashMap.put("buslinetimeId", busLineTimeID);
        CirHashMap.put("seatKey", seatKey);
        CirHashMap.put("buyTicketDay", buyTicketDay);
        OkHttpTool.post(FillInTheOrderActivity.this, UrlRequest.UNLOCKBUSSEAT, null, CirHashMap, LocalSetEntity.class, new HTTPListener<LocalSetEntity>() {
            @Override
            public void onResponse(LocalSetEntity t, int id) {
                if (t.status == 0) {
                    if (Seatdialog != null) {
                        Seatdialog.dismiss();
                    }
                    initUrlData(1);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    /**
     * Asks the server to unlock seats on every selected dated entry. Dates are joined with a
     * leading comma that substring(1) drops, e.g. A and B give ",A,B" and then "A,B". With nothing
     * selected, "".substring(1) throws and the catch sends an empty string. On status 0, page 0
     * finishes the screen; any other page clears all isselect flags and reloads the day list.
     */
    private void allunlockSet(int page) {
        Map<String, String> CirHashMap = new HashMap<>();
        CirHashMap.put("buslinetimeId", busLineTimeID);

        try {
            String allTicketDay = "";
            for (int k = 0; k < StaticValues.putallList.size(); k++) {
                if (!TextUtils.isEmpty(StaticValues.putallList.get(k).DepartDate)) {
                    if (StaticValues.putallList.get(k).isselect) {
                        allTicketDay = allTicketDay + "," + StaticValues.putallList.get(k).DepartDate;
                    }
                }
            }
            CirHashMap.put("allTicketDay", allTicketDay.substring(1));
        } catch (Exception e) {
            CirHashMap.put("allTicketDay", "");
        }

        OkHttpTool.post(dialogUtil, UrlRequest.UNLOCKALLBUSSEAT, null, CirHashMap, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons l, int i) {
                if (l.status == 0) {
                    if (page == 0) {
                        finish();
                    } else {
                        for (int k = 0; k < StaticValues.putallList.size(); k++) {
                            if (!TextUtils.isEmpty(StaticValues.putallList.get(k).DepartDate)) {
                                if (StaticValues.putallList.get(k).isselect) {
                                    StaticValues.putallList.get(k).isselect = false;
                                }
                            }
                        }
                        initUrlData(1);
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int i) {

            }
        }, 1);

    }

    /**
     * Last successful month seat-lock reply, null until a lock succeeds. Its seatInfo.seatNum
     * labels the month seat in the cart and on the payment screen, and CalculatedAmount adds its
     * priceIncrease to the month price.
     */
    private ClickSetRespons clickinfomain;

    /**
     * Locks a month seat by key: an empty key from initUrlMonthData, or lineNum_listNum from the
     * seat sheet. On status 0 the seat sheet closes, the seat number is shown, and a fresh
     * countdown of |overtimeTime| seconds starts, e.g. -300 or 300 gives 300000 ms. Exceptions in
     * that step are swallowed. Status 9 opens login without finishing, and other statuses show a
     * toast.
     */
    private void SetClick(String seatKey) {
        if (dialogUtil == null) {
            dialogUtil = new AlertDialogUtil(FillInTheOrderActivity.this);
        }
        Map<String, String> CirHashMap = new HashMap<>();
        CirHashMap.put("buslinetimeId", "" + busLineTimeID);
        CirHashMap.put("seatKey", "" + seatKey);
        OkHttpTool.post(dialogUtil, UrlRequest.MONTHLYPASSLOCK, null, CirHashMap, ClickSetRespons.class, new HTTPListener<ClickSetRespons>() {
            @Override
            public void onResponse(ClickSetRespons respons, int i) {
                // The response is stored only when the lock succeeds, so a failed lock keeps the
                // previous seat information.
                if (respons.status == 0) {
                    clickinfomain = respons;
                    try {
                        if (Seatdialog != null) {
                            Seatdialog.dismiss();
                        }
                        zhengchanggoumaizuoweishow.setText("座位号：" + clickinfomain.seatInfo.seatNum + "号");
                        //开启倒计时
                        if (time != null) {
                            time.cancel();
                        }
                        time = new TimeCount(Math.abs(SetValueMainMounmthTicketsRequest.overtimeTime) * 1000, 1000);
                        time.start();
                    } catch (Exception e) {

                    }
                } else if (respons.status == 9) {
                    //登录超时
                    LoginActivity.launch(FillInTheOrderActivity.this, 0);
                } else {
                    ToastUtil.showToast(respons.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int i) {

            }
        }, 1);
    }

    /**
     * Posts the month-seat unlock with every month DepartDate as a JSON array built by GsonUtil.
     * Before the month offer has loaded, the loop throws and an empty string is sent. The reply
     * and any error are ignored, and the final argument is 0 where the other requests here pass 1.
     */
    private void commitCancelPayOrder() {
        Map<String, String> CirHashMap = new HashMap<>();
        CirHashMap.put("buslinetimeId", busLineTimeID);
        try {
            List<DataRespons> dateRespons = new ArrayList<>();
            for (int k = 0; k < SetValueMainMounmthTicketsRequest.dateList.size(); k++) {
                dateRespons.add(new DataRespons(SetValueMainMounmthTicketsRequest.dateList.get(k).DepartDate));
            }
            CirHashMap.put("allTicketDay", GsonUtil.GsonString(dateRespons));
        } catch (Exception e) {
            CirHashMap.put("allTicketDay", "");
        }
        OkHttpTool.post(dialogUtil, UrlRequest.UNLOCKMONTHSEAT, null, CirHashMap, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onErrorResponse(Call call, int i) {
            }

            @Override
            public void onResponse(AllRespons l, int i) {
            }
        }, 0);
    }

    /**
     * Month seat countdown. It is replaced on every successful SetClick and cancelled on the
     * switch to day tickets, on a new month seat tap, in onDestroy and after a successful order.
     */
    private TimeCount time;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the poll and the countdown keeps their callbacks from touching this activity's
        // views after it is destroyed.
        mHandler.removeCallbacks(refreshRunnable);
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * Counts down the month seat hold and shows the timeout dialog when it ends.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            TimeOutPop();
        }

        @Override
        public void onTick(long l) {
            // Milliseconds are truncated to whole seconds and split into zero-padded minutes and
            // seconds, e.g. 125000 ms gives 125 s and "0205". The label then picks characters 0 to
            // 1 and 2 to 3, showing "02:05".
            l = l / 1000;
            int min = (int) (l / 60);
            int s = (int) (l % 60);
            String timeText = "";
            if (min < 10) {
                timeText = timeText + "0" + min;
            } else {
                timeText = timeText + min + "";
            }
            if (s < 10) {
                timeText = timeText + "0" + s;
            } else {
                timeText = timeText + s + "";
            }

            Log.i("Tag", "slg=" + timeText);
            if (zhengchanggoumaizuoweidaojishi != null) {
                zhengchanggoumaizuoweidaojishi.setText("座位将在" + timeText.substring(0, 1) + timeText.substring(1, 2) + ":" + timeText.substring(2, 3) + timeText.substring(3, 4) + "秒后自动释放");
            }
        }
    }

    /**
     * Shows a timeout dialog that outside taps cannot cancel. Its confirm button closes it and
     * reloads the month offer, and that reload posts the month-seat unlock first.
     */
    private void TimeOutPop() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        if (dialog != null) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        //拿到窗体后，模态部件弹出框的背景为透明色；
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setContentView(R.layout.pop_monthtimeout);
        TextView confirmText = window.findViewById(R.id.btn_confirm);
        confirmText.setOnClickListener(view -> {
            dialog.cancel();
            initUrlMonthData();
        });
    }

    /**
     * Central recalculation, run after selection, coupon and reload changes. Day mode sums
     * DayTicketRealityMoney plus seatPrice over the selected dated entries, e.g. 10.00 + 0 and
     * 10.00 + 2.00 give ticketnum 2 and allMoney 22.00. With no selection it disables submit and
     * asks for a date. Month mode counts the dateList rides. Commodities and the coupon are then
     * applied to the labels.
     */
    public void CalculatedAmount() {
        SelectDate = "";
        ticketnum = 0;
        allMoney = new BigDecimal(0);
        allshopMoney = new BigDecimal(0);
        if (TicketType.equals("day")) {
            for (int k = 0; k < StaticValues.putallList.size(); k++) {
                if (!TextUtils.isEmpty(StaticValues.putallList.get(k).DepartDate)) {
                    if (StaticValues.putallList.get(k).isselect) {
                        if (StaticValues.putallList.get(k).seatNum.equals("0")) {
                            // Each selected date is prefixed with "、", and the first character is
                            // stripped when the label is shown, so "、d1、d2" is displayed as
                            // "d1、d2".
                            SelectDate += "、" + TimeFormatUtils.StrToStrByCN(StaticValues.putallList.get(k).DepartDate) + "";
                        } else {
                            SelectDate += "、" + TimeFormatUtils.StrToStrByCN(StaticValues.putallList.get(k).DepartDate) + StaticValues.putallList.get(k).seatNum + "座";
                        }
                        ticketnum += 1;
                        BigDecimal price_num_money = MyMathUtils.add(StaticValues.putallList.get(k).DayTicketRealityMoney,StaticValues.putallList.get(k).seatPrice);
                        allMoney = MyMathUtils.add(allMoney, price_num_money);
                    }
                }
            }
            if (ticketnum == 0) {
                btncommitticket.setEnabled(false);
                btncommitticket.setText("请选择日期");
                btncommitticket.setTextColor(Color.parseColor("#999999"));
                btncommitticket.setBackgroundResource(R.drawable.commitorderthuibtn);
                BottomDialogButtonShow = 2;
                if (ticketnumtvshow != null) {
                    ticketnumtvshow.setText("请先选择乘坐日期");
                    ticketnumtvshow.setTextColor(Color.parseColor("#E43C3C"));
                    Drawable drawable = getResources().getDrawable(R.drawable.corgantanhao);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    ticketnumtvshow.setCompoundDrawables(drawable, null, null, null);
                }


            } else {
                btncommitticket.setEnabled(true);
                btncommitticket.setText("提交订单");
                btncommitticket.setTextColor(Color.parseColor("#FFFFFF"));
                btncommitticket.setBackgroundResource(R.drawable.commitorderthuangbtn);
                BottomDialogButtonShow = 1;
                if (ticketnumtvshow != null) {
                    ticketnumtvshow.setText("已选择：" + ticketnum + "张/" + SelectDate.substring(1, SelectDate.length()));
                    ticketnumtvshow.setTextColor(Color.parseColor("#333333"));
                    ticketnumtvshow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

            }
        } else {
            // Unless the month offer is open and unpurchased, month mode keeps ticketnum and
            // allMoney at zero. This branch never touches the submit button, which keeps the state
            // set by initUrlMonthData.
            if (SetValueMainMounmthTicketsRequest != null && SetValueMainMounmthTicketsRequest.isMonthStatus.equals("0")) {
                if (SetValueMainMounmthTicketsRequest.monthTicket.TicketStatus == 0) {
                    ticketnum = SetValueMainMounmthTicketsRequest.dateList.size();
                    BigDecimal price_num_money = new BigDecimal(SetValueMainMounmthTicketsRequest.monthTicket.MonthTicketRealityMoney);
                    if (SetValueMainMounmthTicketsRequest.openSelSeat > 0) {
                        allMoney = price_num_money;
                    } else {
                        try {
                            // clickinfomain is null until a month seat lock has succeeded. The
                            // exception then falls back to the base month price.
                            allMoney = MyMathUtils.add(price_num_money, clickinfomain.priceIncrease);
                        } catch (Exception e) {
                            allMoney = price_num_money;
                        }
                    }
                }
            }
        }
        for (int k = 0; k < shopsetvalue.size(); k++) {
            if (shopsetvalue.get(k).IsShowCheck) {
                allshopMoney = MyMathUtils.add(allshopMoney, shopsetvalue.get(k).money);
            }
        }
        if (mainprice != null) {
            // A discount coupon multiplies allMoney, e.g. 22.00 × 0.8 = 17.60, plus 5.00 of
            // commodities, shows 22.60. A money coupon is subtracted; when the result would fall
            // below zero, only the commodity total is shown, e.g. a 30.00 coupon on 22.00 shows
            // 5.00. Commodities are never discounted.
            if (!TextUtils.isEmpty(CouponsID)) {
                if ("discount".equals(CouponsUseType)) {
                    mainprice.setText("¥" + StaticValues.formatDouble(MyMathUtils.add(MyMathUtils.mul(allMoney, CouponsValuse), allshopMoney)));
                } else {
                    if (MyMathUtils.sub(allMoney, CouponsValuse).compareTo(BigDecimal.ZERO) == -1) {
                        mainprice.setText("¥" + StaticValues.formatDouble(allshopMoney));
                    } else {
                        mainprice.setText("¥" + StaticValues.formatDouble(MyMathUtils.add(MyMathUtils.sub(allMoney, CouponsValuse), allshopMoney)));
                    }
                }
            } else {
                mainprice.setText("¥" + StaticValues.formatDouble(MyMathUtils.add(allMoney, allshopMoney)));
            }
        }
        if (catshopandticket != null) {
            if (!TextUtils.isEmpty(CouponsID)) {
                // For a discount coupon, the saving is allMoney minus the discounted amount, e.g.
                // 22.00 − 17.60 = 4.40.
                if ("discount".equals(CouponsUseType)) {
                    catshopandticket.setText("已优惠:" + StaticValues.formatDouble(MyMathUtils.sub(allMoney, MyMathUtils.mul(allMoney, CouponsValuse))) + "元");
                } else {
                    // Saving shown for a money coupon reduces to v, capped at allMoney. Example:
                    // 20.00 - (20.00 - 5.00) = 5.00.
                    catshopandticket.setText("已优惠:" + StaticValues.formatDouble(MyMathUtils.sub(allMoney, MyMathUtils.sub(allMoney, CouponsValuse.min(allMoney)))) + "元");
                }
            } else {
                catshopandticket.setText("");
            }
        }
        if (couponsselecttv != null) {
            if (!TextUtils.isEmpty(CouponsID)) {
                if ("discount".equals(CouponsUseType)) {
                    couponsselecttv.setText("-" + StaticValues.formatDouble(MyMathUtils.sub(allMoney, MyMathUtils.mul(allMoney, CouponsValuse))) + "元");
                } else {
                    couponsselecttv.setText("-" + StaticValues.formatDouble(MyMathUtils.sub(allMoney, MyMathUtils.sub(allMoney, CouponsValuse.min(allMoney)))) + "元");
                }
                couponsselecttv.setTextColor(Color.parseColor("#E43C3C"));
            } else {
                couponsselecttv.setText("请选择");
                couponsselecttv.setTextColor(Color.parseColor("#999999"));
            }
        }
    }


    /**
     * Posts the order. totalMoney is allMoney, before any coupon and without commodities. Day mode
     * sends each selected date with its seatKey, seatNum and seatType, while month mode sends
     * every dateList date. ticketCount is ticketnum from the last recalculation.
     */
    private void buyCommit() {
        List<DataNewRespons> mDataRespons = new ArrayList<>();
        List<DataRespons> dateRespons = new ArrayList<>();
        dialogUtil.setText("提交订单中...");
        Map<String, String> jsonParam = new HashMap<>();
        jsonParam.put(Constants.busLineID, busLineID);
        jsonParam.put(Constants.busLineTimeID, busLineTimeID);
        jsonParam.put(Constants.ticketType, TicketType);
        jsonParam.put(Constants.totalMoney, StaticValues.formatDouble(allMoney));
        jsonParam.put(Constants.boardTime, "");
        if (TicketType.equals("day")) {
            for (int k = 0; k < StaticValues.putallList.size(); k++) {
                if (!TextUtils.isEmpty(StaticValues.putallList.get(k).DepartDate)) {
                    if (StaticValues.putallList.get(k).isselect) {
                        mDataRespons.add(new DataNewRespons(StaticValues.putallList.get(k).DepartDate, StaticValues.putallList.get(k).seatKey, StaticValues.putallList.get(k).seatNum, StaticValues.putallList.get(k).seatType));
                    }
                }
            }
            jsonParam.put(Constants.dateJson, GsonUtil.GsonString(mDataRespons));
        } else {
            for (int k = 0; k < SetValueMainMounmthTicketsRequest.dateList.size(); k++) {
                dateRespons.add(new DataRespons(SetValueMainMounmthTicketsRequest.dateList.get(k).DepartDate));
            }
            jsonParam.put(Constants.dateJson, GsonUtil.GsonString(dateRespons));
        }
        jsonParam.put(Constants.ticketCount, "" + ticketnum);
        jsonParam.put(Constants.rideStationID, "" + upStationID);
        jsonParam.put(Constants.rideStation, upStationName);
        jsonParam.put(Constants.debusStationID, "" + downStationID);
        jsonParam.put(Constants.debusStation, downStationName);
        OkHttpTool.post(dialogUtil, UrlRequest.BUYTICKET, null, jsonParam, BuyTicketRespons.class, new HTTPListener<BuyTicketRespons>() {
            @Override
            public void onResponse(BuyTicketRespons l, int i) {
                // On success, the ticket type and line ids are stored in StaticInterface's static
                // fields, and display dates are built for the payment screen along with the
                // commodity and coupon details.
                if (l.status == 0) {
                    StaticInterface.TicketType = TicketType;
                    StaticInterface.BusLineID = "" + busLineID;
                    StaticInterface.BusLineTimeID = "" + busLineTimeID;
                    String shopid = "";
                    String shopmoney = "";
                    if (shopsetvalue.size() > 0) {
                        for (int k = 0; k < shopsetvalue.size(); k++) {
                            if (shopsetvalue.get(k).IsShowCheck) {
                                shopid = shopid + "," + shopsetvalue.get(k).id;
                                shopmoney = shopmoney + "," + shopsetvalue.get(k).money;
                            }
                        }
                        // Checked commodity ids and prices are joined with a leading comma that is
                        // dropped here. When nothing is checked, both strings stay empty.
                        if (shopid.length() > 0) {
                            shopid = shopid.substring(1);
                            shopmoney = shopmoney.substring(1);
                        }
                    }

                    ArrayList<DataRespons> dateRespons1 = new ArrayList<>();
                    if (TicketType.equals("day")) {
                        for (int k = 0; k < StaticValues.putallList.size(); k++) {
                            if (!TextUtils.isEmpty(StaticValues.putallList.get(k).DepartDate)) {
                                if (StaticValues.putallList.get(k).isselect) {
                                    if (StaticValues.putallList.get(k).seatNum.equals("0")) {
                                        dateRespons1.add(new DataRespons(TimeFormatUtils.StrToStrByCN(StaticValues.putallList.get(k).DepartDate) + ""));
                                    } else {
                                        // Day display entries add the bare seat number when a seat
                                        // is held, e.g. date + "3", while month entries add the
                                        // number followed by "座".
                                        dateRespons1.add(new DataRespons(TimeFormatUtils.StrToStrByCN(StaticValues.putallList.get(k).DepartDate) + StaticValues.putallList.get(k).seatNum + ""));
                                    }
                                }
                            }
                        }
                        PaymentExpensesNewActivity.launch(FillInTheOrderActivity.this, l, busLineTime, lineType, dateRespons1, StaticValues.formatDouble(allMoney), upStationListBean, downStationListBean, ynDeparture, isjiamen, jm, StaticValues.formatDouble(allshopMoney), shopid, shopmoney, CouponsID, CouponsUseType, StaticValues.formatDouble(CouponsValuse), "");
                    } else {
                        if (SetValueMainMounmthTicketsRequest.openSelSeat > 0) {
                            //无座
                            for (int k = 0; k < SetValueMainMounmthTicketsRequest.dateList.size(); k++) {
                                dateRespons1.add(new DataRespons(TimeFormatUtils.StrToStrByCN(SetValueMainMounmthTicketsRequest.dateList.get(k).DepartDate) + ""));
                            }
                        } else {
                            //有座
                            for (int k = 0; k < SetValueMainMounmthTicketsRequest.dateList.size(); k++) {
                                dateRespons1.add(new DataRespons(TimeFormatUtils.StrToStrByCN(SetValueMainMounmthTicketsRequest.dateList.get(k).DepartDate) + (clickinfomain != null ? clickinfomain.seatInfo.seatNum + "座" : "")));
                            }
                        }

                        PaymentExpensesNewActivity.launch(FillInTheOrderActivity.this, l, busLineTime, lineType, dateRespons1, StaticValues.formatDouble(allMoney), upStationListBean, downStationListBean, ynDeparture, isjiamen, jm, StaticValues.formatDouble(allshopMoney), shopid, shopmoney, CouponsID, CouponsUseType, StaticValues.formatDouble(CouponsValuse), SetValueMainMounmthTicketsRequest.monthTicket.Title);
                    }
                    // Polling and the countdown stop before finish(), so neither fires after the
                    // rider moves to payment.
                    if (mHandler != null) {
                        mHandler.removeCallbacks(refreshRunnable);
                    }
                    if (time != null) {
                        time.cancel();
                    }
                    finish();
                } else {
                    // Status 9 opens login but keeps this screen open, unlike the day-list and
                    // coupon requests, which also finish it.
                    if (l.status == 9) {
                        LoginActivity.launch(FillInTheOrderActivity.this, 0);
                    } else {
                        ToastUtil.showToast(l.result);
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int i) {
            }
        }, 1);
    }

    /**
     * Starts this screen. The parcelable objects travel in a Bundle and the ids in plain extras,
     * under the keys initView reads. busLineTime and both station beans must be non-null, because
     * initView dereferences them.
     */
    public static void launch(Activity activity, TicketShiftDetailRequest.BusLineTimeBean busLineTime,
                              String busLineID, String busLineTimeID, String lineType,
                              TicketShiftDetailRequest.StationListBean upStationListBean,
                              TicketShiftDetailRequest.StationListBean downStationListBean,
                              int ynDeparture, int isCompanyShow, int isjiamen, String jm, TicketShiftDetailRequest GofillintheorderdetailRequest) {
        Intent intent = new Intent(activity, FillInTheOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("busLineTime", busLineTime);
        bundle.putParcelable("upStationListBean", upStationListBean);
        bundle.putParcelable("downStationListBean", downStationListBean);
        bundle.putParcelable("GofillintheorderdetailRequest", GofillintheorderdetailRequest);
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
     * Pager over views held in its own list; setInfo copies the given list and notifies the pager.
     * instantiateItem adds the view at that position and returns it as the page key,
     * isViewFromObject compares by identity, and destroyItem removes that view again.
     */
    private class MyPagerAdapter extends PagerAdapter {
        List<View> mViews;

        public MyPagerAdapter() {
            mViews = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return mViews == null ? 0 : mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViews.get(position));
            return mViews.get(position);
        }

        public void setInfo(List<View> mViews) {
            this.mViews.clear();
            this.mViews.addAll(mViews);
            notifyDataSetChanged();
        }
    }
    /**
     * After 100 ms, builds a three-page guide labelled "detailsGuideFirst" from the day, coupon
     * and month guide layouts. Taps outside a page's own control do not cancel it, and all three
     * pages share a 300 ms fade-in and a 100 ms fade-out.
     */
    private synchronized void firstShowGuide() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //渐显动画
                final Animation enterAnimation = new AlphaAnimation(0f, 1f);
                enterAnimation.setDuration(300);
                enterAnimation.setFillAfter(true);

                //渐隐动画
                final Animation exitAnimation = new AlphaAnimation(1f, 0f);
                exitAnimation.setDuration(100);
                exitAnimation.setFillAfter(true);
                FillInTheOrderActivity activity = FillInTheOrderActivity.this;
                if (activity != null) {
                    NewbieGuide.with(activity)
                            .setLabel("detailsGuideFirst")
                            .alwaysShow(false)
                            .addGuidePage(GuidePage.newInstance()
                                    .setLayoutRes(R.layout.guide_fillintheorderday, R.id.iv_ok)
                                    .setEverywhereCancelable(false)
                                    .setEnterAnimation(enterAnimation)
                                    .setExitAnimation(exitAnimation))
                            .addGuidePage(GuidePage.newInstance()
                                    .setLayoutRes(R.layout.guide_fillintheordercoupon, R.id.iv_ok)
                                    .setEverywhereCancelable(false)
                                    .setEnterAnimation(enterAnimation)
                                    .setExitAnimation(exitAnimation))
                            .addGuidePage(GuidePage.newInstance()
                                    .setLayoutRes(R.layout.guide_fillintheordermonth, R.id.iv_ok)
                                    .setEverywhereCancelable(false)
                                    .setEnterAnimation(enterAnimation)
                                    .setExitAnimation(exitAnimation))
                            .show();
                }
            }
        },100);
    }

}
