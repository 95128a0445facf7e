// Stands in for the JsBridge library's com.jsbridge.CallBackFunction.
package com.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
