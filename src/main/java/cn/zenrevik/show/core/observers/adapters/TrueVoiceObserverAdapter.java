package cn.zenrevik.show.core.observers.adapters;

import java.util.ArrayList;

import cn.zenrevik.show.base.bean.truevoice.TrueVoiceWork;
import cn.zenrevik.show.core.observers.TrueVoiceObserver;

public class TrueVoiceObserverAdapter implements TrueVoiceObserver {
    @Override
    public void onMyTrueVoiceListLoaded(boolean success, ArrayList<TrueVoiceWork> list) {
    }
}
