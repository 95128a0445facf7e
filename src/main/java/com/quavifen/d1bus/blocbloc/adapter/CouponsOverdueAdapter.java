/*
 * Feeds a RecyclerView with coupon rows, or with one placeholder row when the list is empty.
 * setData swaps in a new list and refreshData appends to the current one, and both trigger a full
 * refresh. getItemCount and getItemViewType read the same list, so an empty list yields one TYPE_0
 * row and a non-empty list yields one TYPE_1 row per item. onCreateViewHolder inflates the layout
 * for that type. onBindViewHolder fills only coupon rows, painting each in the same grey style
 * with the guoqishow image shown and a tap-to-expand detail panel.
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

public class CouponsOverdueAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * A null list counts as zero rows in getItemCount, while an empty list still gives one
     * placeholder row.
     */
    private List<CouponsRespons.ItemList> data;

    public int TYPE_0 = 0;//错误item
    public int TYPE_1 = 1;//优惠券item


    public CouponsOverdueAdapter(Context context) {
        mContext = context;
        // Starting with an empty list means the placeholder row appears before any data arrives.
        data = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //判断是哪个type
        //根据type去加载不同的item
        if (viewType == TYPE_0) {
            View view_0 = LayoutInflater.from(mContext).inflate(R.layout.coupons_adapter_item_error, parent, false);
            return new MyRecycleViewHolderError(view_0);
        } else if (viewType == TYPE_1) {
            View view_1 = LayoutInflater.from(mContext).inflate(R.layout.found_coupons_adapter_item, parent, false);
            return new MyRecycleViewHolder(view_1);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //把数据绑定到item上去
        if (getItemViewType(position) == TYPE_1) {
            final MyRecycleViewHolder myHolder = (MyRecycleViewHolder) holder;
            final CouponsRespons.ItemList item = data.get(position);

            if ("discount".equals(item.UseType)) {//折扣券
                // For a Discount of 0.85 the text is 8.5, and for 0.8 it is 8.0. The pattern has
                // no required integer digit, so 0.05 gives .5.
                DecimalFormat df = new DecimalFormat("#.0");
                // Zero is special-cased because the pattern would render it as .0.
                if(item.Discount==0){
                    myHolder.tvMypreferentialMoney1.setText("0");
                }else  {
                    myHolder.tvMypreferentialMoney1.setText(String.valueOf(df.format(item.Discount * 10)));
                }
                // Each branch sets both unit labels because recycled holders keep the visibility
                // left by their previous item.
                myHolder.tv_mypreferential_fracture.setVisibility(View.VISIBLE);
                myHolder.tv_mypreferential.setVisibility(View.GONE);
                myHolder.tvMypreferentialType.setText("折扣券");
            } else if ("money".equals(item.UseType)) {//抵扣卷
                myHolder.tvMypreferentialMoney1.setText(StaticValues.formatDouble(item.Money));
                myHolder.tv_mypreferential_fracture.setVisibility(View.GONE);
                myHolder.tv_mypreferential.setVisibility(View.VISIBLE);
                myHolder.tvMypreferentialType.setText("抵扣券");
            } else {//退票卷
                myHolder.tvMypreferentialMoney1.setText(StaticValues.formatDouble(item.Money));
                myHolder.tv_mypreferential_fracture.setVisibility(View.GONE);
                myHolder.tv_mypreferential.setVisibility(View.VISIBLE);
                myHolder.tvMypreferentialType.setText("退票券");
            }


            // Every branch sets the visibility of both labels, so a recycled row never shows a
            // label from an earlier coupon.
            if (item.LimitForTicketType.equals("日/月票券")) {
                myHolder.dayicon.setVisibility(View.VISIBLE);
                myHolder.dayicon.setText("日票、");
                myHolder.monthicon.setVisibility(View.VISIBLE);
                myHolder.monthicon.setText("月票");
            } else if (item.LimitForTicketType.equals("月票券")) {
                myHolder.dayicon.setVisibility(View.GONE);
                myHolder.monthicon.setVisibility(View.VISIBLE);
                myHolder.monthicon.setText("月票");

            } else if (item.LimitForTicketType.equals("日票券")) {
                myHolder.dayicon.setVisibility(View.VISIBLE);
                myHolder.dayicon.setText("日票");
                myHolder.monthicon.setVisibility(View.GONE);
            } else {
                myHolder.dayicon.setVisibility(View.GONE);
                myHolder.monthicon.setVisibility(View.GONE);
            }


            // The minimum-spend line appears only for positive values, and zero or less hides it.
            if (item.MinUserMoney > 0) {
                myHolder.manmoneyuser.setVisibility(View.VISIBLE);
                myHolder.manmoneyuser.setText("满" + item.MinUserMoney + "元可用");
            } else {
                myHolder.manmoneyuser.setVisibility(View.GONE);
            }
            myHolder.mainbg.setBackgroundDrawable(mContext.getDrawable(R.drawable.youhuiquanhuisebg));
            myHolder.guoqishow.setVisibility(View.VISIBLE);
            myHolder.guoqishow.setImageResource(R.drawable.youhuiquanyiguoqi);
            // STime and ETime are shown exactly as received, with no formatting.
            myHolder.tvMypreferentialTypeNumber.setText("有效期:" + item.STime + "至" + item.ETime);
            myHolder.tvMypreferentialDescribe1.setText(item.useExplain);
            myHolder.tvMypreferentialType.setTextColor(Color.parseColor("#BFBFBF"));
            myHolder.tvMypreferentialTypeNumber.setTextColor(Color.parseColor("#999999"));
            myHolder.dayicon.setTextColor(Color.parseColor("#BFBFBF"));
            myHolder.monthicon.setTextColor(Color.parseColor("#BFBFBF"));
            myHolder.downandup.setImageResource(R.drawable.xiangxiaicondianji);
            // The tag on cv_root holds the expanded state. Resetting it to false here, together
            // with the down icon and the hidden panel, makes each rebound row start collapsed and
            // ensures the listener's boolean cast never sees an unset tag.
            myHolder.cv_root.setTag(false);
            myHolder.detailedinformation.setVisibility(View.GONE);
            // Each bind replaces the earlier listener. The listener uses the captured holder
            // rather than the position, so a tap toggles whatever row this holder currently shows.
            myHolder.cv_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches below overwrite this visibility, so only the tag decides the
                    // final state.
                    myHolder.detailedinformation.setVisibility(View.VISIBLE);
                    if ((boolean) myHolder.cv_root.getTag()) {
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
        //返回全部长度
        return data == null ? 0 : data.size() > 0 ? data.size() : 1;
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

    /**
     * The given list is kept as-is, so later refreshData calls append into the caller's list
     * object.
     */
    public void setData(List<CouponsRespons.ItemList> data) {
        //数据初始化
        this.data = data;
        notifyDataSetChanged();
    }


    //刷新数据
    public void refreshData(List<CouponsRespons.ItemList> moredata) {
        // Appends to whatever list is current, then redraws everything rather than only the new
        // range.
        this.data.addAll(moredata);
        notifyDataSetChanged();
    }

    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public MyRecycleViewHolderError(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The fields are package-private so the binding class in this package can assign them.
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

        public MyRecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
