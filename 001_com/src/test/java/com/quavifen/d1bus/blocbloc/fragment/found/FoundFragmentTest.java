package com.quavifen.d1bus.blocbloc.fragment.found;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.*;
import static com.quavifen.d1bus.blocbloc.fragment.found.FoundSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.viewpager.widget.PagerAdapter;

import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.fragment.found.liexiong.FoundLieXiongWebViewActivity;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.WebViewActivity;
import com.quavifen.d1bus.blocbloc.module.common.webview.jsbridge.BridgeWebView;
import com.quavifen.d1bus.blocbloc.widget.sharepopupwindow.ShareBottomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 48: the Discover tab's server-configured pages; the mall H5 page buying through the bridge; job 52's partner tab; WebViewActivity's bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class FoundFragmentTest {
    private static final String BUY = "{\"action\":\"h5buycommodity\",\"commodityid\":\"2\",\"commodityCode\":\"G2\",\"comNum\":\"2\",\"recipientinfoid\":\"\",\"couponID\":\"\"}";

    @Test
    public void mallPageBuysThroughTheBridgeAfterLogin() throws Exception {
        HomeActivity home = discover();
        PagerAdapter tabs = pager(home).getAdapter();
        assertEquals(5, tabs.getCount());
        assertEquals("资讯", tabs.getPageTitle(0));
        assertEquals("商城", tabs.getPageTitle(2));
        assertNotNull(page(home, 4, FoundLieXiongWebViewActivity.class));
        BridgeWebView web = view(page(home, 2, FoundWebFragment.class).getView(), BridgeWebView.class);

        callBridge(web, "JSCallNative", BUY);
        dialog().findViewById(R.id.exit_dialog_ok).performClick();
        login(started(home, LoginActivity.class));

        callBridge(web, "JSCallNative", BUY);
        dialog().findViewById(R.id.exit_dialog_ok).performClick();
        waitUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:onNative("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("\\\"status\\\":0"));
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
}
