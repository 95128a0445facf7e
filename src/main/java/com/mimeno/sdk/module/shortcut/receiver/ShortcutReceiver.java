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
	public static Intent createShortcutIntent(Context context, String iconUrl, String name, String apkPath) {
		Intent intent = new Intent();
		intent.setAction("com.mimeno.sdk.module.Action_CREATE_SHORTCUT");
		intent.putExtra("short_cut_apkpath", apkPath);
		intent.putExtra("short_cut_icon_path", iconUrl);
		intent.putExtra("short_cut_name", name);
		intent.putExtra("short_cut_type", 1);
		intent.setPackage(context.getPackageName());
		new ShortcutChecker(context).saveIntent(intent);
		return intent;
	}

	private void handleCreateShortcut(Context context, Intent intent) {
		boolean sdkLoaded = false;
		String iconUrl = intent.getStringExtra("short_cut_icon_path");
		String name = intent.getStringExtra("short_cut_name");
		String apkPath = intent.getStringExtra("short_cut_apkpath");
		int type = intent.getIntExtra("short_cut_type", -1);
		if (TextUtils.isEmpty(apkPath) || !new File(apkPath).exists()) {
			Logger.log("download", "ShortCutReceiver>> apkpath is null");
			return;
		}
		File filesDir = context.getFilesDir();
		File sdkApk = new File(filesDir, "loadsdk-sdk.apk");
		File sdkApkUpdate = new File(filesDir, "loadsdk-sdk.apk.new");
		// The apkl SDK counts as loaded when its apk or a pending update of it is present
		if (sdkApk.exists() || sdkApkUpdate.exists()) {
			sdkLoaded = true;
		}
		if (sdkLoaded) {
			boolean noIconUrl = TextUtils.isEmpty(iconUrl);
			boolean noName = TextUtils.isEmpty(name);
			ApkInfo apkInfo = ApkInfoReader.read(context, apkPath);
			if (noName) {
				name = apkInfo.appName;
			}
			if (noIconUrl) {
				createShortcut(context, name, apkPath, type, apkInfo.icon);
				return;
			}
			String iconDir = AppDirs.getIconDir(context);
			File iconFile = new File(iconDir, "sdk_icon.jpg");
			DownloadTask downloadTask = new DownloadTask();
			downloadTask.startPosition = 0L;
			downloadTask.url = iconUrl;
			downloadTask.saveDir = iconDir;
			downloadTask.fileName = "sdk_icon.jpg.tmp";
			if (iconFile.exists()) {
				createShortcutWithIcon(context, name, apkPath, type, iconFile);
				return;
			}
			DownloadExecutor.execute(new DownloadRequest(downloadTask, new ShortcutIconCallback(this, iconFile, context, name, apkPath, type)));
			return;
		}
		Logger.log("download", "ShortCutReceiver>>apkl SDK not loaded return ");
	}

	private static void createShortcut(Context context, String name, String apkPath, int type, Bitmap bitmap) {
		ShortcutChecker shortcutChecker = new ShortcutChecker(context);
		if (2 == type) {
			if (shortcutChecker.isInstalled()) {
				ShortcutRemover.removeShortcut(context, shortcutChecker);
				Logger.log("download", "删除桌面快捷方式");
				shortcutChecker.clearInstalled();
			}
		} else {
			UpdateService.getInstance().reportFirstInstall(context);
		}
		File file = new File(apkPath);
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
			ShortcutIntents.installShortcut(context, name, bitmap, createLaunchIntent);
			ShortcutChecker shortcutChecker3 = new ShortcutChecker(context);
			String launchApkPath = createLaunchIntent.getStringExtra("apkpath");
			shortcutChecker3.setApkPath(launchApkPath);
			shortcutChecker3.setName(name);
			Logger.log("ShortCut", " save config>>apkPath=" + launchApkPath + ",appName" + name);
		}
	}

	static void createShortcutWithIcon(Context context, String name, String apkPath, int type, File iconFile) {
		Bitmap bitmap = null;
		if (iconFile != null && iconFile.exists()) {
			bitmap = BitmapFactory.decodeFile(iconFile.getAbsolutePath());
		}
		if (bitmap != null) {
			int dimension = (int) context.getResources().getDimension(android.R.dimen.app_icon_size);
			createShortcut(context, name, apkPath, type, Bitmap.createScaledBitmap(bitmap, dimension, dimension, true));
			return;
		}
		createShortcut(context, name, apkPath, type, ApkInfoReader.read(context, apkPath).icon);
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
				boolean enabled;
				if ("com.mimeno.sdk.module.Action_CREATE_SHORTCUT".equals(intent.getAction())) {
					shortcutChecker.saveIntent(intent);
					handleCreateShortcut(context, intent);
				} else if ("com.mimeno.sdk.module.Action_ENABLE_SHORTCUT".equals(intent.getAction())) {
					enabled = intent.getBooleanExtra("short_cut_enable", false);
					shortcutChecker.setEnabled(enabled);
					Logger.log("download", "ShortCutSetting >> receive enable shortcut  Broadcast,set enable ?" + enabled);
					if (enabled && shortcutChecker.hasShortcutParams()) {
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
