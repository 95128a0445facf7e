// Stands in for AgentWeb 1.x's ChromeClientCallbackManager: holds the page-title callback type.
package com.just.library;

import android.webkit.WebView;

public class ChromeClientCallbackManager {
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
