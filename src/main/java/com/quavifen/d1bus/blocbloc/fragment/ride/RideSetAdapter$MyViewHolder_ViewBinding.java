/*
 * Finds the seat label TextView in an item view and stores it in MyViewHolder.btnBackground;
 * unbind nulls it and throws if it is called twice.
 */
package com.quavifen.d1bus.blocbloc.fragment.ride;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class RideSetAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RideSetAdapter.MyViewHolder target;

  public RideSetAdapter$MyViewHolder_ViewBinding(RideSetAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout lacks btn_background, so no view holder can be built without that
    // view.
    target.btnBackground = Utils.findRequiredViewAsType(source, R.id.btn_background, "field 'btnBackground'", TextView.class);
  }

  @Override
  public void unbind() {
    RideSetAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackground = null;
  }
}
