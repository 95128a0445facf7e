/*
 * Shows a news detail page in a bridge-enabled WebView, with a native like counter and a two-level
 * comment list underneath. The static launch method builds the page URL and starts the activity.
 * loadData then configures the WebView, syncs session cookies, loads the page (or hands it to an
 * external app) and fetches the detail record whose bean later calls need. Likes and comments post
 * to the server and then re-fetch the detail to refresh the view. Page scripts call back through
 * the "JSCallNative" bridge handler to request share sheets, trigger a login round-trip or jump
 * elsewhere in the app.
 */
package com.quavifen.d1bus.blocbloc.fragment.found.news;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.encrypt.MD5;
import com.brilafen.entity.AllRespons;
import com.brilafen.entity.Constants;
import com.brilafen.entity.bannerjump.JumpAllView;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.os.NetWorkUtil;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.animation.BounceEnter.BounceTopEnter;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.entity.share.ShareText;
import com.quavifen.d1bus.blocbloc.fragment.found.news.adapter.FoundNewsDetailsCommentAdapter;
import com.quavifen.d1bus.blocbloc.fragment.found.news.bean.FoundDetailPicyureBean;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeHandler;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeWebView;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.CallBackFunction;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.ClientListener;
import com.quavifen.d1bus.blocbloc.utils.CommentExpandableListView;
import com.quavifen.d1bus.blocbloc.utils.GetWebviewValue;
import com.quavifen.d1bus.blocbloc.utils.ProcessJumpMyData;
import com.quavifen.d1bus.blocbloc.widget.sharepopupwindow.ShareBottomDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.just.library.AgentWebConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class FoundNewsDetailWebViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    BridgeWebView webview;
    @BindView(R.id.cl_root)
    RelativeLayout clRoot;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.myHeadTitle)
    TextView myHeadTitle;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @BindView(R.id.progressbar_recommend)
    ProgressBar progressbarRecommend;
    @BindView(R.id.detail_page_lv_comment)
    CommentExpandableListView expandableListView;
    @BindView(R.id.heabimg)
    ImageView heabimg;
    @BindView(R.id.dianzannum)
    TextView dianzannum;
    @BindView(R.id.pingluntitle)
    TextView pingluntitle;
    @BindView(R.id.bottomrel)
    RelativeLayout bottomrel;
    @BindView(R.id.imgdianzan)
    ImageView imgdianzan;
    /**
     * Both point at this activity and are assigned in loadData. Callbacks that run before that,
     * such as syncCookie from initView, would see null.
     */
    private Activity activity;
    private Context context;
    private String url;
    private MenuItem mItem;
    /**
     * Passed to ShareBottomDialog as the callback identifier. This one is used by the toolbar
     * share and showActiveBottomView, and the next by showShareBottomView.
     */
    private static final int WEBVIEWACTIVITYKITKATWATCH = 4;//子页面分享回调标识
    private static final int WEBVIEWACTIVITYLOLLIPOP = 5;//子页面分享回调标识

    public BridgeWebView getWebview() {
        return webview;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Filled by syncCookie and read by syncCookieValue. syncCookieValue sets no cookies while this
     * is still null.
     */
    private CookieManager cookieManager;
    private String nametitle;
    /**
     * Set when the page asks for login. onStart then re-syncs cookies and reloads the URL once the
     * user returns, and clears the flag.
     */
    private boolean isRefresh = false;
    private AlertDialogUtil dialogTools;
    /**
     * Latest successful detail response. It stays null until getDetaildata succeeds, and
     * Setdianzan and Setpinglun do nothing while it is null. showReplyDialog reads commenter names
     * from it.
     */
    private FoundDetailPicyureBean mFoundDetailTxtAddPicyureBean;
    private FoundNewsDetailsCommentAdapter adapter;
    private BottomSheetDialog dialog;
    private EditText commentText;
    /**
     * Reply target shared by the list click listeners, the reply dialog and Setpinglun. Empty
     * strings mean a top-level comment on the article, and they are reset after a successful post.
     */
    String getparsentID = "";
    String getreplyId = "";
    String getreplyName = "";
    /**
     * Article id from the launch intent, defaulting to 0. It is sent as newsadvisoryID or newAdvID
     * in every request.
     */
    private int getid;

    @Override
    public void initToolBar() {
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The URL already carries the deviceID and diyibust query parameters when it comes through
        // launch.
        url = getIntent().getStringExtra("url");
        nametitle = getIntent().getStringExtra("title");
        getid = getIntent().getIntExtra("getid", 0);
        Log.i("TAG", "url===" + url);

        // The menu depends on the exact title string. Two titles get their own menus, one title
        // gets no menu at all, and every other title gets the share menu.
        if ("新人邀请".equals(nametitle)) {
            toolbarHead.inflateMenu(R.menu.menu_couple);
        } else if ("我的积分".equals(nametitle)) {
            toolbarHead.inflateMenu(R.menu.menu_signin);
        } else if (!TextUtils.equals("购票和退票规则", nametitle)) {
            toolbarHead.inflateMenu(R.menu.menu_share);
            mItem = toolbarHead.getMenu().findItem(R.id.action_share);
            // The share item is hidden when the stored "isshowali" flag is 1 or the title is the
            // mall title.
            if ((int) SharedUtil.get(this, "isshowali", 0) == 1) {
                mItem.setVisible(false);
            }
            if (TextUtils.equals("嘀一商城", nametitle)) {
                mItem.setVisible(false);
            }
        }
        // mItem is only assigned in the share-menu branch, so the null check skips this for the
        // other menus. A page URL with isShowShare=false hides the share item even when the flags
        // above left it visible.
        if (!TextUtils.isEmpty(url) && null != mItem) {
            String isShowShare = Uri.parse(url).getQueryParameter("isShowShare");
            if (TextUtils.equals("false", isShowShare)) {
                mItem.setVisible(false);
            }
        }
        toolbarHead.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        activity = this;
        context = this;
        // The settings, clients and cookies are all in place before the delayed load below, so the
        // first request already carries the session cookie.
        settings(webview);//获取webview设置
        setWebview();
        syncCookie(url);
        // The load runs 100 ms later on the main thread. It loads in place when the URL's
        // outWebview value is empty or "0". Any other value, such as "1", opens the URL with
        // ACTION_VIEW and closes this screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String value = GetWebviewValue.getValueByName(url, "outWebview");
                if (value.equals("")) {
                    webview.loadUrl(url);
                } else if (value.equals("0")) {
                    webview.loadUrl(url);
                } else {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    i.setData(uri);
                    startActivity(i);
                    finish();
                }
            }
        }, 100);

        // The menu listener and the detail request start at once and do not wait for the page
        // load.
        initListener();
        getDetaildata();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_foundnewsdetailswebview;
    }

    @Override
    protected void initVariables() {

    }

    @OnClick({R.id.dianzanmain, R.id.pinglun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dianzanmain:
                Setdianzan();
                break;
            case R.id.pinglun:
                // A zero reply type gives a plain comment on the article. Clearing the target
                // fields makes Setpinglun send empty parent and reply ids.
                showReplyDialog(0, 0, 0, 0);
                getparsentID = "";
                getreplyId = "";
                getreplyName = "";
                break;
        }
    }

    /**
     * Sends a like for this article. It needs the detail id from a prior getDetaildata, and on
     * success it re-fetches the detail so the count and icon update from the server.
     */
    private void Setdianzan() {
        if (mFoundDetailTxtAddPicyureBean == null) {
            return;
        }
        Map<String, String> parems = new HashMap<>();
        parems.put(Constants.osType, "android");
        parems.put("newAdvID", "" + getid);
        parems.put("newAdvDetailID", "" + mFoundDetailTxtAddPicyureBean.newadvDetail.ID);
        OkHttpTool.post(this, UrlRequest.SAVEEVALUATIONLIKE, null, parems, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons response, int id) {
                if (response.status == 0) {
                    ToastUtil.showToast(response.result);
                    getDetaildata();

                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    /**
     * Fetches the article detail and comments. On status 0 it stores the bean, rebuilds the
     * comment list, loads the author image with Glide and sets the like count and icon. A non-zero
     * status or a network error leaves the view unchanged.
     */
    private void getDetaildata() {
        Map<String, String> parems = new HashMap<>();
        parems.put(Constants.osType, "android");
        parems.put("newsadvisoryID", "" + getid);
        OkHttpTool.post(this, UrlRequest.GETNEWSADVISORYDETAIL, null, parems, FoundDetailPicyureBean.class, new HTTPListener<FoundDetailPicyureBean>() {
            @Override
            public void onResponse(FoundDetailPicyureBean response, int id) {
                if (response.status == 0) {
                    mFoundDetailTxtAddPicyureBean = response;
                    List<FoundDetailPicyureBean.EvaluationsBean> commentList = response.evaluations;
                    initExpandableListView(commentList);
                    Glide.with(FoundNewsDetailWebViewActivity.this).load(response.newadvDetail.HeadPic)
                            .diskCacheStrategy(DiskCacheStrategy.RESULT)
                            .error(R.drawable.img_wo_photo)
                            .centerCrop().into(heabimg);
                    dianzannum.setText("" + response.newadvDetail.likeReadNum);
                    // isEvaluation == 1 hides the comment input bar, the heading and the list
                    // together.
                    if (response.newadvDetail.isEvaluation == 1) {
                        bottomrel.setVisibility(View.GONE);
                        pingluntitle.setVisibility(View.GONE);
                        expandableListView.setVisibility(View.GONE);
                    }
                    if (response.newadvDetail.islike) {
                        imgdianzan.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.inside_icon_like_selected));
                    } else {
                        imgdianzan.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.inside_icon_like_normal));
                    }


                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    /* 初始化评论ExpandableListView */
    private void initExpandableListView(List<FoundDetailPicyureBean.EvaluationsBean> commentList) {
        // A new adapter is created on each refresh, and every group is expanded so all replies
        // show without tapping.
        expandableListView.setGroupIndicator(null);
        adapter = new FoundNewsDetailsCommentAdapter(this, commentList);
        expandableListView.setAdapter(adapter);
        for (int i = 0; i < commentList.size(); i++) {
            expandableListView.expandGroup(i);
        }
        //回复评论监听
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                parent.isGroupExpanded(groupPosition);
                Log.e(TAG, "onGroupClick: 当前的评论id>>>" + commentList.get(groupPosition).ID);

                showReplyDialog(1, 0, groupPosition, 0);
                getparsentID = "" + commentList.get(groupPosition).sendParentID;
                getreplyId = "" + commentList.get(groupPosition).createId;
                getreplyName = "" + commentList.get(groupPosition).createName;

                // Returning true consumes the click, so the group does not collapse when tapped.
                return true;
            }
        });
        //回复评论的回复监听
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition
                    , int childPosition, long id) {
                showReplyDialog(1, 1, groupPosition, childPosition);
                getparsentID = "" + commentList.get(groupPosition).childEvaluations.get(childPosition).sendParentID;
                getreplyId = "" + commentList.get(groupPosition).childEvaluations.get(childPosition).createId;
                getreplyName = "" + commentList.get(groupPosition).childEvaluations.get(childPosition).createName;
                return false;
            }
        });
        //----------关于自定义回复View 控件事件监听
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

            }
        });
    }

    //回复类型 replyType(0：文章回复，1：评论回复) childType(0:评论的回复,1:子回复的回复)
    private void showReplyDialog(int replyType, int childType, int groupPosition, int childPosition) {
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);
        if (replyType == 0) {
            commentText.setHint("请输入评论内容");
        } else {
            // The hint names the person being answered. A reply type of 1 needs
            // mFoundDetailTxtAddPicyureBean to be loaded, because the name is read from its
            // evaluations at the given group and child positions.
            if (childType == 0) {
                commentText.setHint("回复 " + mFoundDetailTxtAddPicyureBean.evaluations.get(groupPosition).createName + " 的评论:");
            } else {
                commentText.setHint("回复 " + mFoundDetailTxtAddPicyureBean.evaluations.get(groupPosition).childEvaluations.get(childPosition).createName + " 的评论:");
            }
        }

        dialog.setContentView(commentView);
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only whitespace-only text is refused. The message itself is sent untrimmed.
                if (!TextUtils.isEmpty(commentText.getText().toString().trim())) {
                    dialog.dismiss();
                    Setpinglun(getparsentID, getreplyId, getreplyName);
                } else {
                    Toast.makeText(FoundNewsDetailWebViewActivity.this, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                }

            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The button turns orange only above one character. A single "a" leaves it grey,
                // but sending still succeeds because the click check only needs trimmed text that
                // is not empty.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() > 1) {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
    }

    /**
     * The parameters shadow the fields of the same names. The success callback clears the fields
     * explicitly through the outer instance before re-fetching the detail to show the new comment.
     */
    private void Setpinglun(String getparsentID, String getreplyId, String getreplyName) {
        if (mFoundDetailTxtAddPicyureBean == null) {
            return;
        }

        Map<String, String> parems = new HashMap<>();
        parems.put(Constants.osType, "android");
        parems.put("parsentID", getparsentID);
        parems.put("replyId", getreplyId);
        parems.put("newAdvID", getid + "");
        parems.put("newAdvDetailID", mFoundDetailTxtAddPicyureBean.newadvDetail.ID + "");
        parems.put("replyName", getreplyName);
        parems.put("msgcontent", commentText.getText().toString());
        OkHttpTool.post(this, UrlRequest.SAVENEWSADVEVALUATION, null, parems, AllRespons.class, new HTTPListener<AllRespons>() {
            @Override
            public void onResponse(AllRespons response, int id) {
                if (response.status == 0) {
                    FoundNewsDetailWebViewActivity.this.getparsentID = "";
                    FoundNewsDetailWebViewActivity.this.getreplyId = "";
                    FoundNewsDetailWebViewActivity.this.getreplyName = "";

                    ToastUtil.showToast(response.result);
                    getDetaildata();

                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }


    /**
     * Configures the WebView: a custom user agent, JavaScript, zoom without controls, cache mode
     * chosen by connectivity, a layer type per API level, DOM and database storage, and cache
     * paths taken from AgentWebConfig.
     */
    private void settings(WebView webview) {
        //添加用户代表
        WebSettings webSettings = webview.getSettings();
        // The second call on the next line replaces this user agent string, because
        // setUserAgentString overwrites rather than appends.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "versioncode"
                + AppUtil.getAppversionName(this) + "," + AppUtil.getAppVersionCode(this));
        webview.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:54.0) Gecko/20100101 Firefox/54.0");
        webSettings.setJavaScriptEnabled(true);//支持js
        //支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        //禁止保存密码
        webSettings.setSavePassword(false);
        //刚好充分利用缓存
        if (NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        }
        // Lollipop and KitKat or later use hardware layers. Anything older falls to a software
        // layer.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        //允许访问https和http混合的内容，Android 5.0以上默认不允许
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置字体大小，这里为默认大小
        webSettings.setTextZoom(100);
        //支持数据库存储
        webSettings.setDatabaseEnabled(true);
        //支持缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);    //支持自动加载图片
        webSettings.setSupportMultipleWindows(false);
        webSettings.setBlockNetworkImage(false);        //不阻止加载网络图片
        webSettings.setAllowFileAccess(true);         //支持访问本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);//当使用file:url加载时，允许或阻止执行该url加载的内容中的javascript代码
        webSettings.setAllowUniversalAccessFromFileURLs(false);//当使用file:url加载时，允许访问其他源，包括文件和http
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新窗口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webSettings.setLoadWithOverviewMode(true);            //完全缩小
        webSettings.setUseWideViewPort(true);                //尽可能大
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setDefaultTextEncodingName("utf-8");    //设置编码格式
        //默认字体大小16
        webSettings.setDefaultFontSize(16);
        //最小字体大小
        webSettings.setMinimumFontSize(12);
        //支持Geolocation
        webSettings.setGeolocationEnabled(true);
        //缓冲路径配置
        String dir = AgentWebConfig.getCachePath(webview.getContext());
        LogUtil.i("Info", "dir:" + dir + "   appcache:" + AgentWebConfig.getCachePath(webview.getContext()));
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDatabasePath(dir);
        webSettings.setAppCachePath(dir);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //缓冲大小
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);

    }

    /**
     * 处理title响应点击
     */
    private void initListener() {
        // Every branch returns true, so the toolbar treats every menu click as handled.
        toolbarHead.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            switch (id) {
                case R.id.action_singnin:
                    callCustomer();
                    break;
                case R.id.action_guide:
                    // Hides and disables every menu item while the rule page is shown. onKeyDown
                    // restores them on the invitation page once back navigation leaves no history.
                    checkOptionMenu(false);
                    webview.loadUrl("http://assets.shuttle-app.example/webpage/html/invitation_shareRule.html");
                    break;
                case R.id.action_share:
                    // Shares the current header title, which onReceivedTitle keeps in sync with
                    // the page, and the launch URL anchored to the root layout's parent view.
                    ShareBottomDialog bottomDialog = new ShareBottomDialog(context,
                            (View) clRoot.getParent(), WEBVIEWACTIVITYKITKATWATCH, myHeadTitle.getText().toString().trim(), url);
                    bottomDialog.showAnim(new BounceTopEnter());
                    bottomDialog.setCanceledOnTouchOutside(false);
                    bottomDialog.show();
                    bottomDialog.setPlatformActionListener(new PlatformActionListener() {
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

    /**
     * Shows a non-cancelable dialog built from the stored help title and text, with "<br/>" turned
     * into line breaks. Only its exit button closes it.
     */
    private void callCustomer() {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.PopBgTransparent).create();
        dialog.setCancelable(false);
        dialog.show();
        // getWindow can return null, so the content is set only when a window exists, after show
        // has been called.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.sinindialog_custom);
            TextView tvTitle = window.findViewById(R.id.sinin_title);
            TextView info = window.findViewById(R.id.sinin_context);
            info.setText(SharedUtil.get(this, "SignHelpDesc", "").replace("<br/>", "\r\n"));
            tvTitle.setText(SharedUtil.get(this, "SignHelpTitle", ""));
            window.findViewById(R.id.exit_dialog_qx).setOnClickListener(v -> {
                dialog.cancel();
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history. Only when there is no page to go back to does the
        // key reach the activity, which then finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            // canGoBack is checked straight after goBack to detect that the first page has been
            // reached. Only the invitation title gets its menu back.
            if (!webview.canGoBack() && "新人邀请".equals(nametitle)) {
                checkOptionMenu(true);
            }
            return true; // 已处理
        }
        return super.onKeyDown(keyCode, event);   // 未处理按键转給父类
    }

    /**
     * Sets the visibility and enabled state of every toolbar menu item to the same value. It does
     * nothing when the toolbar has no menu.
     */
    private void checkOptionMenu(boolean isShow) {
        //遍历菜单项，更新它们的显示和可用状态
        if (toolbarHead.getMenu() != null) {
            for (int i = 0; i < toolbarHead.getMenu().size(); i++) {
                toolbarHead.getMenu().getItem(i).setVisible(isShow);
                toolbarHead.getMenu().getItem(i).setEnabled(isShow);
            }
        }
    }

    /*
     * --------------------webview集中调用方法---------------------
     */

    public void setWebview() {
        //设置webview进度显示状态
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Returns early when the bound view is null, so late progress events do nothing.
                if (myProgressBar == null) {
                    return;
                }
                Log.e("TAG", "newProgress-->" + newProgress);
                //改变进度条进度
                myProgressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                myHeadTitle.setText(title);
            }
        });

        //集中处理要监听的URL
        webview.getBridgeWebViewClient().setClientListener(new ClientListener() {

            @Override
            public void onPageStarted() {
                if (progressbarRecommend == null) {
                    return;
                }
                LogUtil.e("TAG", "onPageStarted");
                progressbarRecommend.setVisibility(View.VISIBLE);
                myProgressBar.setVisibility(View.VISIBLE);
                // Calls the page's autoDispatcher script at the start of every page load.
                webview.loadUrl("javascript:autoDispatcher()");

            }

            @Override
            public void onPageFinished() {
                if (progressbarRecommend == null) {
                    return;
                }
                LogUtil.e("TAG", "onPageFinished");
                myProgressBar.setVisibility(View.GONE);
                progressbarRecommend.setVisibility(View.GONE);
            }

            @Override
            public void callPhone(WebView view, String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }

            // Both overloads re-sync cookies for each requested URL, so sub-requests to the app's
            // hosts carry the session cookie.
            @Override
            public void shouldInterceptRequest(WebView view, String url) {
                syncCookie(url);
            }

            @Override
            public void shouldInterceptRequest(WebView view, WebResourceRequest request) {
                syncCookie(request.getUrl().toString());
            }

            //调用微信支付需要
            @Override
            public void callPay(WebView view, String url) {
                // Only the payment scheme prefix shown here is opened externally, and other URLs
                // passed here are ignored. Any exception from startActivity, such as no app
                // handling the scheme, is swallowed.
                if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        LogUtil.i(TAG, "start wechat pay Activity");
                        Intent in = new Intent();
                        in.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);
                        in.setData(content_url);
                        startActivity(in);
                    } catch (Exception e) {

                    }
                }
            }
        });

        // Page scripts send JSON to this handler name, and it is parsed as JumpAllView in
        // MyJavascriptInterface.
        webview.registerHandler("JSCallNative", new MyJavascriptInterface());
        //添加一个监听下载的Listener
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    /**
     * Routes each bridge message by its action. Actions ending in "000" fetch share text and open
     * a share sheet, "bbslogin" starts the login round-trip, and anything else goes to
     * ProcessJumpMyData.
     */
    private class MyJavascriptInterface implements BridgeHandler {
        @Override
        public void handler(String data, CallBackFunction function) {
            JumpAllView jumpAllView = GsonUtil.GsonToBean(data, JumpAllView.class);
            // The first branch needs an action that is not empty, ends in "000" and is neither
            // share name. For example, "12000" posts t=12 to SHARETEXT and then opens the activity
            // share sheet with the member id appended.
            if (!"weixinShare".equals(jumpAllView.action) && !"activeShare".equals(jumpAllView.action) && !TextUtils.isEmpty(jumpAllView.action) && jumpAllView.action.endsWith("000")) {
                progressbarRecommend.setVisibility(View.VISIBLE);
                Map<String, String> parems = new HashMap<>();
                switch (jumpAllView.action) {
                    case "weixinShare":
                        parems.put("t", "4");
                        break;
                    case "activeShare":
                        parems.put("t", "6");
                        break;
                    default:
                        parems.put("t", jumpAllView.action);
                        break;
                }
                OkHttpTool.post(UrlRequest.SHARETEXT, null, parems, ShareText.class, new HTTPListener<ShareText>() {
                    @Override
                    public void onResponse(ShareText response, int id) {
                        // Returns early when the bound view is null, so a response arriving late
                        // does nothing.
                        if (progressbarRecommend == null) {
                            return;
                        }
                        if (response != null) {
                            if (response.status == 0) {

                                switch (jumpAllView.action) {
                                    case "weixinShare":
                                        showShareBottomView(response.shareContent.Logo, response.shareContent.Name, response.shareContent.Title, response.shareContent.Content);
                                        break;
                                    case "activeShare":
                                        showActiveBottomView(response.shareContent.Logo, response.shareContent.Name, webview.getTitle(), response.shareContent.Content, false);
                                        break;
                                    default:
                                        showActiveBottomView(response.shareContent.Logo, response.shareContent.Name, response.shareContent.Title, response.shareContent.Content, true);
                                        break;
                                }
                                // The spinner is hidden only on status 0. A non-zero status shows
                                // the server message and leaves the spinner visible.
                                progressbarRecommend.setVisibility(View.GONE);
                            } else {
                                ToastUtil.showToast(response.result);
                            }
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {
                        if (progressbarRecommend == null) {
                            return;
                        }
                        progressbarRecommend.setVisibility(View.GONE);
                    }
                }, 0);

            } else if ("bbslogin".equals(jumpAllView.action)) {
                // The flag makes onStart reload the page once login returns. All cookies are
                // removed and flushed, so the next syncCookie writes only the fresh session value.
                isRefresh = true;
                LoginActivity.launch(activity, 0);
                CookieSyncManager.createInstance(context);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.removeAllCookie();
                toSyncCookies();
                // In non-debuggable builds this screen closes after starting login.
                if (!AppUtil.isDebuggable(activity)) {
                    finish();
                }
            } else {
                // Any other action, including an empty one, is handed to ProcessJumpMyData with
                // the raw JSON and mode 1.
                new ProcessJumpMyData(activity, data).jumpImplement(1);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs only after a bbslogin request. Cookies are re-synced before the reload so the page
        // sees the new session.
        if (isRefresh) {
            syncCookie(url);
            webview.loadUrl(url);
            isRefresh = false;
        }
    }

    /**
     * Opens the share sheet for the page link. When isneeduserid is set and the URL has no
     * diyibust value, the stored member id, or an empty string when no member exists, is appended
     * before sharing.
     */
    private void showActiveBottomView(String logo, String name, String
            title, String content, boolean isneeduserid) {
        // LitePal returns the first stored MemberBean row, or null when none is stored.
        MemberBean memberBean = DataSupport.findFirst(MemberBean.class);
        String nowUrl = url;
        //活动分享
        if (isneeduserid) {
            String diyibust = Uri.parse(url).getQueryParameter("diyibust");
            if (TextUtils.isEmpty(diyibust)) {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                builder.appendQueryParameter("diyibust", memberBean != null ? memberBean.NewMemberID + "" : "");
                nowUrl = builder.toString();
            }
        }

        ShareBottomDialog bottomDialog = new ShareBottomDialog(context,
                ((Activity) context).findViewById(android.R.id.content), WEBVIEWACTIVITYKITKATWATCH, title, content, nowUrl, logo);
        bottomDialog.showAnim(new BounceTopEnter());
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.show();
        bottomDialog.setPlatformActionListener(new PlatformActionListener() {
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
     * Shares an invitation link made from MEMBERINVITATION followed by "para=" and the MD5 of the
     * member id. With no stored member it returns without showing anything.
     */
    private void showShareBottomView(String logo, String name, String title, String content) {
        MemberBean memberBean = DataSupport.findFirst(MemberBean.class);
        if (memberBean == null) {
            return;
        }
        ShareBottomDialog bottomDialog = new ShareBottomDialog(context,
                ((Activity) context).findViewById(android.R.id.content), WEBVIEWACTIVITYLOLLIPOP, title, content, UrlRequest.MEMBERINVITATION + ("para=" + MD5.Md5("" + memberBean.NewMemberID)), logo);
        bottomDialog.showAnim(new BounceTopEnter());
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.show();
        bottomDialog.setPlatformActionListener(new PlatformActionListener() {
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

    /*
     * --------------------webview集中调用方法---------------------
     */

    /**
     * @param context
     * @param url
     * @param title   加入title==》新人邀请时，在子页面停留时右上角待邀请
     */
    public static void launch(Context context, String url, String title, int getid) {
        Intent intent = new Intent(context, FoundNewsDetailWebViewActivity.class);
        String deviceID = Uri.parse(url).getQueryParameter("deviceID");
        if (TextUtils.isEmpty(deviceID)) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("deviceID", AppUtil.getCPUSerial(context));
            url = builder.toString();
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        MemberBean memberBean = DataSupport.findFirst(MemberBean.class);
        Boolean isLogin = SharedUtil.get(context, "IsLogin", false);
        builder.appendQueryParameter("diyibust", memberBean != null && isLogin ? memberBean.NewMemberID + "" : "0");
        intent.putExtra("url", builder.toString());
        intent.putExtra("title", title);
        intent.putExtra("getid", getid);
        // NEW_TASK lets callers start this from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Turns on cookie acceptance, including third-party cookies for this WebView on Lollipop and
     * later, writes the session cookies for the URL and persists them. Any exception is logged and
     * ignored, so a failed sync never stops the page load.
     */
    private void syncCookie(String url) {
        try {
            // Before Lollipop, CookieSyncManager has to exist before toSyncCookies can call its
            // getInstance.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                CookieSyncManager.createInstance(context);
            }
            cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
     * Writes the session cookies for a URL. First it uses reflection to switch off universal
     * file-URL access on Jelly Bean and later. It then writes an empty cookie for every URL, and
     * for the app's hosts it adds the session value and deviceID.
     */
    private void syncCookieValue(String url) {
        Method setAllowUniversalAccess;
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setAllowUniversalAccess = webview.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (null != setAllowUniversalAccess) {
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
        // Returns without writing cookies until syncCookie has assigned cookieManager.
        if (null == cookieManager) {
            return;
        }

        cookieManager.setCookie(url, "");
        // Hosts outside the two app domains get nothing beyond the empty cookie written above.
        if (!isAppHost(Uri.parse(url).getHost())) {
            return;
        }
        // The same session value is set three times: scoped to the exact host and to each of the
        // two parent domains, all on path "/".
        StringBuffer sb = new StringBuffer();
        sb.append(String.format("d1_social_bus_uuid_api=%s", BaseApplication.getInstance().getCookieValue()));
        sb.append(String.format(";domain=%s", Uri.parse(url).getHost()));
        sb.append(String.format(";path=%s", "/"));
        StringBuffer sb1 = new StringBuffer();
        sb1.append(String.format("d1_social_bus_uuid_api=%s", BaseApplication.getInstance().getCookieValue()));
        sb1.append(String.format(";domain=%s", ".shuttle-app.example"));
        sb1.append(String.format(";path=%s", "/"));
        StringBuffer sb2 = new StringBuffer();
        sb2.append(String.format("d1_social_bus_uuid_api=%s", BaseApplication.getInstance().getCookieValue()));
        sb2.append(String.format(";domain=%s", ".shuttle-app-net.example"));
        sb2.append(String.format(";path=%s", "/"));
        cookieManager.setCookie(url, sb.toString());
        cookieManager.setCookie(url, sb1.toString());
        cookieManager.setCookie(url, sb2.toString());
        cookieManager.setCookie(url, "deviceID=" + AppUtil.getCPUSerial(activity));

    }

    /**
     * Matches a host, compared in lowercase, that equals either app domain or ends with a dot
     * followed by one. A subdomain therefore matches, a host sharing only the suffix without the
     * dot does not, and a null or empty host gives false.
     */
    private static boolean isAppHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String lowerHost = host.toLowerCase(Locale.ROOT);
        for (String domain : new String[]{"shuttle-app.example", "shuttle-app-net.example"}) {
            if (lowerHost.equals(domain) || lowerHost.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Persists cookies. Before Lollipop it calls the sync manager on the calling thread. From
     * Lollipop on, flush runs on the AsyncTask thread pool so the caller does not block on
     * storage.
     */
    private static void toSyncCookies() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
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
    protected void onDestroy() {
        // WebView data is cleared and the WebView destroyed before super.onDestroy.
        clearWebViewCache();
        if (null != webview) {
            webview.clearFormData();
            webview.clearCache(true);
            webview.clearSslPreferences();
            webview.clearHistory();
            webview.clearMatches();
            webview.destroy();
        }
        super.onDestroy();
    }

    public void clearWebViewCache() {
    }
}
