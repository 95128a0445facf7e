package cn.zenrevik.show.base.utils;

import android.util.Log;

public class EventReporter {
    public static void onEvent(String event) { Log.i("LiveEvent", event); }
    public static void report(String event) { Log.i("LiveEvent", event); }
}
