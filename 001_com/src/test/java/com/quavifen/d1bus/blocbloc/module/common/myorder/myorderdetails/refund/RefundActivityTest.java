package com.quavifen.d1bus.blocbloc.module.common.myorder.myorderdetails.refund;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.buy.BuySupport;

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

    /** Job 30: from the order details, refund both days of a paid order. */
    @Test public void refundsBothDaysFromOrderDetails() throws Exception {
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
        waitUntil(() -> "退票成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
