/*
 * Shows a list of line search results handed over through the launching Intent and routes each
 * row's actions to ticket screens. The static launch method puts the list into the Intent as a
 * Serializable extra under the key "getList". When the base class calls loadData, the activity
 * reads the list back, switches between the empty view and the list container, and then builds the
 * recycler view. Each row can open the shift details screen or a day or month ticket screen. For
 * the ticket screens, the row's fields are copied into request beans first.
 */
package com.quavifen.d1bus.blocbloc.module.common.ticke.newlinesearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.brilafen.entity.ticket.SearchResultRespons;
import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.ticke.LineNumberSearchResultAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.buy.DayTicketsActivity;
import com.quavifen.d1bus.blocbloc.module.common.buy.MounthTicketsActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew;
import com.quavifen.d1bus.blocbloc.utils.RecyclerViewDivider;

import java.io.Serializable;
import java.util.List;

public class LineNumberSearchResultActivity extends BaseActivity {


    @BindView(R.id.mToolbar_Head)
    Toolbar mToolbarHead;
    @BindView(R.id.myHeadTitle)
    TextView myHeadTitle;
    private LineNumberSearchResultAdapter mNewTicketSearchAdapter;
    @BindView(R.id.rv_search)
    XRecyclerView rvSearch;
    @BindView(R.id.nodataview)
    LinearLayout nodataview;
    @BindView(R.id.recviewmain)
    LinearLayout recviewmain;
    /**
     * Set once in loadData from the Intent extra and handed to the adapter as its data. Rows are
     * read from it only through the adapter callbacks.
     */
    private List<SearchResultRespons.NearLinesBean> getList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_linenumbersearchresult;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void initToolBar() {
        mToolbarHead.setTitle("");
        myHeadTitle.setVisibility(View.VISIBLE);
        myHeadTitle.setText("线路结果");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        // The key must match the one written by launch. The unchecked cast relies on launch having
        // stored a list of NearLinesBean.
        getList = (List<SearchResultRespons.NearLinesBean>) getIntent().getSerializableExtra("getList");
        // Exactly one of the two containers is visible. A non-empty list shows the recycler
        // container, and an empty list shows the no-data view.
        if(getList.size()>0){
            nodataview.setVisibility(View.GONE);
            recviewmain.setVisibility(View.VISIBLE);
        }else{
            nodataview.setVisibility(View.VISIBLE);
            recviewmain.setVisibility(View.GONE);
        }

        // Runs on both branches, so the adapter is built and given the list even when it is empty
        // and hidden.
        initRecyclerView();
    }

    private void initRecyclerView() {
        mNewTicketSearchAdapter = new LineNumberSearchResultAdapter(this);
        // Pull-to-refresh and load-more are both off because the whole result set arrives at once
        // through the Intent.
        rvSearch.setPullRefreshEnabled(false);
        rvSearch.setLoadingMoreEnabled(false);
        rvSearch.setLoadingMoreProgressStyle(7);
        rvSearch.addItemDecoration(new RecyclerViewDivider(this, 1, 10,
                getResources().getColor(R.color.gray)));
        rvSearch.setAdapter(mNewTicketSearchAdapter);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setItemAnimator(new DefaultItemAnimator());
        // The data is passed after the adapter is attached, so the rows come from the list read in
        // loadData.
        mNewTicketSearchAdapter.setData(getList);
        // Registered here because the listener needs the adapter that was just created.
        initListener();

    }

