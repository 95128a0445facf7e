/*
 * Shows a list of shop items in a RecyclerView. Each row has an image loaded by Glide, a name, a
 * struck-through original price, and a line that combines a cash-plus-points price with a
 * cash-only price. There is only one row type and no placeholder, so an empty list shows nothing.
 * setData replaces the list and refreshData appends to it; each redraws every row. Taps go to an
 * optional listener.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilafen.entity.IntegralEntity;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.util.ArrayList;
import java.util.List;

public class IntegralShopAdapter extends RecyclerView.Adapter {
    /**
     * Backing list of items; the constructor starts it empty, and setData may later replace it
     * with the caller's list.
     */
    private List<IntegralEntity.CommoditylistBean.ListBean> made;  // 定义一个list
    private Context mContext;
    //点击
    private OnItemClickListener onItemClickListener;

    public IntegralShopAdapter(Context mContext) {
        this.mContext = mContext;
        made = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 点击回调接口
     */
    public interface OnItemClickListener {
        void onItemClickToIntent(int position, int ids);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_integralshop, parent, false);
        return new FoundliveBroadcastViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every row uses FoundliveBroadcastViewHolder, so the cast below always holds.
        IntegralEntity.CommoditylistBean.ListBean livebean = made.get(position);
            FoundliveBroadcastViewHolder foundliveBroadcastViewHolder = (FoundliveBroadcastViewHolder) holder;
            Glide.with(mContext).load(livebean.imageUrl).into(foundliveBroadcastViewHolder.imageAvatar);
            foundliveBroadcastViewHolder.livename.setText(livebean.name);
        foundliveBroadcastViewHolder.livenum.setText("原价¥" + StaticValues.formatDouble(livebean.cost));
            // The strike-through flag is ORed into the existing paint flags so the other flags are
            // kept; on a recycled row it is already set, and ORing it again changes nothing.
            foundliveBroadcastViewHolder.livenum.getPaint().setFlags(foundliveBroadcastViewHolder.livenum.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Produces text such as ¥X+100积分/¥Y, where X and Y are pointmoney and notpointmoney
        // formatted by StaticValues.formatDouble and 100 is point.
        foundliveBroadcastViewHolder.livenum1.setText("¥" + StaticValues.formatDouble(livebean.pointmoney) + "+" + livebean.point + "积分" + "/" + "¥" + StaticValues.formatDouble(livebean.notpointmoney));
            foundliveBroadcastViewHolder.mainllfound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                    // Both arguments receive the row position captured when the row was bound.
                    onItemClickListener.onItemClickToIntent(position,position);
                    }
                }
            });
    }


    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so no placeholder row appears.
        if (made != null && made.size() > 0) {
            return made.size();
        }
        return 0;
    }

    /**
     * Holds the caller's list itself, so a later refreshData appends into that list.
     */
    public void setData(List<IntegralEntity.CommoditylistBean.ListBean> made) {
        this.made = made;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, so made must not be null here.
     */
    public void refreshData(List<IntegralEntity.CommoditylistBean.ListBean> datalist) {
        made.addAll(datalist);
        notifyDataSetChanged();
    }


    static class FoundliveBroadcastViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainllfound)
        LinearLayout mainllfound;//总布局
        @BindView(R.id.horizontalImageView)
        ImageView imageAvatar;
        @BindView(R.id.livename)
        TextView livename;//名称
        @BindView(R.id.livenum)
        TextView livenum;
        @BindView(R.id.livenum1)
        TextView livenum1;
        FoundliveBroadcastViewHolder(View View) {
            super(View);
            ButterKnife.bind(this, View);
        }
    }

}
