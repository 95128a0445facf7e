package com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * What a screen hears from BridgeWebViewClient: page start/finish, requests (off the main
 * thread), tel: links and payment-app links.
 */
public interface ClientListener {
    void onPageStarted();

    void onPageFinished();

    void shouldInterceptRequest(WebView view, String url);

    void shouldInterceptRequest(WebView view, WebResourceRequest request);

    void callPhone(WebView view, String url);

    void callPay(WebView view, String url);
}
