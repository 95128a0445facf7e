/*
 * Fills a LinearLayoutCompat with one row per notice, without using a RecyclerView. It reuses the
 * adapter's create and bind method names to build each row. setNotificationList clears the
 * container, stores the list, and then inflates, adds and binds a row for each notice. Each row
 * shows the notice text with an icon chosen by PowerID, and every row except the last also shows
 * its mView.
 */
package com.quavifen.d1bus.blocbloc.adapter.ticke;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.entity.me.NoticeBean;
import com.quavifen.d1bus.blocbloc.R;

import java.util.ArrayList;

/**
 * 通知列表适配器
 */
public class HomeNotificationAdapter  {

  private Context mContext;
  private ArrayList<NoticeBean> data;
  /**
   * The container that receives the rows. When it is null, setNotificationList stores the list but
   * shows nothing.
   */
  private LinearLayoutCompat llNotificationHome;

  public HomeNotificationAdapter( Context mContext , LinearLayoutCompat llNotificationHome) {
    this.mContext = mContext;
    this.llNotificationHome = llNotificationHome;
  }


  public HomeNotificationAdapter.HomeNotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_notification_home, parent, false);
    return new HomeNotificationAdapter.HomeNotificationViewHolder(view);
  }


  public void onBindViewHolder(HomeNotificationAdapter.HomeNotificationViewHolder holder, int position) {

    // Compares against the full list size, so only the final notice hides mView.
    if(position == data.size()-1){
      holder.mView.setVisibility(View.GONE);
    }else{
      holder.mView.setVisibility(View.VISIBLE);
    }

    NoticeBean noticeBean =  data.get(position);
    holder.mTvItemNotificationText.setText(noticeBean.Content);
    int powerid =  noticeBean.PowerID;
    // The fault icon is the default, so PowerID 4 and any unknown value (for example 7) share it.
    // PowerID 5 picks the bus icon and 6 the notice icon.
    int iconRes = R.drawable.icon_index_fault;
    if(powerid == 5){
      iconRes =  R.drawable.icon_index_bus;
    }else if(powerid == 4){
      iconRes =  R.drawable.icon_index_fault;
    }else if(powerid == 6){
      iconRes =  R.drawable.icon_index_notice;
    }
    Drawable drawable = ContextCompat.getDrawable(mContext , iconRes);
    // setCompoundDrawables draws using the drawable's current bounds, so they are set to its
    // minimum size first.
    drawable.setBounds(0 ,0 ,drawable.getMinimumWidth() , drawable.getMinimumHeight());
    holder.mTvItemNotificationText.setCompoundDrawables( drawable , null , null , null);
    // Selection is what lets a TextView with marquee ellipsizing scroll its text.
    holder.mTvItemNotificationText.setSelected(true);
  }


  public int getItemCount() {
    // Null is treated as an empty list.
    return data == null ? 0 : data.size();
  }

  public void setNotificationList(ArrayList<NoticeBean> noticeList) {
    if(llNotificationHome != null){
      // Old rows are removed first, so repeated calls replace the list instead of appending to it.
      llNotificationHome.removeAllViews();
    }
    this.data = noticeList;
    if(getItemCount() > 0){
      for(int i = 0; i < this.data.size(); i++) {
        if(llNotificationHome != null){
          // Each row is inflated against the container, added, and then bound with its index i.
          HomeNotificationViewHolder noticeViewHoder =  onCreateViewHolder(llNotificationHome , 0);
          llNotificationHome.addView(noticeViewHoder.itemView);
          onBindViewHolder(noticeViewHoder ,i);
        }
      }
    }
  }

  /**
   * Non-static inner class, so each holder keeps a reference to its adapter.
   */
  class HomeNotificationViewHolder extends RecyclerView.ViewHolder {

    AppCompatTextView mTvItemNotificationText;
    View mView;
    public HomeNotificationViewHolder(View itemView) {
      super(itemView);
      mTvItemNotificationText = itemView.findViewById(R.id.tv_item_notification_text);
      mView = itemView.findViewById(R.id.view);
    }
  }
}
