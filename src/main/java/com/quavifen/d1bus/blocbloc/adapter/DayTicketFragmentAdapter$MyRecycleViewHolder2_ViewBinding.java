/*
 * Binds the nine view fields of the second day-ticket row holder, the one with a single first/last
 * time line, to views in its layout, and clears them again in unbind. The constructor must run
 * before the adapter touches the fields, and unbind may run only once.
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

public class DayTicketFragmentAdapter$MyRecycleViewHolder2_ViewBinding implements Unbinder {
  private DayTicketFragmentAdapter.MyRecycleViewHolder2 target;

  @UiThread
  public DayTicketFragmentAdapter$MyRecycleViewHolder2_ViewBinding(
      DayTicketFragmentAdapter.MyRecycleViewHolder2 target, View source) {
    this.target = target;

    // Same ids as the first holder, except that the two station time views are replaced by
    // baiduxiantxt; every lookup is required and throws when a view is missing or of the wrong
    // class.
    target.normalNametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normalNametxt'", TextView.class);
    target.baiduxiantxt = Utils.findRequiredViewAsType(source, R.id.baiduxiantxt, "field 'baiduxiantxt'", TextView.class);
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
    DayTicketFragmentAdapter.MyRecycleViewHolder2 target = this.target;
    // target is cleared before the fields are nulled, so a repeat call stops at this check with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalNametxt = null;
    target.baiduxiantxt = null;
    target.startstationtxt = null;
    target.endstationtxt = null;
    target.morandnit = null;
    target.ll_ride_head = null;
    target.btn_buy_check = null;
    target.inconone = null;
    target.incontwo = null;
  }
}
