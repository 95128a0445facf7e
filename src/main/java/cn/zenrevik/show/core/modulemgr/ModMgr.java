package cn.zenrevik.show.core.modulemgr;

import cn.zenrevik.show.core.data.GiftMgr;
import cn.zenrevik.show.core.data.LiveDataCenter;
import cn.zenrevik.show.core.data.UserInfoMgr;

public class ModMgr {
    public static GiftMgr getGiftMgr() { return LiveDataCenter.getGiftMgr(); }
    public static UserInfoMgr getUserInfoMgr() { return LiveDataCenter.getUserInfoMgr(); }
}
