/*
 * Shows the signed-in user's order list page by page and routes taps on an order to its details,
 * buy-again or ticket search screens. loadData wires the adapter click callbacks and both refresh
 * listeners, and each load goes through initUrlData, whose flag chooses the loading UI and whether
 * a result replaces or is handed on as an extra page. totalItemCount is the shared page counter:
 * it is reset to 1 on resume and on swipe refresh, raised by load-more, and rolled back when a
 * load-more fails. A status of 9 or 20 sends the user to login. The back key and the toolbar home
 * button both post a "findme" event before finishing.
 */
package com.quavifen.d1bus.blocbloc.module.common.myorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.Constants;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.myorder.MyOrderRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.order.MyOrderAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.MyOrderDetailsActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/****
 *
 *我的订单页面*
 */
public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.xrv_order)
    XRecyclerView xrvOrder;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.ll_order_error_root)
    LinearLayout llOrderErrorRoot;
    private MyOrderAdapter orderAdapter;
    /**
     * Page number of the last requested page, starting at 1; onLoadMore raises it before
     * requesting, and failed load-more responses lower it again.
     */
    private int totalItemCount = 1;
    private Activity activity;
    /**
     * Limits the guide dialog to once per instance of this screen, since onResume reloads the list
     * and would otherwise trigger it again.
     */
    private boolean isFirst = true;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("我的订单");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        activity = this;
        xrvOrder.setLoadingMoreEnabled(true);
        // Pull-to-refresh belongs to the surrounding SwipeRefreshLayout, so the recycler only
        // handles load-more at the bottom.
        xrvOrder.setPullRefreshEnabled(false);
        xrvOrder.setLayoutManager(new LinearLayoutManager(this));
        orderAdapter = new MyOrderAdapter(this);
        xrvOrder.setAdapter(orderAdapter);
        xrvOrder.setRefreshProgressStyle(4);
        xrvOrder.setLoadingMoreProgressStyle(7);
        //设置加载动画
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast needs R.drawable.progressbarcar to be an animation-list drawable; any other
        // drawable type throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        animationDrawable.start();
    }

    @Override
    protected void loadData() {
        initListener();
        refreshLayout();
    }

    private void initListener() {
        //item的点击事件
        orderAdapter.setOnItemClickListener(new MyOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyOrderRespons.ItemOrder orderBean, int position) {
                // A plain tap and a refund tap both open the same details screen with the order
                // and its list position.
                MyOrderDetailsActivity.launch(activity, orderBean, position);

            }

            @Override
            public void onItemClickRefund(MyOrderRespons.ItemOrder itemOrder, int position) {
                MyOrderDetailsActivity.launch(activity, itemOrder, position);
            }

            @Override
            public void onItemClickBuyAgain(MyOrderRespons.ItemOrder order, int position) {
                // LineType 0 is passed as "line" and any other value as "freey", together with the
                // order's line, timetable, station and franchise fields.
                TicketShiftDetailsActivityNew.launch(activity, order.BusLineID, order.BusLineTimeID, order.StartStation, order.EndStation, order.LineType == 0 ? "line" : "freey", 0, order.isFranchisee, order.JM);
            }

            @Override
            public void onItemClickToTicket() {
                // Posts "findticke" and closes this screen instead of starting a ticket screen
                // directly.
                EventBus.getDefault().post(new EventBusBean("findticke"));
                finish();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, with the full-screen loader. It restarts from
        // page 1 and re-enables load-more, since the result replaces the list.
        totalItemCount = 1;
        xrvOrder.setNoMore(false);
        initUrlData(0, totalItemCount);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            EventBus.getDefault().post(new EventBusBean("findme"));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //刷新
    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Swipe refresh uses flag 2, so the list stays visible under the spinner instead of
        // switching to the full-screen loader, and the result replaces the list from page 1.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            totalItemCount = 1;
            initUrlData(2, totalItemCount);
            // Clearing the no-more state after issuing the request is harmless, since the response
            // arrives later on the callback.
            xrvOrder.setNoMore(false);
        });
        xrvOrder.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Pre-increment, so the first load-more after a reset asks for page 2; the
                // response handlers undo this on failure.
                initUrlData(1, ++totalItemCount);
            }
        });
    }

    @OnClick({R.id.btn_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // Retries with flag 0 and the current page number, so the full-screen loader shows
                // again and a successful result goes through setData.
                initUrlData(0, totalItemCount);
                break;
        }
    }

    /**
     * 获取我的订单数据
     *
     * @param flag 0 - 初始化界面；1 - 上拉加载更多；2- 下拉刷新
     */
    private void initUrlData(final int flag, final int page) {
        // Only the initial load (flag 0) swaps the whole screen for the loader; load-more and
        // swipe refresh keep the list in place.
        if (flag == 0) {
            llLoading.setVisibility(View.VISIBLE);
            llTimeout.setVisibility(View.GONE);
            xrvOrder.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put(Constants.startpage, "" + page);
        OkHttpTool.post(this, UrlRequest.GETPAYORDERLIST, null, map, MyOrderRespons.class, new HTTPListener() {
            @Override
            public void onResponse(Object response, int id) {
                // Skips all UI work when the bound views are no longer set, as can happen when the
                // response arrives after the screen is gone.
                if (llLoading != null) {
                    if (flag == 0) {
                        llLoading.setVisibility(View.GONE);
                        xrvOrder.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                    }
                    // Both spinners are stopped for every flag, because only one of them can be
                    // running and stopping the other has no effect.
                    swipeRefreshLayout.setRefreshing(false);
                    xrvOrder.loadMoreComplete();
                    MyOrderRespons mMyOrderRespons = (MyOrderRespons) response;
                    if ("0".equals(mMyOrderRespons.status)) {
                        if (mMyOrderRespons.list != null && mMyOrderRespons.list.size() > 0) {
                            llOrderErrorRoot.setVisibility(View.GONE);
                            xrvOrder.setVisibility(View.VISIBLE);
                            // Only load-more (flag 1) goes through refreshData; initial load and
                            // swipe refresh go through setData and may show the guide.
                            if (flag == 1) {
                                orderAdapter.refreshData(mMyOrderRespons.list);
                            } else {
                                orderAdapter.setData(mMyOrderRespons.list);
                                if (mMyOrderRespons.list != null && !mMyOrderRespons.list.isEmpty()) {
                                    firstShowGuide();
                                }
                            }
                        } else {
                            // An empty first page shows the empty-state panel; an empty later
                            // page, for example page 3, only marks the list as having no more
                            // pages.
                            if (page == 1) {
                                llOrderErrorRoot.setVisibility(View.VISIBLE);
                                xrvOrder.setVisibility(View.GONE);
                            } else {
                                xrvOrder.setNoMore(true);
                            }
                        }
                    } else if ("9".equals(mMyOrderRespons.status) || "20".equals(mMyOrderRespons.status)) {
                        LoginActivity.launch(activity, 1);
                        finish();
                    } else {
                        // For other failure statuses a load-more rolls the counter back, e.g. from
                        // 3 to 2, so the next onLoadMore asks for page 3 again.
                        if (flag == 1) {
                            totalItemCount--;
                        }
                        ToastUtil.showToast(mMyOrderRespons.result);
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // The rollback happens before the view checks so the counter stays right even when
                // the views are gone.
                if (flag == 1) {
                    totalItemCount--;
                }
                if (xrvOrder != null && swipeRefreshLayout != null && llLoading != null && llTimeout != null) {
                    xrvOrder.loadMoreComplete();
                    swipeRefreshLayout.setRefreshing(false);
                    // A failed initial load replaces the loader with the timeout panel and hides
                    // the list.
                    if (flag == 0) {
                        llLoading.setVisibility(View.GONE);
                        llTimeout.setVisibility(View.VISIBLE);
                        xrvOrder.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }
                }
            }
        }, 0);
    }

    /**
     * Shows the order guide overlay only while the saved "orderGuideFirst" preference is false and
     * isFirst is still set.
     */
    private synchronized void firstShowGuide() {
        boolean isFirstEnter = (boolean) SharedUtil.get(activity, "orderGuideFirst", false);
        if (!isFirstEnter) {
            if (isFirst) {
                AlertDialog dlg = new android.app.AlertDialog.Builder(activity, R.style.PopBgTransparent).create();
                // isFirst is cleared before showing, so a second successful load cannot open a
                // second dialog.
                isFirst = false;
                dlg.show();
                Window window = dlg.getWindow();
                // 设置窗口的内容页面
                window.setContentView(R.layout.order_guide_custom);
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.x = 0;
                // A negative y moves the centred dialog upward by an AutoUtils-scaled height of
                // 50.
                wl.y = - AutoUtils.getPercentHeightSizeBigger(50);
                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                dlg.onWindowAttributesChanged(wl);
                dlg.setCanceledOnTouchOutside(false);
                ImageView view = (ImageView) window.findViewById(R.id.iv_ticket_show);
                ImageView ivOk = (ImageView) window.findViewById(R.id.iv_ok);
                // The preference is written only when the OK image is tapped; if the dialog closes
                // another way, a later instance of this screen shows the guide again.
                ivOk.setOnClickListener(v -> {
                    dlg.cancel();
                    SharedUtil.put(getApplicationContext(), "orderGuideFirst", true);
                });
            }
        }
    }

    /**
     * Starts this screen without extras; it needs none, because all of its data comes from the
     * order list request.
     */
    public static void launch(Activity activity) {
        Intent intentbanner = new Intent(activity, MyOrderActivity.class);
        activity.startActivity(intentbanner);
    }

    @Override
    protected void onDestroy() {
        // Cancels outstanding order list requests by their URL tag before the activity is torn
        // down.
        OkHttpUtils.getInstance().cancelTag(UrlRequest.GETPAYORDERLIST);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does the same as toolbar home, posting "findme" before finishing; every key returns
        // false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //表示按返回键
            EventBus.getDefault().post(new EventBusBean("findme"));
            finish();
        }
        return false;
    }
}
