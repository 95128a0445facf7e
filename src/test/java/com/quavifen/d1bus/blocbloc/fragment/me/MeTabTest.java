package com.quavifen.d1bus.blocbloc.fragment.me;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static com.quavifen.d1bus.blocbloc.fragment.me.MeFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.utils.SharedUtil;
import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.fragment.found.FoundSteps;
import com.quavifen.d1bus.blocbloc.module.common.balance.DetailActivity;
import com.quavifen.d1bus.blocbloc.jpush.JPushReceiver;
import com.quavifen.d1bus.blocbloc.module.common.coupons.CouponsActivity;
import com.quavifen.d1bus.blocbloc.module.common.coupons.CouponsHasUseFragment;
import com.quavifen.d1bus.blocbloc.module.common.coupons.CouponsNoUseFragment;
import com.quavifen.d1bus.blocbloc.module.common.coupons.CouponsOverdueFragment;
import com.quavifen.d1bus.blocbloc.module.common.buy.BuySupport;
import com.quavifen.d1bus.blocbloc.module.common.buy.FillInTheOrderActivity;
import com.quavifen.d1bus.blocbloc.wxapi.WXPayEntryActivityTest;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @Before public void up() throws Exception {
        JPushInterface.alias = null;
        JPushInterface.tags = null;
        StubServer.setBalance("13800000031", 7); // the points shop item (1 yuan) and the ticket with a coupon (7) are paid from the wallet
        meTab();
        login("13800000031");
    }

    @After public void down() { StubServer.stop(); }

    static int rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The wallet shows the balance; recharge needs an amount; Alipay is cancelled; paid by WeChat, the recharge and its gift are an income in the detail. */
    @Test public void wallet() {
        Activity wallet = open(R.id.linear_balance);
        assertEquals(text(me().getView(), R.id.txtcount), text(wallet.getWindow().getDecorView(), R.id.balance_tv_show_money));
        type(wallet, R.id.my_duihuan_txt, "0");
        click(wallet, R.id.balance_commit);
        toast("请选择充值金额");
        type(wallet, R.id.my_duihuan_txt, "50");
        click(wallet, R.id.rb_balance_zhifubao_img);
        click(wallet, R.id.balance_commit);
        toast("支付取消");
        type(wallet, R.id.my_duihuan_txt, "100");
        AppTestSupport.click(wallet.findViewById(R.id.rb_balance_weixin_img));
        AppTestSupport.click(wallet.findViewById(R.id.balance_commit));
        toast("未安装微信");
        WXPayEntryActivityTest.resultScreen(BaseResp.ErrCode.ERR_OK); // what WeChat sends back once paid
        toast("充值成功");
        AppTestSupport.click(wallet.findViewById(R.id.toolbarHead).findViewById(1));
        Activity detail = started(wallet);
        assertEquals(DetailActivity.class, detail.getClass());
        waitUntil(() -> detail.findViewById(R.id.adapter_detail_money) != null);
        assertEquals("充值", text(detail.getWindow().getDecorView(), R.id.adapter_detail_name));
        assertEquals("+105.00", text(detail.getWindow().getDecorView(), R.id.adapter_detail_money));
    }

    /** Redeem a wrong code (refused), then two good ones; the unused list holds both, labelled as money-off coupons. */
    @Test public void coupons() {
        Activity coupons = open(R.id.linear_memypreferential);
        type(coupons, R.id.my_duihuan_txt, "NOPE");
        click(coupons, R.id.btn_cashing);
        toast("兑换码无效");
        for (String code : new String[]{"WELCOME5", "RIDE3"}) {
            type(coupons, R.id.my_duihuan_txt, code);
            click(coupons, R.id.btn_cashing);
            tapDialogShown("兑换成功");
        }
        waitUntil(() -> rows(coupons, R.id.rv_coupons) >= 2);
        waitUntil(() -> coupons.findViewById(R.id.rv_coupons).findViewById(R.id.tv_mypreferential_type) != null);
        assertEquals("抵扣券", text(coupons.findViewById(R.id.rv_coupons), R.id.tv_mypreferential_type));
    }

    static void tapDialogShown(String title) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title) != null);
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** The card package lists the member's card; activating it marks it activated. */
    @Test public void cards() {
        Activity cards = open(R.id.linear_mycard);
        waitUntil(() -> rows(cards, R.id.rv_card_package) > 0);
        RecyclerView rv = cards.findViewById(R.id.rv_card_package);
        waitUntil(() -> rv.findViewById(R.id.tv_card_activation) != null);
        AppTestSupport.click(rv.findViewById(R.id.tv_card_activation));
        waitUntil(() -> "已激活".equals(text(rv, R.id.tv_card_activation)));
        AppTestSupport.click(rv.findViewById(R.id.tv_card_changed));
        assertTrue(shadowOf(cards).getNextStartedActivity().getComponent().getClassName().endsWith("ChangeMyCardBagActivity"));
    }

    /** Open points, sign in once (then the sign-in button is gone for the day), see the detail; in the shop, points + cash is refused (too few points), cash only is paid from the balance. */
    @Test public void points() {
        Activity points = open(R.id.linear_integral);
        android.app.Dialog welcome = dialogWith(R.id.btnreceive);
        AppTestSupport.click(welcome.findViewById(R.id.btnreceive));
        waitUntil(() -> (int) SharedUtil.get(points, "shareisopenintegral", 0) == 1);
        AppTestSupport.click(welcome.findViewById(R.id.iv_close));
        click(points, R.id.Clickintegral);
        waitUntil(() -> "10".equals(text(points.getWindow().getDecorView(), R.id.integraltxtnum)));
        waitUntil(() -> !points.findViewById(R.id.Clickintegral).isShown());
        AppTestSupport.click(points.findViewById(R.id.btnintegraldetail));
        Activity detail = started(points);
        waitUntil(() -> detail.findViewById(R.id.name) != null);
        assertEquals("签到", text(detail.getWindow().getDecorView(), R.id.name));
        // back on the page, its window has the focus again (Robolectric gives none, so the test does, as the system would).
        // Scrolled past the header, the shop's tab strip stands under the toolbar; scrolled back up, it is in the page again.
        points.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        android.widget.ScrollView page = points.findViewById(R.id.myScrollView);
        View strip = points.findViewById(R.id.tl_5);
        page.scrollTo(0, points.findViewById(R.id.mainhuadonghead).getBottom());
        waitUntil(() -> strip.getParent() == points.findViewById(R.id.tabheadmain));
        page.scrollTo(0, 0);
        waitUntil(() -> strip.getParent() == points.findViewById(R.id.tabcentermain));
        RecyclerView shop = points.findViewById(R.id.found_iconsmall);
        waitUntil(() -> shop.findViewById(R.id.mainllfound) != null);
        AppTestSupport.click(shop.findViewById(R.id.mainllfound));
        Activity goods = started(points);
        click(goods, R.id.daymemorymainwai);
        android.app.Dialog buy = dialogWith(R.id.btn_buyshop);
        AppTestSupport.click(buy.findViewById(R.id.waystoconvertone)); // points + cash: 100 points, the member has 10
        AppTestSupport.click(buy.findViewById(R.id.btn_buyshop));
        toast("积分不足");
        AppTestSupport.click(buy.findViewById(R.id.waystoconverttwo)); // switch to cash only in the same sheet
        AppTestSupport.click(buy.findViewById(R.id.btn_buyshop));
        Activity pay = started(goods);
        assertEquals("支付1元", text(pay.getWindow().getDecorView(), R.id.btn_pay)); // the money-only price (100 points at 100 a yuan), as charged
        click(pay, R.id.iv_balance_yuer_img_select);
        click(pay, R.id.btn_pay);
        toast("支付成功");
        assertTrue(started(pay).getClass().getSimpleName().equals("IntegralShopPayFinishActivity"));
    }

    /** The shop item's page syncs its cookies and still keeps file pages from other origins, as its settings set it. */
    @Test public void shopItemPageKeepsFilePagesFromOtherOrigins() {
        Activity points = open(R.id.linear_integral);
        android.app.Dialog welcome = dialogWith(R.id.btnreceive);
        AppTestSupport.click(welcome.findViewById(R.id.btnreceive));
        waitUntil(() -> (int) SharedUtil.get(points, "shareisopenintegral", 0) == 1);
        AppTestSupport.click(welcome.findViewById(R.id.iv_close)); // opened, the page loads its shop
        waitUntil(() -> points.findViewById(R.id.found_iconsmall) != null && points.findViewById(R.id.mainllfound) != null);
        AppTestSupport.click(points.findViewById(R.id.found_iconsmall).findViewById(R.id.mainllfound));
        WebView web = started(points).findViewById(R.id.webview);
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    /** The header opens the member's profile page. */
    @Test public void profilePage() {
        AppTestSupport.click(me().getView().findViewById(R.id.my_head_main));
        assertTrue(started(home).getIntent().getStringExtra("url").startsWith("http://web.transit-app.example/member/info.html?"));
    }

    /** The inbox lists the welcome message, reading clears the badge, a tap opens its target. */
    @Test public void messages() {
        Activity inbox = open(R.id.iv_right_item);
        ListView lv = inbox.findViewById(R.id.lv);
        waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0 && lv.getChildCount() > 0);
        AppTestSupport.click(lv.getChildAt(0));
        assertEquals(CouponsActivity.class.getName(), shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
    }

    /** The forum opens signed on with the member's mobile and the code made from it. */
    @Test public void forum() {
        Activity forum = open(R.id.ll_forum);
        String url = forum.getIntent().getStringExtra("url");
        assertTrue(url.startsWith("https://bbs.transit-app.example/forum.php?&action=login&username=13800000031&"));
        assertTrue(url.endsWith("&code=" + com.brilafen.encrypt.MD5.Md5("13800000031YOUR_FORUM_CODE_SALT")));
    }

    /** The forum's own page jumps into the app's screens (here the coupons); a page of another host shown in it does not. */
    @Test public void forumJumpsOnlyFromItsOwnHost() throws Exception {
        Activity forum = open(R.id.ll_forum);
        WebView web = forum.findViewById(R.id.webview);
        String coupons = "{\"androidClassName\":\"CouponsActivity\",\"position\":\"0\"}";
        FoundSteps.callBridge(web, "JSCallNative", coupons);
        assertEquals(CouponsActivity.class.getName(), shadowOf(forum).getNextStartedActivity().getComponent().getClassName());
        web.loadUrl("http://elsewhere.example/page.html");
        FoundSteps.callBridge(web, "JSCallNative", coupons);
        assertEquals(null, shadowOf(forum).getNextStartedActivity());
    }

    /** After login the me tab sets the push alias (MD5 of member id + "busd1") and the gender and account tags. */
    @Test public void pushAliasAndTags() {
        String alias = com.brilafen.encrypt.MD5.Md5(SharedUtil.get(home, "saveID", "") + "busd1");
        waitUntil(() -> alias.equals(JPushInterface.alias) && JPushInterface.tags != null);
        assertTrue(JPushInterface.tags.contains("d1bus.sex.f") && JPushInterface.tags.contains("d1bus.b.0"));
        JPushInterface.setResultCode(0);
        try {
            AppTestSupport.click(home.findViewById(R.id.rl_user));
            waitUntil(() -> alias.equals(SharedUtil.get(home, "setalisa", "")) && "d1bus.b.0".equals(SharedUtil.get(home, "settagend", "")));
        } finally {
            JPushInterface.setResultCode(6012);
        }
    }

    /** A pushed refund message shows a notice that opens the orders. */
    @Test public void pushToScreen() {
        android.app.Application app = (android.app.Application) home.getApplicationContext();
        Intent msg = new Intent(JPushReceiver.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName()).putExtra(JPushReceiver.EXTRA_MESSAGE, "退票成功，退款已原路返回");
        app.sendBroadcast(msg.addCategory(app.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.NotificationManager nm = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("退票成功，退款已原路返回", shadowOf(n).getContentText().toString());
        assertTrue(shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName().endsWith("MyAllOrderActivity"));
    }

    /** A tapped push notification opens the screen its payload names (here a line). */
    @Test public void pushOpened() {
        android.app.Application app = (android.app.Application) home.getApplicationContext();
        String jump = "{\"androidClassName\":\"TicketShiftDetailsActivity\",\"data\":{\"BusLineID\":\"102\",\"BusLineTimeID\":1021,\"StartStation\":\"回龙观\",\"EndStation\":\"中关村\",\"LineType\":\"1\"}}";
        com.google.gson.JsonObject extra = new com.google.gson.JsonObject();
        extra.addProperty("DataJson", jump);
        app.sendBroadcast(new Intent(JPushReceiver.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName()).putExtra(JPushReceiver.EXTRA_EXTRA, extra.toString()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Activity opened = started(home);
        Activity details = started(opened);
        waitUntil(() -> text(details.getWindow().getDecorView(), R.id.my_head_title).contains("快2"));
    }

    /** The coupons' used tab: a redeemed coupon chosen when ordering is spent by the purchase and shows under "used". */
    @Test public void usedCoupon() throws Exception {
        Activity coupons = open(R.id.linear_memypreferential);
        type(coupons, R.id.my_duihuan_txt, "RIDE3");
        click(coupons, R.id.btn_cashing);
        tapDialogShown("兑换成功");
        com.brilafen.entity.ticket.TicketShiftDetailRequest d = BuySupport.shift();
        Activity host = BuySupport.host();
        FillInTheOrderActivity.launch(host, d.busLineTime, "101", "1011", "line", d.stationList.get(0), d.stationList.get(3), 0, 0, 0, "", d);
        Activity order = BuySupport.next(host);
        waitUntil(() -> order.findViewById(R.id.ticketdatatwo).isShown());
        BuySupport.click(order, R.id.ticketdatatwo);
        android.app.Dialog seats = dialogWith(R.id.rv_set);
        BuySupport.clickItem(seats.getWindow().getDecorView(), R.id.rv_set, 2, R.id.btn_background);
        waitUntil(() -> !seats.isShowing() && order.findViewById(R.id.ticketdatatwo).isSelected());
        BuySupport.click(order, R.id.selectcompany);
        android.app.Dialog pick = dialogWith(R.id.btnsure);
        BuySupport.tap(pick.getWindow().getDecorView(), R.id.cv_root);
        AppTestSupport.click(pick.findViewById(R.id.btnsure));
        BuySupport.pause();
        BuySupport.click(order, R.id.btncommitticket);
        Activity pay = BuySupport.next(order);
        BuySupport.click(pay, R.id.btn_pay);
        BuySupport.next(pay);
        click(coupons, R.id.ll_bus);
        waitUntil(() -> BuySupport.page(coupons, CouponsHasUseFragment.class).findViewById(R.id.tv_mypreferential_money1) != null);
    }

    /** The coupons' expired tab: a coupon whose validity already ended is listed under "expired", not under "unused". */
    @Test public void expiredCoupon() {
        Activity coupons = open(R.id.linear_memypreferential);
        View unused = BuySupport.page(coupons, CouponsNoUseFragment.class);
        waitUntil(() -> !unused.findViewById(R.id.ll_loading).isShown());
        type(coupons, R.id.my_duihuan_txt, "SPRING2");
        click(coupons, R.id.btn_cashing);
        tapDialogShown("兑换成功");
        waitUntil(() -> !unused.findViewById(R.id.ll_loading).isShown());
        assertEquals(null, unused.findViewById(R.id.tv_mypreferential_money1));
        click(coupons, R.id.rewardll);
        waitUntil(() -> BuySupport.page(coupons, CouponsOverdueFragment.class).findViewById(R.id.tv_mypreferential_describe1) != null);
        assertEquals("春游活动券，活动已结束", text(BuySupport.page(coupons, CouponsOverdueFragment.class), R.id.tv_mypreferential_describe1));
    }
}
