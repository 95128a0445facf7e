/*
 * Shows route recommendations from a BannerRespons in a RecyclerView, or a single placeholder row
 * when the response holds no routes. setBannerAndLineData stores the response and redraws.
 * getItemCount and getItemViewType read data.list and sort rows into an error row (TYPE_0), a
 * normal line (TYPE_1) or a "freey" line (TYPE_2). Types 1 and 2 share one layout and holder.
 * onBindViewHolder fills them through showDataInfoView and showHaveTicketFlag and then switches
 * views on or off for each type. Taps go to the registered OnItemClickListener: a route row passes
 * its item, and the error row's link calls onItemClickToHot.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.ticket.BannerRespons;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.util.List;

public class TicketFragmentAdapter extends RecyclerView.Adapter {
    /**
     * These are the callbacks for taps. onItemClickToIntent receives the route item whose row was
     * tapped. onItemClickToHot fires from the link text in the empty-result row.
     */
    public interface OnItemClickListener{
        void onItemClickToIntent(BannerRespons.AndRecommendedcircuit andRecommendedcircuit);
        void onItemClickToHot();
    }
    private BannerRespons data;
    private Context mContext;

    private OnItemClickListener onItemClickListener;

    /**
     * These values are returned by getItemViewType and compared in both create and bind. Changing
     * one changes how rows are sorted in every method.
     */
    public int TYPE_0 = 0;
    public int TYPE_1 = 1;
    public int TYPE_2 = 2;

    public TicketFragmentAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //1代表正常线路  2代表无人售票线路
        if (viewType == TYPE_0) {//初始化错误布局

            View v= LayoutInflater.from(mContext).inflate(R.layout.fragment_ticket_error, parent, false);

            return new ErrorHeadHolder(v);

        } else if(viewType == TYPE_1){//初始化正常线路视图
            View v= LayoutInflater.from(mContext).inflate(R.layout.adapter_ticketfragment_item, parent, false);

            return new MyRecycleViewHolder1(v);
        }else if(viewType == TYPE_2){//初始化无人售票视图
            // A "freey" line uses the same layout and holder as a normal line. Only
            // onBindViewHolder treats the two types differently.
            View v= LayoutInflater.from(mContext).inflate(R.layout.adapter_ticketfragment_item, parent, false);
            return new MyRecycleViewHolder1(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The type is worked out again from the position rather than read from the holder. It uses
        // the same rule as when the holder was created.
        int type = getItemViewType(position);

        if (type == TYPE_1) {

            MyRecycleViewHolder1 holder1 = (MyRecycleViewHolder1) holder;

            final List<BannerRespons.AndRecommendedcircuit> mutableList = data.list;
            // TYPE_1 only comes from a non-empty list, so this check passes whenever
            // getItemViewType chose this branch.
            if (mutableList.size() > 0) {

                // This local shadows the adapter's data field. From here on, "data" means the
                // single route item at this position.
                final BannerRespons.AndRecommendedcircuit data = mutableList.get(position);

                showDataInfoView(holder1,data);

                // A normal line hides the first/last-time text and its icon, which TYPE_2 shows,
                // and shows the ride/arrival time row instead.
                holder1.baiduicon.setVisibility(View.GONE);

                holder1.baiduxiantxt.setVisibility(View.GONE);

                holder1.baiduxianllshijain.setVisibility(View.VISIBLE);

                // Only the ride time is tested. If it formats to an empty string, both times are
                // hidden; otherwise both are shown and both are formatted the same way.
                if("".equals(TimeFormatUtils.strToStrByHHmm(data.RideStationTime))){
                    holder1.startstationtxtTime.setVisibility(View.GONE);
                    holder1.endstationtxtTime.setVisibility(View.GONE);
                }else{
                    holder1.startstationtxtTime.setVisibility(View.VISIBLE);
                    holder1.endstationtxtTime.setVisibility(View.VISIBLE);
                    holder1.startstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(data.RideStationTime));
                    holder1.endstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(data.DebusStationTime));
                }

                //显示线路有票状态标识
                showHaveTicketFlag(position,holder1.tvShowHaveTicket,data);

                //判断是否显示折扣标识
                if (data.isFranchisee==0 && data.IsDiscount==0 && data.IsPayed==0) {
                    // morandnit1 is GONE only when isFranchisee, IsDiscount and IsPayed are all 0.
                    // If any one is set, for example IsDiscount=1, it becomes INVISIBLE and keeps
                    // its space.
                    holder1.morandnit1.setVisibility(View.GONE);
                }else{
                    holder1.morandnit1.setVisibility(View.INVISIBLE);
                }

                // morOrEve 1 shows the morning icon and 2 the night icon. Any other value hides
                // both morandnit and morandnit1, which overrides the choice just made above.
                if(data.morOrEve==1){
                    holder1.morandnit.setVisibility(View.VISIBLE);
                    holder1.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
                }else if(data.morOrEve==2){
                    holder1.morandnit.setVisibility(View.VISIBLE);
                    holder1.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
                }else{
                    holder1.morandnit.setVisibility(View.GONE);
                    holder1.morandnit1.setVisibility(View.GONE);
                }

            }else{

                // This only happens if the list is empty. In that case the row's click area is
                // hidden.
                holder1.cvNormalRoot.setVisibility(View.GONE);

            }

        }

        //无人售票
        else if(type == TYPE_2){
            MyRecycleViewHolder1 holder1 = (MyRecycleViewHolder1) holder;
            final List<BannerRespons.AndRecommendedcircuit> mutableList = data.list;
            if (mutableList.size() > 0) {

                final BannerRespons.AndRecommendedcircuit data = mutableList.get(position);

                showDataInfoView(holder1,data);

                // A "freey" line shows its icon and a "first-last" text built from the formatted
                // DepartTime and ArrivalTime. It hides the ride/arrival time row.
                holder1.baiduicon.setVisibility(View.VISIBLE);

                holder1.morandnit1.setVisibility(View.GONE);

                holder1.baiduxiantxt.setVisibility(View.VISIBLE);

                holder1.baiduxiantxt.setText("首:"+TimeFormatUtils.strToStrByHHmm(data.DepartTime)+"-末:"+TimeFormatUtils.strToStrByHHmm(data.ArrivalTime));

                holder1.startstationtxtTime.setVisibility(View.GONE);

                holder1.endstationtxtTime.setVisibility(View.GONE);

                holder1.baiduxianllshijain.setVisibility(View.GONE);
                //显示线路有票状态标识
                showHaveTicketFlag(position,holder1.tvShowHaveTicket,data);

                if(data.morOrEve==1){
                    holder1.morandnit.setVisibility(View.VISIBLE);
                    holder1.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
                }else if(data.morOrEve==2){
                    holder1.morandnit.setVisibility(View.VISIBLE);
                    holder1.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
                }else{
                    // Unlike TYPE_1, morandnit1 is not touched here. It stays GONE from the line
                    // above.
                    holder1.morandnit.setVisibility(View.GONE);
                }

            }else{

                holder1.cvNormalRoot.setVisibility(View.GONE);

            }

        }

        //错误线路
        else if(type == TYPE_0){
            ErrorHeadHolder holder1 = (ErrorHeadHolder) holder;
            // The listener field is read when the tap happens, so a listener registered after
            // binding still receives the tap.
            holder1.lianjietxt.setOnClickListener(v -> {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClickToHot();
                }
            });
        }
    }

    //显示线路有票状态标识
    private boolean showHaveTicketFlag(int position, TextView tvHaveTicketFlag, BannerRespons.AndRecommendedcircuit andRecommendedcircuit) {
        // Shows or hides the ticket date label and returns true only when the item has a usable
        // HaveTicketDate.
        String haveTicketDate = andRecommendedcircuit.HaveTicketDate;
        String nowTime = "";
        try {
            // The local current time is only a fallback for when no "serverNowTime" value is
            // stored. If formatting throws, the fallback stays an empty string.
            nowTime = TimeFormatUtils.dateToStrLong(TimeFormatUtils.getNow());
        } catch (Exception e) {
        }
        // The label is made visible first and hidden later if the date is missing. This way a
        // recycled row always ends up in the right state.
        tvHaveTicketFlag.setVisibility(View.VISIBLE);
        //有票日期与服务器时间相差的天数
        String dayDiff = TimeFormatUtils.getTwoDay(haveTicketDate, SharedUtil.get(mContext, "serverNowTime", nowTime));
        // A date counts as present unless it is null, empty or the literal text "null". The day
        // difference is computed before this check in every case.
        if (haveTicketDate != null && !TextUtils.isEmpty(haveTicketDate) && !"null".equals(haveTicketDate)) {
            // A difference of "0" means "today", and "1" means "tomorrow". Any other value, for
            // example "2", shows the date itself followed by the ticket suffix.
            if (TextUtils.equals("0",dayDiff)){
                tvHaveTicketFlag.setText("今日有票");
            }else if (TextUtils.equals("1",dayDiff)){
                tvHaveTicketFlag.setText("明日有票");
            }else {
                tvHaveTicketFlag.setText(TimeFormatUtils.strToStrBydot(TimeFormatUtils.strToDate(haveTicketDate)) + "有票");
            }
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so rows without a date keep the
            // same layout.
            tvHaveTicketFlag.setVisibility(View.INVISIBLE);
            return false;
        }
        return true;
    }

    /**
     * 加载数据
     * @param holder1
     * @param data
     */
    private void showDataInfoView(MyRecycleViewHolder1 holder1, BannerRespons.AndRecommendedcircuit data) {
        // Fills the fields that normal and "freey" lines share, then wires the row tap to this
        // item.
        holder1.normalLuxiannameMain.setVisibility(View.VISIBLE);
        if (data.StartStation.equals(data.RideStation)) {
            holder1.startstationtxt2.setText("-始发");
        } else {
            holder1.startstationtxt2.setText("-途经");
        }
        if (data.EndStation.equals(data.DebusStation)) {
            holder1.startstationtxt21.setText("-终点");
        } else {
            holder1.startstationtxt21.setText("-途经");
        }
        holder1.normalNametxt.setText(data.BusLineName);
        // Any nonzero IsDiscount shows the discount label, but the buying label needs IsPayed to
        // be exactly 1.
        holder1.ivNormalShowDiscount.setVisibility(data.IsDiscount == 0 ? View.GONE : View.VISIBLE);
        holder1.tvNormalBuying.setVisibility(data.IsPayed == 1 ? View.VISIBLE : View.GONE);

        holder1.startstationtxt.setText(data.RideStation);
        holder1.endstationtxt.setText(data.DebusStation);

        // The price shown is DayTicketRealityMoney. DayTicketMoney appears as the struck-through
        // original price with a "原价:¥" prefix.
        holder1.price.setText(StaticValues.formatDouble(data.DayTicketRealityMoney));
        holder1.ferrylinePriceYuanjia.setText("原价:¥" + StaticValues.formatDouble(data.DayTicketMoney));

        // The franchise label is shown only when isFranchisee is 1 and JM is not empty. Its text
        // is JM itself.
        if (data.isFranchisee == 1) {
            if (!data.JM.equals("")) {
                holder1.iv_jmicon.setVisibility(View.VISIBLE);
                holder1.iv_jmicon.setText(data.JM);
            } else {
                holder1.iv_jmicon.setVisibility(View.GONE);
            }
        } else {
            holder1.iv_jmicon.setVisibility(View.GONE);
        }
        // The strike-through flag is ORed into the existing paint flags. Other flags are kept, and
        // setting it again on a recycled view changes nothing.
        holder1.ferrylinePriceYuanjia.getPaint().setFlags(holder1.ferrylinePriceYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中横线
        // The lambda captures this item. Rebinding a recycled holder replaces the listener, so a
        // tap always reports the item shown now.
        holder1.cvNormalRoot.setOnClickListener(v -> {
           if (onItemClickListener!=null){
               onItemClickListener.onItemClickToIntent(data);
           }
        });
    }

    @Override
    public int getItemCount() {
        // With no response the count is 0. Three routes give 3, and an empty list gives 1, which
        // is the placeholder row. While the count is 0 the RecyclerView asks for no view types, so
        // getItemViewType never runs against a null response.
        return data == null ? 0 : data.list.size() > 0 ? data.list.size() : 1;

    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list maps the single placeholder row to TYPE_0. Otherwise the item's
        // LineType chooses the type.
        if (null != data.list && data.list.size() > 0) {
            return change(data.list.get(position).LineType);
        } else {
            return TYPE_0;
        }

    }


    /**
     * The whole response is replaced and every row is redrawn. Nothing is diffed against the
     * previous list.
     */
    public void setBannerAndLineData(BannerRespons data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Only the exact string "freey" gives TYPE_2. Every other LineType is treated as a normal
     * line.
     */
    private int change(String linetype) {
        if (linetype.equals("freey")) {
            return TYPE_2;
        } else {
            return TYPE_1;
        }

    }

    /**
     * Both tap handlers read this field when the tap happens, so it can be set before or after the
     * data.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * This is the holder for both TYPE_1 and TYPE_2 rows. Its package-private fields are filled by
     * the generated binding class when ButterKnife.bind runs in the constructor.
     */
    static class MyRecycleViewHolder1 extends RecyclerView.ViewHolder{
        @BindView(R.id.normal_nametxt)
        TextView normalNametxt;
        @BindView(R.id.tv_normal_buying)
        TextView tvNormalBuying;
        @BindView(R.id.baiduxiantxt)
        TextView baiduxiantxt;
        @BindView(R.id.startstationtxt_time)
        TextView startstationtxtTime;
        @BindView(R.id.startstationtxt)
        TextView startstationtxt;
        @BindView(R.id.startstationtxt2)
        TextView startstationtxt2;
        @BindView(R.id.startstationtxt21)
        TextView startstationtxt21;
        @BindView(R.id.endstationtxt_time)
        TextView endstationtxtTime;
        @BindView(R.id.endstationtxt)
        TextView endstationtxt;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.ferryline_price_yuanjia)
        TextView ferrylinePriceYuanjia;
        @BindView(R.id.normal_luxianname_main)
        LinearLayout normalLuxiannameMain;
        @BindView(R.id.ll_ride_head)
        LinearLayout cvNormalRoot;
        @BindView(R.id.tv_show_have_ticket)
        TextView tvShowHaveTicket;
        @BindView(R.id.iv_normal_show_discount)
        TextView ivNormalShowDiscount;
        @BindView(R.id.iv_jmicon)
        TextView iv_jmicon;
        @BindView(R.id.baiduicon)
        ImageView baiduicon;
        @BindView(R.id.morandnit)
        ImageView morandnit;
        @BindView(R.id.morandnit1)
        ImageView morandnit1;
        @BindView(R.id.baiduxianllshijain)
        LinearLayout baiduxianllshijain;

        MyRecycleViewHolder1(View v){
            super(v);
            ButterKnife.bind(this, v);
        }
    }


    /**
     * This is the holder for the single empty-result row. onBindViewHolder only attaches the click
     * handler to lianjietxt.
     */
    static class ErrorHeadHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.nulldatapic)
        ImageView nulldatapic;
        @BindView(R.id.chengchemeishujumain_txt111)
        TextView chengchemeishujumainTxt111;
        @BindView(R.id.lianjietxt)
        TextView lianjietxt;
        @BindView(R.id.nulldatamainlayout)
        RelativeLayout nulldatamainlayout;

        ErrorHeadHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);

        }
    }

}
