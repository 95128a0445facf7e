package com.quavifen.d1bus.blocbloc.fragment.ticke;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static com.quavifen.d1bus.blocbloc.fragment.ticke.TicketTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.WelcomeActivity;
import com.quavifen.d1bus.blocbloc.fragment.ride.RideTestSupport;
import com.quavifen.d1bus.blocbloc.widget.UnPayOrderBottomDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 12: the home dashboard's prompt chain asks to rate the last ridden trip. */
@RunWith(RobolectricTestRunner.class)
public class HomePromptsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    static UnPayOrderBottomDialog sheet() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof UnPayOrderBottomDialog && d.isShowing()) return (UnPayOrderBottomDialog) d;
        return null;
    }

    /** A trip ridden today (checked in from another device): the next home screen asks to rate it, and the rating reaches the trip. */
    @Test
    public void newHomeAsksToRateRiddenTrip() throws Exception {
        String mobile = "13700000061", today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String token = RideTestSupport.buyTickets(mobile, today);
        int id = RideTestSupport.post("ticket/drivenBusListAll", "startPage=1", token).getAsJsonArray("list").get(0).getAsJsonObject().get("ID").getAsInt();
        RideTestSupport.post("ticket/checkTicket", "memberTicketDetailID=" + id, token);
        RideTestSupport.loginFromRideTab(mobile);
        WelcomeActivity again = AppTestSupport.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN)); // the app opened again, consent given
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        AppTestSupport.next(again);
        waitUntil(() -> sheet() != null);
        UnPayOrderBottomDialog s = sheet();
        assertEquals("京A10501", ((TextView) s.findViewById(R.id.tv_bus_num)).getText().toString());
        ((RatingBar) s.findViewById(R.id.ratingbar1)).setRating(4);
        tap(s.findViewById(R.id.btn_submit));
        waitUntil(() -> !s.isShowing());
        JsonObject trip = RideTestSupport.post("mycenter/getTicketListByDate", "", token).getAsJsonObject("finishMap").getAsJsonArray(today).get(0).getAsJsonObject();
        assertEquals(6, trip.get("Status").getAsInt());
    }
}
