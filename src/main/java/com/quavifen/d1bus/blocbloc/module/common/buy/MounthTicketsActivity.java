/*
 * Month-ticket purchase screen for one bus-line departure. initView reads the line, departure and
 * station data from the intent and sets up the banner and the exchange-commodity list. loadData
 * fills the boarding-time rows and then posts the month-ticket query. Its response picks one of
 * three layouts from openSelSeat and isjion, and TicketStatus decides whether the ticket can be
 * selected. In seat mode a seat is locked through SetClick, which starts a countdown; leaving the
 * screen posts an unlock request with dateJson. The buy button posts an order built from fields
 * the callbacks share (isclick, intentpaymoney, shopmoney, shopid, clickinfomain, dateJson), so
 * buying assumes the query response has already arrived.
 */
package com.quavifen.d1bus.blocbloc.module.common.buy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.entity.AllRespons;
import com.brilafen.entity.ClickSetRespons;
import com.brilafen.entity.Constants;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.eventbus.EventBusBeanByTicket;
import com.brilafen.entity.pay.BuyTicketRespons;
import com.brilafen.entity.pay.DataRespons;
import com.brilafen.entity.pay.MounmthTicketsRequest;
import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.ActivityStackManager;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.MemberCodeSalt;
import com.brilafen.utils.MyMathUtils;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.widget.marqueetext.MarqueeText;
import com.brilafen.widget.pickerview.TimePopupWindow;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.MonthShopAdapter;
import com.quavifen.d1bus.blocbloc.adapter.ticke.DayTicketsSetSelectAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticInterface;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.entity.SetEntity;
import com.quavifen.d1bus.blocbloc.module.common.balance.BalanceActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.myorder.MyAllOrderActivity;
import com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.MyOrderDetailsActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.TicketSearchResultActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.AllLinesActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.CompanyLineDetailsActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.ProcessJumpMyData;
import com.quavifen.d1bus.blocbloc.widget.banner.BannerEntity;
import com.quavifen.d1bus.blocbloc.widget.banner.BannerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MounthTicketsActivity extends BaseActivity {
    /**
     * Shows a commodity's detail page after an exchange item is tapped. onDestroy blanks it,
     * detaches it from its parent and destroys it.
     */
    @BindView(R.id.webviewshowshopdetail)
    WebView webviewshowshopdetail;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.rv_data)
    XRecyclerView rv_data;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.btn_month)
    Button btn_month;
    /**
     * Adapter for the seat grid in the bottom sheet. ShowDialog creates a new one each time it
     * runs.
     */
    private DayTicketsSetSelectAdapter mDayTicketsSetSelectAdapter;
    @BindView(R.id.mounthticket_xianjiatxt)
    TextView mounthticketXianjiatxt;
    @BindView(R.id.mounthticket_yuanjiatxt)
    TextView mounthticketYuanjiatxt;
    @BindView(R.id.shopmounthticket_xianjiatxt)
    TextView shopmounthticket_xianjiatxt;
    @BindView(R.id.shopmounthticket_yuanjiatxt)
    TextView shopmounthticket_yuanjiatxt;
    @BindView(R.id.iv_mounth_ticket_selector)
    ImageView ivMounthTicketSelector;
    @BindView(R.id.cv_root)
    CardView cvRoot;
    @BindView(R.id.tv_mounth_ticket_buy_type)
    TextView tvMounthTicketBuyType;
    /**
     * Hours-and-minutes picker. Its result is written to both boarding-time labels, and buyCommit
     * later reads one of them as boardTime.
     */
    private TimePopupWindow pwTime;
    @BindView(R.id.icon_custom_time_tv_date)
    TextView iconCustomTimeTvDate;
    @BindView(R.id.shopicon_custom_time_tv_date)
    TextView shopicon_custom_time_tv_date;
    @BindView(R.id.tv_announcement)
    TextView tvAnnouncement;
    @BindView(R.id.ll_announcement)
    LinearLayout llAnnouncement;
    @BindView(R.id.ticketguize)
    TextView ticketguize;
    @BindView(R.id.tv_chose_num)
    TextView tvChoseNum;
    @BindView(R.id.tv_agreementbtn)
    TextView tvAgreementbtn;
    @BindView(R.id.txtdatenum)
    TextView txtdatenum;
    @BindView(R.id.txtselectdatamonth)
    TextView txtselectdatamonth;
    @BindView(R.id.setnumtxt)
    TextView setnumtxt;
    @BindView(R.id.shopselectticket)
    ImageView shopselectticket;
    @BindView(R.id.ticketguize1)
    TextView ticketguize1;
    /**
     * The field has the same name as its type, so in an expression such as
     * NestedScrollView.setVisibility the simple name means this field, not the class.
     */
    @BindView(R.id.NestedScrollView)
    NestedScrollView NestedScrollView;
    @BindView(R.id.oldbuymonthticket)
    LinearLayout oldbuymonthticket;
    @BindView(R.id.selectsetbuymonthticket)
    LinearLayout selectsetbuymonthticket;
    @BindView(R.id.shopbuymonthticket)
    LinearLayout shopbuymonthticket;
    @BindView(R.id.tv_chose_total_num)
    TextView tvChoseTotalNum;
    @BindView(R.id.mounthticket_namejieshi)
    TextView mounthticketNamejieshi;
    @BindView(R.id.shopmounthticket_name)
    TextView shopmounthticket_name;
    @BindView(R.id.shopmounthticket_namejieshi)
    TextView shopmounthticket_namejieshi;

    @BindView(R.id.mounthticket_name)
    TextView mounthticketName;
    @BindView(R.id.tv_hour1)
    TextView tvHour1;
    @BindView(R.id.tv_hour2)
    TextView tvHour2;
    @BindView(R.id.tv_minute1)
    TextView tvMinute1;
    @BindView(R.id.tv_minute2)
    TextView tvMinute2;
    @BindView(R.id.ll_time_head)
    LinearLayout llTimeHead;
    @BindView(R.id.ferryline_startdatetxt)
    TextView ferrylineStartDateTxt;
    @BindView(R.id.ferryline_enddatetxt)
    TextView ferrylineEndDateTxt;
    @BindView(R.id.shopferryline_startdatetxt)
    TextView shopferryline_startdatetxt;
    @BindView(R.id.shopferryline_enddatetxt)
    TextView shopferryline_enddatetxt;

    @BindView(R.id.ll_show_time)
    LinearLayout llShowTime;

    @BindView(R.id.shopll_show_time)
    LinearLayout shopll_show_time;
    @BindView(R.id.shopll_time_head)
    LinearLayout shopll_time_head;
    @BindView(R.id.icon_custom_time_tv)
    TextView iconCustomTimeTv;
    @BindView(R.id.settype)
    TextView settype;
    @BindView(R.id.shopshowname)
    TextView shopshowname;
    @BindView(R.id.selectsettitle)
    TextView selectsettitle;
    @BindView(R.id.setinfotxt)
    TextView setinfotxt;
    @BindView(R.id.shopwebview)
    LinearLayout shopwebview;
    /**
     * Container shown in place of the purchase blocks when the month ticket is sold out, in the
     * shop and seat layouts.
     */
    @BindView(R.id.nomonthticket)
    LinearLayout nomonthticket;
    @BindView(R.id.ticket_banner_slideshowView)
    BannerView ticketBannerSlideshowView;
    /**
     * Marquee text filled in initView from MemberCodeSalt.
     */
    @BindView(R.id.tv_details_hint)
    MarqueeText tv_details_hint;

    /**
     * The views from here to rvset live inside the seat bottom sheet. ShowDialog looks them up
     * again each time it inflates the sheet, and GetSetData writes to them, so GetSetData relies
     * on ShowDialog having assigned them first.
     */
    private TextView vipset;
    private TextView aixsetmoney;
    private TextView setmoney;
    private TextView soldnum;
    private TextView nosoldnum;
    private ImageView imgclose;
    private RecyclerView rvset;
    /**
     * Seat bottom sheet, replaced on every ShowDialog call. The close button and the seat-tap
     * listener dismiss whichever instance is current.
     */
    private BottomSheetDialog dialog;
    /**
     * Refund-notice dialog that advertising() opens from the onclickticket view. A new one is
     * built on each tap.
     */
    private AlertDialog mAdvertisingAlertDialog ;

    /**
     * Departure data taken from the intent. initShowLine reads its DepartTime and ArrivalTime, and
     * buyCommit passes it on to PaymentExpensesActivity.
     */
    private TicketShiftDetailRequest.BusLineTimeBean busLineTime;
    /**
     * The boarding and alighting stations. buyCommit sends their StationID and StationName.
     */
    private TicketShiftDetailRequest.StationListBean upStationListBean;
    private TicketShiftDetailRequest.StationListBean downStationListBean;
    /**
     * Defaults to -1 when the extra is missing. It is only forwarded to PaymentExpensesActivity.
     */
    private int ynDeparture;
    private String rideStation;
    private String debusStation;
    private String busLineID;
    private String busLineTimeID;

    /**
     * Counts taps on the month-ticket card. Only its parity is used, in onClick. It starts at 0
     * and is not reset anywhere in this class.
     */
    private int cardTapCount;
    /**
     * Total amount handed to PaymentExpensesActivity in the shop layout. It is set by a commodity
     * tap or check, and by turning the plain-ticket toggle on.
     */
    private String intentpaymoney;

    /**
     * The value "freey" makes initShowLine show the departure–arrival time rows. Any other value
     * hides them.
     */
    private String lineType;
    private Activity activity;
    private AlertDialogUtil dialogUtil;
    private MonthShopAdapter mMonthShopAdapter;
    /**
     * Parsed month-ticket query. It stays null until the first response arrives. The click
     * handlers and buyCommit read it directly, so they assume the query has finished.
     */
    private MounmthTicketsRequest mMounmthTicketsRequest;
    /**
     * One DataRespons per date in dateList. It is filled only when TicketStatus is 0, and its size
     * is sent as ticketCount.
     */
    private ArrayList<DataRespons> mDataRespons;
    /**
     * Gson string of mDataRespons. It is sent with the purchase and with the unlock request.
     */
    private String dateJson;
    private String amoney;
    /**
     * isjiamen and jm are forwarded unchanged to PaymentExpensesActivity. The first launch
     * overload does not set them, so they arrive as 0 and null.
     */
    private int isjiamen;
    private String jm;
    /**
     * Seat-hold countdown. It is created after each successful seat lock and cancelled on purchase
     * success, on a new seat tap, on the sold-out seat path and in onDestroy.
     */
    private MounthTicketsActivity.TimeCount time;
    /**
     * Seat-mode date list rebuilt for each purchase. Each entry is a date followed by the locked
     * seat number.
     */
    private ArrayList<DataRespons> mDataResponsset;
    /**
     * Response from the most recent successful seat lock. Its seatInfo and priceIncrease feed the
     * seat picker and the seat-mode total.
     */
    private ClickSetRespons clickinfomain;

    @Override
    public void initToolBar() {
        // The action bar's own title is hidden so the centred myHeadTitle text is the only title
        // shown.
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("月票");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mounth_tickets;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Kept so the lambdas and anonymous listeners below can launch screens with an Activity
        // reference.
        activity = this;
        // The three beans come from the Bundle that launch() puts into the intent. The strings and
        // ints are plain extras; isjiamen defaults to 0 and ynDeparture to -1.
        busLineTime = (TicketShiftDetailRequest.BusLineTimeBean) getIntent().getParcelableExtra("busLineTime");
        upStationListBean = (TicketShiftDetailRequest.StationListBean) getIntent().getParcelableExtra("upStationListBean");
        downStationListBean = (TicketShiftDetailRequest.StationListBean) getIntent().getParcelableExtra("downStationListBean");
        busLineID = getIntent().getStringExtra("busLineID");
        busLineTimeID = getIntent().getStringExtra("busLineTimeID");
        lineType = getIntent().getStringExtra("lineType");
        rideStation = getIntent().getStringExtra("rideStation");
        debusStation = getIntent().getStringExtra("debusStation");
        ynDeparture = getIntent().getIntExtra("ynDeparture", -1);
        isjiamen = getIntent().getIntExtra("isjiamen", 0);
        jm = getIntent().getStringExtra("jm");
        mDataRespons = new ArrayList<>();
        mDataResponsset = new ArrayList<>();
        dialogUtil = new AlertDialogUtil(this);
        //购票日期
        llShowTime.setVisibility(View.GONE);
        // Both time rows and the ticket card start hidden. initShowLine and the query response
        // decide which of them appear.
        shopll_show_time.setVisibility(View.GONE);
        cvRoot.setVisibility(View.GONE);
        // Text built from the saved memberID (empty when none is stored), busLineTimeID and the
        // app's version code.
        tv_details_hint.setText(MemberCodeSalt.getBeanCodeSolidNumber(SharedUtil.get(this, "memberID", ""), busLineTimeID, AppUtil.getAppVersionCode(BaseApplication.getInstance())+""));

        // The picker is created before any listeners are set, so a tap on either boarding-time
        // label always finds pwTime ready.
        initDate();
        //初始化顶部banner视图，点击图片回调
        ticketBannerSlideshowView.setmViewPagerOnItemClickListener((type, url, title, jumpData, advertiseMentID) -> {
            // Every banner tap reports its advertisement id first, whether or not the user is
            // logged in. onclickavdid skips the report when the id is null.
            onclickavdid(advertiseMentID);
            // Type "1" requires a login. In both branches a non-empty url opens WebViewActivity,
            // otherwise a non-empty jumpData goes to ProcessJumpMyData, and if both are empty
            // nothing happens.
            if (type != null && !TextUtils.isEmpty(type) && "1".equals(type)) {  //需登录才能进入
                if ((boolean) SharedUtil.get(MounthTicketsActivity.this, "IsLogin", false)) {   //已经登录状态才进内页
                    if (!TextUtils.isEmpty(url)) {// webview处理
                        // For a logged-in user the saved memberID and mobile values are appended
                        // to the url as MemberID and Mobile query parameters, introduced with '?'.
                        WebViewActivity.launch(MounthTicketsActivity.this, url+"?MemberID="+ SharedUtil.get(MounthTicketsActivity.this, "memberID", "")+"&Mobile="+SharedUtil.get(MounthTicketsActivity.this, "mobile", ""), title);
                    } else if (!TextUtils.isEmpty(jumpData)) {// json 处理
                        //有数据，需要跳转内页
                        new ProcessJumpMyData(activity, jumpData).jumpImplement(1);
                    }
                } else { //进入登录页
                    // The login screen is opened with 0 here and on purchase or lock expiry, but
                    // with 1 when the month-ticket query reports an expired login.
                    LoginActivity.launch(activity, 0);
                }
            } else {///免登陆  直接进内页
                if (!TextUtils.isEmpty(url)) {// webview处理
                    WebViewActivity.launch(MounthTicketsActivity.this, url, title);
                } else if (!TextUtils.isEmpty(jumpData)) {// json 处理
                    //有数据，需要跳转内页
                    new ProcessJumpMyData(activity, jumpData).jumpImplement(1);
                }
            }

        });
        // The commodity list and its two listeners are ready before loadData's query can call
        // mMonthShopAdapter.setData.
        initRecyclerView();
    }

    /**
     * Sets up the exchange-commodity list. Tapping an item and checking it both record that
     * commodity as the current choice in the same fields the plain-ticket toggle uses, so the last
     * action wins.
     */
    private void initRecyclerView() {
        // The list itself refuses vertical scrolling, leaving drag gestures to its parent.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            //禁用RecycleView滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_data.setLayoutManager(linearLayoutManager);
        mMonthShopAdapter = new MonthShopAdapter(this);
        rv_data.setAdapter(mMonthShopAdapter);
        rv_data.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh and load-more are off because the list is filled once, from the query
        // response.
        rv_data.setPullRefreshEnabled(false);
        rv_data.setLoadingMoreEnabled(false);

        //商品换购点击事件
        mMonthShopAdapter.setOnItemClickListener(new MonthShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int position, MounmthTicketsRequest.CommodityListBean bean) {
                // Swaps the purchase page for the web view and retitles the header. onBackPressed
                // finishes the activity rather than swapping back.
                NestedScrollView.setVisibility(View.GONE);
                shopwebview.setVisibility(View.VISIBLE);
                myHeadTitle.setText("商品详情");
                // A fresh client is installed on every tap. It decides, per URL, whether the page
                // loads in place or in an outside browser.
                webviewshowshopdetail.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // The hit-test type tells a tapped link apart from a script or redirect
                        // load. Anchor and image-anchor hits go to ACTION_VIEW; everything else,
                        // including a null hit-test result, loads in this view. Returning true
                        // means the WebView does not load the URL itself.
                        final WebView.HitTestResult hitTestResult = view.getHitTestResult();
                        if (hitTestResult != null) {
                            final int hitTestResultType = hitTestResult.getType();
                            // 点击链接时交给外部打开，其余在本页加载
                            if (hitTestResultType != WebView.HitTestResult.SRC_ANCHOR_TYPE &&
                                    hitTestResultType != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                                view.loadUrl(url);
                            } else {
                                // 跳转到浏览器操作
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                Uri uri = Uri.parse(url);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        } else {
                            view.loadUrl(url);
                        }
                        return true;
                    }
                });
                WebSettings webSettings = webviewshowshopdetail.getSettings();
                // JavaScript is on and the cache is bypassed. Wide viewport together with overview
                // mode scales the page to the view's width.
                webSettings.setJavaScriptEnabled(true);  //支持js
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                //设置自适应屏幕,两者合用
                webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
                webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
                // The detail URL is pathUrl with defaultshow=1 and the commodity's id as shopid.
                webviewshowshopdetail.loadUrl(bean.pathUrl + "?defaultshow=1&shopid=" + bean.id);

                Log.i("TAG", "-----------url="+bean.pathUrl + "?defaultshow=1&shopid=" + bean.id);
                // Shows the 1-based item number: position 0 shows as set 1.
                tvChoseNum.setText("已选换购套餐" + (position+1));
                // Total is the month price plus the commodity price, added as BigDecimal. For
                // example, MonthTicketRealityMoney "300" and money 20 give 320, formatted by
                // StaticValues.formatDouble.
                BigDecimal bigDecimal = new BigDecimal(mMounmthTicketsRequest.monthTicket.MonthTicketRealityMoney);
                tvChoseTotalNum.setText("合计：" + StaticValues.formatDouble(MyMathUtils.add(bigDecimal, bean.money)) + "元");
                // Makes the purchase possible and stores the total, the commodity price and the
                // commodity id that buyCommit passes to PaymentExpensesActivity in the shop
                // layout.
                isclick = true;
                btnBuy.setEnabled(true);
                intentpaymoney = StaticValues.formatDouble(MyMathUtils.add(bigDecimal, bean.money));
                shopmoney = String.valueOf(bean.money);
                shopid = bean.id;

            }
        });

        //商品换购勾选事件
        mMonthShopAdapter.setOnItemClickListenerChek(new MonthShopAdapter.OnItemClickListenerCheck() {
            @Override
            public void onItemClickToIntent(int position, MounmthTicketsRequest.CommodityListBean bean) {
                //操作日志
                StaticInterface.OperationLog(MounthTicketsActivity.this, "月票购买页面---点击换购商品“勾选”按钮", "", busLineTimeID, busLineID, "day", "");
                // Passes the checked position, whereas the initial load and the plain-ticket
                // toggle pass -1.
                mMonthShopAdapter.setData(mMounmthTicketsRequest.commodityList, position);
                Log.i("TAG", "------------->>>>>>>>>>>>"+bean.money);
                // Checking a commodity turns the plain-ticket toggle off, so the two choices
                // exclude each other. The next toggle tap turns it back on.
                shopisshow = false;
                shopselectticket.setSelected(shopisshow);
                tvChoseNum.setText("已选换购套餐" + (position+1));
                BigDecimal bigDecimal = new BigDecimal(mMounmthTicketsRequest.monthTicket.MonthTicketRealityMoney);
                tvChoseTotalNum.setText("合计：" + StaticValues.formatDouble(MyMathUtils.add(bigDecimal, bean.money)) + "元");
                isclick = true;
                btnBuy.setEnabled(true);
                intentpaymoney = StaticValues.formatDouble(MyMathUtils.add(bigDecimal, bean.money));
                shopmoney = String.valueOf(bean.money);
                shopid = bean.id;

            }
        });
    }

    /**
     * Reports a banner click to UrlRequest.CLICKADVERTISEMNET and ignores the result: both
     * callbacks are empty, so a failure changes nothing on screen. A null id sends no request.
     */
    private void onclickavdid(String advertiseMentID) {
        if(advertiseMentID!=null) {
            Map<String, String> param = new HashMap<>();
            param.put("advertiseMentID", advertiseMentID + "");
            OkHttpTool.post(this, UrlRequest.CLICKADVERTISEMNET, null, param, AllRespons.class, new HTTPListener<AllRespons>() {
                @Override
                public void onResponse(AllRespons respons, int id) {

                }

                @Override
                public void onErrorResponse(Call call, int id) {

                }
            }, 0);
        }

    }


    @Override
    protected void loadData() {
        // Order matters: initShowLine needs busLineTime from the intent, and the query response
        // overwrites the visibility that initShowLine set.
        initListener();
        initShowLine();
        initUrlData();

    }

    private void initListener() {

        // Opens the fixed purchase-and-refund rules page in WebViewActivity and logs the tap.
        tvAgreementbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //操作日志
                StaticInterface.OperationLog(MounthTicketsActivity.this, "月票购买页面---点击“购票和退票规则”按钮文字", "", busLineTimeID, busLineID, "day", "");
                WebViewActivity.launch(activity, "http://web.transit.example/H5dir/appH5/H5/rule.html", "购票和退票规则");

            }
        });
    }

    /**
     * Creates the hours-and-minutes picker. Each pick writes HH:mm to both boarding-time labels,
     * so whichever one buyCommit reads holds the same value.
     */
    private void initDate() {
        //时间选择
        pwTime = new TimePopupWindow(this, TimePopupWindow.Type.HOURS_MINS, null);
        //时间选择后回调
        pwTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(View view, Date date) {
                iconCustomTimeTvDate.setText(TimeFormatUtils.dateToStrByHHmm(date));
                shopicon_custom_time_tv_date.setText(TimeFormatUtils.dateToStrByHHmm(date));
            }
        });
    }


    /**
     * 初始化上车时间及接驳线路的时间段显示
     */
    private void initShowLine() {


        // Builds today's date plus DepartTime and ArrivalTime. If now falls in that range (ends
        // included), the default boarding time is now, otherwise it is DepartTime. For example,
        // with 07:30–08:30, at 08:00 the label shows 08:00 and at 09:00 it shows 07:30. Any
        // exception, such as a null busLineTime or a time that cannot be parsed, is logged and
        // leaves the labels as they were.
        try {
            String strDate = TimeFormatUtils.getStringDateShort() + " " + busLineTime.DepartTime;
            String zhongdiandate = TimeFormatUtils.getStringDateShort() + " " + busLineTime.ArrivalTime;
            Date currentTime = TimeFormatUtils.getNow();
            long currenttimelong = currentTime.getTime();
            if (currenttimelong >= TimeFormatUtils.strToDateLong(strDate).getTime()
                    && currenttimelong <= TimeFormatUtils.strToDateLong(zhongdiandate).getTime()) {
                currentTime = TimeFormatUtils.getNow();
                iconCustomTimeTvDate.setText(TimeFormatUtils.dateToStrByHHmm(currentTime));
                shopicon_custom_time_tv_date.setText(TimeFormatUtils.dateToStrByHHmm(currentTime));
            } else {
                iconCustomTimeTvDate.setText(TimeFormatUtils.strToStrByHHmm(busLineTime.DepartTime));
                shopicon_custom_time_tv_date.setText(TimeFormatUtils.strToStrByHHmm(busLineTime.DepartTime));
            }

            // Only "freey" lines show the header and the departure–arrival range in both layouts.
            // Other lines hide all four rows.
            if ("freey".equals(lineType)) {
                llTimeHead.setVisibility(View.VISIBLE);
                shopll_time_head.setVisibility(View.VISIBLE);
                llShowTime.setVisibility(View.VISIBLE);
                shopll_show_time.setVisibility(View.VISIBLE);
                ferrylineStartDateTxt.setText(TimeFormatUtils.strToStrByHHmm(busLineTime.DepartTime));
                shopferryline_startdatetxt.setText(TimeFormatUtils.strToStrByHHmm(busLineTime.DepartTime));
                ferrylineEndDateTxt.setText(TimeFormatUtils.strToStrByHHmm(busLineTime.ArrivalTime));
                shopferryline_enddatetxt.setText(TimeFormatUtils.strToStrByHHmm(busLineTime.ArrivalTime));
            } else {
                llTimeHead.setVisibility(View.GONE);
                shopll_time_head.setVisibility(View.GONE);
                llShowTime.setVisibility(View.GONE);
                shopll_show_time.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogUtil.e(e);

        }

    }

    /**
     * Posts busLineID and busLineTimeID to UrlRequest.MOUNTHTICKETS behind the loading dialog. The
     * response lays out the whole page and sets the selection state the buy button depends on.
     */
    private void initUrlData() {

        // dialogUtil is normally created in initView. The check keeps this method usable on its
        // own.
        if (dialogUtil == null) dialogUtil = new AlertDialogUtil(this);
        dialogUtil.setText("联网中...");
        Map<String, String> param = new HashMap<>();
        param.put(Constants.busLineID, busLineID);
        param.put(Constants.busLineTimeID, busLineTimeID);
        OkHttpTool.post(dialogUtil, UrlRequest.MOUNTHTICKETS, null, param, MounmthTicketsRequest.class, new HTTPListener<MounmthTicketsRequest>() {
            @Override
            public void onResponse(MounmthTicketsRequest respons, int id) {
                // Status 0 renders the page and 9 sends the user to login and closes the screen.
                // Any other status leaves the page as initView set it.
                mMounmthTicketsRequest = respons;
                if (mMounmthTicketsRequest.status == 0) {
                    //公告
                    llAnnouncement.setVisibility(TextUtils.isEmpty(mMounmthTicketsRequest.MonthTicketContent) ? View.GONE : View.VISIBLE);
                    tvAnnouncement.setText(mMounmthTicketsRequest.MonthTicketContent);
                    // 月票信息
                    if (mMounmthTicketsRequest.monthTicket == null || mMounmthTicketsRequest.monthTicket.MonthTicketMoney == null) {
                            cvRoot.setVisibility(View.GONE);
                            llShowTime.setVisibility(View.GONE);
                            shopll_show_time.setVisibility(View.GONE);
                            llTimeHead.setVisibility(View.GONE);
                            shopll_time_head.setVisibility(View.GONE);
                            selectsetbuymonthticket.setVisibility(View.INVISIBLE);
                            oldbuymonthticket.setVisibility(View.GONE);
                    } else {
                        try {

                            // openSelSeat > 0 means no seat picking: isjion 0 gives the plain card
                            // layout, and any other isjion gives the shop layout with banner and
                            // commodities. openSelSeat ≤ 0 gives the seat-selection layout.
                            if (mMounmthTicketsRequest.openSelSeat > 0) {
                                if (mMounmthTicketsRequest.isjion == 0) {
                                    oldbuymonthticket.setVisibility(View.VISIBLE);
                                    cvRoot.setVisibility(View.VISIBLE);
                                    // A null or empty MonthTicketKnown falls back to a built-in
                                    // refund notice. advertising() shows the same text.
                                    if (mMounmthTicketsRequest.MonthTicketKnown == null || "".equals(mMounmthTicketsRequest.MonthTicketKnown)) {
                                        ticketguize1.setText("退票须知\n" +
                                                "\n" +
                                                "1.月票为限时预售折扣商品，一经售出，不可退改。如有特殊原因，无法乘车，可在乘车日期当月选择具体日期按单日退票规则进行操作，根据实际情况及相关规则扣除手续费；\n" +
                                                "\n" +
                                                "2.目前仅支持退款到账户余额中；\n" +
                                                "\n" +
                                                "详细退票规则请查看下方“购票和退票规则”，给您造成的不便敬请谅解。");
                                    } else {
                                        ticketguize1.setText(mMounmthTicketsRequest.MonthTicketKnown);
                                    }
                                } else {
                                    NestedScrollView.setVisibility(View.VISIBLE);

                                    // In the shop layout the buy button carries this label, and it
                                    // stays disabled until a plain ticket or commodity is picked.
                                    btnBuy.setText("立即购买");
                                    try {
                                        //初始化banner
                                        ArrayList<BannerEntity> data = new ArrayList<>();
                                        // Each banner record becomes a BannerEntity carrying url,
                                        // title, picture, login flag, jump data and advertisement
                                        // id. An empty list hides the view, but delayTime and
                                        // build still run with no data. Any exception, such as a
                                        // null list, hides it as well.
                                        if (mMounmthTicketsRequest.coverticket_banner.size() > 0) {
                                            for (int bannerNum = 0; bannerNum < mMounmthTicketsRequest.coverticket_banner.size(); bannerNum++) {
                                                data.add(new BannerEntity(mMounmthTicketsRequest.coverticket_banner.get(bannerNum).url, mMounmthTicketsRequest.coverticket_banner.get(bannerNum).title, mMounmthTicketsRequest.coverticket_banner.get(bannerNum).Pic, mMounmthTicketsRequest.coverticket_banner.get(bannerNum).islogin, mMounmthTicketsRequest.coverticket_banner.get(bannerNum).dataJson, mMounmthTicketsRequest.coverticket_banner.get(bannerNum).advertiseMentID));
                                            }
                                        } else {
                                            ticketBannerSlideshowView.setVisibility(View.GONE);
                                        }
                                        ticketBannerSlideshowView.delayTime(5);
                                        ticketBannerSlideshowView.build(data);
                                    } catch (Exception e) {
                                        ticketBannerSlideshowView.setVisibility(View.GONE);
                                    }

                                    // -1 loads the commodities with none marked as chosen.
                                    if (mMounmthTicketsRequest.commodityList.size()>0){
                                        mMonthShopAdapter.setData(mMounmthTicketsRequest.commodityList,-1);
                                    }
                                }
                            }else {
                                selectsetbuymonthticket.setVisibility(View.VISIBLE);
                                if (mMounmthTicketsRequest.MonthTicketKnown == null || "".equals(mMounmthTicketsRequest.MonthTicketKnown)) {
                                    ticketguize.setText("退票须知\n" +
                                            "\n" +
                                            "1.月票为限时预售折扣商品，一经售出，不可退改。如有特殊原因，无法乘车，可在乘车日期当月选择具体日期按单日退票规则进行操作，根据实际情况及相关规则扣除手续费；\n" +
                                            "\n" +
                                            "2.目前仅支持退款到账户余额中；\n" +
                                            "\n" +
                                            "详细退票规则请查看下方“购票和退票规则”，给您造成的不便敬请谅解。");
                                } else {
                                    ticketguize.setText(mMounmthTicketsRequest.MonthTicketKnown);
                                }

                            }
                        } catch (Exception e) {
                            // Any exception while choosing the layout only shows a toast. The code
                            // below still fills the names, prices and status.
                            ToastUtil.showToast("openSelSeat字段数据异常");
                        }

                        // Title and Number go to the plain card. The lines in the try below fill
                        // the seat and shop layouts, and a failure there only shows a toast.
                        mounthticketName.setText(mMounmthTicketsRequest.monthTicket.Title);
                        mounthticketNamejieshi.setText(mMounmthTicketsRequest.monthTicket.Number);
                        try {
                            selectsettitle.setText(mMounmthTicketsRequest.lineName);
                            shopshowname.setText(mMounmthTicketsRequest.lineName);
                            shopmounthticket_name.setText(mMounmthTicketsRequest.monthTicket.Title);
                            shopmounthticket_namejieshi.setText(mMounmthTicketsRequest.timeStr);
                            txtselectdatamonth.setText(mMounmthTicketsRequest.monthTicket.Title);
                            txtdatenum.setText(mMounmthTicketsRequest.timeStr);

                        }catch (Exception e)
                        {
                            ToastUtil.showToast("数据异常");
                        }


                        try {
                            // Both prices are parsed with Double.valueOf and formatted. The
                            // original price gets the strike-through flag OR'd in, keeping the
                            // paint's other flags. A parse failure blanks all four price views and
                            // hides the card.
                            if (mMounmthTicketsRequest.monthTicket.MonthTicketRealityMoney != null) {
                                mounthticketXianjiatxt.setText(StaticValues.formatDouble(Double.valueOf(mMounmthTicketsRequest.monthTicket.MonthTicketRealityMoney)));
                                shopmounthticket_xianjiatxt.setText(StaticValues.formatDouble(Double.valueOf(mMounmthTicketsRequest.monthTicket.MonthTicketRealityMoney)));
                            }
                            if (mMounmthTicketsRequest.monthTicket.MonthTicketMoney != null) {
                                mounthticketYuanjiatxt.setText("原价" + StaticValues.formatDouble(Double.valueOf(mMounmthTicketsRequest.monthTicket.MonthTicketMoney)) + "元");
                                mounthticketYuanjiatxt.getPaint().setFlags(mounthticketYuanjiatxt.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                shopmounthticket_yuanjiatxt.setText("原价" + StaticValues.formatDouble(Double.valueOf(mMounmthTicketsRequest.monthTicket.MonthTicketMoney)) + "元");
                                shopmounthticket_yuanjiatxt.getPaint().setFlags(shopmounthticket_yuanjiatxt.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            }
                        } catch (Exception e) {
                            mounthticketXianjiatxt.setText("");
                            mounthticketYuanjiatxt.setText("");
                            shopmounthticket_xianjiatxt.setText("");
                            shopmounthticket_yuanjiatxt.setText("");
                            cvRoot.setVisibility(View.GONE);
                        }
                        /*
                         0可购买、1已购买、2售罄、4不可用
                         */
                        if (mMounmthTicketsRequest.monthTicket.TicketStatus == 0) {
                            // Status 0 shows the selectable icon and builds the date list and
                            // dateJson. The plain layout then starts with the card selected, and
                            // the shop layout starts with it cleared. Seat mode enables buying and
                            // locks a seat with an empty key, leaving the server to return the
                            // seat.
                            ivMounthTicketSelector.setImageDrawable(getResources().getDrawable(R.drawable.icon_yuepiao_cheack_selector));
                            for (int j = 0; j < mMounmthTicketsRequest.dateList.size(); j++) {
                                mDataRespons.add(new DataRespons(mMounmthTicketsRequest.dateList.get(j).DepartDate));
                            }
                            dateJson = GsonUtil.GsonString(mDataRespons);
                            if (mMounmthTicketsRequest.openSelSeat > 0) {
                                if (mMounmthTicketsRequest.isjion == 0) {
                                    enabledCardView();
                                } else {
                                    unEnabledCardView();
                                }
                            } else {
                                isclick = true;
                                btnBuy.setEnabled(true);
                                SetClick("");

                            }

                        } else if (mMounmthTicketsRequest.monthTicket.TicketStatus == 1) {
                            if (mMounmthTicketsRequest.openSelSeat > 0) {
                                if (mMounmthTicketsRequest.isjion == 0) {
                                    ivMounthTicketSelector.setImageDrawable(getResources().getDrawable(R.drawable.icon_yuepiao_yimai));
                                    isbuy = false;
                                } else {
                                    finish();
                                    ToastUtil.showToast("您已购买本线路月票，您可在我的订单-订单详情内查看具体信息");
                                }
                            } else {
                                finish();
                                ToastUtil.showToast("您已购买本线路月票，您可在我的订单-订单详情内查看具体信息");
                            }

                        } else if (mMounmthTicketsRequest.monthTicket.TicketStatus == 2) {
                            if (mMounmthTicketsRequest.openSelSeat > 0) {
                                if (mMounmthTicketsRequest.isjion == 0) {
                                    ivMounthTicketSelector.setVisibility(View.GONE);
                                    tvMounthTicketBuyType.setVisibility(View.VISIBLE);
                                    tvMounthTicketBuyType.setText("已售罄");
                                    cvRoot.setCardBackgroundColor(MyApplication.getInstance().getResources().getColor(R.color.mounth_card_bg));
                                    // notSoldOut false makes later card taps show a sold-out toast
                                    // instead of selecting the card.
                                    notSoldOut = false;
                                } else {

                                    selectsetbuymonthticket.setVisibility(View.GONE);
                                    oldbuymonthticket.setVisibility(View.GONE);
                                    NestedScrollView.setVisibility(View.GONE);
                                    nomonthticket.setVisibility(View.VISIBLE);
                                }
                            } else {
                                selectsetbuymonthticket.setVisibility(View.GONE);
                                oldbuymonthticket.setVisibility(View.GONE);
                                nomonthticket.setVisibility(View.VISIBLE);//显示售罄的页面
                                if (time != null) time.cancel();
                            }
                        }else if (mMounmthTicketsRequest.monthTicket.TicketStatus == 4){
                            if (mMounmthTicketsRequest.openSelSeat > 0) {
                                if (mMounmthTicketsRequest.isjion == 0) {
                                    ivMounthTicketSelector.setVisibility(View.GONE);
                                    mounthticketXianjiatxt.setVisibility(View.GONE);
                                    mounthticketYuanjiatxt.setVisibility(View.GONE);
                                    tvChoseNum.setVisibility(View.INVISIBLE);
                                    tvChoseTotalNum.setVisibility(View.INVISIBLE);
                                    mounthticketNamejieshi.setText(mMounmthTicketsRequest.monthTicket.ticketText);
                                }else {
                                    finish();
                                    ToastUtil.showToast(mMounmthTicketsRequest.monthTicket.ticketText);
                                }
                            } else {
                                finish();
                                ToastUtil.showToast(mMounmthTicketsRequest.monthTicket.ticketText);
                            }
                        }
                    }
                } else if (mMounmthTicketsRequest.status == 9) {//登录过期
                    LoginActivity.launch(MounthTicketsActivity.this, 1);
                    finish();
                }

            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // On a network failure the page stays as initView left it, with nothing selected.
                ToastUtil.showToast("月票加载失败，请检查网络");
            }
        }, 1);


    }


    /**
     * The toolbar home button does the same as the back key: unlock, log and finish.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        //点击home位置执行返回操作
        if (item.getItemId() == android.R.id.home) {
            commitCancelPayOrder();
            //操作日志
            StaticInterface.OperationLog(MounthTicketsActivity.this, "月票购买页面---点击“返回”按钮", "", busLineTimeID, busLineID, "day", "");
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        commitCancelPayOrder();
        //操作日志
        StaticInterface.OperationLog(MounthTicketsActivity.this, "月票购买页面---点击“返回”按钮", "", busLineTimeID, busLineID, "day", "");
        finish();
    }

    //释放已锁定的月票座位
    private void commitCancelPayOrder() {
        // Posts busLineTimeID and dateJson to UrlRequest.UNLOCKMONTHSEAT, even when no seat was
        // locked. The response is ignored and exceptions are swallowed. The caller finishes
        // immediately, without waiting for the request.
        try {
            Map<String, String> param = new HashMap<>();
            param.put("buslinetimeId", busLineTimeID);
            param.put("allTicketDay", dateJson);
            OkHttpTool.post(dialogUtil, UrlRequest.UNLOCKMONTHSEAT, null, param, AllRespons.class, new HTTPListener<AllRespons>() {
                @Override
                public void onResponse(AllRespons respons, int id) {

                }

                @Override
                public void onErrorResponse(Call call, int id) {

                }
            }, 0);
        } catch (Exception e) {

        }
    }


    /**
     * One handler for the eight bound click targets. Each case below works on the state set by the
     * query response and the selection callbacks.
     */
    @OnClick({R.id.onclickticket, R.id.shopicon_custom_time_tv_date, R.id.icon_custom_time_tv_date, R.id.cv_root, R.id.btn_buy, R.id.btn_month, R.id.clicksetll, R.id.shopselectticket})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.onclickticket:
                // Shows the refund notice in its own dialog.
                advertising();
                break;
            case R.id.btn_month:
                // Closes this screen and each listed screen class via ActivityStackManager. It
                // then posts a "findticke" EventBus event with true and 0 to whichever subscriber
                // handles that tag.
                this.finish();
                //更新数据
                ActivityStackManager.getInstance().finishActivity(DayTicketsActivity.class);
                ActivityStackManager.getInstance().finishActivity(TicketShiftDetailsActivityNew.class);
                ActivityStackManager.getInstance().finishActivity(BalanceActivity.class);
                ActivityStackManager.getInstance().finishActivity(TicketSearchResultActivity.class);
                ActivityStackManager.getInstance().finishActivity(CompanyLineDetailsActivity.class);
                ActivityStackManager.getInstance().finishActivity(MyAllOrderActivity.class);
                ActivityStackManager.getInstance().finishActivity(MyOrderDetailsActivity.class);
                ActivityStackManager.getInstance().finishActivity(AllLinesActivity.class);

                EventBus.getDefault().post(new EventBusBean("findticke", true, Integer.valueOf("0").intValue()));
                break;
            //点击购票，跳转到订单支付页面
            case R.id.btn_buy:   //点击立即购买按钮事件
                // isclick is set only by a priced selection, so the order request cannot be posted
                // before a ticket, commodity or seat is chosen.
                if (isclick) {
                    //操作日志
                    StaticInterface.OperationLog(MounthTicketsActivity.this, "月票购买页面---点击“购票”按钮", "", busLineTimeID, busLineID, "day", "");
                    buyCommit();
                } else {
                    ToastUtil.showToast("请选择后在进行购买");
                }
                break;
            case R.id.shopicon_custom_time_tv_date:
                // Both boarding-time labels open the same picker, anchored at the bottom relative
                // to the title view and starting from the current time.
                pwTime.showAtLocation(myHeadTitle, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.icon_custom_time_tv_date:
                pwTime.showAtLocation(myHeadTitle, Gravity.BOTTOM, 0, 0, new Date());
                break;
            case R.id.shopselectticket:
                // Turning the toggle off clears the totals and disables buying; the break inside
                // the if skips the rest. Turning it on clears any commodity mark and selects the
                // plain month ticket at MonthTicketRealityMoney, with shopmoney "0" and shopid 0.
                shopisshow = !shopisshow;
                shopselectticket.setSelected(shopisshow);
                if (!shopisshow) {
                    tvChoseNum.setText("已选0张");
                    tvChoseTotalNum.setText("合计：0元");
                    isclick = false;
                    btnBuy.setEnabled(false);
                    break;
                }
                mMonthShopAdapter.setData(mMounmthTicketsRequest.commodityList,-1);
                // The selection label shows Title from its sixth character on, since substring(5)
                // drops the first five characters.
                tvChoseNum.setText("已选" + mMounmthTicketsRequest.monthTicket.Title.substring(5));
                tvChoseTotalNum.setText("合计：" + StaticValues.formatDouble(Double.valueOf(mMounmthTicketsRequest.monthTicket.MonthTicketRealityMoney)) + "元");
                isclick = true;
                btnBuy.setEnabled(true);
                intentpaymoney = mMounmthTicketsRequest.monthTicket.MonthTicketRealityMoney;
                shopmoney = String.valueOf(0);
                shopid = 0;
                break;
            case R.id.clicksetll:
                //操作日志
                StaticInterface.OperationLog(MounthTicketsActivity.this, "月票购买页面---点击“选择座位”按钮", "", busLineTimeID, busLineID, "day", "");
                BigDecimal bigDecimal = new BigDecimal(mMounmthTicketsRequest.monthTicket.MonthTicketRealityMoney);
                ShowDialog(clickinfomain.seatInfo.businfoId,mMounmthTicketsRequest.dateList.get(0).DepartDate, bigDecimal, mMounmthTicketsRequest.dateList.size());
                break;
            case R.id.cv_root:
                // A status-4 ticket only shows its ticketText and leaves the selection unchanged.
                if (mMounmthTicketsRequest.monthTicket.TicketStatus == 4){
                    ToastUtil.showToast(mMounmthTicketsRequest.monthTicket.ticketText);
                    return;
                }
                // isbuy is false once the server reports the ticket as bought. A tap then only
                // warns about a duplicate purchase.
                if (isbuy) {

                    // cardTapCount counts card taps. The card starts selected after loading, so odd counts
                    // deselect it and even counts select it again, as long as the ticket is not
                    // sold out.
                    cardTapCount++;
                    if (cardTapCount % 2 == 0) {

                        if (notSoldOut) {
                            enabledCardView();
                        } else {
                            ToastUtil.showToast("当前车票已售罄");
                        }
                    } else {

                        unEnabledCardView();
                    }
                } else {
                    ToastUtil.showToast("您已购买过当月月票，不能重复购买");
                }
                break;
        }
    }

    /**
     * Clears the card selection, totals and buy button, but only while the ticket is not sold out.
     * A sold-out ticket shows a toast and leaves the state alone.
     */
    private void unEnabledCardView() {
        if (notSoldOut) {
            cvRoot.setSelected(false);
            tvChoseNum.setText("已选0张");
            tvChoseTotalNum.setText("合计：0元");
            isclick = false;
            btnBuy.setEnabled(false);
        } else {
            ToastUtil.showToast("当前车票已售罄");
        }
    }

    /**
     * Selects the card for one ticket at MonthTicketRealityMoney. It does not check notSoldOut
     * itself; the callers in onClick and the status-0 branch decide when it may run.
     */
    private void enabledCardView() {
        cvRoot.setSelected(true);
        tvChoseNum.setText("已选1张");
        tvChoseTotalNum.setText("合计：" + StaticValues.formatDouble(Double.valueOf(mMounmthTicketsRequest.monthTicket.MonthTicketRealityMoney)) + "元");
        isclick = true;
        btnBuy.setEnabled(true);
    }

    //购买车票
    private void buyCommit() {
        // Posts the month order to UrlRequest.BUYTICKET with the line, total, boarding time, dates
        // and stations. On success it opens PaymentExpensesActivity with the amounts that match
        // the active layout.
        if (dialogUtil == null) dialogUtil = new AlertDialogUtil(this);
        Map<String, String> param = new HashMap<>();
        param.put(Constants.busLineID, busLineID + "");
        param.put(Constants.busLineTimeID, busLineTimeID + "");
        param.put(Constants.ticketType, "month");
        // Without seat picking the total is the month price as given. In seat mode it is the price
        // plus priceIncrease. For example, "300" and 15 give 315, formatted by
        // StaticValues.formatDouble.
        if (mMounmthTicketsRequest.openSelSeat > 0) {
            param.put(Constants.totalMoney, mMounmthTicketsRequest.monthTicket.MonthTicketRealityMoney + "");
        } else {
            BigDecimal bigDecimal = new BigDecimal(mMounmthTicketsRequest.monthTicket.MonthTicketRealityMoney);
            param.put(Constants.totalMoney, StaticValues.formatDouble(MyMathUtils.add(bigDecimal, clickinfomain.priceIncrease)) + "");
        }
        // Reads the plain label when isjion is 0 and the shop label otherwise, which includes seat
        // mode whenever isjion is non-zero. The picker and initShowLine write the same value to
        // both.
        if (mMounmthTicketsRequest.isjion == 0) {
            param.put(Constants.boardTime, iconCustomTimeTvDate.getText().toString().trim() + "");  //上车时间
        } else {
            param.put(Constants.boardTime, shopicon_custom_time_tv_date.getText().toString().trim() + "");  //上车时间
        }
        param.put(Constants.dateJson, dateJson + "");  //购买天数的json
        // The count is the number of dates collected in the status-0 branch. If that branch did
        // not run, it is 0.
        param.put(Constants.ticketCount, mDataRespons.size() + "");  //购买天数
        param.put(Constants.rideStationID, upStationListBean.StationID + "");
        param.put(Constants.rideStation, upStationListBean.StationName + "");
        param.put(Constants.debusStationID, downStationListBean.StationID + "");
        param.put(Constants.debusStation, downStationListBean.StationName + "");
        OkHttpTool.post(dialogUtil, UrlRequest.BUYTICKET, null, param, BuyTicketRespons.class, new HTTPListener<BuyTicketRespons>() {
            @Override
            public void onResponse(BuyTicketRespons respons, int id) {
                if (respons.status == 0) {
                    // Stopping the countdown keeps TimeOutPop from firing and finishing this
                    // screen while the user is paying.
                    if (time != null) {
                        time.cancel();
                    }
                    if (mMounmthTicketsRequest.openSelSeat > 0) {
                        // The static TicketType, BusLineID and BusLineTimeID are set before the
                        // payment screen opens.
                        StaticInterface.TicketType = "month";
                        StaticInterface.BusLineID = busLineID + "";
                        StaticInterface.BusLineTimeID = busLineTimeID + "";
                        if (mMounmthTicketsRequest.isjion == 0) {
                            // The plain layout pays the month price with shop money "0", isjion 0
                            // and shop id "0". The shop layout passes intentpaymoney, shopmoney,
                            // isjion and the chosen shopid.
                            PaymentExpensesActivity.launch(activity, respons, busLineTime, lineType, mDataRespons, mMounmthTicketsRequest.monthTicket.MonthTicketRealityMoney, upStationListBean, downStationListBean, ynDeparture, isjiamen, jm,"0",0,"0");
                            StaticValues.ticketType = "month";
                        } else {
                            PaymentExpensesActivity.launch(activity, respons, busLineTime, lineType, mDataRespons, intentpaymoney, upStationListBean, downStationListBean, ynDeparture, isjiamen, jm,shopmoney,mMounmthTicketsRequest.isjion,String.valueOf(shopid));
                            StaticValues.ticketType = "month";
                        }
                    } else {
                        // Cleared first so that repeated purchases do not pile up entries. Each
                        // date then gets the locked seat number and a seat suffix appended.
                        mDataResponsset.clear();
                        for (int j = 0; j < mMounmthTicketsRequest.dateList.size(); j++) {
                            mDataResponsset.add(new DataRespons(mMounmthTicketsRequest.dateList.get(j).DepartDate + " " + clickinfomain.seatInfo.seatNum + "座"));
                        }

                        BigDecimal bigDecimal = new BigDecimal(mMounmthTicketsRequest.monthTicket.MonthTicketRealityMoney);
                        StaticInterface.TicketType = "month";
                        StaticInterface.BusLineID = busLineID + "";
                        StaticInterface.BusLineTimeID = busLineTimeID + "";
                        PaymentExpensesActivity.launch(activity, respons, busLineTime, lineType, mDataResponsset, StaticValues.formatDouble(MyMathUtils.add(bigDecimal, clickinfomain.priceIncrease)), upStationListBean, downStationListBean, ynDeparture, isjiamen, jm,"0",0,"0");
                        StaticValues.ticketType = "month";
                    }
                } else if (respons.status == 9) {//登录过期
                    // Unlike the query response, an expired login here opens login without closing
                    // this screen.
                    LoginActivity.launch(MounthTicketsActivity.this, 0);

                } else {
                    // Any other status shows the server's result text.
                    ToastUtil.showToast(respons.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                ToastUtil.showToast("购票失败，请检查网络");
            }
        }, 1);
    }

    /**
     * Builds a new seat bottom sheet on each call, with a 5-column grid, and fetches prices before
     * showing it. BottomSheetBehavior.from needs view1's parent, which exists only after
     * setContentView, hence the order. A seat tap stops the countdown, closes the sheet and
     * re-locks with the key "lineNum_listNum"; for example, lineNum 3 and listNum 2 give "3_2".
     */
    private void ShowDialog(int businfoId,String departDate, final BigDecimal dayTicketRealityMoney, int monthnum) {

        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View view1 = LayoutInflater.from(this).inflate(R.layout.set_dialog_layout, null);
        //初始化控件
        rvset = (RecyclerView) view1.findViewById(R.id.rv_set);
        vipset = (TextView) view1.findViewById(R.id.vipsetmoney);
        aixsetmoney = (TextView) view1.findViewById(R.id.aixsetmoney);
        setmoney = (TextView) view1.findViewById(R.id.setmoney);
        soldnum = (TextView) view1.findViewById(R.id.soldnum);
        nosoldnum = (TextView) view1.findViewById(R.id.nosoldnum);
        imgclose = (ImageView) view1.findViewById(R.id.imgclose);
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        rvset.setLayoutManager(layoutManager);
        mDayTicketsSetSelectAdapter = new DayTicketsSetSelectAdapter(this);
        rvset.setAdapter(mDayTicketsSetSelectAdapter);
        rvset.setItemAnimator(new DefaultItemAnimator());
        dialog.setContentView(view1);
        // 弹窗高度设为屏幕高度的80%
        final int peekHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view1.getParent());
        behavior.setPeekHeight(peekHeight);
        mDayTicketsSetSelectAdapter.setOnItemClickListener(new DayTicketsSetSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToChange(SetEntity.CarSeatPriceBean bean, int position) {
                if (time != null) {
                    time.cancel();
                }
                dialog.dismiss();
                SetClick(bean.lineNum + "_" + bean.listNum);
            }
        });

        GetSetData(businfoId,departDate,dayTicketRealityMoney, monthnum);
    }


    /**
     * Posts businfoid, buslinetimeId and the first day to UrlRequest.INITSEATPRICE. On success it
     * fills the grid and shows the sheet. A non-zero status shows a toast, and a network error
     * shows nothing.
     */
    private void GetSetData(int businfoId,String departDate, final BigDecimal mounthtickettxtfirst, final int monthnum) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("businfoid", businfoId+"");
        param.put("buslinetimeId", busLineTimeID);
        param.put("buyTicketDay", departDate);
        OkHttpTool.post(dialogUtil, UrlRequest.INITSEATPRICE, null, param, SetEntity.class, new HTTPListener<SetEntity>() {
            @Override
            public void onResponse(final SetEntity respons, int requestCode) {
                if (respons.status == 0) {
                    mDayTicketsSetSelectAdapter.setData(respons.carSeatPrice);
                    // Each seat line is the month price plus that seat's surcharge times the
                    // number of dates. For example, 300 plus a VIP surcharge of 5 over 22 dates
                    // gives 300 + 110 = 410.
                    vipset.setText("VIP座:" + StaticValues.formatDouble(MyMathUtils.add(mounthtickettxtfirst, MyMathUtils.mul(respons.vipSeat, BigDecimal.valueOf(monthnum)))) + "元");
                    aixsetmoney.setText("爱心座:" + StaticValues.formatDouble(MyMathUtils.add(mounthtickettxtfirst, MyMathUtils.mul(respons.aixinSeat, BigDecimal.valueOf(monthnum)))) + "元");
                    setmoney.setText("普通座:" + StaticValues.formatDouble(MyMathUtils.add(mounthtickettxtfirst, MyMathUtils.mul(respons.ordinarySeat, BigDecimal.valueOf(monthnum)))) + "元");
                    soldnum.setText("已预订:" + respons.soldNum);
                    nosoldnum.setText("未预订:" + respons.unsoldNum);
                    dialog.show();
                } else {
                    ToastUtil.showToast(respons.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    /**
     * Posts the seat key (empty for the initial seat) to UrlRequest.MONTHLYPASSLOCK. On success it
     * updates the seat labels and total and starts a fresh hold countdown.
     */
    private void SetClick(String seatkey) {
        if (dialogUtil == null) dialogUtil = new AlertDialogUtil(this);
        Map<String, String> param = new HashMap<String, String>();
        param.put("buslinetimeId", busLineTimeID + "");
        param.put("seatKey", seatkey + "");
        OkHttpTool.post(dialogUtil, UrlRequest.MONTHLYPASSLOCK, null, param, ClickSetRespons.class, new HTTPListener<ClickSetRespons>() {
            @Override
            public void onResponse(ClickSetRespons respons, int id) {
                // This field is assigned only after a successful lock, so a failed lock keeps
                // the previous seat info. buyCommit and the seat picker both read it later.
                if (respons.status == 0) {
                    clickinfomain = respons;
                    try {
                        setnumtxt.setText(respons.seatInfo.seatNum + "");
                        BigDecimal bigDecimal = new BigDecimal(mMounmthTicketsRequest.monthTicket.MonthTicketRealityMoney);
                        tvChoseNum.setText("已选1张");
                        tvChoseTotalNum.setText("合计：" + StaticValues.formatDouble(MyMathUtils.add(bigDecimal, clickinfomain.priceIncrease)) + "元");
                        // Seat types 0, 1 and 2 set matching labels. Any other type keeps the
                        // previous text.
                        if (respons.seatInfo.seatType == 0) {
                            settype.setText("号车座(普通座)");
                            setinfotxt.setText("普通座月票专享折扣价");
                        } else if (respons.seatInfo.seatType == 1) {
                            settype.setText("号车座(爱心座)");
                            setinfotxt.setText("爱心座月票专享折扣价");
                        } else if (respons.seatInfo.seatType == 2) {
                            settype.setText("号车座(vip座)");
                            setinfotxt.setText("vip座月票专享折扣价");
                        }
                        // The countdown lasts |overtimeTime| seconds and ticks every second. For
                        // example, 300 gives 300000 ms, and a negative value still gives a
                        // positive duration. An exception in this block is swallowed, which also
                        // skips starting the timer.
                        time = new TimeCount(Math.abs(mMounmthTicketsRequest.overtimeTime) * 1000, 1000L);
                        time.start();
                    } catch (Exception e) {

                    }

                } else if (respons.status == 9) {//登录过期
                    LoginActivity.launch(MounthTicketsActivity.this, 0);
                } else {

                    ToastUtil.showToast(respons.result);
                }

            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }


    /**
     * Countdown for the seat hold. Ticks render mm:ss across four digit views, and the finish
     * opens the timeout dialog. As an inner class it calls back into the activity.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            TimeOutPop();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

            // Splits the remaining time into minutes and seconds and zero-pads each to two digits.
            // For example, 125000 ms gives 2 minutes and 5 seconds, "0205", which shows as 0, 2,
            // 0, 5. The four views assume fewer than 100 minutes.
            int minute = (int) (millisUntilFinished / (1000 * 60));
            int second = (int) (millisUntilFinished % (1000 * 60) / 1000);
            String minutes = minute < 10 ? "0" + minute : minute + "";
            String seconds = second < 10 ? "0" + second : second + "";
            String mmss = minutes + seconds;
            Log.i("Tag", "slg=" + mmss);
            tvHour1.setText(mmss.substring(0, 1));
            tvHour2.setText(mmss.substring(1, 2));
            tvMinute1.setText(mmss.substring(2, 3));
            tvMinute2.setText(mmss.substring(3, 4));
        }
    }

    private void TimeOutPop() {

        // Timeout dialog: touching outside does not close it. The layout is set on the window
        // after show() so it replaces the default dialog content, and an empty BitmapDrawable
        // clears the frame background.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setContentView(R.layout.pop_monthtimeout);
        TextView qrbtn = (TextView) window.findViewById(R.id.btn_confirm);
        // Confirming closes the dialog and ends the purchase screen, since the seat hold has run
        // out.
        qrbtn.setOnClickListener(v -> {
            dialog.cancel();
            finish();
        });

    }


    /**
     * Launches from an EventBusBeanByTicket. The three Parcelable beans go in a Bundle under the
     * keys initView reads. isjiamen and jm are not put, so they arrive as 0 and null.
     */
    public static void launch(Activity activity, EventBusBeanByTicket beanByTicket) {
        Intent intent = new Intent(activity, MounthTicketsActivity.class);
        Bundle bundle  = new Bundle();
        bundle.putParcelable("beanByTicket",beanByTicket);
        bundle.putParcelable("busLineTime",beanByTicket.busLineTime);
        bundle.putParcelable("upStationListBean",beanByTicket.upStation);
        bundle.putParcelable("downStationListBean",beanByTicket.downStation);
        intent.putExtras(bundle);
        intent.putExtra("busLineID", beanByTicket.busLineID);
        intent.putExtra("busLineTimeID", beanByTicket.busLineTimeID);
        intent.putExtra("lineType", beanByTicket.LineType);
        intent.putExtra("rideStation", beanByTicket.rideStation);
        intent.putExtra("debusStation", beanByTicket.debusStation);
        intent.putExtra("ynDeparture", beanByTicket.ynDeparture);
        activity.startActivity(intent);
    }



    /**
     * Launches with every value initView reads, including isjiamen and jm.
     */
    public static void launch(Activity activity,TicketShiftDetailRequest.BusLineTimeBean busLineTime, String busLineID, String busLineTimeID, String lineType,
                              String rideStation, String debusStation, TicketShiftDetailRequest.StationListBean upStationListBean, TicketShiftDetailRequest.StationListBean downStationListBean, int ynDeparture, int isjiamen, String jm) {
        Intent intent = new Intent(activity, MounthTicketsActivity.class);
        Bundle bundle  = new Bundle();
        bundle.putParcelable("busLineTime",busLineTime);
        bundle.putParcelable("upStationListBean",upStationListBean);
        bundle.putParcelable("downStationListBean",downStationListBean);
        intent.putExtras(bundle);
        intent.putExtra("busLineID", busLineID);
        intent.putExtra("busLineTimeID", busLineTimeID);
        intent.putExtra("lineType", lineType);
        intent.putExtra("rideStation", rideStation);
        intent.putExtra("debusStation", debusStation);
        intent.putExtra("ynDeparture", ynDeparture);
        intent.putExtra("isjiamen", isjiamen);
        intent.putExtra("jm", jm);

        activity.startActivity(intent);
    }


    /**
     * These defaults allow card toggling until the server reports the ticket as already bought
     * (isbuy) or sold out (notSoldOut false).
     */
    private boolean isbuy = true;
    private boolean notSoldOut = true;

    /**
     * Gate for the buy button. It is set together with btnBuy's enabled state by every selection
     * change.
     */
    private boolean isclick = false;


    /**
     * State of the plain-ticket toggle in the shop layout. Checking a commodity resets it to
     * false.
     */
    private boolean shopisshow = false;
    /**
     * 0 stands for the plain month ticket with no commodity. It is sent as a string in the shop
     * layout.
     */
    private int shopid = 0;
    /**
     * The chosen commodity's price as a string, or "0" for the plain ticket.
     */
    private String shopmoney;

    private void advertising() {

        // Transparent-style dialog that outside touches cannot close. Its window is fetched after
        // show(), and the method returns early when the window is null.
        mAdvertisingAlertDialog = new AlertDialog.Builder(this,R.style.PopBgTransparent).create();
        mAdvertisingAlertDialog.setCanceledOnTouchOutside(false);
        mAdvertisingAlertDialog.show();
        Window window = mAdvertisingAlertDialog.getWindow();
        if (window == null) return;

        window.setContentView(R.layout.ticketknow);


        TextView R_imgbtn = (TextView) window.findViewById(R.id.iv_imgstart);
        R_imgbtn.setText("退票须知\n" +
                "\n" +
                "1.月票为限时预售折扣商品，一经售出，不可退改。如有特殊原因，无法乘车，可在乘车日期当月选择具体日期按单日退票规则进行操作，根据实际情况及相关规则扣除手续费；\n" +
                "\n" +
                "2.目前仅支持退款到账户余额中；\n" +
                "\n" +
                "详细退票规则请查看下方“购票和退票规则”，给您造成的不便敬请谅解。");

        ImageView iv_close = (ImageView) window.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(view -> {
            mAdvertisingAlertDialog.cancel();
        });

    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled so onFinish cannot open a dialog on a destroyed activity. The
        // WebView is loaded blank, its history cleared and it is removed from its parent before
        // destroy(), then the field is nulled.
        super.onDestroy();

        if (time != null) {
            time.cancel();
        }
        if(webviewshowshopdetail != null){
            webviewshowshopdetail.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webviewshowshopdetail.clearHistory();
            ViewGroup parent = (ViewGroup) webviewshowshopdetail.getParent();
            parent.removeView(webviewshowshopdetail);
            webviewshowshopdetail.destroy();
            webviewshowshopdetail = null;
        }

    }
}
