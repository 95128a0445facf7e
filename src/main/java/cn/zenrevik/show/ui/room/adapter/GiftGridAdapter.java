package cn.zenrevik.show.ui.room.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zenrevik.show.base.bean.GiftInfo;

/** One page of gifts; the pager's selected gift is highlighted. */
public class GiftGridAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
    private final Context context;
    private final GiftViewPageAdapter pager;
    private ArrayList<GiftInfo> gifts;
    private int pageType;

    public GiftGridAdapter(Context context, ArrayList<GiftInfo> gifts, GiftViewPageAdapter pager, ArrayList<String> titles, boolean lucky) {
        this(context, gifts, pager, titles, lucky, false);
    }

    public GiftGridAdapter(Context context, ArrayList<GiftInfo> gifts, GiftViewPageAdapter pager, ArrayList<String> titles, boolean lucky, boolean hideSpecial) {
        this.context = context;
        this.gifts = gifts;
        this.pager = pager;
    }

    public void setGifts(ArrayList<GiftInfo> gifts) { this.gifts = gifts; }
    public GiftInfo getGiftAt(int position) { return position >= 0 && position < gifts.size() ? gifts.get(position) : null; }
    public int getPageType() { return pageType; }
    public void setPageType(int type) { pageType = type; }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { pager.selectedGift = getGiftAt(position); }

    @Override
    public int getCount() { return gifts == null ? 0 : gifts.size(); }

    @Override
    public Object getItem(int position) { return getGiftAt(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView v = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        GiftInfo g = gifts.get(position);
        v.setPadding(8, 16, 8, 16);
        v.setText(g.getName() + "\n" + g.coin + "星币");
        v.setBackgroundColor(pager.selectedGift == g ? Color.LTGRAY : Color.TRANSPARENT);
        return v;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
}
