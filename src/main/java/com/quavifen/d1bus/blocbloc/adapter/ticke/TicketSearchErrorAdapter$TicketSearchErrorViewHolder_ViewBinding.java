/*
 * Binds the four views of the ticket search error row, two names, a count and an apply button,
 * into its holder fields, and clears them on unbind. Lookups throw if a view id is missing or has
 * another type. A second unbind throws.
 */
package com.quavifen.d1bus.blocbloc.adapter.ticke;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class TicketSearchErrorAdapter$TicketSearchErrorViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this marks the binding as cleared.
   */
  private TicketSearchErrorAdapter.TicketSearchErrorViewHolder target;

  public TicketSearchErrorAdapter$TicketSearchErrorViewHolder_ViewBinding(
      TicketSearchErrorAdapter.TicketSearchErrorViewHolder target, View source) {
    this.target = target;

    // Each lookup searches under the row root by resource id and casts to the AppCompat widget
    // type given.
    target.mTvItemDialogCustomizationStartName = Utils.findRequiredViewAsType(source, R.id.tv_item_dialog_customization_start_name, "field 'mTvItemDialogCustomizationStartName'", AppCompatTextView.class);
    target.mTvItemDialogCustomizationEndName = Utils.findRequiredViewAsType(source, R.id.tv_item_dialog_customization_end_name, "field 'mTvItemDialogCustomizationEndName'", AppCompatTextView.class);
    target.mTvItemDialogCustomizationApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_item_dialog_customization_apply_num, "field 'mTvItemDialogCustomizationApplyNum'", AppCompatTextView.class);
    target.mBtnItemDialogCustomizationApply = Utils.findRequiredViewAsType(source, R.id.btn_item_dialog_customization_apply, "field 'mBtnItemDialogCustomizationApply'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    TicketSearchErrorAdapter.TicketSearchErrorViewHolder target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemDialogCustomizationStartName = null;
    target.mTvItemDialogCustomizationEndName = null;
    target.mTvItemDialogCustomizationApplyNum = null;
    target.mBtnItemDialogCustomizationApply = null;
  }
}
