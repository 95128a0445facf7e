/*
 * Runs the payment screen for a swim-around order passed in through the launching Intent: it shows
 * the order, counts down the time left to pay and posts the chosen pay type to the server. A
 * server status of 0 from payOrder goes on by pay type: balance payments finish at once, while
 * WeChat and Alipay payments open their SDKs, and either one's success calls finishPay to confirm
 * the order number on the server. orderNum and payType are the state shared by these steps.
 * Backing out, or the countdown running out, calls payOrderdel to cancel the pay order on the
 * server.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.brilafen.entity.AllRespons;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.ActivityStackManager;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.HTTPListenerNoJson;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundBannerEntity;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundCommitOrder;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.CallBackFunction;
import com.quavifen.d1bus.blocbloc.utils.PayResult;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;
import com.quavifen.d1bus.blocbloc.wxapi.ReturnPayResult;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现-新增旅游商品支付界面
 */
public class FoundSwimAroundPayActivity extends BaseActivity {
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    private AlertDialogUtil dialogUtil;
    /**
     * Starts as "balance" to match paySeletorPayMode(1) in initView; it only ever holds "balance",
     * "wechatpay" or "alipay", and it is sent both to the pay request and to the confirmation in
     * finishPay.
     */
    private String payType = "balance"; // 支付类型
    /**
     * Created and started in initView and cancelled in onDestroy, so onFinish cannot cancel the
     * order after the screen is gone.
     */
    private TimeCount time;

