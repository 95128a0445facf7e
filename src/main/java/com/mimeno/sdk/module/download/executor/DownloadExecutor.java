package com.mimeno.sdk.module.download.executor;

import com.mimeno.sdk.module.download.task.DownloadRequest;
import com.mimeno.sdk.module.download.task.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs downloads one after another on a background thread, over http(s). */
public final class DownloadExecutor {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(final DownloadRequest request) {
        EXECUTOR.execute(() -> download(request));
    }

    private static void download(DownloadRequest request) {
        DownloadTask task = request.task;
        request.listener.onStart(task.saveDir, task.fileName);
        File file = new File(task.saveDir, task.fileName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(task.url).openConnection();
            if (task.startPosition > 0) {
                connection.setRequestProperty("Range", "bytes=" + task.startPosition + "-");
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                InputStream err = connection.getErrorStream();
                if (err != null) {
                    err.close();
                }
                request.listener.onFailure("http " + code);
                return;
            }
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file, task.startPosition > 0 && code == 206)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            request.listener.onSuccess(file);
        } catch (Exception e) {
            request.listener.onFailure(String.valueOf(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
