/*
 * Wires the five views of one station-search row into a
 * StationNameSearchNewAdapter.UserAdItemViewHolder, then clears them again. The constructor looks
 * up each id in the inflated row and stores the view in the matching holder field. unbind nulls
 * those same fields so the holder stops referencing the views, and it may run only once per
 * binding.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class StationNameSearchNewAdapter$UserAdItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings are already gone.
   */
  private StationNameSearchNewAdapter.UserAdItemViewHolder target;

  @UiThread
  public StationNameSearchNewAdapter$UserAdItemViewHolder_ViewBinding(
      StationNameSearchNewAdapter.UserAdItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the row lacks the id or the view is not of the given
    // class.
    target.mTvUserAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_ad_title, "field 'mTvUserAdTitle'", TextView.class);
    target.mIvUserAdRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_ad_right_icon, "field 'mIvUserAdRightIcon'", TextView.class);
    target.ivuserjuli = Utils.findRequiredViewAsType(source, R.id.ivuserjuli, "field 'ivuserjuli'", TextView.class);
    target.kaiwangnatxt = Utils.findRequiredViewAsType(source, R.id.kaiwangnatxt, "field 'kaiwangnatxt'", TextView.class);
    target.mainll = Utils.findRequiredViewAsType(source, R.id.mainll, "field 'mainll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StationNameSearchNewAdapter.UserAdItemViewHolder target = this.target;
    // A second unbind throws rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserAdTitle = null;
    target.mIvUserAdRightIcon = null;
    target.ivuserjuli = null;
    target.kaiwangnatxt = null;
    target.mainll = null;
  }
}
