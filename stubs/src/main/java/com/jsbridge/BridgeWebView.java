// Stands in for JsBridge's com.jsbridge.BridgeWebView: window.WebViewJavascriptBridge.callHandler/send reach the handlers.
package com.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "WebViewJavascriptBridge");
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    void dispatch(String handlerName, String data, String callback) {
        BridgeHandler h = handlerName == null ? null : handlers.get(handlerName);
        if (h == null) h = defaultHandler;
        if (h == null) return;
        h.handler(data, response -> {
            if (callback != null && callback.matches("[A-Za-z_$][A-Za-z0-9_$]*"))
                evaluateJavascript(callback + "(" + JSONObject.quote(response == null ? "" : response) + ")", null);
        });
    }

    private class Bridge {
        @JavascriptInterface
        public void callHandler(String handlerName, String data) {
            callHandler(handlerName, data, null);
        }

        @JavascriptInterface
        public void callHandler(String handlerName, String data, String callback) {
            post(() -> dispatch(handlerName, data, callback));
        }

        @JavascriptInterface
        public void send(String data) {
            send(data, null);
        }

        @JavascriptInterface
        public void send(String data, String callback) {
            post(() -> dispatch(null, data, callback));
        }
    }
}
