/*
 * Lists map search results (PoiItem) with one selected row that the map camera follows. Tapping a
 * row container stores its position as selected, moves the AMap camera to that item's coordinates
 * and redraws all rows. Binding then colours the selected row and shows its confirm text, which
 * hands the item to the listener when tapped. The selection starts at 0 and setData resets it to
 * 0, so the first result stays highlighted until another row is tapped.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.ticke.TicketAroundSearchActivity;

import java.util.List;

public class SearchAdapterByRv extends RecyclerView.Adapter {

    public int TYPE_0 = 0;
    public int TYPE_1 = 1;
    private Context mContext;
    private OnListViewItemClickListener mOnItemClickListener = null;
    private List<PoiItem> data;
    /**
     * Index of the highlighted row, compared against each bound position.
     */
    private int selectedPosition;
    private AMap aMap;

    /**
     * This constructor leaves data null, so rows appear only after setData.
     */
    public SearchAdapterByRv(Context context, AMap aMap) {
        this.mContext = context;
        this.aMap = aMap;
    }

    public SearchAdapterByRv(TicketAroundSearchActivity context, AMap aMap, List<PoiItem> data) {
        this.mContext = context;
        this.aMap = aMap;
        this.data= data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.ticket_around_search_item, parent, false);
        return new MyRecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MyRecycleViewHolder viewHolder = (MyRecycleViewHolder) holder;
        viewHolder.tvItem1.setText(data.get(position).getTitle());
        viewHolder.tvItem2.setText(data.get(position).getSnippet());
        // The confirm text is visible only on the selected row, so in practice this reports the
        // selected PoiItem.
        viewHolder.tvItemSure.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(data.get(position));
            }
        });

        viewHolder.ticketsearchRela.setOnClickListener(view -> {
            // The rebind started by notifyDataSetChanged below sets visibility again from
            // selectedPosition, so the tapped row ends with its confirm text shown and the
            // previously selected row loses it.
            viewHolder.tvItemSure.setVisibility(View.GONE);
            selectedPosition = position;
            // changeLatLng keeps the current zoom and only moves the camera's centre to the item's
            // latitude and longitude.
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(data.get(position).getLatLonPoint().getLatitude(),
                    data.get(position).getLatLonPoint().getLongitude())));

            notifyDataSetChanged();
        });
        // Both branches set colours and visibility because recycled holders keep whatever an
        // earlier row left on them.
        if (position == selectedPosition) {
            viewHolder.tvItem1.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            viewHolder.tvItem2.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            viewHolder.tvItemSure.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvItem1.setTextColor(mContext.getResources().getColor(R.color.myitem));
            viewHolder.tvItem2.setTextColor(mContext.getResources().getColor(R.color.hintcolor));
            viewHolder.tvItemSure.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<PoiItem> data) {
        this.data = data;
        // A new result list always starts with its first item highlighted.
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public void setmOnItemClickListener(OnListViewItemClickListener l) {
        mOnItemClickListener = l;
    }

    static class MyRecycleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item1)
        TextView tvItem1;
        @BindView(R.id.tv_item2)
        TextView tvItem2;
        @BindView(R.id.tv_item_sure)
        TextView tvItemSure;
        @BindView(R.id.ticketsearch_rela)
        RelativeLayout ticketsearchRela;

        MyRecycleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface OnListViewItemClickListener {
        public void onItemClick(PoiItem poiItem);
    }
}
