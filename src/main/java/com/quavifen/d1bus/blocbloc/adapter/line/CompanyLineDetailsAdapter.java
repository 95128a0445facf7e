/*
 * Shows a list of company bus lines in a RecyclerView, one row per MeCompanyLine.MeCompanyLineList
 * entry. The caller passes the entries in through setData and registers an OnItemClickListener.
 * onBindViewHolder writes each entry's departure time, start and end stations, current price and
 * struck-through original price into the row. A tap on the row root hands that entry to the
 * listener.
 */
package com.quavifen.d1bus.blocbloc.adapter.line;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilafen.entity.ticket.MeCompanyLine;
import com.brilafen.utils.TimeFormatUtils;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.util.List;

/**
 * 班车列表Adapter
 */

public class CompanyLineDetailsAdapter extends RecyclerView.Adapter {
    public int TYPE_0 = 0;//数据
    public int TYPE_1 = 1;
    /**
     * This stays null until setData is called, and getItemCount reports 0 rows while it is null.
     */
    private List<MeCompanyLine.MeCompanyLineList> data;
    private Context mContext;
    private final int mFlag;
    private OnItemClickListener onItemClickListener;

    public CompanyLineDetailsAdapter(Context mContext, int mFlag) {
        this.mContext = mContext;
        this.mFlag = mFlag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is inflated from the same layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_companylinedetainetails, parent, false);
        return new MyRecycleViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyRecycleViewHolder myHolder = (MyRecycleViewHolder) holder;
        MeCompanyLine.MeCompanyLineList lineList = data.get(position);
        myHolder.normalNametxt.setText(TimeFormatUtils.strToStrByHHmm(lineList.DepartTime));
        myHolder.startstationtxt.setText(lineList.StartStation);
        myHolder.endstationtxt.setText(lineList.EndStation);
        // DayTicketRealityMoney is shown as the price, and DayTicketMoney is shown below it as the
        // original price.
        myHolder.price.setText("¥" + StaticValues.formatDouble(lineList.DayTicketRealityMoney));

        myHolder.ferrylinePriceYuanjia.setText("原价:¥" + StaticValues.formatDouble(lineList.DayTicketMoney));
        // OR-ing the strike-through bit keeps the other paint flags. Setting it again when a
        // recycled row is rebound changes nothing.
        myHolder.ferrylinePriceYuanjia.setPaintFlags(myHolder.ferrylinePriceYuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加中间横线
        drawableLeftIsShow(myHolder.normalNametxt, true);


        // A new listener replaces the old one on each bind, so a recycled row always reports the
        // entry bound last. Clicks made before setOnItemClickListener are dropped by the null
        // check.
        myHolder.cvNormalRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClickToIntent(lineList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    /**
     * The list reference is kept, not copied. notifyDataSetChanged then rebinds every visible row.
     */
    public void setData(List<MeCompanyLine.MeCompanyLineList> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickToIntent(MeCompanyLine.MeCompanyLineList meCompanyLineList);
    }


    private void drawableLeftIsShow(TextView resId, boolean isShow) {
    }

    static class MyRecycleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normal_nametxt)
        TextView normalNametxt;
        @BindView(R.id.startstationtxt)
        TextView startstationtxt;
        @BindView(R.id.endstationtxt)
        TextView endstationtxt;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.ferryline_price_yuanjia)
        TextView ferrylinePriceYuanjia;
        @BindView(R.id.ll_ride_head)
        LinearLayout cvNormalRoot;

        MyRecycleViewHolder(View view) {
            super(view);
            // ButterKnife.bind creates the matching _ViewBinding, which fills the @BindView fields
            // from this row view.
            ButterKnife.bind(this, view);
        }
    }
}
