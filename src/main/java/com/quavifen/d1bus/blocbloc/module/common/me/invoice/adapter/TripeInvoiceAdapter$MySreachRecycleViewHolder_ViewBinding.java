/*
 * Wires the ten views of a trip-invoice row, including its checkbox, into a holder's fields and
 * later releases them. The constructor looks up each id in the inflated row view and assigns the
 * result, so the adapter's bind step can set text and the checked state directly. unbind nulls
 * every one of those fields after dropping the target, which makes a second unbind throw instead
 * of running again.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.invoice.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class TripeInvoiceAdapter$MySreachRecycleViewHolder_ViewBinding implements Unbinder {
  private TripeInvoiceAdapter.MySreachRecycleViewHolder target;

  public TripeInvoiceAdapter$MySreachRecycleViewHolder_ViewBinding(
      TripeInvoiceAdapter.MySreachRecycleViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type under it, fails during
    // construction rather than leaving a null field.
    target.normalNametxt = Utils.findRequiredViewAsType(source, R.id.normal_nametxt, "field 'normalNametxt'", TextView.class);
    target.startstationtxtTime = Utils.findRequiredViewAsType(source, R.id.startstationtxt_time, "field 'startstationtxtTime'", TextView.class);
    target.startstationtxt = Utils.findRequiredViewAsType(source, R.id.startstationtxt, "field 'startstationtxt'", TextView.class);
    target.endstationtxtTime = Utils.findRequiredViewAsType(source, R.id.endstationtxt_time, "field 'endstationtxtTime'", TextView.class);
    target.endstationtxt = Utils.findRequiredViewAsType(source, R.id.endstationtxt, "field 'endstationtxt'", TextView.class);
    target.datatxt = Utils.findRequiredViewAsType(source, R.id.datatxt, "field 'datatxt'", TextView.class);
    target.moneytxt = Utils.findRequiredViewAsType(source, R.id.moneytxt, "field 'moneytxt'", TextView.class);
    // The ll_ride_head id goes into the field named cvNormalRoot, so the id and the field name do
    // not match.
    target.cvNormalRoot = Utils.findRequiredViewAsType(source, R.id.ll_ride_head, "field 'cvNormalRoot'", LinearLayout.class);
    target.mainrl = Utils.findRequiredViewAsType(source, R.id.mainrl, "field 'mainrl'", RelativeLayout.class);
    // The checkbox is what the adapter's bind step sets from each ticket's IsShowCheck flag.
    target.cbItemDelete = Utils.findRequiredViewAsType(source, R.id.cb_item_delete, "field 'cbItemDelete'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    TripeInvoiceAdapter.MySreachRecycleViewHolder target = this.target;
    // Unbinding is one-shot; the null target left by a first call is rejected here.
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
    target.cbItemDelete = null;
  }
}
