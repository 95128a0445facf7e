package com.quavifen.d1bus.blocbloc.fragment.me;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.next;
import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;

import android.view.ViewGroup;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** The me tab's screens as a user meets them: home, the me tab, login. */
public final class MeFlow {
    public static HomeActivity home;

    private MeFlow() {
    }

    /** Server, start path to the home screen, then the me tab. */
    public static HomeActivity meTab() throws Exception {
        // ButterKnife's click debouncer is static; a test ending right after a click leaves it shut
        java.lang.reflect.Field open = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        open.setAccessible(true);
        open.set(null, true);
        AppTestSupport.startServer();
        home = AppTestSupport.startHome();
        AppTestSupport.click(home.findViewById(R.id.rl_user));
        waitUntil(() -> me() != null && me().getView() != null);
        return home;
    }

    public static MeFragment me() {
        return (MeFragment) home.getSupportFragmentManager().findFragmentByTag("MeFragment");
    }

    /** Clicks a view of the me tab and starts the screen it opens. */
    public static Activity open(int id) {
        AppTestSupport.click(me().getView().findViewById(id));
        return next(home);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        AppTestSupport.click(a.findViewById(id));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown dialog holding the given view. */
    public static android.app.Dialog dialogWith(int id) {
        waitUntil(() -> dialogOrNull(id) != null);
        return dialogOrNull(id);
    }

    static android.app.Dialog dialogOrNull(int id) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    /** Clicks the view showing the given text in the latest dialog. */
    public static void tapDialog(String label) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label) != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label).hasOnClickListeners());
        AppTestSupport.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label));
    }

    static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = find(((ViewGroup) v).getChildAt(i), label);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Waits for a toast with the given text. */
    public static void toast(String text) {
        try {
            waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast '" + ShadowToast.getTextOfLatestToast() + "' instead of '" + text + "'");
        }
        ShadowToast.reset();
    }

    /** Starts the screen the activity started and waits for that screen's own image code. */
    public static Activity startedWithImage(Activity from) {
        String old = StubServer.lastImageCode();
        Activity a = started(from);
        waitUntil(() -> StubServer.lastImageCode() != null && !StubServer.lastImageCode().equals(old));
        return a;
    }

    /** Waits until the activity started another one and starts it. */
    public static Activity started(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    /** Login by mobile, image code and SMS code from the me tab's header; back on the me tab with the mobile shown. */
    public static void login(String mobile) {
        Activity login = open(R.id.my_head_promptlogin);
        waitUntil(() -> StubServer.lastImageCode() != null);
        type(login, R.id.login_et_ema, mobile);
        type(login, R.id.et_generateCode, StubServer.lastImageCode());
        AppTestSupport.click(login.findViewById(R.id.login_ck_select));
        click(login, R.id.my_btnloginingll);
        Activity sms = started(login);
        type(sms, R.id.my_verificationcodeedit, StubServer.lastSmsCode(mobile));
        click(sms, R.id.my_btnlogininggvalidation);
        waitUntil(sms::isFinishing);
        waitUntil(() -> mobile.equals(text(me().getView(), R.id.my_txtphone)));
    }
}
