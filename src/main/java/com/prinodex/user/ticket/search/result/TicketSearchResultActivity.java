/*
 * Shows the results of a ticket line search that arrive as a JSON string under the intent extra
 * "data". The string is parsed into a TicketLineSelectRespons, and its list feeds both the
 * ListView adapter and the row click handler. A tap on a row opens TicketShiftDetailsActivity for
 * the item at that position. The inner adapter picks one of two row layouts from each item's
 * LineType through viewTypeOf, and keeps the looked-up child views in a per-type holder stored as
 * the row's tag. The back button starts HomeActivity, and search_time shows a popup that drops
 * down below the top bar.
 */
package com.prinodex.user.ticket.search.result;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.respons.TicketLineSelectRespons;
import com.prinodex.user.ticket.shift.details.TicketShiftDetailsActivity;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * With x.view().inject at onCreate, this annotation sets the activity layout, fills the ViewInject
 * fields and binds the Event handler, so it must run before any of those views is used.
 */
@ContentView(R.layout.activity_ticketsearchresult)
public class TicketSearchResultActivity extends BaseActivity {
    /**
     * Anchor view for the popup built in init().
     */
    @ViewInject(R.id.my_login_top_layout)
    private RelativeLayout my_login_top_layout;
    @ViewInject(R.id.activity_time_lv)
    private ListView lv;

    private LayoutInflater mInflater;

    /**
     * The adapter and the click listener use this same list object, so a ListView position indexes
     * the same item in both.
     */
    private List<TicketLineSelectRespons.TicketLineSelectItem> list;

    /**
     * Raw JSON text taken from the intent; it is only parsed once, in onCreate.
     */
    private String data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before lv.setAdapter below, because lv stays null until injection fills it.
        x.view().inject(this);
        // Used only by init() to inflate the popup content.
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        MyApplication.getInstance().addActivity(this);

        data = getIntent().getStringExtra("data");

        // The extra is expected to hold the whole TicketLineSelectRespons as JSON, and its list
        // field becomes the row data.
        TicketLineSelectRespons mTicketLineSelectRespons = JSON.parseObject(data, TicketLineSelectRespons.class);
        list = mTicketLineSelectRespons.list;
        // The adapter treats a null list as empty, so a response without a list shows no rows
        // instead of failing in getCount.
        lv.setAdapter(new TicketSearchResultAdacter(list, this));

