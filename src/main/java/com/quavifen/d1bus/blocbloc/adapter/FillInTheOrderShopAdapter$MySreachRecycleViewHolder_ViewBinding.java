/*
 * Wires the eight views of a commodity row into the matching fields of the adapter's row holder,
 * and later clears them. The constructor resolves each id from the row's root view and checks that
 * the view exists and has the expected type. A layout missing any of them therefore fails when the
 * holder is created, not later when a row is bound. unbind drops the target first and then nulls
 * every field, so the holder no longer keeps the views.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.imageview.ShapeableImageView;

public class FillInTheOrderShopAdapter$MySreachRecycleViewHolder_ViewBinding implements Unbinder {
  private FillInTheOrderShopAdapter.MySreachRecycleViewHolder target;

  @UiThread
  public FillInTheOrderShopAdapter$MySreachRecycleViewHolder_ViewBinding(FillInTheOrderShopAdapter.MySreachRecycleViewHolder target,
      View source) {
    this.target = target;

    target.mainllfound = Utils.findRequiredViewAsType(source, R.id.mainllfound, "field 'mainllfound'", RelativeLayout.class);
    target.shopshowname = Utils.findRequiredViewAsType(source, R.id.shopshowname, "field 'shopshowname'", TextView.class);
    target.shopshowmoney = Utils.findRequiredViewAsType(source, R.id.shopshowmoney, "field 'shopshowmoney'", TextView.class);
    target.shopshowoldmoney = Utils.findRequiredViewAsType(source, R.id.shopshowoldmoney, "field 'shopshowoldmoney'", TextView.class);
    // The image is bound as a ShapeableImageView, the type the holder's field declares; the
    // adapter uses it as the Glide target.
    target.shopshowimg = Utils.findRequiredViewAsType(source, R.id.shopshowimg, "field 'shopshowimg'", ShapeableImageView.class);
    target.shopcheck = Utils.findRequiredViewAsType(source, R.id.shopcheck, "field 'shopcheck'", ImageView.class);
    target.shopcheckreduce = Utils.findRequiredViewAsType(source, R.id.shopcheckreduce, "field 'shopcheckreduce'", ImageView.class);
    target.cardcheckall = Utils.findRequiredViewAsType(source, R.id.cardcheckall, "field 'cardcheckall'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInTheOrderShopAdapter.MySreachRecycleViewHolder target = this.target;
    // After the first call target is null, so a repeated unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainllfound = null;
    target.shopshowname = null;
    target.shopshowmoney = null;
    target.shopshowoldmoney = null;
    target.shopshowimg = null;
    target.shopcheck = null;
    target.shopcheckreduce = null;
    target.cardcheckall = null;
  }
}
