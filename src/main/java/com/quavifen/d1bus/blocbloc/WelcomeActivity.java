/*
 * Runs the launch screen: it reads an optional deep link, asks the server whether to show a
 * privacy notice, then runs the permission check that the base class drives through
 * checkPermissions and the allPermissionsGranted callbacks. After permissions it initialises Weex
 * and the city defaults and logs in, either with the link's mobile and aliUid or automatically
 * with stored credentials. The login response fills StaticValues and SharedUtil preferences, may
 * stop at a real-name dialog, applies a skin and may fetch a splash ad. It then opens the guide,
 * ad or home screen, no sooner than 2200 ms after startTime.
 */
package com.quavifen.d1bus.blocbloc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.encrypt.FileSafeCode;
import com.brilafen.encrypt.MD5;
import com.brilafen.entity.Constants;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.tail.TailRespons;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.os.CPUInfo;
import com.brilafen.os.NetWorkUtil;
import com.brilafen.ui.SystemUiVisibilityUtil;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.ImageLoaderUtils;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.constans.StaticInterface;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.FloatButtonInfoEntity;
import com.quavifen.d1bus.blocbloc.db.MeLoginCodeRespons;
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.entity.PrivacyNoticeEntity;
import com.quavifen.d1bus.blocbloc.module.common.GuideActivity;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;
import com.quavifen.d1bus.blocbloc.module.common.PersionRealActivity;
import com.quavifen.d1bus.blocbloc.module.common.TailActivity;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;
import com.quavifen.d1bus.blocbloc.utils.permissionshelper.PermissionsHelperActivity;
import com.quavifen.d1bus.blocbloc.widget.banner.NewBannerEntity;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.litepal.crud.DataSupport;

import skin.support.SkinCompatManager;
import skin.support.utils.SkinFileUtils;

public class WelcomeActivity extends PermissionsHelperActivity {

    /**
     * Preference key read in startActivity: true sends the user past the guide screen to the ad or
     * home screen, and a missing value counts as false.
     */
    public static final String START_MAIN = "start_main";
    @BindView(R.id.iv_welcome)
    ImageView ivWelcome;
    @BindView(R.id.activity_welcome)
    LinearLayout activityWelcome;
    /**
     * One field shared by the privacy, real-name, timeout and no-network dialogs. Each show method
     * overwrites it, so a button handler dismisses whichever dialog was created last.
     */
    private AlertDialog mNoticeDialog;
    /**
     * Set in newLoadData and used by startActivityByWait to hold the splash for a minimum time; it
     * stays 0 if newLoadData has not run.
     */
    private long startTime;
    private AlertDialogUtil dialogUtil;
    private String mMobile;
    /**
     * Filled only from the deep link's query in initView. Together with mMobile it is sent by
     * aliLogin when mIsWebJump is true.
     */
    private String mAliUid;
    /**
     * True only when the launch link carried a non-empty mobile and an aliUid that is neither
     * empty nor the text "null". It picks aliLogin over initAgain in allPermissionsGranted.
     */
    private boolean mIsWebJump = false;
    /**
     * Copied from the auto-login response. A value of 1 makes initAgain fetch an ad through
     * getTail and makes startActivity open TailActivity; any other value goes straight to the home
     * screen.
     */
    private int mIsShowOpenScreenAD;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getData is non-null only when the activity was started by a link such as a browser or
        // another app opening a URI; a normal launcher start skips the whole block.
        Intent intent = getIntent();
        Uri uri = intent.getData();

