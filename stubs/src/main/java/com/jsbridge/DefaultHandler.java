// Stands in for the JsBridge library's com.jsbridge.DefaultHandler: acknowledges a message by answering with it.
package com.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack(data);
    }
}
