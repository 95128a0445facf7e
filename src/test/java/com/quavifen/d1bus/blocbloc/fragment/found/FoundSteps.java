package com.quavifen.d1bus.blocbloc.fragment.found;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brilafen.utils.SharedUtil;
import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;
import com.quavifen.d1bus.blocbloc.module.common.login.LoginActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.PartnerStandIn;
import stub.server.StubServer;

/** Steps of the Discover tests: the tab, pages, login, finding and clicking shown text, the H5 bridge. */
public final class FoundSteps {
    public static final String MOBILE = "13800000021";

    /** Launcher to home, then the Discover tab with its server-configured pages. */
    public static HomeActivity discover() throws Exception {
        startServer();
        return open(startHome());
    }

    private static HomeActivity open(HomeActivity home) {
        AppTestSupport.click(home.findViewById(R.id.rl_discover));
        waitUntil(() -> pager(home) != null && pager(home).getAdapter() != null && pager(home).getAdapter().getCount() > 0);
        return home;
    }

    /** Trusts (or no longer) the partner host stand-in's certificate by the standard setting, javax.net.ssl.trustStore. */
    public static void trustPartnerHost(boolean on) throws Exception {
        if (!on) PartnerStandIn.stop();
        String[] keys = {"javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword", "https.proxyHost", "https.proxyPort"};
        for (String k : keys) System.clearProperty(k);
        if (on) System.setProperty(keys[0], PartnerStandIn.trustStore().getPath());
        if (on) System.setProperty(keys[1], "stand-in");
    }

    /** Points the app's https traffic at the partner host's stand-in by a setting: the JVM's https proxy. */
    public static void partnerHost() throws Exception {
        System.setProperty("https.proxyPort", String.valueOf(PartnerStandIn.start()));
        System.setProperty("https.proxyHost", "127.0.0.1");
    }

    public static ViewPager pager(Activity a) { return a.findViewById(R.id.vp); }

    /** Shows the page at index and answers its fragment. */
    public static <T extends Fragment> T page(HomeActivity home, int index, Class<T> type) {
        pager(home).setCurrentItem(index);
        waitUntil(() -> find(home, type) != null && find(home, type).getView() != null);
        return find(home, type);
    }

    private static <T extends Fragment> T find(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return type.cast(c);
        }
        return null;
    }

    /** Logs in on the login screen with an image code and the SMS code the stand-in sends. */
    public static void login(Activity login) {
        waitUntil(() -> StubServer.lastImageCode() != null);
        ((EditText) login.findViewById(R.id.login_et_ema)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.et_generateCode)).setText(StubServer.lastImageCode());
        AppTestSupport.click(login.findViewById(R.id.my_resendverificationcode));
        waitUntil(() -> StubServer.lastSmsCode(MOBILE) != null);
        ((EditText) login.findViewById(R.id.my_verificationcodeedit)).setText(StubServer.lastSmsCode(MOBILE));
        AppTestSupport.click(login.findViewById(R.id.login_ck_select));
        AppTestSupport.click(login.findViewById(R.id.my_btnloginingll));
        waitUntil(() -> (boolean) SharedUtil.get(login, "IsLogin", false));
    }

    public static HomeActivity loggedInDiscover() throws Exception {
        startServer();
        HomeActivity home = startHome();
        login(start(LoginActivity.class, new Intent()));
        return open(home);
    }

    public static TextView text(View root, String s) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(s) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = text(((ViewGroup) root).getChildAt(i), s);
            if (t != null) return t;
        }
        return null;
    }

    public static View root(Activity a) { return a.getWindow().getDecorView(); }

    /** Waits until the text is shown, then clicks it (or its nearest clickable parent). */
    public static void click(View root, String s) {
        waitUntil(() -> text(root, s) != null);
        View v = text(root, s);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView) && v.getParent() instanceof View) v = (View) v.getParent();
        AppTestSupport.click(clickable(v));
    }

    /** The view itself or the first view of its row that takes clicks. */
    private static View clickable(View v) {
        if (v.hasOnClickListeners() || !(v instanceof ViewGroup)) return v;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c.hasOnClickListeners()) return c;
        }
        return v;
    }

    public static void waitText(Activity a, String s) { waitUntil(() -> text(root(a), s) != null); }

    public static void waitToast(String s) { waitUntil(() -> s.equals(ShadowToast.getTextOfLatestToast())); }

    /** Runs what is due on the main looper (ButterKnife lets the next click through only then). */
    public static void idle() { shadowOf(android.os.Looper.getMainLooper()).idle(); }

    public static Dialog dialog() { return ShadowDialog.getLatestDialog(); }

    public static <T extends View> T view(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T t = view(((ViewGroup) root).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /** What the H5 page does: window.WebViewJavascriptBridge.callHandler(name, data, callback). */
    public static void callBridge(WebView web, String handler, String data) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("WebViewJavascriptBridge");
        java.lang.reflect.Method m = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        m.setAccessible(true);
        m.invoke(bridge, handler, data, "onNative");
        idle();
    }

    public static Activity started(Activity from, Class<?> type) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Activity a = next(from);
        if (!type.isInstance(a)) throw new AssertionError("started " + a.getClass().getSimpleName());
        return a;
    }
}
