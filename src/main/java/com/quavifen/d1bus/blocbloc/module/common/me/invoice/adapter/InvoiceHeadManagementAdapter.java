package com.quavifen.d1bus.blocbloc.module.common.me.invoice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.BeanListAdapter;
import com.quavifen.d1bus.blocbloc.module.common.me.invoice.entity.InvoiceHeadManagementEntity;

import java.util.List;

/**
 * The saved invoice titles; the default one is ticked, select moves the tick.
 */
public class InvoiceHeadManagementAdapter extends BeanListAdapter<InvoiceHeadManagementEntity.DataListBean> {
    private OnItemClickListener onItemClickListener;

    public InvoiceHeadManagementAdapter(Context context) {
        super(context, R.layout.item_invoice_head_management);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setData(List<InvoiceHeadManagementEntity.DataListBean> list) {
        if (list != null) for (InvoiceHeadManagementEntity.DataListBean b : list) b.setSelected(b.isdefault == 1);
        super.setData(list);
    }

    public void select(int position) {
        for (int i = 0; i < data.size(); i++) data.get(i).setSelected(i == position);
        notifyDataSetChanged();
    }

    @Override
    protected void bind(View row, InvoiceHeadManagementEntity.DataListBean bean, int position) {
        ((TextView) row.findViewById(R.id.tv_invoice_head_name)).setText(bean.headName);
        TextView ein = row.findViewById(R.id.tv_invoice_head_ein);
        ein.setText(bean.ein);
        ein.setVisibility(bean.headType == 0 ? View.VISIBLE : View.GONE);
        ((CheckBox) row.findViewById(R.id.cb_invoice_head_default)).setChecked(bean.isSelected());
        row.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClickToIntent(position, bean);
        });
    }

    public interface OnItemClickListener {
        void onItemClickToIntent(int position, InvoiceHeadManagementEntity.DataListBean dataBean);
    }
}
