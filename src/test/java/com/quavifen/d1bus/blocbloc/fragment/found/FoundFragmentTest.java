package com.quavifen.d1bus.blocbloc.fragment.found;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.*;
import static com.quavifen.d1bus.blocbloc.fragment.found.FoundSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import androidx.viewpager.widget.PagerAdapter;

import com.brilafen.okhttpurl.UrlRequest;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.fragment.found.liexiong.FoundLieXiongWebViewActivity;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeWebView;
import com.quavifen.d1bus.blocbloc.widget.sharepopupwindow.ShareBottomDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.greenrobot.event.EventBus;

import stub.server.PartnerStandIn;
import stub.server.StubServer;

/** The Discover tab's server-configured pages; the mall H5 page buying through the bridge; the partner tab; WebViewActivity's bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class FoundFragmentTest {
    private static final String BUY = "{\"action\":\"h5buycommodity\",\"commodityid\":\"2\",\"commodityCode\":\"G2\",\"comNum\":\"2\",\"recipientinfoid\":\"\",\"couponID\":\"\"}";

    /** The app reads the trust store when it starts (building its http client), so it is set before each test's app. */
    @BeforeClass
    public static void trustPartner() throws Exception { trustPartnerHost(true); }

    @AfterClass
    public static void untrustPartner() throws Exception { trustPartnerHost(false); }

    @Test
    public void mallPageBuysThroughTheBridgeAfterLogin() throws Exception {
        StubServer.setBalance(MOBILE, 20);
        HomeActivity home = discover();
        PagerAdapter tabs = pager(home).getAdapter();
        assertEquals(5, tabs.getCount());
        assertEquals("资讯", tabs.getPageTitle(0));
        assertEquals("商城", tabs.getPageTitle(2));
        BridgeWebView web = view(page(home, 2, FoundWebFragment.class).getView(), BridgeWebView.class);

        callBridge(web, "JSCallNative", BUY);
        click(dialog().findViewById(R.id.exit_dialog_ok));
        login(started(home, LoginActivity.class));

        callBridge(web, "JSCallNative", BUY); // two for 40 yuan: more than the balance, refused, and the page is told
        click(dialog().findViewById(R.id.exit_dialog_ok));
        waitUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:onNative("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("\\\"status\\\":176"));
        callBridge(web, "JSCallNative", BUY.replace("\"comNum\":\"2\"", "\"comNum\":\"1\""));
        click(dialog().findViewById(R.id.exit_dialog_ok));
        waitUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("\\\"status\\\":0"));
    }

    @Test
    public void partnerTabSignsTheMemberInOnThePartnerSiteAfterLogin() throws Exception {
        partnerHost();
        HomeActivity home = discover();
        View tab = page(home, 4, FoundLieXiongWebViewActivity.class).getView();
        waitUntil(() -> tab.findViewById(R.id.lllogin).isShown());
        click(tab.findViewById(R.id.chengchekongbai_btn));
        login(started(home, LoginActivity.class));
        // logged in, the app shows the Me tab; back on Discover its pages are rebuilt, tapping it again reloads them
        PagerAdapter pages = pager(home).getAdapter();
        click(home.findViewById(R.id.rl_discover));
        waitUntil(() -> pager(home).getAdapter() != pages);
        View partner = page(home, 4, FoundLieXiongWebViewActivity.class).getView();
        click(home.findViewById(R.id.rl_discover));
        BridgeWebView web = view(partner, BridgeWebView.class);
        waitUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(UrlRequest.LIEXIONG + "?token="));
        String token = shadowOf(web).getLastLoadedUrl().substring((UrlRequest.LIEXIONG + "?token=").length());
        assertEquals(MOBILE, PartnerStandIn.memberOf(token));
        assertFalse(partner.findViewById(R.id.lllogin).isShown());
        click(partner.findViewById(R.id.sharebtn));
        waitUntil(() -> dialog() instanceof ShareBottomDialog && dialog().isShowing());
    }

    @Test
    public void webPageSharesAndChecksTheMallOrder() throws Exception {
        HomeActivity home = loggedInDiscover();
        BridgeWebView found = view(page(home, 2, FoundWebFragment.class).getView(), BridgeWebView.class);
        callBridge(found, "JSCallNative", "{\"action\":\"jumpurlh5\",\"islogin\":\"1\",\"h5url\":\"http://web.transit-app.example/found/goods.html\"}");
        Activity page = started(home, WebViewActivity.class);
        BridgeWebView web = view(root(page), BridgeWebView.class);

        callBridge(web, "JSCallNative", "{\"action\":\"kanyidaoPay\",\"PayOrderId\":\"424242\"}");
        waitToast("订单不存在");
        callBridge(web, "JSCallNative", "{\"action\":\"weixinShare\"}");
        waitUntil(() -> dialog() instanceof ShareBottomDialog && dialog().isShowing());
    }

    /** Leaving Discover and coming back rebuilds its pages: the old mall page leaves the event bus; a page address with isShowShare=true shows the share button. */
    @Test
    public void mallPageLeavesTheEventBusWhenRebuiltAndShowsShareWhenAsked() throws Exception {
        HomeActivity home = discover();
        FoundWebFragment mall = page(home, 2, FoundWebFragment.class);
        assertFalse(mall.getView().findViewById(R.id.sharebtn).isShown());
        PagerAdapter pages = pager(home).getAdapter();
        click(home.findViewById(R.id.ll_buy_ticket));
        click(home.findViewById(R.id.rl_discover));
        waitUntil(() -> pager(home).getAdapter() != pages && mall.getView() == null);
        assertFalse(EventBus.getDefault().isRegistered(mall));
        assertTrue(EventBus.getDefault().isRegistered(page(home, 2, FoundWebFragment.class)));

        FoundWebFragment shared = FoundWebFragment.newInstance("http://web.transit-app.example/found/mall.html?isShowShare=true", "");
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shared).commitNow();
        assertTrue(shared.getView().findViewById(R.id.sharebtn).isShown());
    }

    /** The mall page's cookie sync leaves file pages without universal access, as the page's settings set it. */
    @Test
    public void mallPageKeepsFilePagesFromOtherOrigins() throws Exception {
        BridgeWebView web = view(page(discover(), 2, FoundWebFragment.class).getView(), BridgeWebView.class);
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
    }

    /** After the web page's cookie syncs: no universal file access, no http scripts in https pages, the device id only for the app's own hosts. */
    @Test
    public void webPageKeepsItsSettingsAndTheDeviceIdToItsOwnHosts() throws Exception {
        HomeActivity home = discover();
        BridgeWebView found = view(page(home, 2, FoundWebFragment.class).getView(), BridgeWebView.class);
        callBridge(found, "JSCallNative", "{\"action\":\"jumpurlh5\",\"h5url\":\"http://web.transit-app.example/found/goods.html\"}");
        BridgeWebView web = view(root(started(home, WebViewActivity.class)), BridgeWebView.class);
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "http://cdn.elsewhere.example/lib.js"); // a third-party resource of the page
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
        assertTrue(CookieManager.getInstance().getCookie("http://web.transit-app.example/found/goods.html").contains("deviceID="));
        assertFalse(String.valueOf(CookieManager.getInstance().getCookie("http://cdn.elsewhere.example/lib.js")).contains("deviceID="));
    }
}
