/*
 * Fills one grid of station names for a single parent row. The parent row index chosen at
 * construction picks the source: 0 reads the start list and shows StartStations, and 1 reads the
 * end list and shows EndStations. getItemCount sizes the grid from the same choice, treating a
 * null list as empty. A cell click reports the shown name with the bean's ID as a string.
 */
package com.quavifen.d1bus.blocbloc.adapter.buscostomer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.ticket.TicketSearchHotStationEntity;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

class BusCustomizationBodyAdapter extends RecyclerView.Adapter {


    private final Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private List<TicketSearchHotStationEntity.StartListBean> startList;
    private List<TicketSearchHotStationEntity.EndListBean> endList;
    //用于判断item元素
    private int parentPosition;

    /**
     * Keeps the caller's list references as given; the parent adapter passes the same lists to
     * both rows, and only the index differs.
     */
    public BusCustomizationBodyAdapter(Context context, List<TicketSearchHotStationEntity.StartListBean> startList, List<TicketSearchHotStationEntity.EndListBean> endList, int parentPosition) {
        mContext = context;
        this.startList = startList;
        this.endList = endList;
        this.parentPosition = parentPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_bus_customization_body, parent, false);
        return new BusCustomizationBodyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BusCustomizationBodyViewHolder viewHolder = (BusCustomizationBodyViewHolder) holder;
        if (parentPosition == 0) {
            // position stays within startList because getItemCount reports its size for index 0,
            // so the list is non-null whenever this runs.
            TicketSearchHotStationEntity.StartListBean startListBean = startList.get(position);
            viewHolder.mTvItemBusCustomizationBody.setText(startListBean.StartStations);
            if (mOnItemClickListener != null) {
                // content is read back from the text view, so it equals the StartStations value
                // just set; the ID is turned into a string by concatenation.
                viewHolder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, viewHolder.mTvItemBusCustomizationBody.getText().toString(), ""+startListBean.ID));
            }
        } else if (parentPosition == 1) {
            TicketSearchHotStationEntity.EndListBean endListBean = endList.get(position);
            viewHolder.mTvItemBusCustomizationBody.setText(endListBean.EndStations);
            if (mOnItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, viewHolder.mTvItemBusCustomizationBody.getText().toString(), ""+endListBean.ID));
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (parentPosition == 0) {
            // A null list counts as empty, giving a zero-size grid rather than a crash.
            count = startList != null ? startList.size() : 0;
        } else {
            count = endList != null ? endList.size() : 0;
        }
        return count;
    }

    static class BusCustomizationBodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_bus_customization_body)
        AppCompatTextView mTvItemBusCustomizationBody;

        BusCustomizationBodyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Must be called before the grid is bound; cells already bound keep whatever click handler
     * they had.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String content, String id);
    }
}
