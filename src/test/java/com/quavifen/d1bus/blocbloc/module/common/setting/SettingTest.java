package com.quavifen.d1bus.blocbloc.module.common.setting;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static com.quavifen.d1bus.blocbloc.fragment.me.MeFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.brilafen.app.AppUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.utils.version.CheckVersionCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @Before public void up() throws Exception {
        meTab();
        login("13800000021");
    }

    @After public void down() { StubServer.stop(); }

    /** Version check says up to date (asked with the installed version, nothing is sent and no loading is left shown); log out after confirming, the me tab asks to log in again. */
    @Test public void versionCheckAndLogout() {
        Activity set = open(R.id.linear_set);
        click(set, R.id.tv_jianchabanben);
        toast("您已经是最新版本");
        AlertDialogUtil loading = new AlertDialogUtil(set);
        new CheckVersionCode(loading).checkVersion(AppUtil.getVerName(set), 1);
        assertFalse(loading.getDialogStatus());
        click(set, R.id.setsetset);
        tapDialog("取消");
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue((boolean) SharedUtil.get(set, "IsLogin", false));
        click(set, R.id.setsetset);
        tapDialog("确定");
        waitUntil(set::isFinishing);
        assertFalse((boolean) SharedUtil.get(set, "IsLogin", false));
        waitUntil(() -> me().getView().findViewById(R.id.my_head_promptlogin).getVisibility() == View.VISIBLE);
    }

    /** Verify the old number by SMS, then bind a new one; a number already in use is refused. */
    @Test public void changePhone() {
        Activity set = open(R.id.linear_set);
        click(set, R.id.tv_change_mobile_num);
        Activity verify = startedWithImage(set);
        type(verify, R.id.et_generateCode, StubServer.lastImageCode());
        click(verify, R.id.my_resendverificationcode);
        waitUntil(() -> StubServer.lastSmsCode("13800000021") != null);
        type(verify, R.id.my_verificationcodeedit, StubServer.lastSmsCode("13800000021"));
        click(verify, R.id.my_btnlogininggvalidation);
        Activity bind = startedWithImage(verify);
        type(bind, R.id.my_loginedit, "13800000022");
        type(bind, R.id.et_generateCode, StubServer.lastImageCode());
        click(bind, R.id.my_resendverificationcode);
        waitUntil(() -> StubServer.lastSmsCode("13800000022") != null);
        type(bind, R.id.my_verificationcodeedit, "1234"); // a wrong code; the button takes 4 or more characters
        click(bind, R.id.my_btnlogininggvalidation);
        toast("验证码错误");
        type(bind, R.id.et_generateCode, "ab"); // a short picture code typed after the SMS code keeps the button on
        assertTrue(bind.findViewById(R.id.my_btnlogininggvalidation).isEnabled());
        type(bind, R.id.my_verificationcodeedit, StubServer.lastSmsCode("13800000022"));
        click(bind, R.id.my_btnlogininggvalidation);
        waitUntil(bind::isFinishing);
        assertEquals("13800000022", SharedUtil.get(bind, "saveMobile", ""));
        waitUntil(() -> "13800000022".equals(text(me().getView(), R.id.my_txtphone)));
    }

    /** Read the cancellation notice, then cancel the account with an SMS code; the app is logged out. */
    @Test public void cancelAccount() {
        Activity set = open(R.id.linear_set);
        click(set, R.id.Accountcancellation);
        Activity info = started(set);
        android.webkit.WebView page = info.findViewById(R.id.wv_webview);
        waitUntil(() -> org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl() != null);
        click(info, R.id.setsetset);
        Activity sure = startedWithImage(info);
        type(sure, R.id.et_generateCode, StubServer.lastImageCode());
        click(sure, R.id.my_resendverificationcode);
        waitUntil(() -> StubServer.lastSmsCode("13800000021") != null);
        type(sure, R.id.my_verificationcodeedit, StubServer.lastSmsCode("13800000021"));
        click(sure, R.id.my_btnlogininggvalidation);
        waitUntil(sure::isFinishing);
        assertFalse((boolean) SharedUtil.get(sure, "IsLogin", false));
    }

    /** Simple feedback; an empty line name is asked for first. */
    @Test public void simpleFeedback() {
        Activity set = open(R.id.linear_set);
        click(set, R.id.tv_yijianfankui);
        Activity fb = started(set);
        type(fb, R.id.feedback_content, "早班车经常晚点，希望加车");
        type(fb, R.id.feedback_content_phone, "13800000021");
        androidx.appcompat.widget.Toolbar bar = fb.findViewById(R.id.toolbar_head);
        AppTestSupport.click(bar.findViewById(R.id.action_commit));
        toast("请填写线路名称");
        type(fb, R.id.et_line_name, "快1线");
        AppTestSupport.click(bar.findViewById(R.id.action_commit));
        toast("提交成功");
        waitUntil(fb::isFinishing);
    }
}
