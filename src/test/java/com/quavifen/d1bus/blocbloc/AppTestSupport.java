package com.quavifen.d1bus.blocbloc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import androidx.viewpager.widget.ViewPager;

import com.quavifen.d1bus.blocbloc.module.common.GuideActivity;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.server.StubServer;

/** Runs the program as a user would: the server stand-in, the start screens, waiting for replies. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts a fresh server stand-in and points the app's http traffic at it. */
    public static void startServer() throws Exception {
        int port = StubServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /**
     * Runs the main looper (and its clock) until the condition holds, at most about 20 s; at least once, so what a
     * click posted (e.g. the click debouncer's re-enable) has run.
     */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i == 0 || (i < 400 && !condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Taps a view as a user can: it must be shown, enabled and have a size, else the test fails. A row of a list
     * (ListView, GridView) is tapped as the list takes the tap: as its item click.
     */
    public static void click(View view) {
        assertNotNull("no such view", view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // what is due and a frame: the screen is laid out
        assertTrue("not shown: " + view + hidden(view), view.isShown());
        assertTrue("not enabled: " + view, view.isEnabled());
        assertTrue("no size: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        if (view.getParent() instanceof AdapterView && !view.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int at = list.getPositionForView(view);
            list.performItemClick(view, at, list.getItemIdAtPosition(at));
        } else {
            view.performClick();
        }
    }

    /** Which of the view and its parents is not visible, or that it is in no window. */
    private static String hidden(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v.getVisibility() != View.VISIBLE) return " (hidden: " + v + ")";
        return " (in no window)";
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started last, itself started. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        return start((Class<Activity>) shadowOf(intent).getIntentClass(), intent);
    }

    /** Opens WelcomeActivity with the permissions granted and waits for the privacy dialog. */
    public static WelcomeActivity openWelcome() {
        return openWelcome(new Intent(Intent.ACTION_MAIN));
    }

    /** The same, started by the given intent (the launcher's, or a web link's). */
    public static WelcomeActivity openWelcome(Intent launch) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WelcomeActivity welcome = start(WelcomeActivity.class, launch);
        waitUntil(() -> privacyDialog() != null);
        return welcome;
    }

    public static AlertDialog privacyDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** From the launcher through privacy consent, auto-login and the guide to the home screen. */
    public static HomeActivity startHome() {
        return startHome(new Intent(Intent.ACTION_MAIN));
    }

    /** The same, the app started by the given intent. */
    public static HomeActivity startHome(Intent launch) {
        WelcomeActivity welcome = openWelcome(launch);
        click(privacyDialog().findViewById(R.id.update_ok));
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Activity next = next(welcome);
        if (next instanceof GuideActivity) {
            ViewPager pager = next.findViewById(R.id.guide_viewpager);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            View go = pager.findViewById(R.id.btn);
            click(go);
            next = next(next);
        }
        return (HomeActivity) next;
    }
}