    private void initListener() {
        // Each of the three callbacks receives the tapped row. A plain tap opens details, and the
        // two other actions open day or month ticket purchase.
        mNewTicketSearchAdapter.setOnItemClickListener(new LineNumberSearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(SearchResultRespons.NearLinesBean value) {
                TicketShiftDetailsActivityNew.launch(LineNumberSearchResultActivity.this,value);
            }

            @Override
            public void onItemClickDay(SearchResultRespons.NearLinesBean value) {
                // Copies the row into the bus line time bean that the day ticket screen expects.
                // The name field takes the row's BusLineName.
                TicketShiftDetailRequest.BusLineTimeBean busLineTimeBean = new TicketShiftDetailRequest.BusLineTimeBean();
                busLineTimeBean.Status = value.Status;
                busLineTimeBean.StartStation = value.StartStation;
                busLineTimeBean.DayTicketMoney = value.DayTicketMoney;
                busLineTimeBean.MonthTicketMoney = value.MonthTicketMoney;
                busLineTimeBean.DayTicketRealityMoney = value.DayTicketRealityMoney;
                // Pre-sell and attention are always sent as false from this screen, whatever the
                // row holds.
                busLineTimeBean.IsApplyPreSell = false;
                busLineTimeBean.EndStation = value.EndStation;
                busLineTimeBean.DepartTime = value.DepartTime;
                busLineTimeBean.name = value.BusLineName;
                busLineTimeBean.TicketType = value.TicketType;
                busLineTimeBean.ArrivalTime = value.ArrivalTime;
                busLineTimeBean.MonthTicketRealityMoney = value.MonthTicketRealityMoney;
                busLineTimeBean.IsAttention = false;

                // The up bean holds the boarding station and the down bean holds the alighting
                // station, each with its name and ID.
                TicketShiftDetailRequest.StationListBean upStationListBean = new TicketShiftDetailRequest.StationListBean();
                TicketShiftDetailRequest.StationListBean downStationListBean = new TicketShiftDetailRequest.StationListBean();
                upStationListBean.StationName = value.RideStation;
                upStationListBean.StationID = value.RideStationID;
                downStationListBean.StationName = value.DebusStation;
                downStationListBean.StationID = value.DebusStationID;
                // Boarding anywhere other than the line's start gives 1. For example, StartStation
                // "A" with RideStation "B" gives 1, and "A" with "A" gives 0. The next line then
                // overrides either value with -1.
                int ynDeparture = !TextUtils.equals(value.StartStation, value.RideStation) ? 1 : 0;
                //LineType 为 freey 时传 -1
                ynDeparture = TextUtils.equals(value.LineType, "freey") ? -1 : ynDeparture;
                // The line and line time IDs are sent as strings by concatenating them with an
                // empty string.
                DayTicketsActivity.launch(LineNumberSearchResultActivity.this, busLineTimeBean, value.BusLineID + "", value.BusLineTimeID + ""
                        , value.LineType
                        , upStationListBean, downStationListBean,ynDeparture, 0, value.isFranchisee, value.JM);
            }

            @Override
            public void onItemClickMonth(SearchResultRespons.NearLinesBean value) {
                // Builds the same bean field by field as the day handler, so a field added to one
                // handler has to be added to the other as well.
                TicketShiftDetailRequest.BusLineTimeBean busLineTimeBean = new TicketShiftDetailRequest.BusLineTimeBean();
                busLineTimeBean.Status = value.Status;
                busLineTimeBean.StartStation = value.StartStation;
                busLineTimeBean.DayTicketMoney = value.DayTicketMoney;
                busLineTimeBean.MonthTicketMoney = value.MonthTicketMoney;
                busLineTimeBean.DayTicketRealityMoney = value.DayTicketRealityMoney;
                busLineTimeBean.IsApplyPreSell = false;
                busLineTimeBean.EndStation = value.EndStation;
                busLineTimeBean.DepartTime = value.DepartTime;
                busLineTimeBean.name = value.BusLineName;
                busLineTimeBean.TicketType = value.TicketType;
                busLineTimeBean.ArrivalTime = value.ArrivalTime;
                busLineTimeBean.MonthTicketRealityMoney = value.MonthTicketRealityMoney;
                busLineTimeBean.IsAttention = false;

                TicketShiftDetailRequest.StationListBean upStationListBean = new TicketShiftDetailRequest.StationListBean();
                TicketShiftDetailRequest.StationListBean downStationListBean = new TicketShiftDetailRequest.StationListBean();
                upStationListBean.StationName = value.RideStation;
                upStationListBean.StationID = value.RideStationID;
                downStationListBean.StationName = value.DebusStation;
                downStationListBean.StationID = value.DebusStationID;
                // Uses the same departure flag rule as the day handler: 1, 0, or -1 for freey
                // lines.
                int ynDeparture = !TextUtils.equals(value.StartStation, value.RideStation) ? 1 : 0;
                //LineType 为 freey 时传 -1
                ynDeparture = TextUtils.equals(value.LineType, "freey") ? -1 : ynDeparture;
                // Unlike the day launch, this call also passes the boarding and alighting station
                // names as separate arguments and has no extra 0 argument.
                MounthTicketsActivity.launch(LineNumberSearchResultActivity.this, busLineTimeBean, value.BusLineID + "", value.BusLineTimeID + ""
                        , value.LineType
                        , value.RideStation, value.DebusStation, upStationListBean, downStationListBean,ynDeparture, value.isFranchisee, value.JM);
            }

        });
    }



    /**
     * This is the entry point other screens use to show results. The list is passed by value
     * through the Intent, not shared.
     */
    public static void launch(Activity activity, List<SearchResultRespons.NearLinesBean> getlist) {
        Intent intent = new Intent(activity, LineNumberSearchResultActivity.class);
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException if the caller's List implementation is not
        // Serializable.
        bundle.putSerializable("getList", (Serializable) getlist);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


}
