/*
 * Feeds a RecyclerView list of tickets, choosing one of two row layouts per ticket from its
 * LineType and styling each row by its morOrEve value. setBannerAndLineData stores the list and
 * triggers a full refresh. getItemCount and getItemViewType read that list, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder fills it and wires both clickable areas to the
 * OnItemClickListener. An empty list yields one placeholder row of type TYPE_0 holding a bare
 * view, and a null list yields no rows.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.ticket.BannerRespons;
import com.brilafen.utils.TimeFormatUtils;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

public class DayTicketFragmentAdapter extends RecyclerView.Adapter {
    /**
     * Ticket list read by getItemCount, getItemViewType and onBindViewHolder; it stays null until
     * setBannerAndLineData is called.
     */
    private List<BannerRespons.TicketsBean> data;
    private Context mContext;
    /**
     * View type codes: TYPE_0 is the placeholder, TYPE_1 the layout with two station times and
     * TYPE_2 the layout with one first/last time line. getItemViewType and onCreateViewHolder must
     * agree on these values.
     */
    public int TYPE_0 =0;
    public int TYPE_1 = 1;
    public int TYPE_2 =2;
    private OnItemClickListener onItemClickListener;

    /**
     * Called with the bound ticket when a row's header or its buy button is clicked; both areas
     * report the same event.
     */
    public interface OnItemClickListener{
        void onItemClickToIntent(BannerRespons.TicketsBean ticket);

    }
    public DayTicketFragmentAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_1 inflates adapter_dayticket into MyRecycleViewHolder1, whose binding needs all ten
        // ids that this layout provides; passing false leaves attaching the view to the
        // RecyclerView.
        if(viewType==TYPE_1){

            //显示的内容我们用inflate布局填充进来
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_dayticket, parent, false);
            return new MyRecycleViewHolder1(view);

        }else{
            if(viewType==TYPE_2){
                View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_dayticketbaiduxian, parent, false);

                return new MyRecycleViewHolder2(view);
            }
        }
        // Any other type, in practice TYPE_0 for the empty-list placeholder, gets an anonymous
        // holder around an empty View, so the RecyclerView still receives a holder.
        return new RecyclerView.ViewHolder(new View(mContext)) {};
    }



    //点击事件在这里写就可以了
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the current list, so the casts below match the holder only
        // while the list still gives this position the type it had when the holder was created.
        int itemViewType = getItemViewType(position);
        if(itemViewType== TYPE_1){
            List<BannerRespons.TicketsBean> data = this.data;

            MyRecycleViewHolder1 myRecycleViewHolder1= (MyRecycleViewHolder1) holder;

            // With an empty list the only row is the TYPE_0 placeholder, so this branch is reached
            // only with tickets present; the check still guards data.get.
            if(data.size()>0){
                //显示需要什么内容,就可以从数据源中获取出来
                BannerRespons.TicketsBean ticket = data.get(position);
                myRecycleViewHolder1.normalNametxt.setText(ticket.buslineName);
                // Ride and alight times are reformatted to hour:minute text by TimeFormatUtils
                // before they are shown.
                myRecycleViewHolder1.startstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(ticket.RideStationTime));
                myRecycleViewHolder1.endstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(ticket.DebusStationTime));
                myRecycleViewHolder1.startstationtxt.setText(ticket.RideStation);
                myRecycleViewHolder1.endstationtxt.setText(ticket.DebusStation);

                // Every branch sets the header, both dots and the name colour, because a recycled
                // holder keeps whatever the previous ticket set on it; leaving one out would carry
                // the old style over.
                if(ticket.morOrEve==1){
                    //晌班
                    myRecycleViewHolder1.morandnit.setVisibility(View.VISIBLE);
                    myRecycleViewHolder1.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
                    myRecycleViewHolder1.ll_ride_head.setBackgroundResource(R.drawable.linecarwanbanbgqw);
                    myRecycleViewHolder1.inconone.setBackgroundResource(R.drawable.linecarstationbaitianyuan);
                    myRecycleViewHolder1.incontwo.setBackgroundResource(R.drawable.linecarstationbaitianyuan);
                    myRecycleViewHolder1.normalNametxt.setTextColor(Color.parseColor("#B8E5FF"));
                }else{
                    if(ticket.morOrEve==2){
                        //晚班
                        myRecycleViewHolder1.morandnit.setVisibility(View.VISIBLE);
                        myRecycleViewHolder1.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
                        myRecycleViewHolder1.ll_ride_head.setBackgroundResource(R.drawable.linecarwanbanbg);
                        myRecycleViewHolder1.inconone.setBackgroundResource(R.drawable.linecarstationwanshangyuan);
                        myRecycleViewHolder1.incontwo.setBackgroundResource(R.drawable.linecarstationwanshangyuan);
                        myRecycleViewHolder1.normalNametxt.setTextColor(Color.parseColor("#7196B2"));
                    }else{
                        //都不是时候隐藏
                        myRecycleViewHolder1.morandnit.setVisibility(View.GONE);
                        // Any morOrEve other than 1 or 2 hides the icon but keeps the value-2
                        // header, dots and name colour in this layout.
                        myRecycleViewHolder1.ll_ride_head.setBackgroundResource(R.drawable.linecarwanbanbg);
                        myRecycleViewHolder1.inconone.setBackgroundResource(R.drawable.linecarstationwanshangyuan);
                        myRecycleViewHolder1.incontwo.setBackgroundResource(R.drawable.linecarstationwanshangyuan);
                        myRecycleViewHolder1.normalNametxt.setTextColor(Color.parseColor("#7196B2"));
                    }



                }

                //拼车头部点击
                myRecycleViewHolder1.ll_ride_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The ticket captured here is the one bound at this position; each rebind
                        // replaces the listener, so a recycled row reports only its current
                        // ticket.
                        onItemClickListener.onItemClickToIntent(ticket);
                    }
                });

                //购买按钮
                myRecycleViewHolder1.btn_buy_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClickToIntent(ticket);
                    }
                });
            }






        }else{
            if(itemViewType==TYPE_2){
                // The TYPE_2 path mirrors TYPE_1 but shows one combined first/last time line
                // instead of two station times.
                MyRecycleViewHolder2 myRecycleViewHolder2= (MyRecycleViewHolder2) holder;

                List<BannerRespons.TicketsBean> data = this.data;
                if(data.size()>0){
                    //显示需要什么内容,就可以从数据源中获取出来
                    BannerRespons.TicketsBean ticket = data.get(position);
                    myRecycleViewHolder2.normalNametxt.setText(ticket.buslineName);
                    // Joins 首: and the formatted DepartTime with -末: and the formatted
                    // ArrivalTime; for example, if the formatter returns 07:30 and 18:30, the text
                    // reads 首:07:30-末:18:30. The trailing empty string adds nothing.
                    myRecycleViewHolder2.baiduxiantxt.setText("首:"+TimeFormatUtils.strToStrByHHmm(ticket.DepartTime)+"-末:"+TimeFormatUtils.strToStrByHHmm(ticket.ArrivalTime)+"");
                    myRecycleViewHolder2.startstationtxt.setText(ticket.RideStation);
                    myRecycleViewHolder2.endstationtxt.setText(ticket.DebusStation);

                    if(ticket.morOrEve==1){
                        myRecycleViewHolder2.morandnit.setVisibility(View.VISIBLE);
                        myRecycleViewHolder2.morandnit.setBackgroundResource(R.drawable.linecardstationmorginicon);
                        myRecycleViewHolder2.ll_ride_head.setBackgroundResource(R.drawable.linecarwanbanbgqwbaiduxian);
                        myRecycleViewHolder2.inconone.setBackgroundResource(R.drawable.linecarstationbaitianyuan);
                        myRecycleViewHolder2.incontwo.setBackgroundResource(R.drawable.linecarstationbaitianyuan);
                        myRecycleViewHolder2.normalNametxt.setTextColor(Color.parseColor("#B8E5FF"));
                    }else{
                        if(ticket.morOrEve==2){
                            myRecycleViewHolder2.morandnit.setVisibility(View.VISIBLE);
                            myRecycleViewHolder2.morandnit.setBackgroundResource(R.drawable.linecardstationnighticon);
                            myRecycleViewHolder2.ll_ride_head.setBackgroundResource(R.drawable.linecarwanbanbgbaiduxian);
                            myRecycleViewHolder2.inconone.setBackgroundResource(R.drawable.linecarstationwanshangyuan);
                            myRecycleViewHolder2.incontwo.setBackgroundResource(R.drawable.linecarstationwanshangyuan);
                            myRecycleViewHolder2.normalNametxt.setTextColor(Color.parseColor("#7196B2"));
                        }else{
                            // Unlike the first layout, an unknown morOrEve here falls back to the
                            // value-1 header, dots and name colour, with the icon hidden.
                            myRecycleViewHolder2.morandnit.setVisibility(View.GONE);
                            myRecycleViewHolder2.ll_ride_head.setBackgroundResource(R.drawable.linecarwanbanbgqwbaiduxian);
                            myRecycleViewHolder2.inconone.setBackgroundResource(R.drawable.linecarstationbaitianyuan);
                            myRecycleViewHolder2.incontwo.setBackgroundResource(R.drawable.linecarstationbaitianyuan);
                            myRecycleViewHolder2.normalNametxt.setTextColor(Color.parseColor("#B8E5FF"));
                        }

                    }

                    //点击头部
                    myRecycleViewHolder2.ll_ride_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onItemClickToIntent(ticket);
                        }
                    });

                    // The buy button fires the same callback as the header, with the same ticket.
                    myRecycleViewHolder2.btn_buy_check.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onItemClickListener.onItemClickToIntent(ticket);
                        }
                    });
                }

            }
        }



    }

    //条目数量
    @Override
    public int getItemCount() {
        // Null list gives 0 rows, an empty list gives 1 placeholder row, and otherwise there is
        // one row per ticket; for example, 3 tickets give 3 rows.
        int back = 0;
        if(this.data==null){
            back =0;
        }else{
            if(this.data.size()>0){
                back = this.data.size();
            }else{
                back =1;
            }
        }
        return back;
    }

    @Override
    public int getItemViewType(int position) {
        int data_value = 0;
        List<BannerRespons.TicketsBean> data = this.data;
        // The size check keeps data.get off an empty list, where the single placeholder at
        // position 0 gets TYPE_0.
        if (data != null && data.size() > 0) {
            //不为空
            data_value = change(data.get(position).LineType);
        }else{
            data_value = TYPE_0;
        }

        return data_value;

    }



    /**
     * Replaces the list reference and redraws every row; an empty list shows the placeholder and
     * null shows nothing.
     */
    public void setBannerAndLineData(List<BannerRespons.TicketsBean> data) {
        this.data = data;
        //如果更新数据和界面
        notifyDataSetChanged();
    }

    /**
     * Exactly "freey" maps to TYPE_2 and every other value maps to TYPE_1; type must be non-null
     * because equals is called on it.
     */
    private int change(String type){
        int back_value_int = 0;
        if(type.equals("freey")){

            back_value_int = TYPE_2;
        }else{
            back_value_int = TYPE_1;
        }

        return back_value_int;
    }

    /**
     * Holder for the TYPE_1 layout; ButterKnife.bind fills the annotated fields from itemView, so
     * they are ready before onBindViewHolder uses them.
     */
    static class MyRecycleViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.normal_nametxt)
        TextView normalNametxt;
        @BindView(R.id.startstationtxt_time)
        TextView startstationtxtTime;
        @BindView(R.id.endstationtxt_time)
        TextView endstationtxtTime;
        @BindView(R.id.startstationtxt)
        TextView startstationtxt;
        @BindView(R.id.endstationtxt)
        TextView endstationtxt;
        @BindView(R.id.morandnit)
        ImageView morandnit;
        @BindView(R.id.ll_ride_head)
        LinearLayout ll_ride_head;
        @BindView(R.id.btn_buy_check)
        Button btn_buy_check;
        @BindView(R.id.inconone)
        ImageView inconone;
        @BindView(R.id.incontwo)
        ImageView incontwo;
        public MyRecycleViewHolder1(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the TYPE_2 layout; it matches MyRecycleViewHolder1 but has baiduxiantxt in place
     * of the two station time views.
     */
    static  class MyRecycleViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.normal_nametxt)
        TextView normalNametxt;
        @BindView(R.id.baiduxiantxt)
        TextView baiduxiantxt;

        @BindView(R.id.startstationtxt)
        TextView startstationtxt;
        @BindView(R.id.endstationtxt)
        TextView endstationtxt;
        @BindView(R.id.morandnit)
        ImageView morandnit;


        @BindView(R.id.ll_ride_head)
        LinearLayout ll_ride_head;
        @BindView(R.id.btn_buy_check)
        Button btn_buy_check;
        @BindView(R.id.inconone)
        ImageView inconone;
        @BindView(R.id.incontwo)
        ImageView incontwo;
        public MyRecycleViewHolder2(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The click handlers call this listener directly, so it has to be set before any row can be
     * clicked.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
