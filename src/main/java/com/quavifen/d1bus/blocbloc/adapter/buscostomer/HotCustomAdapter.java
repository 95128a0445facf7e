/*
 * RecyclerView adapter for a list of hot customization entries. It shows one row per entry or,
 * when the list is empty, a single placeholder row whose button reports a custom request.
 * getItemCount and getItemViewType both derive from the same data list, and creation and binding
 * choose the layout and holder class from that view type. Callers fill the list with setData or
 * refreshData, set an OnItemClickListener before rows are bound, and call noticeShowStatus to
 * choose which entry's apply button changes state.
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

import com.brilafen.entity.me.HotCustomizationEntity;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门定制
 */
public class HotCustomAdapter extends RecyclerView.Adapter {
    /**
     * View type codes: TYPE_0 is the placeholder row used when the list is empty, and TYPE_1 is an
     * entry row. Row creation and binding both compare against these fields.
     */
    public int TYPE_0 = 0;
    public int TYPE_1 = 1;
    private final Context mContext;
    /**
     * Null until setData or refreshData is called; null gives no rows at all, while an empty list
     * gives the one placeholder row.
     */
    private List<HotCustomizationEntity.ListBean> data;
    private HotCustomAdapter.OnItemClickListener mOnItemClickListener;

    public HotCustomAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_0) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_my_bus_customization_error, parent, false);
            return new MyCustomViewHolderError(inflate);
        } else if (viewType == TYPE_1) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_ticket_search_body, parent, false);
            return new MyCustomViewHolder(inflate);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_1) {
            HotCustomizationEntity.ListBean bean = data.get(position);
            MyCustomViewHolder myCustomViewHolder = (MyCustomViewHolder) holder;
            myCustomViewHolder.mTvItemDialogCustomizationStartName.setText(bean.StartStations);
            myCustomViewHolder.mTvItemDialogCustomizationEndName.setText(bean.EndStations);
            // The button is enabled only when success equals 1, and its label follows that state:
            // enabled reads 报名, disabled reads 已报名.
            myCustomViewHolder.mBtnItemDialogCustomizationApply.setEnabled(bean.success == 1);
            myCustomViewHolder.mBtnItemDialogCustomizationApply.setText(myCustomViewHolder.mBtnItemDialogCustomizationApply.isEnabled() ? "报名" : "已报名");
            myCustomViewHolder.mTvItemDialogCustomizationApplyNum.setText(String.format(mContext.getString(R.string.my_customization_apply_num), bean.countNum));
            if (mOnItemClickListener != null) {
                // The listener is read once at bind time, so a listener set after a row is bound
                // only takes effect when that row is bound again. The captured position is the one
                // at bind time.
                myCustomViewHolder.itemView.setOnClickListener((view) -> {
                    mOnItemClickListener.onItemClick(view, bean);
                });
                myCustomViewHolder.mBtnItemDialogCustomizationApply.setOnClickListener((view) -> {
                    mOnItemClickListener.onItemClickApply(view, bean, position);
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
        // For example, null yields 0 rows, an empty list yields 1 placeholder row, and three
        // entries yield 3 rows.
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

    public void refreshData(List<HotCustomizationEntity.ListBean> list) {
        // Appends to the current list, which after setData is the caller's own list. It does not
        // notify the RecyclerView, so the caller must trigger a refresh.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(list);
    }

    public void setData(List<HotCustomizationEntity.ListBean> data) {
        this.data = data;
    }

    /**
     * Sets success to 1 on every entry, then sets the given value at position and redraws all
     * rows. For example, noticeShowStatus(0, 2) leaves row 2's button disabled as 已报名 and every
     * other button enabled.
     */
    public void noticeShowStatus(int success, int position) {
        //一次只支持一条报名成功
        for (HotCustomizationEntity.ListBean bean : data) {
            bean.success = 1;
        }
        if (this.data != null) {
            this.data.get(position).success = success;
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(HotCustomAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class MyCustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_dialog_customization_start_name)
        AppCompatTextView mTvItemDialogCustomizationStartName;
        @BindView(R.id.tv_item_dialog_customization_end_name)
        AppCompatTextView mTvItemDialogCustomizationEndName;
        @BindView(R.id.tv_item_dialog_customization_apply_num)
        AppCompatTextView mTvItemDialogCustomizationApplyNum;
        @BindView(R.id.btn_item_dialog_customization_apply)
        AppCompatButton mBtnItemDialogCustomizationApply;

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
        //报名点击
        void onItemClickApply(View view,HotCustomizationEntity.ListBean bean, int position);
        //点击
        void onItemClick(View view, HotCustomizationEntity.ListBean bean);

        //定制点击
        void onItemClickCustom(View view);
    }
}
