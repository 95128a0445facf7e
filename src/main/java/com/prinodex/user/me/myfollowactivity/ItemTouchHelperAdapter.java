/*
 * Callbacks for moving and deleting list items.
 */
package com.prinodex.user.me.myfollowactivity;

public interface ItemTouchHelperAdapter {
    //数据交换
    boolean onItemMove(int fromPosition, int toPosition);
    //数据删除
    void onItemDismiss(int position);
}
