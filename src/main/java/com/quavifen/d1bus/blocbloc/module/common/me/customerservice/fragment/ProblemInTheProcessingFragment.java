/*
 * Shows a paged list of feedback entries taken from the waitList part of the MYFEEDBACKLIST
 * response, and opens a detail screen when an entry is tapped. finishCreateView starts the loading
 * animation, sets up the list and its adapter, wires the swipe-refresh and load-more listeners,
 * then fetches page 0. Every fetch goes through getShopdata, whose flag decides which adapter call
 * gets the rows. The totalItemCount field holds the current page index, which both listeners and
 * the response callbacks read and change.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brilafen.entity.Constants;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.ProblemInTheProcessingDetailActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.adapter.ProblemInTheProcessingAdapter;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.bean.ProblemInTheProcessingBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ProblemInTheProcessingFragment extends BaseFragment {
    @BindView(R.id.swipeLayoutbanner)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_coupons)
    XRecyclerView rvCoupons;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;


    private ProblemInTheProcessingAdapter adapter;

    public static ProblemInTheProcessingFragment newInstance() {
        return new ProblemInTheProcessingFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_problemintheprocessing;
    }


    /**
     * Index of the last page requested: reset to 0 on swipe refresh, raised by one for each
     * load-more, and lowered again when that load-more fails.
     */
    private int totalItemCount = 0;

    /**
     * Order matters here: the adapter and both listeners must exist before getShopdata runs,
     * because its callbacks touch the adapter, the swipe layout and the list.
     */
    @Override
    public void finishCreateView(Bundle state) {
        //初始化加载动画
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast holds only while progressbarcar is an animation-list drawable; any other
        // drawable type there would throw ClassCastException.
        AnimationDrawable drawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        drawable.start();
        initShop();
        refreshLayout();
        getShopdata(0, totalItemCount);
    }

    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {

    }

    private void initShop() {
        //初始化列表
        rvCoupons.setLoadingMoreEnabled(true);  //加载更多的数据
        // Pull-to-refresh on the list itself is off, and refresh comes from the outer
        // SwipeRefreshLayout, so the list's own onRefresh callback below stays empty.
        rvCoupons.setPullRefreshEnabled(false);  //没有刷新的数据
        rvCoupons.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ProblemInTheProcessingAdapter(mContext);
        rvCoupons.setAdapter(adapter);
        rvCoupons.setRefreshProgressStyle(4);
        rvCoupons.setLoadingMoreProgressStyle(7);
        rvCoupons.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(new ProblemInTheProcessingAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int pos, ProblemInTheProcessingBean.WaitListBean wData) {
                // The tapped row's bean is handed straight to the detail activity.
                ProblemInTheProcessingDetailActivity.launch(getActivity(), wData);
            }
        });
    }

    //刷新界面
    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starting over at page 0 with flag 0 makes the response replace the adapter's
                // rows through setData rather than go through refreshData.
                totalItemCount = 0;
                getShopdata(0, totalItemCount);
            }
        });
        rvCoupons.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The pre-increment records the new page before the request goes out, so the
                // callbacks can tell whether it is still the latest one; for example, counter 1
                // becomes 2 and startPage 40 is sent.
                getShopdata(1, ++totalItemCount);
            }
        });
    }

    private void getShopdata(final int flag, final int pindex) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(Constants.osType, "android");
        // startPage carries the page index times the page size of 20: page 0 sends 0 and page 3
        // sends 60.
        map.put("startPage", pindex * 20 + "");
        map.put("pageSize", "20");

        OkHttpTool.post(getActivity(), UrlRequest.MYFEEDBACKLIST, null, map, ProblemInTheProcessingBean.class, new HTTPListener<ProblemInTheProcessingBean>() {
            @Override
            public void onResponse(ProblemInTheProcessingBean response, int id) {
                // Both spinners stop on every response, whatever its status, so neither stays
                // visible after a rejected request.
                swipeRefreshLayout.setRefreshing(false);
                rvCoupons.loadMoreComplete();
                if (response.status == 0) {
                    if (flag == 1) {
                        adapter.refreshData(response.waitList);
                    } else {
                        adapter.setData(response.waitList);
                        // After a fresh load that has rows, the list scrolls back to the top; an
                        // empty result is not scrolled.
                        if (response.waitList.size() > 0) rvCoupons.smoothScrollToPosition(0);
                    }
                } else if (flag == 1 && totalItemCount == pindex) {
                    totalItemCount = pindex - 1;
                }

            }

            @Override
            public void onErrorResponse(Call call, int status) {
                swipeRefreshLayout.setRefreshing(false);
                rvCoupons.loadMoreComplete();
                // The same rollback applies on a network error, so the page that failed is
                // requested again on the next load-more.
                if (flag == 1 && totalItemCount == pindex) {
                    totalItemCount = pindex - 1;
                }
            }

        }, 1);
    }

}
