/*
 * Shows the signed-in user's trips in two lists, upcoming and finished, and opens a detail screen
 * when a row is tapped. onCreate sends a user who is not logged in to LoginActivity. Otherwise
 * initData posts one request, keeps the reply's two lists in the list and finishlist fields and
 * builds one adapter for each list view. Tapping an upcoming row fills an Intent and hands it to
 * initDataTosetout, which fetches route stations and starts TosetoutActivity only after that
 * second reply arrives. Tapping a finished row picks a rating screen by status. Both adapters
 * choose one of two row layouts by whether lineType equals "line".
 */
package com.prinodex.user.me.trip;

import com.brilafen.entity.tosetout.TosetoutRespons;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.amap.api.services.core.LatLonPoint;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.login.LoginActivity;
import com.prinodex.user.request.MeMyTripRequest;
import com.prinodex.user.respons.MeMyTripRespons;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.SPUtil;
import com.brilafen.view.AlertDialogUtil;
import com.prinodex.user.view.MyListView;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_mytrip)
public class MyTripActivity extends BaseActivity {
    /**
     * Upcoming trips from the last successful list reply, or null before it arrives. The lv1 click
     * handler indexes it by row position, so it must stay the same list that mMyAdacter shows.
     */
    List<MeMyTripRespons.ItemList> list;
    /**
     * Finished trips from the same reply. The lv2 click handler indexes it by row position, in
     * step with mMyAdacter2.
     */
    List<MeMyTripRespons.Finishlist> finishlist;
    @ViewInject(R.id.activity_myorder_lv)
    private MyListView lv1;//待出发
    @ViewInject(R.id.activity_myorder_lv2)
    private MyListView lv2;//已完成
    @ViewInject(R.id.chengchemeishujumain111)
    private RelativeLayout chengchemeishujumain111;

    /**
     * Both adapters are rebuilt on each successful list reply and stay null until then.
     */
    MyAdacter mMyAdacter;
    MyAdacter2 mMyAdacter2;
    /**
     * Visible only when the finished list has at least one row.
     */
    @ViewInject(R.id.txt_gray)
    private TextView txt_gray;

    /**
     * Created only in the logged-in branch of onCreate. It is shown before each request and
     * dismissed from that request's callbacks.
     */
    private AlertDialogUtil dialogTools;
    /**
     * Stations of the last detail reply. The first and last entries become startPoint and
     * endPoint.
     */
    private List<TosetoutRespons.BusLineStations> mBusLineStations;
    private LatLonPoint startPoint, endPoint;
    /**
     * One list reused for every detail reply. It is cleared before each refill, so it only holds
     * the middle stations of the latest reply.
     */
    private ArrayList<LatLonPoint> list_latLatLonPoints;
    /**
     * Raw body of the latest detail reply. It is stored even when that body is empty.
     */
    private String str_Tosetout;
    /**
     * This is 1 when the boarding station differs from the line's start station. It is reset to 0
     * on each click.
     */
    private int ynVia = 0;
    private LatLonPoint lat_one = new LatLonPoint(34.215748, 108.891869);
    private LatLonPoint lat_two = new LatLonPoint(34.233685, 108.900635);
    private LatLonPoint lat_three = new LatLonPoint(34.225311, 108.930992);
    private LatLonPoint lat_four = new LatLonPoint(34.224136, 108.955284);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the listener setup below, which uses lv1 and lv2.
        x.view().inject(this);
        MyApplication.getInstance().addActivity(this);
        // The listeners below are attached in both branches, even when this screen finishes to
        // show the login screen.
        if (!StaticValues.LoginYn) {
            Intent intent_ = new Intent(this, LoginActivity.class);
            startActivity(intent_);
            overridePendingTransition(R.anim.activity_bottom_in, 0);
            finish();
        } else {
            dialogTools = new AlertDialogUtil(this);
            // In this branch the list request is sent before any row exists to click.
            initData();

        }

