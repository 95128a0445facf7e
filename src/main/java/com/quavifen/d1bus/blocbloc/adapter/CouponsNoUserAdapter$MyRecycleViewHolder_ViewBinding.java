/*
 * Connects each view of a coupon list row to the matching field of the row holder, and later drops
 * those references. The constructor has to run against the inflated row layout before the adapter
 * fills the row, since onBindViewHolder writes to these fields directly. unbind() may run only
 * once, and it nulls the same thirteen fields the constructor filled.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class CouponsNoUserAdapter$MyRecycleViewHolder_ViewBinding implements Unbinder {
  private CouponsNoUserAdapter.MyRecycleViewHolder target;

  public CouponsNoUserAdapter$MyRecycleViewHolder_ViewBinding(
      CouponsNoUserAdapter.MyRecycleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field if the id is missing from the layout
    // or its view has another type, so each id here must exist in the row layout.
    target.cv_root = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cv_root'", LinearLayout.class);
    target.tvMypreferentialMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential_money1, "field 'tvMypreferentialMoney1'", TextView.class);
    target.tvMypreferentialType = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential_type, "field 'tvMypreferentialType'", TextView.class);
    target.tvMypreferentialTypeNumber = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential_type_number, "field 'tvMypreferentialTypeNumber'", TextView.class);
    target.tvMypreferentialDescribe1 = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential_describe1, "field 'tvMypreferentialDescribe1'", TextView.class);
    // The expandable detail area and its arrow icon, which the adapter shows and hides when the
    // row is clicked.
    target.detailedinformation = Utils.findRequiredViewAsType(source, R.id.detailedinformation, "field 'detailedinformation'", LinearLayout.class);
    target.downandup = Utils.findRequiredViewAsType(source, R.id.downandup, "field 'downandup'", ImageView.class);
    target.manmoneyuser = Utils.findRequiredViewAsType(source, R.id.manmoneyuser, "field 'manmoneyuser'", TextView.class);
    target.mainbg = Utils.findRequiredViewAsType(source, R.id.mainbg, "field 'mainbg'", LinearLayout.class);
    target.dayicon = Utils.findRequiredViewAsType(source, R.id.dayicon, "field 'dayicon'", TextView.class);
    target.monthicon = Utils.findRequiredViewAsType(source, R.id.monthicon, "field 'monthicon'", TextView.class);
    target.tv_mypreferential = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential, "field 'tv_mypreferential'", TextView.class);
    target.tv_mypreferential_fracture = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential_fracture, "field 'tv_mypreferential_fracture'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponsNoUserAdapter.MyRecycleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the target to null first makes any later call fail the check above instead of
    // clearing the fields again.
    this.target = null;

    target.cv_root = null;
    target.tvMypreferentialMoney1 = null;
    target.tvMypreferentialType = null;
    target.tvMypreferentialTypeNumber = null;
    target.tvMypreferentialDescribe1 = null;
    target.detailedinformation = null;
    target.downandup = null;
    target.manmoneyuser = null;
    target.mainbg = null;
    target.dayicon = null;
    target.monthicon = null;
    target.tv_mypreferential = null;
    target.tv_mypreferential_fracture = null;
  }
}
