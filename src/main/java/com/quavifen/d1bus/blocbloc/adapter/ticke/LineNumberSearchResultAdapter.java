/*
 * Shows bus line search results in a RecyclerView, splitting rows into two kinds by the LineType
 * string of each NearLinesBean. getItemViewType maps "freey" to TYPE_2 and every other value to
 * TYPE_1. onCreateViewHolder inflates the same row layout and holder for both kinds, so the kinds
 * differ only in how onBindViewHolder fills the views. TYPE_1 shows boarding and alighting
 * stations with times and first-stop or last-stop labels. TYPE_2 hides those times and shows a
 * first and last time line. setData replaces the list and refreshData appends to it, and both
 * redraw everything. A tap on a row header passes its bean to the listener, if one is set.
 */
package com.quavifen.d1bus.blocbloc.adapter.ticke;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.ticket.SearchResultRespons;
import com.brilafen.utils.TimeFormatUtils;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.util.ArrayList;
import java.util.List;

public class LineNumberSearchResultAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder compares against the
     * literals 1 and 2, so changing these values means changing those checks too.
     */
    public int TYPE_1 = 1;
    public int TYPE_2 = 2;

    private Context mContext;
    /**
     * Starts as an empty list so refreshData can append before any setData call; after setData it
     * is the caller's own list, and refreshData then adds into that list.
     */
    private List<SearchResultRespons.NearLinesBean> data;// 用来显示的数据

    /**
     * Stays null until setOnItemClickListener is called; the row click handlers check for null
     * before using it.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * 构造函数
     */

    public LineNumberSearchResultAdapter(Context context) {
        mContext = context;
        data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both branches build the same holder from the same layout, so a RecyclerView recycles
        // these rows freely between the two kinds.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_linenumbersearchresultadapter, parent, false);
            holder = new MySreachRecycleViewHolder1(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_linenumbersearchresultadapter, parent, false);
            holder = new MySreachRecycleViewHolder1(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The kind is worked out again from the data at this position, so it matches the value
        // getItemViewType gave for the same position.
        int dataType = getItemViewType(position);
        if (dataType == TYPE_1) {
            MySreachRecycleViewHolder1 myHolder1 = (MySreachRecycleViewHolder1) holder;
            drawableRightIsShow(myHolder1.normalNametxt, false);
            final SearchResultRespons.NearLinesBean nearLine = data.get(position);
            // Labels the boarding stop "-始发" when it is the line's starting station and "-途经"
            // otherwise; for example StartStation "A" and RideStation "A" gives "-始发".
            // StartStation must be non-null, because equals is called on it.
            if (nearLine.StartStation.equals(nearLine.RideStation)) {
                myHolder1.startstationtxt2.setText("-始发");
            } else {
                myHolder1.startstationtxt2.setText("-途经");
            }
            // Same test for the alighting stop: "-终点" when DebusStation is the line's EndStation,
            // otherwise "-途经"; EndStation must be non-null.
            if (nearLine.EndStation.equals(nearLine.DebusStation)) {
                myHolder1.startstationtxt21.setText("-终点");
            } else {
                myHolder1.startstationtxt21.setText("-途经");
            }
            // Hides the icon and the first and last time text that TYPE_2 rows make visible,
            // because a recycled holder may still show them.
            myHolder1.baiduicon.setVisibility(View.GONE);
            myHolder1.baiduxiantxt.setVisibility(View.GONE);
            myHolder1.normalNametxt.setText(nearLine.BusLineName);
            myHolder1.startstationtxt.setText(nearLine.RideStation);
            myHolder1.endstationtxt.setText(nearLine.DebusStation);
            // Shows the actual day ticket fare; appending "" turns the formatted value into a
            // String for setText.
            myHolder1.price.setText(StaticValues.formatDouble(nearLine.DayTicketRealityMoney) + "");
            myHolder1.startstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(nearLine.RideStationTime));
            myHolder1.endstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(nearLine.DebusStationTime));
            myHolder1.ferrylinePriceYuanjia.setText("原价:￥" + StaticValues.formatDouble(nearLine.DayTicketMoney));
            // setFlags adds strike-through to the paint's existing flags, so the original price
            // is drawn crossed out.
            myHolder1.ferrylinePriceYuanjia.getPaint().setFlags(myHolder1.ferrylinePriceYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // morOrEve 1 and 2 each pick a different badge drawable, and any other value hides the
            // badge, so a recycled row never keeps an old badge.
            if (nearLine.morOrEve == 1) {
                myHolder1.morandnit.setVisibility(View.VISIBLE);
                myHolder1.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
            } else if (nearLine.morOrEve == 2) {
                myHolder1.morandnit.setVisibility(View.VISIBLE);
                myHolder1.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
            } else {
                myHolder1.morandnit.setVisibility(View.GONE);
            }
            // The listener field is read when the tap happens, not at bind time, so a listener set
            // after binding still gets clicks for rows already on screen.
            myHolder1.cvNormalRoot.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickToIntent(nearLine);
                }
            });

        } else if (dataType == TYPE_2) {
            MySreachRecycleViewHolder1 myHolder1 = (MySreachRecycleViewHolder1) holder;
            // TYPE_2 shows the line's EndStation as the destination, not DebusStation, and shows
            // no start or end labels.
            final SearchResultRespons.NearLinesBean ticketLineSelectItem = data.get(position);
            myHolder1.normalNametxt.setText(ticketLineSelectItem.BusLineName);
            myHolder1.startstationtxt.setText(ticketLineSelectItem.RideStation);
            myHolder1.endstationtxt.setText(ticketLineSelectItem.EndStation);
            // Times are hidden and both prices are made visible again, because recycled holders
            // carry over whatever visibility their previous row set.
            myHolder1.startstationtxtTime.setVisibility(View.GONE);
            myHolder1.endstationtxtTime.setVisibility(View.GONE);
            myHolder1.ferrylinePriceYuanjia.setVisibility(View.VISIBLE);
            myHolder1.price.setVisibility(View.VISIBLE);
            drawableRightIsShow(myHolder1.normalNametxt, true);
            if (ticketLineSelectItem.morOrEve == 1) {
                myHolder1.morandnit.setVisibility(View.VISIBLE);
                myHolder1.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
            } else if (ticketLineSelectItem.morOrEve == 2) {
                myHolder1.morandnit.setVisibility(View.VISIBLE);
                myHolder1.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
            } else {
                myHolder1.morandnit.setVisibility(View.GONE);
            }
            myHolder1.baiduicon.setVisibility(View.VISIBLE);
            myHolder1.baiduxiantxt.setVisibility(View.VISIBLE);
            // Builds "首:" + formatted DepartTime + "-末:" + formatted ArrivalTime, giving the first
            // and last times on one line.
            myHolder1.baiduxiantxt.setText("首:" + TimeFormatUtils.strToStrByHHmm(ticketLineSelectItem.DepartTime) + "-" + "末:" + TimeFormatUtils.strToStrByHHmm(ticketLineSelectItem.ArrivalTime));
            myHolder1.price.setText(StaticValues.formatDouble(ticketLineSelectItem.DayTicketRealityMoney) + "");
            myHolder1.ferrylinePriceYuanjia.setText("原价:￥" + StaticValues.formatDouble(ticketLineSelectItem.DayTicketMoney));
            myHolder1.ferrylinePriceYuanjia.getPaint().setFlags(myHolder1.ferrylinePriceYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            myHolder1.cvNormalRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickToIntent(ticketLineSelectItem);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Covers a null list passed to setData, so the RecyclerView sees zero rows instead of
        // failing.
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position must be within the list. change turns LineType into a type code, and the
        // fallback branch makes any code other than TYPE_2 render as TYPE_1.
        int viewType = change(data.get(position).LineType);
        if (TYPE_1 == viewType) {
            return TYPE_1;
        } else if (TYPE_2 == viewType) {
            return TYPE_2;
        } else {
            return TYPE_1;
        }
    }

    private int change(String dataType) {

         // Calling equals on the constant means a null LineType gives TYPE_1 instead of throwing;
         // for example "freey" gives TYPE_2 and null gives TYPE_1.
         if ("freey".equals(dataType)) {
            return TYPE_2;
        } else {
            return TYPE_1;
        }
    }

    /**
     * Row holder shared by both row kinds; its annotated fields are filled by ButterKnife.bind in
     * the constructor through the matching ViewBinding class.
     */
    static class MySreachRecycleViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.normal_nametxt)
        TextView normalNametxt;
        @BindView(R.id.startstationtxt_time)
        TextView startstationtxtTime;
        @BindView(R.id.startstationtxt)
        TextView startstationtxt;
        @BindView(R.id.startstationtxt2)
        TextView startstationtxt2;
        @BindView(R.id.endstationtxt_time)
        TextView endstationtxtTime;
        @BindView(R.id.endstationtxt)
        TextView endstationtxt;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.ferryline_price_yuanjia)
        TextView ferrylinePriceYuanjia;
        @BindView(R.id.ll_ride_head)
        LinearLayout cvNormalRoot;
        @BindView(R.id.ll_price_root)
        LinearLayout llPriceRoot;
        @BindView(R.id.baiduicon)
        ImageView baiduicon;
        @BindView(R.id.morandnit)
        ImageView morandnit;
        @BindView(R.id.baiduxiantxt)
        TextView baiduxiantxt;
        @BindView(R.id.startstationtxt21)
        TextView startstationtxt21;

        MySreachRecycleViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置点击回调
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Row callbacks; this adapter only ever calls onItemClickToIntent, with the bean of the tapped
     * row.
     */
    public interface OnItemClickListener {
        void onItemClickToIntent(SearchResultRespons.NearLinesBean nearLine);

        void onItemClickDay(SearchResultRespons.NearLinesBean nearLine);

        void onItemClickMonth(SearchResultRespons.NearLinesBean nearLine);
    }


    private void drawableRightIsShow(TextView tv, boolean isShowing) {
    }

    /**
     * 添加数据刷新适配器
     *
     * @param list
     */
    public void setData(List<SearchResultRespons.NearLinesBean> list) {
        // Keeps the given reference rather than a copy, so later changes the caller makes to the
        // list appear after the next redraw.
        data = list;
        notifyDataSetChanged();
    }

    public void refreshData(List<SearchResultRespons.NearLinesBean> list) {
        // Appends to whichever list is current and then redraws all rows; the current list must be
        // non-null and allow additions.
        data.addAll(list);
        notifyDataSetChanged();
    }

}
