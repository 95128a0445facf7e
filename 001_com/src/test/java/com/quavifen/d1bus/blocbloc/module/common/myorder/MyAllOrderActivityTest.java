package com.quavifen.d1bus.blocbloc.module.common.myorder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.buy.BuySupport;
import com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.MyOrderDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyAllOrderActivityTest {
    @After public void down() { StubServer.stop(); }

    /** Job 28: the paid order is listed and its details show two tickets for 20 yuan, on a page that scrolls to its end. */
    @Test public void listsPaidOrderAndOpensItsDetails() throws Exception {
        StubServer.setBalance("13700000012", 20);
        BuySupport.login("13700000012");
        BuySupport.buyTwoDays(false);
        Activity details = BuySupport.firstOrderDetails();
        assertEquals(MyOrderDetailsActivity.class, details.getClass());
        assertEquals("20元", BuySupport.text(details, R.id.details_tv_no_2));
        assertEquals("2张", BuySupport.text(details, R.id.details_tv_no_1));
        View last = details.findViewById(R.id.startstationtxt21); // the page scrolls down to its last line
        NestedScrollView page = (NestedScrollView) last.getParent().getParent();
        page.scrollTo(0, last.getBottom());
        assertEquals(last.getBottom(), page.getScrollY() + page.getHeight());
    }
}
