package com.mimeno.sdk.module;

import android.util.Log;

/** Log output of the shortcut SDK. */
public final class Logger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
