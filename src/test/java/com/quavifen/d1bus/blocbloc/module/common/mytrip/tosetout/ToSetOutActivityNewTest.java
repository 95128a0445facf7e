package com.quavifen.d1bus.blocbloc.module.common.mytrip.tosetout;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.fragment.ride.RideTabTest;
import com.quavifen.d1bus.blocbloc.fragment.ride.RideTestSupport;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** An upcoming trip from my trips, with its bus and my seat. */
@RunWith(RobolectricTestRunner.class)
public class ToSetOutActivityNewTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void upcomingTripShowsMySeat() throws Exception {
        StubServer.setBalance("13700000051", 20);
        RideTestSupport.buyTickets("13700000051", RideTabTest.day(1), RideTabTest.day(2));
        HomeActivity home = RideTestSupport.loginFromRideTab("13700000051");
        AppTestSupport.click(home.findViewById(R.id.rl_user));
        AppTestSupport.waitUntil(() -> home.findViewById(R.id.linear_my_order) != null);
        AppTestSupport.click(home.findViewById(R.id.linear_my_order));
        Activity orders = AppTestSupport.next(home);
        AppTestSupport.waitUntil(() -> orders.findViewById(R.id.cv_normal_root) != null);
        AppTestSupport.click(orders.findViewById(R.id.cv_normal_root));
        ToSetOutActivityNew trip = (ToSetOutActivityNew) AppTestSupport.next(orders);
        AppTestSupport.waitUntil(() -> trip.findViewById(R.id.btnmyset).isShown());
        AppTestSupport.click(trip.findViewById(R.id.btnmyset));
        AppTestSupport.waitUntil(() -> RideTestSupport.seatText().startsWith("我的座位"));
        assertTrue(RideTestSupport.seatText().matches("我的座位 \\d+座"));
    }
}
