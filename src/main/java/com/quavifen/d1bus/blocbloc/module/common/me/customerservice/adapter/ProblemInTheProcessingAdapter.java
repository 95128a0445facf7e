/*
 * Shows a list of WaitListBean problems in a RecyclerView, with one row per item, or a single
 * placeholder row when there is nothing to show. The list starts empty. setData replaces it and
 * refreshData extends it, and both then call notifyDataSetChanged. getItemCount and
 * getItemViewType use the same emptiness test, so a null or empty list gives exactly one TYPE_0
 * item. That item is inflated from nodataproblem_error and left unfilled. Data rows use
 * MySreachRecycleViewHolder to show text and up to three images, and they report taps to an
 * optional OnItemClickListener.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.customerservice.adapter;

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
import com.brilafen.utils.GsonUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.bean.ImageBean;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.bean.ProblemInTheProcessingBean;

import java.util.ArrayList;
import java.util.List;

public class ProblemInTheProcessingAdapter extends RecyclerView.Adapter {
    /**
     * View type codes: 2 marks the placeholder row and 0 marks a data row. onCreateViewHolder
     * treats any type other than TYPE_0 as a data row.
     */
    public int TYPE_0 = 2, TYPE_1 = 0;
    /**
     * Starts as an empty list. After setData it is the caller's own list object, so refreshData's
     * addAll changes that same list.
     */
    private List<ProblemInTheProcessingBean.WaitListBean> data;
    private Context mContext;

    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public ProblemInTheProcessingAdapter(Context context) {
        super();
        this.mContext = context;
        data = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // getItemViewType returns TYPE_0 only when the list is null or empty.
        if (type == TYPE_0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.nodataproblem_error, viewGroup, false);
            return new MyRecycleViewHolderError(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_problemintheprocessing, viewGroup, false);
            return new MySreachRecycleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The placeholder row has no fields to fill, so only data rows are bound.
        if (getItemViewType(position) == TYPE_1) {
            MySreachRecycleViewHolder holder = (MySreachRecycleViewHolder) viewHolder;
            holder.problemtxt.setText(data.get(position).Content);
            holder.creattime.setText(data.get(position).CreateTime);
            // The row's imagejson is turned into a list of ImageBean, and the size of that list
            // picks which image slots are shown.
            List<ImageBean> imgbean = GsonUtil.gsonToList(data.get(position).imagejson, ImageBean.class);
            // Every branch sets the visibility of all three image views because holders are
            // reused. For example, a row with 3 images followed by a row with 1 hides imgtwo and
            // imgthree again.
            if (imgbean.size() == 1) {
                Glide.with(mContext).load(imgbean.get(0).image).error(R.drawable.hd_default_avatar).centerCrop().into(holder.imgone);
                holder.imgone.setVisibility(View.VISIBLE);
                holder.imgtwo.setVisibility(View.GONE);
                holder.imgthree.setVisibility(View.GONE);
            } else if (imgbean.size() == 2) {
                Glide.with(mContext).load(imgbean.get(0).image).error(R.drawable.hd_default_avatar).centerCrop().into(holder.imgone);
                Glide.with(mContext).load(imgbean.get(1).image).error(R.drawable.hd_default_avatar).centerCrop().into(holder.imgtwo);
                holder.imgone.setVisibility(View.VISIBLE);
                holder.imgtwo.setVisibility(View.VISIBLE);
                holder.imgthree.setVisibility(View.GONE);
            } else if (imgbean.size() == 3) {
                Glide.with(mContext).load(imgbean.get(0).image).error(R.drawable.hd_default_avatar).centerCrop().into(holder.imgone);
                Glide.with(mContext).load(imgbean.get(1).image).error(R.drawable.hd_default_avatar).centerCrop().into(holder.imgtwo);
                Glide.with(mContext).load(imgbean.get(2).image).error(R.drawable.hd_default_avatar).centerCrop().into(holder.imgthree);
                holder.imgone.setVisibility(View.VISIBLE);
                holder.imgtwo.setVisibility(View.VISIBLE);
                holder.imgthree.setVisibility(View.VISIBLE);
            } else {
                holder.imgone.setVisibility(View.GONE);
                holder.imgtwo.setVisibility(View.GONE);
                holder.imgthree.setVisibility(View.GONE);
            }

            // Each bind installs a new listener, replacing the one left from the row this holder
            // showed before.
            holder.mainllfound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // Hands the row's position and its WaitListBean to the listener.
                        onItemClickListener.onItemClickToIntent(position, data.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 items give a count of 5, while a null or empty list gives 1, the
        // placeholder row.
        return (data != null && data.size() > 0) ? data.size() : 1;
    }

    /**
     * 初始化数据
     */
    public void setData(List<ProblemInTheProcessingBean.WaitListBean> data) {
        // Keeps the given reference. A null or empty list switches the adapter to the single
        // placeholder row.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same test as getItemCount, so the type depends only on whether any data exists,
        // never on position.
        if ((data != null && data.size() > 0)) {
            return TYPE_1;
        } else {
//Data is empty
            return TYPE_0;
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData(List<ProblemInTheProcessingBean.WaitListBean> temp) {
        // Appends to the current list and redraws every row. For example, 10 rows plus 5 new items
        // become 15 rows.
        data.addAll(temp);
        notifyDataSetChanged();
    }

    /**
     * Holder for a data row; ButterKnife.bind in its constructor fills the annotated fields
     * through the matching _ViewBinding class.
     */
    static class MySreachRecycleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mainllfound)
        LinearLayout mainllfound;
        @BindView(R.id.problemtxt)
        TextView problemtxt;
        @BindView(R.id.imgone)
        ImageView imgone;
        @BindView(R.id.imgtwo)
        ImageView imgtwo;
        @BindView(R.id.imgthree)
        ImageView imgthree;
        @BindView(R.id.creattime)
        TextView creattime;

        public MySreachRecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the placeholder row shown while the list has no items.
     */
    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_error)
        LinearLayout mLlError;

        public MyRecycleViewHolderError(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives taps on a data row's mainllfound container.
     */
    public interface OnItemClickListener {
        public void onItemClickToIntent(int position, ProblemInTheProcessingBean.WaitListBean item);
    }

}
