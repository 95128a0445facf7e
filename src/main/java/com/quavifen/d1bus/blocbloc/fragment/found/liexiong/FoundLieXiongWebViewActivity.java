package com.quavifen.d1bus.blocbloc.fragment.found.liexiong;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.animation.BounceEnter.BounceTopEnter;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseFragment;
import com.quavifen.d1bus.blocbloc.fragment.found.liexiong.bean.AccessTokenbean;
import com.quavifen.d1bus.blocbloc.fragment.found.liexiong.bean.LoginBean;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeWebView;
import com.quavifen.d1bus.blocbloc.widget.sharepopupwindow.ShareBottomDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/** The partner ("猎熊") H5 tab of Discover: authorizes, signs the member in on the partner site and shows it. A Fragment. */
public class FoundLieXiongWebViewActivity extends BaseFragment {
    @BindView(R.id.webview) BridgeWebView webview;
    @BindView(R.id.my_progress_bar) ProgressBar myProgressBar;
    @BindView(R.id.sharebtn) ImageButton sharebtn;
    @BindView(R.id.lllogin) LinearLayout lllogin;
    private boolean loadFailed;

    public static FoundLieXiongWebViewActivity newInstance(String param1, String param2) {
        FoundLieXiongWebViewActivity fragment = new FoundLieXiongWebViewActivity();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_found_liexiong_webview;
    }

    @Override
    public void finishCreateView(Bundle state) {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (myProgressBar != null) {
                    myProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                    myProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void finishActivityCreated(Bundle state) {
    }

    @Override
    public void loadData() {
        if (webview == null) return;
        boolean login = SharedUtil.get(mContext, "IsLogin", false);
        lllogin.setVisibility(login ? View.GONE : View.VISIBLE);
        webview.setVisibility(login ? View.VISIBLE : View.GONE);
        if (!login) return;
        loadFailed = false;
        OkHttpTool.postliexiong(mContext, UrlRequest.LIEXIONGAUTHORIZE, null, new HashMap<>(), AccessTokenbean.class, new HTTPListener<AccessTokenbean>() {
            @Override
            public void onResponse(AccessTokenbean response, int id) {
                SharedUtil.put(mContext, "liexiongaccessToken", response.accessToken);
                partnerLogin();
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                onLoadFailed();
            }
        }, 0);
    }

    private void onLoadFailed() {
        loadFailed = true;
        if (mContext != null) Toast.makeText(mContext, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    private void partnerLogin() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", SharedUtil.get(mContext, "mobile", ""));
        map.put("memberID", SharedUtil.get(mContext, "memberID", ""));
        OkHttpTool.postliexiong(mContext, UrlRequest.LIEXIONGLOGIN, null, map, LoginBean.class, new HTTPListener<LoginBean>() {
            @Override
            public void onResponse(LoginBean response, int id) {
                SharedUtil.put(mContext, "liexiongtoken", response.token);
                if (webview != null) webview.loadUrl(UrlRequest.LIEXIONG + "?token=" + response.token);
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                onLoadFailed();
            }
        }, 0);
    }

    @OnClick({R.id.sharebtn, R.id.chengchekongbai_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.chengchekongbai_btn) {
            LoginActivity.launch(mContext, 1);
        } else if (view.getId() == R.id.sharebtn) {
            ShareBottomDialog dialog = new ShareBottomDialog(mContext, null, 4, webview.getTitle(), webview.getUrl());
            dialog.showAnim(new BounceTopEnter());
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if ((loadFailed || (lllogin != null && lllogin.getVisibility() == View.VISIBLE)) && SharedUtil.get(mContext, "IsLogin", false)) loadData();
    }
}
