package com.brilafen.widget.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.widget.xrecyclerview.progressindicator.LoadingIndicatorView;

/**
 * Pull-to-refresh header of XRecyclerView: grows with the pull, shows arrow, spinner and state.
 */
public class ArrowRefreshHeader extends LinearLayout implements BaseRefreshHeader {
    private final LinearLayout mContainer;
    private final ImageView mContentImage, mArrow;
    private final FrameLayout mProgressBox;
    private final TextView mStatus;
    private int mState = STATE_NORMAL;
    private int mMeasuredHeight;
    private MoveListener mMoveListener;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.BOTTOM);
        int dp = (int) context.getResources().getDisplayMetrics().density;
        mContainer = new LinearLayout(context);
        mContainer.setGravity(Gravity.CENTER);
        mContentImage = new ImageView(context);
        mContentImage.setVisibility(GONE);
        mArrow = new ImageView(context);
        mArrow.setImageResource(android.R.drawable.arrow_down_float);
        mProgressBox = new FrameLayout(context);
        mProgressBox.setVisibility(GONE);
        mStatus = new TextView(context);
        mStatus.setTextColor(Color.GRAY);
        mStatus.setText("下拉刷新");
        mContainer.addView(mContentImage);
        mContainer.addView(mArrow);
        mContainer.addView(mProgressBox, new LayoutParams(30 * dp, 30 * dp));
        mContainer.addView(mStatus);
        mStatus.setPadding(10 * dp, 0, 0, 0);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setProgressStyle(-1);
        measureContent();
    }

    private void measureContent() {
        mContainer.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        mMeasuredHeight = Math.max(mContainer.getMeasuredHeight(), (int) (60 * getResources().getDisplayMetrics().density));
    }

    /** -1: the system spinner, any other style: the semicircle indicator. */
    public void setProgressStyle(int style) {
        mProgressBox.removeAllViews();
        mProgressBox.addView(style == -1 ? new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall)
                : new LoadingIndicatorView(getContext()));
    }

    public void setContentImage(int resId) {
        mContentImage.setImageResource(resId);
        mContentImage.setVisibility(VISIBLE);
        measureContent();
    }

    public void setMoveListener(MoveListener moveListener) {
        mMoveListener = moveListener;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        if (state == mState) return;
        mArrow.setVisibility(state == STATE_NORMAL || state == STATE_RELEASE_TO_REFRESH ? VISIBLE : GONE);
        mArrow.animate().rotation(state == STATE_RELEASE_TO_REFRESH ? 180 : 0).setDuration(180).start();
        mProgressBox.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        String[] texts = {"下拉刷新", "释放立即刷新", "正在刷新...", "刷新完成"};
        mStatus.setText(texts[state]);
        if (state == STATE_REFRESHING) smoothScrollTo(mMeasuredHeight);
        mState = state;
    }

    public int getVisibleHeight() {
        return mContainer.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = Math.max(0, height);
        mContainer.setLayoutParams(lp);
        if (mMoveListener != null) mMoveListener.moveHeadDistance(lp.height);
    }

    @Override
    public void onMove(float delta) {
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    @Override
    public boolean releaseAction() {
        boolean refresh = false;
        if (getVisibleHeight() > mMeasuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            refresh = true;
        }
        smoothScrollTo(mState == STATE_REFRESHING ? mMeasuredHeight : 0);
        return refresh;
    }

    @Override
    public void refreshComplete() {
        setState(STATE_DONE);
        postDelayed(() -> {
            smoothScrollTo(0);
            setState(STATE_NORMAL);
        }, 200);
    }

    private void smoothScrollTo(int dest) {
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), dest).setDuration(300);
        animator.addUpdateListener(a -> setVisibleHeight((int) a.getAnimatedValue()));
        animator.start();
    }
}
