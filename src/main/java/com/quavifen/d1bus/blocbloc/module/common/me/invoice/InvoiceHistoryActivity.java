/*
 * Shows the user's invoice history as a paged list fetched by POST, twenty records a page. A
 * toolbar menu item opens a rules web page, and tapping an item opens a details screen. loadData
 * sets up the adapter, listeners and refresh handlers, and initUrlData, which relies on that
 * adapter, is the single request path. Its flag separates a full-screen load (0, from onResume and
 * the retry button), a next-page load (1) and a swipe refresh (2). The field totalItemCount is the
 * page counter they share: it is reset on resume and on swipe refresh, raised before each
 * load-more, and lowered again when that load fails.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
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
import com.quavifen.d1bus.blocbloc.module.common.me.invoice.adapter.InvoiceHistoryAdapter;
import com.quavifen.d1bus.blocbloc.module.common.me.invoice.entity.InvoiceHistoryEntity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 开票历史
 */
public class InvoiceHistoryActivity extends BaseActivity {
    @BindView(R.id.my_head_title)
    AppCompatTextView myHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.rv_search)
    XRecyclerView rvSearch;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    /**
     * Holds the latest response; only the response callback reads it.
     */
    private InvoiceHistoryEntity ticketLineSelectRespons;
    /**
     * Zero-based index of the last page requested; page n starts at record n × 20.
     */
    private int totalItemCount = 0;
    /**
     * 开票历史处理
     */
    private InvoiceHistoryAdapter adapter;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoicehistory;
    }

    @Override
    public void initToolBar() {
        myHeadTitle.setVisibility(View.VISIBLE);
        myHeadTitle.setText("开票历史");
        toolbarHead.inflateMenu(R.menu.menu_invoicetherules);
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts the frame animation of the image inside the loading panel; the cast requires the
        // progressbarcar drawable to be an AnimationDrawable.
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        AnimationDrawable materialLoadingAnimationDrawable1 = (AnimationDrawable) imgStartcatanimation.getDrawable();
        materialLoadingAnimationDrawable1.start();
    }

    @Override
    protected void loadData() {
        // initData must run before initListener, because initListener registers an item listener
        // on the adapter that initData creates.
        initData();
        initListener();
        refreshLayout();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        adapter = new InvoiceHistoryAdapter(this);
        //下拉刷新是否可用
        rvSearch.setPullRefreshEnabled(false);
        //加载更多是否可用
        rvSearch.setLoadingMoreEnabled(true);
        rvSearch.setRefreshProgressStyle(40);
        rvSearch.setLoadingMoreProgressStyle(7);
        rvSearch.setAdapter(adapter);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * 添加监听
     */
    private void initListener() {
        toolbarHead.setNavigationOnClickListener(view -> finish());
        toolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Only the action_invoice item is handled; any other item returns false, so the
                // click is reported as not consumed.
                if (menuItem != null) {
                    if (menuItem.getItemId() == R.id.action_invoice) {
                        WebViewActivity.launch(InvoiceHistoryActivity.this,
                                "http://web.busapp.example/H5dir/register20180913/invoicerule.html?isShowShare=false",
                                "开票规则");
                        return true;
                    }
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new InvoiceHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int position, InvoiceHistoryEntity.InvoicesBean model) {
                InvoiceHistoryDetailsActivity.launch(InvoiceHistoryActivity.this, model);
            }
        });
    }

    /**
     * 设置刷新
     */
    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A swipe refresh restarts paging at page 0 and clears the list's no-more state so
        // load-more can fire again; with flag 2 the list stays visible during the request.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            totalItemCount = 0;
            initUrlData(2, 0);
            rvSearch.setNoMore(false);
        });
        // Pull-to-refresh on the list is disabled in initData, so onRefresh is empty and
        // refreshing goes through swipeRefreshLayout.
        rvSearch.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Pre-increments the shared counter so the request asks for the next page: after
                // page 0 the counter becomes 1 and start is 20. A failed load undoes the
                // increment.
                initUrlData(1, ++totalItemCount);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, showing the full-screen loader and reloading from the
        // first page.
        totalItemCount = 0;
        initUrlData(0, 0);
    }

    /**
     * 加载开票历史
     */
    private void initUrlData(final int flag, int totalItemCount) {
        if (flag == 0) {
            swipeRefreshLayout.setVisibility(View.GONE);
            rvSearch.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            llTimeout.setVisibility(View.GONE);
        }
        Map<String, String> params = new HashMap<>();
        int length = 20;
        params.put("length", length + "");
        // Example: a page index of 2 gives start 40 with length 20, so records 40 to 59 are
        // requested.
        int start = totalItemCount * length;
        params.put("start", start + "");
        OkHttpTool.post(this, UrlRequest.GETINVOICELIST, null, params, InvoiceHistoryEntity.class, new HTTPListener<InvoiceHistoryEntity>() {

            @Override
            public void onResponse(InvoiceHistoryEntity response, int id) {
                if (flag == 0) {
                    rvSearch.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    llLoading.setVisibility(View.GONE);
                }
                // Both indicators are stopped on every response, whichever flag started the
                // request.
                swipeRefreshLayout.setRefreshing(false);
                rvSearch.loadMoreComplete();
                ticketLineSelectRespons = response;
                // A non-zero status or an empty list leaves the adapter unchanged, so rows already
                // shown stay in place.
                if (ticketLineSelectRespons.status == 0 && ticketLineSelectRespons.invoices != null && ticketLineSelectRespons.invoices.size() > 0) {
                    // A next-page load passes the page to refreshData; a full-screen load or a
                    // swipe refresh passes it to setData.
                    if (flag == 1) {
                        adapter.refreshData(ticketLineSelectRespons.invoices);
                    } else {
                        adapter.setData(ticketLineSelectRespons.invoices);
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // The bound views are set to null when the bindings are cleared, so a failure that
                // arrives after that returns here.
                if (rvSearch == null || swipeRefreshLayout == null || llLoading == null || llTimeout == null) {
                    return;
                }
                // Undoes the pre-increment from onLoadMore so the next scroll asks for the same
                // page again.
                if (flag == 1) {
                    InvoiceHistoryActivity.this.totalItemCount--;
                }
                rvSearch.loadMoreComplete();
                swipeRefreshLayout.setRefreshing(false);
                // Only a full-screen load shows the timeout panel; its btn_refresh button retries
                // through onClick.
                if (flag == 0) {
                    llLoading.setVisibility(View.GONE);
                    llTimeout.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }
        }, 0);
    }


    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, InvoiceHistoryActivity.class);
        activity.startActivity(intent);
    }

    @OnClick({R.id.btn_refresh})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_refresh) {
            // Retries as a full-screen load, passing the current page counter as the page to
            // request.
            initUrlData(0, totalItemCount);
        }
    }
}
