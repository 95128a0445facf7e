/*
 * Lets the user pick a coupon for a refund from two lists passed in by the caller, or choose to
 * use none, and returns the choice through the activity result. launchForResult packs the lists
 * and company id as extras, initView reads them back under the same keys and fills the adapter,
 * and loadData attaches the item listener, which needs the adapter that initView created. Picking
 * an item finishes with code 2000 and the coupon's Money, ID and list position; tapping the
 * no-coupon row finishes with code 2001 and no data.
 */
package com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.refund;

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

import com.brilafen.entity.myorder.RefundMoneyInfoBean;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.refund.adapter.RefundChoiceCouponAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RefundChoiceCouponActivity extends BaseActivity {


    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.tv_coupon_use)
    TextView tvCouponUse;
    @BindView(R.id.rv_coupons)
    RecyclerView rvCoupons;
    @BindView(R.id.ll_coupon_use)
    LinearLayout llCouponUse;

    private RefundChoiceCouponAdapter adapter;
    private Context mContext;

    private String companyid;
    private ArrayList<RefundMoneyInfoBean.ListBean> list;
    private ArrayList<RefundMoneyInfoBean.ListBean> disabledList;


    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("选择优惠券");
        myHeadTitle.setVisibility(View.VISIBLE);

        // The no-coupon row is always shown here; whether it starts selected is decided by
        // companyid in initData.
        llCouponUse.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        // Unchecked casts: launchForResult must have put ArrayList instances under these keys, and
        // a missing extra leaves the field null.
        list = (ArrayList<RefundMoneyInfoBean.ListBean>) getIntent().getSerializableExtra("getlist");
        disabledList = (ArrayList<RefundMoneyInfoBean.ListBean>) getIntent().getSerializableExtra("getdisableList");
        companyid = getIntent().getStringExtra("companyid");
        rvCoupons.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RefundChoiceCouponAdapter(mContext);
        rvCoupons.setAdapter(adapter);
        rvCoupons.setItemAnimator(new DefaultItemAnimator());
        // String concatenation turns a null companyid into the text "null" rather than passing
        // null to the adapter.
        adapter.setData(list, disabledList, companyid + "");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_coupon;
    }

    @Override
    protected void initVariables() {


    }
    @Override
    protected void loadData() {

        initData();
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener((data, position) -> {
                    Intent intent = new Intent();
                    intent.putExtra("couponmoney",data.Money);
                    intent.putExtra("CouponTypeID",data.ID);
                    intent.putExtra("setposition",position);
                    // The caller tells the outcomes apart by code: 2000 carries couponmoney,
                    // CouponTypeID and setposition, while 2001 from onClick carries no intent.
                    setResult(2000, intent);
                    finish();
                }
        );
    }
    private void initData() {
        // A company id of exactly "0" marks the no-coupon row as selected on entry; null or any
        // other value leaves it unselected.
        if ("0".equals(companyid))
            tvCouponUse.setSelected(true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing without setResult leaves the default RESULT_CANCELED, so the caller sees
            // neither 2000 nor 2001.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.ll_coupon_use)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_coupon_use:
                tvCouponUse.setSelected(true);
                setResult(2001, null);
                finish();
                break;
        }
    }

    public static void launchForResult(Activity activity, List<RefundMoneyInfoBean.ListBean> list,List<RefundMoneyInfoBean.ListBean> disableList, String companyid, int requestCode) {

        Intent intent = new Intent(activity,RefundChoiceCouponActivity.class);
        // The lists must be Serializable at runtime or these casts throw; initView also casts them
        // back to ArrayList, so passing ArrayList instances keeps both sides working.
        intent.putExtra("getlist", (Serializable) list);
        intent.putExtra("getdisableList", (Serializable) disableList);
        intent.putExtra("companyid", companyid);
        activity.startActivityForResult(intent, requestCode);
    }


}
