/*
 * Hosts an in-app web page in a bridge-enabled WebView, with a toolbar menu that depends on the
 * page title and URL passed in. launch builds the start intent and appends device and member query
 * parameters. initView reads those extras and sets up the menu. loadData then applies the
 * settings, wires the clients and the JavaScript handler, syncs the session cookie and, after 100
 * ms, either loads the URL here or hands it to an external viewer. Page script calls the
 * "JSCallNative" handler with JSON: share actions fetch share text from the server and open a
 * share dialog, while login and payment actions start other screens.
 */
package com.quavifen.d1bus.blocbloc.module.common.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.encrypt.MD5;
import com.brilafen.entity.KanYiDaoOederEntity;
import com.brilafen.entity.bannerjump.JumpAllView;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.os.NetWorkUtil;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.TimeFormatUtils;
import com.brilafen.utils.animation.BounceEnter.BounceTopEnter;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.entity.share.ShareText;
import com.quavifen.d1bus.blocbloc.module.common.buy.PaymentKanYiDaoActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeHandler;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeWebView;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.CallBackFunction;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.ClientListener;
import com.quavifen.d1bus.blocbloc.utils.GetWebviewValue;
import com.quavifen.d1bus.blocbloc.utils.ProcessJumpMyData;
import com.quavifen.d1bus.blocbloc.widget.sharepopupwindow.ShareBottomDialog;
import com.just.library.AgentWebConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

