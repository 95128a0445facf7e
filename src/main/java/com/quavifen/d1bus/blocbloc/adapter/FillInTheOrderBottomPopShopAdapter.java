/*
 * Lists shop items in a bottom pop-up, showing an error layout as a single row when there is
 * nothing to list. getItemCount and getItemViewType both read data: a non-empty list gives one
 * shop row per item, and anything else gives one error row. setData replaces the list and
 * refreshData appends to it, each followed by a full redraw. onBindViewHolder then shows or hides
 * each shop row by its IsShowCheck flag.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilafen.entity.pay.DayTicketsRequest;
import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

public class FillInTheOrderBottomPopShopAdapter extends RecyclerView.Adapter {
    /**
     * TYPE_0 holds 2 and marks the error row; TYPE_1 holds 0 and marks a shop row.
     */
    public int TYPE_0 = 2;
    public int TYPE_1 = 0;
    private List<DayTicketsRequest.CommodityListBean> data;
    private Context mContext;

    public FillInTheOrderBottomPopShopAdapter(Context mContext) {
        this.mContext = mContext;
        // Starts with an empty list, so before any data arrives the adapter shows one error row.
        this.data = new ArrayList<>();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // The error type gets nodata_error; every other type, in practice TYPE_1, gets the shop
        // layout.
        if (viewType == TYPE_0) {
            //显示的内容我们用inflate布局填充进来
            View view = LayoutInflater.from(mContext).inflate(R.layout.nodata_error, parent, false);
            viewHolder = new MyRecycleViewHolderError(view);
        } else {
            //显示的内容我们用inflate布局填充进来
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_fillintheordershopbottompop, parent, false);
            viewHolder = new MySreachRecycleViewHolder(view);
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // Error rows have nothing to fill, so only shop rows are bound.
        if (itemViewType == TYPE_1) {
            MySreachRecycleViewHolder myRecycleViewHolder1 = (MySreachRecycleViewHolder) holder;
            // Items with IsShowCheck false stay in the list but their container is set to GONE and
            // takes no space; Glide shows img_panda while the image loads and when loading fails.
            if (data.get(position).IsShowCheck) {
                myRecycleViewHolder1.mainllfound.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.get(position).imageUrl).error(R.drawable.img_panda).placeholder(R.drawable.img_panda).into(myRecycleViewHolder1.shopshowimg);
                myRecycleViewHolder1.shopshowname.setText(data.get(position).name);
            } else {
                myRecycleViewHolder1.mainllfound.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Starts at 1 so a null or empty list still yields the single error row; for example, 4
        // items give 4 rows and 0 items give 1.
        int back = 1;

        if (this.data != null && this.data.size() > 0) {
            back = this.data.size();
        }
        return back;
    }


    /**
     * Replaces the list reference and redraws; a null or empty list falls back to the one error
     * row.
     */
    public void setData(List<DayTicketsRequest.CommodityListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        int data_value = 0;
        List<DayTicketsRequest.CommodityListBean> data = this.data;
        if (data != null && data.size() > 0) {
            //不为空
            data_value = TYPE_1;
        } else {
            data_value = TYPE_0;
        }

        return data_value;
    }

    static class MySreachRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shopshowname)
        TextView shopshowname;
        @BindView(R.id.mainllfound)
        RelativeLayout mainllfound;
        @BindView(R.id.shopshowimg)
        ShapeableImageView shopshowimg;

        public MySreachRecycleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Appends to the current list, creating one if it is null, then redraws all rows; for example,
     * 3 items plus 2 give 5 rows.
     */
    public void refreshData(List<DayTicketsRequest.CommodityListBean> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Holder for the error row; onBindViewHolder never touches its one bound view.
     */
    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_error)
        LinearLayout mLlError;

        public MyRecycleViewHolderError(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
