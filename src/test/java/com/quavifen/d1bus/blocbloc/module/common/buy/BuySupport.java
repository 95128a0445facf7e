package com.quavifen.d1bus.blocbloc.module.common.buy;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilafen.entity.ticket.TicketShiftDetailRequest;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.utils.SharedUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.fragment.ride.RideTestSupport;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Logs in from the program's start; opens the buying screens as the line's shift page and the order list do. */
public final class BuySupport {
    private BuySupport() { }

    /** From the launcher to the home screen, logged in with the SMS code through the ride tab's login page. */
    public static void login(String mobile) throws Exception {
        AppTestSupport.startServer();
        RideTestSupport.loginFromRideTab(mobile);
        waitUntil(() -> SharedUtil.get(RuntimeEnvironment.getApplication(), "IsLogin", false));
    }

    /** The shift page's data for line 101 at 07:30, 天通苑北 to 国贸. */
    public static TicketShiftDetailRequest shift() {
        Map<String, String> map = new HashMap<>();
        map.put("busLineID", "101");
        map.put("busLineTimeID", "1011");
        map.put("rideStation", "天通苑北");
        map.put("debusStation", "国贸");
        TicketShiftDetailRequest[] out = new TicketShiftDetailRequest[1];
        OkHttpTool.post(RuntimeEnvironment.getApplication(), UrlRequest.GETBUSLINETIMEDETAIL, null, map, TicketShiftDetailRequest.class,
                new HTTPListener<TicketShiftDetailRequest>() {
                    @Override public void onResponse(TicketShiftDetailRequest r, int id) { out[0] = r; }
                    @Override public void onErrorResponse(Call call, int id) { }
                }, 0);
        waitUntil(() -> out[0] != null);
        return out[0];
    }

    /** From the shift page's day-ticket button: two days on one seat, paid by balance; gives the finish page. */
    public static Activity buyTwoDays(boolean tryEmptyFirst) throws Exception {
        TicketShiftDetailRequest d = shift();
        Activity host = host();
        DayTicketsActivity.launch(host, d.busLineTime, "101", "1011", "line", d.stationList.get(0), d.stationList.get(3), 0, 0, 0, "");
        Activity day = next(host);
        RecyclerView days = day.findViewById(R.id.rv_day);
        waitUntil(() -> days.getAdapter().getItemCount() == 7);
        if (tryEmptyFirst) {
            AppTestSupport.click(day.findViewById(R.id.btn_buy));
            waitUntil(() -> "请选择乘车日期".equals(ShadowToast.getTextOfLatestToast()));
        }
        clickItem(day.getWindow().getDecorView(), R.id.rv_day, 1, R.id.llmain);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.rv_set) != null);
        Dialog seats = ShadowDialog.getLatestDialog();
        clickItem(seats.getWindow().getDecorView(), R.id.rv_set, 2, R.id.btn_background);
        waitUntil(() -> !seats.isShowing() && text(day, R.id.tv_chose_total_num).equals("¥10"));
        clickItem(day.getWindow().getDecorView(), R.id.rv_day, 2, R.id.llmain);
        waitUntil(() -> text(day, R.id.tv_chose_total_num).equals("¥20"));
        pause();
        AppTestSupport.click(day.findViewById(R.id.btn_buy));
        Activity pay = next(day);
        AppTestSupport.click(pay.findViewById(R.id.btn_pay));
        return next(pay);
    }

    /** The order list's page of the given fragment type. */
    public static android.view.View page(Activity a, Class<?> type) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type + " not shown");
    }

    /** Me > my orders > all orders. */
    public static Activity orders() {
        Activity host = host();
        com.quavifen.d1bus.blocbloc.module.common.myorder.MyAllOrderActivity.launch(host, 1);
        return next(host);
    }

    /** Me > my orders > all orders > the first order's details. */
    public static Activity firstOrderDetails() { return firstOrderDetails(orders()); }

    /** The order list's first order's details. */
    public static Activity firstOrderDetails(Activity orders) {
        tap(page(orders, com.quavifen.d1bus.blocbloc.module.common.myorder.fragment.AllOrderFragment.class), R.id.cv_normal_root);
        Activity details = next(orders);
        waitUntil(() -> text(details, R.id.details_tv_no_2).endsWith("元"));
        return details;
    }

    /** Waits for a view (the first in a list) and taps it. */
    public static void tap(android.view.View root, int id) {
        waitUntil(() -> root.findViewById(id) != null && root.findViewById(id).isShown());
        AppTestSupport.click(root.findViewById(id));
    }

    public static Activity host() { return Robolectric.buildActivity(Activity.class).setup().get(); }

    /** Taps the given view (or the whole row when 0) of a list's row. */
    public static void clickItem(android.view.View root, int list, int pos, int child) {
        RecyclerView rv = root.findViewById(list);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos && rv.findViewHolderForAdapterPosition(pos) != null);
        android.view.View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        AppTestSupport.click(child == 0 ? row : row.findViewById(child));
    }

    /** Taps a view as a user can (AppTestSupport.click runs the main looper first: ButterKnife ignores a tap until its previous one is done). */
    public static void click(Activity a, int id) {
        AppTestSupport.click(a.findViewById(id));
    }

    /** A user's pause: lets the screens' one-second double-tap guards pass. */
    public static void pause() throws InterruptedException {
        Thread.sleep(1100);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    public static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    public static Activity next(Activity a) { waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null); return AppTestSupport.next(a); }
}
