/*
 * Shows FoundSwimAroundSelectPersionEntity entries in a RecyclerView, or one placeholder row when
 * the list is null or empty. getItemCount and getItemViewType apply the same emptiness test, so an
 * empty list gives exactly one TYPE_0 row and a non-empty list one TYPE_1 row per entry.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills only TYPE_1
 * rows. A tap on the row goes to the caller's listener, while a tap on the image opens
 * FoundSwimAroundAddAndChangePersionActivity with that entry's fields. Callers share the data list
 * through getData, setData and refreshData.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter;

import android.app.Activity;
import android.content.Context;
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

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.FoundSwimAroundAddAndChangePersionActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundSelectPersionEntity;

import java.util.ArrayList;
import java.util.List;

public class FoundSwimAroundSelectPersionAdapter extends RecyclerView.Adapter {
    /**
     * TYPE_0 (2) marks the placeholder row and TYPE_1 (0) a data row. They must differ, because
     * onCreateViewHolder chooses the layout by comparing only against TYPE_0.
     */
    public int TYPE_0 = 2;
    public int TYPE_1 = 0;
    private List<FoundSwimAroundSelectPersionEntity.DatalistBean> data;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    public FoundSwimAroundSelectPersionAdapter(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
    }

    public List<FoundSwimAroundSelectPersionEntity.DatalistBean> getData() {
        return data;
    }

    /**
     * Only redraws every row, so changes to the entries' IsShowCheck values reach the checkboxes
     * through onBindViewHolder.
     */
    public void isCheckitem() {
        notifyDataSetChanged();
    }




    public interface OnItemClickListener {
        public void onItemClickToIntent(int position, FoundSwimAroundSelectPersionEntity.DatalistBean item);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than TYPE_0 gets a data-row holder.
        if(viewType == TYPE_0){
            View v = LayoutInflater.from(mContext).inflate(R.layout.nopersion_error, parent, false);
            return new MyRecycleViewHolderError(v);
        }else{
            View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_foundswimaroundselectpersion, parent, false);
            return new MySreachRecycleViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final int p = position;
        // The placeholder row needs no binding and is shown as inflated.
        if(getItemViewType(position) == TYPE_1){
            final FoundSwimAroundSelectPersionEntity.DatalistBean meCompanyLineList = data.get(position);
            MySreachRecycleViewHolder mHolder = (MySreachRecycleViewHolder) holder;
            // Set on every bind so that a recycled holder does not keep the previous entry's check
            // state.
            mHolder.cbItemDelete.setChecked(meCompanyLineList.IsShowCheck);
            mHolder.startstationtxt.setText(meCompanyLineList.contactName);
            mHolder.endstationtxt.setText(meCompanyLineList.IDCard);
            mHolder.moneytxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mContext is cast to Activity here, so this tap works only if the adapter was
                    // built with an Activity context. The ID is turned into a String by appending
                    // "".
                    FoundSwimAroundAddAndChangePersionActivity.launch((Activity) mContext,2,meCompanyLineList.ID+"",meCompanyLineList.contactName,meCompanyLineList.IDCard);
                }
            });

           // p and meCompanyLineList are captured at bind time, so the listener reports the entry
           // this holder last showed.
           mHolder.mainrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickToIntent(p,meCompanyLineList);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Never returns 0. A null or empty list gives 1 (the placeholder), and a list of 3 gives
        // 3.
        return data != null && data.size() > 0 ? data.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(data != null && data.size() > 0){
            return TYPE_1;
        }else{
            return TYPE_0;
        }
    }


    static class MyRecycleViewHolderError extends  RecyclerView.ViewHolder {
        @BindView(R.id.ll_error)
        LinearLayout mLlError;

        MyRecycleViewHolderError(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    static class MySreachRecycleViewHolder extends RecyclerView.ViewHolder {



        @BindView(R.id.mainrl)
        RelativeLayout mainrl;
        @BindView(R.id.cb_item_delete)
        AppCompatCheckBox cbItemDelete;
        @BindView(R.id.startstationtxt)
        TextView startstationtxt;
        @BindView(R.id.endstationtxt)
        TextView endstationtxt;
        @BindView(R.id.moneytxt)
        ImageView moneytxt;

        MySreachRecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setData(List<FoundSwimAroundSelectPersionEntity.DatalistBean> data) {
        // Keeps the caller's list object itself, so later getData and refreshData work on that
        // same list.
        this.data = data;
        notifyDataSetChanged();
    }

    public void refreshData(List<FoundSwimAroundSelectPersionEntity.DatalistBean> list) {
        // Appends list after the rows already held, then redraws all rows.
        data.addAll(list);
        notifyDataSetChanged();
    }

}
