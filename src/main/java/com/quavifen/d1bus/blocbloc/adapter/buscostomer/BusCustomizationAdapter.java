/*
 * Shows a fixed list of two rows, each a header text over a three-column grid of station names.
 * setData stores the start and end lists and redraws both rows. On bind, row 0 is fed the start
 * list and row 1 the end list through a fresh BusCustomizationBodyAdapter. A click in a grid is
 * passed up with the row index added as a string, so a listener must be set before the rows are
 * bound to take effect.
 */
package com.quavifen.d1bus.blocbloc.adapter.buscostomer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.ticket.TicketSearchHotStationEntity;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

public class BusCustomizationAdapter extends RecyclerView.Adapter {




    private final Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private List<TicketSearchHotStationEntity.StartListBean> startList;
    private List<TicketSearchHotStationEntity.EndListBean> endList;

    public BusCustomizationAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_bus_customization, parent, false);

        return new BusCustomizationViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BusCustomizationViewHolder viewHolder = (BusCustomizationViewHolder) holder;
        // Row 0 gets the first header text, and every other row gets the second.
        viewHolder.mTvBusCustomizationHead.setText(position == 0 ? "去上班" : "回家喽");
        initRecyclerView(viewHolder, viewHolder.mRvBusCustomizationHead, position);
    }


    private void initRecyclerView(BusCustomizationViewHolder holder, RecyclerView recyclerView, int parentPosition) {
        // Reset first because holders are reused: without it, a row hidden for an empty list would
        // stay hidden after data arrives.
        holder.itemView.setVisibility(View.VISIBLE);
        if (parentPosition == 0) {
            if (startList == null || startList.isEmpty()) {
                holder.itemView.setVisibility(View.GONE);
            }
        } else if (parentPosition == 1) {
            if (endList == null || endList.isEmpty()) {
                holder.itemView.setVisibility(View.GONE);
            }
        }
        // The layout manager and body adapter are built anew on every bind, so the grid reflects
        // the lists held at that moment; the body adapter receives the same list references.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        BusCustomizationBodyAdapter adapter = new BusCustomizationBodyAdapter(mContext, startList, endList, parentPosition);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (mOnItemClickListener != null) {
            // The row index is appended as text, giving the listener "0" for a start-list station
            // and "1" for an end-list one.
            adapter.setOnItemClickListener((view, content, id) -> mOnItemClickListener.onItemClick(view, content, id, "" + parentPosition));
        }
    }

    public void setData(List<TicketSearchHotStationEntity.StartListBean> startList, List<TicketSearchHotStationEntity.EndListBean> endList) {
        this.startList = startList;
        this.endList = endList;
        // Redraws both rows so they pick up the new lists and any listener set since the last
        // bind.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    static class BusCustomizationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bus_customization_head)
        AppCompatTextView mTvBusCustomizationHead;
        @BindView(R.id.rv_bus_customization_head)
        RecyclerView mRvBusCustomizationHead;

        BusCustomizationViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String content, String id, String parentPosition);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
