/*
 * Shows a paged list of pre-sold bus tickets fetched from the server, and opens a shift detail
 * screen when a row is tapped. Every fetch goes through initUrlData with a flag naming its
 * trigger: 0 for the load on resume or the retry button, 1 for swipe-to-refresh, and 2 for
 * scrolling to load more. totalItemCount holds the page number last requested and is shared by all
 * three paths. Resume and refresh reset it to 1, and load-more raises it. The response callback
 * uses the flag to choose which loading, empty and timeout panels to show, and whether rows go to
 * the adapter's setData or refreshData.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticketbooking;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.Constants;
import com.brilafen.entity.ticketbooking.TicketBookingRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.TicketBookingAdapterByRv;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TicketBookingActivity extends BaseActivity {

    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.rv_ticket_booking)
    XRecyclerView rvTicketBooking;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_error)
    LinearLayout llError;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;

    /**
     * Page number of the most recent request rather than a count of rows; it starts at 1 and is
     * sent as the page parameter.
     */
    private int totalItemCount = 1;
    private Context mContext;
    private TicketBookingAdapterByRv adapter;

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_booking;
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("车票预售");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle bundle) {
        mContext = this;
        //上拉加载更多，下拉刷新
        rvTicketBooking.setLoadingMoreEnabled(true);
        // Pull-to-refresh inside the list is off because the surrounding SwipeRefreshLayout
        // handles refresh, so only the list's load-more footer is used.
        rvTicketBooking.setPullRefreshEnabled(false);
        rvTicketBooking.setLoadingMoreProgressStyle(7);
        rvTicketBooking.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TicketBookingAdapterByRv(mContext);
        rvTicketBooking.setAdapter(adapter);
        rvTicketBooking.setItemAnimator(new DefaultItemAnimator());
        //设置进度条的背景图片
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast only holds if progressbarcar is an animation-list drawable; starting it keeps
        // the loading panel's car moving.
        AnimationDrawable drawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        drawable.start();
    }

    @Override
    protected void loadData() {
        // The item listener needs the adapter that initView creates.
        initListener();
        refreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1 behind the full-screen loading panel,
        // for example after coming back from a shift detail. It also clears any earlier no-more
        // state so scrolling can fetch again.
        totalItemCount = 1;
        rvTicketBooking.setNoMore(false);
        initUrlData(0, totalItemCount);
    }

    /**
     * 下拉刷新上拉加载
     */
    private void refreshLayout() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A refresh restarts at page 1, and flag 1 keeps the current rows visible instead of
            // swapping in the loading panel.
            totalItemCount = 1;
            initUrlData(1, totalItemCount);
            rvTicketBooking.setNoMore(false);
        });

        rvTicketBooking.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Empty because pull refresh is turned off in initView.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Raised before the request so the footer asks for the next page, e.g. 1 becomes
                // 2; a failed request lowers it again in onErrorResponse.
                ++totalItemCount;
                initUrlData(2, totalItemCount);
            }
        });
    }

    @OnClick({R.id.btn_refresh})
    public void onClick(View view) {
        // Retry reuses the current page number instead of resetting it, so after a failed first
        // load it asks for page 1 again.
        if (view.getId() == R.id.btn_refresh) {
            initUrlData(0, totalItemCount);
        }
    }

    /**
     * page is captured by the callbacks so that an error can tell whether totalItemCount has moved
     * on since this request was sent.
     */
    private void initUrlData(final int flag, int page) {
        // Only an initial load hides the list behind the loading panel; refresh and load-more keep
        // the current rows on screen.
        if (flag == 0) {
            swipeRefreshLayout.setVisibility(View.GONE);
            rvTicketBooking.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            llTimeout.setVisibility(View.GONE);
        }
        Map<String, String> map = new HashMap<>();
        map.put(Constants.startpage, page + "");
        OkHttpTool.post(this, UrlRequest.GETMYPRESELLLIST,
                null, map, TicketBookingRespons.class, new HTTPListener<TicketBookingRespons>() {
                    @Override
                    public void onResponse(TicketBookingRespons response, int id) {
                        if (flag == 0) {
                            swipeRefreshLayout.setVisibility(View.VISIBLE);
                            rvTicketBooking.setVisibility(View.VISIBLE);
                            llLoading.setVisibility(View.GONE);
                        }
                        // Both indicators are stopped whatever the flag, since either may be
                        // spinning when the reply arrives.
                        swipeRefreshLayout.setRefreshing(false);
                        rvTicketBooking.loadMoreComplete();
                        // Only status 0 changes the content; other statuses leave the rows and
                        // panels as they now stand.
                        if (response.getStatus() == 0) {
                            llError.setVisibility(View.GONE);
                            List<TicketBookingRespons.ListBean> ticketBookingList = response.getList();
                            // On refresh or on page 1, an empty page means there is no data at all
                            // and shows the error panel. On a later page it only marks the end of
                            // the list, e.g. a load-more of page 3 that returns nothing sets
                            // no-more while earlier rows stay.
                            if (ticketBookingList == null || ticketBookingList.isEmpty()) {
                                if (flag == 1) {
                                    rvTicketBooking.setVisibility(View.GONE);
                                    llError.setVisibility(View.VISIBLE);
                                    llLoading.setVisibility(View.GONE);
                                    llTimeout.setVisibility(View.GONE);
                                } else {
                                    if (totalItemCount == 1) {
                                        rvTicketBooking.setVisibility(View.GONE);
                                        llError.setVisibility(View.VISIBLE);
                                        llLoading.setVisibility(View.GONE);
                                        llTimeout.setVisibility(View.GONE);
                                    } else {
                                        rvTicketBooking.setNoMore(true);
                                    }
                                }
                            } else {
                                rvTicketBooking.setVisibility(View.VISIBLE);
                                // Load-more rows go to refreshData, while initial and refresh
                                // loads go to setData.
                                if (flag == 2) {
                                    adapter.refreshData(ticketBookingList);
                                } else {
                                    adapter.setData(ticketBookingList);
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {
                        // Undoes the load-more increment so the next scroll asks for the same
                        // page. For example, a failed page 3 puts the counter back to 2, and the
                        // next scroll requests 3 again. If a refresh has reset the counter in the
                        // meantime, it no longer equals page and is left alone.
                        if (flag == 2 && totalItemCount == page) {
                            --totalItemCount;
                        }
                        // The bound views may be gone if the reply arrives after the screen has
                        // closed, so the view updates are skipped. The counter fix above runs
                        // first so that it is not lost.
                        if (rvTicketBooking == null || swipeRefreshLayout == null || llLoading == null
                                || llTimeout == null) {
                            return;
                        }
                        rvTicketBooking.loadMoreComplete();
                        swipeRefreshLayout.setRefreshing(false);
                        // Only a failed initial load shows the timeout panel, whose refresh button
                        // retries through onClick.
                        if (flag == 0) {
                            llLoading.setVisibility(View.GONE);
                            llTimeout.setVisibility(View.VISIBLE);
                            rvTicketBooking.setVisibility(View.GONE);
                            swipeRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                }, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the list.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initListener() {
        // Tapping a row opens the shift detail screen for that row's bean.
        adapter.setOnItemClickListener((bean, position) -> TicketShiftDetailsActivityNew.launch(this, bean));
    }

    /**
     * Starts the screen with no extras, since the list is fetched on resume.
     */
    public static void launch(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, TicketBookingActivity.class));
    }
}
