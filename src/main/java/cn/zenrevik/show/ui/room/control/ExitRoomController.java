package cn.zenrevik.show.ui.room.control;

import android.view.View;

import cn.zenrevik.show.base.bean.GiftPackInfo;
import cn.zenrevik.show.base.bean.RoomInfo;
import cn.zenrevik.show.live.activities.MainActivity;
import cn.zenrevik.show.ui.common.ConfirmDialog;

/** On leaving a room that still has a gift pack to take, offers to take it first; false when there is none. */
public class ExitRoomController {
    public static boolean showExitDialog(RoomInfo room, long enterTime, long exitTime, View.OnClickListener takeAndLeave, View.OnClickListener leave) {
        GiftPackInfo pack = room == null ? null : room.getGiftPackInfo();
        if (pack == null || !"1".equals(pack.getStatus()) || pack.getRemainCount() <= 0 || MainActivity.getInstance() == null) return false;
        ConfirmDialog d = new ConfirmDialog(MainActivity.getInstance(), -1);
        d.setTitle("提示");
        d.setMessage("直播间还有礼包没有领取，领取后再走吗？");
        d.setNegativeButton("直接退出", leave);
        d.setPositiveButton("领取并退出", takeAndLeave);
        d.show();
        return true;
    }
}
