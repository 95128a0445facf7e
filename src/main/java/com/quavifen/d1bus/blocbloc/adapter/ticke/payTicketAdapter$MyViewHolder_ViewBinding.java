/*
 * Binds the holder's single btnBackground text view by resource id, throwing if it is missing, and
 * nulls it on unbind.
 */
package com.quavifen.d1bus.blocbloc.adapter.ticke;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class payTicketAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private payTicketAdapter.MyViewHolder target;

  public payTicketAdapter$MyViewHolder_ViewBinding(payTicketAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.btnBackground = Utils.findRequiredViewAsType(source, R.id.btn_background, "field 'btnBackground'", TextView.class);
  }

  @Override
  public void unbind() {
    payTicketAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target makes a second unbind throw.
    this.target = null;

    target.btnBackground = null;
  }
}
