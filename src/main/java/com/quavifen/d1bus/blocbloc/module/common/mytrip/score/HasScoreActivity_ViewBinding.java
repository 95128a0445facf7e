/*
 * Binds each annotated view field of HasScoreActivity to the view with the matching id, and clears
 * them again in unbind. Each lookup in the constructor throws if its id is missing, and the typed
 * lookups also throw if the view is of another class, so the layout must contain all sixteen ids.
 * unbind nulls every field and the stored target, so a second call throws.
 */
package com.quavifen.d1bus.blocbloc.module.common.mytrip.score;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilafen.view.ClearEditText;
import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.appbar.AppBarLayout;

public class HasScoreActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a repeated unbind is detected by this being null.
   */
  private HasScoreActivity target;

  public HasScoreActivity_ViewBinding(HasScoreActivity target) {
    // With only the activity given, views are searched from the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HasScoreActivity_ViewBinding(HasScoreActivity target, View source) {
    this.target = target;

    // Fields are assigned directly, which works because they are package-private and this class is
    // in the same package.
    target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'mMyHeadTitle'", AppCompatTextView.class);
    target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mTvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'mTvLineName'", AppCompatTextView.class);
    // mView and mVScoreBottomGradient are plain View fields, so they need no type check.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", AppCompatTextView.class);
    target.mTvBusNum = Utils.findRequiredViewAsType(source, R.id.tv_bus_num, "field 'mTvBusNum'", AppCompatTextView.class);
    target.mTvLineTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_line_time_title, "field 'mTvLineTimeTitle'", AppCompatTextView.class);
    target.mTvLineTime = Utils.findRequiredViewAsType(source, R.id.tv_line_time, "field 'mTvLineTime'", AppCompatTextView.class);
    target.mRatingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'mRatingbar1'", RatingBar.class);
    target.mTvRatingTitle = Utils.findRequiredViewAsType(source, R.id.tv_rating_title, "field 'mTvRatingTitle'", AppCompatTextView.class);
    target.mRvScoreArticle = Utils.findRequiredViewAsType(source, R.id.rv_score_article, "field 'mRvScoreArticle'", RecyclerView.class);
    target.mVScoreBottomGradient = Utils.findRequiredView(source, R.id.v_score_bottom_gradient, "field 'mVScoreBottomGradient'");
    target.mTvShowScoreContent = Utils.findRequiredViewAsType(source, R.id.tv_show_score_content, "field 'mTvShowScoreContent'", TextView.class);
    target.mFeedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'mFeedbackContent'", ClearEditText.class);
    target.mMyBtntijiao = Utils.findRequiredViewAsType(source, R.id.my_btntijiao, "field 'mMyBtntijiao'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    HasScoreActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from keeping references to its views after unbind.
    target.mMyHeadTitle = null;
    target.mToolbarHead = null;
    target.mAppbar = null;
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
    target.mTvShowScoreContent = null;
    target.mFeedbackContent = null;
    target.mMyBtntijiao = null;
  }
}
