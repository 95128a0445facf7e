package com.mimeno.sdk.module.download.loader;

import android.content.Context;

import com.mimeno.sdk.module.Logger;

/**
 * The SDK's install report. The SDK's report server is not part of this app (no address is known),
 * so the first install is recorded once on the device and logged.
 */
public final class UpdateService {

    private static final UpdateService INSTANCE = new UpdateService();

    public static UpdateService getInstance() {
        return INSTANCE;
    }

    public void reportFirstInstall(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("mimeno_shortcut", Context.MODE_PRIVATE);
        if (!prefs.getBoolean("first_install_reported", false)) {
            prefs.edit().putBoolean("first_install_reported", true).apply();
            Logger.log("UpdateService", "first install of " + context.getPackageName());
        }
    }
}
