package cn.zenrevik.show.core.observers.audio;

import cn.zenrevik.show.base.bean.JoinResult;

/** Voice link-mic notices (key ObserverKey.OBSERVER_AUDIO). */
public class AudioLiveObserver {
    public void onRequestJoin(JoinResult result) {}
    public void onCancelJoin(JoinResult result) {}
    public void onJoining() {}
    public void onJoinBySeat() {}
    public void onJoinFull() {}
    public void onRejectRequest() {}
    public void onConnected() {}
    public void onEndJoin() {}
    public void onEnableMic(boolean enable) {}
}
