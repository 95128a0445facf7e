package cn.zenrevik.show.core.messagemgr;

import cn.zenrevik.show.core.observer.ObserverKey;

public class MsgId {
    public static final String OBSERVER_ONLINELIST = ObserverKey.OBSERVER_ONLINELIST;
    public static final String OBSERVER_ROOM = ObserverKey.OBSERVER_ROOM;
    public static final String OBSERVER_USERINFO = ObserverKey.OBSERVER_USERINFO;
}