        // Created here so it exists before a row click can start a detail request that fills it.
        list_latLatLonPoints = new ArrayList<LatLonPoint>();
        // Only fills the Intent. TosetoutActivity is started later, from the detail callback and
        // only when that reply has status "0". The dialog shown first stays up until a callback of
        // that request dismisses it.
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                dialogTools.show();
                mMyAdacter.getItem(position);
                Intent intent = new Intent(MyTripActivity.this, TosetoutActivity.class);
                intent.putExtra("lineType", list.get(position).lineType);//班线
                intent.putExtra("name", list.get(position).name);
                intent.putExtra("departTime", list.get(position).departTime);
                intent.putExtra("arrivalTime", list.get(position).arrivalTime);
                intent.putExtra("CarNo", list.get(position).CarNo);
                intent.putExtra("ticketDate", list.get(position).ticketDate);
                intent.putExtra("rideStationTime", list.get(position).rideStationTime);
                // PastTime goes to shared preferences under "listPastTime", not into the Intent.
                SPUtil.set(MyTripActivity.this, "listPastTime", list.get(position).PastTime);
                // The arrival time is sent under the key "debusStationTime".
                intent.putExtra("debusStationTime", list.get(position).arrivalTime);
                intent.putExtra("debusStation", list.get(position).debusStation);//返回下车点
                intent.putExtra("rideStation", list.get(position).rideStation);//返回上车点
                // ynVia is 1 when the boarding station is not the line's start station
                ynVia = 0;
                // If either station is null, ynVia stays 0. Example: startStation "A" and
                // rideStation "B" gives 1, and "A" with "A" gives 0.
                if (list.get(position).startStation != null && list.get(position).rideStation != null) {
                    if (list.get(position).startStation.equals(list.get(position).rideStation)) {
                        ynVia = 0;
                    } else {
                        ynVia = 1;
                    }
                }
                intent.putExtra("ynVia", ynVia);
                // The row's iD is sent as the ticket detail ID of the second request.
                initDataTosetout(list.get(position).iD, intent, position);
            }
        });
        // Status 6 opens ScoreActivity and status 5 opens ScoreNoActivity, and both branches
        // finish this screen. A row with any other status does nothing on tap.
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {
                if (finishlist.get(position).status == 6) {//已评分
                    mMyAdacter2.getItem(position);
                    Intent intent = new Intent(MyTripActivity.this, ScoreActivity.class);
                    intent.putExtra("name", finishlist.get(position).name);
                    // Both times drop their last three characters, so "08:30:00" becomes "08:30".
                    // Each string needs at least three characters.
                    intent.putExtra("departTime", finishlist.get(position).departTime.substring(0, finishlist.get(position).departTime.length() - 3));
                    intent.putExtra("arrivalTime", finishlist.get(position).arrivalTime.substring(0, finishlist.get(position).arrivalTime.length() - 3));
                    intent.putExtra("CarNo", finishlist.get(position).CarNo);
                    intent.putExtra("iD", finishlist.get(position).iD);
                    intent.putExtra("ticketDate", finishlist.get(position).ticketDate);
                    intent.putExtra("lineType", finishlist.get(position).lineType);//班线
                    // For "line" trips the boarding time and both stations pass through unchanged.
                    // For any other lineType, ticketDate is sent as rideStationTime and the two
                    // stations are swapped, in the same way that type-2 rows show them reversed.
                    if (finishlist.get(position).lineType.equals("line")) {
                        intent.putExtra("rideStationTime", finishlist.get(position).rideStationTime);//线路
                        intent.putExtra("debusStation", finishlist.get(position).debusStation);//返回下车点
                        intent.putExtra("rideStation", finishlist.get(position).rideStation);//返回上车点
                    } else {
                        intent.putExtra("rideStationTime", finishlist.get(position).ticketDate);
                        intent.putExtra("debusStation", finishlist.get(position).rideStation);//返回下车点
                        intent.putExtra("rideStation", finishlist.get(position).debusStation);//返回上车点
                    }
                    startActivity(intent);
                    finish();
                } else if (finishlist.get(position).status == 5) {//待评分
                    mMyAdacter2.getItem(position);
                    Intent intent3 = new Intent(MyTripActivity.this, ScoreNoActivity.class);
                    intent3.putExtra("lineType", finishlist.get(position).lineType);//班线
                    if (finishlist.get(position).lineType.equals("line")) {
                        intent3.putExtra("rideStationTime", finishlist.get(position).rideStationTime);//线路
                        intent3.putExtra("debusStation", finishlist.get(position).debusStation);//返回下车点
                        intent3.putExtra("rideStation", finishlist.get(position).rideStation);//返回上车点
                    } else {
                        intent3.putExtra("rideStationTime", finishlist.get(position).ticketDate);
                        intent3.putExtra("debusStation", finishlist.get(position).rideStation);//返回下车点
                        intent3.putExtra("rideStation", finishlist.get(position).debusStation);//返回上车点
                    }
                    intent3.putExtra("name", finishlist.get(position).name);
                    // Same three-character trim as in the status 6 branch.
                    intent3.putExtra("departTime", finishlist.get(position).departTime.substring(0, finishlist.get(position).departTime.length() - 3));
                    intent3.putExtra("arrivalTime", finishlist.get(position).arrivalTime.substring(0, finishlist.get(position).arrivalTime.length() - 3));
                    // These keys were already set above. They are set again only for "line" trips,
                    // where the values match, so other lineTypes keep the swapped stations.
                    if (finishlist.get(position).lineType.equals("line")) {
                        intent3.putExtra("debusStation", finishlist.get(position).debusStation);
                        intent3.putExtra("rideStation", finishlist.get(position).rideStation);
                    }
                    intent3.putExtra("CarNo", finishlist.get(position).CarNo);
                    intent3.putExtra("iD", finishlist.get(position).iD);
                    intent3.putExtra("ticketDate", finishlist.get(position).ticketDate);
                    startActivity(intent3);
                    finish();
                }
            }
        });
    }

    /**
     * xUtils binds this method to both buttons during injection. Each button opens HomeActivity
     * with a different "class" extra, 2 for back and 0 for the ticket button, and then finishes
     * this screen.
     */
    @Event(value = {R.id.btn_login_back, R.id.btn_goticket},
            type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_back:
                Intent intent3 = new Intent();
                intent3.putExtra("class", 2);
                intent3.setClass(MyTripActivity.this, HomeActivity.class);
                startActivity(intent3);
                finish();
                break;
            case R.id.btn_goticket:
                Intent intentgoticket = new Intent();
                intentgoticket.putExtra("class", 0);
                intentgoticket.setClass(MyTripActivity.this, HomeActivity.class);
                startActivity(intentgoticket);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Posts an empty payOrderID and the device serial. The parameter names come from the fields of
     * MeMyTripRequest.
     */
    private void initData() {

        dialogTools.show();
        DiYiRequest mRequestParams = new DiYiRequest("https://api.transit.example/mycenter/getTicketList");
        MeMyTripRequest mMeMyTripRequest = new MeMyTripRequest();
        mRequestParams.addBodyParameter(mMeMyTripRequest.payOrderID, "");
        mRequestParams.addBodyParameter(mMeMyTripRequest.deviceID, FormatTools.getCPUSerial(this));

        x.http().post(mRequestParams, new CommonCallback<String>() {

            @Override
            public void onSuccess(String arg0) {

                // The dialog is dismissed before the reply is parsed, so every status branch below
                // runs with it closed.
                dialogTools.dismiss();
                MeMyTripRespons mMeMyTripRespons = JSON.parseObject(
                        arg0, MeMyTripRespons.class);
                // Status "0" fills the lists, "20" clears login state and goes to home tab 0 with
                // the server's message, and "9" opens the login screen. Any other status changes
                // nothing on screen.
                if (mMeMyTripRespons.status.equals("0")) {
                    Log.i("Tag", "arg0arg0=" + arg0);
                    list = mMeMyTripRespons.list;
                    finishlist = mMeMyTripRespons.finishlist;
                    //记录服务器当前时间
                    SPUtil.set(MyTripActivity.this, "servertime", mMeMyTripRespons.now);
                    // Both adapters are built when either list has rows. An empty list then just
                    // gives an adapter with no rows. The empty-state layout appears only when both
                    // lists are empty.
                    if (list.size() > 0 || finishlist.size() > 0) {
                        initData(list);
                        initData2(finishlist);
                        if (finishlist.size() > 0) {
                            txt_gray.setVisibility(View.VISIBLE);
                        } else {
                            txt_gray.setVisibility(View.GONE);
                        }
                    } else {
                        lv1.setVisibility(View.GONE);
                        lv2.setVisibility(View.GONE);
                        chengchemeishujumain111.setVisibility(View.VISIBLE);
                        txt_gray.setVisibility(View.GONE);
                    }
                } else if (mMeMyTripRespons.status.equals("20")) {
                    StaticValues.appexitvalueclear(MyTripActivity.this);
                    Intent intent = new Intent();
                    intent.putExtra("class", 0);
                    intent.setClass(MyTripActivity.this, HomeActivity.class);
                    startActivity(intent);
                    Toast.makeText(MyTripActivity.this, mMeMyTripRespons.result,
                            Toast.LENGTH_SHORT).show();
                } else if ("9".equals(mMeMyTripRespons.status)) {
                    Intent intent = new Intent(MyTripActivity.this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_bottom_in, 0);
                    finish();

                }
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                // A failed request only closes the dialog. The lists keep whatever they showed
                // before and no message appears.
                dialogTools.dismiss();
            }

            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onFinished() {

            }

        });

    }

    /**
     * Each call makes a new adapter that keeps a reference to the given list, the same object as
     * the list field.
     */
    private void initData(List<MeMyTripRespons.ItemList> mlistItemOrder) {
        mMyAdacter = new MyAdacter(this, mlistItemOrder);
        lv1.setAdapter(mMyAdacter);
    }

    private void initData2(List<MeMyTripRespons.Finishlist> mlistItemOrder2) {
        mMyAdacter2 = new MyAdacter2(this, mlistItemOrder2);
        lv2.setAdapter(mMyAdacter2);
    }

    /**
     * Rows for upcoming trips. A "line" trip uses the type-1 layout with boarding time and
     * stations, and any other lineType uses the type-2 layout.
     */
    private class MyAdacter extends BaseAdapter {
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;
        private Context context;
        private LayoutInflater layoutInflater;
        private List<MeMyTripRespons.ItemList> mlistItemOrder = null;

        public MyAdacter(Context context, List<MeMyTripRespons.ItemList> mlistItemOrder) {
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
            this.mlistItemOrder = mlistItemOrder;
        }

        /**
         * This count must cover every value getItemViewType returns (0 and 1). ListView then
         * reuses convertView only within one type, which keeps the getTag casts in getView valid.
         */
        @Override
        public int getViewTypeCount() {
            return 2;//两种情况
        }

        public int getItemViewType(int position) {
            //判断显示哪个页面
            return mlistItemOrder.get(position).lineType.equals("line") ? TYPE_1 : TYPE_2;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows instead of throwing.
            return mlistItemOrder == null ? 0 : mlistItemOrder.size();
        }

        @Override
        public Object getItem(int position) {
            // The click handlers read the row data from the list fields by position, so this
            // return value is not used for row data.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder1 mViewHolder1;
            ViewHolder2 mViewHolder2;
            // The type decides both which layout is inflated and which holder class getTag holds.
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_1:
                    if (convertView == null) {
                        mViewHolder1 = new ViewHolder1();
                        convertView = layoutInflater.inflate(
                                R.layout.item_myorderactivity_type1, parent, false);
                        mViewHolder1.ordername = (TextView) convertView
                                .findViewById(R.id.ordername);
                        mViewHolder1.order_finish_yn = (TextView) convertView.findViewById(R.id.order_finish_yn);
                        mViewHolder1.txt_myorder_start_time = (TextView) convertView
                                .findViewById(R.id.txt_myorder_start_time);
                        mViewHolder1.txt_myorder_end_time = (TextView) convertView
                                .findViewById(R.id.txt_myorder_end_time);
                        mViewHolder1.txt_myorder_start_name = (TextView) convertView
                                .findViewById(R.id.txt_myorder_start_name);
                        mViewHolder1.txt_myorder_end_name = (TextView) convertView
                                .findViewById(R.id.txt_myorder_end_name);
                        mViewHolder1.item_price_no = (TextView) convertView
                                .findViewById(R.id.item_price_no);
                        mViewHolder1.item_price = (TextView) convertView.findViewById(R.id.item_price);
                        convertView.setTag(mViewHolder1);
                    } else {
                        mViewHolder1 = (ViewHolder1) convertView.getTag();
                    }
                    //线路
                    String om6 = mlistItemOrder.get(position).rideStationTime.substring(0, mlistItemOrder.get(position).rideStationTime.lastIndexOf(":"));
                    // The header joins characters 5 to 9 of ticketDate, so ticketDate needs at
                    // least ten characters, with the boarding time cut at its last colon, where
                    // "07:45:00" gives "07:45".
                    String om3 = mlistItemOrder.get(position).ticketDate.substring(5, 10);
                    mViewHolder1.ordername.setText(om3 + "  " + om6);
                    String om1 = mlistItemOrder.get(position).departTime
                            .substring(0, mlistItemOrder.get(position).departTime.lastIndexOf(":"));
                    String om2 = mlistItemOrder.get(position).arrivalTime
                            .substring(0, mlistItemOrder.get(position).arrivalTime.lastIndexOf(":"));
                    // The start time shows the boarding time om6, and the end time shows the
                    // arrival time cut at its last colon.
                    mViewHolder1.txt_myorder_start_time.setText(om6);
                    mViewHolder1.txt_myorder_end_time.setText(om2);
                    mViewHolder1.txt_myorder_start_name.setText("" + mlistItemOrder.get(position).rideStation);
                    mViewHolder1.txt_myorder_end_name.setText("" + mlistItemOrder.get(position).debusStation);
                    mViewHolder1.order_finish_yn.setText("待出发");
                    // Price views are hidden on every upcoming row.
                    mViewHolder1.item_price_no.setVisibility(View.GONE);
                    mViewHolder1.item_price.setVisibility(View.GONE);
                    break;
                case TYPE_2:
                    if (convertView == null) {
                        mViewHolder2 = new ViewHolder2();
                        convertView = layoutInflater.inflate(
                                R.layout.item_mytripactivity_type2, parent,
                                false);
                        mViewHolder2.ordername = (TextView) convertView
                                .findViewById(R.id.ordername);
                        mViewHolder2.order_finish_yn = (TextView) convertView
                                .findViewById(R.id.order_finish_yn);
                        mViewHolder2.txt_myorder_start_name = (TextView) convertView
                                .findViewById(R.id.txt_myorder_start_name);
                        mViewHolder2.txt_myorder_end_name = (TextView) convertView
                                .findViewById(R.id.txt_myorder_end_name);
                        mViewHolder2.txt_myorder_start_time = (TextView) convertView
                                .findViewById(R.id.txt_myorder_start_time);
                        mViewHolder2.txt_myorder_end_time = (TextView) convertView
                                .findViewById(R.id.txt_myorder_end_time);

                        convertView.setTag(mViewHolder2);
                    } else {
                        mViewHolder2 = (ViewHolder2) convertView.getTag();
                    }
                    // Every upcoming row of this type gets the same label. The header shows
                    // freeyRideTime as sent, with no trimming.
                    mViewHolder2.order_finish_yn.setText("待出发");
                    String om9 = mlistItemOrder.get(position).ticketDate.substring(5, 10);
                    mViewHolder2.ordername.setText(om9 + "  " + mlistItemOrder.get(position).freeyRideTime);
                    // Unlike type-1 rows, the start name shows debusStation and the end name shows
                    // rideStation.
                    mViewHolder2.txt_myorder_start_name.setText("" + mlistItemOrder.get(position).debusStation);
                    mViewHolder2.txt_myorder_end_name.setText("" + mlistItemOrder.get(position).rideStation);
                    // The times drop their last three characters, so "18:05:00" becomes "18:05".
                    mViewHolder2.txt_myorder_start_time.setText(mlistItemOrder.get(position).departTime.substring(0, mlistItemOrder.get(position).departTime.length() - 3));
                    mViewHolder2.txt_myorder_end_time.setText(mlistItemOrder.get(position).arrivalTime.substring(0, mlistItemOrder.get(position).arrivalTime.length() - 3));

                    break;
                default:
                    break;
            }
            return convertView;
        }

    }

    /**
     * Rows for finished trips. It uses the same two layouts as the upcoming adapter and adds a
     * status label.
     */
    private class MyAdacter2 extends BaseAdapter {
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;
        private Context context;
        private LayoutInflater layoutInflater;
        private List<MeMyTripRespons.Finishlist> mlist = null;

        /**
         * The context is used only to get the inflater.
         */
        public MyAdacter2(Context context, List<MeMyTripRespons.Finishlist> mlist) {
            layoutInflater = LayoutInflater.from(context);
            this.mlist = mlist;
        }

        @Override
        public int getViewTypeCount() {
            return 2;//两种情况
        }

        /**
         * Must return 0 or 1 to match getViewTypeCount. A lineType other than "line" counts as
         * type 2.
         */
        public int getItemViewType(int position) {
            //判断显示哪个页面
            return mlist.get(position).lineType.equals("line") ? TYPE_1 : TYPE_2;
        }

        @Override
        public int getCount() {
            return mlist == null ? 0 : mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder1 mViewHolder1;
            ViewHolder2 mViewHolder2;
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_1:
                    if (convertView == null) {
                        mViewHolder1 = new ViewHolder1();
                        convertView = layoutInflater.inflate(
                                R.layout.item_myorderactivity_type1, parent, false);
                        mViewHolder1.ordername = (TextView) convertView
                                .findViewById(R.id.ordername);
                        mViewHolder1.order_finish_yn = (TextView) convertView.findViewById(R.id.order_finish_yn);
                        mViewHolder1.txt_myorder_start_time = (TextView) convertView
                                .findViewById(R.id.txt_myorder_start_time);
                        mViewHolder1.txt_myorder_end_time = (TextView) convertView
                                .findViewById(R.id.txt_myorder_end_time);
                        mViewHolder1.txt_myorder_start_name = (TextView) convertView
                                .findViewById(R.id.txt_myorder_start_name);
                        mViewHolder1.txt_myorder_end_name = (TextView) convertView
                                .findViewById(R.id.txt_myorder_end_name);
                        mViewHolder1.item_price_no = (TextView) convertView
                                .findViewById(R.id.item_price_no);
                        mViewHolder1.item_price = (TextView) convertView.findViewById(R.id.item_price);
                        convertView.setTag(mViewHolder1);
                    } else {
                        mViewHolder1 = (ViewHolder1) convertView.getTag();
                    }
                    //线路
                    String om6 = mlist.get(position).rideStationTime.substring(0, mlist.get(position).rideStationTime.lastIndexOf(":"));
                    // Same header as upcoming "line" rows: characters 5 to 9 of ticketDate, then
                    // the boarding time without its seconds.
                    String om3 = mlist.get(position).ticketDate.substring(5, 10);
                    mViewHolder1.ordername.setText(om3 + "  " + om6);
                    String om1 = mlist.get(position).departTime
                            .substring(0, mlist.get(position).departTime.lastIndexOf(":"));
                    String om2 = mlist.get(position).arrivalTime
                            .substring(0, mlist.get(position).arrivalTime.lastIndexOf(":"));
                    // Finished "line" rows show the depart time here, not the boarding time that
                    // upcoming rows show.
                    mViewHolder1.txt_myorder_start_time.setText(om1);
                    mViewHolder1.txt_myorder_end_time.setText(om2);
                    // Finished "line" rows show rideStation as the start and debusStation as the
                    // end, like upcoming "line" rows.
                    mViewHolder1.txt_myorder_start_name.setText("" + mlist.get(position).rideStation);
                    mViewHolder1.txt_myorder_end_name.setText("" + mlist.get(position).debusStation);
                    // Status 6 gets one label and color, and status 5 gets another. For any other
                    // status the label is not set here, so it keeps the text and color the view
                    // already had.
                    if (mlist.get(position).status == 6)
                    {//已评分
                        mViewHolder1.order_finish_yn.setText("已评分");
                        mViewHolder1.order_finish_yn.setTextColor(getResources().getColor(R.color.account));
                    } else if (mlist.get(position).status == 5)
                    {//待评分
                        mViewHolder1.order_finish_yn.setText("待评分");
                        mViewHolder1.order_finish_yn.setTextColor(getResources().getColor(R.color.hintbtncolor));
                    }
                    // Price views are hidden on finished rows too.
                    mViewHolder1.item_price_no.setVisibility(View.GONE);
                    mViewHolder1.item_price.setVisibility(View.GONE);
                    break;
                case TYPE_2:
                    if (convertView == null) {
                        mViewHolder2 = new ViewHolder2();
                        convertView = layoutInflater.inflate(
                                R.layout.item_mytripactivity_type2, parent,
                                false);
                        mViewHolder2.ordername = (TextView) convertView
                                .findViewById(R.id.ordername);
                        mViewHolder2.txt_myorder_start_name = (TextView) convertView
                                .findViewById(R.id.txt_myorder_start_name);
                        mViewHolder2.txt_myorder_end_name = (TextView) convertView
                                .findViewById(R.id.txt_myorder_end_name);
                        mViewHolder2.order_finish_yn = (TextView) convertView
                                .findViewById(R.id.order_finish_yn);
                        mViewHolder2.txt_myorder_start_time = (TextView) convertView
                                .findViewById(R.id.txt_myorder_start_time);
                        mViewHolder2.txt_myorder_end_time = (TextView) convertView
                                .findViewById(R.id.txt_myorder_end_time);

                        convertView.setTag(mViewHolder2);
                    } else {
                        mViewHolder2 = (ViewHolder2) convertView.getTag();
                    }
                    // As with upcoming type-2 rows, the stations are reversed and the times lose
                    // their last three characters.
                    String om9 = mlist.get(position).ticketDate.substring(5, 10);
                    mViewHolder2.ordername.setText(om9 + "  " + mlist.get(position).freeyRideTime);
                    mViewHolder2.txt_myorder_start_name.setText("" + mlist.get(position).debusStation);
                    mViewHolder2.txt_myorder_end_name.setText("" + mlist.get(position).rideStation);
                    mViewHolder2.txt_myorder_start_time.setText(mlist.get(position).departTime.substring(0, mlist.get(position).departTime.length() - 3));
                    mViewHolder2.txt_myorder_end_time.setText(mlist.get(position).arrivalTime.substring(0, mlist.get(position).arrivalTime.length() - 3));
                    // Same status rule as for type-1 rows.
                    if (mlist.get(position).status == 6)
                    {//已评分
                        mViewHolder2.order_finish_yn.setText("已评分");
                        mViewHolder2.order_finish_yn.setTextColor(getResources().getColor(R.color.account));
                    } else if (mlist.get(position).status == 5)
                    {//待评分
                        mViewHolder2.order_finish_yn.setText("待评分");
                        mViewHolder2.order_finish_yn.setTextColor(getResources().getColor(R.color.hintbtncolor));
                    }
                    break;
                default:
                    break;
            }
            return convertView;
        }

    }

    /**
     * Holds the views of the type-1 layout. It is stored as the row's tag so findViewById runs
     * only when a row is inflated.
     */
    public static class ViewHolder1 {
        TextView ordername;
        TextView txt_myorder_start_name;
        TextView txt_myorder_end_name;
        TextView txt_myorder_start_time;
        TextView txt_myorder_end_time;
        TextView item_price_no;
        TextView item_price;
        TextView order_finish_yn;
    }

    /**
     * Holds the views of the type-2 layout, which has no price views.
     */
    public static class ViewHolder2 {
        TextView ordername;
        TextView txt_myorder_start_name;
        TextView txt_myorder_end_name;
        TextView txt_myorder_start_time;
        TextView txt_myorder_end_time;
        TextView order_finish_yn;
    }

    /**
     * Posts the device serial and ticket detail ID. On a non-empty reply with status "0" it adds
     * the route to the given Intent and starts it. Any other outcome only closes the dialog that
     * the click handler opened.
     */
    private void initDataTosetout(final String memberTicketDetailID, final Intent intent, int position) {
        DiYiRequest mRequestParams = new DiYiRequest("https://api.transit.example/mycenter/getTicketDetail");
        TosetoutRequest mTosetoutRequest = new TosetoutRequest();
        mRequestParams
                .addBodyParameter(mTosetoutRequest.deviceID, FormatTools.getCPUSerial(this));
        mRequestParams.addBodyParameter(mTosetoutRequest.memberTicketDetailID, memberTicketDetailID);
        x.http().post(mRequestParams, new CommonCallback<String>() {

            @Override
            public void onSuccess(String arg0) {
                dialogTools.dismiss();
                // This is set before the empty check, so an empty reply also replaces the previous
                // value.
                str_Tosetout = arg0;
                // An empty body starts nothing, and the tap then has no visible result beyond the
                // closed dialog.
                if (!TextUtils.isEmpty(arg0)) {
                    intent.putExtra("strTosetout", arg0);
                    TosetoutRespons mTosetoutRespons = JSON.parseObject(
                            arg0, TosetoutRespons.class);

                    if ("0".equals(mTosetoutRespons.status)) {
                        // The status "0" branch reads list entry 0 and the first and last
                        // stations, so it needs at least one entry in list and in busLineStations.
                        StaticValues.verifyCode = mTosetoutRespons.list.get(0).verifyCode;
                        mBusLineStations = mTosetoutRespons.busLineStations;
                        // Example: stations S0, S1, S2, S3 give start S0 and end S3, and the loop
                        // adds S1 and S2. With a single station, start and end are the same point
                        // and the loop adds nothing.
                        startPoint = new LatLonPoint(
                                mBusLineStations.get(0).Latitude,
                                mBusLineStations.get(0).Longitude);
                        endPoint = new LatLonPoint(
                                mBusLineStations.get(mBusLineStations.size() - 1).Latitude,
                                mBusLineStations.get(mBusLineStations.size() - 1).Longitude);

                        // intermediate stations only, first and last are start and end points
                        list_latLatLonPoints.clear();
                        for (int i = 1; i < mBusLineStations.size() - 1; i++) {
                            list_latLatLonPoints.add(new LatLonPoint(
                                    mBusLineStations.get(i).Latitude,
                                    mBusLineStations.get(i).Longitude));
                        }
                        // The middle points travel under "list_latLatLonPoints", which is put
                        // twice with the same value, and again inside a Bundle under "sss" with
                        // the key "data".
                        intent.putExtra("startPoint", startPoint);
                        intent.putExtra("endPoint", endPoint);
                        intent.putExtra("list_latLatLonPoints", list_latLatLonPoints);

                        intent.putExtra("list_latLatLonPoints", list_latLatLonPoints);
                        // The ticket detail ID is added here, after the reply, so the started
                        // screen receives the same ID that was requested.
                        intent.putExtra("iD", memberTicketDetailID);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("data", list_latLatLonPoints);
                        intent.putExtra("sss", mBundle);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                dialogTools.dismiss();
            }

            // A cancelled request also closes the dialog and starts nothing.
            @Override
            public void onCancelled(CancelledException arg0) {
                dialogTools.dismiss();

            }

            // xUtils calls this after whichever of the other callbacks ran, so the dialog is
            // dismissed here once more on every path.
            @Override
            public void onFinished() {
                dialogTools.dismiss();

            }

        });
    }
}
