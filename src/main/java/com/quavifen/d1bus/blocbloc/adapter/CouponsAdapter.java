/*
 * Fills a ListView with coupon rows built from a list held by the adapter. getCount reports how
 * many rows exist, and getView either inflates a row and caches its text views in a ViewHolder tag
 * or reuses a recycled row with its cached views. Each row then gets its ticket limit, usage time,
 * expiry, description and use count. It then switches between a discount layout and a fixed-money
 * layout by the item's UseType.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilafen.entity.coupons.CouponsRespons;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.math.BigDecimal;
import java.util.List;

/**
 * ListView adapter over the list passed in, held by reference; a null list gives zero rows.
 */
public class CouponsAdapter extends BaseAdapter {
    /**
     * Read at every getView call rather than copied, so the rows follow whatever the caller's list
     * holds when the ListView next asks for them.
     */
    private List<CouponsRespons.ItemList> list;

    /**
     * Used only to inflate row layouts in getView.
     */
    private Context context;


    public CouponsAdapter(List<CouponsRespons.ItemList> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Row data is never fetched through this method; getView reads the list directly by position.
     */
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
        ViewHolder holder;
        // Inflating the row and finding its views happens only for new rows; recycled rows get
        // their holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the row is not attached here; the ListView attaches the
            // returned view itself.
            convertView = View.inflate(context,
                    R.layout.item_memypreferentialvolumeme, null);
            /**绑定控件*/

            holder.item_tv_mypreferential = (TextView) convertView.findViewById(R.id.item_tv_mypreferential);
            holder.item_tv_mypreferential_money = (TextView) convertView.findViewById(R.id.item_tv_mypreferential_money);
            holder.item_tv_mypreferential_type = (TextView) convertView.findViewById(R.id.item_tv_mypreferential_type);
            holder.item_tv_mypreferential_typetype = (TextView) convertView.findViewById(R.id.item_tv_mypreferential_typetype);
            holder.item_tv_mypreferential_typetime = (TextView) convertView.findViewById(R.id.item_tv_mypreferential_typetime);
            holder.item_tv_mypreferential_describe1 = (TextView) convertView.findViewById(R.id.item_tv_mypreferential_describe1);
            holder.item_tv_mypreferential_describe2 = (TextView) convertView.findViewById(R.id.item_tv_mypreferential_describe2);
            holder.item_tv_mypreferential_money1 = (TextView) convertView.findViewById(R.id.item_tv_mypreferential_money1);
            // txtcishu is bound to the view with id item_tv_mypreferential_typetime11 and receives
            // the use-count text set below.
            holder.txtcishu = (TextView) convertView.findViewById(R.id.item_tv_mypreferential_typetime11);

            // Storing the holder on the view is what lets the else branch skip findViewById for
            // recycled rows.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        /**设置数据区**/
        holder.item_tv_mypreferential_typetype.setText(""+list.get(position).LimitForTicketType);
        holder.item_tv_mypreferential_describe2.setText(list.get(position).UserTime);
        holder.item_tv_mypreferential_typetime.setText("有效期至" + list.get(position).ExpireTime);

        holder.item_tv_mypreferential_describe1.setText(list.get(position).DiscountDesc);
        // UseTimes of -1 means unlimited uses; any other value is shown as a count.
        if (list.get(position).UseTimes == -1) {
            holder.txtcishu.setText("可使用无限次");
        } else {
            holder.txtcishu.setText("可使用" + list.get(position).UseTimes + "次");
        }
        // Every branch sets all four visibilities, because a recycled row may come from the other
        // coupon type.
        if (list.get(position).UseType.equals("discount")) {
            holder.item_tv_mypreferential.setVisibility(View.GONE);
            holder.item_tv_mypreferential_money.setVisibility(View.GONE);
            holder.item_tv_mypreferential_type.setVisibility(View.VISIBLE);
            holder.item_tv_mypreferential_money1.setVisibility(View.VISIBLE);
            // Discount is shown multiplied by ten, so a stored 0.5 appears as "5.0".
            holder.item_tv_mypreferential_money1.setText(String.valueOf(
                    BigDecimal.valueOf(list.get(position).Discount).multiply(BigDecimal.TEN).doubleValue()));
        } else {
            holder.item_tv_mypreferential_type.setVisibility(View.GONE);
            holder.item_tv_mypreferential_money1.setVisibility(View.GONE);
            holder.item_tv_mypreferential.setVisibility(View.VISIBLE);
            holder.item_tv_mypreferential_money.setVisibility(View.VISIBLE);
            // Unlike the discount branch, the amount is shown as formatted by
            // StaticValues.formatDouble rather than by String.valueOf.
            holder.item_tv_mypreferential_money.setText(StaticValues.formatDouble(list.get(position).Money));

        }


        // The same view, new or recycled, is returned with all its fields overwritten for this
        // position.
        return convertView;
    }


    /**
     * Static, so a holder kept in a view's tag holds no reference to the adapter; its fields are
     * filled once when the row is inflated.
     */
    public static class ViewHolder {
        TextView item_tv_mypreferential, item_tv_mypreferential_money,
                item_tv_mypreferential_type, item_tv_mypreferential_typetype,
                item_tv_mypreferential_typetime, item_tv_mypreferential_describe1,
                txtcishu, item_tv_mypreferential_money1,
                item_tv_mypreferential_describe2;
    }

}
