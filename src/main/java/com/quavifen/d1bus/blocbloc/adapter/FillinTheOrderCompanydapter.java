/*
 * Feeds a RecyclerView with coupon entries from a ChoiceCouponRespons list for the user to pick
 * from. setData swaps in the list and refreshes; getItemCount and getItemViewType together make a
 * non-empty list show one coupon row per entry and an empty list show a single placeholder row.
 * onBindViewHolder fills each coupon row's amount, type label, background, ticket scope, minimum
 * spend and validity, and wires the check box and row taps to the listener from
 * setOnItemClickListener, which must be set before any tap. Each row keeps its own expand/collapse
 * state for the detail panel in a view tag.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.pay.ChoiceCouponRespons;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FillinTheOrderCompanydapter extends RecyclerView.Adapter {
    /**
     * View type ids shared by onCreateViewHolder, onBindViewHolder and getItemViewType: 0 is the
     * empty-list placeholder, 1 a coupon row.
     */
    public int TYPE_0 = 0;
    public int TYPE_1 = 1;
    private OnItemClickListener onItemClickListener;
    private Context mContext;
    /**
     * Starts as an empty list, so before setData the adapter shows the single placeholder row.
     */
    private List<ChoiceCouponRespons.ItemList> data;

    public FillinTheOrderCompanydapter(Context context) {
        this.mContext = context;
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // getItemViewType returns only TYPE_0 or TYPE_1, compared against these same fields, so
        // one of these two branches is always taken.
        if (type == TYPE_0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.coupons_adapter_item_error, viewGroup, false);
            return new MyRecycleViewHolderError(view);
        } else if (type == TYPE_1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_fillintheordercompany, viewGroup, false);
            return new MyRecycleViewHolder(view);
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows need no binding; for coupon rows position indexes data directly because
        // a non-empty list adds no extra rows.
        if (getItemViewType(position) == TYPE_1) {
            MyRecycleViewHolder myHolder = (MyRecycleViewHolder) holder;
            ChoiceCouponRespons.ItemList bean = data.get(position);

            if ("discount".equals(bean.UseType)) {
                // 折扣券
                DecimalFormat decimalFormat = new DecimalFormat("#.0");
                // The discount is shown multiplied by ten with one decimal place: 0.85 becomes 8.5
                // and prints "8.5", 0.9 prints "9.0"; zero is written as a plain "0".
                if (bean.Discount == 0) {
                    myHolder.tvMypreferentialMoney1.setText("0");
                } else {
                    myHolder.tvMypreferentialMoney1.setText(String.valueOf(decimalFormat.format(bean.Discount * 10)));
                }
                // Discount coupons show tv_mypreferential_fracture and hide tv_mypreferential; the
                // other two branches do the opposite, and every branch sets both so a recycled row
                // never keeps the previous coupon's state.
                myHolder.tv_mypreferential_fracture.setVisibility(View.VISIBLE);
                myHolder.tv_mypreferential.setVisibility(View.GONE);
                myHolder.tvMypreferentialType.setText("折扣券");
                myHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#999999"));
                myHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.dikouquanbg));
            } else if ("money".equals(bean.UseType)) {
                // 抵扣券
                myHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#999999"));
                myHolder.tvMypreferentialMoney1.setText(StaticValues.formatDouble(bean.Money));
                myHolder.tv_mypreferential_fracture.setVisibility(View.GONE);
                myHolder.tv_mypreferential.setVisibility(View.VISIBLE);
                myHolder.tvMypreferentialType.setText("抵扣券");
                myHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.zhekouquanbg));
            } else {
                // 退票券
                myHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#999999"));
                // Any UseType other than "discount" or "money", null included, lands here and is
                // labelled as a refund coupon showing its Money amount.
                myHolder.tvMypreferentialMoney1.setText(StaticValues.formatDouble(bean.Money));
                myHolder.tv_mypreferential_fracture.setVisibility(View.GONE);
                myHolder.tv_mypreferential.setVisibility(View.VISIBLE);
                myHolder.tvMypreferentialType.setText("退票券");
                myHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.zhekouquanbg));
            }
            // Any other value hides both dayicon and monthicon.
            if (bean.LimitForTicketType.equals("日/月票券")) {
                myHolder.dayicon.setVisibility(View.VISIBLE);
                myHolder.dayicon.setText("日票、");
                myHolder.monthicon.setVisibility(View.VISIBLE);
                myHolder.monthicon.setText("月票");
            } else if (bean.LimitForTicketType.equals("月票券")) {
                myHolder.dayicon.setVisibility(View.GONE);
                myHolder.monthicon.setVisibility(View.VISIBLE);
                myHolder.monthicon.setText("月票");
            } else if (bean.LimitForTicketType.equals("日票券")) {
                myHolder.dayicon.setVisibility(View.VISIBLE);
                myHolder.dayicon.setText("日票");
                myHolder.monthicon.setVisibility(View.GONE);
            } else {
                myHolder.dayicon.setVisibility(View.GONE);
                myHolder.monthicon.setVisibility(View.GONE);
            }

            // The minimum-spend line appears only for a positive threshold; the value is
            // concatenated as Java prints its type between the fixed prefix and suffix.
            if (bean.MinUserMoney > 0) {
                myHolder.manmoneyuser.setVisibility(View.VISIBLE);
                myHolder.manmoneyuser.setText("满" + bean.MinUserMoney + "元可用");
            } else {
                myHolder.manmoneyuser.setVisibility(View.GONE);
            }

            // Start and end times are inserted as received, with no formatting.
            myHolder.tvMypreferentialTypeNumber.setText("有效期:" + bean.STime + "至" + bean.ETime);
            myHolder.tvMypreferentialDescribe1.setText(bean.useExplain);
            myHolder.downandup.setImageResource(R.drawable.xiangxiaicondianji);

            // The box mirrors IsShowCheck; after a tap runs the listener, notifyDataSetChanged
            // rebinds all rows so every box is re-read from its entry's flag.
            myHolder.shopcheck.setChecked(bean.IsShowCheck);
            myHolder.shopcheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured when this row was bound and is passed on
                    // unchanged together with that entry.
                    onItemClickListener.onItemClickToIntent(position, bean);
                    notifyDataSetChanged();
                }
            });

            myHolder.cv_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClickToIntent(position, bean);
                    notifyDataSetChanged();
                }
            });
            // 标签记录详情是否展开
            myHolder.xiangxibtn.setTag(false);
            myHolder.detailedinformation.setVisibility(View.GONE);
            // The tag, arrow icon and details panel are reset on every bind, so a recycled row never inherits the
            // expanded state of another coupon.
            myHolder.xiangxibtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The branch below overrides this visibility, so after a tap the panel's state
                    // depends only on the tag.
                    myHolder.detailedinformation.setVisibility(View.VISIBLE);
                    // The tag holds a Boolean flipped on each tap: false turns to true with the
                    // panel shown and the up arrow, true turns to false with it hidden and the
                    // down arrow; the cast relies on the tag set during bind.
                    if ((boolean) myHolder.xiangxibtn.getTag()) {
                        myHolder.xiangxibtn.setTag(false);
                        myHolder.downandup.setImageResource(R.drawable.xiangxiaicondianji);
                        myHolder.detailedinformation.setVisibility(View.GONE);
                    } else {
                        myHolder.xiangxibtn.setTag(true);
                        myHolder.downandup.setImageResource(R.drawable.xiangshangicondianji);
                        myHolder.detailedinformation.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null data gives no rows, an empty list one placeholder row, otherwise one row per entry,
        // e.g. 3 entries give 3 rows.
        return data == null ? 0 : data.size() > 0 ? data.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list has entries, not on position, so all rows in
        // one state share a type.
        return data != null && data.size() > 0 ? TYPE_1 : TYPE_0;
    }

    public void setData(List<ChoiceCouponRespons.ItemList> data) {
        // The list is kept by reference, so caller and adapter share it; notifyDataSetChanged then
        // rebinds every row from it.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Holder for the empty-list placeholder row; ButterKnife.bind fills llRoot through the
     * generated binding class.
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
     * Holder for a coupon row; the constructor's ButterKnife.bind call fills these fields through
     * the generated binding, and onBindViewHolder reads them.
     */
    static class MyRecycleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_root)
        RelativeLayout cv_root;
        @BindView(R.id.xiangxibtn)
        LinearLayout xiangxibtn;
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
        @BindView(R.id.shopcheck)
        AppCompatCheckBox shopcheck;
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
     * 条目点击回调，由调用方实现
     */
    public interface OnItemClickListener {
        /**
         * Called for both check box and row taps with the position captured at bind time and that
         * coupon entry; the adapter refreshes all rows as soon as it returns.
         */
        void onItemClickToIntent(int postion, ChoiceCouponRespons.ItemList bean);
    }
}
