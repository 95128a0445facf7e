package com.mimeno.sdk.module.shortcut;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.mimeno.sdk.module.Logger;

import java.io.File;

public final class ShortcutIntents {
	public static Intent createLaunchIntent(Context context, String packageName, String str3) {
		Intent intent = new Intent();
		intent.addCategory("android.intent.category.DEFAULT");
		intent.setClassName(context, "com.apkl.sdk.ApklProxyLauncher");
		intent.putExtra("apkpath", str3);
		intent.putExtra("packagename", packageName);
		intent.putExtra("hostpackagename", context.getPackageName());
		intent.putExtra("launchtype", "shortcut");
		intent.setAction("android.intent.action.VIEW");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		if (!TextUtils.isEmpty(str3)) {
			File file = new File(str3).getParentFile();
			File file2 = new File(file, new StringBuilder(String.valueOf(packageName)).append(".jpg").toString());
			if (file2.exists()) {
				boolean z;
				intent.putExtra("show-loading", true);
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(file2.getAbsolutePath(), options);
				if (options.outWidth > options.outHeight) {
					z = true;
				} else {
					z = false;
				}
				if (z) {
					intent.putExtra("orientation", true);
					intent.putExtra("orientation-value", 0);
					intent.putExtra("show-loading-image-landscape", file2.getAbsolutePath());
				} else {
					intent.putExtra("orientation", false);
					intent.putExtra("orientation-value", 1);
					intent.putExtra("show-loading-image", file2.getAbsolutePath());
				}
				Logger.log("loadImg", "isLand>>" + z + ",destPath>>" + file2.getAbsolutePath());
			}
		}
		return intent;
	}

	public static void removeShortcut(Context context, String str, String str2, String str3) {
		Intent createLaunchIntent = createLaunchIntent(context, str2, str3);
		Logger.log("download", "删除桌面快捷方式,name>" + str + ",apkPath>" + str3 + "," + createLaunchIntent.toString());
		Intent intent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");
		intent.putExtra("android.intent.extra.shortcut.NAME", str);
		intent.putExtra("android.intent.extra.shortcut.INTENT", createLaunchIntent);
		context.sendBroadcast(intent);
	}

	public static boolean installShortcut(Context context, String str, Bitmap bitmap, Intent intent) {
		Intent intent2 = new Intent();
		intent2.putExtra("android.intent.extra.shortcut.INTENT", intent);
		intent2.putExtra("android.intent.extra.shortcut.ICON", bitmap);
		intent2.putExtra("android.intent.extra.shortcut.NAME", str);
		intent2.putExtra("duplicate", false);
		intent2.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		context.sendBroadcast(intent2);
		Logger.log("installShortcut", " now installShortcut > " + intent2.toUri(0) + " \n >>" + intent.toUri(0));
		return true;
	}
}
