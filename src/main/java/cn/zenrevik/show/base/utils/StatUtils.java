package cn.zenrevik.show.base.utils;

public class StatUtils {
    public static void sendEvent(String event) { EventReporter.onEvent(event); }
}
