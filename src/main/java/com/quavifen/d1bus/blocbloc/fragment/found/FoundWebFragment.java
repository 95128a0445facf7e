/*
 * Hosts a JS-bridge WebView that loads the page passed as the first argument, writes session and
 * device cookies for that page's host and two fixed app domains, and answers calls the page makes
 * through the "JSCallNative" handler. A bridge call either opens another page in WebViewActivity,
 * after a login check when islogin is "1", or starts a purchase. For a purchase, a dialog picks
 * balance, WeChat or Alipay into payType, payOrder posts the order, and processPayOrderResult
 * either replies to the page or hands payInfo to a payment SDK. An Alipay result arrives through
 * mHandler and a WeChat result through the EventBus ReturnPayResult event, and both end in
 * finishPay, which confirms the order with the server. The bridge callback, payType and orderNum
 * are fields written early in this chain and read back by its later asynchronous steps.
 */
package com.quavifen.d1bus.blocbloc.fragment.found;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alipay.sdk.app.PayTask;
import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.entity.AllRespons;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.os.NetWorkUtil;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.animation.BounceEnter.BounceTopEnter;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.HTTPListenerNoJson;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.fragment.found.bean.FoundEntity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeHandler;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeWebView;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.CallBackFunction;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.ClientListener;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.DefaultHandler;
import com.quavifen.d1bus.blocbloc.utils.GetWebviewValue;
import com.quavifen.d1bus.blocbloc.utils.PayResult;
import com.quavifen.d1bus.blocbloc.widget.sharepopupwindow.ShareBottomDialog;
import com.quavifen.d1bus.blocbloc.wxapi.ReturnPayResult;
import com.just.library.AgentWebConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发现页 WebView fragment
 */
public class FoundWebFragment extends BaseFragment {


    /**
     * Injected by ButterKnife from fragment_foundweb; initData, syncCookie and setWebview all use
     * it from onViewCreated onward.
     */
    @BindView(R.id.webview)
    BridgeWebView webview;
    /**
     * Shown while a page loads and hidden at 100% progress or when the page finishes; each
     * callback checks it for null before touching it.
     */
    @BindView(R.id.my_progress_bar)
    ProgressBar myProgressBar;
    /**
     * Share button, visible only when the value GetWebviewValue reads under the name isShowShare
     * from the page URL is exactly "true".
     */
    @BindView(R.id.sharebtn)
    ImageButton sharebtn;
    /**
     * Reassigned from CookieManager.getInstance() on every syncCookie call; syncCookieValue
     * returns early while it is still null.
     */
    private CookieManager cookieManager;
    /**
     * Bundle keys under which newInstance stores its two arguments and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Start URL: loaded into the WebView, used as the first-party host in isAppHost, and passed to
     * the share dialog.
     */
    private String mParam1;
    private String mParam2;


    /**
     * Refreshed from view.getUrl() each time the WebView reports a page title.
     */
    private String localUrl;// WebView加载的Url


    /**
     * Payment method sent to the server: "balance", "wechatpay" or "alipay". paySeletorPayMode
     * sets it and finishPay reads it again, so it must still hold the method of the order being
     * confirmed.
     */
    private String payType = "balance";

    private int issanfangpay = 1;
    /**
     * Message.what the Alipay worker thread uses to route its result into mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Set only by PayWithWechat and PayWithALiPay from payInfo.orderNum; finishPay sends it back
     * to confirm that order.
     */
    private String orderNum;

    /**
     * 支付宝异步回调监听
     */
    private Handler mHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that creates the fragment,
        // which lets the Alipay worker thread hand its result back so the toasts and finishPay run
        // on that thread.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map that PayTask.payV2 returned, hence the unchecked cast.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");

                        // Asks the server to confirm the order, using the orderNum and payType
                        // saved when the payment started.
                        finishPay();

