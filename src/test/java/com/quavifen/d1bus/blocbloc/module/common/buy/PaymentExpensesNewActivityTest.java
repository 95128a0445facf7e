package com.quavifen.d1bus.blocbloc.module.common.buy;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.brilafen.utils.SharedUtil;
import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentExpensesNewActivityTest {
    @After public void down() { StubServer.stop(); }

    /** Company account: a company member logs in with the account's password (a wrong one first); the payment page picks the company account and pays the order. */
    @Test public void companyMemberPaysByCompanyAccount() throws Exception {
        AppTestSupport.startServer();
        HomeActivity home = AppTestSupport.startHome();
        AppTestSupport.click(home.findViewById(R.id.ll_bus));
        BuySupport.tap(home.getWindow().getDecorView(), R.id.chengchekongbai_btn);
        Activity login = BuySupport.next(home);
        ((EditText) login.findViewById(R.id.login_et_ema)).setText("corp01");
        AppTestSupport.click(login.findViewById(R.id.login_ck_select));
        BuySupport.click(login, R.id.my_btnyideng);
        Activity corp = BuySupport.next(login);
        ((EditText) corp.findViewById(R.id.my_passworldedit)).setText("654321");
        BuySupport.click(corp, R.id.my_btnloginingpassworld);
        waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) corp.findViewById(R.id.my_passworldedit)).setText("123456");
        BuySupport.click(corp, R.id.my_btnloginingpassworld);
        waitUntil(() -> SharedUtil.get(RuntimeEnvironment.getApplication(), "IsLogin", false));

        TicketShiftDetailRequest d = BuySupport.shift();
        Activity host = BuySupport.host();
        FillInTheOrderActivity.launch(host, d.busLineTime, "101", "1011", "line", d.stationList.get(0), d.stationList.get(3), 0, 0, 0, "", d);
        Activity order = BuySupport.next(host);
        waitUntil(() -> order.findViewById(R.id.ticketdatatwo).isShown());
        BuySupport.click(order, R.id.ticketdatatwo);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.rv_set) != null);
        Dialog seats = ShadowDialog.getLatestDialog();
        BuySupport.clickItem(seats.getWindow().getDecorView(), R.id.rv_set, 1, R.id.btn_background);
        waitUntil(() -> !seats.isShowing() && order.findViewById(R.id.ticketdatatwo).isSelected());
        BuySupport.pause();
        BuySupport.click(order, R.id.btncommitticket);
        Activity pay = BuySupport.next(order);
        assertTrue(pay.findViewById(R.id.iv_balance_qiye_img_select).isSelected());
        assertFalse(pay.findViewById(R.id.iv_balance_yuer_img_select).isSelected());
        BuySupport.click(pay, R.id.btn_pay);
        assertEquals(PaymentExpensesFinishActivity.class, BuySupport.next(pay).getClass());
    }
}
