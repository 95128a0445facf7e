/*
 * Fills the four FaultInfoBottomDialog view fields by looking up their ids in a source view with
 * Butter Knife's required-view helper, which throws when a view is missing or has the wrong type.
 * The one-argument constructor uses the dialog window's decor view as the source. unbind nulls the
 * fields and the target, so a second call throws an IllegalStateException.
 */
package com.quavifen.d1bus.blocbloc.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class FaultInfoBottomDialog_ViewBinding implements Unbinder {
  private FaultInfoBottomDialog target;

  public FaultInfoBottomDialog_ViewBinding(FaultInfoBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaultInfoBottomDialog_ViewBinding(FaultInfoBottomDialog target, View source) {
    this.target = target;

    target.mTvBottomCancle = Utils.findRequiredViewAsType(source, R.id.tv_bottom_cancle, "field 'mTvBottomCancle'", AppCompatTextView.class);
    target.mTvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title, "field 'mTvBottomTitle'", AppCompatTextView.class);
    target.mTvBottomSave = Utils.findRequiredViewAsType(source, R.id.tv_bottom_save, "field 'mTvBottomSave'", AppCompatTextView.class);
    target.mEtBottomContent = Utils.findRequiredViewAsType(source, R.id.et_bottom_content, "field 'mEtBottomContent'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    FaultInfoBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBottomCancle = null;
    target.mTvBottomTitle = null;
    target.mTvBottomSave = null;
    target.mEtBottomContent = null;
  }
}
