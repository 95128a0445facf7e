/*
 * Shows MemberInvitationList records in a RecyclerView, one adapter_bonuspools row per record.
 * setData swaps in a new list and refreshData appends to the current one; both then redraw every
 * row. onBindViewHolder fills each row from the record at its position: mobile, creation time,
 * money and a status icon. The row views reach the holder through ButterKnife and its generated
 * binding class.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.coupleinvited.MemberInvitationList;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.List;

public class BonuspoolsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<MemberInvitationList> data;

    public BonuspoolsAdapter(Context context) {
        this.context = context;
        // Starts empty rather than null, so refreshData can append before any setData call.
        data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_bonuspools, viewGroup, false);
        return new MyRecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyRecycleViewHolder holder = (MyRecycleViewHolder) viewHolder;
        holder.txt1.setText(data.get(position).Mobile);
        holder.txt2.setText(data.get(position).CreateTime);
        // A literal "0" is appended after the amount, so an amount that prints as 1.5 shows as
        // "+1.50".
        holder.txt3.setText("+" + data.get(position).Money + "0");
        // Status 0 selects icon_myshare; every other status value selects icon_friendshare.
        if (data.get(position).Status==0){
            holder.guanyulogo.setBackgroundResource(R.drawable.icon_myshare);
        }else{
            holder.guanyulogo.setBackgroundResource(R.drawable.icon_friendshare);
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 when the list is null, as it is after setData(null).
        return data == null ? 0 : data.size();
    }

    static class MyRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt1)
        TextView txt1;
        @BindView(R.id.txt2)
        TextView txt2;
        @BindView(R.id.txt3)
        TextView txt3;
        @BindView(R.id.guanyulogo)
        ImageView guanyulogo;
        MyRecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the caller's list by reference instead of copying it, so later refreshData calls add
     * to that same list.
     */
    public void setData(List<MemberInvitationList> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void refreshData(List<MemberInvitationList> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }
}
