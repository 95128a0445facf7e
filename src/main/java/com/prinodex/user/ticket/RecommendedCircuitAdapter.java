/*
 * Feeds a ListView of recommended routes, drawing each row with one of two layouts: a bus-line
 * layout or a ferry-line layout. getItemViewType runs each item's LineType through viewTypeOf to
 * get 0 or 1. getViewTypeCount reports 2, so the list keeps a separate recycling pool for each
 * layout. getView inflates the matching layout, caches its child views in viewHolder1 or
 * viewHolder2 through the view tag, then fills in the stations, times, prices and presale badge
 * from the item. The adapter keeps the caller's list reference, not a copy, so changes the caller
 * makes to that list appear only after the list redraws.
 */
package com.prinodex.user.ticket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.respons.BannerAndRecommendedcircuit;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

public class RecommendedCircuitAdapter extends BaseAdapter {
    /**
     * View type values returned by getItemViewType and used as the switch labels in getView; they
     * must stay within 0 to getViewTypeCount() minus 1.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    /**
     * 正常线路Holder
     */
    class viewHolder1 {
        /**
         * Suffix shown after the boarding station; it is set to a start or a via label by
         * comparing the item's StartStation with its RideStation.
         */
        TextView txtstartstationtxt2;
        TextView txtname;
        TextView txtstartstation;
        TextView txtendstation;
        TextView txtprice;
        /**
         * Pre-discount price, drawn struck through next to the actual price.
         */
        TextView txtoriginalprice;
        TextView txtstarttime;
        TextView txtendtime;
        ImageView ivNormalSigning;//预售标志
        LinearLayout llNormalPresellnum;//预售人数
        TextView tvAdapterMormalSign;//预售人数
    }

    /**
     * 渡轮线路
     */
    class viewHolder2 {
        TextView txtFerrylinename;
        TextView txtFerrylinestarttime;
        TextView txtFerrylineendtime;
        TextView txtFerrylinestartstation;
        /**
         * Ferry rows fill this with the item's EndStation, while bus rows use DebusStation for
         * their end station.
         */
        TextView txtFerrylineendstation;
        TextView txtFerrylineprice;
        TextView txtoriginalprice;
        ImageView ivFerrylineSigning;//预售标志
        LinearLayout llFerrylinePresellnum;//预售人数
        TextView tvAdapterFerrylinSign;//预售人数
    }

    /**
     * Caller-owned list: getCount treats null as empty, but getItem, getItemViewType and getView
     * index into it directly, so positions must lie within its size.
     */
    private List<BannerAndRecommendedcircuit.AndRecommendedcircuit> list_AndRecommendedcircuit;
    private Context context;
    private int selectItem = -1;

    /**
     * Keeps the given list and context as they are; the context is used to inflate row layouts in
     * getView.
     */
    public RecommendedCircuitAdapter(List<BannerAndRecommendedcircuit.AndRecommendedcircuit> list_AndRecommendedcircuit, Context context) {
        if (this.list_AndRecommendedcircuit != null)
            this.list_AndRecommendedcircuit.clear();
        this.list_AndRecommendedcircuit = list_AndRecommendedcircuit;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view never asks getView for a row in that
        // case.
        return list_AndRecommendedcircuit == null ? 0 : list_AndRecommendedcircuit.size();
    }

    @Override
    public int getItemViewType(int position) {
        // LineType must not be null, because viewTypeOf() calls equals on it.
        int p = viewTypeOf(list_AndRecommendedcircuit.get(position).LineType);//此处返回0，则说明此条item为TYPE1类型；返回1则说明此条item为TYPE2类型


        return p;
    }

    @Override
    public int getViewTypeCount() {
        return 2;//这里多少个type，此处就应该返回多少
    }

