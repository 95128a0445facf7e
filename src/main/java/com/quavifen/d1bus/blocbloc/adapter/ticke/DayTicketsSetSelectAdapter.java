/*
 * Shows a vehicle seat map as a grid of tiles, each drawn by seat type and sale state from a list
 * of CarSeatPriceBean entries. setData stores the list and marks which positions accept taps.
 * onBindViewHolder picks each tile's background drawable and sends taps on clickable positions to
 * the listener. The adapter changes no state on a tap, so a tile only looks different after new
 * data is passed to setData.
 */
package com.quavifen.d1bus.blocbloc.adapter.ticke;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.entity.SetEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayTicketsSetSelectAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<SetEntity.CarSeatPriceBean> data;

    public DayTicketsSetSelectAdapter(Context context) {
        this.mContext = context;
        isClickMap = new HashMap<>();
    }

    /**
     * 座位是否可以点击（普通、爱心、VIP座位）
     */
    private Map<Integer, Boolean> isClickMap;
    private OnItemClickListener onItemClickListener;

    /**
     * Receives the tapped entry and its adapter position. It is called only for positions that
     * setData marked clickable.
     */
    public interface OnItemClickListener {
        void onItemClickToChange(SetEntity.CarSeatPriceBean entity, int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.setshow_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        final SetEntity.CarSeatPriceBean entity = data.get(position);
        Resources resource = mContext.getResources();
        // The seat number text is set for every type, including layout tiles such as the door or
        // the driver seat.
        holder.btnBackground.setText(entity.seatNum);
        // Types 0, 1 and 2 are the clickable seats. Each first gets its normal drawable, then
        // isSold 1 swaps in the shared sold drawable and isSold 2 a selected drawable for that
        // type, and any other isSold value keeps the normal one.
        if (entity.seatType == 0) {
            Drawable btnDrawable = resource.getDrawable(R.drawable.icon_seat_normal);
            holder.btnBackground.setBackgroundDrawable(btnDrawable);
            if (entity.isSold == 1) {
                Drawable btnDrawable2 = resource.getDrawable(R.drawable.icon_seat_sold);
                holder.btnBackground.setBackgroundDrawable(btnDrawable2);
            } else if (entity.isSold == 2) {
                Drawable btnDrawable2 = resource.getDrawable(R.drawable.icon_seat_seleted);
                holder.btnBackground.setBackgroundDrawable(btnDrawable2);
            }
        } else if (entity.seatType == 1) {
            Drawable btnDrawable = resource.getDrawable(R.drawable.icon_seat_aixinzhuanzuo_normal);
            holder.btnBackground.setBackgroundDrawable(btnDrawable);
            if (entity.isSold == 1) {
                Drawable btnDrawable2 = resource.getDrawable(R.drawable.icon_seat_sold);
                holder.btnBackground.setBackgroundDrawable(btnDrawable2);
            } else if (entity.isSold == 2) {
                Drawable btnDrawable2 = resource.getDrawable(R.drawable.icon_seat_aixinzhuanzuo_selected);
                holder.btnBackground.setBackgroundDrawable(btnDrawable2);
            }
        } else if (entity.seatType == 2) {
            Drawable btnDrawable = resource.getDrawable(R.drawable.icon_seat_vip_normal);
            holder.btnBackground.setBackgroundDrawable(btnDrawable);
            if (entity.isSold == 1) {
                Drawable btnDrawable2 = resource.getDrawable(R.drawable.icon_seat_sold);
                holder.btnBackground.setBackgroundDrawable(btnDrawable2);
            } else if (entity.isSold == 2) {
                Drawable btnDrawable2 = resource.getDrawable(R.drawable.icon_seat_vip_selected);
                holder.btnBackground.setBackgroundDrawable(btnDrawable2);
            }
        } else if (entity.seatType == 3) {
            Drawable btnDrawable = resource.getDrawable(R.drawable.icon_guodao);
            holder.btnBackground.setBackgroundDrawable(btnDrawable);
        } else if (entity.seatType == 4) {
            Drawable btnDrawable = resource.getDrawable(R.drawable.icon_busdoor);
            holder.btnBackground.setBackgroundDrawable(btnDrawable);
        } else if (entity.seatType == 5) {
            Drawable btnDrawable = resource.getDrawable(R.drawable.icon_seat_driver);
            holder.btnBackground.setBackgroundDrawable(btnDrawable);
        } else if (entity.seatType == 6) {
            Drawable btnDrawable = resource.getDrawable(R.drawable.icon_seat_none);
            holder.btnBackground.setBackgroundDrawable(btnDrawable);
        }

        // The listener is called without a null check, so it must be set before a clickable seat
        // is tapped. Sold seats stay clickable, because setData looks only at seatType.
        holder.btnBackground.setOnClickListener(v -> {
            if (isClickMap.get(position)) {
                onItemClickListener.onItemClickToChange(entity, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the caller's list and marks indices 0..size-1 clickable only for seat types 0, 1 and
     * 2. Map entries left from a longer earlier list stay but have no row. The whole grid is then
     * redrawn.
     */
    public void setData(List<SetEntity.CarSeatPriceBean> data) {
        this.data = data;
        for (int i = 0; i < this.data.size(); i++) {
            if (this.data.get(i).seatType == 0 || this.data.get(i).seatType == 1 || this.data.get(i).seatType == 2) {
                isClickMap.put(i, true);
            } else {
                isClickMap.put(i, false);
            }

        }
        notifyDataSetChanged();
    }

    /**
     * The btnBackground field is filled by ButterKnife.bind through the binding class, so its name
     * and TextView type must match that class.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_background)
        TextView btnBackground;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
