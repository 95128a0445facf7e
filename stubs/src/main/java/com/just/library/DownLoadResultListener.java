// Stands in for AgentWeb 1.x's DownLoadResultListener: told how a file download from the page ended.
package com.just.library;

public interface DownLoadResultListener {
    void success(String path);

    void error(String path, String url, String cause, Throwable e);
}
