/*
 * Lists the user's invoice heads page by page from the server. Depending on the enterto extra, a
 * tap either makes a head the default or sends it back to InvoiceInformationActivity. initUrlData
 * posts a request for 20 rows starting at the page index times 20 and hands the reply to the
 * adapter. Its flag decides whether the full loading view shows and whether rows go through
 * refreshData or setData. onResume and swipe-to-refresh reload page 0, load-more asks for the next
 * page with totalItemCount as the page index, and the bottom button opens AddInvoiceHeadActivity.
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.ActivityStackManager;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.invoice.adapter.InvoiceHeadManagementAdapter;
import com.quavifen.d1bus.blocbloc.module.common.me.invoice.entity.CommitSuccessEntity;
import com.quavifen.d1bus.blocbloc.module.common.me.invoice.entity.InvoiceHeadManagementEntity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class InvoiceHeadManagementActivity extends BaseActivity {
    @BindView(R.id.my_head_title)
    AppCompatTextView mMyHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_search)
    XRecyclerView rvSearch;
    @BindView(R.id.btn_go_ride)
    AppCompatButton mBtnGoRide;
    @BindView(R.id.btnll)
    LinearLayout mBtnll;
    private InvoiceHeadManagementAdapter adapter;
    /**
     * Holds the index of the last page requested, not a row count: it rises before each load-more,
     * drops back when that load fails, and is reset to 0 by onResume and by swipe refresh.
     */
    private int totalItemCount = 0;
    private InvoiceHeadManagementEntity mInvoiceHeadManagementEntity;
    /**
     * A value of "0" makes item taps mark the head as default; any other value returns the tapped
     * head to InvoiceInformationActivity.
     */
    private String enterto;

    @Override
    public void initToolBar() {
        mMyHeadTitle.setVisibility(View.VISIBLE);
        mMyHeadTitle.setText("发票抬头管理");
        mToolbarHead.inflateMenu(R.menu.menu_invoicetherules);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoiceheadmanagement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        enterto = getIntent().getStringExtra("enterto");
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast relies on progressbarcar having just been set as the image; the animation plays
        // inside the loading view shown during flag 0 requests.
        AnimationDrawable animationDrawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        animationDrawable.start();
    }

    @Override
    protected void loadData() {
        initData();
        initListener();
        refreshLayout();
    }

    private void initData() {
        adapter = new InvoiceHeadManagementAdapter(this);
        rvSearch.setAdapter(adapter);
        // Pull-down refresh is handled by the surrounding SwipeRefreshLayout, so the list's own
        // refresh stays off and the list only loads more.
        rvSearch.setPullRefreshEnabled(false);
        rvSearch.setLoadingMoreEnabled(true);//                上拉加载更多
        //                设置刷新样式
        rvSearch.setRefreshProgressStyle(40);
        rvSearch.setLoadingMoreProgressStyle(7);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setItemAnimator(new DefaultItemAnimator());
    }

    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);//刷新的时候显示的颜色，可变参数，按照加载的顺序显示，往复循环
        // Swipe refresh uses flag 2: it reloads page 0 and replaces the rows like a first load but
        // keeps the list visible, and setNoMore(false) lets load-more fire again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
                    totalItemCount = 0;
                    initUrlData(2, 0);
                    rvSearch.setNoMore(false);
                }
        );
        rvSearch.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Pre-increment asks for the next page. A failed request steps the index back.
                initUrlData(1, ++totalItemCount);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, for example after adding a head, starting again
        // from the first page and showing the full loading view.
        totalItemCount = 0;
        initUrlData(0, 0);
    }

    private void initListener() {
        mToolbarHead.setNavigationOnClickListener(view -> finish());
        mToolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item != null && item.getItemId() == R.id.action_invoice) {
                    WebViewActivity.launch(InvoiceHeadManagementActivity.this, "http://web.bus-service.example/H5dir/register20180913/invoicerule.html?isShowShare=false", "开票规则");
                    return true;
                }
                return false;
            }
        });
        adapter.setOnItemClickListener(new InvoiceHeadManagementAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int position, InvoiceHeadManagementEntity.DataListBean dataBean) {
                // With enterto "0", the adapter's selection moves to the tapped row at once,
                // before the server answers the default request.
                if (enterto.equals("0")) {
                    adapter.select(position);
                    setinvoiceheadisdefault(dataBean.ID);
                } else {
                    // The earlier InvoiceInformationActivity is finished before launchback
                    // receives the chosen head's fields (headType as a string), and this screen
                    // then finishes as well.
                    ActivityStackManager.getInstance().finishActivity(InvoiceInformationActivity.class);
                    InvoiceInformationActivity.launchback(InvoiceHeadManagementActivity.this, 1, dataBean.headType + "", dataBean.headName, dataBean.ein, dataBean.bankName, dataBean.bankAccount, dataBean.companyPhone, dataBean.companyAddress, dataBean.invoiceRemark);
                    finish();
                }
            }
        });
    }

    /**
     * @param flag 数据加载方式
     * @param i    页码，每页20条数据
     */
    private void initUrlData(int flag, int i) {
        // Flag 0 is the first or resumed load: the list and the refresh layout are hidden, and
        // only the loading view shows until a reply arrives.
        if (flag == 0) {
            swipeRefreshLayout.setVisibility(View.GONE);
            rvSearch.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("length", "20");
        // start is a row offset: a page index of 2 gives start 40, which asks for rows 40 to 59.
        params.put("start", "" + i * 20);
        params.put("isapp", "1");
        OkHttpTool.post(this, UrlRequest.GETINVOICEHEADLIST, null, params, InvoiceHeadManagementEntity.class, new HTTPListener<InvoiceHeadManagementEntity>() {
            @Override
            public void onResponse(InvoiceHeadManagementEntity invoiceHeadManagementEntity, int id) {
                if (flag == 0) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.VISIBLE);
                    llLoading.setVisibility(View.GONE);
                }
                // Both spinners stop on every successful reply, whichever flag started the
                // request.
                swipeRefreshLayout.setRefreshing(false);
                rvSearch.loadMoreComplete();
                mInvoiceHeadManagementEntity = invoiceHeadManagementEntity;
                // Only status 0 with a non-empty list reaches the adapter; a null or empty list
                // leaves the current rows as they are.
                if (mInvoiceHeadManagementEntity.status == 0) {
                    if (mInvoiceHeadManagementEntity.dataList != null && mInvoiceHeadManagementEntity.dataList.size() > 0)
                        if (flag == 1) {
                            // Load-more replies (flag 1) go through refreshData; first loads and
                            // swipe refreshes go through setData.
                            adapter.refreshData(mInvoiceHeadManagementEntity.dataList);
                        } else
                            adapter.setData(mInvoiceHeadManagementEntity.dataList);
                }

            }

            @Override
            public void onErrorResponse(Call call, int errorCode) {
                if (flag == 1) {
                    // Undoing the pre-increment makes the next load-more ask for the same page
                    // again: a failed request for page 3 leaves the index at 2, so the retry sends
                    // start 60.
                    totalItemCount--;
                }
                // The null checks skip the view updates if the bound fields are already null by
                // the time the failure arrives.
                if (rvSearch != null && swipeRefreshLayout != null && llLoading != null) {
                    rvSearch.loadMoreComplete();
                    swipeRefreshLayout.setRefreshing(false);
                    // A failed first load hides the loading view as well as the list, so the
                    // screen body shows neither.
                    if (flag == 0) {
                        llLoading.setVisibility(View.GONE);
                        rvSearch.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }
                }
            }
        }, 0);
    }


    /**
     * Posts the chosen head's ID as dataid and shows the server's result text as a toast; a failed
     * request shows nothing.
     */
    private void setinvoiceheadisdefault(int ID) {
        Map<String, String> params = new HashMap<>();
        params.put("dataid", ID + "");

        OkHttpTool.post(this, UrlRequest.UPDINVOICEHEADDEAFULT, null, params, CommitSuccessEntity.class, new HTTPListener<CommitSuccessEntity>() {
            @Override
            public void onResponse(CommitSuccessEntity commitSuccessEntity, int id) {
                ToastUtil.showToast(commitSuccessEntity.result);
            }

            @Override
            public void onErrorResponse(Call call, int errorCode) {
            }
        }, 1);
    }

    public static void launch(Activity activity, String enterto) {
        Intent intent = new Intent(activity, InvoiceHeadManagementActivity.class);
        intent.putExtra("enterto", enterto);
        activity.startActivity(intent);
    }


    @OnClick({R.id.btn_go_ride})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_go_ride) {
            // Opens AddInvoiceHeadActivity with 0; when the user comes back, onResume reloads the
            // list from page 0.
            AddInvoiceHeadActivity.launch(this,0);
        }
    }
}
