/*
 * Feeds a RecyclerView with trip tickets that can be picked for an invoice, each row showing the
 * trip with a checkbox, or one placeholder row when the list is empty. The count and the view type
 * come from the same emptiness test, so either every row is a ticket row or there is one
 * placeholder. Each bean's IsShowCheck flag holds its check state: isCheckAll sets it on every
 * bean, callers may change single beans and then call isCheckitem, and each bind copies the flag
 * into the row's checkbox. getCheckAllmoney and getCheckAllmemberid total money and join IDs over
 * the whole list. setData swaps in the caller's list, or an empty one for null, and refreshData
 * appends.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.utils.TimeFormatUtils;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.me.invoice.entity.TripeInvoiceEntity;

import java.util.ArrayList;
import java.util.List;

public class TripeInvoiceAdapter extends RecyclerView.Adapter {

    /**
     * TYPE_0 marks the placeholder and TYPE_1 a ticket row; both are public and mutable, and every
     * type check reads them.
     */
    public int TYPE_0 = 2;
    public int TYPE_1 = 0;



    /**
     * Never null here: the constructor and setData both put a list in place.
     */
    private List<TripeInvoiceEntity.TicketlistBean> data;

    public List<TripeInvoiceEntity.TicketlistBean> getData() {
        return data;
    }

    private Context mContext  ;


    /**
     * Starts empty, so the list shows the placeholder until data arrives.
     */
    public TripeInvoiceAdapter(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
    }

    // type 0 checks every item, any other value unchecks every item
    public void isCheckAll(int type){
        // Changes the beans in place, so the caller's list given to setData sees the new flags
        // too.
        for (TripeInvoiceEntity.TicketlistBean bean : data){
            if(type == 0){
                bean.IsShowCheck = true;
            }else {
                bean.IsShowCheck = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sums ticketMoney over every item, checked or not; an empty list gives 0, and items of 3.5
     * and 2 give 5.5.
     */
    public double getCheckAllmoney(){
        double money = 0;
        for (TripeInvoiceEntity.TicketlistBean bean : data){
            money  = money +  bean.ticketMoney;
        }
        return money;
    }

    /**
     * Joins every ID, checked or not, each with a leading comma: IDs 7 and 9 give ",7,9", and an
     * empty list gives "".
     */
    public String getCheckAllmemberid(){
        String ids = "";
        for (TripeInvoiceEntity.TicketlistBean bean : data){
             ids   = ids + "," + bean.ID;
        }
        return ids;
    }

    /**
     * Only redraws; callers change a bean's IsShowCheck first so the rows pick up the new state.
     */
    public void isCheckitem(){
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClickToIntent(int id, TripeInvoiceEntity.TicketlistBean regionDetailEntity);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_0 gets the ticket layout, so onBindViewHolder's cast holds for
        // TYPE_1 rows.
        if (viewType == TYPE_0) {
            View viewError = LayoutInflater.from(mContext).inflate(R.layout.effectiveorder_error, parent, false);
            return new MyRecycleViewHolderError(viewError);
        } else {
            View viewView = LayoutInflater.from(mContext).inflate(R.layout.adapter_tripeinvoice, parent, false);
            return new MySreachRecycleViewHolder(viewView);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // The placeholder row needs no data, so only ticket rows are filled.
        if (viewType == TYPE_1) {
            //判断不为null 且 size大于0 则实例化控件
            final TripeInvoiceEntity.TicketlistBean meCompanyLineList = data.get(position);
            MySreachRecycleViewHolder holder1 = (MySreachRecycleViewHolder) holder;
            holder1.startstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(meCompanyLineList.DepartTime));
            holder1.endstationtxtTime.setText(TimeFormatUtils.strToStrByHHmm(meCompanyLineList.ArrivalTime));
            holder1.normalNametxt.setText(meCompanyLineList.buslineName);
            holder1.startstationtxt.setText(meCompanyLineList.RideStation);
            holder1.endstationtxt.setText(meCompanyLineList.DebusStation);
            // The checkbox is set on every bind, so a recycled row shows this bean's state rather
            // than the last one's.
            holder1.cbItemDelete.setChecked(meCompanyLineList.IsShowCheck);
            holder1.datatxt.setText(meCompanyLineList.TicketDate);
            // The amount is shown with a leading yuan sign; a ticketMoney of 12.5 shows as ¥12.5.
            holder1.moneytxt.setText("¥"+meCompanyLineList.ticketMoney);
            // Replaced on each bind, so a tap reports the position and bean of this row's latest
            // bind; with no listener set, taps do nothing.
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
        // One row for the placeholder when empty: 0 tickets give 1 row, 4 tickets give 4.
        return data != null && data.size() > 0 ? data.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list has items, not on the position.
        if (data != null && data.size() > 0) {
            return TYPE_1;
        } else {
            return TYPE_0;
        }
    }

    public void setData(List<TripeInvoiceEntity.TicketlistBean> data) {
        // Keeps the caller's list itself, or a new empty list for null. The check helpers above
        // then read and change that same list.
        this.data = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, which is never null here; the argument must not be null, since
     * addAll reads it.
     */
    public void refreshData(List<TripeInvoiceEntity.TicketlistBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_error)
        LinearLayout mLlError;

        MyRecycleViewHolderError(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


  /**
   * Holds a ticket row; its fields, the checkbox included, are filled by the matching ButterKnife
   * binding.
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
      @BindView(R.id.cb_item_delete)
      AppCompatCheckBox cbItemDelete;

        MySreachRecycleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
