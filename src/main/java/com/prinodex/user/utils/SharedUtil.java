package com.prinodex.user.utils;

import android.content.Context;

/** Strings saved in a named preferences file. */
public class SharedUtil {
    public static void putsharedvalue(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
