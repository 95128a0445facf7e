/*
 * Feeds a list widget with nearby-line search history. setHistoryData copies the given entries
 * into the adapter's own list and refreshes. getView then reuses recycled rows through a
 * ViewHolder kept in the view tag, and writes each line's name plus a summary of its station count
 * and distance. getData exposes that same internal list.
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

import com.brilafen.entity.StationNameSearchEntity;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;
import java.util.List;

public class StationNameSearchResultAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until the first setHistoryData; getCount reports 0 while it is null.
     */
    private List<StationNameSearchEntity.NearLinesBean> data;

    public StationNameSearchResultAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever the list does.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        // A fresh row stores its holder as the tag; a recycled row takes it back, which skips the
        // view lookups.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_stationnamesearchresult, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvItem1.setText(data.get(position).NAME);
        // For count 3 and distance 120 the body reads "3个站台 | 距我120米". With no distance it reads
        // "3个站台|距离未知", without the spaces around the bar.
        if (data.get(position).distance > 0) {
            holder.tv_body.setText(data.get(position).count + "个站台" + " | " + "距我" + data.get(position).distance + "米");
        } else {
            holder.tv_body.setText(data.get(position).count + "个站台" + "|" + "距离未知");
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item1)
        TextView tvItem1;
        @BindView(R.id.tv_body)
        TextView tv_body;
        @BindView(R.id.ticketsearch_rela)
        RelativeLayout ticketsearchRela;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置站搜索历史
     *
     * @param searchHistory 搜索历史内容
     */
    public void setHistoryData(List<StationNameSearchEntity.NearLinesBean> searchHistory) {
        // The existing list is reused, so a list obtained earlier from getData sees the new
        // contents.
        if (data == null) {
            data = new ArrayList<>();
        } else {
            data.clear();
        }
        // Copies element by element, so later changes to searchHistory do not reach the adapter;
        // an empty history leaves the list empty.
        for (int i = 0; i < searchHistory.size(); i++) {
            data.add(searchHistory.get(i));
        }
        notifyDataSetChanged();
    }

    public List<StationNameSearchEntity.NearLinesBean> getData() {
        // Returns the live list, not a copy.
        return data;
    }
}
