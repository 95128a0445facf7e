/*
 * Lets the user pick a city from a full list or a popular-city grid, both filled by one network
 * request, or take the current or located city instead. launch starts the screen with the city to
 * show and a changevalue flag. initView builds both grids, then loadData fills the header, sends
 * the request and attaches the click handlers. A grid pick is stored in SharedUtil under
 * "choicecity" when changevalue is 1, or in StaticValues.TEMPORARYCITY otherwise, then a
 * "findticke" EventBus event is posted and the screen closes. Loading and timeout panels show the
 * request state, and a refresh button retries.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke;

import android.app.Activity;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.ticket.CityRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.DensityUtil;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.CityHotAdapter;
import com.quavifen.d1bus.blocbloc.adapter.CityNewAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.utils.DividerGridItemDecoration;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;

import de.greenrobot.event.EventBus;

import java.util.List;

import okhttp3.Call;

public class CityActivity extends BaseActivity {

    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.tv_get_city)
    TextView tvGetCity;
    @BindView(R.id.prompttxt)
    TextView prompttxt;
    @BindView(R.id.ll_current_main)
    LinearLayout llCurrentMain;
    @BindView(R.id.lv_city)
    RecyclerView lvCity;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    /**
     * City shown in the header and saved when the current-city row is tapped; it starts as the
     * "myCity" extra and can be replaced by the located city.
     */
    private String localCity;
    private AlertDialogUtil dialogUtil;
    private List<CityRespons.CityList> list;
    /**
     * Decides where a grid pick is stored: 1 means SharedUtil, any other value means
     * StaticValues.TEMPORARYCITY.
     */
    private int changevalue;
    private CityNewAdapter cityAdapter;
    private CityHotAdapter cityhotadapter;

    /**
     * Starts with request code 0; the city and flag travel as the "myCity" and "changevalue"
     * extras that initCity reads back.
     */
    public static void launch(Activity activity,String city, int changvalue) {

        Intent intent = new Intent(activity, CityActivity.class);
        intent.putExtra("myCity",city);
        intent.putExtra("changevalue",changvalue);

        activity.startActivityForResult(intent, 0);

    }

    @Override
    protected void initVariables() {

    }


    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("选择城市");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }


    /**
     * initCity runs first so localCity and both adapters exist before loadData uses them; the cast
     * needs progressbarcar to give an AnimationDrawable, otherwise it throws ClassCastException.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        dialogUtil = new AlertDialogUtil(this);
        initCity();

        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        AnimationDrawable drawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        drawable.start();
    }

    /**
     * initListener dereferences the adapters created in initView, so it depends on initView having
     * run first.
     */
    @Override
    protected void loadData() {
        tvGetCity.setText(localCity);
        prompttxt.setText("当前选择城市："+localCity);
        loadNetData(1);
        initListener();
    }

    /**
     * 初始化城市
     */
    private void initCity() {
        localCity = getIntent().getStringExtra("myCity");
        // The default of 1 means a caller that passes no flag gets picks saved to SharedUtil.
        changevalue = getIntent().getIntExtra("changevalue",1);
        // Both grids use three columns with a 10dp white divider, converted to pixels by
        // DensityUtil.dip2px before it is drawn.
        lvCity.setLayoutManager(new GridLayoutManager(this, 3));
        lvCity.addItemDecoration(new DividerGridItemDecoration(this, DensityUtil.dip2px(this,10),getResources().getColor(R.color.white)));
        cityAdapter = new CityNewAdapter(this);
        lvCity.setAdapter(cityAdapter);
        lvCity.setItemAnimator(new DefaultItemAnimator());

        rvPrice.setLayoutManager(new GridLayoutManager(this, 3));
        rvPrice.addItemDecoration(new DividerGridItemDecoration(this,DensityUtil.dip2px(this,10),getResources().getColor(R.color.white)));
        cityhotadapter = new CityHotAdapter(this);
        rvPrice.setAdapter(cityhotadapter);
        rvPrice.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * Both handlers do the same with their own adapter's list: take the tapped entry's
     * GaoDeAreaName and store it by changevalue. For example, with changevalue 2 only
     * TEMPORARYCITY changes and "choicecity" in SharedUtil keeps its old value.
     */
    private void initListener() {
        cityAdapter.setOnItemClickListener(new CityNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToChange(List<CityRespons.CityList> cityLists, int position) {
                String city = cityLists.get(position).GaoDeAreaName;
                if (changevalue == 1){
                    SharedUtil.put(CityActivity.this,"choicecity", city);
                }else{
                    StaticValues.TEMPORARYCITY = city;
                }

                // The city is stored before this post, so the value is already in place when the
                // event goes out.
                EventBus.getDefault().post(new EventBusBean("findticke"));
                CityActivity.this.finish();
            }
        });

        cityhotadapter.setOnItemClickListener(new CityHotAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToChange(List<CityRespons.CityList> cityHotLists, int position) {
                String city = cityHotLists.get(position).GaoDeAreaName;
                if (changevalue == 1){
                    SharedUtil.put(CityActivity.this,"choicecity", city);
                }else{
                    StaticValues.TEMPORARYCITY = city;
                }
                EventBus.getDefault().post(new EventBusBean("findticke"));
                CityActivity.this.finish();
            }
        });
    }


    /**
     * 城市列表
     */
    private void loadNetData(int page) {

        // Resets the panels before each request, so a retry from btn_refresh hides an earlier
        // timeout panel.
        llLoading.setVisibility(View.VISIBLE);
        llTimeout.setVisibility(View.GONE);
        OkHttpTool.post(dialogUtil, UrlRequest.AREALIST, null, null, CityRespons.class, new HTTPListener<CityRespons>() {
            @Override
            public void onResponse(CityRespons cityRespons, final int requestCode) {
                // The reply can arrive after the views are unbound, so stop if they are gone.
                if (llLoading == null) return;
                llLoading.setVisibility(View.GONE);
                // Status 0 is success: list feeds the main grid and popularCitys the hot grid. Any
                // other status only shows result as a toast and leaves the grids unchanged.
                if (cityRespons.status == 0) {

                    list = cityRespons.list;
                    cityAdapter.setData(list);
                    cityhotadapter.setData(cityRespons.popularCitys);

                } else {
                    ToastUtil.showToast(cityRespons.result);
                }

            }

            @Override
            public void onErrorResponse(Call call, final int requestCode) {

                // On failure the timeout panel replaces the loading panel; btn_refresh in onClick
                // sends the request again.
                if (llLoading == null || llTimeout == null) return;
                llLoading.setVisibility(View.GONE);
                llTimeout.setVisibility(View.VISIBLE);
            }
        }, 0);


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button closes the screen without storing a city or posting an
            // event.
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @OnClick({R.id.ll_current_main, R.id.btn_refresh, R.id.llxuanze})
    public void onClick(View view) {
        switch (view.getId()) {
            //重新刷新
            case R.id.btn_refresh:

                loadNetData(1);
                break;
            // Unlike the grid picks, the current-city row always writes to SharedUtil, whatever
            // changevalue is.
            case R.id.ll_current_main:
                SharedUtil.put(this, "choicecity", localCity);

                EventBus.getDefault().post(new EventBusBean("findticke"));
                finish();
                break;

            case R.id.llxuanze:

                // An empty CityGetRefresh means no located city is available yet, so only a toast
                // is shown. Otherwise the located city becomes localCity, which the current-city
                // row saves and the prompt names.
                if (isEmpty.isEmpty(StaticValues.CityGetRefresh)) {
                    ToastUtil.showToast("正在获取当前位置");
                } else {
                    localCity = StaticValues.CityGetRefresh;
                    tvGetCity.setText(StaticValues.CityGetRefresh);
                    prompttxt.setText("当前选择城市："+localCity);
                }

                break;
        }
    }

}