/**
 * 内置的webview显示页面
 * 因为注册的android到js的指令，所以需要js和安卓交互
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    BridgeWebView webview;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @BindView(R.id.progressbar_recommend)
    ProgressBar progressbarRecommend;
    @BindView(R.id.tv_head_title)
    TextView myHeadTitle;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.cl_root)
    CoordinatorLayout clRoot;

    /**
     * Assigned by syncCookie and read by syncCookieValue, which stops before writing any cookie
     * while this is still null.
     */
    private CookieManager cookieManager;
    /**
     * context and activity are both set to this in loadData; settings, the share dialogs and the
     * bridge handler read them, so they must run after that assignment.
     */
    private Context context;
    private String url;
    private String nametitle;
    /**
     * Set only when the generic share menu is inflated; stays null for the invitation, points and
     * rules titles, which is why the isShowShare check tests it first.
     */
    private MenuItem mItem;
    private Activity activity;
    private AlertDialogUtil dialogTools;

    public BridgeWebView getWebview() {

        return webview;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Set when the page asks to log in; onStart then re-syncs cookies, reloads the URL once and
     * clears the flag.
     */
    private boolean isRefresh = false;

    @Override
    public void initToolBar() {
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both extras are written by launch, so a URL started through it already carries deviceID
        // and diyibust query parameters.
        url = getIntent().getStringExtra("url");
        nametitle = getIntent().getStringExtra("title");
        Log.i("TAG", "url===" + url);
        // The title picks the menu: invitation and points titles get their own menus, the rules
        // title gets none, and every other title gets the share menu.
        if ("新人邀请".equals(nametitle)) {
            toolbarHead.inflateMenu(R.menu.menu_couple);
        } else if ("我的积分".equals(nametitle)) {
            toolbarHead.inflateMenu(R.menu.menu_signin);
        } else if (TextUtils.equals("购票和退票规则",nametitle)) {
            //不需要分享按钮
        } else {
            toolbarHead.inflateMenu(R.menu.menu_share);
            mItem = toolbarHead.getMenu().findItem(R.id.action_share);
            // A stored isshowali value of 1 hides the share item on every generic page.
            if ((int) SharedUtil.get(this, "isshowali", 0) == 1) {
                mItem.setVisible(false);
            }
            if (TextUtils.equals("嘀一商城", nametitle)) {
                //商城页面不显示分享按钮
                mItem.setVisible(false);
            }
        }
        // A page can opt out of sharing through its own query, e.g. ...?isShowShare=false hides
        // the item, while any other value or no value leaves it as is.
        if (!TextUtils.isEmpty(url)&&mItem!=null){
            String shareUrlStatus = Uri.parse(url).getQueryParameter("isShowShare");
            if (TextUtils.equals("false",shareUrlStatus)) {
                mItem.setVisible(false);
            }
        }

        // The navigation arrow walks back through web history first and closes the screen only
        // when there is no history left.
        toolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        activity = this;
        context = this;
        // context must already be set here, because settings builds a WebView from it.
        settings(webview);
        setWebview();
        // The cookie is written before the first loadUrl so that the very first request already
        // carries the session cookie.
        syncCookie(url);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The outWebview query value decides where the page opens. An empty result or 0
                // loads it in this WebView; any other value, e.g. outWebview=1, sends a VIEW
                // intent for the URL and closes this screen.
                String outSide = GetWebviewValue.getValueByName(url, "outWebview");
                if (outSide.equals("")) {
                    webview.loadUrl(url);
                } else {
                    if (outSide.equals("0")) {
                        webview.loadUrl(url);
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }, 100);
        initListener();

    }

    private void settings(WebView webview) {
        WebSettings webSettings = webview.getSettings();
        // Appends "versioncode", the version name, a comma and the version code to the default
        // user agent, so the server sees the app version on every request.
        webSettings.setUserAgentString(
                webSettings.getUserAgentString() + "versioncode" + AppUtil.getAppversionName(this) + "," + AppUtil.getAppVersionCode(this)
        );
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        //不显示内置的缩放控件
        webSettings.setBuiltInZoomControls(false);
        //不保存密码
        webSettings.setSavePassword(false);

        // When online the normal cache rules apply; when offline, cached copies are used before
        // the network is tried.
        if (NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Hardware layers are used from KitKat upward and software layers below it; mixed content
        // is allowed in compatibility mode from Lollipop.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // A fixed 100 percent text zoom keeps page text size independent of the system font scale.
        webSettings.setTextZoom(100);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(true);
        // Script running from file URLs may reach neither other files nor other origins, though
        // file access itself stays on.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat the page is laid out in a single column; older versions use the normal
            // layout.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setDefaultFontSize(16);
        webSettings.setMinimumFontSize(12);//设置 WebView 最小字体大小。

        // The geolocation, database and app cache paths all point at the one cache directory
        // returned here.
        String dir = AgentWebConfig.getCachePath(webview.getContext());
        LogUtil.i("Info", "dir:" + dir + "   appcache:" + AgentWebConfig.getCachePath(webview.getContext()));

        //设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(dir);
        //设置数据库路径
        webSettings.setDatabasePath(dir);
        webSettings.setAppCachePath(dir);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //缓存文件最大值
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Builds a separate WebView from context, which throws if loadData has not yet assigned
        // context.
        WebView mWebView = new WebView(context);
        mWebView.getSettings().getUserAgentString();

    }


    private void initListener() {
        // Share opens a dialog with the current toolbar title and URL; sign-in shows the help
        // dialog; guide hides the menu and loads the rules page in place.
        toolbarHead.setOnMenuItemClickListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.action_share:
                    ShareBottomDialog dialog = new ShareBottomDialog(context, (View) clRoot.getParent(), 4, myHeadTitle.getText().toString().trim(), url);
                    dialog.showAnim(new BounceTopEnter());
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    dialog.setPlatformActionListener(new ShareActionListener(this));
                    break;
                case R.id.action_singnin:
                    callCustomer();
                    break;
                case R.id.action_guide:
                    // Menu items stay hidden and disabled while the rules page is shown; onKeyDown
                    // restores them when back returns to the first page of the invitation screen.
                    checkOptionMenu(false);
                    webview.loadUrl("http://assets.transit-app.example/webpage/html/invitation_shareRule.html");
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    /**
     * 显示签到说明弹窗
     */
    private void callCustomer() {
        // Not cancelable by back or an outside touch, so only the dialog's own button closes it.
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.PopBgTransparent).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.sinindialog_custom);
            TextView signtitle = (TextView) window.findViewById(R.id.sinin_title);
            TextView mycontenttext = (TextView) window.findViewById(R.id.sinin_context);
            // Title and text come from shared preferences and default to empty strings when
            // nothing is stored.
            String contentText = SharedUtil.get(this, "SignHelpDesc", "");
            // Stored <br/> tags become CRLF line breaks, e.g. "a<br/>b" shows as two lines.
            contentText = contentText.replace("<br/>", "\r\n");
            mycontenttext.setText(contentText);
            String title = SharedUtil.get(this, "SignHelpTitle", "");
            signtitle.setText(title);
            Button noBtn = (Button) window.findViewById(R.id.exit_dialog_qx);
            noBtn.setOnClickListener(view -> dialog.cancel());
        }
    }

    private void checkOptionMenu(boolean visiblity) {
        if (toolbarHead.getMenu() == null) {
            return;
        }
        for (int i = 0; i < toolbarHead.getMenu().size(); i++) {
            // Visibility and the enabled state are always switched together for every item, so a
            // hidden item cannot be triggered either.
            toolbarHead.getMenu().getItem(i).setVisible(visiblity);
            toolbarHead.getMenu().getItem(i).setEnabled(visiblity);
        }
    }

    public void setWebview() {
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Callbacks return early once the bound progress bar is null, so they never touch
                // views that are gone.
                if (myProgressBar == null) return;
                Log.e("TAG", "newProgress-->" + newProgress);
                myProgressBar.setProgress(newProgress);

                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title replaces the toolbar title, and the share menu later reads
                // that text as the share title.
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
                // Every page start calls the page's autoDispatcher script function.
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

            // Both interception overloads re-sync the cookie for each requested URL, so
            // sub-resources on the app hosts carry the session cookie too.
            @Override
            public void shouldInterceptRequest(WebView view, String url) {
                syncCookie(url);
            }

            @Override
            public void shouldInterceptRequest(WebView view, WebResourceRequest webResourceRequest) {
                syncCookie(webResourceRequest.getUrl().toString());
            }

            //跳转微信支付
            @Override
            public void callPay(WebView view, String url) {
                // Only URLs with the WeChat pay scheme are handed to the system; any exception,
                // such as no app handling the scheme, is caught and ignored.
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
        // Page script reaches native code through this single handler name; MyJavascriptInterface
        // routes each call by its action.
        webview.registerHandler("JSCallNative", new MyJavascriptInterface());
        //设置 下载监听
        webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after returning from the login screen opened by the bbslogin action, so the page
        // reloads with the new session cookie.
        if (isRefresh) {
            syncCookie(url);
            webview.loadUrl(url);
            isRefresh = false;
        }
    }

    private class MyJavascriptInterface implements BridgeHandler {

        @Override
        public void handler(String data, CallBackFunction function) {
            // The page sends JSON that is parsed into JumpAllView; its action field decides the
            // branch below.
            final JumpAllView jumpAllView = GsonUtil.GsonToBean(data, JumpAllView.class);
            // Share actions are the four named ones plus any action ending in 000. Such an action
            // is sent as the t parameter unchanged, e.g. action 5000 posts t=5000.
            if ("kanyidaoShare".equals(jumpAllView.action) || "weixinShare".equals(jumpAllView.action)
                    || "activeShare".equals(jumpAllView.action) || jumpAllView.action.endsWith("000") || "xinreninvitation".equals(jumpAllView.action)) {
                progressbarRecommend.setVisibility(View.VISIBLE);
                Map<String, String> params = new HashMap<>();
                // The named actions map to fixed share type codes: kanyidaoShare 13, weixinShare
                // 4, activeShare 6 and xinreninvitation 12.
                switch (jumpAllView.action) {
                    case "kanyidaoShare":
                        params.put("t", "13");
                        break;
                    case "weixinShare":
                        params.put("t", "4");
                        break;
                    case "activeShare":
                        params.put("t", "6");
                        break;
                    case "xinreninvitation":
                        params.put("t", "12");
                        break;
                    default:
                        params.put("t", jumpAllView.action);
                }
                OkHttpTool.post(UrlRequest.SHARETEXT, null, params, ShareText.class, new HTTPListener<ShareText>() {
                    @Override
                    public void onResponse(ShareText shareText, int requestID) {
                        // Returns early once the view is gone or the response could not be parsed;
                        // on a non-zero status a toast shows the server's result text.
                        if (progressbarRecommend == null || shareText == null) {
                            return;
                        }
                        if (shareText.status == 0) {
                            switch (jumpAllView.action) {
                                case "kanyidaoShare":
                                    //商城商品分享
                                    showShareBottomViewkanyidao(shareText.shareContent.Logo, shareText.shareContent.url + "?commodityid=" + jumpAllView.commodityid + "&jumpPage=share", shareText.shareContent.Title, shareText.shareContent.Content);
                                    break;
                                case "weixinShare":
                                    //邀请好友分享
                                    showShareBottomView(shareText.shareContent.Logo, shareText.shareContent.Name, shareText.shareContent.Title, shareText.shareContent.Content);
                                    break;
                                case "activeShare":
                                    //活动分享
                                    showActiveBottomView(shareText.shareContent.Logo, shareText.shareContent.Name, webview.getTitle(), shareText.shareContent.Content, false);
                                    break;
                                case "xinreninvitation":
                                    //H5新人邀请分享
                                    showShareBottomViewxinren(shareText.shareContent.Logo, shareText.shareContent.url, shareText.shareContent.Title, shareText.shareContent.Content);
                                    break;
                                default:
                                    //其他分享，链接附带会员ID
                                    showActiveBottomView(shareText.shareContent.Logo, shareText.shareContent.Name, shareText.shareContent.Title, shareText.shareContent.Content, true);
                            }
                            progressbarRecommend.setVisibility(View.GONE);
                        } else {
                            ToastUtil.showToast(shareText.result);
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int requestID) {
                        if (progressbarRecommend != null)
                            progressbarRecommend.setVisibility(View.GONE);
                    }
                }, 0);
            } else if ("bbslogin".equals(jumpAllView.action)) {
                //跳转进入登录页面
                isRefresh = true;
                LoginActivity.launch(activity, 0);
                CookieSyncManager.createInstance(context);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.removeAllCookie();
                toSyncCookies();
                if (!AppUtil.isDebuggable(activity))
                    WebViewActivity.this.finish();
            } else if ("kanyidaoPay".equals(jumpAllView.action)) {
                //商城支付
                GetpayOrder(jumpAllView);
            } else {
                // Any other action is passed as raw JSON to the shared jump handler.
                new ProcessJumpMyData(activity, data).jumpImplement(1);
            }
        }
    }

    /**
     * 查询订单详情，有效时跳转支付
     */
    private void GetpayOrder(final JumpAllView jumpAllView) {
        Map<String, String> params = new HashMap<>();
        params.put("payOrderID", jumpAllView.PayOrderId);
        // The order is checked with the server first: status 0 opens the payment screen with the
        // same order ID; any other status shows the server's result text.
        OkHttpTool.post(this, UrlRequest.SELECTORDERDETAIL, null, params, KanYiDaoOederEntity.class, new HTTPListener<KanYiDaoOederEntity>() {

            @Override
            public void onResponse(KanYiDaoOederEntity response, int requestID) {
                if (response.status == 0) {//0为有效
                    PaymentKanYiDaoActivity.launch(activity, jumpAllView.PayOrderId);
                } else {
                    ToastUtil.showToast(response.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int requestID) {
            }
        }, 1);
    }

    /**
     * @param edgepath    图片
     * @param name        名字
     * @param Title       标题
     * @param Content     内容
     * @param shareUserId 是否需要userid
     */
    private void showActiveBottomView(String edgepath, String name, String Title, String Content, boolean shareUserId) {
        MemberBean memberBean = DataSupport.findFirst(MemberBean.class);
        // The share link is this page's own URL. The member ID is appended only when shareUserId
        // is set and diyibust is absent, e.g. ...?a=1 becomes ...?a=1&diyibust=42, or an empty
        // value when no member is stored. Pages started through launch already carry diyibust, so
        // they keep theirs.
        String shareUrl = url;
        String shareBusID = Uri.parse(shareUrl).getQueryParameter("diyibust");
        if (shareUserId && TextUtils.isEmpty(shareBusID)) {
            shareUrl = Uri.parse(shareUrl).buildUpon().appendQueryParameter("diyibust", memberBean != null ? memberBean.NewMemberID + "" : "").toString();
        }
        ShareBottomDialog dialog = new ShareBottomDialog(context, ((Activity) context).findViewById(android.R.id.content), 4, Title, Content, shareUrl, edgepath);
        dialog.showAnim(new BounceTopEnter());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // This listener, like the ones in the other share helpers, toasts the outcome the same way
        // ShareActionListener does but logs under the fixed tag "TAG".
        dialog.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showToast("分享失败");
                LogUtil.i("TAG", "throwable-->" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showToast("分享取消");
                Log.e("TAG", "throwable-->" + platform.getName().toString());
            }
        });
    }

    /**
     * 分享
     */
    private void showShareBottomView(String edgepath, String name, String Title, String Content) {
        // Does nothing when no member is stored. The invite link is the invitation base plus
        // "para=" and the MD5 of the member ID, so the raw ID is not in the link.
        MemberBean memberBean = DataSupport.findFirst(MemberBean.class);
        if (memberBean == null) return;
        ShareBottomDialog dialog = new ShareBottomDialog(context, ((Activity) context).findViewById(android.R.id.content), 5, Title, Content, UrlRequest.MEMBERINVITATION + "para=" + MD5.Md5(memberBean.NewMemberID + ""), edgepath);
        dialog.showAnim(new BounceTopEnter());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showToast("分享失败");
                LogUtil.i("TAG", "throwable-->" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showToast("分享取消");
                Log.e("TAG", "throwable-->" + platform.getName().toString());
            }
        });
    }

    private void showShareBottomViewkanyidao(String edgepath, String linkurl, String Title, String Content) {
        // The link built by the caller is shared unchanged, with no member data added.
        ShareBottomDialog dialog = new ShareBottomDialog(context, ((Activity) context).findViewById(android.R.id.content), 4, Title, Content, linkurl, edgepath);
        dialog.showAnim(new BounceTopEnter());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showToast("分享失败");
                LogUtil.i("TAG", "throwable-->" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showToast("分享取消");
                Log.e("TAG", "throwable-->" + platform.getName().toString());
            }
        });
    }

    private void showShareBottomViewxinren(String edgepath, String linkurl, String Title, String Content) {
        MemberBean memberBean = DataSupport.findFirst(MemberBean.class);
        // Does nothing when no member is stored. The link is linkurl, then ?parentMemberID= and
        // the member ID, then &Time directly followed by the stamp of the current date, e.g.
        // member 42 gives linkurl?parentMemberID=42&Time followed by the stamp digits.
        if (memberBean == null) return;
        ShareBottomDialog dialog = new ShareBottomDialog(context, ((Activity) context).findViewById(android.R.id.content), 4, Title, Content, linkurl + "?parentMemberID=" + memberBean.NewMemberID + "&Time" + TimeFormatUtils.strToStamp(TimeFormatUtils.getStringDate()), edgepath);
        dialog.showAnim(new BounceTopEnter());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                ToastUtil.showToast("分享失败");
                LogUtil.i("TAG", "throwable-->" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {

                ToastUtil.showToast("分享取消");
                Log.e("TAG", "throwable-->" + platform.getName().toString());
            }
        });
    }

    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // deviceID is added only when the URL lacks it. The CPU serial is tried first; if reading
        // it throws, the unique serial number is used instead.
        String deviceID = Uri.parse(url).getQueryParameter("deviceID");
        if (TextUtils.isEmpty(deviceID)) {
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            try {
                uriBuilder = uriBuilder.appendQueryParameter("deviceID", AppUtil.getCPUSerial(context));
            } catch (Exception e) {
                uriBuilder = uriBuilder.appendQueryParameter("deviceID", AppUtil.getUniqueSerialNumber());
            }
            url = uriBuilder.toString();
        }

        // diyibust is always appended: the member ID when a member is stored and the IsLogin flag
        // is true, otherwise "0", e.g. logged-in member 42 gives ...&diyibust=42.
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        MemberBean memberBean = DataSupport.findFirst(MemberBean.class);
        boolean isLogin = (boolean) SharedUtil.get(context, "IsLogin", false);
        url = uriBuilder.appendQueryParameter("diyibust", memberBean != null && isLogin ? memberBean.NewMemberID + "" : "0").toString();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    private void syncCookie(String url) {
        try {
            // Before Lollipop, cookies only persist through CookieSyncManager, so its instance is
            // created before CookieManager is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(context);
            }
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop, this WebView also accepts third-party cookies; both branches then
                // write the values and persist them.
                cookieManager.setAcceptThirdPartyCookies(webview, true);
                syncCookieValue(url);
                toSyncCookies();
            } else {
                syncCookieValue(url);
                toSyncCookies();
            }
        } catch (Exception e) {
            // Any failure while syncing is only logged, so page loading carries on without the
            // cookie.
            LogUtil.e(e);
        }
    }


    private void syncCookieValue(String domain) {
        //通过反射关闭 setAllowUniversalAccessFromFileURLs
        try {
            // From Jelly Bean, reflection calls setAllowUniversalAccessFromFileURLs(false) on the
            // settings; lookup or call failures are only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = webview.getSettings().getClass();
                Method method = clazz.getMethod(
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

        // Needs syncCookie to have assigned cookieManager first, so this method must be called
        // through it.
        if (cookieManager == null) return;

        // An empty cookie is written for the URL before the real values are set.
        cookieManager.setCookie(domain, "");
        // The session value from the application is written three times with path /: once scoped
        // to the URL's own host and once to each of the two fixed app domains.
        StringBuffer sbStart = new StringBuffer().append(String.format("d1_social_bus_uuid_api=%s", BaseApplication.getInstance().getCookieValue()))
                .append(String.format(";domain=%s", Uri.parse(domain).getHost()))
                .append(String.format(";path=%s", "/"));

        StringBuffer sbd1bus = new StringBuffer().append(String.format("d1_social_bus_uuid_api=%s", BaseApplication.getInstance().getCookieValue()))
                .append(String.format(";domain=%s", ".transit-app.example"))
                .append(String.format(";path=%s", "/"));

        StringBuffer sbd1busnet = new StringBuffer().append(String.format("d1_social_bus_uuid_api=%s", BaseApplication.getInstance().getCookieValue()))
                .append(String.format(";domain=%s", ".transit-net.example"))
                .append(String.format(";path=%s", "/"));
        // The host-scoped session cookie and the deviceID cookie are set only when isCookieHost
        // accepts the URL's host; the two domain-scoped copies are set for every URL.
        if (isCookieHost(Uri.parse(domain).getHost())) {
            cookieManager.setCookie(domain, sbStart.toString());
        }
        cookieManager.setCookie(domain, sbd1bus.toString());
        cookieManager.setCookie(domain, sbd1busnet.toString());
        if (isCookieHost(Uri.parse(domain).getHost())) {
            cookieManager.setCookie(domain, "deviceID=" + AppUtil.getCPUSerial(activity));
        }

    }

    /**
     * Matches the two app domains and their subdomains without regard to case; a subdomain of
     * either matches, and an empty or null host returns false.
     */
    private static boolean isCookieHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String h = host.toLowerCase();
        return h.equals("transit-app.example") || h.endsWith(".transit-app.example")
                || h.equals("transit-net.example") || h.endsWith(".transit-net.example");
    }

    /**
     * Static, so it also works from the bridge handler. Before Lollipop it syncs at once; later
     * versions flush on the AsyncTask thread pool so the UI thread is not blocked.
     */
    private static void toSyncCookies() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.getInstance().sync();
        } else {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {

                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        CookieManager.getInstance().flush();
                    }
                }
            });


        }
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onDestroy() {
        // Form data, cache, SSL choices, history and matches are all cleared, then the WebView is
        // destroyed before super.onDestroy.
        clearWebViewCache();
        if (webview != null) {
            webview.clearFormData();
            webview.clearCache(true);
            webview.clearSslPreferences();
            webview.clearHistory();
            webview.clearMatches();
            webview.destroy();
        }

        super.onDestroy();
    }

    private static final int WEBVIEWACTIVITYKITKATWATCH = 4;
    private static final int WEBVIEWACTIVITYLOLLIPOP = 5;

    public void clearWebViewCache() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the web history before closing. On the invitation screen, reaching the first
        // page again restores the menu that the guide action hid.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack();
                if (!webview.canGoBack() && "新人邀请".equals(nametitle)) {
                    checkOptionMenu(true);
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
