package com.mimeno.sdk.module;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.net.URISyntaxException;

/**
 * The state of the SDK's home-screen shortcut: the last create request, whether shortcuts are
 * enabled, and the name and apk of the shortcut installed (installed while an apk path is kept).
 */
public final class ShortcutChecker {

    private static final String KEY_INTENT = "shortcut_intent";
    private static final String KEY_ENABLED = "shortcut_enabled";
    private static final String KEY_NAME = "shortcut_name";
    private static final String KEY_APK_PATH = "shortcut_apk_path";
    private final SharedPreferences prefs;

    public ShortcutChecker(Context context) {
        prefs = context.getSharedPreferences("mimeno_shortcut", Context.MODE_PRIVATE);
    }

    public void saveIntent(Intent intent) {
        prefs.edit().putString(KEY_INTENT, intent.toUri(0)).apply();
    }

    public Intent getShortcutIntent() {
        try {
            return Intent.parseUri(prefs.getString(KEY_INTENT, ""), 0);
        } catch (URISyntaxException e) {
            return new Intent();
        }
    }

    public boolean hasShortcutParams() {
        return prefs.contains(KEY_INTENT);
    }

    public boolean isInstalled() {
        return !getApkPath().isEmpty();
    }

    public void clearInstalled() {
        prefs.edit().remove(KEY_NAME).remove(KEY_APK_PATH).apply();
    }

    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public String getName() {
        return prefs.getString(KEY_NAME, "");
    }

    public void setName(String name) {
        prefs.edit().putString(KEY_NAME, name).apply();
    }

    public String getApkPath() {
        return prefs.getString(KEY_APK_PATH, "");
    }

    public void setApkPath(String apkPath) {
        prefs.edit().putString(KEY_APK_PATH, apkPath).apply();
    }
}
