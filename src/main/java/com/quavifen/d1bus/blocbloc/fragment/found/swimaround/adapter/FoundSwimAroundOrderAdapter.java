/*
 * Drives a RecyclerView of orders, with a single placeholder row whenever the list is null or
 * empty. getItemCount and getItemViewType share that emptiness test, so onCreateViewHolder
 * inflates the error layout for the lone row and the order layout otherwise. Each order row is
 * filled from its first child order plus the order's own payment amount, and taps go to an
 * optional listener. getData exposes the live list, and setData, refreshData and isCheckitem all
 * end by redrawing every row.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class FoundSwimAroundOrderAdapter extends RecyclerView.Adapter {
    /**
     * TYPE_0 marks the placeholder and must differ from TYPE_1; onCreateViewHolder gives every
     * non-TYPE_0 type the order layout.
     */
    public int TYPE_0 = 2;
    public int TYPE_1 = 0;
    private Context mContext;
    private List<FoundSwimAroundOrderEntity.DatalistBean> data;
    /**
     * Null until set; taps are then dropped.
     */
    private OnItemClickListener onItemClickListener;

    public List<FoundSwimAroundOrderEntity.DatalistBean> getData() {
        // Returns the adapter's own list, not a copy, so edits by the caller show after the next
        // notify.
        return data;
    }

    public void isCheckitem() {
        // Only redraws; any change to the items must already have been made, for instance through
        // getData.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FoundSwimAroundOrderAdapter(Context mContext) {
        this.mContext = mContext;
        this.data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_0) {
            return new MyRecycleViewHolderError(LayoutInflater.from(mContext).inflate(R.layout.effectiveorder_error, parent, false));
        }
        return new MySreachRecycleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_foundswimaroundorder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_1) {
            MySreachRecycleViewHolder holder1 = (MySreachRecycleViewHolder) holder;
            // Each row shows only the first child order's image, name and remark. An empty URL
            // loads no image and clears the recycled one.
            if (!"".equals(data.get(position).childOrder.get(0).exampleUrl)){
                // when several image URLs are joined by commas, only the first one is shown
                if (data.get(position).childOrder.get(0).exampleUrl.indexOf(",") > 0) {
                    // Example: for "a.jpg,b.jpg" indexOf finds the comma at 5, and substring(0, 5)
                    // keeps "a.jpg".
                    Glide.with(mContext).load(data.get(position).childOrder.get(0).exampleUrl.substring(0, data.get(position).childOrder.get(0).exampleUrl.indexOf(","))).into(holder1.imgicon);
                }else{
                    // Also reached when the string starts with a comma, because index 0 fails the
                    // > 0 test.
                    Glide.with(mContext).load(data.get(position).childOrder.get(0).exampleUrl).into(holder1.imgicon);
                }
            } else {
                // Cleared so a recycled holder does not keep another row's image.
                Glide.clear(holder1.imgicon);
            }
            holder1.name.setText(data.get(position).childOrder.get(0).comName);
            holder1.comRemark.setText(data.get(position).childOrder.get(0).comRemark);
            // The currency sign is prepended to PayMoney as it is, with no formatting of the
            // amount.
            holder1.realcomMoney.setText("¥" + data.get(position).PayMoney);
            holder1.mainrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Hands over the position captured at bind time together with that order
                        // entry.
                        onItemClickListener.onItemClickToIntent(position, data.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: a null list gives 1 placeholder row; 4 orders give 4 order rows.
        return null != data && data.size() > 0 ? data.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (null == data || data.size() <= 0) {
            return TYPE_0;
        } else {
            return TYPE_1;
        }
    }

    public void setData(List<FoundSwimAroundOrderEntity.DatalistBean> order) {
        // Stores the given reference, so later refreshData calls append into the caller's list.
        this.data = order;
        notifyDataSetChanged();
    }

    public void refreshData(List<FoundSwimAroundOrderEntity.DatalistBean> order) {
        data.addAll(order);
        notifyDataSetChanged();

    }

    static class MySreachRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainllfound)
        LinearLayout mainrl;
        @BindView(R.id.imgicon)
        ImageView imgicon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.comRemark)
        TextView comRemark;
        @BindView(R.id.realcomMoney)
        TextView realcomMoney;

        MySreachRecycleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_error)
        LinearLayout mLlError;

        MyRecycleViewHolderError(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        void onItemClickToIntent(int position, FoundSwimAroundOrderEntity.DatalistBean data);
    }
}
