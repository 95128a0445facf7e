/*
 * Binds pre-sell ticket rows to one of two row layouts in a ListView, picking the layout from each
 * row's LineType. The value "freey" uses the ferry-line layout and anything else uses the normal
 * layout. getItemViewType, getViewTypeCount and getView must agree on the two type codes. ListView
 * recycles a convertView only into rows of the same type, and getView casts its tag to the
 * matching holder class. Data arrives through setData, which swaps the list reference and asks the
 * ListView to redraw; the activity reads rows back with getItem.
 */
package com.prinodex.user.me.meicketpresell;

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
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

public class MeicketpresellAdapter extends BaseAdapter {
    /**
     * TYPE_1 and TYPE_2 are the codes viewTypeOf returns (0 and 1). They must stay within 0 to
     * getViewTypeCount() - 1, as ListView requires.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    /**
     * Null until setData or the two-argument constructor supplies a list. getCount treats null as
     * empty, so no rows are requested in that state.
     */
    private List<MeicketpresellEntity.ListBean> list;
    private Context context;

    public MeicketpresellAdapter(Context context) {
        this.context = context;
    }

    public MeicketpresellAdapter(List<MeicketpresellEntity.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // LineType must be non-null, since viewTypeOf calls equals on it; a null value throws
        // while the list lays out its rows.
        return viewTypeOf(list.get(position).getLineType());
    }

    @Override
    public int getViewTypeCount() {
        // This must equal the number of distinct values viewTypeOf() can return, which is 2.
        return 2;
    }

