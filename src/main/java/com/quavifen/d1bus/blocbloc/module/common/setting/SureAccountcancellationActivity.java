/*
 * Confirms account cancellation with an SMS code, and a picture code must be typed before the SMS
 * can be requested. A new picture is fetched on load, on tap, after a rejected SMS request and
 * when the resend countdown ends. A successful SMS request starts a 60-second countdown that
 * blocks resending. Text watchers on both fields enable the confirm button, and confirming posts
 * the stored member ID and SMS code to LOGOUT. On success it clears stored values, finishes the
 * cancellation and settings screens through the activity stack, posts an event and closes.
 */
package com.quavifen.d1bus.blocbloc.module.common.setting;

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
import com.brilafen.entity.PublicEntity;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.publicrespons.PublicRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.ActivityStackManager;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.zhy.http.okhttp.callback.BitmapCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SureAccountcancellationActivity extends BaseActivity {

    @BindView(R.id.myHeadTitle)
    TextView myHeadTitle;
    @BindView(R.id.ToolbarHead)
    Toolbar toolbarHead;
    @BindView(R.id.my_loginedit)
    TextView myLoginedit;
    @BindView(R.id.my_verificationcodeedit)
    EditText myVerificationcodeedit;
    @BindView(R.id.my_resendverificationcode)
    TextView myResendverificationcode;
    /**
     * Resend countdown created in loadData; it starts only after a successful SMS request and is
     * cancelled in onDestroy.
     */
    private TimeCount time;
    @BindView(R.id.my_btnlogininggvalidation)
    ProgressButton myBtnlogininggvalidation;
    @BindView(R.id.et_generateCode)
    EditText etGenerateCode;
    @BindView(R.id.iv_generateCode)
    ImageView ivGenerateCode;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;


    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("账号注销");
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String mobile = SharedUtil.get(this, "mobile", "");
        // Masks the stored mobile by keeping the first three characters and everything from index
        // 7, so "13812345678" shows as "138****5678"; the substring calls need at least seven
        // characters.
        myLoginedit.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length()));
    }


    @Override
    protected void loadData() {
        // 60000 ms in total with a tick every 1000 ms, so the resend label counts down in whole
        // seconds for one minute.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        // The watchers are attached before the first picture request, so that request's
        // setText("") fires the picture-code watcher and the confirm button starts disabled.
        textChanged();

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

    @OnClick({R.id.iv_generateCode, R.id.my_resendverificationcode, R.id.my_btnlogininggvalidation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_resendverificationcode:
                // Requests an SMS code for the stored mobile, sending the trimmed picture code
                // along with it.
                String mobile = SharedUtil.get(this, "mobile", "");
                String code = etGenerateCode.getText().toString().trim();
                getVerificationCode(mobile, code);
                break;
            case R.id.my_btnlogininggvalidation:
                if (SharedUtil.get(this, "mobile", "") == null || myVerificationcodeedit.getText().toString() == null) {
                    return;
                }
                // commitPhone sends the stored member ID, not this mobile value, together with the
                // untrimmed SMS code text.
                commitPhone(SharedUtil.get(this, "mobile", ""), myVerificationcodeedit.getText().toString());
                break;
            case R.id.iv_generateCode:
                showBitmapRequest();
                break;
            default:
                break;
        }
    }


    /**
     * Both fields use one rule. Both watchers pass the SMS code field as editable and the
     * picture code's trimmed text as codeText.
     */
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
                String code = SureAccountcancellationActivity.this.etGenerateCode.getText().toString().trim();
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
                String code = editable.toString().trim();
                changeButtonView(SureAccountcancellationActivity.this.myVerificationcodeedit.getText(), code);
            }
        });
    }

    private void changeButtonView(Editable editable, String codeText) {
        // The SMS code needs four or more characters, and the picture code needs any non-blank
        // text, whichever field was edited last.
        if (TextUtils.isEmpty(codeText) || null == editable || editable.length() <= 3) {
            myBtnlogininggvalidation.setEnabled(false);
        } else {
            myBtnlogininggvalidation.setEnabled(true);
        }
    }

    /**
     * The SMS code is sent as "code" with the stored "memberID".
     */
    private void commitPhone(String loginName, String smsCode) {
        Map<String, String> map = new HashMap<>();
        // The spinner starts before the post, and both callbacks remove it.
        myBtnlogininggvalidation.startRotate();

        map.put("ID", SharedUtil.get(SureAccountcancellationActivity.this, "memberID", ""));
        map.put("code", smsCode);

        OkHttpTool.post(SureAccountcancellationActivity.this, UrlRequest.LOGOUT, null, map,
                PublicEntity.class, new HTTPListener<PublicEntity>() {
                    @Override
                    public void onResponse(PublicEntity response, int errorCode) {

                        myBtnlogininggvalidation.removeDrawable();

                        // Status 0 means the account was cancelled; any other status shows the
                        // server's result text and leaves the screen open.
                        if (response.status == 0) {

                            StaticValues.appExitValueClear(SureAccountcancellationActivity.this);

                            // Closes the earlier cancellation and settings screens still on the
                            // stack, so finishing this one does not return to them.
                            ActivityStackManager.getInstance().finishActivity(AccountcancellationActivity.class);
                            ActivityStackManager.getInstance().finishActivity(MeSettingActivity.class);

                            // Posts a "findticke" event for EventBus subscribers before this
                            // screen finishes.
                            EventBus.getDefault().post(new EventBusBean("findticke"));

                            finish();//退出登录时，把当前页面关闭
                        } else {
                            ToastUtil.showToast(response.result);
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int errorCode) {
                        if (myBtnlogininggvalidation == null) {
                            return;
                        }
                        myBtnlogininggvalidation.removeDrawable();
                    }
                }, 0);
    }

    /**
     * Posts the mobile and the typed picture code to GETMOBILECODE; success starts the resend
     * countdown.
     */
    private void getVerificationCode(String phoneNumber, String codeNum) {

        Map<String, String> map = new HashMap<>();
        map.put(Constants.mobile, phoneNumber);
        map.put("verifyCode", codeNum);

        OkHttpTool.post(this, UrlRequest.GETMOBILECODE, null, map,
                PublicRespons.class, new HTTPListener<PublicRespons>() {
                    @Override
                    public void onResponse(PublicRespons response, int errorCode) {
                        // The status is cast to Double, so success is exactly 0.0; any other value
                        // loads a new picture code and shows the server's message.
                        if (0.0 == ((Double) response.status).doubleValue()) {
                            time.start();
                        } else {
                            showBitmapRequest();
                            ToastUtil.showToast(response.result);
                        }


                    }

                    @Override
                    public void onErrorResponse(Call call, int errorCode) {
                    }
                }, 1);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sureaccountcancellation;
    }

    @Override
    protected void initVariables() {

    }

    public static void launch(Activity activity) {

        activity.startActivity(new Intent(activity, SureAccountcancellationActivity.class));

    }


    @Override
    protected void onDestroy() {
        // Cancelling the countdown stops onFinish from touching views or requesting a new picture
        // after the screen is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }


    public void showBitmapRequest() {
        // Clearing the typed picture code fires its watcher, which disables the confirm button
        // until a new code is entered.
        etGenerateCode.setText("");
        pbLoading.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the image's layout space while the progress bar stands in for it.
        ivGenerateCode.setVisibility(View.INVISIBLE);
        HashMap<String, String> maps = new HashMap<>();
        OkHttpTool.bitmapRequest(UrlRequest.GENERATECODE, null, maps, new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On error the progress bar hides and the previous image shows again, and tapping
                // it makes another request.
                pbLoading.setVisibility(View.GONE);
                ivGenerateCode.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Bitmap bitmap, int id) {
                // Returns early when the image field is null by the time the bitmap arrives.
                if (ivGenerateCode == null) {
                    return;
                }
                pbLoading.setVisibility(View.GONE);
                ivGenerateCode.setVisibility(View.VISIBLE);
                ivGenerateCode.setImageBitmap(bitmap);
            }
        });
    }


    /**
     * Keeps the resend label disabled and showing the remaining seconds while running; on finish
     * it re-enables the label and fetches a new picture code for the next request.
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
            // Integer division truncates the seconds: 45300 ms left shows "重新发送(45)".
            myResendverificationcode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
        }
    }
}
