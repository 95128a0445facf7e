package com.fendetia.facesdk.common;

import android.util.Log;

/** Debug output of the face SDK. */
public class DebugMode {

    public static void debug(String message) {
        Log.d("SuperID", message);
    }
}
