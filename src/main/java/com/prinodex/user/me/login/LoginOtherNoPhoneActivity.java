/*
 * Binds a phone number to an account that signed in through a third-party source, then completes
 * the login. The third-party identity (source, uid, name, iconUrl, gender) arrives as intent
 * extras. The user first requests an SMS code; a successful request starts a 60-second resend
 * countdown and lets the submit button unlock. Submitting sends the phone and code in one bind
 * request. On status 0 the member data goes to shared preferences and StaticValues, the xUtils
 * cookies are handed to the application, and HomeActivity opens. The ynclick flag is the shared
 * state that links the code request to the submit button's enabled state.
 */
package com.prinodex.user.me.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;
import com.prinodex.user.request.MeLoginCodeRequest;
import com.prinodex.user.respons.MeLoginCodeRespons;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.SharedUtil;
import com.prinodex.user.utils.ToastUtil;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import java.net.HttpCookie;
import java.util.List;

import org.xutils.http.cookie.DbCookieStore;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 第三方登录验证码
 */
@ContentView(R.layout.activity_loginothernophoneactivity)
public class LoginOtherNoPhoneActivity extends BaseActivity {
    @ViewInject(R.id.my_loginedit)
    private EditText my_loginedit;  //电话号码
    @ViewInject(R.id.my_resendverificationcode)
    private TextView my_resendverificationcode;   //重新发送验证码
    @ViewInject(R.id.my_verificationcodeedit)
    private EditText my_verificationcodeedit;   //验证码
    @ViewInject(R.id.my_btnlogininggvalidation)
    private Button btn;  //绑定手机号
    /**
     * Becomes true only after a code request returns status 0; until then the watcher keeps the
     * submit button disabled whatever is typed.
     */
    private boolean ynclick = false;
    /**
     * Resend countdown, created once in onCreate and cancelled in onDestroy.
     */
    private TimeCount time;
    private AlertDialogUtil dialogTools;
    /*界面传来的source uid name iconUrl gender*/
    private String source,uid,name,iconUrl,gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        MyApplication.getInstance().addActivity(this);
        // 60000 ms in total with a 1000 ms interval gives a tick about once a second, and each
        // tick updates the resend label.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        Intent mintent = getIntent();
        source = mintent.getStringExtra("source");
        uid = mintent.getStringExtra("uid");
        name = mintent.getStringExtra("name");
        gender = mintent.getStringExtra("gender");
        iconUrl = mintent.getStringExtra("iconUrl");
        // Starts disabled; only the watcher below or a refused bind reply turns it on.
        btn.setClickable(false);
        dialogTools =new AlertDialogUtil(this);
        my_verificationcodeedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If a code is typed before a code request succeeds, the button stays disabled
                // until the text changes again after ynclick is set, because this check runs only
                // on text changes.
                if (s.length() > 0&&ynclick) {
                    btn.setBackgroundResource(R.drawable.button_img_default);
                    btn.setClickable(true);
                } else {
                    btn.setBackgroundResource(R.drawable.button_img_onclick);
                    btn.setClickable(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @Event(value = {R.id.btn_loginyanzheng_back, R.id.my_btnlogininggvalidation, R.id.my_resendverificationcode}, type = View.OnClickListener.class)
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_loginyanzheng_back:
                finish();
                break;
            case R.id.my_resendverificationcode:
                // The number is sent as typed, with no empty or format check here.
                String phonenumber = my_loginedit.getText().toString();
                commitGetVerificationCode(phonenumber);
                break;
            case R.id.my_btnlogininggvalidation:
                String phone = my_loginedit.getText().toString();
                String code = my_verificationcodeedit.getText().toString();
                // Both fields must be non-empty; otherwise a toast asks the user to complete the
                // information and no request is made.
                if(TextUtils.isEmpty(phone)||TextUtils.isEmpty(code)){
                    ToastUtil.showShortToast(this, "请完善信息");
                }else{
                    bindPhone(phone,code);
                }
                break;
        }

    }
    /***
     * 绑定手机号
     * **/
    private void bindPhone(String phoneNumber, String verificationCode) {
        // The dialog stays up until a callback dismisses it; onFinished dismisses it on every
        // outcome.
        dialogTools.show();
        DiYiRequest mRequestParams = new DiYiRequest("https://api.transit.example/member/bindMobileForThirdPartyLogin");
        LoginOtherRequest mLoginOtherRequest = new LoginOtherRequest();
        LoginOtherBindRequest mLoginOtherBindRequest = new LoginOtherBindRequest();
        //固定参数
        mRequestParams.addBodyParameter(mLoginOtherRequest.deviceID, FormatTools.getCPUSerial(this));
        mRequestParams.addBodyParameter(mLoginOtherBindRequest.deviceType, "android");
        mRequestParams.addBodyParameter(mLoginOtherBindRequest.osType, "android");
        mRequestParams.addBodyParameter(mLoginOtherRequest.uid, uid);
        // Location is read from the global StaticValues at call time, and concatenation with ""
        // turns the numbers into text.
        mRequestParams.addBodyParameter(mLoginOtherBindRequest.longitude, StaticValues.MyLongitude + "");
        mRequestParams.addBodyParameter(mLoginOtherBindRequest.latitude, StaticValues.MyLatitude + "");
        mRequestParams.addBodyParameter(mLoginOtherBindRequest.city, StaticValues.MyCity);
        //文档定参数
        mRequestParams.addBodyParameter(mLoginOtherBindRequest.source, source);
        mRequestParams.addBodyParameter(mLoginOtherBindRequest.iconUrl, iconUrl);
        mRequestParams.addBodyParameter(mLoginOtherBindRequest.gender, gender);
        mRequestParams.addBodyParameter(mLoginOtherBindRequest.name, name);
        //文档动态参数
        mRequestParams.addBodyParameter(mLoginOtherBindRequest.newMobile, phoneNumber);
        mRequestParams.addBodyParameter(mLoginOtherBindRequest.mobileCode, verificationCode);

        x.http().post(mRequestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dialogTools.dismiss();
                // fastjson maps the reply onto LoginOtherBindRespons by field name; status 0 means
                // success.
                LoginOtherBindRespons mLoginOtherBindRespons = JSON.parseObject(result, LoginOtherBindRespons.class);
                int status = mLoginOtherBindRespons.status;
                if (status == 0) {
                    // Keeps the button disabled after a success, so further taps send nothing.
                    btn.setClickable(false);
                    StaticValues.LoginYn = true;
                    // Concatenation with "" turns the int ID into its decimal text, for example
                    // 1024 becomes "1024", and turns a null CheckCode or Mobile into the text
                    // "null".
                    String saveID = mLoginOtherBindRespons.member.ID + "";
                    String saveCheckCode = mLoginOtherBindRespons.member.CheckCode + "";
                    String saveMobile = mLoginOtherBindRespons.member.Mobile + "";
                    // Hands the cookies now held by the xUtils DbCookieStore to the application
                    // through updateGlobalCookieStore.
                    List<HttpCookie> cookies = DbCookieStore.INSTANCE.getCookies();
                    MyApplication.getInstance().updateGlobalCookieStore(cookies);
                    SharedUtil.putsharedvalue(LoginOtherNoPhoneActivity.this, "diyibusagain", "saveID", saveID);
                    SharedUtil.putsharedvalue(LoginOtherNoPhoneActivity.this, "diyibusagain", "saveCheckCode", saveCheckCode);
                    SharedUtil.putsharedvalue(LoginOtherNoPhoneActivity.this, "diyibusagain", "saveMobile", saveMobile);
                    SharedUtil.putsharedvalue(LoginOtherNoPhoneActivity.this, "diyibusagain", "deviceID", FormatTools.getCPUSerial(LoginOtherNoPhoneActivity.this));
                    // This login path has no login name or password, so both keys are written with
                    // null.
                    SharedUtil.putsharedvalue(LoginOtherNoPhoneActivity.this, "diyibusagain", "LogingName", null);
                    SharedUtil.putsharedvalue(LoginOtherNoPhoneActivity.this, "diyibusagain", "Password", null);
                    StaticValues.Birthday = mLoginOtherBindRespons.member.Birthday;
                    StaticValues.Mobile = mLoginOtherBindRespons.member.Mobile;
                    StaticValues.LoginName = mLoginOtherBindRespons.member.LoginName;
                    StaticValues.ChangeName = mLoginOtherBindRespons.member.Name;
                    StaticValues.yn = true;
                    Intent intent = new Intent();
                    // HomeActivity is started with the extra "class" set to 0, the same value the
                    // password login uses for its home route.
                    intent.putExtra("class", 0);
                    intent.setClass(LoginOtherNoPhoneActivity.this, HomeActivity.class);
                    startActivity(intent);


                } else {
                    // A non-zero status shows the server's result message and re-enables the
                    // button, so the user can retry with a corrected code.
                    ToastUtil.showShortToast(LoginOtherNoPhoneActivity.this, mLoginOtherBindRespons.result);
                    btn.setClickable(true);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dialogTools.dismiss();
                // A network failure only shows a toast; the button state stays as it was.
                ToastUtil.showShortToast(LoginOtherNoPhoneActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // A cancelled request leaves the button disabled until the code text changes
                // again.
                btn.setClickable(false);
                dialogTools.dismiss();
            }

            @Override
            public void onFinished() {
                dialogTools.dismiss();
            }
        });

    }