                        Log.i("TAG", "-------------------------->>>>>>pay_success");
                    } else {
                        // Every other status, failures included, lands here with the cancel toast,
                        // and the server confirm is skipped.
                        ToastUtil.showToast("支付取消");
                        Log.i("TAG", "-------------------------->>>>>>pay_failed");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    private String chargeID;
    /**
     * Progress dialog handed to OkHttpTool for each request. It is created in finishCreateView,
     * and payOrder and finishPay call setText on it, so both depend on that step having run.
     */
    private AlertDialogUtil dialogUtil;
    /**
     * This field and the next two are filled from the order response's imgStrQR, copywritingFoot
     * and copywritingTitle fields; each is set to "" when its field is absent or JSON null.
     */
    private String mImgStrQR;
    private String mCopywritingFoot;
    private String mCopywritingTitle;


    public FoundWebFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FoundWebFragment.
     */
    public static FoundWebFragment newInstance(String param1, String param2) {
        FoundWebFragment fragment = new FoundWebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        Log.i("TAG", "--------->>>=============" + param1);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_foundweb;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both params stay null, so the WebView is given a null URL and
        // isAppHost has no first-party host.
        if (getArguments() != null) {

            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Settings go in before the first load so that load already uses them, and the reflective
        // call inside syncCookie reads these same settings.
        initData();
        // Cookies are written for the start URL before it is loaded, so the first request already
        // carries them.
        syncCookie(mParam1);
        setWebview(mParam1);
        // An empty lookup result and any value other than "true" both leave the button hidden.
        String isShowShare = GetWebviewValue.getValueByName(mParam1, "isShowShare");

        // Raises the share button above the WebView in its parent's drawing order so it stays
        // clickable over the page.
        sharebtn.bringToFront();

        if (isShowShare.equals("")) {
            sharebtn.setVisibility(View.GONE);
        } else {
            if (isShowShare.equals("true")) {

                sharebtn.setVisibility(View.VISIBLE);

            } else {

                sharebtn.setVisibility(View.GONE);

            }
        }

        // Subscribes to ReturnPayResult, the WeChat payment event; onDestroyView unregisters it,
        // so the pair follows the view's lifetime.
        EventBus.getDefault().register(this);


    }

    @Override
    public void finishActivityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void finishCreateView(Bundle state) {

        // payOrder and finishPay both use this dialog, so a payment started before this point has
        // no dialog to show.
        dialogUtil = new AlertDialogUtil(mContext);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    /**
     * 设置WebView
     *
     * @param url
     */
    private void setWebview(String url) {
        try {

            webview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    Log.e("TAG", "newProgress-->" + newProgress);
                    if (null != myProgressBar) {
                        // At 100 the bar hides; any lower value re-shows it if hidden and updates
                        // it, so a later navigation brings the bar back.
                        if (newProgress == 100) {
                            myProgressBar.setVisibility(View.GONE);
                        } else {
                            if (View.GONE == myProgressBar.getVisibility()) {
                                myProgressBar.setVisibility(View.VISIBLE);
                            }
                            myProgressBar.setProgress(newProgress);
                        }
                    }
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Keeps localUrl at the URL of the page whose title just arrived.
                    localUrl = view.getUrl();

                }
            });

            // Page scripts reach native code through the "JSCallNative" bridge name, and
            // MyJavascriptInterface dispatches those calls.
            webview.registerHandler("JSCallNative", new MyJavascriptInterface());

            // Downloads are not handled inside the WebView; the URL goes to whatever app can view
            // it through ACTION_VIEW.
            webview.setDownloadListener((url1, userAgent, contentDisposition, mimetype, contentLength) -> {
                Uri uri = Uri.parse(url1);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            });
            webview.getBridgeWebViewClient().setClientListener(new ClientListener() {
                @Override
                public void onPageStarted() {
                    if (null == myProgressBar) return;
                    LogUtil.e("TAG", "onPageStarted");
                    myProgressBar.setVisibility(View.VISIBLE);
                    myProgressBar.setVisibility(View.VISIBLE);
                    // Runs the page's autoDispatcher function as soon as each load starts.
                    webview.loadUrl("javascript:autoDispatcher()");
                }

                @Override
                public void onPageFinished() {
                    if (null == myProgressBar) return;
                    LogUtil.e("TAG", "onPageFinished");
                    myProgressBar.setVisibility(View.GONE);
                    myProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void callPhone(WebView view, String url) {
                    // Hands the URL to the system through ACTION_VIEW instead of loading it in the
                    // WebView.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse(url));
                    startActivity(intent);
                }

                @Override
                public void shouldInterceptRequest(WebView view, String url) {
                    // Each intercepted request rewrites the cookies for its own URL, so resources
                    // on app hosts also carry the session cookie.
                    syncCookie(url);
                }

                @Override
                public void shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    syncCookie(request.getUrl().toString());
                }

                @Override
                public void callPay(WebView view, String url) {

                    // Only WeChat H5 payment links are handed to the system; other URLs reaching
                    // callPay do nothing. If no app can open the link, the exception is swallowed
                    // and nothing is shown.
                    if (url.startsWith("weixin://wap/pay?")) {
                        try {

                            LogUtil.i(TAG, "start wechat pay Activity");


                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);

                            Uri content_url = Uri.parse(url);
                            intent.setData(content_url);

                            startActivity(intent);
                        } catch (Exception e) {


                        }
                    }


                }


            });

            if (null != webview) {
                // Cache and history are cleared before the initial load so the page is fetched
                // afresh and Back cannot return to an earlier session's pages.
                webview.clearCache(true);
                webview.clearHistory();
            }
            webview.loadUrl(url);
            Log.i("TAG", "--------->>>" + url);
        } catch (Exception e) {
            // Any failure while wiring clients or loading is logged and not rethrown, so view
            // creation continues.
            LogUtil.e(e);
        }
    }


    /**
     * 同步Cookie
     */
    private void syncCookie(String url) {

        try {
            // Before Lollipop, CookieSyncManager has to exist before CookieManager is used; from
            // Lollipop on, the manager handles syncing itself and only a flush is needed.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(getActivity());
            }
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Lets the WebView accept cookies from third-party origins; this method exists
                // only from Lollipop on.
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
     * Writes the cookies for one URL: first a reflective settings call, then an empty cookie for
     * every URL, and then the session cookie under three domain scopes plus a deviceID cookie, but
     * only for app hosts.
     */
    private void syncCookieValue(String url) {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Reflection keeps the call from failing to link where the method is missing; any
                // reflection failure is only printed, and the cookie work below still runs.
                Method setAllowUniversalAccess = webview.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (setAllowUniversalAccess != null) {
                    setAllowUniversalAccess.invoke(webview.getSettings(), false);
                }
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        if (cookieManager == null) {

            return;
        }
        // Runs before the host check, so every URL gets this call, but only app hosts receive the
        // session and device cookies below.
        cookieManager.setCookie(url, "");
        // For example, a URL on the start URL's host or on any subdomain of the two fixed domains
        // continues; a host anywhere else returns here.
        if (!isAppHost(Uri.parse(url).getHost())) {
            return;
        }
        // One session value, three scopes: the request's own host and both app domains with a
        // leading dot, each with path /. For host shop.<domain> this first string reads
        // d1_social_bus_uuid_api=<value>;domain=shop.<domain>;path=/.
        StringBuffer str = new StringBuffer()
                .append(String.format("d1_social_bus_uuid_api=%s", BaseApplication.getInstance().getCookieValue()))
                .append(String.format(";domain=%s", Uri.parse(url).getHost()))
                .append(String.format(";path=%s", "/"));
        StringBuffer str2 = new StringBuffer()
                .append(String.format("d1_social_bus_uuid_api=%s", BaseApplication.getInstance().getCookieValue()))
                .append(String.format(";domain=%s", ".app-one.example"))
                .append(String.format(";path=%s", "/"));
        StringBuffer str3 = new StringBuffer()
                .append(String.format("d1_social_bus_uuid_api=%s", BaseApplication.getInstance().getCookieValue()))
                .append(String.format(";domain=%s", ".app-two.example"))
                .append(String.format(";path=%s", "/"));
        cookieManager.setCookie(url, str.toString());
        cookieManager.setCookie(url, str2.toString());
        cookieManager.setCookie(url, str3.toString());
        // deviceID carries no domain attribute, so CookieManager scopes it to the request URL's
        // host.
        cookieManager.setCookie(url, "deviceID=" + AppUtil.getCPUSerial(getActivity()));
    }

    /**
     * A host belongs to the app when it equals the start URL's host, ignoring case, or lies within
     * either fixed domain. A null or empty host, as Uri.getHost gives for a URL without one, is
     * rejected.
     */
    private boolean isAppHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String lower = host.toLowerCase();
        // When mParam1 is null, own is null and equalsIgnoreCase returns false, which leaves only
        // the two domain checks.
        String own = mParam1 == null ? null : Uri.parse(mParam1).getHost();
        return lower.equalsIgnoreCase(own)
                || isInDomain(lower, ".app-one.example")
                || isInDomain(lower, ".app-two.example");
    }

    /**
     * domain must begin with a dot: endsWith matches every subdomain, and substring(1) matches the
     * bare domain. For ".a.b", "x.a.b" and "a.b" match, but "xa.b" does not, because the dot is
     * part of the suffix.
     */
    private static boolean isInDomain(String host, String domain) {
        return host.endsWith(domain) || host.equals(domain.substring(1));
    }

    @SuppressWarnings("deprecation")
    private static void toSyncCookies() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
            return;
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    CookieManager.getInstance().flush();
                }
            }
        });
    }

    private void initData() {
        // Bridge messages that name no registered handler go to DefaultHandler.
        webview.setDefaultHandler(new DefaultHandler());
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);


        // The user agent becomes the stock string followed by "versioncode", the version name, a
        // comma and the version code. For example, version name 2.3.1 with code 45 appends
        // versioncode2.3.1,45.
        settings.setUserAgentString(settings.getUserAgentString() + "versioncode" + AppUtil.getAppversionName(getActivity()) + "," + AppUtil.getAppVersionCode(getActivity()));//在ua字符串后追加版本信息
        settings.setSavePassword(false);
        // With a connection, normal HTTP cache rules apply. Offline, any cached copy is used even
        // if stale, and the network is tried only when no copy exists.
        if (NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some plain HTTP subresources instead of
            // blocking them all.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            //LOLLIPOP,开启硬件加速,提高渲染效率
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KITKAT ,开启硬件加速,提高渲染效率
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // 低版本使用软件渲染
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Text zoom is fixed at 100% so the system font-size setting does not rescale page text.
        settings.setTextZoom(100);// 设置默认为100%

        /**-----------*/
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setLoadsImagesAutomatically(true);// 加载图片
        settings.setSupportMultipleWindows(false);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //布局算法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        } else {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setUseWideViewPort(true);

        settings.setDomStorageEnabled(true);// 设置可以使用localStorage


        settings.setNeedInitialFocus(true);
        settings.setDefaultTextEncodingName("utf-8");
        //设置 WebView 默认的字体大小
        settings.setDefaultFontSize(16);
        //设置 WebView 支持的最小字体大小，默认为 8
        settings.setMinimumFontSize(12);
        settings.setGeolocationEnabled(true);
        //路径
        String dir = AgentWebConfig.getCachePath(webview.getContext());

        LogUtil.i("Info", "dir:" + dir + "   appcache:" + AgentWebConfig.getCachePath(webview.getContext()));
        settings.setGeolocationDatabasePath(dir);
        settings.setDatabasePath(dir);
        settings.setAppCachePath(dir);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //缓存文件最大值
        settings.setAppCacheMaxSize(Long.MAX_VALUE);

    }


    @OnClick(R.id.sharebtn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sharebtn:
                ShareBottomDialog shareBottomDialog = new ShareBottomDialog(getActivity(), null, 4, "", mParam1);
                shareBottomDialog.showAnim(new BounceTopEnter());
                // Touching outside the sheet does not dismiss it; the user has to pick a platform
                // or cancel inside it.
                shareBottomDialog.setCanceledOnTouchOutside(false);
                shareBottomDialog.show();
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
        }
    }


    /**
     * 类描述：JS调Java
     */

    private class MyJavascriptInterface implements BridgeHandler {

        /**
         * Parses the page's JSON into FoundEntity and dispatches on action: "h5buycommodity" opens
         * the payment dialog and "jumpurlh5" opens a page. Any other action does nothing and
         * leaves the call unanswered for now.
         */
        @Override
        public void handler(String data, CallBackFunction function) {
            Log.e("TAG", "data-->" + data);


            //h5buycommodity h5购买商品
            //jumpurlh5 跳转h5页面


            FoundEntity foundEntity = GsonUtil.GsonToBean(data, FoundEntity.class);

            // Saved before dispatch because processPayOrderResult and finishPay answer the page
            // through it after network and SDK steps finish; each newer bridge call replaces it.
            functionget = function;

            if ("h5buycommodity".equals(foundEntity.action)) {

                paySelect(foundEntity);

            } else if ("jumpurlh5".equals(foundEntity.action)) {

                // Only islogin "1" checks login state; null, empty or any other value opens the
                // page directly.
                if ((foundEntity.islogin != null) && !TextUtils.isEmpty(foundEntity.islogin)) {
                    if ("1".equals(foundEntity.islogin)) {

                        // Login state comes from the IsLogin shared preference, which defaults to
                        // false when unset; when not logged in, the login screen opens instead of
                        // the target page.
                        boolean isLogin = (boolean) SharedUtil.get(activity, "IsLogin", false);

                        if (isLogin) {
                            WebViewActivity.launch(getActivity(), foundEntity.h5url, "");
                        } else {
                            LoginActivity.launch(activity, 0);
                        }
                    } else {
                        WebViewActivity.launch(getActivity(), foundEntity.h5url, "");
                    }
                } else {
                    WebViewActivity.launch(getActivity(), foundEntity.h5url, "");
                }

            }

        }
    }

    /**
     * Shows a dialog that cannot be dismissed with Back, with balance preselected. The three rows
     * change payType, OK places the order with the current payType and closes, and cancel only
     * closes.
     */
    private void paySelect(FoundEntity foundEntity) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.PopBgTransparent).create();
        dialog.setCancelable(false);
        // show() runs before the window's content view is set, so the custom layout replaces the
        // content the dialog installed when shown.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            //设置布局
            window.setContentView(R.layout.foundpayselect);
            //设置确认按钮
            Button ok = (Button) window.findViewById(R.id.exit_dialog_ok);
            //设置取消按钮
            Button qx = (Button) window.findViewById(R.id.exit_dialog_qx);
            //余额支付选项
            LinearLayout yuerlayout = (LinearLayout) window.findViewById(R.id.ll_balance_yuer);
            //微信支付选项
            LinearLayout weixinlayout = (LinearLayout) window.findViewById(R.id.ll_balance_weixin);
            //支付宝支付选项
            LinearLayout zhifubaolayout = (LinearLayout) window.findViewById(R.id.ll_balance_zhifubao);

            //支付方式选中标记
            ImageView ivyuerselect = (ImageView) window.findViewById(R.id.iv_balance_yuer_img_select);
            ImageView ivweixinselect = (ImageView) window.findViewById(R.id.iv_balance_weixin_img_select);
            ImageView ivzhifubaoselect = (ImageView) window.findViewById(R.id.iv_balance_zhifubao_img_select);


            // Resets the choice to balance each time the dialog opens, whatever payType held from
            // an earlier purchase.
            paySeletorPayMode(1, ivyuerselect, ivweixinselect, ivzhifubaoselect);

            yuerlayout.setOnClickListener((v) ->
            {

                paySeletorPayMode(1, ivyuerselect, ivweixinselect, ivzhifubaoselect);

            });

            weixinlayout.setOnClickListener((v) ->
            {
                paySeletorPayMode(2, ivyuerselect, ivweixinselect, ivzhifubaoselect);

            });

            zhifubaolayout.setOnClickListener((v) ->
            {
                paySeletorPayMode(3, ivyuerselect, ivweixinselect, ivzhifubaoselect);
            });


            ok.setOnClickListener((v) ->

            {

                // payOrder reads payType at this moment, so the last row tapped decides the
                // method.
                payOrder(foundEntity);
                dialog.cancel();
            });

            qx.setOnClickListener((v) ->

            {


                dialog.cancel();
            });

        }
    }

    /**
     * Maps a row index to payType and marks only that row's image as selected: 1 for balance, 2
     * for WeChat, 3 for Alipay. Any other value changes nothing.
     */
    private void paySeletorPayMode(int mode, ImageView ivyuerselect, ImageView ivweixinselect, ImageView ivzhifubaoselect) {


        if (mode == 1) {
            payType = "balance";
            ivyuerselect.setSelected(true);
            ivweixinselect.setSelected(false);
            ivzhifubaoselect.setSelected(false);

        } else if (mode == 2) {

            payType = "wechatpay";

            ivyuerselect.setSelected(false);
            ivweixinselect.setSelected(true);
            ivzhifubaoselect.setSelected(false);

            // When the isshowali preference is 1, tapping the WeChat row selects Alipay instead:
            // payType becomes "alipay" and only the Alipay mark stays selected. The default of 0
            // keeps WeChat.
            int isshowali = (int) SharedUtil.get(activity, "isshowali", 0);
            if (isshowali == 1) {

                payType = "alipay";

                ivyuerselect.setSelected(false);
                ivweixinselect.setSelected(false);
                ivzhifubaoselect.setSelected(true);

            }

        } else if (mode == 3) {

            payType = "alipay";

            ivyuerselect.setSelected(false);
            ivweixinselect.setSelected(false);
            ivzhifubaoselect.setSelected(true);
        }

    }


    /**
     * Posts the entity's commodity, quantity, recipient and coupon fields, plus payType, to
     * BUYTRAVELTICKET while dialogUtil shows a paying message. The response goes to
     * processPayOrderResult. A JSON error is only logged and a network error does nothing, so the
     * page gets no reply in either case.
     */
    private void payOrder(FoundEntity foundEntity) {

        dialogUtil.setText("支付中...");

        Map<String, String> POST_PARAMS = new HashMap<>();


        POST_PARAMS.put("commodityCode", foundEntity.commodityCode);
        POST_PARAMS.put("commodityid", foundEntity.commodityid);
        POST_PARAMS.put("comNum", foundEntity.comNum);
        POST_PARAMS.put("recipientinfoid", foundEntity.recipientinfoid);
        POST_PARAMS.put("couponID", foundEntity.couponID);
        POST_PARAMS.put("payType", payType);

        OkHttpTool.post(dialogUtil, UrlRequest.BUYTRAVELTICKET, null, POST_PARAMS, new HTTPListenerNoJson() {
            @Override
            public void onResponse(String response, int id) {

                try {

                    processPayOrderResult(response);


                } catch (JSONException e) {
                    LogUtil.e(e.getMessage().toString());
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {


            }
        }, 1);

    }

    private void processPayOrderResult(String response) throws JSONException {

        // getInt and getString throw JSONException when status, result or payOrderID is missing;
        // payOrder catches it, and then nothing reaches the page.
        JSONObject jsonObject = new JSONObject(response);
        int status = jsonObject.getInt("status");
        String result = jsonObject.getString("result");
        String payOrderID = jsonObject.getString("payOrderID");
        if (jsonObject.isNull("imgStrQR")) {

            mImgStrQR = "";
        } else {
            mImgStrQR = jsonObject.getString("imgStrQR");
        }

        if (jsonObject.isNull("copywritingFoot")) {

            mCopywritingFoot = "";
        } else {
            mCopywritingFoot = jsonObject.getString("copywritingFoot");
        }

        if (jsonObject.isNull("copywritingTitle")) {

            mCopywritingTitle = "";
        } else {
            mCopywritingTitle = jsonObject.getString("copywritingTitle");
        }

        // Reply for the page, holding the three fields read above; every branch that answers the
        // bridge sends this same object.
        JSONObject object = new JSONObject();
        try {

            object.put("status", status);
            object.put("result", result);
            object.put("payOrderID", payOrderID);


        } catch (Exception ex) {

        }

        if (status == 0) {


            if ("balance".equals(payType)) {


                // For balance, h5ResultJump is itself a JSON string. resJump "0" returns the reply
                // to the page, "1" does nothing, and "2" opens jumpUrl in WebViewActivity. For
                // example, {"resJump":"2","jumpUrl":...} opens that page without calling back.
                if (new JSONObject(jsonObject.getString("h5ResultJump")).getString("resJump").equals("0")) {

                    functionget.onCallBack(object.toString());


                } else if (new JSONObject(jsonObject.getString("h5ResultJump")).getString("resJump").equals("1")) {


                } else if (new JSONObject(jsonObject.getString("h5ResultJump")).getString("resJump").equals("2")) {

                    WebViewActivity.launch(getActivity(), new JSONObject(jsonObject.getString("h5ResultJump")).getString("jumpUrl"), "");

                }


            } else if (payType.equals("wechatpay")) {

                // Both SDK paths finish later: WeChat through the ReturnPayResult event and Alipay
                // through mHandler, and each leads to finishPay.
                PayWithWechat(jsonObject);

            } else {


                PayWithALiPay(jsonObject);
            }


        } else if (status == 9 || status == 20) {
            // Statuses 9 and 20 open the login screen without answering the page.
            LoginActivity.launch(getActivity(), 0);

        } else {


            // Any other nonzero status is passed to the page as-is, so the page shows the failure.
            functionget.onCallBack(object.toString());

        }


    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Builds a PayReq from the fields of the payInfo string in the response and sends it to the
     * WeChat app, saving orderNum first for finishPay. The outcome does not come back here; it
     * arrives as the ReturnPayResult event. A missing field stops the request and shows a
     * parameter-error toast.
     */
    public void PayWithWechat(JSONObject jsonObject) {


        try {

            // payInfo is a JSON string nested in the response, so each field below parses it
            // again.
            orderNum = new JSONObject(jsonObject.getString("payInfo")).getString("orderNum");

            IWXAPI wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
            // The app id is registered with the API before sendReq, and the same id goes into the
            // request.
            wxApi.registerApp("YOUR_WECHAT_APP_ID");

            PayReq payReq = new PayReq();
            payReq.appId = "YOUR_WECHAT_APP_ID";
            payReq.partnerId = new JSONObject(jsonObject.getString("payInfo")).getString("partnerid");
            payReq.prepayId = new JSONObject(jsonObject.getString("payInfo")).getString("prepayid");
            payReq.packageValue = new JSONObject(jsonObject.getString("payInfo")).getString("package");
            payReq.nonceStr = new JSONObject(jsonObject.getString("payInfo")).getString("noncestr");
            payReq.timeStamp = new JSONObject(jsonObject.getString("payInfo")).getString("timestamp");
            payReq.sign = new JSONObject(jsonObject.getString("payInfo")).getString("sign");

            wxApi.sendReq(payReq);


        } catch (JSONException e) {
            e.printStackTrace();

            ToastUtil.showToast("支付参数异常");

        }


    }

    /**
     * Takes the signed order string from payInfo.body and runs PayTask.payV2 on a new thread,
     * because payV2 blocks until the Alipay flow ends. The result map is posted to mHandler as
     * SDK_PAY_FLAG.
     */
    public void PayWithALiPay(JSONObject jsonObject) {


        try {
            // orderNum is stored before the thread starts so finishPay can read it once the result
            // returns.
            orderNum = new JSONObject(jsonObject.getString("payInfo")).getString("orderNum");
            final String orderinfo = new JSONObject(jsonObject.getString("payInfo")).getString("body");
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(orderinfo, true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } catch (JSONException e) {
            e.printStackTrace();

            ToastUtil.showToast("支付参数异常");

        }


    }


    @Subscribe
    public void onEvent(ReturnPayResult returnPayResult) {
        Log.i("TAG", "---------------->>>>>>>>>>>>>微信支付回调");

        finishPay();
    }

    /**
     * Confirms an SDK payment with the server using orderNum and payType, both set when the
     * payment began. On status 0 it follows h5ResultJump the same way as balance payments: "0"
     * answers the page, "1" does nothing, "2" opens jumpUrl. Any other status shows the server's
     * result text as a toast.
     */
    private void finishPay() {

        dialogUtil.setText("支付跳转中...");

        Map<String, String> POST_PARAMS = new HashMap<>();
        POST_PARAMS.put("orderNum", orderNum);
        POST_PARAMS.put("payType", payType);

        OkHttpTool.post(dialogUtil, UrlRequest.BUYTICKETCALLBACK, null, POST_PARAMS, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons respons, int id) {
                if (respons.status == 0) {

                    // Reset only on a successful confirm; nothing else in this fragment changes
                    // it.
                    issanfangpay = 1;
                    JSONObject object = new JSONObject();
                    try {

                        object.put("status", respons.status);
                        object.put("result", respons.result);
                        object.put("payOrderID", respons.payOrderID);


                    } catch (Exception ex) {

                    }


                    if (respons.status == 0) {

                        if (respons.h5ResultJump.resJump.equals("0")) {

                            functionget.onCallBack(object.toString());

                        } else if (respons.h5ResultJump.resJump.equals("1")) {


                        } else if (respons.h5ResultJump.resJump.equals("2")) {

                            WebViewActivity.launch(getActivity(), respons.h5ResultJump.jumpUrl, "");

                        }


                    } else {

                        functionget.onCallBack(object.toString());

                    }
                } else {
                    ToastUtil.showToast(respons.result);

                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 1);


    }


    /**
     * Callback of the latest JSCallNative call, null until the page makes one; the payment paths
     * answer the page through it.
     */
    public CallBackFunction functionget;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onViewCreated, so no ReturnPayResult reaches this
        // fragment after its views are torn down.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the WebView's native resources once the fragment itself is destroyed.
        if (webview != null) {
            webview.destroy();
        }
    }

}
