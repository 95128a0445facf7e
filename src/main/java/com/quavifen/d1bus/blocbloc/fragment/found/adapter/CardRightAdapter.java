package com.quavifen.d1bus.blocbloc.fragment.found.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.BeanListAdapter;
import com.quavifen.d1bus.blocbloc.fragment.found.bean.ThemeMainReq;

/**
 * Right column of a card page: one row per entry.
 */
public class CardRightAdapter extends BeanListAdapter<ThemeMainReq.DatasBean> {
    private OnItemClickListener onItemClickListener;

    public CardRightAdapter(Activity activity) {
        super(activity, R.layout.item_card_right);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void bind(View row, ThemeMainReq.DatasBean bean, int position) {
        ((TextView) row.findViewById(R.id.tv_card_right_name)).setText(bean.getShowName());
        row.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClickToIntent(position, bean);
        });
    }

    public interface OnItemClickListener {
        void onItemClickToIntent(int position, ThemeMainReq.DatasBean currentData);
    }
}
