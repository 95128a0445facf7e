/*
 * Wires the ten view fields of a day-ticket row holder to views found by id in the row layout, and
 * undoes that wiring on request. The constructor fills every field from the given source view.
 * unbind nulls the same fields so the holder drops its view references, and it can run only once
 * per binding object.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class DayTicketFragmentAdapter$MyRecycleViewHolder1_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which marks the binding as used
   * up.
   */
  private DayTicketFragmentAdapter.MyRecycleViewHolder1 target;

  @UiThread
  public DayTicketFragmentAdapter$MyRecycleViewHolder1_ViewBinding(
      DayTicketFragmentAdapter.MyRecycleViewHolder1 target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes Butter Knife throw,
    // and the quoted field name goes into that error message.
    target.normalNametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normalNametxt'", TextView.class);
    target.startstationtxtTime = Utils.findRequiredViewAsType(source, R.id.startstationtxt_time, "field 'startstationtxtTime'", TextView.class);
    target.endstationtxtTime = Utils.findRequiredViewAsType(source, R.id.endstationtxt_time, "field 'endstationtxtTime'", TextView.class);
    target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
    target.endstationtxt = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'endstationtxt'", TextView.class);
    target.morandnit = Utils.findRequiredViewAsType(source, R.id.morandnit, "field 'morandnit'", ImageView.class);
    target.ll_ride_head = Utils.findRequiredViewAsType(source, R.id.ll_ride_head, "field 'll_ride_head'", LinearLayout.class);
    target.btn_buy_check = Utils.findRequiredViewAsType(source, R.id.btn_buy_check, "field 'btn_buy_check'", Button.class);
    target.inconone = Utils.findRequiredViewAsType(source, R.id.inconone, "field 'inconone'", ImageView.class);
    target.incontwo = Utils.findRequiredViewAsType(source, R.id.incontwo, "field 'incontwo'", ImageView.class);
  }

  @Override
  public void unbind() {
    DayTicketFragmentAdapter.MyRecycleViewHolder1 target = this.target;
    // A second unbind call finds target already null and throws here instead of silently doing
    // nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalNametxt = null;
    target.startstationtxtTime = null;
    target.endstationtxtTime = null;
    target.startstationtxt = null;
    target.endstationtxt = null;
    target.morandnit = null;
    target.ll_ride_head = null;
    target.btn_buy_check = null;
    target.inconone = null;
    target.incontwo = null;
  }
}
