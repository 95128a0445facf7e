/*
 * Shows a list of exactly three rows with no backing data. Each row's text is a fixed string plus
 * the row position. The single listener interface has two callbacks: one for the apply button and
 * one for the whole row. Both pass only the tapped view, not a position or an item.
 */
package com.quavifen.d1bus.blocbloc.adapter.ticke;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.d1bus.blocbloc.R;

public class TicketSearchErrorAdapter extends RecyclerView.Adapter {

    private final Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public TicketSearchErrorAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type, so every row inflates item_ticket_search_body.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ticket_search_body, parent, false);
        return new TicketSearchErrorViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TicketSearchErrorViewHolder viewHolder = (TicketSearchErrorViewHolder) holder;
        // The position is appended to each label. Row 2, for example, shows "人数2" in the count
        // field.
        viewHolder.mTvItemDialogCustomizationStartName.setText("啊啊啊啊" + position);
        viewHolder.mTvItemDialogCustomizationEndName.setText("额鹅鹅鹅" + position);
        viewHolder.mTvItemDialogCustomizationApplyNum.setText("人数" + position);
        // The apply button always gets a listener. It checks for a listener at tap time, so a
        // listener set after binding still receives button taps.
        viewHolder.mBtnItemDialogCustomizationApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickApply(v);
                }
            }
        });
        // The row click listener is attached only if a listener exists when the row is bound. Rows
        // bound before setOnItemClickListener get no row click until they are bound again.
        if(mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 3 and does not depend on any data.
        return 3;
    }


    /**
     * onItemClickApply receives the apply button view; onItemClick receives the row's itemView.
     */
    public interface OnItemClickListener {
        void onItemClickApply(View view);

        void onItemClick(View view);
    }

    static class TicketSearchErrorViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_dialog_customization_start_name)
        AppCompatTextView mTvItemDialogCustomizationStartName;
        @BindView(R.id.tv_item_dialog_customization_end_name)
        AppCompatTextView mTvItemDialogCustomizationEndName;
        @BindView(R.id.tv_item_dialog_customization_apply_num)
        AppCompatTextView mTvItemDialogCustomizationApplyNum;
        @BindView(R.id.btn_item_dialog_customization_apply)
        AppCompatButton mBtnItemDialogCustomizationApply;


        TicketSearchErrorViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
