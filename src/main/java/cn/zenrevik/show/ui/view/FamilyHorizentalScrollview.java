/*
 * A horizontal scroll view that keeps a gesture from its parent while horizontal movement since
 * the down point is at least the vertical, and reports each such decision, plus the base intercept
 * result, to an optional TouchListener through one shared TouchEventInfo. A separate
 * WindowAttachListener hears attach, detach and every raw touch that reaches onTouchEvent.
 * dispatchTouchEvent claims every event it sees, so the whole gesture keeps arriving here.
 */
package cn.zenrevik.show.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import cn.zenrevik.jx.base.log.AppLog;

public class FamilyHorizentalScrollview extends HorizontalScrollView {

    private float downX,downY;
    private TouchListener touchListener;
    private TouchEventInfo touchInfo;
    /**
     * Uses the runtime class's simple name, so subclasses log under their own name.
     */
    private String tag = this.getClass().getSimpleName();


    public FamilyHorizentalScrollview(Context context) {
        super(context);
    }

    public FamilyHorizentalScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * touchInfo is created here together with the listener, and the touch methods only use it when
     * touchListener is set.
     */
    public void setOnInterceptTouchEvent(TouchListener listener){
        this.touchListener = listener;
        touchInfo = new TouchEventInfo();
    }



    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        AppLog.log(tag,"onTouchEvent ev.getAction():"+ev.getAction());

        try{
            // The raw event goes to the attach listener before the base scroll handling; if that
            // handling throws IllegalArgumentException, the trace is printed and the event is
            // reported unhandled.
            if(null != attachListener) attachListener.onRawTouch(ev);
            return super.onTouchEvent(ev);
        }catch(IllegalArgumentException e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppLog.log(tag,"dispatchTouchEvent ev.getaction():"+ev.getAction());

        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                this.requestFocus();
                // On down the parent is told not to intercept, so the start of every gesture stays
                // with this view until a move says otherwise.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                if(null != touchListener){
                    touchInfo.event = ev;
                    touchInfo.intercepted = true;
                    touchListener.onInterceptTouch(this,touchInfo);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                // Ties count as horizontal: a move of 10 px across and 10 px down keeps the parent
                // out, while 5 px across and 12 px down lets it intercept again.
                if(Math.abs(moveX-downX) >= Math.abs(moveY-downY)){
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    if(null != touchListener){
                        touchInfo.event = ev;
                        touchInfo.intercepted = true;
                        touchListener.onInterceptTouch(this,touchInfo);
                    }
                }else{
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    if(null != touchListener){
                        touchInfo.event = ev;
                        touchInfo.intercepted = false;
                        touchListener.onInterceptTouch(this,touchInfo);
                    }
                }
                break;
        }

        boolean handled = super.dispatchTouchEvent(ev);
        AppLog.log(tag,"super.dispatchTouchEvent(ev):"+handled);

        // Returning true regardless of handled keeps this view as the target for the rest of the
        // gesture.
        return true;
    }

    public interface TouchListener{
        public void onInterceptTouch(View v, TouchEventInfo info);
    }

    /**
     * A single instance is reused for every callback, so a listener that keeps event or
     * intercepted must copy them before the next touch overwrites them.
     */
    public class TouchEventInfo{

        public MotionEvent event;

        public boolean intercepted;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;

        try{
            intercepted = super.onInterceptTouchEvent(ev);
            AppLog.log(tag,"onInterceptTouchEvent flag:"+intercepted+"  ev.getAction():"+ev.getAction());

            // without a listener the base intercept decision is returned as is
            if(null != touchListener){
                touchInfo.event = ev;
                touchInfo.intercepted = intercepted;
                touchListener.onInterceptTouch(this,touchInfo);
                return intercepted;
            }

        }catch(IllegalArgumentException e){
            e.printStackTrace();
        }
        return intercepted;
    }

    public interface WindowAttachListener{
        public void onAttached(FamilyHorizentalScrollview v);
        public void onDetached(FamilyHorizentalScrollview v);
        public void onRawTouch(MotionEvent ev);
    }

    private WindowAttachListener attachListener;

    public void setOnWindowAttachedChanged(WindowAttachListener listener){
        this.attachListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(attachListener != null){
            attachListener.onAttached(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(attachListener != null){
            attachListener.onDetached(this);
        }
    }
}
