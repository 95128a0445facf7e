package cn.zenrevik.show.ui.view.swipebacklayout;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/** Holds a page; dragging it right past a third of its width slides it out and finishes it. */
public class SwipeBackLayout extends FrameLayout {
    public interface OnFinishListener {
        void onFinish();
    }

    private boolean enableGesture = true;
    private float downX;
    private final OnFinishListener finishListener;

    public SwipeBackLayout(Context context, OnFinishListener finishListener) {
        super(context);
        this.finishListener = finishListener;
    }

    public void setEnableGesture(boolean enable) { enableGesture = enable; }

    private View content() { return getChildCount() > 0 ? getChildAt(0) : null; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableGesture) return false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) downX = ev.getX();
        return ev.getAction() == MotionEvent.ACTION_MOVE && downX < getWidth() / 10f && ev.getX() - downX > 20;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View c = content();
        if (!enableGesture || c == null) return false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() >= getWidth() / 10f) return false;
        float dx = Math.max(0, ev.getX() - downX);
        if (ev.getAction() == MotionEvent.ACTION_MOVE) c.setTranslationX(dx);
        else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (dx > getWidth() / 3f) scrollToFinishActivity(); else c.animate().translationX(0).start();
        }
        return true;
    }

    public void scrollToFinishActivity() {
        View c = content();
        if (c == null) { finishListener.onFinish(); return; }
        c.animate().translationX(getWidth()).withEndAction(new Runnable() {
            @Override
            public void run() { finishListener.onFinish(); }
        }).start();
    }
}
