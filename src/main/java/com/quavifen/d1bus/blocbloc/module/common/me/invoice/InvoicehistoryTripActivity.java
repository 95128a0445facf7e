/*
 * Shows the paged list of trips tied to one invoice, whose id arrives as the "dataid" intent extra
 * through launch(). Setup runs through the base class hooks: initView reads the extra and starts
 * the loading animation, and loadData sets up the list, the toolbar menu and the refresh
 * listeners. onResume then fetches the first page. Every fetch goes through initUrlData, which
 * posts the page request and, in its callback, replaces or appends rows and shows or hides the
 * loader, the timeout panel and the list. The page index in totalItemCount and the flag each
 * caller passes together decide which parts of the screen change.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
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
import com.quavifen.d1bus.blocbloc.module.common.me.invoice.adapter.InvoiceHistoryTripAdapter;
import com.quavifen.d1bus.blocbloc.module.common.me.invoice.entity.InvoiceHistoryTripEntity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 发票行程单
 */
public class InvoicehistoryTripActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView myHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.rv_search)
    XRecyclerView rvSearch;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.toasttxt)
    TextView toasttxt;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private Activity activity;
    private Context mContext;
    private InvoiceHistoryTripAdapter adapter;
    /**
     * Index of the last page requested, not an item count. Refresh resets it to 0 and load-more
     * advances it, and it is rolled back when a load-more fails so the next attempt asks for the
     * same page.
     */
    private int totalItemCount = 0;
    private String dataid;
    /**
     * Holds the latest response of any flag; onResponse reads the data back from this field rather
     * than from its parameter.
     */
    private InvoiceHistoryTripEntity ticketLineSelectRespons;
    private int getlistsize = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoicehistorytrip;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        activity = this;
        // Read once here; every request sends this value as the dataid field.
        dataid = getIntent().getStringExtra("dataid");

        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast holds only while progressbarcar is an animation-list drawable; any other
        // drawable type throws ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        animationDrawable.start();
    }

    @Override
    protected void loadData() {
        // The list and adapter are built before the listeners that call initUrlData are
        // registered, because those callbacks write into the adapter.
        initData();
        initListener();
        refreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including the first. It uses the full-screen loader
        // (flag 0) and starts again from the first page, and flag 0 replaces the list instead of
        // adding to it.
        totalItemCount = 0;
        initUrlData(0, totalItemCount);
    }
    private void initListener() {
        // The navigation arrow closes this screen.
        toolbarHead.setNavigationOnClickListener((view) -> {
            InvoicehistoryTripActivity.this.finish();
        });
        toolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem == null) {
                    return false;
                }
                switch (menuItem.getItemId()) {
                    case R.id.action_invoice:
                        // Opens the invoicing rules page in the in-app web view. The menu item
                        // comes from the menu inflated in initToolBar.
                        WebViewActivity.launch(InvoicehistoryTripActivity.this,"http://web.transit.example/H5dir/register20180913/invoicerule.html?isShowShare=false","开票规则");
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initToolBar() {
        myHeadTitle.setVisibility(View.VISIBLE);
        myHeadTitle.setText("发票行程单");
        // Inflating here supplies the action_invoice item that the menu listener handles.
        toolbarHead.inflateMenu(R.menu.menu_invoicetherules);
    }

    private void initData() {
        adapter = new InvoiceHistoryTripAdapter(this);
        // The list's own pull-to-refresh is off because the surrounding SwipeRefreshLayout handles
        // refresh; the list only drives load-more.
        rvSearch.setPullRefreshEnabled(false);
        rvSearch.setLoadingMoreEnabled(true);
        rvSearch.setRefreshProgressStyle(40);
        rvSearch.setLoadingMoreProgressStyle(7);
        rvSearch.setAdapter(adapter);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setItemAnimator(new DefaultItemAnimator());
    }

    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);//设置刷新进度圈的颜色变换
        // Swipe refresh uses flag 2: it starts again at page 0 and replaces the rows without
        // showing the full-screen loader.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            totalItemCount = 0;
            initUrlData(2, totalItemCount);
            // Clears any no-more state on the list so load-more can fire again after a refresh.
            rvSearch.setNoMore(false);
        });

        rvSearch.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Advances before the request. For example, after pages 0 and 1 are shown this
                // asks for page 2, which is start 40. A failure rolls it back in the callback.
                totalItemCount++;
                initUrlData(1, totalItemCount);
            }
        });
    }

    /**
     * flag 0 shows the full-screen loader and, on failure, the timeout panel. flag 1 adds a page
     * for load-more. flag 2 is a swipe refresh that replaces the list without the loader. With 20
     * items per page, pageIndex 3 sends start "60" and length "20".
     */
    private void initUrlData(int flag, int pageIndex) {
        if (flag == 0) { //使用加载动画
            swipeRefreshLayout.setVisibility(View.GONE);
            rvSearch.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            llTimeout.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("length", "20");
        map.put("start", pageIndex * 20 + "");
        map.put("dataid", dataid);
        OkHttpTool.post(this, UrlRequest.GETTICKETBYINVOICE, null, map,
                InvoiceHistoryTripEntity.class, new HTTPListener<InvoiceHistoryTripEntity>() {
                    @Override
                    public void onResponse(InvoiceHistoryTripEntity respons, int id) {
                        if (flag == 0) {
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                            rvSearch.setVisibility(View.VISIBLE);
                            llLoading.setVisibility(View.GONE);
                        }
                        // Both progress indicators are stopped for every flag, since the request
                        // may have come from either a swipe or a load-more.
                        swipeRefreshLayout.setRefreshing(false);
                        rvSearch.loadMoreComplete();
                        InvoicehistoryTripActivity.this.ticketLineSelectRespons = respons;
                        // Rows change only for status 0 with a non-empty page; in every other case
                        // the current rows stay.
                        if (ticketLineSelectRespons.status == 0 && ticketLineSelectRespons.datalist != null && ticketLineSelectRespons.datalist.size() > 0) {
                            getlistsize = getlistsize + ticketLineSelectRespons.datalist.size();
                            // The count shown is the server's total, not the number of rows loaded
                            // so far; for example, a total of 35 renders the number 35 in orange.
                            String htm="以下<font color='#F96A0E'>"+ticketLineSelectRespons.total+"</font>个行程已开具电子发票";
                            toasttxt.setText(Html.fromHtml(htm));
                            // Load-more appends through refreshData, while flags 0 and 2 replace
                            // the list through setData, so a first or refreshed fetch does not
                            // duplicate rows.
                            if (flag == 1) {
                                adapter.refreshData(ticketLineSelectRespons.datalist);
                            } else {
                                adapter.setData(ticketLineSelectRespons.datalist);
                            }
                        } else if (flag == 1 && ticketLineSelectRespons.status != 0) {
                            // A rejected load-more page is rolled back so the next scroll requests
                            // the same page again.
                            totalItemCount--;
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {
                        // These views are nulled when the binding is unbound, so a failure that
                        // arrives after the screen is torn down returns here instead of touching
                        // them.
                        if (rvSearch == null || swipeRefreshLayout == null || llLoading == null || llTimeout == null) {
                            return;
                        }
                        rvSearch.loadMoreComplete();
                        swipeRefreshLayout.setRefreshing(false);
                        if (flag == 1) {
                            // Same rollback as for a rejected page: a failed request for page 3
                            // sets the index back to 2.
                            totalItemCount--;
                        }
                        if (flag == 0) { // 服务器请求异常
                            // Only the full-screen load switches to the timeout panel; a failed
                            // swipe refresh or load-more keeps the rows already shown.
                            llLoading.setVisibility(View.GONE);
                            llTimeout.setVisibility(View.VISIBLE);
                            rvSearch.setVisibility(View.GONE);
                            swipeRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                }, 0);
    }
    /**
     * Entry point for other screens; the dataid passed here is the value initView reads back.
     */
    public static void launch(Activity activity,String dataid) {
        Intent intent = new Intent(activity, InvoicehistoryTripActivity.class);
        intent.putExtra("dataid", dataid);
        activity.startActivity(intent);
    }
    @OnClick(R.id.btn_refresh)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_refresh) { //加载失败，重新请求数据
            // Retries with flag 0 and the current page index, so the loader shows again and, on
            // failure, so does the timeout panel.
            initUrlData(0, totalItemCount);
        }
    }
}
