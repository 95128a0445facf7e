/*
 * Searches bus lines by the name or number the user types, and keeps past keywords in a local
 * LitePal table shown as a history list. A search starts from the keyboard's search action, the
 * search button or a tap on a history row. Each of these saves the keyword with SaveValue and
 * posts it with SearchData; the keyboard and button paths also reload the history with
 * getHistoryList. After a successful response exactly one of three panels is visible: history
 * (sousuolishimailll), results (recviewmain) or no data (nodataview). Tapping a result opens the
 * line details or fills the objects the day- or month-ticket screen takes, and both ticket paths
 * copy the same fields and apply the same ride-station flag rule.
 */
package com.quavifen.d1bus.blocbloc.fragment.ticke.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.help.Tip;
import com.brilafen.entity.ticket.SearchResultRespons;
import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.KeyWordSearchHistoryAdapter;
import com.quavifen.d1bus.blocbloc.adapter.ticke.LineNumberSearchResultAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.SearchLineNumberHistory;
import com.quavifen.d1bus.blocbloc.module.common.buy.DayTicketsActivity;
import com.quavifen.d1bus.blocbloc.module.common.buy.MounthTicketsActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew;
import com.quavifen.d1bus.blocbloc.utils.KeyboardUtil;
import com.quavifen.d1bus.blocbloc.utils.RecyclerViewDivider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class LineNumberSearchFragment extends BaseFragment {

    /**
     * Holds the search history rows, because finishCreateView gives it the history adapter rather
     * than the result adapter.
     */
    @BindView(R.id.lv_search)
    ListView rv_worklist;
    @BindView(R.id.lishidatano)
    TextView lishidatano;
    @BindView(R.id.cleardate)
    TextView cleardate;
    @BindView(R.id.getInputValue)
    EditText getInputValue;
    /**
     * Shows the server results through mNewTicketSearchAdapter, which initRecyclerView configures.
     */
    @BindView(R.id.rv_search)
    XRecyclerView rvSearch;
    /**
     * recviewmain, nodataview and sousuolishimailll are the three panels that the start state and
     * SearchData's success handler switch between.
     */
    @BindView(R.id.recviewmain)
    LinearLayout recviewmain;
    @BindView(R.id.nodataview)
    LinearLayout nodataview;
    @BindView(R.id.sousuolishimailll)
    LinearLayout sousuolishimailll;

    /**
     * getHistoryList writes into this adapter, so it must exist before any history reload.
     */
    private KeyWordSearchHistoryAdapter mKeyWordSearchHistoryAdapter;
    /**
     * Created in initRecyclerView; SearchData's response writes into it, so initRecyclerView must
     * run before any search can start.
     */
    private LineNumberSearchResultAdapter mNewTicketSearchAdapter;

    public static LineNumberSearchFragment newInstance() {
        LineNumberSearchFragment fragment = new LineNumberSearchFragment();
        // Gives the fragment an empty Bundle, so its arguments are never null even though no keys
        // are stored.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    //获取布局资源ID
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_linenumbersearch;
    }

    @Override
    public void finishCreateView(Bundle state) {
        //初始化组件
        mKeyWordSearchHistoryAdapter = new KeyWordSearchHistoryAdapter(getActivity());
        // Attaches the history adapter once; later history reloads only replace its data.
        rv_worklist.setAdapter(mKeyWordSearchHistoryAdapter);
    }


    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {
        // Static counter read by onHiddenChanged, which reloads the history only once this has run
        // at least once, so views and adapters are set up before a reload.
        StaticValues.LineNumberSearchFragmentnum++;
        // Start state: only the history panel is visible until a search returns.
        recviewmain.setVisibility(View.GONE);
        nodataview.setVisibility(View.GONE);
        sousuolishimailll.setVisibility(View.VISIBLE);
        // Runs before the listeners below are attached, so mNewTicketSearchAdapter exists before
        // any search callback writes into it.
        initRecyclerView();//recyclerView初始化操作
        getHistoryList();
        rv_worklist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Looks up the tapped row in the adapter's data by position and skips an empty
                // list or a null entry. The history is not reloaded on this path, so the saved
                // keyword does not move in the list.
                List<Tip> tipList = mKeyWordSearchHistoryAdapter.getData();
                if (tipList != null && !tipList.isEmpty()) {
                    if (tipList.get(i) != null) {
                        SaveValue(tipList.get(i).getName());
                        SearchData(tipList.get(i).getName());
                    }
                }
            }
        });

        getInputValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (returns true); other editor actions return
                // false and keep their default handling. SaveValue runs before getHistoryList so a
                // new keyword already appears at the top of the reloaded history.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SaveValue(v.getText().toString());
                    SearchData(v.getText().toString());
                    KeyboardUtil.hideSoftInput(getActivity());
                    getHistoryList();
                    return true;
                }
                return false;
            }
        });
    }

    //**********************************************   请求查询模块开始    ****************************************   //
    //请求查询
    private void SearchData(String keyword) {
        // The request body has the single field buslineName; an empty keyword is still posted,
        // because only SaveValue skips empty input.
        Map<String, String> mapdata = new HashMap<String, String>();
        mapdata.put("buslineName", keyword);
        OkHttpTool.post(getActivity(), UrlRequest.GETBUSLINEBYNAMELIST, null, mapdata, SearchResultRespons.class, new HTTPListener<SearchResultRespons>() {
            @Override
            public void onResponse(SearchResultRespons response, int id) {
                // Status 0 takes the success branch; any other status shows the server's result
                // text as a toast and leaves the panels as they were.
                if (response.status == 0) {
                    // A non-empty list shows the results and hides the history; an empty list
                    // shows the no-data view instead.
                    if (response.nearLines.size() > 0) {
                        recviewmain.setVisibility(View.VISIBLE);
                        nodataview.setVisibility(View.GONE);
                        sousuolishimailll.setVisibility(View.GONE);
                        //数据填充
                        mNewTicketSearchAdapter.setData(response.nearLines);
                    } else {
                        recviewmain.setVisibility(View.GONE);
                        nodataview.setVisibility(View.VISIBLE);
                        sousuolishimailll.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showToast(response.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);
    }


    //**********************************************   请求查询模块结束    ****************************************   //


    //**********************************************    RecyclerView部分代码 开始    ***************************//
    private void initRecyclerView() {
        //实例化适配器
        mNewTicketSearchAdapter = new LineNumberSearchResultAdapter(getActivity());
        // The list is filled only by a whole setData call from SearchData, so pull-to-refresh and
        // load-more are switched off.
        rvSearch.setPullRefreshEnabled(false);//下拉
        rvSearch.setLoadingMoreEnabled(false);//上拉
        rvSearch.setLoadingMoreProgressStyle(7);//修改上拉加载的样式
        rvSearch.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.gray)));
        rvSearch.setAdapter(mNewTicketSearchAdapter);
        rvSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSearch.setItemAnimator(new DefaultItemAnimator());
        // Must follow the adapter's creation above, because initListener registers callbacks on
        // it.
        initListener();
    }

    //recyclerView事件监听
    private void initListener() {
        // The adapter reports three kinds of tap: the line itself opens its details, and the day
        // and month actions open the matching ticket screen.
        mNewTicketSearchAdapter.setOnItemClickListener(new LineNumberSearchResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToIntent(SearchResultRespons.NearLinesBean item) {
                TicketShiftDetailsActivityNew.launch(getActivity(), item);
            }

            @Override
            public void onItemClickDay(SearchResultRespons.NearLinesBean mLineData) {
                // Copies the search result into the BusLineTimeBean the day-ticket screen takes;
                // IsApplyPreSell and IsAttention are always set to false rather than taken from
                // the result.
                TicketShiftDetailRequest.BusLineTimeBean busLineTimeEntity = new TicketShiftDetailRequest.BusLineTimeBean();
                busLineTimeEntity.Status = mLineData.Status;
                busLineTimeEntity.StartStation = mLineData.StartStation;
                busLineTimeEntity.DayTicketMoney = mLineData.DayTicketMoney;
                busLineTimeEntity.MonthTicketMoney = mLineData.MonthTicketMoney;
                busLineTimeEntity.DayTicketRealityMoney = mLineData.DayTicketRealityMoney;
                busLineTimeEntity.IsApplyPreSell = false;
                busLineTimeEntity.EndStation = mLineData.EndStation;
                busLineTimeEntity.DepartTime = mLineData.DepartTime;
                busLineTimeEntity.name = mLineData.BusLineName;
                busLineTimeEntity.TicketType = mLineData.TicketType;
                busLineTimeEntity.ArrivalTime = mLineData.ArrivalTime;
                busLineTimeEntity.MonthTicketRealityMoney = mLineData.MonthTicketRealityMoney;
                busLineTimeEntity.IsAttention = false;
                //实例化上车、下车站点信息对象
                TicketShiftDetailRequest.StationListBean rideStationEntity = new TicketShiftDetailRequest.StationListBean();
                TicketShiftDetailRequest.StationListBean debusStationEntity = new TicketShiftDetailRequest.StationListBean();
                //接收上车、下车站点信息
                rideStationEntity.StationName = mLineData.RideStation;
                rideStationEntity.StationID = mLineData.RideStationID;
                debusStationEntity.StationName = mLineData.DebusStation;
                debusStationEntity.StationID = mLineData.DebusStationID;
                // The "freey" check runs last and so overrides the ride-station check:
                // StartStation "A", RideStation "B" and LineType "freey" first gives 1, then -1.
                int flag = 0;//上车站点不是起点时为1,freey线路为-1
                if (!TextUtils.equals(mLineData.StartStation, mLineData.RideStation)) flag = 1;
                if (TextUtils.equals(mLineData.LineType, "freey")) flag = -1;
                // Line and line-time IDs are turned into strings by appending "".
                DayTicketsActivity.launch(getActivity(), busLineTimeEntity, mLineData.BusLineID + "", mLineData.BusLineTimeID + "", mLineData.LineType, rideStationEntity, debusStationEntity, flag, 0, mLineData.isFranchisee, mLineData.JM);
            }

            @Override
            public void onItemClickMonth(SearchResultRespons.NearLinesBean mLineData) {
                // Fills the same fields as the day path; the month launch also passes the raw ride
                // and debus station names and takes no extra numeric argument after flag.
                TicketShiftDetailRequest.BusLineTimeBean busLineTimeEntity = new TicketShiftDetailRequest.BusLineTimeBean();
                busLineTimeEntity.Status = mLineData.Status;
                busLineTimeEntity.StartStation = mLineData.StartStation;
                busLineTimeEntity.DayTicketMoney = mLineData.DayTicketMoney;
                busLineTimeEntity.MonthTicketMoney = mLineData.MonthTicketMoney;
                busLineTimeEntity.DayTicketRealityMoney = mLineData.DayTicketRealityMoney;
                busLineTimeEntity.IsApplyPreSell = false;
                busLineTimeEntity.EndStation = mLineData.EndStation;
                busLineTimeEntity.DepartTime = mLineData.DepartTime;
                busLineTimeEntity.name = mLineData.BusLineName;
                busLineTimeEntity.TicketType = mLineData.TicketType;
                busLineTimeEntity.ArrivalTime = mLineData.ArrivalTime;
                busLineTimeEntity.MonthTicketRealityMoney = mLineData.MonthTicketRealityMoney;
                busLineTimeEntity.IsAttention = false;
                //实例化上车、下车站点信息对象
                TicketShiftDetailRequest.StationListBean rideStationEntity = new TicketShiftDetailRequest.StationListBean();
                TicketShiftDetailRequest.StationListBean debusStationEntity = new TicketShiftDetailRequest.StationListBean();
                //接收上车、下车站点信息
                rideStationEntity.StationName = mLineData.RideStation;
                rideStationEntity.StationID = mLineData.RideStationID;
                debusStationEntity.StationName = mLineData.DebusStation;
                debusStationEntity.StationID = mLineData.DebusStationID;
                int flag = 0;//上车站点不是起点时为1,freey线路为-1
                if (!TextUtils.equals(mLineData.StartStation, mLineData.RideStation)) flag = 1;
                if (TextUtils.equals(mLineData.LineType, "freey")) flag = -1;
                MounthTicketsActivity.launch(getActivity(), busLineTimeEntity, mLineData.BusLineID + "", mLineData.BusLineTimeID + "", mLineData.LineType, mLineData.RideStation, mLineData.DebusStation, rideStationEntity, debusStationEntity, flag, mLineData.isFranchisee, mLineData.JM);
            }
        });
    }


    /**
     * The view binding wires both ids to this method. The search button repeats the keyboard path,
     * and clearing deletes every history row before reloading, which shows lishidatano and hides
     * the list.
     */
    @OnClick({R.id.mapiconbtntxt, R.id.cleardate})
    public void onClickHead(View view) {
        switch (view.getId()) {
            case R.id.mapiconbtntxt:
                SaveValue(getInputValue.getText().toString());
                SearchData(getInputValue.getText().toString());
                KeyboardUtil.hideSoftInput(getActivity());
                getHistoryList();
                break;
            case R.id.cleardate:
                DataSupport.deleteAll(SearchLineNumberHistory.class);
                getHistoryList();
                break;
        }
    }

    /**
     * Empty input is ignored. A keyword is stored only if no row with the same name exists, so
     * repeats do not pile up and an old keyword keeps its original id and therefore its place in
     * the history order.
     */
    public void SaveValue(String keyword) {
        SearchLineNumberHistory historyRecord = new SearchLineNumberHistory();
        if (!keyword.equals("")) {
            historyRecord.setName(keyword);
            List<SearchLineNumberHistory> sameNameRows = DataSupport.select("name").where("name is ?", historyRecord.getName()).find(SearchLineNumberHistory.class);
            if (sameNameRows.size() <= 0) {
                historyRecord.save();
            }
        }
    }

    public void getHistoryList() {
        // Takes the 10 highest ids, i.e. the newest saves. With 12 stored rows, the two oldest are
        // not shown but stay in the table until cleared.
        List<SearchLineNumberHistory> historyList = DataSupport.order("id desc").limit(10).find(SearchLineNumberHistory.class);
        // With no rows, the empty-history text is shown and both the clear button and the list are
        // hidden.
        if (historyList != null && historyList.size() > 0) {
            mKeyWordSearchHistoryAdapter.setHistoryData(historyList);
            lishidatano.setVisibility(View.GONE);
            cleardate.setVisibility(View.VISIBLE);
            rv_worklist.setVisibility(View.VISIBLE);
        } else {
            lishidatano.setVisibility(View.VISIBLE);
            cleardate.setVisibility(View.GONE);
            rv_worklist.setVisibility(View.GONE);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the visible branch does work; hiding the fragment just logs.
        if (hidden) {
            // 不在最前端显示 相当于调用了onPause();
            Log.e("TAG", "相当于Fragment的onPause");
        } else {
            // 在最前端显示 相当于调用了onResume();
            if (StaticValues.LineNumberSearchFragmentnum > 0) {
                KeyboardUtil.hideSoftInput(getActivity());
                getHistoryList();
            }

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume hides the keyboard and reloads the history, so rows saved elsewhere appear
        // when the fragment comes back.
        KeyboardUtil.hideSoftInput(getActivity());
        getHistoryList();
    }

}
