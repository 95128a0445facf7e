/*
 * Handles the share and record buttons of the room's more panel, which is hidden first in both
 * cases. Share opens a popup that is created once and reused, anchored at `shareAnchor`. Record
 * runs checks in order (login, player prepared, live status, storage permission) and stops at the
 * first one that fails. After that it shows the record popup, which is created once together with
 * its listener.
 */
package cn.zenrevik.show.ui.liveroom;

import android.view.Gravity;
import android.view.View;

import cn.zenrevik.lib.R;
import cn.zenrevik.show.base.constants.Permissions;
import cn.zenrevik.show.base.utils.PermissionUtils;
import cn.zenrevik.show.base.utils.ToastUtil;
import cn.zenrevik.show.core.data.LiveDataCenter;
import cn.zenrevik.show.live.activities.MainActivity;
import cn.zenrevik.show.ui.popwindow.RecordPopupWindow;
import cn.zenrevik.show.ui.popwindow.RecordingPopupWindow;
import cn.zenrevik.show.ui.room.widget.SharePopupWindow;

class ShareClickListener implements View.OnClickListener {

    final LiveRoomFragment roomFragment;

    ShareClickListener(LiveRoomFragment roomFragment) {
        this.roomFragment = roomFragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_share_live) {
            roomFragment.morePanel.hide();
            if (roomFragment.shareMenuPopup == null) {
                roomFragment.shareMenuPopup = new SharePopupWindow(roomFragment.getContext(), "live");
            }
            roomFragment.shareMenuPopup.show(roomFragment.shareAnchor, roomFragment.isFamily);
        } else if (v.getId() == R.id.btn_share_live_reocord) {

            roomFragment.morePanel.hide();
            // `checkLogin` returning false ends the click here; it is assumed to deal with the
            // login prompt itself.
            if (!roomFragment.checkLogin()) {
                return;
            }
            if (!LiveDataCenter.getPlayerMgr().isPrepared()) {
                ToastUtil.show("视频未准备好，请稍后进行录制");
                return;
            }

            // A live status of "1" blocks recording, matching the same status that skips playback
            // in the base fragment.
            if ("1".equals(roomFragment.roomInfo.getLiveStatus())) {
                ToastUtil.show("主播还没有开播");
                return;
            }

            // Request code 9 is used for both the check and the request. The click ends after
            // requesting, so the user must tap record again once the permission is granted.
            if (!PermissionUtils.hasPermissions(MainActivity.getInstance(), Permissions.STORAGE, 9)) {
                PermissionUtils.requestPermissions(MainActivity.getInstance(), Permissions.STORAGE, 9, "请在权限设置中，开启存储权限");
                ToastUtil.show("请在权限设置中，开启存储权限");
                return;
            }

            if (roomFragment.recordPopup == null) {
                roomFragment.recordPopup = new RecordPopupWindow(roomFragment.getContext());
                // The listener is attached only when the popup is first created, so later clicks
                // reuse the same listener and its `popupWindow` field.
                roomFragment.recordPopup.setListener(new RecordPopupWindow.Listener() {
                    private RecordingPopupWindow popupWindow;
                    @Override
                    public void onRecordStart() {
                        // Does nothing once the fragment has dropped recordPopup.
                        if (roomFragment.recordPopup == null) {
                            return;
                        }
                        popupWindow = new RecordingPopupWindow(roomFragment.getContext());
                        popupWindow.showAtLocation(roomFragment.shareAnchor, Gravity.CENTER, 0, 0);
                    }

                    @Override
                    public void onRecordEnd() {
                        // Ending a recording closes both the record popup and the recording
                        // indicator, each only if it is still showing.
                        if (roomFragment.recordPopup != null && roomFragment.recordPopup.isShowing()) {
                            roomFragment.recordPopup.dismiss();
                        }
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                });
            }
            roomFragment.recordPopup.showAtLocation(roomFragment.shareAnchor, Gravity.BOTTOM, 0, 0);

        }
    }
}
