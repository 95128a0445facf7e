/*
 * Lists the coupons usable for one charge and returns the user's choice to the screen that started
 * it. launchForResult puts the charge id and the currently chosen coupon id into the intent, and
 * initView reads both back. loadData then marks the "don't use" row if no coupon is chosen,
 * attaches the item listener and posts the coupon-list request. A reply with status 0 fills the
 * adapter, status 9 sends the user to login and closes this screen, and any other status shows the
 * server's message. Picking a coupon or the "don't use" row sets a result code defined in
 * PaymentExpensesActivity and finishes.
 */
package com.quavifen.d1bus.blocbloc.module.common.buy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.entity.Constants;
import com.brilafen.entity.pay.ChoiceCouponRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.ChoiceCouponAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 选择优惠券
 */

public class ChoiceCouponActivity extends BaseActivity {
    private Context mContext;
    private Activity activity;
    private ChoiceCouponAdapter adapter;
    /**
     * Its text is set before the request, and it is then passed to OkHttpTool.post where other
     * screens pass the activity.
     */
    private AlertDialogUtil dialogUtil;
    /**
     * "0" means no coupon is currently chosen for this order.
     */
    private String memberCouponID;
    /**
     * Read from the "chargeID" extra and sent unchanged as the pay order id, so a caller that
     * omits the extra sends null.
     */
    private String chargeID;
    @BindView(R.id.toolbarHead)
    Toolbar toolbarHead;
    @BindView(R.id.myHeadTitle)
    TextView myHeadTitle;
    @BindView(R.id.tv_coupon_use)
    TextView tvCouponUse;
    @BindView(R.id.rv_coupons)
    RecyclerView rvCoupons;
    @BindView(R.id.ll_coupon_use)
    LinearLayout llCouponUse;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("选择优惠券");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        activity = this;
        dialogUtil = new AlertDialogUtil(this);
        // Extras are read here because loadData, which runs afterwards, needs both ids.
        chargeID = getIntent().getStringExtra("chargeID");
        memberCouponID = getIntent().getStringExtra("memberCouponID");
        rvCoupons.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChoiceCouponAdapter(mContext);
        rvCoupons.setAdapter(adapter);
        rvCoupons.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void loadData() {
        // initData relies on memberCouponID, which initView has already read. The listener is
        // attached before the request, so rows are clickable as soon as the adapter gets its data.
        initData();
        initListener();
        initUrlData();
    }

    private void initListener() {
        // Result 2000 carries the chosen coupon. The coupon's memberCouponID travels under the key
        // "CouponTypeID".
        adapter.setOnItemClickListener((couponListBean, position) -> {
            Intent intent = new Intent();
            intent.putExtra("coupon", couponListBean.Money);
            intent.putExtra("CouponTypeID", couponListBean.memberCouponID);
            intent.putExtra("UseType", couponListBean.UseType);
            setResult(PaymentExpensesActivity.CHOICECOUPONRESULTCODE, intent);
            finish();
        });
    }

    private void initData() {
        // With no coupon chosen, the "don't use a coupon" row starts selected.
        if ("0".equals(memberCouponID)) {
            tvCouponUse.setSelected(true);
        }
    }

    private void initUrlData() {
        dialogUtil.setText("获取优惠券中...");
        Map<String, String> map = new HashMap<>();
        // The charge id is sent as the pay order id, together with the app version name.
        map.put(Constants.payOrderID, chargeID);
        map.put("versions", AppUtil.getAppversionName(BaseApplication.getInstance()));
        OkHttpTool.post(dialogUtil, UrlRequest.PAYGETCOUPONLIST, null, map, ChoiceCouponRespons.class, new HTTPListener<ChoiceCouponRespons>() {
            @Override
            public void onResponse(ChoiceCouponRespons response, int id) {
                // Status 0 is success and status 9 means the login is no longer valid. Any other
                // value is shown to the user as a toast.
                if (response.status == 0) {
                    // The "don't use" row shows when the usable list exists, even if empty, or
                    // when the unusable list has entries.
                    if (response.list != null || (response.NoAvailableList != null && response.NoAvailableList.size() > 0)) {
                        llCouponUse.setVisibility(View.VISIBLE);
                    } else {
                        llCouponUse.setVisibility(View.GONE);
                    }
                    // The adapter receives the whole response and the current coupon id, not a
                    // single list, so it decides itself how usable and unusable coupons are shown.
                    adapter.setData(response, memberCouponID);
                } else if (response.status == 9) {
                    // The result is never set on this path, so the caller gets RESULT_CANCELED
                    // once this screen finishes.
                    LoginActivity.launch(activity, 0);
                    finish();
                } else {
                    ToastUtil.showToast(response.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_coupon;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.ll_coupon_use)
    public void onClick(View view) {
        if (view.getId() == R.id.ll_coupon_use) {
            // Result 2001 is sent with no intent, so the caller gets no extras with it. The row is
            // marked selected just before the screen closes.
            tvCouponUse.setSelected(true);
            setResult(PaymentExpensesActivity.CHOICECOUPONNOUSE, null);
            finish();
        }
    }
    /**
     * The caller gets 2000 (coupon chosen), 2001 (no coupon), or RESULT_CANCELED if the screen
     * closes another way.
     */
    public static void launchForResult(Activity activity, String chargeID,String memberCouponID,int requestCode){
        Intent intent=new Intent(activity,ChoiceCouponActivity.class);
        intent.putExtra("chargeID",chargeID);
        intent.putExtra("memberCouponID",memberCouponID);
        activity.startActivityForResult(intent,requestCode);
    }
}
