/*
 * Shows the stops of a shift as a vertical route list and lets the user mark one stop in each Type
 * group. setData filters the raw station list down to real stops, splits them by Type into
 * downList and upList, and computes each stop's clock time from the departure time plus
 * accumulated intervals. onBindViewHolder draws each row's icon, connector lines and colors from
 * its position and IsMemberRide flag. Row clicks move the selection, record positions and station
 * ids, notify the listener and redraw.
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

public class TicketShiftDetailsAdapter extends RecyclerView.Adapter {

    private SimpleDateFormat format;
    public int TYPE_1 = 0;
    public int TYPE_2 = 1;
    private List<TicketShiftDetailRequest.StationListBean> busLineStations;
    private Context mContext;
    private ArrayList<TicketShiftDetailRequest.StationListBean> list;
    /**
     * Index into the filtered list of the last down stop with IsMemberRide set, or -1 when there
     * is none; upPosition does the same for the up group.
     */
    private int downPosition = -1;
    private int upPosition = -1;
    private TicketShiftDetailRequest data;

    private ArrayList<TicketShiftDetailRequest.StationListBean> downList;
    private ArrayList<TicketShiftDetailRequest.StationListBean> upList;
    /**
     * Station ids of the last clicked selection in each group. setData does not reset them, so
     * they keep earlier values until the next click.
     */
    private int downStationID;
    private int upStationID;
    private boolean isLineType;

    public TicketShiftDetailsAdapter(Context mContext, boolean isLineType) {
        this.mContext = mContext;
        this.isLineType = isLineType;
        downList = new ArrayList<>();
        upList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View views = LayoutInflater.from(mContext).inflate(R.layout.item_site_listticketshiftdetail, parent, false);
        return new MyTicketShiftDetailsViewHolder(views);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TicketShiftDetailRequest.StationListBean bean = list.get(position);
        boolean isDown = bean.Type;
        MyTicketShiftDetailsViewHolder myHolder = ((MyTicketShiftDetailsViewHolder) holder);

        myHolder.tvSiteName.setText("-" + bean.StationName);
        float textSize = myHolder.tvSiteName.getTextSize();
        myHolder.tvTime.setText(bean.StationTimeLocal);

        // 同一方向只保留一个选中站点
        myHolder.llRoot.setOnClickListener((view) -> {
            // The loop also clears the clicked bean itself, since it matches its own Type, so the
            // toggle below always leaves it selected and a click never deselects.
            for (int i = 0; i < list.size(); i++) {
                if (bean.Type == list.get(i).Type) {
                    list.get(i).IsMemberRide = false;
                }
            }
            bean.IsMemberRide = !bean.IsMemberRide;
            // Positions and station ids are recorded only when a listener is set, and the position
            // used is the one captured when this row was bound.
            if (onItemClickListener != null) {
                if (bean.IsMemberRide && isDown) {
                    downPosition = position;
                    downStationID = this.list.get(position).StationID;
                } else if (bean.IsMemberRide && !isDown) {
                    upPosition = position;
                    upStationID = this.list.get(position).StationID;
                }
                onItemClickListener.onItemClick(list, bean.Type, position, myHolder.tvTime.getText().toString().trim());
            }
            // Redrawing every row is needed because the loop may have cleared the highlight on
            // other rows.
            notifyDataSetChanged();
        });

        // 判断第一行和最后一行
        myHolder.vUpLine.setVisibility(View.VISIBLE);
        // Together with the line above, this resets a recycled holder before the first and last
        // rows hide their outer connector.
        myHolder.vDownLine.setVisibility(View.VISIBLE);
        myHolder.tvTime.setVisibility(isLineType ? View.VISIBLE : View.GONE);
        // The first and last rows get their own icons whatever their Type; only middle rows pick
        // the icon by group.
        if (position == 0) {
            myHolder.vUpLine.setVisibility(View.INVISIBLE);
            myHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shifadayuan));
        } else if (position == list.size() - 1) {
            myHolder.vDownLine.setVisibility(View.INVISIBLE);
            myHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.zhongdiandayuan));
        } else {
            if (isDown) {
                myHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.xiachexiaoyuan));
            } else {
                myHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shangchexiaoyuan));
            }
        }

        // 上下站点选择
        if (bean.IsMemberRide && isDown) {
            // A selected row replaces the icon chosen above and recolors both texts. Every bind of
            // a selected row also calls onItemClickAll, so the listener hears about it again on
            // each redraw or scroll.
            myHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.xiachedayuan));
            myHolder.tvTime.setTextColor(Color.parseColor("#E43C3C"));
            myHolder.tvSiteName.setTextColor(Color.parseColor("#E43C3C"));
            if (onItemClickListener != null)
                onItemClickListener.onItemClickAll(list, bean.Type, position, bean.StationTimeLocal);
        } else if (bean.IsMemberRide && !isDown) {
            myHolder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.shangchedayuan));
            myHolder.tvTime.setTextColor(Color.parseColor("#48C6AF"));
            myHolder.tvSiteName.setTextColor(Color.parseColor("#48C6AF"));
            if (onItemClickListener != null)
                onItemClickListener.onItemClickAll(list, bean.Type, position, bean.StationTimeLocal);
        } else {
            // Unselected rows must reset the color explicitly, or a recycled holder would keep a
            // previous row's highlight.
            myHolder.tvTime.setTextColor(Color.parseColor("#333333"));
            myHolder.tvSiteName.setTextColor(Color.parseColor("#333333"));
        }

    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    public void setData(TicketShiftDetailRequest data) {
        // Only entries with IsStation set become rows.
        ArrayList<TicketShiftDetailRequest.StationListBean> list = new ArrayList<>();

        for (int i = 0; i < data.stationList.size(); i++) {
            TicketShiftDetailRequest.StationListBean stationListBean = data.stationList.get(i);
            if (stationListBean.IsStation) {
                list.add(stationListBean);
            }
        }

        // Both group lists and positions are rebuilt from scratch on each call, so repeated calls
        // do not accumulate.
        downList.clear();
        upList.clear();
        downPosition = -1;
        upPosition = -1;

        // 计算站点时间
        for (int i = 0; i < list.size(); i++) {

            // If several stops in a group have IsMemberRide set, the later index wins.
            if (list.get(i).Type) {//下行
                downList.add(list.get(i));
                if (list.get(i).IsMemberRide) {
                    downPosition = i;
                }
            } else {//上行
                upList.add(list.get(i));
                if (list.get(i).IsMemberRide) {
                    upPosition = i;
                }
            }

            // Example: DepartTime 08:00 and IntervalTime values 0, 5 and 7 give 08:00, 08:05 and
            // 08:12 for indexes 0 to 2.
            list.get(i).StationTimeLocal = updateTimeShow(data, list, i);
            list.get(i).StationIDStartTimeLocal = data.busLineTime.DepartTime;
        }

        this.list = list;
        this.busLineStations = data.stationList;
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

    // ViewHolder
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


    // 获取时间
    private String getTime(String stationTimeLocal, int intervalTime) {
        if (format == null) {
            format = new SimpleDateFormat("HH:mm");
        }

        // The parsed time lands on one fixed day, so adding minutes past midnight wraps; for
        // example, 23:50 plus 20 gives 00:10. A null or malformed input ends in the catch and
        // yields an empty string.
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
     * Sums IntervalTime from the first stop through position inclusive, so a stop's own interval
     * counts toward its time. Each call rescans from index 0.
     */
    private String updateTimeShow(TicketShiftDetailRequest data, ArrayList<TicketShiftDetailRequest.StationListBean> list, int position) {
        int totalTime = 0;
        for (int i = 0; i <= position; i++) {
            totalTime += list.get(i).IntervalTime;
        }


        return getTime(data.busLineTime.DepartTime, totalTime);
    }

    /**
     * 条目点击接口
     */
    public interface OnItemClickListener {
        void onItemClick(List<TicketShiftDetailRequest.StationListBean> list, boolean type, int position, String stationTimeLocal);

        /**
         * Sent during binding for every selected row, with the time taken from the bean rather
         * than the view.
         */
        void onItemClickAll(ArrayList<TicketShiftDetailRequest.StationListBean> list, boolean type, int position, String stationTimeLocal);
    }

    private OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
