/*
 * Shows a full-screen splash image from stored preferences with a four-second skip countdown, then
 * opens HomeActivity. A Handler message posted once a second decrements count through getCount,
 * which launches the home screen when it reaches zero; onResume starts the ticks, and onPause and
 * the click handlers cancel them. Tapping the image opens either a stored web link or, when only
 * stored JSON is present, processBannerDataJson, which routes on androidClassName to a ticket,
 * payment, guide, line, balance or home screen. Two routes first post a request carrying the
 * device's CPU serial and choose their next screen from the reply's status.
 */
package com.prinodex.user.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.mimeno.api.promotesdk.DYPromoteOpenApi;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.company.line.MeCompanyLineDetailsActivity;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.balance.MyBalanceActivity;
import com.prinodex.user.me.forum.WebViewForumActivityAll;
import com.prinodex.user.me.login.LoginActivity;
import com.prinodex.user.me.set.WebViewActivity;
import com.prinodex.user.payment.expenses.PaymentExpensesActivity;
import com.prinodex.user.request.MeRequest;
import com.prinodex.user.respons.DayTicketsRespons;
import com.prinodex.user.respons.MeRespons;
import com.prinodex.user.respons.WebviewCompanyLineDetailsRepons;
import com.prinodex.user.respons.WebviewDay;
import com.prinodex.user.respons.WebviewPaymentExpensesRespons;
import com.prinodex.user.respons.WebviewPublicRespons;
import com.prinodex.user.respons.WebviewRespons;
import com.prinodex.user.respons.WebviewTicketShiftDetails;
import com.prinodex.user.respons.Webviewpeople;
import com.prinodex.user.ticket.shift.details.TicketShiftDetailsActivity;
import com.prinodex.user.ticketsday.DayTicketsActivity;
import com.prinodex.user.ticketsday.DayTicketsRequest;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.SPUtil;
import com.prinodex.user.utils.ToastUtil;
import com.quavifen.d1bus.blocbloc.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_tail)
public class TailActivity extends Activity {

    @ViewInject(R.id.tailimg)
    private ImageView tailimg;
    @ViewInject(R.id.textView)
    private TextView textView;
    /**
     * Seconds left in the countdown; getCount decrements it before returning, so the label shows
     * 3, 2, 1 and the fourth tick reaches 0 and leaves for the home screen.
     */
    private int count = 4;
    /**
     * Set only from the member-centre reply in initCommit and then forwarded to MyBalanceActivity.
     */
    private double mybalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // The image address comes from the "tailpic" preference; centerCrop fills the ImageView
        // and trims whatever overflows.
        Glide.with(this).load(SPUtil.get(TailActivity.this, "tailpic")).centerCrop().into(tailimg);
        DYPromoteOpenApi.get().deleteGameCenterShortcut(this);

        // Registered with the application's activity list here and removed again in onDestroy.
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        MyApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Event(type = View.OnClickListener.class, value = {R.id.textView, R.id.tailimg})
    private void OnClick(View view) {
        switch (view.getId()) {
            case R.id.textView:
                // Cancels the pending tick so the countdown cannot start a second HomeActivity
                // after this one.
                handler.removeMessages(0);
                Intent intent = new Intent();
                intent.setClass(TailActivity.this, HomeActivity.class);
                intent.putExtra("class", 0);
                startActivity(intent);
                finish();
                break;
            case R.id.tailimg:
                // A non-empty "tailurl" takes priority over "taildata": it is used only if it
                // contains "http", and otherwise the tap does nothing and the countdown keeps
                // running.
                if (!TextUtils.isEmpty(SPUtil.get(TailActivity.this, "tailurl"))) {
                    if (SPUtil.get(TailActivity.this, "tailurl").indexOf("http") != -1) {
                        // Stopping the ticks keeps the countdown from leaving while the web page
                        // is open; onResume queues a new tick that continues from the remaining
                        // count when the user returns.
                        handler.removeMessages(0);
                        Intent intentwe1 = new Intent(TailActivity.this, WebViewForumActivityAll.class);
                        intentwe1.putExtra("url", SPUtil.get(TailActivity.this, "tailurl"));
                        intentwe1.putExtra("title", SPUtil.get(TailActivity.this, "tailtitle"));
                        startActivity(intentwe1);
                    }
                } else if (!TextUtils.isEmpty(SPUtil.get(TailActivity.this, "taildata"))) {
                    // Same pause as the link branch: the routed screen opens on top, and ticks
                    // resume from the remaining count in onResume.
                    handler.removeMessages(0);
                    processBannerDataJson(SPUtil.get(TailActivity.this, "taildata"));

                }
                break;
        }
    }

