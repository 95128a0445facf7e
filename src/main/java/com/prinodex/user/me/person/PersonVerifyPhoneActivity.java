/*
 * Lets the user confirm their current phone number with an SMS code before moving on to bind a new
 * one. onCreate reads the number from the "phoneno" Intent extra and prefills it. It also adds a
 * watcher that copies each typed code into the static phonejudge field and switches the button
 * background. Tapping resend posts the number to the code endpoint, and status 0 starts the
 * 60-second TimeCount, which locks the resend label. Tapping next posts the number, code and
 * device serial; status 0 opens PersonVerifyBindPhoneActivity and finishes, while any other status
 * shows the server's result text. The on-screen back button and system back both reopen
 * PersonalActivity and finish this screen.
 */
package com.prinodex.user.me.person;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.prinodex.user.application.MyApplication;
import com.prinodex.user.base.BaseActivity;
import com.prinodex.user.base.DiYiRequest;
import com.prinodex.user.request.MeLoginCodeRequest;
import com.prinodex.user.request.MePersonVerifyPhoneRequest;
import com.prinodex.user.respons.MeLoginCodeRespons;
import com.prinodex.user.respons.MePersonVerifyPhoneResons;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.ToastUtil;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_personverifyphone)
public class PersonVerifyPhoneActivity extends BaseActivity {

    @ViewInject(R.id.my_resendverificationcode)
    private TextView my_resendverificationcode;
    @ViewInject(R.id.my_verificationcodeedit)
    private EditText my_verificationcodeedit;
    @ViewInject(R.id.my_loginedit)
    private EditText my_loginedit;
    @ViewInject(R.id.my_btnlogininggvalidation)
    private Button my_btnlogininggvalidation;
    @ViewInject(R.id.txtphone)
    private TextView txtphone;
    /**
     * Countdown that drives the resend label. It is created in onCreate, started only by a
     * successful code request, and cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Static, so the last typed code is visible outside this instance and outlives it. It is
     * overwritten on every keystroke, including deletions down to an empty string.
     */
    public static String phonejudge;

