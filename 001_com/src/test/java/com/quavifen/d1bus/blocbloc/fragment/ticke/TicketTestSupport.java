package com.quavifen.d1bus.blocbloc.fragment.ticke;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.next;
import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;

import stub.server.StubServer;

/** Ticket-tab helpers: the home screen's ticket fragments, a real SMS login, list clicks. */
final class TicketTestSupport {
    static final String MOBILE = "13700000006";

    private TicketTestSupport() {
    }

    static TicketFragmentNew ticketNew(HomeActivity home) {
        waitUntil(() -> find(home, TicketFragmentNew.class) != null);
        return find(home, TicketFragmentNew.class);
    }

    static <T> T find(androidx.fragment.app.FragmentActivity a, Class<T> type) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments())
                if (type.isInstance(c)) return type.cast(c);
        }
        return null;
    }

    /** Logs in on the LoginActivity that {@code from} opened, with the codes the stand-in sent. */
    static void login(Activity from) {
        Activity login = next(from);
        ((CheckBox) login.findViewById(R.id.login_ck_select)).setChecked(true);
        ((EditText) login.findViewById(R.id.login_et_ema)).setText(MOBILE);
        waitUntil(() -> StubServer.lastImageCode() != null);
        ((EditText) login.findViewById(R.id.et_generateCode)).setText(StubServer.lastImageCode());
        tap(login.findViewById(R.id.my_resendverificationcode));
        waitUntil(() -> StubServer.lastSmsCode(MOBILE) != null);
        ((EditText) login.findViewById(R.id.my_verificationcodeedit)).setText(StubServer.lastSmsCode(MOBILE));
        tap(login.findViewById(R.id.my_btnloginingll));
        waitUntil(login::isFinishing);
    }

    /** Logs in a company account (password login) from the LoginActivity that {@code from} opened. */
    static void loginCompany(Activity from) {
        Activity login = next(from);
        ((CheckBox) login.findViewById(R.id.login_ck_select)).setChecked(true);
        ((EditText) login.findViewById(R.id.login_et_ema)).setText("corp01");
        tap(login.findViewById(R.id.my_btnyideng));
        Activity corp = next(login);
        ((EditText) corp.findViewById(R.id.my_passworldedit)).setText("123456");
        tap(corp.findViewById(R.id.my_btnloginingpassworld));
        waitUntil(corp::isFinishing);
    }

    /** Home screen with a logged-in member (through the app's own login screen). */
    static HomeActivity loggedInHome() {
        HomeActivity home = AppTestSupport.startHome();
        tap(header(home, R.id.allline));
        login(home);
        return home;
    }

    /** A view of the ticket page's list header (entry buttons). */
    static View header(HomeActivity home, int id) {
        RecyclerView rv = ticketNew(home).getView().findViewById(R.id.rv_all_ticket);
        waitUntil(() -> count(rv) > 1);
        item(rv, 0);
        return rv.findViewById(id);
    }

    /** Picks the item at index in the app's open option picker and confirms it. */
    static void pick(Activity a, int index) {
        android.widget.NumberPicker wheel = wheel(a.getWindow().getDecorView());
        wheel.setValue(index);
        android.view.ViewGroup box = (android.view.ViewGroup) wheel.getParent();
        tap(((android.view.ViewGroup) box.getChildAt(0)).getChildAt(2));
    }

    private static android.widget.NumberPicker wheel(View v) {
        if (v instanceof android.widget.NumberPicker) return (android.widget.NumberPicker) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.NumberPicker w = wheel(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }

    /** Clicks once the main looper has run; ButterKnife's click debounce is re-armed, as its lost re-enable post (from an earlier test's looper) would have done. */
    static void tap(View v) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }

    /** Opens the Me tab and clicks one of its entries. */
    static void meEntry(HomeActivity home, int id) {
        tap(home.findViewById(R.id.rl_user));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitUntil(() -> find(home, com.quavifen.d1bus.blocbloc.fragment.me.MeFragment.class) != null);
        tap(find(home, com.quavifen.d1bus.blocbloc.fragment.me.MeFragment.class).getView().findViewById(id));
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Lays out the list and returns its item view at the adapter position. */
    static View item(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** Clicks the view with the id inside the list item (or the item itself). */
    static void click(RecyclerView rv, int position, int id) {
        View v = item(rv, position);
        View c = v.findViewById(id);
        tap(c != null ? c : v);
    }
}
