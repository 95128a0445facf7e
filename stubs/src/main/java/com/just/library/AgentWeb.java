// Stands in for AgentWeb 1.x's AgentWeb: a WebView with progress bar, clients, titles, file chooser, downloads, life cycle.
package com.just.library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class AgentWeb {
    private static final int REQUEST_FILE = 0x254;
    private final Builder b;
    private final WebView webView;
    private ProgressBar indicator;
    private ValueCallback<Uri[]> fileCallback;
    private final WebLifeCycle lifeCycle = new WebLifeCycle();

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams params;
        boolean indicatorOn;
        int indicatorColor = -1, indicatorHeightDp = 3;
        AgentWebSettings settings;
        WebViewClient webViewClient;
        WebChromeClient chromeClient;
        ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;
        WebView webView;
        DownLoadResultListener downloadListener;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup v, ViewGroup.LayoutParams lp) { parent = v; params = lp; return this; }
        public Builder useDefaultIndicator() { indicatorOn = true; return this; }
        public Builder setIndicatorColorWithHeight(int color, int heightDp) { indicatorOn = true; indicatorColor = color; indicatorHeightDp = heightDp; return this; }
        public Builder setAgentWebSettings(AgentWebSettings s) { settings = s; return this; }
        public Builder setWebViewClient(WebViewClient c) { webViewClient = c; return this; }
        public Builder setWebChromeClient(WebChromeClient c) { chromeClient = c; return this; }
        public Builder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback c) { titleCallback = c; return this; }
        public Builder setWebView(WebView v) { webView = v; return this; }
        public Builder addDownLoadResultListener(DownLoadResultListener l) { downloadListener = l; return this; }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }

    private AgentWeb(Builder builder) {
        b = builder;
        webView = b.webView != null ? b.webView : new WebView(b.activity);
        (b.settings != null ? b.settings : WebDefaultSettingsManager.getInstance()).toSetting(webView);
        FrameLayout box = new FrameLayout(b.activity);
        box.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (b.indicatorOn) {
            indicator = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setProgressTintList(ColorStateList.valueOf(b.indicatorColor == -1 ? 0xFF1AA3F4 : b.indicatorColor));
            int h = (int) (b.indicatorHeightDp * b.activity.getResources().getDisplayMetrics().density);
            box.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, h)));
        }
        if (b.parent != null) b.parent.addView(box, b.params != null ? b.params : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(b.webViewClient != null ? b.webViewClient : new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (indicator != null) {
                    indicator.setProgress(progress);
                    indicator.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
                }
                if (b.chromeClient != null) b.chromeClient.onProgressChanged(view, progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (b.chromeClient != null) b.chromeClient.onReceivedTitle(view, title);
                if (b.titleCallback != null) b.titleCallback.onReceivedTitle(view, title);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                if (fileCallback != null) fileCallback.onReceiveValue(null);
                fileCallback = callback;
                try {
                    b.activity.startActivityForResult(params.createIntent(), REQUEST_FILE);
                } catch (ActivityNotFoundException e) {
                    fileCallback = null;
                    return false;
                }
                return true;
            }
        });
        webView.setDownloadListener((url, userAgent, disposition, mimetype, length) -> download(url, disposition, mimetype));
    }

    private void download(String url, String disposition, String mimetype) {
        File dir = b.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir != null ? dir : b.activity.getFilesDir(), URLUtil.guessFileName(url, disposition, mimetype));
        new Thread(() -> {
            Throwable failure = null;
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (Exception e) {
                failure = e;
            }
            Throwable t = failure;
            DownLoadResultListener l = b.downloadListener;
            if (l != null) webView.post(() -> {
                if (t == null) l.success(file.getAbsolutePath());
                else l.error(file.getAbsolutePath(), url, String.valueOf(t.getMessage()), t);
            });
        }).start();
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        if (url != null) webView.loadUrl(url);
        return this;
    }

    public void uploadFileResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE || fileCallback == null) return;
        fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        fileCallback = null;
    }

    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public class WebLifeCycle {
        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        public void onDestroy() {
            webView.stopLoading();
            if (webView.getParent() != null) ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }
}
