package com.brilafen.widget.xrecyclerview.progressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.brilafen.widget.xrecyclerview.progressindicator.indicator.BaseIndicatorController;
import com.brilafen.widget.xrecyclerview.progressindicator.indicator.SemiCircleSpinIndicator;

/**
 * Spinning indicator of the XRecyclerView header and footer; runs only while shown.
 */
public class LoadingIndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BaseIndicatorController mController = new SemiCircleSpinIndicator();

    public LoadingIndicatorView(Context context) {
        super(context);
        mPaint.setColor(Color.parseColor("#B5B5B5"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        mController.setTarget(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mPaint.getStrokeWidth();
        canvas.save();
        canvas.translate(inset, inset);
        canvas.scale((getWidth() - 2 * inset) / getWidth(), (getHeight() - 2 * inset) / getHeight());
        mController.draw(canvas, mPaint);
        canvas.restore();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mController.setAnimationStatus(getVisibility() == VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mController.setAnimationStatus(false);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (isAttachedToWindow()) mController.setAnimationStatus(visibility == VISIBLE);
    }
}
