package com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge;

/**
 * Sends a handler's answer back to the page's callback.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
