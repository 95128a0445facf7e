/*
 * Binds the rating screen's views. Each annotated field of the activity is looked up by ID in a
 * source view, type-checked and assigned, and the submit button is wired to the activity's
 * onClick. Unbinding nulls every bound field and detaches the click listener, which the activity's
 * response handler relies on to detect that its views are gone.
 */
package com.quavifen.d1bus.blocbloc.module.common.mytrip.score;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brilafen.view.ClearEditText;
import com.quavifen.d1bus.blocbloc.R;
import com.google.android.material.appbar.AppBarLayout;

public class DidNotScoreActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null on unbind, which marks this binding as
     * cleared.
     */
    private DidNotScoreActivity target;
    /**
     * Button reference held on its own, so its listener can still be removed after the activity
     * field is nulled.
     */
    private View mMyBtntijiaoView;

    public DidNotScoreActivity_ViewBinding(DidNotScoreActivity target) {
        // Uses the window's decor view as the root, so every ID is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public DidNotScoreActivity_ViewBinding(final DidNotScoreActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the ID is missing or the view has the wrong type, so a
        // layout change fails here rather than later at use.
        target.mMyHeadTitle = Utils.findRequiredViewAsType(source, R.id.my_head_title, "field 'mMyHeadTitle'", AppCompatTextView.class);
        target.mToolbarHead = Utils.findRequiredViewAsType(source, R.id.toolbar_head, "field 'mToolbarHead'", Toolbar.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        target.mTvLineName = Utils.findRequiredViewAsType(source, R.id.tv_line_name, "field 'mTvLineName'", AppCompatTextView.class);
        // This view is bound as a plain View with no cast, so any widget type fits this ID.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", AppCompatTextView.class);
        target.mTvBusNum = Utils.findRequiredViewAsType(source, R.id.tv_bus_num, "field 'mTvBusNum'", AppCompatTextView.class);
        target.mTvLineTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_line_time_title, "field 'mTvLineTimeTitle'", AppCompatTextView.class);
        target.mTvLineTime = Utils.findRequiredViewAsType(source, R.id.tv_line_time, "field 'mTvLineTime'", AppCompatTextView.class);
        target.mRatingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'mRatingbar1'", RatingBar.class);
        target.mTvRatingTitle = Utils.findRequiredViewAsType(source, R.id.tv_rating_title, "field 'mTvRatingTitle'", AppCompatTextView.class);
        target.mRvScoreArticle = Utils.findRequiredViewAsType(source, R.id.rv_score_article, "field 'mRvScoreArticle'", RecyclerView.class);
        target.mFeedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'mFeedbackContent'", ClearEditText.class);
        View view;
        // The error text names both the field and the click method, because this one view serves
        // both.
        view = Utils.findRequiredView(source, R.id.my_btntijiao, "field 'mMyBtntijiao' and method 'onClick'");
        target.mMyBtntijiao = Utils.castView(view, R.id.my_btntijiao, "field 'mMyBtntijiao'", AppCompatButton.class);
        mMyBtntijiaoView = view;
        // Rapid repeated taps are filtered before reaching onClick, which helps keep one press
        // from starting more than one submit request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DidNotScoreActivity target = this.target;
        // A second unbind call fails fast instead of silently nulling fields again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.mFeedbackContent = null;
        target.mMyBtntijiao = null;

        // Removing the listener drops the anonymous listener's reference to the activity, so the
        // button no longer holds it.
        mMyBtntijiaoView.setOnClickListener(null);
        mMyBtntijiaoView = null;
    }
}
