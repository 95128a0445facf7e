/*
 * Lists the user's orders in pages so that one can be picked for a problem report, then returns
 * the picked order to the caller as an activity result. Every load goes through initUrlData, which
 * posts pageSize 20 and startPage = page index * 20. Its flag chooses the UI path: 0 uses the
 * full-screen loading and timeout panels, 1 is a load-more and 2 is a swipe refresh. The page
 * index in totalItemCount is shared by onResume, the swipe refresh, load-more and the retry
 * button, and onResume starts again from page 0 each time the screen returns.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice;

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
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.adapter.OrderProblemSelectOrderAdapter;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.bean.OrderProblemSelectOrderBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The picked row leaves through setResult plus finish, so the caller must have started this screen
 * with launchForResult to receive it.
 */
public class OrderProblemSelectOrderActivity extends BaseActivity {


    @BindView(R.id.rv_search)
    XRecyclerView rvSearch;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;

    /**
     * Page index for the next request. onLoadMore adds one to it and a swipe refresh sets it to 0.
     * The request sends it as startPage = index * 20.
     */
    private int totalItemCount = 0;
    /**
     * Created in initData, which loadData runs before initListener, because initListener calls a
     * method on it.
     */
    private OrderProblemSelectOrderAdapter adapter;

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderproblemselectorder;
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);//去掉标题
        myHeadTitle.setText("选择订单");
        myHeadTitle.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The cast on the next line needs progressbarcar to be an animation drawable; the
        // animation runs inside the loading panel that flag 0 shows.
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        AnimationDrawable animationDrawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        animationDrawable.start();
    }

    @Override
    protected void loadData() {
        // initData must come first, because initListener sets the click listener on the adapter
        // that initData creates.
        initData();
        initListener();
        refreshLayout();
    }

    private void initData() {
        adapter = new OrderProblemSelectOrderAdapter(this);
        // The list's own pull-to-refresh is off and its onRefresh is empty, so refreshing comes
        // only from the surrounding SwipeRefreshLayout; the list itself only loads more.
        rvSearch.setPullRefreshEnabled(false);
        rvSearch.setLoadingMoreEnabled(true);
        rvSearch.setRefreshProgressStyle(40);
        rvSearch.setLoadingMoreProgressStyle(7);
        rvSearch.setAdapter(adapter);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setItemAnimator(new DefaultItemAnimator());
    }

    private void initListener() {
        adapter.setOnItemClickListener(new OrderProblemSelectOrderAdapter.OnItemClickListener() {

            @Override
            public void onItemClickToIntent(int position, OrderProblemSelectOrderBean.MemberTicketListBean memberTicketListBean) {
                // The extras carry the chosen order's fields under these keys, which the receiving
                // screen reads back after checking the result code.
                Intent intent = new Intent();
                intent.putExtra("PayOrderID", memberTicketListBean.PayOrderID);
                intent.putExtra("payorderCode", memberTicketListBean.payorderCode);
                intent.putExtra("PayMoney", memberTicketListBean.PayMoney);
                intent.putExtra("TicketDate", memberTicketListBean.TicketDate);
                intent.putExtra("buslineName", memberTicketListBean.buslineName);
                intent.putExtra("DepartTime", memberTicketListBean.DepartTime);
                intent.putExtra("ArrivalTime", memberTicketListBean.ArrivalTime);
                intent.putExtra("RideStation", memberTicketListBean.RideStation);
                intent.putExtra("DebusStation", memberTicketListBean.DebusStation);
                // The result code comes from OrderProblemActivity, so the caller's
                // onActivityResult has to compare against that same value.
                setResult(OrderProblemActivity.ResultCode, intent);
                finish();
            }
        });
    }

    private void refreshLayout() {
        /* 刷新 */
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Resets the index so that the next load-more asks for page 1 (startPage 20) again.
            totalItemCount = 0;
            // Flag 2 skips the loading panel, and because it is not 1 a good response goes to
            // setData.
            initUrlData(2, 0);
            // Clears any no-more state on the list so that loading more can run after a refresh.
            rvSearch.setNoMore(false);
        });

        //上拉加载监听
        rvSearch.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The index goes up before the request, so from 0 the first load-more asks for
                // startPage 20; onErrorResponse steps it back if the request fails.
                totalItemCount += 1;
                initUrlData(1, totalItemCount);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes to the foreground, with the full-screen loading state
        // (flag 0), starting again from the first page.
        totalItemCount = 0;
        initUrlData(0, totalItemCount);
    }


    /**
     * flag picks the UI path (0 full-screen, 1 load-more, 2 swipe refresh) and pos is the page
     * index that becomes startPage.
     */
    private void initUrlData(int flag, int pos) {
        // Only the full-screen load hides the content and the timeout panel and shows the loading
        // panel in their place.
        if (flag == 0) {
            swipeRefreshLayout.setVisibility(View.GONE);
            rvSearch.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            llTimeout.setVisibility(View.GONE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "20");
        // The page index times the page size gives an offset, e.g. pos 3 sends "60".
        params.put("startPage", pos * 20 + "");
        OkHttpTool.post(this, UrlRequest.MEMBERORDERLIST, null, params, OrderProblemSelectOrderBean.class, new HTTPListener<OrderProblemSelectOrderBean>() {
            @Override
            public void onResponse(OrderProblemSelectOrderBean orderProblemSelectOrderBean, int id) {
                // Undoes the flag-0 panel swap once a response arrives, whatever its status.
                if (flag == 0) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.VISIBLE);
                    llLoading.setVisibility(View.GONE);
                }
                // Both spinners stop for every flag, so a stale swipe or load-more indicator never
                // stays on screen.
                swipeRefreshLayout.setRefreshing(false);
                rvSearch.loadMoreComplete();

                // Only status 0 with a non-empty list reaches the adapter; any other status, or a
                // null or empty list, leaves the current rows as they were.
                if (orderProblemSelectOrderBean.status == 0) {
                    if (orderProblemSelectOrderBean.memberTicketList != null && orderProblemSelectOrderBean.memberTicketList.size() > 0) {

                        // A load-more page goes to refreshData, while the first page and swipe
                        // refresh go to setData.
                        if (flag == 1) {
                            adapter.refreshData(orderProblemSelectOrderBean.memberTicketList);
                        } else {
                            adapter.setData(orderProblemSelectOrderBean.memberTicketList);
                        }

                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // Takes back the increment from onLoadMore so that the next load-more asks for the
                // same page again.
                if (flag == 1) {
                    totalItemCount -= 1;
                }

                // unbind sets these fields to null, so a callback that arrives after the views are
                // released skips all UI work.
                if (rvSearch != null && swipeRefreshLayout != null && llLoading != null&& llTimeout != null) {
                    rvSearch.loadMoreComplete();
                    swipeRefreshLayout.setRefreshing(false);
                    // For a full-screen load the timeout panel, which holds btn_refresh, replaces
                    // the loading panel.
                    if (flag == 0) {
                        llLoading.setVisibility(View.GONE);
                        llTimeout.setVisibility(View.VISIBLE);
                        rvSearch.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }
                }
            }
        }, 0);
    }


    @OnClick(R.id.btn_refresh)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_refresh) {
            // Retries as a full-screen load with the current index; after onResume or a swipe
            // refresh that index is 0.
            initUrlData(0, totalItemCount);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home arrow closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * MAINREQUEST is passed through as the request code that comes back in the caller's
     * onActivityResult.
     */
    public static void launchForResult(Activity activity, int MAINREQUEST) {
        Intent intent = new Intent(activity, OrderProblemSelectOrderActivity.class);
        activity.startActivityForResult(intent, MAINREQUEST);
    }
}
