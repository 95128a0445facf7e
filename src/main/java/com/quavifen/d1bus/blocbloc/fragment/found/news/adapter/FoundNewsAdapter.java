/*
 * Feeds a RecyclerView with news entries, showing one placeholder row when the list is null or
 * empty. getItemCount and getItemViewType test the same emptiness condition, so the placeholder
 * case always yields one row of type TYPE_0, and onCreateViewHolder picks the error layout for it.
 * For real rows, onBindViewHolder fills image, title, counts and time, and forwards taps to an
 * optional listener. setData swaps the list reference while refreshData appends to the current
 * list; both then redraw everything.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news.adapter;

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
import com.quavifen.d1bus.blocbloc.fragment.found.news.bean.FoundNewsBean;

import java.util.ArrayList;
import java.util.List;

public class FoundNewsAdapter extends RecyclerView.Adapter {
    /**
     * The two type values only need to differ from each other; onCreateViewHolder compares against
     * TYPE_0, and every other type gets the news row layout.
     */
    public int TYPE_0 = 2;
    public int TYPE_1 = 0;
    private Context mContext;
    private List<FoundNewsBean.DatalistBean> data;
    /**
     * May stay null; taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FoundNewsAdapter(Context mContext) {
        this.mContext = mContext;
        this.data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_0) {
            return new MyRecycleViewHolderError(LayoutInflater.from(mContext).inflate(R.layout.nodata_error, parent, false));
        }
        return new MySreachRecycleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_foundnewsadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows bind nothing, since their layout carries no entry data.
        if (getItemViewType(position) == TYPE_1) {
            MySreachRecycleViewHolder holder1 = (MySreachRecycleViewHolder) holder;
            Glide.with(mContext).load(data.get(position).titleUrl).into(holder1.imgicon);
            holder1.name.setText(data.get(position).naTitle);
            // Prepending an empty string turns the value into text, so setText's CharSequence
            // overload is used.
            holder1.num1.setText(""+ data.get(position).likeReadNum);
            holder1.num2.setText(""+ data.get(position).readNum);
            holder1.datalist.setText(data.get(position).createtime);
            holder1.mainllfound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // position is the one captured when this row was bound.
                        onItemClickListener.onItemClickToIntent(position, data.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Example: an empty list yields 1 row of type TYPE_0; three entries yield 3 rows of type
        // TYPE_1.
        return null != data && data.size() > 0 ? data.size() : 1;
    }

    public void setData(List<FoundNewsBean.DatalistBean> newsPage) {
        this.data = newsPage;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (null == data || data.size() <= 0) {
            return TYPE_0;
        } else {
            return TYPE_1;
        }
    }

    public void refreshData(List<FoundNewsBean.DatalistBean> newsPage) {
        // Appends into the list last given to setData, so that caller's list grows as well.
        data.addAll(newsPage);
        notifyDataSetChanged();

    }

    static class MySreachRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainllfound)
        LinearLayout mainllfound;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.num1)
        TextView num1;
        @BindView(R.id.num2)
        TextView num2;
        @BindView(R.id.num3)
        TextView num3;
        @BindView(R.id.datalist)
        TextView datalist;
        @BindView(R.id.imgicon)
        ImageView imgicon;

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
        void onItemClickToIntent(int position, FoundNewsBean.DatalistBean data);
    }
}
