/*
 * Shows a list of coupons in a RecyclerView, with every row drawn in the same grey, already-used
 * style. setData swaps in a list and refreshData appends to it, and both then ask for a full
 * redraw. getItemCount and getItemViewType decide from the list alone whether to show one
 * placeholder row or one coupon row per item. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills each coupon row, including a tap-to-expand details panel whose open state
 * is kept in the row's tag.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.coupons.CouponsRespons;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CouponsHasUserAdapter extends RecyclerView.Adapter {
    /**
     * These are the view-type codes returned by getItemViewType and checked in onCreateViewHolder:
     * 0 is the placeholder row and 1 is a coupon row.
     */
    public int TYPE_0 = 0;
    public int TYPE_1 = 1;
    /**
     * The list starts empty. setData may replace it with the caller's own list, or with null.
     */
    private List<CouponsRespons.ItemList> data;

    private Context mContext;

    public CouponsHasUserAdapter(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_0) {
            View view = (LayoutInflater.from(mContext)).inflate(R.layout.coupons_adapter_item_error, parent, false);
            return new MyRecycleViewHolderError(view);
        } else if (viewType == TYPE_1) {

            View view = (LayoutInflater.from(mContext)).inflate(R.layout.found_coupons_adapter_item, parent, false);
            return new MyRecycleViewHolder(view);
        }

        // This is reached only for a type other than the two codes, which getItemViewType does not
        // return while the fields keep their values.
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 优惠券类型: money 抵扣券, discount 折扣券
        if (getItemViewType(position) == TYPE_1) {
            final MyRecycleViewHolder myHolder = (MyRecycleViewHolder) holder;
            // Only coupon rows get here, and they exist only when data is non-empty, so position
            // indexes a real item.
            CouponsRespons.ItemList itemList = data.get(position);
            if ("discount".equals(itemList.UseType)) {
                DecimalFormat df = new DecimalFormat("#.0");
                // The discount is shown on a ten-point scale. For a Discount of 0.9, 9 is
                // formatted with "#.0" to give "9.0"; a zero Discount is written as a plain "0".
                if (itemList.Discount == 0) {
                    myHolder.tvMypreferentialMoney1.setText("0");
                } else {
                    myHolder.tvMypreferentialMoney1.setText(String.valueOf(df.format(itemList.Discount * 10)));
                }
                // The discount branch shows the fracture label and hides tv_mypreferential, while
                // the money branch and the fallback branch swap the two.
                myHolder.tv_mypreferential_fracture.setVisibility(View.VISIBLE);
                myHolder.tv_mypreferential.setVisibility(View.GONE);
                myHolder.tvMypreferentialType.setText("折扣券");
                myHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#999999"));
                myHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.youhuiquanhuisebg));
            } else if ("money".equals(itemList.UseType)) {
                myHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#999999"));
                myHolder.tvMypreferentialMoney1.setText(StaticValues.formatDouble(itemList.Money));
                myHolder.tv_mypreferential_fracture.setVisibility(View.GONE);
                myHolder.tv_mypreferential.setVisibility(View.VISIBLE);
                myHolder.tvMypreferentialType.setText("抵扣券");
                myHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.youhuiquanhuisebg));
            } else {
                myHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#999999"));
                myHolder.tvMypreferentialMoney1.setText(StaticValues.formatDouble(itemList.Money));
                myHolder.tv_mypreferential_fracture.setVisibility(View.GONE);
                myHolder.tv_mypreferential.setVisibility(View.VISIBLE);
                myHolder.tvMypreferentialType.setText("退票券");
                myHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.youhuiquanhuisebg));
            }
            // LimitForTicketType must be non-null. For any value other than these three, dayicon
            // and monthicon are hidden.
            if (itemList.LimitForTicketType.equals("日/月票券")) {
                myHolder.dayicon.setVisibility(View.VISIBLE);
                myHolder.dayicon.setText("日票、");
                myHolder.monthicon.setVisibility(View.VISIBLE);
                myHolder.monthicon.setText("月票");
            } else if (itemList.LimitForTicketType.equals("月票券")) {
                myHolder.dayicon.setVisibility(View.GONE);
                myHolder.monthicon.setVisibility(View.VISIBLE);
                myHolder.monthicon.setText("月票");
            } else if (itemList.LimitForTicketType.equals("日票券")) {
                myHolder.dayicon.setVisibility(View.VISIBLE);
                myHolder.dayicon.setText("日票");
                myHolder.monthicon.setVisibility(View.GONE);
            } else {
                myHolder.dayicon.setVisibility(View.GONE);
                myHolder.monthicon.setVisibility(View.GONE);
            }

            // The minimum-spend label appears only when MinUserMoney is positive, with the amount
            // placed between the two fixed text parts. A zero or negative value hides the label.
            if (itemList.MinUserMoney > 0) {
                myHolder.manmoneyuser.setVisibility(View.VISIBLE);
                myHolder.manmoneyuser.setText("满" + itemList.MinUserMoney + "元可用");
            } else {
                myHolder.manmoneyuser.setVisibility(View.GONE);
            }
            // These settings apply to every coupon row whatever its type: the used stamp, the
            // validity range built from STime and ETime, and the grey text colours.
            myHolder.guoqishow.setVisibility(View.VISIBLE);
            myHolder.guoqishow.setImageResource(R.drawable.youhuiquanyishiyong);
            myHolder.tvMypreferentialTypeNumber.setText("有效期:" + itemList.STime + "至" + itemList.ETime);
            myHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#999999"));
            myHolder.tvMypreferentialType.setTextColor(Color.parseColor("#BFBFBF"));
            myHolder.dayicon.setTextColor(Color.parseColor("#BFBFBF"));
            myHolder.monthicon.setTextColor(Color.parseColor("#BFBFBF"));
            myHolder.tvMypreferentialDescribe1.setText(itemList.useExplain);
            // A recycled holder may still carry state from an earlier item. So before the listener
            // is attached, the panel is collapsed, the arrow is reset and the tag is set to false.
            myHolder.downandup.setImageResource(R.drawable.xiangxiaicondianji);
            myHolder.detailedinformation.setVisibility(View.GONE);
            myHolder.cv_root.setTag(false);
            myHolder.cv_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myHolder.detailedinformation.setVisibility(View.VISIBLE);
                    // The tag is the open flag, and the cast works because bind stored a Boolean
                    // there. Each tap flips the flag, swaps the arrow image and shows or hides
                    // detailedinformation.
                    boolean isOpenRl = (boolean) myHolder.cv_root.getTag();
                    if (isOpenRl) {
                        myHolder.cv_root.setTag(false);
                        myHolder.downandup.setImageResource(R.drawable.xiangxiaicondianji);
                        myHolder.detailedinformation.setVisibility(View.GONE);
                    } else {

                        myHolder.cv_root.setTag(true);
                        myHolder.downandup.setImageResource(R.drawable.xiangshangicondianji);
                        myHolder.detailedinformation.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows and an empty list gives one placeholder row. Otherwise there
        // is one row per item, so three items give 3.
        return (null == data) ? 0 : data.size() > 0 ? data.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list has items, not on position, so all rows share
        // one type at a time.
        if (null != data && data.size() > 0) {
            return TYPE_1;
        } else {
            return TYPE_0;
        }
    }

    /**
     * The given list itself is kept, not a copy, so later refreshData calls add to the caller's
     * list. Passing null makes the adapter show no rows.
     */
    public void setData(List<CouponsRespons.ItemList> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * New items are appended to the current list, which must be non-null and accept addAll. The
     * whole list is redrawn, not only the added range.
     */
    public void refreshData(List<CouponsRespons.ItemList> refreshData) {
        data.addAll(refreshData);
        notifyDataSetChanged();
    }

    /**
     * Holder for the placeholder row; ButterKnife.bind fills llRoot through the generated binding
     * class.
     */
    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        MyRecycleViewHolderError(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one coupon row. ButterKnife.bind fills every field in the constructor, so all of
     * them are set before onBindViewHolder uses them.
     */
    static class MyRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_root)
        LinearLayout cv_root;
        @BindView(R.id.tv_mypreferential_money1)
        TextView tvMypreferentialMoney1;
        @BindView(R.id.tv_mypreferential_type)
        TextView tvMypreferentialType;
        @BindView(R.id.tv_mypreferential_type_number)
        TextView tvMypreferentialTypeNumber;
        @BindView(R.id.tv_mypreferential_describe1)
        TextView tvMypreferentialDescribe1;
        @BindView(R.id.detailedinformation)
        LinearLayout detailedinformation;
        @BindView(R.id.downandup)
        ImageView downandup;
        @BindView(R.id.manmoneyuser)
        TextView manmoneyuser;
        @BindView(R.id.mainbg)
        LinearLayout mainbg;
        @BindView(R.id.dayicon)
        TextView dayicon;
        @BindView(R.id.monthicon)
        TextView monthicon;
        @BindView(R.id.tv_mypreferential)
        TextView tv_mypreferential;
        @BindView(R.id.tv_mypreferential_fracture)
        TextView tv_mypreferential_fracture;
        @BindView(R.id.guoqishow)
        ImageView guoqishow;

        MyRecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
