/*
 * Wires the four views of a BusCustomizationBottomDialogAdapter row (start name, end name,
 * applicant count and apply button) into the holder's fields by id when the row is created, and
 * clears them in unbind. Each lookup throws if the layout lacks the id or the view is of another
 * type, so the row layout must define all four. After unbind the holder's fields are null and the
 * binding holds no target.
 */
package com.quavifen.d1bus.blocbloc.adapter.buscostomer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class BusCustomizationBottomDialogAdapter$BusCustomizationBottomDialogViewHolder_ViewBinding implements Unbinder {
  private BusCustomizationBottomDialogAdapter.BusCustomizationBottomDialogViewHolder target;

  @UiThread
  public BusCustomizationBottomDialogAdapter$BusCustomizationBottomDialogViewHolder_ViewBinding(
      BusCustomizationBottomDialogAdapter.BusCustomizationBottomDialogViewHolder target,
      View source) {
    this.target = target;

    target.mTvItemDialogCustomizationStartName = Utils.findRequiredViewAsType(source, R.id.tv_item_dialog_customization_start_name, "field 'mTvItemDialogCustomizationStartName'", TextView.class);
    target.mTvItemDialogCustomizationEndName = Utils.findRequiredViewAsType(source, R.id.tv_item_dialog_customization_end_name, "field 'mTvItemDialogCustomizationEndName'", TextView.class);
    target.mTvItemDialogCustomizationApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_item_dialog_customization_apply_num, "field 'mTvItemDialogCustomizationApplyNum'", TextView.class);
    target.mBtnItemDialogCustomizationApply = Utils.findRequiredViewAsType(source, R.id.btn_item_dialog_customization_apply, "field 'mBtnItemDialogCustomizationApply'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusCustomizationBottomDialogAdapter.BusCustomizationBottomDialogViewHolder target = this.target;
    // A second call throws, since the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are cleared so the holder no longer references the row's views.
    target.mTvItemDialogCustomizationStartName = null;
    target.mTvItemDialogCustomizationEndName = null;
    target.mTvItemDialogCustomizationApplyNum = null;
    target.mBtnItemDialogCustomizationApply = null;
  }
}
