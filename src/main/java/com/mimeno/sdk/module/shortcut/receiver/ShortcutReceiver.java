package com.mimeno.sdk.module.shortcut.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.mimeno.sdk.module.AppDirs;
import com.mimeno.sdk.module.Logger;
import com.mimeno.sdk.module.ShortcutChecker;
import com.mimeno.sdk.module.download.loader.ApkInfo;
import com.mimeno.sdk.module.download.loader.ApkInfoReader;
import com.mimeno.sdk.module.download.loader.UpdateService;
import com.mimeno.sdk.module.download.executor.DownloadExecutor;
import com.mimeno.sdk.module.download.task.DownloadRequest;
import com.mimeno.sdk.module.download.task.DownloadTask;
import com.mimeno.sdk.module.shortcut.ShortcutIntents;
import com.mimeno.sdk.module.shortcut.ShortcutRemover;

import java.io.File;

public final class ShortcutReceiver extends BroadcastReceiver {
	public static Intent createShortcutIntent(Context context, String str, String str2, String str3) {
		Intent intent = new Intent();
		intent.setAction("com.mimeno.sdk.module.Action_CREATE_SHORTCUT");
		intent.putExtra("short_cut_apkpath", str3);
		intent.putExtra("short_cut_icon_path", str);
		intent.putExtra("short_cut_name", str2);
		intent.putExtra("short_cut_type", 1);
		intent.setPackage(context.getPackageName());
		new ShortcutChecker(context).saveIntent(intent);
		return intent;
	}

	private void handleCreateShortcut(Context context, Intent intent) {
		boolean z = false;
		String stringExtra = intent.getStringExtra("short_cut_icon_path");
		String stringExtra2 = intent.getStringExtra("short_cut_name");
		String stringExtra3 = intent.getStringExtra("short_cut_apkpath");
		int intExtra = intent.getIntExtra("short_cut_type", -1);
		if (TextUtils.isEmpty(stringExtra3) || !new File(stringExtra3).exists()) {
			Logger.log("download", "ShortCutReceiver>> apkpath is null");
			return;
		}
		File filesDir = context.getFilesDir();
		File file = new File(filesDir, "loadsdk-sdk.apk");
		File file2 = new File(filesDir, "loadsdk-sdk.apk.new");
		// The apkl SDK counts as loaded when its apk or a pending update of it is present
		if (file.exists() || file2.exists()) {
			z = true;
		}
		if (z) {
			boolean isEmpty = TextUtils.isEmpty(stringExtra);
			boolean isEmpty2 = TextUtils.isEmpty(stringExtra2);
			ApkInfo read = ApkInfoReader.read(context, stringExtra3);
			if (isEmpty2) {
				stringExtra2 = read.appName;
			}
			if (isEmpty) {
				createShortcut(context, stringExtra2, stringExtra3, intExtra, read.icon);
				return;
			}
			String iconDir = AppDirs.getIconDir(context);
			File iconFile = new File(iconDir, "sdk_icon.jpg");
			DownloadTask downloadTask2 = new DownloadTask();
			downloadTask2.startPosition = 0L;
			downloadTask2.url = stringExtra;
			downloadTask2.saveDir = iconDir;
			downloadTask2.fileName = "sdk_icon.jpg.tmp";
			if (iconFile.exists()) {
				createShortcutWithIcon(context, stringExtra2, stringExtra3, intExtra, iconFile);
				return;
			}
			DownloadExecutor.execute(new DownloadRequest(downloadTask2, new ShortcutIconCallback(this, iconFile, context, stringExtra2, stringExtra3, intExtra)));
			return;
		}
		Logger.log("download", "ShortCutReceiver>>apkl SDK not loaded return ");
	}

