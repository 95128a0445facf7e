/*
 * Shows a list of line entries in a ListView, each in one of two row styles picked from its
 * LineType: the string "0" gives the plain style, and any other value gives the detailed style
 * with times, presell count and signing icon. setData installs the list and refreshes the view.
 * Until then getCount reports zero rows, so no row is built. getView reuses the holder kept in a
 * recycled view's tag, then rebinds every field for the current entry. A tap on a row's card
 * passes that row's entry to the registered listener, if one is set.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brilafen.entity.companyline.CompanyLineRespons;
import com.brilafen.utils.TimeFormatUtils;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.util.List;

public class MeCompanyLineAdapter extends BaseAdapter {
    private Context context;
    private List<CompanyLineRespons.MeCompanyLineList> list;
    /**
     * These values equal what change() returns for "0" and for anything else. ListView needs every
     * type to be in 0..getViewTypeCount()-1, so they must stay 0 and 1.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    private OnItemClickListener onItemClickListener;

    public MeCompanyLineAdapter(Context context) {
        this.context = context;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so ListView asks for no rows and never reaches
        // getItemViewType or getView before setData.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly. ListView only asks for positions below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the ID, so IDs follow positions rather than entries.
        return position;
    }


    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return, which is two.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // LineType is turned into a string first, so a LineType of 0 gives "0" and type 0, while 3
        // gives "3" and type 1.
        return change(String.valueOf(list.get(position).LineType));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        viewHolder1 holder1 = null;
        viewHolder2 holder2 = null;
        int type = getItemViewType(position);
        View view = convertView;
        // ListView only hands back a convertView built for the same view type, so the tag holds
        // the matching holder class.
        if (view != null) {
            switch (type) {
                case TYPE_1:
                    holder1 = (viewHolder1) view.getTag();
                    break;
                case TYPE_2:
                    holder2 = (viewHolder2) view.getTag();
                    break;
            }
        } else {
            switch (type) {
                case TYPE_1:
                    // Both types inflate the same layout. They differ only in which child views
                    // are looked up and how they are filled.
                    view = LayoutInflater.from(context).inflate(R.layout.adapter_recommendedcircuit_normal_item, parent, false);
                    holder1 = new viewHolder1();
                    holder1.txtname = (TextView) view.findViewById(R.id.normal_nametxt);
                    holder1.txtstartstation = (TextView) view.findViewById(R.id.startstationtxt);
                    holder1.txtendstation = (TextView) view.findViewById(R.id.endstationtxt);
                    holder1.startstationtxtTime = (TextView) view.findViewById(R.id.startstationtxt_time);
                    holder1.endstationtxtTime = (TextView) view.findViewById(R.id.endstationtxt_time);
                    holder1.ferrylinePriceYuanjia = (TextView) view.findViewById(R.id.ferryline_price_yuanjia);
                    holder1.price = (TextView) view.findViewById(R.id.price);
                    holder1.startstationtxt2 = (TextView) view.findViewById(R.id.startstationtxt2);
                    holder1.cvNormalRoot = view.findViewById(R.id.cv_normal_root);
                    // Keeping the holder in the tag lets a recycled view skip the findViewById
                    // lookups.
                    view.setTag(holder1);
                    break;
                case TYPE_2:
                    view = LayoutInflater.from(context).inflate(R.layout.adapter_recommendedcircuit_normal_item, parent, false);
                    holder2 = new viewHolder2();
                    holder2.txtname = (TextView) view.findViewById(R.id.normal_nametxt);
                    holder2.txtstartstation = (TextView) view.findViewById(R.id.startstationtxt);
                    holder2.txtendstation = (TextView) view.findViewById(R.id.endstationtxt);
                    holder2.startstationtxtTime = (TextView) view.findViewById(R.id.startstationtxt_time);
                    holder2.endstationtxtTime = (TextView) view.findViewById(R.id.endstationtxt_time);
                    holder2.ferrylinePriceYuanjia = (TextView) view.findViewById(R.id.ferryline_price_yuanjia);
                    holder2.price = (TextView) view.findViewById(R.id.price);
                    holder2.startstationtxt2 = view.findViewById(R.id.startstationtxt2);
                    // Only the detailed type looks up the time row, the depart and arrive texts,
                    // the presell area and the signing icon.
                    holder2.llUpAndDownTime = view.findViewById(R.id.ll_up_and_down_time);
                    holder2.ferrylineStartdatetxt = view.findViewById(R.id.ferryline_startdatetxt);
                    holder2.ferrylineEnddatetxt = view.findViewById(R.id.ferryline_enddatetxt);
                    holder2.llNormalPresellnum = view.findViewById(R.id.ll_normal_presellnum);
                    holder2.ivNormalSigning = view.findViewById(R.id.iv_normal_signing);
                    holder2.tvAdapterMormalSign = view.findViewById(R.id.tv_adapter_mormal_sign);

                    holder2.cvNormalRoot = view.findViewById(R.id.cv_normal_root);
                    view.setTag(holder2);
                    break;
            }
        }
        // Binding runs for new and recycled views alike. Each branch therefore sets visibility and
        // text explicitly, or a reused row would keep values from the entry it showed before.
        switch (type) {
            case TYPE_1:
                holder1.txtname.setText(list.get(position).Name);
                holder1.txtstartstation.setText(list.get(position).StartStation);
                holder1.txtendstation.setText(list.get(position).EndStation);


                // The plain style hides the time labels, both prices and the second start label,
                // leaving only the name and the two stations.
                holder1.startstationtxtTime.setVisibility(View.GONE);
                holder1.endstationtxtTime.setVisibility(View.GONE);
                holder1.ferrylinePriceYuanjia.setVisibility(View.GONE);
                holder1.price.setVisibility(View.GONE);
                holder1.startstationtxt2.setVisibility(View.GONE);
                // A new listener is set on each bind. It captures this position and reads the list
                // when clicked, so it passes whatever entry sits at that index at click time.
                holder1.cvNormalRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickToIntent(list.get(position));

                        }
                    }
                });

                break;
            case TYPE_2:
                // The entry is read once and reused for all the fields below.
                CompanyLineRespons.MeCompanyLineList data = list.get(position);

                holder2.startstationtxtTime.setVisibility(View.GONE);
                holder2.endstationtxtTime.setVisibility(View.GONE);
                holder2.txtname.setText(data.Name);

                holder2.llUpAndDownTime.setVisibility(View.VISIBLE);
                holder2.startstationtxt2.setText("-始发");

                holder2.ferrylinePriceYuanjia.setVisibility(View.GONE);
                holder2.price.setVisibility(View.GONE);


                // The detailed style always shows the right-hand icon next to the name.
                drawableRightIsShow(holder2.txtname, true);
                // Depart and arrive times are passed through TimeFormatUtils.strToStrByHHmm before
                // display.
                holder2.ferrylineStartdatetxt.setText(TimeFormatUtils.strToStrByHHmm(data.DepartTime));
                holder2.ferrylineEnddatetxt.setText(TimeFormatUtils.strToStrByHHmm(data.ArrivalTime));


                holder2.txtstartstation.setText(data.StartStation);
                holder2.txtendstation.setText(data.EndStation);
                // StaticValues.formatDouble formats the amount before the currency suffix is
                // added.
                holder2.ferrylinePriceYuanjia.setText(StaticValues.formatDouble(data.DayTicketRealityMoney) + "元");


                holder2.price.setText(StaticValues.formatDouble(data.DayTicketMoney) + "元");
                // strike through the original price
                holder2.ferrylinePriceYuanjia.getPaint().setFlags(holder2.ferrylinePriceYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // Status 0 hides the icon and keeps the presell area's space (INVISIBLE). Status 2
                // shows both. Any other status is shown like status 0.
                if (data.Status == 0) {
                    holder2.ivNormalSigning.setVisibility(View.GONE);
                    holder2.llNormalPresellnum.setVisibility(View.INVISIBLE);
                } else if (data.Status == 2) {
                    holder2.ivNormalSigning.setVisibility(View.VISIBLE);
                    holder2.llNormalPresellnum.setVisibility(View.VISIBLE);
                    // Adding the value to an empty string hands setText a String, so the number is
                    // shown as text.
                    holder2.tvAdapterMormalSign.setText("" + data.PreSellNum);
                } else {
                    holder2.ivNormalSigning.setVisibility(View.GONE);
                    holder2.llNormalPresellnum.setVisibility(View.INVISIBLE);
                }


                // Same click handling as the plain style: the entry at this position is fetched
                // when the click happens.
                holder2.cvNormalRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickToIntent(list.get(position));

                        }
                    }
                });
                break;
        }

        return view;
    }

    /**
     * Holds the views the plain style fills, looked up once when the row is inflated.
     */
    class viewHolder1 {
        TextView txtname;
        TextView txtstartstation;
        TextView txtendstation;
        TextView startstationtxtTime;
        TextView endstationtxtTime;
        TextView ferrylinePriceYuanjia;
        TextView price;
        TextView startstationtxt2;
        CardView cvNormalRoot;
        LinearLayout llUpAndDownTime;
    }

    /**
     * Holds the views the detailed style fills. On top of the plain set it has the time row, the
     * depart and arrive texts, the presell area and text, and the signing icon.
     */
    class viewHolder2 {
        TextView txtname;
        TextView txtstartstation;
        TextView txtendstation;
        TextView startstationtxtTime;
        TextView endstationtxtTime;
        TextView ferrylinePriceYuanjia;
        TextView price;
        TextView startstationtxt2;
        CardView cvNormalRoot;
        LinearLayout llNormalPresellnum;

        public TextView tvAdapterMormalSign;
        TextView ferrylineStartdatetxt;
        TextView ferrylineEnddatetxt;
        LinearLayout llUpAndDownTime;
        public ImageView ivNormalSigning;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to it show up at the next refresh.
     * notifyDataSetChanged makes ListView rebuild the rows.
     */
    public void setData(List<CompanyLineRespons.MeCompanyLineList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns 0 only for exactly "0". For example "1" and "2" both give 1.
     */
    private int change(String instr) {
        if (instr.equals("0")) {
            return 0;
        } else {
            return 1;
        }
    }


    //定义接口 Callback
    public interface OnItemClickListener {
        /**
         * Receives the entry at the tapped row's position.
         */
        void onItemClickToIntent(CompanyLineRespons.MeCompanyLineList data);
    }

    /**
     * With isShow true, puts the icon at the right of the text. With false, clears all four
     * compound drawables.
     */
    private void drawableRightIsShow(TextView textView, boolean isShow) {
        if (isShow) {
            Drawable drawable = MyApplication.getInstance().getResources().getDrawable(R.drawable.icon_routes_baiduxian);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size here. Without this the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            textView.setCompoundDrawables(null, null, null, null);
        }
    }

}
