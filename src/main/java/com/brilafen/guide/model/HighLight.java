package com.brilafen.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * A view left uncovered by the guide mask, with its shape, corner radius and padding.
 */
public class HighLight {

    public enum Shape {
        RECTANGLE, ROUND_RECTANGLE
    }

    public final View view;
    public final Shape shape;
    public final int round;
    public final int padding;

    public HighLight(View view, Shape shape, int round, int padding) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
    }

    /** The view's bounds relative to the given guide layout, grown by padding. */
    public RectF getRectF(View guideLayout) {
        int[] target = new int[2], parent = new int[2];
        view.getLocationInWindow(target);
        guideLayout.getLocationInWindow(parent);
        float left = target[0] - parent[0], top = target[1] - parent[1];
        return new RectF(left - padding, top - padding, left + view.getWidth() + padding, top + view.getHeight() + padding);
    }
}
