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

	private static void createFromApk(String apkPath, String packageName, Context context, boolean forceUpdate) {
		if (TextUtils.isEmpty(apkPath)) {
			Logger.log(TAG, "apkPath 路径为空");
		} else if (new File(apkPath).exists()) {
			ApkInfo apkInfo = ApkInfoReader.read(context, apkPath);
			if (apkInfo == null) {
				StringBuilder sb = new StringBuilder("apkPath(");
				sb.append(apkPath);
				sb.append(") 获取 ApkInfo 失败,无效的apk包");
				Logger.log(TAG, sb.toString());
				return;
			}
			if (TextUtils.isEmpty(packageName)) {
				StringBuilder sb = new StringBuilder("apkPath(");
				sb.append(apkPath);
				sb.append(") intent pkgname empty fetch from apk");
				Logger.log(TAG, sb.toString());
				packageName = apkInfo.packageName;
			}
			ShortcutStore shortcutStore = new ShortcutStore(context, packageName);
			ShortcutConfig loadConfig = shortcutStore.loadConfig();
			if (!ShortcutConfig.isInvalid(loadConfig)) {
				// Without a forced update, an existing shortcut for the same apk is kept
				if (!forceUpdate && loadConfig.apkPath.equals(apkPath)) {
					StringBuilder sb2 = new StringBuilder("apkPath(");
					sb2.append(apkPath);
					sb2.append(") 指定路径的快捷图标已经创建过");
					Logger.log(TAG, sb2.toString());
					return;
				}
				ShortcutIntents.removeShortcut(context, loadConfig.shortcutName, packageName, loadConfig.apkPath);
			}
			Intent createLaunchIntent = ShortcutIntents.createLaunchIntent(context, packageName, apkPath);
			String appName = apkInfo.appName;
			ShortcutIntents.installShortcut(context, appName, apkInfo.icon, createLaunchIntent);
			loadConfig = new ShortcutConfig();
			loadConfig.apkPath = apkPath;
			loadConfig.shortcutName = appName;
			shortcutStore.saveConfig(loadConfig);
			Logger.log(TAG, " save config>>apkPath=" + apkPath + ",appName" + appName);
		} else {
			StringBuilder sb3 = new StringBuilder("apkPath(");
			sb3.append(apkPath);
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
		String hostPackageName = intent.getStringExtra("hostpackagename");
		String packageName = context.getPackageName();
		if (TextUtils.isEmpty(packageName) || !packageName.equals(hostPackageName)) {
			StringBuilder sb = new StringBuilder("not same host>>except:");
			sb.append(packageName);
			sb.append(",real:");
			sb.append(hostPackageName);
			Logger.log(TAG, sb.toString());
			return;
		}
		String apkPath = intent.getStringExtra("apkPath");
		String apkPackageName = intent.getStringExtra("packagename");
		ShortcutStore shortcutStore;
		ShortcutConfig loadConfig;
		if ("com.mimeno.app.market.ACTION_GAME_CREATE_SHORTCUT".equals(action)) {
			Logger.log(TAG, "创建游戏快捷方式");
			createFromApk(apkPath, apkPackageName, context, false);
		} else if ("com.mimeno.app.market.ACTION_GAME_DELETE_SHORTCUT".equals(action)) {
			Logger.log(TAG, "删除游戏快捷方式");
			shortcutStore = new ShortcutStore(context, apkPackageName);
			loadConfig = shortcutStore.loadConfig();
			if (!ShortcutConfig.isInvalid(loadConfig)) {
				ShortcutIntents.removeShortcut(context, loadConfig.shortcutName, apkPackageName, loadConfig.apkPath);
				shortcutStore.deleteConfig();
			}
		} else if ("com.mimeno.app.market.ACTION_GAME_UPDATE_SHORTCUT".equals(action)) {
			Logger.log(TAG, "强制更新游戏快捷方式");
			createFromApk(apkPath, apkPackageName, context, true);
		}
	}
}
