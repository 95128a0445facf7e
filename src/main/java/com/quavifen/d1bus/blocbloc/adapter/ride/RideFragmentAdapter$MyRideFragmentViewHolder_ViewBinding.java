/*
 * Fills the eight view fields of a ride station row holder by id from the inflated row. unbind
 * sets the same eight fields back to null so the holder drops its views, and it may be called only
 * once per binding.
 */
package com.quavifen.d1bus.blocbloc.adapter.ride;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class RideFragmentAdapter$MyRideFragmentViewHolder_ViewBinding implements Unbinder {
  private RideFragmentAdapter.MyRideFragmentViewHolder target;

  public RideFragmentAdapter$MyRideFragmentViewHolder_ViewBinding(
      RideFragmentAdapter.MyRideFragmentViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_txt and tvEstimate are required like the rest: if the row layout lacks either id,
    // construction throws instead of leaving the field null.
    target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tv_txt'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The two line views are looked up without a type, so any View subclass is accepted.
    target.vUpLine = Utils.findRequiredView(source, R.id.v_up_line, "field 'vUpLine'");
    target.vDownLine = Utils.findRequiredView(source, R.id.v_down_line, "field 'vDownLine'");
    target.tvEstimate = Utils.findRequiredViewAsType(source, R.id.tv_estimate, "field 'tvEstimate'", TextView.class);
  }

  @Override
  public void unbind() {
    RideFragmentAdapter.MyRideFragmentViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvSiteName = null;
    target.tvTime = null;
    target.tv_txt = null;
    target.llRoot = null;
    target.vUpLine = null;
    target.vDownLine = null;
    target.tvEstimate = null;
  }
}
