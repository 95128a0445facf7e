package com.mimeno.sdk.module.shortcut;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.mimeno.sdk.module.Logger;

import java.io.File;

public final class ShortcutIntents {
	public static Intent createLaunchIntent(Context context, String packageName, String apkPath) {
		Intent intent = new Intent();
		intent.addCategory("android.intent.category.DEFAULT");
		intent.setClassName(context, "com.apkl.sdk.ApklProxyLauncher");
		intent.putExtra("apkpath", apkPath);
		intent.putExtra("packagename", packageName);
		intent.putExtra("hostpackagename", context.getPackageName());
		intent.putExtra("launchtype", "shortcut");
		intent.setAction("android.intent.action.VIEW");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		if (!TextUtils.isEmpty(apkPath)) {
			File apkDir = new File(apkPath).getParentFile();
			File loadingImage = new File(apkDir, new StringBuilder(String.valueOf(packageName)).append(".jpg").toString());
			if (loadingImage.exists()) {
				boolean isLandscape;
				intent.putExtra("show-loading", true);
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(loadingImage.getAbsolutePath(), options);
				if (options.outWidth > options.outHeight) {
					isLandscape = true;
				} else {
					isLandscape = false;
				}
				if (isLandscape) {
					intent.putExtra("orientation", true);
					intent.putExtra("orientation-value", 0);
					intent.putExtra("show-loading-image-landscape", loadingImage.getAbsolutePath());
				} else {
					intent.putExtra("orientation", false);
					intent.putExtra("orientation-value", 1);
					intent.putExtra("show-loading-image", loadingImage.getAbsolutePath());
				}
				Logger.log("loadImg", "isLand>>" + isLandscape + ",destPath>>" + loadingImage.getAbsolutePath());
			}
		}
		return intent;
	}

	public static void removeShortcut(Context context, String name, String packageName, String apkPath) {
		Intent createLaunchIntent = createLaunchIntent(context, packageName, apkPath);
		Logger.log("download", "删除桌面快捷方式,name>" + name + ",apkPath>" + apkPath + "," + createLaunchIntent.toString());
		Intent intent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
		intent.putExtra("android.intent.extra.shortcut.NAME", name);
		intent.putExtra("android.intent.extra.shortcut.INTENT", createLaunchIntent);
		context.sendBroadcast(intent);
	}

	public static boolean installShortcut(Context context, String name, Bitmap bitmap, Intent intent) {
		Intent installIntent = new Intent();
		installIntent.putExtra("android.intent.extra.shortcut.INTENT", intent);
		installIntent.putExtra("android.intent.extra.shortcut.ICON", bitmap);
		installIntent.putExtra("android.intent.extra.shortcut.NAME", name);
		installIntent.putExtra("duplicate", false);
		installIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		context.sendBroadcast(installIntent);
		Logger.log("installShortcut", " now installShortcut > " + installIntent.toUri(0) + " \n >>" + intent.toUri(0));
		return true;
	}
}
