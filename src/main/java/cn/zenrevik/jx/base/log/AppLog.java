package cn.zenrevik.jx.base.log;

import android.util.Log;

public class AppLog {
    public static void debug(String tag, String msg) { Log.d(tag, msg); }
    public static void info(String tag, String msg) { Log.i(tag, msg); }
    public static void infoFormat(String tag, String format, Object... args) { Log.i(tag, String.format(format, args)); }
    public static void log(String tag, String msg) { Log.v(tag, msg); }
}
