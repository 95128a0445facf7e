/*
 * Shows place suggestions in an Android list as AMap Tip objects, each row giving the tip's name
 * and district. Rows are recycled through a ViewHolder kept in the row view's tag. The list comes
 * either directly from setData or from setHistoryData, which turns saved search-history entries
 * into Tips, and both ask the view to redraw.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.db.SearchHistoryName;

import java.util.ArrayList;
import java.util.List;

/**
 * 模糊搜索地址适配器
 */
public class KeyWordSearchAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until the first setData or setHistoryData call; getCount reports zero rows meanwhile.
     */
    private List<Tip> data;


    public KeyWordSearchAdapter(Context mContext) {

        this.mContext = mContext;
    }


    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount this assumes data is set and indexes the list directly.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // A new row inflates the layout and stores its holder as the view's tag; a recycled row
        // takes its holder back from that tag, so both branches must keep the same tag contract.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ticket_around_search_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder =(ViewHolder) convertView.getTag();
        }
        holder.tvItem1.setText(data.get(position).getName());
        holder.tvItem2.setText(data.get(position).getDistrict());
        return convertView;
    }

    public void setData(List<Tip> data) {
        // The old list is cleared before the new one is stored, so passing back the list already
        // held, as from getData, leaves the adapter with an empty list.
        if (this.data != null) {
            this.data.clear();
        }
        this.data = data;
        this.notifyDataSetChanged();
    }

    /**
     * Reuses the existing list object when there is one, clearing it and refilling it with one Tip
     * per history entry in the same order.
     */
    public void setHistoryData(List<SearchHistoryName> data) {
        if (this.data != null) {
            this.data.clear();
        }else {
            this.data = new ArrayList<>();
        }
        for (int i = 0; i < data.size(); i++) {
            Tip tip = new Tip();
            SearchHistoryName searchHistoryName = data.get(i);
            tip.setName(searchHistoryName.getName());
            // History entries supply only a name, so it fills both the name and the district; the
            // saved latitude and longitude become the tip's position.
            tip.setDistrict(searchHistoryName.getName());
            tip.setPostion(new LatLonPoint(searchHistoryName.getLatitude(),searchHistoryName.getLongitude()));
            this.data.add(tip);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so edits made through it reach the screen only after the
     * next notify.
     */
    public List<Tip> getData() {
        return data;
    }

    static
    class ViewHolder {
        @BindView(R.id.tv_item1)
        TextView tvItem1;
        @BindView(R.id.tv_item2)
        TextView tvItem2;
        @BindView(R.id.tv_item_sure)
        TextView tvItemSure;
        @BindView(R.id.ticketsearch_rela)
        RelativeLayout ticketsearchRela;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
