/*
 * Shows one points-shop item in a bridge-enabled WebView and lets the user pick a payment option
 * and create an exchange order. loadData reads the item passed by launch(), then configures the
 * WebView, writes session cookies, and loads the item page after a short delay. The same cookie
 * sync runs again for each request the bridge client reports. The click handler opens a bottom
 * sheet whose choice is kept in selectshoppay. payOrder posts that choice with the item id and, on
 * success, opens the pay screen.
 */
package com.quavifen.d1bus.blocbloc.module.common.me.integral;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.entity.IntegralEntity;
import com.brilafen.entity.IntegralcreateCommodityOrderEntity;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.os.NetWorkUtil;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeHandler;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeWebView;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.CallBackFunction;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.ClientListener;
import com.quavifen.d1bus.blocbloc.utils.GetWebviewValue;
import com.quavifen.d1bus.blocbloc.utils.MMMImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.just.library.AgentWebConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * 积分商城详情
 */


public class IntegralShopDetailActivity extends BaseActivity {


    @BindView(R.id.myHeadTitle)
    TextView myHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.webview)
    BridgeWebView webview;
    @BindView(R.id.progressbar_recommend)
    ProgressBar progressbarRecommend;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;

    /**
     * Stays null until syncCookie runs, so syncCookieValue skips all cookie writes before then.
     */
    private CookieManager cookieManager;
    private AlertDialogUtil dialogUtil;
    /**
     * Comes from the "mListBean" intent extra that launch() puts in. Everything else here assumes
     * it is non-null: the page URL, the cookie host check, the dialog labels and the order
     * request.
     */
    private IntegralEntity.CommoditylistBean.ListBean mListBean;

    /**
     * Holds the exchange choice: 0 means none, 1 means points plus cash, 2 means cash only. It is
     * a field, so the choice survives closing the sheet and is restored the next time ShopDialog
     * opens.
     */
    private int selectshoppay = 0;
    /**
     * Holds the most recently built sheet, so the close icon dismisses that instance.
     */
    private BottomSheetDialog dialog;

    @Override
    public void initToolBar() {
        myHeadTitle.setText("商品详情");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initListener();
        dialogUtil = new AlertDialogUtil(this);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        // Throws if the activity was started without the extra, because the next lines dereference
        // the bean.
        mListBean = (IntegralEntity.CommoditylistBean.ListBean) getIntent().getSerializableExtra("mListBean");

        // Settings, clients and cookies are set up before the URL is loaded, so the first request
        // already carries the session cookie.
        settings(webview);
        setWebview();
        syncCookie(mListBean.storePathUrl + "?defaultshow=1&shopid=" + mListBean.id);

        // Loading is posted 100 ms later on the current thread's looper instead of running inline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final String url = mListBean.storePathUrl + "?defaultshow=1&shopid=" + mListBean.id;
                String intentforwebview = GetWebviewValue.getValueByName(url, "outWebview");
                // The "outWebview" query value picks the target. An empty value or "0" loads the
                // page in this WebView. Any other value opens the URL with an external VIEW intent
                // and closes this screen.
                if (intentforwebview.equals("")) {
                    webview.loadUrl(mListBean.storePathUrl + "?defaultshow=1&shopid=" + mListBean.id);
                } else if (intentforwebview.equals("0")) {
                    webview.loadUrl(mListBean.storePathUrl + "?defaultshow=1&shopid=" + mListBean.id);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(mListBean.storePathUrl + "?defaultshow=1&shopid=" + mListBean.id);
                    intent.setData(content_url);
                    startActivity(intent);
                    finish();
                }
            }
        }, 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integralshopdetail;
    }


    /**
     * Commits cookies so the WebView sees them. Before Lollipop this uses the old sync manager.
     * From Lollipop on it flushes on a background pool thread, so the write does not block the
     * caller.
     */
    private static void toSyncCookies() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();//同步更新cookie
        } else {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void run() {
                    // Repeats the version check inside the runnable to match the @TargetApi
                    // annotation. The outer branch already guarantees it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        CookieManager.getInstance().flush();
                    }
                }
            });
        }

    }

    @OnClick(R.id.daymemorymainwai)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.daymemorymainwai:
                ShopDialog();
                break;
        }
    }


    /**
     * Writes the session cookie and a device id for one URL. It runs on every call of syncCookie,
     * including one call for each intercepted request.
     */
    private void syncCookieValue(String url) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Looks up the public setter by reflection and calls it with false, turning off
                // universal access from file URLs. Any reflection failure is printed and the
                // method goes on to the cookie step.
                Class<?> clazz = webview.getSettings().getClass();
                @SuppressLint("PrivateApi") Method method = clazz.getMethod(
                        "setAllowUniversalAccessFromFileURLs", boolean.class);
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

        // Cookies are written only when a CookieManager exists and the URL's host passes
        // isCookieHost. Other hosts get nothing.
        if (cookieManager == null || !isCookieHost(url)) {
            return;
        }
        cookieManager.setCookie(url, "");

        // The same named session value is written three times with different domain attributes:
        // the URL's own host and the two fixed parent domains. Each write uses path "/".
        String pickCookie = String.format("d1_social_bus_uuid_api=%s", BaseApplication.getInstance().getCookieValue());

        StringBuffer buffer = new StringBuffer()
                .append(pickCookie)
                .append(String.format(";domain=%s", Uri.parse(url).getHost()))
                .append(String.format(";path=%s", "/"));

        StringBuffer buffer1 = new StringBuffer()
                .append(pickCookie)
                .append(String.format(";domain=%s", ".d1-bus.com"))
                .append(String.format(";path=%s", "/"));

        StringBuffer buffer2 = new StringBuffer()
                .append(pickCookie)
                .append(String.format(";domain=%s", ".d1-bus.net"))
                .append(String.format(";path=%s", "/"));

        cookieManager.setCookie(url, buffer.toString());
        cookieManager.setCookie(url, buffer1.toString());
        cookieManager.setCookie(url, buffer2.toString());

        //传入deviceID到html
        String deviceID = AppUtil.getCPUSerial(this);
        // The device id comes from the CPU serial and is set as a separate cookie on the same URL.
        cookieManager.setCookie(url, "deviceID=" + deviceID);
    }

    /**
     * Accepts a host that equals the item page's host, ignoring case, or that equals or ends with
     * one of the two fixed domains. A URL without a host, such as an opaque "javascript:" URI,
     * returns false.
     */
    private boolean isCookieHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        // String.valueOf turns a null store host into "null", which only matches a host spelled
        // that way.
        if (mListBean != null && mListBean.storePathUrl != null
                && host.equalsIgnoreCase(String.valueOf(Uri.parse(mListBean.storePathUrl).getHost()))) {
            return true;
        }
        return host.equals("d1-bus.com") || host.endsWith(".d1-bus.com")
                || host.equals("d1-bus.net") || host.endsWith(".d1-bus.net");
    }

    /**
     * Initialises the cookie manager and then writes and commits cookies for url. Before Lollipop,
     * CookieSyncManager.createInstance must run before CookieManager is used. Any exception is
     * logged, so a failed sync never stops page loading.
     */
    private void syncCookie(String url) {
        try {
            //采用CookieManager管理cookie
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(this);
            }
            cookieManager = CookieManager.getInstance();//创建
            cookieManager.setAcceptCookie(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, third-party cookies are off by default, so they are enabled
                // for this WebView.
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
     * Wires page callbacks. Load progress drives the bar, the page title replaces the header text,
     * and page start and finish toggle both progress bars.
     */
    public void setWebview() {
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The null checks guard against callbacks that arrive after view bindings were
                // cleared.
                if (myProgressBar == null) {
                    return;
                }
                Log.e("TAG", "newProgress-->" + newProgress);
                myProgressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                myHeadTitle.setText(title);
            }


        });
        webview.getBridgeWebViewClient().setClientListener(new ClientListener() {
            @Override
            public void onPageStarted() {
                if (progressbarRecommend == null) return;
                LogUtil.e("TAG", "onPageStarted");
                progressbarRecommend.setVisibility(View.VISIBLE);
                myProgressBar.setVisibility(View.VISIBLE);

                // Calls the page's autoDispatcher function each time a page starts loading.
                webview.loadUrl("javascript:autoDispatcher()");
            }

            @Override
            public void onPageFinished() {
                if (progressbarRecommend == null) return;
                LogUtil.e("TAG", "onPageFinished");
                myProgressBar.setVisibility(View.GONE);
                progressbarRecommend.setVisibility(View.GONE);
            }

            @Override
            public void callPhone(WebView view, String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }

            @Override
            public void shouldInterceptRequest(WebView view, String url) {
                // Each request the bridge client reports re-runs the full cookie sync for its URL,
                // so subdomain requests get the cookie too.
                syncCookie(url);
            }

            @Override
            public void shouldInterceptRequest(WebView view, WebResourceRequest request) {
                syncCookie(request.getUrl().toString());
            }

            @Override
            public void callPay(WebView view, String url) {
                // Only URLs with this exact payment prefix are sent to an external VIEW intent.
                // Other URLs passed here are ignored, and a failure to start the intent is caught
                // and dropped.
                if (url.startsWith("weixin://wap/pay?")) {
                    //微信特殊处理
                    try {
                        LogUtil.i(TAG, "start wechat pay Activity");
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);

                    } catch (Exception e) {

                    }
                }
            }
        });
        // Registers the handler under the name pages use to call native code.
        webview.registerHandler("JSCallNative", new MyJavascriptInterface());
        // Downloads are not handled in-app. The link goes to whatever app handles a VIEW intent
        // for it.
        webview.setDownloadListener((String url, String userAgent, String contentDisposition, String mimetype, long contentLength) -> {
            //调用系统内置浏览器来打开html的下载链接
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            IntegralShopDetailActivity.this.startActivity(intent);
        });

    }

    private class MyJavascriptInterface implements BridgeHandler {

        @Override
        public void handler(String data, CallBackFunction function) {

        }
    }

    private void settings(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // This line appends the app version name and code to the default agent. The next line then
        // replaces the whole string with a fixed desktop browser agent, and that is what pages
        // receive.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "versioncode" + AppUtil.getAppversionName(this) + "," + AppUtil.getAppVersionCode(this));
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:54.0) Gecko/20100101 Firefox/54.0");
        webSettings.setJavaScriptEnabled(true);
        //设置支持缩放
        webSettings.setSupportZoom(true);
        //不使用内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        //取消密码保存
        webSettings.setSavePassword(false);
        // The connection state is read once, at setup. When offline, cached pages are used when
        // present, even if expired.
        if (NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//有网模式
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//无网模式
        }


        // Hardware layers are used on KitKat and later, and software layers below KitKat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//>5.0
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            //5.0以上开启混合模式加载,这个时候sdk>=21
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //>4.4,这时sdk>=19 && sdk小于21
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            //<4.4
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//允许混合内容
        }
        // A value of 100 keeps page text from scaling with the system font size.
        webSettings.setTextZoom(100);//设置文本缩放系数，Android api14后才能使用
        //设置webview 的加载行为
        webSettings.setDatabaseEnabled(true); //开启数据库存储
        webSettings.setAppCacheEnabled(true);//开启缓存机制
        webSettings.setLoadsImagesAutomatically(true);//加载图片
        webSettings.setSupportMultipleWindows(false);//是否可以多窗口
        webSettings.setBlockNetworkImage(false);//屏蔽或关闭，是否加载网络图片
        webSettings.setAllowFileAccess(true);/*/允许加载本地文件*/
        webSettings.setAllowFileAccessFromFileURLs(false);/*/禁止file协议页面访问其他本地文件*/
        webSettings.setAllowUniversalAccessFromFileURLs(false);/*/禁止file协议页面访问任意来源*/

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        //设置自适应屏幕，两者合用
        webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webSettings.setDomStorageEnabled(true);//开启dom storage API功能
        webSettings.setNeedInitialFocus(true);
        webSettings.setDefaultTextEncodingName("utf-8");//默认编码
        webSettings.setDefaultFontSize(16);//设置默认字体大小
        webSettings.setMinimumFontSize(12);
        webSettings.setGeolocationEnabled(true);
        // The geolocation, database and app cache paths all share this one cache directory.
        String dir = AgentWebConfig.getCachePath(webView.getContext());//缓存路径
        LogUtil.i("Info", "dir:" + dir + "   appcache:" + AgentWebConfig.getCachePath(webView.getContext()));
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDatabasePath(dir);
        webSettings.setAppCachePath(dir);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//>5.0
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Long.MAX_VALUE leaves the app cache size effectively unlimited.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);//设置APP缓存容量
    }

    private void initListener() {
        toolbarHead.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Puts the item under "mListBean", the key loadData reads. The bean must be Serializable for
     * putSerializable.
     */
    public static void launch(Context context, IntegralEntity.CommoditylistBean.ListBean mListBean) {
        Intent intent = new Intent(context, IntegralShopDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mListBean", mListBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Builds a new bottom sheet on each tap, binds the item name, both price labels and the image,
     * then restores the highlight from selectshoppay.
     */
    private void ShopDialog() {//兑换方式选择弹窗
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.integralshop_dialog_layout, null);

        TextView waystoconvertone = dialogView.findViewById(R.id.waystoconvertone);//积分+现金支付
        TextView waystoconverttwo = dialogView.findViewById(R.id.waystoconverttwo);//现金支付

        TextView shopName = dialogView.findViewById(R.id.shopshowname);//商品名称
        MMMImageView shopImage = dialogView.findViewById(R.id.shopimgsow);//商品图片
        ImageView closeIcon = dialogView.findViewById(R.id.iconclose);//关闭图标

        TextView tv_chose_total_numshop = dialogView.findViewById(R.id.tv_chose_total_numshop);//所选兑换方式的金额

        LinearLayout daymemorymainshop = dialogView.findViewById(R.id.daymemorymainshop);
        LinearLayout daypayticketmainshop = dialogView.findViewById(R.id.daypayticketmainshop);

        LinearLayout buybutton = dialogView.findViewById(R.id.btn_buyshop);//购买按钮

        shopName.setText((mListBean.name));

        waystoconvertone.setText(mListBean.point + "积分+" + StaticValues.formatDouble(mListBean.pointmoney) + "元");
        waystoconverttwo.setText(StaticValues.formatDouble(mListBean.notpointmoney) + "元");
        Glide.with(this).load(mListBean.imageUrl).into(shopImage);


        // The total label and the two footer rows follow the choice. With 0 the total is cleared
        // and the first row shows. With 1 or 2 the matching price appears and the second row
        // shows.
        if (selectshoppay == 0) {
            waystoconvertone.setSelected(false);
            waystoconverttwo.setSelected(false);
            waystoconvertone.setTextColor(getResources().getColor(R.color.account));
            waystoconverttwo.setTextColor(getResources().getColor(R.color.account));
            tv_chose_total_numshop.setText("");
            daypayticketmainshop.setVisibility(View.GONE);
            daymemorymainshop.setVisibility(View.VISIBLE);
        } else if (selectshoppay == 1) {
            waystoconvertone.setSelected(true);
            waystoconverttwo.setSelected(false);
            waystoconvertone.setTextColor(getResources().getColor(R.color.F5A623));
            waystoconverttwo.setTextColor(getResources().getColor(R.color.account));
            tv_chose_total_numshop.setText(mListBean.point + "积分+" + StaticValues.formatDouble(mListBean.pointmoney) + "元");
            daypayticketmainshop.setVisibility(View.VISIBLE);
            daymemorymainshop.setVisibility(View.GONE);
        } else if (selectshoppay == 2) {
            waystoconvertone.setSelected(false);
            waystoconverttwo.setSelected(true);
            waystoconvertone.setTextColor(getResources().getColor(R.color.account));
            waystoconverttwo.setTextColor(getResources().getColor(R.color.F5A623));
            tv_chose_total_numshop.setText(StaticValues.formatDouble(mListBean.notpointmoney) + "元");
            daypayticketmainshop.setVisibility(View.VISIBLE);
            daymemorymainshop.setVisibility(View.GONE);
        }

        buybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//购买按钮
                payOrder();
            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//关闭图标
                dialog.dismiss();

            }
        });

        waystoconvertone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping option one selects it from state 0 or 2. Tapping it again while it is
                // selected clears back to 0. For example, 0 → 1 → 0, or 2 → 1. Clearing does not
                // empty the total label.
                if (selectshoppay == 0 || selectshoppay == 2) {
                    selectshoppay = 1;
                    waystoconvertone.setSelected(true);
                    waystoconverttwo.setSelected(false);
                    waystoconvertone.setTextColor(getResources().getColor(R.color.F5A623));
                    waystoconverttwo.setTextColor(getResources().getColor(R.color.account));
                    tv_chose_total_numshop.setText(mListBean.point + "积分+" + StaticValues.formatDouble(mListBean.pointmoney) + "元");
                    daypayticketmainshop.setVisibility(View.VISIBLE);
                    daymemorymainshop.setVisibility(View.GONE);
                } else {
                    selectshoppay = 0;
                    waystoconvertone.setSelected(false);
                    waystoconverttwo.setSelected(false);
                    waystoconvertone.setTextColor(getResources().getColor(R.color.account));
                    waystoconverttwo.setTextColor(getResources().getColor(R.color.account));
                    daypayticketmainshop.setVisibility(View.GONE);
                    daymemorymainshop.setVisibility(View.VISIBLE);
                }
            }
        });
        waystoconverttwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors option one: from 0 or 1 this selects 2, and tapping it while selected
                // returns to 0.
                if (selectshoppay == 0 || selectshoppay == 1) {
                    selectshoppay = 2;
                    waystoconvertone.setSelected(false);
                    waystoconverttwo.setSelected(true);
                    waystoconvertone.setTextColor(getResources().getColor(R.color.account));
                    waystoconverttwo.setTextColor(getResources().getColor(R.color.F5A623));
                    tv_chose_total_numshop.setText(StaticValues.formatDouble(mListBean.notpointmoney) + "元");
                    daypayticketmainshop.setVisibility(View.VISIBLE);
                    daymemorymainshop.setVisibility(View.GONE);
                } else {
                    selectshoppay = 0;
                    waystoconvertone.setSelected(false);
                    waystoconverttwo.setSelected(false);
                    waystoconvertone.setTextColor(getResources().getColor(R.color.account));
                    waystoconverttwo.setTextColor(getResources().getColor(R.color.account));
                    daypayticketmainshop.setVisibility(View.GONE);
                    daymemorymainshop.setVisibility(View.VISIBLE);
                }
            }
        });

        dialog.setContentView(dialogView);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The sheet peeks at half the screen height, for example 960 px on a 1920 px tall display.
        int height = (int) (dm.heightPixels * 0.5);
        // The behavior is read from the content's parent, so setContentView must already have run.
        View parent = (View) dialogView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        behavior.setPeekHeight(height);
        dialog.show();


    }

    /**
     * Sends the item id and the current selectshoppay value as the order type. A status of 0 opens
     * the pay screen with the returned balance and order id. Any other status shows the server's
     * result text as a toast.
     */
    private void payOrder() {//创建兑换订单
        dialogUtil.setText("兑换中...");
        Map<String, String> params = new HashMap<>();
        params.put("commodityid", "" + mListBean.id);
        params.put("type", "" + selectshoppay);  //必填 1：积分+现金支付 2：现金支付
        OkHttpTool.post(dialogUtil,
                UrlRequest.INTEGRALCREATECOMMODITYORDER,
                null,
                params,
                IntegralcreateCommodityOrderEntity.class,
                new HTTPListener<IntegralcreateCommodityOrderEntity>() {
                    @Override
                    public void onResponse(IntegralcreateCommodityOrderEntity entity, int id) {
                        if (entity.status == 0) {
                            IntegralShopPayActivity.launch(IntegralShopDetailActivity.this, entity.Balance, entity.payOrderID, selectshoppay, mListBean);
                        } else {
                            ToastUtil.showToast(entity.result);
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {

                    }
                }, 1);
    }
}
