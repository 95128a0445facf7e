/*
 * Changes the account's phone number in three steps. First a server-made picture code is loaded
 * into ivGenerateCode. The user then sends the new number and that picture code to request an SMS
 * code, and finally submits the SMS code with the number. A successful SMS request starts a
 * 60-second countdown that disables the resend text, while a failed one reloads the picture. Two
 * text watchers sharing changeButtonView keep submit enabled only while both code fields hold
 * enough text. A successful change updates the stored member rows and saved mobile values, closes
 * the screen and posts a "findme" event on the default EventBus.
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
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.encrypt.MD5;
import com.brilafen.entity.Constants;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.publicrespons.PublicRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.HTTPListenerNoJson;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.utils.DbUtil;
import com.zhy.http.okhttp.callback.BitmapCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PersonVerifyBindPhoneActivity extends BaseActivity {

    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.my_loginedit)
    EditText myLoginedit;
    @BindView(R.id.my_resendverificationcode)
    TextView myResendverificationcode;
    @BindView(R.id.my_verificationcodeedit)
    EditText myVerificationcodeedit;
    @BindView(R.id.my_btnlogininggvalidation)
    Button myBtnlogininggvalidation;
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.iv_generateCode)
    ImageView ivGenerateCode;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.et_generateCode)
    EditText etGenerateCode;
    /**
     * Created in initView and cancelled in onDestroy, so ticks stop touching the resend view once
     * the activity is gone.
     */
    private TimeCount time;
    private AlertDialogUtil dialogUtil;
    /**
     * Read from the "oldPhone" extra that launch sets.
     */
    private String oldPhone;

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("更换手机号");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 60000 ms in total with 1000 ms ticks gives the resend wait. Integer division in onTick
        // shows whole seconds, e.g. 59500 ms remaining shows (59).
        time = new TimeCount(60000, 1000);
        dialogUtil = new AlertDialogUtil(this);
        oldPhone = getIntent().getStringExtra("oldPhone");
        // The picture is fetched as soon as the views exist, because the SMS request needs its
        // code.
        showBitmapRequest();
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void loadData() {
        TextChanged();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_verify_bind_phone;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * One handler serves the three bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.my_resendverificationcode, R.id.my_btnlogininggvalidation, R.id.iv_generateCode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_resendverificationcode:
                //获取验证码
                String phone = myLoginedit.getText().toString().trim();
                // The SMS request carries the typed picture code and sends it even when the field
                // is empty.
                String codeVertical = etGenerateCode.getText().toString().trim();
                getVerificationCode(phone, codeVertical);
                break;
            case R.id.iv_generateCode:
                //重新生成code
                showBitmapRequest();
                break;
            case R.id.my_btnlogininggvalidation:
                // Unlike the SMS request, neither value is trimmed here.
                commitPhone(myLoginedit.getText().toString(),
                        myVerificationcodeedit.getText().toString());
                break;
        }
    }

    /**
     * An inner class so it can reach the resend view. It lives with the activity, which is why
     * onDestroy cancels it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            myResendverificationcode.setText("重新发送");
            myResendverificationcode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            myResendverificationcode.setEnabled(false);
            // Disabling on every tick keeps the resend view unclickable for the whole countdown;
            // only onFinish enables it again.
            myResendverificationcode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }
    }

    /**
     * Both watchers call changeButtonView with the SMS code field as s and the picture code's
     * trimmed text as str.
     */
    private void TextChanged() {
        myVerificationcodeedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = etGenerateCode.getText().toString().trim();
                changeButtonView(s, trim);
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
                String trim = s.toString().trim();
                changeButtonView(myVerificationcodeedit.getText(), trim);
            }
        });
    }


    /**
     * Enables submit only when str is non-empty and s has more than 3 characters. Example: SMS
     * code "12345" and picture code "ab" enable the button in either typing order.
     */
    private void changeButtonView(Editable s, String str) {
        if (TextUtils.isEmpty(str)) {
            myBtnlogininggvalidation.setEnabled(false);
        } else {
            if (s != null && s.length() > 3) {
                myBtnlogininggvalidation.setEnabled(true);
            } else {
                myBtnlogininggvalidation.setEnabled(false);
            }
        }
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode(String phone, String verifyCode) {

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(Constants.mobile, phone);
        paramsMap.put("verifyCode", verifyCode);
        // The number goes under Constants.mobile and the picture code under the literal key
        // verifyCode.
        OkHttpTool.post(dialogUtil, UrlRequest.GETLOGINCODE,
                null, paramsMap, PublicRespons.class, new HTTPListener<PublicRespons>() {
                    @Override
                    public void onResponse(PublicRespons response, int id) {
                        // The status is cast to Double and compared with 0.0 to detect success.
                        if (0.0 == (Double) response.status) {
                            //距离发送下一个时间60s
                            time.start();
                        } else {
                            // On failure the picture is reloaded, which also clears the typed
                            // picture code, so the user must read the new image before retrying.
                            showBitmapRequest();
                            ToastUtil.showToast(response.result);
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {

                    }
                }, 1);
    }


    /**
     * 提交手机号码
     * @param phone
     * @param verifyCode
     */
    private void commitPhone(final String phone, String verifyCode) {

        Map<String, String> paramsMap = new HashMap<>();
        // Only the new number and the SMS code are sent; oldPhone is not part of this request.
        paramsMap.put(Constants.newMobile, phone);
        paramsMap.put(Constants.replaceMobileCode, verifyCode);
        OkHttpTool.post(dialogUtil, UrlRequest.REPLACEMOBILE,
                null, paramsMap, PublicRespons.class, new HTTPListener<PublicRespons>() {
                    @Override
                    public void onResponse(PublicRespons response, int id) {
                        if (0.0 == (Double) response.status) {
                            // On success the number is saved under saveNewMobile, written to every
                            // MemberBean row and saved under saveMobile, all before finish.
                            SharedUtil.put(PersonVerifyBindPhoneActivity.this,"saveNewMobile",phone);

                            //更新数据
                            DbUtil.updateAll(MemberBean.class, "mobile", phone);
                            SharedUtil.put(PersonVerifyBindPhoneActivity.this, "saveMobile", phone);

                            finish();
                            // The "findme" event lets subscribers of the default EventBus react to
                            // the changed number after this screen starts closing.
                            EventBus.getDefault().post(new EventBusBean("findme"));
                        } else {
                            ToastUtil.showToast(response.result);
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int id) {

                    }
                }, 1);
    }



        /**
         * Posts an updateuname action with oldPhone and newPhone to the forum base URL. Its code
         * parameter is the MD5 of the stored saveMobile value followed by a fixed suffix. Any
         * response, whatever its body, saves newPhone as saveMobile, closes the screen and posts
         * "findme".
         */
        private void processPhpPhone( String oldPhone,final String newPhone){
        Map<String, String> params = new HashMap<>();
        String code = MD5.Md5(SharedUtil.get(this,"saveMobile","")+"SALT_PLACEHOLDER");
        params.put(Constants.action, "updateuname");
        params.put(Constants.username, oldPhone);
        params.put(Constants.nusername, newPhone);
        params.put(Constants.code, code);
        OkHttpTool.post(this, UrlRequest.FORUMURLBASE,
                null, params, new HTTPListenerNoJson() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("TAG", "response-->"+response);
                        SharedUtil.put(PersonVerifyBindPhoneActivity.this, "saveMobile", newPhone);
                        finish();
                        EventBus.getDefault().post(new EventBusBean("findme"));
                    }
                    @Override
                    public void onErrorResponse(Call call, int id) {

                    }
                }, 1);
    }

    @Override
    protected void onDestroy() {
        // time is still null if onDestroy runs before initView has created it.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    public static void launch(Activity activity, String oldPhone) {
        // initView reads the number back from the "oldPhone" extra.
        Intent intent = new Intent(activity, PersonVerifyBindPhoneActivity.class);
        intent.putExtra("oldPhone",oldPhone);
        activity.startActivity(intent);


    }

    public void showBitmapRequest() {
        // Clearing the field first stops an old code from being paired with the new image. Through
        // the watcher this also disables the submit button.
        etGenerateCode.setText("");
        pbLoading.setVisibility(View.VISIBLE);
        ivGenerateCode.setVisibility(View.INVISIBLE);
        HashMap<String, String> params = new HashMap<>();
        // The request sends an empty params map. The spinner replaces the image until onError or
        // onResponse swaps them back.
        OkHttpTool.bitmapRequest(UrlRequest.GENERATECODE, null, params, new BitmapCallback() {
            @Override
            public void onError(Call request, Exception e, int id) {
                pbLoading.setVisibility(View.GONE);
                ivGenerateCode.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Bitmap bitmap, int id) {
                // Returns early if the image field was nulled before the response arrived, e.g.
                // after the bindings were cleared.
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
