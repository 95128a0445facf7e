/*
 * Hosts a web page in a bridge-enabled WebView and turns messages from that page into native
 * screens and API calls. The launch URL comes in as an intent extra and is loaded on every
 * onStart. Its host gates the bridge: a message is ignored unless the current page is on that same
 * host. Each accepted message is parsed as JSON and dispatched on its androidClassName, or on its
 * code for coupons; it then either opens an activity with extras copied from the message, or posts
 * a request whose response leads to a payment screen, the login screen, a toast or a reload of the
 * page. Load progress drives a progress bar and the title, and a finished load calls the page's
 * autoDispatcher once at first and again after each bridge message.
 */
package com.prinodex.user.me.forum;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.company.line.MeCompanyLineDetailsActivity;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.balance.MyBalanceActivity;
import com.prinodex.user.me.login.LoginActivity;
import com.prinodex.user.me.set.WebViewActivity;
import com.prinodex.user.payment.expenses.PaymentExpensesActivity;
import com.prinodex.user.request.MeMyPreferentialVolumeRequest;
import com.prinodex.user.request.MeRequest;
import com.prinodex.user.respons.DayTicketsRespons;
import com.prinodex.user.respons.MePersonBalanceRespons;
import com.prinodex.user.respons.MeRespons;
import com.prinodex.user.respons.WebviewCompanyLineDetailsRepons;
import com.prinodex.user.respons.WebviewDay;
import com.prinodex.user.respons.WebviewPaymentExpensesRespons;
import com.prinodex.user.respons.WebviewPublicRespons;
import com.prinodex.user.respons.WebviewRespons;
import com.prinodex.user.respons.WebviewTicketShiftDetails;
import com.prinodex.user.respons.Webviewcoupons;
import com.prinodex.user.respons.Webviewpeople;
import com.prinodex.user.ticket.shift.details.TicketShiftDetailsActivity;
import com.prinodex.user.ticketsday.DayTicketsActivity;
import com.prinodex.user.ticketsday.DayTicketsRequest;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.ToastUtil;
import com.prinodex.user.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.jsbridge.BridgeHandler;
import com.jsbridge.BridgeWebView;
import com.jsbridge.CallBackFunction;
import com.jsbridge.DefaultHandler;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The layout is bound by xUtils: ContentView supplies the layout, ViewInject fields are filled and
 * the Event method is wired as a click listener when x.view().inject(this) runs in onCreate.
 */
@ContentView(R.layout.activity_web_view_forum_all)
public class WebViewForumActivityAll extends BaseActivity {
    /**
     * Launch URL from the "url" extra; it is reloaded in onStart, its host is the reference for
     * the bridge host check, and it is the base that Manualtoreceivecoupons appends a status to.
     */
    private String url;

    @ViewInject(R.id.webview)
    private BridgeWebView webview;
    @ViewInject(R.id.titletxt)
    private TextView titletxt;
    /**
     * Balance taken from the latest successful myCenter response, passed on to MyBalanceActivity.
     */
    private double mybalance;
    /**
     * Dialog helper created in initData; the request callbacks of payfor and
     * Manualtoreceivecoupons dismiss it.
     */
    private AlertDialogUtil dialogTools;
    @ViewInject(R.id.my_progress_bar)
    private ProgressBar myProgressBar;

