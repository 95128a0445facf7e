/*
 * Feeds a RecyclerView with invoice-history trips, one row per DatalistBean, or a single
 * placeholder row from the effectiveorder_error layout when the list is null or empty.
 * getItemCount and getItemViewType use the same null-or-empty test, so the count and the type
 * always agree: either every row is a trip row or there is exactly one placeholder.
 * onCreateViewHolder inflates the layout for the type, the holders bind their views through
 * ButterKnife, and onBindViewHolder fills trip rows and sends row taps to the registered
 * OnItemClickListener. setData replaces the list and refreshData appends to it; both redraw the
 * whole list.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.utils.TimeFormatUtils;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.me.invoice.entity.InvoiceHistoryTripEntity;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryTripAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes: TYPE_0 marks the placeholder and TYPE_1 a trip row. They are public
     * instance fields, so a changed value also changes how onCreateViewHolder and onBindViewHolder
     * tell the two apart.
     */
    public int TYPE_0 = 2;
    public int TYPE_1 = 0;



    /**
     * Starts as an empty list but can become null through setData(null); the count and type checks
     * allow for that.
     */
    private List<InvoiceHistoryTripEntity.DatalistBean> data;

    /**
     * Returns the adapter's own list, so changes a caller makes to it show after the next notify
     * call.
     */
    public List<InvoiceHistoryTripEntity.DatalistBean> getData() {
        return data;
    }

    private Context mContext  ;


    public InvoiceHistoryTripAdapter(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
    }


    public interface OnItemClickListener {
        void onItemClickToIntent(int id, InvoiceHistoryTripEntity.DatalistBean meCompanyLineList);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_0 gets the trip-row layout, so the cast in onBindViewHolder
        // holds as long as it only casts TYPE_1 rows.
        if (viewType == TYPE_0) {
            View viewError = LayoutInflater.from(mContext).inflate(R.layout.effectiveorder_error, parent, false);
            return new MyRecycleViewHolderError(viewError);
        } else {
            View viewView = LayoutInflater.from(mContext).inflate(R.layout.adapter_invoicehistorytrip, parent, false);
            return new MySreachRecycleViewHolder(viewView);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder row needs no data, so only trip rows are filled.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_1) {
            //判断不为null 且 size大于0 则实例化控件
            final InvoiceHistoryTripEntity.DatalistBean meCompanyLineList = data.get(position);
            MySreachRecycleViewHolder holder1 = (MySreachRecycleViewHolder) holder;
            // Both times go through TimeFormatUtils.strToStrByHHmm, so the row shows them reshaped
            // to hours and minutes.
            holder1.startstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(meCompanyLineList.DepartTime));
            holder1.endstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(meCompanyLineList.ArrivalTime));
            holder1.normalNametxt.setText(meCompanyLineList.buslineName);
            holder1.startstationtxt.setText(meCompanyLineList.RideStation);
            holder1.endstationtxt.setText(meCompanyLineList.DebusStation);
            holder1.datatxt.setText(meCompanyLineList.TicketDate);
            // Appending "" turns the number into text, so the CharSequence form of setText is
            // used.
            holder1.moneytxt.setText( meCompanyLineList.ticketMoney+"");
            // A fresh listener is set on each bind, so a recycled row reports the position and
            // bean of its latest bind; the listener may be unset, in which case taps do nothing.
            holder1.mainrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickToIntent(position, meCompanyLineList);
                    }
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // With null or no data the count is 1 for the placeholder: 0 items gives 1 row, 3 items
        // give 3 rows.
        return data != null && data.size() > 0 ? data.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list has items, never on the position.
        if (data != null && data.size() > 0) {
            return TYPE_1;
        } else {
            return TYPE_0;
        }
    }

    /**
     * Keeps the caller's list itself, null included; null shows the single placeholder.
     */
    public void setData(List<InvoiceHistoryTripEntity.DatalistBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, creating one first if setData left it null; the argument must
     * not be null, since addAll reads it.
     */
    public void refreshData(List<InvoiceHistoryTripEntity.DatalistBean> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * Holds the placeholder row shown when there is no data.
     */
    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_error)
        LinearLayout mLlError;

        MyRecycleViewHolderError(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


  /**
   * Holds a trip row; its fields are filled by the matching ButterKnife binding.
   */
  static   class MySreachRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normal_nametxt)
        TextView normalNametxt;
        @BindView(R.id.startstationtxt_time)
        TextView startstationtxtTime;
        @BindView(R.id.startstationtxt)
        TextView startstationtxt;
        @BindView(R.id.endstationtxt_time)
        TextView endstationtxtTime;
        @BindView(R.id.endstationtxt)
        TextView endstationtxt;
        @BindView(R.id.datatxt)
        TextView datatxt;
        @BindView(R.id.moneytxt)
        TextView moneytxt;
        @BindView(R.id.ll_ride_head)
        LinearLayout cvNormalRoot;
        @BindView(R.id.mainrl)
        RelativeLayout mainrl;

        MySreachRecycleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
