package cn.zenrevik.show.ui.room.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import cn.zenrevik.show.base.bean.EmoticonItem;

public class EmoticonGridAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<EmoticonItem> items;

    public EmoticonGridAdapter(Context context, ArrayList<EmoticonItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() { return items.size(); }

    @Override
    public Object getItem(int position) { return items.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView v = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        v.setImageResource(items.get(position).resId);
        v.setContentDescription(items.get(position).name);
        return v;
    }
}