    /**
     * Pending file chooser callback from the page; onActivityResult hands it one result and then
     * clears it.
     */
    ValueCallback<Uri> mUploadMessage;
    /**
     * Request code that onActivityResult matches against; results with any other request code are
     * left alone.
     */
    int RESULT_CODE = 0;
    private String loginUrl="http://203.0.113.10:8888/bbs/member.php?mod=logging&action=login";
    /**
     * Gate for the one-time autoDispatcher call: true at start and set true again by each bridge
     * message, cleared after the call on a finished load.
     */
    private boolean isShow=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because initData and setWebview use the injected webview,
        // title and progress bar, which stay null until then.
        x.view().inject(this);
        MyApplication.getInstance().addActivity(this);
        // initData reads the url before onStart loads it, and enables JavaScript before any page
        // is loaded.
        initData();
        setWebview();
    }

    private void setWebview() {
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.e("TAG", "newProgress-->" + newProgress);
                // At 100 the bar is hidden and, if the gate is open, autoDispatcher is run in the
                // loaded page. For example, after a bridge message sets isShow and a reload
                // reaches 100, the call runs once; later loads that reach 100 skip it until
                // another message arrives.
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.GONE);
                    if(isShow){
                        webview.loadUrl("javascript:autoDispatcher()");
                        isShow=false;
                    }
                } else {
                    // The bar is shown again only if a finished load hid it, so a new load after
                    // 100 makes it visible once more.
                    if (View.GONE == myProgressBar.getVisibility()) {
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(newProgress);
                }
                // The title view always shows the page's own title; the "title" extra given to
                // launch is not read here.
                titletxt.setText(view.getTitle());
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titletxt.setText(view.getTitle());
            }
        });
        // Messages that the page sends under the handler name "JSCallNative" go to
        // MyJavascriptInterface; other messages fall to the DefaultHandler set in initData.
        webview.registerHandler("JSCallNative", new MyJavascriptInterface());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so returning from any screen opened by the
        // bridge reloads the launch URL and resets the page.
        webview.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the application's activity list before teardown.
        MyApplication.getInstance().finishActivity(this);
        //清除cookie
        clearWebViewCache();
        // The WebView is destroyed only after clearWebViewCache, which still calls clearCache on
        // it.
        webview.destroy();
        super.onDestroy();
    }

    /**
     * Wipes the cookie store and the WebView cache; the cookie store is shared by all WebViews in
     * the app process, so other web screens lose their cookies too.
     */
    public void clearWebViewCache() {
        // 移除cookies
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        // 清除缓存文件
        webview.clearCache(true);
    }

    /**
     * Must run before onStart, because it supplies the url that onStart loads.
     */
    private void initData() {
        dialogTools = new AlertDialogUtil(this);
        url = getIntent().getStringExtra("url");
        // The launch URL is also published through the shared StaticValues holder so that other
        // classes can read it.
        StaticValues.LOCALBANNERURL = url;
        webview.setDefaultHandler(new DefaultHandler());
        webview.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Entry point for other screens; the title extra is stored but the title shown comes from the
     * page.
     */
    public static void launch(Activity activity, String url,String title) {
        Intent intent = new Intent(activity, WebViewForumActivityAll.class);
        intent.putExtra("url", url);
        intent.putExtra("title",title);
        activity.startActivity(intent);
    }

    /**
     * 方法作用：文件选择的回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // If no file request is pending, the result is dropped.
        if(requestCode==RESULT_CODE){
            if (null == mUploadMessage)
                return;
            // A cancelled chooser or a missing intent yields null, which still answers the page's
            // pending request so it can be made again.
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            // Cleared so a later result cannot reach a callback that has already been answered.
            mUploadMessage = null;
        }
    }

    @Event(value = {R.id.btn_guanyu_back}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_guanyu_back:
                this.finish();
                break;

        }
    }

    /**
     * Removes duplicates in place, keeping the first occurrence, and returns the same list. The
     * inner loop runs from the end down to i+1, so removing index j never shifts an element that
     * has not yet been compared. Example: [a,b,a,c,b] gives [a,b,c] after i=0 removes the second a
     * and i=1 removes the trailing b. An empty or one-element list is returned unchanged; elements
     * must be non-null because equals is called on them.
     */
    public List removeDuplicate(List  list)   {
        for (int i=0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }


    /**
     * 方法作用：班次详情
     */
    private void flightdetails(WebviewTicketShiftDetails mWebviewTicketShiftDetails) {
        // Copies the shift fields from the bridge message into extras for
        // TicketShiftDetailsActivity. The key strings, including "MonthTicketMone", must match
        // what that activity reads.
        Intent intent = new Intent(WebViewForumActivityAll.this, TicketShiftDetailsActivity.class);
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
        //日票实付价格
        intent.putExtra("DayTicketRealityMoney", mWebviewTicketShiftDetails.data.DayTicketRealityMoney);
        //日票价格
        intent.putExtra("DayTicketMoney", mWebviewTicketShiftDetails.data.DayTicketMoney);
        //月票价格
        intent.putExtra("MonthTicketMone", mWebviewTicketShiftDetails.data.MonthTicketRealityMoney);
        //判断是否是直达线路
        if (mWebviewTicketShiftDetails.data.StartStation.equals(mWebviewTicketShiftDetails.data.RideStation)) {
            intent.putExtra("ynVia", 0);
        } else {
            intent.putExtra("ynVia", 1);
        }
        intent.putExtra("RideStationID", mWebviewTicketShiftDetails.data.RideStationID);
        intent.putExtra("DebusStationID", mWebviewTicketShiftDetails.data.DebusStationID);
        //线路状态
        intent.putExtra("Status", mWebviewTicketShiftDetails.data.BusLineTimeStatus);
        //预售票数
        intent.putExtra("PreSellNum",mWebviewTicketShiftDetails.data.PreSellNum);
        startActivity(intent);
    }

    /**
     * 方法作用：去支付
     */
    private void payfor(final WebviewPaymentExpensesRespons mWebviewPaymentExpensesRespons) {
        // Posts a day-ticket purchase built from the bridge message. Most body keys come from
        // DayTicketsRequest fields, "boardTime" is literal, the ticket type is always "day", and
        // numeric values are turned into strings by appending "".
        DiYiRequest mRequestParams = new DiYiRequest("http://api.busline.example/ticket/buyTicket");
        DayTicketsRequest mDayTicketsRequest = new DayTicketsRequest();
        mRequestParams.addBodyParameter(mDayTicketsRequest.busLineID, mWebviewPaymentExpensesRespons.data.BusLineID);
        mRequestParams.addBodyParameter("boardTime", mWebviewPaymentExpensesRespons.data.BoardTime);
        mRequestParams.addBodyParameter(mDayTicketsRequest.busLineTimeID, mWebviewPaymentExpensesRespons.data.BusLineTimeID);
        mRequestParams.addBodyParameter(mDayTicketsRequest.ticketType, "day");
        mRequestParams.addBodyParameter(mDayTicketsRequest.totalMoney, mWebviewPaymentExpensesRespons.data.TotalMoney + "");
        mRequestParams.addBodyParameter(mDayTicketsRequest.dateJson, mWebviewPaymentExpensesRespons.data.BuyTime);
        mRequestParams.addBodyParameter(mDayTicketsRequest.ticketCount, mWebviewPaymentExpensesRespons.data.ticketCount);
        mRequestParams.addBodyParameter(mDayTicketsRequest.rideStationID, mWebviewPaymentExpensesRespons.data.RideStationID + "");
        mRequestParams.addBodyParameter(mDayTicketsRequest.rideStation, mWebviewPaymentExpensesRespons.data.RideStation);
        mRequestParams.addBodyParameter(mDayTicketsRequest.debusStationID, mWebviewPaymentExpensesRespons.data.DebusStationID + "");
        mRequestParams.addBodyParameter(mDayTicketsRequest.debusStation, mWebviewPaymentExpensesRespons.data.DebusStation);
        // The device ID sent with the request is taken from FormatTools.getCPUSerial.
        mRequestParams.addBodyParameter(mDayTicketsRequest.deviceID, FormatTools.getCPUSerial(WebViewForumActivityAll.this));
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                dialogTools.dismiss();
                // A null body is treated like a server failure and shows the same toast as
                // onError.
                if (result != null) {
                    DayTicketsRespons mDayTicketsRespons = JSON.parseObject(result, DayTicketsRespons.class);
                    // Status 0 opens PaymentExpensesActivity, 9 sends the user to login, and any
                    // other status shows the server's result text.
                    if (mDayTicketsRespons.status == 0) {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("BusLineID", mWebviewPaymentExpensesRespons.data.BusLineID);
                        mIntent.putExtra("BusLineTimeID", mWebviewPaymentExpensesRespons.data.BusLineTimeID);
                        mIntent.putExtra("rideStation", mWebviewPaymentExpensesRespons.data.RideStation);
                        mIntent.putExtra("debusStation", mWebviewPaymentExpensesRespons.data.DebusStation);
                        mIntent.putExtra("rideStationID", mWebviewPaymentExpensesRespons.data.RideStationID);
                        mIntent.putExtra("debusStationID", mWebviewPaymentExpensesRespons.data.DebusStationID);
                        mIntent.putExtra("freeyRideTime", mWebviewPaymentExpensesRespons.data.FreeyRideTime);
                        //上车时间
                        mIntent.putExtra("finishupmm", StaticValues.changeTime(mWebviewPaymentExpensesRespons.data.DepartTime));
                        //支付金额
                        mIntent.putExtra("money", mWebviewPaymentExpensesRespons.data.TotalMoney);
                        //下车时间
                        mIntent.putExtra("finishdownmm", StaticValues.changeTime(mWebviewPaymentExpensesRespons.data.ArrivalTime));
                        mIntent.putExtra("LineType", mWebviewPaymentExpensesRespons.data.LineType);
                        mIntent.putExtra("Name", mWebviewPaymentExpensesRespons.data.BusLineName);
                        mIntent.putExtra("DepartTime", StaticValues.changeTime(mWebviewPaymentExpensesRespons.data.DepartTime));
                        mIntent.putExtra("ArrivalTime", StaticValues.changeTime(mWebviewPaymentExpensesRespons.data.ArrivalTime));
                        mIntent.putExtra("isCompanyPay", mWebviewPaymentExpensesRespons.data.IsCompanyBalance);
                        mIntent.putExtra("companyBalance", mWebviewPaymentExpensesRespons.data.CompanyBalance);
                        // The raw purchase response is forwarded whole under "arg0" so the payment
                        // screen can read fields that are not copied out here.
                        mIntent.putExtra("arg0", result);
                        mIntent.putExtra("dateJson", mWebviewPaymentExpensesRespons.data.BuyTime);
                        // For a "freey" line the board time goes with the order and ynDeparture is
                        // 0; for every other line type buytiem is empty and ynDeparture is 1.
                        if (mWebviewPaymentExpensesRespons.data.LineType.equals("freey")) {
                            mIntent.putExtra("ynDeparture", 0);
                            mIntent.putExtra("buytiem", mWebviewPaymentExpensesRespons.data.BoardTime);
                        } else {
                            mIntent.putExtra("ynDeparture", 1);
                            mIntent.putExtra("buytiem", "");
                        }
                        mIntent.setClass(WebViewForumActivityAll.this, PaymentExpensesActivity.class);
                        startActivity(mIntent);
                    } else if (mDayTicketsRespons.status == 9) {
                        //跳转到登录页面
                        startActivity(new Intent(WebViewForumActivityAll.this, LoginActivity.class));
                        // The login screen slides in from the bottom while this activity stays
                        // underneath.
                        overridePendingTransition(R.anim.activity_bottom_in, 0);
                    } else {
                        ToastUtil.showShortToast(WebViewForumActivityAll.this, mDayTicketsRespons.result);
                    }
                } else {
                    ToastUtil.showShortToast(WebViewForumActivityAll.this, "服务器异常");
                }

            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                dialogTools.dismiss();
                ToastUtil.showShortToast(WebViewForumActivityAll.this, "服务器异常");
            }

            @Override
            public void onCancelled(CancelledException arg0) {
                // A cancelled request only closes the dialog and shows no toast.
                dialogTools.dismiss();
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Receives every "JSCallNative" message from the page. It first parses the JSON as
     * WebviewRespons to read the routing fields, then parses the same string again as the type
     * that the chosen branch needs.
     */
    private class MyJavascriptInterface implements BridgeHandler {

        @Override
        public void handler(String data, CallBackFunction function) {
            String host = webview.getUrl() == null ? null : Uri.parse(webview.getUrl()).getHost();
            // Messages are handled only while the loaded page is on the launch URL's host,
            // compared without regard to case; a page with no URL or no host is ignored.
            if (host == null || !host.equalsIgnoreCase(Uri.parse(url).getHost())) return;
            // Reopens the autoDispatcher gate so the next finished load calls it again.
            isShow=true;
            StaticValues.ISFORM =-1;
            Log.e("TAG","data-->"+data);
            WebviewRespons mWebviewRespons=JSON.parseObject(data,WebviewRespons.class);
            // Branches are tested in order. The coupon branch checks code instead of
            // androidClassName and is reached only when androidClassName matched none of the three
            // branches before it.
            if(mWebviewRespons.androidClassName.equals("TicketShiftDetailsActivity")){
                WebviewTicketShiftDetails mWebviewTicketShiftDetails= JSON.parseObject(data,WebviewTicketShiftDetails.class);
                flightdetails(mWebviewTicketShiftDetails);
            }else if(mWebviewRespons.androidClassName.equals("PaymentExpensesActivity")){
                WebviewPaymentExpensesRespons mWebviewPaymentExpensesRespons= JSON.parseObject(data,WebviewPaymentExpensesRespons.class);
                payfor(mWebviewPaymentExpensesRespons);
            }else if(mWebviewRespons.androidClassName.equals("WebViewActivity")){//使用帮助页面
                Webviewpeople mWebviewpeople=JSON.parseObject(data,Webviewpeople.class);
                Intent intentwe2 = new Intent(WebViewForumActivityAll.this, WebViewActivity.class);
                intentwe2.putExtra("url", mWebviewpeople.data.Url);
                intentwe2.putExtra("title", "新手指南");
                startActivity(intentwe2);
            }else if(mWebviewRespons.code.equals("GetCouponNative")){
                Webviewcoupons mWebviewcouponse=JSON.parseObject(data,Webviewcoupons.class);
                Manualtoreceivecoupons(mWebviewcouponse);
            }else if(mWebviewRespons.androidClassName.equals("DayTicketsActivity")){
                WebviewDay mWebviewDay=JSON.parseObject(data,WebviewDay.class);
                // Day tickets need a logged-in user, judged from the shared StaticValues.LoginYn
                // flag; otherwise the login screen opens.
                if (StaticValues.LoginYn) {
                    DayTicket(mWebviewDay);
                } else {
                    //跳转到登录页面
                    startActivity(new Intent(WebViewForumActivityAll.this, LoginActivity.class));
                    overridePendingTransition(R.anim.activity_bottom_in, 0);
                }
            }else if(mWebviewRespons.androidClassName.equals("MeCompanyLineDetailsActivity")) {
                WebviewCompanyLineDetailsRepons mWebviewCompanyLineDetailsRepons = JSON.parseObject(data, WebviewCompanyLineDetailsRepons.class);
                Intent intent = new Intent(WebViewForumActivityAll.this, MeCompanyLineDetailsActivity.class);
                // BusLineID and BusLineName are passed as strings through String.valueOf.
                intent.putExtra("busLineID", String.valueOf(mWebviewCompanyLineDetailsRepons.data.BusLineID));

                intent.putExtra("Name", String.valueOf(mWebviewCompanyLineDetailsRepons.data.BusLineName));
                startActivity(intent);
            }else if(mWebviewRespons.androidClassName.equals("MyBalanceActivity")){//余额页面
                WebviewPublicRespons mWebviewPublicRespons=JSON.parseObject(data,WebviewPublicRespons.class);
                // The balance screen needs a fresh balance, so initCommit fetches it first and
                // opens MyBalanceActivity only after a successful response.
                initCommit();
            }else if(mWebviewRespons.androidClassName.equals("RideFragment0")){//我的车票
                WebviewPublicRespons mWebviewPublicRespons=JSON.parseObject(data,WebviewPublicRespons.class);
                Intent mIntent= new Intent();
                // HomeActivity is opened with class 1, the selector it reads for the tab to show.
                mIntent.putExtra("class",1);
                mIntent.setClass(WebViewForumActivityAll.this, HomeActivity.class);
                startActivity(mIntent);
            }else{
                Intent mIntent = new Intent();
                // Any other class name becomes an implicit action made of the fixed prefix plus
                // that name. The activity starts only if some component in the system resolves the
                // action; otherwise the message is dropped with no feedback.
                mIntent.setAction("com.quavifen.d1bus.jump." + mWebviewRespons.androidClassName);
                if (mIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(mIntent);
                }
            }
        }

    }
    /**
     * 方法作用：跳转到一日票页面
     */
    private void DayTicket(final WebviewDay mWebviewDay) {
        // Either branch opens DayTicketsActivity with the same keys; the line type itself travels
        // in the "type" extra, and ynDeparture and Departure are always 0.
        if (mWebviewDay.data.LineType.equals("line")) {
            Intent mIntent = new Intent();
            mIntent.setClass(WebViewForumActivityAll.this, DayTicketsActivity.class);
            // IDs and the price are sent as strings by appending "".
            mIntent.putExtra("BusLineID", mWebviewDay.data.BusLineID + "");
            mIntent.putExtra("BusLineTimeID", mWebviewDay.data.BusLineTimeID + "");
            mIntent.putExtra("paymoney", mWebviewDay.data.DayTicketRealityMoney + "");
            mIntent.putExtra("rideStation", mWebviewDay.data.RideStation);
            mIntent.putExtra("debusStation", mWebviewDay.data.DebusStation);
            mIntent.putExtra("rideStationID", mWebviewDay.data.RideStationID);
            mIntent.putExtra("debusStationID", mWebviewDay.data.DebusStationID);
            mIntent.putExtra("paymoney", mWebviewDay.data.DayTicketRealityMoney + "");
            mIntent.putExtra("DepartTime", mWebviewDay.data.DepartTime);
            mIntent.putExtra("ArrivalTime", mWebviewDay.data.ArrivalTime);
            // finishupmm and finishdownmm repeat the raw depart and arrival times, unlike payfor,
            // which formats them with changeTime first.
            mIntent.putExtra("finishupmm", mWebviewDay.data.DepartTime);
            mIntent.putExtra("finishdownmm", mWebviewDay.data.ArrivalTime);
            mIntent.putExtra("type", mWebviewDay.data.LineType);
            mIntent.putExtra("ynDeparture", 0);
            mIntent.putExtra("Name", mWebviewDay.data.BusLineName);
            mIntent.putExtra("Departure", 0);
            startActivity(mIntent);
        }else{
            Intent mIntent = new Intent();
            mIntent.setClass(WebViewForumActivityAll.this, DayTicketsActivity.class);
            mIntent.putExtra("BusLineID", mWebviewDay.data.BusLineID + "");
            mIntent.putExtra("BusLineTimeID", mWebviewDay.data.BusLineTimeID + "");
            mIntent.putExtra("paymoney", mWebviewDay.data.DayTicketRealityMoney + "");
            mIntent.putExtra("rideStation", mWebviewDay.data.RideStation);
            mIntent.putExtra("debusStation", mWebviewDay.data.DebusStation);
            mIntent.putExtra("rideStationID", mWebviewDay.data.RideStationID);
            mIntent.putExtra("debusStationID", mWebviewDay.data.DebusStationID);
            mIntent.putExtra("DepartTime", mWebviewDay.data.DepartTime);
            mIntent.putExtra("ArrivalTime", mWebviewDay.data.ArrivalTime);
            mIntent.putExtra("finishupmm", mWebviewDay.data.DepartTime);
            mIntent.putExtra("finishdownmm", mWebviewDay.data.ArrivalTime);
            //一日票的线路类型
            mIntent.putExtra("type", mWebviewDay.data.LineType);
            mIntent.putExtra("ynDeparture", 0);
            mIntent.putExtra("Name", mWebviewDay.data.BusLineName);
            mIntent.putExtra("Departure", 0);
            startActivity(mIntent);
        }

    }
    /**
     * 方法作用：获取我的页面信息
     */
    private void initCommit() {
        // Fetches the member centre data for the balance screen, identified only by the device ID
        // in the body.
        DiYiRequest mRequestParams = new DiYiRequest("http://api.busline.example/member/myCenter");
        MeRequest mMeRequest = new MeRequest();
        mRequestParams.addBodyParameter(mMeRequest.deviceID, FormatTools.getCPUSerial(WebViewForumActivityAll.this));
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                MeRespons mMeRespons = JSON.parseObject(result, MeRespons.class);
                // Status 0 stores and forwards the balance; status 9 opens login and closes this
                // activity as well; any other status does nothing.
                if (mMeRespons.status == 0) {
                    mybalance = mMeRespons.member.Balance;
                    //跳转到余额明细界面
                    Intent intent1 = new Intent();
                    intent1.putExtra("mybalance", mybalance);
                    intent1.setClass(WebViewForumActivityAll.this, MyBalanceActivity.class);
                    startActivity(intent1);
                } else if (mMeRespons.status == 9) {
                    //跳转到登录页面
                    startActivity(new Intent(WebViewForumActivityAll.this, LoginActivity.class));
                    overridePendingTransition(R.anim.activity_bottom_in, 0);
                    finish();
                }
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                // Network or parse errors only show a toast; no screen is opened.
                ToastUtil.showShortToast(WebViewForumActivityAll.this, "服务器异常");
            }

            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * Bridge reply callback that logs the reply and shows it as a long toast.
     */
    private class MyJavascriptCallBack implements CallBackFunction{

        @Override
        public void onCallBack(String data) {
            Log.e("TAG","data-->"+data);
            ToastUtil.showLongToast(WebViewForumActivityAll.this,data);
        }

    }

    /**
     * 方法作用：手动领取优惠券通过网页调起
     */
    private void Manualtoreceivecoupons(Webviewcoupons mWebviewcouponse) {
        // Posts the coupon redeem code from the page together with the device ID, then reports the
        // outcome back to the page by reloading it.
        DiYiRequest mRequestParams = new DiYiRequest("http://api.busline.example/rc/grantRedeemCode");
        MeMyPreferentialVolumeRequest mMeMyPreferentialVolumeRequest = new MeMyPreferentialVolumeRequest();
        mRequestParams.addBodyParameter(mMeMyPreferentialVolumeRequest.redeemCode, mWebviewcouponse.data.RedeemCode);
        mRequestParams.addBodyParameter(mMeMyPreferentialVolumeRequest.deviceID, FormatTools.getCPUSerial(WebViewForumActivityAll.this));
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                dialogTools.dismiss();
                // The reply is read with MePersonBalanceRespons, which supplies the status field
                // used below.
                MePersonBalanceRespons mMeMyPreferentialVolumeRespons = JSON.parseObject(result, MePersonBalanceRespons.class);
                if (mMeMyPreferentialVolumeRespons.status == 0) {
                    // Every status except 9 reloads the launch URL with the status added as a
                    // query parameter. If a "?" appears after the first character the parameter is
                    // joined with "&", otherwise "?" starts the query: "page?x=1" with status 3
                    // becomes "page?x=1&status=3", while "page" with status 0 becomes
                    // "page?status=0".
                    if(url.indexOf("?")>0){
                        webview.loadUrl(url+"&status=" + mMeMyPreferentialVolumeRespons.status);
                    }else{
                        webview.loadUrl(url+"?status=" + mMeMyPreferentialVolumeRespons.status);
                    }
                } else if (mMeMyPreferentialVolumeRespons.status == 9) {
                    //跳转到登录页面
                    startActivity(new Intent(WebViewForumActivityAll.this, LoginActivity.class));
                    overridePendingTransition(R.anim.activity_bottom_in, 0);
                } else {
                    if(url.indexOf("?")>0){
                        webview.loadUrl(url+"&status=" + mMeMyPreferentialVolumeRespons.status);
                    }else{
                        webview.loadUrl(url+"?status=" + mMeMyPreferentialVolumeRespons.status);
                    }
                }
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
