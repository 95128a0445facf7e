/*
 * Lists line requests in a bottom dialog, one row per bean, showing its start and end stations,
 * applicant count and an apply button. Each bind derives the button's enabled state, label and
 * colour from the bean's success field, and routes both button and row clicks to one listener.
 * noticeShowStatus writes a new success value into the list and redraws just that row, so the
 * button follows the change without reloading the list.
 */
package com.quavifen.d1bus.blocbloc.adapter.buscostomer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.me.MakeLineEntity;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

public class BusCustomizationBottomDialogAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<MakeLineEntity.ListBean> data;
    private OnItemClickListener mOnItemClickListener;

    public BusCustomizationBottomDialogAdapter(Context context, List<MakeLineEntity.ListBean> data) {
        mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_bus_customization, parent, false);
        return new BusCustomizationBottomDialogViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BusCustomizationBottomDialogViewHolder viewHolder = (BusCustomizationBottomDialogViewHolder) holder;
        MakeLineEntity.ListBean listBean = data.get(position);
        viewHolder.mTvItemDialogCustomizationStartName.setText(listBean.StartStations);
        viewHolder.mTvItemDialogCustomizationEndName.setText(listBean.EndStations);
        // Appending an empty string turns the number into text; passing an int to setText would be
        // read as a string resource id.
        viewHolder.mTvItemDialogCustomizationApplyNum.setText(listBean.countNum + "");
        // The three button properties are chained: the button is enabled only when success is 1,
        // the label follows from enabled, and the colour follows from the label. Example: success
        // 1 gives an enabled button with the first label in #48C6AF; success 0 or any other value
        // gives a disabled one with the second label in #D4D4D4.
        viewHolder.mBtnItemDialogCustomizationApply.setEnabled(listBean.success == 1);
        viewHolder.mBtnItemDialogCustomizationApply.setText(viewHolder.mBtnItemDialogCustomizationApply.isEnabled() ? "立即报名" : "已报名");
        if (viewHolder.mBtnItemDialogCustomizationApply.getText().equals("立即报名")) {
            viewHolder.mBtnItemDialogCustomizationApply.setTextColor(Color.parseColor("#48C6AF"));
        } else {
            viewHolder.mBtnItemDialogCustomizationApply.setTextColor(Color.parseColor("#D4D4D4"));
        }

        if (mOnItemClickListener != null) {
            viewHolder.mBtnItemDialogCustomizationApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the position captured at this bind, which noticeShowStatus accepts as
                    // its row argument; both ids are converted to strings.
                    mOnItemClickListener.onItemClickApply(v, listBean.MakeLineBeanID + "", listBean.ORGID + "", position);
                }
            });
        }
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, listBean));
        }
    }

    /**
     * When data is non-null, position must lie within it or List.get throws; notifyItemChanged
     * runs either way and rebinds that row from the updated bean.
     */
    public void noticeShowStatus(int success, int position) {
        if (data != null) {
            data.get(position).success = success;
        }
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class BusCustomizationBottomDialogViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_dialog_customization_start_name)
        TextView mTvItemDialogCustomizationStartName;
        @BindView(R.id.tv_item_dialog_customization_end_name)
        TextView mTvItemDialogCustomizationEndName;
        @BindView(R.id.tv_item_dialog_customization_apply_num)
        TextView mTvItemDialogCustomizationApplyNum;
        @BindView(R.id.btn_item_dialog_customization_apply)
        Button mBtnItemDialogCustomizationApply;

        BusCustomizationBottomDialogViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, MakeLineEntity.ListBean listBean);

        void onItemClickApply(View view, String LineID, String orgID, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
