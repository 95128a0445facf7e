/*
 * Shows at most three notices in a RecyclerView, each as its text with an icon chosen from the
 * notice's PowerID. The list stays null until setNotificationList supplies one, and the count
 * method treats null as no rows.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.entity.me.NoticeBean;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;

public class RideNotificationAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList<NoticeBean> data;

    public RideNotificationAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notification_chat, parent, false);
        return new ChatNotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatNotificationViewHolder viewHolder = (ChatNotificationViewHolder) holder;
        final NoticeBean bean = data.get(position);

        viewHolder.mTvItemNotificationText.setText(bean.Content);

        // Mapping: 5 gives the bus icon, 6 the notice icon, and 4 or any other value keeps the
        // fault icon set here as the default.
        int drawable_id = R.drawable.icon_chat_fault;
        if (bean.PowerID == 5) {
            drawable_id = R.drawable.icon_chat_bus;
        } else if (bean.PowerID == 4) {
            drawable_id = R.drawable.icon_chat_fault;
        } else if (bean.PowerID == 6) {
            drawable_id = R.drawable.icon_chat_notice;
        }
        Drawable drawable = ContextCompat.getDrawable(mContext, drawable_id);
        // setCompoundDrawables draws a drawable within its own bounds, so without this call it
        // would have empty bounds and not appear; here it is sized to its minimum width and
        // height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        viewHolder.mTvItemNotificationText.setCompoundDrawables(drawable, null, null, null);

        // A TextView runs marquee scrolling only while it is selected, so this lets long text
        // scroll when the layout uses marquee ellipsizing.
        viewHolder.mTvItemNotificationText.setSelected(true);
    }

    @Override
    public int getItemCount() {
        // Example: null gives 0 rows, two notices give 2 and five give 3, so notices beyond the
        // third are never bound.
        return Math.min((data == null ? 0 : data.size()), 3);
    }

    public void setNotificationList(ArrayList<NoticeBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    class ChatNotificationViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView mTvItemNotificationText;

        public ChatNotificationViewHolder(View itemView) {
            super(itemView);
            mTvItemNotificationText = (AppCompatTextView) itemView.findViewById(R.id.tv_item_notification_text);
        }
    }

}
