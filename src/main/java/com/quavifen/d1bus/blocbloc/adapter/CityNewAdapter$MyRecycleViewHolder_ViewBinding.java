/*
 * ButterKnife binding for a CityNewAdapter row holder, made when the holder is created and used to
 * fill its fields from the item view. Each lookup fails at once if ticket_city_item lacks the id
 * or it has another view type. unbind may run only once: a second call throws
 * IllegalStateException.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

/**
 * Binds tv_city_item as tvCityItem and the clickable mainllall row; unbind clears both.
 */
public class CityNewAdapter$MyRecycleViewHolder_ViewBinding implements Unbinder {
  private CityNewAdapter.MyRecycleViewHolder target;

  public CityNewAdapter$MyRecycleViewHolder_ViewBinding(CityNewAdapter.MyRecycleViewHolder target,
      View source) {
    this.target = target;

    target.tvCityItem = Utils.findRequiredViewAsType(source, R.id.tv_city_item, "field 'tvCityItem'", TextView.class);
    target.mainllall = Utils.findRequiredViewAsType(source, R.id.mainllall, "field 'mainllall'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CityNewAdapter.MyRecycleViewHolder target = this.target;
    // The target is cleared before its fields, so repeated unbinding is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityItem = null;
    target.mainllall = null;
  }
}
