package cn.zenrevik.show.core.data;

import cn.zenrevik.show.base.bean.JoinResult;
import cn.zenrevik.show.base.bean.LiveRoomState;
import cn.zenrevik.show.core.observer.ObserverCenter;
import cn.zenrevik.show.core.observer.ObserverKey;
import cn.zenrevik.show.core.observers.audio.AudioLiveObserver;

/** Voice link-mic with the anchor: request, cancel, mic toggle, leave. */
public class AudioLiveMgr {
    public boolean micEnabled = true;
    public int sourceType;

    private static void notify(ObserverCenter.ObserverCallback<AudioLiveObserver> cb) {
        ObserverCenter.asyncNotify(ObserverKey.OBSERVER_AUDIO, cb);
    }

    /** Answers 0 when the request was sent, -1 when it could not be. */
    public int requestJoin(String uid, String sid, String anchorId) {
        final boolean ok = uid != null && sid != null && anchorId != null;
        notify(new ObserverCenter.ObserverCallback<AudioLiveObserver>() {
            @Override
            public void call() {
                observer.onRequestJoin(new JoinResult(ok ? 1 : 0, ok ? "" : "请先登录"));
                if (ok) observer.onConnected();
            }
        });
        return ok ? 0 : -1;
    }

    public void cancelJoin(String uid, String sid, String anchorId) {
        notify(new ObserverCenter.ObserverCallback<AudioLiveObserver>() {
            @Override
            public void call() { observer.onCancelJoin(new JoinResult(1, "")); }
        });
    }

    public void toggleMic() {
        micEnabled = !micEnabled;
        final boolean enabled = micEnabled;
        notify(new ObserverCenter.ObserverCallback<AudioLiveObserver>() {
            @Override
            public void call() { observer.onEnableMic(enabled); }
        });
    }

    public void leaveChannel(boolean notifyEnd, LiveRoomState state) {
        if (notifyEnd) notify(new ObserverCenter.ObserverCallback<AudioLiveObserver>() {
            @Override
            public void call() { observer.onEndJoin(); }
        });
    }
}
