package com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * BridgeWebView's client: passes page events to the ClientListener and hands tel: and payment-app
 * links to it instead of loading them.
 */
public class BridgeWebViewClient extends WebViewClient {
    private ClientListener clientListener;

    public void setClientListener(ClientListener clientListener) {
        this.clientListener = clientListener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (clientListener != null) clientListener.onPageStarted();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (clientListener != null) clientListener.onPageFinished();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (clientListener == null || url == null) return false;
        if (url.startsWith("tel:")) {
            clientListener.callPhone(view, url);
            return true;
        }
        if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
            clientListener.callPay(view, url);
            return true;
        }
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (clientListener != null) clientListener.shouldInterceptRequest(view, url);
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (clientListener != null) clientListener.shouldInterceptRequest(view, request);
        return null;
    }
}
