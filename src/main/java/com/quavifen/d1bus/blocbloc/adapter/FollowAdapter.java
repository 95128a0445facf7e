/*
 * Shows the user's followed vehicles as swipeable rows, with a single error row when the list is
 * empty. getItemCount gives zero rows for null, one error row for an empty list and one row per
 * vehicle otherwise, and getItemViewType picks the row type from the same test. Each vehicle row
 * shows the plate, a fixed followed label and the update time split into date and clock. Tapping
 * the row content or the delete button calls the registered listener with the bean and position.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.entity.follow.MyFollowRespons;
import com.quavifen.d1bus.blocbloc.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @desc: 关注
 */
public class FollowAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    private List<MyFollowRespons.ListBean> data;
    /**
     * Row-type codes: 0 is the error row and 1 is a vehicle row.
     */
    public int TYPE_0 = 0;
    public int TYPE_1 = 1;
    /**
     * Holds the holder bound most recently; onBindViewHolder overwrites it for every vehicle row.
     */
    private MyRecycleViewHolder myHolder;

    public FollowAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view;
        // getItemViewType returns only these two codes, so one of the branches always runs.
        if (viewType == TYPE_0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.follow_adapter_item_error, parent, false);
            vh = new MyRecycleViewHolderError(view);
        } else if (viewType == TYPE_1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.follow_adapter_item, parent, false);
            vh = new MyRecycleViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_1) {
            myHolder = (MyRecycleViewHolder) holder;
            MyFollowRespons.ListBean listBean = data.get(position);
            myHolder.tvPlateNumber.setText(listBean.CarNo);//车牌号
            // The plate text is disabled when isoff equals 1 and enabled for any other value.
            myHolder.tvPlateNumber.setEnabled(listBean.isoff != 1);
            myHolder.tvLocation.setText("已关注");
            // UpdateTime must match yyyy-MM-dd HH:mm:ss; setTime hides both time views when it is
            // empty or cannot be parsed.
            setTime(myHolder, listBean.UpdateTime);//月日 时分
            myHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ionSlidingViewClickListener != null) {
                        // listBean and position are captured at bind time, so the callback reports
                        // the row as it was when bound.
                        ionSlidingViewClickListener.onDeleteBtnCilck(listBean, position);
                    }
                }
            });
            myHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(listBean, position);
                    }
                }
            });
            // Swiping is switched on again at every bind, because RecyclerView reuses holders.
            myHolder.sml.setSwipeEnable(true);
        }
    }

    @Override
    public int getItemCount() {
        // Three cases: null gives 0 rows, an empty list gives 1 row (the error row), and otherwise
        // there is one row per entry, so 3 entries give 3 rows.
        return data == null ? 0 : data.size() == 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (data != null && data.size() > 0) {
            return TYPE_1;
        } else {
            return TYPE_0;
        }
    }

    /**
     * Removes from the list passed to setData, so the caller's list shrinks too. Removing the last
     * entry leaves an empty list, and the error row appears. position must be in range, or
     * List.remove throws.
     */
    public void removeData(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    private class MyRecycleViewHolderError extends RecyclerView.ViewHolder {
        private LinearLayout llError;

        public MyRecycleViewHolderError(View view) {
            super(view);
            llError = view.findViewById(R.id.ll_error);
        }
    }

    private class MyRecycleViewHolder extends RecyclerView.ViewHolder {
        private SwipeHorizontalMenuLayout sml;
        private ImageView ivIcon;
        private TextView tvPlateNumber;
        private TextView tvLocation;
        private TextView tvData;
        private TextView tvTime;
        private LinearLayout llContent;
        private TextView tvDelete;

        public MyRecycleViewHolder(View view) {
            super(view);
            sml = view.findViewById(R.id.sml);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvPlateNumber = view.findViewById(R.id.tv_plate_number);
            tvLocation = view.findViewById(R.id.tv_location);
            tvData = view.findViewById(R.id.tv_data);
            tvTime = view.findViewById(R.id.tv_time);
            llContent = view.findViewById(R.id.smContentView);
            tvDelete = view.findViewById(R.id.btDelete);
        }
    }

    /**
     * 条目点击与删除按钮回调
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(MyFollowRespons.ListBean bean, int position);

        void onDeleteBtnCilck(MyFollowRespons.ListBean bean, int position);
    }

    public void setOnItemClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }

    public void setData(List<MyFollowRespons.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    /**
     * Parses time with the full date-time pattern and writes the month-day part to tvData and the
     * hour-minute part to tvTime, then shows both views. An empty string, or one that fails to
     * parse, hides both views instead. The formatters are created on each call and use the default
     * locale.
     */
    private void setTime(MyRecycleViewHolder holder, String time) {
        if (!TextUtils.isEmpty(time)) {
            Date date = null;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf_my = new SimpleDateFormat("HH:mm");
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd");
            try {
                date = sdf.parse(time);
            } catch (Exception e) {
                holder.tvData.setVisibility(View.GONE);
                holder.tvTime.setVisibility(View.GONE);
                return;
            }
            holder.tvData.setText(sdf2.format(date));
            holder.tvTime.setText(sdf_my.format(date));
            holder.tvData.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);
        } else {
            holder.tvData.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
        }


    }
}
