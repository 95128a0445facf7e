package com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge;

/**
 * Answers a message the page sent through WebViewJavascriptBridge.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
