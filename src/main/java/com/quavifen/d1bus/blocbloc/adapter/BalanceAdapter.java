/*
 * Shows a list of top-up amounts built from two comma-separated strings, and tracks one chosen
 * row. setData splits the recharge and gift strings into parallel arrays, and each bind reads the
 * same position from both, showing a gift label only for a non-zero gift. A row tap stores its
 * position and refreshes the whole list. The rebind of the chosen row then marks its views
 * selected and reports its amounts to the listener. clearSelector and clearSelectorForSafe reset
 * the choice to none.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.me.PersonBalanceRespons;
import com.quavifen.d1bus.blocbloc.R;

public class BalanceAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * -1 means no row is chosen; only a row tap or the two reset methods change it.
     */
    private int currentPosition = -1;//当前选中
    private OnItemClickListener onItemClickListener;
    private String[] rechargeMoneyStrs;//充值金额
    private String[] giftMoneyStrs; //赠送金额
    /**
     * Recharge plus gift of the row bound most recently, not of the chosen row.
     */
    private double allMoney;//全部金额

    public BalanceAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.balance_adapter_item, parent, false);
        return new MyRecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MyRecycleViewHolder viewHolder = (MyRecycleViewHolder) holder;
        final String rechargeMoney = rechargeMoneyStrs[position];
        // The gift array can be shorter than the recharge array, because split drops trailing
        // empty pieces; a missing or empty gift entry gives -1 so it is never parsed.
        int index = position < giftMoneyStrs.length && !giftMoneyStrs[position].isEmpty() ? position : -1;
        // Example: recharge "50,100" and gift "0,20". Row 0 hides the gift label and sets allMoney
        // to 50; row 1 shows 赠20元 and sets 120. A piece that is not a number makes Double.valueOf
        // throw NumberFormatException.
        if (index == -1 || "0".equals(giftMoneyStrs[index])) {//0或无赠送金额
            viewHolder.orderPriceGift.setVisibility(View.GONE);
            allMoney = Double.valueOf(rechargeMoney);
        } else {
            allMoney = Double.valueOf(giftMoneyStrs[index]) + Double.valueOf(rechargeMoney);
            viewHolder.orderPriceGift.setVisibility(View.VISIBLE);
            viewHolder.orderPriceGift.setText("赠" + (giftMoneyStrs[index]) + "元");
        }
        viewHolder.orderPrice.setText(rechargeMoney + "元");
        //条目选择
        viewHolder.llRoot.setOnClickListener(v -> {
            currentPosition = position;
            notifyDataSetChanged();
        });
        if (position == currentPosition) {
            viewHolder.llRoot.setSelected(true);
            viewHolder.orderPrice.setSelected(true);
            viewHolder.orderPriceGift.setSelected(true);
            // This runs on every bind of the chosen row, not only on the tap, so scrolling the row
            // back into view reports it again; the gift is "0" when none applies.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickToChange(rechargeMoneyStrs[position],
                        index == -1 ? "0" : giftMoneyStrs[index], position);
            }
        } else {
            // Recycled holders can keep the selected state of another row, so every unchosen row
            // clears it explicitly.
            viewHolder.llRoot.setSelected(false);
            viewHolder.orderPrice.setSelected(false);
            viewHolder.orderPriceGift.setSelected(false);
        }

    }

    @Override
    public int getItemCount() {
        // Zero until setData has run.
        return (rechargeMoneyStrs == null) ? 0 : rechargeMoneyStrs.length;
    }


    /**
     * 获取当前选中的位置
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * 充值金额
     */
    public String[] getRechargeMoney() {
        return rechargeMoneyStrs;
    }

    /**
     * 赠送金额
     */
    public String[] getGiftMoneyStrs() {
        return giftMoneyStrs;
    }

    static class MyRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_price)
        TextView orderPrice;
        @BindView(R.id.order_price_gift)
        TextView orderPriceGift;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        MyRecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    public void setData(PersonBalanceRespons data) {

        // Both strings must be non-null; the number of gift pieces need not match the number of
        // recharge pieces.
        String[] rechargeMoneyStrs = data.rechargeMoney.split(",");
        String[] giftMoneyStrs = data.giftMoney.split(",");
        this.rechargeMoneyStrs = rechargeMoneyStrs;
        this.giftMoneyStrs = giftMoneyStrs;

        notifyDataSetChanged();
    }


    public void clearSelector() {
        currentPosition = -1;
        allMoney = 0f;
        notifyDataSetChanged();
    }

    //只有存在数据时才刷新
    public void clearSelectorForSafe() {
        currentPosition = -1;
        allMoney = 0f;
        if (rechargeMoneyStrs != null) {
            if (rechargeMoneyStrs.length > 0) {
                notifyDataSetChanged();
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickToChange(String rechargeMoney, String giftMoney, int position);
    }


}
