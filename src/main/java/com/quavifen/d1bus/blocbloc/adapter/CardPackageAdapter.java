/*
 * Lists a user's cards, or a single placeholder row when the loaded list is empty. getItemCount
 * and getItemViewType both read the same list: null gives no rows, an empty list gives one TYPE_0
 * row, and otherwise each card gets a TYPE_1 row. onCreateViewHolder picks the layout and holder
 * by type. onBindViewHolder fills only card rows and routes their change and activation taps to
 * the listener.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.cardpackage.CardpackageRespons;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

public class CardPackageAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * View type of the placeholder row, compared with what getItemViewType returns.
     */
    public int TYPE_0 = 0;//异常状态

    public int TYPE_1 = 1; //有数据状态

    /**
     * The list passed to setData, held as given; later changes to it show only after another
     * notify.
     */
    private List<CardpackageRespons.ItemList> data;
    public OnItemClickListener onItemClickListener;

    public CardPackageAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.cardpackage_adapter_item_error, parent, false);
            return new MyRecycleViewHolderError(view);
        } else if (viewType == TYPE_1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.cardpackage_adapter_item, parent, false);
            return new MyRecycleViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows show no card data, so only TYPE_1 rows are filled.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_1) {
            MyRecycleViewHolder viewHolder = (MyRecycleViewHolder) holder;
            final CardpackageRespons.ItemList data = this.data.get(position);
            // An isCompany of 1 selects employee-card wording for both the name and the change
            // label; any other value selects the regular card wording.
            viewHolder.tvCardName.setText(data.isCompany==1?"我的员工卡":"我的嘀卡");
            viewHolder.tvCardChanged.setText(data.isCompany==1?"更换员工卡":"更换嘀卡");
            viewHolder.tvCardNumber.setText(data.CardNum);
            viewHolder.tvCardTime.setText("有效期至   " + data.CardExpiryTime);
            // The lambdas capture this row's item and its bind-time position, so a callback
            // reports the card the row showed when last bound.
            viewHolder.tvCardChanged.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onitemClickChanged(data, position);
                }
            });
            // There are three states: activation needed and done (已激活, greyed, disabled), needed
            // but not done (激活卡片, enabled), or not needed at all (免激活, greyed, disabled).
            if (data.IsActivate) {
                viewHolder.tvCardActivation.setVisibility(View.VISIBLE);
                if (data.isornotActivate == 1) {
                    viewHolder.tvCardActivation.setText("已激活");
                    viewHolder.tvCardActivation.setTextColor(mContext.getResources().getColor(R.color.hintcolor));
                    viewHolder.tvCardActivation.setEnabled(false);
                } else {
                    viewHolder.tvCardActivation.setText("激活卡片");
                    viewHolder.tvCardActivation.setTextColor(mContext.getResources().getColor(R.color.mycardbag));
                    viewHolder.tvCardActivation.setEnabled(true);
                }
            } else {
                viewHolder.tvCardActivation.setText("免激活");
                viewHolder.tvCardActivation.setTextColor(mContext.getResources().getColor(R.color.hintcolor));
                viewHolder.tvCardActivation.setEnabled(false);
            }

            // The listener is attached in all three states; setEnabled(false) stops taps from
            // reaching it in the two disabled ones.
            viewHolder.tvCardActivation.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onitemClickActivation(data, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Example: null gives 0 rows, an empty list gives 1 placeholder row, and three cards give
        // 3 rows.
        if (data == null) {
            return 0;
        } else {
            if (data.size() > 0) {
                return data.size();
            } else {
                return 1;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount: the only row shown for an empty list is the placeholder.
        if (data != null && data.size() > 0) {
            return TYPE_1;
        } else {
            return TYPE_0;
        }

    }

    static class MyRecycleViewHolderError extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        MyRecycleViewHolderError(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class MyRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_card_number)
        TextView tvCardNumber;
        @BindView(R.id.tv_card_name)
        TextView tvCardName;
        @BindView(R.id.tv_card_time)
        TextView tvCardTime;
        @BindView(R.id.tv_card_changed)
        TextView tvCardChanged;
        @BindView(R.id.tv_card_activation)
        TextView tvCardActivation;
        @BindView(R.id.cv_root)
        CardView cvRoot;

        MyRecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Pass null to show nothing, or an empty list to show the placeholder.
     */
    public void setData(List<CardpackageRespons.ItemList> beans) {
        this.data = beans;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        //更改卡
        void onitemClickChanged(CardpackageRespons.ItemList data, int position);

        //激活卡
        void onitemClickActivation(CardpackageRespons.ItemList data, int position);
    }
}
