/*
 * Runs the second login step for a phone number handed in by another screen. It shows the number,
 * starts a 60-second resend countdown, and enables the login button only while the SMS code field
 * holds more than three characters, plus a non-empty image code whenever the image-code row is
 * shown. When the countdown ends, the resend link is re-enabled and the image-code row appears
 * with a freshly fetched picture. Each failed resend or failed login also fetches a new picture. A
 * successful login stores the returned member, copies cookies into the application-wide store,
 * writes profile values to shared preferences, closes the screen, and may post an event or open a
 * forum page.
 */
package com.quavifen.d1bus.blocbloc.module.common.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.app.AppUtil;
import com.brilafen.encrypt.MD5;
import com.brilafen.entity.Constants;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.MeLoginCodeRespons;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.isEmpty;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class LoginValidationActivity extends BaseActivity {

    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.my_loginedit)
    EditText myLoginedit;
    @BindView(R.id.my_verificationcodeedit)
    EditText myVerificationcodeedit;
    @BindView(R.id.my_resendverificationcode)
    TextView myResendverificationcode;
    @BindView(R.id.my_btnlogininggvalidation)
    ProgressButton myBtnlogininggvalidation;
    @BindView(R.id.iv_generateCode)
    ImageView ivGenerateCode;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.et_generateCode)
    EditText etGenerateCode;
    @BindView(R.id.ll_generateCode_root)
    LinearLayout llGenerateCodeRoot;
    @BindView(R.id.v_generateCode_view)
    View vGenerateCodeView;

    /**
     * Set to this activity in initView; used for the shared-preference reads in
     * commitEnterpriseNumber and setData.
     */
    private Context mContext;
    /**
     * Read from the "phoneNo" extra written by launch, and null if the screen was started without
     * it; it is both the resend target and the login name.
     */
    private String mobile;

    /**
     * Created in loadData and cancelled in onDestroy, so onDestroy relies on loadData having run;
     * a successful resend restarts this same timer.
     */
    private TimeCount time;
    private AlertDialogUtil dialogUtil;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_validation;
    }
    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText(this.getString(R.string.my_logingvalidation));
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariables() {


    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        dialogUtil = new AlertDialogUtil(this);
        // The extra key must match the one launch writes.
        mobile = getIntent().getStringExtra("phoneNo");
    }

    @Override
    protected void loadData() {
        myLoginedit.setText(mobile);
        // 60 000 ms in total with 1000 ms ticks, so onTick refreshes the label about once a second
        // and onFinish fires after one minute.
        time = new TimeCount(60 * 1000, 1000);//构造CountDownTimer对象
        time.start();
        // Until one of these watchers fires, the button keeps whatever enabled state the layout
        // gives it.
        textChanged();
    }

    private void textChanged() {
        myVerificationcodeedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The image code is read from its own field here so that both inputs are checked
                // together on every SMS edit.
                String code = etGenerateCode.getText().toString().trim();
                changeButtonView(editable, code);
            }
        });
        etGenerateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // While the image-code row is hidden, edits here are ignored. Once it is visible,
                // the setText("") in showBitmapRequest fires this watcher with an empty code,
                // which disables the button.
                if (llGenerateCodeRoot.getVisibility() != View.VISIBLE) {
                    return;
                }
                String code = editable.toString().trim();
                changeButtonView(myVerificationcodeedit.getText(), code);
            }
        });
    }

    /**
     * The SMS rule counts untrimmed characters and needs more than three: "1234" enables the
     * button, "123" disables it. With the image-code row visible, the trimmed image code must also
     * be non-empty, so "1234" with an empty image code still disables it.
     */
    private void changeButtonView(Editable editable, String code) {
        if (llGenerateCodeRoot.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(code) || editable == null || editable.length() <= 3) {
                myBtnlogininggvalidation.setEnabled(false);
            } else {
                myBtnlogininggvalidation.setEnabled(true);
            }
        } else {
            if (editable == null || editable.length() <= 3) {
                myBtnlogininggvalidation.setEnabled(false);
            } else {
                myBtnlogininggvalidation.setEnabled(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick({R.id.my_resendverificationcode, R.id.my_btnlogininggvalidation,R.id.iv_generateCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_resendverificationcode:
                // The image code is sent even when its row is hidden; the link itself is only
                // enabled after onFinish, which also shows that row.
                String code = etGenerateCode.getText().toString().trim();
                commitGetVerificationCode(mobile, code);
                break;
            case R.id.my_btnlogininggvalidation:
                //登录操作
                String verification = myVerificationcodeedit.getText().toString().trim();
                // Logs in with the number from the intent, not with the text currently in the
                // login field.
                commitEnterpriseNumber(mobile, verification);
                break;
            case R.id.iv_generateCode:
                // Tapping the picture fetches a new image code.
                showBitmapRequest();
                break;

        }
    }

    /**
     * Posts the mobile number and image code to the code endpoint. Status 0 restarts the
     * countdown; any other status fetches a new picture and shows the server message.
     */
    private void commitGetVerificationCode(String mobile, String verifyCode) {
        Map<String, String> map = new HashMap<>();
        map.put(Constants.mobile, mobile);
        map.put("verifyCode", verifyCode);
        OkHttpTool.post(this, UrlRequest.GETLOGINCODE, null, map, MeLoginCodeRespons.class, new HTTPListener<MeLoginCodeRespons>() {
            @Override
            public void onErrorResponse(Call call, int id) {
                // A null toolbar field is treated as the views being gone, so nothing is shown.
                if (toolbarHead == null) {
                    return;
                }
                ToastUtil.showToast(call.toString());
            }

            @Override
            public void onResponse(MeLoginCodeRespons response, int id) {
                if (toolbarHead == null) {
                    return;
                }
                if (response.status == 0) {
                    // Starting the existing timer again begins a fresh 60-second count and
                    // disables the link; the image-code row stays visible from the earlier
                    // onFinish.
                    time.start();
                } else {
                    showBitmapRequest();
                    ToastUtil.showToast(response.result);
                }
            }
        }, 0);
    }

    /**
     * Sends login name, SMS code, device type and stored location to the login endpoint, with a
     * spinner on the button. Status 0 passes the response to setData.
     */
    private void commitEnterpriseNumber(String mMobile, String mLoginCode) {
        dialogUtil.setText("登录中...");
        myBtnlogininggvalidation.startRotate();
        Map<String, String> map = new HashMap<>();
        map.put(Constants.loginName, mMobile);
        map.put(Constants.loginCode, mLoginCode);
        map.put(Constants.deviceType, Constants.deviceTypeCode);
        map.put(Constants.osType, Constants.osTypeCode);
        // When nothing is stored, longitude and latitude are sent as the string "0.0"; the city
        // falls back to the given default.
        map.put(Constants.longitude, String.valueOf(SharedUtil.get(mContext,"mylongitude",0f)));
        map.put(Constants.latitude, String.valueOf(SharedUtil.get(mContext,"myLatitude",0f)));
        map.put(Constants.province, String.valueOf(SharedUtil.get(mContext,"myprovince", 0f)));
        map.put(Constants.city, String.valueOf(SharedUtil.get(mContext,"mycity","北京市")));
        map.put(Constants.source, Constants.osTypeCode);
        OkHttpTool.post(dialogUtil, UrlRequest.LOGIN, null, map, MeLoginCodeRespons.class, new HTTPListener<MeLoginCodeRespons>() {
            @Override
            public void onResponse(MeLoginCodeRespons response, int id) {
                // The spinner is removed before either branch, so the button returns to normal on
                // any parsed reply.
                myBtnlogininggvalidation.removeDrawable();
                if (response.status == 0) {
                    setData(response);
                } else {
                    showBitmapRequest();
                    ToastUtil.showToast(response.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
                if (myBtnlogininggvalidation == null) {
                    return;
                }
                // A transport failure also clears the image code and fetches a new picture. With
                // the row visible, the button therefore stays disabled until a new image code is
                // typed.
                showBitmapRequest();
                myBtnlogininggvalidation.removeDrawable();
                ToastUtil.showToast(call.toString());
            }
        }, 0);
    }

    /**
     * Without a member in the response, only the server message is shown and the screen stays
     * open.
     */
    private void setData(MeLoginCodeRespons response) {
        if (response.member == null) {
            ToastUtil.showToast(response.result);
            return;
        }
        // Empty user name or password on the member are filled from the top-level response fields
        // before the member is saved.
        if (TextUtils.isEmpty(response.member.UserName)) {
            response.member.UserName = response.UserName;
        }
        if (TextUtils.isEmpty(response.member.PassWord)) {
            response.member.PassWord = response.PassWord;
        }
        if (response.member != null) {
            response.member.saveOrUpdate();
        }
        //保存服务器返回的cookie
        OkHttpClient mOkHttpClient = OkHttpUtils.getInstance().getOkHttpClient();
        // Reads the cookies the shared client's jar would send to the base URL and hands them to
        // the application-wide store.
        CookieJar cookieJar = mOkHttpClient.cookieJar();
        List<Cookie> cookies = cookieJar.loadForRequest(HttpUrl.parse(UrlRequest.BASEURL));
        MyApplication.getInstance().updateGlobalCookieStore(cookies);

        SharedUtil.put(mContext, "IsLogin", true);
        //保存用户数据
        String memberid = response.member.NewMemberID + "";
        String CheckCode = response.member.CheckCode + "";
        String mMobile = response.member.Mobile + "";
        SharedUtil.put(LoginValidationActivity.this, "saveID", memberid);
        SharedUtil.put(LoginValidationActivity.this, "saveCheckCode", CheckCode);
        SharedUtil.put(LoginValidationActivity.this, "saveMobile", mMobile);
        // The device ID key receives the member ID as well.
        SharedUtil.put(LoginValidationActivity.this, "deviceID", memberid);
        SharedUtil.put(LoginValidationActivity.this, "Password", "");//保存论坛的密码
        SharedUtil.put(LoginValidationActivity.this, "headpic", response.member.HeadPic);
        SharedUtil.put(LoginValidationActivity.this, "birthday", response.member.Birthday);
        SharedUtil.put(LoginValidationActivity.this, "gender", response.member.Gender);
        SharedUtil.put(LoginValidationActivity.this, "mobile", response.member.Mobile);
        SharedUtil.put(LoginValidationActivity.this, "LogingName", response.member.LoginName);
        SharedUtil.put(LoginValidationActivity.this, "memberID", response.member.MemberID);

        // The integral flag is stored as received when non-empty, otherwise 0.
        if(!isEmpty.isEmpty(response.member.isopenintegral)){
            SharedUtil.put(LoginValidationActivity.this, "shareisopenintegral",response.member.isopenintegral);
        }else{
            SharedUtil.put(LoginValidationActivity.this, "shareisopenintegral",0);
        }

        // finish only schedules closing, so the event post and forum step below still run in this
        // call.
        finish();

        // The stored flag defaults to 1, so the "findme" event is posted unless a different value
        // has been saved under that key.
        if(1 == (int)SharedUtil.get(LoginValidationActivity.this, "LoginActivityIsJump", 1)){
            EventBus.getDefault().post(new EventBusBean("findme"));
        }

        // The forum login URL is built from the values just saved, including the empty password
        // stored above. Each value is URI-encoded except code, which is the MD5 result of the
        // mobile number followed by a fixed string.
        if (StaticValues.ISFORM == 1) {
            String imgUrl = SharedUtil.get(LoginValidationActivity.this, "headpic", "");
            String registUrl = UrlRequest.FORUMURLBASE + "&action=login&username=" + Uri.encode(SharedUtil.get(LoginValidationActivity.this, "mobile", "")) + "&password=" + Uri.encode(SharedUtil.get(LoginValidationActivity.this, "Password", "")) + "&email=&uid=" + Uri.encode(SharedUtil.get(LoginValidationActivity.this, "saveID", "")) + "&avatar=" + Uri.encode(imgUrl) + "&dversion=" + Uri.encode(AppUtil.getAppversionName(LoginValidationActivity.this)) + "&dsystem=android&code=" + MD5.Md5(SharedUtil.get(LoginValidationActivity.this, "mobile", "") + "FORUM_SALT_PLACEHOLDER");
            WebViewActivity.launch(LoginValidationActivity.this, registUrl, "");
        }

    }

    /**
     * Inner class so its callbacks can reach this activity's views directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            myResendverificationcode.setText("重新发送");
            myResendverificationcode.setEnabled(true);
            // After the first full minute the image-code row appears and is never hidden again
            // here, so from then on the button needs both codes.
            llGenerateCodeRoot.setVisibility(View.VISIBLE);
            vGenerateCodeView.setVisibility(View.VISIBLE);
            // Fetching a picture clears the image code field, which disables the button until a
            // new code is typed.
            showBitmapRequest();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            myResendverificationcode.setEnabled(false);
            // Integer division drops the fraction: 45 300 ms left shows "重新发送(45)".
            myResendverificationcode.setText("重新发送" + "(" + millisUntilFinished / 1000 + ")");
        }
    }

    /**
     * 跳转登录验证页面
     */
    public static void launch(Activity activity, String phoneNo) {
        // This is the shown way the "phoneNo" extra gets set for initView.
        Intent intent = new Intent();
        intent.putExtra("phoneNo", phoneNo);
        intent.setClass(activity, LoginValidationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Cancelling stops onTick and onFinish from touching views after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        // 移除计时器
        time.cancel();
        super.onDestroy();
    }

//=============================================以下是 得到验证码图片  =============================================

    public void showBitmapRequest() {
        // The old image code is cleared first, and the spinner replaces the picture until the
        // request ends; the request sends no parameters.
        etGenerateCode.setText("");
        pbLoading.setVisibility(View.VISIBLE);
        ivGenerateCode.setVisibility(View.INVISIBLE);
        HashMap<String, String> params = new HashMap<>();
        OkHttpTool.bitmapRequest(UrlRequest.GENERATECODE, null, params, new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Null view fields mean the screen is gone, so the callback does nothing.
                if (pbLoading == null) {
                    return;
                }
                // On failure the previous picture, if any, is shown again and no new bitmap is
                // set.
                pbLoading.setVisibility(View.GONE);
                ivGenerateCode.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Bitmap bitmap, int id) {
                if (ivGenerateCode == null) {
                    return;
                }
                pbLoading.setVisibility(View.GONE);
                ivGenerateCode.setVisibility(View.VISIBLE);
                ivGenerateCode.setImageBitmap(bitmap);
            }
        });
    }
}
