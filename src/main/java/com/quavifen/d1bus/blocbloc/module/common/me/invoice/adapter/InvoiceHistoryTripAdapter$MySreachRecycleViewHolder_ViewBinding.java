/*
 * Wires the nine views of an invoice-history trip row into a holder's fields and later releases
 * them. The constructor looks up each id in the inflated row view and assigns it, so the adapter's
 * bind step can write to the fields directly. unbind sets every one of those fields back to null
 * and drops the target, so it can run only once per binding.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class InvoiceHistoryTripAdapter$MySreachRecycleViewHolder_ViewBinding implements Unbinder {
  private InvoiceHistoryTripAdapter.MySreachRecycleViewHolder target;

  public InvoiceHistoryTripAdapter$MySreachRecycleViewHolder_ViewBinding(
      InvoiceHistoryTripAdapter.MySreachRecycleViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a row layout without one of these ids, or with a different view
    // type under it, fails here rather than leaving a null field for the bind step.
    target.normalNametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normalNametxt'", TextView.class);
    target.startstationtxtTime = Utils.findRequiredViewAsType(source, R.id.startstationtxt_time, "field 'startstationtxtTime'", TextView.class);
    target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
    target.endstationtxtTime = Utils.findRequiredViewAsType(source, R.id.endstationtxt_time, "field 'endstationtxtTime'", TextView.class);
    target.endstationtxt = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'endstationtxt'", TextView.class);
    target.datatxt = Utils.findRequiredViewAsType(source, R.id.datatxt, "field 'datatxt'", TextView.class);
    target.moneytxt = Utils.findRequiredViewAsType(source, R.id.moneytxt, "field 'moneytxt'", TextView.class);
    // The ll_ride_head id feeds the field named cvNormalRoot, so the id and the field name do not
    // match.
    target.cvNormalRoot = Utils.findRequiredViewAsType(source, R.id.ll_ride_head, "field 'cvNormalRoot'", LinearLayout.class);
    target.mainrl = Utils.findRequiredViewAsType(source, R.id.mainrl, "field 'mainrl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceHistoryTripAdapter.MySreachRecycleViewHolder target = this.target;
    // The target is nulled before the fields are, so a repeated unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalNametxt = null;
    target.startstationtxtTime = null;
    target.startstationtxt = null;
    target.endstationtxtTime = null;
    target.endstationtxt = null;
    target.datatxt = null;
    target.moneytxt = null;
    target.cvNormalRoot = null;
    target.mainrl = null;
  }
}
