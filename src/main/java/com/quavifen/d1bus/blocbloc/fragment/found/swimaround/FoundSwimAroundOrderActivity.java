/*
 * Shows the user's orders in pages of 20. A full-screen loading panel covers the first load, and a
 * timeout panel with a retry button appears if it fails. onResume and the retry button reload with
 * the loading panel, swipe refresh replaces the list without it, and load-more appends the next
 * page. totalItemCount is the page index shared by these paths. Tapping an order opens its detail
 * screen.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter.FoundSwimAroundOrderAdapter;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundOrderEntity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 周边游订单
 */

public class FoundSwimAroundOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.rv_search)
    XRecyclerView rvSearch;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;

    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;

    /**
     * Created in initData; initListener sets its click listener, so initData must run first.
     */
    private FoundSwimAroundOrderAdapter adapter;
    /**
     * Page index for initUrlData, which sends start = page*20 (page 2 gives 40). onResume resets
     * it, so a resume reloads the first page.
     */
    private int totalItemCount = 0;


    @Override
    public void initToolBar() {
        myHeadTitle.setVisibility(View.VISIBLE);
        myHeadTitle.setText("我的订单");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foundswimaroundorder;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //加载动画
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        AnimationDrawable animationDrawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        animationDrawable.start();

    }

    @Override
    protected void loadData() {
        // initData creates the adapter that initListener then uses; reversing them would call
        // setOnItemClickListener on null.
        initData();
        initListener();
        refreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume shows the full loading state and replaces the list with the first page.
        totalItemCount = 0;
        initUrlData(0, totalItemCount);
    }

    private void initListener() {
        toolbarHead.setNavigationOnClickListener(v -> finish());
        adapter.setOnItemClickListener(new FoundSwimAroundOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int position, FoundSwimAroundOrderEntity.DatalistBean bean) {
                // The order ID is passed on as a string.
                FoundSwimAroundOrderDetailActivity.launch(FoundSwimAroundOrderActivity.this, "" + bean.ID);
            }
        });
    }


    private void initData() {
        adapter = new FoundSwimAroundOrderAdapter(this);
        rvSearch.setPullRefreshEnabled(false);
        rvSearch.setLoadingMoreEnabled(true);
        rvSearch.setRefreshProgressStyle(40);
        rvSearch.setLoadingMoreProgressStyle(7);
        rvSearch.setAdapter(adapter);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setItemAnimator(new DefaultItemAnimator());
    }


    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Passes isAdd 2, which is neither 0 nor 1: the loading panel stays hidden and the
        // response replaces the list. setNoMore(false) turns load-more back on after the list
        // reported no more items.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            totalItemCount = 0;
            initUrlData(2, totalItemCount);
            rvSearch.setNoMore(false);
        });

        //设置上拉刷新监听器
        rvSearch.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                totalItemCount++;
                initUrlData(1, totalItemCount);
            }
        });
    }


    /**
     * isAdd 0 hides the list and shows the loading panel until the reply; 1 appends the page; any
     * other value replaces the list in place. Page 2 sends start 40.
     */
    private void initUrlData(int isAdd, int page) {
        if (isAdd == 0) {
            swipeRefreshLayout.setVisibility(View.GONE);
            rvSearch.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            llTimeout.setVisibility(View.GONE);
        }
        Map<String, String> param = new HashMap();
        param.put("length", "20");
        param.put("start", "" + page * 20);
        OkHttpTool.post(this, UrlRequest.FINDMODULEORDERS, null, param, FoundSwimAroundOrderEntity.class, new HTTPListener<FoundSwimAroundOrderEntity>() {
            @Override
            public void onResponse(FoundSwimAroundOrderEntity response, int id) {
                // If any bound view is already null, the response is dropped.
                if (rvSearch == null || swipeRefreshLayout == null || llLoading == null) {
                    return;
                }
                if (isAdd == 0) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.VISIBLE);
                    llLoading.setVisibility(View.GONE);
                }
                swipeRefreshLayout.setRefreshing(false);
                rvSearch.loadMoreComplete();
                // A failed status or an empty datalist leaves the adapter unchanged, even when
                // isAdd asks for a replace.
                if (response.status == 0 && response.datalist != null) {
                    if (response.datalist.size() > 0) {
                        if (isAdd == 1) {
                            adapter.refreshData(response.datalist);
                        } else {
                            adapter.setData(response.datalist);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // Rolls back a failed load-more only if totalItemCount still equals that page, so
                // a retry asks for the same page.
                if (isAdd == 1 && totalItemCount == page) {
                    totalItemCount--;
                }
                if (rvSearch != null && swipeRefreshLayout != null && llLoading != null && llTimeout != null) {
                    rvSearch.loadMoreComplete();
                    swipeRefreshLayout.setRefreshing(false);
                    // Only a load with isAdd 0 swaps in the timeout panel; other failures leave
                    // the list showing.
                    if (isAdd == 0) {
                        llLoading.setVisibility(View.GONE);
                        llTimeout.setVisibility(View.VISIBLE);
                        rvSearch.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }
                }
            }
        }, 0);
    }


    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, FoundSwimAroundOrderActivity.class);
        activity.startActivity(intent);
    }


    @OnClick({R.id.btn_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // Retries with the full loading state at the current page index and replaces the
                // list; after a failed onResume load that index is 0.
                initUrlData(0, totalItemCount);
                break;
        }
    }


}
