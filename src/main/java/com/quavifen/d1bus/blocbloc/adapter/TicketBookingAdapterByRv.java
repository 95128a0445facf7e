/*
 * Shows a list of bookable bus lines in a RecyclerView, one row per ListBean. setData replaces the
 * list and refreshData appends to it; both then call notifyDataSetChanged. getItemViewType passes
 * each bean's lineType through change, which gives TYPE_1 for "freey" and TYPE_0 for anything
 * else. onCreateViewHolder inflates a row for that type, and onBindViewHolder fills it from the
 * bean at the same position. A tap on a row's root goes to the listener registered with
 * setOnItemClickListener, if one is set.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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

import com.brilafen.entity.ticketbooking.TicketBookingRespons;
import com.brilafen.utils.TimeFormatUtils;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.util.ArrayList;
import java.util.List;

public class TicketBookingAdapterByRv extends RecyclerView.Adapter{

    /**
     * Context used by onCreateViewHolder for LayoutInflater. It is kept for the adapter's
     * lifetime.
     */
    private Context mContext;

    //正常线路
    private int TYPE_0 = 0;
    //线路类型为 "freey" 的线路
    private int TYPE_1 = 1;

    /**
     * Starts as an empty list so refreshData can append before any setData. After setData this is
     * the caller's own list object, so refreshData adds into that list.
     */
    private  List<TicketBookingRespons.ListBean> data;

    /**
     * The adapter starts with zero rows until setData or refreshData supplies beans.
     */
    public TicketBookingAdapterByRv(Context context){
        this.mContext = context;
        data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == TYPE_0) {
            // attachToRoot is false because RecyclerView attaches the row itself. parent is still
            // passed so the layout params from the XML apply.
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_ticketbooling_item, parent, false);
            holder = new MyTicketBookingRecycleViewHolder0(view);
        }else if(viewType == TYPE_1){
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_ticketbooling_item, parent, false);
            holder = new MyTicketBookingRecycleViewHolder0(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's view type was fixed when it was created from getItemViewType(position), so
        // it matches the bean at this position.
        int itemViewType = holder.getItemViewType();
        if (itemViewType == TYPE_0) {
            MyTicketBookingRecycleViewHolder0 myViewHolder0 = (MyTicketBookingRecycleViewHolder0) holder;
            TicketBookingRespons.ListBean bean = data.get(position);
            // equals is called on getStartStation(), so the bean's start and end stations must be
            // non-null or binding throws NullPointerException.
            if (bean.getStartStation().equals(bean.getRideStation())){ //起点站是否等于上车站
                myViewHolder0.startstationtxt2.setText("-" + "始发");
            }else{
                myViewHolder0.startstationtxt2.setText("-" + "途经");
            }

            if (bean.getEndStation().equals(bean.getDebusStation())){ //终点站是否等于下车站
                myViewHolder0.startstationtxt21.setText("-" + "终点");
            }else{
                myViewHolder0.startstationtxt21.setText("-" + "途经");
            }

            // Passing false clears all compound drawables, so a recycled holder never keeps a
            // right-hand icon on the name.
            drawableRightIsShow(myViewHolder0.normalNametxt, false);
            myViewHolder0.normalNametxt.setText(bean.getBusLineName());
            myViewHolder0.startstationtxt.setText(bean.getRideStation());
            myViewHolder0.endstationtxt.setText(bean.getDebusStation());
            // This type hides the first/last time text and the icon that TYPE_1 rows show. A
            // holder reused from a TYPE_1 row does not keep them.
            myViewHolder0.llUpAndDownTime.setVisibility(View.GONE);
            myViewHolder0.baiduicon.setVisibility(View.GONE);

            // getMorOrEve 1 and 2 each show the icon with its own drawable. Any other value, such
            // as 0, hides it.
            if (bean.getMorOrEve() == 1){
                myViewHolder0.morandnit.setVisibility(View.VISIBLE);
                myViewHolder0.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
            }else if (bean.getMorOrEve() == 2){
                myViewHolder0.morandnit.setVisibility(View.VISIBLE);
                myViewHolder0.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
            }else{
                myViewHolder0.morandnit.setVisibility(View.GONE);
            }

            // Real price is shown with a ¥ prefix here, while TYPE_1 rows put 元 after it. The
            // original price below always gets 元 and strike-through.
            myViewHolder0.price.setText("¥" + StaticValues.formatDouble(bean.getDayTicketRealityMoney()));
            // Ride and get-off times go through strToStrByHHmm, and only TYPE_0 rows show them.
            myViewHolder0.startstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(bean.getRideStationTime()));
            myViewHolder0.endstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(bean.getDebusStationTime()));
            myViewHolder0.ferrylinePriceYuanjia.setText(StaticValues.formatDouble(bean.getDayTicketMoney()) + "元");
            // setFlags adds strike-through to the flags already set.
            myViewHolder0.ferrylinePriceYuanjia.getPaint().setFlags(myViewHolder0.ferrylinePriceYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Status 0 hides the sign-up views, and status 2 shows them with the pre-sell count,
            // e.g. 12 gives "12人报名". Any other status hides them like status 0.
            if (bean.getStatus() == 0){
                myViewHolder0.ivNormalSigning.setVisibility(View.GONE);
                myViewHolder0.tvAdapterMormalSign.setVisibility(View.GONE);
            }else if (bean.getStatus() == 2){
                myViewHolder0.ivNormalSigning.setVisibility(View.VISIBLE);
                myViewHolder0.tvAdapterMormalSign.setVisibility(View.VISIBLE);
                myViewHolder0.tvAdapterMormalSign.setText(bean.getPreSellNum() + "人报名");
            }else{
                myViewHolder0.ivNormalSigning.setVisibility(View.GONE);
                myViewHolder0.tvAdapterMormalSign.setVisibility(View.GONE);
            }

            // The listener captures this bean and position at bind time. It is looked up only when
            // tapped, so a listener set after binding still receives clicks. Both data setters
            // rebind every row, which refreshes the captured position.
            myViewHolder0.cvNormalRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(bean, position);
                    }
                }
            });
        } else if(itemViewType == TYPE_1){
            // TYPE_1 rows use the same holder class as TYPE_0 and differ only in what is shown.
            MyTicketBookingRecycleViewHolder0 myViewHolder0 = (MyTicketBookingRecycleViewHolder0) holder;
            TicketBookingRespons.ListBean bean = data.get(position);

            myViewHolder0.normalNametxt.setText(bean.getBusLineName());
            // The time strip is shown for this type. For example, if the depart and arrival times
            // format to 07:30 and 09:00, it reads 首:07:30-末:09:00.
            myViewHolder0.llUpAndDownTime.setVisibility(View.VISIBLE);

            if (bean.getMorOrEve() == 1){
                myViewHolder0.morandnit.setVisibility(View.VISIBLE);
                myViewHolder0.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
            }else if (bean.getMorOrEve() == 2){
                myViewHolder0.morandnit.setVisibility(View.VISIBLE);
                myViewHolder0.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
            }else{
                myViewHolder0.morandnit.setVisibility(View.GONE);
            }

            if (bean.getStartStation().equals(bean.getRideStation())){ //起点站是否等于上车站
                myViewHolder0.startstationtxt2.setText("-" + "始发");
            }else{
                myViewHolder0.startstationtxt2.setText("-" + "途经");
            }

            if (bean.getEndStation().equals(bean.getDebusStation())){ //终点站是否等于下车站
                myViewHolder0.startstationtxt21.setText("-" + "终点");
            }else{
                myViewHolder0.startstationtxt21.setText("-" + "途经");
            }

            drawableRightIsShow(myViewHolder0.normalNametxt, false);
            myViewHolder0.llUpAndDownTime.setText("首:" + TimeFormatUtils.strToStrByHHmm(bean.getDepartTime()) + "-" + "末:" + TimeFormatUtils.strToStrByHHmm(bean.getArrivalTime()));
            myViewHolder0.startstationtxt.setText(bean.getRideStation());
            // This type shows the line's end station, where TYPE_0 shows the get-off station.
            myViewHolder0.endstationtxt.setText(bean.getEndStation());
            // Per-station times are hidden, since this row shows only the first and last times
            // above.
            myViewHolder0.startstationtxtTime.setVisibility(View.GONE);
            myViewHolder0.endstationtxtTime.setVisibility(View.GONE);
            myViewHolder0.price.setVisibility(View.VISIBLE);
            myViewHolder0.baiduicon.setVisibility(View.VISIBLE);
            myViewHolder0.price.setText(StaticValues.formatDouble(bean.getDayTicketRealityMoney()) + "元");
            myViewHolder0.ferrylinePriceYuanjia.setText(StaticValues.formatDouble(bean.getDayTicketMoney()) + "元");
            myViewHolder0.ferrylinePriceYuanjia.getPaint().setFlags(myViewHolder0.ferrylinePriceYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Here only the sign icon's visibility follows status. Status 2 also writes the
            // pre-sell count, for example 5 gives 5人报名.
            if (bean.getStatus() == 0){
                myViewHolder0.ivNormalSigning.setVisibility(View.GONE);
            }else if (bean.getStatus() == 2){
                myViewHolder0.ivNormalSigning.setVisibility(View.VISIBLE);
                myViewHolder0.tvAdapterMormalSign.setText(bean.getPreSellNum() + "人报名");
            }else{
                myViewHolder0.ivNormalSigning.setVisibility(View.GONE);
            }

            myViewHolder0.cvNormalRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(bean, position);
                    }
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // A null list from setData(null) gives zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is taken from the bean at this position, so getItemCount must agree with
        // data at all times.
        return change(data.get(position).getLineType());
    }

    /**
     * 设置数据
     * @param data
     */
    public void setData(List<TicketBookingRespons.ListBean> data) {
        // notifyDataSetChanged redraws every row, since any position may now hold another bean.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 往后加数据
     * @param list
     */
    public void refreshData(List<TicketBookingRespons.ListBean> list){
        // Appends to whatever list data refers to, the caller's list after setData, and then
        // rebinds all rows.
        data.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * The comparison is case-sensitive, and since equals is called on the literal, a null lineType
     * gives TYPE_0. For example "freey" gives 1, while "Freey" or null gives 0.
     */
    private int change(String lineType){

        if ("freey".equals(lineType)){
            return TYPE_1;
        }else{
            return TYPE_0;
        }

    }

    /**
     * Holder for rows inflated from adapter_ticketbooling_item. Its annotated fields are filled by
     * ButterKnife.bind through the matching ViewBinding class.
     */
    static class MyTicketBookingRecycleViewHolder0 extends RecyclerView.ViewHolder{

        @BindView(R.id.normal_nametxt)
        TextView normalNametxt;
        @BindView(R.id.iv_normal_signing)
        TextView ivNormalSigning;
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
        @BindView(R.id.tv_adapter_mormal_sign)
        TextView tvAdapterMormalSign;
        @BindView(R.id.cv_normal_root)
        LinearLayout cvNormalRoot;
        /**
         * This field shows the first/last time strip that only TYPE_1 rows fill.
         */
        @BindView(R.id.baiduxiantxt)
        TextView llUpAndDownTime;
        @BindView(R.id.baiduicon)
        ImageView baiduicon;
        @BindView(R.id.morandnit)
        ImageView morandnit;
        @BindView(R.id.startstationtxt21)
        TextView startstationtxt21;


        MyTicketBookingRecycleViewHolder0(View view){
            super(view);
            // bind must run in the constructor before any field is read in onBindViewHolder. It
            // throws if the layout lacks any bound id.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a layout holding the ferryline_ ids. Its fields are filled by bind in the same
     * way as the first holder.
     */
    static class MyTicketBookingRecycleViewHolder1 extends RecyclerView.ViewHolder{

        @BindView(R.id.ferryline_nametxt)
        TextView ferrylineNametxt;
        @BindView(R.id.ferryline_baiduxiantu)
        ImageView ferrylineBaiduxiantu;
        @BindView(R.id.iv_ferryline_signing)
        ImageView ivFerrylineSigning;
        @BindView(R.id.tv_ferryline_prompt)
        TextView tvFerrylinePrompt;
        @BindView(R.id.ferryline_name_main)
        RelativeLayout ferrylineNameMain;
        @BindView(R.id.ferryline_endstarttoast)
        TextView ferrylineEndstarttoast;
        @BindView(R.id.ferryline_enddatetoast)
        TextView ferrylineEnddatetoast;
        @BindView(R.id.view_ferryline_startstationimg)
        ImageView viewFerrylineStartstationimg;
        @BindView(R.id.ferryline_stationimgline)
        ImageView ferrylineStationimgline;
        @BindView(R.id.ferryline_startendionimgline)
        ImageView ferrylineStartendionimgline;
        @BindView(R.id.ferryline_startstationtxt)
        TextView ferrylineStartstationtxt;
        @BindView(R.id.ferryline_startstationtishitxt)
        TextView ferrylineStartstationtishitxt;
        @BindView(R.id.ferryline_endstationtxt)
        TextView ferrylineEndstationtxt;
        @BindView(R.id.ferryline_price)
        TextView ferrylinePrice;
        @BindView(R.id.ferryline_actual_price)
        TextView ferrylineActualPrice;
        @BindView(R.id.ferryline_price_yuanjia)
        TextView ferrylinePriceYuanjia;
        @BindView(R.id.tv_adapter_ferrylin_sign)
        TextView tvAdapterFerrylinSign;
        @BindView(R.id.ll_ferryline_presellnum)
        LinearLayout llFerrylinePresellnum;
        @BindView(R.id.view_ferryline_luxianname_main)
        RelativeLayout viewFerrylineLuxiannameMain;
        @BindView(R.id.ferryline_root)
        RelativeLayout ferrylineRoot;

        MyTicketBookingRecycleViewHolder1(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds or removes a right-hand drawable on the given text. Both calls in this adapter pass
     * false, so here it only clears the name's compound drawables.
     */
    private void drawableRightIsShow(TextView view, boolean isShow){
        if (isShow){
            Drawable drawable = MyApplication.getInstance().getResources().getDrawable(R.drawable.icon_routes_baiduxian);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Only the right slot is set. Passing null for left, top and bottom also removes any
            // drawables there.
            view.setCompoundDrawables(null,null,drawable,null);
        }else{
            view.setCompoundDrawables(null,null,null,null);
        }
    }


    /**
     * Null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private  OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped row's bean and the adapter position captured when that row was last
     * bound.
     */
    public interface OnItemClickListener{
        void onItemClick(TicketBookingRespons.ListBean data, int postion);
    }
}
