/*
 * Fills a list of coupon rows from MeMyPreferentialVolumeRespons.ItemList entries and highlights
 * one row, chosen by position. The caller passes the list and the first highlighted position, and
 * setDefSelect moves the highlight later. getView inflates a row once and caches its text views in
 * a ViewHolder stored as the row's tag. On every call it rewrites the texts, the background and
 * which amount views are visible, so a recycled row carries nothing over from the item it showed
 * before.
 */
package com.prinodex.user.me.preferential.volume;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.respons.MeMyPreferentialVolumeRespons;
import com.quavifen.d1bus.blocbloc.R;

import java.util.List;

public class BuyMengbiAdapter extends BaseAdapter{
    private Context context;
    /**
     * Kept by reference, not copied, so changes made to this list elsewhere show up after
     * notifyDataSetChanged. A null list gives zero rows.
     */
    private List<MeMyPreferentialVolumeRespons.ItemList> list;
    /**
     * Position of the highlighted row. The constructor always replaces the initial 2 with
     * defSelect, and a value outside 0..count-1, such as -1, leaves every row plain.
     */
    private int defItem =2;

    public BuyMengbiAdapter(List<MeMyPreferentialVolumeRespons.ItemList> list, Context context,int defSelect) {
        this.context = context;
        this.list = list;
        defItem=defSelect;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id names the same item only while the list order
        // stays unchanged.
        return position;
    }

    /**
     * Moving the highlight from 2 to 0 makes notifyDataSetChanged redraw the rows, so row 0 gets
     * the selected background and row 2 goes back to the plain one.
     */
    public void setDefSelect(int defselect){
        defItem=defselect;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            // Only new rows are inflated. The lookups below run once per inflated row, and the
            // holder is saved as the tag so that reused rows skip findViewById.
            convertView = View.inflate(context, R.layout.item_memypreferentialvolume, null);
            mViewHolder.item_tv_mypreferential = (TextView) convertView.findViewById(R.id.item_tv_mypreferential);
            mViewHolder.item_tv_mypreferential_money = (TextView) convertView.findViewById(R.id.item_tv_mypreferential_money);
            mViewHolder.item_tv_mypreferential_type = (TextView) convertView.findViewById(R.id.item_tv_mypreferential_type);
            mViewHolder.item_tv_mypreferential_typetype = (TextView) convertView.findViewById(R.id.item_tv_mypreferential_typetype);
            mViewHolder.item_tv_mypreferential_typetime = (TextView) convertView.findViewById(R.id.item_tv_mypreferential_typetime);
            mViewHolder.item_tv_mypreferential_describe1 = (TextView) convertView.findViewById(R.id.item_tv_mypreferential_describe1);
            mViewHolder.item_tv_mypreferential_describe2 = (TextView) convertView.findViewById(R.id.item_tv_mypreferential_describe2);
            mViewHolder.item_tv_mypreferential_money1 = (TextView) convertView.findViewById(R.id.item_tv_mypreferential_money1);
            mViewHolder.txtcishu= (TextView) convertView.findViewById(R.id.item_tv_mypreferential_typetime11);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Every text is set again on each call because a recycled row still shows the previous
        // item's values.
        mViewHolder.item_tv_mypreferential_typetype.setText(list.get(position).LimitForTicketType+"");
        mViewHolder.item_tv_mypreferential_describe2.setText(list.get(position).UserTime);
        mViewHolder.item_tv_mypreferential_typetime.setText("有效期至"+list.get(position).ExpireTime);
        mViewHolder.item_tv_mypreferential_describe1.setText(list.get(position).DiscountDesc);

        // -1 means the coupon can be used without limit
        if(list.get(position).UseTimes==-1){
            mViewHolder.txtcishu.setText("可使用无限次");
        }else{
            mViewHolder.txtcishu.setText("可使用"+list.get(position).UseTimes+"次");
        }

        // Both branches set a background so that a row that was highlighted does not stay
        // highlighted after it is reused for another position.
        if(defItem==position){
            convertView.setBackgroundResource(R.drawable.rb_youhuiquan_select);
        }else{
            convertView.setBackgroundResource(R.drawable.bg_youhuiquan);
        }

        // discount coupons show the rate in tenths, the others show the amount
        if(list.get(position).UseType.equals("discount")){
            mViewHolder.item_tv_mypreferential.setVisibility(View.GONE);
            mViewHolder.item_tv_mypreferential_money.setVisibility(View.GONE);
            mViewHolder.item_tv_mypreferential_type.setVisibility(View.VISIBLE);
            mViewHolder.item_tv_mypreferential_money1.setVisibility(View.VISIBLE);
            // Discount is multiplied by ten before it becomes text, so a stored 0.9 shows as about
            // 9. The exact digits follow Java's formatting of the field's numeric type.
            mViewHolder.item_tv_mypreferential_money1.setText(String.valueOf((list.get(position).Discount*10)));
        }else{
            mViewHolder.item_tv_mypreferential_type.setVisibility(View.GONE);
            mViewHolder.item_tv_mypreferential_money1.setVisibility(View.GONE);
            mViewHolder.item_tv_mypreferential.setVisibility(View.VISIBLE);
            mViewHolder.item_tv_mypreferential_money.setVisibility(View.VISIBLE);
            // The amount is formatted by StaticValues.formatDouble rather than by String.valueOf.
            mViewHolder.item_tv_mypreferential_money.setText(StaticValues.formatDouble(list.get(position).Money));
        }

        return convertView;
    }

    /**
     * Caches one row's text views. txtcishu is looked up by the id
     * item_tv_mypreferential_typetime11 and shows the use count.
     */
    public static class ViewHolder {
        TextView item_tv_mypreferential,item_tv_mypreferential_money,item_tv_mypreferential_type,txtcishu;
        TextView item_tv_mypreferential_typetype;
        TextView item_tv_mypreferential_typetime;
        TextView item_tv_mypreferential_describe1;
        TextView item_tv_mypreferential_describe2;
        TextView item_tv_mypreferential_money1;
    }
}
