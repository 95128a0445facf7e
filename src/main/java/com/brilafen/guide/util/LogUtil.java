package com.brilafen.guide.util;

import android.util.Log;

public class LogUtil {
    public static void e(String msg) {
        Log.e("NewbieGuide", String.valueOf(msg));
    }
}
