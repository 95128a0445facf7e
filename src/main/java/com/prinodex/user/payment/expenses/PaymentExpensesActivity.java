/*
 * Shows the final payment for a bus ticket order and sends that payment. onCreate reads the order
 * (a "arg0" JSON with balance, coupon and countdown), the route extras and a "dateJson" list of
 * ride dates. It computes payMoney after the coupon, picks a default payType from the personal and
 * company balances, fills the route and date labels, and starts a TimeCount that cancels the order
 * when it runs out. The user can switch method, change coupon (onActivityResult reruns the
 * selection) or press pay; init posts the order and either opens PaymentExpensesFinishActivity or
 * hands a charge to Pingpp, whose result is confirmed through finishpay. Back press and timer
 * expiry both go through commitCancelPayOrder.
 */
package com.prinodex.user.payment.expenses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.balance.PayEntity;
import com.prinodex.user.me.order.details.OrderDetailsRefundTicketRequest;
import com.prinodex.user.me.order.details.OrderDetailsRefundTicketRespons2;
import com.prinodex.user.me.preferential.volume.PaySuccessAfterMyPreferentialVolumeActivity;
import com.prinodex.user.ticketsday.DayTicketsActivity;
import com.prinodex.user.ticketsday.DayTicketsRespons2;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.SharedUtil;
import com.prinodex.user.utils.ToastUtil;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.pingplusplus.android.Pingpp;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 支付尾款界面
 */
@ContentView(R.layout.activity_paymentexpenses)
public class PaymentExpensesActivity extends BaseActivity {

