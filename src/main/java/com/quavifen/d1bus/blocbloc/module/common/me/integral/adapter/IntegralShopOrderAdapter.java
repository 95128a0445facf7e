/*
 * Shows a member's paid orders in a RecyclerView, or one placeholder row when there are none.
 * getItemCount and getItemViewType check only whether the list is non-empty. An empty or null list
 * therefore gives one TYPE_0 row, which onCreateViewHolder inflates from the no-data layout.
 * Filled rows show the item image, its name and the amount paid, and taps pass the position and
 * order to an optional listener. setData replaces the list and refreshData appends to it; both
 * redraw every row.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilafen.entity.MemberOrderListEntity;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.utils.MMMImageView;

import java.util.ArrayList;
import java.util.List;

public class IntegralShopOrderAdapter extends RecyclerView.Adapter {
    private List<MemberOrderListEntity.PayordersBean> data;  // 定义一个list
    private Context mContext;
    /**
     * View type of the placeholder row; it only has to differ from TYPE_1 so onCreateViewHolder
     * picks the right layout.
     */
    public int TYPE_0 = 2;//是否所有加载数为0
    public int TYPE_1 = 0;  //正常显示
    private OnItemClickListener onItemClickListener;  // 点击

    public IntegralShopOrderAdapter(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

     /**
     * 点击回调接口
     */
    public interface OnItemClickListener {
         void onItemClickToIntent(int position, MemberOrderListEntity.PayordersBean data);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_0 gets the order row layout.
        if (viewType == TYPE_0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.nodata_error, parent, false);
            return new MyRecycleViewHolderError(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_integralshoporder, parent, false);
            return new MySreachRecycleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only TYPE_1 rows carry an order; the cast holds because onCreateViewHolder created a
        // MySreachRecycleViewHolder for that type.
        if (getItemViewType(position) == TYPE_1) {
            MySreachRecycleViewHolder sreachRecycleViewHolder = (MySreachRecycleViewHolder) holder;

            Glide.with(mContext).load(data.get(position).imageUrl).into(sreachRecycleViewHolder.shopimgsow);
            sreachRecycleViewHolder.shopshowname.setText(data.get(position).name);
            // Orders of type 1 show points plus cash: Integral 200 gives 200积分+ followed by the
            // formatted PayMoney and 元. Any other type shows only the formatted PayMoney followed
            // by 元.
            if(data.get(position).type == 1){
                sreachRecycleViewHolder.moneyshow.setText(data.get(position).Integral+"积分+"+StaticValues.formatDouble(data.get(position).PayMoney)+"元");
            }else {
                sreachRecycleViewHolder.moneyshow.setText(StaticValues.formatDouble(data.get(position).PayMoney) + "元");
            }
            // The listener is replaced on every bind and uses the position captured at bind time
            // to fetch the order.
            sreachRecycleViewHolder.mainllfound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickToIntent(position,data.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 when the list is null or empty so the placeholder row is shown; otherwise it
        // returns the number of orders.
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 1;
    }

    /**
     * Stores the caller's list itself, so later refreshData calls append into it.
     */
    public void setData(List<MemberOrderListEntity.PayordersBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Ignores position: every row is TYPE_1 while any order exists, and TYPE_0 otherwise.
     */
    public int getItemViewType(int position) {
        if (data != null && data.size() > 0) {
            return TYPE_1;
        } else {
            return TYPE_0;
        }
    }

    /**
     * Appends to the current list, which must not be null at this point.
     */
    public void refreshData(List<MemberOrderListEntity.PayordersBean> datalist) {
        data.addAll(datalist);
        notifyDataSetChanged();
    }



    static class MySreachRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainllfound)
        LinearLayout mainllfound;//点击
        @BindView(R.id.shopimgsow)
        MMMImageView shopimgsow;//图标
        @BindView(R.id.shopshowname)
        TextView shopshowname;//名称
        @BindView(R.id.moneyshow)
        TextView moneyshow;//金额
        MySreachRecycleViewHolder(View View) {
            super(View);
            ButterKnife.bind(this, View);
        }
    }

    /**
     * viewholder_error
     */
    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_error)
        LinearLayout mLlError;
        MyRecycleViewHolderError(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
