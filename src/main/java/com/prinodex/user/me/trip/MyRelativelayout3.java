/*
 * Draws a trip's stations as a vertical timeline inside a RelativeLayout. initViews first clears
 * all children. It then inflates one list_item row per entry flagged IsStation and places each row
 * by its index in the full list. The icon depends on whether the entry is the boarding stop, the
 * alighting stop, the first or last entry, or a typed middle stop. Each row's time comes from
 * updateTimeShow, which needs the station list and inittime that initViews stores before calling
 * it. A faint 1dp connector line is added last.
 */
package com.prinodex.user.me.trip;

import com.brilafen.entity.tosetout.TosetoutRespons;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinodex.user.ticket.shift.details.TicketShiftDetailSecondRespons;
import com.quavifen.d1bus.blocbloc.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//出行路线站
public class MyRelativelayout3 extends RelativeLayout {
    private int upposi;
    private int downposi;

    public int getupposi() {
        return this.upposi;
    }

    public int getdownposi() {
        return this.downposi;
    }

    private MyOnItemClickListener clickListener;

    public TicketShiftDetailSecondRespons.StationList down;
    public TicketShiftDetailSecondRespons.StationList up;
    private ArrayList<TicketShiftDetailSecondRespons.StationList> downdata;

    public ArrayList<TicketShiftDetailSecondRespons.StationList> getDowndata() {
        return this.downdata;
    }

    private ArrayList<TicketShiftDetailSecondRespons.StationList> updata;

    public ArrayList<TicketShiftDetailSecondRespons.StationList> getUpdata() {
        return this.updata;
    }

    public boolean isStart() {
        return this.isStart;
    }

    /**
     * Set true only inside initViews, and only when the alighting station is the first entry.
     */
    private boolean isStart;

    public boolean isEnd() {
        return this.isEnd;
    }

    private boolean isEnd;
    private MyHolder startHolder;
    private MyHolder endHolder;

    private int marginUnit;
    private float scale;

    private LayoutInflater inflater;
    private DateFormat format;
    private List<TosetoutRespons.BusLineStations> busLineStations;
    private TosetoutRespons.TosetoutResponsItem mTosetoutResponsItem;
    private String inittime;

