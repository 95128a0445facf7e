/*
 * Shows a list of CompleteListBean problems in a RecyclerView, using the same row and placeholder
 * layouts as ProblemInTheProcessingAdapter. It shows one row per item, or exactly one placeholder
 * row when the list is null or empty, because getItemCount and getItemViewType share one emptiness
 * test. setData swaps in a list and refreshData appends to it, and both then redraw everything
 * with notifyDataSetChanged. Data rows show the content text, the creation time and up to three
 * images, and they forward taps to an optional OnItemClickListener.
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

public class ProblemSuccessAdapter extends RecyclerView.Adapter {
    /**
     * Type 2 means the placeholder row and type 0 means a data row. onCreateViewHolder makes a
     * data holder for any value except TYPE_0.
     */
    public int TYPE_0 = 2, TYPE_1 = 0;
    /**
     * Begins empty. After setData it refers to the caller's list, which refreshData then modifies
     * in place.
     */
    private List<ProblemInTheProcessingBean.CompleteListBean> data;
    private Context mContext;

    /**
     * Taps are dropped while no listener has been set.
     */
    private OnItemClickListener onItemClickListener;

    public ProblemSuccessAdapter(Context context) {
        super();
        this.mContext = context;
        data = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // TYPE_0 arrives only when getItemViewType found no data.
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
        // The placeholder row is left as inflated; only data rows get text, images and a tap
        // handler.
        if (getItemViewType(position) == TYPE_1) {
            MySreachRecycleViewHolder holder = (MySreachRecycleViewHolder) viewHolder;
            holder.problemtxt.setText(data.get(position).Content);
            holder.creattime.setText(data.get(position).CreateTime);
            // The item's imagejson is parsed into ImageBean entries, and their count chooses the
            // branch below.
            List<ImageBean> imgbean = GsonUtil.gsonToList(data.get(position).imagejson, ImageBean.class);
            // Holders are recycled, so each branch sets all three visibilities. For example,
            // binding 1 image after a row that had 3 hides the two extra slots.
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

            // Setting a fresh listener on every bind replaces the one from whichever row this
            // holder showed earlier.
            holder.mainllfound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // Passes this row's position and CompleteListBean to the listener.
                        onItemClickListener.onItemClickToIntent(position, data.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 items give 3 rows, while null or empty gives 1, the placeholder.
        return (data != null && data.size() > 0) ? data.size() : 1;
    }

    /**
     * 初始化数据
     */
    public void setData(List<ProblemInTheProcessingBean.CompleteListBean> data) {
        // Stores the reference as given. A null or empty list makes the adapter show its single
        // placeholder row.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount's test, so every position gets the same type for a given list
        // state.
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
    public void refreshData(List<ProblemInTheProcessingBean.CompleteListBean> temp) {
        // Adds to the existing list and redraws. For example, 4 rows plus 2 items become 6 rows.
        data.addAll(temp);
        notifyDataSetChanged();
    }

    /**
     * Data-row holder; its annotated fields are filled by ButterKnife.bind through the matching
     * _ViewBinding class.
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
     * Holder for the single row shown when there are no completed items.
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
        public void onItemClickToIntent(int position, ProblemInTheProcessingBean.CompleteListBean item);
    }

}
