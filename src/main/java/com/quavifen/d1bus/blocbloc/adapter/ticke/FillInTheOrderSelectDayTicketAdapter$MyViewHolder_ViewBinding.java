/*
 * Binds the five views of the day-ticket cell holder: the cell layout, the seat label, the day
 * label, the price text and the badge image. Each view is looked up by id and stored in the
 * matching holder field. unbind clears all five fields and refuses a second call.
 */
package com.quavifen.d1bus.blocbloc.adapter.ticke;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FillInTheOrderSelectDayTicketAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FillInTheOrderSelectDayTicketAdapter.MyViewHolder target;

  public FillInTheOrderSelectDayTicketAdapter$MyViewHolder_ViewBinding(FillInTheOrderSelectDayTicketAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is absent or the view has
    // another type.
    target.llmain = Utils.findRequiredViewAsType(source, R.id.llmain, "field 'llmain'", RelativeLayout.class);
    target.tvStatie = Utils.findRequiredViewAsType(source, R.id.tv_statie, "field 'tvStatie'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tv_moneyshow = Utils.findRequiredViewAsType(source, R.id.tv_moneyshow, "field 'tv_moneyshow'", TextView.class);
    target.imgbiaoqian = Utils.findRequiredViewAsType(source, R.id.imgbiaoqian, "field 'imgbiaoqian'", ImageView.class);
  }

  @Override
  public void unbind() {
    FillInTheOrderSelectDayTicketAdapter.MyViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llmain = null;
    target.tvStatie = null;
    target.tvDate = null;
    target.tv_moneyshow = null;
    target.imgbiaoqian = null;
  }
}
