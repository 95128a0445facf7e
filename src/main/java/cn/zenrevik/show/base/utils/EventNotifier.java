package cn.zenrevik.show.base.utils;

import java.util.ArrayList;

/** A view holder that tells its listeners when its content changes. */
public class EventNotifier {
    public interface Listener {
        void onNotify(EventNotifier notifier);
    }

    private final ArrayList<Listener> listeners = new ArrayList<>();
    private Object view;

    public void addListener(Listener l) { listeners.add(l); }
    public Object getView() { return view; }

    public void setView(Object view) {
        this.view = view;
        for (Listener l : new ArrayList<>(listeners)) l.onNotify(this);
    }
}
