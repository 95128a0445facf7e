/*
 * Shows the member's points-shop orders in a paged list of twenty per request. loadData wires the
 * swipe-refresh and load-more listeners, builds the adapter, then requests page 0. A swipe refresh
 * resets the shared page counter totalItemCount to 0 and reloads, while load-more increments it
 * before requesting. getShopdata posts the page; on success, load-more results go to the adapter's
 * refreshData, and a first or refreshed page replaces the list through setData, or swaps to the
 * empty view when it has no orders. Tapping an order opens its detail screen by payorderId.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brilafen.entity.Constants;
import com.brilafen.entity.MemberOrderListEntity;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.integral.adapter.IntegralShopOrderAdapter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class IntegralShopOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.tv_head_title)
    TextView myHeadTitle;
    private IntegralShopOrderAdapter adapter;
    @BindView(R.id.ticketclose)
    LinearLayout ticketclose;
    //刷新
    @BindView(R.id.swipeLayoutbanner)
    SwipeRefreshLayout swipeRefreshLayout;
    //recyclerView
    @BindView(R.id.rv_coupons)
    XRecyclerView rvCoupons;
    /**
     * Index of the last page requested; shared by swipe refresh, load-more and the error handler,
     * which steps it back after a failed load-more.
     */
    private int totalItemCount = 0;


    @Override
    public void initToolBar() {
        myHeadTitle.setText("我的订单");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integralshoporders;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initListener();
    }

    @Override
    protected void loadData() {
        // Listeners and the adapter are set up before the first request so the response callback
        // finds a non-null adapter.
        refreshLayout();
        initShop();
        totalItemCount = 0;
        getShopdata(0, totalItemCount);
    }

    /**
     * @dw 初始化订单列表的adapter
     */
    private void initShop() {
        rvCoupons.setLoadingMoreEnabled(true);  // 开启加载更多功能
        rvCoupons.setPullRefreshEnabled(false); //关闭下拉刷新功能
        rvCoupons.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntegralShopOrderAdapter(this);
        rvCoupons.setAdapter(adapter);

        rvCoupons.setRefreshProgressStyle(4);
        rvCoupons.setLoadingMoreProgressStyle(7);

        rvCoupons.setItemAnimator(new DefaultItemAnimator());

        // Item taps pass only the order's payorderId; the detail screen fetches everything else
        // itself.
        adapter.setOnItemClickListener(new IntegralShopOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int position, MemberOrderListEntity.PayordersBean payordersBean) {
                IntegralShopOrderDetailActivity.launch(IntegralShopOrderActivity.this, payordersBean.payorderId);
            }
        });
    }

    /**
     * @dw 刷新
     */
    private void refreshLayout() {
        //设置颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                totalItemCount = 0;
                getShopdata(0, totalItemCount);
            }
        });
        // Pull refresh on the list is switched off in initShop, so this onRefresh stays empty and
        // refreshing goes through the SwipeRefreshLayout instead.
        rvCoupons.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Pre-increment so the counter already holds the page being fetched; after pages 0
                // and 1, the next load-more requests page 2.
                getShopdata(1, ++totalItemCount);
            }
        });
    }

    /**
     * 请求数据
     */
    private void getShopdata(final int flag, int pageNumger) {
        // flag 1 means load-more; any other value means a first or refreshed page, whose result
        // replaces the list.
        Map<String, String> params = new HashMap<>();
        params.put(Constants.osType, "android");
        // pageNum carries the page index times the page size, so page 2 sends "40" alongside
        // pageSize "20".
        params.put("pageNum", pageNumger * 20 + "");
        params.put("pageSize", 20 + "");
        OkHttpTool.post(this, UrlRequest.INTEGRALMEMBERORDERLIST, null, params, MemberOrderListEntity.class, new HTTPListener<MemberOrderListEntity>() {
            @Override
            public void onResponse(MemberOrderListEntity response, int id) {
                // Both spinners stop on every response, whatever its status, so neither keeps
                // spinning.
                swipeRefreshLayout.setRefreshing(false);
                rvCoupons.loadMoreComplete();
                // A non-zero status changes nothing on screen and keeps the counter as it is.
                if (response.status == 0) {
                    if (flag == 1) {
                        adapter.refreshData(response.payorders);
                    } else {
                        // A missing or empty first page hides the list and shows the ticketclose
                        // view in its place.
                        if (response.payorders != null && response.payorders.size() > 0) {
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                            ticketclose.setVisibility(View.GONE);
                            adapter.setData(response.payorders);
                        } else {
                            swipeRefreshLayout.setVisibility(View.GONE);
                            ticketclose.setVisibility(View.VISIBLE);
                        }

                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // Errors stop the spinners and step a failed load-more page back. The list keeps
                // whatever it showed before.
                swipeRefreshLayout.setRefreshing(false);
                rvCoupons.loadMoreComplete();
                if (flag == 1 && totalItemCount > 0) {
                    totalItemCount--;
                }
            }
        }, 1);
    }

    private void initListener() {
        toolbarHead.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    //公开的启动方式
    public static void launch(Context context) {
        // Starts the screen with no extras; it always begins at page 0.
        context.startActivity(new Intent(context, IntegralShopOrderActivity.class));
    }

}
