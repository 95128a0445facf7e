package com.quavifen.d1bus.blocbloc.module.common.webview.forum;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.utils.ProcessJumpMyData;
import com.brilafen.view.AlertDialogUtil;
import com.jsbridge.BridgeHandler;
import com.jsbridge.BridgeWebView;
import com.jsbridge.CallBackFunction;
import com.jsbridge.DefaultHandler;

public class WebViewForumActivity extends BaseActivity {
    private String url;

    private BridgeWebView webview;
    private TextView titletxt;
    private AlertDialogUtil dialogTools;
    private ProgressBar myProgressBar;

    ValueCallback<Uri> mUploadMessage;
    int RESULT_CODE = 0;
    private String loginUrl="http://203.0.113.10:8888/bbs/member.php?mod=logging&action=login";
    private boolean isShow=true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_forum_all;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    public void initToolBar() {
        findViewById(R.id.btn_guanyu_back).setOnClickListener(this::onClick);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webview = findViewById(R.id.webview);
        titletxt = findViewById(R.id.titletxt);
        myProgressBar = findViewById(R.id.my_progress_bar);
        initData();
        setWebview();
    }

    @Override
    protected void loadData() {
    }

    private void setWebview() {
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.e("TAG", "newProgress-->" + newProgress);
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.GONE);
                    if(isShow){
                        webview.loadUrl("javascript:autoDispatcher()");
                        isShow=false;
                    }
                } else {
                    if (View.GONE == myProgressBar.getVisibility()) {
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(newProgress);
                }
                titletxt.setText(view.getTitle());
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titletxt.setText(view.getTitle());
            }
        });
        webview.registerHandler("JSCallNative", new MyJavascriptInterface());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads at first start and after a JSCallNative jump (isShow), whose reload runs autoDispatcher.
        if (webview.getUrl() == null || isShow) webview.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        //清除cookie
        clearWebViewCache();
        webview.destroy();
        super.onDestroy();
    }

    public void clearWebViewCache() {
        // 移除cookies
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        // 清除缓存文件
        webview.clearCache(true);
    }

    private void initData() {
        dialogTools = new AlertDialogUtil(this);
        url = getIntent().getStringExtra("url");
        titletxt.setText(getIntent().getStringExtra("title"));
        webview.setDefaultHandler(new DefaultHandler());
        webview.getSettings().setJavaScriptEnabled(true);
    }

    public static void launch(Activity activity, String url,String title) {
        Intent intent = new Intent(activity, WebViewForumActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title",title);
        activity.startActivity(intent);
    }

    /**
     * 方法作用：文件选择的回调函数
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(requestCode==RESULT_CODE){
            if (null == mUploadMessage)
                return;
            Uri result = intent == null || resultCode != RESULT_OK ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_guanyu_back:
                this.finish();
                break;

        }
    }

    /** The forum page's JSCallNative calls jump as the app's other H5 pages do (ticket, payment, balance, coupons...), only while the page shown is on the forum's host. */
    private class MyJavascriptInterface implements BridgeHandler {

        @Override
        public void handler(String data, CallBackFunction function) {
            String host = webview.getUrl() == null ? null : Uri.parse(webview.getUrl()).getHost();
            if (host == null || !host.equalsIgnoreCase(Uri.parse(url).getHost())) return;
            isShow=true;
            StaticValues.ISFORM =-1;
            Log.e("TAG","data-->"+data);
            new ProcessJumpMyData(WebViewForumActivity.this, data).jumpImplement(1);
        }

    }
}
