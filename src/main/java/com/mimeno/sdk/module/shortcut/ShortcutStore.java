package com.mimeno.sdk.module.shortcut;

import android.content.Context;

import com.mimeno.sdk.module.AppDirs;
import com.mimeno.sdk.module.download.loader.FileUtils2;

import java.io.File;

public final class ShortcutStore {
	private File configFile;

	public ShortcutStore(Context context, String packageName) {
		configFile = FileUtils2.getShortcutConfigFile(context, packageName);
	}

	public final ShortcutConfig loadConfig() {
		return configFile != null ? ShortcutConfig.fromJson(AppDirs.readFile(configFile)) : null;
	}

	public final boolean saveConfig(ShortcutConfig shortcutConfig) {
		return configFile != null ? AppDirs.writeFile(ShortcutConfig.toJson(shortcutConfig), configFile) : false;
	}

	public final void deleteConfig() {
		if (configFile != null) {
			FileUtils2.safeDelete(configFile);
		}
	}
}
