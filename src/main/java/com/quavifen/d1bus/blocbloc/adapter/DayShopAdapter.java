/*
 * Shows a list of day-ticket commodities in a RecyclerView, or one error row when there is nothing
 * to show. getItemCount and getItemViewType apply the same emptiness test, so an empty or null
 * list always yields exactly one row of TYPE_0. A non-empty list yields one TYPE_1 row per item.
 * onBindViewHolder fills each item row from the commodity and sends clicks to one of two
 * listeners: image and name go to the open listener, while the row, checkbox and check area go to
 * the check listener. setData replaces the list and refreshData appends to it, and each redraws
 * every row.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brilafen.entity.pay.DayTicketsRequest;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.util.ArrayList;
import java.util.List;

public class DayShopAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * The two view-type codes must stay different, because onCreateViewHolder uses TYPE_0 for the
     * error layout and any other value for the item layout.
     */
    public int TYPE_0 = 2;
    private List<DayTicketsRequest.CommodityListBean> data;
    public int TYPE_1 = 0;
    private OnItemClickListener onItemClickListener;
    private OnItemClickListenerCheck mOnItemClickListenerCheck;

    public DayShopAdapter(Context context) {
        this.mContext = context;
        data = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemClickListenerChek(OnItemClickListenerCheck onItemClickListenerCheck) {
        mOnItemClickListenerCheck = onItemClickListenerCheck;
    }

    /**
     * Redraws every row so that each checkbox is set again from its item's IsShowCheck after a
     * caller has changed those flags.
     */
    public void isCheckitem() {
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_0) {
            // 进行错误布局的inflate
            View view = LayoutInflater.from(mContext).inflate(R.layout.nodata_error, parent, false);
            return new MyRecycleViewHolderError(view);
        } else {
            // 进行正常布局的inflate
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_dayshop, parent, false);
            return new MySreachRecycleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only item rows are filled here, since the error row's layout needs no data.
        if (getItemViewType(position) == TYPE_1) {
            final MySreachRecycleViewHolder mHolder = (MySreachRecycleViewHolder) holder;
            Glide.with(mContext)
                    .load(data.get(position).imageUrl)
                    .error(R.drawable.img_panda)
                    .placeholder(R.drawable.img_panda)
                    .into(mHolder.shopshowimg);
            mHolder.shopshowname.setText(data.get(position).name);
            // formatDouble is applied to both prices, and the old price also gets the "原价" prefix.
            mHolder.shopshowmoney.setText(StaticValues.formatDouble(data.get(position).money) + "");
            mHolder.shopshowoldmoney.setText("原价" + StaticValues.formatDouble(data.get(position).pastmoney));
            // The strike-through bit is ORed into the existing paint flags so that other flags
            // stay as they are. Setting it again on a recycled row changes nothing.
            mHolder.shopshowoldmoney.getPaint().setFlags(mHolder.shopshowoldmoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The shown number is 1-based: position 0 shows "1" and position 4 shows "5".
            mHolder.shopshownum.setText((position + 1) + "");
            mHolder.shopcheck.setChecked(data.get(position).IsShowCheck);
            // Each click handler uses the position captured at bind time to look the item up again
            // in data when it is clicked.
            mHolder.shopshowimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickToIntent(position, data.get(position));
                    }
                }
            });
            mHolder.shopshowname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickToIntent(position, data.get(position));
                    }
                }
            });
            // The row, the checkbox and the check area all report to the same check listener with
            // the same arguments, so the listener cannot tell which of them was tapped.
            mHolder.mainllfound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListenerCheck != null) {
                        mOnItemClickListenerCheck.onItemClickToIntent(position, data.get(position));
                    }
                }
            });
            mHolder.shopcheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListenerCheck != null) {
                        mOnItemClickListenerCheck.onItemClickToIntent(position, data.get(position));
                    }
                }
            });
            mHolder.cardcheckall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListenerCheck != null) {
                        mOnItemClickListenerCheck.onItemClickToIntent(position, data.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null list still counts one row, which is the error placeholder. For example,
        // three items give 3 rows and zero items give 1 row.
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 1;
    }

    /**
     * The list is stored as given, not copied, so later changes to it by the caller show up at the
     * next redraw. A null or empty list leads to the single error row.
     */
    public void setData(List<DayTicketsRequest.CommodityListBean> data, int code) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // This test must match getItemCount so that the one row counted for an empty list is
        // always created with the error layout.
        if (data != null && data.size() > 0) {
            return TYPE_1;
        } else {
            return TYPE_0;
        }
    }

    static class MySreachRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainllfound)
        RelativeLayout mainllfound;
        @BindView(R.id.shopshowname)
        TextView shopshowname;
        @BindView(R.id.shopshowmoney)
        TextView shopshowmoney;
        @BindView(R.id.shopshowoldmoney)
        TextView shopshowoldmoney;
        @BindView(R.id.shopshownum)
        TextView shopshownum;
        @BindView(R.id.shopshowimg)
        ImageView shopshowimg;
        @BindView(R.id.shopcheck)
        AppCompatCheckBox shopcheck;
        @BindView(R.id.cardcheckall)
        LinearLayout cardcheckall;

        MySreachRecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_error)
        LinearLayout mLlError;

        MyRecycleViewHolderError(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * mData must not be null, because ArrayList.addAll throws on a null collection.
     */
    public void refreshData(List<DayTicketsRequest.CommodityListBean> mData) {
        // Appends to the current list, which after setData is the caller's own list, or a new
        // list if that was null.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.addAll(mData);
        notifyDataSetChanged();
    }

    /**
     * Receives a tap on an item's image or name, together with its position and the commodity at
     * that position.
     */
    public interface OnItemClickListener {
        public void onItemClickToIntent(int position, DayTicketsRequest.CommodityListBean s);
    }

    /**
     * Receives a tap on an item's row, checkbox or check area. The adapter does not change
     * IsShowCheck itself; it only redraws when isCheckitem or setData is called.
     */
    public interface OnItemClickListenerCheck {
        public void onItemClickToIntent(int position, DayTicketsRequest.CommodityListBean data);
    }
}
