/*
 * Callback that receives a header distance as a float value.
 */
package com.brilafen.widget.xrecyclerview;

public interface MoveListener {
    void moveHeadDistance(float headDistance);
}
