package com.mimeno.sdk.module.download.task;

import java.io.File;

/** Told when a download starts, ends with its file, or fails. */
public abstract class DownloadListener {

    public abstract void onStart(String saveDir, String fileName);

    public abstract void onSuccess(File file);

    public abstract void onFailure(String message);
}
