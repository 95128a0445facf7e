/*
 * Lists CityRespons.CityList entries in a RecyclerView using the ticket_city_item layout, with
 * each AreaName in its text view. A tap on a row's mainllall layout goes to the
 * OnItemClickListener set by setOnItemClickListener, which gets the full current list and the
 * tapped index. setData replaces the list and redraws every row; until then the list is empty, so
 * nothing is shown.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.ticket.CityRespons;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.List;

public class CityNewAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<CityRespons.CityList> data;


    public CityNewAdapter(Context context) {
        mContext = context;
        data = new ArrayList<>();
    }

    /**
     * 结果回调
     */
    public interface OnItemClickListener {

        /**
         * The handler gets the whole list plus the index, so it reads the chosen city as
         * data.get(pos).
         */
        void onItemClickToChange(List<CityRespons.CityList> data,int pos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ticket_city_item, viewGroup, false);
        return new MyRecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyRecycleViewHolder holder = (MyRecycleViewHolder) viewHolder;
        holder.tvCityItem.setText(data.get(position).AreaName);
        // Each bind sets a fresh listener, overwriting the one left from the holder's earlier
        // position when it is recycled.
        holder.mainllall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at tap time, and the position is the one captured when
                // the row was bound.
                onItemClickListener.onItemClickToChange(data,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the list size directly; the empty starting list makes this 0 before setData.
        return data.size();
    }

    static class MyRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_city_item)
        TextView tvCityItem;
        @BindView(R.id.mainllall)
        LinearLayout mainllall;

        MyRecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Keeps the caller's list by reference and redraws all rows.
     */
    public void setData(List<CityRespons.CityList> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }

}
