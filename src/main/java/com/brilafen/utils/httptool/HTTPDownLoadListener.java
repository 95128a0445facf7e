/*
 * Callbacks for an OkHttp download: the finished file, a failure with its exception, and progress,
 * each with an id.
 */
package com.brilafen.utils.httptool;

import java.io.File;

import okhttp3.Call;

public interface HTTPDownLoadListener {
	void onResponse(File response, int id);
	void onError(Call call, Exception e, int id);
	void inProgress(float progress, long total, int id);
}
