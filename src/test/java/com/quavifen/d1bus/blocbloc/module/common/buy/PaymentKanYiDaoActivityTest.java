package com.quavifen.d1bus.blocbloc.module.common.buy;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.httptool.HTTPListenerNoJson;
import com.brilafen.utils.httptool.OkHttpTool;
import com.google.gson.JsonParser;
import com.quavifen.d1bus.blocbloc.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentKanYiDaoActivityTest {
    @After public void down() { StubServer.stop(); }

    /** The mall order the web page made (128 yuan) opens for payment; the balance (50) is refused, Alipay leaves it unpaid. */
    @Test public void mallOrderRefusesShortBalanceAndStaysUnpaid() throws Exception {
        BuySupport.login("13700000018");
        Map<String, String> form = new HashMap<>();
        form.put("commodityid", "1");
        form.put("comNum", "1");
        form.put("payType", "alipay");
        String[] id = new String[1];
        OkHttpTool.post(RuntimeEnvironment.getApplication(), UrlRequest.BUYTRAVELTICKET, null, form, new HTTPListenerNoJson() {
            @Override public void onResponse(String response, int i) { id[0] = JsonParser.parseString(response).getAsJsonObject().get("payOrderID").getAsString(); }
            @Override public void onErrorResponse(Call call, int i) { }
        }, 0);
        waitUntil(() -> id[0] != null);
        Activity host = BuySupport.host();
        PaymentKanYiDaoActivity.launch(host, id[0]);
        Activity pay = BuySupport.next(host);
        waitUntil(() -> BuySupport.text(pay, R.id.paymoneyshowtv).equals("128"));
        BuySupport.click(pay, R.id.ll_balance_yuer);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        BuySupport.click(pay, R.id.ll_balance_zhifubao);
        BuySupport.click(pay, R.id.btn_pay);
        BuySupport.pause();
        assertFalse(pay.isFinishing());
    }
}
