/*
 * Shows coupon rows from MeMyPreferentialVolumeRespons.ItemList entries in the
 * item_memypreferentialvolumenouser layout. It keeps no selection state, so rows differ only in
 * their data. A row is inflated once, and its text views are cached in a ViewHolder tagged on it.
 * Each getView call then sets the expiry, description, use count and either the discount rate or
 * the amount from the item at that position.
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

public class BuyMengbiAdapterNoUser extends BaseAdapter{
    private Context context;
    /**
     * Stored as given, without a copy. getCount treats null as empty, and getView reads the
     * current contents each time.
     */
    private List<MeMyPreferentialVolumeRespons.ItemList> list;

    public BuyMengbiAdapterNoUser(List<MeMyPreferentialVolumeRespons.ItemList> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            // Inflation and the lookups below happen only when no recycled row is offered. The
            // holder saved by setTag is what the else branch reads back.
            convertView = View.inflate(context, R.layout.item_memypreferentialvolumenouser, null);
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
        // All texts are set unconditionally so that a reused row never keeps the previous item's
        // text. The expiry time is appended to a fixed label.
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


        // discount coupons show the rate in tenths, the others show the amount
        if(list.get(position).UseType.equals("discount")){
            mViewHolder.item_tv_mypreferential.setVisibility(View.GONE);
            mViewHolder.item_tv_mypreferential_money.setVisibility(View.GONE);
            mViewHolder.item_tv_mypreferential_type.setVisibility(View.VISIBLE);
            mViewHolder.item_tv_mypreferential_money1.setVisibility(View.VISIBLE);
            // Discount times ten, so a stored 0.6 shows as about 6. The digits follow Java's
            // formatting of the field's type.
            mViewHolder.item_tv_mypreferential_money1.setText(String.valueOf((list.get(position).Discount*10)));
        }else{
            mViewHolder.item_tv_mypreferential_type.setVisibility(View.GONE);
            mViewHolder.item_tv_mypreferential_money1.setVisibility(View.GONE);

            mViewHolder.item_tv_mypreferential.setVisibility(View.VISIBLE);
            mViewHolder.item_tv_mypreferential_money.setVisibility(View.VISIBLE);
            // Money is formatted by StaticValues.formatDouble before display.
            mViewHolder.item_tv_mypreferential_money.setText(StaticValues.formatDouble(list.get(position).Money));
        }


        return convertView;
    }

    /**
     * Caches the row's views. txtcishu is the view with id item_tv_mypreferential_typetime11 and
     * carries the use-count text.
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