    @Override
    public BannerAndRecommendedcircuit.AndRecommendedcircuit getItem(int position) {
        return list_AndRecommendedcircuit.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the adapter cannot give each row a distinct id.
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only the holder that matches TYPE is assigned; the other one stays null, and the fill
        // switch below never touches it.
        viewHolder1 holder1 = null;
        viewHolder2 holder2 = null;

        int TYPE = getItemViewType(position); //根据TYPE不同，去设置不同的item布局
        // A new row inflates the layout for its type and stores its child views in a holder set as
        // the view tag, so later rebinds skip findViewById.
        if (convertView == null) {
            switch (TYPE) {
                case TYPE_1:
                    // Inflating with a null parent means the layout params of the XML root are not
                    // applied to the row.
                    convertView = LayoutInflater.from(context).inflate(R.layout.adapter_recommendedcircuit_normal, null);
                    holder1 = new viewHolder1();
                    holder1.txtstartstationtxt2 = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_startstationtxt2);
                    holder1.txtname = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_normal_nametxt);
                    holder1.txtstartstation = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_startstationtxt);
                    holder1.txtendstation = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_endstationtxt);
                    holder1.txtprice = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_price);
                    holder1.txtstarttime = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_startstationtxt_time);
                    holder1.txtendtime = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_endstationtxt_time);
                    // Bus rows look up the struck-through price under the same id name used by the
                    // ferry layout, so both layouts must define that id.
                    holder1.txtoriginalprice = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_price_yuanjia);
                    holder1.ivNormalSigning = (ImageView) convertView.findViewById(R.id.iv_normal_signing);
                    holder1.llNormalPresellnum = (LinearLayout) convertView.findViewById(R.id.ll_normal_presellnum);
                    holder1.tvAdapterMormalSign = (TextView) convertView.findViewById(R.id.tv_adapter_mormal_sign);

                    convertView.setTag(holder1);
                    break;
                case TYPE_2:
                    convertView = LayoutInflater.from(context).inflate(R.layout.adapter_recommendedcircuit_ferryline, null);
                    holder2 = new viewHolder2();

                    holder2.txtFerrylinename = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_nametxt);
                    holder2.txtFerrylinestarttime = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_startdatetxt);
                    holder2.txtFerrylineendtime = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_enddatetxt);
                    holder2.txtFerrylinestartstation = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_startstationtxt);//起始站
                    holder2.txtFerrylineendstation = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_endstationtxt);//终点站
                    holder2.txtFerrylineprice = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_price);//价格
                    holder2.txtoriginalprice = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_price_yuanjia);
                    holder2.ivFerrylineSigning = (ImageView) convertView.findViewById(R.id.iv_ferryline_signing);
                    holder2.llFerrylinePresellnum = (LinearLayout) convertView.findViewById(R.id.ll_ferryline_presellnum);
                    holder2.tvAdapterFerrylinSign = (TextView) convertView.findViewById(R.id.tv_adapter_ferrylin_sign);

                    convertView.setTag(holder2);
                    break;
            }
        } else {

            // The tag cast matches the holder class because the list only hands back recycled
            // views from the same type's pool, and there are 2 pools.
            switch (TYPE) {
                case TYPE_1:
                    holder1 = (viewHolder1) convertView.getTag();

                    break;
                case TYPE_2:
                    holder2 = (viewHolder2) convertView.getTag();

                    break;
            }
        }
        //赋值
        switch (TYPE) {
            case TYPE_1:

                BannerAndRecommendedcircuit.AndRecommendedcircuit andRecommendedcircuit1 = list_AndRecommendedcircuit.get(position);
                // Example: StartStation "A" with RideStation "A" shows the boarding point as the
                // start, while RideStation "B" shows it as a via stop. StartStation must not be
                // null, since equals is called on it.
                if (andRecommendedcircuit1.StartStation.equals(list_AndRecommendedcircuit.get(position).RideStation))
                    holder1.txtstartstationtxt2.setText("-始发");
                else
                    holder1.txtstartstationtxt2.setText("-途经");
                holder1.txtname.setText(list_AndRecommendedcircuit.get(position).BusLineName);

                holder1.txtstartstation.setText(list_AndRecommendedcircuit.get(position).RideStation);

                holder1.txtendstation.setText(list_AndRecommendedcircuit.get(position).DebusStation);
                // Actual price, formatted by StaticValues.formatDouble with a yuan suffix;
                // DayTicketMoney, two lines down, is the pre-discount price.
                holder1.txtprice.setText(StaticValues.formatDouble(list_AndRecommendedcircuit.get(position).DayTicketRealityMoney) + "元");

                holder1.txtstarttime.setText(StaticValues.changeTime(list_AndRecommendedcircuit.get(position).RideStationTime));

                holder1.txtendtime.setText(StaticValues.changeTime(list_AndRecommendedcircuit.get(position).DebusStationTime));
                holder1.txtoriginalprice.setText(StaticValues.formatDouble(list_AndRecommendedcircuit.get(position).DayTicketMoney) + "元");
                holder1.txtoriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                // Status 0 hides the presale mark and the presale count; Status 2 shows both,
                // together with PreSellNum.
                if (andRecommendedcircuit1.Status == 0) {
                    holder1.ivNormalSigning.setVisibility(View.GONE);//预售标志
                    holder1.llNormalPresellnum.setVisibility(View.GONE);//预售人数
                    holder1.tvAdapterMormalSign.setVisibility(View.GONE);//预售人数
                } else if (andRecommendedcircuit1.Status == 2) {
                    holder1.ivNormalSigning.setVisibility(View.VISIBLE);//预售标志
                    holder1.llNormalPresellnum.setVisibility(View.VISIBLE);//预售人数
                    holder1.tvAdapterMormalSign.setVisibility(View.VISIBLE);//预售人数
                    // Concatenating with an empty string turns the number into text; passing the
                    // int directly to setText would make it look up a string resource id.
                    holder1.tvAdapterMormalSign.setText(andRecommendedcircuit1.PreSellNum+"");//预售人数

                }

                break;
            case TYPE_2:
                BannerAndRecommendedcircuit.AndRecommendedcircuit andRecommendedcircuit2 = list_AndRecommendedcircuit.get(position);
                holder2.txtFerrylinename.setText(andRecommendedcircuit2.BusLineName);
                // Ferry rows use the line's DepartTime and ArrivalTime, whereas bus rows use the
                // times at the ride and debus stations.
                holder2.txtFerrylinestarttime.setText(StaticValues.changeTime(list_AndRecommendedcircuit.get(position).DepartTime));
                holder2.txtFerrylineendtime.setText(StaticValues.changeTime(list_AndRecommendedcircuit.get(position).ArrivalTime));
                holder2.txtFerrylinestartstation.setText(list_AndRecommendedcircuit.get(position).RideStation);
                holder2.txtFerrylineendstation.setText(list_AndRecommendedcircuit.get(position).EndStation);//终点站

                holder2.txtFerrylineprice.setText(StaticValues.formatDouble(list_AndRecommendedcircuit.get(position).DayTicketRealityMoney) + "元");//价格
                holder2.txtoriginalprice.setText(StaticValues.formatDouble(list_AndRecommendedcircuit.get(position).DayTicketMoney) + "元");
                holder2.txtoriginalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线

                if (andRecommendedcircuit2.Status == 0) {
                    holder2.ivFerrylineSigning.setVisibility(View.GONE);//预售标志
                    holder2.llFerrylinePresellnum.setVisibility(View.GONE);//预售人数
                    holder2.tvAdapterFerrylinSign.setVisibility(View.GONE);//预售人数
                } else if (andRecommendedcircuit2.Status == 2) {
                    holder2.ivFerrylineSigning.setVisibility(View.VISIBLE);//预售标志
                    holder2.llFerrylinePresellnum.setVisibility(View.VISIBLE);//预售人数
                    holder2.tvAdapterFerrylinSign.setVisibility(View.VISIBLE);//预售人数
                    holder2.tvAdapterFerrylinSign.setText(andRecommendedcircuit2.PreSellNum+"");//预售人数
                }

                break;
        }
        return convertView;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    /**
     * Maps a line type to a view type: exactly "freey" gives TYPE_2 (1), and any other value,
     * including a different letter case, gives TYPE_1 (0).
     */
    private int viewTypeOf(String LineType) {
        int linetype = 0;
        if (LineType.equals("freey"))
            linetype = 1;
        return linetype;

    }
}
