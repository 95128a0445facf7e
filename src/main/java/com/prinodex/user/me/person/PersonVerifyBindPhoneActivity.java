/*
 * Lets the user change their bound mobile number: they type a new number, request an SMS code for
 * it and submit both. The submit step posts the number, the code and a device serial to the member
 * service. If the status is 0, it goes on to rename the forum account from the old stored mobile
 * to the new one, then opens the home screen. The shared progress dialog is shown and dismissed
 * across both chained requests. The `TimeCount` timer locks the resend control for sixty seconds
 * after each code is sent.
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
import com.prinodex.user.constans.StaticValues;
import com.prinodex.user.home.HomeActivity;
import com.prinodex.user.request.MeLoginCodeRequest;
import com.prinodex.user.request.MePersonChangePhoneRequest;
import com.prinodex.user.respons.MeLoginCodeRespons;
import com.prinodex.user.respons.MePersonChangePhoneRespons;
import com.prinodex.user.utils.FormatTools;
import com.prinodex.user.utils.MD5;
import com.prinodex.user.utils.SharedUtil;
import com.prinodex.user.utils.ToastUtil;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_personverifybindphone)
public class PersonVerifyBindPhoneActivity extends BaseActivity {
    //==========获取验证码部分
    @ViewInject(R.id.txtphone)
    private TextView txtphone;
    /**
     * One countdown object is reused for every resend; it is started only after the code request
     * reports status 0, and it is cancelled in `onDestroy`.
     */
    private TimeCount time;
    @ViewInject(R.id.my_btnlogininggvalidation)
    private Button my_btnlogininggvalidation;// 提交
    @ViewInject(R.id.my_resendverificationcode)
    private TextView my_resendverificationcode; // 重新发送
    /**
     * Static and public, so it holds the latest text of the number field and is shared beyond this
     * activity's lifetime.
     */
    public static String phonejudge;
    //==========输入手机号
    @ViewInject(R.id.my_loginedit)
    private EditText my_loginedit;
    /**
     * Stores the number from the last submit so the anonymous callbacks can read it after the
     * request returns.
     */
    private String phoneno;
    private String password;
    private String phone;

    @ViewInject(R.id.my_verificationcodeedit)
    private EditText my_verificationcodeedit;
    /**
     * One dialog is shared by both chained requests, so each callback path must leave it in the
     * right shown or hidden state.
     */
    private AlertDialogUtil dialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the back handler close this screen through the application's
        // `finishActivity`.
        MyApplication.getInstance().addActivity(this);
        // Sixty seconds in one-second ticks, so the resend label counts down from about 59 to 0.
        time = new TimeCount(60000, 1000);
        dialogUtil = new AlertDialogUtil(this);
        // Injection must come before `TextChanged()` and `setText`, because both use injected
        // views that are null before this call.
        x.view().inject(this);
        TextChanged();
        txtphone.setText("更换手机号");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching the views after the activity is gone.
        time.cancel();
        super.onDestroy();
    }

    //输入手机号改变按钮颜色
    private void TextChanged() {
        my_loginedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // This records the raw text on every change, including the empty string after the
                // field is cleared.
                phonejudge = s.toString();
                // A non-empty field gives the submit button the default background, and an empty
                // one gives it the pressed-look background; only the look changes, not whether it
                // is enabled.
                if (s.length() > 0) {
                    my_btnlogininggvalidation.setBackgroundResource(R.drawable.button_img_default);
                } else {
                    my_btnlogininggvalidation.setBackgroundResource(R.drawable.button_img_onclick);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Event(type = View.OnClickListener.class,
            value = {R.id.btn_loginyanzheng_back,
                    R.id.my_btnlogininggvalidation,
                    R.id.my_resendverificationcode})
    private void onClick(View v) {
        switch (v.getId()) {
            // The back action starts the personal screen explicitly rather than relying on the
            // back stack, then closes this one.
            case R.id.btn_loginyanzheng_back:
                Intent intent = new Intent();
                intent.setClass(this, PersonalActivity.class);
                startActivity(intent);
                MyApplication.getInstance().finishActivity(this);
                break;

            case R.id.my_resendverificationcode:
                // The typed number is sent as it is; nothing here checks that it is non-empty or
                // well formed.
                getVerificationCode(my_loginedit.getText().toString());
                break;
            case R.id.my_btnlogininggvalidation:
                // Submitting does nothing unless both fields have text, so an empty tap sends no
                // request.
                if (!my_loginedit.getText().toString().isEmpty() && !my_verificationcodeedit.getText().toString().isEmpty()) {
                    commitPhone(my_loginedit.getText().toString(), my_verificationcodeedit.getText().toString());
                }
                break;
            default:
                break;
        }
    }


    private void commitPhone(String phone, String password) {
        phoneno = phone;
        dialogUtil.show();
        MePersonChangePhoneRequest mPersonChangePhoneRequest = new MePersonChangePhoneRequest();
        DiYiRequest mRequestParams = new DiYiRequest("http://api.transit.example/member/replaceMobile");
        // The device is identified by the CPU serial from `FormatTools`, sent together with the
        // new number and the SMS code.
        mRequestParams.addBodyParameter(mPersonChangePhoneRequest.deviceID, FormatTools.getCPUSerial(this));
        mRequestParams.addBodyParameter(mPersonChangePhoneRequest.newMobile, phone);
        mRequestParams.addBodyParameter(mPersonChangePhoneRequest.replaceMobileCode, password);
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
                    // This flag is set when the second request is started from `onSuccess`.
                    // `onFinished` runs after `onSuccess`, so without the flag it would dismiss
                    // the dialog that `processPhpPhone` has just shown again.
                    private boolean nextStarted;

                    @Override
                    public void onSuccess(String result) {
                        dialogUtil.dismiss();
                        MePersonChangePhoneRespons mPersonChangePhoneRespons = JSON.parseObject(result, MePersonChangePhoneRespons.class);
                        // Status 0 means the server accepted the change; any other status shows
                        // the server's `result` text and stops there.
                        if (mPersonChangePhoneRespons.status == 0) {
                            StaticValues.ChangePhone = phoneno;
                            nextStarted = true;
                            // The old number comes from `StaticValues.Mobile`, which is replaced
                            // with the new one only after the forum rename succeeds.
                            processPhpPhone(StaticValues.Mobile, phoneno);

                        } else {
                            ToastUtil.showShortToast(PersonVerifyBindPhoneActivity.this, mPersonChangePhoneRespons.result);
                        }
            }

            @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                dialogUtil.dismiss();
            }

            @Override
                    public void onCancelled(CancelledException cex) {
                dialogUtil.dismiss();
            }

            @Override
                    public void onFinished() {
                if (!nextStarted) {
                    dialogUtil.dismiss();
                }
            }
        });


    }

    private void processPhpPhone(String mobile, final String phoneno) {
        dialogUtil.show();
        // The hash key comes from the mobile saved in shared preferences, not from the `mobile`
        // argument. Its value is joined to the fixed suffix and MD5-hashed to form the `code`
        // parameter.
        String userphone = SharedUtil.getynfirst(this, "diyibusagain", "saveMobile");
        String url = userphone + "YOUR_SECRET_SALT";
        String urlPsw = MD5.Md5(url);
        RequestParams mRequestParams = new RequestParams("http://bbs.transit.example/bridge.php");
        mRequestParams.addBodyParameter("action", "updateuname");
        // `username` is the old number and `nusername` is the new one for the `updateuname`
        // action.
        mRequestParams.addBodyParameter("username", mobile);
        mRequestParams.addBodyParameter("nusername", phoneno);
        mRequestParams.addBodyParameter("code", urlPsw);
        //发起请求
        x.http().get(mRequestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                dialogUtil.dismiss();
                Intent in = new Intent();
                in.setClass(PersonVerifyBindPhoneActivity.this, HomeActivity.class);
                in.putExtra("class", 2);
                startActivity(in);
                // The global mobile is updated only on success, so after an error the earlier
                // value stays in place.
                StaticValues.Mobile = phoneno;
                finish();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                dialogUtil.dismiss();
                ToastUtil.showShortToast(PersonVerifyBindPhoneActivity.this, "网络连接失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException e) {
                dialogUtil.dismiss();
            }

            @Override
            public void onFinished() {
                // This runs after every outcome, so the dialog is hidden even when `onSuccess` or
                // `onError` has already dismissed it.
                dialogUtil.dismiss();
            }
        });
    }

    //===========================处理获取验证码数据
    private void getVerificationCode(String mobile) {
        MeLoginCodeRequest mLoginCodeRequest = new MeLoginCodeRequest();
        DiYiRequest mRequestParams = new DiYiRequest("http://api.transit.example/member/getLoginCode");
        mRequestParams.addBodyParameter(mLoginCodeRequest.mobile, mobile);
        x.http().post(mRequestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MeLoginCodeRespons mLoginCodeRespons = JSON.parseObject(result, MeLoginCodeRespons.class);
                if (mLoginCodeRespons.status == 0) {
                    // The timer starts only on status 0. If the request fails at the network
                    // level, no message is shown and the resend control stays clickable.
                    time.start();
                } else {
                    ToastUtil.showShortToast(PersonVerifyBindPhoneActivity.this, mLoginCodeRespons.result);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //    获取验证码时间管理
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the count reaches zero the label is restored and the control can be tapped
            // again.
            my_resendverificationcode.setText("重新发送");
            my_resendverificationcode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            my_resendverificationcode.setClickable(false);
            // Integer division drops fractions, so 59500 ms left shows as 59.
            my_resendverificationcode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
            my_resendverificationcode.setTextColor(getResources().getColor(R.color.hintcolor));
        }
    } //================================获取验证码部分结束=========
}
