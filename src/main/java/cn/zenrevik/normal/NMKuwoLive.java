package cn.zenrevik.normal;

import cn.zenrevik.show.core.data.LiveDataCenter;

/** Entry of the main app into the live part: login state and login by the app's encrypted union id. */
public class NMKuwoLive {
    private static final NMKuwoLive INSTANCE = new NMKuwoLive();

    public static NMKuwoLive getInstance() { return INSTANCE; }

    public boolean isLogin() { return LiveDataCenter.getUserInfoMgr().isLogin(); }

    public boolean loginOrRegistKw(String unionId) { return LiveDataCenter.getUserInfoMgr().login(unionId); }
}
