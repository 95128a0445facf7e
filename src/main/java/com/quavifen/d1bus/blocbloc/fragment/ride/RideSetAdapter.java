/*
 * Shows a bus seat layout as RecyclerView cells, one TextView per CarSeatPriceBean. setData stores
 * the list, records in isClickMap whether each position holds seat type 0, 1 or 2, and refreshes
 * the list. onBindViewHolder labels each cell with its seat number and picks a background from
 * seatType, and for types 0 to 2 also from isSelect.
 */
package com.quavifen.d1bus.blocbloc.fragment.ride;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.d1bus.blocbloc.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RideSetAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Set only through setData; until then it is null, and getItemCount reports zero items.
     */
    private List<RideSetEntity.CarSeatPriceBean> data;
    private OnItemClickListener onItemClickListener;

    public RideSetAdapter(Context context) {
        mContext = context;
        isClickMap = new HashMap<>();
    }
    /**
     * Keyed by position: true for seat types 0, 1 and 2, false for every other type.
     */
    private Map<Integer, Boolean> isClickMap;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent gives the item its layout params, and attachToRoot false leaves attaching
        // to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.setshow_item, parent, false);
        return new MyViewHolder(view);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_background)
        TextView btnBackground;

        MyViewHolder(View view) {
            super(view);
            // ButterKnife finds the matching _ViewBinding class, which fills btnBackground from
            // the item view.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        RideSetEntity.CarSeatPriceBean bean = data.get(position);
        Resources resources = mContext.getResources();
        // Concatenation turns seatNum into a String, so every cell gets a label, non-seats
        // included.
        myHolder.btnBackground.setText(bean.seatNum+"");

        // Types 0 to 2 set the normal image first and replace it when isSelect is 1; for example,
        // seatType 2 with isSelect 1 ends on icon_seat_vip_selected.
        if (bean.seatType == 0) {//普通座，设置普通座背景图，选中时设置选中状态背景图
            Drawable drawable = resources.getDrawable(R.drawable.icon_seat_normal);
            myHolder.btnBackground.setBackgroundDrawable(drawable);
            if (bean.isSelect == 1) {
                drawable = resources.getDrawable(R.drawable.icon_seat_seleted);
                myHolder.btnBackground.setBackgroundDrawable(drawable);
            }
        }
        else if (bean.seatType == 1) {//爱心座，设置爱心座背景图
            Drawable drawable = resources.getDrawable(R.drawable.icon_seat_aixinzhuanzuo_normal);
            myHolder.btnBackground.setBackgroundDrawable(drawable);
            if (bean.isSelect == 1) {
                drawable = resources.getDrawable(R.drawable.icon_seat_aixinzhuanzuo_selected);
                myHolder.btnBackground.setBackgroundDrawable(drawable);
            }
        }
        else if (bean.seatType == 2) {//VIP座，设置VIP座背景图，选中时设置选中状态背景图
            Drawable drawable = resources.getDrawable(R.drawable.icon_seat_vip_normal);
            myHolder.btnBackground.setBackgroundDrawable(drawable);
            if (bean.isSelect == 1) {
               drawable = resources.getDrawable(R.drawable.icon_seat_vip_selected);
                myHolder.btnBackground.setBackgroundDrawable(drawable);
            }
        }
        else if (bean.seatType == 3) {//过道，设置过道背景图
            Drawable drawable = resources.getDrawable(R.drawable.icon_guodao);
            myHolder.btnBackground.setBackgroundDrawable(drawable);
        }
        else if (bean.seatType == 4) {//门
            Drawable drawable = resources.getDrawable(R.drawable.icon_busdoor);
            myHolder.btnBackground.setBackgroundDrawable(drawable);
        }
        else if (bean.seatType == 5) {//司机，设置司机背景图
            Drawable drawable = resources.getDrawable(R.drawable.icon_seat_driver);
            myHolder.btnBackground.setBackgroundDrawable(drawable);
        }
        else if (bean.seatType == 6) {//无座，设置无座背景图

            Drawable drawable = resources.getDrawable(R.drawable.icon_seat_none);
            myHolder.btnBackground.setBackgroundDrawable(drawable);
        }
        myHolder.btnBackground.setOnClickListener(view -> {
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setData(List<RideSetEntity.CarSeatPriceBean> data) {
        this.data = data;
        // data must not be null, since its size is read here; for example, seat types [5, 0, 3]
        // give {0:false, 1:true, 2:false}. The map is never cleared, so keys beyond a shorter new
        // list remain.
        for (int i = 0; i < this.data.size(); i++) {
            if (data.get(i).seatType == 0 ||data.get(i).seatType == 1||data.get(i).seatType == 2) {
                isClickMap.put(i, true);
            }else {
                isClickMap.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback for a seat tap, which receives the tapped bean and its position; it is registered
     * through setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClickToChange(RideSetEntity.CarSeatPriceBean carSeatPriceBean,int postion);
    }
}
