package com.quavifen.d1bus.blocbloc.module.common.balance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.brilafen.entity.AllRespons;
import com.brilafen.entity.me.PersonBalanceRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.HTTPListenerNoJson;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.BalanceAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.db.MeRespons;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.wxapi.ReturnPayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import org.json.JSONObject;

/** Wallet: balance, recharge amount, WeChat/Alipay recharge, agreement and the balance detail. */
public class BalanceActivity extends BaseActivity {
    @BindView(R.id.toolbarHead) Toolbar toolbarHead;
    @BindView(R.id.my_head_title) TextView myHeadTitle;
    @BindView(R.id.balance_tv_show_money) TextView balanceTvShowMoney;
    @BindView(R.id.topupbalance) TextView topupbalance;
    @BindView(R.id.givingbalance) TextView givingbalance;
    @BindView(R.id.my_duihuan_txt) EditText myDuihuanTxt;
    @BindView(R.id.rv_price) RecyclerView rvPrice;
    @BindView(R.id.rb_balance_weixin_img) RadioButton rbBalanceWeixinImg;
    @BindView(R.id.rb_balance_zhifubao_img) RadioButton rbBalanceZhifubaoImg;
    @BindView(R.id.balance_commit) Button balanceCommit;
    @BindView(R.id.pb_loading) ProgressBar pbLoading;
    @BindView(R.id.ll_wechat_root) LinearLayout llWechatRoot;
    @BindView(R.id.alpaypic) ImageView alpaypic;

    private BalanceAdapter adapter;
    private String rechargeMoney = "";
    private String payType = "wechatpay";
    private String orderNum;

    public static void launch(Context context, double mybalance, double topup, double giving) {
        Intent intent = new Intent(context, BalanceActivity.class);
        intent.putExtra("mybalance", mybalance);
        intent.putExtra("topup", topup);
        intent.putExtra("giving", giving);
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_balance;
    }

    @Override
    protected void initVariables() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myHeadTitle.setText("余额");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showMoney(getIntent().getDoubleExtra("mybalance", 0), getIntent().getDoubleExtra("topup", 0), getIntent().getDoubleExtra("giving", 0));
        adapter = new BalanceAdapter(this);
        adapter.setOnItemClickListener((money, gift, position) -> {
            rechargeMoney = money;
            myDuihuanTxt.setText("");
        });
        rvPrice.setLayoutManager(new GridLayoutManager(this, 3));
        rvPrice.setAdapter(adapter);
        rbBalanceWeixinImg.setChecked(true);
    }

    private void showMoney(double balance, double topup, double giving) {
        balanceTvShowMoney.setText(String.format("%.2f", balance));
        topupbalance.setText(String.format("充值余额：%.2f元", topup));
        givingbalance.setText(String.format("赠送余额：%.2f元", giving));
    }

    @Override
    protected void loadData() {
        pbLoading.setVisibility(View.VISIBLE);
        OkHttpTool.post(this, UrlRequest.SELPRCHARGEMONEY, null, new HashMap<>(), PersonBalanceRespons.class, new HTTPListener<PersonBalanceRespons>() {
            @Override
            public void onResponse(PersonBalanceRespons response, int id) {
                if (pbLoading == null) return;
                pbLoading.setVisibility(View.GONE);
                if (response.status == 0) adapter.setData(response);
                else if (response.status == 9 || response.status == 20) LoginActivity.launch(BalanceActivity.this, 0);
                else ToastUtil.showToast(response.result);
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                if (pbLoading != null) pbLoading.setVisibility(View.GONE);
            }
        }, 0);
    }

    @OnClick({R.id.my_duihuan_txt, R.id.rb_balance_weixin_img, R.id.rb_balance_zhifubao_img, R.id.balance_commit, R.id.balanceagreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_duihuan_txt:
                adapter.clearSelector();
                rechargeMoney = "";
                break;
            case R.id.rb_balance_weixin_img:
                payType = "wechatpay";
                rbBalanceZhifubaoImg.setChecked(false);
                break;
            case R.id.rb_balance_zhifubao_img:
                payType = "alipay";
                rbBalanceWeixinImg.setChecked(false);
                break;
            case R.id.balanceagreement:
                WebViewActivity.launch(this, UrlRequest.BALANCEAGREEMENT, "充值协议");
                break;
            case R.id.balance_commit:
                String money = TextUtils.isEmpty(myDuihuanTxt.getText().toString().trim()) ? rechargeMoney : myDuihuanTxt.getText().toString().trim();
                if (TextUtils.isEmpty(money)) ToastUtil.showToast("请选择充值金额");
                else recharge(money);
                break;
        }
    }

    private void recharge(String money) {
        Map<String, String> map = new HashMap<>();
        map.put("money", money);
        map.put("payType", payType);
        OkHttpTool.post(this, UrlRequest.RECHARGEBALANCEWECHALI, null, map, new HTTPListenerNoJson() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject o = new JSONObject(response);
                    if (o.optInt("status") != 0) {
                        ToastUtil.showToast(o.optString("result"));
                        return;
                    }
                    JSONObject charge = new JSONObject(o.getString("payInfo"));
                    orderNum = charge.getString("orderNum");
                    if ("alipay".equals(payType)) payWithAlipay(charge.getString("body"));
                    else payWithWechat(charge);
                } catch (Exception e) {
                    ToastUtil.showToast("支付参数异常");
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    private void payWithWechat(JSONObject charge) throws Exception {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = charge.getString("partnerid");
        req.prepayId = charge.getString("prepayid");
        req.packageValue = charge.getString("package");
        req.nonceStr = charge.getString("noncestr");
        req.timeStamp = charge.getString("timestamp");
        req.sign = charge.getString("sign");
        if (!api.sendReq(req)) ToastUtil.showToast("未安装微信");
    }

    private void payWithAlipay(final String orderInfo) {
        new Thread(() -> {
            final Map<String, String> result = new PayTask(BalanceActivity.this).payV2(orderInfo, true);
            runOnUiThread(() -> {
                if ("9000".equals(result.get("resultStatus"))) finishPay();
                else ToastUtil.showToast("支付取消");
            });
        }).start();
    }

    @Subscribe
    public void onEvent(ReturnPayResult event) {
        finishPay();
    }

    private void finishPay() {
        Map<String, String> map = new HashMap<>();
        map.put("orderNum", orderNum);
        map.put("payType", payType);
        OkHttpTool.post(this, UrlRequest.BUYTICKETCALLBACK, null, map, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons response, int id) {
                ToastUtil.showToast(response.status == 0 ? "充值成功" : response.result);
                if (response.status == 0) refreshBalance();
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    private void refreshBalance() {
        OkHttpTool.post(this, UrlRequest.MYCENTER, null, new HashMap<>(), MeRespons.class, new HTTPListener<MeRespons>() {
            @Override
            public void onResponse(MeRespons response, int id) {
                if (response.status == 0 && response.member != null && balanceTvShowMoney != null)
                    showMoney(response.member.Balance, response.member.noContainGiveMoney, response.member.memberGiveMoney);
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, "明细").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) finish();
        else if (item.getItemId() == 1) DetailActivity.launch(this);
        else return super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
