/*
 * Binds the single btnBackground text view of BottomTicketAdapter's holder from a row view and
 * nulls it on unbind.
 */
package com.quavifen.d1bus.blocbloc.adapter.ticke;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class BottomTicketAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BottomTicketAdapter.MyViewHolder target;

  public BottomTicketAdapter$MyViewHolder_ViewBinding(BottomTicketAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.btnBackground = Utils.findRequiredViewAsType(source, R.id.btn_background, "field 'btnBackground'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomTicketAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackground = null;
  }
}
