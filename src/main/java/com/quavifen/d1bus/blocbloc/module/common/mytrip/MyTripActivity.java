/*
 * Shows trips on a week/month calendar and lists the trips of the picked day. Each time the screen
 * resumes, it posts one ticket-list request. A status "0" reply builds two date-keyed lists, one
 * from "finishMap" and one from "map". It also collects every date for the calendar and rebuilds
 * the calendar around the server's current date. Picking a date looks up both lists and hands the
 * matching items to the adapter, whose item callbacks open detail, scoring, order or rebooking
 * screens. Other statuses show a toast, post an event or open login, and parse or network failures
 * show the retry panel.
 */
package com.quavifen.d1bus.blocbloc.module.common.mytrip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.mytrip.MyTripItemEntity;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.DensityUtil;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListenerNoJson;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.weekmonthdalendar.CollapseCalendarView;
import com.brilafen.widget.weekmonthdalendar.manager.CalendarManager;
import com.brilafen.widget.xrecyclerview.XRecyclerView;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.TripWaitGoAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.mytrip.score.DidNotScoreActivity;
import com.quavifen.d1bus.blocbloc.module.common.mytrip.score.HasScoreActivity;
import com.quavifen.d1bus.blocbloc.module.common.mytrip.tosetout.ToSetOutActivityNew;
import com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.MyOrderDetailsActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew;
import com.quavifen.d1bus.blocbloc.utils.RecyclerViewDivider;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTripActivity extends BaseActivity {
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.rv_trip_wait_go)
    XRecyclerView rvTripWaitGo;
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.img_startcatanimation)
    ImageView imgStartcatanimation;
    @BindView(R.id.ll_timeout)
    LinearLayout llTimeout;
    @BindView(R.id.ccv_trip_date)
    CollapseCalendarView ccvTripDate;

    private TripWaitGoAdapter tripWaitGoAdapter;
    private Context mContext;
    /**
     * Page counter passed to initUrlData; onResume resets it to 1 and onLoadMore raises it by one
     * before each call.
     */
    private int totalItemCount = 1;//当前的页面
    /**
     * Holds the device date until a successful reply replaces it with the server's "now"; the
     * calendar menu action uses whichever value is current.
     */
    private String nowStr = TimeFormatUtils.dateToStr(TimeFormatUtils.getNow());
    private String localDateStr; // 本地的日历的时间
    private String localMinDateStr; // 本地的日历的最小时间
    /**
     * Date the calendar opens on: each reply first sets it to one year after now, then the parsing
     * loops may replace it with a trip date.
     */
    private String localRecentlyDateStr; // 将要显示的时间
    /**
     * Entries from the reply's "map" object, one per date key with that day's parsed items;
     * rebuilt on each successful reply and searched on date selection.
     */
    private List<MyTripItemEntity> myTripItemEntities;
    /**
     * Same shape, built from "finishMap"; kept apart so the adapter gets each source's items for a
     * day as a separate list.
     */
    private List<MyTripItemEntity> myFinishTripItemEntities;
    private Activity activity;
    /**
     * Every date key from both maps, so a date present in both is added twice; null until the
     * first successful reply.
     */
    private List<LocalDate> dateLists;
    private CalendarManager calendarManager;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("我的行程");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_trip;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        // The adapter callbacks use this field to launch other screens.
        activity = this;
        imgStartcatanimation.setImageResource(R.drawable.progressbarcar);
        // The cast only succeeds if progressbarcar is an animation drawable; the running animation
        // is what the loading panel shows while a flag 0 request is pending.
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) imgStartcatanimation.getDrawable();
        mAnimationDrawable.start();
        ccvTripDate.showChinaDay(false);
    }

    @Override
    protected void loadData() {
        // initData must run before initListener, because initListener sets a listener on the
        // adapter that initData creates; the other order would throw a NullPointerException.
        initData();
        initListener();
        refreshLayout();
    }

    @Override
    protected void onResume() {
        // Runs on first display and again each time the screen comes back to the front, for
        // example after a scoring or order screen launched from here closes, so trips are
        // refetched as page 1 with the loading panel.
        super.onResume();
        //页面恢复的时候调用
        totalItemCount = 1;
        //请求网络数据
        initUrlData(0, totalItemCount);
    }

    /**
     * 初始化适配器
     */
    private void initData() {
        //禁止加载更多，禁止下拉刷新
        rvTripWaitGo.setLoadingMoreEnabled(false);
        rvTripWaitGo.setPullRefreshEnabled(false);
        //设置样式风格
        rvTripWaitGo.setLoadingMoreProgressStyle(7);
        //XRecyclerView类似于ListView，所以也可以添加分割线
        rvTripWaitGo.setLayoutManager(new LinearLayoutManager(mContext));
        // Divider 10dp tall, converted to pixels for the device density, drawn in the gray colour.
        rvTripWaitGo.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL, DensityUtil.dip2px(mContext, 10.0F), mContext.getResources().getColor(R.color.gray)));
        // The adapter starts empty and is only filled from the calendar's date-select listener.
        tripWaitGoAdapter = new TripWaitGoAdapter(mContext);
        rvTripWaitGo.setAdapter(tripWaitGoAdapter);
        rvTripWaitGo.setRefreshProgressStyle(4);
        rvTripWaitGo.setLoadingMoreProgressStyle(7);
        rvTripWaitGo.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initVariables() {
    }

    /**
     * 刷新数据
     */
    private void refreshLayout() {
        rvTripWaitGo.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            // Pull refresh does nothing here.
            @Override
            public void onLoadMore() {
                // The page is raised before the call, and flag 1 keeps the current list on screen
                // instead of switching to the loading panel.
                initUrlData(1, ++totalItemCount);
            }
        });
    }

    @OnClick({R.id.btn_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // The retry button on the timeout panel repeats the request with flag 0, so the
                // loading panel shows again.
                initUrlData(0, totalItemCount);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_route, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_route) {
            // Hands the calendar nowStr and the collected dates; before any successful reply these
            // are the device date and null.
            ccvTripDate.changeDate(nowStr, dateLists);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * flag 0 is a full load that swaps in the loading panel and hides the list and the timeout
     * panel. Any other flag leaves the views alone, and the callbacks then only end the load-more
     * indicator.
     */
    private void initUrlData(final int flag, int page) {
        Map<String, String> map = new HashMap<>();
        if (flag == 0) {
            llLoading.setVisibility(View.VISIBLE);
            llTimeout.setVisibility(View.GONE);
            rvTripWaitGo.setVisibility(View.GONE);
        }
        // Shown again on every call because both failure paths hide it.
        ccvTripDate.setVisibility(View.VISIBLE);
        OkHttpTool.post(this, UrlRequest.GETTICKETLIST, null, map, new HTTPListenerNoJson() {
            @Override
            public void onResponse(String response, int id) {
                // unbind sets llLoading to null, so a reply that arrives after the bindings are
                // cleared changes nothing.
                if (llLoading != null) {
                    if (flag == 0) {
                        llLoading.setVisibility(View.GONE);
                        rvTripWaitGo.setVisibility(View.VISIBLE);
                    }
                    rvTripWaitGo.loadMoreComplete();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString and get throw JSONException when a key is missing, here and
                        // for now, finishMap and map below; that lands in the catch and shows the
                        // timeout panel.
                        String status = jsonObject.getString("status");
                        String result = jsonObject.getString("result");
                        if (TextUtils.equals("0", status)) {
                            //  数据结构是map
                            String now = jsonObject.getString("now");

                            // Normalises the server timestamp with strToDateLong then dateToStr,
                            // so LocalDate.parse below can read nowStr.
                            nowStr = TimeFormatUtils.dateToStr(TimeFormatUtils.strToDateLong(now));

                            // Start values for each reply: if now is day D, the opening date
                            // starts at D plus one year and both other bounds at D minus one year;
                            // the loops then adjust them.
                            localRecentlyDateStr = TimeFormatUtils.dateToStr(LocalDate.parse(nowStr).plusYears(1).toDate());
                            localDateStr = TimeFormatUtils.dateToStr(LocalDate.parse(nowStr).minusYears(1).toDate());
                            localMinDateStr = TimeFormatUtils.dateToStr(LocalDate.parse(nowStr).minusYears(1).toDate());

                            String finishJson = jsonObject.get("finishMap").toString(); // 返回已经完成的行程记录
                            Map<String, Object> mapForJson = GsonUtil.getMapForJson(finishJson);

                            myTripItemEntities = new ArrayList<>();
                            myFinishTripItemEntities = new ArrayList<>();

                            // A new list per reply, so dates from an earlier reply never stay
                            // marked.
                            dateLists = new ArrayList<>();
                            dateLists.clear();
                            // Each key is a date string that LocalDate.parse must accept, and each
                            // value is the JSON array of that day's items.
                            for (Map.Entry<String, Object> entry : mapForJson.entrySet()) {
                                MyTripItemEntity myTripItemEntity = new MyTripItemEntity();
                                myTripItemEntity.date = entry.getKey();

                                dateLists.add(LocalDate.parse(myTripItemEntity.date));

                                // localDateStr moves to the entry date when getTwoDay returns a
                                // positive value. The next check compares against that already
                                // updated localDateStr and moves localMinDateStr on a negative
                                // value.
                                if (TimeFormatUtils.getTwoDay(myTripItemEntity.date, localDateStr, true) > 0) {
                                    localDateStr = myTripItemEntity.date;
                                }
                                if (TimeFormatUtils.getTwoDay(myTripItemEntity.date, localDateStr, true) < 0) {
                                    localMinDateStr = myTripItemEntity.date;
                                }

                                // An empty twoDay skips the update; a non-empty one must parse as
                                // an int. The entry becomes the opening date only if it compares
                                // at or after now and twoDay is negative, so later entries can
                                // replace it again.
                                String twoDay =
                                        TimeFormatUtils.getTwoDay(myTripItemEntity.date, localRecentlyDateStr);
                                if (TimeFormatUtils.getTwoDay(myTripItemEntity.date, nowStr, true) >= 0
                                        && !TextUtils.isEmpty(twoDay)) {
                                    if (Integer.parseInt(twoDay) < 0) {
                                        localRecentlyDateStr = myTripItemEntity.date;
                                    }
                                }

                                // These ItemList objects are what the adapter shows for this date.
                                List<MyTripItemEntity.ItemList> tripItemEntities = GsonUtil.gsonToList(entry.getValue().toString(), MyTripItemEntity.ItemList.class);

                                myTripItemEntity.itemLists = tripItemEntities;
                                myFinishTripItemEntities.add(myTripItemEntity);
                            }

                            // Repeats the same date bookkeeping for "map", so the opening date and
                            // marked dates cover both sources; these entries go to
                            // myTripItemEntities instead.
                            String mapStr = jsonObject.get("map").toString();
                            Map<String, Object> mapStrJson = GsonUtil.getMapForJson(mapStr);

                            for (Map.Entry<String, Object> entry : mapStrJson.entrySet()) {
                                MyTripItemEntity myTripItemEntity = new MyTripItemEntity();
                                myTripItemEntity.date = entry.getKey();

                                dateLists.add(LocalDate.parse(myTripItemEntity.date));

                                if (TimeFormatUtils.getTwoDay(myTripItemEntity.date, localDateStr, true) > 0) {
                                    localDateStr = myTripItemEntity.date;
                                }
                                if (TimeFormatUtils.getTwoDay(myTripItemEntity.date, localDateStr, true) < 0) {
                                    localMinDateStr = myTripItemEntity.date;
                                }

                                String twoDay =
                                        TimeFormatUtils.getTwoDay(myTripItemEntity.date, localRecentlyDateStr);
                                if (TimeFormatUtils.getTwoDay(myTripItemEntity.date, nowStr, true) >= 0
                                        && !TextUtils.isEmpty(twoDay)) {

                                    if (Integer.parseInt(twoDay) < 0) {
                                        localRecentlyDateStr = myTripItemEntity.date;
                                    }
                                }

                                List<MyTripItemEntity.ItemList> tripItemEntities = GsonUtil.gsonToList(entry.getValue().toString(), MyTripItemEntity.ItemList.class);
                                myTripItemEntity.itemLists = tripItemEntities;
                                myTripItemEntities.add(myTripItemEntity);
                            }


                            // The calendar range is always one year on either side of the server
                            // date, wherever the trip dates fall.
                            LocalDate lastYear = LocalDate.parse(TimeFormatUtils.dateToStr(LocalDate.parse(nowStr).minusYears(1).toDate()));

                            LocalDate nextYear = LocalDate.parse(TimeFormatUtils.dateToStr(LocalDate.parse(nowStr).plusYears(1).toDate()));

                            // Opens in week view on localRecentlyDateStr with every collected
                            // date; setToday uses the server date instead of the device clock.
                            calendarManager = new CalendarManager(LocalDate.parse(localRecentlyDateStr), CalendarManager.State.WEEK,
                                    lastYear, nextYear, dateLists);


                            /**
                             * 设置本地时间
                             */
                            calendarManager.setToday(LocalDate.parse(nowStr));
                            ccvTripDate.init(calendarManager);
                        } else if (TextUtils.equals("20", status)) {
                            // Status 20 posts a findme event to EventBus subscribers and shows the
                            // server message.
                            EventBus.getDefault().post(new EventBusBean("findme"));
                            ToastUtil.showToast(result);
                        } else if (TextUtils.equals("9", status)) {
                            // Status 9 opens login with argument 0; on a flag 0 load the loading
                            // panel was already swapped for the list above.
                            LoginActivity.launch(MyTripActivity.this, 0);
                        } else {
                            ToastUtil.showToast(result);
                        }
                    } catch (JSONException e) {
                        // Bad or incomplete JSON hides the list and calendar and shows the timeout
                        // panel with its retry button, whatever the flag.
                        LogUtil.e(e);
                        llLoading.setVisibility(View.GONE);
                        llTimeout.setVisibility(View.VISIBLE);
                        rvTripWaitGo.setVisibility(View.GONE);
                        ccvTripDate.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // Only a flag 0 load switches to the timeout panel; a failed load-more just stops
                // its indicator.
                if (rvTripWaitGo != null && llLoading != null && llTimeout != null) {
                    rvTripWaitGo.loadMoreComplete();
                    if (flag == 0) {
                        llLoading.setVisibility(View.GONE);
                        llTimeout.setVisibility(View.VISIBLE);
                        rvTripWaitGo.setVisibility(View.GONE);
                        ccvTripDate.setVisibility(View.GONE);
                    }
                }
            }
        }, 0);
    }

    private void initListener() {
        tripWaitGoAdapter.setOnItemClickListener(new TripWaitGoAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToTicket() {
                // Posts findticke to EventBus and closes this screen.
                EventBus.getDefault().post(new EventBusBean("findticke"));
                finish();
            }

            @Override
            public void onItemClick(MyTripItemEntity.ItemList bean, int position) {
                ToSetOutActivityNew.launch(activity, bean, position);
            }

            @Override
            public void onItemClickRefund(MyTripItemEntity.ItemList itemList, int position) {
                // Both refund and order details open the order detail screen for the item.
                MyOrderDetailsActivity.launch(activity, itemList);
            }

            @Override
            public void onItemClickOrderDetails(MyTripItemEntity.ItemList itemList) {
                MyOrderDetailsActivity.launch(activity, itemList);
            }

            @Override
            public void onItemClickAgain(MyTripItemEntity.ItemList itemList, int position) {
                // Passes the item's line, time, stations, line type, a 0, the franchisee flag and
                // JM to the shift details screen.
                TicketShiftDetailsActivityNew.launch(activity, itemList.BusLineID, itemList.BusLineTimeID, itemList.StartStation, itemList.EndStation, itemList.LineType, 0, itemList.isFranchisee, itemList.JM);
            }

            @Override
            public void onItemClickFinish(MyTripItemEntity.ItemList bean, int position) {
                // Status 6 opens the scored view and 5 the scoring view; any other status does
                // nothing.
                if (bean.Status == 6) { // 已经评分
                    HasScoreActivity.launch(activity, bean, position);
                } else if (bean.Status == 5) { // 待评分
                    DidNotScoreActivity.launch(activity, bean, position);
                }
            }
        });

        ccvTripDate.setDateSelectListener(new CollapseCalendarView.OnDateSelect() {
            @Override
            public void onDateSelected(LocalDate date) {
                List<MyTripItemEntity.ItemList> finishData = new ArrayList<>();
                List<MyTripItemEntity.ItemList> data = new ArrayList<>();
                // Each list is scanned for the first entry whose date equals the picked one, and a
                // day with no entry keeps an empty list, so the adapter gets empty lists for days
                // without trips. If both lists are null or empty, only setNoMore(true) runs and
                // the adapter keeps its old data.
                if (null != myFinishTripItemEntities && myFinishTripItemEntities.size() > 0 || (null != myTripItemEntities && myTripItemEntities.size() > 0)) {
                    for (MyTripItemEntity myTripItemEntity : myTripItemEntities) {
                        if (LocalDate.parse(myTripItemEntity.date).isEqual(date)) {
                            data = myTripItemEntity.itemLists;
                            break;
                        }
                    }

                    for (MyTripItemEntity myTripItemEntity : myFinishTripItemEntities) {
                        if (LocalDate.parse(myTripItemEntity.date).isEqual(date)) {
                            finishData = myTripItemEntity.itemLists;
                            break;
                        }
                    }

                    tripWaitGoAdapter.setDataNew(data, finishData);
                } else {

                    rvTripWaitGo.setNoMore(true);
                }
            }
        });
    }

    /**
     * Opens this screen with no extras.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MyTripActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkHttpUtils calls tagged GETTICKETLIST so they don't complete after the screen
        // is gone.
        OkHttpUtils.getInstance().cancelTag(UrlRequest.GETTICKETLIST);
    }
}
