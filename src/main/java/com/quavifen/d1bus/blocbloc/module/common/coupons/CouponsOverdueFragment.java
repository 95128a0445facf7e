/*
 * Shows a paged list of overdue coupons fetched from the server, and adds further pages as the
 * user scrolls to the end. finishCreateView starts the loading animation, builds the list through
 * initData and attaches the load-more listener; onResume then resets the page counter to 1 and
 * requests the first page. initUrlData is the one network path: flag 0 is a full reload that
 * switches between the loading, timeout and list panels, and flag 1 is a load-more that leaves the
 * list on screen. The shared totalItemCount field holds the last page requested; it is raised
 * before each load-more and lowered again after a failed one.
 */
package com.quavifen.d1bus.blocbloc.module.common.coupons;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.Constants;
import com.brilafen.entity.coupons.CouponsRespons;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.CouponsOverdueAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CouponsOverdueFragment extends BaseFragment {

    @BindView(R.id.rv_coupons)
    XRecyclerView rvCoupons;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public static CouponsOverdueFragment newInstance(String param1, String param2) {
        CouponsOverdueFragment fragment = new CouponsOverdueFragment();
        Bundle args = new Bundle();
        return fragment;
    }

    private Context mContext;
    private CouponsOverdueAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_couponshasuse;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // mContext is cached here because initData builds the layout manager and adapter from it,
        // and the response handler passes it on when it clears app values.
        mContext = getActivity();
        // Keeps the soft keyboard hidden while this screen is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast holds only if progressbarcar is an animation-list drawable; any other drawable
        // type throws ClassCastException here.
        AnimationDrawable drawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        drawable.start();

        // initData must run before any request completes, because the load-more listener and the
        // response handler both use the adapter it creates.
        initData();
        refreshLayout();
    }

    private void initData() {
        // Only the scroll-to-end load-more is active on the list itself; the outer
        // SwipeRefreshLayout only has its colour and refreshing state set in this class.
        rvCoupons.setLoadingMoreEnabled(true);
        rvCoupons.setPullRefreshEnabled(false);

        rvCoupons.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CouponsOverdueAdapter(mContext);
        rvCoupons.setAdapter(adapter);
        rvCoupons.setRefreshProgressStyle(4);
        rvCoupons.setLoadingMoreProgressStyle(7);
        rvCoupons.setItemAnimator(new DefaultItemAnimator());
    }

    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        rvCoupons.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is advanced before it is requested, so with the counter at 1 after
                // onResume the first load-more asks for page 2; onErrorResponse undoes this step
                // if that request fails.
                totalItemCount++;
                initUrlData(1, totalItemCount);
            }
        });
    }

    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {

    }

    @OnClick(R.id.btn_refresh)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                // Retry does a full reload of the page the counter currently holds, which is not
                // necessarily page 1.
                initUrlData(0, totalItemCount);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts paging from page 1 with a full reload, so the adapter's contents
        // are replaced through setData.
        totalItemCount = 1;
        initUrlData(0, totalItemCount);
    }

    /**
     * Last page requested: 1 after onResume, raised by each load-more and lowered again when that
     * load-more fails.
     */
    private int totalItemCount = 1;

    /**
     * flag 0 shows the loading panel and hands results to adapter.setData; flag 1 keeps the list
     * visible and hands results to adapter.refreshData. startpage is sent as the request's page
     * parameter, e.g. page 3 goes out as "3".
     */
    private void initUrlData(final int flag, final int startpage) {
        if (flag == 0) {
            llLoading.setVisibility(View.VISIBLE);
            llTimeout.setVisibility(View.GONE);
            rvCoupons.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put(Constants.startpage, "" + startpage);
        OkHttpTool.post(getActivity(), UrlRequest.GETOVERCOUPONLIST, null, map, CouponsRespons.class, new HTTPListener<CouponsRespons>() {
                    @Override
                    public void onResponse(CouponsRespons respons, int requestFlag) {
                        // A null swipeRefreshLayout means the views were unbound before the
                        // response arrived, so the callback returns without touching them.
                        if (swipeRefreshLayout == null) return;
                        if (flag == 0) {
                            llLoading.setVisibility(View.GONE);
                            rvCoupons.setVisibility(View.VISIBLE);
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        // Both indicators are cleared for every response, whatever its status, so
                        // the load-more footer stops spinning even when the status is not 0.
                        swipeRefreshLayout.setRefreshing(false);
                        rvCoupons.loadMoreComplete();

                        // Status 0 is success; a null or empty list leaves the adapter unchanged,
                        // so a load-more past the last page adds nothing.
                        if (0 == respons.status) {
                            if (respons.list != null && respons.list.size() > 0) {
                                if (flag == 1) {
                                    adapter.refreshData(respons.list);
                                } else {
                                    adapter.setData(respons.list);
                                }
                            }

                        } else if (9 == respons.status) {
                            LoginActivity.launch(getActivity(), 0);
                        } else if (20 == respons.status) {
                            //清除应用临时数据
                            StaticValues.appExitValueClear(mContext);
                            // Status 20 clears the app's temporary values and then posts a
                            // "findride" event on the default EventBus for any subscriber to
                            // handle.
                            EventBus.getDefault().post(new EventBusBean("findride", true, 1));
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int errorFlag) {
                        // A failed load-more steps the page counter back so the same page is
                        // requested again on the next load-more.
                        if (flag == 1 && totalItemCount == startpage) {
                            // The equality check stops a stale failure from undoing a reset: if
                            // onResume set the counter back to 1 after page 3 was requested, that
                            // page's failure leaves the counter at 1.
                            totalItemCount--;
                        }
                        // The counter is adjusted before this check, so it stays correct even when
                        // the views are already gone.
                        if (rvCoupons == null || swipeRefreshLayout == null || llLoading == null || llTimeout == null)
                            return;
                        rvCoupons.loadMoreComplete();
                        swipeRefreshLayout.setRefreshing(false);
                        // Only a full reload swaps to the timeout panel with its retry button; a
                        // failed load-more keeps the current list on screen.
                        if (flag == 0) {
                            llLoading.setVisibility(View.GONE);
                            llTimeout.setVisibility(View.VISIBLE);
                            rvCoupons.setVisibility(View.GONE);
                            swipeRefreshLayout.setVisibility(View.GONE);
                        }

                    }
                }
                , 0);
    }

    /**
     * Shows the pop_duihuansuccess layout in a dialog that outside taps cannot close, and cancels
     * it after 3000 ms.
     */
    private void popshow() {
        final AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
        dlg.show();
        Window window = dlg.getWindow();
        dlg.setCanceledOnTouchOutside(false);
        // The content view is set after show(), once the dialog's window exists, so it replaces
        // the default dialog content.
        window.setContentView(R.layout.pop_duihuansuccess);

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The wait runs on its own thread so the caller's thread is not blocked for
                    // 3000 ms; an interrupt skips the cancel and leaves the dialog open.
                    Thread.sleep(3000);
                    dlg.cancel();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }
}
