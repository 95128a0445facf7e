package com.quavifen.d1bus.blocbloc.module.common.buy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DayTicketsActivityTest {
    @After public void down() { StubServer.stop(); }

    /** Buy with no day picked (refused), then two days on one seat, paid by balance. */
    @Test public void picksSeatForTwoDaysThenPaysByBalance() throws Exception {
        StubServer.setBalance("13700000011", 20);
        BuySupport.login("13700000011");
        Activity done = BuySupport.buyTwoDays(true);
        assertEquals(PaymentExpensesFinishActivity.class, done.getClass());
    }
}
