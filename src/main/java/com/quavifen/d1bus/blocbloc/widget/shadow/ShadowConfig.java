package com.quavifen.d1bus.blocbloc.widget.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * White rounded background with a soft grey shadow around it (needs software rendering, which
 * ShadowHelper sets).
 */
public class ShadowConfig extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 16, shadow = 12;

    private ShadowConfig() {
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(shadow, 0, 0, Color.parseColor("#33000000"));
    }

    @Override
    public void draw(Canvas canvas) {
        RectF r = new RectF(getBounds());
        r.inset(shadow, shadow);
        canvas.drawRoundRect(r, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        public Drawable builder() {
            return new ShadowConfig();
        }
    }
}
