package com.mimeno.sdk.module.shortcut.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mimeno.sdk.module.Logger;
import com.mimeno.sdk.module.download.loader.ApkInfo;
import com.mimeno.sdk.module.download.loader.ApkInfoReader;
import com.mimeno.sdk.module.shortcut.ShortcutConfig;
import com.mimeno.sdk.module.shortcut.ShortcutIntents;
import com.mimeno.sdk.module.shortcut.ShortcutStore;

import java.io.File;

public class GameShortcutReceiver extends BroadcastReceiver {
	private static final String TAG = GameShortcutReceiver.class.getSimpleName();

	private static void createFromApk(String str, String str2, Context context, boolean z) {
		if (TextUtils.isEmpty(str)) {
			Logger.log(TAG, "apkPath 路径为空");
		} else if (new File(str).exists()) {
			ApkInfo read = ApkInfoReader.read(context, str);
			if (read == null) {
				StringBuilder sb = new StringBuilder("apkPath(");
				sb.append(str);
				sb.append(") 获取 ApkInfo 失败,无效的apk包");
				Logger.log(TAG, sb.toString());
				return;
			}
			if (TextUtils.isEmpty(str2)) {
				StringBuilder sb = new StringBuilder("apkPath(");
				sb.append(str);
				sb.append(") intent pkgname empty fetch from apk");
				Logger.log(TAG, sb.toString());
				str2 = read.packageName;
			}
			ShortcutStore shortcutStore = new ShortcutStore(context, str2);
			ShortcutConfig loadConfig = shortcutStore.loadConfig();
			if (!ShortcutConfig.isInvalid(loadConfig)) {
				// Without a forced update, an existing shortcut for the same apk is kept
				if (!z && loadConfig.apkPath.equals(str)) {
					StringBuilder sb2 = new StringBuilder("apkPath(");
					sb2.append(str);
					sb2.append(") 指定路径的快捷图标已经创建过");
					Logger.log(TAG, sb2.toString());
					return;
				}
				ShortcutIntents.removeShortcut(context, loadConfig.shortcutName, str2, loadConfig.apkPath);
			}
			Intent createLaunchIntent = ShortcutIntents.createLaunchIntent(context, str2, str);
			String appName = read.appName;
			ShortcutIntents.installShortcut(context, appName, read.icon, createLaunchIntent);
			loadConfig = new ShortcutConfig();
			loadConfig.apkPath = str;
			loadConfig.shortcutName = appName;
			shortcutStore.saveConfig(loadConfig);
			Logger.log(TAG, " save config>>apkPath=" + str + ",appName" + appName);
		} else {
			StringBuilder sb3 = new StringBuilder("apkPath(");
			sb3.append(str);
			sb3.append(")不存在");
			Logger.log(TAG, sb3.toString());
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.log(TAG, "接受到广播");
		if (intent == null) {
			Logger.log(TAG, "intent is null");
			return;
		}
		String action = intent.getAction();
		if (TextUtils.isEmpty(action)) {
			Logger.log(TAG, "action is empty");
			return;
		}
		String stringExtra = intent.getStringExtra("hostpackagename");
		String packageName = context.getPackageName();
		if (TextUtils.isEmpty(packageName) || !packageName.equals(stringExtra)) {
			StringBuilder sb = new StringBuilder("not same host>>except:");
			sb.append(packageName);
			sb.append(",real:");
			sb.append(stringExtra);
			Logger.log(TAG, sb.toString());
			return;
		}
		String stringExtra2 = intent.getStringExtra("apkPath");
		String stringExtra3 = intent.getStringExtra("packagename");
		ShortcutStore shortcutStore;
		ShortcutConfig loadConfig;
		if ("com.mimeno.app.market.ACTION_GAME_CREATE_SHORTCUT".equals(action)) {
			Logger.log(TAG, "创建游戏快捷方式");
			createFromApk(stringExtra2, stringExtra3, context, false);
		} else if ("com.mimeno.app.market.ACTION_GAME_DELETE_SHORTCUT".equals(action)) {
			Logger.log(TAG, "删除游戏快捷方式");
			shortcutStore = new ShortcutStore(context, stringExtra3);
			loadConfig = shortcutStore.loadConfig();
			if (!ShortcutConfig.isInvalid(loadConfig)) {
				ShortcutIntents.removeShortcut(context, loadConfig.shortcutName, stringExtra3, loadConfig.apkPath);
				shortcutStore.deleteConfig();
			}
		} else if ("com.mimeno.app.market.ACTION_GAME_UPDATE_SHORTCUT".equals(action)) {
			Logger.log(TAG, "强制更新游戏快捷方式");
			createFromApk(stringExtra2, stringExtra3, context, true);
		}
	}
}
