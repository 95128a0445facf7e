package cn.zenrevik.show.core.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.zenrevik.show.base.bean.truevoice.TrueVoiceWork;
import cn.zenrevik.show.core.observer.ObserverCenter;
import cn.zenrevik.show.core.observer.ObserverKey;
import cn.zenrevik.show.core.observers.TrueVoiceObserver;

/** Voice works per user. */
public class TrueVoiceMgr {
    private final Map<String, ArrayList<TrueVoiceWork>> works = new HashMap<>();

    public void loadMyTrueVoiceList(String uid) {
        final ArrayList<TrueVoiceWork> list = works.containsKey(uid) ? works.get(uid) : new ArrayList<TrueVoiceWork>();
        ObserverCenter.asyncNotify(ObserverKey.OBSERVER_TRUE_VOICE, new ObserverCenter.ObserverCallback<TrueVoiceObserver>() {
            @Override
            public void call() { observer.onMyTrueVoiceListLoaded(true, list); }
        });
    }
}
