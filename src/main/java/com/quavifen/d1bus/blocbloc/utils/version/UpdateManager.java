package com.quavifen.d1bus.blocbloc.utils.version;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.brilafen.ui.ToastUtil;

/**
 * Offers a newer version; on consent the apk is fetched by the system DownloadManager, which
 * shows its progress and the finished file in the notification bar. A forced update can't be
 * put off.
 */
public class UpdateManager {
    private final Context mContext;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    public void checkUpdate(String version, String downloadUrl, boolean isForceUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + version)
                .setMessage(isForceUpdate ? "当前版本已停止使用，请更新后继续使用" : "是否立即更新？")
                .setCancelable(!isForceUpdate)
                .setPositiveButton("立即更新", (d, w) -> download(version, downloadUrl));
        if (!isForceUpdate) builder.setNegativeButton("以后再说", null);
        builder.show();
    }

    private void download(String version, String url) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setTitle("下载新版本 " + version)
                    .setMimeType("application/vnd.android.package-archive")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, "update_" + version + ".apk");
            ((DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            ToastUtil.showToast("正在后台下载新版本");
        } catch (Exception e) {
            ToastUtil.showToast("下载地址无效");
        }
    }
}
