// Stands in for AgentWeb 1.x's AgentWebSettings: configures the WebView's settings.
package com.just.library;

import android.webkit.WebView;

public interface AgentWebSettings {
    void toSetting(WebView webView);
}
