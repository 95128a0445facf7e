package com.quavifen.d1bus.blocbloc.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar with the reached part, the percentage as text, then the unreached part.
 */
public class NumberProgressBar extends View {
    private int progress, max = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * density);
    }

    public void setProgress(int progress, int max) {
        this.max = max > 0 ? max : 1;
        this.progress = Math.max(0, Math.min(progress, this.max));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize((int) (14 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress * 100 / max + "%";
        float tw = paint.measureText(text), pad = 3 * density, cy = getHeight() / 2f, bar = 1.5f * density;
        float reachedEnd = (getWidth() - tw - 2 * pad) * progress / max;
        paint.setColor(Color.parseColor("#FF3D3D"));
        canvas.drawRect(0, cy - bar, reachedEnd, cy + bar, paint);
        canvas.drawText(text, reachedEnd + pad, cy - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawRect(reachedEnd + tw + 2 * pad, cy - bar, getWidth(), cy + bar, paint);
    }
}
