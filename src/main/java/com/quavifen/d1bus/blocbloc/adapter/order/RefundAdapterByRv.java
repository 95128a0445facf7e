/*
 * Drives a calendar-style RecyclerView of one order's per-day tickets, where each cell is one day
 * that may be picked for refund. setData must run before any binding. It finds up to two month
 * boundaries in the order's day list, inserts 14 blank cells after each one as a header band, and
 * fills three per-position maps plus the header position fields. onBindViewHolder shows the day
 * number and calls changeColor, which reads those maps and fields to style the cell or to write
 * year and month labels into header cells. A tap on a clickable cell flips its selection and
 * reports it to OnItemClickListener.
 */
package com.quavifen.d1bus.blocbloc.adapter.order;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.RefundListEntity;
import com.brilafen.entity.myorder.myorderdetails.MyOrderDetailsRespons;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundAdapterByRv extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * After setData this is the same list object as mgetmain.list, including the inserted blank
     * cells. It is null before setData runs, so getItemCount reports 0 until then.
     */
    private List<MyOrderDetailsRespons.ListItemOrderDetails> data;
    /**
     * Number of days with ScheduleStatus 1 or 2 from the last setData call. It is counted before
     * blank cells are inserted, and callers read it directly.
     */
    public int mounthPayNum = 0;
    /**
     * Per position: true only for a purchased, refundable day that is not already in the stored
     * refund list. It gates taps and the selected look.
     */
    private Map<Integer, Boolean> isClickMap;
    /**
     * Per position: whether the day is currently picked for refund. Taps toggle it, and the
     * listener receives it.
     */
    private Map<Integer, Boolean> currentSelectionMap;
    /**
     * Per position: false only for purchased days whose isRefundTicket is 1. changeColor uses it
     * to grey those cells.
     */
    private Map<Integer, Boolean> isRefundTicket;
    private OnItemClickListener onItemClickListener;
    /**
     * True when any day in the current data has ScheduleStatus 2; in that case getSelDayTicketNum
     * reports zero.
     */
    private boolean isRefund = false;
    private int isread = 1;//判断是否第一次修改数据
    /**
     * Counts month boundaries seen in setData: 1 before the first, 2 before the second. Once it
     * reaches 3, later boundaries are ignored.
     */
    private int nextmonthget = 1;
    private int mounthshow;//每个月的月末的下标
    private int mounthshownext;//第二个月月末的下标
    private int yeardata;//月份下标所对应的年
    private int monthfinishnext;//第二个月末
    private int nextMounth;//第一个月份的月份
    private int mounthPosition;//第一个月份下标
    private int yeardatanext;//第二个月份对应的年，
    /**
     * Set when setData finds the first and second month boundary respectively; each one triggers
     * insertion of 14 blank cells.
     */
    private boolean ynadd;
    private boolean ynaddnext;
    /**
     * Response from the last setData call. Its payOrder.ID is matched against the stored refund
     * entries.
     */
    private MyOrderDetailsRespons mgetmain;

    public RefundAdapterByRv(Context mContext) {
        this.mContext = mContext;
        isClickMap = new HashMap<>();
        currentSelectionMap = new HashMap<>();
        isRefundTicket = new HashMap<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.day_tickets_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        final MyOrderDetailsRespons.ListItemOrderDetails dataEntity = data.get(i);
        if (!TextUtils.isEmpty(dataEntity.DepartDate)) {
            // DepartDate is expected to end in a two-digit day, so its last two characters give
            // the number shown. For example, a value ending in 07 shows 07.
            holder.tvDate.setText(dataEntity.DepartDate.substring(dataEntity.DepartDate.length() - 2, dataEntity.DepartDate.length()));
        } else {
            // Blank header cells get empty text here; changeColor may then overwrite it with the
            // year or month label.
            holder.tvDate.setText("");
        }
        changeColor(holder, dataEntity, i);
        // The lambda keeps the bind-time position i. A tap acts only when isClickMap marks that
        // position clickable.
        holder.btnBackground.setOnClickListener(view -> {
            if (isClickMap.get(i)) {
                currentSelectionMap.put(i, !currentSelectionMap.get(i));
                // Rebinding the item makes changeColor apply or drop the selected background.
                this.notifyItemChanged(i);
                if (onItemClickListener != null) onItemClickListener.onItemClickToChange(data, i, currentSelectionMap);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    //根据日期状态设置颜色，没有日期的空白项显示年月标题
    private void changeColor(MyViewHolder holder, MyOrderDetailsRespons.ListItemOrderDetails dataEntity, int i) {
        if (!TextUtils.isEmpty(dataEntity.DepartDate)) {
            // Holders are recycled, so date cells first restore the colour and typeface captured
            // in MyViewHolder. This undoes any bold header styling left from an earlier bind.
            holder.tvDate.setTextColor(holder.defaultDateColors);
            holder.tvDate.setTypeface(holder.defaultDateTypeface);
            // Status 0 is an unbought day: no status text and the plain calendar background.
            if (dataEntity.ScheduleStatus == 0) {
                holder.tvStatie.setText("");
                holder.btnBackground.setImageResource(R.drawable.icon_rili_b);
            } else if (dataEntity.ScheduleStatus == 1) {
                // Purchased days: refundable ones use the primary colour, non-refundable ones are
                // grey.
                if (isRefundTicket.get(i)) {//单日可退票
                    holder.tvStatie.setVisibility(View.VISIBLE);
                    holder.tvStatie.setText("已购");
                    holder.btnBackground.setImageResource(R.drawable.bg_return_buy);
                    holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    holder.tvStatie.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                } else {//单日不可退票
                    holder.tvStatie.setVisibility(View.VISIBLE);
                    holder.tvStatie.setText("已购");
                    holder.btnBackground.setImageResource(R.drawable.bg_order_hui);
                    holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.bfbfbf));
                    holder.tvStatie.setTextColor(mContext.getResources().getColor(R.color.bfbfbf));
                }
                // A stored refundlist entry with the same date and this order's payOrder.ID
                // replaces the purchased look with the refund-in-progress label and white text.
                // The JSON is parsed again for each bound cell.
                if (!isEmpty.isEmpty(SharedUtil.get(mContext, "refundlist", ""))) {
                    List<RefundListEntity> dataget = GsonUtil.jsonToList(SharedUtil.get(mContext, "refundlist", ""), RefundListEntity.class);
                    for (int j = 0; j < dataget.size(); j++) {
                        if (dataget.get(j).getData().equals(dataEntity.DepartDate) && dataget.get(j).getPayorderid() == mgetmain.payOrder.ID) {
                            holder.tvStatie.setVisibility(View.VISIBLE);
                            holder.tvStatie.setText("退票中");
                            holder.btnBackground.setImageResource(R.drawable.bg_order_return);
                            holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
                            holder.tvStatie.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    }
                }
            } else if (dataEntity.ScheduleStatus == 2) {
                // Status 2 is a refunded day: refunded label on the refund background, with white
                // text.
                holder.tvStatie.setVisibility(View.VISIBLE);
                holder.tvStatie.setText("已退");
                holder.btnBackground.setImageResource(R.drawable.bg_order_return);
                holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvStatie.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            // Cells without a date belong to a blank header band and get bold text in the huang
            // colour.
            holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.huang));
            holder.tvDate.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            // StaticValues gives a weekday value d from 1 to 7 for the month's last day, and d
            // sets where the year goes: mounthshow + 7 - d, with the month label in the next cell.
            // mounthshow is the first blank cell of the band. For d = 3 the year lands at
            // mounthshow + 4 and the label at mounthshow + 5; for d = 7 they land at mounthshow
            // and mounthshow + 1.
            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, nextMounth - 1)) == 1) {
                if (i == mounthshow + 6) {
                    holder.tvDate.setText(" " + yeardata);
                }
                if (i == mounthshow + 1 + 6) {
                    holder.tvDate.setText("年" + nextMounth + "月        ");
                }
            }
            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, nextMounth - 1)) == 2) {
                if (i == mounthshow + 5) {
                    holder.tvDate.setText(" " + yeardata);
                }
                if (i == mounthshow + 1 + 5) {
                    holder.tvDate.setText("年" + nextMounth + "月        ");
                }
            }

            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, nextMounth - 1)) == 3) {
                if (i == mounthshow + 4) {
                    holder.tvDate.setText(" " + yeardata);
                }
                if (i == mounthshow + 1 + 4) {
                    holder.tvDate.setText("年" + nextMounth + "月        ");
                }
            }

            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, nextMounth - 1)) == 4) {
                if (i == mounthshow + 3) {
                    holder.tvDate.setText(" " + yeardata);
                }
                if (i == mounthshow + 1 + 3) {
                    holder.tvDate.setText("年" + nextMounth + "月        ");
                }
            }

            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, nextMounth - 1)) == 5) {
                if (i == mounthshow + 2) {
                    holder.tvDate.setText("" + yeardata);
                }
                if (i == mounthshow + 1 + 2) {
                    holder.tvDate.setText("年" + nextMounth + "月        ");
                }
            }

            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, nextMounth - 1)) == 6) {
                if (i == mounthshow + 1) {
                    holder.tvDate.setText(" " + yeardata);
                }
                if (i == mounthshow + 1 + 1) {
                    holder.tvDate.setText("年" + nextMounth + "月        ");
                }
            }

            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, nextMounth - 1)) == 7) {
                if (i == mounthshow) {
                    holder.tvDate.setText(" " + yeardata);
                }
                if (i == mounthshow + 1) {
                    holder.tvDate.setText("年" + nextMounth + "月        ");
                }
            }
            // yeardatanext stays 0 unless setData found a second month boundary, so the second
            // band is labelled only when it exists. It uses the same placement rule, counted from
            // mounthshownext.
            if (yeardatanext != 0) {
                if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardatanext, monthfinishnext - 1)) == 1) {
                    if (i == mounthshownext + 6) {
                        holder.tvDate.setText(" " + yeardatanext);
                    }
                    if (i == mounthshownext + 1 + 6) {
                        holder.tvDate.setText("年" + monthfinishnext + "月        ");
                    }
                }
                if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardatanext, monthfinishnext - 1)) == 2) {
                    if (i == mounthshownext + 5) {
                        holder.tvDate.setText(" " + yeardatanext);
                    }
                    if (i == mounthshownext + 1 + 5) {
                        holder.tvDate.setText("年" + monthfinishnext + "月        ");
                    }
                }

                if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardatanext, monthfinishnext - 1)) == 3) {
                    if (i == mounthshownext + 4) {
                        holder.tvDate.setText(" " + yeardatanext);
                    }
                    if (i == mounthshownext + 1 + 4) {
                        holder.tvDate.setText("年" + monthfinishnext + "月        ");
                    }
                }

                if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardatanext, monthfinishnext - 1)) == 4) {
                    if (i == mounthshownext + 3) {
                        holder.tvDate.setText(" " + yeardatanext);
                    }
                    if (i == mounthshownext + 1 + 3) {
                        holder.tvDate.setText("年" + monthfinishnext + "月        ");
                    }
                }

                if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardatanext, monthfinishnext - 1)) == 5) {
                    if (i == mounthshownext + 2) {
                        holder.tvDate.setText(" " + yeardatanext);
                    }
                    if (i == mounthshownext + 1 + 2) {
                        holder.tvDate.setText("年" + monthfinishnext + "月        ");
                    }
                }

                if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardatanext, monthfinishnext - 1)) == 6) {
                    if (i == mounthshownext + 1) {
                        holder.tvDate.setText(" " + yeardatanext);
                    }
                    if (i == mounthshownext + 1 + 1) {
                        holder.tvDate.setText("年" + monthfinishnext + "月        ");
                    }
                }

                if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardatanext, monthfinishnext - 1)) == 7) {
                    if (i == mounthshownext) {
                        holder.tvDate.setText(" " + yeardatanext);
                    }
                    if (i == mounthshownext + 1) {
                        holder.tvDate.setText("年" + monthfinishnext + "月        ");
                    }
                }
            }

            // Every header cell, labelled or not, ends with no status text and the plain
            // background.
            holder.tvStatie.setText("");
            holder.btnBackground.setImageResource(R.drawable.icon_rili_b);
        }
        // Selection overrides all styling above: a clickable, selected day shows the selected
        // background with white date text and a hidden status label.
        if (isClickMap.get(i) && currentSelectionMap.get(i)) {
            holder.btnBackground.setImageResource(R.drawable.bg_return_selected);
            holder.tvDate.setTextColor(Color.WHITE);
            holder.tvStatie.setVisibility(View.GONE);
        }

        // The listener is notified on every bind of a clickable cell, not only on taps.
        if (onItemClickListener != null && isClickMap.get(i)) {
            onItemClickListener.onItemClickToChange(data, i, currentSelectionMap);
        }
    }

    /**
     * 为适配器设置数据源
     *
     * @param mgetmain 存放适配数据的集合
     */
    public void setData(MyOrderDetailsRespons mgetmain) {
        // mgetmain.list is changed in place: blank cells are inserted into it, and it then becomes
        // data.
        this.mgetmain = mgetmain;
        // Boundary tracking and the second band's year are reset so that each call scans from
        // scratch.
        nextmonthget = 1;
        isread = 1;
        ynadd = false;
        ynaddnext = false;
        yeardatanext = 0;
        String TicketType = mgetmain.payOrder.TicketType;
        TimeFormatUtils.strTostrBydd(mgetmain.now);
        for (int i = 0; i < mgetmain.list.size() - 1; i++) {
            if (mgetmain.list.get(i).ScheduleStatus == 1 ||       //找出第一个已购或已退的日期
                    mgetmain.list.get(i).ScheduleStatus == 2) {
                TimeFormatUtils.strTostrBydd(mgetmain.list.get(i).DepartDate);
                break;
            }
        }

        int mounthPositionFindNext = 0;
        int mounthPositionFind = 0;
        // Compares neighbouring day numbers: a day larger than the next one marks a month boundary
        // between i and i + 1. For example, day 31 at index 9 followed by day 01 at index 10 gives
        // mounthshow = 10 and mounthPositionFind = 9.
        for (int i = 0; i < mgetmain.list.size() - 1; i++) {
            if (Integer.parseInt(mgetmain.list.get(i).DepartDate.substring(mgetmain.list.get(i).DepartDate.length() - 2, mgetmain.list.get(i).DepartDate.length())) > Integer.parseInt(mgetmain.list.get(i + 1).DepartDate.substring(mgetmain.list.get(i + 1).DepartDate.length() - 2, mgetmain.list.get(i + 1).DepartDate.length()))) {
                Log.i("TAG", "----------->>>" + nextmonthget);
                if (nextmonthget == 1) {
                    if (isread == 1) {
                        mounthshow = i + 1;//每个月的月末的下标
                        isread = 2;
                        ynadd = true;
                        nextmonthget++;
                        if (mgetmain.list != null && !mgetmain.list.isEmpty()) {

                            // Characters 5 to 6 are read as the month and 0 to 3 as the year,
                            // which relies on a yyyy-MM-dd layout.
                            nextMounth = Integer.parseInt(mgetmain.list.get(i + 1).DepartDate.substring(5, 7));//月份
                            yeardata = Integer.valueOf(mgetmain.list.get(i + 1).DepartDate.substring(0, 4));//那个日期年份
                        }
                    }
                    mounthPositionFind = i;
                } else {
                    if (nextmonthget == 2) {
                        // Indices here come from the list before insertion. Adding 14 covers the
                        // blanks that will be inserted at the first boundary, so after both
                        // insertions mounthshownext is the first blank of the second band.
                        mounthshownext = i + 15;//每个月的月末的下标
                        mounthPositionFindNext = i + 14;
                        ynaddnext = true;
                        nextmonthget++;
                        if (mgetmain.list != null && !mgetmain.list.isEmpty()) {
                            monthfinishnext = Integer.parseInt(mgetmain.list.get(i + 1).DepartDate.substring(5, 7));//第二个月
                            yeardatanext = Integer.valueOf(mgetmain.list.get(i + 1).DepartDate.substring(0, 4));//第二个日期年份
                        }
                    }
                }
            }
        }
        mounthPayNum = 0;
        for (MyOrderDetailsRespons.ListItemOrderDetails detail : mgetmain.list) {
            if (detail.ScheduleStatus == 1 || detail.ScheduleStatus == 2) {
                mounthPayNum++;
            }
        }

        // The first band must be inserted before the second, because mounthPositionFindNext
        // already includes the first band's 14-cell shift. With mounthPositionFind = 9, the blanks
        // occupy indices 10 to 23 and the old index 10 moves to 24.
        if (ynadd) {
            for (int i = 1; i < 15; i++) {
                mgetmain.list.add(mounthPositionFind + i, new MyOrderDetailsRespons.ListItemOrderDetails());
            }
        }

        if (ynaddnext) {
            for (int i = 1; i < 15; i++) {
                mgetmain.list.add(mounthPositionFindNext + i, new MyOrderDetailsRespons.ListItemOrderDetails());
            }
        }

        data = mgetmain.list;
        isRefund = false;
        // The maps are cleared, then every position from 0 to size - 1 gets a key in all three.
        // changeColor and the tap handler unbox these lookups, so a missing key would throw.
        isClickMap.clear();
        currentSelectionMap.clear();
        isRefundTicket.clear();

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).ScheduleStatus == 1 && data.get(i) != null) {
                if (data.get(i).isRefundTicket == 1) {//当某一天不可以退票时候，就是灰色
                    isRefundTicket.put(i, false);
                    isClickMap.put(i, false);
                    currentSelectionMap.put(i, false);
                } else {//某一天可以退票
                    isRefundTicket.put(i, true);
                    isClickMap.put(i, true);
                    // isRefundTicket 2 still allows refund but the day starts unselected; any
                    // other value starts selected.
                    if (data.get(i).isRefundTicket == 2) {
                        currentSelectionMap.put(i, false);
                    } else {
                        currentSelectionMap.put(i, true);
                    }
                }
            } else {
                isClickMap.put(i, false);//表示不可选择
                isRefundTicket.put(i, true);
                currentSelectionMap.put(i, false);//不可选
            }
            if (data.get(i).ScheduleStatus == 2) {
                isRefund = true;
            }

            // Days already in the stored refund list for this pay order cannot be picked again.
            // Their isRefundTicket and selection values stay as set above.
            if (!isEmpty.isEmpty(SharedUtil.get(mContext, "refundlist", ""))) {
                List<RefundListEntity> dataget = GsonUtil.jsonToList(SharedUtil.get(mContext, "refundlist", ""), RefundListEntity.class);
                for (int j = 0; j < dataget.size(); j++) {
                    if (dataget.get(j).getData().equals(data.get(i).DepartDate) && dataget.get(j).getPayorderid() == mgetmain.payOrder.ID) {
                        isClickMap.put(i, false);
                    }
                }
            }
        }
        // Redraws every cell, because the inserted blanks shift positions.
        this.notifyDataSetChanged();
    }


    /**
     * 统计可选择退票的日数
     */
    public int getSelDayTicketNum() {
        // Counts clickable positions, or returns 0 once any day is refunded. The identity test
        // against Boolean.TRUE holds because autoboxed true values are that same cached instance.
        int selDayTicketNum = 0;
        if (isClickMap != null && !isRefund) {
            for (Boolean value : isClickMap.values()) {
                if (value == Boolean.TRUE) {
                    selDayTicketNum++;
                }
            }
        }
        return selDayTicketNum;
    }

    //根据月末下标计算下一个月的年份、月份和位置
    private void processMonth(List<MyOrderDetailsRespons.ListItemOrderDetails> list, int i) {
        // For a boundary at i, reads the next day's month and year and sets mounthPosition to 7 -
        // i % 7 + 3 + i. For i = 30 that is 7 - 2 + 3 + 30 = 38. A month above 12 is wrapped to 1.
        int month = Integer.valueOf(list.get(i + 1).DepartDate.substring(5, 7));
        yeardata = Integer.valueOf(list.get(i + 1).DepartDate.substring(0, 4));
        mounthPosition = 7 - i % 7 + 3 + i;
        nextMounth = month > 12 ? 1 : month;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the whole data list including blank cells, the position that was tapped or
         * bound, and the live selection map.
         */
        public void onItemClickToChange(List<MyOrderDetailsRespons.ListItemOrderDetails> list, int position, Map<Integer, Boolean> itemBackground);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_statie)
        TextView tvStatie;
        @BindView(R.id.btn_background)
        ImageView btnBackground;
        /**
         * Captured right after the views are bound and before any styling, so changeColor can
         * restore date cells on recycled holders.
         */
        final ColorStateList defaultDateColors;
        final Typeface defaultDateTypeface;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultDateColors = tvDate.getTextColors();
            defaultDateTypeface = tvDate.getTypeface();
        }
    }

}
