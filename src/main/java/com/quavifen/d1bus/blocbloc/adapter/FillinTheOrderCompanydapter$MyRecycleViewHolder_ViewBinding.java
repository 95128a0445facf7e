/*
 * Butter Knife binding for the adapter's coupon row holder: the constructor resolves fifteen views
 * from the inflated row by resource id and assigns them to the holder's fields, and unbind sets
 * the same fields back to null. Construction is marked for the UI thread and must finish before
 * the holder's fields are read, and unbind may succeed only once per binding object.
 */
package com.quavifen.d1bus.blocbloc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FillinTheOrderCompanydapter$MyRecycleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; kept only so unbind can reach it, and set to null once unbound.
   */
  private FillinTheOrderCompanydapter.MyRecycleViewHolder target;

  @UiThread
  public FillinTheOrderCompanydapter$MyRecycleViewHolder_ViewBinding(FillinTheOrderCompanydapter.MyRecycleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the layout has no view with that id or the
    // view is of another class, so the row layout and the holder's fields must stay in step.
    target.cv_root = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cv_root'", RelativeLayout.class);
    target.xiangxibtn = Utils.findRequiredViewAsType(source, R.id.xiangxibtn, "field 'xiangxibtn'", LinearLayout.class);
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
    target.shopcheck = Utils.findRequiredViewAsType(source, R.id.shopcheck, "field 'shopcheck'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target locally and clearing the field first means a repeated unbind throws instead
    // of nulling fields that were already cleared.
    FillinTheOrderCompanydapter.MyRecycleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps any of the row's views
    // reachable through these fields.
    target.cv_root = null;
    target.xiangxibtn = null;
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
    target.shopcheck = null;
  }
}
