/*
 * Shows a dialog that summarises the first unpaid order in a list and lets the user either pay for
 * it or cancel it. backCommit shows the shared AlertDialog, sets its layout, binds the views,
 * fills them from the order and its parsed ticket dates, and then attaches the two button
 * handlers. Each step reads what the step before it set. Paying copies the order's stations,
 * prices and line times into request objects and opens the payment screen. Cancelling logs the
 * action and posts a cancel request whose reply is shown as a toast.
 */
package com.quavifen.d1bus.blocbloc.utils.processunpaidorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilafen.entity.AllRespons;
import com.brilafen.entity.Constants;
import com.brilafen.entity.pay.BuyTicketRespons;
import com.brilafen.entity.pay.DataRespons;
import com.brilafen.entity.ticket.BannerRespons;
import com.brilafen.entity.ticket.NoPayMoneyRespons;
import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticInterface;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.buy.PaymentExpensesNewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class UnpaidOrderManager {

    /**
     * Ticket dates parsed from the first order's TicketDateJson; it stays null when parsing fails,
     * and then the pay button does nothing.
     */
    private NoPayMoneyRespons noPayMoneyResponses;
    /**
     * startStationSetType sets this to 0 or 1 just before the payment screen is launched; it is -1
     * until the first pay click.
     */
    private int ynDeparture = -1;
    private Context mContent;
    private AlertDialogUtil dialogUtil;
    /**
     * Ticket dates joined by " | ", rebuilt on each backCommit call; they are shown as the ride
     * date and also sent with the cancel log.
     */
    private StringBuffer result;
    /**
     * Created once per manager and reused: each backCommit resets its content view and binds every
     * view field again.
     */
    private AlertDialog dlg;
    TextView ferrylineEnddatetxt;
    TextView endstationtxt;
    TextView endstationtxtTime;
    TextView ferrylineStartdatetxt;
    TextView startstationtxt;
    TextView startstationtxttype;
    ImageView ferrylineBaiduxiantu;
    TextView startstationtxtTime;
    TextView normalNametxt;
    LinearLayout llStart;
    LinearLayout llIconCircle;
    TextView txt2;
    LinearLayout llTime;
    TextView tvRideTime;//乘车时间
    TextView tvRodeDate;//乘车日期
    TextView tvCancalOrder;
    TextView tvOkOrder;
    TextView tvjmicon;
    /**
     * Only element 0 of this list is read anywhere in this class.
     */
    private List<BannerRespons.listNotPayOrders> listNotPayOrders;

    public UnpaidOrderManager(Context context, AlertDialogUtil dialogUtil) {
        mContent = context;
        this.dialogUtil = dialogUtil;
        dlg = new AlertDialog.Builder(mContent).create();
    }

    public AlertDialog getDlg() {
        return dlg;
    }


    /**
     * The order of calls matters. The window gets its content view only after show, the views must
     * be bound before processData writes to them, and processData must run before initListener so
     * the pay handler sees the parsed dates.
     */
    public void backCommit(final List<BannerRespons.listNotPayOrders> listNotPayOrders) {
        this.listNotPayOrders = listNotPayOrders;
        // Reset here because processData appends to it; without the reset, a second call would
        // keep the previous order's dates in front of the new ones.
        result = new StringBuffer();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.pop_unpaidorders);
        bindID(window);
        processData(listNotPayOrders);
        initListener();
    }

    private void bindID(Window window) {
        normalNametxt = (TextView) window.findViewById(R.id.normal_nametxt);
        ferrylineBaiduxiantu = (ImageView) window.findViewById(R.id.ferryline_baiduxiantu);
        ferrylineStartdatetxt = (TextView) window.findViewById(R.id.ferryline_startdatetxt);
        ferrylineEnddatetxt = (TextView) window.findViewById(R.id.ferryline_enddatetxt);
        txt2 = (TextView) window.findViewById(R.id.txt2);
        llTime = (LinearLayout) window.findViewById(R.id.ll_time);
        llIconCircle = (LinearLayout) window.findViewById(R.id.ll_icon_circle);
        startstationtxtTime = (TextView) window.findViewById(R.id.startstationtxt_time);
        startstationtxt = (TextView) window.findViewById(R.id.startstationtxt);
        startstationtxttype = (TextView) window.findViewById(R.id.startstationtxttype);
        llStart = (LinearLayout) window.findViewById(R.id.ll_start);
        endstationtxtTime = (TextView) window.findViewById(R.id.endstationtxt_time);
        endstationtxt = (TextView) window.findViewById(R.id.endstationtxt);
        tvRideTime = (TextView) window.findViewById(R.id.tv_ride_time);
        tvRodeDate = (TextView) window.findViewById(R.id.tv_rode_date);
        tvCancalOrder = (TextView) window.findViewById(R.id.tv_cancal_order);
        tvOkOrder = (TextView) window.findViewById(R.id.tv_ok_order);
        tvjmicon = (TextView) window.findViewById(R.id.iv_jmicon);

        LinearLayout llRideHead = (LinearLayout) window.findViewById(R.id.ll_ride_head);
        llRideHead.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        //立即支付
        tvOkOrder.setOnClickListener(v -> {
            //立即支付
            if (noPayMoneyResponses == null || noPayMoneyResponses.list == null) {
                // A failed parse leaves noPayMoneyResponses or its list null, so paying is blocked
                // rather than launching with no dates.
                return;
            }
            ArrayList<DataRespons> list = new ArrayList<>();
            for (int i = 0; i < noPayMoneyResponses.list.size(); i++) {
                // Each ticket date becomes one entry, formatted by StrToStrByCN. The seat number
                // and "号" are appended only when a seat is set, so an order with two dates gives
                // two DataRespons entries.
                if (!TextUtils.isEmpty(noPayMoneyResponses.list.get(i).SeatNum)) {
                    list.add(new DataRespons(TimeFormatUtils.StrToStrByCN(noPayMoneyResponses.list.get(i).DepartDate) + noPayMoneyResponses.list.get(i).SeatNum + "号"));
                } else {
                    list.add(new DataRespons(TimeFormatUtils.StrToStrByCN(noPayMoneyResponses.list.get(i).DepartDate)));
                }
            }
            //上车站
            TicketShiftDetailRequest.StationListBean StationListBeanStart = new TicketShiftDetailRequest.StationListBean();
            //下车站
            TicketShiftDetailRequest.StationListBean StationListBeanEnd = new TicketShiftDetailRequest.StationListBean();
            //支付
            BuyTicketRespons buyTicketRespons = new BuyTicketRespons();

            //上车站
            StationListBeanStart.StationName = listNotPayOrders.get(0).RideStation;
            StationListBeanStart.StationID = listNotPayOrders.get(0).RideStationID;
            StationListBeanStart.StationTimeLocal = listNotPayOrders.get(0).DepartTime;//出发时间
            //下车站
            StationListBeanEnd.StationName = listNotPayOrders.get(0).DebusStation;
            StationListBeanEnd.StationID = listNotPayOrders.get(0).DebusStationID;
            StationListBeanEnd.StationTimeLocal = listNotPayOrders.get(0).ArrivalTime;//到达时间

            //把上车点id，下车点id，购买车票信息和此次购买得唯一标示id放入内存
            buyTicketRespons.memberCouponID = listNotPayOrders.get(0).MemberCouponID;//优惠券id
            buyTicketRespons.payOrderID = listNotPayOrders.get(0).ID;
            buyTicketRespons.countdown = listNotPayOrders.get(0).CountDown;
            buyTicketRespons.balance = listNotPayOrders.get(0).Balance;//余额
            buyTicketRespons.freeyRideTime = listNotPayOrders.get(0).freeyRideTime;
            buyTicketRespons.isCompanyPay = listNotPayOrders.get(0).isCompanyPay;
            buyTicketRespons.companyBalance = listNotPayOrders.get(0).companyBalance;
            buyTicketRespons.UsableMoney = listNotPayOrders.get(0).UsableMoney;
            buyTicketRespons.money = listNotPayOrders.get(0).Money;
            buyTicketRespons.isCompanyLine = listNotPayOrders.get(0).isCompanyLine;
            buyTicketRespons.morOrEve = listNotPayOrders.get(0).morOrEve;
            TicketShiftDetailRequest.BusLineTimeBean busLineTimeBean = new TicketShiftDetailRequest.BusLineTimeBean();
            busLineTimeBean.name = listNotPayOrders.get(0).BusLineName;
            busLineTimeBean.DepartTime = listNotPayOrders.get(0).DepartTime;
            busLineTimeBean.ArrivalTime = listNotPayOrders.get(0).ArrivalTime;
            // This must run before the launch call because it sets ynDeparture, which is passed as
            // an argument: 0 when the user boards at the line's start station, 1 otherwise.
            startStationSetType(listNotPayOrders.get(0).StartStation, listNotPayOrders.get(0).RideStation);
            PaymentExpensesNewActivity.launch((Activity) mContent, buyTicketRespons, busLineTimeBean, listNotPayOrders.get(0).LineType, list, "" + listNotPayOrders.get(0).TotalMoney, StationListBeanStart, StationListBeanEnd, ynDeparture, listNotPayOrders.get(0).isFranchisee, listNotPayOrders.get(0).JM, "0", "", "", "", "", "0", "");
            // Static fields shared with other screens get this order's ticket type and its line
            // and line-time ids, converted to strings.
            StaticValues.ticketType = listNotPayOrders.get(0).TicketType;
            StaticInterface.TicketType = listNotPayOrders.get(0).TicketType;
            StaticInterface.BusLineID = listNotPayOrders.get(0).BusLineID + "";
            StaticInterface.BusLineTimeID = listNotPayOrders.get(0).BusLineTimeID + "";
            dlg.cancel();
        });
        //取消订单
        tvCancalOrder.setOnClickListener(v -> {
            // The dialog closes first. The operation log then records the order, line-time, line
            // and ticket-type ids together with the joined dates from result, and only after that
            // does the cancel request go out.
            dlg.cancel();
            //******************************计数******************************************//
            StaticInterface.OperationLog(mContent, "取消订单弹窗---未支付弹框点击“确认”按钮", listNotPayOrders.get(0).ID + "", listNotPayOrders.get(0).BusLineTimeID + "", listNotPayOrders.get(0).BusLineID + "", listNotPayOrders.get(0).TicketType, result.toString());
            commitCancelPayOrder();
        });
    }

    private void startStationSetType(String StartStation, String RideStation) {
        // TextUtils.equals counts two nulls as equal, so a missing start station and a missing
        // ride station give 0 here.
        if (TextUtils.equals(StartStation, RideStation)) {
            this.ynDeparture = 0;//始发站
        } else {
            this.ynDeparture = 1;//途经站
        }
    }

    /**********************************************************************
     * 取消未支付订单
     *********************************************************************/
    private void commitCancelPayOrder() {
        Map<String, String> map = new HashMap();
        // Only the first order's ID is sent, converted to a string.
        map.put(Constants.payOrderID, listNotPayOrders.get(0).ID + "");
        OkHttpTool.post(dialogUtil, UrlRequest.CANCELPAYORDER, null, map, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons response, int id) {
                // Both branches show the server's result text, so success and failure look the
                // same to the user.
                if (response.status == 0) {
                    ToastUtil.showToast(response.result);
                } else {
                    ToastUtil.showToast(response.result);
                }
            }

            // The dialog is already closed at this point, so network errors are shown as a toast.
            @Override
            public void onErrorResponse(Call call, int id) {
                ToastUtil.showToast("取消订单失败");
            }
        }, 1);
    }

    private void processData(List<BannerRespons.listNotPayOrders> listNotPayOrder) {
        // Cleared first, so that an exception before the parse completes leaves it null and the
        // pay button inert.
        noPayMoneyResponses = null;
        try {

            BannerRespons.listNotPayOrders listNotPayOrders = listNotPayOrder.get(0);
            // TicketDateJson is wrapped as the value of a "list" key, so the parser can fill
            // NoPayMoneyRespons.list directly from it.
            noPayMoneyResponses = GsonUtil.GsonToBean("{\"list\":" + listNotPayOrders.TicketDateJson + "}", NoPayMoneyRespons.class);
            // Everything from the last colon onward is dropped, so "08:15:00" becomes "08:15".
            // With no colon, lastIndexOf returns -1, substring throws, and the catch below logs
            // it, leaving the later views unset.
            String startDateTime = listNotPayOrders.DepartTime.substring(0, listNotPayOrders.DepartTime.lastIndexOf(":"));
            String endDateTime = listNotPayOrders.ArrivalTime.substring(0, listNotPayOrders.ArrivalTime.lastIndexOf(":"));
            startstationtxt.setText(listNotPayOrders.RideStation);//上下车站点
            endstationtxt.setText(listNotPayOrders.DebusStation);
            // Orders whose LineType is "line" show a time for each station and a boarding-type
            // label; any other LineType gets the ferry layout, with one shared time row and the
            // freeyRideTime text.
            if ("line".equals(listNotPayOrders.LineType)) {
                //班次
                if (listNotPayOrders.StartStation.equals(listNotPayOrders.RideStation)) {
                    // This is the same start-versus-ride comparison as startStationSetType; here
                    // it labels the boarding station as the origin or as a stop along the way.
                    startstationtxttype.setText("-始发");
                } else {
                    startstationtxttype.setText("-途经");
                }
                ferrylineBaiduxiantu.setVisibility(View.GONE);

                llTime.setVisibility(View.GONE);
                startstationtxtTime.setText(startDateTime);//上下车时间
                endstationtxtTime.setText(endDateTime);

                // The ride-time row is only used by the ferry branch.
                tvRideTime.setVisibility(View.GONE);
            } else {
                //轮渡
                startstationtxttype.setVisibility(View.GONE);

                startstationtxtTime.setVisibility(View.GONE);
                endstationtxtTime.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);

                ferrylineStartdatetxt.setText(startDateTime);//上下车时间
                ferrylineEnddatetxt.setText(endDateTime);
                tvRideTime.setText("乘车时间:" + listNotPayOrders.freeyRideTime);
            }
            normalNametxt.setText(listNotPayOrders.BusLineName);
            // The separator goes only between entries, so dates A, B and C give "A | B | C", and a
            // single date gets no separator.
            for (int i = 0; i < noPayMoneyResponses.list.size(); i++) {
                if (i > 0) {
                    result.append(" | ");
                }
                result.append(noPayMoneyResponses.list.get(i).DepartDate);
            }
            tvRodeDate.setText("乘车日期:" + result.toString());
            // The JM badge is shown only for franchisee orders (isFranchisee == 1) whose JM text
            // is not empty.
            if (listNotPayOrders.isFranchisee == 1) {
                if (!listNotPayOrders.JM.equals("")) {
                    tvjmicon.setVisibility(View.VISIBLE);
                    tvjmicon.setText(listNotPayOrders.JM);
                } else {
                    tvjmicon.setVisibility(View.GONE);
                }
            } else {
                tvjmicon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure while filling the dialog is only logged; the dialog stays open with
            // whatever was set before the exception was thrown.
            LogUtil.e(e);
        }
    }

}
