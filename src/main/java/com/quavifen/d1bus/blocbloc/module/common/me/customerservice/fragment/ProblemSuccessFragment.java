/*
 * Shows a paged list of finished feedback entries and opens a detail screen when an entry is
 * tapped. It calls the same MYFEEDBACKLIST endpoint and parses the same bean as the in-processing
 * list, but reads its completeList. finishCreateView starts the loading animation, builds the
 * list, wires the refresh and load-more listeners, then fetches page 0. Each fetch goes through
 * getShopdata, and totalItemCount holds the current page index that the listeners and the
 * callbacks share.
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
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.ProblemSuccessDetailActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.adapter.ProblemSuccessAdapter;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.bean.ProblemInTheProcessingBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ProblemSuccessFragment extends BaseFragment {

    @BindView(R.id.swipeLayoutbanner)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_coupons)
    XRecyclerView rvCoupons;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;

    private ProblemSuccessAdapter adapter;

    public static ProblemSuccessFragment newInstance() {
        return new ProblemSuccessFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_problemsuccess;
    }


    /**
     * Page index of the latest request: 0 after a swipe refresh, plus one for each load-more, and
     * rolled back when that load-more fails.
     */
    private int totalItemCount = 0;

    /**
     * The adapter and listeners are set up before the first fetch because the response callbacks
     * use the adapter, the swipe layout and the list.
     */
    @Override
    public void finishCreateView(Bundle state) {
        //初始化加载动画
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // This works only while progressbarcar is an animation-list; another drawable type makes
        // the cast throw.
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
        // The list's own pull-to-refresh stays off, so refresh comes only from the outer
        // SwipeRefreshLayout, and the list's onRefresh below does nothing.
        rvCoupons.setPullRefreshEnabled(false);  //没有刷新的数据
        rvCoupons.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ProblemSuccessAdapter(mContext);
        rvCoupons.setAdapter(adapter);
        rvCoupons.setRefreshProgressStyle(4);
        rvCoupons.setLoadingMoreProgressStyle(7);
        rvCoupons.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemClickListener(new ProblemSuccessAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(int pos, ProblemInTheProcessingBean.CompleteListBean wData) {

                ProblemSuccessDetailActivity.launch(getActivity(), wData);
            }
        });
    }

    //刷新界面
    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                totalItemCount = 0;
                // Flag 0 with page 0 makes the response replace all rows through setData.
                getShopdata(0, totalItemCount);
            }
        });
        rvCoupons.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The counter goes up before the request, so page 2 sends startPage 40; the
                // callbacks compare against it to undo a failed page.
                getShopdata(1, ++totalItemCount);
            }
        });
    }

    private void getShopdata(final int flag, final int pindex) {
        Map<String, String> map = new HashMap<String, String>();
        map.put(Constants.osType, "android");
        // The offset is the page index times 20, the same number sent as pageSize: page 1 gives
        // 20.
        map.put("startPage", pindex * 20 + "");
        map.put("pageSize", "20");

        OkHttpTool.post(getActivity(), UrlRequest.MYFEEDBACKLIST, null, map, ProblemInTheProcessingBean.class, new HTTPListener<ProblemInTheProcessingBean>() {
            @Override
            public void onResponse(ProblemInTheProcessingBean response, int id) {
                // Both progress indicators are cleared on every reply, even one with a non-zero
                // status.
                swipeRefreshLayout.setRefreshing(false);
                rvCoupons.loadMoreComplete();
                if (response.status == 0) {
                    if (flag == 1) {
                        adapter.refreshData(response.completeList);
                    } else {
                        adapter.setData(response.completeList);
                        // A fresh load with rows scrolls the list back to the top; an empty
                        // completeList is left as it is.
                        if (response.completeList.size() > 0) rvCoupons.smoothScrollToPosition(0);
                    }
                } else if (flag == 1 && totalItemCount == pindex) {
                    totalItemCount = pindex - 1;
                }

            }

            @Override
            public void onErrorResponse(Call call, int status) {
                swipeRefreshLayout.setRefreshing(false);
                rvCoupons.loadMoreComplete();
                // A network error gets the same rollback, so the failed page is fetched again next
                // time.
                if (flag == 1 && totalItemCount == pindex) {
                    totalItemCount = pindex - 1;
                }
            }

        }, 0);
    }

}
