package com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.refund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.AllRespons;
import com.brilafen.entity.RefundListEntity;
import com.brilafen.entity.RefundStateEntity;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.myorder.RefundMoneyInfoBean;
import com.brilafen.entity.myorder.myorderdetails.MyOrderDetailsRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.order.RefundAdapterByRv;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/** Refund of an order's tickets: pick the days on the calendar, preview the amount, choose a coupon, refund and wait for the result. */
public class RefundActivity extends BaseActivity {
    @BindView(R.id.toolbar_head) Toolbar toolbarHead;
    @BindView(R.id.my_head_title) TextView myHeadTitle;
    @BindView(R.id.normal_nametxt) TextView normalNametxt;
    @BindView(R.id.tv_ferryline_prompt) TextView tvNormalBuying;
    @BindView(R.id.startstationtxt_time) TextView txtMyorderStartTime;
    @BindView(R.id.endstationtxt_time) TextView txtMyorderEndTime;
    @BindView(R.id.startstationtxt) TextView txtMyorderStartName;
    @BindView(R.id.endstationtxt) TextView txtMyorderEndName;
    @BindView(R.id.price) TextView itemPriceNo;
    @BindView(R.id.tv_date) TextView tvDate;
    @BindView(R.id.baiduxiantxt) TextView baiduxiantxt;
    @BindView(R.id.month_tv) TextView monthTv;
    @BindView(R.id.viewview2) View viewview2;
    @BindView(R.id.rv_refund) RecyclerView rvRefund;
    @BindView(R.id.icon_order_refund_default) ImageView iconOrderRefundDefault;
    @BindView(R.id.chose_num) TextView choseNum;
    @BindView(R.id.chose_total_num) TextView choseTotalNum;
    @BindView(R.id.btn_chose_total_num) Button btnChoseTotalNum;
    @BindView(R.id.baiduicon) ImageView baiduicon;
    @BindView(R.id.morandnit) ImageView morandnit;
    @BindView(R.id.startstationtxt2) TextView startstationtxt2;
    @BindView(R.id.startstationtxt21) TextView startstationtxt21;

    private static final int REQUEST_COUPON = 1001;
    private MyOrderDetailsRespons order;
    private RefundAdapterByRv adapter;
    private Map<Integer, Boolean> selection;
    private List<String> dates = new ArrayList<>();
    private int memberCouponID;
    private double refundMoney;

