/*
 * Shows the member's saved bus lines in a paged list, and lets the user open a line, buy day or
 * month tickets for it, or delete several at once. loadData builds the adapter, attaches the
 * listeners, wires swipe-refresh and load-more, then calls initUrlData. initUrlData posts the
 * favorite-list request and routes each reply to the adapter by a flag: 0 is the first load, which
 * uses the loading and timeout panels; 1 is load-more; 2 is swipe-refresh. totalItemCount is the
 * shared page counter sent as startpage. The toolbar's edit item toggles a bottom bar, whose
 * delete button posts the checked IDs and drops those rows on success.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke.line;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.entity.AllRespons;
import com.brilafen.entity.Constants;
import com.brilafen.entity.ticket.MeCompanyLine;
import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.line.AllLinesAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.buy.DayTicketsActivity;
import com.quavifen.d1bus.blocbloc.module.common.buy.MounthTicketsActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 全部线路
 */
public class AllLinesActivity extends BaseActivity {
    private Activity activity;
    @BindView(R.id.rv_search)
    XRecyclerView rvSearch;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.ll_bottom_editor_root)
    LinearLayout llBottomEditorRoot;
    @BindView(R.id.tv_bottom_editor_all)
    AppCompatTextView tvBottomEditorAll;
    @BindView(R.id.tv_bottom_editor_delete)
    AppCompatTextView tvBottomEditorDelete;
    /**
     * Replaced by every successful reply, whether or not its status is 0.
     */
    private MeCompanyLine ticketLineSelectRespons;
    private AllLinesAdapter adapter;
    /**
     * The toolbar's edit item. Its title, 编辑 or 取消, is the only record of whether edit mode is on,
     * so the menu listener and the delete callback both read or reset it.
     */
    private MenuItem mMenuItem;
    private Context mContext;
    /**
     * Created in initView and handed to the delete request, with its text set just before each
     * post.
     */
    private AlertDialogUtil dialogUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_search_result;
    }

    @BindView(R.id.my_head_title)
    TextView myHeadTitle;

    @Override
    protected void initVariables() {

    }

    @Override
    public void initToolBar() {
        myHeadTitle.setVisibility(View.VISIBLE);
        myHeadTitle.setText("收藏线路");

        toolbarHead.inflateMenu(R.menu.menu_editor);
        // findItem must run after inflateMenu, since before inflation the menu has no such item
        // and Menu.findItem returns null.
        mMenuItem = toolbarHead.getMenu().findItem(R.id.action_editor);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        activity = this;
        dialogUtil = new AlertDialogUtil(this);
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast needs progressbarcar to be an animation drawable, or it throws
        // ClassCastException.
        AnimationDrawable dra = (AnimationDrawable) imgStartcatanimation.getDrawable();
        dra.start();
    }

    @Override
    protected void loadData() {
        // Order matters: initData creates the adapter that initListener registers callbacks on, so
        // swapping them would dereference a null adapter.
        initData();
        initListener();
        //设置刷新的颜色
        refreshLayout();
        // The first load uses flag 0 and page 0, because totalItemCount still holds its initial 0.
        initUrlData(0, totalItemCount);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initListener() {
        toolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllLinesActivity.this.finish();
            }
        });

        adapter.setOnItemClickListener(new AllLinesAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(MeCompanyLine.MeCompanyLineList searchResultBean) {
                // LineType 0 opens the company-line detail screen; any other value opens the shift
                // detail screen.
                if (searchResultBean.LineType == 0) {
                    CompanyLineDetailsActivity.launch(activity, searchResultBean, 0);
                } else {
                    TicketShiftDetailsActivityNew.launch(activity, searchResultBean, 0, false);
                }
            }

            @Override
            public void onItemClickDay(MeCompanyLine.MeCompanyLineList middleBean) {
                // Copies the row's fields into a fresh BusLineTimeBean. IsApplyPreSell and
                // IsAttention are always forced to false rather than taken from the row.
                TicketShiftDetailRequest.BusLineTimeBean busLineTimeBean = new TicketShiftDetailRequest.BusLineTimeBean();
                busLineTimeBean.Status = middleBean.Status;
                busLineTimeBean.StartStation = middleBean.StartStation;
                busLineTimeBean.DayTicketMoney = middleBean.DayTicketMoney;
                busLineTimeBean.MonthTicketMoney = middleBean.MonthTicketMoney;
                busLineTimeBean.DayTicketRealityMoney = middleBean.DayTicketRealityMoney;
                busLineTimeBean.IsApplyPreSell = false;
                busLineTimeBean.EndStation = middleBean.EndStation;
                busLineTimeBean.DepartTime = middleBean.DepartTime;
                busLineTimeBean.name = middleBean.Name;
                busLineTimeBean.TicketType = middleBean.TicketType;
                busLineTimeBean.ArrivalTime = middleBean.ArrivalTime;
                busLineTimeBean.MonthTicketRealityMoney = middleBean.MonthTicketRealityMoney;
                busLineTimeBean.IsAttention = false;

                TicketShiftDetailRequest.StationListBean start = new TicketShiftDetailRequest.StationListBean();
                TicketShiftDetailRequest.StationListBean end = new TicketShiftDetailRequest.StationListBean();
                start.StationName = middleBean.StartStation;
                start.StationID = middleBean.StartStationID;
                end.StationName = middleBean.EndStation;
                end.StationID = middleBean.EndStationID;

                // The IDs become strings by concatenation with an empty string, and LineType 0
                // maps to "line", any other value to "freey".
                DayTicketsActivity.launch(activity, busLineTimeBean, "" + middleBean.buslineID, "" + middleBean.buslineTimeID, middleBean.LineType == 0 ? "line" : "freey",
                                          start, end, -1, 0,middleBean.isFranchisee,middleBean.JM);

            }

            @Override
            public void onItemClickMonth(MeCompanyLine.MeCompanyLineList middleBean) {
                // Builds the same bean as the day-ticket path. The month screen also takes the
                // start and end names as plain strings, besides the station objects.
                TicketShiftDetailRequest.BusLineTimeBean busLineTimeBean = new TicketShiftDetailRequest.BusLineTimeBean();
                busLineTimeBean.Status = middleBean.Status;
                busLineTimeBean.StartStation = middleBean.StartStation;
                busLineTimeBean.DayTicketMoney = middleBean.DayTicketMoney;
                busLineTimeBean.MonthTicketMoney = middleBean.MonthTicketMoney;
                busLineTimeBean.DayTicketRealityMoney = middleBean.DayTicketRealityMoney;
                busLineTimeBean.IsApplyPreSell = false;
                busLineTimeBean.EndStation = middleBean.EndStation;
                busLineTimeBean.DepartTime = middleBean.DepartTime;
                busLineTimeBean.name = middleBean.Name;
                busLineTimeBean.TicketType = middleBean.TicketType;
                busLineTimeBean.ArrivalTime = middleBean.ArrivalTime;
                busLineTimeBean.MonthTicketRealityMoney = middleBean.MonthTicketRealityMoney;
                busLineTimeBean.IsAttention = false;

                TicketShiftDetailRequest.StationListBean start = new TicketShiftDetailRequest.StationListBean();
                TicketShiftDetailRequest.StationListBean end = new TicketShiftDetailRequest.StationListBean();
                start.StationName = middleBean.StartStation;
                start.StationID = middleBean.StartStationID;
                end.StationName = middleBean.EndStation;
                end.StationID = middleBean.EndStationID;
                MounthTicketsActivity.launch(activity, busLineTimeBean, "" + middleBean.buslineID, "" + middleBean.buslineTimeID, middleBean.LineType == 0 ? "line" : "freey",
                                             middleBean.StartStation, middleBean.EndStation, start, end, -1,middleBean.isFranchisee,middleBean.JM);
            }
        });

        toolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.action_editor:
                        // Edit mode cannot start until the adapter holds rows; the toast is shown
                        // and the click is still consumed.
                        if (adapter.getData() == null || adapter.getData().isEmpty()) {
                            ToastUtil.showToast("等待加载完成呦~");
                            return true;
                        }
                        // The title decides the direction: 取消 means edit mode is on, so this
                        // branch turns it off and hides the bottom bar.
                        if (TextUtils.equals(mMenuItem.getTitle(), "取消")) {
                            adapter.isShowDeleteAll(false);
                            mMenuItem.setTitle("编辑");
                            llBottomEditorRoot.setVisibility(View.GONE);
                        } else {
                            // Edit mode only turns on when isShowDeleteAll(true) returns true;
                            // otherwise the title stays 编辑 and the bar stays hidden.
                            if (adapter.isShowDeleteAll(true)) {
                                mMenuItem.setTitle("取消");
                                llBottomEditorRoot.setVisibility(View.VISIBLE);
                            }
                        }
                        return true;
                }
                return false;
            }

        });

        tvBottomEditorAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.isCheckAll();
            }
        });

        tvBottomEditorDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter builds the ID string from the checked rows, and it is sent as one
                // busLineIDs parameter.
                String allDataByID = adapter.getAllDataByID();
                deleteAllData(allDataByID);
            }
        });
    }

    private void deleteAllData(String allDataByID) {
        Map<String, String> params = new HashMap<>();
        params.put("busLineIDs", allDataByID);
        dialogUtil.setText("操作中请稍后...");
        OkHttpTool.post(dialogUtil, UrlRequest.DELETEMEMBERFAVORITE, null, params, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons allRespons, int requestId) {
                // unbind nulls llLoading, so a reply that arrives after the screen is gone returns
                // here before touching any view.
                if (llLoading == null) return;
                if (allRespons.status == 0) {

                    // Rows are removed only after the server reports status 0; any other status or
                    // a network error leaves the list and edit mode as they were.
                    adapter.removeCheckedData();
                    ToastUtil.showToast("取消收藏成功");
                    // Once the last row is gone, edit mode is reset and load-more is switched off
                    // until a swipe-refresh turns it back on.
                    if (adapter.getData() == null || adapter.getData().isEmpty()) {
                        llBottomEditorRoot.setVisibility(View.GONE);
                        mMenuItem.setTitle("编辑");
                        rvSearch.setNoMore(true);
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int requestId) {

            }
        }, 1);
    }

    /**
     * Page counter sent as startpage. It starts at 0 for the first load, each load-more
     * pre-increments it (1, 2, ...), swipe-refresh resets it to 1, and a failed load-more steps it
     * back by one.
     */
    private int totalItemCount = 0;

    /**
     * 初始化数据
     */
    private void initData() {
        adapter = new AllLinesAdapter(this);
        //关闭下拉刷新
        rvSearch.setPullRefreshEnabled(false);
        //加载更多控件是否启用,设置为true的时候滑动到底部有个上拉的效果
        rvSearch.setLoadingMoreEnabled(true);
        //刷新时的动画样式
        rvSearch.setRefreshProgressStyle(40);
        //加载时的动画样式
        rvSearch.setLoadingMoreProgressStyle(7);
        rvSearch.setAdapter(adapter);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setItemAnimator(new DefaultItemAnimator());
    }

    @OnClick(R.id.btn_refresh)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // Repeats the first load with flag 0, so the loading panel replaces the timeout
                // panel while the request runs.
                initUrlData(0, totalItemCount);
                break;
            default:
                break;
        }
    }

    private void refreshLayout() {
        //设置刷新的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        //设置下拉刷新
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Swipe-refresh asks for page 1 with flag 2, so the reply goes to setData, and the
            // next load-more asks for page 2. setNoMore(false) re-enables load-more after a delete
            // that emptied the list had switched it off.
            totalItemCount = 1;
            initUrlData(2, 1);
            rvSearch.setNoMore(false);
        });
        //下拉刷新上拉加载的监听事件
        rvSearch.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Left empty because initData disables pull-refresh on the list; refreshing goes
            // through the SwipeRefreshLayout instead.
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Example: after the first load the counter is 0, so the first load-more asks for
                // page 1. If that fails, onErrorResponse drops it back to 0, and the next attempt
                // asks for page 1 again.
                initUrlData(1, ++totalItemCount);
            }
        });
    }

    private void initUrlData(int flag, int requestId) {
        // Only the first load hides the list and shows the loading panel; refresh and load-more
        // keep the current rows visible.
        if (flag == 0) {
            swipeRefreshLayout.setVisibility(View.GONE);
            rvSearch.setVisibility(View.GONE);
            llLoading.setVisibility(View.VISIBLE);
            llTimeout.setVisibility(View.GONE);
        }

        Map<String, String> map = new HashMap<>();
        String city_NAME = StaticValues.LOCALCITY;
        String choicecity = SharedUtil.get(this, "choicecity", "");
        // The city comes from getCityName, so 北京市 and 上海市 are sent without the trailing 市.
        map.put(Constants.City, getCityName());
        map.put(Constants.startpage, "" + requestId);
        map.put(Constants.IsAll, "1");
        map.put(Constants.version, AppUtil.getAppversionName(BaseApplication.getInstance()));
        // Both callbacks capture flag, so each reply is handled by the mode of the request that
        // sent it, even if another request was started in between.
        OkHttpTool.post(this, UrlRequest.GETMEMBERFAVORITELIST, null, map, MeCompanyLine.class, new HTTPListener<MeCompanyLine>() {
            @Override
            public void onResponse(MeCompanyLine LineSelectRespons, int requestId) {
                // Views are cleared once the screen is unbound, so a late reply is ignored.
                if (rvSearch == null || swipeRefreshLayout == null || llLoading == null) {
                    return;
                }
                if (flag == 0) {
                    swipeRefreshLayout.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.VISIBLE);
                    llLoading.setVisibility(View.GONE);
                }
                // Both progress indicators are stopped on every reply, whatever the flag, so
                // neither spinner is left running.
                swipeRefreshLayout.setRefreshing(false);
                rvSearch.loadMoreComplete();
                ticketLineSelectRespons = LineSelectRespons;
                // Flag 1 (load-more) hands the list to refreshData, while flags 0 and 2 hand it to
                // setData. A non-zero status leaves the adapter untouched.
                if (ticketLineSelectRespons.status == 0) {
                    if (flag == 1) {
                        adapter.refreshData(ticketLineSelectRespons.list);
                    } else {
                        adapter.setData(ticketLineSelectRespons.list);
                    }
                    return;
                }
            }

            @Override
            public void onErrorResponse(Call call, int requestId) {
                if (rvSearch == null || swipeRefreshLayout == null || llLoading == null || llTimeout == null) {
                    return;
                }
                rvSearch.loadMoreComplete();
                swipeRefreshLayout.setRefreshing(false);
                // A failed page is requested again on the next load-more.
                if (flag == 1) {
                    totalItemCount--;
                }
                // Only the first load switches to the timeout panel; a failed refresh or load-more
                // keeps the current list on screen.
                if (flag == 0) {
                    llLoading.setVisibility(View.GONE);
                    llTimeout.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.GONE);
                    swipeRefreshLayout.setVisibility(View.GONE);

                }
            }
        }, 0);
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, AllLinesActivity.class));
    }

    private String getCityName() {
        String cityName = StaticValues.LOCALCITY;
        // The stored choice wins. With nothing stored, it falls back to LOCALCITY, or to 北京市 when
        // LOCALCITY is empty.
        String choicecity = SharedUtil.get(this, "choicecity", TextUtils.isEmpty(cityName) ? "北京市" : cityName);
        if (TextUtils.equals(choicecity, "北京市") || TextUtils.equals(choicecity, "上海市")) {
            // Example: "上海市".split("市")[0] gives "上海". Other city names keep their suffix.
            choicecity = choicecity.split("市")[0];
        }
        // An empty stored value still yields 北京, so the City parameter is never empty.
        return TextUtils.isEmpty(choicecity) ? "北京" : choicecity;
    }
}