    private String password;
    private AlertDialogUtil dialogUtil;
    private String phone;
    /**
     * Number passed in by the caller through the "phoneno" extra. It is null if the extra is
     * absent, which leaves the number field empty.
     */
    private String phoneno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        dialogUtil = new AlertDialogUtil(this);
        // 60000 ms in total with 1000 ms ticks gives about a minute during which resend cannot be
        // tapped.
        time = new TimeCount(60000, 1000);
        phoneno = getIntent().getStringExtra("phoneno");
        // Injection must come before TextChanged and the setText calls, because the annotated view
        // fields stay null until it runs.
        x.view().inject(this);
        TextChanged();
        txtphone.setText("验证手机号");
        my_loginedit.setText(phoneno);
    }

    private void TextChanged() {
        my_verificationcodeedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phonejudge = s.toString();
                // The button background follows the text length. Any entered code sets the default
                // look, an empty field sets the pressed look.
                if (s.length() > 0) {
                    my_btnlogininggvalidation.setBackgroundResource(R.drawable.button_img_default);
                } else {
                    my_btnlogininggvalidation.setBackgroundResource(R.drawable.button_img_onclick);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * xUtils sends clicks from these three view ids to this method, which branches on the id.
     */
    @Event(value = {R.id.btn_loginyanzheng_back, R.id.my_btnlogininggvalidation, R.id.my_resendverificationcode})
    private void onClick(View v) {
        switch (v.getId()) {
            // Does the same as onBackPressed: opens PersonalActivity, then finishes this screen
            // through the application's activity registry.
            case R.id.btn_loginyanzheng_back:
                Intent intent = new Intent();
                intent.setClass(this, PersonalActivity.class);
                startActivity(intent);
                MyApplication.getInstance().finishActivity(this);
                break;
            case R.id.my_resendverificationcode:
                //重新发送验证码
                getVerificationCode(my_loginedit.getText().toString());
                break;
            case R.id.my_btnlogininggvalidation://下一步
                if (my_loginedit.getText().toString() != null) {
                    // A blank code stops here with a toast, before any request or dialog.
                    if (my_verificationcodeedit.getText().toString() == null && my_verificationcodeedit.getText().toString().equals("")
                            || my_verificationcodeedit.getText().toString().length() <= 0) {
                        ToastUtil.showShortToast(PersonVerifyPhoneActivity.this, "验证码不能为空");
                        return;
                    }
                    commitPhone(my_loginedit.getText().toString(), my_verificationcodeedit.getText().toString());//验证手机号
                }
                break;
            default:
                break;
        }

    }


    /*验证手机号*/
    private void commitPhone(final String mobile, String code) {
        // The loading dialog is dismissed in every callback. xUtils calls onFinished after
        // success, error or cancel, so it always closes.
        dialogUtil.show();
        DiYiRequest mRequestParams = new DiYiRequest("https://api.transit.example/member/validatorMobile");
        MePersonVerifyPhoneRequest mMePersonVerifyPhoneRequest = new MePersonVerifyPhoneRequest();
        mRequestParams.addBodyParameter(mMePersonVerifyPhoneRequest.code, code);
        mRequestParams.addBodyParameter(mMePersonVerifyPhoneRequest.mobile, mobile);
        // The device serial from FormatTools goes with the number and code, so the server sees
        // which device made the check.
        mRequestParams.addBodyParameter(mMePersonVerifyPhoneRequest.deviceID, FormatTools.getCPUSerial(this));
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {
                dialogUtil.dismiss();
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                dialogUtil.dismiss();
            }

            @Override
            public void onFinished() {
                dialogUtil.dismiss();
            }

            @Override
            public void onSuccess(String responString) {
                dialogUtil.dismiss();
                // Only status 0 counts as verified; any other status shows the server's result
                // string as a toast.
                MePersonVerifyPhoneResons mMePersonVerifyPhoneResons = JSON.parseObject(responString, MePersonVerifyPhoneResons.class);
                if (mMePersonVerifyPhoneResons.status == 0) {
                    Intent intent = new Intent();
                    intent.setClass(PersonVerifyPhoneActivity.this, PersonVerifyBindPhoneActivity.class);
                    startActivity(intent);
                    // Uses plain finish() here, not the registry call that the back paths use.
                    finish();
                } else {
                    ToastUtil.showShortToast(PersonVerifyPhoneActivity.this, mMePersonVerifyPhoneResons.result);
                }
            }
        });
    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is switched off again on every tick, so the label cannot send a second
            // request until onFinish turns it back on.
            my_resendverificationcode.setClickable(false);
            // Integer division drops the remainder; for example, 45300 ms left shows as "(45)".
            my_resendverificationcode.setText("重新发送" + "(" + millisUntilFinished / 1000 + ")");
            my_resendverificationcode.setTextColor(PersonVerifyPhoneActivity.this.getResources().getColor(R.color.hintcolor));
        }

        @Override
        public void onFinish() {
            my_resendverificationcode.setText("重新发送");
            my_resendverificationcode.setClickable(true);
        }
    }

    /*发送验证码*/
    private void getVerificationCode(String phone) {
        MeLoginCodeRequest mLoginCodeRequest = new MeLoginCodeRequest();
        DiYiRequest mRequestParams = new DiYiRequest("https://api.transit.example/member/getLoginCode");
        mRequestParams.addBodyParameter(mLoginCodeRequest.mobile, phone);
        // No loading dialog for this request. Errors and cancellation do nothing, so the user gets
        // no feedback when the request fails.
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String responString) {
                MeLoginCodeRespons mLoginCodeRespons = JSON.parseObject(responString, MeLoginCodeRespons.class);
                if (mLoginCodeRespons.status == 0) {
                    // Starting the timer here ties the lockout to a confirmed send, not to the tap
                    // itself.
                    time.start();
                } else {
                    ToastUtil.showShortToast(PersonVerifyPhoneActivity.this, mLoginCodeRespons.result);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching the label after the activity has been
        // destroyed.
        time.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The base call finishes the activity first; PersonalActivity is then started so back
        // leads to the personal screen, not the previous one in the stack.
        super.onBackPressed();
        Intent intent = new Intent();
        intent.setClass(this, PersonalActivity.class);
        startActivity(intent);
        MyApplication.getInstance().finishActivity(this);
    }
}
