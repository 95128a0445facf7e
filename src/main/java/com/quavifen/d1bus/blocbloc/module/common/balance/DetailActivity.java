/*
 * Shows a paged list of balance bill records fetched from the server. initView sets up the list
 * (load-more on; pull refresh is off in the list because the outer SwipeRefreshLayout handles it)
 * and starts a loading animation. loadData starts the first request and then installs the refresh
 * and load-more listeners. Every request goes through loadDate, whose flag decides which loading
 * or timeout views change and whether results go to setData or refreshData. totalItemCount holds
 * the page last requested and is shared by first load, retry, refresh and load more.
 */
package com.quavifen.d1bus.blocbloc.module.common.balance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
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

import com.brilafen.entity.Constants;
import com.brilafen.entity.detail.DetailRespone;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.DetailAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/*
* 余额账单明细
**/
public class DetailActivity extends BaseActivity {
    @BindView(R.id.toolbarHead)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.rv_detaile)
    XRecyclerView rvDetaile;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;//刷新
    private DetailAdapter adapter;
    private Context mContext;
    /**
     * Page number of the latest request, starting at 1; it is raised before each load-more, reset
     * to 1 on swipe refresh and lowered again when a load-more fails.
     */
    private int totalItemCount = 1;

    @Override
    protected void initVariables() {

    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("账单明细");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        rvDetaile.setLoadingMoreEnabled(true);
        rvDetaile.setPullRefreshEnabled(false);
        rvDetaile.setLoadingMoreProgressStyle(7);
        rvDetaile.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DetailAdapter(mContext);
        rvDetaile.setAdapter(adapter);
        rvDetaile.setItemAnimator(new DefaultItemAnimator());

        // The cast works only if progressbarcar is an animation drawable; it keeps running while
        // the loading layout is visible.
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        ((AnimationDrawable) imgStartcatanimation.getDrawable()).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.btn_refresh)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                // The retry button sits in the timeout layout and reruns a first load for page
                // totalItemCount, which is 1 unless earlier loads changed it.
                loadDate(0, totalItemCount);
                break;
        }
    }

    @Override
    protected void loadData() {
        loadDate(0, totalItemCount);
        // The listeners are installed only after the first request has started, so a swipe or
        // scroll cannot trigger a page load before that.
        refreshLayout();
    }

    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Refresh starts again from page 1, and setNoMore(false) turns load-more back on after
            // an earlier empty page turned it off.
            totalItemCount = 1;
            loadDate(0x02, totalItemCount);
            rvDetaile.setNoMore(false);
        });
        rvDetaile.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Pre-increment, so if page 2 was the last one loaded this requests page 3 and
                // totalItemCount is already 3 while the request is in flight.
                loadDate(0x01, ++totalItemCount);
            }
        });
    }

    // flag: 0 = first load / retry, 1 = load more, 2 = pull to refresh
    private void loadDate(int flag, int index) {
        // The map's only entry is the page index, sent as a string.
        Map map = new HashMap();
        // Only a first load or retry swaps to the full-screen loading state; load-more and refresh
        // leave the list on screen.
        if (flag == 0x00) {
            llLoading.setVisibility(View.VISIBLE);
            llTimeout.setVisibility(View.GONE);
            rvDetaile.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
        map.put(Constants.startpage, index + "");
        OkHttpTool.post(this, UrlRequest.DETAIL, null, map, DetailRespone.class, new HTTPListener<DetailRespone>() {
            @Override
            public void onResponse(DetailRespone response, int requestCode) {
                // The reply can arrive after unbind has set these fields to null, in which case it
                // is dropped.
                if (rvDetaile == null || swipeRefreshLayout == null || llLoading == null) {
                    return;
                }
                if (flag == 0x00) {
                    llLoading.setVisibility(View.GONE);
                    rvDetaile.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                }
                // Both spinners are stopped whatever the flag, since either one may have started
                // this request.
                swipeRefreshLayout.setRefreshing(false);
                rvDetaile.loadMoreComplete();
                // A status of 0 counts as success; any other status shows the server's result
                // text.
                if (response.status == 0) {
                    if (response.list != null && response.list.size() > 0) {
                        // Load-more results go to refreshData, while first-load and refresh
                        // results go to setData.
                        if (flag == 0x01) {
                            adapter.refreshData(response.list);
                        } else {
                            adapter.setData(response.list);
                        }
                    } else {
                        // An empty or null list ends paging; after a refresh this still marks the
                        // list as having no more pages.
                        rvDetaile.setNoMore(true);
                    }
                } else {
                    ToastUtil.showToast(response.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int requestCode) {
                // Rolls the page back only if no later load-more has moved it: if page 3 fails
                // while totalItemCount is still 3, it drops to 2 and the next scroll asks for page
                // 3 again.
                if (flag == 0x01 && totalItemCount == index) {
                    totalItemCount--;
                }
                if (rvDetaile != null && swipeRefreshLayout != null && llLoading != null && llTimeout != null) {
                    rvDetaile.loadMoreComplete();
                    swipeRefreshLayout.setRefreshing(false);
                    // A failed first load hides the list and shows the timeout layout with its
                    // retry button.
                    if (flag == 0x00) {
                        llLoading.setVisibility(View.GONE);
                        llTimeout.setVisibility(View.VISIBLE);
                        rvDetaile.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    }
                }
            }
        }, 0);
    }


    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, DetailActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home button closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
