/*
 * Shows the detail page for one commodity whose id arrives as the "getid" extra. loadData calls
 * getdata, which posts that id to the commodity-details endpoint, and then initData, which sets up
 * the BridgeWebView; the page itself is loaded only from the response callback. On a status 0
 * response the activity stores the entity, enables or disables wswsws, writes session cookies for
 * the page URL and loads it. Later resource requests from the page pass through syncCookie, which
 * writes cookies only for hosts that isCookieHost accepts. The toolbar menu and wswsws both read
 * the shared "IsLogin" flag and open login when it is false.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.swimaround;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.os.NetWorkUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.fragment.found.swimaround.bean.FoundSwimAroundDetailEntity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeWebView;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.ClientListener;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.DefaultHandler;
import com.google.android.material.appbar.AppBarLayout;
import com.just.library.AgentWebConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

public class FoundSwimAroundDetailActivity extends BaseActivity {
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.webview)
    BridgeWebView webview;
    @BindView(R.id.my_progress_bar)
    ProgressBar myProgressBar;
    @BindView(R.id.wswsws)
    ProgressButton wswsws;
    @BindView(R.id.toolbar_head)
    Toolbar mToolbarHead;
    @BindView(R.id.my_head_title)
    AppCompatTextView mMyHeadTitle;
    /**
     * Commodity id from the launching intent, 0 when the extra is absent; getdata sends it as the
     * "commodityid" form value, so it must be read before that request is built.
     */
    private int getid;
    /**
     * Last entity returned by getdata, null until a response arrives; read by the wswsws click and
     * by isCookieHost.
     */
    private FoundSwimAroundDetailEntity mFoundSwimAroundDetailEntity;
    /**
     * Assigned by syncCookie; syncCookieValue returns without writing any cookie while it is still
     * null.
     */
    private CookieManager cookieManager;
    /**
     * Refreshed with the WebView's current URL each time the page reports a title.
     */
    private String localUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foundswimarounddetail;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void initToolBar() {
        mMyHeadTitle.setVisibility(View.VISIBLE);
        mToolbarHead.inflateMenu(R.menu.menu_foundorder);
        mMyHeadTitle.setText("拼团周边游-详情");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbarHead.setNavigationOnClickListener(v -> finish());
        getid = getIntent().getIntExtra("getid", 0);
        mToolbarHead.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returns true only for the order menu item, so any other item is left to default
                // handling.
                if (item != null && item.getItemId() == R.id.action_foundorder) {
                    // Login state is kept in shared preferences under "IsLogin" and defaults to
                    // false when never stored.
                    boolean is_login = (boolean) SharedUtil.get(FoundSwimAroundDetailActivity.this, "IsLogin", false);
                    if (is_login) {
                        FoundSwimAroundOrderActivity.launch(FoundSwimAroundDetailActivity.this);
                    } else {
                        LoginActivity.launch(FoundSwimAroundDetailActivity.this, 0);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void loadData() {
        // getdata only starts the request; initData then applies WebView settings, while the URL
        // is loaded later from the response callback.
        getdata();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy releases the WebView's resources; the null check covers the field having already
        // been cleared.
        if (webview != null) {
            webview.destroy();
        }
    }

    /**
     * Callers must pass the commodity id that getdata will request; it travels as the "getid"
     * extra.
     */
    public static void launch(Activity activity, int getid) {
        Intent starter = new Intent(activity, FoundSwimAroundDetailActivity.class);
        starter.putExtra("getid", getid);
        activity.startActivity(starter);
    }

    /**
     * Four views are bound here, but only wswsws is handled; clicks on the title, toolbar and app
     * bar fall through the switch.
     */
    @OnClick({R.id.my_head_title, R.id.toolbar_head, R.id.appbar, R.id.wswsws})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wswsws:
                boolean is_login = (boolean) SharedUtil.get(this, "IsLogin", false);
                if (is_login) {
                    // Hands the last loaded entity to the confirm-order page; before any response
                    // has arrived it is null.
                    FoundSwimAroundSureOrderActivity.launch(this, mFoundSwimAroundDetailEntity);
                } else {
                    LoginActivity.launch(this, 0);
                }
                break;
        }
    }

    private void getdata() {
        Map<String, String> hashMap = new HashMap();
        // The int id is sent as text, for example 42 becomes "42".
        hashMap.put("commodityid", getid + "");
        OkHttpTool.post(this, UrlRequest.GETCOMMODITYDETAILS, null, hashMap, FoundSwimAroundDetailEntity.class, new HTTPListener<FoundSwimAroundDetailEntity>() {
            @Override
            public void onResponse(FoundSwimAroundDetailEntity foundSwimAroundDetailEntity, int id) {
                mFoundSwimAroundDetailEntity = foundSwimAroundDetailEntity;
                // Only status 0 updates the button and loads the page; any other status keeps the
                // entity but leaves the WebView empty.
                if (foundSwimAroundDetailEntity.status == 0) {
                    // isCreateOrder 1 disables wswsws, any other value enables it.
                    if (foundSwimAroundDetailEntity.isCreateOrder == 1) {
                        wswsws.setEnabled(false);
                    } else {
                        wswsws.setEnabled(true);
                    }
                    syncCookie(foundSwimAroundDetailEntity.commodity.detailsUrl + "?money=" + foundSwimAroundDetailEntity.commodity.realcomMoney + "&mber=" + foundSwimAroundDetailEntity.commodity.enrollment + "&peo=" + foundSwimAroundDetailEntity.commodity.virtualGroupNumber + "&timeLeft=" + foundSwimAroundDetailEntity.commodity.endDateStr);
                    setWebview(foundSwimAroundDetailEntity.commodity.detailsUrl + "?money=" + foundSwimAroundDetailEntity.commodity.realcomMoney + "&mber=" + foundSwimAroundDetailEntity.commodity.enrollment + "&peo=" + foundSwimAroundDetailEntity.commodity.virtualGroupNumber + "&timeLeft=" + foundSwimAroundDetailEntity.commodity.endDateStr);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                // On a failed request the button is disabled and no page is loaded.
                wswsws.setEnabled(false);
            }
        }, 0);
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    private void setWebview(String url) {
        try {
            webview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    Log.e("TAG", "newProgress-->" + newProgress);
                    if (myProgressBar != null) {
                        // At 100 the bar hides; below that it is shown again if hidden and set to
                        // the new value.
                        if (newProgress == 100) {
                            myProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                        } else {
                            if (View.GONE == myProgressBar.getVisibility()) {
                                myProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                            }
                            myProgressBar.setProgress(newProgress);//设置进度值
                        }
                    }
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    localUrl = view.getUrl();
                }
            });
            // Downloads are not handled in the app; the URL goes to whatever activity handles
            // ACTION_VIEW.
            webview.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) -> {
                Uri uri = Uri.parse(url1);//强制借用三方浏览器
                Intent intentX = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intentX);
            });
            webview.getBridgeWebViewClient().setClientListener(new ClientListener() {
                @Override
                public void onPageStarted() {
                    if (myProgressBar == null) return;
                    LogUtil.e("TAG", "onPageStarted");
                    myProgressBar.setVisibility(View.VISIBLE);
                    myProgressBar.setVisibility(View.VISIBLE);
                    // Runs the page's autoDispatcher function through a javascript: URL at every
                    // page start.
                    webview.loadUrl("javascript:autoDispatcher()");
                }

                @Override
                public void onPageFinished() {
                    if (myProgressBar == null) return;
                    LogUtil.e("TAG", "onPageFinished");
                    myProgressBar.setVisibility(View.GONE);
                    myProgressBar.setVisibility(View.GONE);

                }

                @Override
                public void callPhone(WebView view, String url) {
                    // Phone links are passed to the system with ACTION_VIEW rather than loaded in
                    // the WebView.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

                }

                @Override
                public void shouldInterceptRequest(WebView view, String url) {
                    syncCookie(url);
                }

                @Override
                public void shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    syncCookie(request.getUrl().toString());
                }

                @Override
                public void callPay(WebView view, String url) {
                    if (url.startsWith("weixin://wap/pay?")) {
                        try {
                            LogUtil.i(TAG, "start wechat pay Activity");
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri weixinUrl = Uri.parse(url);
                            intent.setData(weixinUrl);
                            startActivity(intent);
                        } catch (Exception e) {
                            LogUtil.e(e);
                            Toast.makeText(FoundSwimAroundDetailActivity.this, "无法打开支付应用", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });

            if (webview != null) {
                // Clearing cache and history first means each successful response starts a fresh
                // page with no back stack.
                webview.clearCache(true);
                webview.clearHistory();
            }
            webview.loadUrl(url);
            Log.i("TAG", "--------->>>" + url);

        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * Below Lollipop, CookieSyncManager must be created before CookieManager is used and before
     * toSyncCookies calls sync on it. From Lollipop on, third-party cookies are also accepted for
     * this WebView. Both branches then write the values and persist them; any exception is only
     * logged.
     */
    private void syncCookie(final String url) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(this);
            }
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.setAcceptThirdPartyCookies(webview, true);
                syncCookieValue(url);
                toSyncCookies();
            } else {
                syncCookieValue(url);
                toSyncCookies();
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }

    }

    /**
     * First switches off universal access from file URLs through reflection, logging reflection
     * failures. Then, for hosts isCookieHost accepts, it clears the url's cookie with an empty
     * value and writes the session cookie three times with different domain attributes, plus a
     * deviceID cookie.
     */
    private void syncCookieValue(String url) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method method = webview.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(webview.getSettings(), false);
                }
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Both checks come after the reflection step, so that setting is applied even when no
        // cookie is written.
        if (cookieManager == null) return;
        if (!isCookieHost(url)) return;
        cookieManager.setCookie(url, "");
        StringBuffer sbuffer = new StringBuffer();
        // With a cookie value "abc" and host "h" this builds
        // "d1_social_bus_uuid_api=abc;domain=h;path=/".
        String value = String.format("%s=%s", "d1_social_bus_uuid_api", BaseApplication.getInstance().getCookieValue());
        String domain = String.format(";domain=%s", Uri.parse(url).getHost());
        String path = String.format(";path=%s", "/");
        sbuffer.append(value).append(domain).append(path);

        StringBuffer sbuffer1 = new StringBuffer();
        value = String.format("%s=%s", "d1_social_bus_uuid_api", BaseApplication.getInstance().getCookieValue());
        // Same cookie scoped to a fixed parent domain; the leading dot lets it match that domain's
        // subdomains.
        domain = String.format(";domain=%s", ".company-one.example");
        path = String.format(";path=%s", "/");
        sbuffer1.append(value).append(domain).append(path);

        StringBuffer sbuffer2 = new StringBuffer();
        value = String.format("%s=%s", "d1_social_bus_uuid_api", BaseApplication.getInstance().getCookieValue());
        domain = String.format(";domain=%s", ".company-two.example");
        path = String.format(";path=%s", "/");
        sbuffer2.append(value).append(domain).append(path);
        // All four calls target the page url; only the domain attributes differ between the three
        // session cookies.
        cookieManager.setCookie(url, sbuffer.toString());
        cookieManager.setCookie(url, sbuffer1.toString());
        cookieManager.setCookie(url, sbuffer2.toString());
        // deviceID comes from AppUtil.getCPUSerial and carries no domain or path attribute.
        cookieManager.setCookie(url, "deviceID=" + AppUtil.getCPUSerial(this));

    }

    /**
     * Returns false when the URL has no host. A host equal to either fixed domain, or ending with
     * a dot plus one of them, passes; a host ending in the same letters without that dot does not.
     * Otherwise the host must match detailsUrl's host from the last response.
     */
    private boolean isCookieHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) return false;
        // Lowercasing with Locale.ROOT keeps the comparison independent of the device locale.
        host = host.toLowerCase(Locale.ROOT);
        if (host.equals("company-one.example") || host.endsWith(".company-one.example")
                || host.equals("company-two.example") || host.endsWith(".company-two.example")) {
            return true;
        }
        // A local copy keeps the null checks and the use on the same reference.
        FoundSwimAroundDetailEntity entity = mFoundSwimAroundDetailEntity;
        if (entity != null && entity.commodity != null && entity.commodity.detailsUrl != null) {
            // equalsIgnoreCase returns false when detailHost is null, for example when detailsUrl
            // has no scheme.
            String detailHost = Uri.parse(String.valueOf(entity.commodity.detailsUrl)).getHost();
            return host.equalsIgnoreCase(detailHost);
        }
        return false;
    }

    /**
     * Below Lollipop cookies are pushed with CookieSyncManager.sync; from Lollipop on, flush runs
     * on AsyncTask's thread pool so the caller does not wait for the write.
     */
    private static void toSyncCookies() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        CookieManager.getInstance().flush();
                    }
                }
            });
        }
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    private void initData() {
        webview.setDefaultHandler(new DefaultHandler());
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        // With versionName "1.2" and versionCode 12 the agent gains the suffix
        // "versioncode1.2,12".
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "versioncode" + AppUtil.getAppversionName(this) + "," + AppUtil.getAppVersionCode(this));
        webSettings.setSavePassword(false);
        // Cache mode is chosen once, from the connection state when initData runs; later network
        // changes do not switch it.
        if (NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 根据cache-control决定是否从网络上取数据
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 没网,读取本地缓存数据
        }
        // KitKat and later draw the WebView with a hardware layer, older versions with a software
        // layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setTextZoom(100);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(true);
        // File access stays on, but pages loaded from file URLs may not read other files or other
        // origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setDefaultFontSize(16);
        webSettings.setMinimumFontSize(12);//设置 WebView 支持的最小字体大小
        webSettings.setGeolocationEnabled(true);
        // One cache directory serves the geolocation database, the web databases and the app
        // cache.
        String dir = AgentWebConfig.getCachePath(webview.getContext());
        LogUtil.i("Info", "dir:" + dir + "   appcache:" + AgentWebConfig.getCachePath(webview.getContext()));
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDatabasePath(dir);
        webSettings.setAppCachePath(dir);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
    }
}
