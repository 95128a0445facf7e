package cn.zenrevik.show.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Lets horizontal drags pass to scrolling children instead of starting a pull-to-refresh.
 */
public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    private int touchSlop;
    //x position for intercept
    private float lastTouchX;

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                /**
                 * when moving to right/left further than the touch slop, we should allow the
                 *   horizonScroll to handle the touch event, so return false;
                 *
                 *   otherwise return super.onInterceptTouchEvent to let the refresh layout decide
                 */
                if (Math.abs(event.getX() - lastTouchX) > touchSlop) {
                    return false;
                }
                break;
            // Each DOWN resets the reference x, so the distance is measured from the start of the
            // gesture.
            case MotionEvent.ACTION_DOWN:
                //get the x for this down touch action
                lastTouchX = MotionEvent.obtain(event).getX();
                break;
        }

        return super.onInterceptTouchEvent(event);
    }
}
