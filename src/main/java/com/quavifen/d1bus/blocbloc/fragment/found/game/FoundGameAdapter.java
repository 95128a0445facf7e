package com.quavifen.d1bus.blocbloc.fragment.found.game;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.adapter.BeanListAdapter;
import com.quavifen.d1bus.blocbloc.fragment.found.news.bean.FoundNewsBean;

/**
 * The mini-game grid of Discover: icon and title of each entry.
 */
public class FoundGameAdapter extends BeanListAdapter<FoundNewsBean.DatalistBean> {
    private OnItemClickListener onItemClickListener;

    public FoundGameAdapter(Context context) {
        super(context, R.layout.item_found_game);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void bind(View row, FoundNewsBean.DatalistBean bean, int position) {
        Glide.with(mContext).load(bean.titleUrl).into((ImageView) row.findViewById(R.id.iv_found_game_icon));
        ((TextView) row.findViewById(R.id.tv_found_game_name)).setText(bean.naTitle);
        row.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClickToIntent(position, bean);
        });
    }

    public interface OnItemClickListener {
        void onItemClickToIntent(int position, FoundNewsBean.DatalistBean data);
    }
}
