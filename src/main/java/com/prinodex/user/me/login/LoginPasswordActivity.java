/*
 * Logs a user in with a login name and password, then sends them back to where the login started.
 * When the screen opens, it takes location from StaticValues and device details from intent
 * extras. A watcher recolors the submit button and mirrors the password into a static field. On
 * submit, the password is MD5-hashed and posted with the device and location data. On status 0,
 * member data goes to shared preferences and StaticValues, and StaticValues.ISFORM picks the next
 * step: HomeActivity, a forum web view logged in by URL, or closing LoginActivity. After that,
 * ISFORM is reset to 0 and this screen closes.
 */
package com.prinodex.user.me.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.me.forum.WebViewForumActivity;
import com.prinodex.user.request.MeLoginValidationRequest;
import com.prinodex.user.respons.MeLoginValidationRespons;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.MD5;
import com.prinodex.user.utils.SharedUtil;
import com.prinodex.user.utils.ToastUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.net.HttpCookie;
import java.util.List;

import org.xutils.http.cookie.DbCookieStore;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 密码登录界面
 */
@ContentView(R.layout.activity_loginingpassworld)
public class LoginPasswordActivity extends BaseActivity {
    @ViewInject(R.id.my_logineditpassworld)
    private EditText my_logineditpassworld;//用户名
    @ViewInject(R.id.my_passworldedit)
    private EditText my_passworldedit;//密码


    @ViewInject(R.id.my_btnloginingpassworld)
    private Button my_btnloginingpassworld;
    /**
     * Updated on every password change; because it is static, the value remains after this
     * activity is closed.
     */
    public static String phonejudge;


    /**
     * These are snapshots taken in onCreate, so location changes after the screen opens do not
     * reach the login request.
     */
    private String city;
    private String latitude;
    private String longitude;
    private String imei;
    private String cpuserial;
    private String versionname;
    private String strpassword;

    private String province;

