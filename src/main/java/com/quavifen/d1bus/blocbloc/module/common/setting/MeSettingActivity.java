/*
 * Shows the settings screen and sends each tapped row to another screen, a web page, a version
 * check or a network call. initView reads the locally stored member row and SharedUtil flags to
 * decide which rows appear. loadData then reveals rows for debuggable builds and enables the
 * logout button from the same "IsLogin" flag. Logout goes through a confirmation dialog and a post
 * to EXITLOGIN; on success it clears stored values and posts an EventBus event before the screen
 * closes. CheckVersionCode gets its listener in initListener, and that listener passes each
 * version result on to UpdateManager.
 */
package com.quavifen.d1bus.blocbloc.module.common.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.entity.Constants;
import com.brilafen.entity.eventbus.EventBusBean;
import com.brilafen.entity.publicrespons.PublicRespons;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.animation.BounceEnter.BounceTopEnter;
import com.brilafen.utils.animation.SlideExit.SlideBottomExit;
import com.brilafen.utils.dialog.widget.NormalDialog;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.HTTPListenerNoJson;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.brilafen.widget.progressbutton.ProgressButton;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.base.BaseActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.db.MemberBean;
import com.quavifen.d1bus.blocbloc.module.common.login.ChangeCompanyPaswordActivity;
import com.quavifen.d1bus.blocbloc.module.common.personalactivity.ReplacePhoneActivity;
import com.quavifen.d1bus.blocbloc.module.common.personalactivity.VerifyMobilePhoneNumberActivity;
import com.quavifen.d1bus.blocbloc.module.common.setting.feedback.FeedbackActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.utils.version.CheckVersionCode;
import com.quavifen.d1bus.blocbloc.utils.version.UpdateManager;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class MeSettingActivity extends BaseActivity {

    @BindView(R.id.myHeadTitle)
    TextView myHeadTitle;
    @BindView(R.id.ToolbarHead)
    Toolbar toolbarHead;
    /**
     * Built in initView with the shared dialog helper; its version callback is set in
     * initListener, so it is only ready after initView has run.
     */
    private CheckVersionCode checkVersionCode;
    private AlertDialogUtil dialogUtil;

    @BindView(R.id.tv_auto)
    TextView tvAuto;
    /**
     * This activity held as a Context for SharedUtil reads and the logout dialog; it is set first
     * in initView.
     */
    private Context mContent;

    @BindView(R.id.tv_test)
    TextView tvTest;
    /**
     * Enter and exit animations for the logout confirmation dialog, created once in initView.
     */
    private BounceTopEnter mBasIn;
    private SlideBottomExit mBasOut;

    /**
     * Logout button; startRotate shows a spinner while the exit request runs, and removeDrawable
     * clears it in both request callbacks.
     */
    @BindView(R.id.setsetset)
    ProgressButton setsetset;

    @BindView(R.id.tv_change_mobile_num)
    TextView tvChangeMobileNum;
    @BindView(R.id.v_change_mobile_num)
    View vChangeMobileNum;
    @BindView(R.id.ChangePassword)
    TextView ChangePassword;
    @BindView(R.id.Accountcancellation)
    TextView Accountcancellation;


    /**
     * First locally stored member row, or null when none is stored; null hides the change-mobile
     * and account-cancellation rows and makes a change-mobile tap show a retry toast.
     */
    private MemberBean memberBean;
    @BindView(R.id.tv_url_change)
    TextView tvUrlChange;

    private String[] mStringItems = {"测试服务器(外网)", "用户A", "用户B", "用户C", "用户D"};


    @Override
    public void initToolBar() {
        setSupportActionBar(toolbarHead);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        myHeadTitle.setText(getString(R.string.my_setting));
        myHeadTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mContent must be set before the SharedUtil reads below, which pass it as the Context.
        mContent = this;
        dialogUtil = new AlertDialogUtil(this);
        // checkVersionCode must exist before initListener runs two lines down, because that call
        // registers its callback.
        checkVersionCode = new CheckVersionCode(dialogUtil);
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        initListener();
        // The stored "IsLogin" flag defaults to false when absent, so the logout button stays
        // hidden until a login has stored true.
        setsetset.setVisibility((boolean) SharedUtil.get(mContent, "IsLogin", false) ? View.VISIBLE : View.GONE);


        // With no stored row, the else branch hides the rows that need a member.
        memberBean = DataSupport.findFirst(MemberBean.class);
        if (memberBean != null) {
            vChangeMobileNum.setVisibility(View.VISIBLE);
            tvChangeMobileNum.setVisibility(View.VISIBLE);
            Accountcancellation.setVisibility(View.VISIBLE);
        } else {
            vChangeMobileNum.setVisibility(View.GONE);
            tvChangeMobileNum.setVisibility(View.GONE);
            Accountcancellation.setVisibility(View.GONE);
        }

        // The password change row shows only when "IsShowChangePassword" is stored as true; a
        // missing key counts as false.
        if ((boolean) SharedUtil.get(mContent, "IsShowChangePassword", false)) {
            ChangePassword.setVisibility(View.VISIBLE);
        } else {
            ChangePassword.setVisibility(View.GONE);
        }

    }


    private void initListener() {

        // Each version result hands its version number, download URL and force-update flag to a
        // new UpdateManager bound to this activity.
        checkVersionCode.setVersionInterface(updateAppRespons ->
                new UpdateManager(MeSettingActivity.this).checkUpdate(updateAppRespons.version.Version, updateAppRespons.version.DownloadUrl, updateAppRespons.version.IsForceUpdate));

    }


    @Override
    protected void loadData() {

        // tvUrlChange, tvAuto and tvTest are made visible only here, so they show only in
        // debuggable builds.
        if (AppUtil.isDebuggable(this)) {
            tvUrlChange.setVisibility(View.VISIBLE);
            tvAuto.setVisibility(View.VISIBLE);
            tvTest.setVisibility(View.VISIBLE);
        }

        // Enabled state follows the same flag that set the button's visibility in initView.
        setsetset.setEnabled((boolean) SharedUtil.get(mContent, "IsLogin", false));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes this screen and reports the item as handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.tv_shiyongtiaokuan, R.id.tv_guanyuwomen, R.id.tv_yijianfankui, R.id.tv_jianchabanben, R.id.tv_yinsixiey, R.id.tv_auto, R.id.tv_test, R.id.setsetset, R.id.tv_change_mobile_num,R.id.Accountcancellation,R.id.ChangePassword, 2131298009})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the password change screen with the stored "ChangePasswordLoginName", or an
            // empty string when none is stored.
            case R.id.ChangePassword:
                //修改密码
                ChangeCompanyPaswordActivity.launch(this, SharedUtil.get(mContent, "ChangePasswordLoginName", ""));
                break;
            case R.id.tv_shiyongtiaokuan:

                WebViewActivity.launch(MeSettingActivity.this, "http://web.transit.example/H5dir/appH5/agreement.html?isShowShare=false", "服务协议");
                break;
            case R.id.tv_guanyuwomen:
                // The about page URL carries the current app version name as its v query value.
                WebViewActivity.launch(MeSettingActivity.this, "http://web.transit.example/H5dir/appHtmls/aboutUs.html?v=" + AppUtil.getAppversionName(this), "关于我们");
                break;
            case R.id.tv_yinsixiey:
                WebViewActivity.launch(MeSettingActivity.this, "http://web.transit.example/H5dir/register2020/Privacy_agreement.html?isShowShare=false", "隐私政策");
                break;
            case R.id.tv_yijianfankui:
                FeedbackActivity.launch(this);
                break;
            case R.id.tv_jianchabanben:
                checkVersionCode.checkVersion("0", 1);
                break;

            case R.id.tv_auto:
                initAgain();
                break;
            case R.id.tv_test:
                TestActivity.launch(this);

                break;
            case R.id.setsetset:
                // The login flag is read again at click time rather than taken from loadData, so a
                // cleared flag stops the dialog.
                if ((boolean) SharedUtil.get(mContent, "IsLogin", false)) {
                    exitLoging();
                }
                break;
            case R.id.tv_change_mobile_num:
                // With no stored member only a retry toast appears; a blank mobile goes straight
                // to replacing the phone, otherwise the current number is verified first.
                if (memberBean != null) {
                    String mobile = memberBean.Mobile;
                    if (TextUtils.isEmpty(mobile)) {
                        ReplacePhoneActivity.launch(this);
                    } else {
                        VerifyMobilePhoneNumberActivity.launch(this, mobile);
                    }
                } else {
                    ToastUtil.showToast("请稍后重试");
                }
                break;
            case R.id.Accountcancellation:
                //注销账号
                AccountcancellationActivity.launch(this);

                break;
        }
    }


    /**
     * Posts an auto-login request built from values saved in SharedUtil, each sent as an empty
     * string when missing; the response is only written to the log.
     */
    public void initAgain() {
        String deviceID = SharedUtil.get(this, "deviceID", "");
        String codeValue = SharedUtil.get(this, "saveCheckCode", "");
        String phoneNumber = SharedUtil.get(this, "saveMobile", "");
        String userName = SharedUtil.get(this, "LogingName", "");
        String password = SharedUtil.get(this, "Password", "");

        Map<String, String> map = new HashMap<>();
        map.put(Constants.checkCode, codeValue);
        map.put(Constants.id, deviceID);
        // A stored mobile equal to the text "null" is sent as empty; any other value is sent
        // unchanged.
        map.put(Constants.mobile, "null".equals(phoneNumber) ? "" :
                phoneNumber + "");
        map.put(Constants.LoginName, userName);
        map.put(Constants.Passwd, password);
        map.put(Constants.version, AppUtil.getAppversionName(BaseApplication.getInstance()));

        OkHttpTool.post(this, UrlRequest.AUTOLOGIN, null, map, new HTTPListenerNoJson() {

            @Override
            public void onResponse(String response, int code) {
                Log.e("TAG", "response->" + response);
            }

            @Override
            public void onErrorResponse(Call call, int errorCode) {

            }
        });
    }


    /**
     * Shows a confirmation dialog: the first button only dismisses it; the second dismisses it,
     * starts the button spinner and posts an empty map to EXITLOGIN.
     */
    public void exitLoging() {
        final NormalDialog dialog = new NormalDialog(mContent);
        dialog
                .content("确定退出登录?")
                .showAnim(mBasIn)
                .dismissAnim(mBasOut)
                .show();
        // Touching outside does not close the dialog, so the user must pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnBtnClickL(
                dialog::dismiss,
                () -> {
                    dialog.dismiss();
                    Map<String, String> map = new HashMap<>();
                    setsetset.startRotate();
                    OkHttpTool.post(MeSettingActivity.this, UrlRequest.EXITLOGIN, null, map,
                            PublicRespons.class, new HTTPListener<PublicRespons>() {
                                @Override
                                public void onResponse(PublicRespons response, int errorCode) {
                                    setsetset.removeDrawable();

                                    // Status "0" means success: stored login values are cleared, a
                                    // "findme" event goes to EventBus subscribers and the screen
                                    // closes; any other status shows the server's result text.
                                    if ("0".equals(response.status)) {
                                        StaticValues.appExitValueClear(MeSettingActivity.this);
                                        EventBus.getDefault().post(new EventBusBean("findme"));
                                        finish();//退出登录时，把当前页面关闭
                                    } else {
                                        ToastUtil.showToast(response.result);
                                    }
                                }

                                @Override
                                public void onErrorResponse(Call call, int errorCode) {
                                    // Returns early when the button field is null, so a late error
                                    // callback does not use a missing view.
                                    if (setsetset == null) {
                                        return;
                                    }
                                    setsetset.removeDrawable();

                                }
                            }, 0);


                });
    }

    /**
     * Starts this screen with no extras.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MeSettingActivity.class));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // On stop, asks OkHttpUtils to cancel a request built for the EXITLOGIN URL.
        OkHttpUtils.get().url(UrlRequest.EXITLOGIN).build().cancel();
    }

}
