/*
 * Shows a coupon picker list: usable coupons first, then one separator row, then unusable coupons,
 * or a single placeholder row when there are no coupons. setData merges both coupon lists into
 * data and records the usable count in size. getItemViewType and getItemCount use size to place
 * the separator, and onBindViewHolder shifts later positions back by one to skip it. Usable cards
 * report taps through OnItemClickListener and show a selected mark when their memberCouponID
 * matches the stored one. Unusable cards are greyed and have their card click listener removed.
 */
package com.quavifen.d1bus.blocbloc.adapter;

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

import com.brilafen.entity.pay.ChoiceCouponRespons;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChoiceCouponAdapter extends RecyclerView.Adapter {


    private static final String TAG = "ChoiceCouponAdapter";


    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder: 0 is the
     * placeholder for no coupons, 1 a coupon card, 2 the separator between usable and unusable
     * coupons.
     */
    public int TYPE_0 = 0;
    public int TYPE_1 = 1;
    public int TYPE_2 = 2;
    private Context mContext;
    /**
     * Usable coupons followed by unusable ones, merged into one list by setData; null until
     * setData is first called.
     */
    private List<ChoiceCouponRespons.ItemList> data;

    private OnItemClickListener onItemClickListener;
    /**
     * Number of usable coupons, set by setData. Usable coupons fill positions 0 to size-1, so size
     * is also the separator's adapter position.
     */
    private int size;
    /**
     * Id of the coupon shown as selected, compared as a string with each usable row's
     * memberCouponID.
     */
    private String memberCouponID;
    /**
     * Adapter position of the last tapped usable card, written by the card click handler.
     */
    private int defItem = -1; //选中的位置

    public ChoiceCouponAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Inflates one layout per view type; null is returned only for a code other than the three
     * TYPE values.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = null;
        if (viewType == TYPE_2) {
            view = LayoutInflater.from(mContext).inflate(R.layout.choice_coupon_item_middle, parent, false);
            return new MyRecycleViewHolderMiddle(view);
        } else if (viewType == TYPE_1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.coupons_adapter_item, parent, false);
            return new MyRecycleViewHolder(view);
        }else if (viewType == TYPE_0){
            view = LayoutInflater.from(mContext).inflate(R.layout.choice_coupon_item_error, parent, false);
            return new MyRecycleViewHolderError(view);
        }
        return null;
    }

    /**
     * Only coupon cards receive data; separator and placeholder rows keep their inflated layout. A
     * card below size reads data at the same index, and one above size reads index position-1
     * because the separator occupies position size. Example: 2 usable and 3 unusable coupons give
     * usable positions 0-1, the separator at 2, and positions 3-5 reading data[2]-data[4].
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_1) {

            if (position < size) {
                //可选
                ChoiceCouponRespons.ItemList listBean = data.get(position);
                MyRecycleViewHolder myRecycleViewHolder = (MyRecycleViewHolder) holder;
                // Holders are recycled, so a usable card first restores the default type colour
                // and the icon colours and backgrounds saved in the holder constructor. This
                // undoes the grey look an unusable coupon may have left.
                myRecycleViewHolder.tvMypreferentialType.setTextColor(myRecycleViewHolder.defaultTypeColor);
                myRecycleViewHolder.dayicon.setTextColor(myRecycleViewHolder.defaultDayIconColor);
                myRecycleViewHolder.monthicon.setTextColor(myRecycleViewHolder.defaultMonthIconColor);
                myRecycleViewHolder.dayicon.setBackgroundDrawable(myRecycleViewHolder.defaultDayIconBg);
                myRecycleViewHolder.monthicon.setBackgroundDrawable(myRecycleViewHolder.defaultMonthIconBg);

                if ("discount".equals(listBean.UseType)) {

                    // Discount is scaled by ten and shown with one decimal: 0.85 shows 8.5 and 0.9
                    // shows 9.0. Because the integer digit is optional, 0.05 shows .5. Zero is
                    // special-cased to a plain 0, which this pattern would otherwise render as .0.
                    DecimalFormat df = new DecimalFormat("#.0");

                    if (listBean.Discount == 0) {

                        myRecycleViewHolder.tvMypreferentialMoney1.setText("0");
                    } else {

                        myRecycleViewHolder.tvMypreferentialMoney1.setText(String.valueOf(df.format(listBean.Discount * 10)));
                    }

                    // Discount cards show the fracture label and hide the other unit label;
                    // fixed-amount cards below do the reverse.
                    myRecycleViewHolder.tv_mypreferential_fracture.setVisibility(View.VISIBLE);
                    myRecycleViewHolder.tv_mypreferential.setVisibility(View.GONE);


                    myRecycleViewHolder.tvMypreferentialType.setText("折扣券");
                    myRecycleViewHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#FFA500"));
                    myRecycleViewHolder.tvMypreferentialTypeTime.setTextColor(Color.parseColor("#FFA500"));

                    // A positive MaxDiscountMoney appends the cap to the usage text, and UseTimes
                    // of -1 is shown as unlimited. Without a cap, UseTimes 3 gives 可使用3次.
                    if (listBean.MaxDiscountMoney > 0) {

                        if (listBean.UseTimes == -1) {
                            myRecycleViewHolder.tvMypreferentialTypeTime.setText("可使用无限次,最多抵扣" + listBean.MaxDiscountMoney + "元");
                        } else {
                            myRecycleViewHolder.tvMypreferentialTypeTime.setText("可使用" + listBean.UseTimes + "次,最多抵扣" + listBean.MaxDiscountMoney + "元");
                        }

                    } else {
                        myRecycleViewHolder.tvMypreferentialTypeTime.setText(listBean.UseTimes == -1 ? "可使用无限次" : "可使用" + listBean.UseTimes + "次");
                    }

                    myRecycleViewHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.conpons_orangebg));
                } else {

                    // Any UseType other than discount is treated as a fixed amount: the value
                    // comes from StaticValues.formatDouble and the card uses the green background.
                    myRecycleViewHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#48C6AF"));
                    myRecycleViewHolder.tvMypreferentialTypeTime.setTextColor(Color.parseColor("#48C6AF"));
                    myRecycleViewHolder.tvMypreferentialMoney1.setText(StaticValues.formatDouble(listBean.Money));//多少元
                    myRecycleViewHolder.tv_mypreferential_fracture.setVisibility(View.GONE);
                    myRecycleViewHolder.tv_mypreferential.setVisibility(View.VISIBLE);
                    myRecycleViewHolder.tvMypreferentialType.setText("抵扣券"); //抵扣券

                    if (listBean.MaxDiscountMoney > 0) {

                        if (listBean.UseTimes == -1) {
                            myRecycleViewHolder.tvMypreferentialTypeTime.setText("可使用无限次,最多抵扣" + listBean.MaxDiscountMoney + "元");
                        } else {
                            myRecycleViewHolder.tvMypreferentialTypeTime.setText("可使用" + listBean.UseTimes + "次,最多抵扣" + listBean.MaxDiscountMoney + "元");
                        }

                    } else {
                        myRecycleViewHolder.tvMypreferentialTypeTime.setText(listBean.UseTimes == -1 ? "可使用无限次" : "可使用" + listBean.UseTimes + "次");
                    }
                    myRecycleViewHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.coupons_greenbg));


                }

                // LimitForTicketType picks which ticket badges show: both for 日/月票券, month only
                // for 月票券, day only for 日票券.
                if (listBean.LimitForTicketType.equals("日/月票券")) {
                    myRecycleViewHolder.dayicon.setVisibility(View.VISIBLE);
                    myRecycleViewHolder.monthicon.setVisibility(View.VISIBLE);
                } else if (listBean.LimitForTicketType.equals("月票券")) {
                    myRecycleViewHolder.dayicon.setVisibility(View.GONE);
                    myRecycleViewHolder.monthicon.setVisibility(View.VISIBLE);
                } else if (listBean.LimitForTicketType.equals("日票券")) {
                    myRecycleViewHolder.dayicon.setVisibility(View.VISIBLE);
                    myRecycleViewHolder.monthicon.setVisibility(View.GONE);
                }
                // A positive MinUserMoney shows the minimum spend. Otherwise the text is cleared,
                // so a recycled holder does not keep another coupon's threshold.
                if (listBean.MinUserMoney > 0) {
                    myRecycleViewHolder.manmoneyuser.setText("满" + listBean.MinUserMoney + "元可用");
                } else {
                    myRecycleViewHolder.manmoneyuser.setText("");
                }
                //有效期
                myRecycleViewHolder.tvMypreferentialTypeNumber.setText("有效期:" + listBean.STime + "至" + listBean.ETime);
                //券描述
                myRecycleViewHolder.tvMypreferentialDescribe1.setText(listBean.useExplain);

                //打开详细说明
                myRecycleViewHolder.downandup.setTag(false);
                // The tag set just above records whether the details are expanded. Resetting the
                // tag, the arrow and the panel on every bind starts a recycled holder collapsed.
                // The click handler casts the tag to boolean, so it must be set before any tap.
                myRecycleViewHolder.downandup.setImageResource(R.drawable.conpons_moredwon);
                myRecycleViewHolder.detailedinformation.setVisibility(View.GONE);
                myRecycleViewHolder.llnmainoncl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        myRecycleViewHolder.detailedinformation.setVisibility(View.VISIBLE);
                        // Expanded collapses with the down arrow, and collapsed expands with the
                        // up arrow. Either branch overwrites the visibility set just before.
                        boolean tag = (boolean)myRecycleViewHolder.downandup.getTag();
                        if(tag){
                            myRecycleViewHolder.downandup.setTag(false);
                            myRecycleViewHolder.downandup.setImageResource(R.drawable.conpons_moredwon);
                            myRecycleViewHolder.detailedinformation.setVisibility(View.GONE);

                        }else {
                            myRecycleViewHolder.downandup.setTag(true);
                            myRecycleViewHolder.downandup.setImageResource(R.drawable.conpons_moreup);
                            myRecycleViewHolder.detailedinformation.setVisibility(View.VISIBLE);

                        }

                    }
                });

                // Tapping a usable card passes the coupon and its adapter position, which for
                // usable rows equals its data index, to the listener. It then stores the position
                // in defItem and rebinds every row.
                myRecycleViewHolder.cv_root.setOnClickListener(v -> {
                    if(onItemClickListener!=null){
                        onItemClickListener.onitemClick(listBean,position);
                    }
                    defItem = position;
                    notifyDataSetChanged();
                });

                // The selected mark depends only on the memberCouponID passed to setData. The
                // row's id becomes a string by concatenation, and TextUtils.equals gives false
                // when the stored id is null.
                if(TextUtils.equals(memberCouponID,listBean.memberCouponID+"")){
                    myRecycleViewHolder.ivCouponsSelected.setBackgroundDrawable(mContext.getDrawable(R.drawable.selectcoupons));
                }else {
                    myRecycleViewHolder.ivCouponsSelected.setBackgroundDrawable(mContext.getDrawable(R.drawable.selectnocoupons));
                }


            } else if (position > size) {
                //不可选
                ChoiceCouponRespons.ItemList listBean = data.get(position - 1);
                MyRecycleViewHolder myRecycleViewHolder = (MyRecycleViewHolder) holder;

                // Unusable discount cards format the amount like usable ones. The fixed-amount
                // branch below shows only the use count, without cap text.
                if ("discount".equals(listBean.UseType)) {
                    // Here the scaled discount is shown with the same one-decimal format and zero
                    // case used for usable rows.
                    myRecycleViewHolder.tvMypreferentialMoney1.setText(listBean.Discount == 0 ? "0" : new DecimalFormat("#.0").format(listBean.Discount * 10));
                    myRecycleViewHolder.tv_mypreferential_fracture.setVisibility(View.VISIBLE);
                    myRecycleViewHolder.tv_mypreferential.setVisibility(View.GONE);

                    myRecycleViewHolder.tvMypreferentialType.setText("折扣券");

                    if (listBean.MaxDiscountMoney > 0) {

                        if (listBean.UseTimes == -1) {
                            myRecycleViewHolder.tvMypreferentialTypeTime.setText("可使用无限次,最多抵扣" + listBean.MaxDiscountMoney + "元");
                        } else {
                            myRecycleViewHolder.tvMypreferentialTypeTime.setText("可使用" + listBean.UseTimes + "次,最多抵扣" + listBean.MaxDiscountMoney + "元");
                        }

                    } else {
                        myRecycleViewHolder.tvMypreferentialTypeTime.setText(listBean.UseTimes == -1 ? "可使用无限次" : "可使用" + listBean.UseTimes + "次");
                    }

                } else {
                    myRecycleViewHolder.tvMypreferentialMoney1.setText(StaticValues.formatDouble(listBean.Money));
                    myRecycleViewHolder.tv_mypreferential_fracture.setVisibility(View.GONE);
                    myRecycleViewHolder.tv_mypreferential.setVisibility(View.VISIBLE);
                    myRecycleViewHolder.tvMypreferentialType.setText("抵扣券"); //抵扣券
                    myRecycleViewHolder.tvMypreferentialTypeTime.setText(listBean.UseTimes == -1 ? "可使用无限次" : "可使用" + listBean.UseTimes + "次");
                }

                // Same badge choice as for usable cards, driven by LimitForTicketType.
                if (listBean.LimitForTicketType.equals("日/月票券")) {
                    myRecycleViewHolder.dayicon.setVisibility(View.VISIBLE);
                    myRecycleViewHolder.monthicon.setVisibility(View.VISIBLE);
                } else if (listBean.LimitForTicketType.equals("月票券")) {
                    myRecycleViewHolder.dayicon.setVisibility(View.GONE);
                    myRecycleViewHolder.monthicon.setVisibility(View.VISIBLE);
                } else if (listBean.LimitForTicketType.equals("日票券")) {
                    myRecycleViewHolder.dayicon.setVisibility(View.VISIBLE);
                    myRecycleViewHolder.monthicon.setVisibility(View.GONE);
                }

                // A recycled holder may still carry a usable row's card listener, so it is dropped
                // here to keep unusable coupons from reaching onItemClickListener.
                myRecycleViewHolder.cv_root.setClickable(false);
                myRecycleViewHolder.cv_root.setOnClickListener(null);
                if (listBean.MinUserMoney > 0) {

                    myRecycleViewHolder.manmoneyuser.setText("满" + listBean.MinUserMoney + "元可用");
                } else {
                    myRecycleViewHolder.manmoneyuser.setText("");
                }


                // Unusable cards switch the main background and both badge backgrounds to the
                // expired drawables. A later usable bind of this holder restores the badges from
                // the saved defaults and sets mainbg itself.
                myRecycleViewHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.coupons_yiguoqi));
                myRecycleViewHolder.dayicon.setBackgroundDrawable(mContext.getDrawable(R.drawable.coupons_guoqidayandmonth));
                myRecycleViewHolder.monthicon.setBackgroundDrawable(mContext.getDrawable(R.drawable.coupons_guoqidayandmonth));
                //有效期
                myRecycleViewHolder.tvMypreferentialTypeNumber.setText("有效期:" + listBean.STime + "至" + listBean.ETime);
                //券描述
                if (listBean.useExplain.equals("")) {
                    // With an empty useExplain the description falls back to the coupon's Reason
                    // field.
                    myRecycleViewHolder.tvMypreferentialDescribe1.setText(listBean.Reason);
                } else {
                    myRecycleViewHolder.tvMypreferentialDescribe1.setText(listBean.useExplain);
                }


                // Grey text marks the card as unusable. These colours stay on the holder until a
                // usable bind resets them.
                myRecycleViewHolder.tvMypreferentialType.setTextColor(Color.parseColor("#BFBFBF"));
                myRecycleViewHolder.tvMypreferentialTypeTime.setTextColor(Color.parseColor("#BFBFBF"));
                myRecycleViewHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#BFBFBF"));
                myRecycleViewHolder.dayicon.setTextColor(Color.parseColor("#BFBFBF"));
                myRecycleViewHolder.monthicon.setTextColor(Color.parseColor("#BFBFBF"));
                // The selection slot shows the not-usable icon instead of the selected or
                // unselected mark.
                myRecycleViewHolder.ivCouponsSelected.setBackgroundDrawable(mContext.getDrawable(R.drawable.nousecoupons));


                //打开详细说明
                myRecycleViewHolder.downandup.setTag(false);
                // Same collapsed reset and toggle as for usable cards, so expanding details works
                // on unusable coupons too.
                myRecycleViewHolder.downandup.setImageResource(R.drawable.conpons_moredwon);
                myRecycleViewHolder.detailedinformation.setVisibility(View.GONE);
                myRecycleViewHolder.llnmainoncl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        myRecycleViewHolder.detailedinformation.setVisibility(View.VISIBLE);
                        boolean tag = (boolean)myRecycleViewHolder.downandup.getTag();
                        if(tag){
                            myRecycleViewHolder.downandup.setTag(false);
                            myRecycleViewHolder.downandup.setImageResource(R.drawable.conpons_moredwon);
                            myRecycleViewHolder.detailedinformation.setVisibility(View.GONE);

                        }else {
                            myRecycleViewHolder.downandup.setTag(true);
                            myRecycleViewHolder.downandup.setImageResource(R.drawable.conpons_moreup);
                            myRecycleViewHolder.detailedinformation.setVisibility(View.VISIBLE);

                        }

                    }
                });

            }
        }
    }

    /**
     * Adds one row beyond the coupons: the separator once data exists, or the placeholder before
     * setData. Example: 2 usable and 3 unusable coupons give 6 rows. An empty merged list gives 1,
     * shown as the placeholder.
     */
    @Override
    public int getItemCount() {
        if (data != null) {
                return data.size() + 1;

        }
        return 1;
    }

    /**
     * No coupons at all, including before setData, gives the placeholder type for every position.
     * Otherwise position size is the separator and every other position is a card. With no usable
     * coupons size is 0, so the separator comes first and unusable cards follow.
     */
    @Override
    public int getItemViewType(int position) {
        if (data == null || data.size() <= 0) {
            return TYPE_0;
        } else {
            if (position == size) {
                return TYPE_2;
            } else {
                return TYPE_1;
            }
        }
    }

    /**
     * The response must not be null because its lists are read directly; either list may be null
     * or empty and is then skipped. Both lists are copied into a new ArrayList, usable first, so
     * later changes to the response lists do not change the rows. size is taken from the usable
     * list alone and fixes where the separator lands.
     */
    public void setData(ChoiceCouponRespons data,String memberCouponID) {
        size = data.list != null ? data.list.size() : 0;
        List<ChoiceCouponRespons.ItemList> item = new ArrayList<>();
        if(data.list!=null&&data.list.size()>0){
            item.addAll(data.list);
        }
        if(data.NoAvailableList!=null&&data.NoAvailableList.size()>0){
            item.addAll(data.NoAvailableList);
        }
        this.data = item;
        this.memberCouponID = memberCouponID;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped usable coupon and its adapter position.
     */
    public interface OnItemClickListener {
        void onitemClick(ChoiceCouponRespons.ItemList listBean, int item);
    }





    /**
     * Holder for the separator row; only its root layout is bound, and onBindViewHolder never
     * fills it.
     */
    static class MyRecycleViewHolderMiddle extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_middle_root)
        LinearLayout llMiddleRoot;

        MyRecycleViewHolderMiddle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holder for the placeholder row shown when there are no coupons; like the separator, it gets
     * no data.
     */
    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_error_root)
        LinearLayout llErrorRoot;

        MyRecycleViewHolderError(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a coupon card, shared by usable and unusable rows, which is why each bind resets
     * what the other kind changes.
     */
    static class MyRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainbg)
        RelativeLayout mainbg;
        @BindView(R.id.tv_mypreferential_money1)
        TextView tvMypreferentialMoney1;
        @BindView(R.id.tv_mypreferential_fracture)
        TextView tv_mypreferential_fracture;
        @BindView(R.id.tv_mypreferential)
        TextView tv_mypreferential;
        @BindView(R.id.tv_mypreferential_type)
        TextView tvMypreferentialType;
        @BindView(R.id.tv_mypreferential_type_number)
        TextView tvMypreferentialTypeNumber;
        @BindView(R.id.tv_mypreferential_type_time)
        TextView tvMypreferentialTypeTime;
        @BindView(R.id.tv_mypreferential_describe1)
        TextView tvMypreferentialDescribe1;
        @BindView(R.id.detailedinformation)
        LinearLayout detailedinformation;
        @BindView(R.id.downandup)
        ImageView downandup;
        @BindView(R.id.llnmainoncl)
        LinearLayout llnmainoncl;

        @BindView(R.id.dayicon)
        TextView dayicon;
        @BindView(R.id.monthicon)
        TextView monthicon;
        @BindView(R.id.manmoneyuser)
        TextView manmoneyuser;
        @BindView(R.id.cv_root)
        CardView cv_root;
        @BindView(R.id.iv_coupons_selected)
        ImageView ivCouponsSelected;
        /**
         * Defaults read from the inflated layout in the constructor, so a usable bind can undo the
         * grey text and expired badge backgrounds set for unusable rows.
         */
        ColorStateList defaultTypeColor;
        ColorStateList defaultDayIconColor;
        ColorStateList defaultMonthIconColor;
        Drawable defaultDayIconBg;
        Drawable defaultMonthIconBg;

        MyRecycleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These reads must follow ButterKnife.bind, which assigns the views they read from.
            defaultTypeColor = tvMypreferentialType.getTextColors();
            defaultDayIconColor = dayicon.getTextColors();
            defaultMonthIconColor = monthicon.getTextColors();
            defaultDayIconBg = dayicon.getBackground();
            defaultMonthIconBg = monthicon.getBackground();
        }
    }

}
