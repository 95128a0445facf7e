package com.quavifen.d1bus.blocbloc.module.common.myorder;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.fragment.ride.RideTestSupport;
import com.quavifen.d1bus.blocbloc.module.common.buy.BuySupport;
import com.quavifen.d1bus.blocbloc.module.common.myorder.fragment.AllOrderFragment;
import com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.MyOrderDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyAllOrderActivityTest {
    @After public void down() { StubServer.stop(); }

    /** The paid order is listed and its details show two tickets for 20 yuan, on a page that scrolls to its end. */
    @Test public void listsPaidOrderAndOpensItsDetails() throws Exception {
        StubServer.setBalance("13700000012", 20);
        BuySupport.login("13700000012");
        BuySupport.buyTwoDays(false);
        Activity orders = BuySupport.orders();
        View list = BuySupport.page(orders, AllOrderFragment.class);
        waitUntil(() -> list.findViewById(R.id.cv_normal_root) != null && list.findViewById(R.id.cv_normal_root).isShown());
        // A fixed-station line's row: boarding and alighting times (HH:mm) beside its stations, 07:30 run, 国贸 at offset 55.
        assertEquals("07:30天通苑北-始发", row(list, R.id.startstationtxt_time, R.id.startstationtxt, R.id.startstationtxt2));
        assertEquals("08:25国贸-终点", row(list, R.id.endstationtxt_time, R.id.endstationtxt, R.id.startstationtxt21));
        Activity details = BuySupport.firstOrderDetails(orders);
        assertEquals(MyOrderDetailsActivity.class, details.getClass());
        assertEquals("20元", BuySupport.text(details, R.id.details_tv_no_2));
        assertEquals("2张", BuySupport.text(details, R.id.details_tv_no_1));
        View last = details.findViewById(R.id.startstationtxt21); // the page scrolls down to its last line
        NestedScrollView page = (NestedScrollView) last.getParent().getParent();
        page.scrollTo(0, last.getBottom());
        assertEquals(last.getBottom(), page.getScrollY() + page.getHeight());
    }

    /** A trip ridden today and not yet rated is counted on the travel tab's unread badge. */
    @Test public void countsRiddenTripToRateOnTheTravelTab() throws Exception {
        AppTestSupport.startServer();
        StubServer.setBalance("13700000064", 10);
        String token = RideTestSupport.buyTickets("13700000064", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        int id = RideTestSupport.post("ticket/drivenBusListAll", "startPage=1", token).getAsJsonArray("list").get(0).getAsJsonObject().get("ID").getAsInt();
        RideTestSupport.post("ticket/checkTicket", "memberTicketDetailID=" + id, token);
        RideTestSupport.loginFromRideTab("13700000064");
        Activity orders = BuySupport.orders();
        waitUntil(() -> "1".contentEquals(((TextView) orders.findViewById(R.id.tv_num)).getText()));
    }

    /** The shown texts of one line of a row, run together. */
    private static String row(View root, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) { TextView t = root.findViewById(id); if (t.isShown()) b.append(t.getText()); }
        return b.toString();
    }
}
