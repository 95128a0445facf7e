/*
 * Shows commodity entries in a RecyclerView, or a single error row when the list is null or empty.
 * setData replaces the list and marks at most one index as selected in a map keyed by position.
 * refreshData appends to the list held now. Binding loads each item's image with Glide, shows
 * prices with the old price struck through, a 1-based number and the selection state. A tap on the
 * image and a tap on the whole row go to two separate listeners.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilafen.entity.pay.MounmthTicketsRequest;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonthShopAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * TYPE_0 marks the single error row and TYPE_1 marks item rows. They are only compared with
     * getItemViewType's result, so their values just need to differ.
     */
    public int TYPE_0 = 2;
    public int TYPE_1 = 0;
    private OnItemClickListener onItemClickListener;
    private OnItemClickListenerCheck mOnItemClickListenerCheck;
    private List<MounmthTicketsRequest.CommodityListBean> data;
    /**
     * Maps row index to selected state. setData fills it for indices 0..size-1.
     */
    private Map<Integer, Boolean> currentSelectionMap;


    public MonthShopAdapter(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
        currentSelectionMap = new HashMap<>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemClickListenerChek(OnItemClickListenerCheck onItemClickListener) {
        this.mOnItemClickListenerCheck = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_0) {
            return new MyRecycleViewHolderError(LayoutInflater.from(mContext).inflate(R.layout.nodata_error, viewGroup, false));

        } else {
            return new MySreachRecycleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_monthshop, viewGroup, false));

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Only item rows are bound. The error row is shown exactly as inflated.
        int viewtype = getItemViewType(position);
        if (viewtype == TYPE_1) {
            final MySreachRecycleViewHolder holder = (MySreachRecycleViewHolder) viewHolder;
            // img_panda shows while the image loads and again if loading fails.
            Glide.with(mContext).load(data.get(position).imageUrl).error(R.drawable.img_panda).placeholder(R.drawable.img_panda).into(holder.shopshowimg);
            holder.shopshowname.setText(data.get(position).name);
            holder.shopshowmoney.setText("" + StaticValues.formatDouble(data.get(position).money));
            holder.shopshowoldmoney.setText("原价" + StaticValues.formatDouble(data.get(position).pastmoney));
            holder.shopshowoldmoney.getPaint().setFlags(holder.shopshowoldmoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The sum is worked out before the string is added, so position 4 shows "5".
            holder.shopshownum.setText(position + 1 + "");
            // items appended by refreshData have no selection entry
            holder.shopcheck.setSelected(Boolean.TRUE.equals(currentSelectionMap.get(position)));
            // Both listeners capture this position and read the list at click time.
            holder.shopshowimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickToIntent(position, data.get(position));
                    }
                }
            });
            holder.mainllfound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListenerCheck != null) {
                        mOnItemClickListenerCheck.onItemClickToIntent(position, data.get(position));
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one row so the error view can show. Three items give
        // 3, an empty list gives 1.
        return data == null ? 1 : (data.size() > 0 ? data.size() : 1);
    }

    /**
     * Its fields are filled by MonthShopAdapter$MySreachRecycleViewHolder_ViewBinding, created
     * through ButterKnife.bind in the constructor.
     */
    static class MySreachRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainllfound)
        RelativeLayout mainllfound;
        @BindView(R.id.shopshowname)
        TextView shopshowname;
        @BindView(R.id.shopshowmoney)
        TextView shopshowmoney;
        @BindView(R.id.shopshowoldmoney)
        TextView shopshowoldmoney;
        @BindView(R.id.shopshownum)
        TextView shopshownum;
        @BindView(R.id.shopshowimg)
        ImageView shopshowimg;
        @BindView(R.id.shopcheck)
        ImageView shopcheck;


        MySreachRecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    //定义接口 Callback
    public interface OnItemClickListener {
        /**
         * Fired by a tap on the item image.
         */
        void onItemClickToIntent(int position, MounmthTicketsRequest.CommodityListBean data);
    }

    public interface OnItemClickListenerCheck {
        /**
         * Same signature as OnItemClickListener, but fired by a tap on the whole row.
         */
        void onItemClickToIntent(int position, MounmthTicketsRequest.CommodityListBean data);
    }

    public void setData(List<MounmthTicketsRequest.CommodityListBean> data, int position) {
        this.data = data;
        // The map is filled just after this call, on the same thread. RecyclerView rebinds on a
        // later layout pass, so the new selection is in place by then.
        notifyDataSetChanged();
        // A position equal to i marks only that index. For size 4 and position 2 the map becomes 0
        // false, 1 false, 2 true, 3 false. A negative or out-of-range position leaves all of them
        // false.
        for (int i = 0; data != null && i < data.size(); i++) {
            if (position >= 0) {
                if (position == i) {
                    currentSelectionMap.put(i, true);
                } else {
                    currentSelectionMap.put(i, false);
                }
            } else {
                currentSelectionMap.put(i, false);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null and empty lists both give TYPE_0.
        if (data != null && data.size() > 0) {
            return TYPE_1;
        }
        return TYPE_0;
    }

    /**
     * Holder for the no-data row. Its container is bound through ButterKnife.
     */
    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_error)
        LinearLayout mLlError;


        MyRecycleViewHolderError(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends to the list held now, which is the same object setData received, or a new list if
     * that was null. New items have no selection entry and show as unselected.
     */
    public void refreshData(List<MounmthTicketsRequest.CommodityListBean> data) {
        // After setData(null) there is no list, so an empty one is created first to let the append
        // work.
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }
}
