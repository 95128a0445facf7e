package com.quavifen.d1bus.blocbloc.module.common.buy;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.quavifen.d1bus.blocbloc.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FillInTheOrderActivityTest {
    @After public void down() { StubServer.stop(); }

    /** An order with no ticket is refused; tomorrow on a chosen seat is ordered and paid by balance on the new payment page. */
    @Test public void ordersTomorrowAndPaysByBalance() throws Exception {
        StubServer.setBalance("13700000017", 10);
        BuySupport.login("13700000017");
        TicketShiftDetailRequest d = BuySupport.shift();
        Activity host = BuySupport.host();
        FillInTheOrderActivity.launch(host, d.busLineTime, "101", "1011", "line", d.stationList.get(0), d.stationList.get(3), 0, 0, 0, "", d);
        Activity order = BuySupport.next(host);
        waitUntil(() -> order.findViewById(R.id.ticketdatatwo).isShown());
        // With no ticket picked the page refuses the order as a user meets it: the commit button is disabled and says why.
        Button commit = order.findViewById(R.id.btncommitticket);
        waitUntil(() -> !commit.isEnabled() && "请选择日期".equals(commit.getText().toString()));
        BuySupport.click(order, R.id.ticketdatatwo);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.rv_set) != null);
        Dialog seats = ShadowDialog.getLatestDialog();
        BuySupport.clickItem(seats.getWindow().getDecorView(), R.id.rv_set, 2, R.id.btn_background);
        waitUntil(() -> !seats.isShowing() && order.findViewById(R.id.ticketdatatwo).isSelected());
        BuySupport.pause();
        BuySupport.click(order, R.id.btncommitticket);
        Activity pay = BuySupport.next(order);
        assertEquals(PaymentExpensesNewActivity.class, pay.getClass());
        BuySupport.click(pay, R.id.btn_pay);
        assertEquals(PaymentExpensesFinishActivity.class, BuySupport.next(pay).getClass());
    }
}