    protected Handler handlerStop;
    // Counts down once per second on the skip button
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                // Reposts itself before updating the label, so ticks keep coming once a second
                // until removeMessages(0) runs in onPause or a click handler.
                handler.sendEmptyMessageDelayed(0, 1000);
                // getCount has a side effect: it decrements count and, on reaching zero, starts
                // HomeActivity and finishes this screen.
                textView.setText("跳过" + getCount() + "s");
            }
        }

    };


    @Override
    protected void onPause() {
        super.onPause();
        handler.removeMessages(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume queues one first tick, and pause removes every pending message with what 0,
        // so at most one tick is waiting at a time.
        handler.sendEmptyMessageDelayed(0, 1000);
    }
    private void processBannerDataJson(String dataJson) {

        // StaticValues.ISFORM is global state, set to -1 before every route taken from here.
        StaticValues.ISFORM = -1;
        Log.e("TAG", "data-->16842798");
        // This first parse is used only for androidClassName; each branch parses the same string
        // again into its own response type to get typed data fields.
        WebviewRespons mWebviewRespons = JSON.parseObject(dataJson, WebviewRespons.class);
        // Any androidClassName matching none of the named cases falls through to the final branch.
        if (mWebviewRespons.androidClassName.equals("TicketShiftDetailsActivity")) {
            WebviewTicketShiftDetails mWebviewTicketShiftDetails = JSON.parseObject(dataJson, WebviewTicketShiftDetails.class);
            flightdetails(mWebviewTicketShiftDetails);
        } else if (mWebviewRespons.androidClassName.equals("PaymentExpensesActivity")) {
            WebviewPaymentExpensesRespons mWebviewPaymentExpensesRespons = JSON.parseObject(dataJson, WebviewPaymentExpensesRespons.class);
            payfor(mWebviewPaymentExpensesRespons);
        } else if (mWebviewRespons.androidClassName.equals("WebViewActivity")) {
            Webviewpeople mWebviewpeople = JSON.parseObject(dataJson, Webviewpeople.class);
            android.content.Intent intentwe1 = new android.content.Intent(TailActivity.this, WebViewActivity.class);
            intentwe1.putExtra("url", mWebviewpeople.data.Url);
            intentwe1.putExtra("title", "新手指南");
            startActivity(intentwe1);
        } else if (mWebviewRespons.androidClassName.equals("DayTicketsActivity")) {
            WebviewDay mWebviewDay = JSON.parseObject(dataJson, WebviewDay.class);
            // Day tickets need a signed-in user; otherwise the login screen slides in from the
            // bottom and the ticket data is not used.
            if (StaticValues.LoginYn) {
                DayTicket(mWebviewDay);
            } else {
                startActivity(new android.content.Intent(TailActivity.this, LoginActivity.class));
                overridePendingTransition(R.anim.activity_bottom_in, 0);
            }
        } else if (mWebviewRespons.androidClassName.equals("MeCompanyLineDetailsActivity")) {
            WebviewCompanyLineDetailsRepons mWebviewCompanyLineDetailsRepons = JSON.parseObject(dataJson, WebviewCompanyLineDetailsRepons.class);
            Intent intent = new Intent(TailActivity.this, MeCompanyLineDetailsActivity.class);
            intent.putExtra("busLineID", String.valueOf(mWebviewCompanyLineDetailsRepons.data.BusLineID));
            intent.putExtra("Name", String.valueOf(mWebviewCompanyLineDetailsRepons.data.BusLineName));
            startActivity(intent);
        } else if (mWebviewRespons.androidClassName.equals("MyBalanceActivity")) {
            WebviewPublicRespons mWebviewPucibRespons = JSON.parseObject(dataJson, WebviewPublicRespons.class);
            // This branch fetches the current balance through initCommit, which opens
            // MyBalanceActivity only after the reply arrives.
            initCommit();
        } else if (mWebviewRespons.androidClassName.equals("RideFragment0")) {
            WebviewPublicRespons mWebviewPucibRespons = JSON.parseObject(dataJson, WebviewPublicRespons.class);
            Intent intent = new Intent();
            // Opens the home screen with "class" 1, whereas the skip label and the countdown send
            // 0.
            intent.putExtra("class", 1);
            intent.setClass(TailActivity.this, HomeActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            // Other names become an implicit action made of a fixed prefix plus the class name;
            // resolveActivity checks that some installed activity handles it, so an unmatched name
            // does nothing instead of throwing ActivityNotFoundException.
            intent.setAction("com.quavifen.d1bus.jump." + mWebviewRespons.androidClassName);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Copies the shift fields from the banner JSON into extras for TicketShiftDetailsActivity; the
     * monthly real price is sent under the key "MonthTicketMone".
     */
    private void flightdetails(WebviewTicketShiftDetails mWebviewTicketShiftDetails) {
        Intent intent = new Intent(TailActivity.this, TicketShiftDetailsActivity.class);
        intent.putExtra("BusLineID", mWebviewTicketShiftDetails.data.BusLineID);
        intent.putExtra("BusLineTimeID", mWebviewTicketShiftDetails.data.BusLineTimeID);
        intent.putExtra("RideStation", mWebviewTicketShiftDetails.data.RideStation);
        intent.putExtra("DebusStation", mWebviewTicketShiftDetails.data.DebusStation);
        intent.putExtra("DepartTime", mWebviewTicketShiftDetails.data.DepartTime);
        intent.putExtra("ArrivalTime", mWebviewTicketShiftDetails.data.ArrivalTime);
        intent.putExtra("LineType", mWebviewTicketShiftDetails.data.LineType);
        intent.putExtra("BusLineName", mWebviewTicketShiftDetails.data.BusLineName);
        intent.putExtra("StartStation", mWebviewTicketShiftDetails.data.StartStation);
        intent.putExtra("EndStation", mWebviewTicketShiftDetails.data.EndStation);
        intent.putExtra("DayTicketRealityMoney", mWebviewTicketShiftDetails.data.DayTicketRealityMoney);
        intent.putExtra("DayTicketMoney", mWebviewTicketShiftDetails.data.DayTicketMoney);
        intent.putExtra("MonthTicketMone", mWebviewTicketShiftDetails.data.MonthTicketRealityMoney);
        // ynVia is 0 when the boarding station equals the line's start station and 1 otherwise;
        // for example, StartStation "A" with RideStation "C" gives 1.
        if (mWebviewTicketShiftDetails.data.StartStation.equals(mWebviewTicketShiftDetails.data.RideStation)) {
            intent.putExtra("ynVia", 0);
        } else {
            intent.putExtra("ynVia", 1);
        }
        intent.putExtra("RideStationID", mWebviewTicketShiftDetails.data.RideStationID);
        intent.putExtra("DebusStationID", mWebviewTicketShiftDetails.data.DebusStationID);
        intent.putExtra("Status", mWebviewTicketShiftDetails.data.BusLineTimeStatus);
        intent.putExtra("PreSellNum", mWebviewTicketShiftDetails.data.PreSellNum);
        startActivity(intent);
    }

    /**
     * Posts a day-ticket purchase to the buyTicket endpoint, using DayTicketsRequest fields as
     * parameter names and turning numbers into strings by appending an empty string, then routes
     * on the reply's status.
     */
    private void payfor(final WebviewPaymentExpensesRespons mWebviewPaymentExpensesRespons) {
        DiYiRequest mRequestParams = new DiYiRequest("https://api.company.example/ticket/buyTicket");
        DayTicketsRequest mDayTicketsRequest = new DayTicketsRequest();
        mRequestParams.addBodyParameter(mDayTicketsRequest.busLineID, mWebviewPaymentExpensesRespons.data.BusLineID);
        mRequestParams.addBodyParameter("boardTime", mWebviewPaymentExpensesRespons.data.BoardTime);
        mRequestParams.addBodyParameter(mDayTicketsRequest.busLineTimeID, mWebviewPaymentExpensesRespons.data.BusLineTimeID);
        // ticketType is fixed to "day" for every purchase started from this screen.
        mRequestParams.addBodyParameter(mDayTicketsRequest.ticketType, "day");
        mRequestParams.addBodyParameter(mDayTicketsRequest.totalMoney, mWebviewPaymentExpensesRespons.data.TotalMoney + "");
        mRequestParams.addBodyParameter(mDayTicketsRequest.dateJson, mWebviewPaymentExpensesRespons.data.BuyTime);
        mRequestParams.addBodyParameter(mDayTicketsRequest.ticketCount, mWebviewPaymentExpensesRespons.data.ticketCount);
        mRequestParams.addBodyParameter(mDayTicketsRequest.rideStationID, mWebviewPaymentExpensesRespons.data.RideStationID + "");
        mRequestParams.addBodyParameter(mDayTicketsRequest.rideStation, mWebviewPaymentExpensesRespons.data.RideStation);
        mRequestParams.addBodyParameter(mDayTicketsRequest.debusStationID, mWebviewPaymentExpensesRespons.data.DebusStationID + "");
        mRequestParams.addBodyParameter(mDayTicketsRequest.debusStation, mWebviewPaymentExpensesRespons.data.DebusStation);
        // The device is identified by FormatTools.getCPUSerial, the same value initCommit sends.
        mRequestParams.addBodyParameter(mDayTicketsRequest.deviceID, FormatTools.getCPUSerial(TailActivity.this));
        x.http().post(mRequestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String arg0) {
                // A null body is reported with a toast and goes no further.
                if (arg0 == null) {
                    ToastUtil.showShortToast(TailActivity.this, "服务器异常");
                    return;
                }
                DayTicketsRespons mDayTicketsRespons = JSON.parseObject(arg0, DayTicketsRespons.class);
                // Status 0 opens the payment screen, 9 sends the user to login, and any other
                // status shows the server's result text.
                if (mDayTicketsRespons.status == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("BusLineID", mWebviewPaymentExpensesRespons.data.BusLineID);
                    intent.putExtra("BusLineTimeID", mWebviewPaymentExpensesRespons.data.BusLineTimeID);
                    intent.putExtra("rideStation", mWebviewPaymentExpensesRespons.data.RideStation);
                    intent.putExtra("debusStation", mWebviewPaymentExpensesRespons.data.DebusStation);
                    intent.putExtra("rideStationID", mWebviewPaymentExpensesRespons.data.RideStationID);
                    intent.putExtra("debusStationID", mWebviewPaymentExpensesRespons.data.DebusStationID);
                    intent.putExtra("freeyRideTime", mWebviewPaymentExpensesRespons.data.FreeyRideTime);
                    intent.putExtra("finishupmm", StaticValues.changeTime(mWebviewPaymentExpensesRespons.data.DepartTime));
                    intent.putExtra("money", mWebviewPaymentExpensesRespons.data.TotalMoney);
                    intent.putExtra("finishdownmm", StaticValues.changeTime(mWebviewPaymentExpensesRespons.data.ArrivalTime));
                    intent.putExtra("LineType", mWebviewPaymentExpensesRespons.data.LineType);
                    intent.putExtra("Name", mWebviewPaymentExpensesRespons.data.BusLineName);
                    intent.putExtra("DepartTime", StaticValues.changeTime(mWebviewPaymentExpensesRespons.data.DepartTime));
                    intent.putExtra("ArrivalTime", StaticValues.changeTime(mWebviewPaymentExpensesRespons.data.ArrivalTime));
                    intent.putExtra("isCompanyPay", mWebviewPaymentExpensesRespons.data.IsCompanyBalance);
                    intent.putExtra("companyBalance", mWebviewPaymentExpensesRespons.data.CompanyBalance);
                    // The raw reply string is forwarded whole as "arg0", alongside the fields
                    // picked out of the banner data.
                    intent.putExtra("arg0", arg0);
                    intent.putExtra("dateJson", mWebviewPaymentExpensesRespons.data.BuyTime);
                    // For LineType "freey", the board time is passed as "buytiem" with ynDeparture
                    // 0; any other type sends an empty "buytiem" and ynDeparture 1.
                    if (mWebviewPaymentExpensesRespons.data.LineType.equals("freey")) {
                        intent.putExtra("ynDeparture", 0);
                        intent.putExtra("buytiem", mWebviewPaymentExpensesRespons.data.BoardTime);
                    } else {
                        intent.putExtra("ynDeparture", 1);
                        intent.putExtra("buytiem", "");

                    }
                    intent.setClass(TailActivity.this, PaymentExpensesActivity.class);
                    startActivity(intent);

                } else if (mDayTicketsRespons.status == 9) {
                    startActivity(new android.content.Intent(TailActivity.this, LoginActivity.class));
                    overridePendingTransition(R.anim.activity_bottom_in, 0);
                } else {
                    ToastUtil.showShortToast(TailActivity.this, mDayTicketsRespons.result);
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }
        });
    }

    /**
     * Opens DayTicketsActivity with line, station, time and price extras, turning the IDs and
     * price into strings; both LineType branches send ynDeparture 0 and Departure 0, and "type"
     * carries the line type.
     */
    private void DayTicket(WebviewDay mWebviewDay) {
        if (mWebviewDay.data.LineType.equals("line")) {
            Intent intent = new Intent();
            intent.setClass(TailActivity.this, DayTicketsActivity.class);
            intent.putExtra("BusLineID", "" + mWebviewDay.data.BusLineID);
            intent.putExtra("BusLineTimeID", "" + mWebviewDay.data.BusLineTimeID);
            intent.putExtra("paymoney", "" + mWebviewDay.data.DayTicketRealityMoney);
            intent.putExtra("rideStation", mWebviewDay.data.RideStation);
            intent.putExtra("debusStation", mWebviewDay.data.DebusStation);
            intent.putExtra("rideStationID", mWebviewDay.data.RideStationID);
            intent.putExtra("debusStationID", mWebviewDay.data.DebusStationID);
            intent.putExtra("paymoney", "" + mWebviewDay.data.DayTicketRealityMoney);
            intent.putExtra("DepartTime", mWebviewDay.data.DepartTime);
            intent.putExtra("ArrivalTime", mWebviewDay.data.ArrivalTime);
            intent.putExtra("finishupmm", mWebviewDay.data.DepartTime);
            intent.putExtra("finishdownmm", mWebviewDay.data.ArrivalTime);
            intent.putExtra("type", mWebviewDay.data.LineType);
            intent.putExtra("ynDeparture", 0);
            intent.putExtra("Name", mWebviewDay.data.BusLineName);
            intent.putExtra("Departure", 0);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(TailActivity.this, DayTicketsActivity.class);
            intent.putExtra("BusLineID", "" + mWebviewDay.data.BusLineID);
            intent.putExtra("BusLineTimeID", "" + mWebviewDay.data.BusLineTimeID);
            intent.putExtra("paymoney", "" + mWebviewDay.data.DayTicketRealityMoney);
            intent.putExtra("rideStation", mWebviewDay.data.RideStation);
            intent.putExtra("debusStation", mWebviewDay.data.DebusStation);
            intent.putExtra("rideStationID", mWebviewDay.data.RideStationID);
            intent.putExtra("debusStationID", mWebviewDay.data.DebusStationID);
            intent.putExtra("DepartTime", mWebviewDay.data.DepartTime);
            intent.putExtra("ArrivalTime", mWebviewDay.data.ArrivalTime);
            intent.putExtra("finishupmm", mWebviewDay.data.DepartTime);
            intent.putExtra("finishdownmm", mWebviewDay.data.ArrivalTime);
            intent.putExtra("type", mWebviewDay.data.LineType);
            intent.putExtra("ynDeparture", 0);
            intent.putExtra("Name", mWebviewDay.data.BusLineName);
            intent.putExtra("Departure", 0);
            startActivity(intent);
        }
    }

    /**
     * Fetches the member record from myCenter using only the device ID, then opens
     * MyBalanceActivity with the returned Balance on status 0 or the login screen on status 9; any
     * other status leaves the user on this screen.
     */
    private void initCommit() {
        DiYiRequest mRequestParams = new DiYiRequest("https://api.company.example/member/myCenter");
        MeRequest mMeRequest = new MeRequest();
        mRequestParams.addBodyParameter(mMeRequest.deviceID, FormatTools.getCPUSerial(TailActivity.this));
        x.http().post(mRequestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String arg0) {
                MeRespons mMeRespons = JSON.parseObject(arg0, MeRespons.class);
                if (mMeRespons.status == 0) {
                    mybalance = mMeRespons.member.Balance;
                    Intent intent = new Intent();
                    intent.putExtra("mybalance", mybalance);
                    intent.setClass(TailActivity.this, MyBalanceActivity.class);
                    startActivity(intent);
                } else if (mMeRespons.status == 9) {
                    startActivity(new android.content.Intent(TailActivity.this, LoginActivity.class));
                    overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {

            }

            @Override
            public void onCancelled(CancelledException arg0) {

            }
        });
    }

    /**
     * Called once per tick from handleMessage; with count starting at 4 it returns 3, 2, 1 and
     * then 0, and the call that reaches 0 starts HomeActivity with "class" 0 and finishes this
     * screen before returning.
     */
    private int getCount() {
        count--;
        if (count == 0) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("class", 0);
            startActivity(intent);
            finish();
        }
        return count;

    }
}
