/*
 * Finds the btn_background TextView inside a seat cell and stores it in
 * NewDayTicketsSetSelectAdapter.MyViewHolder.btnBackground. unbind sets it back to null, and
 * calling unbind a second time throws IllegalStateException.
 */
package com.quavifen.d1bus.blocbloc.adapter.ticke;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class NewDayTicketsSetSelectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewDayTicketsSetSelectAdapter.MyViewHolder target;

  public NewDayTicketsSetSelectAdapter$MyViewHolder_ViewBinding(NewDayTicketsSetSelectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.btnBackground = Utils.findRequiredViewAsType(source, R.id.btn_background, "field 'btnBackground'", TextView.class);
  }

  @Override
  public void unbind() {
    NewDayTicketsSetSelectAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBackground = null;
  }
}
