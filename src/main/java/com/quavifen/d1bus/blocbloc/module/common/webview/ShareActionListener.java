/*
 * Shows a toast for each outcome of a share started from the web page's share menu: success,
 * failure or cancel. Failures also log the error message, and cancels also log the platform name.
 */
package com.quavifen.d1bus.blocbloc.module.common.webview;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.brilafen.lang.LogUtil;
import com.brilafen.ui.ToastUtil;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {
    /**
     * Held only for its TAG, which onError uses as the log tag.
     */
    final WebViewActivity webViewActivity;

    ShareActionListener(WebViewActivity webViewActivity) {
        this.webViewActivity = webViewActivity;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtil.showToast("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtil.showToast("分享失败");
        LogUtil.i(this.webViewActivity.TAG, "throwable-->" + throwable.getMessage());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.showToast("分享取消");
        Log.e("TAG", "throwable-->" + platform.getName().toString());
    }
}