    /**
     * Prefilled from the intent and later replaced by the name actually submitted, which is then
     * saved as LogingName.
     */
    private String login_et_ema;//登陆邮箱
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        Intent intent = getIntent();
        province = StaticValues.MyProvince;
        city = StaticValues.MyCity;
        latitude = StaticValues.MyLatitude + "";
        longitude = StaticValues.MyLongitude + "";
        imei = intent.getStringExtra("imei");
        cpuserial = intent.getStringExtra("cpuserial");
        versionname = intent.getStringExtra("versionname");
        login_et_ema=intent.getStringExtra("login_et_ema");
        // A missing extra gives null, and setText(null) leaves the field empty.
        my_logineditpassworld.setText(login_et_ema);
        TextChanged();
    }

    /*
     * edttext的文本改变事件监听
    */
    private void TextChanged() {
        my_passworldedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Only the background changes here; the button stays clickable with an empty
                // password, so onClick does its own emptiness checks.
                phonejudge = s.toString();
                if (s.length() > 0) {
                    my_btnloginingpassworld.setBackgroundResource(R.drawable.button_img_default);

                } else {
                    my_btnloginingpassworld.setBackgroundResource(R.drawable.button_img_onclick);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

    }

    //点击事件
    @Event(value = {R.id.my_btnloginingpassworld, R.id.btn_loginyanzheng_back}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_loginyanzheng_back:
                finish();
                break;
            case R.id.my_btnloginingpassworld:
                String name = my_logineditpassworld.getText().toString();
                String password = my_passworldedit.getText().toString();
                // The name is checked first, so with both fields empty only the "请输入用户名" toast
                // appears.
                if (my_logineditpassworld.getText().toString().length() > 0) {
                if (my_passworldedit.getText().toString().length() > 0) {
                    commitEnterpriseNumber(name,password);
                } else {
                    ToastUtil.showShortToast(this, "请输入密码");
                }
                } else {
                    ToastUtil.showShortToast(this, "请输入用户名");
                }
                break;
        }

    }



    private void commitEnterpriseNumber(String phone,String password) {
        // Kept in fields because the success callback writes them to preferences after this method
        // has returned.
        strpassword = password;
        login_et_ema = phone;
        DiYiRequest mRequestParams = new DiYiRequest("https://api.transit.example/member/login");
        MeLoginValidationRequest mLoginValidationRequest = new MeLoginValidationRequest();
        mRequestParams.addBodyParameter(mLoginValidationRequest.loginName, phone);
        // Only the MD5 of the password is sent, while the plain text stays in strpassword.
        mRequestParams.addBodyParameter(mLoginValidationRequest.loginCode, MD5.Md5(password));
        mRequestParams.addBodyParameter(mLoginValidationRequest.deviceType, "2");
        mRequestParams.addBodyParameter(mLoginValidationRequest.osType, "android");
        mRequestParams.addBodyParameter(mLoginValidationRequest.osVersion, versionname);
        mRequestParams.addBodyParameter(mLoginValidationRequest.longitude, longitude);
        mRequestParams.addBodyParameter(mLoginValidationRequest.latitude, latitude);
        mRequestParams.addBodyParameter(mLoginValidationRequest.deviceID, FormatTools.getCPUSerial(this));
        mRequestParams.addBodyParameter(mLoginValidationRequest.province, province);
        mRequestParams.addBodyParameter(mLoginValidationRequest.city, city);
        mRequestParams.addBodyParameter(mLoginValidationRequest.source, "android");
        mRequestParams.addBodyParameter(mLoginValidationRequest.deviceInfo, imei);
        x.http().post(mRequestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MeLoginValidationRespons mLoginValidationRespons = JSON.parseObject(result, MeLoginValidationRespons.class);
                // The uuid and cookies are saved before the status check, so they are stored even
                // when the login is refused.
                String uuid = mLoginValidationRespons.d1_social_bus_uuid_api;
                SharedUtil.putsharedvalue(LoginPasswordActivity.this, "uuid", "uuid", uuid);
                DbCookieStore instance = DbCookieStore.INSTANCE;
                List<HttpCookie> cookies = instance.getCookies();
                // Hands the cookies now held by the xUtils DbCookieStore to the application store.
                MyApplication.getInstance().updateGlobalCookieStore(cookies);
                int status = mLoginValidationRespons.status;
                if (status == 0) {
                    String saveID = mLoginValidationRespons.member.ID + "";
                    String saveCheckCode = mLoginValidationRespons.member.CheckCode + "";
                    String saveMobile = mLoginValidationRespons.member.Mobile + "";
                    StaticValues.LoginYn = true;
                    StaticValues.LoginYnEnterprise = true;
                    // A null HeadPic becomes the text "null" through this concatenation, which the
                    // forum branch below screens out.
                    StaticValues.HeadPic = mLoginValidationRespons.member.HeadPic + "";
                    SharedUtil.putsharedvalue(LoginPasswordActivity.this, "diyibusagain", "saveID", saveID);
                    SharedUtil.putsharedvalue(LoginPasswordActivity.this, "diyibusagain", "saveCheckCode", saveCheckCode);
                    // On this path Mobile is written as null, and the login name and plain
                    // password are stored instead.
                    SharedUtil.putsharedvalue(LoginPasswordActivity.this, "diyibusagain", "saveMobile", null);
                    SharedUtil.putsharedvalue(LoginPasswordActivity.this, "diyibusagain", "deviceID", FormatTools.getCPUSerial(LoginPasswordActivity.this));
                    SharedUtil.putsharedvalue(LoginPasswordActivity.this, "diyibusagain", "LogingName", login_et_ema);
                    SharedUtil.putsharedvalue(LoginPasswordActivity.this, "diyibusagain", "Password", strpassword);
                    StaticValues.Birthday = mLoginValidationRespons.member.Birthday;
                    StaticValues.Gender = mLoginValidationRespons.member.Gender;
                    StaticValues.Mobile = mLoginValidationRespons.member.Mobile;
                    StaticValues.LoginName = mLoginValidationRespons.member.LoginName;
                    StaticValues.yn = true;
                    Intent intent = new Intent();
                    final LoginPasswordActivity activity = LoginPasswordActivity.this;
                    // ISFORM 0 opens the home screen, 1 opens the forum and -1 closes
                    // LoginActivity. Any other value opens nothing, but the reset and finish below
                    // still run.
                    if (StaticValues.ISFORM == 0){
                        intent.putExtra("class", 0);
                        intent.setClass(activity, HomeActivity.class);
                        startActivity(intent);
                    }else if(StaticValues.ISFORM == 1){
                        String headPic = "";
                        // Reads back the password and ID written just above, so those writes must
                        // stay ahead of these reads.
                        final String pass = SharedUtil.getynfirst(activity, "diyibusagain", "Password");
                        final String uid = SharedUtil.getynfirst(activity, "diyibusagain", "saveID");
                        // The avatar is sent only when HeadPic is non-empty and not the text
                        // "null"; otherwise it goes as an empty value.
                        if (!TextUtils.isEmpty(StaticValues.HeadPic) && !("null").equals(StaticValues.HeadPic)){
                            headPic = StaticValues.HeadPic;
                        }
                        final String version = FormatTools.getAppversionName(LoginPasswordActivity.this);
                        // A check value: the MD5 of the mobile number with a fixed suffix
                        // appended, sent unencoded as the code parameter.
                        final String code = MD5.Md5(StaticValues.Mobile + "SALT_PLACEHOLDER");
                        // Each variable value is percent-encoded with Uri.encode; email is always
                        // empty and dsystem is fixed to android.
                        String url = "https://forum.transit.example/forum.php?action=login&username=" + Uri.encode(StaticValues.Mobile) + "&password=" + Uri.encode(pass) + "&email=&uid=" + Uri.encode(uid) + "&avatar=" + Uri.encode(headPic) + "&dversion=" + Uri.encode(version) + "&dsystem=android&code=" + code;
                        WebViewForumActivity.launch(activity, url, "");
                    }else if(StaticValues.ISFORM == -1){
                        //流程一的登录页
                        MyApplication.getInstance().finishActivity(LoginActivity.class);

                    }
                    // Resets the route, so the next login defaults to the home screen unless a
                    // caller sets ISFORM again.
                    StaticValues.ISFORM = 0;
                    MyApplication.getInstance().finishActivity(LoginPasswordActivity.this);
                } else {
                    // A refused login clears only the password and shows the server's message; the
                    // name is kept for a retry.
                    my_passworldedit.setText("");
                    ToastUtil.showShortToast(LoginPasswordActivity.this, mLoginValidationRespons.result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure shows a toast and leaves both fields as typed.
                ToastUtil.showShortToast(LoginPasswordActivity.this, "登录失败，请检查网络");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


}
