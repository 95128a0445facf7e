/*
 * Shows the products of one order in a RecyclerView, or a single no-data row when the list is
 * empty. getItemCount and getItemViewType test the same emptiness condition, so an empty or null
 * list yields one row of the error type, which onCreateViewHolder inflates from nodata_error.
 * Otherwise every row is a product row filled from the matching bean. Three optional listeners,
 * one for each tappable view in a product row, receive the row position and its bean. setData
 * replaces the list while refreshData appends to it, and both redraw all rows.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilafen.entity.myorder.myorderdetails.MyOrderDetailsRespons;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDetialDayShopAdapter  extends RecyclerView.Adapter {

    /**
     * View type values: TYPE_0 (2) marks the placeholder row and TYPE_1 (0) the product rows;
     * creation and binding both compare against these fields, so the values only need to differ
     * from each other.
     */
    public int TYPE_0 = 2;
    public int TYPE_1 = 0;
    private Context mContext;
    private List<MyOrderDetailsRespons.CommoditylistBean> data;
    private OnItemClickListener onItemClickListener;
    private OnItemClickListenerCheck mOnItemClickListenerCheck;
    private OnItemClickListenerImage mOnItemClickListenerImage;

    public MyOrderDetialDayShopAdapter(Context context) {
        this.mContext = context;
        // Starting with an empty list lets refreshData append before any setData call and makes
        // the adapter show the placeholder row at first.
        data = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    public void setOnItemClickListenerChek(OnItemClickListenerCheck listener) {
        this.mOnItemClickListenerCheck = listener;
    }

    public void setOnItemClickListenerimg(OnItemClickListenerImage listener) {
        this.mOnItemClickListenerImage = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_0 gets the product layout.
        if (viewType == TYPE_0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.nodata_error, parent, false);
            return new MyRecycleViewHolderError(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_daydetialshop, parent, false);
            return new MySreachRecycleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Placeholder rows stay as inflated; only product rows get data and click handlers.
        if (getItemViewType(position) == TYPE_1) {
            MySreachRecycleViewHolder viewHolder = (MySreachRecycleViewHolder) holder;
            // The img_panda drawable is shown while the image loads and stays if loading fails.
            Glide.with(mContext).load(data.get(position).imageUrl).error(R.drawable.img_panda)
                    .placeholder(R.drawable.img_panda).into(viewHolder.shopimgsow);

            //赋值商品名称
            viewHolder.shopshowname.setText(data.get(position).name);
            //赋值价格
            viewHolder.shopmoney.setText(StaticValues.formatDouble(data.get(position).PayMoney)+"元");
            //赋值数量
            viewHolder.onclickticket.setText("数量"+data.get(position).count);
            //赋值兑换码
            viewHolder.shopmun.setText(data.get(position).code);
            viewHolder.duihuanmadata.setText(data.get(position).validDate);


            // Each listener field is read at tap time, not at bind time, so a listener set after
            // binding still receives taps; with none set, the tap does nothing.
            viewHolder.shopcath.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickToIntent(position, data.get(position));
                    }
                }
            });

            viewHolder.clickxiaochengxu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListenerCheck != null) {
                        mOnItemClickListenerCheck.onItemClickToIntent(position, data.get(position));
                    }
                }
            });

            viewHolder.shopimgsow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListenerImage != null) {
                        mOnItemClickListenerImage.onItemClickToIntent(position, data.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: null or empty data gives 1 (the placeholder row), and three beans give 3.
        return data != null && data.size() > 0 ? data.size() : 1;
    }

    public void setData(List<MyOrderDetailsRespons.CommoditylistBean> data) {
        // The adapter keeps the caller's list itself, so later changes to that list appear after
        // the next redraw, and refreshData adds into it.
        this.data = data;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        public void onItemClickToIntent(int position, MyOrderDetailsRespons.CommoditylistBean bean);
    }

    public interface OnItemClickListenerCheck {
        public void onItemClickToIntent(int position, MyOrderDetailsRespons.CommoditylistBean bean);
    }


    public interface OnItemClickListenerImage {
        public void onItemClickToIntent(int position, MyOrderDetailsRespons.CommoditylistBean bean);
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount: the placeholder type is returned only when there is no
        // product data, which is exactly when the count is 1.
        if (data != null && data.size() > 0) {
            return TYPE_1;
        } else {
            return TYPE_0;
        }
    }

    public void refreshData(List<MyOrderDetailsRespons.CommoditylistBean> lstData) {
        // Appends to the current list instead of replacing it; for example, two beans already
        // shown plus three passed in gives five rows.
        data.addAll(lstData);
        notifyDataSetChanged();
    }

    /**
     * Holder for the placeholder row; ButterKnife.bind fills mLlError from the row view.
     */
    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_error)
        LinearLayout mLlError;

        MyRecycleViewHolderError(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a product row; ButterKnife.bind fills all eight annotated views, so every id must
     * exist in adapter_daydetialshop.
     */
    static class MySreachRecycleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shopshowname)
        TextView shopshowname;
        @BindView(R.id.shopmoney)
        TextView shopmoney;
        @BindView(R.id.onclickticket)
        TextView onclickticket;
        @BindView(R.id.shopmun)
        TextView shopmun;
        @BindView(R.id.duihuanmadata)
        TextView duihuanmadata;
        @BindView(R.id.shopimgsow)
        ImageView shopimgsow;
        @BindView(R.id.shopcath)
        TextView shopcath;
        @BindView(R.id.clickxiaochengxu)
        TextView clickxiaochengxu;

        MySreachRecycleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
