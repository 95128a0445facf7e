package com.quavifen.d1bus.blocbloc.module.common.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.brilafen.entity.Constants;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.db.MeLoginCodeRespons;
import com.quavifen.d1bus.blocbloc.module.common.personalactivity.BindingMobilePhoneNumberActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

/** Mobile + SMS code login (image captcha first), WeChat/QQ login, and the way to the company login. */
public class LoginActivity extends BaseActivity implements PlatformActionListener {
    @BindView(R.id.toolbar_head) Toolbar toolbarHead;
    @BindView(R.id.my_head_title) TextView myHeadTitle;
    @BindView(R.id.login_et_ema) EditText loginEtEma;
    @BindView(R.id.my_prompt_txtbtn) TextView myPromptTxtbtn;
    @BindView(R.id.my_btnweixin) ImageView myBtnweixin;
    @BindView(R.id.my_btnqq) ImageView myBtnqq;
    @BindView(R.id.my_btnloginingimg) ImageView myBtnloginingimg;
    @BindView(R.id.my_btnloginingtxt) TextView myBtnloginingtxt;
    @BindView(R.id.toasttongyi) TextView toasttongyi;
    @BindView(R.id.my_btnloginingll) LinearLayout myBtnloginingll;
    @BindView(R.id.login_ck_select) CheckBox loginckselect;
    @BindView(R.id.et_generateCode) EditText etGenerateCode;
    @BindView(R.id.iv_generateCode) ImageView ivGenerateCode;
    @BindView(R.id.pb_loading) ProgressBar pbLoading;
    @BindView(R.id.ll_generate_code_root) LinearLayout mLlGenerateCodeRoot;
    @BindView(R.id.ll_verificationcode_root) LinearLayout mLlVerificationcodeRoot;
    @BindView(R.id.v_generateCode_view) View mVGenerateCodeView;
    @BindView(R.id.my_verificationcodeedit) EditText myVerificationcodeedit;
    @BindView(R.id.my_resendverificationcode) TextView myResendverificationcode;

    private AlertDialogUtil dialogUtil;
    private TimeCount time;
    private String source;

