/*
 * Wires the thirteen views of a coupon card into the fields of a MyRecycleViewHolder and releases
 * them again. The constructor looks up each view by id in the inflated row and checks its class.
 * unbind drops the holder reference first and then nulls each field, so it must follow the
 * constructor and may run only once.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FillinTheOrderNoUseCompanydapter$MyRecycleViewHolder_ViewBinding implements Unbinder {
  private FillinTheOrderNoUseCompanydapter.MyRecycleViewHolder target;

  public FillinTheOrderNoUseCompanydapter$MyRecycleViewHolder_ViewBinding(FillinTheOrderNoUseCompanydapter.MyRecycleViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another
    // class, so a layout edit that drops or retypes one of these ids fails when the holder is
    // created, not at first use; the quoted name only labels that failure.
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
  }

  @Override
  public void unbind() {
    FillinTheOrderNoUseCompanydapter.MyRecycleViewHolder target = this.target;
    // The holder is read into a local before the field is nulled, so the views below can still be
    // cleared after the guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every reference lets the holder stop holding on to the card's views once the binding
    // is released.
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
