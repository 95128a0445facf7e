/*
 * Concrete AbstractViewHolder whose animation and finish callbacks both do nothing.
 */
package com.brilafen.widget.weekmonthdalendar.models;

public class StubViewHolder extends AbstractViewHolder {

    @Override
    protected void onAnimate(float r) {

    }

    @Override
    public void onFinish(boolean isExpand) {

    }

}
