// Stands in for AgentWeb 1.x's WebDefaultSettingsManager: the usual settings (JavaScript, storage, caches, zoom).
package com.just.library;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebDefaultSettingsManager implements AgentWebSettings {
    public static AgentWebSettings getInstance() {
        return new WebDefaultSettingsManager();
    }

    @Override
    public void toSetting(WebView webView) {
        WebSettings s = webView.getSettings();
        String dir = AgentWebConfig.getCachePath(webView.getContext());
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setDatabaseEnabled(true);
        s.setDatabasePath(dir);
        s.setGeolocationDatabasePath(dir);
        s.setAllowFileAccess(true);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
        s.setSupportZoom(true);
        s.setBuiltInZoomControls(true);
        s.setDisplayZoomControls(false);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setDefaultTextEncodingName("utf-8");
        s.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
}
