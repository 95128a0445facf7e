/*
 * Feeds a RecyclerView with coupon cards from a list of ChoiceCouponRespons.ItemList, or with a
 * single placeholder row when that list is empty. getItemCount and getItemViewType read the same
 * list, so an empty list yields one TYPE_0 row, and onCreateViewHolder picks the layout and holder
 * by that type. onBindViewHolder fills only TYPE_1 rows with the amount, card style, ticket-type
 * labels, minimum-spend line and validity range. It also resets each card to collapsed before
 * attaching a tap handler that toggles the detail panel, and setData swaps the list and redraws
 * everything.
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

import com.brilafen.entity.pay.ChoiceCouponRespons;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券适配器
 */
public class FillinTheOrderNoUseCompanydapter extends RecyclerView.Adapter {


    /**
     * These are compared with the value getItemViewType returns; they are public and mutable, so
     * changing one at runtime changes which layout onCreateViewHolder inflates.
     */
    public int TYPE_0 = 0;//暂无优惠券
    public int TYPE_1 = 1; //具体的优惠券
    private Context mContext;
    /**
     * Starts as an empty list so the placeholder row shows until setData supplies coupons; setData
     * may later store null, which getItemCount turns into zero rows.
     */
    private List<ChoiceCouponRespons.ItemList> data;//全部优惠券集合

