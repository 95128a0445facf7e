/*
 * Shows a paged list of the signed-in user's own customized lines, with no extras needed to launch
 * it. The flow matches the hot list: initView builds the list and adapter, starts the loading
 * animation and wires listeners; loadData fetches page 1 and sets up swipe refresh and load-more.
 * loadDate posts the page number alone, then replaces or appends data and switches between
 * loading, list and timeout panels. A response with status 9 sends the user to LoginActivity and
 * closes this screen. The field totalItemCount is the shared page counter changed by swipe,
 * load-more and failed loads.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brilafen.entity.Constants;
import com.brilafen.entity.me.MyCustomizationEntity;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.buscostomer.MyCustomAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.lineregistration.LineRegistrationActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的定制
 */
public class MyCustomActivity extends BaseActivity {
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
    /**
     * Current 1-based page number: swipe sets it to 1, load-more increments it before requesting,
     * and a failed load-more can roll it back.
     */
    private int totalItemCount = 1;
    private MyCustomActivity mContext;
    private MyCustomAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_custom;
    }

    @Override
    public void initToolBar() {
        mToolbarHead.setTitle("");
        mMyHeadTitle.setText("我的定制");
        mMyHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;

        //实现RecyclerView
        initRecyclerView();

        mImgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        AnimationDrawable animationDrawable = (AnimationDrawable) mImgStartcatanimation.getDrawable();
        animationDrawable.start();
        // Must run after initRecyclerView, because initListener registers on mAdapter.
        initListener();
    }

    @Override
    protected void loadData() {
        // The first load uses type 0, so the loading panel covers the screen and setData fills the
        // list with page 1.
        loadDate(0, totalItemCount);
        refreshLayout();
    }

    /**
     * 下拉刷新
     */
    private void refreshLayout() {
        mSrlMyCustom.setColorSchemeResources(R.color.colorPrimary);
        // Swipe resets to page 1 but loads with type 1, so the list stays visible with no loading
        // panel and page 1 goes to the adapter's refreshData, just as a load-more page does.
        mSrlMyCustom.setOnRefreshListener(() -> {
            totalItemCount = 1;
            loadDate(1, totalItemCount);
            mRvMyCustom.setNoMore(false);
        });
        mRvMyCustom.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; e.g. from 2 it requests page 3.
                totalItemCount++;
                loadDate(1, totalItemCount);
            }
        });
        mRvMyCustom.setNoMore(true);//禁止加载更多
    }

    private void initListener() {
        // 返回上级页面
        mToolbarHead.setNavigationOnClickListener(view -> finish());
        mAdapter.setOnItemClickListener(new MyCustomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, MyCustomizationEntity.ListBean listBean) {
                // Each value is turned into text with "" + value, so numbers become their decimal
                // form and a null reference becomes "null".
                LineRegistrationActivity.Companion.launch(mContext, listBean.StartStations, listBean.EndStations,
                        "" + listBean.success, "" + listBean.ORGID, "" + listBean.countNum, "" + listBean.customizationID);
            }

            @Override
            public void onItemClickCustom(View view) {
                finish();
            }
        });
        //重试
        mBtnRefresh.setOnClickListener(view -> {
            // Retry reloads with type 0 from the current counter value.
            loadDate(0, totalItemCount);
        });
    }

    private void initRecyclerView() {
        mRvMyCustom.setLoadingMoreEnabled(true);//上拉加载更多功能
        mRvMyCustom.setPullRefreshEnabled(false);//取消下拉刷新功能
        mRvMyCustom.setLoadingMoreProgressStyle(7);//设置上拉加载更多的动画
        mRvMyCustom.setLayoutManager(new LinearLayoutManager(mContext));//设置线性布局

        mAdapter = new MyCustomAdapter(mContext);
        mRvMyCustom.setAdapter(mAdapter);//设置适配器

        mRvMyCustom.setItemAnimator(new DefaultItemAnimator());//设置默认动画
    }

    /**
     * 启动页面
     */
    public static void launch(BaseActivity activity) {
        Intent intent = new Intent(activity, MyCustomActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 加载我的定制数据
     *
     * @param type           0:初始化，1:刷新
     * @param totalItemCount 页码
     */
    private void loadDate(int type, int totalItemCount) {
        Map<String, String> params = new HashMap<>(16);
        // Type 0 swaps the content for the loading panel and hides any earlier timeout panel.
        if (type == 0) {
            mLlLoading.setVisibility(View.VISIBLE);
            mLlTimeout.setVisibility(View.GONE);
            mRvMyCustom.setVisibility(View.GONE);
            mSrlMyCustom.setVisibility(View.GONE);
        }

        // Only the page number is sent; unlike the hot list, there is no station filter.
        params.put(Constants.startpage, "" + totalItemCount);
        OkHttpTool.post(this, UrlRequest.MYCUSTOMIZATION, null, params, MyCustomizationEntity.class, new HTTPListener<MyCustomizationEntity>() {
            @Override
            public void onResponse(MyCustomizationEntity mObject, int id) {
                // Returns early once unbind has cleared the view fields.
                if (mRvMyCustom == null) {
                    return;
                }
                if (type == 0) {
                    mLlLoading.setVisibility(View.GONE);
                    mRvMyCustom.setVisibility(View.VISIBLE);
                    mSrlMyCustom.setVisibility(View.VISIBLE);
                }
                mSrlMyCustom.setRefreshing(false);//关闭刷新
                mRvMyCustom.loadMoreComplete();
                // Status 0 appends the page for type 1 and replaces the list for type 0; status 9
                // opens login; any other status shows the server's result text.
                if (mObject.status == 0) {
                    if (type == 1) {
                        //添加获得的数据
                        mAdapter.refreshData(mObject.list);
                    } else {
                        //重置adapter添加的数据
                        mAdapter.setData(mObject.list);
                    }
                } else if (mObject.status == 9) {
                    // Status 9 opens LoginActivity and finishes this screen instead of showing a
                    // message.
                    LoginActivity.launch(MyCustomActivity.this, 0);
                    finish();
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
                // The totalItemCount > 1 check is needed because swipe refresh also uses type 1
                // with page 1: a failed swipe leaves the counter at 1 instead of dropping it to 0,
                // while a failed request for page 3 with the counter still at 3 lowers it to 2.
                if (type == 1 && totalItemCount > 1 && MyCustomActivity.this.totalItemCount == totalItemCount) {
                    MyCustomActivity.this.totalItemCount--;
                }
                // A failed type 0 load shows the timeout panel with its retry button.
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
