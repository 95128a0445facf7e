package com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.refund;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.buy.BuySupport;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RefundActivityTest {
    @After public void down() { StubServer.stop(); }

    /** From the order details, refund both days of a paid order; success shows only once the refund is done. */
    @Test public void refundsBothDaysFromOrderDetails() throws Exception {
        StubServer.setBalance("13700000013", 20);
        BuySupport.login("13700000013");
        BuySupport.buyTwoDays(false);
        Activity details = BuySupport.firstOrderDetails();
        AppTestSupport.click(details.findViewById(R.id.btn_left_back));
        Activity refund = BuySupport.next(details);
        waitUntil(() -> BuySupport.text(refund, R.id.chose_num).equals("已选2天"));
        AppTestSupport.click(refund.findViewById(R.id.btn_chose_total_num));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE) != null);
        AppTestSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> "退票申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // the screen's first question comes while the refund is still being carried out: no success yet, the screen asks again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("退票申请已提交", ShadowToast.getTextOfLatestToast());
        assertFalse(refund.isFinishing());
        waitUntil(() -> "退票成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
