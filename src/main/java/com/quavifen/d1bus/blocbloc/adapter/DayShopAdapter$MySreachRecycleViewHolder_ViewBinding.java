/*
 * Links each view field of a shop-item row holder to its view in the inflated row layout, and
 * later clears those links. The constructor looks up each of the eight view ids under the given
 * root view as its declared type and assigns the result to the matching holder field. unbind()
 * detaches the holder first and then nulls the same eight fields, so a second call fails instead
 * of touching a released holder.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class DayShopAdapter$MySreachRecycleViewHolder_ViewBinding implements Unbinder {
  private DayShopAdapter.MySreachRecycleViewHolder target;

  public DayShopAdapter$MySreachRecycleViewHolder_ViewBinding(DayShopAdapter.MySreachRecycleViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has a different class, so the
    // row layout must contain all eight ids with these exact types.
    target.mainllfound = Utils.findRequiredViewAsType(source, R.id.mainllfound, "field 'mainllfound'", RelativeLayout.class);
    target.shopshowname = Utils.findRequiredViewAsType(source, R.id.shopshowname, "field 'shopshowname'", TextView.class);
    target.shopshowmoney = Utils.findRequiredViewAsType(source, R.id.shopshowmoney, "field 'shopshowmoney'", TextView.class);
    target.shopshowoldmoney = Utils.findRequiredViewAsType(source, R.id.shopshowoldmoney, "field 'shopshowoldmoney'", TextView.class);
    target.shopshownum = Utils.findRequiredViewAsType(source, R.id.shopshownum, "field 'shopshownum'", TextView.class);
    target.shopshowimg = Utils.findRequiredViewAsType(source, R.id.shopshowimg, "field 'shopshowimg'", ImageView.class);
    target.shopcheck = Utils.findRequiredViewAsType(source, R.id.shopcheck, "field 'shopcheck'", AppCompatCheckBox.class);
    target.cardcheckall = Utils.findRequiredViewAsType(source, R.id.cardcheckall, "field 'cardcheckall'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DayShopAdapter.MySreachRecycleViewHolder target = this.target;
    // The target is read into a local and the field is cleared before the views, so the holder is
    // detached even though each view field is reset afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, which drops the holder's references
    // to the row's views.
    target.mainllfound = null;
    target.shopshowname = null;
    target.shopshowmoney = null;
    target.shopshowoldmoney = null;
    target.shopshownum = null;
    target.shopshowimg = null;
    target.shopcheck = null;
    target.cardcheckall = null;
  }
}
