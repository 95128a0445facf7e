/*
 * Shows the stops of one ride as a route list and marks the stops whose ids match the ride's
 * DebusStationID or RideStationID. setData filters the raw station list to real stops, stores the
 * ride object in getList, decides from LineType whether times are shown and computes each stop's
 * clock time. onBindViewHolder recomputes the same time, picks icons and connector visibility, and
 * records downPosition and upPosition as matching rows are drawn. Row clicks only forward the row
 * to the listener; no selection state changes here.
 */
package com.quavifen.d1bus.blocbloc.adapter.ride;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.ride.RideRespons;
import com.quavifen.d1bus.blocbloc.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RideFragmentAdapter extends RecyclerView.Adapter {

    /**
     * Holds the ride passed to setData, and binding reads its DepartTime and station ids. Rows are
     * bound only after setData, because getItemCount returns zero until list is set.
     */
    private RideRespons.getList getList;
    private List<RideRespons.getList.StationList> busLineStations;
    private Context mContext;
    private List<RideRespons.getList.StationList> list;
    private int downPosition = -1;
    private int upPosition = -1;
    private SimpleDateFormat format;
    /**
     * Holds the last time computed by updateTimeShow and is shared as scratch by setData and
     * onBindViewHolder.
     */
    private String timeShow;
    private boolean isLineType;

    public RideFragmentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View views = LayoutInflater.from(mContext).inflate(R.layout.item_site_list, parent, false);
        return new MyRideFragmentViewHolder(views);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RideRespons.getList.StationList listBean = list.get(position);
        boolean isDown = listBean.Type;
        final MyRideFragmentViewHolder viewHolder = ((MyRideFragmentViewHolder) holder);
        viewHolder.tvSiteName.setText(listBean.StationName);

        // Recomputed on every bind and written back to the bean, giving the same value setData
        // stored as long as list is unchanged.
        timeShow = updateTimeShow(position);
        viewHolder.tvTime.setText(timeShow);
        viewHolder.tv_txt.setVisibility(View.VISIBLE);
        viewHolder.tv_txt.setText(listBean.listText);
        listBean.StationTimeLocal = timeShow;
        viewHolder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The time passed is the text shown in the row, which is an empty string when
                    // DepartTime could not be parsed.
                    onItemClickListener.onItemClick(list, listBean.Type, position,viewHolder.tvTime.getText().toString().trim());
                }
            }
        });

        // 判断第一行和最后一行
        viewHolder.vUpLine.setVisibility(View.VISIBLE);
        viewHolder.vDownLine.setVisibility(View.VISIBLE);
        viewHolder.tvEstimate.setVisibility(View.VISIBLE);
        viewHolder.tvTime.setVisibility(isLineType ? View.VISIBLE : View.GONE);
        if (position == 0) {
            viewHolder.vUpLine.setVisibility(View.INVISIBLE);
            viewHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icont_content_start));
        } else if (position == list.size() - 1) {
            viewHolder.vDownLine.setVisibility(View.INVISIBLE);
            viewHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icont_content_end));
        } else {
            if (isDown) {
                viewHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_content_trough));
            } else {
                // Middle rows with Type false hide the estimate label; the first and last rows
                // always show it.
                viewHolder.tvEstimate.setVisibility(View.GONE);
                viewHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_routes_start));
            }
        }
        // 上下车
        if (listBean.StationID == getList.DebusStationID && isDown) {
            downPosition = position;
            viewHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icont_station_down));
        } else if (listBean.StationID == getList.RideStationID && !isDown) {
            upPosition = position;
            viewHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icont_station_up));
        }
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    public void setData(RideRespons.getList data) {
        List<RideRespons.getList.StationList> stationList = data.stationList;
        List<RideRespons.getList.StationList> list = new ArrayList<>();

        for (int i = 0; i < stationList.size(); i++) {
            RideRespons.getList.StationList stationListBean = stationList.get(i);
            if (stationListBean.IsStation) {
                list.add(stationListBean);
            }
        }
        this.list = list;
        getList = data;
        busLineStations = stationList;
        downPosition = -1;
        upPosition = -1;
        // 线路类型才显示时间
        isLineType = "line".equals(data.LineType);

        // 计算站点时间
        for (int i = 0; i < list.size(); i++) {
            // Example: DepartTime 07:30 with IntervalTime values 10 and 15 gives 07:40 for index 0
            // and 07:55 for index 1, since each stop's own interval is included.
            timeShow = updateTimeShow(i);
            list.get(i).StationTimeLocal = timeShow;
        }
        notifyDataSetChanged();
    }

    public List<RideRespons.getList.StationList> getList() {
        return list;
    }

    public List<RideRespons.getList.StationList> getBusLineStations() {
        return busLineStations;
    }

    public int getDownPosition() {
        return downPosition;
    }

    public int getUpPosition() {
        return upPosition;
    }

    // ViewHolder
    static class MyRideFragmentViewHolder extends RecyclerView.ViewHolder {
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

        MyRideFragmentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Parses HH:mm, adds the minutes and formats again. Times past midnight wrap to the next day's
     * clock, and a null or malformed input returns an empty string.
     */
    private String getTime(String stationTimeLocal, int intervalTime) {
        if (format == null) {
            format = new SimpleDateFormat("HH:mm");
        }

        try {
            Calendar instance = Calendar.getInstance();
            instance.setTime(format.parse(stationTimeLocal));
            instance.add(Calendar.MINUTE, intervalTime);

            return format.format(instance.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads list and getList, so it must run only after setData has assigned both. Each call
     * rescans from index 0.
     */
    private String updateTimeShow(int position) {
        int totalTime = 0;
        for (int i = 0; i <= position; i++) {
            totalTime += list.get(i).IntervalTime;
        }
        return getTime(getList.DepartTime, totalTime);
    }

    /**
     * 条目点击接口
     */
    public interface OnItemClickListener {
        /**
         * Called only from row clicks, with the filtered list and the clicked row's Type and
         * position.
         */
        void onItemClick(List<RideRespons.getList.StationList> list, boolean type, int position, String time);
    }

    private OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
