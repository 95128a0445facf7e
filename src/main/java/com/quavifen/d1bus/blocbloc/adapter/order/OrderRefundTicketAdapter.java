/*
 * Shows a list of refund applications, one row per order, with the apply time, the refunded amount
 * and how many days were refunded. The caller hands the list to setData, which refreshes every
 * row. onCreateViewHolder inflates a row and its holder binds the three text views through
 * ButterKnife. onBindViewHolder then fills those views from the order at that position.
 */
package com.quavifen.d1bus.blocbloc.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.myorder.myorderdetails.MyOrderDetailsRespons;
import com.brilafen.lang.LogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Raw RecyclerView.Adapter, so onBindViewHolder casts each holder to MyRecyclerViewViewHolder
 * itself.
 */
public class OrderRefundTicketAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<MyOrderDetailsRespons.Orders> data;

    public OrderRefundTicketAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.order_refund_ticket_item, viewGroup, false);

        return new MyRecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // If TicketDateJson is not a JSON array, the parse throws after the apply time and amount
        // have been set, and the day count is left blank.
        try {
            MyRecyclerViewViewHolder myRecyclerViewViewHolder = (MyRecyclerViewViewHolder) viewHolder;
            // Only positions below getItemCount are bound, so this runs only once setData has
            // supplied a list.
            MyOrderDetailsRespons.Orders orders = data.get(i);
            //创建时间
            myRecyclerViewViewHolder.tvRefundDate.setText(orders.CreateTime+"申请");
            //退款金额
            myRecyclerViewViewHolder.tvRefundMoney.setText("退"+orders.TotalMoney+"元");
            //退票天数
            myRecyclerViewViewHolder.tvRefundDay.setText("共"+new JSONArray(orders.TicketDateJson).length()+"天");
        } catch (JSONException e) {
            ((MyRecyclerViewViewHolder) viewHolder).tvRefundDay.setText("");
            LogUtil.e("TAG",
                    "OrderRefundTicketAdapter-->List<MyOrderDetailsRespons.Orders> -->TicketDateJson 异常");

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setData is called.
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the caller's list reference and redraws every row rather than diffing.
     */
    public void setData(List<MyOrderDetailsRespons.Orders> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    static class MyRecyclerViewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_refund_date)
        TextView tvRefundDate;
        @BindView(R.id.tv_refund_day)
        TextView tvRefundDay;
        @BindView(R.id.tv_refund_money)
        TextView tvRefundMoney;

        MyRecyclerViewViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the given row view, using the generated _ViewBinding
            // class.
            ButterKnife.bind(this, view);
        }
    }
}
