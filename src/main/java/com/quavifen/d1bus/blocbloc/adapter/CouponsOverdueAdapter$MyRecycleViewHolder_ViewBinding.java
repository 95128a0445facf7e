/*
 * Looks up the fourteen views of a CouponsOverdueAdapter coupon row by id and stores each in the
 * matching package-private field of the holder, so onBindViewHolder can reach them without further
 * lookups. The constructor runs once per holder, from ButterKnife.bind in the holder's
 * constructor. unbind reverses it by nulling every field and the saved target. Calls must come in
 * that order, and unbind may run only once.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class CouponsOverdueAdapter$MyRecycleViewHolder_ViewBinding implements Unbinder {
  private CouponsOverdueAdapter.MyRecycleViewHolder target;

  public CouponsOverdueAdapter$MyRecycleViewHolder_ViewBinding(
      CouponsOverdueAdapter.MyRecycleViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated row layout or if the view found is
    // not of the stated type, so the layout and these field types must stay in step.
    target.cv_root = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cv_root'", LinearLayout.class);
    target.tvMypreferentialMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential_money1, "field 'tvMypreferentialMoney1'", TextView.class);
    target.tvMypreferentialType = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential_type, "field 'tvMypreferentialType'", TextView.class);
    target.tvMypreferentialTypeNumber = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential_type_number, "field 'tvMypreferentialTypeNumber'", TextView.class);
    target.tvMypreferentialDescribe1 = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential_describe1, "field 'tvMypreferentialDescribe1'", TextView.class);
    target.detailedinformation = Utils.findRequiredViewAsType(source, R.id.detailedinformation, "field 'detailedinformation'", LinearLayout.class);
    target.downandup = Utils.findRequiredViewAsType(source, R.id.downandup, "field 'downandup'", ImageView.class);
    target.manmoneyuser = Utils.findRequiredViewAsType(source, R.id.manmoneyuser, "field 'manmoneyuser'", TextView.class);
    target.mainbg = Utils.findRequiredViewAsType(source, R.id.mainbg, "field 'mainbg'", LinearLayout.class);
    target.dayicon = Utils.findRequiredViewAsType(source, R.id.dayicon, "field 'dayicon'", TextView.class);
    target.monthicon = Utils.findRequiredViewAsType(source, R.id.monthicon, "field 'monthicon'", TextView.class);
    target.tv_mypreferential = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential, "field 'tv_mypreferential'", TextView.class);
    target.tv_mypreferential_fracture = Utils.findRequiredViewAsType(source, R.id.tv_mypreferential_fracture, "field 'tv_mypreferential_fracture'", TextView.class);
    target.guoqishow = Utils.findRequiredViewAsType(source, R.id.guoqishow, "field 'guoqishow'", ImageView.class);
  }

  @Override
  public void unbind() {
    CouponsOverdueAdapter.MyRecycleViewHolder target = this.target;
    // The target is read and cleared before the fields are nulled, so a repeated unbind fails with
    // IllegalStateException instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views lets the holder outlive the row view without keeping it reachable through
    // these fields.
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
    target.guoqishow = null;
  }
}