        dialogUtil = new AlertDialogUtil(this);
        // Cleared on every launch, so a value from an earlier link never survives into a launch
        // without one.
        SharedUtil.put(WelcomeActivity.this, StaticValues.H5TOTICKETSHIFTDETAIL, "");
        if (uri != null) {
            // 完整的url信息
            String url = uri.toString();
            Log.e(TAG, "url: " + url);

            // scheme部分
            String scheme = uri.getScheme();
            Log.e(TAG, "scheme: " + scheme);

            // host部分
            String host = uri.getHost();
            Log.e(TAG, "host: " + host);

            // port部分
            int port = uri.getPort();
            Log.e(TAG, "host: " + port);

            // 访问路径
            String path = uri.getPath();
            Log.e(TAG, "path: " + path);

            List<String> pathSegments = uri.getPathSegments();
            Log.e(TAG, "pathSegments: " + pathSegments.toString());

            // Query部分
            String query = uri.getQuery();
            Log.e(TAG, "query: " + query);
            // getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs, so
            // the lookup is guarded and such a link simply leaves mIsWebJump false.
            try {
                mMobile = uri.getQueryParameter("mobile");
                mAliUid = uri.getQueryParameter("aliUid");
                // Example: mobile=138 and aliUid=null (the literal text) leaves mIsWebJump false.
                // aliUid=2088 with a non-empty mobile sets it true.
                if (!TextUtils.isEmpty(mMobile) && !TextUtils.isEmpty(mAliUid)
                        && !TextUtils.equals("null", mAliUid)) {
                    mIsWebJump = true;
                }
            } catch (Exception e) {

            }
            try {
                Log.i("TAG", "-------->>>>>>>>>>>>>>启动" + uri.getQueryParameter("data"));
                // Stores the raw "data" parameter for later screens. A missing parameter stores
                // whatever SharedUtil writes for null, and an exception stores the empty string.
                SharedUtil.put(WelcomeActivity.this, StaticValues.H5TOTICKETSHIFTDETAIL, uri.getQueryParameter("data"));
            } catch (Exception e) {
                SharedUtil.put(WelcomeActivity.this, StaticValues.H5TOTICKETSHIFTDETAIL, "");
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        try {
            GetPrivacyNoticedata();
            // Reset on every launch; only the agree button in showDialog sets it back to true.
            SharedUtil.put(this, "user_agree_privacy", false);
        } catch (Exception e) {
            newLoadData();
        }
    }

    /**
     * Single entry point into the permission stage, reached from the privacy logic or from the
     * agree button. It records startTime first so the minimum splash time counts from here.
     */
    private void newLoadData() {
        startTime = System.currentTimeMillis();

        checkPermissions();
    }

    /**
     * Builds the blocking privacy dialog from the server's texts and URL. Agreeing records which
     * display policy was satisfied and continues startup; refusing shows a hint and finishes the
     * activity.
     */
    private void showDialog(final PrivacyNoticeEntity privacyNoticeEntity) {
        View view = LayoutInflater.from(this).inflate(R.layout.privacynotice_dialog, null);
        mNoticeDialog = new AlertDialog.Builder(this, R.style.PopBgWhite).create();
        mNoticeDialog.setCanceledOnTouchOutside(false);

        // Fixes the window at 800 by 500 pixels before show; setContentView below then replaces
        // the window content with the inflated layout.
        mNoticeDialog.getWindow().setLayout(800, 500);
        mNoticeDialog.show();
        mNoticeDialog.setCancelable(false);
        // Returning true consumes only the search key. Back cannot close the dialog because it is
        // non-cancelable.
        mNoticeDialog.setOnKeyListener((dialog, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_SEARCH;
        });
        mNoticeDialog.getWindow().setContentView(view);
        TextView tv_head = (TextView) view.findViewById(R.id.tv_head);
        WebView wv_webview = (WebView) view.findViewById(R.id.wv_webview);
        Button update_ok = (Button) view.findViewById(R.id.update_ok);
        Button update_cancel = (Button) view.findViewById(R.id.update_cancel);

        tv_head.setText(privacyNoticeEntity.json.title);
        update_ok.setText(privacyNoticeEntity.json.buttonok);
        update_cancel.setText(privacyNoticeEntity.json.buttoncancle);
        wv_webview.loadUrl(privacyNoticeEntity.json.content);
        wv_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();

                if (hitTestResult != null) {
                    int hitType = hitTestResult.getType();

                    switch (hitType) {
                        case WebView.HitTestResult.SRC_ANCHOR_TYPE: // 链接
                        case WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE: // 图片链接
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);

                            break;
                        default:
                            view.loadUrl(url);
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        update_ok.setOnClickListener(v -> {
            //记录已同意的版本
            SharedUtil.put(this, "privacyversion", privacyNoticeEntity.json.version);
            //策略一次性
            if (privacyNoticeEntity.json.showNumber == 1)
                SharedUtil.put(this, "privacyislineshowone", "1");
                //策略当天更新之后一次
            else if (privacyNoticeEntity.json.showNumber == 2)
                SharedUtil.put(this, "privacygetlocaldata", new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis())));
            StaticInterface.OperationLog(this, "首页-隐私保护提示弹窗---点击“同意”按钮", "", "", "", "", "");
            // Startup continues before the flag is set and the dialog closed; the permission check
            // runs from here rather than from the server callback.
            newLoadData();
            SharedUtil.put(this, "user_agree_privacy", true);
            mNoticeDialog.dismiss();

        });
        update_cancel.setOnClickListener(v -> {
            ToastUtil.showToast(privacyNoticeEntity.json.showHintData);
            StaticInterface.OperationLog(this, "首页-隐私保护提示弹窗---点击“不同意并退出”按钮", "", "", "", "", "");
            // Finishing the activity ends startup; the toast shows the server's explanation text.
            finish();
            mNoticeDialog.dismiss();


        });

    }

    @Override
    protected void initVariables() {
        // Hides the status bar for the full-screen splash.
        SystemUiVisibilityUtil.hideStatusBar(getWindow(), true);

    }

    @Override
    protected void allPermissionsGranted() {
        initLib();
        if (mIsWebJump) {
            // The isshowali flag is set to 1 here for a link login; the auto-login response may
            // overwrite it later from the member's AliUid.
            SharedUtil.put(this, "isshowali", 1);
            aliLogin(mMobile, mAliUid);
        } else {
            SharedUtil.put(this, "isshowali", 0);
            initAgain();
        }
    }

    @Override
    protected void permissionsDenied() {
        finish();
    }

    @Override
    protected void shouldNOTShowRequest() {
        allPermissionsGranted();
    }

    @Override
    protected void setDangerousPermissions(List<String> dangerousPermissions) {
        return;
    }

    @Override
    protected Boolean isFirstTime() {
        boolean permissionsfirst = (boolean) SharedUtil.get(this, "permissionsfirst", false);
        if (!permissionsfirst)
            SharedUtil.put(this, "permissionsfirst", true);
        return !permissionsfirst;
    }

    /**
     * 模拟等待
     */
    private void startActivityByWait() {
        //模拟等待
        long currentTime = System.currentTimeMillis();
        // Keeps the splash up for at least 2200 ms after startTime. Example: 800 ms elapsed posts
        // startActivity with a delay of 1400 ms, and 2500 ms elapsed starts at once. With
        // startTime still 0 the difference is the whole clock value, so it starts at once.
        if (currentTime - startTime > 2200) {
            startActivity();
        } else {
            // Posted on the application-wide handler, so the delayed start is not tied to this
            // activity's views.
            BaseApplication.mHandler.postDelayed(() -> startActivity(), 2200 - (currentTime - startTime));
        }
    }

