/*
 * Shows car plate numbers in a RecyclerView, one find_car_item row per entry, and reports a tap on
 * a row's plate to a registered OnItemClickListener. The caller supplies entries through setData,
 * which redraws the whole list. getItemCount reads the same list, so an empty list gives no rows.
 * getItemViewType returns TYPE_1 for every position, so onCreateViewHolder and onBindViewHolder
 * only take their TYPE_1 branch.
 */
package com.prinodex.user.me.myfollowactivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinodex.user.me.myfollowactivity.entity.MyFollowRespons;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

public class FindCarAdapter extends RecyclerView.Adapter {

    private List<MyFollowRespons.ListBean> data;
    private FindCarAdapter.OnItemClickListener onItemClickListener;
    private Context mContext;
    public int TYPE_0 = 0;
    public int TYPE_1 = 1;

    public FindCarAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyRecycleViewHolder myHolder = null;
        View view;
        // Only TYPE_1 gets a holder; any other type returns null, but getItemViewType here never
        // produces one.
        if (viewType == TYPE_1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.find_car_item, parent, false);
            myHolder = new MyRecycleViewHolder(view);
            return myHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        final int position = pos;
        int viewType = getItemViewType(position);
        MyRecycleViewHolder myHolder;
        if (viewType == TYPE_1) {
            // The size check skips binding when the position lies beyond the current list.
            if (position < data.size()) {
                myHolder = (MyRecycleViewHolder) holder;
                final MyFollowRespons.ListBean listBean = data.get(position);
                myHolder.tvCar.setText(listBean.CarNo);
                // The click handler captures this row's bean and position at bind time. The
                // listener field is read at click time, so a listener set after binding still
                // receives clicks.
                myHolder.tvCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(listBean, position);
                        }
                    }
                });
            }

        }
    }


    @Override
    public int getItemCount() {
        // setData stores null for an empty list, and null counts as zero rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_1;
    }


    public void setData(List<MyFollowRespons.ListBean> arrayList) {
        data = arrayList;
        // An empty list is replaced with null so that getItemCount reports 0 through its null
        // check.
        if (data.size() == 0) {
            data = null;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(FindCarAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(MyFollowRespons.ListBean listBean, int position);
    }

    private class MyRecycleViewHolderError extends RecyclerView.ViewHolder {

        private LinearLayout llError;

        public MyRecycleViewHolderError(View view) {
            super(view);
            llError = ((LinearLayout) view.findViewById(R.id.ll_error));
        }
    }

    private class MyRecycleViewHolder extends RecyclerView.ViewHolder {

        private TextView tvCar;

        public MyRecycleViewHolder(View view) {
            super(view);
            tvCar = ((TextView) view.findViewById(R.id.tv_car));
        }
    }
}
