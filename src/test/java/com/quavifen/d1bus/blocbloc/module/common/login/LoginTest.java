package com.quavifen.d1bus.blocbloc.module.common.login;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static com.quavifen.d1bus.blocbloc.fragment.me.MeFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.sharesdk.framework.ShareSDK;

import com.brilafen.utils.SharedUtil;
import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.WelcomeActivity;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before public void up() throws Exception { meTab(); }

    @After public void down() { StubServer.stop(); }

    /** Mobile + image code + SMS code; a wrong image code and a wrong SMS code are refused first. */
    @Test public void smsLogin() {
        Activity login = open(R.id.my_head_promptlogin);
        waitUntil(() -> StubServer.lastImageCode() != null);
        type(login, R.id.login_et_ema, "13800000011");
        type(login, R.id.et_generateCode, "zzzz");
        AppTestSupport.click(login.findViewById(R.id.login_ck_select));
        String first = StubServer.lastImageCode();
        click(login, R.id.my_btnloginingll);
        toast("图形验证码错误");
        waitUntil(() -> !first.equals(StubServer.lastImageCode()));
        type(login, R.id.et_generateCode, StubServer.lastImageCode());
        click(login, R.id.my_btnloginingll);
        Activity sms = started(login);
        type(sms, R.id.my_verificationcodeedit, "000000".equals(StubServer.lastSmsCode("13800000011")) ? "111111" : "000000");
        click(sms, R.id.my_btnlogininggvalidation);
        toast("验证码错误");
        type(sms, R.id.my_verificationcodeedit, StubServer.lastSmsCode("13800000011"));
        click(sms, R.id.my_btnlogininggvalidation);
        waitUntil(sms::isFinishing);
        waitUntil(() -> "13800000011".equals(text(me().getView(), R.id.my_txtphone)));
        assertTrue((boolean) SharedUtil.get(sms, "IsLogin", false));
    }

    static Activity loginScreen() {
        Activity login = open(R.id.my_head_promptlogin);
        AppTestSupport.click(login.findViewById(R.id.login_ck_select));
        return login;
    }

    /** The company login screen for corp02, opened from the login screen. */
    static Activity companyLogin() {
        Activity login = loginScreen();
        type(login, R.id.login_et_ema, "corp02");
        click(login, R.id.my_btnyideng);
        return started(login);
    }

    /** Company account by password (a wrong one is refused), then change the password in settings (a mistyped repeat is refused); after logging out the new password logs in (with the forum option on, the forum is signed on with it as typed, '&' and all), the old one is refused. */
    @Test public void companyLoginAndPasswordChange() {
        Activity corp = companyLogin();
        type(corp, R.id.my_passworldedit, "000000");
        click(corp, R.id.my_btnloginingpassworld);
        toast("账号或密码错误");
        type(corp, R.id.my_passworldedit, "654321");
        click(corp, R.id.my_btnloginingpassworld);
        waitUntil(corp::isFinishing);
        waitUntil(() -> (boolean) SharedUtil.get(corp, "IsShowChangePassword", false));
        Activity set = open(R.id.linear_set);
        click(set, R.id.ChangePassword);
        Activity pwd = started(set);
        type(pwd, R.id.et_old_pasword, "654321");
        type(pwd, R.id.et_new_pasword, "abc&def");
        type(pwd, R.id.et_sure_pasword, "abc&deg");
        click(pwd, R.id.btn_change_pasword);
        toast("两次输入的密码不一致");
        type(pwd, R.id.et_sure_pasword, "abc&def");
        click(pwd, R.id.btn_change_pasword);
        toast("密码修改成功");
        waitUntil(pwd::isFinishing);
        assertEquals("abc&def", SharedUtil.get(pwd, "Password", ""));
        click(set, R.id.setsetset);
        tapDialog("确定");
        waitUntil(set::isFinishing);
        waitUntil(() -> me().getView().findViewById(R.id.my_head_promptlogin).isShown());
        Activity again = companyLogin();
        type(again, R.id.my_passworldedit, "654321");
        click(again, R.id.my_btnloginingpassworld);
        toast("账号或密码错误");
        type(again, R.id.my_passworldedit, "abc&def");
        assertEquals("abc&def", Uri.parse(forumLogin(again, R.id.my_btnloginingpassworld)).getQueryParameter("password"));
        waitUntil(again::isFinishing);
    }

    /** Logs out from the settings screen; the me tab shows the login prompt again. */
    static void logout() {
        Activity set = open(R.id.linear_set);
        click(set, R.id.setsetset);
        tapDialog("确定");
        waitUntil(() -> me().getView().findViewById(R.id.my_head_promptlogin).isShown());
    }

    /** Taps the login button with the forum option on; the address of the forum page the login opens. */
    static String forumLogin(Activity login, int button) {
        StaticValues.ISFORM = 1;
        try {
            click(login, button);
            waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
            return shadowOf(login).getNextStartedActivity().getStringExtra("url");
        } finally {
            StaticValues.ISFORM = 0;
        }
    }

    /** On the bind screen opened by a third-party sign-in: the mobile, the image code and the SMS code sent to it; binding logs in and closes the screen. */
    static void bindBySms(Activity bind, String mobile) {
        type(bind, R.id.my_loginedit, mobile);
        type(bind, R.id.et_generateCode, StubServer.lastImageCode());
        click(bind, R.id.my_resendverificationcode);
        waitUntil(() -> StubServer.lastSmsCode(mobile) != null);
        type(bind, R.id.my_verificationcodeedit, StubServer.lastSmsCode(mobile));
        click(bind, R.id.my_btnlogininggvalidation);
        waitUntil(bind::isFinishing);
    }

    /** With the forum option on, an SMS login opens the forum with the member's avatar address whole (a QQ avatar's, query and all). */
    @Test public void smsLoginOpensForumWithWholeAvatar() {
        String icon = "http://thirdqq.qlogo.cn/g?b=oidb&k=abc&s=100";
        HashMap<String, Object> user = new HashMap<>();
        user.put("userId", "qq-openid-8");
        user.put("userName", "小红");
        user.put("userGender", "f");
        user.put("userIcon", icon);
        ShareSDK.setResult(user);
        try {
            Activity login = loginScreen();
            click(login, R.id.my_btnqq);
            bindBySms(startedWithImage(login), "13800000016");
        } finally {
            ShareSDK.setResult(null);
        }
        logout();
        String bindCode = StubServer.lastImageCode();
        Activity login = open(R.id.my_head_promptlogin);
        waitUntil(() -> !bindCode.equals(StubServer.lastImageCode()));
        type(login, R.id.login_et_ema, "13800000016");
        type(login, R.id.et_generateCode, StubServer.lastImageCode());
        AppTestSupport.click(login.findViewById(R.id.login_ck_select));
        click(login, R.id.my_btnloginingll);
        Activity sms = started(login);
        type(sms, R.id.my_verificationcodeedit, StubServer.lastSmsCode("13800000016"));
        assertEquals(icon, Uri.parse(forumLogin(sms, R.id.my_btnlogininggvalidation)).getQueryParameter("avatar"));
    }

    /** WeChat can't be reached here; a QQ sign-in (answered through the stand-in) binds a mobile by SMS and logs in. */
    @Test public void thirdPartyLoginBindsMobile() {
        Activity login = loginScreen();
        click(login, R.id.my_btnweixin);
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("授权失败"));
        HashMap<String, Object> user = new HashMap<>();
        user.put("userId", "qq-openid-7");
        user.put("userName", "小明");
        user.put("userGender", "m");
        ShareSDK.setResult(user);
        try {
            click(login, R.id.my_btnqq);
            bindBySms(startedWithImage(login), "13800000012");
            waitUntil(() -> "13800000012".equals(text(me().getView(), R.id.my_txtphone)));
        } finally {
            ShareSDK.setResult(null);
        }
    }

    /** The Alipay deep link with mobile and aliUid logs in on start (privacy already agreed on the first start). */
    @Test public void deepLinkLogin() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("d1bus://login?mobile=13800000013&aliUid=2088000000000013"));
        WelcomeActivity welcome = AppTestSupport.start(WelcomeActivity.class, link);
        waitUntil(() -> (boolean) SharedUtil.get(welcome, "IsLogin", false));
        assertEquals("13800000013", SharedUtil.get(welcome, "saveMobile", ""));
        assertEquals(1, (int) SharedUtil.get(welcome, "isshowali", 0));
    }

    /** A deep link whose mobile is bound to another Alipay account is refused, and the start goes on. */
    @Test public void refusedDeepLinkLoginGoesOn() {
        String link = "d1bus://login?mobile=13800000014&aliUid=";
        WelcomeActivity first = AppTestSupport.start(WelcomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link + "2088000000000014")));
        waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        shadowOf(first).getNextStartedActivity();
        WelcomeActivity welcome = AppTestSupport.start(WelcomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link + "2088000000000015")));
        toast("该手机号已绑定其他支付宝账号");
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
    }
}