    //重新获取验证码
    private void commitGetVerificationCode(String phoneNumber) {
        // Only the mobile number is sent, under the key name taken from MeLoginCodeRequest.
        DiYiRequest mRequestParams = new DiYiRequest("http://api.transit.example/member/getLoginCode");
        MeLoginCodeRequest mLoginCodeRequest = new MeLoginCodeRequest();
        //文档固定参数
        mRequestParams.addBodyParameter(mLoginCodeRequest.mobile, phoneNumber);
        x.http().post(mRequestParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dialogTools.dismiss();
                MeLoginCodeRespons mLoginCodeRespons = JSON.parseObject(result, MeLoginCodeRespons.class);
                int value = mLoginCodeRespons.status;
                // Only status 0 arms the button and starts the countdown; any other status shows
                // no message.
                if (value == 0) {
                    ynclick = true;
                    time.start(); //发送验证码倒计时
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failure leaves ynclick unchanged and starts no countdown, so resend can be
                // tapped again at once.
                ToastUtil.showShortToast(LoginOtherNoPhoneActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                dialogTools.dismiss();
            }

            @Override
            public void onFinished() {


            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, which would otherwise keep updating the label after the
        // activity is gone.
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * An inner class, so its callbacks can reach the activity's resend label and resources.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // When the countdown ends, the label returns to "重新发送", becomes tappable again and
            // takes the hint button color.
            my_resendverificationcode.setText("重新发送");
            my_resendverificationcode.setClickable(true);
            my_resendverificationcode.setTextColor(getResources().getColor(R.color.hintbtncolor));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Each tick shows the whole seconds left by integer division, for example 42500 ms
            // shows "重新发送(42)". The label also stays unclickable, so no second code request can
            // start mid-countdown.
            my_resendverificationcode.setClickable(false);
            my_resendverificationcode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            my_resendverificationcode.setTextColor(getResources().getColor(R.color.hintcolor));
        }
    }


}
