/*
 * Shows an unpaid order fetched by its pay-order id, lets the user choose balance, WeChat or
 * Alipay payment, and submits the payment. loadData fetches the order into
 * mMainKanYiDaoOederEntity, fills the amount and balance labels, starts a countdown that closes
 * the screen when it ends, and preselects a method. The pay button posts the order and payType;
 * processPayOrderResult then either deducts the locally stored balance and opens the finish
 * screen, or hands the charge data to the WeChat or Alipay SDK. Both SDK paths end in
 * finishPayNew, which confirms with the server using orderNum and payType before opening the
 * finish screen.
 */
package com.quavifen.d1bus.blocbloc.module.common.buy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.brilafen.app.AppUtil;
import com.brilafen.entity.AllRespons;
import com.brilafen.entity.Constants;
import com.brilafen.entity.KanYiDaoOederEntity;
import com.brilafen.guide.util.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.ActivityStackManager;
import com.brilafen.utils.MyMathUtils;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.HTTPListenerNoJson;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.PayResult;
import com.quavifen.d1bus.blocbloc.wxapi.ReturnPayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Start it through launch so the PayOrderId extra is present; the EventBus registration made in
 * initView is paired with the unregister in onDestroy.
 */
public class   PaymentKanYiDaoActivity extends BaseActivity {
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.tv_hour1)
    TextView tvHour1;
    @BindView(R.id.tv_hour2)
    TextView tvHour2;
    @BindView(R.id.tv_minute1)
    TextView tvMinute1;
    @BindView(R.id.tv_minute2)
    TextView tvMinute2;
    @BindView(R.id.tv_balance_yuer_showno)
    TextView tvBalanceYuerShowno;
    @BindView(R.id.iv_balance_zhifubao_img_select)
    ImageView ivBalanceZhifubaoImgSelect;
    @BindView(R.id.iv_balance_yuer_img_select)
    ImageView ivBalanceYuerImgSelect;
    @BindView(R.id.iv_balance_weixin_img_select)
    ImageView ivBalanceWeixinImgSelect;
    @BindView(R.id.paymoneyshowtv)
    TextView paymoneyshowtv;
    /**
     * Pay-order id from the launching intent; sent as payOrderID when fetching the order and as
     * payOrderIDFX when paying.
     */
    private String PayOrderId;
    /**
     * Holds the fetched order; it stays null until the first response arrives, which is why the
     * click handlers check it before use.
     */
    private KanYiDaoOederEntity mMainKanYiDaoOederEntity;
    private AlertDialog IntegralAlertDialog;
    /**
     * Server payment code: balance, wechatpay or alipay. It is set only through paySeletorPayMode
     * and is sent both when paying and when confirming.
     */
    private String payType = "balance";
    /**
     * Set from the charge object on the WeChat and Alipay paths and read by finishPayNew; the
     * balance path does not set it.
     */
    private String orderNum;
    /**
     * Finish-screen URL from the pay response, extended with commodityid and isShowShare, or empty
     * when the response has no URL.
     */
    private String kanyidao_pay_h5url;
    /**
     * Message what-code that routes Alipay results to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Null until the order is fetched; cancelled in onDestroy.
     */
    private TimeCount time;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        // The action bar's own title is hidden because myHeadTitle shows the title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("支付费用");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paymentkanyidao;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Null if the activity was started without the extra; launch always sets it.
        PayOrderId = getIntent().getStringExtra("PayOrderId");
        // Needed for onEvent to receive the WeChat result event.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {
        GetpayOrder();
    }

    /**
     * On status 0, fills the amount and balance labels, starts the countdown and preselects a
     * payment method; on any other status, shows the server message and closes.
     */
    private void GetpayOrder() {
        Map<String, String> stringMaps = new HashMap<>();
        stringMaps.put("payOrderID", PayOrderId);
        OkHttpTool.post(this, UrlRequest.SELECTORDERDETAIL, null, stringMaps, KanYiDaoOederEntity.class, new HTTPListener<KanYiDaoOederEntity>() {
            @Override
            public void onResponse(KanYiDaoOederEntity beans, int id) {
                // Stored even when the status is nonzero.
                mMainKanYiDaoOederEntity = beans;
                if (beans.status == 0) {
                    paymoneyshowtv.setText(StaticValues.formatDouble(beans.payorder.PayMoney));
                    tvBalanceYuerShowno.setText("(剩余¥" + StaticValues.formatDouble(beans.member.Balance) + "元)");
                    // countdown is text holding seconds; its absolute value becomes milliseconds.
                    // For example, "-300" gives 300000 ms, ticking every second.
                    time = new TimeCount(Math.abs(Integer.valueOf(beans.countdown)) * 1000, 1000);
                    time.start();
                 // compareTo below 1 means PayMoney is at most Balance, so an equal balance still
                 // selects balance payment (20.00 against 20.00 gives 0). BigDecimal.valueOf works
                 // from each double's decimal string form.
                 if (BigDecimal.valueOf(beans.payorder.PayMoney).compareTo(BigDecimal.valueOf(beans.member.Balance)) < 1) {
                        paySeletorPayMode(1);
                    } else {
                        // When the balance is short, WeChat is chosen if that app is available,
                        // otherwise Alipay.
                        if (AppUtil.isWeixinAvilible(PaymentKanYiDaoActivity.this)) {
                            paySeletorPayMode(2);
                        } else {
                            paySeletorPayMode(3);
                        }
                    }
                } else {
                    ToastUtil.showToast(beans.result);
                    finish();
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    /**
     * Maps 1, 2 and 3 to balance, WeChat and Alipay, setting payType and marking exactly one
     * selector image; any other value changes nothing.
     */
    private void paySeletorPayMode(int index) {
        if (index == 1) {
            payType = "balance";
            ivBalanceYuerImgSelect.setSelected(true);
            ivBalanceWeixinImgSelect.setSelected(false);
            ivBalanceZhifubaoImgSelect.setSelected(false);
        } else if (index == 2) {
            payType = "wechatpay";
            ivBalanceYuerImgSelect.setSelected(false);
            ivBalanceWeixinImgSelect.setSelected(true);
            ivBalanceZhifubaoImgSelect.setSelected(false);
        } else if (index == 3) {
            payType = "alipay";
            ivBalanceYuerImgSelect.setSelected(false);
            ivBalanceWeixinImgSelect.setSelected(false);
            ivBalanceZhifubaoImgSelect.setSelected(true);
        }
    }


    /**
     * Created with the activity on the main thread, so results posted from the Alipay worker
     * thread are handled on the UI thread, where the toasts and finishPayNew run.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj holds the map returned by payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");
                        finishPayNew();
                        Log.i("TAG", "-------------------------->>>>>>pay_success");
                    } else {
                        ToastUtil.showToast("支付取消");
                        Log.i("TAG", "-------------------------->>>>>>pay_failed");
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Confirms the payment without inspecting the content of the event.
     */
    @Subscribe
    public void onEvent(ReturnPayResult wxPayResult) {
        Log.i("TAG", "---------------->>>>>>>>>>>>>微信订单支付回调");
        finishPayNew();
    }

    /**
     * Reports the finished third-party payment using orderNum and payType. On status 0 it opens
     * the finish screen with kanyidao_pay_h5url, closes WebViewActivity and then this screen;
     * otherwise it shows the message and stays.
     */
    private void finishPayNew() {
        Map<String, String> stringMaps = new HashMap<>();
        stringMaps.put("orderNum", orderNum);
        stringMaps.put("payType", payType);//支付方式
        OkHttpTool.post(this, UrlRequest.BUYTICKETCALLBACK, null, stringMaps, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons beans, int id) {
                if (beans.status == 0) {
                    PaymentKanYiDaoFinishActivity.launch(PaymentKanYiDaoActivity.this, kanyidao_pay_h5url);
                    // Closes WebViewActivity through the stack manager so it does not remain
                    // beneath the finish screen.
                    ActivityStackManager.getInstance().finishActivity(WebViewActivity.class);
                    finish();
                } else {
                    ToastUtil.showToast(beans.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    /**
     * Submits the order with the chosen payType plus province and city names. Any exception thrown
     * by processPayOrderResult, such as for a missing status, becomes a parameter-error toast.
     */
    private void payOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("payOrderIDFX", PayOrderId);
        map.put(Constants.payType, payType);
        // Keeps only the text before the first 市, so "北京市" becomes "北京"; a name without it stays
        // whole.
        map.put(Constants.province, StaticValues.LOCALCITY.split("市")[0]);
        String choicecity = SharedUtil.get(this, "choicecity", "北京");
        map.put(Constants.city, choicecity.split("市")[0]);
        OkHttpTool.post(this, UrlRequest.BUYTRAVELTICKETKANYIDAO, null, map,
                new HTTPListenerNoJson() {
                    @Override
                    public void onResponse(String t, int id) {
                        try {
                            processPayOrderResult(t);
                        } catch (Exception e) {
                            LogUtil.e(String.valueOf(e.getMessage()));
                            ToastUtil.showToast("支付参数异常");
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {

                    }

                }, 1);
    }

    /**
     * Builds the finish URL first so every success branch can use it, then branches on status: 0
     * pays by payType, 9 or 20 open login, 177 goes straight to the finish screen, and anything
     * else shows result. getInt and getString throw JSONException when status or result is absent.
     */
    private void processPayOrderResult(String t) throws JSONException {
        JSONObject jsonObject = new JSONObject(t);
        int status = jsonObject.getInt("status");
        String result = jsonObject.getString("result");
        // optString returns an empty string for a missing key, so this branch runs only when a
        // nonempty URL is present.
        if (jsonObject.optString("kanyidao_pay_h5url") != null && !jsonObject.optString("kanyidao_pay_h5url").equals("")) {
            kanyidao_pay_h5url = jsonObject.getString("kanyidao_pay_h5url");
            Uri uri = Uri.parse(kanyidao_pay_h5url);
            // Appends commodityid and then isShowShare=false, so a URL with query a=1 gains
            // &commodityid=7&isShowShare=false.
            kanyidao_pay_h5url = uri.buildUpon()
                    .appendQueryParameter("commodityid", mMainKanYiDaoOederEntity.payorder.commodityID + "")
                    .toString();
            kanyidao_pay_h5url = Uri.parse(kanyidao_pay_h5url).buildUpon()
                    .appendQueryParameter("isShowShare", "false")
                    .toString();
        } else {
            kanyidao_pay_h5url = "";
        }
        if (status == 0) {
            if ("balance".equals(payType)) {
                if ("balance".equals(payType)) {
                    // Applies the server-side deduction to the locally stored member, so the
                    // stored balance matches without a refetch.
                    MemberBean member = DataSupport.findFirst(MemberBean.class);
                    // Subtracts PayMoney from Balance, rounds to two places and clamps at zero;
                    // for example, 50.00 minus 18.50 stores 31.50.
                    member.Balance = MyMathUtils.round(MyMathUtils.sub(new BigDecimal(member.Balance), BigDecimal.valueOf(mMainKanYiDaoOederEntity.payorder.PayMoney)), 2).doubleValue();
                    if (member.Balance < 0)
                        member.Balance = 0;
                    member.saveOrUpdate();//更新members
                }
                PaymentKanYiDaoFinishActivity.launch(PaymentKanYiDaoActivity.this, kanyidao_pay_h5url);
                ActivityStackManager.getInstance().finishActivity(WebViewActivity.class);
                finish();
            } else if (payType.equals("wechatpay")) {
                PayWithWechat(jsonObject);
            } else {
                PayWithALiPay(jsonObject);
            }
        } else if (status == 9 || status == 20) {
            LoginActivity.launch(this, 0);
        } else if (status == 177) {
            PaymentKanYiDaoFinishActivity.launch(PaymentKanYiDaoActivity.this, kanyidao_pay_h5url);
            finish();
        } else if (status == 176) {
            ToastUtil.showToast(result);
        } else {
            ToastUtil.showToast(result);
        }
    }

    /**
     * Reads orderNum and the signed request fields from the charge JSON string and sends the
     * payment request to the WeChat app; onEvent confirms the payment when a ReturnPayResult
     * arrives. If a field is missing, it stops before sendReq and shows a toast.
     */
    public void PayWithWechat(JSONObject respons) {
        try {
            String charge = respons.getString("charge");
            // Saved for finishPayNew before any later field lookup can fail.
            orderNum = new JSONObject(charge).getString("orderNum");
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = new JSONObject(charge).getString("partnerid");
            req.prepayId = new JSONObject(charge).getString("prepayid");
            req.packageValue = new JSONObject(charge).getString("package");
            req.nonceStr = new JSONObject(charge).getString("noncestr");
            req.timeStamp = new JSONObject(charge).getString("timestamp");
            req.sign = new JSONObject(charge).getString("sign");
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("支付参数异常");
        }

    }

    /**
     * payV2 waits for the user to finish the Alipay flow, so it runs on a new thread, and its
     * result map is posted to mHandler.
     */
    public void PayWithALiPay(JSONObject PayInfo) {
        try {
            String charge = PayInfo.getString("charge");
            orderNum = new JSONObject(charge).getString("orderNum");
            final String orderinfo = new JSONObject(charge).getString("body");
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PaymentKanYiDaoActivity.this);
                    Map<String, String> result = alipay.payV2(orderinfo, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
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
     * Shows the remaining time as four digits (mm then ss) across the four text views, and closes
     * the screen when the time reaches zero.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 125000 ms gives minute 125000/1000/60 = 2 and second (125000 %
            // 60000)/1000 = 5, so mmss becomes "0205".
            int minute = (int) (millisUntilFinished / 1000 / 60);
            int second = (int) ((millisUntilFinished % (1000 * 60)) / 1000);
            String minutes;
            if (minute < 10) {
                minutes = "0" + minute;
            } else {
                minutes = minute + "";
            }
            String seconds;
            if (second < 10) {
                seconds = "0" + second;
            } else {
                seconds = second + "";
            }
            // Holds four characters while minute is below 100, one for each digit view.
            String mmss = minutes + seconds;
            Log.i("Tag", "slg=" + mmss);
            tvHour1.setText(mmss.substring(0, 1));
            tvHour2.setText(mmss.substring(1, 2));
            tvMinute1.setText(mmss.substring(2, 3));
            tvMinute2.setText(mmss.substring(3, 4));
        }
    }

    public static void launch(Activity activity, String PayOrderId) {
        activity.startActivity(new Intent(activity, PaymentKanYiDaoActivity.class)
                .putExtra("PayOrderId", PayOrderId)
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen, just like back.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_agreementbtn, R.id.ll_balance_zhifubao, R.id.ll_balance_yuer, R.id.ll_balance_weixin, R.id.btn_pay, R.id.orderdetailbtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreementbtn:
                WebViewActivity.launch(this, "http://web.transit.example/h5/rule.html", "购票和退票规则");
                break;
            case R.id.ll_balance_zhifubao:
                paySeletorPayMode(3);
                break;
            case R.id.ll_balance_yuer:
                // Ignored until the order has loaded.
                if (mMainKanYiDaoOederEntity == null) {
                    break;
                }
                // Balance can be chosen only when it covers the amount, using the same at-most
                // rule as when the order loads.
                if (BigDecimal.valueOf(mMainKanYiDaoOederEntity.payorder.PayMoney).compareTo(BigDecimal.valueOf(mMainKanYiDaoOederEntity.member.Balance)) < 1) {
                    paySeletorPayMode(1);
                } else {
                    ToastUtil.showToast("余额不足");
                }
                break;
            case R.id.ll_balance_weixin:
                paySeletorPayMode(2);
                break;
            case R.id.btn_pay:
                // Pays with the selected payType, which is balance until another method is chosen.
                payOrder();
                break;
            case R.id.orderdetailbtn:
                if (mMainKanYiDaoOederEntity == null) {
                    break;
                }
                advertising();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a full-screen dialog showing the commodity name, the coupons, the original price and
     * the amount to pay; onClick calls it only after the order has loaded.
     */
    private void advertising() {
        IntegralAlertDialog = new AlertDialog.Builder(this, R.style.PopBgTransparent).create();
        // Touching outside dismisses the dialog, but back does not, so the close image or an
        // outside tap ends it.
        IntegralAlertDialog.setCanceledOnTouchOutside(true);
        IntegralAlertDialog.setCancelable(false);
        IntegralAlertDialog.show();
        //屏幕宽高
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);

        Window window = IntegralAlertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sizes the dialog window to the full display before setting its content.
        lp.width = outSize.x;
        lp.height = outSize.y;
        window.setAttributes(lp);
        window.setContentView(R.layout.pop_kanyidao);
        //关闭
        ImageView btnclose = window.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntegralAlertDialog.dismiss();
            }
        });
        TextView MainName = (TextView) window.findViewById(R.id.MainName);
        TextView baiduxiantxt = (TextView) window.findViewById(R.id.baiduxiantxt);
        TextView yuanjiatvshow = (TextView) window.findViewById(R.id.yuanjiatvshow);
        TextView shifumoneyshowtv = (TextView) window.findViewById(R.id.shifumoneyshowtv);
        MainName.setText(mMainKanYiDaoOederEntity.record.CommodityName);
        // Each coupon is appended as name, X, then count, separated by spaces; with no coupons,
        // the layout's own text stays.
        if (mMainKanYiDaoOederEntity.couponList.size() > 0) {
            baiduxiantxt.setText("");
            for (int i = 0; i < mMainKanYiDaoOederEntity.couponList.size(); i++) {
                baiduxiantxt.append(mMainKanYiDaoOederEntity.couponList.get(i).Name + "X" + mMainKanYiDaoOederEntity.couponList.get(i).count + "    ");
            }
        }
        yuanjiatvshow.setText("¥" + StaticValues.formatDouble(mMainKanYiDaoOederEntity.record.Money));
        shifumoneyshowtv.setText("¥" + StaticValues.formatDouble(mMainKanYiDaoOederEntity.payorder.PayMoney));
    }

    @Override
    public void onBackPressed() {
        // Back just closes the screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling the timer stops onTick and onFinish from running after the activity is
        // destroyed.
        if (time != null) {
            time.cancel();
        }
    }
}
