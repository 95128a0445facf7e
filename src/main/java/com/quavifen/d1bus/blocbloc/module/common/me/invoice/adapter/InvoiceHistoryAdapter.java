package com.quavifen.d1bus.blocbloc.module.common.me.invoice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.BeanListAdapter;
import com.quavifen.d1bus.blocbloc.module.common.me.invoice.entity.InvoiceHistoryEntity;

/**
 * The invoices applied for: date, state, title and amount.
 */
public class InvoiceHistoryAdapter extends BeanListAdapter<InvoiceHistoryEntity.InvoicesBean> {
    private static final String[] STATES = {"待开票", "已驳回", "已开票", "已发出", "", "已重开"};
    private OnItemClickListener onItemClickListener;

    public InvoiceHistoryAdapter(Context context) {
        super(context, R.layout.item_invoice_history);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void bind(View row, InvoiceHistoryEntity.InvoicesBean bean, int position) {
        ((TextView) row.findViewById(R.id.tv_invoice_history_time)).setText(bean.createtime);
        ((TextView) row.findViewById(R.id.tv_invoice_history_status)).setText(bean.status >= 0 && bean.status < STATES.length ? STATES[bean.status] : "");
        ((TextView) row.findViewById(R.id.tv_invoice_history_head)).setText(bean.headName);
        ((TextView) row.findViewById(R.id.tv_invoice_history_money)).setText("¥" + bean.money);
        row.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClickToIntent(position, bean);
        });
    }

    public interface OnItemClickListener {
        void onItemClickToIntent(int position, InvoiceHistoryEntity.InvoicesBean model);
    }
}
