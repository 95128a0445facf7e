/*
 * Lists search history entries as text rows through a BaseAdapter. setHistoryData turns each
 * stored history record into a Tip that holds only its name, then redraws. getView reuses row
 * views through a holder kept in the view's tag and shows each tip's name. getData hands out the
 * live list, so callers can read the tips behind the rows.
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

import com.amap.api.services.help.Tip;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.db.SearchLineNumberHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * 【Android】关键字搜索历史记录 适配器
 */

public class KeyWordSearchHistoryAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Null until setHistoryData runs, and null gives zero rows.
     */
    private List<Tip> data;

    public KeyWordSearchHistoryAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so views are looked up only when a
        // row is first inflated.
        if (null == view) {
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_keywordsearchhistory, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvItem1.setText(data.get(i).getName());
        return view;
    }

    /**
     * 设置历史搜索记录
     *
     * @param list
     */
    public void setHistoryData(List<SearchLineNumberHistory> list) {
        // Reuses the existing list, so a list obtained earlier from getData sees the new contents.
        if (data != null) {
            data.clear();
        } else {
            data = new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            Tip tip = new Tip();
            tip.setName(list.get(i).getName());
            data.add(tip);
        }
        notifyDataSetChanged();
    }

    /**
     * 搜索历史
     *
     * @return
     */
    public List<Tip> getData() {
        return data;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item1)
        TextView tvItem1;
        @BindView(R.id.ticketsearch_rela)
        RelativeLayout ticketsearchRela;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
