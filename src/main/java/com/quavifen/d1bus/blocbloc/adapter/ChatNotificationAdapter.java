/*
 * Shows notification records in a RecyclerView as single text rows, at most three, each with a
 * left icon chosen by the record's PowerID. The list stays null until setNotificationList supplies
 * one; getItemCount treats null as empty, so no row is bound before then. The list is kept by
 * reference, and each setNotificationList call redraws all rows.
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

import com.brilafen.entity.me.UserClusterList;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;

public class ChatNotificationAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<UserClusterList.ListBean.RecordBean> data;


    public ChatNotificationAdapter(Context context) {
        mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notification_chat, viewGroup, false);
        return new ChatNotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ChatNotificationViewHolder holder = (ChatNotificationViewHolder) viewHolder;
        UserClusterList.ListBean.RecordBean recordBean = data.get(position);
        holder.mTvItemNotificationText.setText(recordBean.columns.Content);

        // The fault icon is the default, so PowerID 4 and any value other than 5 or 6 get it; 5
        // gives the bus icon and 6 the notice icon.
        int id = R.drawable.icon_chat_fault;
        if (recordBean.columns.PowerID == 5) {
            id = R.drawable.icon_chat_bus;
        } else if (recordBean.columns.PowerID == 4) {
            id = R.drawable.icon_chat_fault;
        } else if (recordBean.columns.PowerID == 6) {
            id = R.drawable.icon_chat_notice;
        }
        Drawable drawable = ContextCompat.getDrawable(mContext, id);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to its
        // minimum size; without this the icon has empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        holder.mTvItemNotificationText.setCompoundDrawables(drawable, null, null, null);
        // Puts the text view in the selected state, which a TextView using marquee ellipsizing
        // needs before its text scrolls.
        holder.mTvItemNotificationText.setSelected(true);
    }


    @Override
    public int getItemCount() {
        int count = data == null ? 0 : data.size();
        // Caps the rows at three: five records give 3 rows, two records give 2.
        return Math.min(count, 3);
    }

    class ChatNotificationViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView mTvItemNotificationText;

        public ChatNotificationViewHolder(View itemView) {
            super(itemView);
            mTvItemNotificationText = itemView.findViewById(R.id.tv_item_notification_text);
        }
    }

    public void setNotificationList(final ArrayList<UserClusterList.ListBean.RecordBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

}
