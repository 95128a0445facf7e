package cn.zenrevik.show.ui.user.manage;

import android.app.Activity;

import cn.zenrevik.show.core.data.LiveDataCenter;

public class BlacklistManager {
    public static void addBlockedUser(Activity activity, String uid) { LiveDataCenter.getUserInfoMgr().setBlacklist(uid, "1"); }
}
