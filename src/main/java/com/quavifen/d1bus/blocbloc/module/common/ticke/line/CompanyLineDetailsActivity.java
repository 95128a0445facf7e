/*
 * Shows the list of entries for one company bus line, fetched from the server, and lets the user
 * open a row's details. A launch overload packs the line ID, title, flag and, for one overload, a
 * buy-ticket permission into the Intent. initView reads these extras and starts the loading
 * animation, and loadData builds the adapter, attaches the row listener and posts the request. The
 * reply fills the adapter and replaces the buy-ticket permission, which later row taps pass on.
 * Loading and timeout panels switch as the request runs, and the refresh button repeats it.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke.line;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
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
import com.brilafen.entity.bannerjump.JumpCompanyLineDetailsRespons;
import com.brilafen.entity.companyline.CompanyLineRespons;
import com.brilafen.entity.ticket.MeCompanyLine;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.line.CompanyLineDetailsAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CompanyLineDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.myHeadTitle)
    TextView myHeadTitle;
    @BindView(R.id.rv_company)
    RecyclerView rvCompany;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;

    private Context mContext;
    private int buslineID;
    private String name;
    private Activity activity;
    private CompanyLineDetailsAdapter adapter;
    private AlertDialogUtil dialogUtil;
    /**
     * Passed unchanged to the adapter, to the details screen on each tap, and decides in the
     * four-argument launch whether the permission extra is sent.
     */
    private int flag;
    /**
     * Starts from the Intent extra but is overwritten by every successful reply.
     */
    private boolean mIsCompanyCanclickBuyTicket = false;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Draws the title with synthetic bold without changing the typeface.
        myHeadTitle.getPaint().setFakeBoldText(true);
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        activity = this;
        mContext = this;
        dialogUtil = new AlertDialogUtil(this);

        // A missing extra becomes line ID 0, which is still sent to the server as "0".
        buslineID = getIntent().getIntExtra("buslineID", 0);
        name = getIntent().getStringExtra("Name");
        flag = getIntent().getIntExtra("flag", 0);
        // Only the four-argument launch overload with flag 1 puts this extra, so every other entry
        // path starts with false.
        mIsCompanyCanclickBuyTicket = getIntent().getBooleanExtra("isCompanyCanclickBuyTicket", false);

        // The cast requires progressbarcar to be an animation-list drawable; any other drawable
        // type throws ClassCastException here.
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        ((AnimationDrawable) imgStartcatanimation.getDrawable()).start();

    }

    @Override
    protected void loadData() {
        // Must run before initListener, because the adapter that initListener uses is only created
        // in initData.
        initData();
        initListener();
        // Relies on initView having already read buslineID from the Intent.
        initUrlData(buslineID);

    }

    private void initListener() {
        // The lambda reads mIsCompanyCanclickBuyTicket when the row is tapped, not when it is
        // registered, so the value from the latest reply is passed.
        adapter.setOnItemClickListener(info -> {
            TicketShiftDetailsActivityNew.launch(activity, info, flag, mIsCompanyCanclickBuyTicket);
        });
    }

    private void initData() {
        myHeadTitle.setText(name);
        adapter = new CompanyLineDetailsAdapter(mContext, flag);
        rvCompany.setAdapter(adapter);
        rvCompany.setLayoutManager(new LinearLayoutManager(mContext));
        rvCompany.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * Resends the same request; initUrlData hides the timeout panel and shows the loading panel
     * again.
     */
    @OnClick({R.id.btn_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                initUrlData(buslineID);
                break;
        }
    }

    private void initUrlData(int buslineID) {
        llLoading.setVisibility(View.VISIBLE);
        llTimeout.setVisibility(View.GONE);

        // The request sends two form fields: the line ID as text and the installed app's version
        // name.
        Map<String, String> map = new HashMap<>();
        map.put(Constants.busLineID, String.valueOf(buslineID));
        map.put(Constants.version, AppUtil.getAppversionName(BaseApplication.getInstance()));
        // Replies reach the listener below typed as MeCompanyLine.
        OkHttpTool.post(dialogUtil, UrlRequest.getcompanylinrdetails, null, map, MeCompanyLine.class, new HTTPListener<MeCompanyLine>() {

            @Override
            public void onResponse(MeCompanyLine response, int id) {
                // The view fields become null once the binding's unbind has run, so a late reply
                // must not touch them.
                if (llLoading == null) {
                    return;
                }
                llLoading.setVisibility(View.GONE);
                // On a non-zero status the loading panel is hidden, but neither the list nor the
                // timeout panel changes.
                if (response.status == 0) {
                    // For example, is_company_canclick_buy_ticket 1 gives true, while 0 or any
                    // other number gives false.
                    mIsCompanyCanclickBuyTicket = (response.is_company_canclick_buy_ticket == 1);
                    // A null or empty list leaves the adapter's current rows in place instead of
                    // clearing them.
                    if (response.list != null && response.list.size() > 0) {
                        adapter.setData(response.list);
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // The same guard as in onResponse keeps a late failure from touching views that
                // unbind has cleared.
                if (llLoading != null && llTimeout != null) {
                    llLoading.setVisibility(View.GONE);
                    llTimeout.setVisibility(View.VISIBLE);
                }
            }

        }, 0);
    }

    /**
     * Starts the screen without the permission extra, so the permission starts false until a reply
     * arrives.
     */
    public static void launch(Activity activity, MeCompanyLine.MeCompanyLineList info, int flag) {
        Intent intent = new Intent(activity, CompanyLineDetailsActivity.class);
        intent.putExtra("buslineID", info.buslineID);
        intent.putExtra("Name", info.Name);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, CompanyLineRespons.MeCompanyLineList info, int flag, boolean isCompanyCanclickBuyTicket) {
        Intent intent = new Intent(activity, CompanyLineDetailsActivity.class);
        intent.putExtra("buslineID", info.buslineID);
        intent.putExtra("Name", info.Name);
        intent.putExtra("flag", flag);
        // With any flag other than 1, the permission argument is dropped.
        if (flag == 1) {
            intent.putExtra("isCompanyCanclickBuyTicket", isCompanyCanclickBuyTicket);
        }
        activity.startActivity(intent);
    }


    /**
     * Takes a Context instead of an Activity and reads the ID and name from the nested data
     * object.
     */
    public static void launch(Context mContext, JumpCompanyLineDetailsRespons info, int flag) {
        Intent intent = new Intent(mContext, CompanyLineDetailsActivity.class);
        intent.putExtra("buslineID", info.data.BusLineID);
        intent.putExtra("Name", info.data.BusLineName);
        intent.putExtra("flag", flag);
        mContext.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_line_details;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; other menu items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
