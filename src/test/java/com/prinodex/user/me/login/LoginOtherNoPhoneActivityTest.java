package com.prinodex.user.me.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.prinodex.user.constans.StaticValues;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.PartnerStandIn;
import stub.server.StubServer;

/** Third-party login without a phone: the screen binds a phone through the server stand-in and opens the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginOtherNoPhoneActivityTest {
    static int port;

    @BeforeClass public static void up() throws Exception {
        System.setProperty("java.awt.headless", "true");
        port = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // the binding goes over https, to the stand-in's TLS face: trusted here, reached in the test (standard settings)
        System.setProperty("javax.net.ssl.trustStore", PartnerStandIn.trustStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
    }

    @AfterClass public static void down() throws Exception {
        StubServer.stop();
        PartnerStandIn.stop();
        for (String k : new String[]{"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort",
                "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword"}) System.clearProperty(k);
    }

    static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.transit-app.example/" + path)
                .openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", port)));
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) { o.write(form.getBytes("UTF-8")); }
        c.getResponseCode();
    }

    @Test public void bindsThePhoneAndOpensHome() throws Exception {
        String mobile = "13700000077";
        System.setProperty("https.proxyPort", String.valueOf(PartnerStandIn.start()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        post("member/generateCode", "deviceID=t");
        post("member/getLoginCodeNew", "mobile=" + mobile + "&deviceID=t&verifyCode=" + StubServer.lastImageCode());
        LoginOtherNoPhoneActivity a = Robolectric.buildActivity(LoginOtherNoPhoneActivity.class, new Intent()
                .putExtra("source", "wechat").putExtra("uid", "wx-77").putExtra("name", "Li").putExtra("gender", "1").putExtra("iconUrl", ""))
                .setup().get();
        ((EditText) a.findViewById(R.id.my_loginedit)).setText(mobile);
        ((EditText) a.findViewById(R.id.my_verificationcodeedit)).setText(StubServer.lastSmsCode(mobile));
        com.quavifen.d1bus.blocbloc.AppTestSupport.click(a.findViewById(R.id.my_btnlogininggvalidation));
        for (long end = System.currentTimeMillis() + 10000; !StaticValues.LoginYn && System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(Looper.getMainLooper()).idle();

        assertTrue(StaticValues.LoginYn);
        assertEquals(mobile, StaticValues.Mobile);
        assertEquals(mobile, a.getSharedPreferences("diyibusagain", Context.MODE_PRIVATE).getString("saveMobile", null));
        assertFalse(MyApplication.getInstance().getCookieValue().isEmpty());
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PartnerStandIn.servedOverTls("/member/bindMobileForThirdPartyLogin"));
    }

    @Test public void anEnteredCodeMakesBindTappable() throws Exception {
        String mobile = "13700000078";
        LoginOtherNoPhoneActivity a = Robolectric.buildActivity(LoginOtherNoPhoneActivity.class, new Intent()
                .putExtra("source", "qq").putExtra("uid", "qq-78")).setup().get();
        ((EditText) a.findViewById(R.id.my_loginedit)).setText(mobile);
        TextView resend = a.findViewById(R.id.my_resendverificationcode);
        com.quavifen.d1bus.blocbloc.AppTestSupport.click(resend);
        for (long end = System.currentTimeMillis() + 10000; resend.isClickable() && System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(Looper.getMainLooper()).idle();

        ((EditText) a.findViewById(R.id.my_verificationcodeedit)).setText(StubServer.lastSmsCode(mobile));
        assertTrue(a.findViewById(R.id.my_btnlogininggvalidation).isClickable());
    }
}
