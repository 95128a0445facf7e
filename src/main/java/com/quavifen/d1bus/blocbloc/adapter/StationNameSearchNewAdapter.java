/*
 * Shows a list of nearby lines in a RecyclerView, one inflated row per NearLinesBean. setData
 * swaps in the list and redraws everything. onBindViewHolder fills the row's four text views from
 * the bean. If a click listener has been set, it also hooks the row's root layout so that a tap
 * hands that bean to the listener. Row views are bound through Butter Knife in
 * UserAdItemViewHolder.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.StationNameSearchEntity;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;

import java.util.List;

public class StationNameSearchNewAdapter extends RecyclerView.Adapter {

    private BaseActivity mContext;
    /**
     * Kept by reference, not copied, and null until setData; getItemCount treats null as an empty
     * list.
     */
    private List<StationNameSearchEntity.NearLinesBean> data;

    public StationNameSearchNewAdapter(BaseActivity context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listViewItem = LayoutInflater.from(mContext).inflate(R.layout.adapter_stationnamesearch, parent, false);
        return new UserAdItemViewHolder(listViewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserAdItemViewHolder userAdItemViewHolder = (UserAdItemViewHolder) holder;

        // position comes from RecyclerView and stays below getItemCount, so data is non-null
        // whenever this runs.
        final StationNameSearchEntity.NearLinesBean bean = data.get(position);
        userAdItemViewHolder.mTvUserAdTitle.setText(bean.NAME);
        userAdItemViewHolder.mIvUserAdRightIcon.setText(bean.count + "个站台");
        userAdItemViewHolder.kaiwangnatxt.setText(bean.edStations);
        // A distance of 350 shows "距我350m"; zero or a negative value shows "距离未知".
        if (bean.distance > 0) {
            userAdItemViewHolder.ivuserjuli.setText("距我" + bean.distance + "m");
        } else {
            userAdItemViewHolder.ivuserjuli.setText("距离未知");
        }

        // The listener is read at bind time, so one set after rows are bound reaches those rows
        // only once they are bound again.
        if (mOnItemClickListener != null) {
            userAdItemViewHolder.mainll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // bean is final, so each row's click reports the bean that row was bound with.
                    mOnItemClickListener.onItemClick(view, bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<StationNameSearchEntity.NearLinesBean> data) {
        this.data = data;
        // Full refresh; no per-item change is reported.
        notifyDataSetChanged();
    }

    static class UserAdItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_ad_title)
        TextView mTvUserAdTitle;
        @BindView(R.id.iv_user_ad_right_icon)
        TextView mIvUserAdRightIcon;
        @BindView(R.id.ivuserjuli)
        TextView ivuserjuli;
        @BindView(R.id.kaiwangnatxt)
        TextView kaiwangnatxt;
        @BindView(R.id.mainll)
        LinearLayout mainll;

        UserAdItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from this row through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, StationNameSearchEntity.NearLinesBean bean);
    }
}
