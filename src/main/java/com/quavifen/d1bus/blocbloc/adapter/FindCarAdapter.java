/*
 * Lists followed vehicles by plate number in a RecyclerView, one row per list entry.
 * getItemViewType always reports TYPE_1, so every row uses the find_car_item layout and its
 * holder. setData swaps in a new list and turns an empty one into null, so getItemCount then
 * reports zero rows. Tapping a row's plate text passes its bean and position to the registered
 * listener, if there is one.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.entity.follow.MyFollowRespons;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

public class FindCarAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Null until setData supplies entries; both null and an empty list give zero rows.
     */
    private List<MyFollowRespons.ListBean> data;
    public int TYPE_0 = 0;
    public int TYPE_1 = 1;

    public FindCarAdapter(Context context) {
        mContext = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only TYPE_1 gets a holder, and getItemViewType reports TYPE_1 for every position.
        RecyclerView.ViewHolder vh = null;
        View view;
        if (viewType == TYPE_1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.find_car_item, parent, false);
            vh = new MyRecycleViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_1) {
            // Checks the position against the list size before reading the list.
            if (position < data.size()) {
                MyRecycleViewHolder myHolder = (MyRecycleViewHolder) holder;
                MyFollowRespons.ListBean bean = data.get(position);
                myHolder.tvCar.setText(bean.CarNo);
                myHolder.tvCar.setOnClickListener(view -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(bean,position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_1;
    }

    public void setData(List<MyFollowRespons.ListBean> data) {
        this.data = data;
        // An empty list is stored as null, so getItemCount sees no data.
        if (data.size() == 0) {
            this.data = null;
        }
        notifyDataSetChanged();
    }

    private class MyRecycleViewHolderError extends RecyclerView.ViewHolder {
        private LinearLayout llError;

        public MyRecycleViewHolderError(View view) {
            super(view);
            llError = (LinearLayout) view.findViewById(R.id.ll_error);
        }
    }

    private class MyRecycleViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCar;

        public MyRecycleViewHolder(@NonNull View view) {
            super(view);
            tvCar = view.findViewById(R.id.tv_car);
        }
    }

    /**
     * Called when a row's plate text is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(MyFollowRespons.ListBean bean,int position);

    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
