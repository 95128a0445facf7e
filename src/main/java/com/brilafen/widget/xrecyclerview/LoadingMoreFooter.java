package com.brilafen.widget.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.widget.xrecyclerview.progressindicator.LoadingIndicatorView;

/**
 * Load-more footer of XRecyclerView: spinner while loading, hidden when done, a notice at the end.
 */
public class LoadingMoreFooter extends LinearLayout {
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;
    private final FrameLayout mProgressBox;
    private final TextView mText;

    public LoadingMoreFooter(Context context) {
        super(context);
        int dp = (int) context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setPadding(0, 10 * dp, 0, 10 * dp);
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mProgressBox = new FrameLayout(context);
        addView(mProgressBox, new LayoutParams(30 * dp, 30 * dp));
        mText = new TextView(context);
        mText.setTextColor(Color.GRAY);
        mText.setPadding(10 * dp, 0, 0, 0);
        addView(mText);
        setProgressStyle(-1);
        setState(STATE_COMPLETE);
    }

    /** -1: the system spinner, any other style: the semicircle indicator. */
    public void setProgressStyle(int style) {
        mProgressBox.removeAllViews();
        mProgressBox.addView(style == -1 ? new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall)
                : new LoadingIndicatorView(getContext()));
    }

    public void setState(int state) {
        mProgressBox.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        mText.setText(state == STATE_LOADING ? "正在加载..." : "没有更多了");
        setVisibility(state == STATE_COMPLETE ? GONE : VISIBLE);
    }
}