	private static void createShortcut(Context context, String str, String str2, int i, Bitmap bitmap) {
		ShortcutChecker shortcutChecker = new ShortcutChecker(context);
		if (2 == i) {
			if (shortcutChecker.isInstalled()) {
				ShortcutRemover.removeShortcut(context, shortcutChecker);
				Logger.log("download", "删除桌面快捷方式");
				shortcutChecker.clearInstalled();
			}
		} else {
			UpdateService.getInstance().reportFirstInstall(context);
		}
		File file = new File(str2);
		ShortcutChecker shortcutChecker2 = new ShortcutChecker(context);
		if (shortcutChecker2.isInstalled()) {
			Logger.log("ShortCut", "has installed shortcut");
		} else if (!file.exists()) {
			Logger.log("ShortCut", "lasted apk path is null ");
		} else if (!file.exists()) {
			Logger.log("ShortCut", "lasted apk path is not exist , " + file.getAbsolutePath());
		} else if (bitmap == null) {
			Logger.log("ShortCut", "icon  bmp is null");
		} else {
			Intent createLaunchIntent = ShortcutIntents.createLaunchIntent(context, "com.mimeno.app.market", file.getAbsolutePath());
			ShortcutIntents.installShortcut(context, str, bitmap, createLaunchIntent);
			ShortcutChecker shortcutChecker3 = new ShortcutChecker(context);
			String stringExtra = createLaunchIntent.getStringExtra("apkpath");
			shortcutChecker3.setApkPath(stringExtra);
			shortcutChecker3.setName(str);
			Logger.log("ShortCut", " save config>>apkPath=" + stringExtra + ",appName" + str);
		}
	}

	static void createShortcutWithIcon(Context context, String str, String str2, int i, File file) {
		Bitmap bitmap = null;
		if (file != null && file.exists()) {
			bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
		}
		if (bitmap != null) {
			int dimension = (int) context.getResources().getDimension(android.R.dimen.app_icon_size);
			createShortcut(context, str, str2, i, Bitmap.createScaledBitmap(bitmap, dimension, dimension, true));
			return;
		}
		createShortcut(context, str, str2, i, ApkInfoReader.read(context, str2).icon);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String packageName = context.getPackageName();
			String intentPackage = intent.getPackage();
			Logger.log("download", "ShortCutSetting >> packageName>" + packageName + " ,intentPackage>" + intentPackage);
			if (packageName.equals(intentPackage)) {
				Logger.log("download", "ShortCutSetting >> PackageName same ");
				ShortcutChecker shortcutChecker = new ShortcutChecker(context);
				boolean booleanExtra;
				if ("com.mimeno.sdk.module.Action_CREATE_SHORTCUT".equals(intent.getAction())) {
					shortcutChecker.saveIntent(intent);
					handleCreateShortcut(context, intent);
				} else if ("com.mimeno.sdk.module.Action_ENABLE_SHORTCUT".equals(intent.getAction())) {
					booleanExtra = intent.getBooleanExtra("short_cut_enable", false);
					shortcutChecker.setEnabled(booleanExtra);
					Logger.log("download", "ShortCutSetting >> receive enable shortcut  Broadcast,set enable ?" + booleanExtra);
					if (booleanExtra && shortcutChecker.hasShortcutParams()) {
						if (shortcutChecker.isInstalled()) {
							Logger.log("download", "ShortCutSetting >> receive enable shortcut  Broadcast has install  ");
						} else {
							handleCreateShortcut(context, shortcutChecker.getShortcutIntent());
							Logger.log("download", "ShortCutSetting >> receive enable shortcut  Broadcast and hasShortcutParams ");
						}
					}
				} else {
					if (TextUtils.equals("com.mimeno.sdk.module.ACTION_DELETE_SHORT_CUT", intent.getAction())) {
						Logger.log("download", "ShortCutSetting >> receive delete shortcut");
						if (shortcutChecker.isInstalled()) {
							Logger.log("download", "ShortCutSetting >> has installed ,just delete");
							ShortcutRemover.removeShortcut(context, shortcutChecker);
						}
					} else if (TextUtils.equals("com.mimeno.sdk.module.ACTION_FORCE_CREATE_SHORT_CUT", intent.getAction())) {
						if (shortcutChecker.hasShortcutParams()) {
							shortcutChecker.setApkPath("");
							shortcutChecker.setName("");
							handleCreateShortcut(context, shortcutChecker.getShortcutIntent());
							Logger.log("download", "ShortCutSetting >> receive force shortcut  Broadcast and hasShortcutParams ");
						}
					} else if (TextUtils.equals("com.mimeno.sdk.module.ACTION_CREATE_SHORT_CUT_SILENT", intent.getAction()) && shortcutChecker.hasShortcutParams() && !shortcutChecker.isInstalled()) {
						handleCreateShortcut(context, shortcutChecker.getShortcutIntent());
						Logger.log("download", "ShortCutSetting >> receive silent  shortcut  Broadcast and hasShortcutParams ");
					}
				}
			} else {
				Logger.log("download", "ShortCutSetting >> PackageName not same return");
			}
		}
	}
}
