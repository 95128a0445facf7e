/*
 * Shows payment records in a RecyclerView. getItemCount and getItemViewType read the same list: a
 * non-empty list gives one record row per entry, and a null or empty list gives a single row of
 * type 0. onCreateViewHolder inflates a layout for the type, and onBindViewHolder fills only
 * record rows. setData swaps in a new list, while refreshData appends to the current one; both
 * then redraw every row.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.detail.DetailRespone;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists payment records. An empty or null list shows one placeholder row.
 */
public class DetailAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<DetailRespone.DetailList> data;

    public int TYPE_0 = 0;//错误item
    public int TYPE_1 = 1;//明细item
    public int TYPE_2 = 2;


    public DetailAdapter(Context context) {
        mContext = context;
        // Starting with an empty list means the adapter shows the placeholder row before any
        // setData, and an early refreshData appends instead of failing on null.
        data = new ArrayList<DetailRespone.DetailList>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //判断是哪个type
        //根据type去加载不同的item
        if (viewType == TYPE_0) {
            View view_0 = LayoutInflater.from(mContext).inflate(R.layout.detail_adapter_item_error, parent, false);
            return new MyRecycleViewHolderError(view_0);
        } else if (viewType == TYPE_1) {
            View view_1 = LayoutInflater.from(mContext).inflate(R.layout.detail_adapter_item, parent, false);
            return new MyRecycleViewHolder(view_1);
        }
        // getItemViewType only ever returns types 0 and 1, so both of its results get a holder
        // here.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //把数据绑定到item上去
        if (getItemViewType(position) == TYPE_1) {
            MyRecycleViewHolder myHolder = (MyRecycleViewHolder) holder;

            // Indexing data directly is valid because this branch runs only when the list is
            // non-empty, and getItemCount then equals its size.
            final DetailRespone.DetailList item = data.get(position);
            myHolder.adapterDetailName.setText(item.PayOrderType);
            myHolder.adapterDetailDate.setText(item.PaySuccessTime);
            myHolder.adapterDetailMoney.setText(item.TotalMoney);

            // TotalMoney must be non-null and non-empty, since its first character picks the
            // colour: "+" uses colour one and "-" uses colour two.
            if ("+".equals(item.TotalMoney.substring(0, 1))) {
                myHolder.adapterDetailMoney.setTextColor(mContext.getResources().getColor(R.color.one));
            } else if ("-".equals(item.TotalMoney.substring(0, 1))) {
                myHolder.adapterDetailMoney.setTextColor(mContext.getResources().getColor(R.color.two));
            } else {
                // Amounts with neither sign get the layout's own colours back. For example, a
                // recycled holder that last showed "-3.00" in colour two would keep that colour
                // for "12.00" without this reset.
                myHolder.adapterDetailMoney.setTextColor(myHolder.defaultMoneyColors);
            }

            // Registering a listener, even an empty one, makes the card clickable.
            myHolder.cvRoot.setOnClickListener(view -> {});
        }
    }

    @Override
    public int getItemCount() {
        //返回全部长度
        return data == null || data.size() <= 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        //根据条件判断数据的时候用哪个TYPE
        if (data != null && data.size() > 0) {
            return TYPE_1;
        } else {
            return TYPE_0;
        }
    }

    public void setData(List<DetailRespone.DetailList> data) {
        //数据初始化
        this.data = data;
        // Keeps the caller's list itself, so refreshData appends into that same list and needs it
        // non-null.
        notifyDataSetChanged();
    }

    //刷新数据
    public void refreshData(List<DetailRespone.DetailList> moredata) {
        // Appends to the current list and redraws every row, with no per-range notification.
        this.data.addAll(moredata);
        notifyDataSetChanged();
    }

    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_error)
        LinearLayout llError;
        public MyRecycleViewHolderError(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    static class MyRecycleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_detail_name)
        TextView adapterDetailName;
        @BindView(R.id.adapter_detail_date)
        TextView adapterDetailDate;
        @BindView(R.id.adapter_detail_money)
        TextView adapterDetailMoney;
        @BindView(R.id.cv_root)
        CardView cvRoot;
        /**
         * Read once in the constructor, before any bind recolours the text, so it always holds the
         * colours the inflated layout defines.
         */
        ColorStateList defaultMoneyColors;

        public MyRecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultMoneyColors = adapterDetailMoney.getTextColors();
        }
    }
}
