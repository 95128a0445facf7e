/*
 * Screen that verifies the phone number given to launch before moving on to binding a number. On
 * open it shows that number, loads an image code and watches two fields, so the submit button is
 * enabled only when both codes are filled in. Requesting an SMS code posts the number together
 * with the typed image code; success starts a 60-second countdown that disables the resend view
 * and reloads the image when it ends. Submitting posts the number and the SMS code; success opens
 * PersonVerifyBindPhoneActivity with the same number and closes this screen, and a rejection shows
 * the server's message.
 */
package com.quavifen.d1bus.blocbloc.module.common.personalactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.entity.Constants;
import com.brilafen.entity.publicrespons.PublicRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class VerifyMobilePhoneNumberActivity extends BaseActivity {

    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.my_loginphone)
    TextView myLoginphone;
    @BindView(R.id.my_loginedit)
    EditText myLoginedit;
    @BindView(R.id.my_verificationcodeedit)
    EditText myVerificationcodeedit;
    @BindView(R.id.my_resendverificationcode)
    TextView myResendverificationcode;
    @BindView(R.id.my_btnlogininggvalidation)
    ProgressButton myBtnlogininggvalidation;
    @BindView(R.id.et_generateCode)
    EditText etGenerateCode;
    @BindView(R.id.iv_generateCode)
    ImageView ivGenerateCode;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    /**
     * Number read from the phoneStr extra; both requests and the next screen use this value, not
     * whatever is in the editable field.
     */
    private String phoneno;
    /**
     * Created in initView and cancelled in onDestroy; its ticks drive the text and enabled state
     * of the resend view.
     */
    private TimeCount time;
    @Override
    protected int getLayoutId() {
       return R.layout.activity_verify_mobile_phone_number;
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("验证手机号");
        myHeadTitle.setVisibility(View.VISIBLE);
    }
    @Override
    protected void initVariables() {

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // With 60000 ms in steps of 1000 ms, onTick shows the remaining whole seconds; for
        // example, 30500 ms left reads as 重新发送(30).
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        phoneno=getIntent().getStringExtra("phoneStr");
        myLoginedit.setText(phoneno);
        // Watchers are attached before the first image load, so the field clearing done by
        // showBitmapRequest already runs changeButtonView and leaves the button disabled.
        textChanged();
        showBitmapRequest();
    }

    @Override
    protected void loadData() {

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @OnClick({R.id.my_resendverificationcode, R.id.my_btnlogininggvalidation, R.id.iv_generateCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_resendverificationcode:
                // Sends phoneno taken from the intent, with the image code, so the code goes to the
                // same number that gets verified.
                getVerificationCode(phoneno,etGenerateCode.getText().toString().trim());
                break;
            // Sends the trimmed SMS code with phoneno; the button can only be clicked once
            // changeButtonView has enabled it.
            case R.id.my_btnlogininggvalidation:
                commitPhone(phoneno,myVerificationcodeedit.getText().toString().trim());
                break;
            case R.id.iv_generateCode:
                showBitmapRequest();
                break;
        }
    }
    /**
     * Both watchers apply the same check to the current contents of both fields, so editing either
     * field re-evaluates the button.
     */
    private void textChanged() {
        myVerificationcodeedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String code = etGenerateCode.getText().toString().trim();
                changeButtonView(s,code);
            }
        });
        etGenerateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // The SMS field is passed as editable and the image code as code here too.
                String code = s.toString().trim();
                changeButtonView(myVerificationcodeedit.getText(),code);
            }
        });
    }

    private void changeButtonView(Editable editable,String code) {
        // Enables the button only when the SMS code holds at least 4 characters and the image
        // code is non-blank after trim. For example, SMS "1234" with image code "a" enables it in
        // either typing order.
        if (!TextUtils.isEmpty(code) && editable != null && editable.length() > 3) {
            myBtnlogininggvalidation.setEnabled(true);
        }else{
            myBtnlogininggvalidation.setEnabled(false);
        }
    }

    /**
     * Posts the number and image code to GETLOGINCODE with tag 1. A status of 0 starts the
     * countdown; any other status fetches a new image code, since the old one was used, and shows
     * the server's result text.
     */
    private void getVerificationCode(String phoneno, String codeStr) {
        Map<String, String> mapPhone = new HashMap<>();
        mapPhone.put(Constants.mobile, phoneno);
        mapPhone.put("verifyCode",codeStr);
        OkHttpTool.post(VerifyMobilePhoneNumberActivity.this, UrlRequest.GETLOGINCODE, null, mapPhone, PublicRespons.class,
                new HTTPListener<PublicRespons>() {
                    @Override
                    public void onResponse(PublicRespons publicResponsAPI, int id) {
                        // The cast requires status to arrive boxed as a Double; any other boxed
                        // type throws ClassCastException here.
                        if (0 == (Double) publicResponsAPI.status) {
                            time.start();
                        }else{
                            showBitmapRequest();
                            ToastUtil.showToast(publicResponsAPI.result);
                        }
                    }
                    @Override
                    public void onErrorResponse(Call call, int id) {

                    }
                }, 1);
    }

    /**
     * Starts the button's spinner before posting so the wait is visible. Both callbacks remove the
     * spinner, and both return early when the button field is null, which is the case once the
     * view bindings have been cleared.
     */
    private void commitPhone(String phoneno, String codeStr) {
        Map<String, String> mapPhone = new HashMap<>();
        myBtnlogininggvalidation.startRotate();
        mapPhone.put(Constants.mobile, phoneno);
        mapPhone.put(Constants.code, codeStr);
        OkHttpTool.post(VerifyMobilePhoneNumberActivity.this, UrlRequest.VALIDATORMOBLILE, null, mapPhone, PublicRespons.class,
                new HTTPListener<PublicRespons>() {
                    @Override
                    public void onResponse(PublicRespons publicResponsAPI, int id) {
                        if (null == myBtnlogininggvalidation) {
                            return;
                        }
                        myBtnlogininggvalidation.removeDrawable();
                        if (0 == (Double) publicResponsAPI.status) {
                            // Passes the verified number on to the binding screen, then finishes
                            // so that Back does not return to this screen.
                            PersonVerifyBindPhoneActivity.launch(VerifyMobilePhoneNumberActivity.this,phoneno);
                            finish();
                        } else {
                            ToastUtil.showToast(publicResponsAPI.result);
                        }

                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {
                        if (null == myBtnlogininggvalidation) {
                            return;
                        }
                        myBtnlogininggvalidation.removeDrawable();
                    }
                }, 0);
    }
    /**
     * The number supplied here is stored under phoneStr, the key initView reads back.
     */
    public static void launch(Activity activity,String phoneno) {
        Intent intent = new Intent(activity, VerifyMobilePhoneNumberActivity.class);
        intent.putExtra("phoneStr",phoneno);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick and onFinish calls from touching views after the activity
        // is destroyed.
        if(null!=time)time.cancel();
        super.onDestroy();
    }
    /**
     * Inner, not static, class so its callbacks can reach the activity's views and
     * showBitmapRequest.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            myResendverificationcode.setText("重新发送");
            myResendverificationcode.setEnabled(true);
            showBitmapRequest();
        }
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            myResendverificationcode.setEnabled(false);
            myResendverificationcode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }
    }

    /**
     * Clears the typed image code, which through the watcher disables the submit button, and shows
     * the spinner in place of the image until the bitmap arrives. On error the previous image
     * becomes visible again. The request is sent with an empty parameter map.
     */
    public void showBitmapRequest() {
        etGenerateCode.setText("");
        pbLoading.setVisibility(View.VISIBLE);
        ivGenerateCode.setVisibility(View.INVISIBLE);
        HashMap<String, String> params = new HashMap<String, String>();
        OkHttpTool.bitmapRequest(UrlRequest.GENERATECODE, null, params, new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                pbLoading.setVisibility(View.GONE);
                ivGenerateCode.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                // Skips all UI work if the bindings were cleared before the bitmap arrived.
                if (null == ivGenerateCode) {
                    return;
                }
                pbLoading.setVisibility(View.GONE);
                ivGenerateCode.setVisibility(View.VISIBLE);
                ivGenerateCode.setImageBitmap(response);
            }

        });
    }

}
