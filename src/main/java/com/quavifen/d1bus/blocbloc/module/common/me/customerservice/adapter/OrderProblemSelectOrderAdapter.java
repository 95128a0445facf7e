package com.quavifen.d1bus.blocbloc.module.common.me.customerservice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.BeanListAdapter;
import com.quavifen.d1bus.blocbloc.module.common.me.customerservice.bean.OrderProblemSelectOrderBean;

/**
 * The user's ticket orders to pick from when reporting an order problem.
 */
public class OrderProblemSelectOrderAdapter extends BeanListAdapter<OrderProblemSelectOrderBean.MemberTicketListBean> {
    private OnItemClickListener onItemClickListener;

    public OrderProblemSelectOrderAdapter(Context context) {
        super(context, R.layout.item_order_problem_select_order);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void bind(View row, OrderProblemSelectOrderBean.MemberTicketListBean bean, int position) {
        ((TextView) row.findViewById(R.id.tv_select_order_line)).setText(bean.buslineName);
        ((TextView) row.findViewById(R.id.tv_select_order_time)).setText(bean.TicketDate + " " + bean.DepartTime);
        ((TextView) row.findViewById(R.id.tv_select_order_station)).setText(bean.RideStation + " → " + bean.DebusStation);
        ((TextView) row.findViewById(R.id.tv_select_order_money)).setText("¥" + bean.PayMoney);
        row.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClickToIntent(position, bean);
        });
    }

    public interface OnItemClickListener {
        void onItemClickToIntent(int position, OrderProblemSelectOrderBean.MemberTicketListBean memberTicketListBean);
    }
}