        // lv点击事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position is used directly as an index into list, which is the same list the
                // adapter draws, so the tapped row and the item passed on match.
                TicketShiftDetailsActivity.launch(TicketSearchResultActivity.this, list.get(position));
            }
        });
    }

    /**
     * Each call builds a new PopupWindow from pop_ticketsearchresult, full width and as tall as
     * its content, and shows it directly under the top bar with no offset.
     */
    private void init() {
        View view = mInflater.inflate(R.layout.pop_ticketsearchresult, null);
        PopupWindow mPopupWindow = new PopupWindow(this);
        // 设置控件
        mPopupWindow.setContentView(view);
        // 设置控件大小
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置外部是否响应
        mPopupWindow.isOutsideTouchable();
        // Lets a touch outside the popup reach the popup's outside-touch handling.
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.showAsDropDown(my_login_top_layout, 0, 0);

    }

    /**
     * Only these two ids are bound to onClick, so the default branch is reached only if more ids
     * are added here.
     */
    @Event(value = {R.id.btn_login_back, R.id.search_time}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_back:
                // HomeActivity is started with "class" set to 0, and this activity is not finished
                // here.
                Intent intent = new Intent();
                intent.putExtra("class", 0);
                intent.setClass(TicketSearchResultActivity.this,
                        HomeActivity.class);
                startActivity(intent);
                break;
            case R.id.search_time:
                init();
                break;
            default:
                break;
        }
    }

    /**
     * Adapter over the search result list that draws two kinds of rows: TYPE_1 rows use the normal
     * line layout and TYPE_2 rows use the ferry line layout.
     */
    private class TicketSearchResultAdacter extends BaseAdapter {

        private Context context;
        private List<TicketLineSelectRespons.TicketLineSelectItem> mTicketLineSelectItem;
        /**
         * Both values must stay in the range 0 to getViewTypeCount() - 1, and must match what
         * viewTypeOf() returns.
         */
        final int TYPE_1 = 0;//普通线路
        final int TYPE_2 = 1;//轮渡线路

        /**
         * Keeps the caller's list reference, so the activity's list and this adapter read the same
         * items.
         */
        public TicketSearchResultAdacter(List<TicketLineSelectRespons.TicketLineSelectItem> mLineInfoList, Context context) {
            mTicketLineSelectItem = mLineInfoList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return (mTicketLineSelectItem == null) ? 0 : mTicketLineSelectItem.size();
        }

        @Override
        public int getItemViewType(int position) {
            // LineType decides the layout; getCount returns 0 for a null list, so this is not
            // called in that case.
            return viewTypeOf(mTicketLineSelectItem.get(position).LineType);
        }

        @Override
        public int getViewTypeCount() {
            // Must equal the number of distinct values viewTypeOf can return, 0 and 1, because
            // ListView keeps a separate recycle pool for each type.
            return 2;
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
            // 得到item的类型
            viewHolder1 viewHolder1 = null;
            viewHolder2 viewHolder2 = null;
            // The type is computed once and drives inflation, holder lookup and binding, so all
            // three always agree for a row.
            int type = getItemViewType(position);
            // No recycled view is available, so the row is inflated for its type and its child
            // views are looked up once.
            if (convertView == null) {
                switch (type) {
                    case TYPE_1:
                        convertView = LayoutInflater.from(context).inflate(
                                R.layout.adapter_recommendedcircuit_normal, null);
                        viewHolder1 = new viewHolder1();
                        viewHolder1.txtname = (TextView) convertView
                                .findViewById(R.id.adapter_recommendedcircuit_normal_nametxt);

                        viewHolder1.txtstartstation = (TextView) convertView
                                .findViewById(R.id.adapter_recommendedcircuit_startstationtxt);
                        viewHolder1.txtendstation = (TextView) convertView
                                .findViewById(R.id.adapter_recommendedcircuit_endstationtxt);
                        viewHolder1.txtprice = (TextView) convertView
                                .findViewById(R.id.adapter_recommendedcircuit_price);
                        viewHolder1.txtstarttime = (TextView) convertView
                                .findViewById(R.id.adapter_recommendedcircuit_startstationtxt_time);
                        viewHolder1.txtendtime = (TextView) convertView
                                .findViewById(R.id.adapter_recommendedcircuit_endstationtxt_time);

                        viewHolder1.adapter_recommendedcircuit_startstationtxt2 = (TextView) convertView
                                .findViewById(R.id.adapter_recommendedcircuit_startstationtxt2);
                        viewHolder1.txtyuanprice = (TextView) convertView
                                .findViewById(R.id.adapter_recommendedcircuit_ferryline_price_yuanjia);

                        viewHolder1.ivNormalSigning = (ImageView) convertView.findViewById(R.id.iv_normal_signing);
                        viewHolder1.llNormalPresellnum = (LinearLayout) convertView.findViewById(R.id.ll_normal_presellnum);
                        viewHolder1.tvAdapterMormalSign = (TextView) convertView.findViewById(R.id.tv_adapter_mormal_sign);
                        // Storing the holder as the tag lets a recycled row skip every
                        // findViewById on later binds.
                        convertView.setTag(viewHolder1);
                        break;
                    case TYPE_2:
                        convertView = LayoutInflater.from(context).inflate(
                                R.layout.adapter_recommendedcircuit_ferryline, null);
                        viewHolder2 = new viewHolder2();
                        viewHolder2.txtFerrylinename = (TextView) convertView
                                .findViewById(R.id.adapter_recommendedcircuit_ferryline_nametxt);
                        viewHolder2.txtFerrylinestarttime = (TextView) convertView
                                .findViewById(R.id.adapter_recommendedcircuit_ferryline_startdatetxt);
                        viewHolder2.txtFerrylineendtime = (TextView) convertView
                                .findViewById(R.id.adapter_recommendedcircuit_ferryline_enddatetxt);
                        viewHolder2.txtFerrylinestartstation = (TextView) convertView
                                .findViewById(R.id.adapter_recommendedcircuit_ferryline_startstationtxt);
                        viewHolder2.txtFerrylineendstation = (TextView) convertView
                                .findViewById(R.id.adapter_recommendedcircuit_ferryline_endstationtxt);
                        viewHolder2.txtFerrylineprice = (TextView) convertView
                                .findViewById(R.id.adapter_recommendedcircuit_ferryline_price);
                        viewHolder2.txtyuanprice = (TextView) convertView
                                .findViewById(R.id.adapter_recommendedcircuit_ferryline_price_yuanjia);

                        viewHolder2.ivFerrylineSigning = (ImageView) convertView.findViewById(R.id.iv_ferryline_signing);
                        viewHolder2.llFerrylinePresellnum = (LinearLayout) convertView.findViewById(R.id.ll_ferryline_presellnum);
                        viewHolder2.tvAdapterFerrylinSign = (TextView) convertView.findViewById(R.id.tv_adapter_ferrylin_sign);
                        convertView.setTag(viewHolder2);
                        break;
                    default:
                        break;
                }
            } else {
                // ListView only passes back a convertView of the same view type, so the tag is the
                // holder class that matches this type.
                switch (type) {
                    case TYPE_1:
                        viewHolder1 = (com.prinodex.user.ticket.search.result.TicketSearchResultActivity.TicketSearchResultAdacter.viewHolder1) convertView
                                .getTag();
                        break;
                    case TYPE_2:
                        viewHolder2 = (com.prinodex.user.ticket.search.result.TicketSearchResultActivity.TicketSearchResultAdacter.viewHolder2) convertView
                                .getTag();
                        break;
                    default:
                        break;
                }

            }
            // Binding runs for new and recycled rows alike, so every field and visibility is set
            // on every call, or a recycled row would keep values from its previous item.
            switch (type) {
                case TYPE_1:
                    viewHolder1.txtname.setText(mTicketLineSelectItem.get(position).BusLineName);
                    viewHolder1.txtstartstation.setText(mTicketLineSelectItem.get(position).RideStation);
                    viewHolder1.txtendstation.setText(mTicketLineSelectItem.get(position).DebusStation);
                    // The price shown is DayTicketRealityMoney with the 元 suffix, and
                    // DayTicketMoney is shown struck through beside it.
                    viewHolder1.txtprice.setText(StaticValues.formatDouble(mTicketLineSelectItem.get(position).DayTicketRealityMoney) + "元");
                    viewHolder1.txtstarttime.setText(StaticValues.changeTime(mTicketLineSelectItem.get(position).RideStationTime));
                    viewHolder1.txtendtime.setText(StaticValues.changeTime(mTicketLineSelectItem.get(position).DebusStationTime));
                    viewHolder1.txtyuanprice.setText(StaticValues.formatDouble(mTicketLineSelectItem.get(position).DayTicketMoney) + "元");
                    // setFlags replaces the paint's whole flag set with the strike-through flag
                    // and does not add to it.
                    viewHolder1.txtyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线



                    // The row is labelled -始发 when the boarding station equals the line's start
                    // station, and -途经 otherwise; for example StartStation "A" with RideStation
                    // "A" gives -始发, and RideStation "B" gives -途经.
                    if (mTicketLineSelectItem.get(position).StartStation
                            .equals(mTicketLineSelectItem.get(position).RideStation)) {
                        viewHolder1.adapter_recommendedcircuit_startstationtxt2
                                .setText("-始发");
                    } else {
                        viewHolder1.adapter_recommendedcircuit_startstationtxt2
                                .setText("-途经");
                    }

                    // Status 2 shows the presale views with PreSellNum. Any other status hides
                    // them.
                    if (mTicketLineSelectItem.get(position).Status != 2) {
                        viewHolder1.ivNormalSigning.setVisibility(View.GONE);
                        viewHolder1.llNormalPresellnum.setVisibility(View.GONE);
                        viewHolder1.tvAdapterMormalSign.setVisibility(View.GONE);
                    } else if (mTicketLineSelectItem.get(position).Status == 2) {
                        viewHolder1.ivNormalSigning.setVisibility(View.VISIBLE);
                        viewHolder1.llNormalPresellnum.setVisibility(View.VISIBLE);
                        viewHolder1.tvAdapterMormalSign.setVisibility(View.VISIBLE);
                        // Concatenating with an empty string turns PreSellNum into text before it
                        // is set.
                        viewHolder1.tvAdapterMormalSign.setText(""+mTicketLineSelectItem.get(position).PreSellNum);

                    }
                    break;

                case TYPE_2:
                    // Ferry rows show DepartTime and ArrivalTime and the line's StartStation,
                    // where normal rows show the boarding station and its time.
                    viewHolder2.txtFerrylinename.setText(mTicketLineSelectItem.get(position).BusLineName);
                    viewHolder2.txtFerrylinestarttime.setText(StaticValues.changeTime(mTicketLineSelectItem.get(position).DepartTime));
                    viewHolder2.txtFerrylineendtime.setText(StaticValues.changeTime(mTicketLineSelectItem.get(position).ArrivalTime));
                    viewHolder2.txtFerrylinestartstation.setText(mTicketLineSelectItem.get(position).StartStation);
                    viewHolder2.txtFerrylineendstation.setText(mTicketLineSelectItem.get(position).DebusStation);
                    viewHolder2.txtFerrylineprice.setText(StaticValues.formatDouble(mTicketLineSelectItem.get(position).DayTicketRealityMoney) + "元");
                    viewHolder2.txtyuanprice.setText(StaticValues.formatDouble(mTicketLineSelectItem.get(position).DayTicketMoney) + "元");
                    viewHolder2.txtyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    // Same status rule as for normal rows: 2 shows with PreSellNum, and other
                    // values hide.
                    if (mTicketLineSelectItem.get(position).Status != 2) {
                        viewHolder2.ivFerrylineSigning.setVisibility(View.GONE);
                        viewHolder2.llFerrylinePresellnum.setVisibility(View.GONE);
                        viewHolder2.tvAdapterFerrylinSign.setVisibility(View.GONE);
                    } else if (mTicketLineSelectItem.get(position).Status == 2) {
                        viewHolder2.ivFerrylineSigning.setVisibility(View.VISIBLE);
                        viewHolder2.llFerrylinePresellnum.setVisibility(View.VISIBLE);
                        viewHolder2.tvAdapterFerrylinSign.setVisibility(View.VISIBLE);
                        viewHolder2.tvAdapterFerrylinSign.setText(""+mTicketLineSelectItem.get(position).PreSellNum);

                    }
                    break;
                default:
                    break;
            }
            return convertView;
        }

        /**
         * Child views of a TYPE_1 row, filled once when the row is inflated.
         */
        class viewHolder1 {
            TextView txtname, txtstartstation, txtendstation, txtprice, txtyuanprice,
                    txtstarttime, txtendtime, adapter_recommendedcircuit_startstationtxt2;
            ImageView ivNormalSigning;
            LinearLayout llNormalPresellnum;
            TextView tvAdapterMormalSign;
        }

        /**
         * Child views of a TYPE_2 row, filled once when the row is inflated.
         */
        class viewHolder2 {
            TextView txtFerrylinename, txtFerrylinestarttime, txtFerrylineendtime, txtFerrylinestartstation,
                    txtFerrylineendstation, txtFerrylineprice, txtyuanprice;
            ImageView ivFerrylineSigning;
            LinearLayout llFerrylinePresellnum;
            TextView tvAdapterFerrylinSign;
        }

        /**
         * Maps LineType to a view type: "freey" gives "1", which parses to 1 (TYPE_2), and null or
         * any other string gives "0", which parses to 0 (TYPE_1). parseInt only ever sees these
         * two fixed strings, so it cannot throw.
         */
        private int viewTypeOf(String lineType) {
            if (lineType != null && lineType.equals("freey")) {
                lineType = "1";   //轮渡线路
            } else {
                lineType = "0";
            }
            return Integer.parseInt(lineType);
        }

    }


}
