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

	ShortcutIconCallback(ShortcutReceiver owner, File iconFile, Context context, String name, String apkPath, int type) {
		super();
		this.owner = owner;
		this.iconFile = iconFile;
		this.context = context;
		this.name = name;
		this.apkPath = apkPath;
		this.type = type;
	}

	@Override
	public final void onSuccess(File file) {
		if (file != null && file.exists() && file.renameTo(iconFile)) {
			ShortcutReceiver.createShortcutWithIcon(context, name, apkPath, type, iconFile);
		}
	}

	@Override
	public final void onFailure(String message) {
		// Rename before deleting so the partial download is discarded
		if (tempFile != null && tempFile.exists()) {
			File file = new File(new StringBuilder(String.valueOf(tempFile.getAbsolutePath())).append(System.currentTimeMillis()).toString());
			tempFile.renameTo(file);
			file.delete();
		}
		ShortcutReceiver.createShortcutWithIcon(context, name, apkPath, type, null);
	}

	@Override
	public final void onStart(String saveDir, String fileName) {
		tempFile = new File(saveDir, fileName);
	}
}
