/*
 * When notified, puts the message bubble view into the room's above container, replacing its
 * current child, but only if `msgBubbleControl` exists.
 */
package cn.zenrevik.show.ui.liveroom;

import android.view.View;

import cn.zenrevik.show.base.utils.EventNotifier;

class MsgBubbleListener implements EventNotifier.Listener {
    final LiveRoomFragment roomFragment;
    MsgBubbleListener(LiveRoomFragment roomFragment) {
        this.roomFragment = roomFragment;
    }

    @Override
    public void onNotify(EventNotifier notifier) {
        if (roomFragment.msgBubbleControl != null) {
            roomFragment.addAboveView((View) roomFragment.msgBubbleControl.getView());
        }
    }
}
