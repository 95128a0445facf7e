package com.fendetia.facesdk.common;

import android.content.Context;
import android.content.SharedPreferences;

/** The face SDK's session values (token, uid, expiry...), kept in the app's preferences. */
public class Cache {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("superid_cache", Context.MODE_PRIVATE);
    }

    /** Saves name/value pairs: saveCached(ctx, k1, v1, k2, v2, ...). */
    public static void saveCached(Context context, String... keyValues) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            editor.putString(keyValues[i], keyValues[i + 1]);
        }
        editor.apply();
    }

    public static void saveIntCached(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String getCached(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static int getIntCached(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void deleCached(Context context, String... keys) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
