package com.mimeno.sdk.module.shortcut.receiver;

import android.content.Context;

import com.mimeno.sdk.module.download.task.DownloadListener;

import java.io.File;

final class ShortcutIconCallback extends DownloadListener {
	final ShortcutReceiver owner;
	private final File iconFile;
	private final Context context;
	private final String name;
	private final String apkPath;
	private final int type;
	private File tempFile = null;

	ShortcutIconCallback(ShortcutReceiver shortcutReceiver, File file, Context context, String str, String str2, int i) {
		super();
		this.owner = shortcutReceiver;
		this.iconFile = file;
		this.context = context;
		this.name = str;
		this.apkPath = str2;
		this.type = i;
	}

	@Override
	public final void onSuccess(File file) {
		if (file != null && file.exists() && file.renameTo(iconFile)) {
			ShortcutReceiver.createShortcutWithIcon(context, name, apkPath, type, iconFile);
		}
	}

	@Override
	public final void onFailure(String str) {
		// Rename before deleting so the partial download is discarded
		if (tempFile != null && tempFile.exists()) {
			File file = new File(new StringBuilder(String.valueOf(tempFile.getAbsolutePath())).append(System.currentTimeMillis()).toString());
			tempFile.renameTo(file);
			file.delete();
		}
		ShortcutReceiver.createShortcutWithIcon(context, name, apkPath, type, null);
	}

	@Override
	public final void onStart(String str, String str2) {
		tempFile = new File(str, str2);
	}
}
