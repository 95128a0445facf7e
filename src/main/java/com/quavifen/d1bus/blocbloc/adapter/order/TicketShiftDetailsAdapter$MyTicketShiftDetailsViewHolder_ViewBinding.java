/*
 * Wires one ticket-shift station row to its holder. The constructor finds each child view of the
 * inflated row by id and assigns it to the matching holder field, and unbind later nulls those
 * same fields so the holder stops referencing the views.
 */
package com.quavifen.d1bus.blocbloc.adapter.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class TicketShiftDetailsAdapter$MyTicketShiftDetailsViewHolder_ViewBinding implements Unbinder {
  private TicketShiftDetailsAdapter.MyTicketShiftDetailsViewHolder target;

  public TicketShiftDetailsAdapter$MyTicketShiftDetailsViewHolder_ViewBinding(
      TicketShiftDetailsAdapter.MyTicketShiftDetailsViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup throw, so the row layout must
    // contain all six ids.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.vUpLine = Utils.findRequiredView(source, R.id.v_up_line, "field 'vUpLine'");
    target.vDownLine = Utils.findRequiredView(source, R.id.v_down_line, "field 'vDownLine'");
  }

  @Override
  public void unbind() {
    TicketShiftDetailsAdapter.MyTicketShiftDetailsViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared before the fields and a repeat call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.tvSiteName = null;
    target.tvTime = null;
    target.llRoot = null;
    target.vUpLine = null;
    target.vDownLine = null;
  }
}
