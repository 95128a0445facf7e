/*
 * Loads the current device's orders from a server and shows them as a list, and opens a details
 * screen for the order the user taps. On creation it posts the device serial and page "1" while a
 * progress dialog is shown. A status 0 reply with rows goes to the inner adapter and turns on item
 * clicks. A status 0 reply with no rows hides the list behind an empty-state layout, and status 20
 * clears stored values and opens the home screen. The adapter picks one of four row layouts from
 * each order's line type and refund flag, and a tap copies the order's fields into extras for the
 * details screen.
 */
package com.prinodex.user.me.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.order.details.OrderDetailsActivity;
import com.prinodex.user.request.MeOrderRequest;
import com.prinodex.user.respons.MeOrderRespons;
import com.prinodex.user.utils.FormatTools;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 我的订单
 */
@ContentView(R.layout.activity_myorder)
public class MyOrdersActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Progress dialog shown while the order request runs. It is dismissed in onSuccess, onError
     * and onCancelled, not in onFinished, so each new callback branch must dismiss it itself.
     */
    private AlertDialogUtil dialogTools;
    /**
     * Filled by xUtils injection. It gets an adapter only after a status 0 reply with at least one
     * order.
     */
    @ViewInject(R.id.activity_myorder_lv)
    private ListView lv;
    /**
     * Empty-state layout, made visible in place of the list when the reply succeeds but holds no
     * orders.
     */
    @ViewInject(R.id.chengchemeishujumain111)
    private RelativeLayout chengchemeishujumain111;
    /**
     * Stays null until initData runs, which is why the item click listener is attached only after
     * initData.
     */
    private MyAdacter mMyAdacter;
    private ArrayList<Integer> types;
    /**
     * The most recently received order list. A new reply replaces it rather than appending to it.
     */
    private List<MeOrderRespons.ItemOrder> mlistItemOrderaaa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Binds the @ContentView layout, the @ViewInject fields and the @Event click handler. It
    	// must run before any of those views are used.
    	x.view().inject(this);
        dialogTools = new AlertDialogUtil(this);
        MyApplication.getInstance().addActivity(this);
        types = new ArrayList<>();
        // Both lists are created before the request so neither field is null while the reply is
        // pending.
        mlistItemOrderaaa=new ArrayList<>();
       // The request starts at once on creation. Nothing in this screen retries it or loads later
       // pages.
       initCommit();
    }

    /**
     * Shows the dialog, then posts the device serial and page number to the fixed order-list
     * endpoint. The MeOrderRequest fields serve only as the parameter names, and the values come
     * from FormatTools and a literal. The reply is handled asynchronously in the callback below.
     */
    private void initCommit() {
        dialogTools.show();
        MeOrderRequest mMeOrderRequest = new MeOrderRequest();
        DiYiRequest mRequestParams = new DiYiRequest("http://api.transit.example/mycenter/getPayOrderList");
        // The key is the request object's field and the value is the serial returned by
        // FormatTools.getCPUSerial for this context.
        mRequestParams.addBodyParameter(mMeOrderRequest.deviceID, FormatTools.getCPUSerial(this));
        // Only the first page is ever requested here.
        mRequestParams.addBodyParameter(mMeOrderRequest.startpage, "1");
        x.http().post(mRequestParams,new Callback.CommonCallback<String>() {

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				// Cancelling only removes the dialog. The list keeps whatever it showed before,
				// which is nothing on first load.
				dialogTools.dismiss();
			}

			@Override
			public void onError(Throwable throwable, boolean isOnCallback) {
				// Errors are not reported to the user. The dialog is closed and the screen stays
				// empty.
				dialogTools.dismiss();
			}

			// Left empty because each of the other three callbacks dismisses the dialog on its
			// own.
			@Override
			public void onFinished() {
			}

			@Override
			public void onSuccess(String result) {
				dialogTools.dismiss();
                // The whole body is parsed into MeOrderRespons. Only status, list and result are
                // read below.
                MeOrderRespons mMeOrderRespons= JSON.parseObject(result, MeOrderRespons.class);
                if (mMeOrderRespons.status == 0) {
                    // A null list and an empty list are treated the same way: the list view is
                    // removed and the empty-state layout is shown.
                    if (mMeOrderRespons.list == null || mMeOrderRespons.list.size() <= 0) {
                        lv.setVisibility(View.GONE);
                        chengchemeishujumain111.setVisibility(View.VISIBLE);
                    } else {

                        mlistItemOrderaaa = mMeOrderRespons.list;
                        // Builds a new adapter over the received list. The click listener is set
                        // right after, so a tap can never reach a null adapter.
                        initData(mlistItemOrderaaa);
                        lv.setOnItemClickListener(MyOrdersActivity.this);
                    }
                } else if(mMeOrderRespons.status == 20){
                    StaticValues.appexitvalueclear(MyOrdersActivity.this);
                    Intent intent = new Intent();
                    intent.putExtra("class", 0);
                    intent.setClass(MyOrdersActivity.this, HomeActivity.class);
                    startActivity(intent);
                    Toast.makeText(MyOrdersActivity.this, mMeOrderRespons.result, 100).show();
                }
			}
        	
        });

    }

    /**
     * Click handler bound by xUtils to the two buttons. Both open HomeActivity with an int extra
     * "class" (2 for the back button, 0 for the ticket button) and then finish, so this screen is
     * not left on the back stack.
     */
    @Event(type = View.OnClickListener.class,value={R.id.btn_login_back,R.id.btn_goticket})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_back:
                Intent intent = new Intent();
                intent.putExtra("class", 2);
                intent.setClass(this, HomeActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_goticket:
                Intent intentgoticket = new Intent();
                intentgoticket.putExtra("class", 0);
                intentgoticket.setClass(this, HomeActivity.class);
                startActivity(intentgoticket);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Creates a fresh adapter on each call. The adapter keeps the given list by reference, so
     * later changes to that list object show up on the next redraw.
     */
    private void initData(List<MeOrderRespons.ItemOrder> mlistItemOrder) {
        mMyAdacter = new MyAdacter(this, types, mlistItemOrder);
        lv.setAdapter(mMyAdacter);
    }

    /**
     * Copies the tapped order's fields into string and number extras for OrderDetailsActivity,
     * then finishes this screen. Position is used rather than id because getItemId always returns
     * 0. The "DepartTime" extra is filled from RideStationTime, not from the order's DepartTime
     * field.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        MeOrderRespons.ItemOrder mItemOrder = mMyAdacter.getItem(position);
        intent.putExtra("LineType", mItemOrder.LineType);
        intent.putExtra("StartStation",mItemOrder.StartStation);
        intent.putExtra("RideStation",mItemOrder.RideStation);
        intent.putExtra("DebusStation",mItemOrder.DebusStation);
        intent.putExtra("ID", mItemOrder.ID);
        intent.putExtra("Name", mItemOrder.Name);
        intent.putExtra("DepartTime", mItemOrder.RideStationTime);
        intent.putExtra("ArrivalTime", mItemOrder.ArrivalTime);
        intent.putExtra("DebusStationTime", mItemOrder.DebusStationTime);
        intent.putExtra("PayMoney", mItemOrder.PayMoney);
        intent.putExtra("RideStationID", mItemOrder.RideStationID);
        intent.putExtra("DebusStationID", mItemOrder.DebusStationID);
        intent.putExtra("EndStation", mItemOrder.EndStation);
        intent.putExtra("TicketType", mItemOrder.TicketType);
        // Joins the changeTime results for the free-ride start and end with "~", giving a single
        // "start~end" text.
        intent.putExtra("freeyRideTime", StaticValues.changeTime(mItemOrder.FreeStartTime) + "~" + StaticValues.changeTime(mItemOrder.FreeEndTime));
        int Departure;
        // Departure is 0 when the boarding station equals the line's start station and 1
        // otherwise. equals is called on RideStation, so that field must be non-null.
        if(mItemOrder.RideStation.equals(mItemOrder.StartStation))
        {
            Departure=0;
        }else
        {
            Departure=1;
        }
        intent.putExtra("Departure",Departure);
        intent.setClass(this, OrderDetailsActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Cached views for type 1 rows (line type 0, not refunded), kept in the row's tag so a
     * recycled row skips the findViewById calls.
     */
    public static class ViewHolder1 {
        TextView ordername;
        TextView txt_myorder_start_time;
        TextView txt_myorder_end_time;
        TextView txt_myorder_start_name;
        TextView txt_myorder_end_name;
        TextView item_price_no;
        TextView order_finish_yn;
    }

    /**
     * Type 2 holder (line type 0, refunded). It has the same views as type 1 plus the point view.
     */
    public static class ViewHolder2 {
        TextView ordername;
        TextView txt_myorder_start_time;
        TextView txt_myorder_end_time;
        TextView txt_myorder_start_name;
        TextView txt_myorder_end_name;
        TextView item_price_no;
        TextView order_finish_yn;
        TextView txt_icon_my_order_point;
    }

    /**
     * Type 3 holder (other line types, not refunded). It adds the two date views and declares an
     * image view.
     */
    public static class ViewHolder3 {
        TextView ordername;
        TextView showtime;
        TextView endtome;
        TextView txt_myorder_start_time;
        TextView txt_myorder_end_time;
        TextView txt_myorder_start_name;
        TextView txt_myorder_end_name;
        TextView item_price_no;
        TextView order_finish_yn;
        ImageView mImageView;
    }

    /**
     * Type 4 holder (other line types, refunded). It combines the type 3 fields with the point
     * view.
     */
    public static class ViewHolder4 {
        TextView ordername;
        TextView showtime;
        TextView endtome;
        TextView txt_myorder_start_time;
        TextView txt_myorder_end_time;
        TextView txt_myorder_start_name;
        TextView txt_myorder_end_name;
        TextView item_price_no;
        TextView order_finish_yn;
        TextView txt_icon_my_order_point;
        ImageView mImageView;
    }

    /**
     * List adapter that chooses among four row layouts. Each layout pairs with one holder class
     * stored in the row's tag.
     */
    private class MyAdacter extends BaseAdapter {
        /**
         * These values are used as view-type indices. BaseAdapter requires them to lie from 0 to
         * getViewTypeCount() - 1, so they must stay 0 through 3.
         */
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;
        final int TYPE_3 = 2;
        final int TYPE_4 = 3;
        private ArrayList<Integer> types;
        private LayoutInflater layoutInflater;
        private Context context;
        private List<MeOrderRespons.ItemOrder> mlistItemOrder;

        /**
         * Keeps the caller's lists by reference and builds the inflater from the context.
         */
        public MyAdacter(Context context, ArrayList<Integer> types, List<MeOrderRespons.ItemOrder> mlistItemOrder) {
            layoutInflater = LayoutInflater.from(context);
            this.types = types;
            this.mlistItemOrder = mlistItemOrder;
        }

        @Override
        public int getViewTypeCount() {
            // Must match the number of TYPE_ constants, because ListView keeps one recycle pool
            // per type.
            return 4;
        }

        /**
         * Line type 0 gives TYPE_1, or TYPE_2 when refunded. Any other line type gives TYPE_3, or
         * TYPE_4 when refunded. For example, LineType 1 with IsRefund true returns 3.
         */
        @Override
        public int getItemViewType(int position) {
            if ((mlistItemOrder.get(position).LineType == 0)) {
                if (!mlistItemOrder.get(position).IsRefund) {
                    return TYPE_1;

                } else if (mlistItemOrder.get(position).IsRefund) {
                    return TYPE_2;
                }
            } else {
                if (!mlistItemOrder.get(position).IsRefund) {
                    return TYPE_3;
                } else if (mlistItemOrder.get(position).IsRefund) {
                    return TYPE_4;
                }
            }

            return -1;
        }

        @Override
        public int getCount() {
            // A null list reports zero rows instead of throwing.
            return mlistItemOrder == null ? 0 : mlistItemOrder.size();
        }

        @Override
        public MeOrderRespons.ItemOrder getItem(int position) {
            // Throws for a position outside the list, just as List.get does.
            return mlistItemOrder.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so callers must identify rows by position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // ListView hands back only convertViews of the same view type, which keeps each cast
            // of getTag to the matching holder class valid.
            int type = getItemViewType(position);
            ViewHolder1 mViewHolder1 = null;
            ViewHolder2 mViewHolder2 = null;
            ViewHolder3 mViewHolder3 = null;
            ViewHolder4 mViewHolder4 = null;
            switch (type) {
                case TYPE_1:
                    if (convertView == null) {
                        mViewHolder1 = new ViewHolder1();
                        // Passing parent with false takes layout params from the list without
                        // attaching the row, because ListView attaches it itself.
                        convertView = layoutInflater.inflate(R.layout.item_myorderactivity_type1, parent, false);

                        mViewHolder1.ordername = (TextView) convertView.findViewById(R.id.ordername);
                        mViewHolder1.txt_myorder_start_time = (TextView) convertView.findViewById(R.id.txt_myorder_start_time);
                        mViewHolder1.txt_myorder_end_time = (TextView) convertView.findViewById(R.id.txt_myorder_end_time);
                        mViewHolder1.txt_myorder_start_name = (TextView) convertView.findViewById(R.id.txt_myorder_start_name);
                        mViewHolder1.txt_myorder_end_name = (TextView) convertView.findViewById(R.id.txt_myorder_end_name);
                        mViewHolder1.item_price_no = (TextView) convertView.findViewById(R.id.item_price_no);
                        mViewHolder1.order_finish_yn = (TextView) convertView.findViewById(R.id.order_finish_yn);
                        convertView.setTag(mViewHolder1);
                    } else {
                        mViewHolder1 = (ViewHolder1) convertView.getTag();
                    }
                    // Concatenating with "" makes a null name show as the text "null" instead of
                    // failing.
                    mViewHolder1.ordername.setText(mlistItemOrder.get(position).Name + "");
                    // Drops everything from the last colon onward, so "07:30:00" becomes "07:30".
                    // The time string must contain a colon, because lastIndexOf returns -1
                    // otherwise and substring(0, -1) throws.
                    String om1 = mlistItemOrder.get(position).RideStationTime.substring(0, mlistItemOrder.get(position).RideStationTime.lastIndexOf(":"));
                    mViewHolder1.txt_myorder_start_time.setText(om1);
                    String om2 = mlistItemOrder.get(position).DebusStationTime.substring(0, mlistItemOrder.get(position).DebusStationTime.lastIndexOf(":"));
                    mViewHolder1.txt_myorder_end_time.setText(om2);
                    mViewHolder1.txt_myorder_start_name.setText(mlistItemOrder.get(position).RideStation + "");
                    mViewHolder1.txt_myorder_end_name.setText(mlistItemOrder.get(position).DebusStation + "");
                    // The price is formatted by StaticValues.formatDouble and then gets the
                    // currency suffix.
                    mViewHolder1.item_price_no.setText(StaticValues.formatDouble(mlistItemOrder.get(position).PayMoney) + "元");
                    // Status codes 0 to 6 map to fixed labels: awaiting payment, payment
                    // cancelled, paid, payment timed out, refunding, refund succeeded and refund
                    // failed. Any other code leaves the label unchanged, so a recycled row keeps
                    // the previous order's label.
                    if (mlistItemOrder.get(position).Status == 0)
                        mViewHolder1.order_finish_yn.setText("待支付");
                    else if (mlistItemOrder.get(position).Status == 1)
                        mViewHolder1.order_finish_yn.setText("取消支付");
                    else if (mlistItemOrder.get(position).Status == 2)
                        mViewHolder1.order_finish_yn.setText("已支付");
                    else if (mlistItemOrder.get(position).Status == 3)
                        mViewHolder1.order_finish_yn.setText("支付超时");
                    else if (mlistItemOrder.get(position).Status == 4)
                        mViewHolder1.order_finish_yn.setText("退款中");
                    else if (mlistItemOrder.get(position).Status == 5)
                        mViewHolder1.order_finish_yn.setText("退款成功");
                    else if (mlistItemOrder.get(position).Status == 6)
                        mViewHolder1.order_finish_yn.setText("退款失败");
                    break;
                // Type 2 binds exactly the same data as type 1. Only the inflated layout and the
                // extra point view differ.
                case TYPE_2:
                    if (convertView == null) {
                        mViewHolder2 = new ViewHolder2();
                        convertView = layoutInflater.inflate(R.layout.item_myorderactivity_type2, parent, false);

                        mViewHolder2.ordername = (TextView) convertView.findViewById(R.id.ordername);
                        mViewHolder2.order_finish_yn = (TextView) convertView.findViewById(R.id.order_finish_yn);
                        mViewHolder2.txt_myorder_start_time = (TextView) convertView.findViewById(R.id.txt_myorder_start_time);
                        mViewHolder2.txt_myorder_end_time = (TextView) convertView.findViewById(R.id.txt_myorder_end_time);
                        mViewHolder2.txt_myorder_start_name = (TextView) convertView.findViewById(R.id.txt_myorder_start_name);
                        mViewHolder2.txt_myorder_end_name = (TextView) convertView.findViewById(R.id.txt_myorder_end_name);
                        mViewHolder2.item_price_no = (TextView) convertView.findViewById(R.id.item_price_no);
                        mViewHolder2.txt_icon_my_order_point = (TextView) convertView.findViewById(R.id.txt_icon_my_order_point);
                        mViewHolder2.order_finish_yn = (TextView) convertView.findViewById(R.id.order_finish_yn);
                        convertView.setTag(mViewHolder2);
                    } else {
                        mViewHolder2 = (ViewHolder2) convertView.getTag();
                    }
                    mViewHolder2.ordername.setText(mlistItemOrder.get(position).Name + "");
                    // Same trimming rule as above: a time without a colon throws.
                    String om3 = mlistItemOrder.get(position).RideStationTime.substring(0, mlistItemOrder.get(position).RideStationTime.lastIndexOf(":"));
                    mViewHolder2.txt_myorder_start_time.setText(om3);
                    String om4 = mlistItemOrder.get(position).DebusStationTime.substring(0, mlistItemOrder.get(position).DebusStationTime.lastIndexOf(":"));
                    mViewHolder2.txt_myorder_end_time.setText(om4);
                    mViewHolder2.txt_myorder_start_name.setText(mlistItemOrder.get(position).RideStation + "");
                    mViewHolder2.txt_myorder_end_name.setText(mlistItemOrder.get(position).DebusStation + "");
                    mViewHolder2.item_price_no.setText(StaticValues.formatDouble(mlistItemOrder.get(position).PayMoney) + "元");
                    if (mlistItemOrder.get(position).Status == 0)
                        mViewHolder2.order_finish_yn.setText("待支付");
                    else if (mlistItemOrder.get(position).Status == 1)
                        mViewHolder2.order_finish_yn.setText("取消支付");
                    else if (mlistItemOrder.get(position).Status == 2)
                        mViewHolder2.order_finish_yn.setText("已支付");
                    else if (mlistItemOrder.get(position).Status == 3)
                        mViewHolder2.order_finish_yn.setText("支付超时");
                    else if (mlistItemOrder.get(position).Status == 4)
                        mViewHolder2.order_finish_yn.setText("退款中");
                    else if (mlistItemOrder.get(position).Status == 5)
                        mViewHolder2.order_finish_yn.setText("退款成功");
                    else if (mlistItemOrder.get(position).Status == 6)
                        mViewHolder2.order_finish_yn.setText("退款失败");
                    break;
                // For types 3 and 4 the two time views show the start and end station names. The
                // separate date views carry the trimmed DepartTime and ArrivalTime.
                case TYPE_3:
                    if (convertView == null) {
                        mViewHolder3 = new ViewHolder3();
                        convertView = layoutInflater.inflate(R.layout.item_myorderactivity_type3, parent, false);

                        mViewHolder3.ordername = (TextView) convertView.findViewById(R.id.ordername);
                        mViewHolder3.order_finish_yn = (TextView) convertView.findViewById(R.id.order_finish_yn);
                        mViewHolder3.txt_myorder_start_time = (TextView) convertView.findViewById(R.id.txt_myorder_start_time);
                        mViewHolder3.txt_myorder_end_time = (TextView) convertView.findViewById(R.id.txt_myorder_end_time);
                        mViewHolder3.txt_myorder_start_name = (TextView) convertView.findViewById(R.id.txt_myorder_start_name);
                        mViewHolder3.txt_myorder_end_name = (TextView) convertView.findViewById(R.id.txt_myorder_end_name);
                        mViewHolder3.item_price_no = (TextView) convertView.findViewById(R.id.item_price_no);
                        mViewHolder3.order_finish_yn = (TextView) convertView.findViewById(R.id.order_finish_yn);
                        mViewHolder3.showtime = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_startdatetxt);
                        mViewHolder3.endtome = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_enddatetxt);

                        convertView.setTag(mViewHolder3);
                    } else {
                        mViewHolder3 = (ViewHolder3) convertView.getTag();
                    }

                    // Unlike types 1 and 2, Name is passed to setText without concatenation, so a
                    // null name is handed to setText as is.
                    mViewHolder3.ordername.setText(mlistItemOrder.get(position).Name);
                    mViewHolder3.txt_myorder_start_time.setText(mlistItemOrder.get(position).StartStation + "");
                    mViewHolder3.txt_myorder_end_time.setText(mlistItemOrder.get(position).EndStation + "");
                    mViewHolder3.item_price_no.setText(StaticValues.formatDouble(mlistItemOrder.get(position).PayMoney) + "元");
                    // Same cut at the last colon: "08:15:00" becomes "08:15". DepartTime and
                    // ArrivalTime must both contain a colon.
                    String getshoutime = mlistItemOrder.get(position).DepartTime.substring(0, mlistItemOrder.get(position).DepartTime.lastIndexOf(":"));
                    String getendtime = mlistItemOrder.get(position).ArrivalTime.substring(0, mlistItemOrder.get(position).ArrivalTime.lastIndexOf(":"));
                    mViewHolder3.showtime.setText(getshoutime);
                    mViewHolder3.endtome.setText(getendtime);
                    // Same status-to-label table as the other row types. Codes outside 0 to 6 keep
                    // the earlier text.
                    if (mlistItemOrder.get(position).Status == 0)
                        mViewHolder3.order_finish_yn.setText("待支付");
                    else if (mlistItemOrder.get(position).Status == 1)
                        mViewHolder3.order_finish_yn.setText("取消支付");
                    else if (mlistItemOrder.get(position).Status == 2)
                        mViewHolder3.order_finish_yn.setText("已支付");
                    else if (mlistItemOrder.get(position).Status == 3)
                        mViewHolder3.order_finish_yn.setText("支付超时");
                    else if (mlistItemOrder.get(position).Status == 4)
                        mViewHolder3.order_finish_yn.setText("退款中");
                    else if (mlistItemOrder.get(position).Status == 5)
                        mViewHolder3.order_finish_yn.setText("退款成功");
                    else if (mlistItemOrder.get(position).Status == 6)
                        mViewHolder3.order_finish_yn.setText("退款失败");

                    break;
                // Mirrors type 3 but uses the refunded-order layout, which also has the point
                // view.
                case TYPE_4:
                    if (convertView == null) {
                        mViewHolder4 = new ViewHolder4();
                        convertView = layoutInflater.inflate(R.layout.item_myorderactivity_type4, parent, false);

                        mViewHolder4.ordername = (TextView) convertView.findViewById(R.id.ordername);
                        mViewHolder4.order_finish_yn = (TextView) convertView.findViewById(R.id.order_finish_yn);
                        mViewHolder4.txt_myorder_start_time = (TextView) convertView.findViewById(R.id.txt_myorder_start_time);
                        mViewHolder4.txt_myorder_end_time = (TextView) convertView.findViewById(R.id.txt_myorder_end_time);
                        mViewHolder4.txt_myorder_start_name = (TextView) convertView.findViewById(R.id.txt_myorder_start_name);
                        mViewHolder4.txt_myorder_end_name = (TextView) convertView.findViewById(R.id.txt_myorder_end_name);
                        mViewHolder4.item_price_no = (TextView) convertView.findViewById(R.id.item_price_no);
                        mViewHolder4.txt_icon_my_order_point = (TextView) convertView.findViewById(R.id.txt_icon_my_order_point);
                        mViewHolder4.order_finish_yn = (TextView) convertView.findViewById(R.id.order_finish_yn);
                        mViewHolder4.showtime = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_startdatetxt);
                        mViewHolder4.endtome = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_enddatetxt);

                        convertView.setTag(mViewHolder4);
                    } else {
                        mViewHolder4 = (ViewHolder4) convertView.getTag();
                    }
                    mViewHolder4.ordername.setText(mlistItemOrder.get(position).Name);
                    mViewHolder4.txt_myorder_start_time.setText(mlistItemOrder.get(position).StartStation + "");
                    mViewHolder4.txt_myorder_end_time.setText(mlistItemOrder.get(position).EndStation + "");
                    mViewHolder4.item_price_no.setText(StaticValues.formatDouble(mlistItemOrder.get(position).PayMoney) + "元");
                    // Trimmed the same way as type 3, with the same colon precondition on both
                    // times.
                    String gettuipiaoshoutime = mlistItemOrder.get(position).DepartTime.substring(0, mlistItemOrder.get(position).DepartTime.lastIndexOf(":"));
                    String getuipiaotendtime = mlistItemOrder.get(position).ArrivalTime.substring(0, mlistItemOrder.get(position).ArrivalTime.lastIndexOf(":"));
                    mViewHolder4.showtime.setText(gettuipiaoshoutime);
                    mViewHolder4.endtome.setText(getuipiaotendtime);
                    // Status labels repeat the shared 0 to 6 table.
                    if (mlistItemOrder.get(position).Status == 0)
                        mViewHolder4.order_finish_yn.setText("待支付");
                    else if (mlistItemOrder.get(position).Status == 1)
                        mViewHolder4.order_finish_yn.setText("取消支付");
                    else if (mlistItemOrder.get(position).Status == 2)
                        mViewHolder4.order_finish_yn.setText("已支付");
                    else if (mlistItemOrder.get(position).Status == 3)
                        mViewHolder4.order_finish_yn.setText("支付超时");
                    else if (mlistItemOrder.get(position).Status == 4)
                        mViewHolder4.order_finish_yn.setText("退款中");
                    else if (mlistItemOrder.get(position).Status == 5)
                        mViewHolder4.order_finish_yn.setText("退款成功");
                    else if (mlistItemOrder.get(position).Status == 6)
                        mViewHolder4.order_finish_yn.setText("退款失败");

                    break;
                default:
                    break;
            }
            // Returns the recycled or newly inflated row after binding. For a type outside the
            // four cases, the convertView passed in is returned unbound.
            return convertView;
        }
    }
}
