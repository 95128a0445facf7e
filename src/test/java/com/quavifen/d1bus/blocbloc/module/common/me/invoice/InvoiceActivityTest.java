package com.quavifen.d1bus.blocbloc.module.common.me.invoice;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.buy.BuySupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InvoiceActivityTest {
    @After public void down() { StubServer.stop(); }

    static Dialog dialogWith(int id) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** From the order details' invoice menu, invoice both trips to a company (after a missing name is refused). */
    @Test public void invoicesBothTripsToCompany() throws Exception {
        StubServer.setBalance("13700000014", 20);
        BuySupport.login("13700000014");
        BuySupport.buyTwoDays(false);
        Activity details = BuySupport.firstOrderDetails();
        AppTestSupport.click(details.findViewById(R.id.toolbar_head).findViewById(R.id.action_invoice));
        Activity invoice = BuySupport.next(details);
        BuySupport.click(invoice, R.id.tv_tripinvoice);
        Activity trips = BuySupport.next(invoice);
        RecyclerView list = trips.findViewById(R.id.rv_search);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        BuySupport.click(trips, R.id.tripeinvoicerb);
        assertEquals("¥ 20.00", BuySupport.text(trips, R.id.tripeinvoicemainmoney));
        BuySupport.click(trips, R.id.tripeinvoicebtn);
        AppTestSupport.click(dialogWith(R.id.update_ok).findViewById(R.id.update_ok));
        Activity info = BuySupport.next(trips);
        BuySupport.click(info, R.id.setsetset);
        assertEquals("请填写公司名称", ShadowToast.getTextOfLatestToast());
        ((TextView) info.findViewById(R.id.invoicehead_et_companyname)).setText("某某科技有限公司");
        ((TextView) info.findViewById(R.id.invoicehead_et_taxpayersnum)).setText("91110000123456789X");
        ((TextView) info.findViewById(R.id.invoicehead_et_addressnum)).setText("a@b.example");
        BuySupport.click(info, R.id.setsetset);
        AppTestSupport.click(dialogWith(R.id.company_head).findViewById(R.id.update_ok));
        assertEquals(InvoiceCommitSuccessActivity.class, BuySupport.next(info).getClass());
    }

    /** Back on the trip list (e.g. from the invoice form), the reloaded rows are unchecked and so are the total and the button. */
    @Test public void selectionClearedOnReturn() throws Exception {
        StubServer.setBalance("13700000019", 20);
        BuySupport.login("13700000019");
        BuySupport.buyTwoDays(false);
        ActivityController<TripeInvoiceActivity> c = Robolectric.buildActivity(TripeInvoiceActivity.class).setup();
        TripeInvoiceActivity trips = c.get();
        RecyclerView list = trips.findViewById(R.id.rv_search);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        BuySupport.click(trips, R.id.tripeinvoicerb);
        assertEquals("¥ 20.00", BuySupport.text(trips, R.id.tripeinvoicemainmoney));
        c.pause().stop().restart().start().resume();
        waitUntil(() -> trips.findViewById(R.id.ll_loading).getVisibility() == View.GONE);
        assertEquals("¥ 0.00", BuySupport.text(trips, R.id.tripeinvoicemainmoney));
        assertFalse(trips.findViewById(R.id.tripeinvoicebtn).isEnabled());
    }
}
