/*
 * Shows an order confirmation screen for one commodity, lets the user choose the people the order
 * covers, and submits the order with a contact phone number. launch passes the detail entity under
 * "bendata", and initView reads it to fill the header. The pay button stays disabled until a
 * person picker returns a non-empty list to onActivityResult. That result sets datalist, the total
 * getmaninmoney and the ID string setid, which the adapter's item-click callback recomputes.
 * commitOrder later sends setid and opens the pay screen when the server reports status 0.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.entity.Constants;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter.FoundSwimAroundSureOrderAdapter;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundCommitOrder;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundDetailEntity;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundSelectPersionEntity;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FoundSwimAroundSureOrderActivity extends BaseActivity {


    /**
     * The result code the person picker must return for its list to be accepted; launchForResult
     * also passes the literal 2000 as the request code, which onActivityResult never checks.
     */
    public static final int CHOICECOUPONRESULTCODE = 2000;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.my_head_title)
    AppCompatTextView mMyHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.lvaddone)
    RelativeLayout lvaddone;
    @BindView(R.id.lvaddtwo)
    RelativeLayout lvaddtwo;
    @BindView(R.id.wswsws)
    ProgressButton wswsws;
    @BindView(R.id.foundheadtitle)
    TextView foundheadtitle;
    @BindView(R.id.foundheadimg)
    ImageView foundheadimg;
    @BindView(R.id.remarktext)
    TextView remarktext;
    @BindView(R.id.moneyget)
    TextView moneyget;
    @BindView(R.id.getphone)
    EditText getphone;


    /**
     * Filled only from the launch intent; initView reads its commodity straight away, so the
     * activity must be started with a non-null "bendata" extra, as launch does.
     */
    FoundSwimAroundDetailEntity mFoundSwimAroundDetailEntity;

    private FoundSwimAroundSureOrderAdapter adapter;
    /**
     * 所有人的金额
     */
    public double getmaninmoney = 0;
    /**
     * 选人的data集合
     */
    private List<FoundSwimAroundSelectPersionEntity.DatalistBean> datalist;

    /**
     * 选中人员的ID，以逗号拼接
     */
    public String setid = "";


    @Override
    public void initToolBar() {
        mMyHeadTitle.setVisibility(View.VISIBLE);
        mMyHeadTitle.setText("确认订单");
    }


    @Override
    protected void initVariables() {
    }

    @Override
    protected void initView(Bundle bundle) {
        mToolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editSet();
        // Kept disabled until a non-empty selection arrives, because commitOrder needs at least
        // one person ID in setid.
        wswsws.setEnabled(false);
        mFoundSwimAroundDetailEntity = (FoundSwimAroundDetailEntity) getIntent().getSerializableExtra("bendata");
        foundheadtitle.setText(mFoundSwimAroundDetailEntity.commodity.comName);
        remarktext.setText(mFoundSwimAroundDetailEntity.commodity.comRemark);
        moneyget.setText(mFoundSwimAroundDetailEntity.commodity.realcomMoney + "元/人");
        // exampleUrl may hold several comma-separated URLs; only the first is shown, e.g.
        // "a.jpg,b.jpg" loads "a.jpg". A comma at index 0 fails the > 0 test, so the whole string
        // is loaded.
        if (!isEmpty.isEmpty(mFoundSwimAroundDetailEntity.commodity.exampleUrl)) {
            if (mFoundSwimAroundDetailEntity.commodity.exampleUrl.indexOf(",") > 0) {
                Glide.with(this).load(mFoundSwimAroundDetailEntity.commodity.exampleUrl.substring(0, mFoundSwimAroundDetailEntity.commodity.exampleUrl.indexOf(","))).into(foundheadimg);
            } else {
                Glide.with(this).load(mFoundSwimAroundDetailEntity.commodity.exampleUrl).into(foundheadimg);
            }
        }
        // getmaninmoney is still 0 here, so plain double concatenation shows 支付0.0元; after a
        // selection the amount goes through StaticValues.formatDouble instead.
        wswsws.setText("支付" + getmaninmoney + "元");

    }


    private void editSet() {
        // Sets the same empty-field state that afterTextChanged applies, so the layout is right
        // before any typing.
        getphone.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        getphone.setTextDirection(View.TEXT_DIRECTION_RTL);
        getphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            // 该函数在文本输入之后被调用
            public void afterTextChanged(Editable s) {
                // Runs after every edit and switches between START gravity with RTL direction when
                // empty and END gravity with LTR direction otherwise.
                if (TextUtils.isEmpty(s.toString())) {
                    // 如果没有输入内容的时候，让其左对齐。
                    getphone.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    getphone.setTextDirection(View.TEXT_DIRECTION_RTL);
                } else {
                    // 如果有输入内容了，让其右对齐。
                    getphone.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    getphone.setTextDirection(View.TEXT_DIRECTION_LTR);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested, so any child activity returning 2000 with a "datalist"
        // extra is treated as a person selection.
        if (resultCode == CHOICECOUPONRESULTCODE) {
            if (data != null) {
                // Cleared first so IDs from an earlier selection are not appended a second time.
                setid = "";
                datalist = (List<FoundSwimAroundSelectPersionEntity.DatalistBean>) data.getSerializableExtra("datalist");
                LinearLayoutManager layoutManager = new LinearLayoutManager(FoundSwimAroundSureOrderActivity.this);
                mRecyclerview.setLayoutManager(layoutManager);
                // A new layout manager and adapter are made on every result, so the new list fully
                // replaces the previous one.
                adapter = new FoundSwimAroundSureOrderAdapter(FoundSwimAroundSureOrderActivity.this, datalist, mFoundSwimAroundDetailEntity.commodity.realcomMoney);
                mRecyclerview.setAdapter(adapter);
                // Total is the unit price times the head count, e.g. 58.5 × 3 people = 175.5.
                getmaninmoney = mFoundSwimAroundDetailEntity.commodity.realcomMoney * datalist.size();
                wswsws.setText("支付" + StaticValues.formatDouble(getmaninmoney) + "元");
                if (datalist.size() > 0 && datalist != null) {
                    for (int i = 0; i < datalist.size(); i++) {
                        // Each ID gets a leading comma, e.g. IDs 12 and 15 give ",12,15";
                        // commitOrder drops the first character before sending.
                        setid += "," + datalist.get(i).ID;
                    }
                } else {
                    setid = "";
                }
                //加入item动画效果
                mRecyclerview.setItemAnimator(new DefaultItemAnimator());


                // With people selected, the add layout is hidden, the list layout is shown and
                // payment is enabled; an empty list reverses all three.
                if (datalist != null && datalist.size() > 0) {
                    lvaddone.setVisibility(View.GONE);
                    lvaddtwo.setVisibility(View.VISIBLE);
                    wswsws.setEnabled(true);
                } else {
                    lvaddone.setVisibility(View.VISIBLE);
                    lvaddtwo.setVisibility(View.GONE);
                    wswsws.setEnabled(false);
                }

                // The adapter calls this after an item action; the callback rebuilds setid from
                // datalist and takes the amount and the empty state from adapter.getItemCount().
                adapter.setOnItemClickListener(new FoundSwimAroundSureOrderAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClickToIntent(int position) {
                        setid = "";
                        for (int i = 0; i < datalist.size(); i++) {
                            setid += "," + datalist.get(i).ID;
                        }

                        if (adapter.getItemCount() > 0) {
                            lvaddone.setVisibility(View.GONE);
                            lvaddtwo.setVisibility(View.VISIBLE);
                            wswsws.setEnabled(true);
                            // Uses the adapter's current count, so the total follows the rows the
                            // adapter now reports.
                            getmaninmoney = mFoundSwimAroundDetailEntity.commodity.realcomMoney * adapter.getItemCount();
                            wswsws.setText("支付" + StaticValues.formatDouble(getmaninmoney) + "元");
                        } else {
                            lvaddone.setVisibility(View.VISIBLE);
                            lvaddtwo.setVisibility(View.GONE);
                            wswsws.setEnabled(false);
                            getmaninmoney = 0;
                            wswsws.setText("支付" + getmaninmoney + "元");
                            // Left empty so no stale IDs remain while the pay button is disabled.
                            setid = "";
                        }
                    }
                });
            }
        }


    }




    @Override
    protected void loadData() {

    }

    /**
     * The entity goes in as a Serializable extra under "bendata", the key initView reads back.
     */
    public static void launch(Context context, FoundSwimAroundDetailEntity foundSwimAroundDetailEntity) {
        Intent intent = new Intent(context, FoundSwimAroundSureOrderActivity.class);
        intent.putExtra("bendata", foundSwimAroundDetailEntity);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foundswimaroundsureorder;
    }

    @OnClick({R.id.lvadd, R.id.wswsws})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lvadd:
                // Opens the person picker for a result; the chosen list comes back through
                // onActivityResult.
                FoundSwimAroundSelectPersionActivity.launchForResult(FoundSwimAroundSureOrderActivity.this, 2000);
                break;
            case R.id.wswsws:
                // Submits only when the phone field is non-empty and exactly 11 characters long;
                // the content itself is not checked as digits.
                if (!"".equals(getphone.getText().toString())) {
                    if (getphone.getText().toString().length() == 11) {
                        commitOrder();
                    } else {
                        ToastUtil.showToast("请填写正确的手机号");
                    }
                } else {
                    ToastUtil.showToast("请填写手机号");
                }
                break;
        }
    }


    private void commitOrder() {
        Map map = new HashMap();
        map.put(Constants.osType, "android");
        map.put("commodityCode", mFoundSwimAroundDetailEntity.commodity.uniqueCode);
        map.put("commodityid", mFoundSwimAroundDetailEntity.commodity.ID + "");
        // substring(1) removes the leading comma, turning ",12,15" into "12,15".
        map.put("coninfoids", setid.substring(1));
        map.put("contelephone", getphone.getText().toString());
        // Posts the form to the order-creation endpoint and parses the reply as
        // FoundSwimAroundCommitOrder; the final 1 comes back as the module argument of both
        // callbacks.
        OkHttpTool.post(this, UrlRequest.CREATECOMMODITYORDER, null, map, FoundSwimAroundCommitOrder.class, new HTTPListener<FoundSwimAroundCommitOrder>() {
            @Override
            public void onResponse(FoundSwimAroundCommitOrder foundSwimAroundCommitOrder, int module) {
                // Status 0 means the order was created, and the whole response goes to the pay
                // screen; any other status shows the server's result text.
                if (foundSwimAroundCommitOrder.status == 0) {
                    FoundSwimAroundPayActivity.launch(FoundSwimAroundSureOrderActivity.this, foundSwimAroundCommitOrder);
                } else {
                    ToastUtil.showToast(foundSwimAroundCommitOrder.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int module) {
                // Network or parse failures show a fixed retry message and leave the screen as it
                // is.
                ToastUtil.showToast("提交订单失败，请稍后重试");
            }
        }, 1);
    }
}
