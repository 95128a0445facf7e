package com.brilafen.widget.progressbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that shows a spinning arc beside its text while a request runs (startRotate) and takes
 * clicks again when the arc is removed (removeDrawable).
 */
public class ProgressButton extends AppCompatButton {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mAngle;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void startRotate() {
        setClickable(false);
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0, 360).setDuration(800);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.addUpdateListener(a -> {
                mAngle = (float) a.getAnimatedValue();
                invalidate();
            });
            mAnimator.start();
        }
    }

    public void removeDrawable() {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = null;
        setClickable(true);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAnimator == null) return;
        float r = getHeight() / 5f;
        float cx = (getWidth() - getPaint().measureText(getText().toString())) / 2f - 2 * r;
        float cy = getHeight() / 2f;
        mPaint.setColor(getCurrentTextColor());
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, mAngle, 270, false, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) mAnimator.cancel();
    }
}
