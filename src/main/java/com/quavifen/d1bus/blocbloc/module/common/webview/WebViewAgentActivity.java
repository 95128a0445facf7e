/*
 * Shows a web page in an AgentWeb container built around a BridgeWebView, with the page URL and a
 * title taken from the launching intent. initView reads the extras and creates the bridge view.
 * loadData then hands that view to AgentWeb, loads the URL, sets a session cookie for it and
 * registers the JSCallNative handler, which forwards page messages to ProcessJumpMyData. The
 * toolbar title follows the page's own title, and menu_signin is inflated only when the title
 * extra is "我的积分"; its items open a sign-in help dialog or a share sheet. Lifecycle, key and
 * activity-result events are passed to mAgentWeb, so it must have been built in loadData before
 * any of them arrive.
 */
package com.quavifen.d1bus.blocbloc.module.common.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.brilafen.lang.LogUtil;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.animation.BounceEnter.BounceTopEnter;
import com.brilafen.widget.marqueetext.MarqueeText;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeHandler;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeWebView;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.CallBackFunction;
import com.quavifen.d1bus.blocbloc.utils.ProcessJumpMyData;
import com.quavifen.d1bus.blocbloc.widget.sharepopupwindow.ShareBottomDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.just.library.AgentWeb;
import com.just.library.AgentWebSettings;
import com.just.library.ChromeClientCallbackManager;
import com.just.library.DownLoadResultListener;
import com.just.library.WebDefaultSettingsManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class WebViewAgentActivity extends BaseActivity {

    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    MarqueeText myHeadTitle;
    @BindView(R.id.fl_webview)
    FrameLayout flWebview;
    @BindView(R.id.cl_root)
    CoordinatorLayout clRoot;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * This one instance is both AgentWeb's WebView and the object the JS handler is registered on,
     * so the page that is shown is the one that can reach the handler.
     */
    private BridgeWebView mBridgeWebView;
    private Menu menu;
    /**
     * The URL from the intent, which also scopes the cookie and is the link shared. It does not
     * follow later navigation inside the page.
     */
    private String url;
    /**
     * The title extra decides only whether the sign-in menu is shown; the header text comes from
     * the page.
     */
    private String nametitle;
    private Context context;
    private AgentWeb mAgentWeb;
    private Activity activity;

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_agent;
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        nametitle = getIntent().getStringExtra("title");
        Log.i("TAG", "url===" + url);
        mBridgeWebView = new BridgeWebView(this);
        activity = this;
        context = this;
    }

    @Override
    protected void loadData() {
        // go(url) starts loading as soon as the container is built with the bridge view and the
        // clients below.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(flWebview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setIndicatorColorWithHeight(-1, 2)
                .setAgentWebSettings(getSettings())//自定义配置
                .setWebViewClient(mWebViewClient)
                .setWebChromeClient(mWebChromeClient)
                .setReceivedTitleCallback(mCallback)
                .setWebView(mBridgeWebView)
                .addDownLoadResultListener(mDownLoadResultListener)
                .createAgentWeb()
                .ready()
                .go(url);

        // The cookie pairs the key d1_social_bus_uuid_api with the application's cookie value and
        // is scoped to the launch URL, so requests to that site carry it.
        String str = "d1_social_bus_uuid_api=" + MyApplication.getInstance().getCookieValue();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, str);
        // Messages the page sends under the name JSCallNative are handled by
        // MyJavascriptInterface.
        mBridgeWebView.registerHandler("JSCallNative",
                new MyJavascriptInterface());

        initListener();
    }


    /**
     * Returns the library's shared default settings object rather than a per-page one.
     */
    public AgentWebSettings getSettings() {
        return WebDefaultSettingsManager.getInstance();
    }

    protected WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        // The URL is percent-decoded first so that an encoded tel: or mailto: link is still
        // recognised; if decoding throws the encoding exception, the raw URL is kept.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            //mailto邮箱   geo地理    tel电话
            if (url != null && url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        // This string overload repeats the same decoding and scheme check, so both overloads treat
        // links alike.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            //mailto邮箱   geo地理    tel电话
            if (url != null && url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    };

    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    protected ChromeClientCallbackManager.ReceivedTitleCallback mCallback = new ChromeClientCallbackManager.ReceivedTitleCallback() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The title view may already be unbound when the page reports its title; an empty
            // title keeps whatever text is shown.
            if (!(myHeadTitle == null)) {
                if (!TextUtils.isEmpty(title)) {
                    myHeadTitle.setText(title);
                }
            }
        }
    };


    private void initListener() {
        // Returns true for every item, including unknown ones, so no click falls through to the
        // activity.
        toolbarHead.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_singnin:
                    callCustomer();
                    break;
                case R.id.action_share:
                    // Shares the current header text, which is the page title, together with the
                    // launch URL.
                    ShareBottomDialog shareBottomDialog = new ShareBottomDialog(context,
                            (View) clRoot.getParent(), 4, myHeadTitle.getText().toString().trim(), url);
                    shareBottomDialog.showAnim(new BounceTopEnter());
                    shareBottomDialog.setCanceledOnTouchOutside(false);
                    shareBottomDialog.show();
                    // The result listener is attached after show; each outcome shows a toast,
                    // errors also log the throwable's message, and a cancel logs the platform
                    // name.
                    shareBottomDialog.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            ToastUtil.showToast("分享成功");
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            ToastUtil.showToast("分享失败");
                            LogUtil.i(TAG, "throwable-->" + throwable.getMessage());
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtil.showToast("分享取消");
                            Log.e("TAG", "throwable-->" + platform.getName().toString());
                        }
                    });
                    break;
                default:
                    break;
            }
            return true;
        });
    }


    protected DownLoadResultListener mDownLoadResultListener = new DownLoadResultListener() {
        @Override
        public void success(String path) {

        }

        @Override
        public void error(String path, String url, String throwable, Throwable e) {

        }
    };


    /**
     * 签到说明
     */
    private void callCustomer() {

        // The dialog uses a transparent style and cannot be dismissed by back or by outside
        // touches; only the button in the custom layout closes it.
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.PopBgTransparent).create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        // The custom layout is installed after show(), because showing runs the dialog's creation,
        // which fills the window with the standard alert layout and would replace a layout set
        // earlier. If no window is returned, nothing is filled in.
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.sinindialog_custom);
            TextView sinin_title = window.findViewById(R.id.sinin_title);
            TextView sinin_context = window.findViewById(R.id.sinin_context);
            // The help text and title come from shared preferences with an empty default.
            String singncontent = SharedUtil.get(this, "SignHelpDesc", "");
            // HTML line breaks in the stored text become CRLF because the TextView shows plain
            // text, e.g. "a<br/>b" shows on two lines.
            sinin_context.setText(singncontent.replace("<br/>", "\r\n"));
            String singntitle = SharedUtil.get(this, "SignHelpTitle", "");
            sinin_title.setText(singntitle);
            Button exit_dialog_qx = (Button) window.findViewById(R.id.exit_dialog_qx);
            exit_dialog_qx.setOnClickListener(view -> alertDialog.cancel());
        }
    }

    private class MyJavascriptInterface implements BridgeHandler {
        @Override
        public void handler(String data, CallBackFunction function) {
            // Every message from the page is passed with its raw data to jumpImplement(1). The
            // callback function is not called, so the page gets no reply.
            new ProcessJumpMyData(activity, data).jumpImplement(1);
        }
    }


    /**
     * Callers supply both extras; the title "我的积分" also turns on the sign-in menu.
     */
    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewAgentActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        // Only the points page gets the sign-in menu; returning true still shows the options menu,
        // which is empty for other titles.
        if ("我的积分".equals(nametitle)) {
            getMenuInflater().inflate(R.menu.menu_signin, menu);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so AgentWeb can deliver a file picked through a page's upload input.
        mAgentWeb.uploadFileResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        // The WebView is resumed before the activity's own resume and paused before the activity
        // pauses, while on destroy it is torn down after super.
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys that AgentWeb consumes stop here; all other keys go to the activity.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
