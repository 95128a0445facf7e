/*
 * Shows a list of point log entries in a RecyclerView, or a single placeholder row when there are
 * none. getItemCount and getItemViewType both look only at whether the list is non-empty. An empty
 * or null list therefore yields one row of type TYPE_0, and onCreateViewHolder inflates the
 * no-data layout for it. Data arrives through setData, which replaces the list, or refreshData,
 * which appends to it; both redraw every row. Row taps go to an optional listener along with the
 * row's position and entry.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.IntegralDetialEntity;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailAdapter extends RecyclerView.Adapter {
    private List<IntegralDetialEntity.ListBean> data;  // 定义一个list
    private Context mContext;
    /**
     * View type of the placeholder row; it only has to differ from TYPE_1 so onCreateViewHolder
     * can tell the two layouts apart.
     */
    public int TYPE_0 = 2;//是否所有加载数为0
    public int TYPE_1 = 0;  //正常显示
    private OnItemClickListener onItemClickListener;  // 点击

    public IntegralDetailAdapter(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

     /**
     * 点击回调接口
     */
    public interface OnItemClickListener {
         void onItemClickToIntent(int position, IntegralDetialEntity.ListBean data);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_0 gets the normal row layout.
        if (viewType == TYPE_0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.integralnodata_error, parent, false);
            return new MyRecycleViewHolderError(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_integraldetail, parent, false);
            return new MySreachRecycleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The placeholder row has nothing to bind, so only TYPE_1 rows are filled. The cast holds
        // because onCreateViewHolder built a MySreachRecycleViewHolder for that type.
        if (getItemViewType(position) == TYPE_1) {
            MySreachRecycleViewHolder sreachRecycleViewHolder = (MySreachRecycleViewHolder) holder;
            sreachRecycleViewHolder.name.setText(data.get(position).PointLogType);
            sreachRecycleViewHolder.namedata.setText(data.get(position).CreateTime + "");
            // Positive points get an explicit plus sign: 5 shows as +5, while 0 shows as 0 and -3
            // keeps its own minus sign as -3.
            if(data.get(position).Point >0){
                sreachRecycleViewHolder.imgicon.setText("+"+data.get(position).Point);
            }else {
                sreachRecycleViewHolder.imgicon.setText(data.get(position).Point + "");
            }
            // A new listener is set on each bind and replaces the one from the row's earlier use.
            // It reads the entry at the position captured when the row was bound.
            sreachRecycleViewHolder.mainllfound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickToIntent(position,data.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list so the placeholder row still appears; for example, 0
        // entries give 1 row and 3 entries give 3 rows.
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 1;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later refreshData calls add to that
     * same list.
     */
    public void setData(List<IntegralDetialEntity.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Depends only on the list and not on position, so every row shares one type at any moment.
     */
    public int getItemViewType(int position) {
        if (data != null && data.size() > 0) {
            return TYPE_1;
        } else {
            return TYPE_0;
        }
    }

    /**
     * Appends to the current list, so data must not be null here, as the constructor or setData
     * leaves it.
     */
    public void refreshData(List<IntegralDetialEntity.ListBean> datalist) {
        data.addAll(datalist);
        notifyDataSetChanged();
    }



    static class MySreachRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainllfound)
        LinearLayout mainllfound;//点击
        @BindView(R.id.name)
        TextView name;//名称
        @BindView(R.id.namedata)
        TextView namedata;//数据
        @BindView(R.id.imgicon)
        TextView imgicon;//icon
        MySreachRecycleViewHolder(View View) {
            super(View);
            ButterKnife.bind(this, View);
        }
    }

    /**
     * viewholder_error
     */
    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_error)
        LinearLayout mLlError;
        MyRecycleViewHolderError(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
