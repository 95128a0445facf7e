/*
 * Shows a paged list of coupons from the GETUSECOUPONLIST endpoint, one page per request, selected
 * by the startpage form field. Each resume resets the page to 1 and runs a full load (flag 0),
 * which hides the list behind the loading panel until the reply arrives. Scrolling to the end runs
 * a load-more (flag 1) for the next page. Both paths share initUrlData and the totalItemCount
 * counter. The reply callbacks test the bound views for null first, because unbinding nulls them
 * and a reply can arrive after that.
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
import com.quavifen.d1bus.blocbloc.adapter.CouponsHasUserAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CouponsHasUseFragment extends BaseFragment {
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

    /**
     * Set from getActivity() in finishCreateView and used for the adapter and the status 20
     * branch, so it is null until the view has been created.
     */
    private Context mContext;
    private CouponsHasUserAdapter adapter;
    /**
     * Page number sent as startpage. It starts at 1, is reset to 1 on every resume, grows by
     * one on each load-more, and steps back by one when that load-more fails.
     */
    private int totalItemCount = 1;

    public static CouponsHasUseFragment newInstance(String param1, String param2) {
        CouponsHasUseFragment fragment = new CouponsHasUseFragment();
        Bundle args = new Bundle();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs after the layout is bound. It hides the soft keyboard, starts the loading animation and
     * sets up the list and its load-more handler, but it sends no request. The first fetch comes
     * from onResume.
     */
    @Override
    public void finishCreateView(Bundle state) {
        mContext = getActivity();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast holds only while progressbarcar is an animation-list drawable. Any other
        // drawable type throws ClassCastException here.
        AnimationDrawable drawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        drawable.start();
        initData();
        refreshLayout();


    }

    private void initData() {
        rvCoupons.setLoadingMoreEnabled(true);//加载更多
        rvCoupons.setPullRefreshEnabled(false);//刷新
        rvCoupons.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CouponsHasUserAdapter(mContext);
        rvCoupons.setAdapter(adapter);
        rvCoupons.setRefreshProgressStyle(4);
        rvCoupons.setLoadingMoreProgressStyle(7);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        rvCoupons.setItemAnimator(animator);

    }

    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        rvCoupons.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The counter moves forward before the request is sent. A second load-more fired
                // before the first returns therefore asks for the page after it. Example: the
                // counter is 1, load-more sends page 2, a second load-more sends page 3.
                totalItemCount = totalItemCount + 1;
                initUrlData(1, totalItemCount);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_couponshasuse;
    }

    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {

    }

    /**
     * Repeats a full load with the current page number, not page 1. After two load-mores it
     * fetches page 3 alone and hands only that page to setData.
     */
    @OnClick({R.id.btn_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                initUrlData(0, totalItemCount);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment drops the load-more position and fetches page 1 again with
        // the full loading panel.
        totalItemCount = 1;
        initUrlData(0, totalItemCount);
    }

    /**
     * flag 0 is a full load that shows the loading panel and passes rows to setData. flag 1 is a
     * load-more that leaves the list on screen and passes rows to refreshData. startpage is sent
     * as a decimal string.
     */
    private void initUrlData(final int flag, final int startpage) {
        if (flag == 0) {
            llLoading.setVisibility(View.VISIBLE);
            llTimeout.setVisibility(View.GONE);
            rvCoupons.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
        Map<String, String> parms = new HashMap<>();
        parms.put(Constants.startpage, startpage + "");
        OkHttpTool.post(getActivity(), UrlRequest.GETUSECOUPONLIST, null, parms, CouponsRespons.class, new HTTPListener<CouponsRespons>() {
            @Override
            public void onResponse(CouponsRespons responID, int id) {
                // swipeRefreshLayout stands in for every bound view here. When it is null the view
                // is gone and the reply is dropped.
                if (swipeRefreshLayout == null) {
                    return;
                }
                if (flag == 0) {
                    llLoading.setVisibility(View.GONE);
                    rvCoupons.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                }
                // Both spinners stop on every reply, whatever its status, so a load-more never
                // stays stuck.
                swipeRefreshLayout.setRefreshing(false);
                rvCoupons.loadMoreComplete();
                // Only status 0 touches the list. A null or empty list changes nothing, so
                // load-more past the last page just stops its spinner, and a full load keeps the
                // rows it had.
                if (responID.status == 0) {
                    if (responID.list != null && responID.list.size() > 0) {
                        if (flag == 1) {
                            adapter.refreshData(responID.list);
                        } else {
                            adapter.setData(responID.list);
                        }
                    }
                } else if (9 == responID.status) {//重新登录
                    LoginActivity.launch(getActivity(), 0);
                } else if (responID.status == 20) {
                    StaticValues.appExitValueClear(mContext);
                    EventBus.getDefault().post(new EventBusBean("findride", true, 1));
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // The rollback runs before the null check, so the counter stays right even after
                // unbind. It is skipped once a newer load-more has moved the counter past
                // startpage.
                if (flag == 1 && totalItemCount == startpage) {
                    totalItemCount = startpage - 1;
                }
                if (rvCoupons == null || swipeRefreshLayout == null || llLoading == null || llTimeout == null) {
                    return;
                }
                rvCoupons.loadMoreComplete();
                swipeRefreshLayout.setRefreshing(false);
                // Only a full load switches to the timeout panel. A failed load-more stops its
                // spinner and its page is requested again on the next load-more.
                if (flag == 0) {
                    llLoading.setVisibility(View.GONE);
                    llTimeout.setVisibility(View.VISIBLE);
                    rvCoupons.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }

        }, 0);

    }

    private void popshow() {
        final AlertDialog dlg = new AlertDialog.Builder(getActivity()).create();
        dlg.show();
        final Window window = dlg.getWindow();
        dlg.setCanceledOnTouchOutside(false);
        window.setContentView(R.layout.pop_duihuansuccess);
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(3000);
                    dlg.cancel();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();


    }
}
