/*
 * Shows one row per DataRespons, with its Date text in a TextView named btnBackground. The list
 * comes only from setData. Until setData is called, the adapter has no rows.
 */
package com.quavifen.d1bus.blocbloc.adapter.ticke;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.pay.DataRespons;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

public class payTicketAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Null until setData; getItemCount treats null as empty.
     */
    private List<DataRespons> data;
    public payTicketAdapter(Context mContext) {
        this.mContext = mContext;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.adapter_payticket,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holders= (MyViewHolder) holder;
        // Date is set as the row's text and nothing else from the item is shown.
        holders.btnBackground.setText(data.get(position).Date);
    }

    @Override
    public int getItemCount() {
        // Null data gives 0 rows, so onBindViewHolder is never called before setData.
        return data==null?0:data.size();
    }

    /**
     * Keeps the caller's list object and redraws every row.
     */
    public void setData(List<DataRespons> data){
        this.data=data;
        notifyDataSetChanged();
    }
    static class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.btn_background)
        TextView btnBackground;
        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
