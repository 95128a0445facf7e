/*
 * Runs the payment page for a ticket order that was created before this page opened. It reads the
 * order and price inputs from the launching Intent, works out the amount to pay, preselects a
 * payment channel and starts a countdown that cancels the order when it runs out. Pressing pay
 * posts the order to the server, and processPayOrderResult either finishes at once for balance or
 * company payments or passes the returned payInfo to the WeChat or Alipay SDK. Both SDK paths end
 * in finishPayNew, which confirms with the server using orderNum and payType before opening the
 * result page. Leaving the page goes through a confirm dialog that cancels the order.
 */
package com.quavifen.d1bus.blocbloc.module.common.buy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.brilafen.app.AppUtil;
import com.brilafen.entity.AllRespons;
import com.brilafen.entity.Constants;
import com.brilafen.entity.pay.BuyTicketRespons;
import com.brilafen.entity.pay.DataRespons;
import com.brilafen.entity.pay.PaymentExpensesResultRespons;
import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.MyMathUtils;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.HTTPListenerNoJson;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.ticke.payTicketAdapter;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class PaymentExpensesNewActivity extends BaseActivity {
    @BindView(R.id.tv_hour1)
    TextView tvHour1;
    @BindView(R.id.tv_hour2)
    TextView tvHour2;
    @BindView(R.id.tv_minute1)
    TextView tvMinute1;
    @BindView(R.id.tv_minute2)
    TextView tvMinute2;
    @BindView(R.id.toolbarHead)
    Toolbar toolbarHead;
    @BindView(R.id.myHeadTitle)
    TextView myHeadTitle;
    @BindView(R.id.ll_balance_yuer)
    LinearLayout llBalanceYuer;
    @BindView(R.id.tv_balance_yuer_show)
    TextView tvBalanceYuerShow;//使用余额支付文字
    @BindView(R.id.tv_balance_yuer_showno)
    TextView tvBalanceYuerShowno;//余额选择不能使用的原因文字
    @BindView(R.id.ll_balance_qiye)
    LinearLayout llBalanceQiye;
    @BindView(R.id.tv_qiye_account)
    TextView tvQiyeAccount;//显示使用企业账户余额文字
    @BindView(R.id.ll_balance_weixin)
    LinearLayout llBalanceWeixin;
    @BindView(R.id.tv_balance_weixin_show)
    TextView tvBalanceWeixinShow;//微信支付？
    @BindView(R.id.tv_balance_zhifubao_show)
    TextView tvBalanceZhifubaoShow;//支付宝支付？
    @BindView(R.id.tv_balance_qiye_show)
    TextView tvBalanceQiyeShow;
    @BindView(R.id.iv_balance_yuer_img_select)
    ImageView ivBalanceYuerImgSelect;
    @BindView(R.id.iv_balance_qiye_img_select)
    ImageView ivBalanceQiyeImgSelect;
    @BindView(R.id.iv_balance_weixin_img_select)
    ImageView ivBalanceWeixinImgSelect;
    @BindView(R.id.iv_balance_zhifubao_img_select)
    ImageView ivBalanceZhifubaoImgSelect;
    @BindView(R.id.ll_balance_zhifubao)
    LinearLayout llBalanceZhifubao;
    @BindView(R.id.iv_balance_qiye_showno)
    ImageView ivBalanceQiyeShowno;
    /**
     * Order returned before this page opened, carrying payOrderID, balance, companyBalance,
     * UsableMoney, the company flags and countdown; every price decision and server call here
     * reads from it.
     */
    private BuyTicketRespons buyTicketRespons;
    private TicketShiftDetailRequest.BusLineTimeBean busLineTime;
    private TicketShiftDetailRequest.StationListBean upStationListBean;
    private TicketShiftDetailRequest.StationListBean downStationListBean;
    private BigDecimal money = new BigDecimal(0);//单买多少钱
    private BigDecimal Shopmoney = new BigDecimal(0);//海宝商品价格
    /**
     * Amount actually charged, set only in initData from money, Shopmoney and the coupon; the
     * balance checks in onClick and selectpay, the local balance deduction and the payMoney
     * request field all read this value.
     */
    private BigDecimal payMoney = new BigDecimal(0);//总的多少钱
    /**
     * Either a multiplier or a fixed amount, depending on CouponsUseType: with "discount" it
     * multiplies money, and with any other type it is subtracted from money.
     */
    private BigDecimal CouponsValuse = new BigDecimal(0);//优惠券价格
    private ArrayList<DataRespons> listStr;
    private BigDecimal usableMoney;
    private String lineType;
    private int ynDeparture;
    private int isjiamen;
    private String jm;
    private String shopid;
    private String shopdouhaomoney;
    private String CouponsID;//优惠券id
    private String CouponsUseType;//优惠券计算类型
    private TimeCount time;
    /**
     * Cleared when the amount to pay is zero or below; while false, the WeChat, company and Alipay
     * rows refuse selection in onClick, so balance stays the only channel.
     */
    private boolean isobenno = true;
    /**
     * Channel sent to the server as payType; paySeletorPayMode sets it to companypay, balance,
     * wechatpay or alipay, and processPayOrderResult branches on it.
     */
    private String payType = "balance";
    /**
     * Cleared by selectpay when the company account can't be used; from then on paySeletorPayMode
     * leaves the company row disabled on every call.
     */
    private boolean haveCompanyBalance = true;//是否有企业余额
    private AlertDialog IntegralAlertDialog;//行程信息弹窗
    private String mCopywritingFoot;//文案1
    private String mCopywritingTitle;//文案2
    private String mImgStrQR;//二维码地址
    private String Monthtitle;//月票标题
    private ArrayList<String> adList;//广告数组
    /**
     * Filled from a successful pay response in processPayOrderResult and passed on to the result
     * page by finishPayNew and the other launch calls.
     */
    private int getpayOrderID;//返回订单ID
    private int getbusLineID;////订单详情——》购票成功——》返回的线路ID
    private String getcreateTime;////订单详情——》购票成功——》返回购买时间
    private boolean isShowCoupon = true;//（判断是否去领券）false为去领券
    /**
     * Set from the payInfo JSON in PayWithWechat or PayWithALiPay, so finishPayNew has an order
     * number to send only after one of those has run.
     */
    private String orderNum;//查询支付订单号
    /**
     * Tag on the Message that carries the Alipay result map from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.paymoneyshowtv)
    TextView paymoneyshowtv;
    @BindView(R.id.alpaypic)
    ImageView alpaypic;
    //支付宝支付返回
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that builds the activity, so
        // the toast and finishPayNew run there and not on the Alipay worker thread.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Any status other than "9000", including a missing one, takes the cancel
                    // branch; only the success branch goes on to confirm with the server.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showToast("支付成功");
                        // Success here only means the Alipay client finished its flow;
                        // finishPayNew still asks the server before the result page opens.
                        finishPayNew();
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_expensesnew;
    }

    /**
     * 初始化title
     */
    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        // The default title is hidden so that the myHeadTitle view supplies the page heading.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("支付费用");
        myHeadTitle.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        buyTicketRespons = getIntent().getParcelableExtra("buyTicketRespons");
        busLineTime = getIntent().getParcelableExtra("busLineTime");
        upStationListBean = getIntent().getParcelableExtra("upStationListBean");
        downStationListBean = getIntent().getParcelableExtra("downStationListBean");
        // The keys read here must match those written by launch. money, shopmoney and
        // CouponsValuse go straight into the BigDecimal string constructor, so each must be a
        // numeric string such as "12.50"; a null or non-numeric extra throws before the page is
        // shown.
        money = new BigDecimal(getIntent().getStringExtra("money"));
        Shopmoney = new BigDecimal(getIntent().getStringExtra("shopmoney"));
        listStr = getIntent().getParcelableArrayListExtra("listStr");
        lineType = getIntent().getStringExtra("lineType");
        // Falls back to -1 when the extra is missing; the value is only forwarded to the result
        // page.
        ynDeparture = getIntent().getIntExtra("ynDeparture", -1);
        isjiamen = getIntent().getIntExtra("isjiamen", 0);//是否支持加人
        jm = getIntent().getStringExtra("jm");
        shopid = getIntent().getStringExtra("shopid");//订单id
        shopdouhaomoney = getIntent().getStringExtra("shopdouhaomoney");//海宝价格
        CouponsID = getIntent().getStringExtra("CouponsID");//优惠券ID
        CouponsUseType = getIntent().getStringExtra("CouponsUseType");//优惠券计算类型
        Monthtitle = getIntent().getStringExtra("Monthtitle");//月票描述
        CouponsValuse = new BigDecimal(getIntent().getStringExtra("CouponsValuse"));//优惠券价格
        // Registration lets onEvent receive the WeChat ReturnPayResult; onDestroy undoes it.
        EventBus.getDefault().register(this); //注册EventBus
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        initData();
    }

    /**
     * Runs after initView has filled the fields: computes payMoney, picks the starting channel,
     * then starts the countdown.
     */
    private void initData() {
        usableMoney = buyTicketRespons.UsableMoney;
        // Balance label shown beside the balance option. Below it, payMoney is worked out by
        // coupon type; for example a discount coupon of 0.8 on money 10.00 plus Shopmoney 5.00
        // gives 8.00 + 5.00 = 13.00.
        tvBalanceYuerShowno.setText("(剩余¥" + StaticValues.formatDouble(buyTicketRespons.balance) + "元)");
        //判断是否使用了优惠卷
        if (!TextUtils.isEmpty(CouponsID)) {
            //计算类型(discount:打折)
            if ("discount".equals(CouponsUseType)) {
                //ss = dd x xx + bb
                payMoney = MyMathUtils.round(MyMathUtils.add(MyMathUtils.mul(money, CouponsValuse), Shopmoney), 2);//实付金额
            } else {
                //ss = cc - xx + bb
                if (MyMathUtils.sub(money, CouponsValuse).compareTo(BigDecimal.ZERO) == -1) {
                    // The ticket part floors at zero: money 3.00 with a 5.00 coupon gives -2.00,
                    // so only Shopmoney is charged.
                    payMoney = MyMathUtils.round(Shopmoney, 2);//实付金额
                } else {
                    // Example: money 10.00, coupon 3.00 and Shopmoney 5.00 give 12.00.
                    payMoney = MyMathUtils.round(MyMathUtils.add(MyMathUtils.sub(money, CouponsValuse), Shopmoney), 2);//实付金额
                }
            }
        } else {
            // With no coupon the price is ticket plus goods, for example 10.00 + 5.00 = 15.00.
            payMoney = MyMathUtils.round(MyMathUtils.add(money, Shopmoney), 2);//实付金额
        }
        // payMoney does not change after this point, so the later checks and the pay request all
        // read the value shown here.
        paymoneyshowtv.setText(StaticValues.formatDouble(payMoney));
        // An empty StaticValues.PaySelect means no preset channel, so selectpay chooses one from
        // the balances. Otherwise the stored index, read as paySeletorPayMode reads it, is applied
        // directly and skips the balance checks.
        if (StaticValues.PaySelect.equals("")) {
            selectpay();
        } else {
            // The Alipay image is loaded only on the preset path; on the selectpay path alpaypic
            // keeps its layout content.
            if (!StaticValues.AlipayPic.equals("")){
                Glide.with(this).load(StaticValues.AlipayPic).centerCrop().into(alpaypic);
            }
            paySeletorPayMode(Integer.valueOf(StaticValues.PaySelect), buyTicketRespons.isCompanyPay);
        }

        // countdown is in seconds, and abs makes -90 and 90 both give a 90000 ms timer ticking
        // every second. When it runs out, TimeCount.onFinish cancels the order.
        time = new TimeCount(Math.abs(buyTicketRespons.countdown) * 1000, 1000);// 支付倒计时，单位为秒
        time.start();
    }

    /**
     * Used when the account has no company payment: hides the company row, shows the unavailable
     * marker and disables the checkbox image so it matches the disabled label.
     */
    private void qiyeGone() {
        llBalanceQiye.setVisibility(View.GONE);
        ivBalanceQiyeShowno.setVisibility(View.VISIBLE);
        tvBalanceQiyeShow.setEnabled(false);
        ivBalanceQiyeImgSelect.setEnabled(tvBalanceQiyeShow.isEnabled());
    }

    /**
     * Maps a mode index to payType and the four checkbox images: 0 company, 1 balance, 2 WeChat, 3
     * Alipay. The company row is enabled only while companyPay is true and haveCompanyBalance is
     * still set, so callers that clear the flag must do so before calling. An index outside 0 to 3
     * only updates the enabled state and leaves payType and the selection as they were.
     */
    @SuppressLint("SetTextI18n")
    private void paySeletorPayMode(int payMode, boolean companyPay) {
        //企业支付可用时启用企业账户选项
        if (companyPay && haveCompanyBalance) {
            ivBalanceQiyeImgSelect.setSelected(false);
            ivBalanceQiyeImgSelect.setEnabled(true);
            llBalanceQiye.setEnabled(true);
        } else {
            ivBalanceQiyeImgSelect.setEnabled(false);
            llBalanceQiye.setEnabled(false);
        }
        if (payMode == 0) { //企业账户支付
            payType = "companypay";
            ivBalanceQiyeImgSelect.setSelected(true);
            ivBalanceYuerImgSelect.setSelected(false);//余额选择框
            ivBalanceWeixinImgSelect.setSelected(false);//微信选择框
            ivBalanceZhifubaoImgSelect.setSelected(false);//支付宝选择框
        } else if (payMode == 1) { //余额支付
            payType = "balance";
            ivBalanceQiyeImgSelect.setSelected(false);
            ivBalanceYuerImgSelect.setSelected(true);//余额选择框
            ivBalanceWeixinImgSelect.setSelected(false);//微信选择框
            ivBalanceZhifubaoImgSelect.setSelected(false);//支付宝选择框
        } else if (payMode == 2) { //微信支付
            payType = "wechatpay";
            ivBalanceQiyeImgSelect.setSelected(false);
            ivBalanceYuerImgSelect.setSelected(false);//余额选择框
            ivBalanceWeixinImgSelect.setSelected(true);//微信选择框
            ivBalanceZhifubaoImgSelect.setSelected(false);//支付宝选择框
            // The shared preference "isshowali" set to 1 turns a WeChat request into Alipay, so
            // mode 2 can still end with payType alipay.
            if ((int) SharedUtil.get(this, "isshowali", 0) == 1) {
                payType = "alipay";
                ivBalanceQiyeImgSelect.setSelected(false);
                ivBalanceYuerImgSelect.setSelected(false);//余额选择框
                ivBalanceWeixinImgSelect.setSelected(false);//微信选择框
                ivBalanceZhifubaoImgSelect.setSelected(true);//支付宝选择框
            }
        } else if (payMode == 3) { //支付宝支付
            payType = "alipay";
            ivBalanceQiyeImgSelect.setSelected(false);
            ivBalanceYuerImgSelect.setSelected(false);//余额选择框
            ivBalanceWeixinImgSelect.setSelected(false);//微信选择框
            ivBalanceZhifubaoImgSelect.setSelected(true);//支付宝选择框
        }
    }

    /**
     * 微信支付回调
     */
    @Subscribe
    public void onEvent(ReturnPayResult payResult) {
        // Any ReturnPayResult posted on the default EventBus leads to server confirmation; the
        // event's content is not read here, and the server reply decides the outcome.
        Log.i("TAG", "---------------->>>>>>>>>>>>>微信订单支付回调");
        finishPayNew();
    }

    /**
     * Confirms a third-party payment with the server using the orderNum captured from payInfo and
     * the current payType. Status 0 opens the result page with the details stored by
     * processPayOrderResult and closes this page; any other status shows the server's result text
     * and the page stays. Network errors are ignored and leave the user on this page.
     */
    private void finishPayNew() {
        Map<String, String> params = new HashMap<>();
        params.put("orderNum", orderNum);
        params.put("payType", payType);
        OkHttpTool.post(PaymentExpensesNewActivity.this, UrlRequest.BUYTICKETCALLBACK, null, params, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons response, int id) {
                if (response.status == 0) {
                    PaymentExpensesFinishActivity.launch(PaymentExpensesNewActivity.this, buyTicketRespons, busLineTime, lineType, listStr, money.toString()
                            , upStationListBean, downStationListBean, adList, mImgStrQR, mCopywritingFoot, mCopywritingTitle, ynDeparture, isShowCoupon, getpayOrderID, getbusLineID, getcreateTime, isjiamen, jm);
                    finish();
                } else {
                    ToastUtil.showToast(response.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int i) {
            }
        }, 1);
    }

    /**
     * 取消支付订单
     */
    private void commitCancelPayOrder() {
        // Reached from the back-confirm dialog and from countdown expiry. The page closes only
        // when the server returns status 0; otherwise the server message is shown and the page
        // stays open, with the timer already finished in the expiry case.
        Map map = new HashMap();
        map.put(Constants.payOrderID, buyTicketRespons.payOrderID + "");
        OkHttpTool.post(PaymentExpensesNewActivity.this, UrlRequest.CANCELPAYORDER, null, map, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons respons, int id) {
                if (respons.status == 0) {
                    finish();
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
     * 提交订单支付
     */
    private void payOrder() {
        // Sends the order with the chosen payType. The response is read as a raw string so that
        // processPayOrderResult can check optional fields before mapping it with Gson.
        Map map = new HashMap();
        map.put(Constants.payOrderID, buyTicketRespons.payOrderID + "");
        map.put(Constants.totalMoney, StaticValues.formatDouble(money));
        map.put(Constants.payMoney, StaticValues.formatDouble(payMoney));
        map.put(Constants.memberCouponID, CouponsID + "");
        // A discount coupon has no fixed face value, so couponMoney is sent as 0 and the saving
        // shows only in payMoney compared with totalMoney.
        if ("discount".equals(CouponsUseType)) {
            map.put(Constants.couponMoney, "0");
        } else {
            map.put(Constants.couponMoney, StaticValues.formatDouble(CouponsValuse));
        }
        map.put(Constants.payType, payType);
        map.put("ticketMoney", StaticValues.formatDouble(money));//票价
        map.put("com_ids", shopid + "");//防伪码或订单id
        map.put("com_money", shopdouhaomoney);//海宝价格
        map.put("comsMoney", StaticValues.formatDouble(Shopmoney));//海宝商品费用
        // split("市")[0] keeps the text before the first 市, so "北京市" becomes "北京" and a name
        // without 市 is sent whole; the same rule applies to the city read from preferences, which
        // defaults to 北京.
        map.put(Constants.province, StaticValues.LOCALCITY.split("市")[0]);
        String choiceCity = SharedUtil.get(PaymentExpensesNewActivity.this, "choicecity", "北京");
        map.put(Constants.city, choiceCity.split("市")[0]);
        String wechatpaytype = StaticValues.wechatpaytype;
        String url;
        // A wechatpaytype of "2" selects UPDATEBUYTICKETSEATNEW and any other value selects the V3
        // endpoint; equals is called on the field, so it has to be non-null here.
        if (wechatpaytype.equals("2")) {
            url = UrlRequest.UPDATEBUYTICKETSEATNEW;
        } else {
            url = UrlRequest.UPDATEBUYTICKETSEATV3NEW;
        }
        OkHttpTool.post(this, url, null, map, new HTTPListenerNoJson() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // A JSONException from parsing, such as a missing status or IsShowGetCoupon,
                    // is only logged, and the user sees no message.
                    processPayOrderResult(response);
                } catch (JSONException e) {
                    LogUtil.e(e.getMessage().toString());
                }
            }

            @Override
            public void onErrorResponse(Call call, int i) {

            }
        }, 1);
    }

    /**
     * status and result are required keys and throw if they are absent. imgStrQR and the two
     * copywriting fields default to "" when missing or null, because they are forwarded to the
     * result page.
     */
    private void processPayOrderResult(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        int status = jsonObject.getInt("status");
        String result = jsonObject.getString("result");
        if (jsonObject.isNull("imgStrQR")) {
            this.mImgStrQR = "";
        } else {
            this.mImgStrQR = jsonObject.getString("imgStrQR");
        }
        if (jsonObject.isNull("copywritingFoot")) {
            this.mCopywritingFoot = "";
        } else {
            this.mCopywritingFoot = jsonObject.getString("copywritingFoot");
        }
        if (jsonObject.isNull("copywritingTitle")) {
            this.mCopywritingTitle = "";
        } else {
            this.mCopywritingTitle = jsonObject.getString("copywritingTitle");
        }
        if (status == 0) {
            // IsShowGetCoupon is read only on success and is required there; getBoolean throws if
            // it is absent.
            isShowCoupon = jsonObject.getBoolean("IsShowGetCoupon");//（判断是否去领券）false为去领券
            // The same response text is mapped again with Gson to pick up payOrderID, busLineID,
            // createTime and adList for the result page.
            PaymentExpensesResultRespons paymentExpensesResultRespons = GsonUtil.GsonToBean(response, PaymentExpensesResultRespons.class);
            this.getpayOrderID = paymentExpensesResultRespons.payOrderID;
            this.getbusLineID = paymentExpensesResultRespons.busLineID;
            this.getcreateTime = paymentExpensesResultRespons.createTime;
            this.adList = paymentExpensesResultRespons.adList;
            // This request itself settles balance and company payments, so the result page opens
            // at once without finishPayNew.
            if ("balance".equals(payType) || "companypay".equals(payType)) {
                if ("balance".equals(payType)) {
                    MemberBean info = DataSupport.findFirst(MemberBean.class);
                    // The locally stored member balance is reduced by payMoney: a balance of 20.00
                    // minus 13.00 stores 7.00, and a result below zero is stored as 0.00.
                    info.Balance = MyMathUtils.round(MyMathUtils.sub(new BigDecimal(info.Balance), payMoney), 2).doubleValue();
                    if (info.Balance < 0) {
                        info.Balance = 0.00;
                    }
                    info.saveOrUpdate();
                }
                PaymentExpensesFinishActivity.launch(this, buyTicketRespons, busLineTime, lineType, listStr, money + ""
                        , upStationListBean, downStationListBean, adList, mImgStrQR, mCopywritingFoot, mCopywritingTitle, ynDeparture, isShowCoupon, getpayOrderID
                        , getbusLineID, getcreateTime, isjiamen, jm);
                finish();
            } else {
                // Only wechatpay goes to WeChat; the only other payType that can reach this branch
                // is alipay.
                if (payType.equals("wechatpay")) {
                    PayWithWechat(jsonObject);
                } else {
                    PayWithALiPay(jsonObject);
                }
            }
        } else if (status == 9 || status == 20) {
            // Status 9 or 20 opens the login screen, and this page stays open beneath it.
            LoginActivity.launch(this, 0);
        } else if (status == 177) {
            // Status 177 opens the result page like a success but does not update the cached
            // balance or read the success fields from this response.
            PaymentExpensesFinishActivity.launch(this, buyTicketRespons, busLineTime, lineType, listStr, money.toString(), upStationListBean
                    , downStationListBean, adList, mImgStrQR, mCopywritingFoot, mCopywritingTitle, ynDeparture, isShowCoupon, getpayOrderID
                    , getbusLineID, getcreateTime, isjiamen, jm);
            finish();
        } else if (status == 176) {
            // Status 176 and every other status only show the server's result text.
            ToastUtil.showToast(result);
        } else {
            ToastUtil.showToast(result);
        }
    }

    /**
     * 微信支付
     */
    public void PayWithWechat(JSONObject jsonObject) {
        String appId = "YOUR_WECHAT_APP_ID";
        IWXAPI msgApi;
        // payInfo is itself a JSON string that is parsed again for each field; a missing key
        // aborts the request with a toast before sendReq. The outcome is not returned here: it
        // arrives later as a ReturnPayResult event that onEvent handles.
        try {
            //微信支付
            String payinfo = jsonObject.getString("payInfo");
            // orderNum is stored before the request is sent, so that finishPayNew can confirm this
            // order when the event comes back.
            orderNum = new JSONObject(payinfo).getString("orderNum");
            msgApi = WXAPIFactory.createWXAPI(PaymentExpensesNewActivity.this, appId, false);
            // 将该app注册到微信
            msgApi.registerApp(appId);
            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = new JSONObject(payinfo).getString("partnerid");//返回商户号
            request.prepayId = new JSONObject(payinfo).getString("prepayid");//返回预付订单号
            request.packageValue = new JSONObject(payinfo).getString("package");//返回扩展字段
            request.nonceStr = new JSONObject(payinfo).getString("noncestr");//返回字符串
            request.timeStamp = new JSONObject(payinfo).getString("timestamp");//返回时间戳
            request.sign = new JSONObject(payinfo).getString("sign");//返回签名
            msgApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("支付参数异常");
        }
    }

    /**
     * 支付宝支付
     */
    public void PayWithALiPay(JSONObject jsonObject) {
        try {
            String payinfo = jsonObject.getString("payInfo");
            orderNum = new JSONObject(payinfo).getString("orderNum");
            // body holds the order string that is passed unchanged to PayTask.payV2.
            final String orderinfo = new JSONObject(payinfo).getString("body");//String orderInfo
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result
            // map is posted to mHandler with SDK_PAY_FLAG to be handled on the activity's thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PaymentExpensesNewActivity.this);
                    Map<String, String> result = alipay.payV2(orderinfo, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("支付参数异常");
        }
    }

    /**
     * Confirm dialog used by both the toolbar home button and the system back key. Confirming
     * cancels the order on the server; dismissing keeps the page and the running timer.
     */
    private void backCommit() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.pop_paymentexpenses);
        TextView btnConfirm = (TextView) window.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(v -> {
            alertDialog.cancel();
            commitCancelPayOrder();
        });
        TextView btnCancal = (TextView) window.findViewById(R.id.btn_cancal);
        btnCancal.setOnClickListener(v -> alertDialog.cancel());
    }

    /**
     * Entry point for this page: the order, line, stations and ticket list go into a Bundle, and
     * the rest go in as string or int extras under the keys initView reads. Shopmoney is stored
     * under the lower-case key "shopmoney", and money, Shopmoney and couponsValuse must be numeric
     * strings because initView parses them into BigDecimal.
     */
    public static void launch(Activity activity, BuyTicketRespons buyTicketRespons, TicketShiftDetailRequest.BusLineTimeBean item, String lineType, ArrayList<DataRespons> listStr, String money
            , TicketShiftDetailRequest.StationListBean ligthStationBean, TicketShiftDetailRequest.StationListBean darkStationBean, int ynDeparture, int isjiamen, String jm
            , String Shopmoney, String shopid, String shopdouhaomoney, String couponsID, String couponsUseType, String couponsValuse, String Monthtitle) {
        Intent intent = new Intent(activity, PaymentExpensesNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("buyTicketRespons", buyTicketRespons);
        bundle.putParcelable("busLineTime", item);
        bundle.putParcelable("upStationListBean", ligthStationBean);
        bundle.putParcelable("downStationListBean", darkStationBean);
        bundle.putParcelableArrayList("listStr", listStr);
        intent.putExtras(bundle);
        intent.putExtra("lineType", lineType);
        intent.putExtra("money", money);
        intent.putExtra("ynDeparture", ynDeparture);
        intent.putExtra("isjiamen", isjiamen);
        intent.putExtra("jm", jm);
        intent.putExtra("shopmoney", Shopmoney);//底层
        intent.putExtra("shopid", shopid);//底层
        intent.putExtra("shopdouhaomoney", shopdouhaomoney);//底层
        intent.putExtra("CouponsID", couponsID);//底层
        intent.putExtra("CouponsUseType", couponsUseType);//底层
        intent.putExtra("CouponsValuse", couponsValuse);//底层
        intent.putExtra("Monthtitle", Monthtitle);//底层
        activity.startActivity(intent);
    }

    /**
     * 计时器
     */
    private class TimeCount extends CountDownTimer {
        /**
         * Created in initData with the server countdown in milliseconds and a one-second interval;
         * onTick fills the four digit views and onFinish cancels the order.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 125000 ms gives mm 2 and ss 5, so mmss is "0205" and the four views show 0, 2, 0, 5.
            // Four characters hold minutes only below 100.
            int mm = (int) (millisUntilFinished / (60 * 1000));
            int ss = (int) ((millisUntilFinished % (60 * 1000)) / 1000);
            String mmss = (mm < 10 ? "0" + mm : "" + mm)
                    + (ss < 10 ? "0" + ss : "" + ss);
            Log.i("Tag", "slg=" + mmss);
            tvHour1.setText(mmss.substring(0, 1));
            tvHour2.setText(mmss.substring(1, 2));
            tvMinute1.setText(mmss.substring(2, 3));
            tvMinute2.setText(mmss.substring(3, 4));
        }

        /**
         * Runs when the user has not paid in time and cancels the order; onDestroy cancels the
         * timer so this cannot fire for a closed page.
         */
        @Override
        public void onFinish() {
            //时间到取消支付
            commitCancelPayOrder();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through the same cancel-confirm dialog as the back key and
        // does not finish the page directly.
        if (item.getItemId() == android.R.id.home) {
            backCommit();//返回事件在此设置
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.ll_balance_yuer, R.id.ll_balance_weixin, R.id.ll_balance_qiye, R.id.ll_balance_zhifubao, R.id.btn_pay, R.id.orderdetailbtn, R.id.tv_agreementbtn})
    public void onClick(View view) {
        // Choosing a row only changes the selected channel; nothing is sent until btn_pay.
        switch (view.getId()) {
            case R.id.tv_agreementbtn://查看协议
                WebViewActivity.launch(PaymentExpensesNewActivity.this,
                        "http://web.example/h5/rule.html", "购票和退票规则");
                break;
            case R.id.orderdetailbtn://行程信息
                advertising();
                break;
            case R.id.ll_balance_yuer://使用余额支付
                // compareTo < 1 means payMoney is at most the balance, so 13.00 against a balance
                // of 13.00 is accepted and 13.01 is refused.
                if (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.balance)) < 1) {
                    paySeletorPayMode(1, buyTicketRespons.isCompanyPay);
                } else {
                    ToastUtil.showToast("余额不足");
                }
                break;
            case R.id.ll_balance_weixin://使用微信支付
                // isobenno is false when the amount is zero or below, which keeps balance as the
                // only choice.
                if (isobenno) {
                    paySeletorPayMode(2, buyTicketRespons.isCompanyPay);
                } else {
                    ToastUtil.showToast("请使用账户余额支付");
                }
                break;
            case R.id.ll_balance_qiye://使用企业账户支付
                // Company payment needs isCompanyPay true and isCompanyLine false; if either check
                // fails, the same message is shown.
                if (!buyTicketRespons.isCompanyPay || buyTicketRespons.isCompanyLine) {
                    ToastUtil.showToast("账户或该线路未开通企业支付");
                } else {
                    if (isobenno) {
                        paySeletorPayMode(0, buyTicketRespons.isCompanyPay);
                    } else {
                        ToastUtil.showToast("请使用账户余额支付");
                    }
                }
                break;
            case R.id.ll_balance_zhifubao://使用支付宝支付
                // Unlike the WeChat row, a refused Alipay click shows no message.
                if (isobenno) {
                    paySeletorPayMode(3, buyTicketRespons.isCompanyPay);
                }
                break;
            case R.id.btn_pay://立即支付
                // The balance is checked again at pay time because selectpay and a preset
                // PaySelect can pick balance without comparing payMoney to the balance.
                if ("balance".equals(payType)) {
                    if (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.balance)) < 1) {
                        payOrder();
                    } else {
                        ToastUtil.showToast("余额不足");
                    }
                } else {
                    payOrder();
                }
                break;
        }
    }


    /**
     * Builds the trip summary dialog from data already held by the page; nothing is fetched.
     */
    private void advertising() {//订单详情
        IntegralAlertDialog = new AlertDialog.Builder(this, R.style.PopBgTransparent).create();
        IntegralAlertDialog.setCanceledOnTouchOutside(true);
        IntegralAlertDialog.setCancelable(false);
        IntegralAlertDialog.show();
        Display d = this.getWindowManager().getDefaultDisplay();
        Point p = new Point();
        d.getSize(p);
        Window window = IntegralAlertDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window is sized to the full display before the layout is set.
        layoutParams.width = p.x;
        layoutParams.height = p.y;
        window.setAttributes(layoutParams);
        window.setContentView(R.layout.pop_paylineinfo);
        ImageView btnclose = (ImageView) window.findViewById(R.id.btnclose);//关闭按钮
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntegralAlertDialog.dismiss();
            }
        });
        ImageView baiduIcon = (ImageView) window.findViewById(R.id.baiduicon);//百度小图标
        ImageView morOrEve = (ImageView) window.findViewById(R.id.morandnit);//上下班图标
        TextView nameNormal = (TextView) window.findViewById(R.id.normal_nametxt);//线路名
        TextView baiduxian = (TextView) window.findViewById(R.id.baiduxiantxt);//首末班时间
        TextView startTim = (TextView) window.findViewById(R.id.startstationtxt_time);//起点站-时间
        TextView endTim = (TextView) window.findViewById(R.id.endstationtxt_time);//终点站-时间
        TextView startStatio = (TextView) window.findViewById(R.id.startstationtxt);//起点站-名
        TextView endStatio = (TextView) window.findViewById(R.id.endstationtxt);//终点站-名
        TextView ticketnum = (TextView) window.findViewById(R.id.bottompoptnticketnum);//票数
        TextView yuanjiamoney = (TextView) window.findViewById(R.id.yuanjiatvshow);//原价
        TextView huangoumonet = (TextView) window.findViewById(R.id.huangoumoneyshowtv);//海角商品价格
        TextView youhuiquanmoney = (TextView) window.findViewById(R.id.youhuiquanmoneyshow);//折扣
        TextView shifumone = (TextView) window.findViewById(R.id.shifumoneyshowtv);//实付金额
        XRecyclerView mRecyclerView = (XRecyclerView) window.findViewById(R.id.bottompoprv_ticketlist);//票数列表
        LinearLayout baiduxianll = (LinearLayout) window.findViewById(R.id.baiduxianllshijain);//普通线路循环时间
        LinearLayout huangoull = (LinearLayout) window.findViewById(R.id.huangoumainll);//海宝商品
        LinearLayout youhuiquanxuanze = (LinearLayout) window.findViewById(R.id.youhuiquanxuanzemain);//优惠券
        nameNormal.setText(busLineTime.name);
        startTim.setText(TimeFormatUtils.strToStrByHHmm(upStationListBean.StationTimeLocal));
        endTim.setText(TimeFormatUtils.strToStrByHHmm(downStationListBean.StationTimeLocal));
        baiduxian.setText("首:" + TimeFormatUtils.strToStrByHHmm(busLineTime.DepartTime) + "-末:" + TimeFormatUtils.strToStrByHHmm(busLineTime.ArrivalTime));
        startStatio.setText(upStationListBean.StationName);
        endStatio.setText(downStationListBean.StationName);
        //判断是否为百度线路
        if ("freey".equals(lineType)) {
            baiduIcon.setVisibility(View.VISIBLE);
            baiduxian.setVisibility(View.VISIBLE);
            baiduxianll.setVisibility(View.GONE);
        } else {
            baiduIcon.setVisibility(View.GONE);
            baiduxian.setVisibility(View.GONE);
            baiduxianll.setVisibility(View.VISIBLE);
        }
        //判断是上下班线路
        if (buyTicketRespons.morOrEve == 1) {
            morOrEve.setVisibility(View.VISIBLE);
            morOrEve.setBackgroundResource(R.drawable.linecardstationmorginicon);
        } else if (buyTicketRespons.morOrEve == 2) {
            morOrEve.setVisibility(View.VISIBLE);
            morOrEve.setBackgroundResource(R.drawable.linecardstationnighticon);
        } else {
            morOrEve.setVisibility(View.GONE);
        }
        //判断是否是月票
        if (Monthtitle.equals("")) {
            // Without a month title only the count is shown, for example "3张"; a month ticket
            // shows it as Monthtitle(3张).
            ticketnum.setText(listStr.size() + "张");
        } else {
            ticketnum.setText(Monthtitle + "(" + listStr.size() + "张)");
        }
        // Three columns with vertical scrolling turned off, so the ticket list does not scroll on
        // its own inside the dialog.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLoadingMoreEnabled(false);//禁止上滑加载更多
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(layoutManager);
        payTicketAdapter adapter = new payTicketAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setData(listStr);
        //原价
        yuanjiamoney.setText("¥" + StaticValues.formatDouble(MyMathUtils.add(money,Shopmoney)));

        //海角商品
        if (!TextUtils.isEmpty(shopid)) {
            // The goods row appears only when shopid is set, while the original price above
            // includes Shopmoney in every case.
            huangoull.setVisibility(View.VISIBLE);
            huangoumonet.setText("¥" + StaticValues.formatDouble(Shopmoney));
        } else {
            huangoull.setVisibility(View.GONE);
        }

        //判断是否使用了优惠卷
        if (!TextUtils.isEmpty(CouponsID)) {
            youhuiquanxuanze.setVisibility(View.VISIBLE);
            // The discount line is the original price minus payMoney, so it covers both coupon
            // types: money 10.00 plus Shopmoney 5.00 with payMoney 13.00 shows a saving of 2.00.
            youhuiquanmoney.setText("-¥" + StaticValues.formatDouble(MyMathUtils.sub(MyMathUtils.add(money,Shopmoney), payMoney)));
        } else {
            youhuiquanxuanze.setVisibility(View.GONE);
        }
        shifumone.setText("¥" + StaticValues.formatDouble(payMoney));
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key only closes the page after the dialog's confirm and
        // a successful cancel.
        backCommit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initView; cancelling the timer stops a
        // pending onFinish from cancelling the order after the page is gone.
        EventBus.getDefault().unregister(this);
        time.cancel();
    }

    /**
     * Picks the starting channel from payMoney, the personal balance, the company balance and the
     * company flags. The result is only a preselection, because the user can still change rows in
     * onClick.
     */
    public void selectpay() {
        //企业账户是否够支付运费
        if (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.companyBalance)) == 1 && (buyTicketRespons.isCompanyPay == true)) {
            //比较支付金额大于企业账户余额并且比较实际支付金额大于余额
            if ((payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.balance)) == 1) && (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.companyBalance)) == 1)) {
                //余额和企业账户余额都不足
                tvQiyeAccount.setText("(余额不足)");
                // Both balances are short: the company row is marked unavailable and the user is
                // steered to WeChat when it is installed, otherwise to Alipay.
                haveCompanyBalance = false;
                if (AppUtil.isWeixinAvilible(this)) {
                    //如果安装微信则启用微信支付
                    paySeletorPayMode(2, buyTicketRespons.isCompanyPay);
                } else {
                    //如果未安装微信则暂不支持微信付款启动支付宝
                    paySeletorPayMode(3, buyTicketRespons.isCompanyPay);
                }
                //否则启用余额付款
            } else if ((payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.companyBalance)) == 1) && (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.balance)) == -1)) {
                //比较支付金额大于企业账户余额并且比较实际支付金额小于余额
                tvQiyeAccount.setText("(余额不足)");
                // The company balance is short but the personal balance is larger, for example
                // payMoney 30.00, companyBalance 20.00 and balance 50.00, so balance mode is
                // chosen.
                haveCompanyBalance = false;
                paySeletorPayMode(1, buyTicketRespons.isCompanyPay);
                //启用余额支付
                paySeletorPayMode(1, buyTicketRespons.isCompanyPay);
                //余额不足时启用微信或支付宝支付
            } else if (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.balance)) == 1) {
                if (AppUtil.isWeixinAvilible(this)) {
                    //如果安装微信则启用微信支付
                    paySeletorPayMode(2, buyTicketRespons.isCompanyPay);
                } else {
                    paySeletorPayMode(3, buyTicketRespons.isCompanyPay);
                }
                //否则启用余额支付
            } else {
                // Reached when payMoney equals the personal balance exactly; the balance still
                // covers it, so balance is chosen.
                tvQiyeAccount.setText("(余额不足)");
                haveCompanyBalance = false;
                paySeletorPayMode(1, buyTicketRespons.isCompanyPay);
            }
            //比较实际支付金额是否小于企业账户余额并且是企业账户
        } else if ((payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.companyBalance)) == -1) && (buyTicketRespons.isCompanyPay == true) && payMoney.doubleValue() <= 0.00) {
            //实付金额不大于0，只能使用余额支付
            isobenno = false;
            // Nothing to charge: isobenno is cleared so that only balance can be chosen.
            paySeletorPayMode(1, buyTicketRespons.isCompanyPay);
        } else if ((payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.companyBalance)) == 0) && (buyTicketRespons.isCompanyPay == true) && payMoney.doubleValue() <= 0.00) {
            //实付金额不大于0，只能使用余额支付
            isobenno = false;
            paySeletorPayMode(1, buyTicketRespons.isCompanyPay);
            //企业账户余额足够支付
        } else if ((payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.companyBalance)) != 1) && (buyTicketRespons.isCompanyPay == true) && (payMoney.doubleValue() > 0.00)) {
            // The company balance covers a positive amount, but it is used only when the line
            // allows company payment and payMoney is within UsableMoney. For example, payMoney
            // 12.00 with companyBalance 50.00 and UsableMoney 10.00 falls back to balance with
            // (超过限额).
            if (buyTicketRespons.isCompanyLine == false) {
                if (payMoney.compareTo(usableMoney) <= 0) {//支付金额不超过可用额度就使用企业账户支付
                    paySeletorPayMode(0, buyTicketRespons.isCompanyPay);
                } else {
                    haveCompanyBalance = false;
                    tvQiyeAccount.setText("(超过限额)");
                    paySeletorPayMode(1, buyTicketRespons.isCompanyPay);
                }
            } else {
                haveCompanyBalance = false;
                tvQiyeAccount.setText("(该线路未开通企业支付)");
                paySeletorPayMode(1, buyTicketRespons.isCompanyPay);
            }
        } else if ((payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.companyBalance)) == -1) && (buyTicketRespons.isCompanyPay == true) && (payMoney.doubleValue() > 0)) {
            //支付金额小于企业账户余额
            if (buyTicketRespons.isCompanyLine == false) {
                paySeletorPayMode(0, buyTicketRespons.isCompanyPay);
            } else {
                haveCompanyBalance = false;
                tvQiyeAccount.setText("(超过限额)");
                paySeletorPayMode(1, buyTicketRespons.isCompanyPay);
            }
        } else if ((payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.balance)) == 1) && (buyTicketRespons.isCompanyPay == false)) {
            //余额不足时启用微信或支付宝支付
            if (AppUtil.isWeixinAvilible(this)) {
                //如果安装微信则启用微信支付
                paySeletorPayMode(2, buyTicketRespons.isCompanyPay);
            } else {
                //如果未安装微信则暂不支持微信付款启动支付宝
                paySeletorPayMode(3, buyTicketRespons.isCompanyPay);
            }
            // In this branch isCompanyPay is false, so qiyeGone hides the company row after WeChat
            // or Alipay is chosen for a short balance.
            qiyeGone();
            //实付金额不大于0或余额足够时使用余额支付
        } else if (payMoney.doubleValue() <= 0.00 && (buyTicketRespons.isCompanyPay == false)) {
            // A zero or negative amount without company payment selects balance, and clearing
            // isobenno locks the other rows.
            isobenno = false;
            paySeletorPayMode(1, buyTicketRespons.isCompanyPay);
            qiyeGone();
        } else if ((payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.balance)) < 1) && (buyTicketRespons.isCompanyPay == false)) {
            // Without company payment, a payMoney at most the personal balance, such as 13.00
            // against 13.00, selects balance.
            paySeletorPayMode(1, buyTicketRespons.isCompanyPay);
            qiyeGone();
        } else {
            paySeletorPayMode(1, buyTicketRespons.isCompanyPay);
        }
    }
}
