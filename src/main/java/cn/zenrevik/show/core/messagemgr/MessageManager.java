package cn.zenrevik.show.core.messagemgr;

import cn.zenrevik.show.core.observer.ObserverCenter;

public class MessageManager {
    public static void attachMessage(String id, Object observer) { ObserverCenter.attach(id, observer); }
    public static void detachMessage(String id, Object observer) { ObserverCenter.detach(id, observer); }
}
