package com.quavifen.d1bus.blocbloc.fragment.ride;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.Scanner;

import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** Ride-family test steps: tickets bought over the server stand-in (as another device of the member would), login from the ride tab. */
public final class RideTestSupport {

    private RideTestSupport() {
    }

    public static JsonObject post(String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.transit-app.example/" + path).openConnection();
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("Cookie", "d1_social_bus_uuid_api=" + token);
        try (OutputStream o = c.getOutputStream()) { o.write(form.getBytes(StandardCharsets.UTF_8)); }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) { return path.endsWith("generateCode") ? null : new JsonParser().parse(s.next()).getAsJsonObject(); }
    }

    /** Logs the member in over HTTP and buys a paid day ticket on line 101 (天通苑北 to 安贞门) for each date; returns the session. */
    public static String buyTickets(String mobile, String... dates) throws Exception {
        post("member/generateCode", "deviceID=t", null);
        post("member/getLoginCodeNew", "deviceID=t&mobile=" + mobile + "&verifyCode=" + StubServer.lastImageCode(), null);
        String token = post("member/login", "loginName=" + mobile + "&loginCode=" + StubServer.lastSmsCode(mobile), null).get("d1_social_bus_uuid_api").getAsString();
        for (String d : dates) {
            JsonObject o = post("ticket/buyTicket", "busLineTimeID=1011&ticketType=day&ticketCount=1&rideStationID=1001&debusStationID=1003&dateJson="
                    + "[{\"Date\":\"" + d + "\"}]", token);
            post("ticket/updateBuyTicketSeatnew", "payType=balance&payOrderID=" + o.get("payOrderID").getAsInt(), token);
        }
        return token;
    }

    /** From the launcher to the ride tab's login page, then logs in there with the SMS code; returns home with the ride tab reloaded. */
    public static HomeActivity loginFromRideTab(String mobile) {
        String image = StubServer.lastImageCode(), sms = StubServer.lastSmsCode(mobile);
        HomeActivity home = AppTestSupport.startHome();
        AppTestSupport.click(home.findViewById(R.id.ll_bus));
        AppTestSupport.waitUntil(() -> isShown(home, R.id.chengchekongbai_btn));
        AppTestSupport.click(home.findViewById(R.id.chengchekongbai_btn));
        Activity login = AppTestSupport.next(home);
        AppTestSupport.waitUntil(() -> !Objects.equals(StubServer.lastImageCode(), image));
        ((EditText) login.findViewById(R.id.login_et_ema)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_generateCode)).setText(StubServer.lastImageCode());
        AppTestSupport.click(login.findViewById(R.id.my_resendverificationcode));
        AppTestSupport.waitUntil(() -> !Objects.equals(StubServer.lastSmsCode(mobile), sms));
        ((EditText) login.findViewById(R.id.my_verificationcodeedit)).setText(StubServer.lastSmsCode(mobile));
        AppTestSupport.click(login.findViewById(R.id.login_ck_select));
        AppTestSupport.click(login.findViewById(R.id.my_btnloginingll));
        AppTestSupport.waitUntil(login::isFinishing);
        AppTestSupport.click(home.findViewById(R.id.ll_bus));
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    public static boolean isShown(Activity a, int id) {
        android.view.View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    /**
     * Whether the user can no longer see the view of a ride-tab page: it is hidden or gone, or a page added to fl_ride
     * after its page lies over it, shown, opaque, taking the taps and as big as the frame.
     */
    public static boolean covered(android.view.View view) {
        if (view == null || !view.isShown()) return true;
        android.view.View page = view;
        while (((android.view.View) page.getParent()).getId() != R.id.fl_ride) page = (android.view.View) page.getParent();
        android.view.ViewGroup frame = (android.view.ViewGroup) page.getParent();
        for (int i = frame.indexOfChild(page) + 1; i < frame.getChildCount(); i++) {
            android.view.View top = frame.getChildAt(i);
            if (top.isShown() && top.isClickable() && top.getBackground() != null
                    && top.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE
                    && frame.getWidth() > 0 && top.getWidth() == frame.getWidth() && top.getHeight() == frame.getHeight()) return true;
        }
        return false;
    }

    /** Reads the QR code shown by the image view back with zxing. */
    public static String decodeQr(ImageView view) throws Exception {
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
    }

    /** The text of the shown "my seat" sheet, or "". */
    public static String seatText() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            android.widget.TextView t = d.findViewById(R.id.setback);
            if (d.isShowing() && t != null) return t.getText().toString();
        }
        return "";
    }
}
