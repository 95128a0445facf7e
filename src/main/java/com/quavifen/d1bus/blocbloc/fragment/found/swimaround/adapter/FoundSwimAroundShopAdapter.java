/*
 * Lists FoundSwimAroundShopEntity entries in a RecyclerView, or a single nodata_error row when the
 * list is null or empty. getItemCount and getItemViewType share one emptiness test: TYPE_0 gives
 * one placeholder row, and TYPE_1 gives one row per entry. onBindViewHolder fills a data row with
 * its first image URL, name, remark, price, enrollment out of group size, a progress bar, and an
 * end date for some config values. Only a tap on btnqubaoming reaches the caller's listener.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundShopEntity;
import com.quavifen.d1bus.blocbloc.utils.NumberProgressBar;

import java.util.ArrayList;
import java.util.List;

public class FoundSwimAroundShopAdapter extends RecyclerView.Adapter {
    /**
     * TYPE_0 is 2 and TYPE_1 is 0. onCreateViewHolder tests only TYPE_0, so every other type
     * becomes a data row.
     */
    public int TYPE_0 = 2;
    public int TYPE_1 = 0;
    private List<FoundSwimAroundShopEntity.DatalistBean> data;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    public FoundSwimAroundShopAdapter(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
    }




    public interface OnItemClickListener {
        public void onItemClickToIntent(int position, FoundSwimAroundShopEntity.DatalistBean item);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_0){
            View v = LayoutInflater.from(mContext).inflate(R.layout.nodata_error, parent, false);
            return new MyRecycleViewHolderError(v);
        }else{
            View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_foundswimaroundshopadapter, parent, false);
            return new MySreachRecycleViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(getItemViewType(position) == TYPE_1){
            MySreachRecycleViewHolder mHolder = (MySreachRecycleViewHolder) holder;
            // An empty exampleUrl skips loading and clears the image view instead.
            if(!"".equals(data.get(position).exampleUrl)){
                // Only the first of several comma-separated image URLs is shown
                if( data.get(position).exampleUrl.indexOf(",") > 0){
                    // Example: in "a.jpg,b.jpg" the comma is at index 5, so substring(0,5) loads
                    // "a.jpg". A leading comma gives index 0, which fails the > 0 test, so the
                    // whole string is loaded.
                    Glide.with(mContext).load(data.get(position).exampleUrl.substring(0,( data.get(position).exampleUrl.indexOf(",")))).into(mHolder.imgicon);
                }else{
                    Glide.with(mContext).load( data.get(position).exampleUrl).into(mHolder.imgicon);
                }
            }else{
                // Cleared so a recycled holder does not keep another row's image.
                Glide.clear(mHolder.imgicon);
            }
            mHolder.name.setText(data.get(position).comName);
            mHolder.comRemark.setText(data.get(position).comRemark);
            // The price text is the yuan sign followed by realcomMoney, so a value of 99 shows as
            // ¥99.
            mHolder.realcomMoney.setText("¥"+data.get(position).realcomMoney);
            // Appending "" makes a String, so setText never receives a bare int, which it would
            // treat as a resource id.
            mHolder.enrollment.setText(data.get(position).enrollment+"");
            // Read next to the enrollment text, this shows enrolled over total. For example, 12
            // and 30 display as "12" and "/30", and the progress bar below gets the same two
            // numbers.
            mHolder.virtualGroupNumber.setText("/"+data.get(position).virtualGroupNumber);
            mHolder.numberProgressBar.setProgress(data.get(position).enrollment,data.get(position).virtualGroupNumber);
            // The end date shows only when isShowConfig is 0 or 1. Any other value blanks the
            // field, which also clears text left over from a recycled holder.
            if(data.get(position).isShowConfig==1||data.get(position).isShowConfig==0){
                mHolder.endDate.setText(data.get(position).endDateStr);
            }else{
                mHolder.endDate.setText("");
            }
            // position is captured when the row is bound, so on tap the listener gets that index
            // and reads data.get(position) at that moment.
            mHolder.btnqubaoming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClickToIntent(position,data.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Never returns 0. A null or empty list gives one placeholder row, and a list of 5 gives
        // 5.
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


        @BindView(R.id.mainllfound)
        LinearLayout mainllfound;
        @BindView(R.id.number_progress)
        NumberProgressBar numberProgressBar;
        @BindView(R.id.btnqubaoming)
        ImageView btnqubaoming;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.comRemark)
        TextView comRemark;
        @BindView(R.id.realcomMoney)
        TextView realcomMoney;
        @BindView(R.id.enrollment)
        TextView enrollment;
        @BindView(R.id.virtualGroupNumber)
        TextView virtualGroupNumber;
        @BindView(R.id.endDate)
        TextView endDate;
        @BindView(R.id.imgicon)
        ImageView imgicon;

        MySreachRecycleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setData(List<FoundSwimAroundShopEntity.DatalistBean> data) {
        // Keeps the caller's list object itself, so a later refreshData appends to that same list.
        this.data = data;
        notifyDataSetChanged();
    }

    public void refreshData(List<FoundSwimAroundShopEntity.DatalistBean> list) {
        // Adds list after the rows already held, then redraws all rows.
        data.addAll(list);
        notifyDataSetChanged();
    }

}
