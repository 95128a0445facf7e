package com.quavifen.d1bus.blocbloc.fragment.ticke;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.next;
import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static com.quavifen.d1bus.blocbloc.fragment.ticke.TicketTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;
import com.quavifen.d1bus.blocbloc.module.common.companyline.CompanyLineActivity;
import com.quavifen.d1bus.blocbloc.module.common.follow.FollowActivity;
import com.quavifen.d1bus.blocbloc.module.common.follow.FollowFindCarActivity;
import com.quavifen.d1bus.blocbloc.module.common.ticketbooking.TicketBookingActivity;
import com.quavifen.d1bus.blocbloc.module.common.lineplanning.LinePlanningSuccessActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.buscustomization.BusCustomizationActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.buscustomization.NewLineSuccessActivity;
import com.quavifen.d1bus.blocbloc.module.common.me.custom.MyCustomActivity;
import org.robolectric.shadows.ShadowToast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ticket-family screens the Me tab opens: follow a bus, pre-sale sign-ups, company lines. */
@RunWith(RobolectricTestRunner.class)
public class TicketMeEntriesTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    /** The screen filters only the buses already loaded, so a plate is typed once they are. */
    private static void loaded(Activity find) {
        waitUntil(() -> find.findViewById(R.id.ll_loading).getVisibility() == View.GONE);
    }

    /** Find a bus by its plate; an unknown plate finds nothing. */
    @Test
    public void findBusByPlate() {
        HomeActivity home = loggedInHome();
        meEntry(home, R.id.ll_follow);
        FollowActivity follow = (FollowActivity) next(home);
        tap(follow.findViewById(R.id.tv_find_bus));
        FollowFindCarActivity find = (FollowFindCarActivity) next(follow);
        loaded(find);
        EditText plate = find.findViewById(R.id.et_find_car);
        plate.setText("沪Z");
        waitUntil(() -> find.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        plate.setText("京A");
        RecyclerView rv = find.findViewById(R.id.rv_find);
        waitUntil(() -> count(rv) > 1 && rv.getVisibility() == View.VISIBLE);
        assertEquals(3, count(rv));
    }

    /** Follow a found bus with the follow password; it is then in my followed buses. */
    @Test
    public void followBus() {
        HomeActivity home = loggedInHome();
        meEntry(home, R.id.ll_follow);
        FollowActivity follow = (FollowActivity) next(home);
        tap(follow.findViewById(R.id.tv_find_bus));
        FollowFindCarActivity find = (FollowFindCarActivity) next(follow);
        loaded(find);
        ((EditText) find.findViewById(R.id.et_find_car)).setText("京A");
        RecyclerView rv = find.findViewById(R.id.rv_find);
        waitUntil(() -> count(rv) > 1 && rv.getVisibility() == View.VISIBLE);
        click(rv, 0, R.id.tv_car);
        Activity bus = next(find);
        TextView btn = bus.findViewById(R.id.my_btnlogining);
        waitUntil(() -> btn.getTag() != null);
        tap(btn);
        android.widget.PopupWindow pop = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.et_pay_password)).setText("123456");
        waitUntil(() -> Boolean.TRUE.equals(btn.getTag()));
        bus.finish();
        FollowActivity again = AppTestSupport.start(FollowActivity.class, new android.content.Intent());
        waitUntil(() -> count(again.findViewById(R.id.rv_find)) > 0);
    }

    /** Sign up for a line in pre-sale from its details (stations first); it is then in my sign-ups. */
    @Test
    public void preSaleSignUp() {
        HomeActivity home = loggedInHome();
        Activity details = lineDetails(home, "沪2");
        TextView btn = details.findViewById(R.id.btn_meicket);
        waitUntil(() -> btn.getVisibility() == View.VISIBLE && details.getString(R.string.ticket_meicket).contentEquals(btn.getText()));
        tap(btn);
        assertEquals("请选中上下车点", ShadowToast.getTextOfLatestToast());
        chooseStations(details, 1, 3);
        tap(btn);
        waitUntil(() -> details.getString(R.string.ticket_meicket_cancel).contentEquals(btn.getText()));
        meEntry(home, R.id.ll_ticketbooking);
        TicketBookingActivity booking = (TicketBookingActivity) next(home);
        waitUntil(() -> booking.findViewById(R.id.ll_loading).getVisibility() != View.VISIBLE);
        assertEquals(3, count(booking.findViewById(R.id.rv_ticket_booking)));
    }

    /** The company's charter lines are listed; a fixed-station line lists its times, and a time's details count the seats left today, one held by another rider. */
    @Test
    public void companyLines() throws Exception {
        String token = com.quavifen.d1bus.blocbloc.fragment.ride.RideTestSupport.buyTickets("13700000042");
        com.quavifen.d1bus.blocbloc.fragment.ride.RideTestSupport.post("bus/lockbusseat", "buslinetimeId=1021&isAutoBuy=1&buyTicketDay="
                + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), token);
        HomeActivity home = AppTestSupport.startHome();
        tap(header(home, R.id.allline));
        loginCompany(home);
        meEntry(home, R.id.my_xianlu);
        CompanyLineActivity lines = (CompanyLineActivity) next(home);
        TextView company = lines.findViewById(R.id.gongsiname);
        waitUntil(() -> "示例科技公司".contentEquals(company.getText()));
        assertEquals(1, ((android.widget.AdapterView<?>) lines.findViewById(R.id.mecompanyline_listview)).getCount());
        waitUntil(() -> lines.findViewById(R.id.cv_normal_root) != null);
        tap(lines.findViewById(R.id.cv_normal_root)); // the line's row (its card) opens its times
        Activity times = next(lines);
        waitUntil(() -> count(times.findViewById(R.id.rv_company)) == 1);
        tap(times.findViewById(R.id.ll_ride_head));
        TextView day = next(times).findViewById(R.id.btn_day);
        waitUntil(() -> "日票(今日余23张)".contentEquals(day.getText()));
    }

    /** The custom-bus page lists hot stations; my proposals (none yet) open from its menu. */
    @Test
    public void customBus() {
        HomeActivity home = loggedInHome();
        meEntry(home, R.id.ll_buscustom);
        BusCustomizationActivity custom = (BusCustomizationActivity) next(home);
        RecyclerView hot = custom.findViewById(R.id.rv_bus_customization);
        waitUntil(() -> count(hot) > 0);
        tap(custom.findViewById(R.id.toolbar_head).findViewById(R.id.action_my_custom));
        MyCustomActivity mine = (MyCustomActivity) next(custom);
        waitUntil(() -> mine.findViewById(R.id.ll_loading).getVisibility() != View.VISIBLE);
        assertEquals(2, count(hot));
        assertEquals(3, count(mine.findViewById(R.id.rv_my_custom)));
    }

    /** The new-line success page's phone row asks for the call permission before calling; granted, a tap calls. */
    @Test
    public void newLinePhoneAsksForCallPermission() {
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        NewLineSuccessActivity.launch(host);
        Activity done = next(host);
        tap(done.findViewById(R.id.ll_new_line));
        assertNotEquals(android.content.Intent.ACTION_CALL, shadowOf(done).getNextStartedActivity().getAction()); // the permission page instead
        assertArrayEquals(new String[]{android.Manifest.permission.CALL_PHONE}, shadowOf(done).getLastRequestedPermission().requestedPermissions);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tap(done.findViewById(R.id.ll_new_line));
        assertEquals(android.content.Intent.ACTION_CALL, shadowOf(done).getNextStartedActivity().getAction());
    }

    /** A hot start station opens the hot proposals from there; one is joined on its sign-up page. */
    @Test
    public void joinHotProposal() {
        HomeActivity home = loggedInHome();
        meEntry(home, R.id.ll_buscustom);
        BusCustomizationActivity custom = (BusCustomizationActivity) next(home);
        RecyclerView hot = custom.findViewById(R.id.rv_bus_customization);
        waitUntil(() -> count(hot) > 0);
        waitUntil(() -> {
            View row = item(hot, 0);
            RecyclerView s = row == null ? null : row.findViewById(R.id.rv_bus_customization_head);
            return s != null && item(s, 0) != null;
        });
        RecyclerView starts = item(hot, 0).findViewById(R.id.rv_bus_customization_head);
        tap(item(starts, 0));
        Activity proposals = next(custom);
        RecyclerView list = proposals.findViewById(R.id.rv_my_custom);
        waitUntil(() -> count(list) > 2);
        tap(item(list, 1));
        Activity signUp = next(proposals);
        TextView apply = signUp.findViewById(R.id.btnLineShareAndApply);
        assertEquals("天通苑北", ((TextView) signUp.findViewById(R.id.ivLineRegistrationStartName)).getText().toString());
        tap(apply);
        waitUntil(() -> "确定".contentEquals(apply.getText()));
    }

    /** A time picked for the way to work is filled in that field. */
    @Test
    public void pickWorkTime() {
        HomeActivity home = loggedInHome();
        meEntry(home, R.id.ll_buscustom);
        BusCustomizationActivity custom = (BusCustomizationActivity) next(home);
        TextView toWork = custom.findViewById(R.id.tv_to_work_time);
        tap(toWork);
        android.view.ViewGroup picker = (android.view.ViewGroup) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.view.ViewGroup wheels = (android.view.ViewGroup) picker.getChildAt(1);
        ((android.widget.NumberPicker) wheels.getChildAt(0)).setValue(7);
        ((android.widget.NumberPicker) wheels.getChildAt(1)).setValue(45);
        tap(((android.view.ViewGroup) picker.getChildAt(0)).getChildAt(1));
        assertEquals("07:45", toWork.getText().toString());
    }

    /** WeChat's provider stand-in (WeChat is a host not rebuilt): keeps what a query hands it. */
    public static class WeChatProvider extends android.content.ContentProvider {
        static String[] asked;
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] args, String o) { asked = args; return null; }
        @Override public String getType(android.net.Uri u) { return null; }
        @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** Proposing a line opens WeChat's custom page for the logged-in member (WeChat installed, signed as the SDK checks). */
    @Test
    public void proposeLineInWeChat() throws Exception {
        java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        android.content.pm.PackageInfo wx = new android.content.pm.PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new android.content.pm.ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) cert.get(null))};
        android.content.ComponentName ui = new android.content.ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(wx);
        pm.addActivityIfNotPresent(ui);
        android.content.IntentFilter main = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
        main.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(ui, main);
        org.robolectric.Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");
        HomeActivity home = loggedInHome();
        meEntry(home, R.id.ll_buscustom);
        BusCustomizationActivity custom = (BusCustomizationActivity) next(home);
        tap(custom.findViewById(R.id.btn_customize));
        waitUntil(() -> WeChatProvider.asked != null);
        int member = org.litepal.crud.DataSupport.findFirst(com.quavifen.d1bus.blocbloc.db.MemberBean.class).NewMemberID;
        assertEquals("pages/homepage/homepage?memberId=" + member + "&pageCode=custom", WeChatProvider.asked[2]);
        assertEquals(ui, shadowOf(custom).getNextStartedActivity().getComponent());
    }

    /** Ask for an extra bus on a line; the stations must be picked first. */
    @Test
    public void askForExtraBus() {
        HomeActivity home = loggedInHome();
        tap(find(home, TicketFragmentParent.class).getView().findViewById(R.id.searchbtnclick));
        Activity search = next(home);
        tap(search.findViewById(R.id.rewardll));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View v = find((androidx.fragment.app.FragmentActivity) search, com.quavifen.d1bus.blocbloc.fragment.ticke.search.LineNumberSearchFragment.class).getView();
        ((EditText) v.findViewById(R.id.getInputValue)).setText("快1");
        tap(v.findViewById(R.id.mapiconbtntxt));
        waitUntil(() -> v.findViewById(R.id.recviewmain).getVisibility() == View.VISIBLE);
        click(v.findViewById(R.id.rv_search), 1, R.id.ll_ride_head);
        Activity details = next(search);
        tap(details.findViewById(R.id.lineaddcar));
        Activity planning = next(details);
        tap(planning.findViewById(R.id.addcar));
        Activity addCar = next(planning);
        TextView up = addCar.findViewById(R.id.upstation);
        tap(addCar.findViewById(R.id.commit));
        assertEquals("请选择上车站点", ShadowToast.getTextOfLatestToast());
        TextView asked = addCar.findViewById(R.id.addcarnum);
        waitUntil(() -> asked.getText().toString().matches("\\d+"));
        tap(up);
        pick(addCar, 0);
        tap(addCar.findViewById(R.id.downstation));
        pick(addCar, 0);
        assertNotEquals("请选择", up.getText().toString());
        tap(addCar.findViewById(R.id.commit));
        waitUntil(() -> org.robolectric.Shadows.shadowOf(addCar).peekNextStartedActivity() != null);
        assertTrue(next(addCar) instanceof LinePlanningSuccessActivity);
    }
}