    /**
     * 跳转页面
     */
    private void startActivity() {
        /**
         * 根据标志跳转到新手引导页（false）或主页（true）
         */
        boolean isStart = (boolean) SharedUtil.get(this, START_MAIN, false);
        // A value of 1 for mIsShowOpenScreenAD opens TailActivity whether or not a tail picture
        // was stored by getTail.
        if (isStart) {
            if (mIsShowOpenScreenAD == 1) {
                if (TextUtils.isEmpty(SharedUtil.get(this, "tailpic", ""))) {
                    startActivity(new Intent(this, TailActivity.class));

                } else {
                    startActivity(new Intent(this, TailActivity.class));
                }
            } else {
                HomeActivity.launch(this, 0);
            }

        } else {
            startActivity(new Intent(this, GuideActivity.class));
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();

    }

    /**
     * Called before either login path so the city default and the Weex engine exist before
     * navigation. initSPState must run before getTail reads choicecity.
     */
    private void initLib() {
        initSPState();
        LogUtil.i("TAG", CPUInfo.printDeviceInf());
        initWeex();

    }

    /**
     * Image loader handed to Weex: every Weex image request goes to ImageLoaderUtils with the
     * application's base context, and the quality and strategy arguments are ignored.
     */
    private class ImageAdapter implements IWXImgLoaderAdapter {
        @Override
        public void setImage(String url, final ImageView view, WXImageQuality quality, WXImageStrategy strategy) {
            ImageLoaderUtils.loadImage(BaseApplication.getInstance().getBaseContext(), view, url);
        }
    }

    private void initWeex() {
        //init weex
        InitConfig config = new InitConfig.Builder().setImgAdapter(new ImageAdapter()).build();
        WXSDKEngine.initialize(BaseApplication.getInstance(), config);
    }

    /**
     * 初始话城市定位等基础状态
     */
    private void initSPState() {
        // LOCALCITY is set to a fixed default on each start. choicecity is written only when it is
        // empty, so a city the user chose earlier is kept.
        StaticValues.LOCALCITY = "北京市";
        if (TextUtils.isEmpty(SharedUtil.get(this, "choicecity", "")))
            SharedUtil.put(this, "choicecity", StaticValues.LOCALCITY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result coming back, such as from the real-name screen, re-runs the auto-login. That
        // is how startup resumes after initAgain stopped at the real-name dialog.
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("TAG", "--------------dwdwwdwdw");
        initAgain();
    }
    /**
     * Auto-login step, reached directly, from onActivityResult, from the timeout retry, or after
     * aliLogin. It posts the stored credentials, copies server settings into StaticValues and
     * preferences, and ends in getTail or startActivityByWait, unless real-name verification stops
     * it.
     */
    public void initAgain() {
        dialogUtil.setText("加载中...");
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {
            shownonetworkDialog();
        } else {
            // Started in parallel with the login and not awaited; its result is only saved to the
            // database.
            initFloatButtonInfo();
            String deviceID = SharedUtil.get(this, "deviceID", "");
            String saveCheckCode = SharedUtil.get(this, "saveCheckCode", "");
            String saveMobile = SharedUtil.get(this, "saveMobile", "");
            String logingName = SharedUtil.get(this, "LogingName", "");
            String password = SharedUtil.get(this, "Password", "");
            Map<String, String> PWdata = new HashMap<>();
            // Stored values may be the literal text "null"; both checkCode and mobile send an
            // empty string in that case, while id, LoginName and Passwd are sent as stored.
            PWdata.put(Constants.checkCode, TextUtils.equals("null", saveCheckCode) ? "" : saveCheckCode);

            PWdata.put(Constants.id, deviceID);
            //sp里存的是"null"时传空串
            PWdata.put(Constants.mobile, !"null".equals(saveMobile) ? "" + saveMobile : "");

            PWdata.put(Constants.LoginName, logingName);
            PWdata.put(Constants.Passwd, password);
            PWdata.put(Constants.version, AppUtil.getAppversionName(BaseApplication.getInstance()));
            OkHttpTool.postNoVersion(dialogUtil, UrlRequest.AUTOLOGIN, null, PWdata, MeLoginCodeRespons.class, new HTTPListener<MeLoginCodeRespons>() {
                @Override
                public void onResponse(MeLoginCodeRespons meLoginCodeRespons, int id) {
                    // Read later by startActivity, so it must be set before either navigation path
                    // below runs.
                    mIsShowOpenScreenAD = meLoginCodeRespons.isShowOpenScreenAD;
                    SharedUtil.put(WelcomeActivity.this, "serverNowTime", meLoginCodeRespons.now);
                    if (!isEmpty.isEmpty(meLoginCodeRespons.businessareasscopeof))
                        StaticValues.businessareasscopeof = Integer.valueOf(meLoginCodeRespons.businessareasscopeof);
                    if (!isEmpty.isEmpty(meLoginCodeRespons.Sitemapmovementrefreshtime)) {
                        // A refresh time of 0 is replaced by 1000; a missing value keeps the
                        // previous StaticValues setting.
                        if (meLoginCodeRespons.Sitemapmovementrefreshtime != 0)
                            StaticValues.Sitemapmovementrefreshtime = meLoginCodeRespons.Sitemapmovementrefreshtime;
                        else
                            StaticValues.Sitemapmovementrefreshtime = 1000;
                    }
                    try {
                        // Integer.valueOf throws on a missing or non-numeric value, and the catch
                        // then falls back to 0.
                        StaticValues.isOnlineCustomerService = Integer.valueOf(meLoginCodeRespons.isOnlineCustomerService);
                    } catch (Exception e) {
                        StaticValues.isOnlineCustomerService = 0;
                    }
                    try {
                        if (!isEmpty.isEmpty(meLoginCodeRespons.PaySelect)) {
                            StaticValues.PaySelect = meLoginCodeRespons.PaySelect;
                        } else {
                            StaticValues.PaySelect = "";
                        }
                        if (!isEmpty.isEmpty(meLoginCodeRespons.AlipayPic)) {
                            StaticValues.AlipayPic = meLoginCodeRespons.AlipayPic;
                        } else {
                            StaticValues.AlipayPic = "";
                        }
                    } catch (Exception e) {
                        StaticValues.PaySelect = "";
                        StaticValues.AlipayPic = "";
                    }
                    // Defaults applied when a field is empty: checkRefundTimer 3, citySwitch "0",
                    // isShowfreeLineQRButon 0.
                    if (!isEmpty.isEmpty(meLoginCodeRespons.checkRefundTimer)) {
                        StaticValues.checkRefundTimer = meLoginCodeRespons.checkRefundTimer;
                    } else {
                        StaticValues.checkRefundTimer = 3;
                    }
                    if (!isEmpty.isEmpty(meLoginCodeRespons.citySwitch)) {
                        StaticValues.citySwitch = meLoginCodeRespons.citySwitch;
                    } else {
                        StaticValues.citySwitch = "0";
                    }
                    if (!isEmpty.isEmpty(meLoginCodeRespons.isShowfreeLineQRButon)) {
                        StaticValues.isShowfreeLineQRButon = meLoginCodeRespons.isShowfreeLineQRButon;
                    } else {
                        StaticValues.isShowfreeLineQRButon = 0;
                    }
                    try {
                        // The try also covers a null member, which stores 0 through the catch.
                        if (!isEmpty.isEmpty(meLoginCodeRespons.member.isopenintegral)) {
                            SharedUtil.put(WelcomeActivity.this, "shareisopenintegral", meLoginCodeRespons.member.isopenintegral);
                        } else {
                            SharedUtil.put(WelcomeActivity.this, "shareisopenintegral", 0);

                        }
                    } catch (Exception e) {
                        SharedUtil.put(WelcomeActivity.this, "shareisopenintegral", 0);

                    }

                    //通知消息
                    EventBus.getDefault().post(new EventBusBean(StaticValues.MESSAGENUM, Integer.valueOf(meLoginCodeRespons.msg_noread_count), 0));
                    // Only status 0 marks the user as logged in; any other status stores false.
                    if (meLoginCodeRespons.status == 0)
                        SharedUtil.put(WelcomeActivity.this, "IsLogin", true);
                    else
                        SharedUtil.put(WelcomeActivity.this, "IsLogin", false);

                    if (meLoginCodeRespons.member != null) { //成功登陆

                        // With a logged-in member, an isRealNameType of 1 and member_isrealname of
                        // 0 mean verification is required. The dialog is shown and the method
                        // returns, skipping the skin, the ad and navigation until initAgain runs
                        // again.
                        if (!isEmpty.isEmpty(meLoginCodeRespons.isRealNameType) && !isEmpty.isEmpty(meLoginCodeRespons.member_isrealname) && meLoginCodeRespons.isRealNameType == 1 && meLoginCodeRespons.member_isrealname == 0) {

                            if (meLoginCodeRespons.member_isrealname == 0) {
                                showPersionDialog(meLoginCodeRespons.isRealNameResult);
                            }
                            return;
                        } else {
                            // Blank member credentials are filled from the top-level response
                            // fields before the login call uses them.
                            if (TextUtils.isEmpty(meLoginCodeRespons.member.UserName))
                                meLoginCodeRespons.member.UserName = meLoginCodeRespons.UserName;
                            if (TextUtils.isEmpty(meLoginCodeRespons.member.PassWord))
                                meLoginCodeRespons.member.PassWord = meLoginCodeRespons.PassWord;
                            loginIm(meLoginCodeRespons.member.UserName, meLoginCodeRespons.member.PassWord, meLoginCodeRespons);
                            SharedUtil.put(WelcomeActivity.this, "invitationTxt", MD5.Md5("" + meLoginCodeRespons.member.NewMemberID));
                            // CompanyID comes from the top-level response; saveOrUpdate stores or
                            // updates the member row through LitePal.
                            meLoginCodeRespons.member.CompanyID = meLoginCodeRespons.companyID;
                            meLoginCodeRespons.member.saveOrUpdate();
                            String aliUid = meLoginCodeRespons.member.AliUid;
                            SharedUtil.put(WelcomeActivity.this, "isshowali", !TextUtils.equals("null", aliUid) && !TextUtils.isEmpty(aliUid) ? 1 : 0);
                            // Saves only the host part of the auto-login URL; see getDomain.
                            SharedUtil.put(WelcomeActivity.this, "cookiedomain", getDomain(UrlRequest.AUTOLOGIN));
                        }

                    } else { //失败退出登陆
                        // A response without a member removes every stored MemberBean row, so
                        // later screens see no logged-in member.
                        DataSupport.deleteAll(MemberBean.class);
                        logoutIm();
                    }
                    SharedUtil.put(WelcomeActivity.this, "User", (meLoginCodeRespons.member != null) ? meLoginCodeRespons.member.CompanyID : 0);
                    //是否显示新春活动

                    if (!TextUtils.isEmpty(meLoginCodeRespons.is_show_new_year) && !TextUtils.equals("null", meLoginCodeRespons.is_show_new_year)) {
                        SharedUtil.put(WelcomeActivity.this, "isshowaction", TextUtils.equals("1", meLoginCodeRespons.is_show_new_year) ? 1 : 0);
                    }
                    SharedUtil.put(WelcomeActivity.this, "StreetShow", meLoginCodeRespons.StreetShow);
                    SharedUtil.put(WelcomeActivity.this, "LocationRate", meLoginCodeRespons.LocationRate);
                    //判断是不是要换肤


                    changeSkin();

                    // mIsShowOpenScreenAD of 1 fetches the splash ad first, and getTail then calls
                    // startActivityByWait whether its request succeeds or fails.
                    if (mIsShowOpenScreenAD == 1) {
                        getTail();
                    } else
                        startActivityByWait();
                }

                @Override
                public void onErrorResponse(Call call, int id) {
                    showTimeoutDialog();
                }
            }, 1);
        }


    }

    /**
     * Blocking real-name dialog whose confirm button is enabled only while the checkbox is ticked.
     * Confirming opens PersionRealActivity and dismisses the dialog.
     */
    private void showPersionDialog(String result) {
        View view = LayoutInflater.from(this).inflate(R.layout.persion_dialog, null);
        mNoticeDialog = new AlertDialog.Builder(this, R.style.PopBgWhite).create();
        mNoticeDialog.setCanceledOnTouchOutside(false);
        mNoticeDialog.show();
        mNoticeDialog.setCancelable(false);
        mNoticeDialog.setOnKeyListener((dialog, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_SEARCH;
        });
        mNoticeDialog.getWindow().setContentView(view);
        TextView tv_body = (TextView) view.findViewById(R.id.tv_body);
        CheckBox ck_select = (CheckBox) view.findViewById(R.id.ck_select);
        Button update_ok = (Button) view.findViewById(R.id.update_ok);
        // Starts ticked, so the button begins enabled; unticking disables it.
        ck_select.setChecked(true);
        tv_body.setText(result);
        ck_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    update_ok.setEnabled(true);
                } else {
                    update_ok.setEnabled(false);
                }
            }
        });
        update_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ck_select.isChecked()) {
                    PersionRealActivity.launch(WelcomeActivity.this);
                    mNoticeDialog.dismiss();
                } else {
                    ToastUtil.showToast("请勾选按钮");
                }
            }
        });
    }

    /**
     * Shown when a request fails. Retry re-runs initAgain, the auto-login step, rather than the
     * privacy request; cancel finishes the activity.
     */
    private void showTimeoutDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.networktimeout_dialog, null);
        mNoticeDialog = new AlertDialog.Builder(this, R.style.PopBgWhite).create();
        mNoticeDialog.setCanceledOnTouchOutside(false);
        mNoticeDialog.show();
        mNoticeDialog.setCancelable(false);
        mNoticeDialog.setOnKeyListener((dialog, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_SEARCH;
        });
        mNoticeDialog.getWindow().setContentView(view);
        View update_ok = view.findViewById(R.id.update_ok);
        update_ok.setOnClickListener(v -> {
            initAgain();
            mNoticeDialog.dismiss();

        });
        View update_cancel = view.findViewById(R.id.update_cancel);
        update_cancel.setOnClickListener(v -> {
            mNoticeDialog.dismiss();
            finish();

        });
    }

    /**
     * Shown when there is no connection; its only button finishes the activity, so startup cannot
     * continue from here.
     */
    private void shownonetworkDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.nonetwork_dialog, null);
        mNoticeDialog = new AlertDialog.Builder(this, R.style.PopBgWhite).create();
        mNoticeDialog.setCanceledOnTouchOutside(false);
        mNoticeDialog.show();
        mNoticeDialog.setCancelable(false);
        mNoticeDialog.setOnKeyListener((dialog, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_SEARCH;
        });
        mNoticeDialog.getWindow().setContentView(view);
        View update_ok = view.findViewById(R.id.update_ok);
        update_ok.setOnClickListener(v -> {
            mNoticeDialog.dismiss();
            finish();

        });

    }

    /**
     * Decides whether the privacy dialog must appear before permissions. Any path that does not
     * show the dialog calls newLoadData, and the dialog's agree button calls newLoadData itself.
     */
    private void GetPrivacyNoticedata() {
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {
            shownonetworkDialog();
        } else {

            Map<String, String> PWdata = new HashMap<>();

            OkHttpTool.postfirst(this, UrlRequest.PRIVACYNOTICE, null, PWdata, PrivacyNoticeEntity.class, new HTTPListener<PrivacyNoticeEntity>() {
                @Override
                public void onResponse(PrivacyNoticeEntity privacyNoticeEntity, int id) {
                    try {
                        //隐私保护协议
                        SharedUtil.put(WelcomeActivity.this, "privacywarningpicture", privacyNoticeEntity.jsonPicUrl.PicUrl);
                        //是否显示
                        if (privacyNoticeEntity.json.isShow == 1) {

                            //当版本号更新时
                            if (!(privacyNoticeEntity.json.version).equals(SharedUtil.get(WelcomeActivity.this, "privacyversion", "0"))) {
                                showDialog(privacyNoticeEntity);

                            } else {//版本号没有更新

                                // Same version: policy 1 shows until the one-time flag is "1".
                                // Policy 2 compares today's date with the stored date, e.g. a
                                // stored yesterday shows the dialog and a stored today skips it;
                                // the fixed default date makes a first launch show it. Policy 3
                                // always shows; any other value skips.
                                if (privacyNoticeEntity.json.showNumber == 1) {
                                    //策略一次性
                                    if (SharedUtil.get(WelcomeActivity.this, "privacyislineshowone", "0").equals("0"))
                                        showDialog(privacyNoticeEntity);
                                    else
                                        newLoadData();
                                } else if (privacyNoticeEntity.json.showNumber == 2)
                                    //策略当天更新之后一次
                                    if ((new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis())).equals(SharedUtil.get(WelcomeActivity.this, "privacygetlocaldata", "2018年03月03日"))))
                                        newLoadData();
                                    else
                                        showDialog(privacyNoticeEntity);
                                else if (privacyNoticeEntity.json.showNumber == 3)
                                    //每次都弹出来，
                                    showDialog(privacyNoticeEntity);
                                else newLoadData();
                            }

                        } else {
                            newLoadData();
                        }
                    } catch (Exception e) {
                        // A malformed response such as a missing json block skips the notice and
                        // continues startup.
                        newLoadData();
                    }

                }

                @Override
                public void onErrorResponse(Call call, int id) {
                    showTimeoutDialog();

                }
            }, 1);
        }
    }

    /**
     * Fetches the floating-button settings and saves them with saveOrUpdate; errors are ignored
     * and nothing else waits for this call.
     */
    private void initFloatButtonInfo() {
        Map<String, String> PWdata = new HashMap<>();

        OkHttpTool.post(this, UrlRequest.GETFLOATBUTTONINFO, null, PWdata, FloatButtonInfoEntity.class, new HTTPListener<FloatButtonInfoEntity>() {
            @Override
            public void onResponse(FloatButtonInfoEntity floatButtonInfoEntity, int id) {
                floatButtonInfoEntity.saveOrUpdate();
            }

            @Override
            public void onErrorResponse(Call call, int id) {

            }
        }, 0);

    }

    private void logoutIm() {


    }

    public void loginIm(String mobile, String passWord, MeLoginCodeRespons respons) {

    }


    private String getDomain(String url) {
        url = url.replace("http://", "").replace("https://", "");
        if (url.contains("/")) {
            url = url.substring(0, url.indexOf('/'));
        }
        return url;
    }

    /**
     * Collects screen, device and network details, posts them to the splash-ad endpoint and stores
     * the first ad's fields in preferences for TailActivity. It always ends with
     * startActivityByWait.
     */
    private void getTail() {
        Point outSize = new Point();

        getWindowManager().getDefaultDisplay().getSize(outSize);

        // getRealSize replaces the getSize result with the full physical display size, including
        // system bar areas.
        getWindowManager().getDefaultDisplay().getRealSize(outSize);
        int width = outSize.x;
        int height = outSize.y;

        Log.i("TAG", "width========>>" + width + ",height=>>" + height);

        Map<String, String> postData = new HashMap<>();
        String city = SharedUtil.get(WelcomeActivity.this, "choicecity", "北京市");
        // For these two cities the part before the suffix character is sent, via split()[0]. Other
        // cities are sent unchanged, with a fixed fallback when empty.
        if ("北京市".equals(city) || "上海市".equals(city)) {
            postData.put(Constants.city, !TextUtils.isEmpty(city) ? city.split("市")[0] : "北京");
        } else {
            postData.put(Constants.city, TextUtils.isEmpty(city) ? "北京" : city);
        }
        postData.put("bundle", "com.quavifen.d1bus.blocbloc");

        postData.put("phoneSize", width + "*" + height);
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Concatenating with "" turns a null value into the text "null" instead of throwing.
        postData.put("aid", "" + android_id);
        postData.put("aid_md5", "" + MD5.Md5(android_id));
        try {
            // The same value is sent raw and hashed; if reading it throws, both fields are sent
            // empty.
            postData.put("imei", "" + AppUtil.getCPUSerial(BaseApplication.getInstance()));
            postData.put("imei_md5", "" + MD5.Md5(AppUtil.getCPUSerial(BaseApplication.getInstance())));
        } catch (Exception e) {
            postData.put("imei", "");
            postData.put("imei_md5", "");
        }
        postData.put("ver", "" + AppUtil.getAppversionName(BaseApplication.getInstance()));
        try {
            postData.put("brand", "" + Build.MANUFACTURER);
            postData.put("device", "" + Build.MODEL);
            postData.put("sw", "" + width);
            postData.put("sh", "" + height);
            postData.put("osv", Build.VERSION.RELEASE);
            postData.put("dit", "");
            postData.put("sut", "");
            postData.put("sst", "");
            postData.put("access", "" + NetWorkUtil.getNetworkTypeName(BaseApplication.getInstance()));

        } catch (Exception e) {

        }
        try {
            String ipAddress = null;
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo1 = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo activeNetInfo2 = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Mobile data takes the address from the interface scan, and otherwise Wi-Fi takes the
            // address from WifiManager. With neither connected, ipAddress stays null and is sent
            // as "null"; an exception, such as a null NetworkInfo, sends an empty string.
            if (activeNetInfo1.isConnected()) {
                ipAddress = getLocalIpAddress();
            } else if (activeNetInfo2.isConnected()) {
                WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                int wifiIp = connectionInfo.getIpAddress();
                ipAddress = intToIp(wifiIp);
            }
            postData.put("ip", "" + ipAddress);
        } catch (Exception e) {
            postData.put("ip", "");
        }
        // This put replaces the osv value set above, so the request carries the version with the
        // "Android" prefix.
        postData.put("osv", "Android" + Build.VERSION.RELEASE);
        OkHttpTool.post(this, UrlRequest.ACCREENADLIST, null, postData, TailRespons.class,
                new HTTPListener<TailRespons>() {
                    @Override
                    public void onResponse(TailRespons tailRespons, int id) {
                        if (tailRespons.status == 0) {
                            // Only the first ad in the list is used; it is parsed from its JSON
                            // element with Gson.
                            if (tailRespons.screenAdList != null && !tailRespons.screenAdList.isEmpty()) {
                                NewBannerEntity newBannerEntity = GsonUtil.GsonToBean(tailRespons.screenAdList.get(0), NewBannerEntity.class);
                                try {
                                    // Shown time for the ad; falls back to 3 if reading it throws.
                                    StaticValues.kaipingtime = newBannerEntity.showtime;
                                } catch (Exception e) {
                                    StaticValues.kaipingtime = 3;
                                }
                                // With a clickurl present, the click type, mini-program ids and
                                // tracking URLs are stored. Without one, the plain url is stored
                                // with type "0" and empty tracking fields, so TailActivity never
                                // reads values from an older ad.
                                if (newBannerEntity.clickurl != null) {
                                    SharedUtil.put(WelcomeActivity.this, "tailtitle", newBannerEntity.title);
                                    SharedUtil.put(WelcomeActivity.this, "tailurl", newBannerEntity.clickurl.url);
                                    SharedUtil.put(WelcomeActivity.this, "tailshowtype", String.valueOf(newBannerEntity.showtype));
                                    SharedUtil.put(WelcomeActivity.this, "tailpic", newBannerEntity.Pic);
                                    SharedUtil.put(WelcomeActivity.this, "taildata", newBannerEntity.dataJson);
                                    SharedUtil.put(WelcomeActivity.this, "advertiseMentID", newBannerEntity.advertiseMentID);
                                    try {
                                        SharedUtil.put(WelcomeActivity.this, "adwxid", newBannerEntity.clickurl.mp.appid);
                                        SharedUtil.put(WelcomeActivity.this, "adwxpath", newBannerEntity.clickurl.mp.apppath);
                                    } catch (Exception e) {
                                        SharedUtil.put(WelcomeActivity.this, "adwxid", "");
                                        SharedUtil.put(WelcomeActivity.this, "adwxpath", "");
                                    }
                                    SharedUtil.put(WelcomeActivity.this, "adtype", String.valueOf(newBannerEntity.clickurl.type));
                                    SharedUtil.put(WelcomeActivity.this, "adclickurl", newBannerEntity.apiaction.clickurl);
                                    SharedUtil.put(WelcomeActivity.this, "adshowurl", newBannerEntity.apiaction.showurl);
                                    SharedUtil.put(WelcomeActivity.this, "addownurl", newBannerEntity.apiaction.downurl);
                                } else {
                                    SharedUtil.put(WelcomeActivity.this, "tailtitle", newBannerEntity.title);
                                    SharedUtil.put(WelcomeActivity.this, "tailurl", newBannerEntity.url);
                                    SharedUtil.put(WelcomeActivity.this, "tailshowtype", "0");
                                    SharedUtil.put(WelcomeActivity.this, "tailpic", newBannerEntity.Pic);
                                    SharedUtil.put(WelcomeActivity.this, "taildata", newBannerEntity.dataJson);
                                    SharedUtil.put(WelcomeActivity.this, "advertiseMentID", newBannerEntity.advertiseMentID);
                                    SharedUtil.put(WelcomeActivity.this, "adwxid", "");
                                    SharedUtil.put(WelcomeActivity.this, "adwxpath", "");
                                    SharedUtil.put(WelcomeActivity.this, "adtype", "0");
                                    SharedUtil.put(WelcomeActivity.this, "adclickurl", "");
                                    SharedUtil.put(WelcomeActivity.this, "adshowurl", "");
                                    SharedUtil.put(WelcomeActivity.this, "addownurl", "");
                                }
                            } else {
                                // An empty list clears every ad key for the same reason.
                                SharedUtil.put(WelcomeActivity.this, "tailtitle", "");
                                SharedUtil.put(WelcomeActivity.this, "tailurl", "");
                                SharedUtil.put(WelcomeActivity.this, "tailshowtype", "0");
                                SharedUtil.put(WelcomeActivity.this, "tailpic", "");
                                SharedUtil.put(WelcomeActivity.this, "taildata", "");
                                SharedUtil.put(WelcomeActivity.this, "advertiseMentID", "");
                                SharedUtil.put(WelcomeActivity.this, "adwxid", "");
                                SharedUtil.put(WelcomeActivity.this, "adwxpath", "");
                                SharedUtil.put(WelcomeActivity.this, "adtype", "0");
                                SharedUtil.put(WelcomeActivity.this, "adclickurl", "");
                                SharedUtil.put(WelcomeActivity.this, "adshowurl", "");
                                SharedUtil.put(WelcomeActivity.this, "addownurl", "");
                            }
                        } else {
                            // A non-zero status only logs the server message; navigation still
                            // goes ahead below.
                            LogUtil.e(tailRespons.result);
                        }

                        startActivityByWait();
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {
                        startActivityByWait();
                    }
                }, 0);

    }

    /**
     * Returns the first non-loopback address found across all interfaces in enumeration order,
     * which can be IPv4 or IPv6, or null when none exists or the scan throws.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("localip", ex.toString());
        }
        return null;
    }

    public static String intToIp(int i) {
        // The int holds the address with its lowest byte first. Example: 0x0101A8C0 gives
        // 192.168.1.1. Each byte is masked with 0xFF, so the sign carried by the right shift does
        // not leak in.
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
                + "." + (i >> 24 & 0xFF);
    }

    /**
     * Applies the downloaded skin only when the file exists, isshowaction is 1 and the stored MD5
     * equals the file's upper-cased MD5; otherwise the default theme is restored. Any exception,
     * such as hashing a missing file, leaves the theme untouched.
     */
    private void changeSkin() {
        try {
            boolean skinExists = SkinCompatManager.getInstance().isSkinExists(Constants.skinName);
            int isshowaction = (int) SharedUtil.get(this, "isshowaction", 0);
            String skinMd5 = SharedUtil.get(this, "skinMd5Code", "");
            String paramsMd5 = FileSafeCode.getMD5(new File(SkinFileUtils.getSkinDir(this) + File.separator + Constants.skinName)).toUpperCase();

            LogUtil.e("换肤开始加载md5=1=" + skinMd5);
            LogUtil.e("换肤开始加载md5=2=" + paramsMd5);

            if (!skinExists || 1 != isshowaction || !TextUtils.equals(skinMd5, paramsMd5)) {
                SkinCompatManager.getInstance().restoreDefaultTheme();
                return;
            }
            // The default theme is restored before loading, so the file skin is applied on top of
            // a clean state.
            SkinCompatManager.getInstance().restoreDefaultTheme();
            SkinCompatManager.getInstance().loadFileSkin("action.skin", new SkinCompatManager.SkinLoaderListener() {
                @Override
                public void onStart() {
                    LogUtil.e("换肤开始加载");
                }

                @Override
                public void onSuccess() {
                    LogUtil.e("换肤开始成功");
                }

                @Override
                public void onFailed(String errMsg) {
                    LogUtil.e("换肤加载失败-->" + errMsg);
                }
            });
        } catch (Exception e) {

        }


    }

    /**
     * Link login with the mobile and aliUid from the deep link. Success stores the member through
     * setData, and a rejection or failure falls back to the stored-credential auto-login in
     * initAgain.
     */
    private void aliLogin(String mobile, String aliUid) {
        Map<String, String> data = new HashMap<>();

        data.put("mobile", mobile);
        data.put("aliUid", aliUid);

        OkHttpTool.post(UrlRequest.ALIBUSLOGIN, null, data, MeLoginCodeRespons.class, new HTTPListener<MeLoginCodeRespons>() {
            @Override
            public void onResponse(MeLoginCodeRespons meLoginCodeRespons, int id) {
                if (meLoginCodeRespons.status == 0) {
                    setData(meLoginCodeRespons, "");
                } else {
                    ToastUtil.showToast(meLoginCodeRespons.result);
                    initAgain();
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                initAgain();
            }
        }, 0);
    }

    private void setData(MeLoginCodeRespons respons, String mPhoneNum) {
        // Copies the cookies that the OkHttp client holds for the base URL into the application's
        // global store, clearing that store first so only this login's cookies remain.
        List<Cookie> cookies = OkHttpUtils.getInstance().getOkHttpClient().cookieJar().loadForRequest(HttpUrl.parse(UrlRequest.BASEURL));
        MyApplication.getInstance().cleanGlobalCookieStore();
        MyApplication.getInstance().updateGlobalCookieStore(cookies);


        SharedUtil.put(this, "IsLogin", true);
        // These stored values are the ones initAgain reads back to build its auto-login request,
        // so they must be written before initAgain runs at the end.
        String deviceID = "" + respons.member.NewMemberID;
        String checkCode = TextUtils.equals("null", respons.member.CheckCode) ? "" : "" + respons.member.CheckCode;

        String mobile = "" + respons.member.Mobile;
        SharedUtil.put(this, "saveCheckCode", checkCode);
        SharedUtil.put(this, "saveMobile", mobile);

        SharedUtil.put(this, "deviceID", deviceID);
        Log.e("TAG", "saveID->" + deviceID);
        // Stores the passed string as the password; aliLogin passes an empty string.
        SharedUtil.put(this, "Password", mPhoneNum);
        SharedUtil.put(this, "headpic", respons.member.HeadPic);

        SharedUtil.put(this, "birthday", respons.member.Birthday);
        SharedUtil.put(this, "gender", respons.member.Gender);
        SharedUtil.put(this, "mobile", respons.member.Mobile);


        SharedUtil.put(this, "LogingName", respons.member.LoginName);
        if (respons.member.MemberID != null)
            SharedUtil.put(this, "memberID", respons.member.MemberID);
        Log.e("TAG", "---saveMEMBERID->" + respons.member.MemberID);
        if (respons.member != null)
            respons.member.saveOrUpdate();

        // Runs the normal auto-login so link logins still load server settings and reach
        // navigation.
        initAgain();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A StaticValues.isoneinput of 1 re-enters the post-permission path on every resume,
        // including the first one after creation.
        if (StaticValues.isoneinput == 1) {
            allPermissionsGranted();
        }
    }
}
