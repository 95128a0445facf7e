package com.brilafen.widget.weekmonthdalendar.models;

/**
 * One part of the calendar that follows the week/month collapse animation.
 */
public abstract class AbstractViewHolder {

    /** r runs from 0 to 1 over the animation. */
    public void animate(float r) {
        onAnimate(Math.max(0, Math.min(1, r)));
    }

    protected abstract void onAnimate(float r);

    public abstract void onFinish(boolean isExpand);
}