    public static void launch(Context context, int isJump) {
        SharedUtil.put(context, "LoginActivityIsJump", isJump);
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof android.app.Activity)) intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initVariables() {
        ShareSDK.initSDK(this);
        dialogUtil = new AlertDialogUtil(this);
        time = new TimeCount(60 * 1000, 1000);
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myHeadTitle.setText("登录");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loginEtEma.setText(SharedUtil.get(this, "saveMobile", ""));
        loginckselect.setOnCheckedChangeListener((b, checked) -> toasttongyi.setVisibility(checked ? View.GONE : View.VISIBLE));
    }

    @Override
    protected void loadData() {
        showBitmapRequest();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.my_prompt_txtbtn, R.id.my_btnweixin, R.id.my_btnqq, R.id.my_btnloginingll, R.id.iv_generateCode,
            R.id.my_resendverificationcode, R.id.my_btnyideng, R.id.my_prompt_txtbtnyinsi})
    public void onClick(View view) {
        String mobile = loginEtEma.getText().toString().trim();
        switch (view.getId()) {
            case R.id.my_prompt_txtbtn:
                WebViewActivity.launch(this, "http://web.transit.example/H5dir/appH5/agreement.html?isShowShare=false", "服务协议");
                break;
            case R.id.my_prompt_txtbtnyinsi:
                WebViewActivity.launch(this, "http://web.transit.example/H5dir/register2020/Privacy_agreement.html?isShowShare=false", "隐私政策");
                break;
            case R.id.iv_generateCode:
                showBitmapRequest();
                break;
            case R.id.my_resendverificationcode:
                if (mobile.length() != 11) {
                    ToastUtil.showToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(etGenerateCode.getText().toString().trim())) {
                    ToastUtil.showToast("请输入图形验证码");
                } else {
                    getVerificationCode(mobile, etGenerateCode.getText().toString().trim(), false);
                }
                break;
            case R.id.my_btnloginingll:
                if (!agreed()) return;
                String code = myVerificationcodeedit.getText().toString().trim();
                if (mobile.length() != 11) {
                    ToastUtil.showToast("请输入正确的手机号");
                } else if (!TextUtils.isEmpty(code)) {
                    login(mobile, code);
                } else if (!TextUtils.isEmpty(etGenerateCode.getText().toString().trim())) {
                    getVerificationCode(mobile, etGenerateCode.getText().toString().trim(), true);
                } else {
                    ToastUtil.showToast("请输入验证码");
                }
                break;
            case R.id.my_btnyideng:
                if (agreed()) LoginEnterpriseActivity.launch(this, mobile);
                break;
            case R.id.my_btnweixin:
                if (agreed()) otherLogin(Wechat.NAME, "wechat");
                break;
            case R.id.my_btnqq:
                if (agreed()) otherLogin(QQ.NAME, "qq");
                break;
        }
    }

    private boolean agreed() {
        toasttongyi.setVisibility(loginckselect.isChecked() ? View.GONE : View.VISIBLE);
        if (!loginckselect.isChecked()) ToastUtil.showToast("请先阅读并同意服务协议和隐私政策");
        return loginckselect.isChecked();
    }

    /** Sends the SMS code; with toValidation the code is entered on LoginValidationActivity. */
    private void getVerificationCode(final String mobile, String verifyCode, final boolean toValidation) {
        Map<String, String> map = new HashMap<>();
        map.put(Constants.mobile, mobile);
        map.put("verifyCode", verifyCode);
        OkHttpTool.post(this, UrlRequest.GETLOGINCODE, null, map, MeLoginCodeRespons.class, new HTTPListener<MeLoginCodeRespons>() {
            @Override
            public void onResponse(MeLoginCodeRespons response, int id) {
                if (toolbarHead == null) return;
                if (response.status != 0) {
                    showBitmapRequest();
                    ToastUtil.showToast(response.result);
                } else if (toValidation) {
                    LoginValidationActivity.launch(LoginActivity.this, mobile);
                } else {
                    ToastUtil.showToast(response.result);
                    mLlVerificationcodeRoot.setVisibility(View.VISIBLE);
                    mLlGenerateCodeRoot.setVisibility(View.GONE);
                    mVGenerateCodeView.setVisibility(View.GONE);
                    time.start();
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                if (toolbarHead != null) ToastUtil.showToast(call.toString());
            }
        }, 0);
    }

    private Map<String, String> place(Map<String, String> map) {
        map.put(Constants.deviceType, Constants.deviceTypeCode);
        map.put(Constants.osType, Constants.osTypeCode);
        map.put(Constants.longitude, String.valueOf(SharedUtil.get(this, "mylongitude", 0f)));
        map.put(Constants.latitude, String.valueOf(SharedUtil.get(this, "myLatitude", 0f)));
        map.put(Constants.province, String.valueOf(SharedUtil.get(this, "myprovince", 0f)));
        map.put(Constants.city, String.valueOf(SharedUtil.get(this, "mycity", "北京市")));
        return map;
    }

    private void login(String mobile, String code) {
        dialogUtil.setText("登录中...");
        myBtnloginingtxt.setText("登录中...");
        Map<String, String> map = place(new HashMap<>());
        map.put(Constants.loginName, mobile);
        map.put(Constants.loginCode, code);
        map.put(Constants.source, Constants.osTypeCode);
        OkHttpTool.post(dialogUtil, UrlRequest.LOGIN, null, map, MeLoginCodeRespons.class, new HTTPListener<MeLoginCodeRespons>() {
            @Override
            public void onResponse(MeLoginCodeRespons response, int id) {
                if (toolbarHead == null) return;
                myBtnloginingtxt.setText("登录");
                if (response.status == 0) {
                    saveLogin(response, "");
                } else {
                    myVerificationcodeedit.setText("");
                    ToastUtil.showToast(response.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                if (toolbarHead != null) myBtnloginingtxt.setText("登录");
            }
        }, 0);
    }

    /** Stores the session as the other login screens do, then closes. */
    private void saveLogin(MeLoginCodeRespons response, String password) {
        if (response.member == null) {
            ToastUtil.showToast(response.result);
            return;
        }
        if (TextUtils.isEmpty(response.member.UserName)) response.member.UserName = response.UserName;
        if (TextUtils.isEmpty(response.member.PassWord)) response.member.PassWord = response.PassWord;
        response.member.saveOrUpdate();
        MyApplication.getInstance().updateGlobalCookieStore(OkHttpUtils.getInstance().getOkHttpClient().cookieJar().loadForRequest(HttpUrl.parse(UrlRequest.BASEURL)));
        SharedUtil.put(this, "IsLogin", true);
        String memberid = response.member.NewMemberID + "";
        SharedUtil.put(this, "saveID", memberid);
        SharedUtil.put(this, "saveCheckCode", response.member.CheckCode + "");
        SharedUtil.put(this, "saveMobile", response.member.Mobile + "");
        SharedUtil.put(this, "deviceID", memberid);
        SharedUtil.put(this, "Password", password);
        SharedUtil.put(this, "headpic", response.member.HeadPic);
        SharedUtil.put(this, "birthday", response.member.Birthday);
        SharedUtil.put(this, "gender", response.member.Gender);
        SharedUtil.put(this, "mobile", response.member.Mobile);
        SharedUtil.put(this, "LogingName", response.member.LoginName);
        SharedUtil.put(this, "memberID", response.member.MemberID);
        SharedUtil.put(this, "shareisopenintegral", isEmpty.isEmpty(response.member.isopenintegral) ? 0 : response.member.isopenintegral);
        finish();
        if (1 == (int) SharedUtil.get(this, "LoginActivityIsJump", 1)) EventBus.getDefault().post(new EventBusBean("findme"));
    }

    private void otherLogin(String platformName, String source) {
        this.source = source;
        Platform plat = ShareSDK.getPlatform(platformName);
        if (plat.isValid()) plat.removeAccount(true);
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        plat.showUser(null);
    }

    @Override
    public void onComplete(final Platform platform, int action, HashMap<String, Object> res) {
        runOnUiThread(() -> {
            String g = platform.getDb().getUserGender();
            thirdPartyLogin(platform.getDb().getUserId(), platform.getDb().getUserName(), "f".equals(g) ? "0" : "m".equals(g) ? "1" : "", platform.getDb().getUserIcon());
        });
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        runOnUiThread(() -> ToastUtil.showToast("授权失败：" + (throwable == null ? "" : throwable.getMessage())));
    }

    @Override
    public void onCancel(Platform platform, int action) {
        runOnUiThread(() -> ToastUtil.showToast("已取消授权"));
    }

    private void thirdPartyLogin(final String uid, final String name, final String gender, final String icon) {
        Map<String, String> map = place(new HashMap<>());
        map.put(Constants.uid, uid);
        map.put(Constants.name, name);
        map.put(Constants.gender, gender);
        map.put(Constants.iconUrl, icon);
        map.put(Constants.source, source);
        OkHttpTool.post(dialogUtil, UrlRequest.THIRDPARTYLOGIN, null, map, MeLoginCodeRespons.class, new HTTPListener<MeLoginCodeRespons>() {
            @Override
            public void onResponse(MeLoginCodeRespons response, int id) {
                if (response.status != 0) {
                    ToastUtil.showToast(response.result);
                } else if (response.member == null || TextUtils.isEmpty(response.mobile)) {
                    BindingMobilePhoneNumberActivity.launch(LoginActivity.this, source, uid, name, gender, icon);
                } else {
                    saveLogin(response, "");
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 0);
    }

    public void showBitmapRequest() {
        etGenerateCode.setText("");
        pbLoading.setVisibility(View.VISIBLE);
        ivGenerateCode.setVisibility(View.INVISIBLE);
        OkHttpTool.bitmapRequest(UrlRequest.GENERATECODE, null, new HashMap<String, String>(), new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (pbLoading == null) return;
                pbLoading.setVisibility(View.GONE);
                ivGenerateCode.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Bitmap bitmap, int id) {
                if (ivGenerateCode == null) return;
                pbLoading.setVisibility(View.GONE);
                ivGenerateCode.setVisibility(View.VISIBLE);
                ivGenerateCode.setImageBitmap(bitmap);
            }
        });
    }

    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            myResendverificationcode.setText("重新发送");
            myResendverificationcode.setEnabled(true);
            mLlGenerateCodeRoot.setVisibility(View.VISIBLE);
            mVGenerateCodeView.setVisibility(View.VISIBLE);
            showBitmapRequest();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            myResendverificationcode.setEnabled(false);
            myResendverificationcode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }
    }

    @Override
    protected void onDestroy() {
        time.cancel();
        super.onDestroy();
    }
}
