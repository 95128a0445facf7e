/*
 * Lists coupons in a RecyclerView as two groups split by a divider row. setData joins the first
 * and second lists into data and keeps the first list's length in size, which getItemViewType and
 * onBindViewHolder use to place the divider and to map positions back to list indexes. First-group
 * rows are styled by coupon kind, mark the coupon matching memberCouponID and report taps through
 * OnItemClickListener; second-group rows are greyed and ignore taps. Without data a single error
 * row is shown.
 */
package com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.refund.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.myorder.RefundMoneyInfoBean;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RefundChoiceCouponAdapter extends RecyclerView.Adapter {
    /**
     * View type codes from getItemViewType: TYPE_0 is the error row for an empty list, TYPE_1 a
     * coupon row and TYPE_2 the divider between the two groups.
     */
    public int TYPE_0 = 0;
    public int TYPE_1 = 1;
    public int TYPE_2 = 2;
    private Context mContext;
    /**
     * Length of the first list given to setData, and also the divider's position: the first group
     * fills positions 0 to size-1 and the second group starts at size+1.
     */
    private int size;
    private int defItem = -1;

    public RefundChoiceCouponAdapter(Context mContext) {
        this.mContext = mContext;
    }

    private OnItemClickListener onItemClickListener;
    /**
     * ID of the coupon drawn as selected, compared as a string with each first-group item's ID;
     * null marks no row.
     */
    private String memberCouponID;

    /**
     * Called with the tapped first-group item and its adapter position, which for these rows
     * equals its index in the first list.
     */
    public interface OnItemClickListener {
        void onitemClick(RefundMoneyInfoBean.ListBean listBean, int position);
    }

    /**
     * First list followed by second list, rebuilt on each setData call; while null, the error row
     * is shown.
     */
    private java.util.ArrayList<RefundMoneyInfoBean.ListBean> data;

    /**
     * Inflates the layout for the type from getItemViewType: the divider layout for TYPE_2,
     * coupons_adapter_item for TYPE_1 and the error layout for TYPE_0. Other types return null,
     * but getItemViewType only returns the values of these three fields.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == TYPE_2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.choice_coupon_item_middle, viewGroup, false);
            return new MyRecycleViewHolderMiddle(view);
        }
        if (i == TYPE_1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.coupons_adapter_item, viewGroup, false);
            return new MyRecycleViewHolder(view);
        }
        if (i == TYPE_0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.choice_coupon_item_error, viewGroup, false);
            return new MyRecycleViewHolderError(view);
        }
        return null;
    }

    /**
     * Fills TYPE_1 rows only; the divider and error rows carry no data. Example with a first list
     * of 2 and a second of 3: positions 0 and 1 read data[0] and data[1], position 2 is the
     * divider, and positions 3 to 5 read data[2] to data[4].
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int Type = getItemViewType(position);
        if (Type == TYPE_1) {
            if (position < size) {
                RefundMoneyInfoBean.ListBean dataList = data.get(position);
                MyRecycleViewHolder myRecycleViewHolder = (MyRecycleViewHolder) viewHolder;
                // A holder last bound to a second-group row still has grey text and grey icon
                // backgrounds, so the values captured in its constructor are restored first.
                myRecycleViewHolder.tvMypreferentialType.setTextColor(myRecycleViewHolder.defaultTypeColor);
                myRecycleViewHolder.dayicon.setTextColor(myRecycleViewHolder.defaultDayIconColor);
                myRecycleViewHolder.monthicon.setTextColor(myRecycleViewHolder.defaultMonthIconColor);
                myRecycleViewHolder.dayicon.setBackgroundDrawable(myRecycleViewHolder.defaultDayIconBg);
                myRecycleViewHolder.monthicon.setBackgroundDrawable(myRecycleViewHolder.defaultMonthIconBg);
                if ("discount".equals(dataList.UseType)) {
                    DecimalFormat df = new DecimalFormat("#.0");
                    // DecimalFormat "#.0" would write zero as ".0", so zero gets "0" instead;
                    // other values are scaled by ten, so a Discount of 0.8 shows "8.0".
                    if (dataList.Discount == 0) {
                        myRecycleViewHolder.tvMypreferentialMoney1.setText("0");
                    } else {
                        myRecycleViewHolder.tvMypreferentialMoney1.setText(String.valueOf(df.format(dataList.Discount * 10)));
                    }
                    myRecycleViewHolder.tv_mypreferential_fracture.setVisibility(View.VISIBLE);
                    myRecycleViewHolder.tv_mypreferential.setVisibility(View.GONE);
                    myRecycleViewHolder.tvMypreferentialType.setText("折扣券");
                    myRecycleViewHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#FFA500"));
                    myRecycleViewHolder.tvMypreferentialTypeTime.setTextColor(Color.parseColor("#FFA500"));
                    // A positive MaxDiscountMoney appends a cap to the usage text. UseTimes of -1
                    // picks the unlimited wording; any other value is printed as the count, so
                    // UseTimes 3 with MaxDiscountMoney 5 reads as three uses capped at 5 yuan.
                    if (dataList.MaxDiscountMoney > 0) {
                        myRecycleViewHolder.tvMypreferentialTypeTime.setText(dataList.UseTimes == -1 ? "可使用无限次,最多抵扣" + dataList.MaxDiscountMoney + "元" : "可使用" + dataList.UseTimes + "次,最多抵扣" + dataList.MaxDiscountMoney + "元");
                    } else {
                        myRecycleViewHolder.tvMypreferentialTypeTime.setText(dataList.UseTimes == -1 ? "可使用无限次" : "可使用" + dataList.UseTimes + "次");
                    }
                    myRecycleViewHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.conpons_orangebg));
                } else {
                    // Non-discount rows print Money through StaticValues.formatDouble, follow the
                    // same usage text rules and use the green background.
                    myRecycleViewHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#48C6AF"));
                    myRecycleViewHolder.tvMypreferentialTypeTime.setTextColor(Color.parseColor("#48C6AF"));
                    myRecycleViewHolder.tvMypreferentialMoney1.setText(StaticValues.formatDouble(dataList.Money));
                    myRecycleViewHolder.tv_mypreferential_fracture.setVisibility(View.GONE);
                    myRecycleViewHolder.tv_mypreferential.setVisibility(View.VISIBLE);
                    myRecycleViewHolder.tvMypreferentialType.setText("退票券");
                    if (dataList.MaxDiscountMoney > 0) {
                        myRecycleViewHolder.tvMypreferentialTypeTime.setText(dataList.UseTimes == -1 ? "可使用无限次,最多抵扣" + dataList.MaxDiscountMoney + "元" : "可使用" + dataList.UseTimes + "次,最多抵扣" + dataList.MaxDiscountMoney + "元");
                    } else {
                        myRecycleViewHolder.tvMypreferentialTypeTime.setText(dataList.UseTimes == -1 ? "可使用无限次" : "可使用" + dataList.UseTimes + "次");
                    }
                    myRecycleViewHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.coupons_greenbg));
                }
                // LimitForTicketType decides which of dayicon and monthicon is visible; a value
                // other than these three leaves both as they were.
                if (dataList.LimitForTicketType.equals("日/月票券")) {
                    myRecycleViewHolder.dayicon.setVisibility(View.VISIBLE);
                    myRecycleViewHolder.monthicon.setVisibility(View.VISIBLE);
                } else if (dataList.LimitForTicketType.equals("月票券")) {
                    myRecycleViewHolder.dayicon.setVisibility(View.GONE);
                    myRecycleViewHolder.monthicon.setVisibility(View.VISIBLE);
                } else if (dataList.LimitForTicketType.equals("日票券")) {
                    myRecycleViewHolder.dayicon.setVisibility(View.VISIBLE);
                    myRecycleViewHolder.monthicon.setVisibility(View.GONE);
                }
                // The text is cleared when MinUserMoney is not positive, so a recycled holder
                // doesn't keep the previous row's minimum.
                if (dataList.MinUserMoney > 0) {
                    myRecycleViewHolder.manmoneyuser.setText("满" + dataList.MinUserMoney + "元可用");
                } else {
                    myRecycleViewHolder.manmoneyuser.setText("");
                }
                myRecycleViewHolder.tvMypreferentialTypeNumber.setText("有效期:" + dataList.STime + "至" + dataList.ETime);
                myRecycleViewHolder.tvMypreferentialDescribe1.setText(dataList.useExplain);
                // The tag holds the expanded state of the details section. It is reset on every
                // bind, with the arrow and the details, so a recycled holder starts collapsed.
                myRecycleViewHolder.downandup.setTag(false);
                myRecycleViewHolder.downandup.setImageResource(R.drawable.conpons_moredwon);
                myRecycleViewHolder.detailedinformation.setVisibility(View.GONE);
                myRecycleViewHolder.llnmainoncl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myRecycleViewHolder.detailedinformation.setVisibility(View.VISIBLE);
                        // A true tag means expanded: the tap collapses the details and shows the
                        // down arrow, while false expands them and shows the up arrow.
                        if ((Boolean) myRecycleViewHolder.downandup.getTag()) {
                            myRecycleViewHolder.downandup.setTag(false);
                            myRecycleViewHolder.downandup.setImageResource(R.drawable.conpons_moredwon);
                            myRecycleViewHolder.detailedinformation.setVisibility(View.GONE);
                        } else {
                            myRecycleViewHolder.downandup.setTag(true);
                            myRecycleViewHolder.downandup.setImageResource(R.drawable.conpons_moreup);
                            myRecycleViewHolder.detailedinformation.setVisibility(View.VISIBLE);
                        }
                    }
                });

                // Reports the tap, records the position in defItem and rebinds every row. The
                // selected mark below follows memberCouponID, which only setData changes, so the
                // mark moves only when the caller passes a new ID to setData.
                myRecycleViewHolder.cv_root.setOnClickListener(view -> {
                            if (onItemClickListener != null) {
                                //执行点击事件
                                onItemClickListener.onitemClick(dataList, position);
                            }
                            defItem = position;
                            notifyDataSetChanged();

                        }
                );
                // Rows whose ID string equals memberCouponID get the selected image; every other
                // first-group row gets the unselected one.
                if (TextUtils.equals(memberCouponID, dataList.ID+"")){
                    myRecycleViewHolder.ivCouponsSelected.setBackgroundDrawable(mContext.getDrawable(R.drawable.selectcoupons));
                }else {
                    myRecycleViewHolder.ivCouponsSelected.setBackgroundDrawable(mContext.getDrawable(R.drawable.selectnocoupons));
                }
            } else if (position > size) {
                // Subtracting one skips the divider at position size. A position equal to size
                // never gets here, because it is TYPE_2.
                RefundMoneyInfoBean.ListBean dataList = data.get(position - 1);
                MyRecycleViewHolder myRecycleViewHolder = (MyRecycleViewHolder) viewHolder;
                // Amounts use the same format as the first group, but non-discount rows here print
                // no cap in the usage text.
                if ("discount".equals(dataList.UseType)) {
                    // Like the first list, this uses the "#.0" format with zero written as "0".
                    myRecycleViewHolder.tvMypreferentialMoney1.setText(dataList.Discount == 0 ? "0" : new DecimalFormat("#.0").format(dataList.Discount * 10));
                    myRecycleViewHolder.tv_mypreferential_fracture.setVisibility(View.VISIBLE);
                    myRecycleViewHolder.tv_mypreferential.setVisibility(View.GONE);
                    myRecycleViewHolder.tvMypreferentialType.setText("折扣券");
                    if (dataList.MaxDiscountMoney > 0) {
                        myRecycleViewHolder.tvMypreferentialTypeTime.setText(dataList.UseTimes == -1 ? "可使用无限次,最多抵扣" + dataList.MaxDiscountMoney + "元" : "可使用" + dataList.UseTimes + "次,最多抵扣" + dataList.MaxDiscountMoney + "元");
                    } else {
                        myRecycleViewHolder.tvMypreferentialTypeTime.setText(dataList.UseTimes == -1 ? "可使用无限次" : "可使用" + dataList.UseTimes + "次");
                    }
                } else {
                    myRecycleViewHolder.tvMypreferentialMoney1.setText(StaticValues.formatDouble(dataList.Money));
                    myRecycleViewHolder.tv_mypreferential_fracture.setVisibility(View.GONE);
                    myRecycleViewHolder.tv_mypreferential.setVisibility(View.VISIBLE);
                    myRecycleViewHolder.tvMypreferentialType.setText("退票券");
                    myRecycleViewHolder.tvMypreferentialTypeTime.setText(dataList.UseTimes == -1 ? "可使用无限次" : "可使用" + dataList.UseTimes + "次");
                }
                if (dataList.LimitForTicketType.equals("日/月票券")) {
                    myRecycleViewHolder.dayicon.setVisibility(View.VISIBLE);
                    myRecycleViewHolder.monthicon.setVisibility(View.VISIBLE);
                } else if (dataList.LimitForTicketType.equals("月票券")) {
                    myRecycleViewHolder.dayicon.setVisibility(View.GONE);
                    myRecycleViewHolder.monthicon.setVisibility(View.VISIBLE);
                } else if (dataList.LimitForTicketType.equals("日票券")) {
                    myRecycleViewHolder.dayicon.setVisibility(View.VISIBLE);
                    myRecycleViewHolder.monthicon.setVisibility(View.GONE);
                }
                // A recycled holder may still carry the first-group tap handler. Removing it and
                // turning off clickability keeps these rows from being selected; the first group's
                // setOnClickListener makes cv_root clickable again.
                myRecycleViewHolder.cv_root.setClickable(false);
                myRecycleViewHolder.cv_root.setOnClickListener(null);
                if (dataList.MinUserMoney > 0) {
                    myRecycleViewHolder.manmoneyuser.setText("满" + dataList.MinUserMoney + "元可用");
                } else {
                    myRecycleViewHolder.manmoneyuser.setText("");
                }
                // The grey backgrounds, grey text and nousecoupons image are all reset by the
                // first-group branch the next time the holder shows a first-group row.
                myRecycleViewHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.coupons_yiguoqi));
                myRecycleViewHolder.dayicon.setBackgroundDrawable(mContext.getDrawable(R.drawable.coupons_guoqidayandmonth));
                myRecycleViewHolder.monthicon.setBackgroundDrawable(mContext.getDrawable(R.drawable.coupons_guoqidayandmonth));
                myRecycleViewHolder.tvMypreferentialTypeNumber.setText("有效期:" + dataList.STime + "至" + dataList.ETime);
                myRecycleViewHolder.tvMypreferentialDescribe1.setText(dataList.useExplain);
                myRecycleViewHolder.tvMypreferentialType.setTextColor(Color.parseColor("#BFBFBF"));
                myRecycleViewHolder.tvMypreferentialTypeTime.setTextColor(Color.parseColor("#BFBFBF"));
                myRecycleViewHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#BFBFBF"));
                myRecycleViewHolder.dayicon.setTextColor(Color.parseColor("#BFBFBF"));
                myRecycleViewHolder.monthicon.setTextColor(Color.parseColor("#BFBFBF"));
                myRecycleViewHolder.ivCouponsSelected.setBackgroundDrawable(mContext.getDrawable(R.drawable.nousecoupons));
                myRecycleViewHolder.downandup.setTag(false);
                myRecycleViewHolder.downandup.setImageResource(R.drawable.conpons_moredwon);
                myRecycleViewHolder.detailedinformation.setVisibility(View.GONE);
                myRecycleViewHolder.llnmainoncl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myRecycleViewHolder.detailedinformation.setVisibility(View.VISIBLE);
                        if ((Boolean) myRecycleViewHolder.downandup.getTag()) {
                            myRecycleViewHolder.downandup.setTag(false);
                            myRecycleViewHolder.downandup.setImageResource(R.drawable.conpons_moredwon);
                            myRecycleViewHolder.detailedinformation.setVisibility(View.GONE);
                        } else {
                            myRecycleViewHolder.downandup.setTag(true);
                            myRecycleViewHolder.downandup.setImageResource(R.drawable.conpons_moreup);
                            myRecycleViewHolder.detailedinformation.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the item count: the extra slot is the divider, or the error row
        // when data is null or empty, so the list never has zero rows.
        return data != null ? data.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Here getItemCount is 1, so position 0 becomes the error row.
        if (data == null || data.size() <= 0) {
            return TYPE_0;
        }
        // With an empty first list, size is 0 and the divider is the top row. With an empty second
        // list, it is the last row.
        if (position == size) {
            return TYPE_2;
        }
        return TYPE_1;
    }

    /**
     * Holds one coupon row's views and, from its constructor, the layout's original text colors
     * and icon backgrounds.
     */
    static class MyRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llnmainoncl)
        LinearLayout llnmainoncl;
        @BindView(R.id.detailedinformation)
        LinearLayout detailedinformation;
        @BindView(R.id.mainbg)
        RelativeLayout mainbg;
        @BindView(R.id.downandup)
        ImageView downandup;
        @BindView(R.id.monthicon)
        TextView monthicon;
        @BindView(R.id.manmoneyuser)
        TextView manmoneyuser;
        @BindView(R.id.dayicon)
        TextView dayicon;
        @BindView(R.id.tv_mypreferential)
        TextView tv_mypreferential;
        @BindView(R.id.tv_mypreferential_fracture)
        TextView tv_mypreferential_fracture;
        @BindView(R.id.tv_mypreferential_type)
        TextView tvMypreferentialType;
        @BindView(R.id.tv_mypreferential_type_number)
        TextView tvMypreferentialTypeNumber;
        @BindView(R.id.tv_mypreferential_type_time)
        TextView tvMypreferentialTypeTime;
        @BindView(R.id.tv_mypreferential_money1)
        TextView tvMypreferentialMoney1;
        @BindView(R.id.tv_mypreferential_describe1)
        TextView tvMypreferentialDescribe1;
        @BindView(R.id.iv_coupons_selected)
        ImageView ivCouponsSelected;
        @BindView(R.id.cv_root)
        CardView cv_root;
        /**
         * Captured before any bind changes the views. The first-group branch of onBindViewHolder
         * restores them to undo the grey styling of second-group rows.
         */
        ColorStateList defaultTypeColor;
        ColorStateList defaultDayIconColor;
        ColorStateList defaultMonthIconColor;
        Drawable defaultDayIconBg;
        Drawable defaultMonthIconBg;

        MyRecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // These reads must follow ButterKnife.bind, which fills the view fields they read.
            defaultTypeColor = tvMypreferentialType.getTextColors();
            defaultDayIconColor = dayicon.getTextColors();
            defaultMonthIconColor = monthicon.getTextColors();
            defaultDayIconBg = dayicon.getBackground();
            defaultMonthIconBg = monthicon.getBackground();
        }
    }

    /**
     * Divider row; only its root view is bound, and onBindViewHolder sets nothing on it.
     */
    static class MyRecycleViewHolderMiddle extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_middle_root)
        LinearLayout llMiddleRoot;

        MyRecycleViewHolderMiddle(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row shown alone when there is no data; nothing is bound to it.
     */
    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_error_root)
        LinearLayout llErrorRoot;

        MyRecycleViewHolderError(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces all content and rebinds every row. Null or empty lists add nothing, and if both are
     * empty the error row shows. For example, lists of 2 and 3 give size 2, five items in data and
     * six rows.
     */
    public void setData(ArrayList<RefundMoneyInfoBean.ListBean> day, ArrayList<RefundMoneyInfoBean.ListBean> month, String memberCouponID) {
        size = day != null ? day.size() : 0;
        java.util.ArrayList<RefundMoneyInfoBean.ListBean> myreferentialbeanArrayList
                = new java.util.ArrayList<>();
        if (day != null && day.size() > 0) {
            myreferentialbeanArrayList.addAll(day);
        }
        if (month != null && month.size() > 0) {
            myreferentialbeanArrayList.addAll(month);
        }
        // A new list is built on each call, so later additions or removals in the caller's lists
        // don't reach data.
        data = myreferentialbeanArrayList;
        this.memberCouponID=memberCouponID;
        notifyDataSetChanged();

    }

    /**
     * Replaces any earlier listener. With null, taps still record defItem and rebind but are not
     * reported.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
