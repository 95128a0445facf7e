/*
 * Shows the stations of one bus shift as a vertical timeline. setData keeps only the stationList
 * entries flagged IsStation. It splits them into downList and upList by Type, records the index of
 * the last station of each kind the member rides at, and writes each station's arrival time.
 * onBindViewHolder then draws each row: end icons for the first and last rows, and pick-up or
 * drop-off icons in between. Stations with IsMemberRide are highlighted and reported to the
 * listener's onItemClickAll while they are bound. Arrival times are the DepartTime of busLineTime
 * plus the running sum of IntervalTime, computed by updateTimeShow and getTime.
 */
package com.quavifen.d1bus.blocbloc.adapter.order;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.quavifen.d1bus.blocbloc.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 填写订单站点行为选择弹窗
 */

public class FillInTheOrderPopwindowsAdapter extends RecyclerView.Adapter {
    public int TYPE_1 = 0;
    public int TYPE_2 = 1;
    private TicketShiftDetailRequest data;
    private Context mContext;
    private boolean isLineType;//true  线路 false 上下车站点
    private OnItemClickListener onItemClickListener;
    private ArrayList<TicketShiftDetailRequest.StationListBean> list;
    /**
     * Filled only by setData, which clears and refills them, so a second setData replaces the
     * old entries.
     */
    private ArrayList<TicketShiftDetailRequest.StationListBean> downList, upList;
    private List<TicketShiftDetailRequest.StationListBean> busLineStations;

    /**
     * -1 means no station of that kind has IsMemberRide. Otherwise the value is an index into the
     * filtered list, not into downList or upList.
     */
    private int downPosition = -1, upPosition = -1;
    /**
     * Neither the constructor nor setData assigns these, so the getters return 0.
     */
    private int downStationID, upStationID;
    /**
     * Created on first use in getTime and reused for every later station.
     */
    private SimpleDateFormat format;

    public FillInTheOrderPopwindowsAdapter(Context context, boolean isLineType) {
        this.mContext = context;
        this.isLineType = isLineType;
        downList = new ArrayList<>();
        upList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_site_listticketshiftdetail, parent, false);
        return new MyTicketShiftDetailsViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketShiftDetailRequest.StationListBean bean = list.get(position);
        MyTicketShiftDetailsViewHolder myHolder = (MyTicketShiftDetailsViewHolder) holder;
        myHolder.tvSiteName.setText("-" + bean.StationName);
        myHolder.tvSiteName.getTextSize();
        myHolder.tvTime.setText(bean.StationTimeLocal);
        //判断上下车
        boolean upOrDown = bean.Type;

        // Both connector lines are reset to visible first, because a recycled row may still have
        // one hidden from an end position.
        myHolder.vUpLine.setVisibility(View.VISIBLE);
        myHolder.vDownLine.setVisibility(View.VISIBLE);

        // Times are shown only when isLineType is true.
        myHolder.tvTime.setVisibility(!isLineType ? View.GONE : View.VISIBLE);