    /**
     * tv_date shows the ride dates only on "freey" lines and is hidden otherwise; tv_time shows
     * the dates on other lines and the ride time on "freey" lines.
     */
    @ViewInject(R.id.tv_date)
    private TextView tv_date;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    private LayoutInflater mInflater;
    private StringBuffer mStringBuffer1;
    /**
     * Parsed from the "dateJson" extra; each element's Date string feeds the ticket-day count, the
     * ride-dates label and Refundtimes.
     */
    private ArrayList<OrderDetailsRefundTicketRespons2> mOrderDetailsRefundTicketRespons2;
    /**
     * Parsed from the "arg0" extra; supplies payOrderID, the personal balance, the preselected
     * coupon (memberCouponID, useType, money) and the countdown used for the timer.
     */
    private DayTicketsRespons2 mDayTicketsRespons2;
    // 线路详情
    @ViewInject(R.id.adapter_recommendedcircuit_normal_nametxt)
    private TextView adapter_recommendedcircuit_normal_nametxt;// 线路名称
    @ViewInject(R.id.adapter_recommendedcircuit_startstationtxttype)
    private TextView adapter_recommendedcircuit_startstationtxttype;// 乘车属性
    @ViewInject(R.id.adapter_recommendedcircuit_startstationtxt_time)
    private TextView adapter_recommendedcircuit_startstationtxt_time;// 开始时间（当前站点）
    @ViewInject(R.id.adapter_recommendedcircuit_startstationtxt)
    private TextView adapter_recommendedcircuit_startstationtxt;// 开始站点地址
    @ViewInject(R.id.adapter_recommendedcircuit_endstationtxt)
    private TextView adapter_recommendedcircuit_endstationtxt;// 结束站点地址
    @ViewInject(R.id.adapter_recommendedcircuit_endstationtxt_time)
    private TextView adapter_recommendedcircuit_endstationtxt_time;// 结束时间（当前站点）
    /**
     * Hidden together with the start and end date labels when LineType is not "freey".
     */
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_baiduxiantu) ImageView adapter_recommendedcircuit_ferryline_baiduxiantu;
    private int payOrderID;// 支付单ＩＤ
    /**
     * One request object per ride date, in dateJson order; removeDuplicate then drops entries
     * whose equals matches an earlier one to give uniqueRefundTimes.
     */
    private ArrayList<OrderDetailsRefundTicketRequest> Refundtimes;
    private ArrayList<OrderDetailsRefundTicketRequest> uniqueRefundTimes;
    private String finishdate;
    private String finishupmm;
    private String finishdownmm;
    /**
     * Holds one of "balance", "wechatpay", "alipay" or "companypay"; it is sent as payType in init
     * and decides which success path init's callback takes.
     */
    public String payType = "balance";// 支付方式
    /**
     * Created in onCreate; it is cancelled before every move to the finish screen and in onDestroy
     * so its onFinish does not cancel an order that has been paid or left.
     */
    private TimeCount time;
    @ViewInject(R.id.btn) private Button btn;// 提交按钮
    @ViewInject(R.id.tv1) private TextView tv1;
    @ViewInject(R.id.tv2) private TextView tv2;
    @ViewInject(R.id.tv4) private TextView tv4;
    @ViewInject(R.id.tv5) private TextView tv5;
    /**
     * Gates the balance option in onClick: while false, tapping it only shows a toast and payType
     * is not switched to "balance".
     */
    boolean isisisi = true;// 判断是否标注用户余额不足
    @ViewInject(R.id.balance_yuer_img_select) ImageView balance_yuer_img_select;
    @ViewInject(R.id.balance_weixin_img_select) ImageView balance_weixin_img_select;
    @ViewInject(R.id.balance_zhifubao_img_select) ImageView balance_zhifubao_img_select;
    @ViewInject(R.id.balance_qiye_img_select) ImageView balance_qiye_img_select;// 企业支付方式
    @ViewInject(R.id.balance_qiye) private ImageView balance_qiye;// 企业支付方式图标
    @ViewInject(R.id.balance_yuer_showno) private TextView balance_yuer_showno;
    @ViewInject(R.id.balance_qiye_showno) private TextView balance_qiye_showno;
    @ViewInject(R.id.tv_details3_no) private TextView tv_details3_no;
    /**
     * Starts from the order's preselected coupon, is replaced after the coupon picker returns and
     * set to 0 when the coupon is cleared; posted as memberCouponID in init.
     */
    private int memberCouponID;// 优惠券ＩＤ
    private String BusLineID;
    private String BusLineTimeID;
    private String rideStation;
    private String debusStation;
    private int rideStationID;
    private int debusStationID;
    /**
     * Full fare before any coupon, read from the "money" extra; shown as the subtotal and posted
     * as totalMoney.
     */
    private double money;
    private String DepartTime;
    private String ArrivalTime;
    private String Name;
    private int ynDeparture;
    private String freeyRideTime;
    /**
     * Amount still due, kept as a formatted string: money minus the coupon amount. Every balance
     * comparison parses it again with Double.parseDouble.
     */
    private String payMoney;// 支付尾款
    /**
     * Id of the charge returned by init for third-party methods; finishpay posts it to confirm the
     * payment after Pingpp reports success.
     */
    private String chargeid;
    /**
     * Static buffer rebuilt on each onCreate to join the unique ride dates with " | ".
     */
    private static StringBuffer result = null;
    @ViewInject(R.id.tv_details1_no) private TextView tv_details1_no;// 乘车天数
    @ViewInject(R.id.tv_details2_no) private TextView tv_details2_no;// 乘车费用
    /**
     * Remaining countdown in milliseconds, overwritten on each timer tick.
     */
    private long daojishitime;
    private ScreenBroadcastReceiver mScreenReceiver;
    private String LineType;
    /**
     * Compared with the literal strings "true" and "false"; a value that is neither matches no
     * branch of the method-selection chains.
     */
    private String isCompanyPay; // 公司是否支付功能开通
    private int moneypaytype = -1;
    /**
     * Coupon amount as a formatted string, "0" when no coupon is used; posted as couponMoney.
     */
    private String amoney;
    private ArrayList<String> alstr = null;
    /**
     * Gates the WeChat, Alipay and company options in onClick; it is set false when the amount due
     * is zero, so that only the balance option can be chosen.
     */
    private boolean isobenno = true;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_startdatetxt) private TextView txtstartime;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_enddatetxt) private TextView txtendtime;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_endstarttoast) private TextView starimg;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_enddatetoast) private TextView endimg;
    /**
     * Company account balance from the "companyBalance" extra (0 if absent); compared with
     * payMoney to decide whether "companypay" is offered.
     */
    private double companyBalance; // 企业账户余额
    /**
     * When false, tapping the company option shows a toast instead of selecting it.
     */
    boolean companyBalanceSufficient = true;// 企业余额是否足够
    private AlertDialogUtil mAlertDialogUtil;
    String om2;
    String moneyIntegerPart;
    
    /**
     * Builds the whole screen from the launching intent; the steps depend on each other in order:
     * views must be injected before any setText, payMoney must exist before the method-selection
     * chain and the button text, and the ride-date list must be parsed before the labels are
     * built.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // Fills every @ViewInject field; before this call the view fields are null.
	    x.view().inject(this);
	    MyApplication.getInstance().addActivity(this);
	    // Publishes this screen through the static instance field; onDestroy clears it only if it
	    // still points here.
	    instance = this;
	    mAlertDialogUtil = new AlertDialogUtil(this);
	    Intent intent = getIntent();
	    alstr = new ArrayList<String>();
	    mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    finishdate = null;
	    String str = intent.getStringExtra("arg0");
	    Refundtimes = new ArrayList<OrderDetailsRefundTicketRequest>();
	    // The order JSON must be present; its fields are read right after without a null check.
	    mDayTicketsRespons2 = JSON.parseObject(str, DayTicketsRespons2.class);
	    memberCouponID = mDayTicketsRespons2.memberCouponID;
	    if (str != null) {
	        payOrderID = mDayTicketsRespons2.payOrderID;
	    }
	    intent.getDoubleExtra("coupon", 0);
	    // Shows the personal balance next to the balance option so the user can compare it with
	    // the amount due.
	    balance_yuer_showno.setText("(剩余¥" + StaticValues.formatDouble(mDayTicketsRespons2.balance) + "元)");
	    BusLineID = intent.getStringExtra("BusLineID");
	    BusLineTimeID = intent.getStringExtra("BusLineTimeID");
	    rideStation = intent.getStringExtra("rideStation");// 上车站点
	    debusStation = intent.getStringExtra("debusStation");// 下车站点
	    rideStationID = intent.getIntExtra("rideStationID", 0);// 上车站点ＩＤ
	    debusStationID = intent.getIntExtra("debusStationID", 0);// 下车站点ＩＤ
	    finishupmm = intent.getStringExtra("finishupmm");// 上车站点时间
	    finishdownmm = intent.getStringExtra("finishdownmm");// 下车站点时间
	    freeyRideTime = intent.getStringExtra("freeyRideTime");
	    money = intent.getDoubleExtra("money", 0);
	    DepartTime = intent.getStringExtra("DepartTime");
	    ArrivalTime = intent.getStringExtra("ArrivalTime");
	    Name = intent.getStringExtra("Name");
	    LineType = intent.getStringExtra("LineType");
	    isCompanyPay = intent.getStringExtra("isCompanyPay");
	    companyBalance = intent.getDoubleExtra("companyBalance", 0);
	    adapter_recommendedcircuit_startstationtxt_time.setText(finishupmm);// 开始时间
	    adapter_recommendedcircuit_endstationtxt_time.setText(finishdownmm);// 结束时间
	    adapter_recommendedcircuit_startstationtxt.setText(rideStation);// 上车地址
	    adapter_recommendedcircuit_endstationtxt.setText(debusStation);// 下车地址
	    adapter_recommendedcircuit_normal_nametxt.setText(Name);// 线路名
	    // Defaults to -1 when missing, which matches no case of the later switch, so the ride-type
	    // label keeps its layout text.
	    ynDeparture = intent.getIntExtra("ynDeparture", -1);
	    String dateJson = intent.getStringExtra("dateJson");
	    // fastjson returns a List; it is cast to ArrayList here and iterated right away, so the
	    // "dateJson" extra must hold a JSON array.
	    mOrderDetailsRefundTicketRespons2 = (ArrayList<OrderDetailsRefundTicketRespons2>) JSON
	            .parseArray(dateJson, OrderDetailsRefundTicketRespons2.class);
	    // Takes characters 5–6 and 8–9 of each Date, so a "yyyy-MM-dd..." value becomes a "MM月dd日"
	    // label; a shorter Date string makes substring throw.
	    for (int i = 0; i < mOrderDetailsRefundTicketRespons2.size(); i++) {
	        // 上车时刻
	        alstr.add((mOrderDetailsRefundTicketRespons2.get(i).Date.substring(5,
	                7) + "月" + mOrderDetailsRefundTicketRespons2.get(i).Date
	                .substring(8, 10) + "日"));
	    }
	    // removeDuplicate edits alstr in place, so after this line alstr holds one label per
	    // distinct day and the count shown is the number of distinct ride days.
	    tv_details1_no.setText(this.removeDuplicate(alstr).size() + "张");
	    // 默认优惠券未选择
	    moneyIntegerPart = (String.valueOf(money)).substring(0,
	            (String.valueOf(money)).lastIndexOf("."));
	    // Without a coupon the full fare is due. With one, the coupon's money is subtracted: money
	    // 20 and coupon money 5 give "15"; coupon money 25 gives -5, which the check below turns
	    // into "0".
	    if (mDayTicketsRespons2.memberCouponID == 0) {
	        payMoney = "" + StaticValues.formatDouble(money);
	    } else {
	        if (mDayTicketsRespons2.useType.equals("money")) {// 优惠券可以直接减金额
	            payMoney = "" + StaticValues.formatDouble(money - mDayTicketsRespons2.money);
	        } else {
	            payMoney = "" + StaticValues.formatDouble(money - mDayTicketsRespons2.money);
	        }
	        if (Double.parseDouble(payMoney) <= 0) {
	            payMoney = 0 + "";
	        }
	    }
	    // Picks the default payment method and the selection icons. Checks run in order: amount
	    // above the company balance with company pay on; zero or negative amount with company pay
	    // on; amount the company can cover; then the three cases with company pay off. The first
	    // match wins, and each branch marks exactly one option as selected.
	    if (Double.parseDouble(payMoney) > companyBalance
	            && isCompanyPay.equals("true")) {
	        // The amount exceeds both balances, so neither account can pay: both flags go false
	        // and the third-party option is preselected.
	        if (Double.parseDouble(payMoney) > mDayTicketsRespons2.balance
	                && Double.parseDouble(payMoney) > companyBalance) {
	            this.isisisi = false;
	            companyBalanceSufficient = false;
	            payType = "wechatpay";
	            balance_yuer_img_select
	                    .setImageResource(R.drawable.rb_balance_pay_nor);
	            balance_weixin_img_select
	                    .setImageResource(R.drawable.rb_balance_pay_pre);
	            balance_zhifubao_img_select
	                    .setImageResource(R.drawable.rb_balance_pay_nor);
	            balance_qiye_img_select
	                    .setImageResource(R.drawable.rb_balance_pay_nor);
	        } else if (Double.parseDouble(payMoney) > companyBalance
	                && Double.parseDouble(payMoney) < mDayTicketsRespons2.balance) {
	            // Company balance too small but personal balance larger: for example payMoney 30,
	            // companyBalance 20, balance 50 selects "balance" and marks the company option
	            // insufficient.
	            this.companyBalanceSufficient = false;
	            payType = "balance";
	            balance_yuer_img_select
	                    .setImageResource(R.drawable.rb_balance_pay_pre);
	            balance_weixin_img_select
	                    .setImageResource(R.drawable.rb_balance_pay_nor);
	            balance_zhifubao_img_select
	                    .setImageResource(R.drawable.rb_balance_pay_nor);
	            balance_qiye_img_select
	                    .setImageResource(R.drawable.rb_balance_pay_nor);
	        } else if (Double.parseDouble(payMoney) > mDayTicketsRespons2.balance) {
	            this.isisisi = false;
	            payType = "wechatpay";
	            balance_yuer_img_select
	                    .setImageResource(R.drawable.rb_balance_pay_nor);
	            balance_weixin_img_select
	                    .setImageResource(R.drawable.rb_balance_pay_pre);
	            balance_zhifubao_img_select
	                    .setImageResource(R.drawable.rb_balance_pay_nor);
	            balance_qiye_img_select
	                    .setImageResource(R.drawable.rb_balance_pay_nor);
	        } else {
	            // Reached when the amount equals the personal balance exactly; the balance option
	            // is preselected since balance minus payMoney is then 0, which the pay button
	            // accepts.
	            payType = "balance";
	            balance_yuer_img_select
	                    .setImageResource(R.drawable.rb_balance_pay_pre);
	            balance_weixin_img_select
	                    .setImageResource(R.drawable.rb_balance_pay_nor);
	            balance_zhifubao_img_select
	                    .setImageResource(R.drawable.rb_balance_pay_nor);
	            balance_qiye_img_select
	                    .setImageResource(R.drawable.rb_balance_pay_nor);
	        }
	    } else if (Double.parseDouble(payMoney) < companyBalance
	            && isCompanyPay.equals("true") && Double.parseDouble(payMoney) <= 0) {
	        // Nothing is due, so third-party and company options are locked by isobenno and the
	        // order goes through the balance path.
	        this.isobenno = false;
	        payType = "balance";
	        balance_yuer_img_select
	                .setImageResource(R.drawable.rb_balance_pay_pre);
	        balance_weixin_img_select
	                .setImageResource(R.drawable.rb_balance_pay_nor);
	        balance_zhifubao_img_select
	                .setImageResource(R.drawable.rb_balance_pay_nor);
	        balance_qiye_img_select
	                .setImageResource(R.drawable.rb_balance_pay_nor);
	    } else if ((Double.parseDouble(payMoney) <= companyBalance
	            && isCompanyPay.equals("true") && Double.parseDouble(payMoney) > 0)) {
	        // The company balance covers the amount (equality included), so company payment is
	        // preselected; isisisi keeps its value from earlier.
	        payType = "companypay";
	        balance_yuer_img_select
	                .setImageResource(R.drawable.rb_balance_pay_nor);
	        balance_weixin_img_select
	                .setImageResource(R.drawable.rb_balance_pay_nor);
	        balance_zhifubao_img_select
	                .setImageResource(R.drawable.rb_balance_pay_nor);
	        balance_qiye_img_select
	                .setImageResource(R.drawable.rb_balance_pay_pre);
	    } else if (Double.parseDouble(payMoney) < companyBalance
	            && isCompanyPay.equals("true") && Double.parseDouble(payMoney) > 0) {
	        payType = "companypay";
	        balance_yuer_img_select
	                .setImageResource(R.drawable.rb_balance_pay_nor);
	        balance_weixin_img_select
	                .setImageResource(R.drawable.rb_balance_pay_nor);
	        balance_zhifubao_img_select
	                .setImageResource(R.drawable.rb_balance_pay_nor);
	        balance_qiye_img_select
	                .setImageResource(R.drawable.rb_balance_pay_pre);
	        if (Double.parseDouble(payMoney) > mDayTicketsRespons2.balance) {
	            isisisi = false;// 代表用户余额不足
	        } else {
	            isisisi = true;
	        }
	    } else if (Double.parseDouble(payMoney) > mDayTicketsRespons2.balance
	            && isCompanyPay.equals("false")) {
	        // Company pay is off: its icons switch to the unavailable look, and since the personal
	        // balance is short the third-party option is preselected.
	        balance_qiye.setImageResource(R.drawable.icon_pay_qiyeno);
	        balance_qiye_showno.setBackgroundResource(R.drawable.icon_pay_qiyebt);
	        balance_qiye_img_select
	                .setImageResource(R.drawable.rb_pay_selectedno);
	        this.isisisi = false;
	        payType = "wechatpay";
	        balance_yuer_img_select
	                .setImageResource(R.drawable.rb_balance_pay_nor);
	        balance_weixin_img_select
	                .setImageResource(R.drawable.rb_balance_pay_pre);
	        balance_zhifubao_img_select
	                .setImageResource(R.drawable.rb_balance_pay_nor);
	    } else if (Double.parseDouble(payMoney) <= 0 && isCompanyPay.equals("false")) {
	        // Company pay off and nothing due: same lock on other methods as the company-on zero
	        // case.
	        this.isobenno = false;
	        balance_qiye.setImageResource(R.drawable.icon_pay_qiyeno);
	        balance_qiye_showno.setBackgroundResource(R.drawable.icon_pay_qiyebt);
	        balance_qiye_img_select
	                .setImageResource(R.drawable.rb_pay_selectedno);
	        payType = "balance";
	        balance_yuer_img_select
	                .setImageResource(R.drawable.rb_balance_pay_pre);
	        balance_weixin_img_select
	                .setImageResource(R.drawable.rb_balance_pay_nor);
	        balance_zhifubao_img_select
	                .setImageResource(R.drawable.rb_balance_pay_nor);
	    } else if (Double.parseDouble(payMoney) < mDayTicketsRespons2.balance
	            && isCompanyPay.equals("false")) {
	        // Company pay off and the balance is larger than the amount. If the amount equals the
	        // balance exactly (and is above zero) no branch matches, payType stays "balance" and
	        // the company icons keep their layout look.
	        balance_qiye.setImageResource(R.drawable.icon_pay_qiyeno);
	        balance_qiye_showno.setBackgroundResource(R.drawable.icon_pay_qiyebt);
	        balance_qiye_img_select
	                .setImageResource(R.drawable.rb_pay_selectedno);
	        payType = "balance";
	        balance_yuer_img_select
	                .setImageResource(R.drawable.rb_balance_pay_pre);
	        balance_weixin_img_select
	                .setImageResource(R.drawable.rb_balance_pay_nor);
	        balance_zhifubao_img_select
	                .setImageResource(R.drawable.rb_balance_pay_nor);
	    }

	    // The subtotal shows the full fare; the coupon line below shows what is taken off.
	    tv_details2_no.setText(StaticValues.formatDouble(money) + "元");
	    // With no coupon the coupon label is blank spaces and amoney is "0"; otherwise the
	    // coupon's money value is shown as a negative amount and kept in amoney for the request.
	    if (mDayTicketsRespons2.memberCouponID == 0) {
	        tv_details3_no.setText("           ");
	        amoney = "0";
	    } else {
	        if (mDayTicketsRespons2.useType.equals("money")) {// 金额券
	            moneypaytype = 1;
	            tv_details3_no.setText("-"
	                    + StaticValues.formatDouble(mDayTicketsRespons2.money)
	                    + "元");
	            tv_details3_no.setTextColor(getResources().getColor(
	                    R.color.mycardbag));
	            amoney = StaticValues
	                    .formatDouble(mDayTicketsRespons2.money);
	        } else {// 折扣券
	            // For a discount coupon the order already carries the deducted amount in money, so
	            // it is shown and stored the same way as a money coupon.
	            moneypaytype = 2;
	            double oldmoney = mDayTicketsRespons2.money;
	            tv_details3_no.setText("-"
	                    + StaticValues
	                    .formatDouble(oldmoney)
	                    + "元");
	            tv_details3_no.setTextColor(getResources().getColor(
	                    R.color.mycardbag));
	            amoney = StaticValues.formatDouble(oldmoney);
	        }
	    }

	    // Builds one request per ride date and deduplicates them with the same equals-based pass
	    // used for the labels.
	    for (int i = 0; i < mOrderDetailsRefundTicketRespons2.size(); i++) {// 上车时刻
	        Refundtimes.add(new OrderDetailsRefundTicketRequest(
	                mOrderDetailsRefundTicketRespons2.get(i).Date));
	    }
	    uniqueRefundTimes = (ArrayList<OrderDetailsRefundTicketRequest>) this
	            .removeDuplicate(Refundtimes);
	    // Joins each unique day label followed by " | "; calling removeDuplicate again in the loop
	    // leaves alstr unchanged since it is already unique.
	    result = new StringBuffer();
	    for (int i = 0; i < this.removeDuplicate(alstr).size(); i++) {
	        mStringBuffer1 = new StringBuffer(this.removeDuplicate(alstr).get(i)
	                + " | ");
	        result.append(mStringBuffer1);
	    }
	    // Cuts the text at the last "|": labels A and B give "A | B | ", trimmed to "A | B ". At
	    // least one ride date is needed, otherwise lastIndexOf returns -1 and substring throws.
	    String zhi = result.substring(0, result.lastIndexOf("|"));
	    // "freey" lines show departure and arrival times plus a separate ride time and dates;
	    // other lines show only station times and put the dates into tv_time.
	    if (!LineType.equals("freey")) {
	        adapter_recommendedcircuit_ferryline_baiduxiantu
	                .setVisibility(View.GONE);
	        starimg.setVisibility(View.GONE);
	        endimg.setVisibility(View.GONE);
	        txtstartime.setVisibility(View.GONE);
	        txtendtime.setVisibility(View.GONE);
	        tv_time.setText("乘车日期：" + zhi);
	        tv_date.setVisibility(View.GONE);
	    } else {
	        txtstartime.setText(StaticValues.changeTime(DepartTime));
	        txtendtime.setText(StaticValues.changeTime(ArrivalTime));
	        adapter_recommendedcircuit_startstationtxt_time
	                .setVisibility(View.GONE);
	        adapter_recommendedcircuit_endstationtxt_time
	                .setVisibility(View.GONE);
	        tv_time.setText("乘车时间：" + freeyRideTime);
	        tv_date.setText("乘车日期：" + zhi);
	    }

	    // The button shows the amount due, formatted again from payMoney.
	    btn.setText("支付"
	            + StaticValues.formatDouble((Double.valueOf(payMoney)))
	            + "元");
	    // Catches a zero amount that none of the branches above matched, such as payMoney 0 with a
	    // company balance of 0, and still locks the other methods.
	    if (StaticValues.formatDouble((Double.valueOf(payMoney)))
	            .equals("0")) {
	        this.isobenno = false;
	    }
	    // 0 marks boarding at the first stop, 1 a stop along the way; for 2 the label is hidden;
	    // any other value leaves it as laid out.
	    switch (ynDeparture) { // 0代表始发，1代表途经，2代表终点
	        case 0:
	            adapter_recommendedcircuit_startstationtxttype.setText("-始发");
	            break;
	        case 1:
	            adapter_recommendedcircuit_startstationtxttype.setText("-途经");
	            break;
	        case 2:
	            adapter_recommendedcircuit_startstationtxttype
	                    .setVisibility(View.GONE);
	            break;
	    }
	    // The order's countdown is negated and turned into milliseconds, so a countdown of -900
	    // gives a 900000 ms timer (15:00) ticking once per second.
	    time = new TimeCount((-mDayTicketsRespons2.countdown) * 1000, 1000);// 支付倒计时
	    time.start();
	}
    
    
    /**
     * One xUtils click handler for the back button, the four payment options, the coupon label and
     * the pay button.
     */
    @Event(value={R.id.btn_login_back, R.id.balance_yuer_img_select,
			R.id.balance_zhifubao_img_select, R.id.balance_weixin_img_select,
			R.id.tv_details3_no, R.id.balance_qiye_img_select, R.id.btn},
			type=View.OnClickListener.class
    )
	private void onClick(View v){
		// Each option case first checks its flag, then sets payType and marks that option's icon
		// as selected and the others as not.
		switch (v.getId()) {
		case R.id.btn_login_back:
			backcommit();
			break;
		case R.id.balance_yuer_img_select:// 余额支付
			// Uses the flag computed in onCreate or onActivityResult rather than rechecking the
			// balance on each tap.
			if (isisisi) {
				balance_yuer_img_select
						.setImageResource(R.drawable.rb_balance_pay_pre);
				balance_weixin_img_select
						.setImageResource(R.drawable.rb_balance_pay_nor);
				balance_zhifubao_img_select
						.setImageResource(R.drawable.rb_balance_pay_nor);
				// The company icon goes back to the normal look only when company pay is
				// available; otherwise it keeps the unavailable look.
				if (isCompanyPay.equals("true")) {
					balance_qiye_img_select
							.setImageResource(R.drawable.rb_balance_pay_nor);
				} else {
					balance_qiye_img_select
							.setImageResource(R.drawable.rb_pay_selectedno);
				}
				payType = "balance";
				break;
			} else {
				ToastUtil.showShortToast(PaymentExpensesActivity.this, "余额不足");
			}
			break;
		case R.id.balance_zhifubao_img_select:// 支付宝
			// Locked when the amount due is zero; the user is told to pay from the balance.
			if (isobenno) {
				payType = "alipay";
				balance_yuer_img_select.setImageResource(R.drawable.rb_balance_pay_nor);
				balance_weixin_img_select.setImageResource(R.drawable.rb_balance_pay_nor);
				balance_zhifubao_img_select.setImageResource(R.drawable.rb_balance_pay_pre);
				if (isCompanyPay.equals("true")) {
					balance_qiye_img_select.setImageResource(R.drawable.rb_balance_pay_nor);
				} else {
					balance_qiye_img_select.setImageResource(R.drawable.rb_pay_selectedno);
				}
			} else {
				Toast.makeText(PaymentExpensesActivity.this, "请使用账户余额支付",
						100).show();
			}
			break;
		case R.id.tv_details3_no:// 选择优惠券
			// Opens the coupon picker with request code 1; its result comes back through the
			// non-Pingpp branch of onActivityResult.
			Intent intent = new Intent();
			intent.setClass(PaymentExpensesActivity.this,
					PaySuccessAfterMyPreferentialVolumeActivity.class);
			intent.putExtra("mypayOrderID",
					String.valueOf(mDayTicketsRespons2.payOrderID));
			intent.putExtra("memberCouponID", String.valueOf(memberCouponID));
			startActivityForResult(intent, 1);
			break;
		case R.id.balance_weixin_img_select:// 微信
			// The third-party app must be installed before this option can be chosen, and the
			// zero-amount lock is checked after that.
			if (PaymentExpensesActivity.isWeixinAvilible(PaymentExpensesActivity.this)) {
				if (isobenno) {
					payType = "wechatpay";
					balance_yuer_img_select.setImageResource(R.drawable.rb_balance_pay_nor);
					balance_weixin_img_select.setImageResource(R.drawable.rb_balance_pay_pre);
					balance_zhifubao_img_select.setImageResource(R.drawable.rb_balance_pay_nor);
					if (isCompanyPay.equals("true")) {
						balance_qiye_img_select.setImageResource(R.drawable.rb_balance_pay_nor);
					} else {
						balance_qiye_img_select.setImageResource(R.drawable.rb_pay_selectedno);
					}
				} else {
					Toast.makeText(PaymentExpensesActivity.this, "请使用账户余额支付",
							100).show();
				}
			} else {
				Toast.makeText(PaymentExpensesActivity.this, "暂未安装微信客户端",
						100).show();
			}
			break;
		case R.id.balance_qiye_img_select:// 企业
			// Three checks in order: company pay switched on, company balance sufficient, amount
			// above zero; each failure has its own toast.
			if (isCompanyPay.equals("true")) {
				if (companyBalanceSufficient) {
					if (isobenno) {
						payType = "companypay";
						balance_yuer_img_select.setImageResource(R.drawable.rb_balance_pay_nor);
						balance_weixin_img_select.setImageResource(R.drawable.rb_balance_pay_nor);
						balance_zhifubao_img_select.setImageResource(R.drawable.rb_balance_pay_nor);
						balance_qiye_img_select.setImageResource(R.drawable.rb_balance_pay_pre);
					} else {
						Toast.makeText(PaymentExpensesActivity.this, "请使用账户余额支付",
								100).show();
					}
				} else {
					Toast.makeText(PaymentExpensesActivity.this, "企业余额不足",
							100).show();
				}
			} else {
				Toast.makeText(PaymentExpensesActivity.this, "账户未开通企业支付",
						100).show();
			}
			break;
		case R.id.btn:// 支付
			// A balance payment is rechecked here against the current balance (zero remainder
			// allowed); every other method goes straight to init, and the server decides the rest.
			if (LineType.equals("freey")) {
				if (payType.equals("balance")) {
					if (mDayTicketsRespons2.balance
							- Double.parseDouble(payMoney) >= 0) {
						init();
					} else {
						ToastUtil
								.showShortToast(PaymentExpensesActivity.this, "余额不足");
					}
				} else {
					init();
				}
			} else {
				if (payType.equals("balance")) {
					if (mDayTicketsRespons2.balance
							- Double.parseDouble(payMoney) >= 0) {
						init();
					} else {
						ToastUtil
								.showShortToast(PaymentExpensesActivity.this, "余额不足");
					}
				} else {
					init();
				}
			}
			break;
		default:
			break;
		}
	}
    
    /**
     * Posts the order payment; the response decides the next screen. Balance and company payments
     * finish server-side, while other methods return a charge that must go through Pingpp and then
     * finishpay.
     */
    private void init() {
        PaymentExpensesRequest mPaymentExpensesRequest = new PaymentExpensesRequest();
        DiYiRequest mRequestParams = new DiYiRequest(
                "https://api.transit.example/ticket/updateBuyTicket");
        // totalMoney is the raw double text of the full fare, while payMoney is formatted again
        // before sending.
        mRequestParams.addBodyParameter(mPaymentExpensesRequest.totalMoney,
                money + "");
        mRequestParams.addBodyParameter(mPaymentExpensesRequest.payMoney,
                StaticValues.formatDouble(Double.parseDouble(payMoney)) + "");
        mRequestParams.addBodyParameter(
                mPaymentExpensesRequest.memberCouponID, memberCouponID + "");
        mRequestParams.addBodyParameter(mPaymentExpensesRequest.couponMoney,
                amoney);// 优惠券的金额
        mRequestParams.addBodyParameter(mPaymentExpensesRequest.payType,
                payType);
        mRequestParams.addBodyParameter(mPaymentExpensesRequest.payOrderID,
                mDayTicketsRespons2.payOrderID + "");// 支付单id
        // The device id from FormatTools goes with each request here, in commitCancelPayOrder and
        // in finishpay.
        mRequestParams.addBodyParameter(mPaymentExpensesRequest.deviceID,
                FormatTools.getCPUSerial(PaymentExpensesActivity.this));
        x.http().post(mRequestParams, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				// The body must parse as PaymentExpensesRespons; status selects the branch below.
				PaymentExpensesRespons mPaymentExpensesRespons = JSON
                        .parseObject(result, PaymentExpensesRespons.class);
                // Status 0 means the server accepted the payment order.
                if (mPaymentExpensesRespons.status == 0) {
                    // Balance payment is settled by the server, so the ride details are passed to
                    // the finish screen; LineType "line" maps to 0 and any other type to 1.
                    if (payType.equals("balance")) {
                        Intent intent = new Intent();
                        intent.putExtra("BusLineID", BusLineID);
                        intent.putExtra("BusLineTimeID", BusLineTimeID);
                        if (LineType.equals("line")) {
                            intent.putExtra("LineType", 0);
                        } else {
                            intent.putExtra("LineType", 1);
                        }
                        intent.putExtra("RideStation", rideStation);
                        intent.putExtra("DebusStation", debusStation);
                        intent.putExtra("ID", mDayTicketsRespons2.payOrderID);
                        intent.putExtra("Name", Name);
                        intent.putExtra("DepartTime", finishupmm);
                        intent.putExtra("ArrivalTime", finishdownmm);
                        intent.putExtra("PayMoney", money + "");
                        intent.putExtra("RideStationID", rideStationID);
                        intent.putExtra("DebusStationID", debusStationID);
                        intent.putExtra("ynDeparture", ynDeparture);
                        intent.putExtra("Departure", ynDeparture);
                        intent.putExtra("freeyRideTime", freeyRideTime);
                        intent.setClass(PaymentExpensesActivity.this,
                                PaymentExpensesFinishActivity.class);
                        // The timer is cancelled before leaving so it cannot cancel the paid order
                        // later.
                        time.cancel();
                        startActivity(intent);
                    } else if (payType.equals("companypay")) {
                        Intent intent = new Intent();
                        intent.putExtra("BusLineID", BusLineID);
                        intent.putExtra("BusLineTimeID", BusLineTimeID);
                        if (LineType.equals("line")) {
                            intent.putExtra("LineType", 0);
                        } else {
                            intent.putExtra("LineType", 1);
                        }
                        intent.putExtra("RideStation", rideStation);
                        intent.putExtra("DebusStation", debusStation);
                        intent.putExtra("ID", mDayTicketsRespons2.payOrderID);
                        intent.putExtra("Name", Name);
                        intent.putExtra("DepartTime", finishupmm);
                        intent.putExtra("ArrivalTime", finishdownmm);
                        intent.putExtra("PayMoney", money + "");
                        intent.putExtra("RideStationID", rideStationID);
                        intent.putExtra("DebusStationID", debusStationID);
                        intent.putExtra("ynDeparture", ynDeparture);
                        intent.putExtra("Departure", ynDeparture);
                        intent.putExtra("freeyRideTime", freeyRideTime);
                        intent.setClass(PaymentExpensesActivity.this,
                                PaymentExpensesFinishActivity.class);
                        time.cancel();
                        startActivity(intent);
                    } else {
                        // For WeChat or Alipay the response carries a charge JSON; it is parsed
                        // only for its id, and the raw string is handed to Pingpp, whose result
                        // arrives in onActivityResult.
                        String charge = mPaymentExpensesRespons.charge;
                        PayEntity mPayEntity = JSON.parseObject(charge,
                                PayEntity.class);
                        chargeid = mPayEntity.id;
                        Pingpp.createPayment(PaymentExpensesActivity.this,
                                charge);
                    }
                } else if (mPaymentExpensesRespons.status == 86) {
                    // Status 86 and any unknown status just show the server's message and leave
                    // the screen as it is.
                    ToastUtil.showShortToast(PaymentExpensesActivity.this,
                            mPaymentExpensesRespons.result);
                } else if (mPaymentExpensesRespons.status == 20) {
                    // Status 20 clears the stored app values and opens HomeActivity with class 2
                    // before showing the server message.
                    StaticValues.appexitvalueclear(PaymentExpensesActivity.this);
                    Intent intent = new Intent();
                    intent.putExtra("class", 2);
                    intent.setClass(PaymentExpensesActivity.this,
                            HomeActivity.class);
                    PaymentExpensesActivity.this.startActivity(intent);
                    ToastUtil.showShortToast(PaymentExpensesActivity.this,
                            mPaymentExpensesRespons.result);
                } else {
                    ToastUtil.showShortToast(PaymentExpensesActivity.this,
                            mPaymentExpensesRespons.result);
                }
			}
			
			@Override
			public void onFinished() {
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Network or parsing failure: the screen stays, so the user can retry while the
				// timer keeps running.
				ToastUtil.showShortToast(PaymentExpensesActivity.this, "网络异常，支付请求失败");
			}
			
			@Override
			public void onCancelled(
					org.xutils.common.Callback.CancelledException cex) {
				mAlertDialogUtil.dismiss();
			}
		});
    }
    

    /**
     * Static handle to the live screen; set in onCreate and cleared in onDestroy only when it
     * still points to this instance.
     */
    public static PaymentExpensesActivity instance = null;

   
    /**
     * Handles two sources: Pingpp's payment result and the coupon picker started with request code
     * 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Only RESULT_OK with "pay_result" equal to "success" leads to finishpay; any other
            // outcome shows a failure toast and keeps the screen open for another try.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                data.getExtras().getString("error_msg");
                data.getExtras().getString("extra_msg");
                if (result.equals("success")) {
                    finishpay();
                } else
                    ToastUtil
                            .showShortToast(PaymentExpensesActivity.this, "支付失败");
            } else {
                ToastUtil.showShortToast(PaymentExpensesActivity.this, "支付失败");
            }
        } else {
            // Result code 1 means a coupon was picked; "coupon" holds the amount to deduct,
            // whatever the coupon type.
            if (resultCode == 1 && data != null) {
                double Aftermoney = data.getDoubleExtra("coupon", 0);
                if (data.getStringExtra("UseType").equals("discount")) {
                    moneypaytype = 2;
                    tv_details3_no.setText("-"
                            + StaticValues.formatDouble(Aftermoney) + "元");
                    tv_details3_no.setTextColor(getResources().getColor(
                            R.color.mycardbag));
                    amoney = StaticValues.formatDouble(Aftermoney);
                    // The amount due is the full fare minus the coupon: money 20 and coupon 5 give
                    // "15".
                    payMoney = "" + StaticValues.formatDouble(money - Aftermoney);
                } else {
                    moneypaytype = 1;
                    tv_details3_no.setText("-"
                            + StaticValues.formatDouble(Aftermoney) + "元");
                    tv_details3_no.setTextColor(getResources().getColor(
                            R.color.mycardbag));
                    amoney = StaticValues.formatDouble(Aftermoney);
                    payMoney = "" + StaticValues.formatDouble(money - Aftermoney);
                }
                // Only the button text is clamped to 0; payMoney keeps a negative value, which the
                // selection chain below treats like zero.
                if (Double.valueOf(payMoney) <= 0) {
                    btn.setText("支付0元");
                } else {
                    btn.setText("支付"
                            + StaticValues.formatDouble((Double
                            .valueOf(payMoney))) + "元");
                }
                // The picker returns the chosen coupon's id under "CouponTypeID"; 0 if absent.
                this.memberCouponID = data.getIntExtra("CouponTypeID", 0);
                // The lock is lifted here and set again below if the new amount is zero.
                this.isobenno = true;
            }
            // Result code 2 means the coupon was removed: the full fare is due again and
            // memberCouponID goes back to 0.
            if (resultCode == 2) {
                double Aftermoney = 0;
                tv_details3_no.setText("       ");
                amoney = StaticValues.formatDouble(Aftermoney);
                payMoney = "" + StaticValues.formatDouble(money - Aftermoney);
                this.isobenno = true;
                this.memberCouponID = 0;
                btn.setText("支付"
                        + StaticValues.formatDouble((Double.valueOf(payMoney)))
                        + "元");
            }
            // Both flags are recomputed from the new amount first, since the branches below set
            // them only in some cases; this runs for any non-Pingpp result, including a cancelled
            // picker.
            this.isisisi = Double.parseDouble(payMoney) <= mDayTicketsRespons2.balance;
            companyBalanceSufficient = Double.parseDouble(payMoney) <= companyBalance;
            // Same ordered selection chain as in onCreate, applied to the new amount; a method the
            // user picked earlier is replaced by the default for the new amount.
            if (Double.parseDouble(payMoney) > companyBalance
                    && isCompanyPay.equals("true")) {
                if (Double.parseDouble(payMoney) > mDayTicketsRespons2.balance
                        && Double.parseDouble(payMoney) > companyBalance) {
                    this.isisisi = false;
                    companyBalanceSufficient = false;
                    payType = "wechatpay";
                    balance_yuer_img_select
                            .setImageResource(R.drawable.rb_balance_pay_nor);
                    balance_weixin_img_select
                            .setImageResource(R.drawable.rb_balance_pay_pre);
                    balance_zhifubao_img_select
                            .setImageResource(R.drawable.rb_balance_pay_nor);
                    balance_qiye_img_select
                            .setImageResource(R.drawable.rb_balance_pay_nor);
                } else if (Double.parseDouble(payMoney) > companyBalance
                        && Double.parseDouble(payMoney) < mDayTicketsRespons2.balance) {
                    this.companyBalanceSufficient = false;
                    payType = "balance";
                    balance_yuer_img_select
                            .setImageResource(R.drawable.rb_balance_pay_pre);
                    balance_weixin_img_select
                            .setImageResource(R.drawable.rb_balance_pay_nor);
                    balance_zhifubao_img_select
                            .setImageResource(R.drawable.rb_balance_pay_nor);
                    balance_qiye_img_select
                            .setImageResource(R.drawable.rb_balance_pay_nor);
                } else if (Double.parseDouble(payMoney) > mDayTicketsRespons2.balance) {
                    this.isisisi = false;
                    payType = "wechatpay";
                    balance_yuer_img_select
                            .setImageResource(R.drawable.rb_balance_pay_nor);
                    balance_weixin_img_select
                            .setImageResource(R.drawable.rb_balance_pay_pre);
                    balance_zhifubao_img_select
                            .setImageResource(R.drawable.rb_balance_pay_nor);
                    balance_qiye_img_select
                            .setImageResource(R.drawable.rb_balance_pay_nor);
                } else {
                    payType = "balance";
                    balance_yuer_img_select
                            .setImageResource(R.drawable.rb_balance_pay_pre);
                    balance_weixin_img_select
                            .setImageResource(R.drawable.rb_balance_pay_nor);
                    balance_zhifubao_img_select
                            .setImageResource(R.drawable.rb_balance_pay_nor);
                    balance_qiye_img_select
                            .setImageResource(R.drawable.rb_balance_pay_nor);
                }
            } else if (Double.parseDouble(payMoney) < companyBalance
                    && isCompanyPay.equals("true") && Double.parseDouble(payMoney) <= 0) {
                this.isobenno = false;
                payType = "balance";
                balance_yuer_img_select
                        .setImageResource(R.drawable.rb_balance_pay_pre);
                balance_weixin_img_select
                        .setImageResource(R.drawable.rb_balance_pay_nor);
                balance_zhifubao_img_select
                        .setImageResource(R.drawable.rb_balance_pay_nor);
                balance_qiye_img_select
                        .setImageResource(R.drawable.rb_balance_pay_nor);
            } else if ((Double.parseDouble(payMoney) <= companyBalance
                    && isCompanyPay.equals("true") && Double.parseDouble(payMoney) > 0)) {
                payType = "companypay";
                balance_yuer_img_select
                        .setImageResource(R.drawable.rb_balance_pay_nor);
                balance_weixin_img_select
                        .setImageResource(R.drawable.rb_balance_pay_nor);
                balance_zhifubao_img_select
                        .setImageResource(R.drawable.rb_balance_pay_nor);
                balance_qiye_img_select
                        .setImageResource(R.drawable.rb_balance_pay_pre);
            } else if (Double.parseDouble(payMoney) < companyBalance
                    && isCompanyPay.equals("true") && Double.parseDouble(payMoney) > 0) {
                payType = "companypay";
                balance_yuer_img_select
                        .setImageResource(R.drawable.rb_balance_pay_nor);
                balance_weixin_img_select
                        .setImageResource(R.drawable.rb_balance_pay_nor);
                balance_zhifubao_img_select
                        .setImageResource(R.drawable.rb_balance_pay_nor);
                balance_qiye_img_select
                        .setImageResource(R.drawable.rb_balance_pay_pre);
                if (Double.parseDouble(payMoney) > mDayTicketsRespons2.balance) {
                    isisisi = false;// 代表用户余额不足
                } else {
                    isisisi = true;
                }
            } else if (Double.parseDouble(payMoney) > mDayTicketsRespons2.balance
                    && isCompanyPay.equals("false")) {
                balance_qiye.setImageResource(R.drawable.icon_pay_qiyeno);
                balance_qiye_showno.setBackgroundResource(R.drawable.icon_pay_qiyebt);
                balance_qiye_img_select
                        .setImageResource(R.drawable.rb_pay_selectedno);
                this.isisisi = false;
                payType = "wechatpay";
                balance_yuer_img_select
                        .setImageResource(R.drawable.rb_balance_pay_nor);
                balance_weixin_img_select
                        .setImageResource(R.drawable.rb_balance_pay_pre);
                balance_zhifubao_img_select
                        .setImageResource(R.drawable.rb_balance_pay_nor);
            } else if (Double.parseDouble(payMoney) <= 0 && isCompanyPay.equals("false")) {
                this.isobenno = false;
                balance_qiye.setImageResource(R.drawable.icon_pay_qiyeno);
                balance_qiye_showno.setBackgroundResource(R.drawable.icon_pay_qiyebt);
                balance_qiye_img_select
                        .setImageResource(R.drawable.rb_pay_selectedno);
                payType = "balance";
                balance_yuer_img_select
                        .setImageResource(R.drawable.rb_balance_pay_pre);
                balance_weixin_img_select
                        .setImageResource(R.drawable.rb_balance_pay_nor);
                balance_zhifubao_img_select
                        .setImageResource(R.drawable.rb_balance_pay_nor);
            } else if (Double.parseDouble(payMoney) < mDayTicketsRespons2.balance
                    && isCompanyPay.equals("false")) {
                balance_qiye.setImageResource(R.drawable.icon_pay_qiyeno);
                balance_qiye_showno.setBackgroundResource(R.drawable.icon_pay_qiyebt);
                balance_qiye_img_select
                        .setImageResource(R.drawable.rb_pay_selectedno);
                payType = "balance";
                balance_yuer_img_select
                        .setImageResource(R.drawable.rb_balance_pay_pre);
                balance_weixin_img_select
                        .setImageResource(R.drawable.rb_balance_pay_nor);
                balance_zhifubao_img_select
                        .setImageResource(R.drawable.rb_balance_pay_nor);
            }
        }
    }

    /**
     * Joins the title and each non-empty message with newlines, so title "T", msg1 "" and msg2 "x"
     * give "T\nx", and shows it under a fixed dialog title with a single OK button.
     */
    public void showMsg(String title, String msg1, String msg2) {
        String str = title;
        if (null != msg1 && msg1.length() != 0) {
            str += "\n" + msg1;
        }
        if (null != msg2 && msg2.length() != 0) {
            str += "\n" + msg2;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(str);
        builder.setTitle("提示");
        builder.setPositiveButton("OK", null);
        builder.create().show();
    }

    /***
     * 删除list重复元素
     */
    public List removeDuplicate(List list) {
        // Removes later duplicates in place, by equals, keeping the first occurrence, and returns
        // the same list. For [a,b,a,c,b]: i=0 removes the second a, giving [a,b,c,b]; i=1 removes
        // the last b, giving [a,b,c]. Indexes run from the end down so that removals do not shift
        // elements still to be checked.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * 取消支付订单
     */
    private void commitCancelPayOrder() {
        // Cancels the payment order identified by payOrderID; called from the back dialog and when
        // the countdown reaches zero.
        DiYiRequest mRequestParams = new DiYiRequest(
                "https://api.transit.example/payorder/cancelPayOrder");
        PaymentExpensesRequest2 mPaymentExpensesRequest2 = new PaymentExpensesRequest2();
        mRequestParams.addBodyParameter(mPaymentExpensesRequest2.deviceID,
                FormatTools.getCPUSerial(PaymentExpensesActivity.this));
        mRequestParams.addBodyParameter(mPaymentExpensesRequest2.payOrderID,
                payOrderID + "");
        x.http().post(mRequestParams, new CommonCallback<String>() {
			
			@Override
			public void onSuccess(String result) {
				PaymentExpensesRespons2 mPaymentExpensesRespons2 = JSON
                        .parseObject(result, PaymentExpensesRespons2.class);
                // On success this screen and the day-ticket screen (if still alive) are closed, so
                // the user goes back past the ticket selection.
                if (mPaymentExpensesRespons2.status == 0) {
                    PaymentExpensesActivity.this.finish();
                    // DayTicketsActivity exposes its live instance statically; it may already be
                    // null if that screen was destroyed.
                    if (DayTicketsActivity.instance != null) {
                        DayTicketsActivity.instance.finish();
                    }
                } else {
                    ToastUtil.showShortToast(PaymentExpensesActivity.this,
                            mPaymentExpensesRespons2.result);
                }
			}
			
			@Override
			public void onFinished() {
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				ToastUtil.showShortToast(PaymentExpensesActivity.this, "取消订单失败，请检查网络");
			}
			
			@Override
			public void onCancelled(
					org.xutils.common.Callback.CancelledException cex) {
			}
		});
    }

    /**
     * Countdown for the unpaid order: each tick shows the remaining minutes and seconds in four
     * digit labels, and finishing cancels the order.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Time is up, so the order is cancelled through the server; on success both screens
            // close.
            commitCancelPayOrder();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the latest remaining time in a field.
            daojishitime = millisUntilFinished;
            long min = millisUntilFinished / 1000 * 60;
            // a is whole minutes and b the seconds left over: 754000 ms gives a=12, b=34.
            int a = (int) (millisUntilFinished / 60000);
            int b = (int) (millisUntilFinished % 60000) / 1000;
            String slg = null;
            // Each part is padded to two digits, so 65000 ms gives "01" and "05", that is "0105";
            // at 100 minutes or more the minutes take three digits and only the first four
            // characters are shown.
            if (a < 10) {
                slg = "0" + a;
            } else {
                slg = a + "";
            }
            if (b < 10) {
                slg = slg + "0" + b;
            } else {
                slg = slg + b;
            }
            Log.i("Tag", "slg=" + slg);// 如果没超过10分钟前面补0变成两位数
            // 分钟
            tv1.setText(slg.substring(0, 1));
            tv2.setText(slg.substring(1, 2));
            // 秒
            tv4.setText(slg.substring(2, 3));
            tv5.setText(slg.substring(3, 4));
        }
    }

    /**
     * Asks before leaving: confirming cancels the payment order, and dismissing keeps the user on
     * this screen with the timer running.
     */
    private void backcommit() {

        AlertDialog dlg = new AlertDialog.Builder(
                PaymentExpensesActivity.this).create();

        // The dialog is shown before its window content is replaced, so the custom layout and its
        // btn1 and btn2 exist when looked up below.
        dlg.show();

        Window window = dlg.getWindow();
        window.setContentView(R.layout.pop_paymentexpenses);

        TextView ok = (TextView) window.findViewById(R.id.btn2);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open while the cancel request runs; on success the activity
                // finishes.
                commitCancelPayOrder();
            }
        });
        TextView Cancel = (TextView) window.findViewById(R.id.btn1);
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only the dialog; the order and the timer are left as they are.
                dlg.cancel();
            }
        });
    }

    /**
     * Back does not simply finish: it routes through the confirmation dialog so that leaving also
     * cancels the order.
     */
    @Override
    public void onBackPressed() {
        backcommit();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so that its onFinish cannot post a cancel after the screen is gone.
        if (time != null) {
            time.cancel();
        }
        // Another instance may have replaced the static field already; it is cleared only when it
        // still refers to this one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void startScreenBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(mScreenReceiver, filter);
    }

    /**
     * 判断是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for one fixed package name and returns true on the first
        // match; a null package list counts as not installed.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                String str = SharedUtil.getynfirst(
                        PaymentExpensesActivity.this, "daojishi", "daojishi");
                if (str != null) {
                    int time = Integer.parseInt(str);
                    PaymentExpensesActivity.this.time = new TimeCount(time, 1000);
                    PaymentExpensesActivity.this.time.start();
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                SharedUtil
                        .putsharedvalue(PaymentExpensesActivity.this,
                                "daojishi", "daojishi", daojishitime + "");
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            }
        }
    }

    /**
     * Confirms a third-party payment by posting the stored chargeid after Pingpp reported success,
     * then opens the finish screen.
     */
    private void finishpay() {
        DiYiRequest mRequestParams = new DiYiRequest(
                "https://api.transit.example/callback/buyTicketCallBack");
        mRequestParams.addBodyParameter("chargeID", chargeid);
        mRequestParams.addBodyParameter("deviceID",
                FormatTools.getCPUSerial(PaymentExpensesActivity.this));
        x.http().post(mRequestParams, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				// The response body is not parsed: any successful reply moves on to the finish
				// screen with the ride details.
				Intent intent = new Intent();
                if (LineType.equals("line")) {
                    intent.putExtra("LineType", 0);
                } else {
                    intent.putExtra("LineType", 1);
                }
                intent.putExtra("RideStation", rideStation);
                intent.putExtra("DebusStation", debusStation);
                intent.putExtra("ID", mDayTicketsRespons2.payOrderID);
                intent.putExtra("Name", Name);
                intent.putExtra("DepartTime", finishupmm);
                intent.putExtra("ArrivalTime", finishdownmm);
                // PayMoney is put as a double here, while init's success paths put it as a string.
                intent.putExtra("PayMoney", money);
                intent.putExtra("RideStationID", rideStationID);
                intent.putExtra("DebusStationID", debusStationID);
                intent.putExtra("ynDeparture", ynDeparture);
                intent.putExtra("Departure", ynDeparture);
                intent.putExtra("payOrderID", payOrderID);
                intent.setClass(PaymentExpensesActivity.this,
                        PaymentExpensesFinishActivity.class);
                // The timer is cancelled before leaving so the paid order is not cancelled when it
                // runs out.
                time.cancel();
                startActivity(intent);
			}
			
			@Override
			public void onFinished() {
				// Runs after success or failure and closes the shared dialog helper.
				mAlertDialogUtil.dismiss();
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				ToastUtil.showShortToast(PaymentExpensesActivity.this, "支付结果确认失败，请稍后在订单中查看");
			}
			
			@Override
			public void onCancelled(
					org.xutils.common.Callback.CancelledException cex) {
			}
		});
    }
}
