package stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Login through the stand-in reached as an HTTP proxy: SMS code, login, auto-login by cookie. */
public class StubServerLoginTest {
    static Proxy proxy;
    String setCookie;

    @BeforeClass public static void up() throws Exception {
        System.setProperty("java.awt.headless", "true");
        proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", StubServer.start(0)));
    }

    @AfterClass public static void down() { StubServer.stop(); }

    HttpURLConnection post(String path, String form, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.transit-app.example/" + path).openConnection(proxy);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (cookie != null) c.setRequestProperty("Cookie", "d1_social_bus_uuid_api=" + cookie);
        try (OutputStream o = c.getOutputStream()) { o.write(form.getBytes(StandardCharsets.UTF_8)); }
        return c;
    }

    JsonObject json(String path, String form, String cookie) throws Exception {
        HttpURLConnection c = post(path, form, cookie);
        setCookie = c.getHeaderField("Set-Cookie");
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) { return new JsonParser().parse(s.next()).getAsJsonObject(); }
    }

    @Test public void smsLoginThenAutoLoginByCookie() throws Exception {
        assertEquals(200, post("member/generateCode", "deviceID=t1", null).getResponseCode());
        assertEquals(1, json("member/getLoginCodeNew", "mobile=13700000001&verifyCode=bad&deviceID=t1", null).get("status").getAsInt());
        assertEquals(0, json("member/getLoginCodeNew", "mobile=13700000001&deviceID=t1&verifyCode=" + StubServer.lastImageCode(), null).get("status").getAsInt());
        assertEquals(1, json("member/login", "loginName=13700000001&loginCode=000000x", null).get("status").getAsInt());
        JsonObject login = json("member/login", "loginName=13700000001&loginCode=" + StubServer.lastSmsCode("13700000001"), null);
        assertEquals(0, login.get("status").getAsInt());
        String token = login.get("d1_social_bus_uuid_api").getAsString();
        assertTrue(setCookie.startsWith("d1_social_bus_uuid_api=" + token));
        JsonObject auto = json("member/autoLogin", "version=3.9.83", token);
        assertEquals(0, auto.get("status").getAsInt());
        assertEquals("13700000001", auto.getAsJsonObject("member").get("Mobile").getAsString());
        assertEquals(9, json("member/autoLogin", "version=3.9.83", "nope").get("status").getAsInt());
    }
}