    public MyRelativelayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        scale = getContext().getResources().getDisplayMetrics().density;
        // Row pitch of 50dp rounded to pixels: at density 2 it is 100 px, at density 1.5 it is 75
        // px.
        marginUnit = (int) (50 * scale + 0.5f);
    }

    /**
     * Callers must pass a non-null item, because its newDepartTime is read before the list is
     * checked.
     */
    public void initViews(List<TosetoutRespons.BusLineStations> busLineStations, TosetoutRespons.TosetoutResponsItem mTosetoutResponsItem) {
        removeAllViews();
        this.busLineStations = busLineStations;
        this.mTosetoutResponsItem = mTosetoutResponsItem;
        inittime = mTosetoutResponsItem.newDepartTime;
        // Declared outside the loop so that after it i equals the list size, which sizes the
        // connector below.
        int i = 0;
        // A null or empty list leaves the layout empty, with no connector line.
        if (busLineStations != null && busLineStations.size() > 0) {
            for (i = 0; i < busLineStations.size(); i++) {
                // Skipped entries keep their index, so each one leaves a blank gap of marginUnit
                // between the drawn rows.
                if (busLineStations.get(i).IsStation) {
                    TosetoutRespons.BusLineStations mBusLineStation = busLineStations.get(i);
                    final MyHolder holder = new MyHolder();
                    View item = inflater.inflate(R.layout.list_item, null);
                    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    // Position comes from the index in the full list: index 3 at density 2 sits
                    // 300 px from the top.
                    params.topMargin = marginUnit * i;

                    holder.tvName = (TextView) item.findViewById(R.id.list_item_name);
                    holder.tvTime = (TextView) item.findViewById(R.id.list_item_time);
                    holder.tvName.setText(mBusLineStation.Name);
                    holder.ivIcon = (ImageView) item.findViewById(R.id.list_item_icon);
                    holder.txttoast = (TextView) item.findViewById(R.id.list_item_timetoast);
                    holder.index = i;
                    // Example: newDepartTime "07:30" with intervals 0, 5 and 10 shows "07:45" at
                    // index 2, because the sum includes this entry's own interval.
                    String time = updateTimeShow(i);
                    holder.tvTime.setText(time);


                    // The boarding test comes first, so if one ID matches both boarding and
                    // alighting, the boarding icon wins.
                    if (mBusLineStation.ID == mTosetoutResponsItem.rideStationID) {
                        endHolder = holder;
                        holder.ivIcon.setImageResource(R.drawable.icont_content_up);
                        if (i == 0) {
                            holder.txttoast.setVisibility(GONE);
                        }
                    } else if (mBusLineStation.ID == mTosetoutResponsItem.debusStationID) {
                        holder.ivIcon.setImageResource(R.drawable.icont_content_down);
                        holder.tvTime.setTextColor(getResources().getColor(R.color.white));
                        holder.txttoast.setTextColor(getResources().getColor(R.color.white));
                        if (i == 0) {
                            isStart = true;
                            holder.txttoast.setVisibility(GONE);
                        }
                    } else {
                        // First and last are checked only for stations that are neither boarding
                        // nor alighting. Last means the last entry of the whole list, so if that
                        // entry is not a station, no row gets the end icon.
                        if (i == 0) {
                            holder.ivIcon.setImageResource(R.drawable.icont_content_start);
                        } else if (i == busLineStations.size() - 1) {
                            holder.ivIcon.setImageResource(R.drawable.icont_content_end);
                            holder.txttoast.setVisibility(GONE);
                            holder.tvTime.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            if (mBusLineStation.Type) {
                                holder.ivIcon.setImageResource(R.drawable.icon_routes_end);
                                holder.txttoast.setVisibility(GONE);
                                holder.tvTime.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                holder.ivIcon.setImageResource(R.drawable.icon_routes_start);
                            }
                        }
                    }
                    addView(item, params);

                }
            }
            // The connector line is 1dp wide and marginUnit * i minus 92.5dp tall (185 px at
            // density 2), where i is the list size after the loop, and never negative. With 5
            // entries at density 2 the height is 100 * 5 - 185 = 315 px.
            LayoutParams params = new LayoutParams((int) (1 * scale + 0.5f), Math.max(0, marginUnit * i - (int) (92.5f * scale + 0.5f)));
            // Left margin 24.5dp, which is 49 px at density 2; the top margin of half a row starts
            // the line at the middle of the first row slot.
            params.leftMargin = (int) (24.5 * scale + 0.5);
            params.topMargin = marginUnit / 2;

            View view = new View(getContext());
            view.setAlpha(0.3f);
            view.setBackgroundColor(Color.parseColor("#CFCFCF"));
            addView(view, params);
        }
    }

    /**
     * Parses old as hours and minutes, adds add minutes and formats back, so times wrap past
     * midnight: "23:50" plus 20 gives "00:10". Any parse failure is swallowed and null is
     * returned. The formatter is created on first use and then reused.
     */
    private String getTime(String old, int add) {
        if (format == null) {
            format = new SimpleDateFormat("HH:mm");
        }
        String s = null;
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(old));
            calendar.add(Calendar.MINUTE, add);
            s = format.format(calendar.getTime());
        } catch (Exception e) {
        }

        return s;
    }

    /**
     * Sums IntervalTime over entries 0 through position, including entries that are not stations.
     * Called once per row, so a full layout does quadratic work in the list size.
     */
    private String updateTimeShow(int position) {
        int add = 0;
        for (int i = 0; i <= position; i++) {
            add += busLineStations.get(i).IntervalTime;
        }
        return getTime(inittime, add);
    }

    public void setMyOnItemClickListener(MyOnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Per-row view references plus the row's index in the full station list.
     */
    private class MyHolder {
        TextView tvName;
        TextView tvTime;
        TextView txttoast;
        ImageView ivIcon;
        int index;
    }

    /**
     * Callback shape for row clicks; setMyOnItemClickListener stores one.
     */
    public interface MyOnItemClickListener {
        public void onItemClick(int position, String clickType);
    }
}
