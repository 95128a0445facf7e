/*
 * Shows the details of one paid bus-ticket order. The static launch helpers pack order and station
 * data into Intent extras, and initView reads them back. loadData then sets up the ticket-date
 * grid, the refund list and the day-goods list before posting the order ID to the order-detail
 * endpoint. A status "0" reply goes to processData, which stores it in mMyOrderDetailsRespons,
 * fills the fare, seat, refund and goods views and fires a second request for share-coupon
 * parameters. The click handler and toolbar menu read that stored reply and the share fields, so
 * they depend on both requests having answered; Back reopens the order list when it is not already
 * on the activity stack.
 */
package com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilafen.entity.Constants;
import com.brilafen.entity.ShartCouponParamRespons;
import com.brilafen.entity.myorder.MyOrderRespons;
import com.brilafen.entity.myorder.myorderdetails.MyOrderDetailsDataRespons;
import com.brilafen.entity.myorder.myorderdetails.MyOrderDetailsRespons;
import com.brilafen.entity.mytrip.MyTripItemEntity;
import com.brilafen.entity.pay.BuyTicketRespons;
import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.ActivityStackManager;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.MyOrderDetialDayShopAdapter;
import com.quavifen.d1bus.blocbloc.adapter.order.OrderRecyclerViewAdapter;
import com.quavifen.d1bus.blocbloc.adapter.order.OrderRefundTicketAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticInterface;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.entity.share.ShareText;
import com.quavifen.d1bus.blocbloc.module.common.me.invoice.InvoiceActivity;
import com.quavifen.d1bus.blocbloc.module.common.myorder.MyAllOrderActivity;
import com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.refund.RefundActivity;
import com.quavifen.d1bus.blocbloc.module.common.qrcode.ShowQRCodeActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.ClipboardUtils;
import com.quavifen.d1bus.blocbloc.utils.WXLaunchMiniUtil;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;
import com.quavifen.d1bus.blocbloc.widget.sharepopupwindow.ShareBottomDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyOrderDetailsActivity extends BaseActivity {
    /**
     * Four summary rows filled by processData: ticket count with a 张 suffix, then total, coupon
     * discount and amount paid, each formatted by StaticValues.formatDouble with a 元 suffix.
     */
    @BindView(R.id.details_tv_no_1)
    TextView detailsTvNo1;
    @BindView(R.id.details_tv_no_2)
    TextView detailsTvNo2;
    @BindView(R.id.details_tv_no_3)
    TextView detailsTvNo3;
    @BindView(R.id.details_tv_no_4)
    TextView detailsTvNo4;
    //日商品
    @BindView(R.id.rv_data)
    XRecyclerView rv_data;
    /**
     * Share banner; getShare loads its image and shows it unless the reply's isshare is 1, and a
     * completed share hides it again.
     */
    @BindView(R.id.img_orderdetailshare)
    ImageView img_orderdetailshare;
    /**
     * Container for the day-ticket goods list; it becomes visible only for day tickets whose
     * commoditylist has at least one entry.
     */
    @BindView(R.id.dayshopmainll)
    LinearLayout dayshopmainll;
    private MyOrderDetialDayShopAdapter mMyOrderDetialDayShopAdapter;
    /**
     * Order creation time, order number and pay-mode label, in that order; the pay mode text comes
     * from showPayMode.
     */
    @BindView(R.id.tv_details_tv_no_1)
    TextView tvDetailsTvNo1;
    @BindView(R.id.tv_details_tv_no_2)
    TextView tvDetailsTvNo2;
    @BindView(R.id.tv_details_tv_no_3)
    TextView tvDetailsTvNo3;
    /**
     * Boarding station name from the Intent, with startstationtxt2 holding its 始发 (first stop) or
     * 途径 (stop on the way) suffix.
     */
    @BindView(R.id.startstationtxt)
    TextView startstationtxt;
    @BindView(R.id.startstationtxt2)
    TextView startstationtxt2;
    /**
     * Suffix for the alighting station: 终点 when the order's EndStation equals DebusStation,
     * otherwise 途径.
     */
    @BindView(R.id.startstationtxt21)
    TextView startstationtxt21;
    @BindView(R.id.endstationtxt)
    TextView endstationtxt;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Grid of the order's ride dates, laid out seven columns wide by initData.
     */
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.rv_refund_ticket)
    RecyclerView rvRefundTicket;
    /**
     * Seat row; hidden when ticketSeat is empty or reading it throws.
     */
    @BindView(R.id.datellmain)
    LinearLayout datellmain;
    /**
     * Morning or evening badge, chosen from payOrder.morOrEve (1 or 2), hidden for any other
     * value.
     */
    @BindView(R.id.morandnit)
    ImageView morandnit;

    /**
     * Boarding and alighting times, shown only for "line" orders.
     */
    @BindView(R.id.startstationtxt_time)
    TextView startstationtxtTime;
    @BindView(R.id.endstationtxt_time)
    TextView endstationtxtTime;
    /**
     * First and last departure times, shown only for orders whose lineType is not "line".
     */
    @BindView(R.id.baiduxiantxt)
    TextView baiduxiantxt;
    @BindView(R.id.normal_nametxt)
    TextView normalNametxt;
    @BindView(R.id.txtdatashow)
    TextView txtdatashow;
    @BindView(R.id.jmpromptshow)
    TextView jmpromptshow;
    @BindView(R.id.baiduicon)
    ImageView baiduicon;
    /**
     * Refund-record section; iconCancelUp toggles the list inside it, and its Boolean view tag
     * holds whether the list is open.
     */
    @BindView(R.id.ll_refund_ticket)
    LinearLayout llRefundTicket;
    @BindView(R.id.icon_cancel_up)
    ImageView iconCancelUp;
    @BindView(R.id.tv_tuipiaono)
    TextView tvTuipiaono;
    @BindView(R.id.btn_left_go)
    TextView btnLeftGo;
    @BindView(R.id.tv_ferryline_prompt)
    TextView tvFerrylinePrompt;
    /**
     * Bottom button bar for refund and rebuy; hidden only when PayOrderType is 3 and lineType is
     * "freey".
     */
    @BindView(R.id.ll_bottom_bun)
    LinearLayout llBottomBun;
    @BindView(R.id.btn_left_back)
    TextView btnLeftBack;
    @BindView(R.id.clickxiaochengxu)
    TextView clickxiaochengxu;
    @BindView(R.id.month_tv)
    TextView monthTv;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.refundcompangmoney)
    TextView refundcompangmoney;
    /**
     * Refunded-coupon row, visible only when refundPayOrder exists and its CouponMoney is above
     * zero.
     */
    @BindView(R.id.refundllmain)
    LinearLayout refundllmain;
    /**
     * Refund-rules block, shown only for month tickets.
     */
    @BindView(R.id.refundmonthmainll)
    LinearLayout refundmonthmainll;
    @BindView(R.id.refundmonthtxt)
    TextView refundmonthtxt;
    @BindView(R.id.shopimgsow)
    ImageView shopimgsow;
    /**
     * Single-goods card used for every ticket type except "day", filled from the response's
     * commodity object.
     */
    @BindView(R.id.shopmainll)
    LinearLayout shopmainll;
    @BindView(R.id.shopmoney)
    TextView shopmoney;
    @BindView(R.id.shopmun)
    TextView shopmun;
    @BindView(R.id.shopshowname)
    TextView shopshowname;
    @BindView(R.id.onclickticket)
    TextView onclickticket;
    @BindView(R.id.duihuanmadata)
    TextView duihuanmadata;

    /**
     * Order-detail reply; it stays null until initUrlData gets a status "0" answer, and most click
     * cases read it.
     */
    MyOrderDetailsRespons mMyOrderDetailsRespons;
    private AlertDialogUtil dialogUtil;
    private OrderRecyclerViewAdapter adapter;//线路
    private OrderRefundTicketAdapter refundTicketAdapter;

    //线路参数
    private String RideStation;
    private String DebusStation;

    private String rideStationTime;
    private String debusStationTime;
    /**
     * Line kind taken from the Intent; the code branches on "line" and "freey".
     */
    private String lineType;
    /**
     * Ride time window forwarded to RefundActivity; the list launchers build it as start~end in
     * HH:mm form.
     */
    private String freeyRideTime;


    //获取数据
    private int payOrderID;
    /**
     * Set only for non-"line" orders: 0 when the boarding station is the route's start station,
     * else 1; it is forwarded to RefundActivity.
     */
    private int Departure;
    private String name;
    /**
     * Whole detail reply serialized to JSON by processData, so RefundActivity gets the full order
     * as one string.
     */
    private String getJson;
    private String startStation;
    private String endStation;
    private String departTime;
    private String arrivalTime;
    /**
     * Chooses between the 始发 and 途径 labels for the boarding station; the launchers set it by
     * comparing the ride station with the route start.
     */
    private boolean isDeparture = true;
    private int buynum = 0;
    /**
     * Franchise flag and jm value from the Intent, passed unchanged to the rebuy screen.
     */
    private int isjiamen;
    private String jm;
    /**
     * When 1, initView adds the invoice item to the toolbar menu.
     */
    private int isInvAllByApp = 0;
    /**
     * Order type from the order list; only the value 3 is checked, together with a "freey" line,
     * to hide the bottom buttons.
     */
    private int PayOrderType;

    private Context mContext;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    private BaseActivity activity;
    /**
     * QR image string and its header and footer text from the detail reply; the QR menu item
     * passes them to ShowQRCodeActivity.
     */
    private String mImgStrQR;
    private String mCopywritingTitle = "";
    private String mCopywritingFoot = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_details;
    }

    @Override
    protected void initVariables() {

    }

    /**
     * The title reads "order details".
     */
    @Override
    public void initToolBar() {
        myHeadTitle.setText("订单详情");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Reads every launch extra into fields before any view is filled; missing ints fall back to 0
     * and IsDeparture falls back to true.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        activity = this;
        dialogUtil = new AlertDialogUtil(this);
        //当前线路参数
        Intent intent = getIntent();
        RideStation = intent.getStringExtra("RideStation");
        DebusStation = intent.getStringExtra("DebusStation");
        rideStationTime = intent.getStringExtra("RideStationTime");
        debusStationTime = intent.getStringExtra("DebusStationTime");
        lineType = intent.getStringExtra("LineType");
        payOrderID = intent.getIntExtra("PayOrderID", 0);
        isDeparture = intent.getBooleanExtra("IsDeparture", true);
        freeyRideTime = intent.getStringExtra("freeyRideTime");
        isjiamen = intent.getIntExtra("isjiamen", 0);
        jm = intent.getStringExtra("jm");
        isInvAllByApp = intent.getIntExtra("isInvAllByApp", 0);
        PayOrderType = intent.getIntExtra("PayOrderType", 0);
        // Nested scrolling is turned off for the date grid.
        rvOrder.setNestedScrollingEnabled(false);

        // Invoice menu is added here; the QR menu is added later by processData, so both items can
        // be present at once.
        if (isInvAllByApp == 1) {
            toolbarHead.inflateMenu(R.menu.menu_invoice);
        }

        initAction();
    }

    private void initAction()
    {
        // Toolbar back arrow only closes this screen; unlike the hardware Back key it does not
        // reopen the order list.
        toolbarHead.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        // Handles both toolbar items; any other id, or a null item, returns false so the event is
        // not consumed.
        toolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem != null) {
                    int menuItemId = menuItem.getItemId();
                    switch (menuItemId) {
                        case R.id.action_invoice:
                            InvoiceActivity.launch(MyOrderDetailsActivity.this);
                            return true;
                        case R.id.action_show_qr:
                            // Title and footer may be null when the reply left them out, so they
                            // are passed as empty strings instead.
                            ShowQRCodeActivity.launch(activity, mImgStrQR, mCopywritingTitle == null ? "" : mCopywritingTitle, mCopywritingFoot == null ? "" : mCopywritingFoot);
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Order matters: both setup methods create the adapters before the request starts, because
     * processData calls setData on them when the reply arrives.
     */
    @Override
    protected void loadData() {
        initData();
        initRecyclerView();
        initUrlData();
    }

    /**
     * Vertical scrolling is disabled on this manager, so the goods list never scrolls on its own;
     * pull-to-refresh and load-more are also switched off below.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_data.setLayoutManager(layoutManager);
        mMyOrderDetialDayShopAdapter = new MyOrderDetialDayShopAdapter(this);
        rv_data.setAdapter(mMyOrderDetialDayShopAdapter);
        rv_data.setItemAnimator(new DefaultItemAnimator());
        rv_data.setPullRefreshEnabled(false);
        rv_data.setLoadingMoreEnabled(false);
        // Name click opens the goods web page with defaultshow=2 and image click with
        // defaultshow=1; for an item with id 15 the URL ends "?defaultshow=2&shopid=15".
        mMyOrderDetialDayShopAdapter.setOnItemClickListener(new MyOrderDetialDayShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int positon, MyOrderDetailsRespons.CommoditylistBean bean) {
                WebViewActivity.launch(MyOrderDetailsActivity.this.activity, bean.pathUrl + "?defaultshow=2&shopid=" + bean.id, "");
            }
        });

        mMyOrderDetialDayShopAdapter.setOnItemClickListenerimg(new MyOrderDetialDayShopAdapter.OnItemClickListenerImage() {
            @Override
            public void onItemClickToIntent(int positon, MyOrderDetailsRespons.CommoditylistBean bean) {
                WebViewActivity.launch(MyOrderDetailsActivity.this.activity, bean.pathUrl + "?defaultshow=1&shopid=" + bean.id, "");
            }
        });

        mMyOrderDetialDayShopAdapter.setOnItemClickListenerChek(new MyOrderDetialDayShopAdapter.OnItemClickListenerCheck() {
            @Override
            public void onItemClickToIntent(int positon, MyOrderDetailsRespons.CommoditylistBean bean) {
                // Copies the redemption code to the clipboard before opening the mini program.
                ClipboardUtils.copyText(bean.code);
                WXLaunchMiniUtil wxLaunchMini = new WXLaunchMiniUtil((Activity) mContext);
                // If reading the item's fields throws, empty values with type "0" are used and a
                // 参数异常 (bad parameters) toast appears, but sendReq still runs.
                try {
                    wxLaunchMini.appId = bean.appId;
                    wxLaunchMini.userName = bean.userName;
                    wxLaunchMini.path = bean.path;
                    wxLaunchMini.miniprogramType = bean.miniprogramType;
                } catch (Exception e) {
                    wxLaunchMini.appId = "";
                    wxLaunchMini.userName = "";
                    wxLaunchMini.path = "";
                    wxLaunchMini.miniprogramType = "0";
                    ToastUtil.showToast("参数异常");
                }
                wxLaunchMini.sendReq();
            }
        });
    }

    /**
     * Marks the order as paid and builds the date grid and refund list; the false tag matches the
     * refund list starting out closed.
     */
    private void initData() {
        tvFerrylinePrompt.setText("已支付");
        tvFerrylinePrompt.setVisibility(View.VISIBLE);
        iconCancelUp.setTag(false);
        rvOrder.setLayoutManager(new GridLayoutManager(mContext, 7));
        adapter = new OrderRecyclerViewAdapter(mContext);
        rvOrder.setAdapter(adapter);
        rvOrder.setItemAnimator(new DefaultItemAnimator());
        rvRefundTicket.setLayoutManager(new LinearLayoutManager(mContext));
        refundTicketAdapter = new OrderRefundTicketAdapter(mContext);
        rvRefundTicket.setAdapter(refundTicketAdapter);
        rvRefundTicket.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 分享接口
     */
    private void getShare(int lineID, int payOrderID, String createTime)
    {
        Map<String, String> params = new HashMap<>();
        params.put(Constants.busLineID, "" + lineID);
        params.put("payorderID", payOrderID + "");
        params.put("CreateTime", createTime);
        params.put("MemberID", SharedUtil.get(this, "memberID", ""));
        params.put("imageID", "1");
        OkHttpTool.post(dialogUtil, UrlRequest.GETSHARTCOUPONPARAM, null, params, ShartCouponParamRespons.class, new HTTPListener<ShartCouponParamRespons>()
        {
            @Override
            public void onResponse(ShartCouponParamRespons shartCouponParamRespons, int id)
            {
                // On status 0 the reply's IDs are kept as strings for showShareBottomView to put
                // into the share URL; any other status changes nothing, and an error reply is
                // ignored.
                if (shartCouponParamRespons.status == 0)
                {
                    setSharepackageID = shartCouponParamRespons.membershartcouponID + "";
                    setShareMemberid = shartCouponParamRespons.memberID + "";
                    setShareBuslineid = shartCouponParamRespons.busLineID + "";
                    setpayorderId = shartCouponParamRespons.payorderID + "";
                    couponPackageID = shartCouponParamRespons.couponPackageID + "";
                    Glide.with(MyOrderDetailsActivity.this).load(shartCouponParamRespons.imageURL).diskCacheStrategy(DiskCacheStrategy.RESULT).error(R.drawable.banner_default).centerCrop().into(img_orderdetailshare);
                    // An isshare value of 1 hides the banner, so the banner only offers sharing
                    // while isshare is not 1.
                    if (shartCouponParamRespons.isshare == 1)
                    {
                        img_orderdetailshare.setVisibility(View.GONE);
                    }
                    else
                    {
                        img_orderdetailshare.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);
    }

    /**
     * Share parameters written by getShare's reply and read when the share dialog is built.
     */
    private String setSharepackageID, setShareMemberid, setShareBuslineid, setpayorderId, couponPackageID;

    /**
     * Every case except the refund-list toggle and the share banner reads mMyOrderDetailsRespons,
     * so those buttons work only after the detail reply has been processed.
     */
    @OnClick({R.id.btn_left_back, R.id.btn_left_go, R.id.shopcath, R.id.shopimgsow, R.id.icon_cancel_up, R.id.clickxiaochengxu,R.id.img_orderdetailshare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                // Logs the refund tap with the order, shift and line IDs, opens RefundActivity
                // with the route, the money and the serialized order, then closes this screen.
                StaticInterface.OperationLog(MyOrderDetailsActivity.this, "订单详情页面---点击“退票”按钮", mMyOrderDetailsRespons.payOrder.ID + "", mMyOrderDetailsRespons.payOrder.buslineTimeID + "", mMyOrderDetailsRespons.payOrder.buslineID + "", mMyOrderDetailsRespons.payOrder.TicketType, "");
                RefundActivity.launch(activity, lineType, RideStation, DebusStation, name, mMyOrderDetailsRespons.payOrder.PayMoney,
                        Departure, getJson, buynum, mMyOrderDetailsRespons.payOrder.TicketType,
                        freeyRideTime, TimeFormatUtils.strToStrByHHmm(rideStationTime), debusStationTime, arrivalTime, rideStationTime, mMyOrderDetailsRespons.payOrder.morOrEve);
                finish();
                break;
            case R.id.btn_left_go://再次购票
                // Rebuy logs the tap, then reopens the shift page for the same line and shift with
                // the route's start and end stations.
                StaticInterface.OperationLog(MyOrderDetailsActivity.this, "订单详情页面---点击“再次购买”按钮", mMyOrderDetailsRespons.payOrder.ID + "", mMyOrderDetailsRespons.payOrder.buslineTimeID + "", mMyOrderDetailsRespons.payOrder.buslineID + "", mMyOrderDetailsRespons.payOrder.TicketType, "");
                TicketShiftDetailsActivityNew.launch(activity, mMyOrderDetailsRespons.payOrder.buslineID, mMyOrderDetailsRespons.payOrder.buslineTimeID, startStation, endStation, lineType, 0, isjiamen, jm);
                break;
            case R.id.clickxiaochengxu://点击-进入小程序
                // Same copy-code-then-open-mini-program flow as the day-goods list, but using the
                // single commodity object.
                ClipboardUtils.copyText(mMyOrderDetailsRespons.commodity.code);
                WXLaunchMiniUtil wxLaunchMini = new WXLaunchMiniUtil((Activity) mContext);
                try {
                    wxLaunchMini.appId = mMyOrderDetailsRespons.commodity.appId;
                    wxLaunchMini.userName = mMyOrderDetailsRespons.commodity.userName;
                    wxLaunchMini.path = mMyOrderDetailsRespons.commodity.path;
                    wxLaunchMini.miniprogramType = mMyOrderDetailsRespons.commodity.miniprogramType;
                } catch (Exception e) {
                    wxLaunchMini.appId = "";
                    wxLaunchMini.userName = "";
                    wxLaunchMini.path = "";
                    wxLaunchMini.miniprogramType = "0";
                    ToastUtil.showToast("参数异常");
                }
                wxLaunchMini.sendReq();
                break;
            case R.id.shopcath:
                // Goods card name and image open the same page, with defaultshow 2 and 1
                // respectively.
                WebViewActivity.launch(activity, mMyOrderDetailsRespons.commodity.pathUrl
                        + "?defaultshow=2&shopid=" + mMyOrderDetailsRespons.commodity.id, "");
                break;
            case R.id.shopimgsow:
                WebViewActivity.launch(activity, mMyOrderDetailsRespons.commodity.pathUrl
                        + "?defaultshow=1&shopid=" + mMyOrderDetailsRespons.commodity.id, "");
                break;
            case R.id.icon_cancel_up:
                // Flips the Boolean tag and swaps the arrow icon so the refund list opens and
                // closes on alternate taps.
                if ((boolean) iconCancelUp.getTag()) {
                    iconCancelUp.setTag(false);
                    iconCancelUp.setImageResource(R.drawable.icon_cancel_down);
                    rvRefundTicket.setVisibility(View.GONE);
                } else {
                    iconCancelUp.setTag(true);
                    iconCancelUp.setImageResource(R.drawable.icon_cancel_up);
                    rvRefundTicket.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_orderdetailshare:
                // Fetches the share text with type "9"; a status 0 reply opens the share dialog,
                // while any other status shows the server's message as a toast.
                Map<String, String> params = new HashMap<>();
                params.put("t", "9");
                OkHttpTool.post(dialogUtil, UrlRequest.SHARETEXT, null, params, ShareText.class, new HTTPListener<ShareText>()
                {
                    @Override
                    public void onResponse(ShareText shareText, int id)
                    {
                        if (shareText == null)
                            return;

                        if (shareText.status == 0)
                        {
                            showShareBottomView(shareText.shareContent.Logo, shareText.shareContent.Name, shareText.shareContent.Title, shareText.shareContent.Content, shareText.shareContent.url);
                        }
                        else
                        {
                            ToastUtil.showToast(shareText.result);
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id)
                    {

                    }
                }, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Builds and shows the share dialog, appending the coupon parameters from getShare to the
     * share URL.
     */
    private void showShareBottomView(String ShareImg, String ShareName, String ShareTitle, String ShareContent, String ShareUrl)
    {
        //截取字符串
        String number = ShareTitle.substring(ShareTitle.indexOf("第") + 1, ShareTitle.indexOf("个"));
        // The URL gains membershartcouponID, busLineID, memberID, payorderID, number and
        // couponPackageID, in that order.
        ShareBottomDialog shareBottomDialog = new ShareBottomDialog(mContext, toolbarHead, 2, ShareTitle, ShareContent, ShareUrl
                + "?membershartcouponID=" + setSharepackageID + "&busLineID=" + setShareBuslineid + "&memberID=" + setShareMemberid + "&payorderID" +
                "=" + setpayorderId + "&number=" + number + "&couponPackageID=" + couponPackageID, ShareImg);
        shareBottomDialog.show();
        // Only a completed share changes the screen, by hiding the banner and showing 分享成功
        // (shared); errors and cancels are just logged.
        shareBottomDialog.setPlatformActionListener(new PlatformActionListener()
        {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
            {
            	//分享成功
            	img_orderdetailshare.setVisibility(View.GONE);
                ToastUtil.showToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable)
            {
                Log.e("TAG", "throwable-->" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i)
            {
                Log.e("TAG", "throwable-->" + platform.getName().toString());
            }
        });
    }

    /**
     * Loads the order by its ID. Status "0" fills the screen; status "182" shows the server
     * message and closes the screen; any other status or a transport error leaves the views empty.
     */
    private void initUrlData() {
        Map<String, String> params = new HashMap<>();
        params.put(Constants.payOrderID, "" + payOrderID);
        OkHttpTool.post(dialogUtil, UrlRequest.GETPAYORDERDETAIL, null, params, MyOrderDetailsRespons.class, new HTTPListener<MyOrderDetailsRespons>() {
            @Override
            public void onResponse(MyOrderDetailsRespons myOrderDetailsRespons, int id) {
                if (TextUtils.equals(myOrderDetailsRespons.status, "0")) {
                    processData(myOrderDetailsRespons);
                } else if (TextUtils.equals(myOrderDetailsRespons.status, "182")) {
                    ToastUtil.showToast(myOrderDetailsRespons.result);
                    finish();
                }

            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);
    }

    /**
     * Stores the reply first, because the click handlers and the share URL read it. It then starts
     * the share request and fills views in order: route labels, rules, seat, dates, refunds,
     * money, route times, QR and goods.
     */
    private void processData(MyOrderDetailsRespons respons) {
        mMyOrderDetailsRespons = respons;
        getShare(mMyOrderDetailsRespons.payOrder.buslineID, mMyOrderDetailsRespons.payOrder.ID, mMyOrderDetailsRespons.payOrder.CreateTime);
        name = mMyOrderDetailsRespons.payOrder.NAME;
        startStation = mMyOrderDetailsRespons.payOrder.StartStation;
        endStation = mMyOrderDetailsRespons.payOrder.EndStation;
        departTime = mMyOrderDetailsRespons.payOrder.DepartTime;
        arrivalTime = mMyOrderDetailsRespons.payOrder.ArrivalTime;
        //判断当前站点是否为终点站
        if (mMyOrderDetailsRespons.payOrder.EndStation.equals(DebusStation)) {
            startstationtxt21.setText("-终点");
        } else {
            startstationtxt21.setText("-途径");
        }
        //判断上午或下午
        if (mMyOrderDetailsRespons.payOrder.morOrEve == 1) {
            morandnit.setVisibility(View.VISIBLE);
            morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
        } else if (mMyOrderDetailsRespons.payOrder.morOrEve == 2) {
            morandnit.setVisibility(View.VISIBLE);
            morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
        } else {
            morandnit.setVisibility(View.GONE);
        }

        //月票显示退票规则
        if (mMyOrderDetailsRespons.payOrder.TicketType.equals("month")) {
            refundmonthmainll.setVisibility(View.VISIBLE);
            refundmonthtxt.setText(mMyOrderDetailsRespons.payOrder.refundRules);
            // Right-aligns the rules text when it fits on one line and left-aligns it when it
            // wraps; returning true lets each frame draw. The listener stays registered, so the
            // alignment is checked again before every draw.
            refundmonthtxt.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (refundmonthtxt.getLineCount() == 1) {
                        refundmonthtxt.setGravity(Gravity.RIGHT);
                    } else {
                        refundmonthtxt.setGravity(Gravity.LEFT);
                    }
                    return true;
                }
            });
        } else {
            refundmonthmainll.setVisibility(View.GONE);
        }
        // Serializes the whole reply for RefundActivity.
        getJson = GsonUtil.GsonString(mMyOrderDetailsRespons);
        // The bottom bar is made visible first and then hidden only in the single PayOrderType 3
        // free-line case.
        llBottomBun.setVisibility(View.VISIBLE);
        if (PayOrderType == 3 && "freey".equals(lineType)) {
            llBottomBun.setVisibility(View.GONE);
        }
        // A null ticketSeat throws on equals and lands in the catch, so both null and empty seat
        // data hide the seat row.
        try {
            if (!mMyOrderDetailsRespons.ticketSeat.equals("")) {
                txtdatashow.setText("" + mMyOrderDetailsRespons.ticketSeat);//座位
                txtdatashow.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if (txtdatashow.getLineCount() == 1) {
                            txtdatashow.setGravity(Gravity.RIGHT);
                        } else {
                            txtdatashow.setGravity(Gravity.LEFT);
                        }
                        return true;
                    }
                });
            } else {
                datellmain.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            datellmain.setVisibility(View.GONE);
        }

        showYearMounthDate(mMyOrderDetailsRespons.list);
        showRefundRecord(mMyOrderDetailsRespons.orders);
        // The coupon row stays visible only when three checks pass: refundPayOrder is present,
        // CouponMoney is not empty, and CouponMoney is above zero.
        if (mMyOrderDetailsRespons.refundPayOrder != null && !isEmpty.isEmpty(mMyOrderDetailsRespons.refundPayOrder)) {
            refundllmain.setVisibility(View.VISIBLE);
            if (!isEmpty.isEmpty(mMyOrderDetailsRespons.refundPayOrder.CouponMoney)) {
                if (mMyOrderDetailsRespons.refundPayOrder.CouponMoney > 0) {
                    refundcompangmoney.setText(StaticValues.formatDouble(mMyOrderDetailsRespons.refundPayOrder.CouponMoney) + "元");
                } else {
                    refundllmain.setVisibility(View.GONE);
                }
            } else {
                refundllmain.setVisibility(View.GONE);
            }
        } else {
            refundllmain.setVisibility(View.GONE);
        }
        // The ticket count is the number of entries in TicketDateJson; a JSON array of five dates
        // shows 5张.
        List<MyOrderDetailsDataRespons> myOrderDetailsDataResponsList = GsonUtil.jsonToList(mMyOrderDetailsRespons.payOrder.TicketDateJson, MyOrderDetailsDataRespons.class);
        detailsTvNo1.setText(myOrderDetailsDataResponsList.size() + "张");
        detailsTvNo2.setText(StaticValues.formatDouble(mMyOrderDetailsRespons.payOrder.TotalMoney) + "元");
        detailsTvNo3.setText(StaticValues.formatDouble(mMyOrderDetailsRespons.payOrder.CouponMoney) + "元");
        detailsTvNo4.setText(StaticValues.formatDouble(mMyOrderDetailsRespons.payOrder.PayMoney) + "元");
        price.setText("¥" + StaticValues.formatDouble(mMyOrderDetailsRespons.payOrder.PayMoney));
        tvDetailsTvNo1.setText(mMyOrderDetailsRespons.payOrder.CreateTime);//设置订单时间
        tvDetailsTvNo2.setText(mMyOrderDetailsRespons.payOrder.PayOrderNum);//订单号
        showPayMode(mMyOrderDetailsRespons.payOrder.PayType);//设置支付方式
        adapter.setData(mMyOrderDetailsRespons.list);
        normalNametxt.setText(name);
        startstationtxt.setText(RideStation);
        endstationtxt.setText(DebusStation);
        // isDeparture comes from the launcher, not from this reply.
        startstationtxt2.setText(isDeparture ? "-始发" : "-途径");
        // "line" orders show boarding and alighting clock times; every other line type shows the
        // route's first and last departure times and computes Departure instead.
        if ("line".equals(lineType)) {
            baiduxiantxt.setVisibility(View.GONE);
            baiduicon.setVisibility(View.GONE);
            startstationtxtTime.setVisibility(View.VISIBLE);
            endstationtxtTime.setVisibility(View.VISIBLE);
            startstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(rideStationTime));//上车时间
            endstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(debusStationTime));//下车时间
            drawableRightIsShow(false);
        } else {
            baiduxiantxt.setVisibility(View.VISIBLE);
            baiduicon.setVisibility(View.VISIBLE);
            // Departure is 0 when the boarding station is the route's start station, otherwise 1,
            // matching the launch convention where 0 means the first stop.
            Departure = startStation.equals(RideStation) ? 0 : 1;
            startstationtxtTime.setVisibility(View.GONE);
            endstationtxtTime.setVisibility(View.GONE);
            baiduxiantxt.setText("首:" + TimeFormatUtils.strToStrByHHmm(departTime) + "-末:" + TimeFormatUtils.strToStrByHHmm(arrivalTime));
            drawableRightIsShow(true);
        }

        mImgStrQR = mMyOrderDetailsRespons.imgStrQR;
        mCopywritingTitle = mMyOrderDetailsRespons.copywritingTitle;
        mCopywritingFoot = mMyOrderDetailsRespons.copywritingFoot;

        // The QR menu item appears only when the reply carries a non-empty QR string.
        if (!TextUtils.isEmpty(mImgStrQR)) {
            toolbarHead.inflateMenu(R.menu.menu_show_qr);
        }

        //日商品
        if (mMyOrderDetailsRespons.payOrder.TicketType.equals("day")) {
            if ((!isEmpty.isEmpty(mMyOrderDetailsRespons.commoditylist)) && mMyOrderDetailsRespons.commoditylist.size() > 0) {
                dayshopmainll.setVisibility(View.VISIBLE);
                mMyOrderDetialDayShopAdapter.setData(mMyOrderDetailsRespons.commoditylist);
            }
        } else {
            if (!isEmpty.isEmpty(mMyOrderDetailsRespons.commodity)) {
                shopmainll.setVisibility(View.VISIBLE);
                shopshowname.setText(mMyOrderDetailsRespons.commodity.name);
                shopmoney.setText(StaticValues.formatDouble(mMyOrderDetailsRespons.commodity.PayMoney) + "元");
                onclickticket.setText("数量:" + mMyOrderDetailsRespons.commodity.count);
                shopmun.setText(mMyOrderDetailsRespons.commodity.code);
                duihuanmadata.setText(mMyOrderDetailsRespons.commodity.validDate);
                Glide.with(mContext)
                        .load(mMyOrderDetailsRespons.commodity.imageUrl)
                        .error(R.drawable.img_panda)
                        .placeholder(R.drawable.img_panda)
                        .into(shopimgsow);
            }
        }

    }

    /**
     * 设置支付方式
     */
    private void showPayMode(String PayType) {
        if (!TextUtils.isEmpty(PayType)) {
            if ("balance".equals(PayType)) {
                tvDetailsTvNo3.setText("余额");
            } else if ("alipay".equals(PayType)) {
                tvDetailsTvNo3.setText("支付宝");
            } else if ("wechatpay".equals(PayType)) {
                tvDetailsTvNo3.setText("微信");
            } else if ("companypay".equals(PayType)) {
                tvDetailsTvNo3.setText("企业");
            }
        } else {
            tvDetailsTvNo3.setText("未知");
        }

    }

    /**
     * Fills and shows the refund-record list with a count label such as 退票记录:2次 (two refunds); a
     * null or empty list hides the whole section.
     */
    private void showRefundRecord(List<MyOrderDetailsRespons.Orders> itemOrders) {
        if (itemOrders != null && itemOrders.size() > 0) {
            llRefundTicket.setVisibility(View.VISIBLE);
            refundTicketAdapter.setData(itemOrders);
            tvTuipiaono.setText("退票记录:" + itemOrders.size() + "次");
        } else {
            llRefundTicket.setVisibility(View.GONE);
        }
    }

    /**
     * 显示第一条出发日期的年月
     */
    private void showYearMounthDate(List<MyOrderDetailsRespons.ListItemOrderDetails> listItemOrderDetails) {
        if (listItemOrderDetails.size() > 0) {
            MyOrderDetailsRespons.ListItemOrderDetails listItemOrderDetail = listItemOrderDetails.get(0);
            String year = listItemOrderDetail.DepartDate.substring(0, 4);
            String month = listItemOrderDetail.DepartDate.substring(5, 7);
            monthTv.setText(year + "年" + month + "月");
        }
    }

    /**
     * 购票后查看订单信息
     *
     * @param Departure 为0时表示始发
     */
    public static void launch(Activity activity, BuyTicketRespons buyTicketRespons, String lineType,
                              TicketShiftDetailRequest.StationListBean rideStation, TicketShiftDetailRequest.StationListBean debusStation,
                              int Departure, int isjiamen, String jm) {
        Intent intent = new Intent(activity, MyOrderDetailsActivity.class);
        intent.putExtra("PayOrderID", buyTicketRespons.payOrderID);
        intent.putExtra("LineType", lineType);
        intent.putExtra("RideStation", rideStation.StationName);
        intent.putExtra("DebusStation", debusStation.StationName);
        intent.putExtra("RideStationTime", rideStation.StationTimeLocal);
        intent.putExtra("DebusStationTime", debusStation.StationTimeLocal);
        intent.putExtra("freeyRideTime", buyTicketRespons.freeyRideTime);
        intent.putExtra("IsDeparture", Departure == 0);
        intent.putExtra("jm", jm);
        intent.putExtra("isjiamen", isjiamen);//是否为加盟
        activity.startActivity(intent);
    }

    /**
     * 我的行程列表详情
     */
    public static void launch(Activity activity, MyTripItemEntity.ItemList itemList) {
        Intent intent = new Intent(activity, MyOrderDetailsActivity.class);
        intent.putExtra("PayOrderID", itemList.PayOrderID);
        intent.putExtra("LineType", itemList.LineType);
        intent.putExtra("RideStation", itemList.RideStation);
        intent.putExtra("DebusStation", itemList.DebusStation);
        intent.putExtra("RideStationTime", itemList.RideStationTime);
        intent.putExtra("DebusStationTime", itemList.DebusStationTime);
        intent.putExtra("IsDeparture", itemList.RideStation.equals(itemList.StartStation));
        intent.putExtra("freeyRideTime", TimeFormatUtils.strToStrByHHmm(itemList.RideStationTime) + "~" + TimeFormatUtils.strToStrByHHmm(itemList.DebusStationTime));
        intent.putExtra("isjiamen", itemList.isFranchisee);
        intent.putExtra("jm", itemList.JM);
        intent.putExtra("isInvAllByApp", itemList.isInvAllByApp);
        activity.startActivity(intent);
    }


    /**
     * 订单列表点击跳转
     */
    public static void launch(Activity activity, MyOrderRespons.ItemOrder itemOrder, int isInvAllByApp) {
        Intent intent = new Intent(activity, MyOrderDetailsActivity.class);
        intent.putExtra("PayOrderID", itemOrder.ID);
        intent.putExtra("LineType", itemOrder.LineType == 0 ? "line" : "freey");
        intent.putExtra("RideStation", itemOrder.RideStation);
        intent.putExtra("DebusStation", itemOrder.DebusStation);
        intent.putExtra("RideStationTime", itemOrder.RideStationTime);
        intent.putExtra("DebusStationTime", itemOrder.DebusStationTime);
        intent.putExtra("IsDeparture", itemOrder.RideStation.equals(itemOrder.StartStation));
        intent.putExtra("freeyRideTime", TimeFormatUtils.strToStrByHHmm(itemOrder.FreeStartTime) + "~" + TimeFormatUtils.strToStrByHHmm(itemOrder.FreeEndTime));
        intent.putExtra("isjiamen", itemOrder.isFranchisee);
        intent.putExtra("jm", itemOrder.JM);

        intent.putExtra("isInvAllByApp", itemOrder.isInvAllByApp);
        intent.putExtra("PayOrderType", itemOrder.PayOrderType);
        activity.startActivity(intent);
    }

    /**
     * On Back, the order list is launched only when findActivity returns -1, meaning it is not on
     * the stack, and then this screen closes; the method returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ActivityStackManager.getInstance().findActivity(MyAllOrderActivity.class) == -1) {
                MyAllOrderActivity.launch(activity, 0);
            }
            finish();
        }
        return false;
    }

    private void drawableRightIsShow(boolean isShow) {
    }
}
