package com.quavifen.d1bus.blocbloc.fragment.ticke;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.next;
import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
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
        tap(login.findViewById(R.id.login_ck_select));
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
        tap(login.findViewById(R.id.login_ck_select));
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
        tap(home.findViewById(R.id.ll_buy_ticket)); // logged in, the app shows the me tab: back to the ticket tab
        return home;
    }

    /** Searches the line number from the ticket tab and opens the first line found. */
    static com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew lineDetails(HomeActivity home, String number) {
        tap(find(home, TicketFragmentParent.class).getView().findViewById(R.id.searchbtnclick));
        androidx.fragment.app.FragmentActivity search = (androidx.fragment.app.FragmentActivity) next(home);
        tap(search.findViewById(R.id.rewardll));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View v = find(search, com.quavifen.d1bus.blocbloc.fragment.ticke.search.LineNumberSearchFragment.class).getView();
        ((EditText) v.findViewById(R.id.getInputValue)).setText(number);
        tap(v.findViewById(R.id.mapiconbtntxt));
        waitUntil(() -> v.findViewById(R.id.recviewmain).getVisibility() == View.VISIBLE);
        click(v.findViewById(R.id.rv_search), 1, R.id.ll_ride_head);
        return (com.quavifen.d1bus.blocbloc.module.common.ticke.line.TicketShiftDetailsActivityNew) next(search);
    }

    /** Taps the boarding and the alighting station in the line details' station list. */
    static void chooseStations(Activity details, int up, int down) {
        RecyclerView stations = details.findViewById(R.id.rv_car_location);
        waitUntil(() -> count(stations) > down);
        for (int at : new int[]{up, down}) {
            if (!stations.isShown()) tap(details.findViewById(R.id.icon_content_down)); // the station list opens from its toggle; a pick closes it
            click(stations, at, R.id.ll_root);
        }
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

    /** Taps as a user can (AppTestSupport.click); ButterKnife's click debounce is re-armed, as its lost re-enable post (from an earlier test's looper) would have done. */
    static void tap(View v) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppTestSupport.click(v);
    }

    /** Opens the Me tab and clicks one of its entries once it is shown. */
    static void meEntry(HomeActivity home, int id) {
        tap(home.findViewById(R.id.rl_user));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitUntil(() -> find(home, com.quavifen.d1bus.blocbloc.fragment.me.MeFragment.class) != null);
        View entry = find(home, com.quavifen.d1bus.blocbloc.fragment.me.MeFragment.class).getView().findViewById(id);
        waitUntil(entry::isShown); // some entries show once the member's centre has answered
        tap(entry);
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Scrolls the list to the adapter position, as a user would, and returns its item view there. */
    static View item(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** Clicks the view with the id inside the list item (or the item itself). */
    static void click(RecyclerView rv, int position, int id) {
        View v = item(rv, position);
        View c = v.findViewById(id);
        tap(c != null ? c : v);
    }

    /** Objects of the type the map SDK holds (it keeps its listeners and markers to itself and draws nothing here). */
    static <T> java.util.List<T> held(Object o, Class<T> type, java.util.Map<Object, Boolean> seen, java.util.List<T> out) {
        if (o == null || seen.put(o, true) != null) return out;
        if (type.isInstance(o)) out.add(type.cast(o));
        if (o instanceof java.util.Map) o = ((java.util.Map<?, ?>) o).values();
        if (o instanceof Object[]) o = java.util.Arrays.asList((Object[]) o);
        if (o instanceof Iterable) {
            for (Object e : (Iterable<?>) o) held(e, type, seen, out);
            return out;
        }
        String n = o.getClass().getName();
        if (o.getClass().isArray() || n.startsWith("java.") || n.startsWith("android.") || n.startsWith("sun.") || n.startsWith("jdk.")) return out;
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass())
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType().isPrimitive() || java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                try {
                    f.setAccessible(true);
                    held(f.get(o), type, seen, out);
                } catch (Exception | LinkageError e) {
                    // a field the JVM won't open: not one of the SDK's
                }
            }
        return out;
    }

    static <T> java.util.List<T> held(Object o, Class<T> type) {
        return held(o, type, new java.util.IdentityHashMap<>(), new java.util.ArrayList<>());
    }
}