    public static void launch(Context context, String lineType, String rideStation, String debusStation, String name, double payMoney,
                              int departure, String json, int buynum, String ticketType, String freeyRideTime, String departTime,
                              String debusStationTime, String arrivalTime, String rideStationTime, int morOrEve) {
        Intent intent = new Intent(context, RefundActivity.class);
        intent.putExtra("lineType", lineType);
        intent.putExtra("rideStation", rideStation);
        intent.putExtra("debusStation", debusStation);
        intent.putExtra("name", name);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("departure", departure);
        intent.putExtra("json", json);
        intent.putExtra("buynum", buynum);
        intent.putExtra("ticketType", ticketType);
        intent.putExtra("freeyRideTime", freeyRideTime);
        intent.putExtra("departTime", departTime);
        intent.putExtra("debusStationTime", debusStationTime);
        intent.putExtra("arrivalTime", arrivalTime);
        intent.putExtra("rideStationTime", rideStationTime);
        intent.putExtra("morOrEve", morOrEve);
        if (!(context instanceof Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initVariables() {
        order = GsonUtil.GsonToBean(getIntent().getStringExtra("json"), MyOrderDetailsRespons.class);
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myHeadTitle.setText("退票");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent in = getIntent();
        boolean freey = "freey".equals(in.getStringExtra("lineType"));
        normalNametxt.setText(in.getStringExtra("name"));
        tvNormalBuying.setVisibility(freey ? View.VISIBLE : View.GONE);
        tvNormalBuying.setText("自由行线路，乘车时间 " + in.getStringExtra("freeyRideTime"));
        txtMyorderStartName.setText(in.getStringExtra("rideStation"));
        txtMyorderEndName.setText(in.getStringExtra("debusStation"));
        txtMyorderStartTime.setText(in.getStringExtra("rideStationTime"));
        txtMyorderEndTime.setText(TextUtils.isEmpty(in.getStringExtra("debusStationTime")) ? in.getStringExtra("arrivalTime") : in.getStringExtra("debusStationTime"));
        itemPriceNo.setText(String.format("¥%.2f", in.getDoubleExtra("payMoney", 0)));
        tvDate.setText(in.getStringExtra("departTime"));
        monthTv.setText(in.getStringExtra("ticketType"));
        morandnit.setVisibility(in.getIntExtra("morOrEve", 0) == 1 ? View.VISIBLE : View.GONE);
        int departure = in.getIntExtra("departure", 0);
        baiduicon.setVisibility(departure == 1 ? View.VISIBLE : View.GONE);
        baiduxiantxt.setVisibility(departure == 1 ? View.VISIBLE : View.GONE);
        baiduxiantxt.setText("途经站上车");
        startstationtxt2.setText(in.getStringExtra("rideStation"));
        startstationtxt21.setText(in.getStringExtra("debusStation"));
        adapter = new RefundAdapterByRv(this);
        adapter.setOnItemClickListener((list, position, map) -> {
            selection = map;
            countSelected();
        });
        rvRefund.setLayoutManager(new GridLayoutManager(this, 7));
        rvRefund.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        if (order == null || order.list == null) {
            iconOrderRefundDefault.setVisibility(View.VISIBLE);
            return;
        }
        adapter.setData(order);
        iconOrderRefundDefault.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        choseTotalNum.setText("可退" + adapter.getSelDayTicketNum() + "天");
        countSelected();
    }

    /** The days chosen on the calendar; before any tap, the days the adapter preselects (bought, refundable, not in refund). */
    private void countSelected() {
        dates.clear();
        String saved = SharedUtil.get(this, "refundlist", "");
        List<RefundListEntity> refunding = TextUtils.isEmpty(saved) ? new ArrayList<>() : GsonUtil.jsonToList(saved, RefundListEntity.class);
        for (int i = 0; i < order.list.size(); i++) {
            MyOrderDetailsRespons.ListItemOrderDetails d = order.list.get(i);
            boolean chosen = selection != null ? Boolean.TRUE.equals(selection.get(i))
                    : d.ScheduleStatus == 1 && d.isRefundTicket == 0 && !TextUtils.isEmpty(d.DepartDate) && !isRefunding(refunding, d.DepartDate);
            if (chosen && !TextUtils.isEmpty(d.DepartDate)) dates.add(d.DepartDate);
        }
        choseNum.setText("已选" + dates.size() + "天");
        btnChoseTotalNum.setEnabled(!dates.isEmpty());
    }

    private boolean isRefunding(List<RefundListEntity> refunding, String date) {
        if (refunding == null) return false;
        for (RefundListEntity e : refunding)
            if (date.equals(e.data) && String.valueOf(e.payorderid).equals(String.valueOf(order.payOrder.ID))) return true;
        return false;
    }

    @OnClick(R.id.btn_chose_total_num)
    public void onClick(View view) {
        if (dates.isEmpty()) {
            ToastUtil.showToast("请选择退票日期");
            return;
        }
        OkHttpTool.post(this, UrlRequest.REFUNDMONEY, null, params(), RefundMoneyInfoBean.class, new HTTPListener<RefundMoneyInfoBean>() {
            @Override
            public void onResponse(RefundMoneyInfoBean response, int id) {
                if (response.status == 9 || response.status == 20) {
                    LoginActivity.launch(RefundActivity.this, 0);
                } else if (response.status != 0) {
                    ToastUtil.showToast(response.result);
                } else {
                    refundMoney = response.refundMoney;
                    if (response.list != null && !response.list.isEmpty())
                        RefundChoiceCouponActivity.launchForResult(RefundActivity.this, response.list, response.disableList, "", REQUEST_COUPON);
                    else confirm();
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_COUPON) return;
        memberCouponID = resultCode == 2000 && data != null ? data.getIntExtra("CouponTypeID", 0) : 0;
        if (resultCode == 2000 || resultCode == 2001) confirm();
    }

    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("payOrderID", String.valueOf(order.payOrder.ID));
        map.put("dates", TextUtils.join(",", dates));
        map.put("memberCouponID", String.valueOf(memberCouponID));
        return map;
    }

    private void confirm() {
        new AlertDialog.Builder(this).setMessage(String.format("退票%d天，预计退款%.2f元，确定退票吗？", dates.size(), refundMoney))
                .setNegativeButton("取消", null).setPositiveButton("确定", (d, w) -> refund()).show();
    }

    private void refund() {
        OkHttpTool.post(this, UrlRequest.REFUNDTICKETASYNC, null, params(), RefundIdRespons.class, new HTTPListener<RefundIdRespons>() {
            @Override
            public void onResponse(RefundIdRespons response, int id) {
                if (response.status != 0) {
                    ToastUtil.showToast(response.result);
                    return;
                }
                saveRefunding(response.refundid, true);
                adapter.notifyDataSetChanged();
                ToastUtil.showToast("退票申请已提交");
                new Handler().postDelayed(() -> checkStatus(response.refundid), StaticValues.checkRefundTimer * 1000L);
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    /** Keeps the days in refund under SharedUtil "refundlist", which the calendar shows as 退票中. */
    private void saveRefunding(int refundid, boolean add) {
        String saved = SharedUtil.get(this, "refundlist", "");
        List<RefundListEntity> list = TextUtils.isEmpty(saved) ? new ArrayList<>() : GsonUtil.jsonToList(saved, RefundListEntity.class);
        if (add) {
            for (String date : dates) {
                RefundListEntity e = new RefundListEntity();
                e.data = date;
                e.refundid = refundid;
                e.payorderid = order.payOrder.ID;
                list.add(e);
            }
        } else {
            List<RefundListEntity> keep = new ArrayList<>();
            for (RefundListEntity e : list) if (e.refundid != refundid) keep.add(e);
            list = keep;
        }
        SharedUtil.put(this, "refundlist", GsonUtil.GsonString(list));
    }

    private void checkStatus(final int refundid) {
        Map<String, String> map = new HashMap<>();
        map.put("refundid", String.valueOf(refundid));
        map.put("payOrderID", String.valueOf(order.payOrder.ID));
        OkHttpTool.post(UrlRequest.REFUNDTICKETSTATUS, null, map, RefundStateEntity.class, new HTTPListener<RefundStateEntity>() {
            @Override
            public void onResponse(RefundStateEntity response, int id) {
                if (response.status == 0 && !"1".equals(response.refundStatus)) { // still in refund: the days stay in the refund list, ask again
                    new Handler().postDelayed(() -> checkStatus(refundid), StaticValues.checkRefundTimer * 1000L);
                    return;
                }
                saveRefunding(refundid, false);
                ToastUtil.showToast(response.status == 0 ? "退票成功" : response.result);
                EventBus.getDefault().post(new EventBusBean("findme"));
                if (toolbarHead != null) finish();
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                new Handler().postDelayed(() -> checkStatus(refundid), StaticValues.checkRefundTimer * 1000L);
            }
        }, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class RefundIdRespons extends AllRespons {
        public int refundid;
    }
}
