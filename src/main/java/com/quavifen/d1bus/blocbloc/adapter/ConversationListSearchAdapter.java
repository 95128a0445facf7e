package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilafen.entity.me.UserClusterList;
import com.bumptech.glide.Glide;
import com.quavifen.d1bus.blocbloc.R;

/**
 * Line groups matching a message search: avatar, line name and description.
 */
public class ConversationListSearchAdapter extends BeanListAdapter<UserClusterList.ListBean> {
    private OnItemClickListener onItemClickListener;

    public ConversationListSearchAdapter(Context context) {
        super(context, R.layout.item_conversation_search);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void bind(View row, UserClusterList.ListBean bean, int position) {
        Glide.with(mContext).load(bean.avatar).into((ImageView) row.findViewById(R.id.iv_conversation_search_avatar));
        ((TextView) row.findViewById(R.id.tv_conversation_search_name)).setText(bean.BusLineName);
        ((TextView) row.findViewById(R.id.tv_conversation_search_desc)).setText(bean.desc);
        row.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, bean);
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, UserClusterList.ListBean bean);
    }
}
