/*
 * RecyclerView adapter for customization entries. Each entry becomes a row with start and end
 * names and a count, and an empty list becomes a single placeholder row whose button reports a
 * custom request. The item count and the view type both come from the one data list, and row
 * creation and binding pick the layout and holder class from that view type. Clicks reach the
 * OnItemClickListener only if it was set before the row was bound.
 */
package com.quavifen.d1bus.blocbloc.adapter.buscostomer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.me.MyCustomizationEntity;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的定制
 */
public class MyCustomAdapter extends RecyclerView.Adapter {
    /**
     * TYPE_0 marks the placeholder row for an empty list and TYPE_1 an entry row; creation and
     * binding compare against these values.
     */
    public int TYPE_0 = 0;
    public int TYPE_1 = 1;
    private final Context mContext;
    /**
     * Null until filled; null shows nothing, while an empty list shows the placeholder.
     */
    private List<MyCustomizationEntity.ListBean> data;
    private OnItemClickListener mOnItemClickListener;

    public MyCustomAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_0) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_my_bus_customization_error, parent, false);
            return new MyCustomViewHolderError(inflate);
        } else if (viewType == TYPE_1) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_mycutom, parent, false);
            return new MyCustomViewHolder(inflate);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_1) {
            MyCustomizationEntity.ListBean bean = data.get(position);
            MyCustomViewHolder myCustomViewHolder = (MyCustomViewHolder) holder;
            myCustomViewHolder.mTvItemMyBusCustomizationStartName.setText(bean.StartStations);
            myCustomViewHolder.mTvItemMyBusCustomizationEndName.setText(bean.EndStations);
            // Converting countNum to a String matters, since setText with an int looks up a string
            // resource id instead.
            myCustomViewHolder.mTvItemMyBusCustomizationApplyNum2.setText(bean.countNum+"");
            if (mOnItemClickListener != null) {
                // Only the whole row is clickable here. The listener is read at bind time, so
                // setting it later affects only rows bound afterwards.
                myCustomViewHolder.itemView.setOnClickListener((view) -> {
                    mOnItemClickListener.onItemClick(view, bean);
                });
            }
        } else if (itemViewType == TYPE_0) {
            MyCustomViewHolderError myCustomViewHolderError = (MyCustomViewHolderError) holder;
            if (mOnItemClickListener != null) {
                myCustomViewHolderError.mBtnMyCustomizationError.setOnClickListener((view) -> {
                    mOnItemClickListener.onItemClickCustom(view);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, null gives 0 rows, an empty list gives 1 placeholder row, and five entries
        // give 5 rows. getItemViewType uses the same test, so row counts and view types stay
        // consistent.
        if (data == null) {
            return 0;
        }
        if (data.size() > 0) {
            return data.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (data != null && data.size() > 0) {
            return TYPE_1;
        }
        return TYPE_0;
    }

    public void refreshData(List<MyCustomizationEntity.ListBean> list) {
        // Adds to the current list, which after setData is the caller's own list, without
        // notifying the RecyclerView; the caller must refresh afterwards.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(list);
    }

    public void setData(List<MyCustomizationEntity.ListBean> data) {
        // Keeps the given reference, so later changes to the caller's list show up at the next
        // refresh.
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class MyCustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_my_bus_customization_start_name)
        AppCompatTextView mTvItemMyBusCustomizationStartName;
        @BindView(R.id.tv_item_my_bus_customization_end_name)
        AppCompatTextView mTvItemMyBusCustomizationEndName;
        @BindView(R.id.tv_item_my_bus_customization_apply_num2)
        AppCompatTextView mTvItemMyBusCustomizationApplyNum2;

        MyCustomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class MyCustomViewHolderError extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_my_customization_error)
        AppCompatButton mBtnMyCustomizationError;
        @BindView(R.id.ll_root)
        LinearLayout mLlRoot;

        MyCustomViewHolderError(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        //点击
        void onItemClick(View view, MyCustomizationEntity.ListBean bean);

        //定制点击
        void onItemClickCustom(View view);
    }
}
