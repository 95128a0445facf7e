/*
 * Shows a pending bus-ticket order with its stations, ride dates, ticket count, coupon and add-on
 * commodity amount, works out the amount due and lets the user pay by company account, personal
 * balance, WeChat or Alipay. initView reads the extras written by one of the two launch methods,
 * and loadData then fills the views, computes payMoney, picks a default method and starts a
 * countdown. The pay button calls payOrder, whose response goes to processPayOrderResult: a
 * balance or company payment finishes at once, and the other two hand off to the WeChat or Alipay
 * SDK. Their completion, an EventBus ReturnPayResult or an Alipay handler message, calls
 * finishPayNew to confirm with the server. A countdown expiry or a confirmed back press cancels
 * the order, and coupon results rewrite payMoney, amoney and memberCouponID before the method is
 * chosen again.
 */
package com.quavifen.d1bus.blocbloc.module.common.buy;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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
import com.brilafen.utils.ActivityStackManager;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.MyMathUtils;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.HTTPListenerNoJson;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticInterface;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.utils.PayResult;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;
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

public class PaymentExpensesActivity extends BaseActivity {
    /**
     * Value of Message.what used by the Alipay worker thread to hand its result map to mHandler;
     * the handler acts only on messages carrying this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Result code from the coupon page meaning "use no coupon"; onActivityResult then clears the
     * deduction and charges the full total.
     */
    public static final int CHOICECOUPONNOUSE = 2001;
    /**
     * Passed as the request code when the coupon page is opened, and matched against resultCode
     * when that page returns a chosen coupon.
     */
    public static final int CHOICECOUPONRESULTCODE = 2000;
    /**
     * Set as the support action bar in initToolBar, so its home button reaches
     * onOptionsItemSelected and opens the cancel-order dialog.
     */
    @BindView(2131297792)
    Toolbar toolbarHead;
    @BindView(2131297308)
    TextView myHeadTitle;
    /**
     * The four digit views show the countdown. TimeCount writes two minute digits into tvHour1 and
     * tvHour2 and two second digits into tvMinute1 and tvMinute2.
     */
    @BindView(R.id.tv_hour1)
    TextView tvHour1;
    @BindView(R.id.tv_hour2)
    TextView tvHour2;
    @BindView(R.id.tv_minute1)
    TextView tvMinute1;
    @BindView(R.id.tv_minute2)
    TextView tvMinute2;
    @BindView(R.id.startstationtxt)
    TextView startstationtxt;
    @BindView(R.id.endstationtxt)
    TextView endstationtxt;
    /**
     * Holds the boarding-type suffix chosen from ynDeparture in initData.
     */
    @BindView(R.id.startstationtxt2)
    TextView startstationtxttype;
    /**
     * Shows every ride date joined with "、", in the month/day form built in initData.
     */
    @BindView(R.id.tv_rode_date)
    TextView tvRodeDate;
    @BindView(R.id.morandnit)
    ImageView morandnit;
    @BindView(R.id.startstationtxt_time)
    TextView startstationtxtTime;
    @BindView(R.id.endstationtxt_time)
    TextView endstationtxtTime;
    @BindView(R.id.baiduxiantxt)
    TextView baiduxiantxt;
    @BindView(R.id.baiduicon)
    ImageView baiduicon;
    /**
     * Ticket count, which is the number of entries in listStr.
     */
    @BindView(R.id.tv_details1_no)
    TextView tvDetails1No;
    @BindView(R.id.tv_details2)
    TextView tvDetails2;
    /**
     * Ticket part of the price, computed as money minus shopmoney.
     */
    @BindView(R.id.tv_details2_no)
    TextView tvDetails2No;
    @BindView(R.id.tv_details3)
    TextView tvDetails3;
    /**
     * Coupon deduction shown with a leading minus sign, or empty when no coupon is applied.
     */
    @BindView(R.id.tv_details3_no)
    TextView tvDetails3No;
    @BindView(R.id.tv_balance_qiye_show)
    TextView tvBalanceQiyeShow;
    @BindView(R.id.iv_balance_qiye_img_select)
    ImageView ivBalanceQiyeImgSelect;
    /**
     * Shows why company payment cannot be used, with text set by selectpay.
     */
    @BindView(R.id.tv_qiye_account)
    TextView tvQiyeAccount;
    @BindView(R.id.iv_balance_qiye_showno)
    ImageView ivBalanceQiyeShowno;
    @BindView(R.id.ll_balance_qiye)
    LinearLayout llBalanceQiye;
    @BindView(R.id.tv_balance_yuer_show)
    TextView tvBalanceYuerShow;
    /**
     * Personal balance taken from buyTicketRespons.balance, shown in brackets.
     */
    @BindView(R.id.tv_balance_yuer_showno)
    TextView tvBalanceYuerShowno;
    @BindView(R.id.iv_balance_yuer_img_select)
    ImageView ivBalanceYuerImgSelect;
    @BindView(R.id.ll_balance_yuer)
    LinearLayout llBalanceYuer;
    @BindView(R.id.tv_balance_weixin_show)
    TextView tvBalanceWeixinShow;
    @BindView(R.id.iv_balance_weixin_img_select)
    ImageView ivBalanceWeixinImgSelect;
    @BindView(R.id.ll_balance_weixin)
    LinearLayout llBalanceWeixin;
    @BindView(R.id.v_weixin_bottom)
    View vWeixinBottom;
    @BindView(R.id.tv_balance_zhifubao_show)
    TextView tvBalanceZhifubaoShow;
    @BindView(R.id.iv_balance_zhifubao_img_select)
    ImageView ivBalanceZhifubaoImgSelect;
    @BindView(R.id.ll_balance_zhifubao)
    LinearLayout llBalanceZhifubao;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    /**
     * Amount due, rewritten whenever payMoney changes in initData or onActivityResult.
     */
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.btn_pay)
    Button btnPay;
    /**
     * Add-on commodity total, filled only when the isEmpty helper says shopmoney has a value.
     */
    @BindView(R.id.shopmoney)
    TextView shopmoneytxt;
    /**
     * Commodity block, shown only when the "isjion" extra is 1.
     */
    @BindView(R.id.shopmineyllmain)
    LinearLayout shopmineyllmain;
    @BindView(R.id.normal_nametxt)
    TextView normalNametxt;
    /**
     * Loaded by Glide from StaticValues.AlipayPic when a stored pay selection exists and that URL
     * is non-empty.
     */
    @BindView(R.id.alpaypic)
    ImageView alpaypic;

    // 起始站
    private TicketShiftDetailRequest.StationListBean upStationListBean;
    // 终点站
    private TicketShiftDetailRequest.StationListBean downStationListBean;
    // 航线选择优惠券标志
    private boolean isShowCoupon = true;

    // 是否可以使用在线支付
    private boolean isobenno = true;

    // 余额是否足够支付
    private boolean isBbanPay = true;
    /**
     * Holds one of "companypay", "balance", "wechatpay" or "alipay", set by paySeletorPayMode. It
     * is sent with payOrder and finishPayNew and decides the branch taken in
     * processPayOrderResult.
     */
    private String payType = "balance";//支付方式
    private AlertDialogUtil dialogUtil;
    /**
     * Total minus the coupon deduction, clamped at zero and rounded to two places; for example a
     * total of 30 with a 5 coupon gives 25.00.
     */
    private BigDecimal payMoney;//支付金额
    private BigDecimal money;//乘车总金额
    /**
     * Coupon deduction as a formatted string, sent as the couponMoney field; it is "0" when the
     * order starts without a coupon.
     */
    private String amoney;//优惠券优惠的金额
    /**
     * Coupon id kept as text; "0" means no coupon. It starts from buyTicketRespons and is replaced
     * by the coupon page's result.
     */
    private String memberCouponID;//优惠券id
    /**
     * Set to 1 for coupons whose use type is "money" and to 2 for any other type.
     */
    private int moneypaytype;//优惠券支付类型，金额or折扣
    /**
     * Limit used by selectpay: company payment is preselected only when payMoney does not exceed
     * this value.
     */
    private BigDecimal usableMoney;//线路可用积分金额
    /**
     * Cleared by selectpay when the company account cannot cover the order. paySeletorPayMode
     * enables the company row only while both this flag and isCompanyPay are true.
     */
    private boolean haveCompanyBalance = true;//用户是否有企业余额（companyPayBalance）
    private Context mContext;
    /**
     * Order number read from the server's payInfo just before launching WeChat or Alipay.
     * finishPayNew sends it back to confirm that payment.
     */
    private String orderNum;
    /**
     * The three buffers collect listStr dates: one for " | "-joined short dates, one for the
     * "、"-joined text in tvRodeDate, and one for full dates passed to every operation log call.
     */
    private StringBuffer stringBuffer;
    private StringBuffer stringBufferyueri;
    private StringBuffer logstringBuffer;
    /**
     * Sum of the add-on commodity amounts; the "shopmoney" extra may hold several comma-separated
     * values.
     */
    private BigDecimal shopmoney = BigDecimal.valueOf(0.00);
    // 图片识别二维码
    private String mImgStrQR;
    // 公众号图片尾部文案
    private String mCopywritingFoot;
    // 公众号图片标题文案
    private String mCopywritingTitle;
    // 详情返回信息
    private BuyTicketRespons buyTicketRespons;
    private TicketShiftDetailRequest.BusLineTimeBean busLineTime;
    private String lineType;
    private int ynDeparture;
    /**
     * One entry per ticket date. Its size is the ticket count and each Date string feeds the date
     * text.
     */
    private ArrayList<DataRespons> listStr;
    /**
     * These three values are filled from a status-0 pay response and forwarded to the finish page.
     */
    private int getpayOrderID;
    private int getbusLineID;
    private String getcreateTime;
    private ArrayList<String> adList;
    /**
     * Order countdown started in initData. Its onFinish cancels the order, and onDestroy cancels
     * the timer.
     */
    private TimeCount time;
    private int isjiamen;
    private String jm;
    private int isjoin;
    private String shopid;
    private String chargeID;
    private Activity activity;

    /**
     * Turns off the action bar's own title so only the custom centred TextView shows the page
     * name.
     */
    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("支付费用");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Reads every extra written by launch. "money" and "shopmoney" must be present and numeric,
     * because both are parsed with new BigDecimal, which throws NumberFormatException on other
     * text. The Context overload of launch writes "shopmoney" as "0" and leaves isjiamen, jm,
     * isjion and shopid at their getters' defaults.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        activity = this;
        dialogUtil = new AlertDialogUtil(this);
        stringBuffer = new StringBuffer();
        stringBufferyueri = new StringBuffer();
        logstringBuffer = new StringBuffer();
        buyTicketRespons = getIntent().getParcelableExtra("buyTicketRespons");//得到上一个页面传递过来的对象
        // Concatenating the int turns a missing coupon (0) into the text "0", which later code
        // treats as no coupon.
        memberCouponID = buyTicketRespons.memberCouponID + "";

        busLineTime = getIntent().getParcelableExtra("busLineTime");//得到上一个页面传递过来的对象
        upStationListBean = getIntent().getParcelableExtra("upStationListBean");
        downStationListBean = getIntent().getParcelableExtra("downStationListBean");
        money = new BigDecimal(getIntent().getStringExtra("money"));
        listStr = getIntent().getParcelableArrayListExtra("listStr");
        lineType = getIntent().getStringExtra("lineType");
        // -1 is the default when the caller gives no boarding type; initData maps it to an empty
        // suffix.
        ynDeparture = getIntent().getIntExtra("ynDeparture", -1);
        isjiamen = getIntent().getIntExtra("isjiamen", 0);
        jm = getIntent().getStringExtra("jm");

        // A comma means several commodity amounts. Each piece is added onto the starting 0.00, so
        // "12.5,7.5" gives 20.0, while a single value is parsed directly.
        if (getIntent().getStringExtra("shopmoney").indexOf(",") != -1) {
            String[] strings = stringToArray(getIntent().getStringExtra("shopmoney"), ",");

            for (int i = 0; i < strings.length; i++) {
                Log.i("TAG", "--------------------------------------------------------" + strings[i]);
                shopmoney = MyMathUtils.add(shopmoney, new BigDecimal(strings[i]));
            }

        } else {
            shopmoney = new BigDecimal(getIntent().getStringExtra("shopmoney"));

        }

        // Key spelled "isjion", which matches what launch writes; a value of 1 shows the commodity
        // row.
        isjoin = getIntent().getIntExtra("isjion", 0);
        shopid = getIntent().getStringExtra("shopid");

        if (isjoin == 1) {
            shopmineyllmain.setVisibility(View.VISIBLE);
        }

        usableMoney = buyTicketRespons.UsableMoney;
        // 隐藏微信支付
        if ((int) SharedUtil.get(activity, "isshowali", 0) == 1) {
            llBalanceWeixin.setVisibility(View.GONE);
            vWeixinBottom.setVisibility(View.GONE);
        }

        // Registration lets onEvent receive the ReturnPayResult posted after a WeChat payment;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    // 通过split来切割字符串
    private static String[] stringToArray(String str, String symbol) {
        return str.split(symbol);
    }

    @Override
    protected void loadData() {
        initData();
    }


    /**
     * Fills the page from the data read in initView and computes payMoney. It then picks a payment
     * method: through selectpay when StaticValues.PaySelect is empty, otherwise from that stored
     * mode. Last it starts the countdown, which must happen after payMoney and the views are set.
     */
    private void initData() {
        // Re-enables every method icon first, so selectpay or paySeletorPayMode can disable the
        // company one afresh.
        ivBalanceQiyeImgSelect.setEnabled(true);
        ivBalanceYuerImgSelect.setEnabled(true);
        ivBalanceWeixinImgSelect.setEnabled(true);
        ivBalanceZhifubaoImgSelect.setEnabled(true);
        // 前一个页面传递过来的数据，注入到相关位置
        // 起始站
        startstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(upStationListBean.StationTimeLocal));
        // 终点站
        endstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(downStationListBean.StationTimeLocal));
        // 百度线路
        baiduxiantxt.setText("首:" + TimeFormatUtils.strToStrByHHmm(busLineTime.DepartTime) + "-末:" + TimeFormatUtils.strToStrByHHmm(busLineTime.ArrivalTime));
        startstationtxt.setText(upStationListBean.StationName);
        endstationtxt.setText(downStationListBean.StationName);


        // 早晚班
        if (buyTicketRespons.morOrEve == 1) {
            morandnit.setVisibility(View.VISIBLE);
            morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
        } else if (buyTicketRespons.morOrEve == 2) {
            morandnit.setVisibility(View.VISIBLE);
            morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
        } else {
            morandnit.setVisibility(View.GONE);
        }

        // 航线类型
        if ("freey".equals(lineType)) {
            startstationtxtTime.setVisibility(View.GONE);
            baiduxiantxt.setVisibility(View.VISIBLE);
            baiduicon.setVisibility(View.VISIBLE);
            endstationtxtTime.setVisibility(View.GONE);
            drawableRightIsShow(normalNametxt, true);
        } else {
            startstationtxtTime.setVisibility(View.VISIBLE);
            baiduxiantxt.setVisibility(View.GONE);
            baiduicon.setVisibility(View.GONE);
            endstationtxtTime.setVisibility(View.VISIBLE);
            drawableRightIsShow(normalNametxt, false);
        }


        // Date strings look like "yyyy-MM-dd"; substring(5) drops "yyyy-" and leaves "MM-dd". A
        // "日" is appended, and the replace of "-" with "月" before display gives "MM月dd日". When the
        // rest contains "座", the space before the seat text becomes "日" instead.
        for (int i = 0; i < listStr.size(); i++) {
            if (i > 0) {
                stringBuffer.append(" | ");
                stringBufferyueri.append("、");
                logstringBuffer.append(" | ");
            }

            stringBuffer.append(listStr.get(i).Date.substring(5));
            if (listStr.get(i).Date.substring(5).indexOf("座") == -1) {
                stringBufferyueri.append(listStr.get(i).Date.substring(5) + "日");
            } else {
                stringBufferyueri.append(listStr.get(i).Date.substring(5).replace(" ", "日"));
            }
            logstringBuffer.append(listStr.get(i).Date);
        }

        tvRodeDate.setText(stringBufferyueri.toString().replace("-", "月"));
        // Records that the page finished loading, tagged with the order id and the full ride
        // dates.
        StaticInterface.OperationLog(mContext, "支付费用页面---支付页面加载完成", buyTicketRespons.payOrderID + "", StaticInterface.BusLineTimeID, StaticInterface.BusLineID, StaticInterface.TicketType, logstringBuffer.toString());

        // 订单描述
        tvDetails1No.setText(listStr.size() + "张");
        // 航线选择标志
        switch (ynDeparture) {
            case 0:
                startstationtxttype.setText("-始发");
                break;
            case 1:
                startstationtxttype.setText("-途经");
                break;
            case -1:
                startstationtxttype.setText("");
                break;
            default:
                break;
        }

        // 计算最终需要支付的金额
        if (buyTicketRespons.memberCouponID == 0) {
            payMoney = money;
        } else {
            if ("money".equals(buyTicketRespons.useType)) {
                payMoney = MyMathUtils.sub(money, BigDecimal.valueOf(buyTicketRespons.money));
            } else {
                // 按比例优惠（如100的八折）
                payMoney = MyMathUtils.sub(money, BigDecimal.valueOf(buyTicketRespons.money));
            }

            // 如果优惠价格大于支付价格，则返回0
            if (payMoney.compareTo(new BigDecimal(0)) == -1) {
                payMoney = new BigDecimal(0);
            }
        }
        // 4舍5入
        payMoney = MyMathUtils.round(payMoney, 2);

        // An empty StaticValues.PaySelect means no stored choice, so selectpay decides from the
        // balances. Otherwise the stored text is parsed as the mode number (0 company, 1 balance,
        // 2 WeChat, 3 Alipay) and must be numeric for Integer.valueOf.
        if (StaticValues.PaySelect.equals("")) {
            selectpay();
        } else {
            if (!StaticValues.AlipayPic.equals("")) {
                Glide.with(mContext).load(StaticValues.AlipayPic).centerCrop().into(alpaypic);
            }
            paySeletorPayMode(Integer.valueOf(StaticValues.PaySelect), buyTicketRespons.isCompanyPay);
        }

        // 回显购票详情
        tvDetails2No.setText(StaticValues.formatDouble(MyMathUtils.sub(money, shopmoney)) + "元");
        if (!isEmpty.isEmpty(shopmoney)) {
            shopmoneytxt.setText(StaticValues.formatDouble(shopmoney) + "元");
        }
        // 优惠券金额
        if (buyTicketRespons.memberCouponID == 0) {
            tvDetails3No.setText("");
            amoney = "0";
        } else {
            if ("money".equals(buyTicketRespons.useType)) {
                moneypaytype = 1;
            } else {
                moneypaytype = 2;
            }
            tvDetails3No.setText("-" + StaticValues.formatDouble(buyTicketRespons.money) + "元");
            tvDetails3No.setTextColor(getResources().getColor(R.color.mycardbag));
            amoney = StaticValues.formatDouble(buyTicketRespons.money);
        }
        // 回显购买详情
        tvBalanceYuerShowno.setText("(剩余¥" + StaticValues.formatDouble(buyTicketRespons.balance) + "元)");

        normalNametxt.setText(busLineTime.name);

        // 支付金额
        tvPayMoney.setText(payMoney.doubleValue() + "元");
        btnPay.setText("支付" + payMoney.doubleValue() + "元");
        // A free order turns off isobenno, after which onClick refuses company, WeChat and Alipay,
        // leaving only balance.
        if (payMoney.doubleValue() == 0.00) {
            isobenno = false;
        }

        // 倒计时
        time = new TimeCount(Math.abs(buyTicketRespons.countdown) * 1000, 1000);//构造CountDownTimer对象
        time.start();//开始计时
    }

    /**
     * Marks company payment as unavailable: shows the "no" icon, disables the label, then copies
     * the label's disabled state to the select icon.
     */
    private void qiyeGone() {
        ivBalanceQiyeShowno.setVisibility(View.VISIBLE);
        tvBalanceQiyeShow.setEnabled(false);
        ivBalanceQiyeImgSelect.setEnabled(tvBalanceQiyeShow.isEnabled());
    }

    /**
     * 支付方式选择效果
     *
     * @param payMode
     */
    private void paySeletorPayMode(int payMode, boolean isCompanyPay) {
        if (isCompanyPay && haveCompanyBalance) {//可以企业支付
            ivBalanceQiyeImgSelect.setSelected(false);
            ivBalanceQiyeImgSelect.setEnabled(true);//计算金额可以使用企业支付
            llBalanceQiye.setEnabled(true);
        } else {//不可以使用企业支付
            ivBalanceQiyeImgSelect.setEnabled(false);//计算金额不可以使用企业支付
            llBalanceQiye.setEnabled(false);
        }

        if (payMode == 0) {
            payType = "companypay";
            ivBalanceQiyeImgSelect.setSelected(true);
            ivBalanceYuerImgSelect.setSelected(false);
            ivBalanceWeixinImgSelect.setSelected(false);
            ivBalanceZhifubaoImgSelect.setSelected(false);
        } else if (payMode == 1) {
            payType = "balance";
            ivBalanceQiyeImgSelect.setSelected(false);
            ivBalanceYuerImgSelect.setSelected(true);
            ivBalanceWeixinImgSelect.setSelected(false);
            ivBalanceZhifubaoImgSelect.setSelected(false);
        } else if (payMode == 2) {
            payType = "wechatpay";
            ivBalanceQiyeImgSelect.setSelected(false);
            ivBalanceYuerImgSelect.setSelected(false);
            ivBalanceWeixinImgSelect.setSelected(true);
            ivBalanceZhifubaoImgSelect.setSelected(false);

            // When the WeChat row is hidden by "isshowali", mode 2 falls through to Alipay so the
            // selection never lands on a hidden row.
            if ((int) SharedUtil.get(activity, "isshowali", 0) == 1) {
                payType = "alipay";
                ivBalanceQiyeImgSelect.setSelected(false);
                ivBalanceYuerImgSelect.setSelected(false);
                ivBalanceWeixinImgSelect.setSelected(false);
                ivBalanceZhifubaoImgSelect.setSelected(true);
            }
        } else if (payMode == 3) {
            payType = "alipay";
            ivBalanceQiyeImgSelect.setSelected(false);
            ivBalanceYuerImgSelect.setSelected(false);
            ivBalanceWeixinImgSelect.setSelected(false);
            ivBalanceZhifubaoImgSelect.setSelected(true);
        }
    }

    @Subscribe
    public void onEvent(ReturnPayResult returnPayResult) {
        Log.i("TAG", "---------------->>>>>>>>>>>>>微信订单支付回调");
        finishPayNew();
    }

    /**
     * Asks the server to confirm a third-party payment using orderNum and payType. It therefore
     * only makes sense after PayWithWechat or PayWithALiPay has stored orderNum. Status 0 opens
     * the finish page and closes this one; any other status shows the server's message.
     */
    private void finishPayNew() {
        dialogUtil.setText("支付跳转中...");
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        map.put("payType", payType);

        OkHttpTool.post(dialogUtil, UrlRequest.BUYTICKETCALLBACK, null, map, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons response, int id) {
                int status = response.status;
                if (status == 0) {
                    // 购票成功
                    PaymentExpensesFinishActivity.launch(activity, buyTicketRespons, busLineTime, lineType, listStr, money.toString(), upStationListBean, downStationListBean, adList,
                            mImgStrQR, mCopywritingFoot, mCopywritingTitle, ynDeparture, isShowCoupon, getpayOrderID, getbusLineID, getcreateTime, isjiamen, jm);
                    finish();
                } else {
                    ToastUtil.showToast(response.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                ToastUtil.showToast("支付结果确认失败，请稍后在订单中查看");
            }
        }, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == CHOICECOUPONRESULTCODE && data != null) {
            BigDecimal coupon = BigDecimal.valueOf(data.getDoubleExtra("coupon", 0));
            String unseType = data.getStringExtra("UseType");
            amoney = StaticValues.formatDouble(coupon);
            tvDetails3No.setText("-" + amoney + "元");
            tvDetails3No.setTextColor(getResources().getColor(R.color.mycardbag));
            if (MyMathUtils.sub(money, coupon).compareTo(new BigDecimal(0)) == -1) {
                payMoney = new BigDecimal(0);
            } else {
                payMoney = MyMathUtils.sub(money, coupon);
            }
            payMoney = MyMathUtils.round(payMoney, 2);
            if (unseType.equals("discount")) {
                moneypaytype = 2;
            } else {
                moneypaytype = 1;
            }

            if (payMoney.doubleValue() <= 0.00) {
                btnPay.setText("支付" + 0 + "元");
                tvPayMoney.setText(0 + "元");
            } else {
                btnPay.setText("支付" + StaticValues.formatDouble(payMoney) + "元");
                tvPayMoney.setText(StaticValues.formatDouble(payMoney) + "元");
            }
            // The new coupon id is read from the "CouponTypeID" extra, with 0 if it is absent.
            memberCouponID = "" + data.getIntExtra("CouponTypeID", 0);
            isobenno = true;
        } else if (resultCode == CHOICECOUPONNOUSE) {
            BigDecimal coupon = new BigDecimal("0");
            tvDetails3No.setText("");
            amoney = StaticValues.formatDouble(coupon.doubleValue());
            payMoney = MyMathUtils.sub(money, coupon);
            isobenno = true;
            memberCouponID = "0";
            btnPay.setText("支付" + StaticValues.formatDouble(payMoney.doubleValue()) + "元");
            tvPayMoney.setText(StaticValues.formatDouble(payMoney.doubleValue()) + "元");
        }

        // Method choice is redone after every coupon result because the new payMoney can change
        // which balances cover it.
        if (StaticValues.PaySelect.equals("")) {
            selectpay();
        } else {
            if (!StaticValues.AlipayPic.equals("")) {
                Glide.with(mContext).load(StaticValues.AlipayPic).centerCrop().into(alpaypic);
            }
            paySeletorPayMode(Integer.valueOf(StaticValues.PaySelect), buyTicketRespons.isCompanyPay);
        }
    }

    // 取消支付订单
    private void commitCancelPayOrder() {
        Map<String, String> map = new HashMap<>();
        map.put(Constants.payOrderID, buyTicketRespons.payOrderID + "");
        OkHttpTool.post(dialogUtil, UrlRequest.CANCELPAYORDER, null, map, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons response, int id) {
                int status = response.status;
                if (status == 0) {
                    finish();
                    ActivityStackManager.getInstance().finishActivity(DayTicketsActivity.class);
                    ActivityStackManager.getInstance().finishActivity(MounthTicketsActivity.class);
                } else {
                    ToastUtil.showToast(response.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                ToastUtil.showToast("取消订单失败，请检查网络");
            }
        }, 1);
    }

    /**
     * Sends the payment request with the total, amount due, coupon, payType and commodity fields.
     * The endpoint depends only on StaticValues.wechatpaytype: "2" uses UPDATEBUYTICKET and
     * anything else UPDATEBUYTICKETSEATV3, in both payType branches. Every success body goes to
     * processPayOrderResult, whose JSON errors are only logged.
     */
    private void payOrder() {
        dialogUtil.setText("支付中...");
        Map<String, String> map = new HashMap<>();
        map.put(Constants.payOrderID, buyTicketRespons.payOrderID + "");
        map.put(Constants.totalMoney, money + "");
        map.put(Constants.payMoney, payMoney.doubleValue() + "");
        map.put(Constants.memberCouponID, memberCouponID + "");//优惠券id
        map.put(Constants.couponMoney, amoney);//优惠券金额
        map.put(Constants.payType, payType);

        // The commodity id is sent only for month tickets; other ticket types send an empty id.
        if (StaticValues.ticketType.equals("month")) {
            map.put("commodity_id", shopid + "");
        } else {
            map.put("commodity_id", "");
        }
        map.put("isjion", isjoin + "");
        // commodity_money and comsMoney carry the summed BigDecimal, while com_money forwards the
        // raw, possibly comma-separated extra.
        map.put("commodity_money", shopmoney + "");
        map.put("ticketMoney", StaticValues.formatDouble(MyMathUtils.sub(money, shopmoney)));
        map.put("com_ids", shopid + "");
        map.put("com_money", getIntent().getStringExtra("shopmoney"));
        map.put("comsMoney", shopmoney + "");
        // Keeps the text before the first "市", so "北京市" becomes "北京". The city comes from the
        // saved "choicecity" value, defaulting to "北京".
        map.put(Constants.province, StaticValues.LOCALCITY.split("市")[0]);
        String choicecity = SharedUtil.get(this, "choicecity", "北京");
        map.put(Constants.city, choicecity.split("市")[0]);

        if ("balance".equals(payType) || "companypay".equals(payType)) {
            if (StaticValues.wechatpaytype.equals("2")) {
                OkHttpTool.post(dialogUtil, UrlRequest.UPDATEBUYTICKET, null, map, new HTTPListenerNoJson() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            processPayOrderResult(response);
                        } catch (JSONException e) {
                            LogUtil.e(e.getMessage().toString());
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {
                        ToastUtil.showToast("支付请求失败，请检查网络");
                    }
                }, 1);
            } else {
                OkHttpTool.post(dialogUtil, UrlRequest.UPDATEBUYTICKETSEATV3, null, map, new HTTPListenerNoJson() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            processPayOrderResult(response);
                        } catch (JSONException e) {
                            LogUtil.e(e.getMessage().toString());
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {
                        ToastUtil.showToast("支付请求失败，请检查网络");
                    }
                }, 1);
            }
        }
        else {
            if (StaticValues.wechatpaytype.equals("2")) {

                OkHttpTool.post(dialogUtil, UrlRequest.UPDATEBUYTICKET, null, map, new HTTPListenerNoJson() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            processPayOrderResult(response);
                        } catch (JSONException e) {
                            LogUtil.e(e.getMessage().toString());
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {
                        ToastUtil.showToast("支付请求失败，请检查网络");
                    }
                }, 1);
            } else {

                OkHttpTool.post(dialogUtil, UrlRequest.UPDATEBUYTICKETSEATV3, null, map, new HTTPListenerNoJson() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            processPayOrderResult(response);
                        } catch (JSONException e) {
                            LogUtil.e(e.getMessage().toString());
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {
                        ToastUtil.showToast("支付请求失败，请检查网络");
                    }
                }, 1);
            }

        }
    }

    /**
     * Parses the pay response. "status" and "result" are required, and a JSONException here stops
     * processing. The three share texts default to "" when null. Status 0 stores the order
     * details, then either completes a balance or company payment locally or launches WeChat or
     * Alipay. 9 or 20 opens login, 177 goes to the finish page, and any other status shows the
     * server's message.
     */
    private void processPayOrderResult(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        // 操作结果代码
        int status = jsonObject.getInt("status");
        // 操作结果描述
        String result = jsonObject.getString("result");
        // 图片识别二维码
        if (jsonObject.isNull("imgStrQR")) {
            mImgStrQR = "";
        } else {
            mImgStrQR = jsonObject.getString("imgStrQR");
        }
        // 公众号图片尾部文案
        if (jsonObject.isNull("copywritingFoot")) {
            mCopywritingFoot = "";
        } else {
            mCopywritingFoot = jsonObject.getString("copywritingFoot");
        }
        // 公众号图片标题文案
        if (jsonObject.isNull("copywritingTitle")) {
            mCopywritingTitle = "";
        } else {
            mCopywritingTitle = jsonObject.getString("copywritingTitle");
        }

        if (status == 0) {
            // 航线选择优惠券标志
            isShowCoupon = jsonObject.getBoolean("IsShowGetCoupon");
            // 支付返回对象
            PaymentExpensesResultRespons paymentExpensesResultRespons = GsonUtil.GsonToBean(response, PaymentExpensesResultRespons.class);
            // 购票订单ID
            getpayOrderID = paymentExpensesResultRespons.payOrderID;
            // 购票线路ID
            getbusLineID = paymentExpensesResultRespons.busLineID;
            // 购票时间
            getcreateTime = paymentExpensesResultRespons.createTime;
            adList = paymentExpensesResultRespons.adList;

            if ("balance".equals(payType) || "companypay".equals(payType)) {
                // Only a balance payment changes the locally stored member. The first MemberBean
                // row loses payMoney, rounded to two places and floored at 0; for example 50.00
                // minus 12.50 leaves 37.5.
                if ("balance".equals(payType)) {
                    MemberBean mb = DataSupport.findFirst(MemberBean.class);
                    mb.Balance = MyMathUtils.round(MyMathUtils.sub(new BigDecimal(mb.Balance), payMoney), 2).doubleValue();
                    if (mb.Balance < 0) {
                        mb.Balance = 0.0;
                    }
                    mb.saveOrUpdate();
                }
                // 购票成功
                PaymentExpensesFinishActivity.launch(activity, buyTicketRespons, busLineTime, lineType, listStr, money + "", upStationListBean, downStationListBean, adList,
                        mImgStrQR, mCopywritingFoot, mCopywritingTitle, ynDeparture, isShowCoupon, getpayOrderID, getbusLineID, getcreateTime, isjiamen, jm);
                finish();

            } else {
                // Any non-balance, non-company type other than "wechatpay" is sent to Alipay.
                if (payType.equals("wechatpay")) {
                    PayWithWechat(jsonObject);
                } else {
                    PayWithALiPay(jsonObject);
                }


            }


        } else if (status == 9 || status == 20) {
            LoginActivity.launch(this, 0);
        } else if (status == 177) {
            // This branch reuses adList and the order fields already held by the activity when
            // opening the finish page.
            PaymentExpensesResultRespons paymentExpensesResultRespons = GsonUtil.GsonToBean(response, PaymentExpensesResultRespons.class);
            //跳转到等待支付成功页面
            PaymentExpensesFinishActivity.launch(activity, buyTicketRespons, busLineTime, lineType, listStr, money.toString(), upStationListBean, downStationListBean, adList,
                    mImgStrQR, mCopywritingFoot, mCopywritingTitle,ynDeparture, isShowCoupon, getpayOrderID, getbusLineID, getcreateTime, isjiamen, jm);
            // 不刷新购票详情页面，直接退出后界面继续保留
            finish();
        } else if (status == 176) {
            ToastUtil.showToast(result);
        } else {
            ToastUtil.showToast(result);
        }
    }

    /**
     * payInfo is itself a JSON string and is re-parsed for each field. orderNum is stored before
     * the WeChat request is sent, so the later ReturnPayResult can be confirmed through
     * finishPayNew. A missing field stops the launch and shows a parameter error.
     */
    public void PayWithWechat(JSONObject jsonObject) {
        try {
            String payInfo = jsonObject.getString("payInfo");
            orderNum = new JSONObject(payInfo).getString("orderNum");

            IWXAPI mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            mApi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = new JSONObject(payInfo).getString("partnerid");
            request.prepayId = new JSONObject(payInfo).getString("prepayid");
            request.packageValue = new JSONObject(payInfo).getString("package");
            request.nonceStr = new JSONObject(payInfo).getString("noncestr");
            request.timeStamp = new JSONObject(payInfo).getString("timestamp");
            request.sign = new JSONObject(payInfo).getString("sign");
            mApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("支付参数异常");
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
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
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showToast("支付成功");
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

    /**
     * payV2 blocks until the Alipay flow returns, so it runs on a new thread. Its result map comes
     * back to mHandler under SDK_PAY_FLAG. The order string comes from the "body" field of
     * payInfo, and orderNum is kept for finishPayNew.
     */
    public void PayWithALiPay(JSONObject jsonObject) {
        try {
            String payInfo = jsonObject.getString("payInfo");
            orderNum = new JSONObject(payInfo).getString("orderNum");
            final String orderinfo = new JSONObject(payInfo).getString("body");
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(PaymentExpensesActivity.this);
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
     * 返回购票信息确认
     */
    private void backCommit() {
        StaticInterface.OperationLog(mContext, "支付费用页面---点击“返回”按钮", buyTicketRespons.payOrderID + "", StaticInterface.BusLineTimeID, StaticInterface.BusLineID, StaticInterface.TicketType, logstringBuffer.toString());

        AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        mAlertDialog.show();
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.pop_paymentexpenses);

        TextView confirm = window.findViewById(R.id.btn_confirm);
        confirm.setOnClickListener(view -> {
            mAlertDialog.cancel();
            StaticInterface.OperationLog(mContext, "取消订单弹窗---点击“确定”按钮", buyTicketRespons.payOrderID + "", StaticInterface.BusLineTimeID, StaticInterface.BusLineID, StaticInterface.TicketType, logstringBuffer.toString());
            commitCancelPayOrder();
        });

        TextView cancal = window.findViewById(R.id.btn_cancal);
        cancal.setOnClickListener(view -> {
            StaticInterface.OperationLog(mContext, "取消订单弹窗---点击“取消”按钮", buyTicketRespons.payOrderID + "", StaticInterface.BusLineTimeID, StaticInterface.BusLineID, StaticInterface.TicketType, logstringBuffer.toString());
            mAlertDialog.cancel();
        });
    }

    /**
     * Full entry point that also carries isjiamen, jm and the commodity data. "shopmoney" must be
     * a number or comma-separated numbers, because initView parses it.
     */
    public static void launch(Activity activity, BuyTicketRespons buyTicketRespons, TicketShiftDetailRequest.BusLineTimeBean busLineTime,
                              String lineType, ArrayList<DataRespons> listStr, String money,
                              TicketShiftDetailRequest.StationListBean upStationListBean, TicketShiftDetailRequest.StationListBean downStationListBean,
                              int ynDeparture, int isjiamen, String jm,
                              String shopmoney, int isjoin, String shopid) {

        Intent intent = new Intent(activity, PaymentExpensesActivity.class);
        Bundle bundle = new Bundle();

        bundle.putParcelable("buyTicketRespons", buyTicketRespons);
        bundle.putParcelable("busLineTime", busLineTime);
        bundle.putParcelable("upStationListBean", upStationListBean);
        bundle.putParcelable("downStationListBean", downStationListBean);
        bundle.putParcelableArrayList("listStr", listStr);

        intent.putExtras(bundle);
        intent.putExtra("lineType", lineType);
        intent.putExtra("money", money);
        intent.putExtra("ynDeparture", ynDeparture);

        intent.putExtra("isjiamen", isjiamen);
        intent.putExtra("jm", jm);

        intent.putExtra("shopmoney", shopmoney);
        intent.putExtra("isjion", isjoin);
        intent.putExtra("shopid", shopid);

        activity.startActivity(intent);
    }


    // 跳转至支付费用页面
    public static void launch(Context context, BuyTicketRespons buyTicketRespons, TicketShiftDetailRequest.BusLineTimeBean busLineTime,
                              String lineType, ArrayList<DataRespons> listStr, String money,
                              TicketShiftDetailRequest.StationListBean upStationListBean, TicketShiftDetailRequest.StationListBean downStationListBean,int ynDeparture) {
        Intent intent = new Intent(context, PaymentExpensesActivity.class);
        Bundle bundle = new Bundle();

        bundle.putParcelable("buyTicketRespons", buyTicketRespons);
        bundle.putParcelable("busLineTime", busLineTime);


        bundle.putParcelable("upStationListBean", upStationListBean);
        bundle.putParcelable("downStationListBean", downStationListBean);
        bundle.putParcelableArrayList("listStr", listStr);

        intent.putExtras(bundle);
        intent.putExtra("lineType", lineType);
        intent.putExtra("money", money);
        intent.putExtra("ynDeparture", ynDeparture);
        intent.putExtra("shopmoney", "0");

        context.startActivity(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                backCommit();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_expenses;
    }

    @Override
    protected void initVariables() {

    }

    @OnClick({R.id.ll_balance_qiye, R.id.ll_balance_yuer, R.id.ll_balance_weixin, R.id.ll_balance_zhifubao, R.id.btn_pay, R.id.ll_coupon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_balance_qiye:
                if (buyTicketRespons.isCompanyPay && !buyTicketRespons.isCompanyLine) {
                    if (isobenno) {
                        paySeletorPayMode(0, buyTicketRespons.isCompanyPay);
                    } else {
                        ToastUtil.showToast("请使用账户余额支付");
                    }
                } else {
                    ToastUtil.showToast("账户或该线路未开通企业支付");
                }
                break;
            case R.id.ll_balance_yuer:
                if (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.balance)) < 1) {
                    paySeletorPayMode(1, buyTicketRespons.isCompanyPay);
                } else {
                    ToastUtil.showToast("余额不足");
                }
                break;
            case R.id.ll_balance_weixin:
                if (isobenno) {
                    paySeletorPayMode(2, buyTicketRespons.isCompanyPay);
                } else {
                    ToastUtil.showToast("请使用账户余额支付");
                }

                break;
            case R.id.ll_balance_zhifubao:
                if (isobenno) {
                    paySeletorPayMode(3, buyTicketRespons.isCompanyPay);
                }
                break;
            case R.id.btn_pay:
                // The pay button rechecks the balance, because a method restored from
                // StaticValues.PaySelect skips the row-click checks.
                StaticInterface.OperationLog(mContext, "支付费用页面---点击“支付”按钮", buyTicketRespons.payOrderID + "", StaticInterface.BusLineTimeID, StaticInterface.BusLineID, StaticInterface.TicketType, logstringBuffer.toString());
                if ("freey".equals(lineType)) {
                    if ("balance".equals(payType)) {//余额支付
                        if (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.balance)) < 1) {
                            payOrder();
                        } else {
                            ToastUtil.showToast("余额不足");
                        }
                    } else {
                        payOrder();
                    }
                } else {
                    if ("balance".equals(payType)) {//余额支付
                        if (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.balance)) < 1) {
                            payOrder();
                        } else {
                            ToastUtil.showToast("余额不足");
                        }
                    } else {
                        payOrder();
                    }

                }

                break;
            case R.id.ll_coupon:
                // Opens the coupon page with the current coupon id, using CHOICECOUPONRESULTCODE
                // as the request code; onActivityResult handles what it returns.
                StaticInterface.OperationLog(mContext, "支付费用页面---点击“优惠券”按钮", buyTicketRespons.payOrderID + "", StaticInterface.BusLineTimeID, StaticInterface.BusLineID, StaticInterface.TicketType, logstringBuffer.toString());
                // 选择优惠券
                ChoiceCouponActivity.launchForResult(activity, buyTicketRespons.payOrderID + "", memberCouponID + "", CHOICECOUPONRESULTCODE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        backCommit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        time.cancel();
    }

    /**
     * Counts down the order's payment window. Each tick redraws four digits, and expiry cancels
     * the order on the server.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发

            commitCancelPayOrder();
        }

        @Override
        public void onTick(long millUntilFinished) {//计时过程显示

            String minutes;
            String seconds;
            if ((millUntilFinished / (60 * 1000)) < 10) {
                minutes = "0" + (millUntilFinished / (60 * 1000)) + "";

            } else {
                minutes = (millUntilFinished / (60 * 1000)) + "";

            }
            if (((((millUntilFinished % (60 * 1000)) / 1000) < 10))) {
                seconds = "0" + ((((millUntilFinished % (60 * 1000)) / 1000))) + "";

            } else {
                seconds = (((millUntilFinished % (60 * 1000)) / 1000)) + "";

            }
            String mmss = minutes + seconds;
            Log.i("Tag", "slg=" + mmss);
            tvHour1.setText(mmss.substring(0, 1));
            tvHour2.setText(mmss.substring(1, 2));
            tvMinute1.setText(mmss.substring(2, 3));
            tvMinute2.setText(mmss.substring(3, 4));

        }
    }


    /**
     * Chooses the default method from payMoney, the personal balance, the company balance,
     * usableMoney and the company flags. Each branch sets haveCompanyBalance or isobenno before
     * calling paySeletorPayMode, because that method reads them. When company pay is allowed and
     * payMoney exceeds the company balance, the personal balance is tried, then WeChat if
     * installed, else Alipay.
     */
    public void selectpay() {

        if (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.companyBalance)) == 1 && buyTicketRespons.isCompanyPay) {

            // Example: company balance 10, balance 5, payMoney 20 fails both, so the company row
            // shows "(余额不足)" and WeChat is chosen if installed, otherwise Alipay.
            if (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.balance)) == 1 && payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.companyBalance)) == 1) {
                tvQiyeAccount.setText("(余额不足)");
                haveCompanyBalance = false;
                if (AppUtil.isWeixinAvilible(mContext)) {
                    paySeletorPayMode(2, buyTicketRespons.isCompanyPay);

                } else {
                    paySeletorPayMode(3, buyTicketRespons.isCompanyPay);
                }

                isBbanPay = false;
            } else if (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.companyBalance)) == 1 && payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.balance)) == -1) {
                tvQiyeAccount.setText("(余额不足)");
                haveCompanyBalance = false;

                paySeletorPayMode(1, buyTicketRespons.isCompanyPay);
                paySeletorPayMode(1, buyTicketRespons.isCompanyPay);
            } else if (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.balance)) == 1) {
                isBbanPay = false;
                if (AppUtil.isWeixinAvilible(mContext)) {
                    paySeletorPayMode(2, buyTicketRespons.isCompanyPay);

                } else {
                    paySeletorPayMode(3, buyTicketRespons.isCompanyPay);
                }

            } else {
                // Reached when payMoney equals the personal balance exactly, which still covers
                // the order.
                tvQiyeAccount.setText("(余额不足)");
                haveCompanyBalance = false;
                paySeletorPayMode(1, buyTicketRespons.isCompanyPay);
            }

        } else if (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.companyBalance)) == -1 && buyTicketRespons.isCompanyPay && payMoney.doubleValue() <= 0) {

            isobenno = false;
            paySeletorPayMode(1, buyTicketRespons.isCompanyPay);

        } else if (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.companyBalance)) == 0 && buyTicketRespons.isCompanyPay && payMoney.doubleValue() <= 0) {
            isobenno = false;
            paySeletorPayMode(1, buyTicketRespons.isCompanyPay);


        } else if (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.companyBalance)) != 1 && buyTicketRespons.isCompanyPay && payMoney.doubleValue() > 0) {
            if (!buyTicketRespons.isCompanyLine) {
                if (payMoney.compareTo(usableMoney) <= 0) {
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
        } else if (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.companyBalance)) == -1 && buyTicketRespons.isCompanyPay && payMoney.doubleValue() > 0) {
            if (!buyTicketRespons.isCompanyLine) {
                paySeletorPayMode(0, buyTicketRespons.isCompanyPay);
                isBbanPay = payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.balance)) != 1;
            } else {
                haveCompanyBalance = false;
                tvQiyeAccount.setText("(超过限额)");
                paySeletorPayMode(1, buyTicketRespons.isCompanyPay);
            }
        } else if (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.balance)) == 1 && !buyTicketRespons.isCompanyPay) {

            isBbanPay = false;
            if (AppUtil.isWeixinAvilible(mContext)) {
                paySeletorPayMode(2, buyTicketRespons.isCompanyPay);

            } else {
                paySeletorPayMode(3, buyTicketRespons.isCompanyPay);
            }

            qiyeGone();
        } else if (payMoney.doubleValue() <= 0 && !buyTicketRespons.isCompanyPay) {

            isobenno = false;
            paySeletorPayMode(1, buyTicketRespons.isCompanyPay);

            qiyeGone();
        } else if (payMoney.compareTo(BigDecimal.valueOf(buyTicketRespons.balance)) < 1 && !buyTicketRespons.isCompanyPay) {
            paySeletorPayMode(1, buyTicketRespons.isCompanyPay);

            qiyeGone();
        } else {
            // Any remaining combination defaults to balance payment.
            paySeletorPayMode(1, buyTicketRespons.isCompanyPay);
        }
    }


    private void drawableRightIsShow(TextView tv, boolean isShow) {
    }

}
