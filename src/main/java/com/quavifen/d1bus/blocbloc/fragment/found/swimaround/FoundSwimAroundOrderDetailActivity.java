/*
 * Shows one order's detail screen. launch puts an order id into the intent, initView reads it and
 * calls initData, and initData posts that id with the os type to the order lookup URL. When the
 * response status is 0, setData fills the header image, titles, numbers, amounts, times, status
 * label and pay type label, and gives the first child order's person list to a RecyclerView
 * adapter. Any other status shows the response's result text as a toast.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brilafen.entity.Constants;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter.FoundSwimAroundOrderDetailAdapter;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundOrderDetailEntity;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FoundSwimAroundOrderDetailActivity    extends BaseActivity {
    private FoundSwimAroundOrderDetailAdapter mFoundSwimAroundOrderDetailAdapter;

    /**
     * Order id from the "getid" extra; it is null when the activity was started without that
     * extra, and that null then goes into the request map.
     */
    private String getid;

    @BindView(R.id.my_head_title)
     TextView myHeadTitle;
    @BindView(R.id.toolbarHead)
     Toolbar toolbarHead;
    @BindView(R.id.recyclerview)
     RecyclerView recyclerview;
    @BindView(R.id.orderstate)
     TextView orderstate;
    @BindView(R.id.foundheadimg)
     ImageView foundheadimg;
    @BindView(R.id.foundheadtitle)
     TextView foundheadtitle;
    @BindView(R.id.titleset)
     TextView titleset;
    @BindView(R.id.tv_details1_no)
     TextView tv_details1_no;
    @BindView(R.id.tv_details2_no)
     TextView tv_details2_no;
    @BindView(R.id.TotalMoney)
     TextView TotalMoney;
    @BindView(R.id.paymoney)
     TextView paymoney;
    @BindView(R.id.CreateTime)
     TextView CreateTime;
    @BindView(R.id.OrderNum)
     TextView OrderNum;
    @BindView(R.id.PaySuccessTime)
     TextView PaySuccessTime;
    @BindView(R.id.paytype)
     TextView paytype;


    @Override
    public void initToolBar() {
        myHeadTitle.setVisibility(View.VISIBLE);
        myHeadTitle.setText("订单详情");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foundswimaroundorderdetail;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Must be read before initData, because the request body sends getid as payorderid.
        getid=getIntent().getStringExtra("getid");
        initData();


    }

    @Override
    protected void loadData() {
    }

    /**
     * Callers pass the order id that initData later sends; the extra key must stay "getid" to
     * match the read in initView.
     */
    public static  void launch(Activity activity, String getid) {
        Intent tiao=new Intent(activity, FoundSwimAroundOrderDetailActivity.class);
        tiao.putExtra("getid",getid);
        activity.startActivity(tiao);

    }
    private void initData() {
        // Request body: osType is always "android" and payorderid carries the id taken from the
        // intent.
        Map<String, String> map = new HashMap<>();
        map.put(Constants.osType,"android");
        map.put("payorderid", getid);
        OkHttpTool.post(FoundSwimAroundOrderDetailActivity.this, UrlRequest.FINDMODULEORDERBYID, null, map, FoundSwimAroundOrderDetailEntity.class, new HTTPListener<FoundSwimAroundOrderDetailEntity>() {

            @Override
            public void onResponse(FoundSwimAroundOrderDetailEntity response, int id) {
                // Only status 0 fills the screen; any other status leaves the views as they are
                // and shows the server's result message instead.
                if (response.status == 0) {

                   setData(response);
                } else {
                    ToastUtil.showToast(response.result);
                }

            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 0);
    }

    /**
     * Every read goes through index 0, so dataDetail.childOrder and that child's contentPersion
     * must each hold at least one entry; later child orders are ignored.
     */
    private void setData(FoundSwimAroundOrderDetailEntity ddata) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerview.setLayoutManager(manager);
        mFoundSwimAroundOrderDetailAdapter= new FoundSwimAroundOrderDetailAdapter(this,ddata.dataDetail.childOrder.get(0).contentPersion);
        recyclerview.setAdapter(mFoundSwimAroundOrderDetailAdapter);
//只显示逗号分隔的第一张图片
        if (!isEmpty.isEmpty(ddata.dataDetail.childOrder.get(0).exampleUrl)) {
            // indexOf gives -1 without a comma and 0 when the string starts with one, and both
            // take the else branch and load the whole string. For "a.jpg,b.jpg" the comma is at 5
            // and substring(0, 5) loads "a.jpg".
            if (ddata.dataDetail.childOrder.get(0).exampleUrl.indexOf(",")>0)  {
                Glide.with(this).load(ddata.dataDetail.childOrder.get(0).exampleUrl.substring(0, ddata.dataDetail.childOrder.get(0).exampleUrl.indexOf(","))).into(foundheadimg);
            } else {
                Glide.with(this).load(ddata.dataDetail.childOrder.get(0).exampleUrl).into(foundheadimg);
            }
        }
        foundheadtitle.setText(ddata.dataDetail.childOrder.get(0).comName);
        titleset.setText(ddata.dataDetail.childOrder.get(0).comRemark);
        // Concatenating with "" makes setText receive a String whatever the field's type, and a
        // null value shows as the text "null".
        tv_details1_no.setText(""+ddata.dataDetail.childOrder.get(0).contentPersion.get(0).telephone);
        tv_details2_no.setText(""+ddata.dataDetail.childOrder.get(0).comNum);
        // Both amounts go through StaticValues.formatDouble and get the 元 (yuan) suffix.
        TotalMoney.setText(StaticValues.formatDouble(ddata.dataDetail.TotalMoney) + "元");
        paymoney.setText(StaticValues.formatDouble(ddata.dataDetail.PayMoney) + "元");
        CreateTime.setText(ddata.dataDetail.childOrder.get(0).createtime);
        OrderNum.setText(ddata.dataDetail.OrderNum);
        PaySuccessTime.setText(ddata.dataDetail.PaySuccessTime);
        // Status 0 is awaiting payment, 1 payment cancelled, 2 paid, 4 refunding, 5 refunded and 6
        // refund failed; any other value, 3 included, leaves orderstate unchanged.
        if (ddata.dataDetail.Status == 0) {
            orderstate.setText("待付款");
        } else if (ddata.dataDetail.Status == 1) {
            orderstate.setText("取消支付");
        } else if (ddata.dataDetail.Status == 2) {
            orderstate.setText("已支付");
        }  else if (ddata.dataDetail.Status == 4) {
            orderstate.setText("退款中");
        } else if (ddata.dataDetail.Status == 5) {
            orderstate.setText("退款成功");
        } else if (ddata.dataDetail.Status == 6) {
            orderstate.setText("退款失败");
        }
        // The constant sits on the left, so a null PayType falls through without an exception.
        // wechatpay shows WeChat, alipay shows Alipay and balance shows account balance; any other
        // value leaves paytype unchanged.
        if ("wechatpay".equals(ddata.dataDetail.PayType)) {
            paytype.setText("微信");
        } else if ("alipay".equals(ddata.dataDetail.PayType)) {
            paytype.setText("支付宝");
        } else if ("balance".equals(ddata.dataDetail.PayType)) {
            paytype.setText("余额");
        }
    }


}
