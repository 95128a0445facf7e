package cn.zenrevik.show.core.observers;

import java.util.ArrayList;

import cn.zenrevik.show.base.bean.truevoice.TrueVoiceWork;

public interface TrueVoiceObserver {
    void onMyTrueVoiceListLoaded(boolean success, ArrayList<TrueVoiceWork> list);
}
