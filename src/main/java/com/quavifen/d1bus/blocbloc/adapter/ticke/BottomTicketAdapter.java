/*
 * Turns a list of strings into RecyclerView rows: each row is inflated from adapter_bottomticket
 * and its one text view shows the string at that position. Rows stay empty until the caller hands
 * over a list through setData.
 */
package com.quavifen.d1bus.blocbloc.adapter.ticke;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

/**
 * Shows each string of the list as the text of one row.
 */
public class BottomTicketAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<String> data;

    public BottomTicketAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false leaves attaching the row to the RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_bottomticket, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // The text comes from the shared list at bind time, so edits the caller makes without a
        // notify show only once a row is rebound.
        myViewHolder.btnBackground.setText(data.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list before setData shows no rows.
        return data == null ? 0 : data.size();
    }

    public void setData(List<String> data) {
        // Keeps the caller's list by reference and redraws every row.
        this.data = data;
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_background)
        TextView btnBackground;

        MyViewHolder(View view) {
            super(view);
            // Fills btnBackground from the btn_background id; without it the field stays null and
            // binding throws.
            ButterKnife.bind(this, view);
        }
    }
}
