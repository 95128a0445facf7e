/*
 * Shows one paid bus-ticket order. onCreate fills the route header from the launching intent, then
 * initData posts the order ID and a device serial and parses the reply with fastjson into
 * mOrderDetailsRespons. The reply handler fills the price, payment and refund-record sections.
 * When the date list crosses a month it pads the list, then hands the list to OrderDetailsAdapter,
 * which draws it as a calendar grid. Fields set in that handler (TicketType, ynadd, addposition,
 * monthposition, monthfinish, buynum, the money values) are read later by the adapter and the
 * click handler, so both rely on the reply having arrived. Two buttons forward the trip and order
 * data to the refund screen and the shift-details screen.
 */
package com.prinodex.user.me.order.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.me.order.MyOrdersActivity;
import com.prinodex.user.me.order.retreat.ticket.MeOrderRetreatTicketActivity;
import com.prinodex.user.ticket.shift.details.TicketShiftDetailsActivity;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.view.MapContainer;
import com.prinodex.user.view.MyGridView;
import com.quavifen.d1bus.blocbloc.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_meorderdetails)
public class OrderDetailsActivity extends BaseActivity {

    /**
     * Screen width and height in pixels, read once in onCreate.
     */
    int width;
    int height;
    public static OrderDetailsActivity instance = null;
    private String RideStation;
    private String DebusStation;
    private String Name;
    private int ID;
    private int RideStationID;
    private int DebusStationID;
    private int Departure;
    private int BusLineTimeID;
    private int buslineID;
    /**
     * Dates queued for refund by the calendar adapters as they bind cells. Refundticket removes
     * repeats and sends the rest as JSON.
     */
    private ArrayList<OrderDetailsRefundTicketRequest> Refundtimes;
    private String DepartTime;
    private String ArrivalTime;
    private String DebusStationTime;
    private int LineType;
    private String StartStation;
    private String EndStation;
    private String freeyRideTime;
    private double finishpaymoney;
    /**
     * Ticket type from the reply. "day" selects day-ticket handling, and any other value is
     * treated as a month ticket. It is null until initData's reply arrives.
     */
    private String TicketType;
    private Double daymoney;
    private Double monthmoney;
    /**
     * Set only for orders whose type is not "day", and forwarded to the shift-details screen; for
     * day orders it stays null. Being a Double, it is passed to putExtra as a Serializable, not as
     * a primitive double.
     */
    private Double monthrelamoney;
    /**
     * Copied from payOrder when the reply arrives; 0 until then.
     */
    public double DayTicketMoney;
    public double MonthTicketMoney;
    public double DayTicketRealityMoney;
    public double MonthTicketRealityMoney;
    /**
     * Departure dates of bought ("已购") and returned ("已退") cells, appended by OrderDetailsAdapter
     * each time such a cell is bound.
     */
    private ArrayList<String> alstr2;
    //是否跨月
    private boolean ynadd = false;
    /**
     * Index in the reply's date list of the last day before the month changes. The blank items are
     * inserted right after it.
     */
    private int addposition;
    /**
     * Grid position that shows the next month's label in place of a day number. It is always
     * addposition + 8.
     */
    private int monthposition;
    /**
     * Number of the month that follows the crossing, from 1 to 12.
     */
    private int monthfinish;
    /**
     * 0 when boarding at the first station, 1 otherwise. It is set only for normal lines, so other
     * lines keep the default 0.
     */
    private int ynVia;//是否经由
    @ViewInject(R.id.btn_left_back)
    private TextView btn_left_back;
    @ViewInject(R.id.btn_left_go)
    private TextView btn_left_go;
    @ViewInject(R.id.mmnngridview)
    private MyGridView mmnngridview;
    @ViewInject(R.id.month_tv)
    private TextView month_tv;
    @ViewInject(R.id.details_tv_no_1)
    private TextView details_tv_no_1;
    @ViewInject(R.id.details_tv_no_2)
    private TextView details_tv_no_2;
    @ViewInject(R.id.details_tv_no_3)
    private TextView details_tv_no_3;
    @ViewInject(R.id.details_tv_no_4)
    private TextView details_tv_no_4;
    @ViewInject(R.id.adapter_recommendedcircuit_startstationtxt)
    private TextView adapter_recommendedcircuit_startstationtxt;
    @ViewInject(R.id.adapter_recommendedcircuit_startstationtxt_time)
    private TextView adapter_recommendedcircuit_startstationtxt_time;
    @ViewInject(R.id.adapter_recommendedcircuit_startstationtxttype)
    private TextView adapter_recommendedcircuit_startstationtxttype;
    @ViewInject(R.id.adapter_recommendedcircuit_endstationtxt)
    private TextView adapter_recommendedcircuit_endstationtxt;
    @ViewInject(R.id.adapter_recommendedcircuit_endstationtxt_time)
    private TextView adapter_recommendedcircuit_endstationtxt_time;
    @ViewInject(R.id.adapter_recommendedcircuit_price)
    private TextView adapter_recommendedcircuit_price;
    @ViewInject(R.id.adapter_recommendedcircuit_normal_nametxt)
    private TextView adapter_recommendedcircuit_normal_nametxt;
    @ViewInject(R.id.getontimetxt)
    private TextView getontimetxt;
    @ViewInject(R.id.getontimetxttime)
    private TextView getontimetxttime;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_baiduxiantu)
    private ImageView adapter_recommendedcircuit_ferryline_baiduxiantu;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_startdatetxt)
    private TextView txtshowtime;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_enddatetxt)
    private TextView txtendtime;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_endstarttoast)
    private TextView imgshow;
    @ViewInject(R.id.adapter_recommendedcircuit_ferryline_enddatetoast)
    private TextView imgend;
    @ViewInject(R.id.scroll)
    private ScrollView scroll;
    @ViewInject(R.id.getontime_img)
    private ImageView getontime_img;
    /**
     * Count of list items with ScheduleStatus 1, added up after the reply. It is passed to the
     * refund screen and is 0 until then.
     */
    private int buynum = 0;
    /**
     * Tap counter for the refund-record toggle; only whether it is odd or even matters.
     */
    private int cionposi = 0;
    @ViewInject(R.id.tv_details_tv_no_1)
    private TextView tv_details_tv_no_1;
    @ViewInject(R.id.tv_details_tv_no_2)
    private TextView tv_details_tv_no_2;
    @ViewInject(R.id.tv_details_tv_no_3)
    private TextView tv_details_tv_no_3;
    @ViewInject(R.id.icon_cancel_up)
    private ImageView icon_cancel_up;
    @ViewInject(R.id.rela_buttom)
    private RelativeLayout rela_buttom;
    /**
     * String form of LineType sent to the shift-details screen: "line" for LineType 0 and "freey"
     * for any other value.
     */
    private String LineTypes = "";
    @ViewInject(R.id.listviews)
    private ListView listviews;
    @ViewInject(R.id.tv_tuipiaono)
    private TextView tv_tuipiaono;
    @ViewInject(R.id.rela_tuipiao)
    private RelativeLayout rela_tuipiao;
    /**
     * Reply body exactly as received, forwarded to the refund screen.
     */
    private String mOrderDetailsResponsjson;
    /**
     * Calendar adapter, built in the reply handler; null until then.
     */
    private OrderDetailsAdapter mOrderDetailsAdapter;
    private OrderDetailsTopRespons mItemOrder;
    /**
     * Parsed order reply. It is null until initData succeeds, and the click handler and
     * Refundticket both read it.
     */
    private OrderDetailsRespons mOrderDetailsRespons;
    @ViewInject(R.id.map_container)
    private MapContainer map_container;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come right after super.onCreate, because every later line in this method touches
        // injected views.
        x.view().inject(this);
        //获取数据.
        Intent intent = getIntent();
        // Display size in pixels at creation, stored in width and height.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        // The static instance points at the most recently created screen of this type.
        instance = this;
        // All trip data comes from the launching intent. Missing int extras default to 0, and for
        // LineType and Departure that selects the normal-line and first-station display.
        RideStation = intent.getStringExtra("RideStation");
        DebusStation = intent.getStringExtra("DebusStation");
        Name = intent.getStringExtra("Name");
        DepartTime = intent.getStringExtra("DepartTime");
        ArrivalTime = intent.getStringExtra("ArrivalTime");
        DebusStationTime = intent.getStringExtra("DebusStationTime");
        // 0 selects the normal-line display below, and any other value the free-line display.
        LineType = intent.getIntExtra("LineType", 0);
        ID = intent.getIntExtra("ID", 0);
        RideStationID = intent.getIntExtra("RideStationID", 0);
        DebusStationID = intent.getIntExtra("DebusStationID", 0);
        Departure = intent.getIntExtra("Departure", 0);
        map_container.setScrollView(scroll);
        StartStation = intent.getStringExtra("StartStation");
        EndStation = intent.getStringExtra("EndStation");
        freeyRideTime = intent.getStringExtra("freeyRideTime");
        // Meant for free lines; the normal-line branch below hides this view and its label and
        // icon.
        getontimetxttime.setText(freeyRideTime);
        // Both lists start empty for each created screen and fill up as calendar cells bind.
        Refundtimes = new ArrayList<>();
        alstr2 = new ArrayList<String>();
        //lineType=0  normal 1 free .
        if (LineType == 0) {
            LineTypes = "line";
            //这个是freey用的.
            getontimetxttime.setVisibility(View.GONE);
            getontime_img.setVisibility(View.GONE);
            getontimetxt.setVisibility(View.GONE);
            // changeTime reduces each time to HH:mm, so "07:05:30" is shown as "07:05"; text it
            // cannot parse shows as blank.
            adapter_recommendedcircuit_startstationtxt_time.setText(changeTime(DepartTime));
            adapter_recommendedcircuit_endstationtxt_time.setText(changeTime(ArrivalTime));
            adapter_recommendedcircuit_startstationtxt.setText(RideStation);
            adapter_recommendedcircuit_endstationtxt.setText(DebusStation);
            adapter_recommendedcircuit_ferryline_baiduxiantu.setVisibility(View.GONE);
            imgshow.setVisibility(View.GONE);
            imgend.setVisibility(View.GONE);
            txtshowtime.setVisibility(View.GONE);
            txtendtime.setVisibility(View.GONE);
            // Departure 0 means boarding at the line's first station. Any other value means
            // boarding at a station along the way. ynVia carries this choice on to the
            // shift-details screen.
            if (Departure == 0) {
                ynVia = 0;
                adapter_recommendedcircuit_startstationtxttype.setText("-始发");
            } else {
                adapter_recommendedcircuit_startstationtxttype.setText("-途经");
                ynVia = 1;
            }
            // Both branches show the line name with the same "号线" suffix.
            adapter_recommendedcircuit_normal_nametxt.setText(Name + "号线");
        } else {
            // Any LineType other than 0 lands here. The per-station times and the
            // first-station/via label are hidden, and the departure and arrival times go to the
            // separate date views.
            LineTypes = "freey";
            adapter_recommendedcircuit_startstationtxt_time.setVisibility(View.GONE);
            adapter_recommendedcircuit_endstationtxt_time.setVisibility(View.GONE);
            adapter_recommendedcircuit_startstationtxttype.setVisibility(View.GONE);
            adapter_recommendedcircuit_startstationtxt.setText(RideStation);
            adapter_recommendedcircuit_endstationtxt.setText(DebusStation);
            adapter_recommendedcircuit_normal_nametxt.setText(Name + "号线");
            txtshowtime.setText(changeTime(DepartTime));
            txtendtime.setText(changeTime(ArrivalTime));
        }

        MyApplication.getInstance().addActivity(this);
        // The header is complete before the request goes out. Everything below it is filled from
        // the asynchronous reply.
        initData();
    }


    @Override
    protected void onResume() {
        // Each return to this screen scrolls it back to the top.
        scroll.smoothScrollTo(0, 0);
        super.onResume();

    }

    /**
     * xUtils routes taps on these four view IDs here during x.view().inject. btn_login_back has no
     * injected field but is matched by its ID in the layout.
     */
    @Event(value = {R.id.btn_login_back, R.id.icon_cancel_up, R.id.btn_left_back, R.id.btn_left_go})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_back:
                // The same target as the system back key.
                Intent intent = new Intent();
                intent.setClass(this, MyOrdersActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.icon_cancel_up:
                // cionposi starts at 0, so the first tap shows the refund list and the next hides
                // it again.
                cionposi++;
                if (cionposi % 2 == 0) {
                    icon_cancel_up.setImageResource(R.drawable.icon_cancel_down);
                    listviews.setVisibility(View.GONE);
                } else {
                    icon_cancel_up.setImageResource(R.drawable.icon_cancel_up);
                    listviews.setVisibility(View.VISIBLE);
                }
                break;
            // Opens the refund screen. PayMoney, TicketType, buynum and mOrderDetailsResponsjson
            // come from the reply, so a tap before it arrives sends 0 or null for them.
            case R.id.btn_left_back:
                Intent intent1 = new Intent();
                // These extras repeat the values this screen was launched with, so the refund
                // screen sees the same trip.
                intent1.putExtra("LineType", LineType);
                intent1.putExtra("RideStation", RideStation);
                intent1.putExtra("DebusStation", DebusStation);
                intent1.putExtra("ID", ID);
                intent1.putExtra("Name", Name);
                intent1.putExtra("PayMoney", finishpaymoney);
                intent1.putExtra("RideStationID", RideStationID);
                intent1.putExtra("DebusStationID", DebusStationID);
                intent1.putExtra("Departure", Departure);
                intent1.putExtra("mOrderDetailsResponsjson", mOrderDetailsResponsjson);
                intent1.putExtra("buynum", buynum);
                intent1.putExtra("TicketType", TicketType);
                intent1.putExtra("freeyRideTime", freeyRideTime);
                intent1.setClass(OrderDetailsActivity.this, MeOrderRetreatTicketActivity.class);
                // For normal lines, the refund screen gets the alighting station's time as
                // "ArrivalTime". For other lines it gets the trip's arrival time.
                if (LineType == 0) {
                    intent1.putExtra("DepartTime", DepartTime);
                    intent1.putExtra("ArrivalTime", DebusStationTime);
                } else {
                    intent1.putExtra("DepartTime", DepartTime);
                    intent1.putExtra("ArrivalTime", ArrivalTime);
                }
                startActivity(intent1);
                break;
            // Opens the shift-details screen with this order's line and time IDs from the reply,
            // plus the trip data from the launching intent.
            case R.id.btn_left_go:
                Intent intent2 = new Intent();
                intent2.setClass(OrderDetailsActivity.this, TicketShiftDetailsActivity.class);
                // mOrderDetailsRespons is filled only after initData succeeds, so this tap depends
                // on that request having returned.
                intent2.putExtra("BusLineID", mOrderDetailsRespons.payOrder.buslineID);
                intent2.putExtra("BusLineTimeID", mOrderDetailsRespons.payOrder.buslineTimeID);
                intent2.putExtra("RideStation",RideStation);
                intent2.putExtra("DebusStation",DebusStation);
                intent2.putExtra("DepartTime",DepartTime);
                intent2.putExtra("ArrivalTime", ArrivalTime);
                // Sends the string LineTypes, not the int LineType, so the receiving screen gets
                // "line" or "freey".
                intent2.putExtra("LineType", LineTypes);
                intent2.putExtra("BusLineName", Name);
                intent2.putExtra("EndStation", EndStation);
                intent2.putExtra("StartStation", StartStation);
                intent2.putExtra("RideStationID", RideStationID);
                intent2.putExtra("DebusStationID", DebusStationID);
                // Read from the reply's payOrder, not from the DayTicketMoney field; both hold the
                // same value once the reply has been handled.
                double a = mOrderDetailsRespons.payOrder.DayTicketMoney;
                alstr2.size();
                intent2.putExtra("DayTicketMoney", a);
                // The extra key is used exactly as written. A reader of this intent must use the
                // same spelling.
                intent2.putExtra("MonthTicketMone", monthrelamoney);
                intent2.putExtra("DayTicketRealityMoney", mOrderDetailsRespons.payOrder.DayTicketRealityMoney);
                intent2.putExtra("ynVia", ynVia);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Shared by both calendar adapters; both inflate adapter_daytickets.
     */
    static class ViewHolder {
        TextView txtdate;
        TextView txtstate;
        RelativeLayout btnbackground;
    }

    /**
     * Same cell layout and status handling as OrderDetailsAdapter. Status 2 is labelled "退票" here,
     * and there is no month label or alstr2 tracking.
     */
    public class OrderDetailsAdapter1 extends BaseAdapter {
        private boolean[] isChice;
        private boolean[] ynclick;
        private Context mContext;
        private List<OrderDetailsRespons.ListItemOrderDetails> getlist;

        public OrderDetailsAdapter1(Context context, List<OrderDetailsRespons.ListItemOrderDetails> getlist) {
            this.mContext = context;
            this.getlist = getlist;
        }

        @Override
        public int getCount() {
            // Null-safe count, so a null list shows an empty grid.
            return getlist == null ? 0 : getlist.size();
        }

        /**
         * Cells are built from their position alone, so no item object or stable ID is exposed.
         */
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
            ViewHolder mViewHolder;
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.adapter_daytickets, null);
                mViewHolder.txtdate = (TextView) convertView.findViewById(R.id.txtdate);
                mViewHolder.txtstate = (TextView) convertView.findViewById(R.id.txtstatie);
                mViewHolder.btnbackground = (RelativeLayout) convertView.findViewById(R.id.btnbackground);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            setLayble(mViewHolder, position);
            return convertView;
        }

        private void setLayble(ViewHolder vh, final int position) {
            if (isChice[position] && ynclick[position]) {
                vh.btnbackground.setBackgroundResource(R.drawable.bg_order_return);
                Refundtimes.add(new OrderDetailsRefundTicketRequest(getlist.get(position).DepartDate));
            } else {
                vh.btnbackground.setBackgroundResource(R.drawable.icon_rili_b);
            }
            if (getlist.get(position).DepartDate != null) {
                // Same day-number extraction as OrderDetailsAdapter: a DepartDate ending in "09"
                // shows "09".
                vh.txtdate.setText(getlist.get(position).DepartDate.substring(getlist.get(position).DepartDate.length() - 2, getlist.get(position).DepartDate.length()));
            } else {
                vh.txtdate.setText("");
                vh.txtstate.setText("");
            }
            // Statuses other than 0, 1 and 2 leave the text and background as set above.
            if (getlist.get(position).ScheduleStatus == 0) {
                vh.txtstate.setText("");
                vh.btnbackground.setBackgroundResource(R.drawable.icon_rili_b);
            } else if (getlist.get(position).ScheduleStatus == 1) {
                vh.txtstate.setText("已购");
                vh.btnbackground.setBackgroundResource(R.drawable.bg_order_bought);
                ynclick[position] = true;
                vh.txtdate.setTextColor(getResources().getColor(R.color.white));
                vh.txtstate.setTextColor(getResources().getColor(R.color.white));
            } else if (getlist.get(position).ScheduleStatus == 2) {
                vh.txtstate.setText("退票");
                vh.btnbackground.setBackgroundResource(R.drawable.bg_order_return);
                vh.txtdate.setTextColor(getResources().getColor(R.color.white));
                vh.txtstate.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Adapter for the calendar grid, with one cell per entry in the reply's date list, padded
     * blanks included. Binding a cell also writes to the outer lists Refundtimes and alstr2.
     */
    public class OrderDetailsAdapter extends BaseAdapter {
        private Context mContext;
        private List<OrderDetailsRespons.ListItemOrderDetails> getlist;
        /**
         * Both arrays get one slot per list item when the adapter is constructed. The list must
         * not grow afterwards, or setLayble indexes past their end.
         */
        private boolean[] isChice;
        private boolean[] ynclick;

        /**
         * Unlike getCount, the constructor calls getlist.size(), so the list passed in must not be
         * null.
         */
        public OrderDetailsAdapter(Context context, List<OrderDetailsRespons.ListItemOrderDetails> getlist) {
            this.mContext = context;
            this.getlist = getlist;
            // Padded blanks are already in the list when this runs, so they get slots too.
            isChice = new boolean[getlist.size()];
            // Java already starts boolean arrays as false; these loops only make that explicit.
            for (int i = 0; i < getlist.size(); i++) {
                isChice[i] = false;
            }
            ynclick = new boolean[getlist.size()];
            for (int k = 0; k < getlist.size(); k++) {
                ynclick[k] = false;
            }
        }

        @Override
        public int getCount() {
            return getlist == null ? 0 : getlist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * The holder is stored in the view's tag, so a recycled cell skips inflation and
         * findViewById; setLayble then rewrites the cell for its new position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //初始化holder.
            ViewHolder mViewHolder;
            if (convertView == null) {
                mViewHolder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.adapter_daytickets, null);
                mViewHolder.txtdate = (TextView) convertView.findViewById(R.id.txtdate);
                mViewHolder.txtstate = (TextView) convertView.findViewById(R.id.txtstatie);
                mViewHolder.btnbackground = (RelativeLayout) convertView.findViewById(R.id.btnbackground);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            //根据数据加载对应布局.
            setLayble(mViewHolder, position);
            return convertView;
        }

        /**
         * The steps override each other in order. The status branch replaces the background chosen
         * by the flag check, and the month label replaces the day number.
         */
        private void setLayble(ViewHolder vh, final int position) {
            // The cell is drawn as returned only when both flags are set for this position. Its
            // date is then queued for refund. getView can run many times for one position, so
            // Refundtimes can hold repeats, and Refundticket removes them.
            if (isChice[position] == true && ynclick[position] == true) {
                vh.btnbackground.setBackgroundResource(R.drawable.bg_order_return);
                Refundtimes.add(new OrderDetailsRefundTicketRequest(getlist.get(position).DepartDate));
            } else {
                vh.btnbackground.setBackgroundResource(R.drawable.icon_rili_b);
            }
            // 设置满天星显示的内容
            if (getlist.get(position).DepartDate != null) {
                // The cell shows only the day part, the last two characters of DepartDate. Padded
                // items have a null DepartDate and stay blank.
                vh.txtdate.setText(getlist.get(position).DepartDate.substring(getlist.get(position).DepartDate.length() - 2, getlist.get(position).DepartDate.length()));
            }else{
                vh.txtdate.setText("");
                vh.txtstate.setText("");
            }
            // 设置满天星显示的状态
            if (getlist.get(position).ScheduleStatus == 0) {
                // Status 0 gives an empty label and the plain calendar background.
                vh.txtstate.setText("");
                vh.btnbackground.setBackgroundResource(R.drawable.icon_rili_b);
            } else if (getlist.get(position).ScheduleStatus == 1) {
                vh.txtstate.setText("已购");
                vh.btnbackground.setBackgroundResource(R.drawable.bg_order_bought);
                // Marks this position as bought; the flag check at the top of this method reads it
                // on later binds.
                ynclick[position] = true;
                vh.txtdate.setTextColor(getResources().getColor(R.color.white));
                vh.txtstate.setTextColor(getResources().getColor(R.color.white));
                // alstr2 gains an entry on every bind of a bought or returned cell, so scrolling
                // adds the same date again.
                alstr2.add(getlist.get(position).DepartDate);
            } else if (getlist.get(position).ScheduleStatus == 2) {
                // This adapter labels status 2 "已退", where OrderDetailsAdapter1 uses "退票".
                vh.txtstate.setText("已退");
                vh.btnbackground.setBackgroundResource(R.drawable.bg_order_return);
                vh.txtdate.setTextColor(getResources().getColor(R.color.white));
                vh.txtstate.setTextColor(getResources().getColor(R.color.white));
                alstr2.add(getlist.get(position).DepartDate);
            }
            // 跨月时在插入的空位上显示下个月份
            if (position == monthposition && ynadd) {
                vh.txtdate.setText(monthfinish + "月");
            }
        }

    }

    /**
     * 退票
     */

    private void Refundticket() {
        // removeDuplicate alters Refundtimes in place. The second call below therefore sees the
        // already-reduced list, so "number" matches the entries in dateJson.
        String dateJson = JSON.toJSONString(removeDuplicate(Refundtimes));
        // The instance is used only for its field values, which serve as the request's parameter
        // names.
        OrderDetailsRefundTicketRequest2 mOrderDetailsRefundTicketRequest2 = new OrderDetailsRefundTicketRequest2();
        DiYiRequest mRequestParams = new DiYiRequest("https://api.transit.example/ticket/refundTicket");
        // The parameter names are taken from the fields of OrderDetailsRefundTicketRequest2. The
        // money sent is always "0".
        mRequestParams.addBodyParameter(mOrderDetailsRefundTicketRequest2.payOrderID, mOrderDetailsRespons.payOrder.ID + "");
        mRequestParams.addBodyParameter(mOrderDetailsRefundTicketRequest2.dateJson, dateJson);
        mRequestParams.addBodyParameter(mOrderDetailsRefundTicketRequest2.number, removeDuplicate(Refundtimes).size() + "");
        mRequestParams.addBodyParameter(mOrderDetailsRefundTicketRequest2.money, "0");
        mRequestParams.addBodyParameter(mOrderDetailsRefundTicketRequest2.deviceID, FormatTools.getCPUSerial(this));
        // The post runs asynchronously. onSuccess parses the result into
        // OrderDetailsRefundTicketRespons, and failure or cancellation does nothing here.
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                OrderDetailsRefundTicketRespons mOrderDetailsRefundTicketRespons = JSON.parseObject(result, OrderDetailsRefundTicketRespons.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });

    }

    /**
     * 加载数据
     */
    private void initData() {
        // ID is the order ID from the intent, so a missing extra asks for order 0.
        DiYiRequest mRequestParams = new DiYiRequest("https://api.transit.example/mycenter/getPayOrderDetail");
        mRequestParams.addBodyParameter("payOrderID", ID + "");
        // Every request this screen sends carries the device serial from FormatTools.
        mRequestParams.addBodyParameter("deviceID", FormatTools.getCPUSerial(OrderDetailsActivity.this));
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(final String result) {
                mOrderDetailsResponsjson = result;
                // The raw JSON is kept as well, because it is forwarded unchanged to the refund
                // screen.
                mOrderDetailsRespons = (JSON.parseObject(result, com.prinodex.user.me.order.details.OrderDetailsRespons.class));
                // The bottom section becomes visible only after the reply has been parsed.
                rela_buttom.setVisibility(View.VISIBLE);
                // TicketType is read here and read again further down with the same value.
                TicketType = mOrderDetailsRespons.payOrder.TicketType;
                String om1;
                String om2;
                // Both ticket types show the year and month of the first listed date. This needs a
                // non-empty list and a non-null TicketType.
                if (TicketType.equals("day")) {
                    //包涵月
                    String date = mOrderDetailsRespons.list.get(0).DepartDate;
                    om1 = date.substring(0, 4);
                    om2 = date.substring(5, 7);
                    month_tv.setText(om1 + "年" + om2 + "月");
                } else {
                    String date1 = mOrderDetailsRespons.list.get(0).DepartDate;
                    String om11 = date1.substring(0, 4);
                    String om21 = date1.substring(5, 7);
                    month_tv.setText(om11 + "年" + om21 + "月");
                }
                // Money values are copied from payOrder into public fields.
                DayTicketMoney = mOrderDetailsRespons.payOrder.DayTicketMoney;
                DayTicketRealityMoney = mOrderDetailsRespons.payOrder.DayTicketRealityMoney;
                MonthTicketMoney = mOrderDetailsRespons.payOrder.MonthTicketMoney;
                MonthTicketRealityMoney = mOrderDetailsRespons.payOrder.MonthTicketRealityMoney;
                //退票
                List<OrderDetailsRespons.Orders> morder = mOrderDetailsRespons.orders;
                // The refund-record section is hidden when the order has no refunds or the list is
                // absent.
                if (morder!=null&&morder.size()>0){
                    tuipiaojilu mtuipiaojilu=new tuipiaojilu(morder, OrderDetailsActivity.this);
                    listviews.setAdapter(mtuipiaojilu);
                    // The header shows the record count, for example "退票记录:2次" for two refunds.
                    tv_tuipiaono.setText("退票记录:"+morder.size() + "次");
                }else{
                    rela_tuipiao.setVisibility(View.GONE);
                }
                //购买信息
                List<OrderDetailsRespons2> al = JSON.parseArray(mOrderDetailsRespons.payOrder.TicketDateJson, OrderDetailsRespons2.class);
                TicketType = mOrderDetailsRespons.payOrder.TicketType;
                // Day orders count the whole payment as day money. Other orders take the month
                // price and its actual price, and monthrelamoney is later forwarded to the
                // shift-details screen.
                if (mOrderDetailsRespons.payOrder.TicketType.equals("day")) {
                    daymoney = mOrderDetailsRespons.payOrder.PayMoney;
                    monthmoney = 0.0;
                } else {
                    daymoney = 0.0;
                    monthmoney = mOrderDetailsRespons.payOrder.MonthTicketMoney;
                    monthrelamoney = mOrderDetailsRespons.payOrder.MonthTicketRealityMoney;
                }
                details_tv_no_1.setText(al.size() + "张");
                details_tv_no_2.setText(StaticValues.formatDouble(mOrderDetailsRespons.payOrder.TotalMoney) + "元");
                details_tv_no_3.setText(StaticValues.formatDouble(mOrderDetailsRespons.payOrder.CouponMoney) + "元");
                // Kept so the refund screen receives it as PayMoney.
                finishpaymoney = mOrderDetailsRespons.payOrder.PayMoney;
                details_tv_no_4.setText(StaticValues.formatDouble(mOrderDetailsRespons.payOrder.PayMoney) + "元");
                adapter_recommendedcircuit_price.setText(StaticValues.formatDouble(mOrderDetailsRespons.payOrder.PayMoney) + "元");
                tv_details_tv_no_1.setText(mOrderDetailsRespons.payOrder.CreateTime+ "");
                tv_details_tv_no_2.setText(mOrderDetailsRespons.payOrder.PayOrderNum+ "");
                //余额 PayType
                if (mOrderDetailsRespons.payOrder.PayType!=null) {
                    if (mOrderDetailsRespons.payOrder.PayType.equals("balance")) {
                        tv_details_tv_no_3.setText("余额");
                    } else if (mOrderDetailsRespons.payOrder.PayType.equals("alipay")) {
                        tv_details_tv_no_3.setText("支付宝");
                    } else if (mOrderDetailsRespons.payOrder.PayType.equals("wechatpay")) {
                        tv_details_tv_no_3.setText("微信");
                    } else if (mOrderDetailsRespons.payOrder.PayType.equals("companypay")) {
                        tv_details_tv_no_3.setText("企业");
                    }
                }else{
                    tv_details_tv_no_3.setText("");
                }

                //需要看接口返回的数据是否是跨月的数据
                for (int i = 0; i < mOrderDetailsRespons.list.size() - 1; i++) {
                    // Consecutive entries are compared by their last two characters, read as the
                    // day of the month. A drop such as "…-31" followed by "…-01" (a=31, b=1) marks
                    // where the list crosses into the next month. DepartDate must therefore end in
                    // two digits and, as the substrings below also require, keep the year in
                    // characters 0–4 and the month in 5–7.
                    int a = Integer.parseInt(mOrderDetailsRespons.list.get(i).DepartDate.substring(mOrderDetailsRespons.list.get(i).DepartDate.length() - 2, mOrderDetailsRespons.list.get(i).DepartDate.length()));
                    int b = Integer.parseInt(mOrderDetailsRespons.list.get(i + 1).DepartDate.substring(mOrderDetailsRespons.list.get(i + 1).DepartDate.length() - 2, mOrderDetailsRespons.list.get(i + 1).DepartDate.length()));
                    if (a > b) {
                        //取月
                        int c = Integer.parseInt(mOrderDetailsRespons.list.get(i).DepartDate.substring(5, 7));
                        // If the day number drops more than once in the list, the last drop found
                        // sets these fields.
                        addposition = i;
                        // c is the month of the last day before the drop, and c % 12 + 1 gives the
                        // following month, wrapping after December. So c=3 gives 4 and c=12 gives
                        // 1.
                        monthfinish = c % 12 + 1;
                        ynadd = true;
                        // The month label goes into the eighth padded slot after the last day of
                        // the first month. With addposition=5, the blanks fill positions 6 to 19
                        // and the label shows at position 13.
                        monthposition = addposition + 8;
                        // Sets the month heading to the first listed date, the same value shown
                        // earlier.
                        String date = mOrderDetailsRespons.list.get(0).DepartDate;
                        String om11 = date.substring(0, 4);
                        String om21 = date.substring(5, 7);
                        month_tv.setText(om11 + "年" + om21 + "月");
                    }
                }
                if (ynadd) {
                    // Fourteen empty items are inserted right after addposition, each one after
                    // the one before, to fill the gap before the next month. This must run before
                    // the adapter is built, because the adapter sizes its flag arrays from the
                    // list length at construction.
                    for (int j = 1; j < 15; j++) {
                        // A default-constructed item has a null DepartDate, so the adapter draws a
                        // blank cell for it.
                        mOrderDetailsRespons.list.add(addposition + j, new OrderDetailsRespons.ListItemOrderDetails());
                    }
                }

                // Both ticket types use the same adapter over the same list.
                if (TicketType.equals("day")) {
                    //单日日期
                    mOrderDetailsAdapter = new OrderDetailsAdapter(OrderDetailsActivity.this,
                            mOrderDetailsRespons.list);
                    mmnngridview.setAdapter(mOrderDetailsAdapter);
                } else {
                    mOrderDetailsAdapter = new OrderDetailsAdapter(OrderDetailsActivity.this,
                            mOrderDetailsRespons.list);
                    mmnngridview.setAdapter(mOrderDetailsAdapter);
                }
                //计算已经购票的次数
                for (int l = 0; l < mOrderDetailsAdapter.getlist.size(); l++) {
                    // Counts status 1 items in the adapter's list, padded blanks included. buynum
                    // is never reset, which relies on initData running once per screen.
                    if (mOrderDetailsAdapter.getlist.get(l).ScheduleStatus == 1) {
                        buynum++;
                    }
                }
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the bottom section stays hidden and mOrderDetailsRespons stays null.
                Toast.makeText(OrderDetailsActivity.this, "订单详情加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * list去重
     *
     * @param list
     */
    public List removeDuplicate(List list) {
        // Keeps the first occurrence of each value and removes later ones from the same list in
        // place, comparing with equals. j walks backwards, so a removal never shifts an index not
        // yet checked. For example, [A, B, A, A] becomes [A, B]: with i=0, j=3 and j=2 are removed
        // and j=1 stays. An empty or one-item list is returned unchanged.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).equals(list.get(i))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this screen. The orders list is then started
        // explicitly, the same way as for btn_login_back.
        super.onBackPressed();
        Intent intent = new Intent();
        intent.setClass(this, MyOrdersActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 更改时间格式
     */
    private String changeTime(String TimeData) {
        // 首先读取字符串,并转换成时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        String date = null;
        try {
            date = dateFormat.format(dateFormat.parse(TimeData));
        } catch (ParseException e) {
            e.printStackTrace();
            date = "";
        }
        // 转换格式
        return date;
    }

    /**
     * Holds the four views of one refund-record row, kept in the row's tag for reuse.
     */
    class huodongHomeViewHolder {
        //购票时间
        TextView txtdate;
        //几天
        TextView txtday;
        //退款
        TextView txtmoney;
        //状态
        TextView zhuantai;
    }


    /**
     * 适配
     */
    public class tuipiaojilu extends BaseAdapter {
        // 填充数据的list
        private List<OrderDetailsRespons.Orders> morder;
        // 上下文
        private Context context;

        /**
         * 构造方法
         *
         * @param morder
         * @param context
         */
        public tuipiaojilu(List<OrderDetailsRespons.Orders> morder, Context context) {
            super();
            this.morder = morder;
            this.context = context;
        }

        // 返回长度
        @Override
        public int getCount() {
            // One row per refund record in the reply's orders list.
            return morder == null ? 0 : morder.size();
        }

        // 重写
        @Override
        public Object getItem(int position) {
            return null;
        }

        // 重写
        @Override
        public long getItemId(int position) {
            return 0;
        }

        // 获得适配器动态添加的view
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Uses the same holder-in-tag recycling as the calendar adapters.
            final huodongHomeViewHolder vh;
            if (convertView == null) {
                vh = new huodongHomeViewHolder();
                //布局加载
                convertView = LayoutInflater.from(context).inflate(R.layout.adapter_tuipiaojilu, null);
                // 初始化各个控件
                vh.txtdate = (TextView) convertView.findViewById(R.id.tuipiaojilu_date);
                vh.txtday = (TextView) convertView.findViewById(R.id.tuipiaojilu_tisnshu);
                vh.txtmoney = (TextView) convertView.findViewById(R.id.tuipiaojilu_money);
                vh.zhuantai = (TextView) convertView.findViewById(R.id.tuipiaojilu_state);
                // 绑定
                convertView.setTag(vh);
            } else {
                vh = (huodongHomeViewHolder) convertView.getTag();
            }
            JSONArray myJsonArray = null;
            try {
                // Each bind parses the record's date JSON again.
                myJsonArray = new JSONArray(morder.get(position).TicketDateJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //申请时间.
            vh.txtdate.setText(morder.get(position).CreateTime+"申请");
            // The day count is the length of the record's TicketDateJson array.
            vh.txtday.setText("共" + myJsonArray.length() + "天");
            // TotalMoney is appended as it is, without the StaticValues.formatDouble used in the
            // summary section.
            vh.txtmoney.setText("退" + morder.get(position).TotalMoney + "元");
            return convertView;
        }
    }
}
