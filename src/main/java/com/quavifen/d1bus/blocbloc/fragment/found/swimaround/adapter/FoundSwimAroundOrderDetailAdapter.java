/*
 * Shows the people on one order as a RecyclerView list, binding each ContentPersionBean's
 * contactName and IDCard into an adapter_foundswimaroundorderdetail row. The adapter keeps the
 * caller's list by reference, so removeData and outside edits act on the same data, and outside
 * edits only appear after a notify.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundOrderDetailEntity;

import java.util.List;

public class FoundSwimAroundOrderDetailAdapter extends RecyclerView.Adapter<FoundSwimAroundOrderDetailAdapter.MyViewHolder> {
    public double getmaninmoney;
    private Context context;
    /**
     * Held by reference, not copied; getItemCount calls size() on it, so it must not be null.
     */
    private List<FoundSwimAroundOrderDetailEntity.DataDetailBean.ChildOrderBean.ContentPersionBean> list;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClickToIntent(int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    public FoundSwimAroundOrderDetailAdapter(Context context, List<FoundSwimAroundOrderDetailEntity.DataDetailBean.ChildOrderBean.ContentPersionBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_foundswimaroundorderdetail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // position indexes straight into list, so the list must still hold at least position + 1
        // items when a row binds.
        myViewHolder.cardname.setText(list.get(position).contactName);
        myViewHolder.idcard.setText(list.get(position).IDCard);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * List.remove throws IndexOutOfBoundsException for an index outside the list before either
     * notify runs; the trailing notifyDataSetChanged rebinds every visible row.
     */
    public void removeData(int postion) {
        list.remove(postion);
        notifyItemRemoved(postion);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout delmainrel;
        TextView cardname, idcard;

        /**
         * Views are looked up once per holder, so rebinding a recycled row does not search the
         * view tree again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            delmainrel = itemView.findViewById(R.id.delmainrel);
            cardname = itemView.findViewById(R.id.cardname);
            idcard = itemView.findViewById(R.id.idcard);
        }
    }
}
