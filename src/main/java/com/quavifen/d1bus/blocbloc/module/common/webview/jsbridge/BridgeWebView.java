package com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView whose page reaches native handlers through the window object WebViewJavascriptBridge:
 * callHandler(name, data, callbackName) runs the handler registered under name (send(data,
 * callbackName) the default handler) on the main thread, and its answer is passed to the page's
 * global function callbackName.
 */
@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private final BridgeWebViewClient bridgeWebViewClient = new BridgeWebViewClient();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(bridgeWebViewClient);
        addJavascriptInterface(new Bridge(), "WebViewJavascriptBridge");
    }

    public BridgeWebViewClient getBridgeWebViewClient() {
        return bridgeWebViewClient;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    private void dispatch(String handlerName, String data, String callback) {
        BridgeHandler h = handlerName == null ? defaultHandler : handlers.get(handlerName);
        if (h == null) return;
        h.handler(data, response -> {
            if (callback != null && callback.matches("[A-Za-z_$][A-Za-z0-9_$]*"))
                post(() -> loadUrl("javascript:" + callback + "(" + JSONObject.quote(response == null ? "" : response) + ")"));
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
        public void send(String data, String callback) {
            post(() -> dispatch(null, data, callback));
        }
    }
}
