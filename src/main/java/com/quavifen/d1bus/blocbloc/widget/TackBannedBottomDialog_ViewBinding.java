/*
 * Binds the seven views of the banned-list bottom dialog's layout onto that dialog's fields, and
 * clears them again in unbind. One constructor searches the dialog window's decor view and the
 * other searches any root view it is given. Each ButterKnife lookup throws if the id is missing or
 * the view has the wrong type. unbind must follow a constructor and can succeed only once.
 */
package com.quavifen.d1bus.blocbloc.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavifen.d1bus.blocbloc.R;

public class TackBannedBottomDialog_ViewBinding implements Unbinder {
  private TackBannedBottomDialog target;

  @UiThread
  public TackBannedBottomDialog_ViewBinding(TackBannedBottomDialog target) {
    // The whole window's decor view is the search root, so views anywhere in the dialog's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TackBannedBottomDialog_ViewBinding(TackBannedBottomDialog target, View source) {
    this.target = target;

    // Fields are written directly on the target, so the dialog's fields must be visible from this
    // package.
    target.mTvBottomCancle = Utils.findRequiredViewAsType(source, R.id.tv_bottom_cancle, "field 'mTvBottomCancle'", AppCompatTextView.class);
    target.mTvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_bottom_title, "field 'mTvBottomTitle'", AppCompatTextView.class);
    target.mTvBottomSave = Utils.findRequiredViewAsType(source, R.id.tv_bottom_save, "field 'mTvBottomSave'", AppCompatTextView.class);
    target.mRvBannedList = Utils.findRequiredViewAsType(source, R.id.rv_banned_list, "field 'mRvBannedList'", RecyclerView.class);
    // Bound as a plain View with no type check, unlike the other six.
    target.mVScoreBottomGradient = Utils.findRequiredView(source, R.id.v_score_bottom_gradient, "field 'mVScoreBottomGradient'");
    target.mBtnAllBanned = Utils.findRequiredViewAsType(source, R.id.btn_all_banned, "field 'mBtnAllBanned'", AppCompatButton.class);
    target.mBtnBanned = Utils.findRequiredViewAsType(source, R.id.btn_banned, "field 'mBtnBanned'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TackBannedBottomDialog target = this.target;
    // The target is copied to a local and the field nulled first, so a second unbind throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBottomCancle = null;
    target.mTvBottomTitle = null;
    target.mTvBottomSave = null;
    target.mRvBannedList = null;
    target.mVScoreBottomGradient = null;
    target.mBtnAllBanned = null;
    target.mBtnBanned = null;
  }
}
