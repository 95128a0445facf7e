package com.quavifen.d1bus.blocbloc.fragment.found.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.BeanListAdapter;
import com.quavifen.d1bus.blocbloc.fragment.found.bean.ThemeMainReq;

/**
 * Left column of a card page: the entry names, the selected one highlighted.
 */
public class CardLeftAdapter extends BeanListAdapter<ThemeMainReq.DatasBean> {
    private OnSelectorListener onSelectorListener;

    public CardLeftAdapter(Activity activity) {
        super(activity, R.layout.item_card_left);
    }

    public void setOnSelectorListener(OnSelectorListener onSelectorListener) {
        this.onSelectorListener = onSelectorListener;
    }

    @Override
    protected void bind(View row, ThemeMainReq.DatasBean bean, int position) {
        TextView name = row.findViewById(R.id.tv_card_left_name);
        name.setText(bean.getShowName());
        name.setTextColor(bean.isChick() ? Color.parseColor("#05CAB0") : Color.parseColor("#333333"));
        row.setBackgroundColor(bean.isChick() ? Color.WHITE : Color.parseColor("#F5F5F5"));
        row.setOnClickListener(v -> {
            if (onSelectorListener != null) onSelectorListener.onSelect(v, position);
        });
    }

    public interface OnSelectorListener {
        void onSelect(View linerlayout, int position);
    }
}
