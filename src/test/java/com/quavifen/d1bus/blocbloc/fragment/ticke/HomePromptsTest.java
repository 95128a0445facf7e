package com.quavifen.d1bus.blocbloc.fragment.ticke;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static com.quavifen.d1bus.blocbloc.fragment.ticke.TicketTestSupport.tap;
import static com.quavifen.d1bus.blocbloc.fragment.ticke.TicketTestSupport.count;
import static com.quavifen.d1bus.blocbloc.fragment.ticke.TicketTestSupport.ticketNew;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.WelcomeActivity;
import com.quavifen.d1bus.blocbloc.fragment.ride.RideTestSupport;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.widget.UnPayOrderBottomDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** The home dashboard's prompt chain asks to rate the last ridden trip, offers an unpaid order and shows the city's popup ad. */
@RunWith(RobolectricTestRunner.class)
public class HomePromptsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    static UnPayOrderBottomDialog sheet() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof UnPayOrderBottomDialog && d.isShowing()) return (UnPayOrderBottomDialog) d;
        return null;
    }

    /** Buys today's ticket, has it checked in from another device (the trip is ridden), logs in in the app; returns the session of that device. */
    static String riddenToday(String mobile) throws Exception {
        StubServer.setBalance(mobile, 10);
        String token = RideTestSupport.buyTickets(mobile, TODAY);
        int id = RideTestSupport.post("ticket/drivenBusListAll", "startPage=1", token).getAsJsonArray("list").get(0).getAsJsonObject().get("ID").getAsInt();
        RideTestSupport.post("ticket/checkTicket", "memberTicketDetailID=" + id, token);
        RideTestSupport.loginFromRideTab(mobile);
        return token;
    }

    /** The app opened again (consent given before): a new home screen. */
    static HomeActivity newHome() {
        WelcomeActivity again = AppTestSupport.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        return (HomeActivity) AppTestSupport.next(again);
    }

    /** Runs the looper a while: what the prompt chain still does with local replies has long run. */
    static void settle() {
        for (int i = 0; i < 30; i++) waitUntil(() -> true);
    }

    static int tripStatus(String token) throws Exception {
        return RideTestSupport.post("mycenter/getTicketListByDate", "", token).getAsJsonObject("finishMap").getAsJsonArray(TODAY).get(0).getAsJsonObject().get("Status").getAsInt();
    }

    /** A ridden trip: the next home screen asks to rate it, and the rating reaches the trip. */
    @Test
    public void newHomeAsksToRateRiddenTrip() throws Exception {
        String token = riddenToday("13700000061");
        newHome();
        waitUntil(() -> sheet() != null);
        UnPayOrderBottomDialog s = sheet();
        assertEquals("京A10501", ((TextView) s.findViewById(R.id.tv_bus_num)).getText().toString());
        ((RatingBar) s.findViewById(R.id.ratingbar1)).setRating(4);
        tap(s.findViewById(R.id.btn_submit));
        waitUntil(() -> !s.isShowing());
        assertEquals(6, tripStatus(token));
    }

    /** "Later" on the sheet keeps it away for the rest of the day; the trip stays to rate. */
    @Test
    public void laterKeepsTheSheetAwayToday() throws Exception {
        String token = riddenToday("13700000062");
        newHome();
        waitUntil(() -> sheet() != null);
        tap(sheet().findViewById(R.id.btn_cancal));
        waitUntil(() -> sheet() == null);
        HomeActivity home = newHome();
        RecyclerView rv = ticketNew(home).getView().findViewById(R.id.rv_all_ticket);
        waitUntil(() -> count(rv) > 1);
        settle();
        assertNull(sheet());
        assertEquals(5, tripStatus(token));
    }

    /** An order left unpaid: the next home screen shows it to pay or cancel; cancelling there cancels it on the server. */
    @Test
    public void newHomeOffersUnpaidOrderAndCancelsIt() throws Exception {
        String token = RideTestSupport.buyTickets("13700000063");
        RideTestSupport.post("ticket/buyTicket", "busLineTimeID=1011&ticketType=day&ticketCount=1&rideStationID=1001&debusStationID=1003&dateJson=[{\"Date\":\"" + TODAY + "\"}]", token);
        RideTestSupport.loginFromRideTab("13700000063");
        newHome();
        waitUntil(() -> shown(R.id.tv_cancal_order) != null);
        settle(); // a second pass of the chain (asked twice before the first reply) shows the same prompt again
        Dialog p = shown(R.id.tv_cancal_order);
        assertEquals("快1线 天通苑-国贸", ((TextView) p.findViewById(R.id.normal_nametxt)).getText().toString());
        assertEquals("乘车日期:" + TODAY, ((TextView) p.findViewById(R.id.tv_rode_date)).getText().toString());
        assertEquals("-始发", ((TextView) p.findViewById(R.id.startstationtxttype)).getText().toString());
        assertEquals("07:30", ((TextView) p.findViewById(R.id.startstationtxt_time)).getText().toString());
        assertEquals(View.GONE, p.findViewById(R.id.tv_ride_time).getVisibility());
        tap(p.findViewById(R.id.tv_cancal_order));
        waitUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shown(R.id.tv_cancal_order));
        assertEquals(2, RideTestSupport.post("mycenter/getPayOrderList", "startPage=1", token).getAsJsonArray("list").get(0).getAsJsonObject().get("Status").getAsInt());
    }

    /** The last shown dialog holding the view (the chain may ask for the ad twice before the first reply, as its flag is cleared on the reply: the screen then keeps the last ad dialog to close). */
    static Dialog shown(int id) {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) last = d;
        return last;
    }

    static long ads() {
        return ShadowDialog.getShownDialogs().stream().distinct().filter(d -> d.isShowing() && d.findViewById(R.id.iv_close) != null).count();
    }

    /** A logged-in member chooses 上海 and opens the app again, staying in 上海 when asked ("no longer in 上海市, switch to 北京市?"). */
    static HomeActivity inShanghaiAgain() {
        HomeActivity home = TicketTestSupport.loggedInHome();
        tap(TicketTestSupport.find(home, TicketFragmentParent.class).getView().findViewById(R.id.tv_left_item));
        RecyclerView cities = AppTestSupport.next(home).findViewById(R.id.lv_city);
        waitUntil(() -> count(cities) > 1);
        TicketTestSupport.click(cities, 1, R.id.mainllall);
        return stayInShanghai(newHome());
    }

    static HomeActivity stayInShanghai(HomeActivity home) {
        waitUntil(() -> shown(R.id.btn_cancel) != null);
        tap(shown(R.id.btn_cancel).findViewById(R.id.btn_cancel));
        return home;
    }

    /** 上海's popup ad shows on the home screen; a tap opens the ad's page and is reported. */
    @Test
    public void popupAdOfChosenCityOpensItsPage() {
        HomeActivity home = inShanghaiAgain();
        waitUntil(() -> shown(R.id.iv_imgstart) != null);
        tap(shown(R.id.iv_imgstart).findViewById(R.id.iv_imgstart));
        waitUntil(() -> StubServer.operationLog().stream().anyMatch(e -> "2".equals(e.get("advertiseMentID"))));
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith("http://web.transit-app.example/ad/summer.html?"));
    }

    /** Closing the ad keeps it away for the rest of the day. */
    @Test
    public void closedPopupAdStaysAwayToday() {
        inShanghaiAgain();
        waitUntil(() -> shown(R.id.iv_close) != null);
        tap(shown(R.id.iv_close).findViewById(R.id.iv_close));
        long left = ads();
        stayInShanghai(newHome());
        settle();
        assertEquals(left, ads());
    }
}