    public FillinTheOrderNoUseCompanydapter(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.coupons_adapter_item_error, parent, false);
            return new MyRecycleViewHolderError(view);
        } else if (viewType == TYPE_1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.found_coupons_adapter_item, parent, false);
            return new MyRecycleViewHolder(view);
        }
        // Any view type other than TYPE_0 or TYPE_1 gets no holder; getItemViewType only ever
        // returns those two.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows are left exactly as inflated; only coupon rows are filled in.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_1) {
            final MyRecycleViewHolder myViewHolder = (MyRecycleViewHolder) holder;
            // Indexing data by position is valid because TYPE_1 is returned only for a non-empty
            // list, where the item count equals data.size().
            ChoiceCouponRespons.ItemList bean = data.get(position);
            // UseType picks the card style: "discount" shows a rate with the fracture label,
            // "money" shows an amount via StaticValues.formatDouble with the tv_mypreferential
            // label, and any other value falls through to the refund-coupon branch, which shows an
            // amount the same way.
            if ("discount".equals(bean.UseType)) {
                DecimalFormat df = new DecimalFormat("#.0");

                if (bean.Discount == 0) {
                    myViewHolder.tvMypreferentialMoney1.setText("0");
                } else {
                    // Discount is multiplied by ten and formatted with "#.0", one decimal and no
                    // leading zero: 0.8 shows "8.0" and 0.05 shows ".5"; zero is handled above
                    // because this pattern would render it as ".0".
                    myViewHolder.tvMypreferentialMoney1.setText(String.valueOf(df.format(bean.Discount * 10)));
                }
                myViewHolder.tv_mypreferential_fracture.setVisibility(View.VISIBLE);
                myViewHolder.tv_mypreferential.setVisibility(View.GONE);

                myViewHolder.tvMypreferentialType.setText("折扣券");

                myViewHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#999999"));
                myViewHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.dikouquanbg));

            } else if ("money".equals(bean.UseType)) {
                myViewHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#999999"));
                myViewHolder.tvMypreferentialMoney1.setText(StaticValues.formatDouble(bean.Money));
                myViewHolder.tv_mypreferential_fracture.setVisibility(View.GONE);
                myViewHolder.tv_mypreferential.setVisibility(View.VISIBLE);

                myViewHolder.tvMypreferentialType.setText("抵扣券");
                myViewHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.zhekouquanbg));

            } else {
                myViewHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#999999"));
                myViewHolder.tvMypreferentialMoney1.setText(StaticValues.formatDouble(bean.Money));
                myViewHolder.tv_mypreferential_fracture.setVisibility(View.GONE);
                myViewHolder.tv_mypreferential.setVisibility(View.VISIBLE);
                myViewHolder.tvMypreferentialType.setText("退票券");
                myViewHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.zhekouquanbg));

            }
            // LimitForTicketType must be non-null since equals is called on it; the day-and-month,
            // month-only and day-only values choose which of the two labels appear, and any other
            // value hides both.
            if (bean.LimitForTicketType.equals("日/月票券")) {
                myViewHolder.dayicon.setVisibility(View.VISIBLE);
                myViewHolder.dayicon.setText("日票、");
                myViewHolder.monthicon.setVisibility(View.VISIBLE);
                myViewHolder.monthicon.setText("月票");
            } else if (bean.LimitForTicketType.equals("月票券")) {
                myViewHolder.dayicon.setVisibility(View.GONE);
                myViewHolder.monthicon.setVisibility(View.VISIBLE);
                myViewHolder.monthicon.setText("月票");
            } else if (bean.LimitForTicketType.equals("日票券")) {
                myViewHolder.dayicon.setVisibility(View.VISIBLE);
                myViewHolder.dayicon.setText("日票");
                myViewHolder.monthicon.setVisibility(View.GONE);
            } else {
                myViewHolder.dayicon.setVisibility(View.GONE);
                myViewHolder.monthicon.setVisibility(View.GONE);
            }
            // The minimum-spend line appears only for a positive MinUserMoney, e.g. 100 gives
            // "满100元可用"; zero or negative hides it.
            if (bean.MinUserMoney > 0) {

                myViewHolder.manmoneyuser.setVisibility(View.VISIBLE);
                myViewHolder.manmoneyuser.setText("满" + bean.MinUserMoney + "元可用");
            } else {
                myViewHolder.manmoneyuser.setVisibility(View.GONE);
            }

            // The validity range is built from STime and ETime exactly as stored, with no date
            // formatting.
            myViewHolder.tvMypreferentialTypeNumber.setText("有效期:" + bean.STime + "至" + bean.ETime);

            myViewHolder.tvMypreferentialDescribe1.setText(bean.useExplain);
            myViewHolder.downandup.setImageResource(R.drawable.xiangxiaicondianji);
            // Each bind resets the card to collapsed, tag false with the down arrow, so a recycled
            // holder never keeps the expanded state of the coupon it showed before; expansion is
            // therefore lost when a card scrolls off and is rebound.
            myViewHolder.detailedinformation.setVisibility(View.GONE);
            myViewHolder.cv_root.setTag(false);

            // 点击条目展开或收起详细信息
            myViewHolder.cv_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myViewHolder.detailedinformation.setVisibility(View.VISIBLE);
                    boolean showStatus = (boolean) myViewHolder.cv_root.getTag();
                    if (showStatus) {
                        myViewHolder.cv_root.setTag(false);
                        myViewHolder.downandup.setImageResource(R.drawable.xiangxiaicondianji);
                        myViewHolder.detailedinformation.setVisibility(View.GONE);
                    } else {
                        myViewHolder.cv_root.setTag(true);
                        myViewHolder.downandup.setImageResource(R.drawable.xiangshangicondianji);
                        myViewHolder.detailedinformation.setVisibility(View.VISIBLE);
                    }
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Zero rows when data is null, one placeholder row when it is empty, otherwise one per
        // coupon: three coupons give 3, an empty list gives 1.
        return data == null ? 0 : data.size() > 0 ? data.size() : 1;

    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount: an empty list makes its single row the placeholder, and a
        // non-empty list makes every row a coupon.
        if (data == null || !(data.size() > 0)) {
            //暂无数据
            return TYPE_0;
        } else {
            return TYPE_1;
        }
    }

    //设置优惠券集合
    public void setData(List<ChoiceCouponRespons.ItemList> data) {
        // The list is kept by reference, so later changes to it reach the screen only after
        // another notify; passing null empties the view entirely.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Holder for one coupon card; ButterKnife.bind fills the annotated fields from the inflated
     * row in the constructor.
     */
    static
    class MyRecycleViewHolder extends RecyclerView.ViewHolder {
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

        MyRecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the single placeholder row shown when there are no coupons.
     */
    static
    class MyRecycleViewHolderError extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        MyRecycleViewHolderError(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
