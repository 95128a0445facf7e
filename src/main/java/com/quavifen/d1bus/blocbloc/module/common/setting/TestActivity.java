package com.quavifen.d1bus.blocbloc.module.common.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.SharedUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;

/** Debug entry of the settings screen (debuggable builds): shows the server, version and the stored session. */
public class TestActivity extends BaseActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, TestActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    public void initToolBar() {
        findViewById(R.id.tv_test_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {
        String info = "服务器：" + UrlRequest.BASEURL
                + "\n版本：" + AppUtil.getAppversionName(this)
                + "\n已登录：" + SharedUtil.get(this, "IsLogin", false)
                + "\n会员ID：" + SharedUtil.get(this, "saveID", "")
                + "\n手机号：" + SharedUtil.get(this, "saveMobile", "")
                + "\nCookie：" + BaseApplication.getInstance().getCookieValue();
        ((TextView) findViewById(R.id.tv_test_info)).setText(info);
    }
}
