package com.quavifen.d1bus.blocbloc.fragment.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.brilafen.entity.Constants;

import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;
import com.quavifen.d1bus.blocbloc.module.common.qrcode.ShowQRCodeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** The ride tab's pages (login, no ticket, my tickets on the map with my seat) and my line's group QR code. */
@RunWith(RobolectricTestRunner.class)
public class RideTabTest {

    public static String day(int plus) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plus * 86400000L));
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void myTicketsOnTheMapWithMySeat() throws Exception {
        StubServer.setBalance("13700000021", 20);
        RideTestSupport.buyTickets("13700000021", day(0), day(1));
        HomeActivity home = RideTestSupport.loginFromRideTab("13700000021");
        AppTestSupport.waitUntil(() -> RideTestSupport.isShown(home, R.id.viewpager));
        ViewPager pager = home.findViewById(R.id.viewpager);
        AppTestSupport.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertTrue("去登录 shows through the tickets", RideTestSupport.covered(home.findViewById(R.id.chengchekongbai_btn)));
        assertFalse("the loading page stays shown under the tickets", RideTestSupport.isShown(home, R.id.img_startcatanimation));
        assertEquals("车牌号:京A10501", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_bus_num)).getText().toString());
        assertEquals(day(0) + " 07:30", ((TextView) pager.getChildAt(0).findViewById(R.id.startstationtxt_time)).getText().toString());
        assertEquals(day(0) + " 08:00", ((TextView) pager.getChildAt(0).findViewById(R.id.endstationtxt_time)).getText().toString());
        AppTestSupport.click(pager.getChildAt(0).findViewById(R.id.btnmyset));
        AppTestSupport.waitUntil(() -> RideTestSupport.seatText().startsWith("我的座位"));
        assertTrue(RideTestSupport.seatText().matches("我的座位 \\d+座"));
    }

    /** Back in the app after leaving it from the map, the bus positions are asked for again. */
    @Test
    public void busPositionsAreFollowedAgainAfterComingBack() throws Exception {
        StubServer.setBalance("13700000024", 10);
        RideTestSupport.buyTickets("13700000024", day(0));
        HomeActivity first = RideTestSupport.loginFromRideTab("13700000024");
        AppTestSupport.waitUntil(() -> RideTestSupport.isShown(first, R.id.viewpager));
        AppTestSupport.click(first.findViewById(R.id.ll_buy_ticket)); // its map stops following the bus
        ActivityController<HomeActivity> app = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra(HomeActivity.EXTRA_POSITION, 1)).setup();
        AppTestSupport.waitUntil(() -> RideTestSupport.isShown(app.get(), R.id.viewpager));
        app.pause().stop();
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(served, true)); // the server stand-in logs each request it answers
        try {
            app.restart().resume();
            AppTestSupport.waitUntil(() -> served.toString().contains("/bus/getBusLocus"));
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void withoutTicketsTheTabSendsMeToBuy() {
        HomeActivity home = RideTestSupport.loginFromRideTab("13700000022");
        AppTestSupport.waitUntil(() -> RideTestSupport.isShown(home, R.id.tv_error_ticket_notice));
        assertEquals("暂无待乘车票", ((TextView) home.findViewById(R.id.tv_error_ticket_notice)).getText().toString());
        AppTestSupport.click(home.findViewById(R.id.chengchemeishujumain_btn));
        AppTestSupport.waitUntil(() -> !RideTestSupport.isShown(home, R.id.tv_error_ticket_notice));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("TicketFragmentParent").isVisible());
    }

    @Test
    public void groupQrCodeOfMyLineIsShownAndSaved() throws Exception {
        StubServer.setBalance("13700000023", 10);
        RideTestSupport.buyTickets("13700000023", day(0));
        HomeActivity home = RideTestSupport.loginFromRideTab("13700000023");
        Toolbar bar = ((RideFragment) home.getSupportFragmentManager().findFragmentByTag("RideFragment")).getToolbarHead();
        AppTestSupport.waitUntil(() -> bar.getMenu().findItem(R.id.action_show_qr).isVisible());
        AppTestSupport.click(bar.findViewById(R.id.action_show_qr));
        ShowQRCodeActivity qr = (ShowQRCodeActivity) AppTestSupport.next(home);
        assertEquals("扫码加入本线乘车群", ((TextView) qr.findViewById(R.id.tvShowQrCodeTitle)).getText().toString());
        assertEquals("http://web.transit-app.example/qr/group-101.png", qr.getQrUrl());
        AppTestSupport.click(qr.findViewById(R.id.btnShowQrCodeSave));
        assertTrue(new File(Constants.rootFileDir, "d1busWechatPhoto.png").length() > 0);
    }
}
