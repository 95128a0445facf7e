package com.mimeno.sdk.module.download.task;

/** A download and who is told about it. */
public class DownloadRequest {
    public final DownloadTask task;
    public final DownloadListener listener;

    public DownloadRequest(DownloadTask task, DownloadListener listener) {
        this.task = task;
        this.listener = listener;
    }
}
