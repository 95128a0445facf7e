/*
 * Shows a paged list of popular customized lines filtered by one station, whose name and role
 * arrive as extras put by launch. initView reads the extras, builds the list and its adapter,
 * starts the loading animation and wires the listeners; loadData then fetches page 1 and sets up
 * swipe refresh and load-more. loadDate posts a paged request with the station sent as start or
 * end station, then replaces or appends the adapter's data and switches between loading, list and
 * timeout panels. The field totalItemCount is the shared page counter that every load reads and
 * that swipe, load-more and failures change. Tapping a row opens LineRegistrationActivity, and its
 * apply button posts a sign-up through requestUserApply.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.custom;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brilafen.entity.AllRespons;
import com.brilafen.entity.Constants;
import com.brilafen.entity.me.HotCustomizationEntity;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.buscostomer.HotCustomAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.lineregistration.LineRegistrationActivity;
import com.quavifen.d1bus.blocbloc.utils.RecyclerViewDivider;
import com.google.android.material.appbar.AppBarLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HotCustomActivity extends BaseActivity {
    /**
     * Current 1-based page number: swipe refresh and retry load from it, load-more increments it
     * before requesting, and a failed load-more rolls it back.
     */
    private int totalItemCount = 1;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.rv_my_custom)
    XRecyclerView mRvMyCustom;
    @BindView(R.id.srl_my_custom)
    SwipeRefreshLayout mSrlMyCustom;
    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;
    @BindView(R.id.tv_mile_head_title)
    TextView mMyHeadTitle;
    @BindView(R.id.img_startcatanimation)
    ImageView mImgStartcatanimation;
    @BindView(R.id.tv_loading)
    TextView mTvLoading;
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    @BindView(R.id.btn_refresh)
    Button mBtnRefresh;
    @BindView(R.id.ll_timeout)
    LinearLayout mLlTimeout;

    private String mStationName;
    /**
     * Chooses the request field for the station in loadDate: "0" sends StartStations and "1" sends
     * EndStations; initView overwrites this default with the launch extra.
     */
    private String mPosition = "0";

    private HotCustomAdapter mAdapter;
    private HotCustomActivity mContext;
    private AlertDialogUtil mDialogUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_custom;
    }

    @Override
    public void initToolBar() {
        mToolbarHead.setTitle("");
        mMyHeadTitle.setText("热门定制");
        mMyHeadTitle.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initVariables() {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        // launch puts both extras, and these two values decide the station filter that every page
        // request carries.
        mStationName = getIntent().getExtras().getString("stationName");
        mPosition = getIntent().getExtras().getString("position");

        // Kept for requestUserApply, which sets its text and passes it into the post call.
        mDialogUtil = new AlertDialogUtil(mContext);
        //实现RecyclerView
        initRecyclerView();

        mImgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast requires the progressbarcar drawable to be an AnimationDrawable, otherwise it
        // throws ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) mImgStartcatanimation.getDrawable();
        animationDrawable.start();
        // Must run after initRecyclerView, because initListener registers on mAdapter, which would
        // otherwise still be null.
        initListener();
    }

    @Override
    protected void loadData() {
        // The first load uses type 0, so the loading panel covers the screen and the response
        // replaces the adapter's data with page 1.
        loadDate(0, totalItemCount);
        refreshLayout();
    }

    /**
     * 下拉刷新
     */
    private void refreshLayout() {
        mSrlMyCustom.setColorSchemeResources(R.color.colorPrimary);
        // Swipe refresh resets to page 1 and reloads with type 0, so the list is hidden behind the
        // loading panel and then replaced rather than appended to; setNoMore(false) then reopens
        // paging.
        mSrlMyCustom.setOnRefreshListener(() -> {
            totalItemCount = 1;
            loadDate(0, totalItemCount);
            mRvMyCustom.setNoMore(false);
        });
        mRvMyCustom.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so that it asks for the next page; e.g. from 2 it
                // requests page 3, and onErrorResponse lowers it back to 2 if that request fails.
                totalItemCount++;
                loadDate(1, totalItemCount);
            }
        });
        // The list starts in its no-more state until a swipe refresh calls setNoMore(false).
        mRvMyCustom.setNoMore(true);//禁止加载更多
    }

    private void initListener() {
        // 返回上级页面
        mToolbarHead.setNavigationOnClickListener(view -> finish());
        mAdapter.setOnItemClickListener(new HotCustomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, HotCustomizationEntity.ListBean listBean) {
                // Each value is turned into text with "" + value, so numbers become their decimal
                // form and a null reference becomes the string "null".
                LineRegistrationActivity.Companion.launch(mContext, listBean.StartStations, listBean.EndStations,
                        "" + listBean.success, "" + listBean.ORGID, "" + listBean.countNum, "" + listBean.customizationID);
            }

            @Override
            public void onItemClickCustom(View view) {
                finish();
            }

            @Override
            public void onItemClickApply(View view,HotCustomizationEntity.ListBean listBean,int position) {
                // The adapter position is passed through so that the success callback updates just
                // that row.
                requestUserApply("" + listBean.customizationID, "" + listBean.ORGID,position);
            }
        });
        //重试
        mBtnRefresh.setOnClickListener(view -> {
            // Retry reloads with type 0 from whatever page the counter holds, which is 1 after a
            // failed first load.
            loadDate(0, totalItemCount);
        });
    }

    private void initRecyclerView() {
        mRvMyCustom.setLoadingMoreEnabled(true);//上拉加载更多功能
        mRvMyCustom.setPullRefreshEnabled(false);//取消下拉刷新功能
        mRvMyCustom.setLoadingMoreProgressStyle(7);//设置上拉加载更多的动画
        mRvMyCustom.setLayoutManager(new LinearLayoutManager(mContext));//设置线性布局

        mAdapter = new HotCustomAdapter(mContext);
        mRvMyCustom.setAdapter(mAdapter);//设置适配器

        mRvMyCustom.setItemAnimator(new DefaultItemAnimator());//设置默认动画
        // Adds a transparent divider for the vertical list, sized by AutoUtils' scaled value for
        // 20, to leave a gap between rows.
        mRvMyCustom.addItemDecoration(new RecyclerViewDivider(
                mContext, LinearLayoutManager.VERTICAL, AutoUtils.getPercentHeightSizeBigger(20), ContextCompat.getColor(mContext, R.color.transparentall)));
    }

    /**
     * 启动页面
     */
    public static void launch(BaseActivity activity, String stationName, String position) {
        Intent intent = new Intent(activity, HotCustomActivity.class);
        intent.putExtra("stationName", stationName);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    /**
     * 请求站点定制用户报名
     */
    private void requestUserApply(String customizationID, String ORGID, int position) {
        // The dialog text is set before the dialog is handed to OkHttpTool.post for this request.
        mDialogUtil.setText("报名中...");
        Map<String, String> params = new HashMap<>(16);
        params.put("ID", customizationID);
        params.put("ORGID", ORGID);
        //请求站点定制用户报名
        OkHttpTool.post(mDialogUtil, UrlRequest.INVESTIGATIONAPPLY, null, params, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons mObject, int id) {
                // Returns early once unbind has cleared the view fields, so a response that
                // arrives after the bindings are gone touches no views.
                if (mRvMyCustom == null) {
                    return;
                }
                // Status 0 means the sign-up succeeded, and the adapter updates only the tapped
                // row; any other status shows the server's result text.
                if (mObject.status == 0) {
                    mAdapter.noticeShowStatus(0,position);
                } else {
                    ToastUtil.showToast(mObject.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int errorCode) {
                if (mRvMyCustom == null) {
                    return;
                }
                ToastUtil.showToast("您的网络不给力！");
            }
        }, 1);
    }

    /**
     * 加载热门定制数据
     *
     * @param type           0:初始化，1:刷新
     * @param totalItemCount 页码
     */
    private void loadDate(int type, int totalItemCount) {
        Map<String, String> params = new HashMap<>(16);
        // Type 0 replaces the whole content area with the loading panel, hiding the list, the
        // refresh layout and any timeout panel left by an earlier failure.
        if (type == 0) {
            mLlLoading.setVisibility(View.VISIBLE);
            mLlTimeout.setVisibility(View.GONE);
            mRvMyCustom.setVisibility(View.GONE);
            mSrlMyCustom.setVisibility(View.GONE);
        }
        //0:上车点，1:下车点
        switch (mPosition) {
            case "0":
                params.put("StartStations", mStationName);
                break;
            case "1":
                params.put("EndStations", mStationName);
                break;
            default:
                break;
        }
        params.put(Constants.startpage, "" + totalItemCount);
        OkHttpTool.post(this, UrlRequest.HOTMAKELINE, null, params, HotCustomizationEntity.class, new HTTPListener<HotCustomizationEntity>() {
            @Override
            public void onResponse(HotCustomizationEntity mObject, int id) {
                if (mRvMyCustom == null) {
                    return;
                }
                // Only a type 0 request hid the list, so only a type 0 response needs to bring it
                // back.
                if (type == 0) {
                    mLlLoading.setVisibility(View.GONE);
                    mRvMyCustom.setVisibility(View.VISIBLE);
                    mSrlMyCustom.setVisibility(View.VISIBLE);
                }
                // Both indicators are stopped on every response, because the request may have come
                // from either a swipe refresh or a load-more.
                mSrlMyCustom.setRefreshing(false);//关闭刷新
                mRvMyCustom.loadMoreComplete();
                if (mObject.status == 0) {
                    // Type 1 appends the page through refreshData; type 0 replaces the list
                    // through setData.
                    if (type == 1) {
                        //添加获得的数据
                        mAdapter.refreshData(mObject.list);
                    } else {
                        //重置adapter添加的数据
                        mAdapter.setData(mObject.list);
                    }
                } else {
                    ToastUtil.showToast(mObject.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int errorCode) {
                if (mRvMyCustom == null) {
                    return;
                }
                mRvMyCustom.loadMoreComplete();
                mSrlMyCustom.setRefreshing(false);//关闭刷新
                // Rolls the page back only if the counter has not changed since this request; e.g.
                // a failed request for page 3 with the counter still at 3 drops it to 2, but if a
                // swipe has already reset it to 1, the 1 is kept.
                if (type == 1 && HotCustomActivity.this.totalItemCount == totalItemCount) {
                    HotCustomActivity.this.totalItemCount--;
                }
                // A failed type 0 load shows the timeout panel with its retry button in place of
                // the list.
                if (type == 0) {
                    mLlLoading.setVisibility(View.GONE);
                    mLlTimeout.setVisibility(View.VISIBLE);
                    mRvMyCustom.setVisibility(View.GONE);
                    mSrlMyCustom.setVisibility(View.GONE);
                }
            }
        }, 0);
    }
}
