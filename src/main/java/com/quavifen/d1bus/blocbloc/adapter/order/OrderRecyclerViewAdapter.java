/*
 * Renders order days as cells of a calendar-style RecyclerView grid spanning up to three months.
 * setData scans the DepartDate values for points where the day number drops, which marks a month
 * change. At the first and second drop it inserts 14 blank entries and remembers the first blank's
 * index plus the year and month after the drop. onBindViewHolder restores the holder's default
 * styling, then picks background and status text by ScheduleStatus. On blank entries it writes the
 * year and a "年N月" label into two adjacent blanks, placed by the weekday value StaticValues
 * returns. Both the insertion indices and the label positions depend on setData having run on the
 * same list.
 */
package com.quavifen.d1bus.blocbloc.adapter.order;

import android.content.Context;
import android.content.res.ColorStateList;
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

import com.brilafen.entity.myorder.myorderdetails.MyOrderDetailsRespons;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.util.List;

public class OrderRecyclerViewAdapter extends RecyclerView.Adapter {
    /**
     * 上下文
     */
    private Context mContext;

    public OrderRecyclerViewAdapter(Context context) {
        this.mContext = context;

    }

    /**
     * 数据
     */
    private List<MyOrderDetailsRespons.ListItemOrderDetails> data;

    private boolean[] isChice;//day_tickets_item  背景
    /**
     * Set true when a bought (status 1) cell is bound, and it stays true until setData recreates
     * the array.
     */
    private boolean[] ynclick;//day_tickets_item  条目是否可点击

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.day_tickets_item, parent, false);
        return new OrderRecyclerViewAdapter.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        OrderRecyclerViewAdapter.MyViewHolder viewHolder = ((OrderRecyclerViewAdapter.MyViewHolder) holder);
        // Restores the typeface and colors captured in the holder's constructor. A recycled holder
        // may still carry the bold yellow header style or a status color.
        viewHolder.tvDate.setTypeface(viewHolder.defaultDateTypeface);
        viewHolder.tvDate.setTextColor(viewHolder.defaultDateColors);
        viewHolder.tvStatie.setTextColor(viewHolder.defaultStatieColors);


        // This background is replaced by the ScheduleStatus branches below for statuses 0, 1 and
        // 2. It survives only for other status values.
        if (isChice[position] && ynclick[position]) {
            viewHolder.btnBackground.setImageResource(R.drawable.bg_order_return);
        } else {
            viewHolder.btnBackground.setImageResource(R.drawable.icon_rili_b);
        }

        // The last two characters are taken as the day of month, so a DepartDate ending in "07"
        // shows "07". Inserted blanks have a null DepartDate and get empty texts.
        if (data.get(position).DepartDate != null) {
            viewHolder.tvDate.setText(data.get(position).DepartDate.substring(data.get(position).DepartDate.length() - 2, data.get(position).DepartDate.length()));
        } else {
            viewHolder.tvDate.setText("");
            viewHolder.tvStatie.setText("");
        }

        // Status 0 gives an empty label with the plain calendar background. Status 1 is "已购" and
        // status 2 is "已退", each with its own background and text color.
        if (data.get(position).ScheduleStatus == 0) {
            viewHolder.tvStatie.setText("");
            viewHolder.btnBackground.setImageResource(R.drawable.icon_rili_b);
        } else if (data.get(position).ScheduleStatus == 1) {
            viewHolder.tvStatie.setText("已购");
            viewHolder.btnBackground.setImageResource(R.drawable.bg_return_buy);
            ynclick[position] =true;
            viewHolder.tvDate.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            viewHolder.tvStatie.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else if (data.get(position).ScheduleStatus == 2) {
            viewHolder.tvStatie.setText("已退");
            viewHolder.btnBackground.setImageResource(R.drawable.bg_order_return);
            viewHolder.tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.tvStatie.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        // Blank cells, where DepartDate is null or empty, are styled as header cells even if no
        // label text lands in them.
        if (TextUtils.isEmpty(data.get(position).DepartDate)) {
            viewHolder.tvDate.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            viewHolder.tvDate.setTextColor(mContext.getResources().getColor(R.color.huang));

            // Each of the seven branches puts the year at mounthshow + (7 - d) and the month label
            // at the next cell, where d is the weekday value. For d == 3, the year goes at
            // mounthshow + 4 and "年M月" at mounthshow + 5. The blanks span mounthshow to mounthshow
            // + 13, so both labels always fall on blank cells. Note that the lookup passes
            // monthfinish - 1.
            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, monthfinish - 1)) == 1) {
                if (position == mounthshow + 6) {
                    viewHolder.tvDate.setText(" " + yeardata);
                }
                if (position == mounthshow + 1 + 6) {
                    viewHolder.tvDate.setText("年" + monthfinish + "月        ");
                }
            }
            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, monthfinish - 1)) == 2) {
                if (position == mounthshow + 5) {
                    viewHolder.tvDate.setText(" " + yeardata);
                }
                if (position == mounthshow + 1 + 5) {
                    viewHolder.tvDate.setText("年" + monthfinish + "月        ");
                }
            }
            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, monthfinish - 1)) == 3) {
                if (position == mounthshow + 4) {
                    viewHolder.tvDate.setText(" " + yeardata);
                }
                if (position == mounthshow + 1 + 4) {
                    viewHolder.tvDate.setText("年" + monthfinish + "月        ");
                }
            }
            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, monthfinish - 1)) == 4) {
                if (position == mounthshow + 3) {
                    viewHolder.tvDate.setText(" " + yeardata);
                }
                if (position == mounthshow + 1 + 3) {
                    viewHolder.tvDate.setText("年" + monthfinish + "月        ");
                }
            }
            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, monthfinish - 1)) == 5) {
                if (position == mounthshow + 2) {
                    viewHolder.tvDate.setText(" " + yeardata);
                }
                if (position == mounthshow + 1 + 2) {
                    viewHolder.tvDate.setText("年" + monthfinish + "月        ");
                }
            }
            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, monthfinish - 1)) == 6) {
                if (position == mounthshow + 1) {
                    viewHolder.tvDate.setText(" " + yeardata);
                }
                if (position == mounthshow + 1 + 1) {
                    viewHolder.tvDate.setText("年" + monthfinish + "月        ");
                }
            }
            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, monthfinish - 1)) == 7) {
                if (position == mounthshow) {
                    viewHolder.tvDate.setText(" " + yeardata);
                }
                if (position == mounthshow + 1) {
                    viewHolder.tvDate.setText("年" + monthfinish + "月        ");
                }
            }
            // yeardatanext is reset to 0 in setData and becomes nonzero only when a second drop
            // was found, so the second label pair is placed only for a second boundary.
            if (this.yeardatanext != 0) {
                // Same offset rule as the first block, counted from mounthshownext, the first
                // blank of the second block.
                if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardatanext, monthfinishnext - 1)) == 1) {
                    if (position == mounthshownext + 6) {
                        viewHolder.tvDate.setText(" " + yeardatanext);
                    }
                    if (position == mounthshownext + 1 + 6) {
                        viewHolder.tvDate.setText("年" + monthfinishnext + "月        ");
                    }
                }
                if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardatanext, monthfinishnext - 1)) == 2) {
                    if (position == mounthshownext + 5) {
                        viewHolder.tvDate.setText(" " + yeardatanext);
                    }
                    if (position == mounthshownext + 1 + 5) {
                        viewHolder.tvDate.setText("年" + monthfinishnext + "月        ");
                    }
                }
                if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardatanext, monthfinishnext - 1)) == 3) {
                    if (position == mounthshownext + 4) {
                        viewHolder.tvDate.setText(" " + yeardatanext);
                    }
                    if (position == mounthshownext + 1 + 4) {
                        viewHolder.tvDate.setText("年" + monthfinishnext + "月        ");
                    }
                }
                if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardatanext, monthfinishnext - 1)) == 4) {
                    if (position == mounthshownext + 3) {
                        viewHolder.tvDate.setText(" " + yeardatanext);
                    }
                    if (position == mounthshownext + 1 + 3) {
                        viewHolder.tvDate.setText("年" + monthfinishnext + "月        ");
                    }
                }
                if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardatanext, monthfinishnext - 1)) == 5) {
                    if (position == mounthshownext + 2) {
                        viewHolder.tvDate.setText(" " + yeardatanext);
                    }
                    if (position == mounthshownext + 1 + 2) {
                        viewHolder.tvDate.setText("年" + monthfinishnext + "月        ");
                    }
                }
                if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardatanext, monthfinishnext - 1)) == 6) {
                    if (position == mounthshownext + 1) {
                        viewHolder.tvDate.setText(" " + yeardatanext);
                    }
                    if (position == mounthshownext + 1 + 1) {
                        viewHolder.tvDate.setText("年" + monthfinishnext + "月        ");
                    }
                }
                if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardatanext, monthfinishnext - 1)) == 7) {
                    if (position == mounthshownext) {
                        viewHolder.tvDate.setText(" " + yeardatanext);
                    }
                    if (position == mounthshownext + 1) {
                        viewHolder.tvDate.setText("年" + monthfinishnext + "月        ");
                    }
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * yeardata and monthfinish come from the first entry after the first drop, and the
     * next-suffixed pair from the first entry after the second drop. In both cases the year is
     * read from characters 0 to 4 and the month from characters 5 to 7.
     */
    private int yeardatanext, yeardata;//年
    private int monthfinishnext, monthfinish;//月
    /**
     * Index of the first inserted blank of the first block. Because the blanks go in right after
     * the last day before the drop, this equals i + 1.
     */
    private int mounthshow;//第一个月显示
    private int mounthshownext;//第二个月 显示

    /**
     * Reset on each setData. Together with nextmonthget, these make only the first drop fill the
     * first-month fields and only the second drop fill the next-month ones. A third drop is
     * ignored because nextmonthget is then 3.
     */
    private int isread = 1;//判断是否第一次读
    private int nextmonthget = 1;//判断日历月历表的第一个月还是第二个月
    private boolean ynadd;//判断是否增加小于15的条目
    private boolean ynaddnext;//判断是否增加小于15的条目

    /**
     * Inserts the blanks into the list passed in, modifying the caller's list. Every entry needs a
     * DepartDate of at least two characters whose last two are digits. Entries right after a drop
     * also need a numeric year and month at the fixed offsets, otherwise parsing throws. An empty
     * or one-element list inserts nothing.
     */
    public void setData(List<MyOrderDetailsRespons.ListItemOrderDetails> data) {
        int addposition = 0;//记录往哪一个地方增加条目
        int addnextposition = 0;//记录往哪一个地方增加条目2
        isread = 1;
        nextmonthget = 1;
        ynadd = false;
        ynaddnext = false;
        yeardatanext = 0;

        // Compares each day number with its neighbour's. For days 28, 29, 30, 01, 02, the drop is
        // found at i = 2, so mounthshow becomes 3.
        for (int i = 0; i < data.size() - 1; i++) {

            int positionnow = Integer.parseInt(data.get(i).DepartDate.substring(data.get(i).DepartDate.length() - 2, data.get(i).DepartDate.length()));
            int positionnext = Integer.parseInt(data.get(i + 1).DepartDate.substring(data.get(i + 1).DepartDate.length() - 2, data.get(i + 1).DepartDate.length()));

            if (positionnow > positionnext) {//找到第一月和第二月的分割线
                Log.i("TAG", "----------->>>" + nextmonthget);

                if (nextmonthget == 1) {
                    if (isread == 1) {
                        isread = 2;
                        mounthshow = i + 1;//分割线的后一个位置
                        ynadd = true;//可以增加条目
                        nextmonthget = nextmonthget + 1;
                        if (data != null && !data.isEmpty()) {
                            String monthforyear = data.get(i + 1).DepartDate.substring(5, 7);
                            monthfinish = Integer.parseInt(monthforyear);
                            yeardata = Integer.valueOf(data.get(i + 1).DepartDate.substring(0, 4));
                        }
                    }
                    // Records the last index before the first drop. The 14 blanks go in right
                    // after it, so in the example they fill indices 3 to 16 and the "01" entry
                    // moves to 17.
                    addposition = i;
                } else if (nextmonthget == 2) {
                    // Indices here refer to the list before insertion. Adding 14 accounts for the
                    // first block of blanks, which shifts every later entry. So the blanks of the
                    // second block occupy i + 15 to i + 28, and mounthshownext is the first of
                    // them.
                    addnextposition = i + 14;
                    mounthshownext = i + 15;//分割线的后一个位置
                    ynaddnext = true;//可以增加条目
                    nextmonthget = nextmonthget + 1;
                    if (data != null && !data.isEmpty()) {
                        String monthforyearnext = data.get(i + 1).DepartDate.substring(5, 7);
                        monthfinishnext = Integer.parseInt(monthforyearnext);
                        yeardatanext = Integer.valueOf(data.get(i + 1).DepartDate.substring(0, 4));
                    }
                }
            }
        }

        // The first block must be inserted before the second, because addnextposition already
        // assumes the 14-entry shift caused by the first block.
        if (ynadd) {//增加条目
            // Inserting at addposition + 1 through addposition + 14 places the 14 blanks
            // consecutively, in order.
            for (int i = 1; i < 15; i++) {
                data.add(addposition + i, new MyOrderDetailsRespons.ListItemOrderDetails());
            }
        }

        if (ynaddnext) {//增加条目2
            for (int i = 1; i < 15; i++) {
                data.add(addnextposition + i, new MyOrderDetailsRespons.ListItemOrderDetails());
            }
        }
        this.data = data;
        // Both arrays are sized after insertion so that every index, blank cells included, is in
        // range during binding.
        isChice = new boolean[this.data.size()];
        for (int i = 0; i < this.data.size(); i++) {
            isChice[i] = false;
        }

        ynclick = new boolean[this.data.size()];
        for (int i = 0; i < this.data.size(); i++) {
            ynclick[i] = false;
        }
        // Redraws the whole grid, since every position can shift after insertion.
        notifyDataSetChanged();

    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * 日期
         */
        @BindView(R.id.tv_date)
        TextView tvDate;
        /**
         * 状态
         */
        @BindView(R.id.tv_statie)
        TextView tvStatie;
        /**
         * 背景
         */
        @BindView(R.id.btn_background)
        ImageView btnBackground;

        /**
         * Captured right after binding, before any bind changes them, so onBindViewHolder can
         * restore each recycled cell to the layout's default look.
         */
        Typeface defaultDateTypeface;
        ColorStateList defaultDateColors;
        ColorStateList defaultStatieColors;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            defaultDateTypeface = tvDate.getTypeface();
            defaultDateColors = tvDate.getTextColors();
            defaultStatieColors = tvStatie.getTextColors();
        }
    }
}