    @BindView(R.id.foundheadimg)
    ImageView mFoundheadimg;
    @BindView(R.id.foundheadtitle)
    TextView mFoundheadtitle;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.tv_hour1)
    TextView mTvHour1;
    @BindView(R.id.tv_hour2)
    TextView mTvHour2;
    @BindView(R.id.tv_minute1)
    TextView mTvMinute1;
    @BindView(R.id.tv_minute2)
    TextView mTvMinute2;
    @BindView(R.id.tv_details1_no)
    TextView mTvDetails1No;
    @BindView(R.id.tv_details2)
    TextView mTvDetails2;
    @BindView(R.id.tv_details2_no)
    TextView mTvDetails2No;
    @BindView(R.id.tv_balance_zhifubao_show)
    TextView mTvBalanceZhifubaoShow;
    @BindView(R.id.iv_balance_zhifubao_img_select)
    ImageView mIvBalanceZhifubaoImgSelect;
    @BindView(R.id.mainhead)
    RelativeLayout mMainhead;
    @BindView(R.id.ll_balance_zhifubao)
    LinearLayout mLlBalanceZhifubao;
    @BindView(R.id.tv_balance_weixin_show)
    TextView mTvBalanceWeixinShow;
    @BindView(R.id.iv_balance_weixin_img_select)
    ImageView mIvBalanceWeixinImgSelect;
    @BindView(R.id.ll_balance_weixin)
    LinearLayout mLlBalanceWeixin;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.tv_balance_yuer_show)
    TextView mTvBalanceYuerShow;
    @BindView(R.id.tv_balance_yuer_showno)
    TextView mTvBalanceYuerShowno;
    @BindView(R.id.iv_balance_yuer_img_select)
    ImageView mIvBalanceYuerImgSelect;
    @BindView(R.id.ll_balance_yuer)
    LinearLayout mLlBalanceYuer;


    /**
     * Set from the "charge" JSON by PayWithWechat or PayWithALiPay before the SDK is called;
     * finishPay reads it later, so it stays null on the balance path.
     */
    private String orderNum;
    public CallBackFunction functionget;


    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("支付费用");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foundswimaroundpay;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The toolbar's back arrow asks before it leaves, like the system back key and the home
        // menu item, because leaving cancels the order.
        toolbarHead.setNavigationOnClickListener(v -> {
            backCommit();
        });
        dialogUtil = new AlertDialogUtil(this);
        // initView needs the extra that launch puts in; the order and its commodity are used with
        // no null check, so a launch without them ends here with an exception.
        mFoundSwimAroundCommitOrder = (FoundSwimAroundCommitOrder) getIntent().getSerializableExtra("mFoundSwimAroundCommitOrder");
        mFoundheadtitle.setText(mFoundSwimAroundCommitOrder.commodity.comName);
        jianjie.setText(mFoundSwimAroundCommitOrder.commodity.comRemark);
        mTvDetails1No.setText(mFoundSwimAroundCommitOrder.conPersionCount + "人");
        mTvDetails2No.setText(mFoundSwimAroundCommitOrder.orderMoney + "元");
        mBtnPay.setText("支付" + mFoundSwimAroundCommitOrder.orderMoney + "元");
        // exampleUrl may hold several comma-separated URLs, and only the first is shown:
        // "a.jpg,b.jpg" loads "a.jpg". A comma at index 0 fails the > 0 test, so the whole string
        // is loaded.
        if (!isEmpty.isEmpty(mFoundSwimAroundCommitOrder.commodity.exampleUrl)) {
            if (mFoundSwimAroundCommitOrder.commodity.exampleUrl.indexOf(",") > 0) {
                Glide.with(this).load(mFoundSwimAroundCommitOrder.commodity.exampleUrl.substring(0, mFoundSwimAroundCommitOrder.commodity.exampleUrl.indexOf(","))).into(mFoundheadimg);
            } else {
                Glide.with(this).load(mFoundSwimAroundCommitOrder.commodity.exampleUrl).into(mFoundheadimg);
            }
        }
        // 开始计时：时间为秒
        time = new TimeCount(Math.abs(mFoundSwimAroundCommitOrder.countdown) * 1000, 1000);
        // countdown is in seconds and its sign is dropped: countdown -90 gives a 90000 ms timer
        // that ticks each 1000 ms.
        time.start();
        // Marks the balance icon as selected so the screen matches the default payType.
        paySeletorPayMode(1);
        // Lets onEvent get WeChat pay results; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    // 拦截回退事件
    private void backCommit() {
        //创建AlertDialog
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is replaced, so the custom layout takes
        // the place of the default dialog body.
        dialog.show();
        //得到当前的window,这个window是AlertDialog的window
        Window window = dialog.getWindow();
        //设置内容,要在setContentView()才有效
        window.setContentView(R.layout.pop_paymentexpenses);
        TextView confirm = (TextView) window.findViewById(R.id.btn_confirm);
        // Confirm sends the cancel request and closes the dialog at once; the activity itself
        // closes only if the server answers status 0 in payOrderdel.
        confirm.setOnClickListener(v -> {
            payOrderdel();
            dialog.cancel();
        });

        TextView cancal = (TextView) window.findViewById(R.id.btn_cancal);
        cancal.setOnClickListener(v -> dialog.cancel());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The ActionBar home item takes the same path as the back key.
        if (id == android.R.id.home) {
            backCommit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen by itself; only a confirmed cancel
        // or a finished payment does.
        backCommit();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        time.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 从任意界面跳入，必须要传递严格格式的字段
     */
    public static void launch(Context context, FoundSwimAroundCommitOrder mFoundSwimAroundCommitOrder) {
        // The order travels as a Serializable extra under the key that initView reads.
        Intent intent = new Intent(context, FoundSwimAroundPayActivity.class);
        intent.putExtra("mFoundSwimAroundCommitOrder", mFoundSwimAroundCommitOrder);
        context.startActivity(intent);
    }

    /*************************************
     * 网络请求
     ***************************************/
    FoundSwimAroundCommitOrder mFoundSwimAroundCommitOrder;


    @OnClick({R.id.my_head_title, R.id.toolbar_head, R.id.appbar, R.id.tv_hour1, R.id.tv_hour2, R.id.tv_minute1, R.id.tv_minute2,
            R.id.foundheadimg, R.id.foundheadtitle, R.id.mainhead, R.id.tv_details1_no, R.id.tv_details2, R.id.tv_details2_no,
            R.id.tv_balance_yuer_show, R.id.tv_balance_yuer_showno, R.id.iv_balance_yuer_img_select, R.id.ll_balance_yuer,
            R.id.tv_balance_weixin_show, R.id.iv_balance_weixin_img_select, R.id.ll_balance_weixin,
            R.id.tv_balance_zhifubao_show, R.id.iv_balance_zhifubao_img_select, R.id.ll_balance_zhifubao, R.id.btn_pay})

    public void onClick (View view) {
        // Only the pay button and the three select icons act; clicks on the other bound views fall
        // through the switch with no effect.
        switch (view.getId()) {
            case R.id.btn_pay:
                payOrder();
                break;
            // 选择余额支付
            case R.id.iv_balance_yuer_img_select:
                paySeletorPayMode(1);
                break;
            // 选着微信支付
            case R.id.iv_balance_weixin_img_select:
                paySeletorPayMode(2);
                break;
            // 选择支付宝支付
            case R.id.iv_balance_zhifubao_img_select:
                paySeletorPayMode(3);
                break;
        }
    }

    /**
     * Maps 1, 2 and 3 to balance, WeChat and Alipay and marks just that icon as selected. Any
     * other number leaves payType and the icons unchanged.
     */
    private void paySeletorPayMode(int num) {

        if (1 == num) {
            payType = "balance";// 余额支付
            mIvBalanceYuerImgSelect.setSelected(true);
            mIvBalanceWeixinImgSelect.setSelected(false);
            mIvBalanceZhifubaoImgSelect.setSelected(false);
        } else if (2 == num) {
            payType = "wechatpay";// 微信支付
            mIvBalanceYuerImgSelect.setSelected(false);
            mIvBalanceWeixinImgSelect.setSelected(true);
            mIvBalanceZhifubaoImgSelect.setSelected(false);
        } else if (3 == num) {
            payType = "alipay";// 支付宝支付
            mIvBalanceYuerImgSelect.setSelected(false);
            mIvBalanceWeixinImgSelect.setSelected(false);
            mIvBalanceZhifubaoImgSelect.setSelected(true);
        }
    }

    /**
     * Used both by the back dialog and by the timer's onFinish. The screen closes only on status
     * 0; any other status keeps it open with no message.
     */
    private void payOrderdel() {
        dialogUtil.setText("取消中...");
        Map<String, String> addParams = new HashMap<>();
        addParams.put("payOrderID", mFoundSwimAroundCommitOrder.payOrderID + "");
        OkHttpTool.post(dialogUtil, UrlRequest.CANCELFINDMODULEPAYORDER, null, addParams, FoundSwimAroundBannerEntity.class,
                new HTTPListener<FoundSwimAroundBannerEntity>() {
                    @Override
                    public void onResponse(FoundSwimAroundBannerEntity response, int id) {
                        // response is read as FoundSwimAroundBannerEntity only for its status
                        // field.
                        if (response.status == 0) {
                            finish();
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {
                        ToastUtil.showToast("取消订单失败，请检查网络");
                    }
                }, 1);
    }

    /**
     * The server gets the pay order ID and the current payType; the answer is read as raw text so
     * processPayOrderResult can take pay-type-specific fields from it.
     */
    private void payOrder() {
        dialogUtil.setText("支付中...");
        Map<String, String> addParams = new HashMap<>();
        addParams.put("couponID", "");
        addParams.put("payOrderIDFX", mFoundSwimAroundCommitOrder.payOrderID + "");
        addParams.put("payType", payType);
        OkHttpTool.post(dialogUtil, UrlRequest.buytravelticket, null, addParams, new HTTPListenerNoJson() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // A response that is not JSON, or that lacks "status" or "result", throws here
                    // and is only logged, so the user sees no message.
                    processPayOrderResult(response);
                } catch (JSONException exception) {
                    LogUtil.e(exception.getMessage().toString());
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                ToastUtil.showToast("支付请求失败，请检查网络");
            }
        }, 1);
    }

    /*微信支付数据获取*/
    private String mImgStrQR;
    private String mCopywritingFoot;
    private String mCopywritingTitle;

    /**
     * Needs integer "status" and string "result"; the three copy fields are optional and become ""
     * when missing or JSON null.
     */
    private void processPayOrderResult (String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        int resultStatus = jsonObject.getInt("status");
        String resultMsg = jsonObject.getString("result");
        // isNull is true both for a missing key and for an explicit null, so getString is never
        // called on either.
        if (jsonObject.isNull("imgStrQR")) {
            mImgStrQR = "";
        } else {
            mImgStrQR = jsonObject.getString("imgStrQR");
        }
        if (jsonObject.isNull("copywritingFoot")) {
            mCopywritingFoot = "";
        } else {
            mCopywritingFoot = jsonObject.getString("copywritingFoot");
        }
        if (jsonObject.isNull("copywritingTitle")) {
            mCopywritingTitle = "";
        } else {
            mCopywritingTitle = jsonObject.getString("copywritingTitle");
        }
        /* 支付后，状态判断*/
        if (resultStatus == 0) { // 支付
            // 验证支付类型是否正确
            if ("balance".equals(payType)) {
                ToastUtil.showToast("支付成功");
                finish();
                ActivityStackManager.getInstance().finishActivity(FoundSwimAroundSureOrderActivity.class);
            } else if (payType.equals("wechatpay")) {
                PayWithWechat(jsonObject);
            } else {
                PayWithALiPay(jsonObject);
            }
        } else if (resultStatus == 9 || resultStatus == 20) {
            // 未登录
            LoginActivity.launch(FoundSwimAroundPayActivity.this, 0);
        } else if (resultStatus == 177) {
            // Status 177 closes both this screen and the confirm-order screen with no message; 9
            // and 20 above open the login screen and keep this one.
            finish();
            ActivityStackManager.getInstance().finishActivity(FoundSwimAroundSureOrderActivity.class);
        } else if (resultStatus == 176) {
            // Status 176 and all unlisted statuses only show the server's result text.
            ToastUtil.showToast(resultMsg);

        } else {
            // 其他异常信息
            ToastUtil.showToast(resultMsg);
        }
    }

    // 微信支付
    public void PayWithWechat (JSONObject object) {
        // "charge" is a JSON string nested in the response; each PayReq field is read from it by
        // name, and a missing key throws JSONException, which shows the parameter error toast and
        // sends nothing.
        try {
            String charge = object.getString("charge");
            orderNum = new JSONObject(charge).getString("orderNum");
            // The API object is created and registered with the same app ID that is set on the
            // request.
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(FoundSwimAroundPayActivity.this, "YOUR_WECHAT_APP_ID", false);
            msgApi.registerApp("YOUR_WECHAT_APP_ID");

            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = new JSONObject(charge).getString("partnerid");
            request.prepayId = new JSONObject(charge).getString("prepayid");
            request.packageValue = new JSONObject(charge).getString("package");
            request.nonceStr = new JSONObject(charge).getString("noncestr");
            request.timeStamp = new JSONObject(charge).getString("timestamp");
            request.sign = new JSONObject(charge).getString("sign");
            // This hands the request to the WeChat app and returns; onEvent handles the
            // ReturnPayResult event and treats it as success.
            msgApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("支付参数异常");
        }
    }


    /**
     * what code that marks Alipay results on mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    // 支付宝支付
    public void PayWithALiPay (JSONObject object) {
        try {
            // Also reads orderNum from "charge"; "body" holds the signed order string that payV2
            // takes.
            String charge = object.getString("charge");

            orderNum = new JSONObject(charge).getString("orderNum");

            final String orderinfo = new JSONObject(charge).getString("body");
            // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread and
            // sends its result map back through mHandler.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(FoundSwimAroundPayActivity.this);
                    // true asks PayTask to show its own loading UI while it waits.
                    Map<String, String> result = alipay.payV2(orderinfo, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The Message has what = SDK_PAY_FLAG and obj = the result map, which
                    // handleMessage casts back.
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("支付参数异常");
        }
    }
    /**
     * Built with the no-argument Handler constructor while the activity is constructed, so it uses
     * the main looper and handleMessage may touch views and start the next request.
     */
    private Handler mHandler = new Handler () {
        @SuppressWarnings("unused")
        public void handleMessage (Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the map that payV2 returned.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only "9000" counts as success; every other status shows the cancelled toast
                    // and leaves the order open.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showToast("支付成功");
                        // finishPay posts the confirmation asynchronously; the confirm-order
                        // screen is closed right away without waiting for that reply.
                        finishPay();
                        ActivityStackManager.getInstance().finishActivity(FoundSwimAroundSureOrderActivity.class);
                        Log.i("TAG", "-------------------------->>>>>>pay_success");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showToast("支付取消");
                        Log.i("TAG", "-------------------------->>>>>>pay_failed");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Every ReturnPayResult event is treated as a successful WeChat payment; the event's contents
     * are not read.
     */
    @Subscribe
    public void onEvent (ReturnPayResult event) {
        Log.i("TAG", "---------------->>>>>>>>>>>>>微信订单支付回调");
        ToastUtil.showToast("支付成功");
        finishPay();
        ActivityStackManager.getInstance().finishActivity(FoundSwimAroundSureOrderActivity.class);

    }


    /*******************************************
     * 核对支付接口是否回调，回调后，关闭订单
     **********************************************/
    private void finishPay () {

        // Sends orderNum and payType from the pay step to the callback URL. On status 0 this
        // closes the screen and the confirm-order screen; on any other status it shows the
        // server's result and keeps them open.
        dialogUtil.setText("支付跳转中...");
        Map<String, String> mMap = new HashMap<>();
        mMap.put("orderNum", orderNum);
        mMap.put("payType", payType);
        OkHttpTool.post(dialogUtil, UrlRequest.BUYTICKETCALLBACK, null, mMap,
                AllRespons.class, new HTTPListener<AllRespons>() {
                    @Override
                    public void onResponse (AllRespons response, int id) {
                        if (response.status == 0) {
                            ToastUtil.showToast("支付成功");
                            finish();
                            ActivityStackManager.getInstance().finishActivity(FoundSwimAroundSureOrderActivity.class);
                        } else {
                            ToastUtil.showToast(response.result);
                        }
                    }

                    @Override
                    public void onErrorResponse (Call call, int id) {
                        ToastUtil.showToast("支付结果确认失败，请稍后在订单中查看");
                    }

                }, 1);
    }

    /**
     * 定义一个倒计时的内部类
     */
    private class TimeCount extends CountDownTimer {
        /**
         * Passes the total time and the tick interval, both in milliseconds, straight to
         * CountDownTimer.
         */
        public TimeCount (long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish () {// 计时完毕时触发，取消订单
            // When the time runs out the order is cancelled the same way as a confirmed back
            // press.
            payOrderdel();
        }

        @Override
        public void onTick (long millisUntilFinished) {// 计时过程显示
            String strTime = "";
            long slg = millisUntilFinished / 1000;
            // Splits the time left into minutes and seconds: 125000 ms gives minute 2 and second
            // 5.
            int minute = (int) (millisUntilFinished / 60000);
            int second = (int) (millisUntilFinished % (60000)) / 1000;
            // Each part is padded to two digits, so 2 minutes 5 seconds becomes "0205".
            if (minute < 10) {
                strTime += "0" + minute;
            } else {
                strTime += minute + "";
            }
            if (second < 10) {
                strTime += "0" + second;
            } else {
                strTime += second + "";
            }
            Log.i("Tag", "slg=" + strTime);
            // The four views get one character each: the first two take the minute digits and the
            // last two the second digits, so "0205" shows as 0, 2, 0, 5.
            mTvHour1.setText(strTime.substring(0, 1));
            mTvHour2.setText(strTime.substring(1, 2));
            mTvMinute1.setText(strTime.substring(2, 3));
            mTvMinute2.setText(strTime.substring(3, 4));
        }
    }
}
