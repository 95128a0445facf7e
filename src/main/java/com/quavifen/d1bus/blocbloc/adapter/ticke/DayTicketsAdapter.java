/*
 * Shows a calendar strip of day tiles for buying day tickets, with each tile's date, holiday tag,
 * price and sale status taken from a list of BeforeList entries. setData must run before the list
 * is shown. It inserts fourteen empty padding entries after each month break, records where the
 * first break sits and which year and month follow the latest one, and fills position-keyed maps
 * for clickability, selection, seat key, seat number and prices. onBindViewHolder and changeColor
 * read those maps per position, while SetLock and the getters let the hosting screen change or
 * read one day's seat and price choice.
 */
package com.quavifen.d1bus.blocbloc.adapter.ticke;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.pay.DayTicketsRequest;
import com.brilafen.utils.MyMathUtils;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayTicketsAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<DayTicketsRequest.BeforeList> data;
    private String lineType;

    public DayTicketsAdapter(Context mContext, String lineType) {
        this.mContext = mContext;
        this.lineType = lineType;
        isClickMap = new HashMap<>();
        currentSelectionMap = new HashMap<>();
        set = new HashMap<>();
        setnum = new HashMap<>();
        setmoney = new HashMap<>();
        DayTicketMoney = new HashMap<>();
    }

    /**
     * 是否可以点击（有出发日期且可购买）
     */
    private Map<Integer, Boolean> isClickMap;
    /**
     * 当前选中的Item
     */
    private Map<Integer, Boolean> currentSelectionMap;
    /**
     * Seat key per adapter position: setData resets it to an empty string, and it is refilled from
     * seatKey in setData or by SetLock.
     */
    private Map<Integer, String> set;
    /**
     * Seat number per position, shown on a selected tile as the number followed by "座" when that
     * day has seat buying open.
     */
    private Map<Integer, String> setnum;
    /**
     * Displayed price per position: DayTicketRealityMoney plus seatPrice, or null when
     * DayTicketRealityMoney is null. SetLock can replace it for one index.
     */
    private Map<Integer, BigDecimal> setmoney;
    /**
     * Same sum as setmoney but built from DayTicketMoney, and read by the host through
     * oldDayTicketMoney.
     */
    private Map<Integer, BigDecimal> DayTicketMoney;
    /**
     * Adapter positions below this value get the hint date color in changeColor; it comes from
     * setData's size argument and is compared against padded positions.
     */
    private int beforeListSize = 0;
    private OnItemClickListener onItemClickListener;
    /**
     * Year and month that processMonth reads from the entry after the last month break;
     * changeColor writes them as the two labels inside the padding.
     */
    private int yeardata;
    private int mounthPosition;
    private int nextMounth;
    /**
     * Position of the first padding slot after the first month break; the year and month labels
     * are placed at offsets from it.
     */
    private int mounthshow;
    /**
     * Stays 1 until the first month break is found, then becomes 2. setData resets it, so
     * mounthshow keeps the first break of the latest data.
     */
    private int isread = 1;

    /**
     * Called only for clickable tiles. The adapter's own list and selection map are passed, so
     * changes made by the receiver show up in later binds.
     */
    public interface OnItemClickListener {
        void onItemClickToChange(List<DayTicketsRequest.BeforeList> data, int position, Map<Integer, Boolean> currentMap);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.day_tickets, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        final DayTicketsRequest.BeforeList entity = data.get(position);
        if (!TextUtils.isEmpty(entity.DepartDate)) {
            // The last two characters of DepartDate are the day of month. Entries without a date
            // get blank text, and changeColor may still overwrite tvDate with a label or seat
            // number.
            holder.tvDate.setText(entity.DepartDate.substring(entity.DepartDate.length() - 2, entity.DepartDate.length()));
        } else {
            holder.tvDate.setText("");
        }
        changeColor(holder, entity, position);

        // The position is captured at bind time. A tap does something only if setData marked that
        // position clickable and a listener has been set.
        holder.llmain.setOnClickListener(v -> {
            if (isClickMap.get(position) && onItemClickListener != null && isClickMap.get(position)) {
                onItemClickListener.onItemClickToChange(data, position, currentSelectionMap);
            }
        });
    }

    /**
     * Styles a tile in three layers: the holiday tag from isRest, then colors by ScheduleStatus or
     * labels for dateless padding, then a selected or unselected overlay that can overwrite the
     * text and colors set earlier.
     */
    private void changeColor(MyViewHolder holder, DayTicketsRequest.BeforeList entity, int position) {
        // isRest 1 shows holiday, 2 make-up workday, 3 tomorrow, 4 today and 0 no tag. Any other
        // value leaves the recycled view's previous tag.
        if (entity.isRest == 1) {
            holder.tvStatie.setText("假期");
        } else if (entity.isRest == 2) {
            holder.tvStatie.setText("补班");
        } else if (entity.isRest == 3) {
            holder.tvStatie.setText("明天");
        } else if (entity.isRest == 4) {
            holder.tvStatie.setText("今天");
        } else if (entity.isRest == 0) {
            holder.tvStatie.setText("");
        }
        if (!TextUtils.isEmpty(entity.DepartDate)) {
            holder.tvDate.setTypeface(Typeface.DEFAULT);
            // Status 0 is the only one setData lets be tapped and gets normal colors; 1, 2 and 4
            // grey out every text, 3 greys date and tag and clears the price, and any other value
            // greys date and tag only.
            if (entity.ScheduleStatus == 0) {
                holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.tv_moneyshow.setTextColor(mContext.getResources().getColor(R.color.huang));
                holder.tvStatie.setTextColor(mContext.getResources().getColor(R.color.eee));
            } else if (entity.ScheduleStatus == 1) {
                holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.cbbf));
                holder.tv_moneyshow.setTextColor(mContext.getResources().getColor(R.color.cbbf));
                holder.tvStatie.setTextColor(mContext.getResources().getColor(R.color.cbbf));
            } else if (entity.ScheduleStatus == 2) {
                holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.bfbfbf));
                holder.tv_moneyshow.setTextColor(mContext.getResources().getColor(R.color.bfbfbf));
                holder.tvStatie.setTextColor(mContext.getResources().getColor(R.color.bfbfbf));
            } else if (entity.ScheduleStatus == 3) {
                holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.bfbfbf));
                holder.tvStatie.setTextColor(mContext.getResources().getColor(R.color.bfbfbf));
                holder.tv_moneyshow.setText("");
            } else if (entity.ScheduleStatus == 4) {
                holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.bfbfbf));
                holder.tv_moneyshow.setTextColor(mContext.getResources().getColor(R.color.bfbfbf));
                holder.tvStatie.setTextColor(mContext.getResources().getColor(R.color.bfbfbf));
            } else {
                holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.bfbfbf));
                holder.tvStatie.setTextColor(mContext.getResources().getColor(R.color.bfbfbf));
            }
            // Days before beforeListSize override the status colors, getting the hint color for
            // the date and grey for the tag.
            if (position < beforeListSize) {
                holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.hint1111color));
                holder.tvStatie.setTextColor(mContext.getResources().getColor(R.color.bfbfbf));
            }
        } else {
            // Padding entries have no date. They are drawn bold in the primary color, and at most
            // two of them get text, the year label and then the month label.
            holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            holder.tvDate.setTypeface(Typeface.DEFAULT_BOLD);
            // The year label goes at mounthshow + (7 - d), where d is getDayofWeek of the last day
            // of month nextMounth - 1 in yeardata, and the month label goes one slot later. For
            // example, d = 3 puts the year at mounthshow + 4 and the month at mounthshow + 5, and
            // d = 7 puts them at mounthshow and mounthshow + 1. A d outside 1..7 places no label.
            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, nextMounth - 1)) == 1) {
                if (position == mounthshow + 6) {
                    holder.tvDate.setText(" " + yeardata + "年");
                }
                if (position == mounthshow + 1 + 6) {
                    holder.tvDate.setText(nextMounth + "月        ");
                }
            }
            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, nextMounth - 1)) == 2) {
                if (position == mounthshow + 5) {
                    holder.tvDate.setText(" " + yeardata + "年");
                }
                if (position == mounthshow + 1 + 5) {
                    holder.tvDate.setText(nextMounth + "月        ");
                }
            }
            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, nextMounth - 1)) == 3) {
                if (position == mounthshow + 4) {
                    holder.tvDate.setText(" " + yeardata + "年");
                }
                if (position == mounthshow + 1 + 4) {
                    holder.tvDate.setText(nextMounth + "月        ");
                }
            }
            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, nextMounth - 1)) == 4) {
                if (position == mounthshow + 3) {
                    holder.tvDate.setText(" " + yeardata + "年");
                }
                if (position == mounthshow + 1 + 3) {
                    holder.tvDate.setText(nextMounth + "月        ");
                }
            }
            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, nextMounth - 1)) == 5) {
                if (position == mounthshow + 2) {
                    holder.tvDate.setText(" " + yeardata + "年");
                }
                if (position == mounthshow + 1 + 2) {
                    holder.tvDate.setText(nextMounth + "月        ");
                }
            }
            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, nextMounth - 1)) == 6) {
                if (position == mounthshow + 1) {
                    holder.tvDate.setText(" " + yeardata + "年");
                }
                if (position == mounthshow + 1 + 1) {
                    holder.tvDate.setText(nextMounth + "月        ");
                }
            }
            if (StaticValues.getDayofWeek(StaticValues.getLastDayOfMonth(yeardata, nextMounth - 1)) == 7) {
                if (position == mounthshow) {
                    holder.tvDate.setText(" " + yeardata + "年");
                }
                if (position == mounthshow + 1) {
                    holder.tvDate.setText(nextMounth + "月        ");
                }
            }
        }

        // Selected overlay: white date and tag, the price with "元", and the selected backgrounds.
        // With isOpenBuySeat 0 the day stays in tvDate. Otherwise the day moves into tvStatie,
        // replacing the holiday tag, and tvDate shows the seat number.
        if (isClickMap.get(position) && (currentSelectionMap.get(position))) {
            holder.tvStatie.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_moneyshow.setTextColor(mContext.getResources().getColor(R.color.huang));
            holder.tv_moneyshow.setText(StaticValues.formatDouble(setmoney.get(position)) + "元");
            holder.lltopbg.setBackgroundResource(R.drawable.img_date_top_selected);
            holder.llbottombg.setBackgroundResource(R.drawable.img_date_below_selected);
            if (entity.isOpenBuySeat == 0) {
                holder.tvStatie.setText("");
                holder.tvDate.setText(entity.DepartDate.substring(entity.DepartDate.length() - 2, entity.DepartDate.length()));
            } else {
                holder.tvStatie.setText(entity.DepartDate.substring(entity.DepartDate.length() - 2, entity.DepartDate.length()));
                holder.tvDate.setText(setnum.get(position) + "座");
            }
        } else {
            // Unselected tiles use the normal backgrounds. The price line shows "from X元" for
            // status 0, bought for 1, sold out for 2, blank for 3 and sale stopped for 4, but only
            // when isEmpty.isEmpty reports the position's price as non-empty; otherwise it is
            // blank.
            holder.lltopbg.setBackgroundResource(R.drawable.img_date_top_normal);
            holder.llbottombg.setBackgroundResource(R.drawable.img_date_below_normal);
            if (entity.ScheduleStatus == 0 && !isEmpty.isEmpty(setmoney.get(position))) {
                holder.tv_moneyshow.setText(StaticValues.formatDouble(setmoney.get(position)) + "元起");
            } else if (entity.ScheduleStatus == 1 && !isEmpty.isEmpty(setmoney.get(position))) {
                holder.tv_moneyshow.setText("已买");
            } else if (entity.ScheduleStatus == 2 && !isEmpty.isEmpty(setmoney.get(position))) {
                holder.tv_moneyshow.setText("售罄");
            } else if (entity.ScheduleStatus == 3 && !isEmpty.isEmpty(setmoney.get(position))) {
                holder.tv_moneyshow.setText("");
            } else if (entity.ScheduleStatus == 4 && !isEmpty.isEmpty(setmoney.get(position))) {
                holder.tv_moneyshow.setText("停售");
            } else {
                holder.tv_moneyshow.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Pads the caller's list in place, so the caller's list grows too, then rebuilds the
     * per-position maps and redraws everything. With istype 1 every position is unselected; other
     * values take the selection from the entries or keep the earlier one.
     */
    public void setData(List<DayTicketsRequest.BeforeList> data, int size, int istype) {
        isread = 1;
        // The bound data.size() - 1 is evaluated on every pass, so it grows with the inserts. Each
        // compared entry needs a DepartDate ending in two digits, or substring and parseInt throw.
        for (int i = 0; i < (data.size() - 1); i++) {
            int dayofmonth = Integer.parseInt(data.get(i).DepartDate.substring(data.get(i).DepartDate.length() - 2, data.get(i).DepartDate.length()));
            int dayofmonth2 = Integer.parseInt(data.get(i + 1).DepartDate.substring(data.get(i + 1).DepartDate.length() - 2, data.get(i + 1).DepartDate.length()));
            // A drop in day of month between neighbours marks a month change, for example day 31
            // followed by day 01.
            if (dayofmonth > dayofmonth2) {
                if (isread == 1) {
                    mounthshow = i + 1;
                    isread = 2;
                }
                // processMonth runs for every break, so yeardata and nextMounth end up describing
                // the last break, while mounthshow keeps the first.
                processMonth(data, i);
                // Each insert goes at i + 1 and then advances i. For a break at i = 9, padding
                // fills 10..23, i ends at 23, and the loop's i++ resumes at 24, the new month's
                // first day, so padding is never parsed.
                for (int j = 1; j < 15; j++) {
                    data.add(i + 1, new DayTicketsRequest.BeforeList());
                    i++;
                }
            }

        }
        this.data = data;
        beforeListSize = size;
        // Keys are adapter positions, padding included. Indices 0..size-1 are overwritten, and
        // entries at or past the new size stay as they were.
        for (int i = 0; i < this.data.size(); i++) {
            // A position is clickable only with ScheduleStatus 0 and a non-empty DepartDate.
            isClickMap.put(i, this.data.get(i).ScheduleStatus == 0 && !TextUtils.isEmpty(this.data.get(i).DepartDate));
            set.put(i, "");
            setnum.put(i, "");
            // When DayTicketRealityMoney is present, both prices get seatPrice added through
            // MyMathUtils.add. Otherwise the raw values, including a null, are stored unchanged.
            if (this.data.get(i).DayTicketRealityMoney != null) {
                setmoney.put(i, MyMathUtils.add(this.data.get(i).DayTicketRealityMoney, this.data.get(i).seatPrice));
                DayTicketMoney.put(i, MyMathUtils.add(this.data.get(i).DayTicketMoney, this.data.get(i).seatPrice));
            } else {
                setmoney.put(i, this.data.get(i).DayTicketRealityMoney);
                DayTicketMoney.put(i, this.data.get(i).DayTicketMoney);
            }
            if (istype == 1) {                     //第一次进来，全部不选
                currentSelectionMap.put(i, false);
            } else if (this.data.get(i).isOpenBuySeat == 1) {
                if (this.data.get(i).isSeat == 1 && (isClickMap.get(i))) {
                    set.put(i, this.data.get(i).seatKey);
                    setnum.put(i, this.data.get(i).seatNum);
                    currentSelectionMap.put(i, true);
                } else {
                    currentSelectionMap.put(i, false);
                }
            } else {                             //不开售座位时，保留原选中状态
                // A position seen for the first time starts unselected. Otherwise the flag stored
                // at the same index is kept, so it follows a day only if the day's position is
                // unchanged.
                if (currentSelectionMap.get(i) == null) {
                    currentSelectionMap.put(i, false);
                } else {
                    currentSelectionMap.put(i, currentSelectionMap.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Overwrites one position's seat key, seat number, displayed price and original price, and
     * sets its selection flag to isOpenBuySeats. The whole list is then redrawn.
     */
    public void SetLock(int index, String seatKey, BigDecimal money, boolean isOpenBuySeats, String seatNum, BigDecimal olddaymoney) {
        set.put(index, seatKey);
        setnum.put(index, seatNum);
        setmoney.put(index, money);
        DayTicketMoney.put(index, olddaymoney);
        currentSelectionMap.put(index, isOpenBuySeats);
        notifyDataSetChanged();
    }

    private void processMonth(List<DayTicketsRequest.BeforeList> data, int j) {
        // Reads the month from characters 5 to 7 and the year from characters 0 to 4 of the first
        // entry after the break.
        int mouth = Integer.valueOf(data.get(j + 1).DepartDate.substring(5, 7));
        yeardata = Integer.valueOf(data.get(j + 1).DepartDate.substring(0, 4));
        mounthPosition = j + 7 + (7 - 7 % (j + 1)) / 2;
        nextMounth = mouth;
        if (nextMounth > 12) {
            nextMounth = 1;
        }
    }

    /**
     * This getter and those below return the adapter's own map or list, not a copy, so changes by
     * the caller affect later binds.
     */
    public Map<Integer, Boolean> getCurrentSelectionMap() {
        return currentSelectionMap;
    }

    public Map<Integer, BigDecimal> setmoneynew() {
        return setmoney;
    }

    public Map<Integer, BigDecimal> oldDayTicketMoney() {
        return DayTicketMoney;
    }

    public List<DayTicketsRequest.BeforeList> setdata() {
        return data;
    }

    public Map<Integer, String> getset() {
        return set;
    }

    /**
     * The fields are filled by ButterKnife.bind through the binding class, which needs the same
     * field names and view types.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_statie)
        TextView tvStatie;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_moneyshow)
        TextView tv_moneyshow;
        @BindView(R.id.llmain)
        LinearLayout llmain;
        @BindView(R.id.lltopbg)
        LinearLayout lltopbg;
        @BindView(R.id.llbottombg)
        LinearLayout llbottombg;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
