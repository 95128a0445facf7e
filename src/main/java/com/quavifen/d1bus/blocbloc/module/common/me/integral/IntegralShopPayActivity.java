/*
 * Shows an item from the points shop, lets the user pick balance, WeChat Pay or Alipay, and pays
 * for an order that was created before this screen opened. launch packs the balance, order id,
 * price mode (1 points plus cash, 2 cash only) and the item into the Intent, and loadData reads
 * them back to fill in the price and preselect a method. The pay button posts the order id and
 * payType, and processPayOrderResult either completes a balance payment at once or passes the
 * nested "charge" JSON to the WeChat or Alipay SDK. The WeChat result comes back through EventBus
 * into onEvent, and the Alipay result comes back through mHandler; both then call finishPay, which
 * confirms with the server and opens the finish screen. payType, orderNum, mImgStrQR and
 * paypayOrderID are written by one callback and read by a later one. Every back route goes through
 * a confirm dialog that cancels the order.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.brilafen.app.AppUtil;
import com.brilafen.entity.AllRespons;
import com.brilafen.entity.IntegralEntity;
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
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.FoundSwimAroundSureOrderActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundBannerEntity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.utils.MMMImageView;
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

/** * Description: 积分商品支付
 */

public class IntegralShopPayActivity extends BaseActivity {
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.tv_balance_yuer_showno)
    TextView tv_balance_yuer_showno;
    @BindView(R.id.iv_balance_yuer_img_select)
    ImageView mIvBalanceYuerImgSelect;
    @BindView(R.id.iv_balance_weixin_img_select)
    ImageView mIvBalanceWeixinImgSelect;
    @BindView(R.id.iv_balance_zhifubao_img_select)
    ImageView mIvBalanceZhifubaoImgSelect;
    @BindView(R.id.shopimgsow)
    MMMImageView shopimgsow;
    @BindView(R.id.shopshowname)
    TextView shopshowname;
    @BindView(R.id.moneyshow)
    TextView moneyshow;
    @BindView(R.id.toolbarHead)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    /**
     * Changed only by paySeletorPayMode; the same string is sent by payOrder and finishPay, and
     * processPayOrderResult branches on it.
     */
    private String payType = "balance";
    /**
     * Comes from the launch Intent (0 if the extra is absent); payOrder sends it as payOrderIDFX
     * and payOrderdel sends it as payOrderID.
     */
    private int payOrderID;//订单id
    /**
     * Taken from the pay response, or 0 when that field is null, and forwarded to the finish
     * screen.
     */
    private int paypayOrderID;//订单id
    /**
     * Any value other than 1 or 2 leaves the price text unset and payType at its default.
     */
    private int selectshoppay;//1积分+现金   2纯现金
    /**
     * Kept as a BigDecimal so it can be compared with the item's BigDecimal prices through
     * compareTo.
     */
    private BigDecimal Balance;//余额
    private AlertDialogUtil dialogUtil;
    /**
     * Set only when the WeChat or Alipay branch parses "charge"; finishPay sends it, and the
     * balance path never fills it.
     */
    private String orderNum;
    private String mImgStrQR;
    private IntegralEntity.CommoditylistBean.ListBean mListBean;

    /**
     * Receives ReturnPayResult posts on the default EventBus while this activity is registered;
     * the event's fields are not read. It shows success, confirms through finishPay and closes
     * FoundSwimAroundSureOrderActivity if it is on the stack.
     */
    @Subscribe
    public void onEvent(ReturnPayResult result) {//微信支付结果回调
        Log.i("TAG", "---------------->>>>>>>>>>>>>微信订单支付回调");
        ToastUtil.showToast("支付成功");
        finishPay();
        ActivityStackManager.getInstance().finishActivity(FoundSwimAroundSureOrderActivity.class);
    }

    @Override
    public void initToolBar() {
        myHeadTitle.setText("支付费用");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integralshoppay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dialogUtil = new AlertDialogUtil(this);
        // Pairs with the unregister in onDestroy; without this registration the WeChat result
        // never reaches onEvent.
        EventBus.getDefault().register(this);
        initListener();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void loadData() {
        payOrderID = getIntent().getIntExtra("payOrderID", 0);
        selectshoppay = getIntent().getIntExtra("selectshoppay", 0);
        // With a missing extra the balance is 0, so any positive price fails the balance check and
        // the preselection falls to WeChat or Alipay.
        Balance = BigDecimal.valueOf(getIntent().getDoubleExtra("Balance", 0));
        // loadData reads imageUrl and name from this item right away, so launch has to put it in
        // the Intent.
        mListBean = (IntegralEntity.CommoditylistBean.ListBean) getIntent().getSerializableExtra("mListBean");
        tv_balance_yuer_showno.setVisibility(View.VISIBLE);
        tv_balance_yuer_showno.setText("(剩余 ￥" + StaticValues.formatDouble(Balance) + ")");
        Glide.with(this).load(mListBean.imageUrl).into(shopimgsow);
        shopshowname.setText(mListBean.name);
        if (selectshoppay == 1) {
            moneyshow.setText(mListBean.point + "积分+" + StaticValues.formatDouble(mListBean.pointmoney) + "元");
            btn_pay.setText("支付" + StaticValues.formatDouble(mListBean.pointmoney) + "元");
            // compareTo below 1 means price ≤ balance: a price of 12.50 against a balance of 12.50
            // gives 0, so balance is preselected; 12.51 gives 1 and falls to WeChat if that app is
            // installed, otherwise to Alipay.
            if (mListBean.pointmoney.compareTo(Balance) < 1) {
                paySeletorPayMode(1);
            } else {
                if (AppUtil.isWeixinAvilible(this)) {
                    paySeletorPayMode(2);
                } else {
                    paySeletorPayMode(3);
                }
            }
        } else if (selectshoppay == 2) {
            moneyshow.setText(StaticValues.formatDouble(mListBean.notpointmoney) + "元");
            btn_pay.setText("支付" + StaticValues.formatDouble(mListBean.notpointmoney) + "元");
            // Same choice as the points-plus-cash case, but compared against the cash-only price.
            if (mListBean.notpointmoney.compareTo(Balance) < 1) {
                paySeletorPayMode(1);
            } else {
                if (AppUtil.isWeixinAvilible(this)) {
                    paySeletorPayMode(2);
                } else {
                    paySeletorPayMode(3);
                }
            }
        }
    }

    @OnClick({R.id.iv_balance_yuer_img_select, R.id.iv_balance_weixin_img_select, R.id.iv_balance_zhifubao_img_select, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                payOrder();
                break;
            case R.id.iv_balance_yuer_img_select:
                // Mode 1 checks pointmoney and any other mode checks notpointmoney; the WeChat and
                // Alipay icons switch with no check.
                BigDecimal payMoney = selectshoppay == 1 ? mListBean.pointmoney : mListBean.notpointmoney;
                if (payMoney.compareTo(Balance) < 1) {
                    paySeletorPayMode(1);
                } else {
                    ToastUtil.showToast("余额不足");
                }
                break;
            case R.id.iv_balance_weixin_img_select:
                paySeletorPayMode(2);
                break;
            case R.id.iv_balance_zhifubao_img_select:
                paySeletorPayMode(3);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // The system back button does not leave at once; it asks whether to cancel the order.
        backCommit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backCommit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initListener() {
        toolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backCommit();
            }
        });
    }

    /**
     * The dialog is shown before its window content is replaced with the custom layout, so
     * getWindow and findViewById run on a shown dialog. Confirm starts payOrderdel and closes the
     * dialog at once, and the activity finishes only if the server answers status 0. Cancel only
     * dismisses the dialog.
     */
    private void backCommit() {
        AlertDialog dialog = new AlertDialog.Builder(IntegralShopPayActivity.this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.pop_paymentexpenses);
        window.findViewById(R.id.btn_confirm).setOnClickListener(v -> {payOrderdel();dialog.cancel();});
        window.findViewById(R.id.btn_cancal).setOnClickListener(v -> dialog.cancel());
    }

    //选择支付方式
    private void paySeletorPayMode(int tag) {
        if (tag == 1) {
            this.payType = "balance";
            mIvBalanceYuerImgSelect.setSelected(true);
            mIvBalanceWeixinImgSelect.setSelected(false);
            mIvBalanceZhifubaoImgSelect.setSelected(false);
        } else if (tag == 2) {
            this.payType = "wechatpay";
            mIvBalanceYuerImgSelect.setSelected(false);
            mIvBalanceWeixinImgSelect.setSelected(true);
            mIvBalanceZhifubaoImgSelect.setSelected(false);
        } else if (tag == 3) {
            this.payType = "alipay";
            mIvBalanceYuerImgSelect.setSelected(false);
            mIvBalanceWeixinImgSelect.setSelected(false);
            mIvBalanceZhifubaoImgSelect.setSelected(true);
        }
    }

    //支付订单接口
    private void payOrder() {
        // Sets the text of the dialogUtil that is handed to OkHttpTool.post for this request.
        dialogUtil.setText("支付中...");
        Map<String, String> parameters = new HashMap<>();
        parameters.put("payOrderIDFX", payOrderID + "");
        parameters.put("payType", payType);
        OkHttpTool.post(dialogUtil, UrlRequest.INTEGRALCOMMODITYPAY, null, parameters, new HTTPListenerNoJson() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // A response without "status" or "result" throws here, and the exception is
                    // only logged.
                    processPayOrderResult(response);
                } catch (JSONException e) {
                    LogUtil.e(e.getMessage().toString());
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    /**
     * Reads mImgStrQR and payOrderID before branching, so both wallet paths can later pass them to
     * the finish screen. A null field becomes "" or 0 instead of throwing.
     */
    private void processPayOrderResult(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        int stauts = jsonObject.getInt("status");
        String result = jsonObject.getString("result");
        if (jsonObject.isNull("mImgStrQR")) {
            mImgStrQR = "";
        } else {
            mImgStrQR = jsonObject.getString("mImgStrQR");
        }
        if (jsonObject.isNull("payOrderID")) {
            paypayOrderID = 0;
        } else {
            paypayOrderID = jsonObject.getInt("payOrderID");
        }
        // On status 0 the balance path ends here without finishPay; any payType other than
        // "wechatpay" goes to Alipay.
        if (stauts == 0) {
            if ("balance".equals(payType)) {
                ToastUtil.showToast("支付成功");
                IntegralShopPayFinishActivity.launch(IntegralShopPayActivity.this, mImgStrQR, paypayOrderID);
                finish();
                ActivityStackManager.getInstance().finishActivity(IntegralShopDetailActivity.class);
            } else {
                //微信
                if (payType.equals("wechatpay")) {
                    PayWithWechat(jsonObject);
                }
                //支付宝
                else {
                    PayWithALiPay(jsonObject);
                }
            }
        } else if (stauts == 9 || stauts == 20) {
            LoginActivity.launch(this, 0);
        } else {
            ToastUtil.showToast(result);
        }
    }

    //微信支付
    public void PayWithWechat(JSONObject jsonObject) {
        try {
            String junge1 = jsonObject.getString("charge");
            JSONObject jong2 = new JSONObject(junge1);
            orderNum = jong2.getString("orderNum");
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq payRequest = new PayReq();
            payRequest.appId = "YOUR_WECHAT_APP_ID";
            payRequest.partnerId = new JSONObject(junge1).getString("partnerid");
            payRequest.prepayId = new JSONObject(junge1).getString("prepayid");
            payRequest.packageValue = new JSONObject(junge1).getString("package");
            payRequest.nonceStr = new JSONObject(junge1).getString("noncestr");
            payRequest.timeStamp = new JSONObject(junge1).getString("timestamp");
            payRequest.sign = new JSONObject(junge1).getString("sign");
            api.sendReq(payRequest);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("支付参数异常");
        }
    }

    //支付宝支付
    public void PayWithALiPay(JSONObject jsonObject) {
        try {
            String junge1 = jsonObject.getString("charge");
            JSONObject jong2 = new JSONObject(junge1);
            orderNum = jong2.getString("orderNum");
            final String orderinfo = jong2.getString("body");//订单信息
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(IntegralShopPayActivity.this);
                    Map<String, String> result = alipay.payV2(orderinfo, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    // Lets handleMessage tell this result apart from any other message.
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

    private static final int SDK_PAY_FLAG = 1;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, which
     * is the main thread. Only SDK_PAY_FLAG messages are handled: success moves on to finishPay,
     * and any other status just shows a toast and leaves the screen open.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");
                        finishPay();
                        ActivityStackManager.getInstance().finishActivity(FoundSwimAroundSureOrderActivity.class);
                        Log.i("TAG", "-------------------------->>>>>>pay_success");
                    } else {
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

    //更新订单支付状态
    private void finishPay() {
        dialogUtil.setText("支付跳转中...");
        Map<String, String> parameters = new HashMap<>();
        parameters.put("orderNum", orderNum);
        parameters.put("payType", payType);
        OkHttpTool.post(dialogUtil, UrlRequest.INTEGRALAPPCALLBLACK, null, parameters, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons bean, int id) {
                if (bean.status == 0) {
                    ToastUtil.showToast("支付成功");
                    IntegralShopPayFinishActivity.launch(IntegralShopPayActivity.this, mImgStrQR, paypayOrderID);
                    finish();
                    ActivityStackManager.getInstance().finishActivity(IntegralShopDetailActivity.class);
                } else {
                    ToastUtil.showToast(bean.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }


        //取消支付订单接口
    private void payOrderdel() {
        dialogUtil.setText("取消中...");
        Map<String, String> parameters = new HashMap<>();
        parameters.put("payOrderID", payOrderID + "");
        OkHttpTool.post(dialogUtil, UrlRequest.INTEGRALCANCELFINDMODULEPAYORDER, null, parameters, FoundSwimAroundBannerEntity.class, new HTTPListener<FoundSwimAroundBannerEntity>() {
            @Override
            public void onResponse(FoundSwimAroundBannerEntity bean, int id) {
                if (bean.status == 0) {
                    finish();
                }

            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    /**
     * Every extra set here is read back in loadData; selectshoppay should be 1 or 2. The item goes
     * in as a Serializable through a Bundle.
     */
    public static void launch(Context context,double balance,int payOrderID, int selectshoppay, IntegralEntity.CommoditylistBean.ListBean mListBean) {
        Intent intent = new Intent(context, IntegralShopPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mListBean", mListBean);
        intent.putExtras(bundle);
        intent.putExtra("Balance", balance);
        intent.putExtra("payOrderID", payOrderID);
        intent.putExtra("selectshoppay", selectshoppay);
        context.startActivity(intent);
    }
}
