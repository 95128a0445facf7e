/*
 * Lists the people chosen for an order before it is confirmed. Each row shows contactName, IDCard
 * and the same getmaninmoney amount. Tapping a row's delmainrel layout removes that person from
 * the caller's list and then passes the removed position to the OnItemClickListener. For this
 * reason setOnItemClickListener must be called before any row can be tapped.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundSelectPersionEntity;

import java.util.List;

public class FoundSwimAroundSureOrderAdapter extends RecyclerView.Adapter<FoundSwimAroundSureOrderAdapter.MyViewHolder> {
    /**
     * One amount shared by all rows; it is public, so a new value shows on rows bound after the
     * next notify.
     */
    public double getmaninmoney;
    private Context context;
    private List<FoundSwimAroundSelectPersionEntity.DatalistBean> list;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClickToIntent(int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public FoundSwimAroundSureOrderAdapter(Context context, List<FoundSwimAroundSelectPersionEntity.DatalistBean> list, double getmaninmoney) {
        this.context = context;
        this.list = list;
        this.getmaninmoney = getmaninmoney;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_foundswimaroundsureorder, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        myViewHolder.cardname.setText(list.get(position).contactName);
        myViewHolder.idcard.setText(list.get(position).IDCard);
        // Appending an empty string prints the double with Java's default formatting, so 50 shows
        // as 50.0.
        myViewHolder.moneyshow.setText(getmaninmoney + "");
        // The listener captures position at bind time, and removeData's full refresh rebinds the
        // remaining rows so each captures its new index.
        myViewHolder.delmainrel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal runs first, so the listener is told about a list that already lacks the
                // item.
                removeData(position);
                onItemClickListener.onItemClickToIntent(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * List.remove throws IndexOutOfBoundsException for an index outside the list before either
     * notify runs.
     */
    public void removeData(int postion) {
        list.remove(postion);
        notifyItemRemoved(postion);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView tv_delete;
        RelativeLayout delmainrel;
        TextView cardname, idcard, moneyshow;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_delete = itemView.findViewById(R.id.imgdell);
            delmainrel = itemView.findViewById(R.id.delmainrel);
            cardname = itemView.findViewById(R.id.cardname);
            idcard = itemView.findViewById(R.id.idcard);
            moneyshow = itemView.findViewById(R.id.moneyshow);
        }
    }
}
