/*
 * Shows the bus lines found between a start and a stop address handed in through Intent extras,
 * with paging, pull to refresh and routes to the day ticket, month ticket, line detail and custom
 * bus screens. initView reads the extras, and loadData builds both lists and their adapters before
 * wiring the item clicks and the refresh listeners. Every request goes through initUrlData, whose
 * mode chooses the loading overlay and how results reach the adapter. The field totalItemCount
 * holds the page number shared by onResume, pull to refresh and load more. An empty first page
 * opens the custom bus screen instead of showing an empty list.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.brilafen.app.AppUtil;
import com.brilafen.entity.Constants;
import com.brilafen.entity.ticket.TicketLineSelectRespons;
import com.brilafen.entity.ticket.TicketSearchHotStationEntity;
import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.ticke.TicketSearchAdapter;
import com.quavifen.d1bus.blocbloc.adapter.ticke.TicketSearchErrorAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.buy.DayTicketsActivity;
import com.quavifen.d1bus.blocbloc.module.common.buy.MounthTicketsActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.buscustomization.BusCustomizationActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew;
import com.quavifen.d1bus.blocbloc.utils.RecyclerViewDivider;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class TicketSearchResultActivity extends BaseActivity {
    @BindView(2131297792)
    Toolbar toolbarHead;
    @BindView(2131297308)
    TextView myHeadTitle;
    @BindView(R.id.btn)
    AppCompatButton btn;

    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;

    /**
     * Start and stop of the search, read from the extras in initView and sent unchanged with every
     * page request and to the custom bus screen.
     */
    private  String startAddress;
    private double startLatitude, startLongitude;
    private  String stopAddress;
    private double stopLatitude, stopLongitude;
    private AlertDialogUtil dialogUtil;
    /**
     * mContext and activity both hold this Activity, so the anonymous listeners and HTTP callbacks
     * below can reach it where a bare this would mean the listener.
     */
    private Context mContext;
    private TicketSearchResultActivity activity;
    @BindView(R.id.rv_search)
    XRecyclerView rv_search;
    private TicketSearchAdapter adapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * The page number of the last page requested, counting from 1. Load more raises it before
     * sending and a failed load more lowers it again, so it stays on the last page that loaded.
     */
    private int totalItemCount = 1;

    @BindView(R.id.ll_search_error)
    LinearLayout ll_search_error;
    @BindView(R.id.ll_timeout)
    LinearLayout ll_timeout;
    @BindView(R.id.rv_ticket_search_error)
    XRecyclerView rv_ticket_search_error;
    private TicketSearchErrorAdapter mErrorAdapter;
    @BindView(R.id.ll_loading)
    LinearLayout ll_loading;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        // Hides the action bar's own title so that only myHeadTitle shows the heading text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setVisibility(View.VISIBLE);
        myHeadTitle.setText("搜索结果");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_search_result;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The keys read here must match the ones written by the two launch methods below. A
        // missing coordinate reads as 0.
        startAddress = getIntent().getStringExtra("startAddress");
        stopAddress = getIntent().getStringExtra("stopAddress");
        startLatitude = getIntent().getDoubleExtra("startLatitude", 0);
        startLongitude = getIntent().getDoubleExtra("startLongitude", 0);
        stopLatitude = getIntent().getDoubleExtra("stopLatitude", 0);
        stopLongitude = getIntent().getDoubleExtra("stopLongitude", 0);
        // In debuggable builds the passed addresses are replaced by fixed names and all four
        // coordinates are set to 0, so every search sends the same query.
        if (AppUtil.isDebuggable(this)) {
            startAddress = "金山";
            stopAddress = "餐厅";
            startLatitude = 0;
            startLongitude = 0;
            stopLatitude = 0;
            stopLongitude = 0;
        }

        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast needs progressbarcar to be an animation-list drawable, otherwise it throws
        // ClassCastException. The frame animation has to be started explicitly and runs while the
        // loading view is visible.
        AnimationDrawable anim = (AnimationDrawable) imgStartcatanimation.getDrawable();
        anim.start();
    }

    @Override
    protected void loadData() {
        // initData must run first because it creates adapter, which initListener registers on, and
        // it sets the mContext and dialogUtil that initUrlData needs.
        initData();
        initListener();
        refreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the first-load path on every resume, so coming back from a detail or purchase
        // screen fetches the list again, from page 1, behind the loading view.
        totalItemCount = 1;
        // Clears any end-of-list state left by an earlier session, so load more works again after
        // the reload.
        rv_search.setNoMore(false);
        initUrlData(0, totalItemCount);
    }

    private void initListener() {
        adapter.setOnItemClickListener(new TicketSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(TicketLineSelectRespons.TicketLineSelectItem item) {
                // Tapping a row itself opens the line detail screen. The day and month buttons
                // below build the same booking data by hand.
                TicketShiftDetailsActivityNew.launch(activity, item);
            }

            @Override
            public void onItemClickDay(TicketLineSelectRespons.TicketLineSelectItem item) {
                // Copies the list item into the bean the ticket screen expects. Pre-sell and
                // attention are always false here because a search row carries no such state.
                TicketShiftDetailRequest.BusLineTimeBean busLineTimeBean = new TicketShiftDetailRequest.BusLineTimeBean();
                busLineTimeBean.Status = item.Status;
                busLineTimeBean.StartStation = item.StartStation;
                busLineTimeBean.DayTicketMoney = item.DayTicketMoney;
                busLineTimeBean.MonthTicketMoney = item.MonthTicketMoney;
                busLineTimeBean.DayTicketRealityMoney = item.DayTicketRealityMoney;
                busLineTimeBean.IsApplyPreSell = false;
                busLineTimeBean.EndStation = item.EndStation;
                busLineTimeBean.DepartTime = item.DepartTime;
                busLineTimeBean.name = item.BusLineName;
                busLineTimeBean.TicketType = item.TicketType;
                busLineTimeBean.ArrivalTime = item.ArrivalTime;
                busLineTimeBean.MonthTicketRealityMoney = item.MonthTicketRealityMoney;
                busLineTimeBean.IsAttention = false;

                TicketShiftDetailRequest.StationListBean startTicketShiftDetailRequest = new TicketShiftDetailRequest.StationListBean();
                TicketShiftDetailRequest.StationListBean stopTicketShiftDetailRequest = new TicketShiftDetailRequest.StationListBean();
                // Ride and debus stations are the rider's own boarding and alighting stops, which
                // may lie between the line's StartStation and EndStation.
                startTicketShiftDetailRequest.StationName = item.RideStation;
                startTicketShiftDetailRequest.StationID = item.RideStationID;
                stopTicketShiftDetailRequest.StationName = item.DebusStation;
                stopTicketShiftDetailRequest.StationID = item.DebusStationID;

                // 0 means the rider boards at the line's first station and 1 means at a later one,
                // for example StartStation "A" with RideStation "C" gives 1. A LineType of "freey"
                // overrides either case with -1.
                int isAnotherStation = 0;
                if (TextUtils.equals(item.StartStation, item.RideStation)) {
                    isAnotherStation = 0;
                } else {
                    isAnotherStation = 1;
                }
                if (TextUtils.equals(item.LineType, "freey")) {
                    isAnotherStation = -1;
                }

                // Line and time IDs are turned into strings by concatenation. The 0 passed before
                // isFranchisee is a fixed argument of this call.
                DayTicketsActivity.launch(activity, busLineTimeBean, "" + item.BusLineID, "" + item.BusLineTimeID,
                        item.LineType, startTicketShiftDetailRequest, stopTicketShiftDetailRequest, isAnotherStation, 0, item.isFranchisee, item.JM);
            }

            // Builds the same bean and station pair as the day ticket handler, and also passes the
            // station names separately to the month ticket screen.
            @Override
            public void onItemClickMonth(TicketLineSelectRespons.TicketLineSelectItem item) {
                TicketShiftDetailRequest.BusLineTimeBean busLineTimeBean = new TicketShiftDetailRequest.BusLineTimeBean();
                busLineTimeBean.Status = item.Status;
                busLineTimeBean.StartStation = item.StartStation;
                busLineTimeBean.DayTicketMoney = item.DayTicketMoney;
                busLineTimeBean.MonthTicketMoney = item.MonthTicketMoney;
                busLineTimeBean.DayTicketRealityMoney = item.DayTicketRealityMoney;
                busLineTimeBean.IsApplyPreSell = false;
                busLineTimeBean.EndStation = item.EndStation;
                busLineTimeBean.DepartTime = item.DepartTime;
                busLineTimeBean.name = item.BusLineName;
                busLineTimeBean.TicketType = item.TicketType;
                busLineTimeBean.ArrivalTime = item.ArrivalTime;
                busLineTimeBean.MonthTicketRealityMoney = item.MonthTicketRealityMoney;
                busLineTimeBean.IsAttention = false;

                TicketShiftDetailRequest.StationListBean startTicketShiftDetailRequest = new TicketShiftDetailRequest.StationListBean();
                TicketShiftDetailRequest.StationListBean stopTicketShiftDetailRequest = new TicketShiftDetailRequest.StationListBean();
                startTicketShiftDetailRequest.StationName = item.RideStation;
                startTicketShiftDetailRequest.StationID = item.RideStationID;
                stopTicketShiftDetailRequest.StationName = item.DebusStation;
                stopTicketShiftDetailRequest.StationID = item.DebusStationID;

                // Same 0 / 1 / -1 rule as isAnotherStation above, stored in a local named
                // LineType. It is not item.LineType, which is also passed.
                int LineType = 0;
                if (TextUtils.equals(item.StartStation, item.RideStation)) {
                    LineType = 0;
                } else {
                    LineType = 1;
                }
                if (TextUtils.equals(item.LineType, "freey")) {
                    LineType = -1;
                }

                MounthTicketsActivity.launch(activity, busLineTimeBean, "" + item.BusLineID, "" + item.BusLineTimeID,
                        item.LineType, item.RideStation, item.DebusStation,
                        startTicketShiftDetailRequest, stopTicketShiftDetailRequest, LineType,
                        item.isFranchisee, item.JM);
            }
        });
    }

    private void initData() {
        mContext = this;
        activity = this;
        dialogUtil = new AlertDialogUtil(this);
        adapter = new TicketSearchAdapter(this);
        // The result list pages only by loading more at the bottom. Pull to refresh comes from the
        // surrounding SwipeRefreshLayout instead.
        rv_search.setPullRefreshEnabled(false);
        rv_search.setLoadingMoreEnabled(true);
        rv_search.setLoadingMoreProgressStyle(7);
        rv_search.addItemDecoration(new RecyclerViewDivider(mContext, 1, 10, getResources().getColor(R.color.gray)));
        rv_search.setAdapter(adapter);
        rv_search.setLayoutManager(new LinearLayoutManager(this));
        rv_search.setItemAnimator(new DefaultItemAnimator());

        // The second list, with a fixed header view, is set up here but never filled by any
        // request in this class.
        mErrorAdapter = new TicketSearchErrorAdapter(this);
        rv_ticket_search_error.setPullRefreshEnabled(false);
        rv_ticket_search_error.setLoadingMoreEnabled(false);
        // Inflating against the content view with attachToRoot false gives the header layout
        // params from that parent without adding it there. addHeaderView then places it in the
        // list.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_ticket_search_head, (ViewGroup) activity.findViewById(android.R.id.content), false);
        rv_ticket_search_error.addHeaderView(headView);
        rv_ticket_search_error.addItemDecoration(new RecyclerViewDivider(mContext, 1, AutoUtils.getPercentHeightSizeBigger(20), getResources().getColor(R.color.transparentall)));
        rv_ticket_search_error.setAdapter(mErrorAdapter);
        rv_ticket_search_error.setLayoutManager(new LinearLayoutManager(this));
        rv_ticket_search_error.setItemAnimator(new DefaultItemAnimator());

    }

    private void refreshLayout() {
        swipeLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull to refresh resets to page 1 and uses mode 2, so the list is replaced in place
        // without the loading overlay. Clearing the no-more flag lets paging start again after the
        // end of the list was reached.
        swipeLayout.setOnRefreshListener(() -> {
            totalItemCount = 1;
            initUrlData(2, 1);
            rv_search.setNoMore(false);
        });

        rv_search.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Pre-increment: with pages 1 and 2 loaded, the field becomes 3 and page 3 is
                // requested. onErrorResponse undoes this if the request fails.
                initUrlData(1, ++totalItemCount);
            }
        });
    }

    // refresh == 0: first load, shows the loading animation; 1: load more; 2: pull to refresh
    private void initUrlData(int refresh, int totalItemCount) {
        Map<String, String> params = new HashMap<String, String>();
        if (refresh == 0) {
            swipeLayout.setVisibility(View.GONE);
            rv_search.setVisibility(View.GONE);
            ll_loading.setVisibility(View.VISIBLE);
            ll_timeout.setVisibility(View.GONE);
        }
        params.put(Constants.version, AppUtil.getAppversionName(mContext));
        // With no local city set, both province and city default to Beijing. Otherwise the text
        // before the first "市" is used for both, so "上海市" sends "上海".
        String cityValue = StaticValues.LOCALCITY;
        if (TextUtils.isEmpty(cityValue)) {
            params.put(Constants.province, "北京");
            params.put(Constants.city, "北京");
        } else {
            params.put(Constants.province, cityValue.split("市")[0]);
            params.put(Constants.city, cityValue.split("市")[0]);
        }
        params.put(Constants.startPoint, startAddress);
        params.put(Constants.startLatitude, String.valueOf(startLatitude));
        params.put(Constants.startLongitude, String.valueOf(startLongitude));
        // The page number goes out as a decimal string, for example page 3 becomes "3".
        params.put(Constants.startpage, totalItemCount + "");
        params.put(Constants.endPoint, String.valueOf(stopAddress));
        params.put(Constants.endLatitude, String.valueOf(stopLatitude));
        params.put(Constants.endLongitude, String.valueOf(stopLongitude));
        params.put(Constants.startTime, "0");
        params.put(Constants.endTime, "1");

        OkHttpTool.post(dialogUtil, UrlRequest.GETBUSLINELIST, null, params, TicketLineSelectRespons.class, new HTTPListener<TicketLineSelectRespons>() {
            @Override
            public void onResponse(TicketLineSelectRespons t, int id) {
                // Returns early if a bound view is null, so a reply that comes in after the views
                // are gone changes nothing.
                if (rv_search == null || swipeLayout == null || ll_loading == null) {
                    return;
                }

                if (refresh == 0) {
                    swipeLayout.setVisibility(View.VISIBLE);
                    rv_search.setVisibility(View.VISIBLE);
                    ll_loading.setVisibility(View.GONE);
                }
                // Stops both the swipe spinner and the load-more footer whichever one started this
                // request.
                swipeLayout.setRefreshing(false);
                rv_search.loadMoreComplete();
                // Only status 0 changes the list. Any other status just ends the spinners and
                // keeps the current rows.
                if (t.status == 0) {
                    if (t.list != null && !t.list.isEmpty()) {
                        ll_search_error.setVisibility(View.GONE);
                        rv_search.setVisibility(View.VISIBLE);
                        // A load-more page is handed to refreshData. A first load or a pull to
                        // refresh goes to setData.
                        if (refresh == 1) {
                            adapter.refreshData(t.list);
                        } else {
                            adapter.setData(t.list);
                        }
                    } else {
                        // no line found on the first page: offer a custom bus instead
                        if (totalItemCount == 1) {
                            BusCustomizationActivity.launch(activity, startAddress, stopAddress, new LatLng(startLatitude,startLongitude), new LatLng(stopLatitude,stopLongitude), "0");
                        } else {
                            // An empty later page marks the end of the list, so the footer stops
                            // asking for more until onResume or a pull to refresh clears it.
                            rv_search.setNoMore(true);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                if (rv_search == null || swipeLayout == null || ll_loading == null || ll_timeout == null) {
                    return;
                }

                // Rolls back only a failed load more whose page is still the current one. If the
                // field is 3 and page 3 fails, it drops to 2. If a refresh has reset the field to
                // 1 in the meantime, the values differ and it is left alone.
                if (refresh == 1 && TicketSearchResultActivity.this.totalItemCount == totalItemCount) {
                    TicketSearchResultActivity.this.totalItemCount--;
                }
                rv_search.loadMoreComplete();
                swipeLayout.setRefreshing(false);
                // Only a failed first load swaps the lists for the timeout view. A failed refresh
                // or load more keeps the rows already shown.
                if (refresh == 0) {
                    ll_loading.setVisibility(View.GONE);
                    ll_timeout.setVisibility(View.VISIBLE);
                    rv_search.setVisibility(View.GONE);
                    swipeLayout.setVisibility(View.GONE);
                }
            }
        }, 0);

    }

    private void initHotStationUrlData(int refresh) {
        ll_loading.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>(16);
        OkHttpTool.post(dialogUtil, UrlRequest.HOTSTATIONLIST, null, params, TicketLineSelectRespons.class, new HTTPListener<TicketSearchHotStationEntity>() {
            @Override
            public void onResponse(TicketSearchHotStationEntity t, int id) {
                if (rv_search == null || swipeLayout == null || ll_loading == null) {
                    return;
                }
                if (refresh == 0) {
                    swipeLayout.setVisibility(View.VISIBLE);
                    rv_search.setVisibility(View.VISIBLE);
                    ll_loading.setVisibility(View.GONE);
                }
                int status = t.status;
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                if (rv_search == null || swipeLayout == null || ll_loading == null || ll_timeout == null) {
                    return;
                }

                rv_search.loadMoreComplete();
                swipeLayout.setRefreshing(false);
                if (refresh == 0) {
                    ll_loading.setVisibility(View.GONE);
                    ll_timeout.setVisibility(View.VISIBLE);
                    rv_search.setVisibility(View.GONE);
                    swipeLayout.setVisibility(View.GONE);
                }
            }
        }, 0);
    }


    /**
     * Both overloads write the six extras under the keys that initView reads. This one starts the
     * screen from an Activity.
     */
    public static void launch(Activity activity, String startAddress, String stopAddress,
                              double startLatitude, double startLongitude, double stopLatitude, double stopLongitude) {
        Intent intent = new Intent(activity, TicketSearchResultActivity.class);
        intent.putExtra("startAddress", startAddress);
        intent.putExtra("stopAddress", stopAddress);
        intent.putExtra("startLatitude", startLatitude);
        intent.putExtra("startLongitude", startLongitude);
        intent.putExtra("stopLatitude", stopLatitude);
        intent.putExtra("stopLongitude", stopLongitude);
        activity.startActivity(intent);
    }


    /**
     * Same extras as the Activity overload, for callers that hold only a Context.
     */
    public static void launch(Context context, String startAddress, String stopAddress, double startLatitude, double startLongitude, double stopLatitude, double stopLongitude) {
        Intent intent = new Intent(context, TicketSearchResultActivity.class);
        intent.putExtra("startAddress", startAddress);
        intent.putExtra("stopAddress", stopAddress);
        intent.putExtra("startLatitude", startLatitude);
        intent.putExtra("startLongitude", startLongitude);
        intent.putExtra("stopLatitude", stopLatitude);
        intent.putExtra("stopLongitude", stopLongitude);
        context.startActivity(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button closes this screen and returns to the caller.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btn_refresh, R.id.btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                // Retry from the timeout view runs the first-load path again with the loading
                // overlay, for the page currently held in totalItemCount.
                initUrlData(0, totalItemCount);
                break;
            case R.id.btn:
                // The login flag is read from shared preferences and counts as false when absent.
                // A logged-in user goes to the custom bus screen with the same start, stop and
                // coordinates, anyone else goes to login first.
                boolean isLogin = (boolean) SharedUtil.get(this, "IsLogin", false);
                if (isLogin) {
                    BusCustomizationActivity.launch(activity, startAddress, stopAddress, new LatLng(startLatitude,startLongitude), new LatLng(stopLatitude,stopLongitude), "0");
                } else {
                    LoginActivity.launch(this, 0);
                }
                break;

        }
    }
}
