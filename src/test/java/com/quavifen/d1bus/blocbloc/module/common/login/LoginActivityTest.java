package com.quavifen.d1bus.blocbloc.module.common.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.brilafen.utils.SharedUtil;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;

import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** SMS-code login against the server stand-in: captcha, SMS, a wrong code refused, then the session stored. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String MOBILE = "13700000042";

    @BeforeClass public static void up() throws Exception {
        System.setProperty("java.awt.headless", "true");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(StubServer.start(0)));
    }

    @AfterClass public static void down() {
        StubServer.stop();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // idles at least once, so what a click posted (e.g. the click debouncer's re-enable) has run
        for (int i = 0; i == 0 || (i < 500 && !done.call()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    @Test
    public void loginBySmsCode() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> StubServer.lastImageCode() != null);
        ((EditText) a.findViewById(R.id.login_et_ema)).setText(MOBILE);
        ((EditText) a.findViewById(R.id.et_generateCode)).setText(StubServer.lastImageCode());
        AppTestSupport.click(a.findViewById(R.id.login_ck_select));
        AppTestSupport.click(a.findViewById(R.id.my_resendverificationcode));
        // the app has the send's answer (its toast would otherwise follow the login's)
        await(() -> !a.findViewById(R.id.ll_generate_code_root).isShown());

        ((EditText) a.findViewById(R.id.my_verificationcodeedit)).setText("wrong1");
        AppTestSupport.click(a.findViewById(R.id.my_btnloginingll));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SharedUtil.get(a, "IsLogin", false));

        ((EditText) a.findViewById(R.id.my_verificationcodeedit)).setText(StubServer.lastSmsCode(MOBILE));
        AppTestSupport.click(a.findViewById(R.id.my_btnloginingll));
        await(a::isFinishing);
        assertTrue(SharedUtil.get(a, "IsLogin", false));
        assertEquals(MOBILE, SharedUtil.get(a, "saveMobile", ""));
        assertFalse(SharedUtil.get(a, "saveCheckCode", "").isEmpty());
        assertFalse(MyApplication.getInstance().getCookieValue().isEmpty());
    }
}