    @Override
    public MeicketpresellEntity.ListBean getItem(int position) {
        // Returns the element held in the adapter's list, the same object the activity then passes
        // on.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever setData reorders or replaces the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder1 holder1 = null;
        viewHolder2 holder2 = null;
        // The type decides both which layout to inflate and which holder to read from a recycled
        // view. ListView hands back a convertView only for a row of the type it was built for,
        // because getViewTypeCount reports both types.
        int type = getItemViewType(position);
        if (convertView == null) {
            switch (type) {
                case TYPE_1:
                    // Inflated with a null parent, so the inflater does not apply the layout
                    // params of the row's root from the XML.
                    convertView = LayoutInflater.from(context).inflate(R.layout.adapter_recommendedcircuit_normal, null);
                    holder1 = new viewHolder1();
                    holder1.txtstartstationtxt2 = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_startstationtxt2);
                    holder1.txtname = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_normal_nametxt);
                    holder1.txtstartstation = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_startstationtxt);
                    holder1.txtendstation = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_endstationtxt);
                    holder1.txtprice = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_price);
                    holder1.txtstarttime = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_startstationtxt_time);
                    holder1.txtendtime = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_endstationtxt_time);
                    holder1.txtoriginalprice = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_price_yuanjia);
                    holder1.ivNormalSigning = (ImageView) convertView.findViewById(R.id.iv_normal_signing);
                    holder1.llNormalPresellnum = (LinearLayout) convertView.findViewById(R.id.ll_normal_presellnum);
                    holder1.tvAdapterMormalSign = (TextView) convertView.findViewById(R.id.tv_adapter_mormal_sign);
                    // The holder is stored as the tag so a recycled row skips the findViewById
                    // lookups; the else branch below reads it back.
                    convertView.setTag(holder1);
                    break;
                case TYPE_2:
                    convertView = LayoutInflater.from(context).inflate(R.layout.adapter_recommendedcircuit_ferryline, null);
                    holder2 = new viewHolder2();
                    holder2.txtFerrylinename = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_nametxt);
                    holder2.txtFerrylinestarttime = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_startdatetxt);//开始时间
                    holder2.txtFerrylineendtime = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_enddatetxt);//结束时间(到达时间)
                    holder2.txtFerrylinestartstation = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_startstationtxt);
                    holder2.txtFerrylineendstation = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_endstationtxt);
                    holder2.txtFerrylineprice = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_price);
                    holder2.txtoriginalprice = (TextView) convertView.findViewById(R.id.adapter_recommendedcircuit_ferryline_price_yuanjia);//日票原价
                    holder2.ivFerrylineSigning = (ImageView) convertView.findViewById(R.id.iv_ferryline_signing);
                    holder2.llFerrylinePresellnum = (LinearLayout) convertView.findViewById(R.id.ll_ferryline_presellnum);
                    holder2.tvAdapterFerrylinSign = (TextView) convertView.findViewById(R.id.tv_adapter_ferrylin_sign);
                    convertView.setTag(holder2);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_1:
                    holder1 = (viewHolder1) convertView.getTag();
                    break;
                case TYPE_2:
                    holder2 = (viewHolder2) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case TYPE_1:
                MeicketpresellEntity.ListBean listBean1 = list.get(position);
                // A row whose StartStation equals RideStation gets the origin label, and any other
                // row gets the en-route label. For StartStation "A" and RideStation "A" the text
                // is "-始发"; for RideStation "B" it is "-途经". StartStation must be non-null,
                // because equals is called on it.
                if (listBean1.getStartStation().equals(list.get(position).getRideStation())) {
                    holder1.txtstartstationtxt2.setText("-" + "始发");
                } else {
                    holder1.txtstartstationtxt2.setText("-" + "途经");
                }
                holder1.txtname.setText(listBean1.getBusLineName());
                holder1.txtstartstation.setText(listBean1.getRideStation());
                holder1.txtendstation.setText(listBean1.getDebusStation());
                // Prices go through StaticValues.formatDouble and get the 元 suffix.
                // DayTicketRealityMoney is shown plainly, and DayTicketMoney is shown below as the
                // struck-through original.
                holder1.txtprice.setText(StaticValues.formatDouble(listBean1.getDayTicketRealityMoney()) + "元");
                holder1.txtstarttime.setText(StaticValues.changeTime(listBean1.getRideStationTime()));
                holder1.txtendtime.setText(StaticValues.changeTime(listBean1.getDebusStationTime()));
                holder1.txtoriginalprice.setText(StaticValues.formatDouble(listBean1.getDayTicketMoney()) + "元");
                // STRIKE_THRU_TEXT_FLAG is added to the paint's existing flags, so they are kept.
                holder1.txtoriginalprice.getPaint().setFlags(holder1.txtoriginalprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // Status 0 hides the signing icon, the count block and the count text. Status 2
                // shows all three, with PreSellNum as the text. For any other status these views
                // keep the visibility the recycled row last had.
                if (listBean1.getStatus() == 0) {
                    holder1.ivNormalSigning.setVisibility(View.GONE);
                    holder1.llNormalPresellnum.setVisibility(View.GONE);
                    holder1.tvAdapterMormalSign.setVisibility(View.GONE);
                } else if (listBean1.getStatus() == 2) {
                    holder1.ivNormalSigning.setVisibility(View.VISIBLE);
                    holder1.llNormalPresellnum.setVisibility(View.VISIBLE);
                    holder1.tvAdapterMormalSign.setVisibility(View.VISIBLE);
                    holder1.tvAdapterMormalSign.setText(listBean1.getPreSellNum() + "");
                }
                break;
            case TYPE_2:
                // Ferry rows use DepartTime, ArrivalTime and EndStation in place of the ride and
                // debus station fields used by normal rows.
                MeicketpresellEntity.ListBean listBean = list.get(position);
                holder2.txtFerrylinename.setText(listBean.getBusLineName());
                holder2.txtFerrylinestarttime.setText(StaticValues.changeTime(listBean.getDepartTime()));//出发时间
                holder2.txtFerrylineendtime.setText(StaticValues.changeTime(listBean.getArrivalTime()));//到达时间
                holder2.txtFerrylinestartstation.setText(listBean.getRideStation());
                holder2.txtFerrylineendstation.setText(listBean.getEndStation());
                holder2.txtFerrylineprice.setText(StaticValues.formatDouble(listBean.getDayTicketRealityMoney()) + "元");
                holder2.txtoriginalprice.setText(StaticValues.formatDouble(listBean.getDayTicketMoney()) + "元");
                holder2.txtoriginalprice.getPaint().setFlags(holder2.txtoriginalprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线


                holder2.txtoriginalprice.getPaint().setFlags(holder2.txtoriginalprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // Same status rule as normal rows: 0 hides the pre-sell markers, 2 shows them with
                // PreSellNum, and other values keep the recycled row's state.
                if (listBean.getStatus() == 0) {
                    holder2.ivFerrylineSigning.setVisibility(View.GONE);
                    holder2.llFerrylinePresellnum.setVisibility(View.GONE);
                    holder2.tvAdapterFerrylinSign.setVisibility(View.GONE);
                } else if (listBean.getStatus() == 2) {
                    holder2.ivFerrylineSigning.setVisibility(View.VISIBLE);
                    holder2.llFerrylinePresellnum.setVisibility(View.VISIBLE);
                    holder2.tvAdapterFerrylinSign.setVisibility(View.VISIBLE);
                    holder2.tvAdapterFerrylinSign.setText(listBean.getPreSellNum() + "");
                }
                break;


        }
        return convertView;
    }

    public void setData(List<MeicketpresellEntity.ListBean> list) {
        // Keeps the caller's list object itself, so changes the caller makes to it show after the
        // next notifyDataSetChanged.
        this.list = list;
        notifyDataSetChanged();
    }

    private int viewTypeOf(String lineType) {
        // The match is case-sensitive. "freey" gives 1 (TYPE_2, ferry layout); "Freey", "" or any
        // other text gives 0 (TYPE_1).
        return lineType.equals("freey") ? 1 : 0;
    }

    /**
     * Caches the normal-row views found once at inflation; they are read back from the row's tag
     * on reuse.
     */
    class viewHolder1 {
        TextView txtstartstationtxt2;//始发/途经
        TextView txtname;
        TextView txtstartstation;//线路起点
        TextView txtendstation;//线路终点
        TextView txtprice;//线路票价
        TextView txtstarttime;//始发时间
        TextView txtendtime;//结束时间
        TextView txtoriginalprice;//原价
        ImageView ivNormalSigning;
        LinearLayout llNormalPresellnum;
        TextView tvAdapterMormalSign;
    }

    /**
     * Caches the ferry-row views; set as the tag only on rows inflated from the ferry layout.
     */
    class viewHolder2 {
        TextView txtFerrylinename;
        TextView txtFerrylinestarttime;
        TextView txtFerrylineendtime;
        TextView txtFerrylinestartstation;
        TextView txtFerrylineendstation;
        TextView txtFerrylineprice;
        TextView txtoriginalprice;
        ImageView ivFerrylineSigning;
        LinearLayout llFerrylinePresellnum;
        TextView tvAdapterFerrylinSign;
    }
}
