/*
 * Lists followed vehicles in a RecyclerView, with a swipe-to-reveal delete button on each row, and
 * shows a single placeholder row when there is nothing to list. setData and removeData change the
 * shared list and redraw everything. getItemCount and getItemViewType both read that list to
 * choose between one TYPE_0 placeholder and one TYPE_1 row per entry. Binding fills in the plate
 * number, a fixed followed label and the formatted update time. Taps on the row content or the
 * delete button go to the IonSlidingViewClickListener with the bean and its position.
 */
package com.prinodex.user.me.myfollowactivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinodex.user.me.myfollowactivity.entity.MyFollowRespons;
import com.quavifen.d1bus.blocbloc.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter {

    private List<MyFollowRespons.ListBean> data;
    /**
     * Holds the holder bound most recently; onBindViewHolder overwrites it on each TYPE_1 bind.
     */
    private MyRecycleViewHolder myHolder;
    private FollowAdapter.IonSlidingViewClickListener ionSlidingViewClickListener;
    private Context mContext;
    public int TYPE_0 = 0;
    public int TYPE_1 = 1;

    public FollowAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyRecycleViewHolder myHolder = null;
        MyRecycleViewHolderError myHolder2 = null;
        View view;
        // TYPE_0 inflates the placeholder layout and TYPE_1 the swipeable item layout; any other
        // type returns null.
        if (viewType == TYPE_0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.follow_adapter_item_error, parent, false);
            myHolder2 = new MyRecycleViewHolderError(view);
            return myHolder2;
        } else if (viewType == TYPE_1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.follow_adapter_item, parent, false);
            myHolder = new MyRecycleViewHolder(view);
            return myHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        final int position = pos;
        int viewType = getItemViewType(position);
        // Placeholder rows need no data, so only TYPE_1 rows are bound.
        if (viewType == TYPE_1) {
            myHolder = (MyRecycleViewHolder) holder;
            final MyFollowRespons.ListBean listBean = data.get(position);
            myHolder.tvPlateNumber.setText(listBean.CarNo);
            // A plate with isoff equal to 1 is shown disabled. Any other value enables it, which
            // also resets a recycled view that was disabled before.
            myHolder.tvPlateNumber.setEnabled(listBean.isoff == 1 ? false : true);//设置车牌号的显示
            myHolder.tvLocation.setText("已关注");
            setTime(myHolder, listBean.UpdateTime);
            // Both click handlers capture the bean and position from this bind. Because removeData
            // redraws every row, positions are rebound after a removal.
            myHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onDeleteBtnCilck(listBean, position);
                    }
                }
            });
            myHolder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(listBean, position);
                    }
                }
            });
            // Swiping is enabled again on every bind.
            myHolder.sml.setSwipeEnable(true);

        }
    }


    @Override
    public int getItemCount() {
        // A null or empty list still reports one row, the placeholder; a list of three entries
        // reports three rows.
        return data == null || data.size() == 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty. With no data, position 0 is TYPE_0;
        // otherwise every position is TYPE_1.
        return data == null || data.size() <= 0 ? TYPE_0 : TYPE_1;
    }

    public void removeData(int position) {
        // Removing the last entry makes the next redraw show the placeholder row.
        data.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(MyFollowRespons.ListBean bean, int position);

        void onDeleteBtnCilck(MyFollowRespons.ListBean bean, int position);
    }

    public void setData(List<MyFollowRespons.ListBean> list) {
        data = list;
        notifyDataSetChanged();
    }

    private class MyRecycleViewHolderError extends RecyclerView.ViewHolder {

        private LinearLayout llError;

        public MyRecycleViewHolderError(View view) {
            super(view);
            llError = ((LinearLayout) view.findViewById(R.id.ll_error));
        }
    }

    private class MyRecycleViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDelete;
        private LinearLayout llContent;
        private SwipeHorizontalMenuLayout sml;
        private ImageView ivIcon;
        private TextView tvPlateNumber;
        private TextView tvLocation;
        private TextView tvData;
        private TextView tvTime;

        public MyRecycleViewHolder(View view) {
            super(view);
            sml = ((SwipeHorizontalMenuLayout) view.findViewById(R.id.sml));
            ivIcon = ((ImageView) view.findViewById(R.id.iv_icon));
            tvPlateNumber = ((TextView) view.findViewById(R.id.tv_plate_number));
            tvLocation = ((TextView) view.findViewById(R.id.tv_location));
            tvData = ((TextView) view.findViewById(R.id.tv_data));
            tvTime = ((TextView) view.findViewById(R.id.tv_time));
            llContent = ((LinearLayout) view.findViewById(R.id.smContentView));
            tvDelete = ((TextView) view.findViewById(R.id.btDelete));

        }
    }

    /**
     * 设置日期与时间的显示
     *
     * @param myHolder  控件的应用
     * @param timeStamp 日期与时间的时间
     */
    private void setTime(MyRecycleViewHolder myHolder, String timeStamp) {
        // A stamp in yyyy-MM-dd HH:mm:ss form is parsed, then its MM-dd part goes to tvData and
        // its HH:mm part to tvTime. An empty or unparseable stamp hides both views.
        if (!TextUtils.isEmpty(timeStamp)) {
            Date date = null;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
            SimpleDateFormat format2 = new SimpleDateFormat("MM-dd");
            try {
                // On a parse failure both views are hidden and the method returns before any text
                // is set.
                date = format.parse(timeStamp);
            } catch (Exception e) {
                myHolder.tvData.setVisibility(View.GONE);
                myHolder.tvTime.setVisibility(View.GONE);
                return;
            }
            myHolder.tvData.setText(format2.format(date));
            myHolder.tvTime.setText(format1.format(date));
            // Visibility is set back to VISIBLE because an earlier bind may have hidden these
            // views in a recycled holder.
            myHolder.tvData.setVisibility(View.VISIBLE);
            myHolder.tvTime.setVisibility(View.VISIBLE);
        } else {
            myHolder.tvData.setVisibility(View.GONE);
            myHolder.tvTime.setVisibility(View.GONE);
        }

    }

}
