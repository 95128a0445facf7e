/*
 * Wires each view field of a station-row holder to the widget with the matching id in the row's
 * view, and clears those fields again on unbind. The constructor looks up every field. Unbind may
 * run only once per binding.
 */
package com.quavifen.d1bus.blocbloc.adapter.line;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class ToSetOutAdapter$MyToSetOutAdapterViewHolder_ViewBinding implements Unbinder {
  private ToSetOutAdapter.MyToSetOutAdapterViewHolder target;

  public ToSetOutAdapter$MyToSetOutAdapterViewHolder_ViewBinding(
      ToSetOutAdapter.MyToSetOutAdapterViewHolder target, View source) {
    this.target = target;

    // Each lookup goes through findRequiredViewAsType or findRequiredView, which fails when the id
    // is absent from the row layout. The typed form also checks the widget's class, so a layout
    // change to any of these eight ids breaks holder creation.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tv_txt'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.vUpLine = Utils.findRequiredView(source, R.id.v_up_line, "field 'vUpLine'");
    target.vDownLine = Utils.findRequiredView(source, R.id.v_down_line, "field 'vDownLine'");
    target.tvEstimate = Utils.findRequiredViewAsType(source, R.id.tv_estimate, "field 'tvEstimate'", TextView.class);
  }

  @Override
  public void unbind() {
    ToSetOutAdapter.MyToSetOutAdapterViewHolder target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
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
