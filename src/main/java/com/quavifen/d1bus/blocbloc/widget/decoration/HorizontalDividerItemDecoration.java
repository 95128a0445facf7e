package com.quavifen.d1bus.blocbloc.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 1px line between the rows of a vertical list, inset by the left and right margins.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int left, right;

    private HorizontalDividerItemDecoration(Builder b) {
        paint.setColor(b.color);
        left = b.left;
        right = b.right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            int bottom = parent.getChildAt(i).getBottom();
            c.drawRect(parent.getPaddingLeft() + left, bottom, parent.getWidth() - parent.getPaddingRight() - right, bottom + 1, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color, left, right;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder colorResId(int colorId) {
            color = ContextCompat.getColor(context, colorId);
            return this;
        }

        public Builder margin(int left, int right) {
            this.left = left;
            this.right = right;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
