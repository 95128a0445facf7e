/*
 * Lists the stopping points of one bus line in a RecyclerView and shows an estimated arrival time,
 * start/end markers and boarding/alighting icons. setData keeps only the entries flagged
 * IsStation, takes the first response item as the source of the departure time and station ids,
 * precomputes every time and refreshes. onBindViewHolder recomputes the row's time, picks
 * visibilities and icons, and reports row clicks to the listener. A time is the sum of
 * IntervalTime from index 0 through the row, added as minutes to newDepartTime in HH:mm form.
 * setData must run before any bind, because binding reads the item and the filtered list.
 */
package com.quavifen.d1bus.blocbloc.adapter.line;

import android.content.Context;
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

import com.brilafen.entity.tosetout.TosetoutRespons;
import com.brilafen.entity.tosetout.TosetoutRespons.BusLineStations;
import com.quavifen.d1bus.blocbloc.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ToSetOutAdapter extends RecyclerView.Adapter {

    /**
     * May stay null. A row click then only redraws the list.
     */
    private OnItemClickListener onItemClickListener;
    /***
     * 到站时间
     */
    private String timeShow;

    /**
     * Created on first use in getTime and then reused for parsing and formatting.
     */
    private SimpleDateFormat format;

    /**
     * First element of the response list, set in setData. It supplies newDepartTime,
     * rideStationID, debusStationID and lineType.
     */
    private TosetoutRespons.TosetoutResponsItem mTosetoutRespons;

    /**
     * list holds only the IsStation entries shown as rows. busLineStations keeps the full
     * unfiltered response list for getBusLineStations.
     */
    private List<TosetoutRespons.BusLineStations> list, busLineStations;

    private Context mContext;

    /**
     * True only when the first item's lineType equals "line". It decides whether tvTime is
     * visible.
     */
    private boolean isLineType;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(List<TosetoutRespons.BusLineStations> list, boolean isShow, int position, String time);
    }

    public ToSetOutAdapter(Context context) {
        this.mContext = context;

    }

    /**
     * Index of the row last bound as the alighting or boarding station. These are written only
     * during binding, so they reflect only rows that have actually been bound.
     */
    private int downPosition, upPosition;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_site_list, parent, false);
        return new MyToSetOutAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // getItemCount returns 0 while list is null, so binding runs only after setData.
        final BusLineStations listBean = list.get(position);
        final MyToSetOutAdapterViewHolder viewHolder1 = ((MyToSetOutAdapterViewHolder) viewHolder);

        final boolean isShow = listBean.Type;

        viewHolder1.tvSiteName.setText(listBean.Name);

        // The recomputed time is also written back to StationTimeLocal, so callers of getList see
        // the value that is displayed.
        timeShow = updateTimeShow(position);

        viewHolder1.tvTime.setText(timeShow);

        viewHolder1.tv_txt.setVisibility(View.VISIBLE);

        viewHolder1.tv_txt.setText(listBean.listText);

        listBean.StationTimeLocal = timeShow;

        // The listener captures the bind-time position and bean. A recycled holder gets a new
        // listener on each bind.
        viewHolder1.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Hands over the whole filtered list, the row's Type flag, its position and
                    // the time text as currently displayed.
                    onItemClickListener.onItemClick(list, listBean.Type, position, viewHolder1.tvTime.getText().toString().trim());
                }
                notifyDataSetChanged();
            }
        });

        // Reset to visible first, because a recycled holder may carry views hidden by an earlier
        // bind.
        viewHolder1.vUpLine.setVisibility(View.VISIBLE);
        viewHolder1.vDownLine.setVisibility(View.VISIBLE);
        viewHolder1.tvEstimate.setVisibility(View.VISIBLE);
        viewHolder1.tvTime.setVisibility(isLineType ? View.VISIBLE : View.GONE);

        // The branch order decides the icon. Row 0 is always the start, even in a one-row list.
        // The last row is always the end. Middle rows then use the Type flag. With 5 rows, row 0
        // hides the up line and row 4 hides the down line.
        if (position == 0) {//起点
            viewHolder1.vUpLine.setVisibility(View.INVISIBLE);
            viewHolder1.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icont_content_start));
        } else if (position == list.size() - 1) {//终点
            viewHolder1.vDownLine.setVisibility(View.INVISIBLE);
            viewHolder1.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icont_content_end));
        } else if (isShow) {
            viewHolder1.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_content_trough));
        } else {
            viewHolder1.tvEstimate.setVisibility(View.GONE);
            viewHolder1.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_routes_start));
        }

        // Overrides any icon chosen above, including start and end. A row matches debusStationID
        // only when Type is true, and rideStationID only when Type is false.
        if (listBean.ID == mTosetoutRespons.debusStationID && isShow) {//下站
            downPosition = position;
            viewHolder1.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icont_station_down));
        } else if (listBean.ID == mTosetoutRespons.rideStationID && !isShow) {//上站
            upPosition = position;
            viewHolder1.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icont_station_up));
        }


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class MyToSetOutAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;

        @BindView(R.id.tv_site_name)
        TextView tvSiteName;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_txt)
        TextView tv_txt;

        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        @BindView(R.id.v_up_line)
        View vUpLine;
        @BindView(R.id.v_down_line)
        View vDownLine;
        @BindView(R.id.tv_estimate)
        TextView tvEstimate;

        MyToSetOutAdapterViewHolder(@NonNull View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Requires it.busLineStations and it.list to be non-null and it.list to have at least one
     * element, otherwise get(0) throws.
     */
    public void setData(TosetoutRespons it) {

        // This local list shadows the field until it is assigned below. The filter keeps the
        // response order.
        List<BusLineStations> tempList = it.busLineStations, list = new ArrayList<>();

        //只显示站点
        for (int i = 0; i < tempList.size(); i++) {

            BusLineStations busLineStations = tempList.get(i);

            if (busLineStations.IsStation) {
                list.add(busLineStations);
            }
        }

        this.list = list;

        busLineStations = tempList;

        // Only the first item of it.list is used. Any further items are ignored.
        mTosetoutRespons = it.list.get(0);

        isLineType = "line".equals(it.list.get(0).lineType);

        // Precomputes StationTimeLocal for every station so rows that are never bound still carry
        // a time. Each call sums from 0, so this loop is quadratic in the station count.
        for (int i = 0; i < list.size(); i++) {
            timeShow = updateTimeShow(i);
            list.get(i).StationTimeLocal = timeShow;
        }
        notifyDataSetChanged();
    }

    public List<BusLineStations> getList() {
        return list;
    }

    public List<BusLineStations> getBusLineStations() {
        return busLineStations;
    }

    /***
     * @param time 分钟 计时间
     */
    private String getTime(String timeStamp, int time) {

        // Parses timeStamp as HH:mm, adds time minutes and formats again. For example, "08:30"
        // plus 25 gives "08:55". Only hours and minutes are kept, so "23:50" plus 20 wraps to
        // "00:10". A parse failure is swallowed and the method returns null.
        if (format == null) {
            format = new SimpleDateFormat("HH:mm");
        }
        String getTime = null;
        try {
            Calendar cl = Calendar.getInstance();

            cl.setTime(format.parse(timeStamp));

            cl.add(Calendar.MINUTE, time);

            getTime = format.format(cl.getTime());

        } catch (Exception ex) {

        }

        return getTime;
    }

    /***
     * 更新到站时间
     */
    private String updateTimeShow(int position) {


        // The first station's own IntervalTime is included. With intervals 0, 5 and 7 and a
        // departure of "08:00", position 2 sums to 12 and yields "08:12".
        int time = 0;

        for (int i = 0; i <= position; i++) {
            time += list.get(i).IntervalTime;
        }

        return getTime(mTosetoutRespons.newDepartTime, time);
    }

}
