// Stands in for PhotoView's uk.co.senab.photoviewnew.PhotoViewAttacher: matrix zoom/pan of an ImageView, tap and matrix listeners.
package uk.co.senab.photoviewnew;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    public interface OnMatrixChangedListener {
        void onMatrixChanged(RectF rect);
    }

    private ImageView imageView;
    private final Matrix base = new Matrix(), supp = new Matrix(), draw = new Matrix();
    private float maxScale = 3f;
    private OnPhotoTapListener tapListener;
    private OnMatrixChangedListener matrixListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoViewAttacher(ImageView view) {
        imageView = view;
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setOnTouchListener(this);
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoomBy(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scaleDetector.isInProgress()) return false;
                supp.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScale() > 1.01f) supp.reset(); else zoomBy(Math.min(2f, maxScale), e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener == null) return false;
                RectF r = getDisplayRect();
                if (r != null && r.contains(e.getX(), e.getY()))
                    tapListener.onPhotoTap(imageView, (e.getX() - r.left) / r.width(), (e.getY() - r.top) / r.height());
                else tapListener.onOutsidePhotoTap();
                return true;
            }
        });
        apply();
    }

    public void setMaximumScale(float scale) {
        maxScale = scale;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener l) {
        matrixListener = l;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener l) {
        tapListener = l;
    }

    public void cleanup() {
        if (imageView == null) return;
        imageView.setOnTouchListener(null);
        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        imageView = null;
        tapListener = null;
        matrixListener = null;
    }

    private float getScale() {
        float[] v = new float[9];
        supp.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float fx, float fy) {
        float s = getScale(), target = Math.max(1f, Math.min(maxScale, s * factor));
        supp.postScale(target / s, target / s, fx, fy);
        apply();
    }

    private RectF getDisplayRect() {
        Drawable d = imageView == null ? null : imageView.getDrawable();
        if (d == null) return null;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        draw.mapRect(r);
        return r;
    }

    /** Fits the drawable centred in the view (base), applies the user's zoom/pan (supp), keeps it on screen. */
    private void apply() {
        if (imageView == null) return;
        Drawable d = imageView.getDrawable();
        float vw = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float vh = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        base.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && vw > 0 && vh > 0)
            base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        draw.set(base);
        draw.postConcat(supp);
        RectF r = getDisplayRect();
        if (r != null) {
            float dx = r.width() <= vw ? (vw - r.width()) / 2 - r.left : r.left > 0 ? -r.left : r.right < vw ? vw - r.right : 0;
            float dy = r.height() <= vh ? (vh - r.height()) / 2 - r.top : r.top > 0 ? -r.top : r.bottom < vh ? vh - r.bottom : 0;
            supp.postTranslate(dx, dy);
            draw.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(draw);
        if (matrixListener != null && r != null) matrixListener.onMatrixChanged(getDisplayRect());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView == null || imageView.getDrawable() == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null)
            v.getParent().requestDisallowInterceptTouchEvent(true);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onGlobalLayout() {
        apply();
    }
}
