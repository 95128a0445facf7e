/*
 * Shows a user's coupons in a RecyclerView, or a single placeholder row when the list is empty.
 * getItemCount and getItemViewType choose between the two row kinds from the current list.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only real coupon
 * rows, picking the label, amount format, background and ticket-type badges from each item's
 * fields. Clicking a coupon row expands or collapses its usage text, and the open state is kept in
 * the row root's tag. setData replaces the list and refreshData appends to it; both redraw every
 * row.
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

public class CouponsNoUserAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Starts as an empty list so getItemCount shows the placeholder before any setData; setData
     * may replace it with the caller's own list, which refreshData then appends into.
     */
    private List<CouponsRespons.ItemList> data;
    public int TYPE_0 = 0;
    public int TYPE_1 = 1;


    public CouponsNoUserAdapter(Context context) {
        mContext = context;
        data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // getItemViewType only ever returns these two types, so the null return below is not
        // reached through this adapter's own type choice.
        if (viewType == TYPE_0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.coupons_adapter_item_error, viewGroup, false);
            return new MyRecycleViewHolderError(view);
        } else if (viewType == TYPE_1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.found_coupons_adapter_item, viewGroup, false);
            return new MyRecycleViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Placeholder rows get no binding; their layout is shown as inflated.
        if (getItemViewType(position) == TYPE_1) {
            final MyRecycleViewHolder myRecycleViewHolder = (MyRecycleViewHolder) holder;
            CouponsRespons.ItemList itemList = data.get(position);
            if ("discount".equals(itemList.UseType)) {
                // The discount is scaled by ten for display: 0.85 becomes 8.5 and formats as
                // "8.5". An exact 0.0 is shown as "0" without using the formatter.
                DecimalFormat df = new DecimalFormat("#.0");
                if (itemList.Discount == 0.0) {
                    myRecycleViewHolder.tvMypreferentialMoney1.setText("0");
                } else {
                    myRecycleViewHolder.tvMypreferentialMoney1.setText(String.valueOf(df.format(itemList.Discount * 10)));
                }
                // Discount coupons show the fraction unit and hide the currency unit; the other
                // two branches do the reverse.
                myRecycleViewHolder.tv_mypreferential_fracture.setVisibility(View.VISIBLE);
                myRecycleViewHolder.tv_mypreferential.setVisibility(View.GONE);
                myRecycleViewHolder.tvMypreferentialType.setText("折扣券");
                myRecycleViewHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#999999"));
                myRecycleViewHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.dikouquanbg));
            } else if ("money".equals(itemList.UseType)) {
                myRecycleViewHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#999999"));
                myRecycleViewHolder.tvMypreferentialMoney1.setText(StaticValues.formatDouble(itemList.Money));
                myRecycleViewHolder.tv_mypreferential_fracture.setVisibility(View.GONE);
                myRecycleViewHolder.tv_mypreferential.setVisibility(View.VISIBLE);
                myRecycleViewHolder.tvMypreferentialType.setText("抵扣券");
                myRecycleViewHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.zhekouquanbg));
            } else {
                myRecycleViewHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#999999"));
                myRecycleViewHolder.tvMypreferentialMoney1.setText(StaticValues.formatDouble(itemList.Money));
                myRecycleViewHolder.tv_mypreferential_fracture.setVisibility(View.GONE);
                myRecycleViewHolder.tv_mypreferential.setVisibility(View.VISIBLE);
                myRecycleViewHolder.tvMypreferentialType.setText("退票券");
                myRecycleViewHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.zhekouquanbg));

            }
            // LimitForTicketType must be non-null, because a null value throws here. Each branch
            // sets both badges' visibility, so a recycled row never keeps badges from its previous
            // item.
            if (itemList.LimitForTicketType.equals("日/月票券")) {
                myRecycleViewHolder.dayicon.setVisibility(View.VISIBLE);
                myRecycleViewHolder.dayicon.setText("日票、");
                myRecycleViewHolder.monthicon.setVisibility(View.VISIBLE);
                myRecycleViewHolder.monthicon.setText("月票");
            } else if (itemList.LimitForTicketType.equals("月票券")) {
                myRecycleViewHolder.dayicon.setVisibility(View.GONE);
                myRecycleViewHolder.monthicon.setVisibility(View.VISIBLE);
                myRecycleViewHolder.monthicon.setText("月票");
            } else if (itemList.LimitForTicketType.equals("日票券")) {
                myRecycleViewHolder.dayicon.setVisibility(View.VISIBLE);
                myRecycleViewHolder.dayicon.setText("日票");
                myRecycleViewHolder.monthicon.setVisibility(View.GONE);
            } else {
                myRecycleViewHolder.dayicon.setVisibility(View.GONE);
                myRecycleViewHolder.monthicon.setVisibility(View.GONE);
            }
            // Only a positive minimum spend shows the usage condition, with the value placed
            // inside the fixed text; zero or a negative value hides the line.
            if (itemList.MinUserMoney > 0) {
                myRecycleViewHolder.manmoneyuser.setVisibility(View.VISIBLE);
                myRecycleViewHolder.manmoneyuser.setText("满" + itemList.MinUserMoney + "元可用");
            } else {
                myRecycleViewHolder.manmoneyuser.setVisibility(View.GONE);
            }
            myRecycleViewHolder.tvMypreferentialTypeNumber.setText("有效期:" + itemList.STime + "至" + itemList.ETime);
            myRecycleViewHolder.tvMypreferentialDescribe1.setText(itemList.useExplain);
            // Every bind resets the row to collapsed, with the down arrow, hidden details and a
            // false tag, because a recycled holder may still hold an expanded state from another
            // item.
            myRecycleViewHolder.downandup.setImageResource(R.drawable.xiangxiaicondianji);
            myRecycleViewHolder.detailedinformation.setVisibility(View.GONE);
            //默认是隐藏的，点击显示全部内容并把图标改为向上的
            myRecycleViewHolder.cv_root.setTag(new Boolean(false));
            // Each bind replaces the old listener. The new one captures this holder and not the
            // position, so it acts on whatever item the holder shows when clicked.
            myRecycleViewHolder.cv_root.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Whichever branch below runs overrides this early show, so the final
                    // visibility depends only on the tag.
                    myRecycleViewHolder.detailedinformation.setVisibility(View.VISIBLE);
                    // The tag always holds a Boolean here, because bind sets it before installing
                    // this listener.
                    boolean isPressed = (boolean) myRecycleViewHolder.cv_root.getTag(); //最初是false
                    if (isPressed) { //按下后变成true
                        //按钮弹起
                        myRecycleViewHolder.cv_root.setTag(new Boolean(false));
                        myRecycleViewHolder.downandup.setImageResource(R.drawable.xiangxiaicondianji);
                        myRecycleViewHolder.detailedinformation.setVisibility(View.GONE);
                    } else {
                        //按钮按下
                        myRecycleViewHolder.cv_root.setTag(new Boolean(true));
                        myRecycleViewHolder.downandup.setImageResource(R.drawable.xiangshangicondianji);
                        myRecycleViewHolder.detailedinformation.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Holder for a real coupon row. Its fields are package-visible so the binding class can assign
     * them during ButterKnife.bind.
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
        //                满X元可用
        @BindView(R.id.manmoneyuser)
        TextView manmoneyuser;
        @BindView(R.id.mainbg)
        LinearLayout mainbg;
        //                日票
        @BindView(R.id.dayicon)
        TextView dayicon;
        //                月票
        @BindView(R.id.monthicon)
        TextView monthicon;
        //                元
        @BindView(R.id.tv_mypreferential)
        TextView tv_mypreferential;
        //              折
        @BindView(R.id.tv_mypreferential_fracture)
        TextView tv_mypreferential_fracture;

        MyRecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder for the empty-list placeholder row; llRoot is bound but the adapter never reads it.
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

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, an empty list gives 1 placeholder row, and a list of 3 gives 3
        // rows.
        return data == null ? 0 : data.size() > 0 ? data.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list has items, not on the position: every position
        // of a non-empty list is a coupon row.
        return data == null || data.size() <= 0 ? TYPE_0 : TYPE_1;
    }

    public void setData(List<CouponsRespons.ItemList> data) {
        // The list is kept by reference, so later changes by the caller show on the next redraw.
        // Passing null shows no rows and makes refreshData throw.
        this.data = data;
        notifyDataSetChanged();
    }

    //刷新数据的
    public void refreshData(List<CouponsRespons.ItemList> data) {
        // Appends into the current list object, which fails if that list does not support adding.
        // The whole list is redrawn, not only the new range.
        this.data.addAll(data);
        notifyDataSetChanged();
    }
}
