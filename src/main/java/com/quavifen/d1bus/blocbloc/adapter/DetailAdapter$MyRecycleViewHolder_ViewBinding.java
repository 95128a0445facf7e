/*
 * Binds the four views of a DetailAdapter row by id into the holder's fields, then nulls them and
 * the saved target on unbind. A lookup throws if an id is missing from the row layout or if its
 * view has another type, and a second unbind throws IllegalStateException.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class DetailAdapter$MyRecycleViewHolder_ViewBinding implements Unbinder {
  private DetailAdapter.MyRecycleViewHolder target;

  public DetailAdapter$MyRecycleViewHolder_ViewBinding(
      DetailAdapter.MyRecycleViewHolder target, View source) {
    this.target = target;

    target.adapterDetailName = Utils.findRequiredViewAsType(source, R.id.adapter_detail_name, "field 'adapterDetailName'", TextView.class);
    target.adapterDetailDate = Utils.findRequiredViewAsType(source, R.id.adapter_detail_date, "field 'adapterDetailDate'", TextView.class);
    target.adapterDetailMoney = Utils.findRequiredViewAsType(source, R.id.adapter_detail_money, "field 'adapterDetailMoney'", TextView.class);
    // cv_root must be a CardView in this row's layout, unlike the LinearLayout bound under the
    // same id in the coupon row.
    target.cvRoot = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cvRoot'", CardView.class);
  }

  @Override
  public void unbind() {
    DetailAdapter.MyRecycleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adapterDetailName = null;
    target.adapterDetailDate = null;
    target.adapterDetailMoney = null;
    target.cvRoot = null;
  }
}
