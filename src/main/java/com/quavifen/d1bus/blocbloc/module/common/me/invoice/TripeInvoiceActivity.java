/*
 * Shows the member's tickets twenty at a time and lets the user pick several of them for one
 * invoice. A running count, a money total and a comma-joined ID string are kept in fields. Item
 * clicks, the select-all toggle and each network response all update these fields. Every fetch
 * goes through initUrlData with a flag and a page number, sent by onResume, pull-to-refresh, load
 * more or the retry button. A page either replaces or extends the adapter's list and resets the
 * selection. The confirm button opens a dialog whose OK passes the total and the IDs to
 * InvoiceInformationActivity.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.quavifen.d1bus.blocbloc.module.common.me.invoice.adapter.TripeInvoiceAdapter;
import com.quavifen.d1bus.blocbloc.module.common.me.invoice.entity.TripeInvoiceEntity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 按行程开票页面
 */

public class TripeInvoiceActivity extends BaseActivity {
    private Context mContext;
    private TripeInvoiceAdapter adapter;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.rv_search)
    XRecyclerView rvSearch;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    private Activity activity;

    /**
     * Holds the latest response; the response handler reads the page from here instead of from its
     * parameter.
     */
    private TripeInvoiceEntity ticketLineSelectRespons;
    /**
     * Despite its name this is a page number, not an item count: page n is requested with start
     * n*20. Load more increments it and a failed load more decrements it again.
     */
    private int totalItemCount = 0;
    /**
     * Only load more sets this to 1; resume and pull-to-refresh set it back to 0. After a load
     * more, the successful page with items ends with everything selected.
     */
    private int isloadmore = 0;//0是刷新 1加载更多
    @BindView(R.id.tripeinvoicemaintrip)
    TextView tripeinvoicemaintrip;
    @BindView(R.id.tripeinvoicemainmoney)
    TextView tripeinvoicemainmoney;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.showinfoll)
    LinearLayout showinfoll;
    @BindView(R.id.btnll)
    LinearLayout btnll;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    /**
     * Number of tickets currently selected; it is shown in tripeinvoicemaintrip and compared with
     * getlistsize.
     */
    private int index = 0;
    /**
     * Sum of ticketMoney over the selected tickets, shown with two decimals after "¥ ".
     */
    private double getmoney = 0;
    /**
     * Size of the non-empty pages received since the list was last replaced. It is compared with
     * index to decide whether all tickets are selected.
     */
    private int getlistsize = 0;
    /**
     * True only after the select-all toggle or a successful load more selects everything; any
     * single item click sets it back to false.
     */
    boolean isselectall = false;
    /**
     * Selected ticket IDs, each prefixed by a comma, for example ",12,40"; it is empty when
     * nothing is selected.
     */
    private String getmemberid = "";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.tripeinvoicerb)
    RadioButton mtripeinvoicerb;
    @BindView(R.id.tripeinvoicebtn)
    Button mtripeinvoicebtn;
    private AlertDialog mNoticeDialog;

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, TripeInvoiceActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tripeinvoice;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        activity = this;

        // Puts a frame animation in the loading image and starts it; the cast below needs that
        // drawable to be an AnimationDrawable.
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);

        AnimationDrawable frameAnim = (AnimationDrawable) imgStartcatanimation.getDrawable();
        frameAnim.start();

    }

    @Override
    public void initToolBar() {
        myHeadTitle.setVisibility(View.VISIBLE);
        myHeadTitle.setText("按行程开票");
        toolbarHead.inflateMenu(R.menu.menu_invoicetherules);

    }

    @Override
    protected void loadData() {
        // initData must run first because initListener registers the item listener on the adapter
        // that initData creates.
        initData();
        initListener();
        refreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads as a first load (flag 0) every time the page becomes visible, including on
        // return from the invoice screen. It asks for the first page and clears the selection.
        totalItemCount = 0;
        isloadmore = 0;
        clearSelection();
        initUrlData(0, totalItemCount);
    }

    /**
     * Puts the selection back to zero: count and money are shown as "0" and "¥ 0.00", the confirm
     * button is disabled and the toggle is unselected.
     */
    private void clearSelection() {
        index = 0;
        getmoney = 0;
        getmemberid = "";
        isselectall = false;
        tripeinvoicemaintrip.setText("" + index);
        tripeinvoicemainmoney.setText("¥ " + String.format("%.2f", getmoney));
        mtripeinvoicebtn.setEnabled(false);
        mtripeinvoicerb.setSelected(false);
    }

    private void initListener() {
        toolbarHead.setNavigationOnClickListener(view -> {
            finish();
        });
        toolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem == null) {
                    return false;
                }
                switch (menuItem.getItemId()) {
                    case R.id.action_invoice:
                        WebViewActivity.launch(TripeInvoiceActivity.this, "http://web.example/H5dir/register20180913/invoicerule.html?isShowShare=false", "开票规则");
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
        adapter.setOnItemClickListener(new TripeInvoiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int position, TripeInvoiceEntity.TicketlistBean entityBean) {
                if (entityBean.IsShowCheck) {
                    entityBean.IsShowCheck = false;
                    index--;
                    getmoney -= entityBean.ticketMoney;
                    getmemberid = (getmemberid + ",").replace("," + entityBean.ID + ",", ",");
                    getmemberid = getmemberid.substring(0, getmemberid.length() - 1);
                } else {
                    entityBean.IsShowCheck = true;
                    index++;
                    getmoney += entityBean.ticketMoney;
                    getmemberid += "," + entityBean.ID;
                }
                isselectall = false;
                tripeinvoicemaintrip.setText("" + index);
                tripeinvoicemainmoney.setText("¥ " + String.format("%.2f", getmoney));
                // This test comes before index == 0, so the all-selected branch wins if both hold.
                // Otherwise the confirm button is enabled exactly when at least one ticket is
                // selected.
                if (index == getlistsize) {//全选
                    mtripeinvoicerb.setSelected(true);
                    mtripeinvoicebtn.setEnabled(true);
                } else if (index == 0) {
                    mtripeinvoicerb.setSelected(false);
                    mtripeinvoicebtn.setEnabled(false);
                } else if (index > 0) {
                    mtripeinvoicerb.setSelected(false);
                    mtripeinvoicebtn.setEnabled(true);
                }
                adapter.isCheckitem();

            }
        });
    }

    private void initData() {
        adapter = new TripeInvoiceAdapter(this);
        // The list's own pull-to-refresh is off because the surrounding SwipeRefreshLayout does
        // refreshing; only load more stays active on the list.
        rvSearch.setPullRefreshEnabled(false);
        rvSearch.setLoadingMoreEnabled(true);
        rvSearch.setRefreshProgressStyle(40);
        rvSearch.setLoadingMoreProgressStyle(7);
        rvSearch.setAdapter(adapter);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setItemAnimator(new DefaultItemAnimator());
    }

    private void refreshLayout() {
        // 设置下拉圆圈的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // 设置下拉刷新监听器
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull-to-refresh sets the page counter to 0 and requests page 0 with flag 2. Clearing
            // the no-more state lets load more fire again.
            totalItemCount = 0;
            isloadmore = 0;
            initUrlData(2, 0);
            rvSearch.setNoMore(false);
        });
        rvSearch.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Marks this as load more so that the successful response selects every loaded
                // ticket.
                isloadmore = 1;
                //加载更多数据
                totalItemCount++;
                initUrlData(1, totalItemCount);
            }
        });
    }

    /**
     * Builds the paging form and posts it, with flag choosing how the result is applied. For
     * example, page 2 sends start 40 and length 20. Only the first load (flag 0) swaps the list
     * for the loading panel while the request runs.
     */
    private void initUrlData(final int flag, int pageIndex) {
        /*
         * flag=0 首次加载 1 加载更多 2 下拉刷新
         */
        if (flag == 0) {
            swipeRefreshLayout.setVisibility(View.GONE);
            rvSearch.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            llTimeout.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put("length", "20");
        map.put("start", "" + (pageIndex * 20));
        map.put("ticketStatus", "1,5,6");
        map.put("isapp", "1");
        OkHttpTool.post(TripeInvoiceActivity.this, UrlRequest.GETMEMBERTICKETLIST, null, map, TripeInvoiceEntity.class, new HTTPListener<TripeInvoiceEntity>() {

            @Override
            public void onResponse(TripeInvoiceEntity response, int id) {
                // Restores the list view hidden by a first load. The refresh spinner and the
                // load-more footer are stopped on every response.
                if (flag == 0) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.VISIBLE);
                    llLoading.setVisibility(View.GONE);
                }
                swipeRefreshLayout.setRefreshing(false);
                rvSearch.loadMoreComplete();
                ticketLineSelectRespons = response;
                // Only status 0 is handled. Any other status leaves the list and the selection
                // unchanged and shows nothing.
                if (ticketLineSelectRespons.status == 0) {

                    if (ticketLineSelectRespons.ticketlist != null && ticketLineSelectRespons.ticketlist.size() > 0) {
                        // Load more adds the page size to the running total, while a first load or
                        // a refresh starts from zero. For example, 20 then a load more of 7 gives
                        // 27, and a refresh of 20 gives 20 again.
                        getlistsize = (flag == 1 ? getlistsize : 0) + ticketLineSelectRespons.ticketlist.size();
                        // Load more clears the current selection and appends the page through
                        // refreshData. First load and refresh replace the list through setData,
                        // with nothing checked, so the selection is cleared too.
                        if (flag == 1) {
                            adapter.isCheckAll(1);
                            index = 0;
                            getmoney = 0;
                            getmemberid = "";
                            adapter.refreshData(ticketLineSelectRespons.ticketlist);
                        } else {
                            adapter.setData(ticketLineSelectRespons.ticketlist);
                            clearSelection();
                        }
                        // After a load more, the selection is rebuilt from the adapter as
                        // select-all, so count, money and IDs cover every loaded ticket, not just
                        // the new page.
                        if (isloadmore == 1) {//加载更多数据后全选
                            mtripeinvoicerb.setSelected(true);
                            mtripeinvoicebtn.setEnabled(true);
                            adapter.isCheckAll(0);
                            isselectall = true;
                            index = adapter.getItemCount();
                            getmoney = adapter.getCheckAllmoney();
                            getmemberid = adapter.getCheckAllmemberid();
                            tripeinvoicemaintrip.setText("" + index);
                            tripeinvoicemainmoney.setText("¥ " + String.format("%.2f", getmoney));

                        }
                    } else {
                        // An empty first load hides the summary and button bars. An empty load
                        // more or refresh leaves the screen as it was.
                        if (flag == 0) {//首次加载
                            showinfoll.setVisibility(View.GONE);
                            btnll.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // View fields become null after unbinding, so a failure that arrives after the
                // screen is gone does nothing.
                if (rvSearch == null || swipeRefreshLayout == null || llLoading == null || llTimeout == null) {
                    return;
                }
                // Undoes the page increment from onLoadMore so that the next load more asks for
                // the same page again.
                if (flag == 1) {
                    totalItemCount--;
                }
                rvSearch.loadMoreComplete();
                swipeRefreshLayout.setRefreshing(false);
                // Only a failed first load swaps the list for the timeout panel. Failures on
                // refresh or load more just stop the spinners.
                if (flag == 0) {
                    llLoading.setVisibility(View.GONE);
                    llTimeout.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }
        }, 0);
    }

    @OnClick({R.id.btn_refresh, R.id.tripeinvoicerb, R.id.tripeinvoicebtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // Retry runs as a first load for the page currently held in totalItemCount; a
                // non-empty response clears the selection again.
                initUrlData(0, totalItemCount);
                break;
            case R.id.tripeinvoicerb:
                // Switches between nothing and everything selected. Select-all takes its count,
                // money and IDs from the adapter, and both paths update the two summary labels
                // afterwards.
                if (isselectall) {
                    mtripeinvoicerb.setSelected(false);
                    mtripeinvoicebtn.setEnabled(false);
                    adapter.isCheckAll(1);
                    isselectall = false;
                    index = 0;
                    getmoney = 0;
                    getmemberid = "";
                } else {
                    mtripeinvoicerb.setSelected(true);
                    mtripeinvoicebtn.setEnabled(true);
                    adapter.isCheckAll(0);
                    isselectall = true;
                    index = adapter.getItemCount();
                    getmoney = adapter.getCheckAllmoney();
                    getmemberid = adapter.getCheckAllmemberid();
                }
                tripeinvoicemaintrip.setText("" + index);
                tripeinvoicemainmoney.setText("¥ " + String.format("%.2f", getmoney));
                break;
            case R.id.tripeinvoicebtn:
                showTimeoutDialog();
                break;
        }
    }

    /**
     * Shows the confirmation dialog. It cannot be dismissed by touching outside or by back, and
     * the search key is swallowed. The content view is set after show(), on the dialog's window.
     */
    private void showTimeoutDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.tripeinvoicesure_dialog, null);
        mNoticeDialog = new AlertDialog.Builder(this, R.style.PopBgWhite).create();
        mNoticeDialog.setCanceledOnTouchOutside(false);
        mNoticeDialog.show();
        mNoticeDialog.setCancelable(false);
        mNoticeDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                return true;
            } else {
                return false;
            }
        });
        mNoticeDialog.getWindow().setContentView(view);

        view.findViewById(R.id.update_ok).setOnClickListener(view1 -> {
            // substring(1) drops the leading comma, so ",12,40" is sent as "12,40" together with
            // the money total.
            InvoiceInformationActivity.launch(TripeInvoiceActivity.this, getmoney, getmemberid.substring(1));
            mNoticeDialog.dismiss();
        });

    }

}
