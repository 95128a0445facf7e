/*
 * Builds every page of an emoticon pager up front in the constructor. Names and drawable ids from
 * EmoticonResource are split into pages of 20, and each page becomes a GridView with a delete
 * entry appended. All grids share the click listener passed in. instantiateItem and destroyItem
 * only attach and detach these prebuilt views by position, so the page count and content are fixed
 * once the adapter exists. clearItemClickListeners removes the shared listener from every grid.
 */
package cn.zenrevik.show.ui.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import cn.zenrevik.jx.base.util.EmoticonResource;
import cn.zenrevik.lib.R;
import cn.zenrevik.show.base.bean.EmoticonItem;

import java.util.ArrayList;

public class EmoticonViewPageAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<View> pageViews;

    /**
     * The 49 is replaced in the constructor by the length of the drawable id array.
     */
    private int emoticonCount = 49;
    String[] emoticonNames = EmoticonResource.getInstance().getNames();
    int[] emoticonResIds = EmoticonResource.getInstance().getResIds();
    public EmoticonViewPageAdapter(Context context, AdapterView.OnItemClickListener itemClickListener) {
        // Field initializers have already filled both arrays before this body runs, and getCount
        // reads emoticonCount, so this must come before the loop.
        emoticonCount = emoticonResIds.length;
        this.context = context;
        // The list capacity equals the page count, and each loop pass adds exactly one page, so a
        // list index is the same as a pager position.
        pageViews = new ArrayList<View>(getCount());
        for (int i = 0; i < getCount(); i++) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.liveroom_emoticon_gridview, null);
            GridView gridView = (GridView) view.findViewById(R.id.liveroom_emoticon_gridview);
            ArrayList<EmoticonItem> items = new ArrayList<EmoticonItem>();
            for (int k = 0; k < 20; k++) {
                // Index into both arrays, so the names array must be at least as long as the id
                // array. For example, page 1 with k = 5 reads entry 25.
                int position = i * 20 + k;
                if (position >= emoticonCount) {// 最后一页，可能不足20个
                    break;
                }
                EmoticonItem item = new EmoticonItem(emoticonNames[position], emoticonResIds[position]);
                items.add(item);
            }
            // Every page gets the delete entry last, so a full page holds 21 items, and a last
            // page with 9 emoticons holds 10.
            EmoticonItem item = new EmoticonItem("emotionDel", R.drawable.kwjx_emotiondel);
            items.add(item);
            EmoticonGridAdapter adapter = new EmoticonGridAdapter(this.context, items);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(itemClickListener);
            pageViews.add(view);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in pageViews and is added again by instantiateItem.
        container.removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        // Pages of 20 emoticons, rounded up: 49 emoticons give 49 / 20 = 2 remainder 9, so 3
        // pages.
        int count = emoticonCount;
        return count % 20 == 0 ? count / 20 : count / 20 + 1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = pageViews.get(position);
        container.addView(v);
        return v;
    }

    /**
     * Sets each grid's listener to null so the pages no longer call back into the listener given
     * to the constructor; pages without the grid id are skipped.
     */
    public void clearItemClickListeners(){
        if(pageViews == null){
            return;
        }
        int pageCount = pageViews.size();
        for(int i=0;i<pageCount;i++){
            View view = pageViews.get(i).findViewById(R.id.liveroom_emoticon_gridview);
            if(null != view){
                GridView gridView = (GridView) view;
                gridView.setOnItemClickListener(null);
            }
        }
    }

    @Override
    public boolean isViewFromObject(View v, Object object) {
        // instantiateItem returns the page view itself, so identity comparison is enough.
        return v == object;
    }
}
