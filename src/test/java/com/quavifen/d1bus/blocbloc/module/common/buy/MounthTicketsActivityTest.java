package com.quavifen.d1bus.blocbloc.module.common.buy;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brilafen.entity.eventbus.EventBusBeanByTicket;
import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.quavifen.d1bus.blocbloc.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MounthTicketsActivityTest {
    @After public void down() { StubServer.stop(); }

    /** A month ticket on the held seat; 200 yuan is more than the balance, so WeChat is asked and, with no WeChat here, the order stays unpaid. */
    @Test public void buysMonthTicketLeftUnpaidByWeChat() throws Exception {
        BuySupport.login("13700000016");
        TicketShiftDetailRequest d = BuySupport.shift();
        Activity host = BuySupport.host();
        MounthTicketsActivity.launch(host, d.busLineTime, "101", "1011", "line", "天通苑北", "国贸", d.stationList.get(0), d.stationList.get(3), 0, 0, "");
        Activity month = BuySupport.next(host);
        waitUntil(() -> BuySupport.text(month, R.id.tv_chose_num).equals("已选1张"));
        assertEquals("合计：200元", BuySupport.text(month, R.id.tv_chose_total_num));
        BuySupport.click(month, R.id.btn_buy);
        Activity pay = BuySupport.next(month);
        assertEquals(PaymentExpensesActivity.class, pay.getClass());
        BuySupport.click(pay, R.id.btn_pay);
        BuySupport.pause();
        assertNull(shadowOf(pay).peekNextStartedActivity());
        assertFalse(pay.isFinishing());
    }

    /** Opened through the ticket event's bean: the same shift and stations, so the same held seat and price. */
    @Test public void opensFromTicketBean() throws Exception {
        BuySupport.login("13700000016");
        TicketShiftDetailRequest d = BuySupport.shift();
        EventBusBeanByTicket bean = new EventBusBeanByTicket();
        bean.busLineTime = d.busLineTime;
        bean.busLineID = "101";
        bean.busLineTimeID = "1011";
        bean.LineType = "line";
        bean.rideStation = "天通苑北";
        bean.debusStation = "国贸";
        bean.upStation = d.stationList.get(0);
        bean.downStation = d.stationList.get(3);
        Activity host = BuySupport.host();
        MounthTicketsActivity.launch(host, bean);
        Activity month = BuySupport.next(host);
        waitUntil(() -> BuySupport.text(month, R.id.tv_chose_num).equals("已选1张"));
        assertEquals("合计：200元", BuySupport.text(month, R.id.tv_chose_total_num));
    }
}
