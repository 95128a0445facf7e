/*
 * Binds the fifteen views of the unpaid-order rating layout onto UnPayOrderBottomDialog's
 * package-visible fields, and nulls them in unbind. The one-argument constructor uses the dialog
 * window's decor view as the search root; the two-argument one takes any root, such as the
 * inflated layout. Every lookup is required: ButterKnife throws if an id is missing or the view's
 * type does not match. The dialog's listeners read these fields, so they must be bound before use.
 */
package com.quavifen.d1bus.blocbloc.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.view.ClearEditText;
import com.quavifen.d1bus.blocbloc.R;

public class UnPayOrderBottomDialog_ViewBinding implements Unbinder {
  private UnPayOrderBottomDialog target;

  @UiThread
  public UnPayOrderBottomDialog_ViewBinding(UnPayOrderBottomDialog target) {
    // Delegates with the window's decor view, so views anywhere in the dialog's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnPayOrderBottomDialog_ViewBinding(UnPayOrderBottomDialog target, View source) {
    this.target = target;

    target.mTvDialogCancle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cancle, "field 'mTvDialogCancle'", AppCompatImageView.class);
    target.mTvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'mTvLineName'", AppCompatTextView.class);
    // mView and mVScoreBottomGradient are bound as plain Views, with no type check.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", AppCompatTextView.class);
    target.mTvBusNum = Utils.findRequiredViewAsType(source, R.id.tv_bus_num, "field 'mTvBusNum'", AppCompatTextView.class);
    target.mTvLineTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_line_time_title, "field 'mTvLineTimeTitle'", AppCompatTextView.class);
    target.mTvLineTime = Utils.findRequiredViewAsType(source, R.id.tv_line_time, "field 'mTvLineTime'", AppCompatTextView.class);
    target.mRatingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'mRatingbar1'", RatingBar.class);
    target.mTvRatingTitle = Utils.findRequiredViewAsType(source, R.id.tv_rating_title, "field 'mTvRatingTitle'", AppCompatTextView.class);
    target.mRvScoreArticle = Utils.findRequiredViewAsType(source, R.id.rv_score_article, "field 'mRvScoreArticle'", RecyclerView.class);
    target.mVScoreBottomGradient = Utils.findRequiredView(source, R.id.v_score_bottom_gradient, "field 'mVScoreBottomGradient'");
    // The feedback box is typed as ClearEditText, so the layout must use that class or a subclass.
    target.mFeedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'mFeedbackContent'", ClearEditText.class);
    target.mCbUnpayorderIgnore = Utils.findRequiredViewAsType(source, R.id.cb_unpayorder_ignore, "field 'mCbUnpayorderIgnore'", CheckBox.class);
    target.mBtnCancal = Utils.findRequiredViewAsType(source, R.id.btn_cancal, "field 'mBtnCancal'", AppCompatButton.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnPayOrderBottomDialog target = this.target;
    // Copying the target to a local and nulling the field first makes a second unbind throw
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the dialog's view fields are null, so any listener that still runs would find
    // them unset.
    target.mTvDialogCancle = null;
    target.mTvLineName = null;
    target.mView = null;
    target.mTvDriverName = null;
    target.mTvBusNum = null;
    target.mTvLineTimeTitle = null;
    target.mTvLineTime = null;
    target.mRatingbar1 = null;
    target.mTvRatingTitle = null;
    target.mRvScoreArticle = null;
    target.mVScoreBottomGradient = null;
    target.mFeedbackContent = null;
    target.mCbUnpayorderIgnore = null;
    target.mBtnCancal = null;
    target.mBtnSubmit = null;
  }
}
