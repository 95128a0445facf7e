/*
 * Connects the three views of a shop row (name text, container layout and image) to the holder's
 * fields, and releases them in unbind. All three lookups are required, so the row layout must
 * contain each id with the stated class, including ShapeableImageView for the image.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.imageview.ShapeableImageView;

public class FillInTheOrderBottomPopShopAdapter$MySreachRecycleViewHolder_ViewBinding implements Unbinder {
  private FillInTheOrderBottomPopShopAdapter.MySreachRecycleViewHolder target;

  @UiThread
  public FillInTheOrderBottomPopShopAdapter$MySreachRecycleViewHolder_ViewBinding(
      FillInTheOrderBottomPopShopAdapter.MySreachRecycleViewHolder target, View source) {
    this.target = target;

    target.shopshowname = Utils.findRequiredViewAsType(source, R.id.shopshowname, "field 'shopshowname'", TextView.class);
    target.mainllfound = Utils.findRequiredViewAsType(source, R.id.mainllfound, "field 'mainllfound'", RelativeLayout.class);
    target.shopshowimg = Utils.findRequiredViewAsType(source, R.id.shopshowimg, "field 'shopshowimg'", ShapeableImageView.class);
  }

  @Override
  public void unbind() {
    FillInTheOrderBottomPopShopAdapter.MySreachRecycleViewHolder target = this.target;
    // A null target means unbind already ran; calling it again throws rather than nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopshowname = null;
    target.mainllfound = null;
    target.shopshowimg = null;
  }
}