        // The first row hides its upper connector and the last row hides its lower one, so the
        // timeline starts and ends at those icons. A single-row list takes only the first branch.
        if (position == 0) {
            myHolder.vUpLine.setVisibility(View.INVISIBLE);
            myHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shifadayuan));
        } else if (position == list.size() - 1) {
            myHolder.vDownLine.setVisibility(View.INVISIBLE);
            myHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.zhongdiandayuan));
        } else {
            if (upOrDown) {
                myHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.xiachexiaoyuan));
            } else {
                myHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shangchexiaoyuan));
            }
        }
        //是否乘车
        if (bean.IsMemberRide && upOrDown) {
            myHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.xiachedayuan));
            myHolder.tvTime.setTextColor(Color.parseColor("#E43C3C"));
            myHolder.tvSiteName.setTextColor(Color.parseColor("#E43C3C"));
            if (onItemClickListener != null)
                onItemClickListener.onItemClickAll(list, bean.Type, position, bean.StationTimeLocal);
        } else if (bean.IsMemberRide && !upOrDown) {
            myHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shangchedayuan));
            myHolder.tvTime.setTextColor(Color.parseColor("#48C6AF"));
            myHolder.tvSiteName.setTextColor(Color.parseColor("#48C6AF"));
            if (onItemClickListener != null)
                onItemClickListener.onItemClickAll(list, bean.Type, position, bean.StationTimeLocal);
        } else {
            // Colours are set back to the default here because a recycled holder keeps the red or
            // green text of the row it showed before.
            myHolder.tvTime.setTextColor(Color.parseColor("#333333"));
            myHolder.tvSiteName.setTextColor(Color.parseColor("#333333"));
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * data.stationList and data.busLineTime must not be null, or this throws NullPointerException.
     */
    public void setData(TicketShiftDetailRequest data) {
        ArrayList<TicketShiftDetailRequest.StationListBean> stations = new ArrayList<>();
        for (int j = 0; j < data.stationList.size(); j++) {

            TicketShiftDetailRequest.StationListBean bean = data.stationList.get(j);
            if (bean.IsStation)
                stations.add(bean);
        }

        downList.clear();
        upList.clear();
        // The ride indexes are reset so that a station chosen in an earlier data set does not
        // carry over. If several stations of one kind have IsMemberRide, the last one wins.
        downPosition = -1;
        upPosition = -1;
        for (int i = 0; i < stations.size(); i++) {
            if (stations.get(i).Type) {//下
                downList.add(stations.get(i));
                if (stations.get(i).IsMemberRide) {
                    downPosition = i;
                }
            } else {
                upList.add(stations.get(i));
                if (stations.get(i).IsMemberRide) {
                    upPosition = i;
                }
            }
            // Each station's arrival time is written onto the bean itself, and every station
            // stores the shift's DepartTime as its start time.
            stations.get(i).StationTimeLocal = updateTimeShow(data, stations, i);
            stations.get(i).StationIDStartTimeLocal = data.busLineTime.DepartTime;
        }
        list = stations;
        // The unfiltered station list is kept for getBusLineStations, while list holds only the
        // IsStation entries.
        busLineStations = data.stationList;
        notifyDataSetChanged();
    }

    public int getDownPosition() {
        return downPosition;
    }

    public int getUpPosition() {
        return upPosition;
    }

    public int getDownStationID() {
        return downStationID;
    }

    public int getUpStationID() {
        return upStationID;
    }

    public ArrayList<TicketShiftDetailRequest.StationListBean> getList() {
        return list;
    }

    public List<TicketShiftDetailRequest.StationListBean> getBusLineStations() {
        return busLineStations;
    }

    public ArrayList<TicketShiftDetailRequest.StationListBean> getDownList() {
        return downList;
    }

    public ArrayList<TicketShiftDetailRequest.StationListBean> getUpList() {
        return upList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(List<TicketShiftDetailRequest.StationListBean> list, boolean isDown, int position, String time);

        void onItemClickAll(ArrayList<TicketShiftDetailRequest.StationListBean> list, boolean isDown, int position, String time);
    }

    static class MyTicketShiftDetailsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.tv_site_name)
        TextView tvSiteName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.v_up_line)
        View vUpLine;
        @BindView(R.id.v_down_line)
        View vDownLine;

        MyTicketShiftDetailsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Parses an HH:mm string, adds the given minutes and formats the result again. For example,
     * 08:50 plus 25 gives 09:15. Only hour and minute are kept, so 23:50 plus 20 wraps to 00:10.
     * An unparsable time gives an empty string.
     */
    private String getTime(String time, int minute) {
        if (format == null) {
            format = new SimpleDateFormat("HH:mm");
        }
        StringBuilder dateStr = new StringBuilder();

        Calendar calendar = Calendar.getInstance();
        try {
            java.util.Date d1 = format.parse(time);

            calendar.setTime(d1);//设置起时间
            calendar.add(Calendar.MINUTE, minute);//增加分钟数
            java.util.Date d2 = calendar.getTime();
            dateStr = new StringBuilder(format.format(d2));
        } catch (Exception e) {
            return "";
        }
        return dateStr.toString();
    }

    /**
     * 按站点间隔时间累加，算出到站时间
     */
    private String updateTimeShow(TicketShiftDetailRequest model, ArrayList<TicketShiftDetailRequest.StationListBean> arrayList, int position) {
        int totalMinutes = 0;
        for (int i = 0; i <= position; i++) {
            totalMinutes += arrayList.get(i).IntervalTime;
        }
        return getTime(model.busLineTime.DepartTime, totalMinutes);
    }
}
