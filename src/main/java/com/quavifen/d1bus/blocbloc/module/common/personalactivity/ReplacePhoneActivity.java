/*
 * Replaces the stored phone number in three steps: the user solves an image code fetched from the
 * server, requests an SMS code for the new number, then submits the number with that code.
 * loadData creates the 60-second countdown, attaches text watchers and loads the first image code.
 * After that, taps routed through onClick drive the three network calls. A successful submit
 * writes the new number into every stored MemberBean row and closes the screen. The countdown and
 * the image-code refresh work together: a refused SMS request or a finished countdown always
 * forces a fresh image code.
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
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.utils.DbUtil;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ReplacePhoneActivity extends BaseActivity {

    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_headtitle)
    TextView myHeadTitle;
    @BindView(R.id.my_loginphone)
    TextView myLoginphone;
    @BindView(R.id.my_loginedit)
    EditText myLoginedit;
    @BindView(R.id.my_loginverificationcode)
    TextView myLoginverificationcode;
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
     * Created in loadData and started only after the server accepts an SMS code request; cancelled
     * in onDestroy.
     */
    private TimeCount time;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("绑定手机号");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_mobile_phone_number;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        // 60000 ms with a 1000 ms step gives about sixty ticks. The timer is created before any
        // tap can reach time.start().
        time = new TimeCount(60000, 1000);
        // Watchers are attached before the first image load. That load clears the image-code
        // field, which fires changeButtonView and leaves submit disabled at start.
        textChanged();
        showBitmapRequest();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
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
                // Trimmed text is sent here, while the submit branch below passes the raw field
                // text.
                getVerificationCode(myLoginedit.getText().toString().trim(), etGenerateCode.getText().toString().trim());
                break;
            case R.id.my_btnlogininggvalidation:
                // Nothing happens unless both the number and SMS code fields are non-empty.
                if (!TextUtils.isEmpty(myLoginedit.getText().toString())){
                    if (!TextUtils.isEmpty(myVerificationcodeedit.getText().toString())){
                        commitPhone(myLoginedit.getText().toString(),myVerificationcodeedit.getText().toString());
                    }
                }
                break;
            case R.id.iv_generateCode:
                showBitmapRequest();
                break;
        }

    }

    /**
     * EditText改变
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
                // Both watchers re-evaluate the button using the current contents of both fields,
                // so editing either one can enable or disable it.
                String verifyCode = etGenerateCode.getText().toString().trim();
                changeButtonView(s, verifyCode);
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
                String verifyCode = s.toString().trim();
                changeButtonView(myVerificationcodeedit.getText(), verifyCode);
            }
        });
    }

    /**
     * 切换按钮可用状态
     */
    private void changeButtonView(Editable verifyCode, String generateCode) {
        // Example: with image code "ab", SMS code "123" (length 3) keeps the button disabled, and
        // a fourth digit (4 > 3) enables it. Clearing the image code disables it again whatever
        // the SMS field holds.
        if (!TextUtils.isEmpty(generateCode) && verifyCode != null && verifyCode.length() > 3) {
            myBtnlogininggvalidation.setEnabled(true);
        } else {
            myBtnlogininggvalidation.setEnabled(false);
        }
    }

    //提交新手机号
    private void commitPhone(String phone, String code) {
        Map<String, String> params = new HashMap<>();
        // The spinner starts before the request; the success path and the error path both remove
        // it.
        myBtnlogininggvalidation.startRotate();
        params.put(Constants.newMobile, phone);
        params.put(Constants.replaceMobileCode, code);
        OkHttpTool.post(ReplacePhoneActivity.this, UrlRequest.REPLACEMOBILE, null, params, PublicRespons.class, new HTTPListener<PublicRespons>() {
            @Override
            public void onResponse(PublicRespons response, int id) {
                myBtnlogininggvalidation.removeDrawable();
                // The status is read as a Double and only 0.0 counts as success; any other value
                // shows the server's result text.
                if (0.0 == (Double) response.status) {
                    // Writes the new number to the mobile column of every MemberBean row.
                    DbUtil.updateAll(MemberBean.class,"mobile",phone);
                    finish();
                } else {
                    ToastUtil.showToast(response.result);
                }
            }
            @Override
            public void onErrorResponse(Call call, int id) {
                // Returns early if the button field has already been cleared when the error
                // arrives.
                if (null==myBtnlogininggvalidation){
                    return;
                }
                myBtnlogininggvalidation.removeDrawable();
            }
        }, 0);
    }


    /**
     * 获取验证码
     */
    private void getVerificationCode(String mobile, String verifyCode) {
        Map<String, String> params = new HashMap<>();
        params.put(Constants.mobile, mobile);
        params.put("verifyCode", verifyCode);
        OkHttpTool.post(this, UrlRequest.GETLOGINCODE, null, params, PublicRespons.class, new HTTPListener<PublicRespons>() {
            @Override
            public void onResponse(PublicRespons response, int id) {
                // The countdown starts only on acceptance. On refusal a new image code is loaded,
                // which also clears the one the user typed.
                if (0.0 == (Double) response.status) {
                    time.start();
                } else {
                    showBitmapRequest();
                    ToastUtil.showToast(response.result);
                }
            }

            @Override
            public void onErrorResponse(Call call, int id) {
            }
        }, 1);
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ReplacePhoneActivity.class));
    }


    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Re-enables resend and loads a fresh image code, so the next SMS request needs the
            // new one.
            myResendverificationcode.setText("重新发送");
            myResendverificationcode.setEnabled(true);
            showBitmapRequest();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled on every tick, so resend cannot be tapped again until onFinish.
            myResendverificationcode.setEnabled(false);
            // Integer division floors the seconds: with 59400 ms left the label shows 59.
            myResendverificationcode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }
    }

    /*杀掉计时*/
    @Override
    protected void onDestroy() {
        // Cancelling stops pending callbacks, so onTick and onFinish do not touch views or start a
        // request after the screen is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    public void showBitmapRequest() {
        // Clearing the field fires its watcher, which disables submit until a new code is typed.
        etGenerateCode.setText("");
        pbLoading.setVisibility(View.VISIBLE);
        ivGenerateCode.setVisibility(View.INVISIBLE);
        HashMap<String, String> params = new HashMap<>();
        // Sends no parameters; the image arrives as a Bitmap and stays hidden behind the progress
        // bar until the response or error callback runs.
        OkHttpTool.bitmapRequest(UrlRequest.GENERATECODE, null, params, new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                pbLoading.setVisibility(View.GONE);
                ivGenerateCode.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                // Returns early if the image view field has already been cleared when the bitmap
                // arrives.
                if (null==ivGenerateCode){
                    return;
                }
                pbLoading.setVisibility(View.GONE);
                ivGenerateCode.setVisibility(View.VISIBLE);
                ivGenerateCode.setImageBitmap(response);
            }
        });
    }

}
