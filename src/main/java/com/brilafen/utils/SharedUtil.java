package com.brilafen.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Key/value settings kept in one SharedPreferences file; the type of the default picks the stored type. */
public class SharedUtil {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Boolean) editor.putBoolean(key, (Boolean) object);
        else if (object instanceof Integer) editor.putInt(key, (Integer) object);
        else if (object instanceof Float) editor.putFloat(key, (Float) object);
        else if (object instanceof Long) editor.putLong(key, (Long) object);
        else editor.putString(key, object == null ? null : object.toString());
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultObject) {
        SharedPreferences sp = sp(context);
        try {
            if (defaultObject instanceof Boolean) return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultObject));
            if (defaultObject instanceof Integer) return (T) Integer.valueOf(sp.getInt(key, (Integer) defaultObject));
            if (defaultObject instanceof Float) return (T) Float.valueOf(sp.getFloat(key, (Float) defaultObject));
            if (defaultObject instanceof Long) return (T) Long.valueOf(sp.getLong(key, (Long) defaultObject));
            return (T) sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        } catch (ClassCastException e) {
            return defaultObject;
        }
    }
}
