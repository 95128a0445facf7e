/*
 * Shows at most three function entries, each with an icon and a name, and reports the id of a
 * tapped entry. setItemList stores the list and refreshes it. Each bind reads the entry's name,
 * icon resource and id, and a tap calls the listener with the row view and that id.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.utils.jpush.AppBean;

import java.util.ArrayList;

public class ChatItemAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<AppBean> data;
    private OnItemClickListener mOnItemClickListener;

    public ChatItemAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_app, parent, false);
        return new ChatItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatItemViewHolder viewHolder = (ChatItemViewHolder) holder;
        AppBean bean = data.get(position);
        viewHolder.mTvName.setText(bean.getFuncName());
        viewHolder.mIvIcon.setImageResource(bean.getIcon());
        // The listener is checked at bind time, and setOnItemClickListener triggers no refresh, so
        // rows bound before a listener is set stay untappable until they rebind.
        if (null != mOnItemClickListener) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, bean.getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the shown rows at three: five entries show the first three, and a null list shows
        // none.
        return Math.min(data == null ? 0 : data.size(), 3);
    }

    class ChatItemViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvIcon;
        TextView mTvName;
        public ChatItemViewHolder(View itemView) {
            super(itemView);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setItemList(ArrayList<AppBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, long id);
    }
}
