// Stands in for the JsBridge library's com.jsbridge.BridgeHandler.
package com.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
