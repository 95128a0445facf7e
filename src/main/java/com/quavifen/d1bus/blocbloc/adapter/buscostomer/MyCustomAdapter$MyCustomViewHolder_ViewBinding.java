/*
 * Binds the start name, end name and count texts of a MyCustomAdapter entry row onto a
 * MyCustomViewHolder. The constructor looks each one up in the row view and stores it in the
 * holder, and unbind sets them to null.
 */
package com.quavifen.d1bus.blocbloc.adapter.buscostomer;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class MyCustomAdapter$MyCustomViewHolder_ViewBinding implements Unbinder {
  private MyCustomAdapter.MyCustomViewHolder target;

  @UiThread
  public MyCustomAdapter$MyCustomViewHolder_ViewBinding(MyCustomAdapter.MyCustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the row lacks the id or holds
    // a view of another type.
    target.mTvItemMyBusCustomizationStartName = Utils.findRequiredViewAsType(source, R.id.tv_item_my_bus_customization_start_name, "field 'mTvItemMyBusCustomizationStartName'", AppCompatTextView.class);
    target.mTvItemMyBusCustomizationEndName = Utils.findRequiredViewAsType(source, R.id.tv_item_my_bus_customization_end_name, "field 'mTvItemMyBusCustomizationEndName'", AppCompatTextView.class);
    target.mTvItemMyBusCustomizationApplyNum2 = Utils.findRequiredViewAsType(source, R.id.tv_item_my_bus_customization_apply_num2, "field 'mTvItemMyBusCustomizationApplyNum2'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    MyCustomAdapter.MyCustomViewHolder target = this.target;
    // Guards against unbinding twice, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemMyBusCustomizationStartName = null;
    target.mTvItemMyBusCustomizationEndName = null;
    target.mTvItemMyBusCustomizationApplyNum2 = null;
  }
}
