package com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge;

/**
 * Takes messages sent without a handler name and acknowledges them by answering with the message.
 */
public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack(data);
    }
}
