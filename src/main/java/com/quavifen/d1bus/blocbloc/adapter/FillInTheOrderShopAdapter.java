/*
 * Shows the commodities of an order form in a RecyclerView, with a single placeholder row when
 * there is nothing to show. setData or refreshData put the list in place and trigger a full
 * redraw. getItemCount and getItemViewType test the same condition, so a null or empty list yields
 * exactly one placeholder row and a non-empty list yields one commodity row per element. Each
 * commodity row sends taps on its image or name, its check icon and its reduce icon to three
 * separate listeners, each passed the row position and its bean.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilafen.entity.pay.DayTicketsRequest.CommodityListBean;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 【Android】填写订单实体商品 适配器
 */

public class FillInTheOrderShopAdapter extends RecyclerView.Adapter {

    /**
     * Used for layout inflation and as the Glide context for the adapter's whole lifetime.
     */
    private Context mContext;

    private OnItemClickListener onItemClickListener;
    private OnItemClickListenerCheck mOnItemClickListenerCheck;
    private OnItemClickListenerCheckReduce mOnItemClickListenerCheckReduce;
    /**
     * Starts as an empty list, so a new adapter shows the placeholder row. setData can replace it
     * with the caller's own list, which refreshData then appends to.
     */
    private List<CommodityListBean> data;
    /**
     * View-type codes: 2 is the placeholder row and 0 is a commodity row. onCreateViewHolder tests
     * only for TYPE_0 and treats every other value as a commodity row.
     */
    public int TYPE_0 = 2;
    public int TYPE_1 = 0;
    public FillInTheOrderShopAdapter(Context context) {
        mContext = context;
        data = new ArrayList<>();
    }
    //条目中图片和名称点击事件
    public void setOnItemClickListener(FillInTheOrderShopAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemClickListenerChek(FillInTheOrderShopAdapter.OnItemClickListenerCheck onItemClickListener) {
        this.mOnItemClickListenerCheck = onItemClickListener;
    }
    public void setOnItemClickListenerCheckReduce(FillInTheOrderShopAdapter.OnItemClickListenerCheckReduce onItemClickListener) {
        this.mOnItemClickListenerCheckReduce = onItemClickListener;
    }

    /**
     * Redraws every row without changing the list, so changes made directly to beans in it, such
     * as their IsShowCheck flag, become visible.
     */
    public void isCheckitem(){
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view;
        if (viewType == TYPE_0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.nodata_error, parent, false);
            vh = new MyRecycleViewHolderError(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_fillintheordershop, parent, false);
            vh = new MySreachRecycleViewHolder(view);
        }
        return vh;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_1) {
            MySreachRecycleViewHolder myHolder = (MySreachRecycleViewHolder) holder;
            // The panda drawable is shown while the image loads and also when the URL fails to
            // load.
            Glide.with(mContext).load(data.get(position).imageUrl).error(R.drawable.img_panda).placeholder(R.drawable.img_panda).into(myHolder.shopshowimg);
            myHolder.shopshowname.setText(data.get(position).name);
            // Concatenating "" makes the formatted amount a String before it is passed to setText.
            myHolder.shopshowmoney.setText(StaticValues.formatDouble(data.get(position).money)+"");
            // The old-price view gets a flag instead of an amount: "1" when the bean's IsShowCheck
            // is set and "0" otherwise.
            if (data.get(position).IsShowCheck) {
                myHolder.shopshowoldmoney.setText("1");
            } else {
                myHolder.shopshowoldmoney.setText("0");
            }
            //图片点击事件
            myHolder.shopshowimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickToIntent(position,data.get(position));
                    }
                }
            });
            myHolder.shopshowname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickToIntent(position,data.get(position));
                    }
                }
            });
            // The check and reduce icons each report to their own listener; nothing changes here,
            // so any data update and redraw is left to that listener.
            myHolder.shopcheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListenerCheck != null) {
                        mOnItemClickListenerCheck.onItemClickToIntent(position,data.get(position));
                    }
                }
            });
            myHolder.shopcheckreduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListenerCheckReduce != null) {
                        mOnItemClickListenerCheckReduce.onItemClickToIntent(position,data.get(position));
                    }
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // A null or empty list still reports one row, the placeholder.
        if (data!=null&&data.size() > 0)return data.size();
        else return 1;
    }
    /**
     * Keeps the given list itself rather than a copy, so later refreshData calls append to the
     * caller's list. A null or empty list switches the display to the placeholder row.
     */
    public void setData(List<CommodityListBean> data, int index) {
        this.data = data;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list has entries, not on position, so all rows
        // share one type.
        if (data != null && data.size() > 0) {
            return TYPE_1;
        } else {
            return TYPE_0;
        }
    }
    static class MySreachRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainllfound)
        RelativeLayout mainllfound;
        @BindView(R.id.shopshowname)
        TextView shopshowname;
        @BindView(R.id.shopshowmoney)
        TextView shopshowmoney;
        @BindView(R.id.shopshowoldmoney)
        TextView shopshowoldmoney;
        @BindView(R.id.shopshowimg)
        ShapeableImageView shopshowimg;
        @BindView(R.id.shopcheck)
        ImageView shopcheck;
        @BindView(R.id.shopcheckreduce)
        ImageView shopcheckreduce;
        @BindView(R.id.cardcheckall)
        LinearLayout cardcheckall;

        MySreachRecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static
    class MyRecycleViewHolderError extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_error)
        LinearLayout mLlError;

        MyRecycleViewHolderError(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClickToIntent(int position,CommodityListBean data1);
    }
    public interface OnItemClickListenerCheck {
        void onItemClickToIntent(int position,CommodityListBean data1);
    }
    public interface OnItemClickListenerCheckReduce {
        void onItemClickToIntent(int position,CommodityListBean data1);
    }
    /**
     * Appends to the current list, first creating one if data is null, then redraws. For example,
     * with two items shown, adding three more gives five rows; if the list was empty, the three
     * new rows replace the placeholder.
     */
    public void refreshData(List<CommodityListBean> list) {
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(list);
        this.notifyDataSetChanged();
    }
}
