/*
 * Shows the user's points total, the points about to expire and their date, and a paged list of
 * point records fetched 20 at a time. loadData sets up the list and requests the first block. Once
 * that block comes back non-empty, refreshLayout installs a scroll listener on the
 * NestedScrollView, and reaching its bottom requests the next block. The totalItemCount, isLoading
 * and noMoreData fields are shared between that listener and the response callbacks so that paging
 * does not overlap or run past the end. The toolbar menu item and the integralbtngz button each
 * open a web page in WebViewActivity.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.Constants;
import com.brilafen.entity.IntegralDetialEntity;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.integral.adapter.IntegralDetailAdapter;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class IntegralDetialActivity extends BaseActivity {

    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.NestedScrollView)
    NestedScrollView NestedScrollView;
    @BindView(R.id.rv_coupons)
    XRecyclerView rvCoupons;
    private IntegralDetailAdapter mIntegralDetailAdapter;
    /**
     * Index of the last requested block, not an item count; it is passed as pageIndex, so a value
     * of 2 sends pageNum "40".
     */
    private int totalItemCount = 0;
    /**
     * isLoading blocks a second scroll-triggered request while one is in flight; noMoreData stops
     * paging once a later block comes back empty.
     */
    private boolean isLoading = false;
    private boolean noMoreData = false;
    @BindView(R.id.mianintegral)
    TextView mianintegral;
    @BindView(R.id.failintegral)
    TextView failintegral;
    @BindView(R.id.failintegraldate)
    TextView failintegraldate;
    @BindView(R.id.shoemianclose)
    LinearLayout shoemianclose;
    @BindView(R.id.ticketclose)
    LinearLayout ticketclose;
    @BindView(R.id.jifenminxis)
    LinearLayout jifenminxis;
    @BindView(R.id.jifenmingxiview)
    View jifenmingxiview;

    public static void launch(Context context) {
        Intent intent = new Intent(context, IntegralDetialActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integraldetail;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void initToolBar() {
        myHeadTitle.setText("积分明细");
        myHeadTitle.setVisibility(View.VISIBLE);
        // Supplies the action_singnin item handled in initListener.
        toolbarHead.inflateMenu(R.menu.menu_signin);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initListener();
    }

    @Override
    protected void loadData() {
        // initShop must run before the request, because the response callback uses
        // mIntegralDetailAdapter. The paging state is reset so that a repeated loadData starts
        // again from block 0.
        initShop();
        totalItemCount = 0;
        noMoreData = false;
        getShopdata(0, totalItemCount);
    }

    @OnClick({R.id.integralbtngz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.integralbtngz:
                WebViewActivity.launch(this, "https://web.busapp.example/H5dir/appH5/integarRlue.html", "积分规则");
                break;
        }
    }

    private void initShop() {
        // Vertical scrolling is turned off in the list, so the outer NestedScrollView does all the
        // scrolling; that is why paging listens to the scroll view and not to the list.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvCoupons.setLayoutManager(mLinearLayoutManager);
        mIntegralDetailAdapter = new IntegralDetailAdapter(this);
        rvCoupons.setAdapter(mIntegralDetailAdapter);
    }

    private void refreshLayout() {
        // Calling this again replaces the earlier listener rather than adding a second one. The
        // request fires only at the exact bottom: with content 3000 px tall in a 1200 px viewport,
        // scrollY must equal 1800.
        NestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!isLoading && !noMoreData && scrollY == NestedScrollView.getChildAt(0).getMeasuredHeight() - NestedScrollView.getMeasuredHeight()) {
                    // The flag is set and the index is raised before the request, so further
                    // scroll events while it runs do nothing; onErrorResponse undoes the
                    // increment.
                    isLoading = true;
                    getShopdata(1, ++totalItemCount);
                }

            }
        });

    }

    /**
     * loadMode 0 is the first load: it sets the data or shows the empty state. loadMode 1 is a
     * later block, handed to refreshData(). pageNum is sent as pageIndex × 20, so pageIndex 0, 1, 2
     * send "0", "20", "40".
     */
    private void getShopdata(int loadMode, int pageIndex) {
        Map<String, String> params = new HashMap();
        params.put(Constants.osType, "android");
        params.put("pageNum", pageIndex * 20 + "");
        params.put("pageSize", 20 + "");
        OkHttpTool.post(this, UrlRequest.SELECTINTEGRALLIST, null, params, IntegralDetialEntity.class, new HTTPListener<IntegralDetialEntity>() {

            @Override
            public void onResponse(IntegralDetialEntity response, int id) {
                // Only status 0 changes the screen. Other statuses, and the error callback,
                // leave it as it was.
                if (loadMode == 1) {
                    isLoading = false;
                }
                if (response.status == 0) {
                    mianintegral.setText(response.Integral + "");
                    failintegral.setText(response.failurePoint + "");
                    failintegraldate.setText("积分将在" + response.AbortDate + "过期");
                    // With no expiring points, the expiry row is hidden; it is never shown again
                    // in this method.
                    if (response.failurePoint <= 0) {
                        shoemianclose.setVisibility(View.GONE);
                    }

                    if (loadMode == 1) {
                        // An empty later block ends paging, but it is still passed to refreshData.
                        if (response.list.size() == 0) {
                            noMoreData = true;
                        }
                        mIntegralDetailAdapter.refreshData(response.list);
                    } else {
                        // Paging is enabled only when the first block has records. An empty first
                        // block shows ticketclose and hides the records header and its divider
                        // view.
                        if (response.list.size() > 0) {
                            refreshLayout();
                            mIntegralDetailAdapter.setData(response.list);
                        } else {
                            ticketclose.setVisibility(View.VISIBLE);
                            jifenminxis.setVisibility(View.GONE);
                            jifenmingxiview.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // Rolls back the index so the next bottom scroll asks for the same block again: a
                // failure while requesting block 2 sets the index back to 1, and the next scroll
                // requests 2.
                if (loadMode == 1) {
                    totalItemCount--;
                    isLoading = false;
                }
            }
        }, 1);
    }

    private void initListener() {
        // The navigation icon closes the screen.
        toolbarHead.setNavigationOnClickListener(view -> {
            finish();
        });
        toolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returns true only for action_singnin; any other item falls through to false and
                // is left to other handlers.
                if (item != null) {
                    switch (item.getItemId()) {
                        case R.id.action_singnin:
                            WebViewActivity.launch(IntegralDetialActivity.this, "https://web.busapp.example/H5dir/appH5/intejarSM.html", "积分说明");
                            return true;
                    }
                }
                return false;
            }
        });
    }

}
