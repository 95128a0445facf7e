package cn.zenrevik.show.core.observer;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Observers registered per key; notices reach every observer attached under the key, on the main thread. */
public class ObserverCenter {
    private static final Map<String, List<Object>> OBSERVERS = new HashMap<>();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public abstract static class ObserverCallback<T> {
        public T observer;

        public abstract void call();
    }

    public abstract static class ObserverTask implements Runnable {
    }

    public abstract static class DelayedCallback implements Runnable {
        public abstract void call();

        @Override
        public void run() { call(); }
    }

    public static synchronized void attach(String key, Object observer) {
        List<Object> list = OBSERVERS.get(key);
        if (list == null) OBSERVERS.put(key, list = new ArrayList<>());
        if (!list.contains(observer)) list.add(observer);
    }

    public static synchronized void detach(String key, Object observer) {
        List<Object> list = OBSERVERS.get(key);
        if (list != null) list.remove(observer);
    }

    @SuppressWarnings("unchecked")
    public static <T> void sendNotify(String key, ObserverCallback<T> callback) {
        List<Object> list;
        synchronized (ObserverCenter.class) {
            list = OBSERVERS.containsKey(key) ? new ArrayList<>(OBSERVERS.get(key)) : new ArrayList<>();
        }
        for (Object o : list) {
            callback.observer = (T) o;
            callback.call();
        }
    }

    public static <T> void asyncNotify(final String key, final ObserverCallback<T> callback) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() { sendNotify(key, callback); }
        });
    }

    public static void runOnMainThread(Runnable task) { HANDLER.post(task); }

    public static void runDelayed(long delayMs, DelayedCallback callback) { HANDLER.postDelayed(callback, delayMs); }

    public static void cancel(DelayedCallback callback) { HANDLER.removeCallbacks(callback); }
}
