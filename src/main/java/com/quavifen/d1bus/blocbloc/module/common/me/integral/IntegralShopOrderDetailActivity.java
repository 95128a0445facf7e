/*
 * Shows one points-shop order, fetched by the payorderId passed in under the "OrderNum" extra.
 * loadData posts the id; the response is stored in mOrderDetailsEntity and, when status is 0 and
 * its order list is not empty, the first order fills the image, name, code, times, order number,
 * pay mode and price views. The two bound buttons read that stored first order: one opens a web
 * page of redemption records, the other copies the code and launches a WeChat mini program
 * described by the order's appPath JSON. Clicks do nothing until a usable order has loaded.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.entity.OrderDetailsEntity;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.ClipboardUtils;
import com.quavifen.d1bus.blocbloc.utils.MMMImageView;
import com.quavifen.d1bus.blocbloc.utils.WXLaunchMiniUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralShopOrderDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.tv_head_title)
    TextView myHeadTitle;
    @BindView(R.id.shopimgsow)
    MMMImageView shopimgsow;
    @BindView(R.id.shopshowname)
    TextView shopshowname;//商品名称
    @BindView(R.id.moneyshow)
    TextView moneyshow;//积分
    @BindView(R.id.shopmun)
    TextView shopmun;//团购券号
    @BindView(R.id.tv_details_tv_no_1)
    TextView tv_details_tv_no_1;//时间
    @BindView(R.id.tv_details_tv_no_2)
    TextView tv_details_tv_no_2;//订单号码
    @BindView(R.id.tv_details_tv_no_3)
    TextView tvDetailsTvNo3;//付款方式
    @BindView(R.id.duihuanmadata)
    TextView duihuanmadata;//时间
    /**
     * Last detail response, kept even when its status is non-zero; click handling uses it only
     * when payorder holds at least one entry.
     */
    private OrderDetailsEntity mOrderDetailsEntity;

    @Override
    public void initToolBar() {
        myHeadTitle.setText("订单详情");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integralshopordersdetail;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initListener();
    }

    @Override
    protected void loadData() {
        // Without the extra the id defaults to 0, which is still sent, as "0".
        getShopdata(getIntent().getIntExtra("OrderNum", 0));
    }

    @OnClick({R.id.shopcath, R.id.clickxiaochengxu})
    public void onClick(View view) {
        // 订单详情尚未加载成功时不响应点击
        if (mOrderDetailsEntity == null || mOrderDetailsEntity.payorder == null || mOrderDetailsEntity.payorder.isEmpty()) {
            return;
        }
        switch (view.getId()) {
            case R.id.shopcath://核销记录
                // The URL is storePathUrl plus a fixed query with defaultshow=2 and the order's ID
                // as shopid; ID 15 gives storePathUrl followed by ?defaultshow=2&shopid=15.
                WebViewActivity.launch(this, mOrderDetailsEntity.payorder.get(0).storePathUrl + "?defaultshow=2&shopid=" + mOrderDetailsEntity.payorder.get(0).ID, "");
                break;
            case R.id.clickxiaochengxu://复制并且去使用
                // The code is copied before the launch, whether or not appPath parses.
                ClipboardUtils.copyText(mOrderDetailsEntity.payorder.get(0).commodityCode);
                WXLaunchMiniUtil wxLaunchMiniUtil = new WXLaunchMiniUtil(this);
                try {
                    // appPath must be a JSON object holding appId, userName, path and
                    // miniprogramType as strings; malformed text or a missing key lands in the
                    // catch.
                    JSONObject jsonObject = new JSONObject(mOrderDetailsEntity.payorder.get(0).appPath);
                    wxLaunchMiniUtil.appId = jsonObject.getString("appId");//（必填）微信appID
                    wxLaunchMiniUtil.userName = jsonObject.getString("userName");//（必填）小程序的原始ID
                    wxLaunchMiniUtil.path = jsonObject.getString("path");//如果传空字符或者拼接不正确的路径，则打开体验版默认页。
                    wxLaunchMiniUtil.miniprogramType = jsonObject.getString("miniprogramType");//跳转到哪个环境 (0-正式版;1-开发版;2-体验版;默认为0)
                } catch (JSONException e1) {
                    // On bad JSON the fields are blanked, miniprogramType is set to "0" and a
                    // toast is shown, yet sendReq below still runs with these values.
                    wxLaunchMiniUtil.appId = "";//（必填）微信appID
                    wxLaunchMiniUtil.userName = "";//（必填）小程序的原始ID
                    wxLaunchMiniUtil.path = "";//如果传空字符或者拼接不正确的路径，则打开体验版默认页。
                    wxLaunchMiniUtil.miniprogramType = "0";//跳转到哪个环境 (0-正式版;1-开发版;2-体验版;默认为0)
                    ToastUtil.showToast("参数异常");
                }
                wxLaunchMiniUtil.sendReq();
                break;
        }
    }

    /**
     * 请求数据
     */
    private void getShopdata(int orderNumID) {
        Map<String, String> params = new HashMap<>();
        params.put("payorderId", "" + orderNumID);
        OkHttpTool.post(this, UrlRequest.INTEGRALORDERDETAILS, null, params, OrderDetailsEntity.class, new HTTPListener<OrderDetailsEntity>() {
            @Override
            public void onResponse(OrderDetailsEntity response, int id) {
                // Stored before the status check, so a failed response also replaces any earlier
                // one.
                mOrderDetailsEntity = response;
                if (response.status == 0) {
                    // An empty list leaves the views as laid out and shows no toast.
                    if (response.payorder == null || response.payorder.isEmpty()) {
                        return;
                    }
                    Glide.with(IntegralShopOrderDetailActivity.this).load(response.payorder.get(0).imageUrl).into(shopimgsow);
                    shopshowname.setText(response.payorder.get(0).name);
                    shopmun.setText(response.payorder.get(0).commodityCode);
                    tv_details_tv_no_1.setText(response.payorder.get(0).PaySuccessTime);
                    tv_details_tv_no_2.setText(response.payorder.get(0).OrderNum);
                    duihuanmadata.setText(response.payorder.get(0).validDate);
                    showPayMode(response.payorder.get(0).PayType);
                    // Type 1 orders show points plus cash: Integral 100 reads 100积分+ followed by
                    // the formatted PayMoney and 元. Other types show only the cash part.
                    if (response.payorder.get(0).type == 1) {
                        moneyshow.setText(response.payorder.get(0).Integral + "积分+" + StaticValues.formatDouble(response.payorder.get(0).PayMoney) + "元");
                    } else {
                        moneyshow.setText(StaticValues.formatDouble(response.payorder.get(0).PayMoney) + "元");
                    }
                } else {
                    // A non-zero status shows the server's result text.
                    ToastUtil.showToast(response.result);
                }
            }

            // Network errors are ignored, so the views stay blank and the buttons stay inert
            // because no order is stored.
            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);
    }

    /**
     * Maps the server's pay type to a label. Null or empty shows 未知, while an unrecognised
     * non-empty value leaves the view's text unchanged.
     */
    private void showPayMode(String payMode) {
        if (!TextUtils.isEmpty(payMode)) {
            if ("balance".equals(payMode)) {
                tvDetailsTvNo3.setText("余额");
            } else if ("alipay".equals(payMode)) {
                tvDetailsTvNo3.setText("支付宝");
            } else if ("wechatpay".equals(payMode)) {
                tvDetailsTvNo3.setText("微信");
            } else if ("companypay".equals(payMode)) {
                tvDetailsTvNo3.setText("企业");
            }
        } else {
            tvDetailsTvNo3.setText("未知");
        }
    }

    private void initListener() {
        toolbarHead.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    //公开的启动方式
    public static void launch(Context context, int orderNumID) {
        // The id travels under the "OrderNum" key, which loadData reads back.
        Intent intent = new Intent(context, IntegralShopOrderDetailActivity.class);
        intent.putExtra("OrderNum", orderNumID);
        context.startActivity(intent);
    }
}
