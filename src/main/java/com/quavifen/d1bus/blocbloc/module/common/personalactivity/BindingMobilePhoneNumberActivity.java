/*
 * Finishes a third-party sign-in by binding a mobile number, using the platform user's identity
 * passed in through launch() and read into fields at start. The user types a number and the text
 * of a picture code fetched by showBitmapRequest(), then requests an SMS code; success starts a
 * 60-second resend countdown. The user then submits the number and SMS code, sent together with
 * the stored identity and location. A successful bind copies cookies into the application store
 * and saves the member and login values to shared preferences. After a short delay it closes the
 * login screen, posts a "findme" event and closes itself.
 */
package com.quavifen.d1bus.blocbloc.module.common.personalactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.brilafen.entity.Constants;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.ActivityStackManager;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.MeLoginCodeRespons;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class BindingMobilePhoneNumberActivity extends BaseActivity {
    @BindView(R.id.toolbar_head)
    Toolbar toolbarHead;
    @BindView(R.id.my_head_title)
    TextView myHeadTitle;
    @BindView(R.id.et_generateCode)
    EditText etGenerateCode;
    @BindView(R.id.iv_generateCode)
    ImageView ivGenerateCode;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.my_loginedit) EditText myLoginedit;
    @BindView(R.id.my_loginphone) TextView myLoginphone;
    @BindView(R.id.my_verificationcodeedit) EditText myVerificationcodeedit;
    @BindView(R.id.my_loginverificationcode) TextView myLoginverificationcode;
    @BindView(R.id.my_btnlogininggvalidation) Button myBtnlogininggvalidation;
    @BindView(R.id.my_resendverificationcode) TextView myResendverificationcode;
    /**
     * Countdown for the resend link; created in initView and cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Third-party identity copied from the launch intent and sent with the bind request; each is
     * appended to "", so a missing extra goes out as the text "null".
     */
    private String platformNname,userId,userName,userGender,userIcon;
    /**
     * Held so the delayed Runnable in setData can finish the activity, since this inside that
     * Runnable refers to the Runnable itself.
     */
    private BindingMobilePhoneNumberActivity mActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_mobile_phone_number;
    }
    @Override
    protected void initVariables() {

    }
    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        // The default action-bar title is hidden so only the custom title view shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText("绑定手机号");
        myHeadTitle.setVisibility(View.VISIBLE);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        mActivity = this;
        Intent data = this.getIntent();
        platformNname = data.getStringExtra("platformNname");
        userId = data.getStringExtra("userId");
        userName = data.getStringExtra("userName");
        userGender = data.getStringExtra("userGender");
        userIcon = data.getStringExtra("userIcon");
        // 60,000 ms with 1,000 ms ticks gives about sixty onTick calls before onFinish.
        time = new TimeCount(60000, 1000);
        // Loads the first picture code at once, because the SMS request sends the typed picture
        // code.
        showBitmapRequest();
    }

    @Override
    protected void loadData() {
        // Attaches the watchers that keep the bind button's enabled state in step with both code
        // fields.
        textChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's home arrow closes the screen without binding.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.iv_generateCode, R.id.my_btnlogininggvalidation, R.id.my_resendverificationcode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_resendverificationcode:
                // The number and picture code are trimmed here, while the bind branch below sends
                // the raw field text.
                String num = myLoginedit.getText().toString().trim();
                String generateCodeNum = etGenerateCode.getText().toString().trim();
                commitGetVerificationCode(num, generateCodeNum);
                break;
            case R.id.my_btnlogininggvalidation:
                String mobileNum = myLoginedit.getText().toString();
                String codeId = myVerificationcodeedit.getText().toString();
                commitEnterpriseNumber(mobileNum, codeId);
                break;
            case R.id.iv_generateCode:
                // Tapping the picture fetches a fresh code and clears the typed one.
                showBitmapRequest();
                break;
        }
    }

    /**
     * Both watchers check the SMS code field's length and the picture code, so the bind button
     * does not depend on which field was edited last.
     */
    private void textChanged(){
        // Watches the SMS code field; the picture code is read fresh from its field on each
        // change.
        myVerificationcodeedit.addTextChangedListener(new TextWatcher() {
            @Override public void afterTextChanged(Editable s) {
                String number = etGenerateCode.getText().toString().trim();
                changeButtonView(s, number);
            }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Watches the picture code field and passes the current SMS code text, so the same check
        // applies whichever field changes.
        etGenerateCode.addTextChangedListener(new TextWatcher() {
            @Override public void afterTextChanged(Editable s) {
                String number = s.toString().trim();
                changeButtonView(myVerificationcodeedit.getText(), number);
            }
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    private void changeButtonView(Editable s, String number) {
        // Enabled only when the picture code is non-empty after trimming and the SMS code has at
        // least 4 characters; e.g. "ab12" with "7" enables it, "ab1" disables it.
        if (TextUtils.isEmpty(number) || s == null || s.length() <= 3) {
            myBtnlogininggvalidation.setEnabled(false);
            return;
        }
        myBtnlogininggvalidation.setEnabled(true);
    }

    /*获取验证码*/
    private void commitGetVerificationCode(String mobile, String verifyCode){
        Map<String, String> maps = new HashMap<String, String>();
        maps.put(Constants.mobile, mobile);
        maps.put("verifyCode", verifyCode);
        // Status 0 starts the countdown, which disables the resend link until it ends. Any other
        // status loads a new picture code, clearing the typed one, and shows the server's message.
        // Network errors leave the screen unchanged.
        OkHttpTool.post(this, UrlRequest.GETLOGINCODE,null, maps, MeLoginCodeRespons.class, new HTTPListener<MeLoginCodeRespons>() {
            @Override
            public void onResponse(MeLoginCodeRespons response, int id) {
                if (response.status == 0 ) {
                    time.start();
                } else {
                    showBitmapRequest();
                    ToastUtil.showToast(response.result);
                }
            }
            @Override
            public void onErrorResponse(Call call, int id) {
            }
        },1);
    }

    /*绑定手机号*/
    private void commitEnterpriseNumber(String mobile, String mobileCode){
        Map<String, String> maps = new HashMap<String, String>();
        maps.put(Constants.deviceType, "android");
        maps.put(Constants.osType, "android");
        maps.put(Constants.uid, userId+"");
        // Saved coordinates default to 0f when none are stored.
        maps.put(Constants.longitude, SharedUtil.get(this, "longitude", 0f) +"" );
        maps.put(Constants.latitude, SharedUtil.get(this, "latitude", 0f)+"");
        maps.put(Constants.city, StaticValues.LOCALCITY);
        maps.put(Constants.source, platformNname+"");
        maps.put(Constants.iconUrl, userIcon+"");
        maps.put(Constants.gender, userGender+"");
        maps.put(Constants.name, userName+"");
        maps.put(Constants.newMobile, mobile);
        maps.put(Constants.mobileCode, mobileCode);
        OkHttpTool.post(this, UrlRequest.BINDMOBILEFORTHIRDPARTYLOGIN,null, maps, MeLoginCodeRespons.class, new HTTPListener<MeLoginCodeRespons>() {
            @Override
            public void onResponse(MeLoginCodeRespons response, int id) {
                // Status 0 hands the response to setData; otherwise only the server's message is
                // shown.
                if (response.status == 0 ) {
                    setData(response);
                } else {
                    ToastUtil.showToast(response.result);
                }
            }
            @Override
            public void onErrorResponse(Call call, int id) {

            }
        },1);
    }

    private void setData(MeLoginCodeRespons respons){
        // A success status without a member object saves nothing locally and only shows the
        // message.
        if (respons.member == null) {
            ToastUtil.showToast(respons.result);
            return;
        }
        // Reads the cookies the HTTP client now holds for the base URL and passes them to the
        // application-wide store.
        List<Cookie> cookies = OkHttpUtils.getInstance().getOkHttpClient().cookieJar().loadForRequest(HttpUrl.parse(UrlRequest.BASEURL));
        MyApplication.getInstance().updateGlobalCookieStore(cookies);
        SharedUtil.put(this, "IsLogin", true);
        // Fills the member's user name and password from the top-level response fields when the
        // member's own are empty, before saveOrUpdate() persists it.
        if(TextUtils.isEmpty(respons.member.UserName))
            respons.member.UserName = respons.UserName;
        if(TextUtils.isEmpty(respons.member.PassWord))
            respons.member.PassWord = respons.PassWord;
        respons.member.saveOrUpdate();
        // Prefixing "" turns the member fields into strings, and a null value becomes "null";
        // NewMemberID is saved under both "saveID" and "deviceID".
        String myId = "" + respons.member.NewMemberID;
        String checkCode = "" + respons.member.CheckCode;
        String mobile = "" + respons.member.Mobile;
        SharedUtil.put(this, "saveID", myId);
        SharedUtil.put(this, "saveCheckCode", checkCode);
        SharedUtil.put(this, "saveMobile", mobile);
        SharedUtil.put(this, "deviceID", myId);
        // Empties the stored login name, password and enterprise entries for this login.
        SharedUtil.put(this, "LogingName", "");
        SharedUtil.put(this, "Password", "");
        SharedUtil.put(this, "Enterprise", "");
        SharedUtil.put(this, "headpic", respons.member.HeadPic);
        SharedUtil.put(this, "birthday", respons.member.Birthday);
        SharedUtil.put(this, "gender", respons.member.Gender);
        SharedUtil.put(this, "mobile", respons.member.Mobile);
        SharedUtil.put(this, "loginname", respons.member.LoginName);
        SharedUtil.put(this, "memberID", respons.member.MemberID);
        // After 700 ms the login screen is removed from the stack, then the "findme" event is
        // posted, then this screen finishes, in that order.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityStackManager.getInstance().finishActivity(LoginActivity.class);
                EventBus.getDefault().post(new EventBusBean("findme"));
                mActivity.finish();
            }
        },700);
    }

    /**
     * Extra keys must match those read in initView, including the spelling "platformNname".
     */
    public static void launch(Activity activity,String platformNname, String userId ,String userName,String userGender,String userIcon){
        Intent intent = new Intent(activity, BindingMobilePhoneNumberActivity.class);
        intent.putExtra("platformNname", platformNname);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("userGender", userGender);
        intent.putExtra("userIcon", userIcon);
        activity.startActivity(intent);
    }

    class TimeCount extends CountDownTimer  {
        public TimeCount(long millisInFuture, long countDownInterval)  {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            // When the countdown ends, the resend link is re-enabled and a new picture code is
            // loaded, which clears the typed one.
            myResendverificationcode.setText("重新发送");
            myResendverificationcode.setEnabled(true);
            showBitmapRequest();
        }
        @Override
        public void onTick(long millisUntilFinished) {
            myResendverificationcode.setEnabled(false);
            // Integer division floors the remaining time, e.g. 45,300 ms shows "(45)".
            myResendverificationcode.setText("重新发送" + "(" + millisUntilFinished / 1000 + ")");
        }
    }

    @Override
    protected void onDestroy()  {
        // Cancelling stops pending ticks, so onFinish cannot reload the picture or change views
        // after the screen is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    public void showBitmapRequest()  {
        // Clearing the field also fires its watcher once attached, which disables the bind button
        // until a new code is typed.
        etGenerateCode.setText("");
        pbLoading.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the image's space in the layout while the spinner shows.
        ivGenerateCode.setVisibility(View.INVISIBLE);
        Map<String, String> maps = new HashMap<>();
        OkHttpTool.bitmapRequest(UrlRequest.GENERATECODE, null, maps, new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id){
                // On failure the spinner is hidden and the previous image is shown again; tapping
                // the image retries.
                pbLoading.setVisibility(View.GONE);
                ivGenerateCode.setVisibility(View.VISIBLE);
            }
            @Override
            public void onResponse(Bitmap response, int id){
                // Returns without touching views if the image field is null by the time the
                // response arrives.
                if (ivGenerateCode == null) return;
                pbLoading.setVisibility(View.GONE);
                ivGenerateCode.setVisibility(View.VISIBLE);
                ivGenerateCode.setImageBitmap(response);
            }
        });

    }

}
