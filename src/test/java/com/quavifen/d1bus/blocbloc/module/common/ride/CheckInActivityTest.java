package com.quavifen.d1bus.blocbloc.module.common.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.fragment.ride.RideTestSupport;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** The ride QR code and 4-digit code of a ticket, and its self-check. */
@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    /** Buys today's and tomorrow's ticket, logs in from the ride tab and shows the ticket on the given page. */
    static CheckInActivity open(String mobile, int page, JsonArray[] tickets) throws Exception {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String next = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        StubServer.setBalance(mobile, 20);
        String token = RideTestSupport.buyTickets(mobile, day, next);
        tickets[0] = RideTestSupport.post("ticket/drivenBusListAll", "startPage=1", token).getAsJsonArray("list");
        HomeActivity home = RideTestSupport.loginFromRideTab(mobile);
        AppTestSupport.waitUntil(() -> RideTestSupport.isShown(home, R.id.viewpager));
        ViewPager pager = home.findViewById(R.id.viewpager);
        AppTestSupport.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        AppTestSupport.click(pager.getChildAt(page).findViewById(R.id.btn));
        return (CheckInActivity) AppTestSupport.next(home);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysTicketShowsItsCodesAndChecksItself() throws Exception {
        JsonArray[] tickets = new JsonArray[1];
        CheckInActivity c = open("13700000031", 0, tickets);
        String verify = tickets[0].get(0).getAsJsonObject().get("VerifyCode").getAsString();
        assertEquals(verify, text(c.getWindow().getDecorView(), R.id.checkin_num1) + text(c.getWindow().getDecorView(), R.id.checkin_num2)
                + text(c.getWindow().getDecorView(), R.id.checkin_num3) + text(c.getWindow().getDecorView(), R.id.checkin_num4));
        String read = RideTestSupport.decodeQr(c.findViewById(R.id.iv_bar_code));
        assertEquals(tickets[0].get(0).getAsJsonObject().get("beanCode").getAsString(), read);

        AppTestSupport.waitUntil(() -> text(c.getWindow().getDecorView(), R.id.settxt).endsWith("座"));
        assertTrue(c.findViewById(R.id.btn_chekin_test).isShown());
        AppTestSupport.click(c.findViewById(R.id.btn_chekin_test));
        View ok = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AppTestSupport.waitUntil(ok::hasOnClickListeners);
        AppTestSupport.click(ok);
        AppTestSupport.waitUntil(() -> c.findViewById(R.id.ll_chekin_test).isShown());
        assertFalse(c.findViewById(R.id.btn_chekin_test).isShown());
        assertTrue(text(c.getWindow().getDecorView(), R.id.tv_chekin_time).matches("\\d{4}-\\d\\d-\\d\\d"));
    }

    @Test
    public void tomorrowsTicketCannotBeCheckedYet() throws Exception {
        JsonArray[] tickets = new JsonArray[1];
        CheckInActivity c = open("13700000032", 1, tickets);
        String verify = tickets[0].get(1).getAsJsonObject().get("VerifyCode").getAsString();
        assertEquals(verify.substring(0, 1), text(c.getWindow().getDecorView(), R.id.checkin_num1));
        AppTestSupport.waitUntil(() -> !c.findViewById(R.id.tv_chekin_log).isShown());
        assertFalse(c.findViewById(R.id.btn_chekin_test).isShown());
    }

    static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), label);
            if (f != null) return f;
        }
        return null;
    }
}
