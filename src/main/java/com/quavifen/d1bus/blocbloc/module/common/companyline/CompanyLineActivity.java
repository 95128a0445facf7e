/*
 * Shows the company's bus lines, fetched by a POST request each time the screen resumes. The first
 * resume shows a loading overlay with a car animation, and later resumes reload quietly. A
 * successful response fills in the company name, the list adapter and a buy-ticket flag. Tapping a
 * line opens one of two detail screens depending on its LineType and passes that flag along. The
 * click listener is attached in loadData, so it relies on initView having created the adapter
 * first.
 */
package com.quavifen.d1bus.blocbloc.module.common.companyline;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.brilafen.entity.companyline.CompanyLineRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.MeCompanyLineAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.CompanyLineDetailsActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CompanyLineActivity extends BaseActivity {

    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.myHeadTitle)
    TextView myHeadTitle;
    @BindView(R.id.gongsiname)
    TextView gongsiname;
    @BindView(R.id.mecompanyline_listview)
    ListView mecompanylineListview;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;

    private MeCompanyLineAdapter mMeCompanyLineAdapter;
    private AlertDialogUtil dialogUtil;
    /**
     * Holds the lines from the last response with status 0; it stays null until such a response
     * arrives.
     */
    private List<CompanyLineRespons.MeCompanyLineList> list;//我的公司线路集合

    /**
     * Starts at 1 so the first onResume shows the loading overlay; onResume then sets it to 0, so
     * returning here from a detail screen refetches without the overlay.
     */
    private int isRefresh = 1;  //是否刷新 0不刷新 1刷新
    /**
     * Taken from the last successful response and read when an item is tapped, so it is false
     * until the server sends 1.
     */
    private boolean isCompanyCanclickBuyTicket = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_line;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        // The built-in title is hidden so that only the custom myHeadTitle text shows in the
        // toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.myHeadTitle.setText("公司线路");
        this.myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dialogUtil = new AlertDialogUtil(this);
        mMeCompanyLineAdapter = new MeCompanyLineAdapter(this);
        mecompanylineListview.setAdapter(mMeCompanyLineAdapter);

        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast only works if progressbarcar is a frame animation; the animation keeps running
        // until the loading layout is hidden.
        AnimationDrawable animationDrawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        animationDrawable.start();
    }

    @Override
    protected void loadData() {
        this.initListener();
    }

    /**
     * 获取公司线路
     *
     * @param flag 1 时显示加载视图
     */
    private void initUrlData(int flag) {
        // With flag 0 the overlay is left in whatever state it already had.
        if (flag == 1) {
            this.llLoading.setVisibility(View.VISIBLE);
        }
        // The map is empty, so the request sends no form fields.
        HashMap<String, String> map = new HashMap<>();
        OkHttpTool.post(this, UrlRequest.getcompanylinr, null, map, CompanyLineRespons.class, new HTTPListener<CompanyLineRespons>() {
            @Override
            public void onResponse(CompanyLineRespons mCheckRegisterRespons, int requestCode) {
                // Once the bindings are cleared (see unbind), a response that arrives late finds
                // null views and returns here rather than touching them.
                if (llLoading == null) {
                    return;
                }
                llLoading.setVisibility(View.GONE);
                // Any other status only hides the overlay, and the list, name and flag from the
                // previous load remain.
                if (mCheckRegisterRespons.status == 0) {
                    gongsiname.setText(mCheckRegisterRespons.companyName);
                    gongsiname.setText(mCheckRegisterRespons.companyName);
                    // The server sends an int: 1 maps to true and any other value to false.
                    isCompanyCanclickBuyTicket = (mCheckRegisterRespons.is_company_canclick_buy_ticket == 1 ? true : false);
                    list = mCheckRegisterRespons.list;
                    mMeCompanyLineAdapter.setData(list);
                }
            }

            @Override
            public void onErrorResponse(Call call, int requestCode) {
                if (llLoading == null) {
                    return;
                }
                // On failure the overlay text is replaced with a timeout message and the overlay
                // is not hidden.
                if (tvLoading != null) {
                    tvLoading.setText("网络连接超时");
                }
            }
        }, 0);
    }

    private void initListener() {
        // LineType 0 opens CompanyLineDetailsActivity and any other value opens
        // TicketShiftDetailsActivityNew; both get 1 and the flag as it stands at tap time.
        mMeCompanyLineAdapter.setOnItemClickListener(mCompanyLineList -> {
            if(mCompanyLineList.LineType == 0){
                CompanyLineDetailsActivity.launch(this,mCompanyLineList, 1, isCompanyCanclickBuyTicket);
            }else{
                TicketShiftDetailsActivityNew.launch(this,mCompanyLineList, 1, isCompanyCanclickBuyTicket);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void launch(FragmentActivity context) {
        context.startActivity(new Intent(context, CompanyLineActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch uses the current value before it is cleared, so only the first resume passes
        // 1.
        initUrlData(isRefresh);
        isRefresh = 0;
    }
}
