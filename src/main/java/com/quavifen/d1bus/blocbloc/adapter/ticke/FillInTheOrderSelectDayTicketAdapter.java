/*
 * Draws a grid of day tickets for an order, one cell per departure day, with its day, seat state,
 * price and a badge. setData supplies the list. onBindViewHolder shows or hides each cell, sets
 * the day text and then calls changeColor. changeColor chooses the labels, colours, background and
 * badge from the item's selection, schedule status, rest flag, discount flag and seat fields. A
 * tap on a cell whose ischeck flag is set hands the whole list and the tapped index to the
 * registered OnItemClickListener, then redraws every cell. The adapter itself never changes an
 * item's flags.
 */
package com.quavifen.d1bus.blocbloc.adapter.ticke;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.pay.DayTicketsRequest;
import com.brilafen.utils.MyMathUtils;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;

import java.util.List;

public class FillInTheOrderSelectDayTicketAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<DayTicketsRequest.BeforeList> data;

    public FillInTheOrderSelectDayTicketAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.newday_tickets, viewGroup, false);

        return new MyViewHolder(view);
    }

    /**
     * Receives the shared list and not a copy of one item, so the receiver can change selection
     * flags across all items before the redraw.
     */
    public interface OnItemClickListener {
        void onItemClickToChange(List<DayTicketsRequest.BeforeList> data, int index);
    }

    /**
     * Optional; while it is null, taps do nothing.
     */
    private FillInTheOrderSelectDayTicketAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(
            FillInTheOrderSelectDayTicketAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myRecyclerViewViewHolder = (MyViewHolder) viewHolder;
        DayTicketsRequest.BeforeList dayTicketsListRespons = data.get(i);

        if (!TextUtils.isEmpty(dayTicketsListRespons.DepartDate)) {
            // Takes the last two characters of DepartDate as the day label, so a value ending in
            // 17 shows 17.
            String substring = dayTicketsListRespons.DepartDate.substring(
                    dayTicketsListRespons.DepartDate.length() - 2,
                    dayTicketsListRespons.DepartDate.length());

            myRecyclerViewViewHolder.llmain.setVisibility(View.VISIBLE);
            myRecyclerViewViewHolder.tvDate.setText(substring);
            // Runs after the day text is set, so changeColor can replace it with 今日 or 明日.
            changeColor(myRecyclerViewViewHolder, dayTicketsListRespons, i);
        } else {
            // An empty DepartDate hides the cell, but it still holds its position in the list.
            myRecyclerViewViewHolder.llmain.setVisibility(View.GONE);
        }

        // The listener is attached even to hidden cells. It captures this item and position i, and
        // fires only when ischeck is true and a listener is registered.
        myRecyclerViewViewHolder.llmain.setOnClickListener(v -> {
            if (dayTicketsListRespons.ischeck) {
                if (onItemClickListener != null) {
                    if (dayTicketsListRespons.ischeck) {
                        onItemClickListener.onItemClickToChange(data, i);
                        // Redraws all cells, so flag changes the listener made on any item show up
                        // at once.
                        notifyDataSetChanged();
                    }
                }
            }
        });

    }

    /**
     * Styles one bound cell. Because holders are recycled, any property a branch does not set
     * keeps the value from the last item shown in that holder. The order of steps matters: isRest
     * 3 or 4 relabels the day first, then the seat label is set, and then either the selected
     * style or the schedule-status style is applied. In the unselected case the rest flags come
     * last and can override the price and badge.
     */
    private void changeColor(MyViewHolder myRecyclerViewViewHolder, DayTicketsRequest.BeforeList dayTicketsListRespons, int i) {
        if(dayTicketsListRespons.isRest==3){
            myRecyclerViewViewHolder.tvDate.setText("明日");
        }else if(dayTicketsListRespons.isRest==4){
            myRecyclerViewViewHolder.tvDate.setText("今日");
        }

        // isOpenBuySeat 0 means seat choice is off, so the seat label is blanked; any other value
        // shows a seat label.
        if(dayTicketsListRespons.isOpenBuySeat==0){//没选座 不显示
            myRecyclerViewViewHolder.tvStatie.setText("");
        }else {
            //可选座的
            if(isEmpty.isEmpty(dayTicketsListRespons.seatNum)||dayTicketsListRespons.seatNum.equals("0")){
                //可选  没选中
                myRecyclerViewViewHolder.tvStatie.setText("可选座");
                myRecyclerViewViewHolder.tvStatie.setTextColor(Color.parseColor("#999999"));
            }else {
                myRecyclerViewViewHolder.tvStatie.setText(dayTicketsListRespons.seatNum+"座");
                myRecyclerViewViewHolder.tvStatie.setTextColor(Color.parseColor("#333333"));
            }
        }

        //选中状态下
        if (dayTicketsListRespons.isselect) {
            //这时候加上座位 的费用
            String money=StaticValues.formatDouble(MyMathUtils.add(dayTicketsListRespons.DayTicketRealityMoney,dayTicketsListRespons.seatPrice));
            // The selected price is DayTicketRealityMoney plus seatPrice, added with MyMathUtils
            // and formatted by StaticValues.formatDouble; with 10 and 2 the sum is 12 before
            // formatting.
            myRecyclerViewViewHolder.tv_moneyshow.setText("￥"+money);
            myRecyclerViewViewHolder.tv_moneyshow.setTextColor(Color.parseColor("#E43C3C"));
            myRecyclerViewViewHolder.tvDate.setTextColor(Color.parseColor("#333333"));
            myRecyclerViewViewHolder.imgbiaoqian.setVisibility(View.VISIBLE);
            // The selected badge replaces any discount or rest badge, because the rest-flag checks
            // below do not run for a selected item.
            myRecyclerViewViewHolder.imgbiaoqian.setBackgroundResource(R.drawable.newdayticketxuanzhongicon);
            myRecyclerViewViewHolder.llmain.setBackgroundResource(R.drawable.newdayticketxuanzhong);
        } else {
            // Only status 0 shows a price; statuses 1 to 4 and any other value grey the cell out
            // and clear the seat label.
            if (dayTicketsListRespons.ScheduleStatus == 0) {
                myRecyclerViewViewHolder.llmain.setBackgroundResource(R.drawable.newdayticketnoxuanzhong);
                String money=StaticValues.formatDouble(MyMathUtils.add(dayTicketsListRespons.DayTicketRealityMoney,dayTicketsListRespons.seatPrice));
                myRecyclerViewViewHolder.tv_moneyshow.setText("￥"+money);
                myRecyclerViewViewHolder.tv_moneyshow.setTextColor(Color.parseColor("#E43C3C"));
                myRecyclerViewViewHolder.tvDate.setTextColor(Color.parseColor("#333333"));
                // IsDiscount values other than "0" and "1" leave the badge as it was, but the
                // isRest check below sets it again.
                if("0".equals(dayTicketsListRespons.IsDiscount)){
                    myRecyclerViewViewHolder.imgbiaoqian.setVisibility(View.GONE);
                }else if("1".equals(dayTicketsListRespons.IsDiscount)){
                    myRecyclerViewViewHolder.imgbiaoqian.setVisibility(View.VISIBLE);
                    myRecyclerViewViewHolder.imgbiaoqian.setBackgroundResource(R.drawable.newdaytickettehui);
                }
            } else if (dayTicketsListRespons.ScheduleStatus == 1) {
                myRecyclerViewViewHolder.llmain.setBackgroundResource(R.drawable.newdayticketbukexuan);
                // Status 1 shows 已买, status 2 已售完, status 4 停售, while status 3 and unknown
                // statuses show no text.
                myRecyclerViewViewHolder.tv_moneyshow.setText("已买");
                myRecyclerViewViewHolder.tv_moneyshow.setTextColor(Color.parseColor("#C6C6C6"));
                myRecyclerViewViewHolder.tvDate.setTextColor(Color.parseColor("#C6C6C6"));
                myRecyclerViewViewHolder.tvStatie.setText("");
            }else if (dayTicketsListRespons.ScheduleStatus == 2) {
                myRecyclerViewViewHolder.llmain.setBackgroundResource(R.drawable.newdayticketbukexuan);
                myRecyclerViewViewHolder.tv_moneyshow.setText("已售完");
                myRecyclerViewViewHolder.tv_moneyshow.setTextColor(Color.parseColor("#C6C6C6"));
                myRecyclerViewViewHolder.tvDate.setTextColor(Color.parseColor("#C6C6C6"));
                myRecyclerViewViewHolder.tvStatie.setText("");
            } else if (dayTicketsListRespons.ScheduleStatus == 3) {
                myRecyclerViewViewHolder.llmain.setBackgroundResource(R.drawable.newdayticketbukexuan);
                myRecyclerViewViewHolder.tv_moneyshow.setText("");
                myRecyclerViewViewHolder.tv_moneyshow.setTextColor(Color.parseColor("#C6C6C6"));
                myRecyclerViewViewHolder.tvDate.setTextColor(Color.parseColor("#C6C6C6"));
                myRecyclerViewViewHolder.tvStatie.setText("");
            } else if (dayTicketsListRespons.ScheduleStatus == 4) {
                myRecyclerViewViewHolder.llmain.setBackgroundResource(R.drawable.newdayticketbukexuan);
                myRecyclerViewViewHolder.tv_moneyshow.setText("停售");
                myRecyclerViewViewHolder.tv_moneyshow.setTextColor(Color.parseColor("#C6C6C6"));
                myRecyclerViewViewHolder.tvDate.setTextColor(Color.parseColor("#C6C6C6"));
                myRecyclerViewViewHolder.tvStatie.setText("");
            } else {
                myRecyclerViewViewHolder.llmain.setBackgroundResource(R.drawable.newdayticketbukexuan);
                myRecyclerViewViewHolder.tv_moneyshow.setText("");
                myRecyclerViewViewHolder.tv_moneyshow.setTextColor(Color.parseColor("#C6C6C6"));
                myRecyclerViewViewHolder.tvDate.setTextColor(Color.parseColor("#C6C6C6"));
                myRecyclerViewViewHolder.tvStatie.setText("");
            }

            // isRest 1 overrides the price or status text with 休 and hides the badge, even on a
            // sellable day. isRest 2 shows its own badge instead.
            if (dayTicketsListRespons.isRest == 1) {
                myRecyclerViewViewHolder.tv_moneyshow.setText("休");
                myRecyclerViewViewHolder.imgbiaoqian.setVisibility(View.GONE);
            } else if (dayTicketsListRespons.isRest == 2) {
                myRecyclerViewViewHolder.imgbiaoqian.setVisibility(View.VISIBLE);
                myRecyclerViewViewHolder.imgbiaoqian.setBackgroundResource(R.drawable.newdayticketbuban);
            } else {
                // For other isRest values the badge is shown only for a sellable (status 0)
                // discounted day. This also undoes a badge left by a recycled holder.
                myRecyclerViewViewHolder.imgbiaoqian.setVisibility(
                        dayTicketsListRespons.ScheduleStatus == 0 && "1".equals(dayTicketsListRespons.IsDiscount)
                                ? View.VISIBLE : View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cell is bound before setData.
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the caller's list reference. The click listener later receives this same list.
     */
    public void setData(List<DayTicketsRequest.BeforeList> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Static nested holder. ButterKnife fills its fields through the generated
     * FillInTheOrderSelectDayTicketAdapter$MyViewHolder_ViewBinding.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llmain)
        RelativeLayout llmain;
        @BindView(R.id.tv_statie)
        TextView tvStatie;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_moneyshow)
        TextView tv_moneyshow;
        @BindView(R.id.imgbiaoqian)
        ImageView imgbiaoqian;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
