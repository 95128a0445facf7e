/*
 * Lets the user choose travel days for a bus day ticket across up to three months, working
 * directly on the day list shared in StaticValues.putallList. loadData sets up three seven-column
 * calendar grids, splits the shared list into months with ProcessingData, and starts a timer that
 * redoes that split every second, so a list swapped in later by initUrlData reaches the screen.
 * Tapping a day without seat booking toggles its selection; tapping a day with seat booking either
 * reuses a seat already held on another day or opens a bottom sheet whose seat taps go through
 * lockSet, unlockSet and initUrlData. After each change, CalculatedAmount recounts tickets and the
 * total from the shared list, and onDestroy stops the timer.
 */
package com.quavifen.d1bus.blocbloc.module.common.buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.entity.Constants;
import com.brilafen.entity.pay.DayTicketsRequest;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.MyMathUtils;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.ticke.FillInTheOrderSelectDayTicketAdapter;
import com.quavifen.d1bus.blocbloc.adapter.ticke.NewDayTicketsSetSelectAdapter;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.entity.LocalSetEntity;
import com.quavifen.d1bus.blocbloc.entity.SetEntity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class FillInTheOrderSelectDayTicketActivity extends BaseActivity {

    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.tv_year_mounths)
    TextView tvYearMounths;
    @BindView(R.id.rv_day)
    RecyclerView rvDay;

    @BindView(R.id.nexttv_year_mounths)
    TextView nexttvYearMounths;
    @BindView(R.id.nextrv_day)
    RecyclerView nextrvDay;

    @BindView(R.id.nextnexttv_year_mounths)
    TextView nextnexttvYearMounths;
    @BindView(R.id.nextnextrv_day)
    RecyclerView nextnextrvDay;

    @BindView(R.id.ticketnumttshow)
    TextView ticketnumttshow;
    @BindView(R.id.moneyttshow)
    TextView moneyttshow;

    private FillInTheOrderSelectDayTicketAdapter adapter;
    private FillInTheOrderSelectDayTicketAdapter nextadapter;
    private FillInTheOrderSelectDayTicketAdapter nextnextadapter;
    /**
     * Index of the month block that ProcessingData files the next day into: 0, 1 or 2. Days past
     * the third block are dropped. ProcessingData only ever increments it, so it must be reset to
     * 0 before every pass after the first; the timer does this.
     */
    private int pagemonth = 0;

    private List<DayTicketsRequest.BeforeList> putallList = new ArrayList<>();//保底

    /**
     * Rebuilt on every ProcessingData pass from the shared list. The next and next-next lists also
     * get blank leading cells so that day 1 falls under its weekday column.
     */
    private List<DayTicketsRequest.BeforeList> currentmonth = new ArrayList<>();//本月
    private List<DayTicketsRequest.BeforeList> nextmonth = new ArrayList<>();//下月
    private List<DayTicketsRequest.BeforeList> nextnextmonth = new ArrayList<>();//下下月

    /**
     * Both totals are reset and recomputed from scratch by CalculatedAmount, never adjusted step
     * by step.
     */
    private int ticketnum = 0;//选择的票数
    private BigDecimal allMoney = new BigDecimal(0);  //总的金额

    /**
     * Read from the Intent extras that launch sets, and sent with every seat and day-ticket
     * request.
     */
    private String busLineTimeID, busLineID, upStationID;
    /**
     * Timer period in seconds. The runnable reposts itself after update * 1000 ms, so 1 gives a
     * one-second refresh.
     */
    private int update = 1;
    /**
     * Created together with the activity, so r runs on the main thread and may touch views.
     */
    Handler mHandler = new Handler();

    /**
     * 底部DIalog
     */
    private BottomSheetDialog Seatdialog;
    /**
     * Views of the most recent seat sheet. ShowDialog replaces them on each call, so later lockSet
     * and unlockSet callbacks only reach the newest sheet. Seatdialog stays null until a sheet has
     * been opened, for example when the first action is an automatic seat lock.
     */
    private RecyclerView rvset;
    private TextView vipset, aixsetmoney, setmoney;
    private NewDayTicketsSetSelectAdapter mDayTicketsSetSelectAdapter;
    private ImageView imgclose;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fillintheorderselectdayticket;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        // The built-in title is hidden because myHeadTitle shows the heading instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("更多日期");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {

        // These come from launch; when the activity is started another way they are null and are
        // sent as such.
        busLineTimeID = getIntent().getStringExtra("busLineTimeID");
        busLineID = getIntent().getStringExtra("busLineID");
        upStationID = getIntent().getStringExtra("upStationID");
        // Seven columns give one row per week. Vertical scrolling is switched off so the grid
        // never scrolls its own rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };

        rvDay.setLayoutManager(gridLayoutManager);
        adapter = new FillInTheOrderSelectDayTicketAdapter(this);
        rvDay.setAdapter(adapter);
        rvDay.setItemAnimator(new DefaultItemAnimator());

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        nextrvDay.setLayoutManager(gridLayoutManager1);
        nextadapter = new FillInTheOrderSelectDayTicketAdapter(this);
        nextrvDay.setAdapter(nextadapter);
        nextrvDay.setItemAnimator(new DefaultItemAnimator());

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        nextnextrvDay.setLayoutManager(gridLayoutManager2);
        nextnextadapter = new FillInTheOrderSelectDayTicketAdapter(this);
        nextnextrvDay.setAdapter(nextnextadapter);
        nextnextrvDay.setItemAnimator(new DefaultItemAnimator());

        // This first pass relies on pagemonth still having its initial value of 0. ProcessingData
        // also calls CalculatedAmount, so the call after it only repeats that work.
        ProcessingData();
        CalculatedAmount();

        // The first run comes after 100 ms, and from then on r reposts itself every update
        // seconds.
        mHandler.postDelayed(r, 100); //延时100毫秒

        adapter.setOnItemClickListener(new FillInTheOrderSelectDayTicketAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToChange(List<DayTicketsRequest.BeforeList> lists, int position) {

                // A day without seat booking only toggles its selection. The new state is copied
                // into each shared-list entry that has the same DepartDate, because
                // CalculatedAmount and the next refresh read the shared list.
                if (lists.get(position).isOpenBuySeat == 0) {
                    for (int i = 0; i < StaticValues.putallList.size(); i++) {
                        if (StaticValues.putallList.get(i).DepartDate.equals(lists.get(position).DepartDate)) {
                            lists.get(position).isselect = !lists.get(position).isselect;
                            StaticValues.putallList.get(i).isselect = lists.get(position).isselect;
                        }
                    }
                } else {
                    //已选座的情况下 自动选择
                    String seatKey = "0";
                    // Scans from the end for a checked entry that has a non-empty seatKey. The "0"
                    // guard keeps the first hit from the end, so if entries 3 and 7 both hold
                    // seats, 7's key is used. An entry whose key is itself "0" does not stop the
                    // scan.
                    for (int i = StaticValues.putallList.size() - 1; i >= 0; i--) {
                        if (seatKey.equals("0")) {
                            if (!StaticValues.putallList.get(i).seatKey.equals("")) {
                                if (StaticValues.putallList.get(i).ischeck) {
                                    seatKey = StaticValues.putallList.get(i).seatKey;
                                }
                            }
                        }

                    }

                    // No seat is held on any other day, so the user picks one in the sheet.
                    if (seatKey.equals("0")) {
                        ShowDialog(lists.get(position).businfoid, lists.get(position).DepartDate, lists.get(position).DayTicketRealityMoney);
                    } else {
                        // If the tapped day has no seat yet ("0"), the same seat key found above
                        // is locked for it with isAutoBuy "true". If it already has a seat, the
                        // sheet opens so the user can change it.
                        if (lists.get(position).seatKey.equals("0")) {
                            lockSet(lists.get(position).businfoid, lists.get(position).DepartDate, seatKey, "true", lists.get(position).DayTicketRealityMoney);
                        } else {
                            ShowDialog(lists.get(position).businfoid, lists.get(position).DepartDate, lists.get(position).DayTicketRealityMoney);
                        }
                    }
                }
                // The total covers toggles at once. A seat lock only changes the shared list after
                // the server refresh in initUrlData and the next timer pass, so its price shows up
                // later.
                CalculatedAmount();

            }
        });

        // Same handling as the first month; lists is this adapter's month list, including its
        // blank leading cells.
        nextadapter.setOnItemClickListener(new FillInTheOrderSelectDayTicketAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToChange(List<DayTicketsRequest.BeforeList> lists, int position) {
                if (lists.get(position).isOpenBuySeat == 0) {
                    for (int i = 0; i < StaticValues.putallList.size(); i++) {
                        if (StaticValues.putallList.get(i).DepartDate.equals(lists.get(position).DepartDate)) {
                            lists.get(position).isselect = !lists.get(position).isselect;
                            StaticValues.putallList.get(i).isselect = lists.get(position).isselect;
                        }
                    }


                } else {
                    //已选座的情况下 自动选择
                    String seatKey = "0";
                    for (int i = StaticValues.putallList.size() - 1; i >= 0; i--) {
                        if (seatKey.equals("0")) {
                            if (!StaticValues.putallList.get(i).seatKey.equals("")) {
                                if (StaticValues.putallList.get(i).ischeck) {
                                    seatKey = StaticValues.putallList.get(i).seatKey;
                                }
                            }
                        }

                    }

                    if (seatKey.equals("0")) {
                        ShowDialog(lists.get(position).businfoid, lists.get(position).DepartDate, lists.get(position).DayTicketRealityMoney);
                    } else {
                        if (lists.get(position).seatKey.equals("0")) {
                            lockSet(lists.get(position).businfoid, lists.get(position).DepartDate, seatKey, "true", lists.get(position).DayTicketRealityMoney);
                        } else {
                            ShowDialog(lists.get(position).businfoid, lists.get(position).DepartDate, lists.get(position).DayTicketRealityMoney);
                        }
                    }
                }
                CalculatedAmount();
            }
        });

        // Same handling again, for the third month's grid.
        nextnextadapter.setOnItemClickListener(new FillInTheOrderSelectDayTicketAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToChange(List<DayTicketsRequest.BeforeList> lists, int position) {
                if (lists.get(position).isOpenBuySeat == 0) {
                    for (int i = 0; i < StaticValues.putallList.size(); i++) {
                        if (StaticValues.putallList.get(i).DepartDate.equals(lists.get(position).DepartDate)) {
                            lists.get(position).isselect = !lists.get(position).isselect;
                            StaticValues.putallList.get(i).isselect = lists.get(position).isselect;
                        }
                    }


                } else {
                    //已选座的情况下 自动选择
                    String seatKey = "0";
                    for (int i = StaticValues.putallList.size() - 1; i >= 0; i--) {
                        if (seatKey.equals("0")) {
                            if (!StaticValues.putallList.get(i).seatKey.equals("")) {
                                if (StaticValues.putallList.get(i).ischeck) {
                                    seatKey = StaticValues.putallList.get(i).seatKey;
                                }
                            }
                        }

                    }

                    if (seatKey.equals("0")) {
                        ShowDialog(lists.get(position).businfoid, lists.get(position).DepartDate, lists.get(position).DayTicketRealityMoney);
                    } else {
                        if (lists.get(position).seatKey.equals("0")) {
                            lockSet(lists.get(position).businfoid, lists.get(position).DepartDate, seatKey, "true", lists.get(position).DayTicketRealityMoney);
                        } else {
                            ShowDialog(lists.get(position).businfoid, lists.get(position).DepartDate, lists.get(position).DayTicketRealityMoney);
                        }
                    }
                }
                CalculatedAmount();
            }
        });


    }

    /**
     * Only closes the screen. The choices already live in StaticValues.putallList, and nothing is
     * passed back through an activity result.
     */
    @OnClick({R.id.surebtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.surebtn:
                finish();
                break;
        }
    }


    //处理数据 按照月份整理
    public void ProcessingData() {
        // Holds a reference to the shared list, not a copy, so every month list holds the same
        // entry objects that the shared list holds.
        putallList = StaticValues.putallList;
        currentmonth.clear();
        nextmonth.clear();
        nextnextmonth.clear();
        for (int i = 0; i < putallList.size(); i++) {
            // Reads the last two characters of DepartDate as the day of the month: m for this
            // entry, n for the following entry.
            int m = Integer.parseInt(putallList.get(i).DepartDate.substring(putallList.get(i).DepartDate.length() - 2, putallList.get(i).DepartDate.length()));
            int n = 99;
            try {
                // For the last entry, get(i + 1) throws IndexOutOfBoundsException. The catch sets
                // n to 99, so no month boundary is counted after the final day.
                n = Integer.parseInt(putallList.get(i + 1).DepartDate.substring(putallList.get(i + 1).DepartDate.length() - 2, putallList.get(i + 1).DepartDate.length()));
            } catch (Exception e) {
                n = 99;
            }
            if (pagemonth == 0) {
                currentmonth.add(putallList.get(i));
            } else if (pagemonth == 1) {
                nextmonth.add(putallList.get(i));
            } else if (pagemonth == 2) {
                nextnextmonth.add(putallList.get(i));
            }
            // A drop in the day number marks a month end. For example, with days 30, 31, 01, at
            // the 31 entry m = 31 > n = 1. The increment comes after the add, so 31 stays in its
            // own month and 01 opens the next block.
            if (m > n) {
                pagemonth++;
            }


        }


        // The current month goes to the adapter as it is, with no leading blank cells added here.
        if (currentmonth.size() > 0) {
            tvYearMounths.setText(TimeFormatUtils.strToUpStr(currentmonth.get(0).DepartDate));
            adapter.setData(currentmonth);
        }

        if (nextmonth.size() > 0) {
            nexttvYearMounths.setVisibility(View.VISIBLE);
            nextrvDay.setVisibility(View.VISIBLE);

            nexttvYearMounths.setText(TimeFormatUtils.strToUpStr(nextmonth.get(0).DepartDate));
            List<DayTicketsRequest.BeforeList> blankDays = new ArrayList<>();
            // Adds getDayofWeek(first date) - 1 empty entries. A value of 4, for example, gives
            // three blank cells, so the month's first day lands in the fourth column.
            for (int i = 0; i < StaticValues.getDayofWeek(nextmonth.get(0).DepartDate) - 1; i++) {
                DayTicketsRequest.BeforeList beforeList = new DayTicketsRequest.BeforeList();
                blankDays.add(i, beforeList);
            }
            // Inserting at index 0 puts the blank cells ahead of the real days.
            nextmonth.addAll(0, blankDays);
            nextadapter.setData(nextmonth);
        } else {
            nexttvYearMounths.setVisibility(View.GONE);
            nextrvDay.setVisibility(View.GONE);
        }

        if (nextnextmonth.size() > 0) {
            nextnexttvYearMounths.setVisibility(View.VISIBLE);
            nextnextrvDay.setVisibility(View.VISIBLE);

            nextnexttvYearMounths.setText(TimeFormatUtils.strToUpStr(nextnextmonth.get(0).DepartDate));
            List<DayTicketsRequest.BeforeList> blankDays = new ArrayList<>();
            for (int i = 0; i < StaticValues.getDayofWeek(nextnextmonth.get(0).DepartDate) - 1; i++) {
                DayTicketsRequest.BeforeList beforeList = new DayTicketsRequest.BeforeList();
                blankDays.add(i, beforeList);
            }
            nextnextmonth.addAll(0, blankDays);
            nextnextadapter.setData(nextnextmonth);
        } else {
            nextnexttvYearMounths.setVisibility(View.GONE);
            nextnextrvDay.setVisibility(View.GONE);
        }
        // Running this on each timer pass keeps the totals in line with any list that initUrlData
        // has swapped in.
        CalculatedAmount();
    }


    /**
     * Builds a new sheet on every call. The sheet is only shown once GetSetData gets a successful
     * seat response, so a failed request leaves the user with a toast and no sheet.
     */
    private void ShowDialog(int businfoid, String data, BigDecimal DayTicketRealityMoney) {
        Seatdialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.newset_dialog_layout, null);

        rvset = dialogView.findViewById(R.id.rv_set);
        vipset = dialogView.findViewById(R.id.vipsetmoney);
        aixsetmoney = dialogView.findViewById(R.id.aixsetmoney);
        setmoney = dialogView.findViewById(R.id.setmoney);
        imgclose = dialogView.findViewById(R.id.imgclose);

        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Seatdialog.dismiss();
            }
        });

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 5);
        rvset.setLayoutManager(gridLayoutManager1);
        mDayTicketsSetSelectAdapter = new NewDayTicketsSetSelectAdapter(this);//适配器
        rvset.setAdapter(mDayTicketsSetSelectAdapter);
        rvset.setItemAnimator(new DefaultItemAnimator());
        Seatdialog.setContentView(dialogView);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The peek height is 80 % of the screen height; a 2000 px screen gives 1600 px, so the
        // sheet opens mostly expanded. This step must follow setContentView, which gives
        // dialogView the parent that the behavior is read from.
        int screenHeight = (int) (dm.heightPixels * 0.8);
        BottomSheetBehavior.from((View) dialogView.getParent()).setPeekHeight(screenHeight);

        mDayTicketsSetSelectAdapter.setOnItemClickListener(new NewDayTicketsSetSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClickToChange(SetEntity.CarSeatPriceBean lists, int position) {

                // The seat key is built as lineNum_listNum, so row 2, column 3 becomes "2_3". The
                // value "false" marks a manual pick, unlike the automatic lock in the click
                // listeners.
                lockSet(businfoid, data, lists.lineNum + "_" + lists.listNum, "false", DayTicketRealityMoney);

            }
        });

        GetSetData(businfoid, data, DayTicketRealityMoney);
    }

    private void GetSetData(int businfoid, String data, BigDecimal DayTicketRealityMoney) {
        Map<String, String> params = new HashMap<>();
        params.put("businfoid", "" + businfoid);
        params.put("buslinetimeId", busLineTimeID);
        params.put("buyTicketDay", data);
        // The request asks for this bus and day's seat map and seat surcharges. A network error is
        // ignored, and no sheet appears.
        OkHttpTool.post(this, UrlRequest.INITSEATPRICE, null, params, SetEntity.class, new HTTPListener<SetEntity>() {
            @Override
            public void onResponse(SetEntity response, int id) {
                if (response.status == 0) {
                    mDayTicketsSetSelectAdapter.setData(response.carSeatPrice);
                    // Each seat-class label adds that class's surcharge to the day price. A day
                    // price of 10 with vipSeat 2, for example, shows VIP座 at 12.
                    vipset.setText("VIP座:" + StaticValues.formatDouble(MyMathUtils.add(DayTicketRealityMoney, response.vipSeat)) + "元");
                    aixsetmoney.setText("爱心座:" + StaticValues.formatDouble(MyMathUtils.add(DayTicketRealityMoney, response.aixinSeat)) + "元");
                    setmoney.setText("普通座:" + StaticValues.formatDouble(DayTicketRealityMoney) + "元");
                    Seatdialog.show();
                } else {
                    ToastUtil.showToast(response.result);
                }

            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);
    }


    /**
     * designatedTime carries the day's ticket price. It is only handed back to ShowDialog when the
     * lock fails, so the reopened sheet shows the same prices.
     */
    private void lockSet(final int businfoid, final String buyTicketDay, final String seatKey, String str, final BigDecimal designatedTime) {
        Map<String, String> params = new HashMap<>();
        params.put("businfoid", "" + businfoid);
        params.put("buslinetimeId", busLineTimeID);
        params.put("seatKey", seatKey);
        params.put("buyTicketDay", buyTicketDay);
        params.put("isAutoBuy", str);

        String url = UrlRequest.LOCKBUSSEAT;
        HTTPListener httpListener = new HTTPListener<LocalSetEntity>() {
            @Override
            public void onResponse(LocalSetEntity response, int id) {
                if (response.status == 0) {
                    // Seatdialog is null when an automatic lock runs before any sheet has been
                    // opened.
                    if (Seatdialog != null) {
                        Seatdialog.dismiss();
                    }
                    // Reloads the day list from the server, so the new seat shows up once the
                    // timer next runs ProcessingData.
                    initUrlData();

                } else if (response.status == 1055) {

                    // For status 1055, the same day and seat key are unlocked instead. unlockSet
                    // then refreshes the list if that call succeeds.
                    unlockSet(buyTicketDay, seatKey);

                } else {
                    ToastUtil.showToast(response.result);
                    if (Seatdialog != null) {
                        Seatdialog.dismiss();
                    }
                    // For any other status, the message is shown and a fresh sheet is opened for
                    // that day. This fetches the seat data again, so the user can choose another
                    // seat.
                    ShowDialog(businfoid, buyTicketDay, designatedTime);
                }

            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        };

        OkHttpTool.post(this, url, null, params, LocalSetEntity.class, httpListener, 1);
    }

    /**
     * Only a status of 0 closes the sheet and refreshes the list. Any other status, or a network
     * error, leaves everything as it was, with no message.
     */
    private void unlockSet(String buyTicketDay, String seatKey) {
        Map<String, String> params = new HashMap<>();
        params.put("buslinetimeId", busLineTimeID);
        params.put("seatKey", seatKey);
        params.put("buyTicketDay", buyTicketDay);
        OkHttpTool.post(this, UrlRequest.UNLOCKBUSSEAT, null, params, LocalSetEntity.class, new HTTPListener<LocalSetEntity>() {
            @Override
            public void onResponse(LocalSetEntity response, int id) {
                if (response.status == 0) {
                    if (Seatdialog != null) {
                        Seatdialog.dismiss();
                    }
                    initUrlData();
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);
    }


    /**
     * 累计计算金额 和票数
     */
    public void CalculatedAmount() {
        // AllMoney is one entry's subtotal and is overwritten on each pass; allMoney accumulates
        // the total. For example, two selected days at price 5 with seatPrice 1 give 6 + 6 = 12
        // and the text 已选2张:.
        BigDecimal AllMoney = new BigDecimal(0);
        ticketnum = 0;  //选择的票数
        allMoney = new BigDecimal(0);//总的金额
        for (int i = 0; i < StaticValues.putallList.size(); i++) {
            // Entries with an empty DepartDate, and unselected entries, count toward neither the
            // ticket count nor the amount.
            if (!TextUtils.isEmpty(StaticValues.putallList.get(i).DepartDate) && StaticValues.putallList.get(i).isselect) {
                ticketnum++;
                AllMoney = MyMathUtils.add(StaticValues.putallList.get(i).DayTicketRealityMoney, StaticValues.putallList.get(i).seatPrice);
                allMoney = MyMathUtils.add(allMoney, AllMoney);
            }
        }
        ticketnumttshow.setText("已选" + ticketnum + "张:");
        moneyttshow.setText(StaticValues.formatDouble(allMoney));
    }


    /**
     * Reposts itself before doing any work, which makes an endless loop at update-second steps
     * until onDestroy removes it. pagemonth has to be reset here; without that, a second pass
     * would file every day into later blocks or drop it.
     */
    Runnable r = new Runnable() {
        @Override
        public void run() {
            mHandler.postDelayed(this, update * 1000);
            pagemonth = 0;
            ProcessingData();
        }
    };


    /**
     * Reloads the day list for this station, line and time. On success it replaces
     * StaticValues.putallList but does not redraw; the timer's next ProcessingData pass shows the
     * new list.
     */
    private void initUrlData() {
        Map<String, String> params = new HashMap<>();
        params.put(Constants.rideStationID, upStationID + "");
        params.put(Constants.busLineID, busLineID);
        params.put(Constants.busLineTimeID, busLineTimeID);
        params.put(Constants.version, AppUtil.getAppversionName(BaseApplication.getInstance()));
        OkHttpTool.post(FillInTheOrderSelectDayTicketActivity.this, UrlRequest.DAYTICKETS, null, params, DayTicketsRequest.class, new HTTPListener<DayTicketsRequest>() {
            @Override
            public void onResponse(DayTicketsRequest response, int id) {
                if (response.status == 0) {
                    // Each newList item is copied field by field into a new BeforeList and
                    // appended after the existing beforeList items, so one list holds both.
                    for (DayTicketsRequest.NewList newList : response.newList) {
                        DayTicketsRequest.BeforeList bean1 = new DayTicketsRequest.BeforeList();
                        bean1.ScheduleStatus = newList.ScheduleStatus;
                        bean1.DayTicketRealityMoney = newList.DayTicketRealityMoney;
                        bean1.DayTicketMoney = newList.DayTicketMoney;
                        bean1.DepartDate = newList.DepartDate;
                        bean1.ResidualNumber = newList.ResidualNumber;
                        bean1.IsDiscount = newList.IsDiscount;
                        bean1.isRest = newList.isRest;
                        bean1.businfoid = newList.businfoid;
                        bean1.isSeat = newList.isSeat;
                        bean1.seatNum = newList.seatNum;
                        bean1.seatKey = newList.seatKey;
                        bean1.seatType = newList.seatType;
                        bean1.seatPrice = newList.seatPrice;
                        bean1.isOpenBuySeat = newList.isOpenBuySeat;
                        response.beforeList.add(bean1);
                    }

                    if (response.beforeList.size() > 0) {
                        for (int i = 0; i < response.beforeList.size(); i++) {
                            // A day counts as bookable when ScheduleStatus is 0 and it has a date.
                            // ischeck marks this, and the click listeners' seat scan only takes
                            // seats from ischeck entries.
                            if (response.beforeList.get(i).ScheduleStatus == 0 && !TextUtils.isEmpty(response.beforeList.get(i).DepartDate)) {
                                response.beforeList.get(i).ischeck = true;

                                // For days with seat booking, the selection follows the server's
                                // isSeat. Other days keep the user's earlier toggle, found by
                                // matching DepartDate in the old shared list; that list must be
                                // read here, before it is cleared below.
                                if (response.beforeList.get(i).isOpenBuySeat == 1) {
                                    if (response.beforeList.get(i).isSeat == 1) {
                                        response.beforeList.get(i).isselect = true;  //已选座
                                    } else {
                                        response.beforeList.get(i).isselect = false;  //以未选
                                    }
                                } else {
                                    if (StaticValues.putallList.size() > 0) {
                                        for (int j = 0; j < StaticValues.putallList.size(); j++) {
                                            if (response.beforeList.get(i).DepartDate.equals(StaticValues.putallList.get(j).DepartDate)) {
                                                response.beforeList.get(i).isselect = StaticValues.putallList.get(j).isselect;
                                            }
                                        }
                                    }
                                }

                            } else {
                                response.beforeList.get(i).ischeck = false;
                            }

                        }
                        // The list is only replaced when the response has days. An empty response,
                        // a non-zero status or a network error keeps the old list. clear() also
                        // empties the old list that the activity's putallList field still points
                        // to, until the next pass points that field at the new list.
                        StaticValues.putallList.clear();
                        StaticValues.putallList = response.beforeList;//返回当前周期的数据。
                    }
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {


            }
        }, 1);
    }


    /**
     * Puts the three IDs that loadData reads into the Intent and starts the screen from the given
     * activity.
     */
    public static void launch(Activity context, String busLineTimeID, String busLineID, String upStationID) {
        Intent intent = new Intent(context, FillInTheOrderSelectDayTicketActivity.class);
        intent.putExtra("busLineTimeID", busLineTimeID);
        intent.putExtra("busLineID", busLineID);
        intent.putExtra("upStationID", upStationID);
        context.startActivity(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, the same as the confirm button.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes r from the handler; without this, the loop would keep reposting itself and
        // touching views after the activity is destroyed.
        mHandler.removeCallbacks(r);              //关闭定时器处理
    }
}
