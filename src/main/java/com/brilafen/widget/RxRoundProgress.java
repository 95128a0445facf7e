package com.brilafen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring whose arc shows progress out of max.
 */
public class RxRoundProgress extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double mMax = 100, mProgress;
    private int[] mColors;

    public RxRoundProgress(Context context) {
        this(context, null);
    }

    public RxRoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setMax(double max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(double progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public void setCricleProgressSweepGradient(int... colors) {
        mColors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half, top = (getHeight() - size) / 2 + half;
        mPaint.setShader(null);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(left, top, left + size - 2 * half, top + size - 2 * half, 0, 360, false, mPaint);
        mPaint.setColor(Color.parseColor("#3CA0F5"));
        if (mColors != null) mPaint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f, mColors, null));
        float sweep = mMax > 0 ? (float) (360 * mProgress / mMax) : 0;
        canvas.drawArc(left, top, left + size - 2 * half, top + size - 2 * half, -90, sweep, false, mPaint);
    }
}
