package com.brilafen.widget.xrecyclerview;

/**
 * Callbacks for an item dragged to a new position or swiped away.
 */
public interface ItemTouchHelperAdapter {

    /**
     * item移动
     *
     * @param fromPosition
     * @param toPosition
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * item滑动删除
     *
     * @param position
     */
    void onItemDismiss(int position);
}
