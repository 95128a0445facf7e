package com.mimeno.sdk.module.download.task;

/** What to download: the url, from which byte, into which folder and file. */
public class DownloadTask {
    public long startPosition;
    public String url;
    public String saveDir;
    public String fileName;
}
