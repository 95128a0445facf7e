/*
 * Draws a bus seat map in a RecyclerView, with each cell a single TextView. The background, text
 * colour and label of each cell come from its seatType and isSold. setData stores the list and
 * records, per position in isClickMap, whether the cell responds to taps: seat types 0, 1 and 2 do
 * and every other type does not. A tap on a responsive cell passes its bean and position to
 * onItemClickToChange. setData must run before the list is shown, and setOnItemClickListener
 * before a responsive cell is tapped.
 */
package com.quavifen.d1bus.blocbloc.adapter.ticke;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.entity.SetEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewDayTicketsSetSelectAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Null until setData runs; getItemCount reports zero rows meanwhile.
     */
    private List<SetEntity.CarSeatPriceBean> data;// 用来显示的数据

    /**
     * Maps an adapter position to whether a tap there reaches the listener; only setData fills it,
     * so every position that is bound needs an entry.
     */
    private Map<Integer, Boolean> isClickMap;

    private OnItemClickListener onItemClickListener;

    public NewDayTicketsSetSelectAdapter(Context context) {
        mContext = context;
        isClickMap = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is ignored and every cell uses the same layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.newsetshow_item, parent, false);
        RecyclerView.ViewHolder holder= new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder1 = (MyViewHolder) holder;
        final SetEntity.CarSeatPriceBean pushEntity = data.get(position);
        Resources resources = mContext.getResources();
        // The seat number is the default label, and the selected loyalty and VIP seats replace it
        // further down.
        myViewHolder1.btnBackground.setText(pushEntity.seatNum);
        // For seatType 0, the normal look is set first; isSold 1 replaces it with the sold look
        // and grey text, isSold 2 with the selected look and white text, and any other isSold
        // value keeps the normal look.
        if (pushEntity.seatType == 0) {
            Drawable seatnormaldrawable = resources.getDrawable(R.drawable.newicon_seat_normal);
            myViewHolder1.btnBackground.setBackgroundDrawable(seatnormaldrawable);
            myViewHolder1.btnBackground.setTextColor(Color.parseColor("#90AFA9"));
            if (pushEntity.isSold == 1) {
                Drawable seatselecteddrawable = resources.getDrawable(R.drawable.newicon_seat_sold);
                myViewHolder1.btnBackground.setBackgroundDrawable(seatselecteddrawable);
                myViewHolder1.btnBackground.setTextColor(Color.parseColor("#DDDDDD"));
            } else if (pushEntity.isSold == 2) {
                Drawable seatselecteddrawable = resources.getDrawable(R.drawable.newicon_seat_seleted);
                myViewHolder1.btnBackground.setBackgroundDrawable(seatselecteddrawable);
                myViewHolder1.btnBackground.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } else if (pushEntity.seatType == 1) {
            Drawable seatnormaldrawable = resources.getDrawable(R.drawable.newicon_seat_aixinzhuanzuo_normal);
            myViewHolder1.btnBackground.setBackgroundDrawable(seatnormaldrawable);
            myViewHolder1.btnBackground.setTextColor(Color.parseColor("#AF9090"));
            if (pushEntity.isSold == 1) {
                Drawable seatselecteddrawable = resources.getDrawable(R.drawable.newicon_seat_sold);
                myViewHolder1.btnBackground.setBackgroundDrawable(seatselecteddrawable);
                myViewHolder1.btnBackground.setTextColor(Color.parseColor("#DDDDDD"));
            } else if (pushEntity.isSold == 2) {
                Drawable seatselecteddrawable = resources.getDrawable(R.drawable.newicon_seat_aixinzhuanzuo_selected);
                myViewHolder1.btnBackground.setBackgroundDrawable(seatselecteddrawable);
                myViewHolder1.btnBackground.setTextColor(Color.parseColor("#FFFFFF"));
                myViewHolder1.btnBackground.setText("爱心");
            }
        } else if (pushEntity.seatType == 2) {
            Drawable seatnormaldrawable = resources.getDrawable(R.drawable.newicon_seat_vip_normal);
            myViewHolder1.btnBackground.setBackgroundDrawable(seatnormaldrawable);
            myViewHolder1.btnBackground.setTextColor(Color.parseColor("#90A5AF"));
            if (pushEntity.isSold == 1) {
                Drawable seatselecteddrawable = resources.getDrawable(R.drawable.newicon_seat_sold);
                myViewHolder1.btnBackground.setBackgroundDrawable(seatselecteddrawable);
                myViewHolder1.btnBackground.setTextColor(Color.parseColor("#DDDDDD"));
            } else if (pushEntity.isSold == 2) {
                Drawable seatselecteddrawable = resources.getDrawable(R.drawable.newicon_seat_vip_selected);
                myViewHolder1.btnBackground.setBackgroundDrawable(seatselecteddrawable);
                myViewHolder1.btnBackground.setTextColor(Color.parseColor("#FFFFFF"));
                myViewHolder1.btnBackground.setText("VIP");
            }
        } else if (pushEntity.seatType == 3) {
            Drawable seatnormaldrawable = resources.getDrawable(R.drawable.newicon_guodao);
            myViewHolder1.btnBackground.setBackgroundDrawable(seatnormaldrawable);
        } else if (pushEntity.seatType == 4) {
            Drawable seatnormaldrawable = resources.getDrawable(R.drawable.newicon_busdoor);
            myViewHolder1.btnBackground.setBackgroundDrawable(seatnormaldrawable);
        } else if (pushEntity.seatType == 5) {
            Drawable seatnormaldrawable = resources.getDrawable(R.drawable.newicon_seat_driver);
            myViewHolder1.btnBackground.setBackgroundDrawable(seatnormaldrawable);
        } else if (pushEntity.seatType == 6) {
            Drawable seatnormaldrawable = resources.getDrawable(R.drawable.newicon_seat_none);
            myViewHolder1.btnBackground.setBackgroundDrawable(seatnormaldrawable);
        }
        // The position and bean are captured when the cell is bound, so the callback reports the
        // index the cell had at that bind.
        myViewHolder1.btnBackground.setOnClickListener(v -> {
            /**
             * 只有座位可以点击
             * */
            if (isClickMap.get(position)) {
                onItemClickListener.onItemClickToChange(pushEntity, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    /**
     * Seat cell holder; ButterKnife.bind fills btnBackground through the generated ViewBinding
     * class.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_background)
        TextView btnBackground;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 添加数据刷新适配器
     *
     * @param list
     */
    public void setData(List<SetEntity.CarSeatPriceBean> list) {
        data = list;
        // Marks each index by seatType; for example seat types [5, 0, 3, 2] give {0: false, 1:
        // true, 2: false, 3: true}. The list must be non-null, because size() is called on it.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).seatType == 0 || (data.get(i).seatType == 1 || data.get(i).seatType == 2)) {
                isClickMap.put(i, true);
            }else {
                isClickMap.put(i, false);
            }
        }
        // The redraw is requested only after the map is filled, so every bound cell finds its
        // entry.
        notifyDataSetChanged();
    }

    /**
     * 设置点击回调
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickToChange(SetEntity.CarSeatPriceBean carSeatPriceBean, int position);
    }
}
