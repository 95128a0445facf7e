package com.mimeno.sdk.module.shortcut;

import android.content.Context;

import com.mimeno.sdk.module.ShortcutChecker;

public final class ShortcutRemover {
	public static void removeShortcut(Context context, ShortcutChecker shortcutChecker) {
		ShortcutIntents.removeShortcut(context, shortcutChecker.getName(), "com.mimeno.app.market", shortcutChecker.getApkPath());
	}
}
