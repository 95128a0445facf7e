/*
 * Lists bus line search results in a RecyclerView and reports taps through a listener.
 * getItemViewType maps each item's LineType to a row kind, and onBindViewHolder fills in that row.
 * Both kinds inflate the same layout into the same holder class, but they fill it differently.
 * Ordinary lines show boarding and alighting times. Lines whose LineType is "freey" show first and
 * last times and the line's terminus. The data list is shared by setData, refreshData,
 * getItemCount and the binding code.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.ticket.TicketLineSelectRespons;
import com.brilafen.utils.TimeFormatUtils;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.util.ArrayList;
import java.util.List;

public class TicketSearchAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Starts as an empty list. setData replaces it with the caller's own list object, which
     * refreshData then appends to.
     */
    private List<TicketLineSelectRespons.TicketLineSelectItem> data;
    /**
     * May stay null; every click path checks it before calling.
     */
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onItemClickToIntent(TicketLineSelectRespons.TicketLineSelectItem item); //点击进入下一界面
        void onItemClickDay(TicketLineSelectRespons.TicketLineSelectItem item); //日票点击
        void onItemClickMonth(TicketLineSelectRespons.TicketLineSelectItem item); //月票点击
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener ){
        this.onItemClickListener=onItemClickListener;
    }
    public TicketSearchAdapter(Context ctx){
        this.mContext=ctx;
        data = new ArrayList<>();
    }
    /**
     * Instance fields used as view type codes. getItemViewType returns one of them, and
     * onCreateViewHolder and onBindViewHolder branch on it.
     */
    public int  TYPE_1=1 ;
    public int  TYPE_2=2 ;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType==TYPE_1){
            View view= LayoutInflater.from(mContext).inflate(R.layout.adapter_ticketsearch,parent,false);
            return new MySreachRecycleViewHolder1(view);
        }else if (viewType==TYPE_2){
            View view= LayoutInflater.from(mContext).inflate(R.layout.adapter_ticketsearch,parent,false);
            return new MySreachRecycleViewHolder1(view);
        }
        return null ;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the item's LineType, so the cast below matches the
        // holder made for this position.
        int type = getItemViewType(position);
        if (type==TYPE_1){
            MySreachRecycleViewHolder1 holder1= (MySreachRecycleViewHolder1) holder;
            drawableRightIsShow(holder1.normalNametxt,false);
            // Ordinary rows hide the line-time text and its icon, which the free-travel branch
            // makes visible.
            holder1.baiduxiantxt.setVisibility(View.GONE);
            holder1.baiduicon.setVisibility(View.GONE);
            TicketLineSelectRespons.TicketLineSelectItem item=data.get(position);
            // Suffix shows whether boarding is at the line's origin. For example, if RideStation
            // and StartStation are both the same stop, the suffix is "-始发"; if they differ, it is
            // "-途经".
            if (item.StartStation.equals(item.RideStation)){
                holder1.startstationtxt2.setText("-始发");
            }else {
                holder1.startstationtxt2.setText("-途经");
            }
            // The same comparison for the end of the trip: DebusStation equal to EndStation gives
            // "-终点", otherwise "-途经".
            if (item.EndStation.equals(item.DebusStation)){
                holder1.startstationtxt21.setText("-终点");
            }else {
                holder1.startstationtxt21.setText("-途经");
            }
            holder1.normalNametxt.setText(item.BusLineName);
            holder1.startstationtxt.setText(item.RideStation);
            holder1.endstationtxt.setText(item.DebusStation);
            // The shown price is DayTicketRealityMoney. DayTicketMoney appears below it with a
            // "原价:￥" prefix.
            holder1.price.setText(StaticValues.formatDouble(item.DayTicketRealityMoney));
            holder1.startstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(item.RideStationTime));
            holder1.endstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(item.DebusStationTime));
            holder1.ferrylinePriceYuanjia.setText("原价:"+"￥"+StaticValues.formatDouble(item.DayTicketMoney));
            // Strike-through is added to the paint's existing flags.
            holder1.ferrylinePriceYuanjia.getPaint().setFlags(holder1.ferrylinePriceYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The lambda captures this position's item, and each bind replaces the listener, so a
            // tap reports the item the row shows now.
            holder1.cvNormalRoot.setOnClickListener(view -> {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClickToIntent(item);
                }
            });
            // morOrEve 1 shows the morning icon and 2 the night icon; any other value hides it.
            if (item.morOrEve==1){
                holder1.morandnit.setVisibility(View.VISIBLE);
                holder1.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
            }else if (item.morOrEve==2){
                holder1.morandnit.setVisibility(View.VISIBLE);
                holder1.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
            }else {
                holder1.morandnit.setVisibility(View.GONE);
            }
        }else if (type==TYPE_2){
            MySreachRecycleViewHolder1 holder1= (MySreachRecycleViewHolder1) holder;
            TicketLineSelectRespons.TicketLineSelectItem ticketLineSelectItem= data.get(position);
            holder1.normalNametxt.setText(ticketLineSelectItem.BusLineName);
            holder1.startstationtxt.setText(ticketLineSelectItem.RideStation);
            holder1.endstationtxt.setText(ticketLineSelectItem.EndStation);

            holder1.startstationtxtTime.setVisibility(View.GONE);
            holder1.endstationtxtTime.setVisibility(View.GONE);
            holder1.ferrylinePriceYuanjia.setVisibility(View.VISIBLE);
            holder1.price.setVisibility(View.VISIBLE);

            drawableRightIsShow(holder1.normalNametxt,true);
            if (ticketLineSelectItem.StartStation.equals(ticketLineSelectItem.RideStation)){
                holder1.startstationtxt2.setText("-始发");
            }else {
                holder1.startstationtxt2.setText("-途经");
            }

            if (ticketLineSelectItem.EndStation.equals(ticketLineSelectItem.DebusStation)){
                holder1.startstationtxt21.setText("-终点");
            }else {
                holder1.startstationtxt21.setText("-途经");
            }

            holder1.baiduxiantxt.setVisibility(View.VISIBLE);
            holder1.baiduicon.setVisibility(View.VISIBLE);
            // Built as "首:" plus the formatted DepartTime, then "-末:" plus the formatted
            // ArrivalTime; both go through TimeFormatUtils.strToStrByHHmm.
            holder1.baiduxiantxt.setText("首:"+TimeFormatUtils.strToStrByHHmm(ticketLineSelectItem.DepartTime)+"-末:"+TimeFormatUtils.strToStrByHHmm(ticketLineSelectItem.ArrivalTime));
            if (ticketLineSelectItem.morOrEve==1){
                holder1.morandnit.setVisibility(View.VISIBLE);
                holder1.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
            }else if (ticketLineSelectItem.morOrEve==2){
                holder1.morandnit.setVisibility(View.VISIBLE);
                holder1.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
            }else {
                holder1.morandnit.setVisibility(View.GONE);
            }
            holder1.price.setText(StaticValues.formatDouble(ticketLineSelectItem.DayTicketRealityMoney));
            holder1.ferrylinePriceYuanjia.setText("原价:"+"￥"+StaticValues.formatDouble(ticketLineSelectItem.DayTicketMoney));
            holder1.ferrylinePriceYuanjia.getPaint().setFlags(holder1.ferrylinePriceYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder1.cvNormalRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onItemClickToIntent(ticketLineSelectItem);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when setData was given null.
        return  data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads data.get(position), so the position must be inside the current list.
        return change(data.get(position).LineType);
    }

    /**
     * Only the exact string "freey" maps to TYPE_2; null or any other value counts as an ordinary
     * line (TYPE_1).
     */
    private int change(String type) {
        if ("freey".equals(type)){ //自由行
            return TYPE_2;
        }else {
            return TYPE_1;//普通线路
        }
    }
    /**
     * Keeps the caller's list object and redraws every row.
     */
    public void setData(List<TicketLineSelectRespons.TicketLineSelectItem> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    /**
     * Appends to the current list, for example the next page of results. This needs a non-null
     * list from setData, and the full notify rebinds every row.
     */
    public void refreshData(List<TicketLineSelectRespons.TicketLineSelectItem> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Holder used by both view types; its fields are filled by ButterKnife.bind in the
     * constructor.
     */
    static class MySreachRecycleViewHolder1 extends RecyclerView.ViewHolder{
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
        @BindView(R.id.baiduxiantxt)
        TextView baiduxiantxt;
        @BindView(R.id.startstationtxt21)
        TextView startstationtxt21;
        @BindView(R.id.baiduicon)
        ImageView baiduicon;
        @BindView(R.id.morandnit)
        ImageView morandnit;

        MySreachRecycleViewHolder1(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
    private void drawableRightIsShow(TextView textView,boolean isShow) {
        // No-op
    }

}
