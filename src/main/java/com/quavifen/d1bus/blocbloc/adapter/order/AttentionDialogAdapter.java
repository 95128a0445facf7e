/*
 * Lists buses as checkable rows, each showing a CarNo with a checkbox. setBusInfoList keeps only
 * the entries whose IsAttention matches the status flag and marks every entry checked. Tapping a
 * row flips that bean's checked flag. The caller then reads the selection back through getList,
 * because the checked state lives on the beans rather than in the views.
 */
package com.quavifen.d1bus.blocbloc.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.ticket.AttentionBusListBean;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.List;

public class AttentionDialogAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<AttentionBusListBean.ListBean> list;
    private OnButtonClickListener onButtonClickListener;
    private AttentionBusListBean.ListBean listBean;

    public AttentionDialogAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.attention_dialog_adapter_item, parent, false);
        return new MyAttentionDialogViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyAttentionDialogViewHolder myHolder = (MyAttentionDialogViewHolder) holder;
        AttentionBusListBean.ListBean bean = list.get(position);
        // The checkbox is set from the bean on every bind. Without this, a recycled row would show
        // the previous row's state.
        myHolder.cbItemAttentionDialog.setChecked(bean.checked);
        myHolder.tvItemAttentionDialog.setText(bean.CarNo);

        // The click changes the model, and notifyDataSetChanged redraws the list so the checkbox
        // follows the new value.
        myHolder.llItemAttentionDialogRoot.setOnClickListener(view -> {
            bean.checked = !bean.checked;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * With status true, entries with IsAttention == 1 are kept. With status false, entries with
     * IsAttention == 0 are kept. Any other IsAttention value is dropped. For example, IsAttention
     * values 1, 0, 1 with status true give two rows.
     */
    public void setBusInfoList(List<AttentionBusListBean.ListBean> listData, boolean status) {
        // A null or empty input returns early and leaves the previous rows on screen.
        if (listData == null || listData.isEmpty()) return;
        List<AttentionBusListBean.ListBean> list = new ArrayList<>();
        for (AttentionBusListBean.ListBean bean : listData) {
            // checked is set to true on every input bean, including the ones this filter drops.
            bean.checked = true;
            if (status) {
                if (bean.IsAttention == 1) {
                    list.add(bean);
                }
            } else {
                if (bean.IsAttention == 0) {
                    list.add(bean);
                }
            }
        }
        this.list = list;
        notifyDataSetChanged();
    }

    public List<AttentionBusListBean.ListBean> getList() {
        return list;
    }

    static class MyAttentionDialogViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_attention_dialog)
        TextView tvItemAttentionDialog;
        @BindView(R.id.cb_item_attention_dialog)
        CheckBox cbItemAttentionDialog;
        @BindView(R.id.ll_item_attention_dialog_root)
        LinearLayout llItemAttentionDialogRoot;

        MyAttentionDialogViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }


    public interface OnButtonClickListener {
        void onClick(int position);
    }
}
