/*
 * Binds four views of a HotCustomAdapter entry row onto a MyCustomViewHolder: the start and end
 * name texts, the apply count text and the apply button. The constructor fills the holder's fields
 * from the row view, and unbind later sets them back to null.
 */
package com.quavifen.d1bus.blocbloc.adapter.buscostomer;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class HotCustomAdapter$MyCustomViewHolder_ViewBinding implements Unbinder {
  private HotCustomAdapter.MyCustomViewHolder target;

  @UiThread
  public HotCustomAdapter$MyCustomViewHolder_ViewBinding(HotCustomAdapter.MyCustomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception mentioning the quoted field if the row lacks the id or
    // holds a view of another type, so the layout must contain all four ids.
    target.mTvItemDialogCustomizationStartName = Utils.findRequiredViewAsType(source, R.id.tv_item_dialog_customization_start_name, "field 'mTvItemDialogCustomizationStartName'", AppCompatTextView.class);
    target.mTvItemDialogCustomizationEndName = Utils.findRequiredViewAsType(source, R.id.tv_item_dialog_customization_end_name, "field 'mTvItemDialogCustomizationEndName'", AppCompatTextView.class);
    target.mTvItemDialogCustomizationApplyNum = Utils.findRequiredViewAsType(source, R.id.tv_item_dialog_customization_apply_num, "field 'mTvItemDialogCustomizationApplyNum'", AppCompatTextView.class);
    target.mBtnItemDialogCustomizationApply = Utils.findRequiredViewAsType(source, R.id.btn_item_dialog_customization_apply, "field 'mBtnItemDialogCustomizationApply'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    HotCustomAdapter.MyCustomViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemDialogCustomizationStartName = null;
    target.mTvItemDialogCustomizationEndName = null;
    target.mTvItemDialogCustomizationApplyNum = null;
    target.mBtnItemDialogCustomizationApply = null;
  }
}
