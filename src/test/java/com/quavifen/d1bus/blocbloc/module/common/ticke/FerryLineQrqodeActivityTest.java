package com.quavifen.d1bus.blocbloc.module.common.ticke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import java.util.Timer;

import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.fragment.ride.RideTestSupport;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The free feeder-line QR code, its licence and the polling check. */
@RunWith(RobolectricTestRunner.class)
public class FerryLineQrqodeActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void agreedLicenceShowsACodeTheBusChecks() throws Exception {
        FerryLineQrqodeActivity f = openCode("13700000041").get();
        String code = RideTestSupport.decodeQr(f.findViewById(R.id.iv_bar_code));
        assertTrue(code.startsWith("FL"));
        assertEquals(0, RideTestSupport.post("busreader/checkFreeLineQRCode", "busLineName=摆渡1线&code=" + code, null).get("status").getAsInt());
        AppTestSupport.waitUntil(() -> f.findViewById(R.id.successll).isShown());
        assertEquals("摆渡1线", ((TextView) f.findViewById(R.id.successstation)).getText().toString());
    }

    /** Leaving the screen while a check is under way: its answer arms no new poll. */
    @Test
    public void checkAnsweredAfterLeavingStopsPolling() throws Exception {
        ActivityController<FerryLineQrqodeActivity> c = openCode("13700000042");
        Thread.sleep(1200);
        ShadowLooper.idleMainLooper(); // the poll's tick sends a check
        Timer polling = c.get().timer;
        c.destroy();
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper(); // the check's answer
        assertSame(polling, c.get().timer);
    }

    /** From the home screen's ticket tab to the feeder-line code, the licence agreed. */
    private static ActivityController<FerryLineQrqodeActivity> openCode(String mobile) {
        HomeActivity home = RideTestSupport.loginFromRideTab(mobile);
        AppTestSupport.click(home.findViewById(R.id.ll_buy_ticket));
        AppTestSupport.waitUntil(() -> home.findViewById(R.id.btnjieboc) != null);
        AppTestSupport.click(home.findViewById(R.id.btnjieboc));
        ActivityController<FerryLineQrqodeActivity> c = Robolectric.buildActivity(FerryLineQrqodeActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        FerryLineQrqodeActivity f = c.get();
        AppTestSupport.waitUntil(() -> "摆渡车乘车码".equals(((TextView) f.findViewById(R.id.firsttytitle)).getText().toString()));

        assertFalse(f.findViewById(R.id.update_ok).isEnabled()); // confirmed only once the licence is ticked
        assertFalse(f.findViewById(R.id.showqrqodell).isShown());

        ShadowLooper.idleMainLooper();
        AppTestSupport.click(f.findViewById(R.id.login_ck_select));
        AppTestSupport.click(f.findViewById(R.id.update_ok));
        AppTestSupport.waitUntil(() -> f.findViewById(R.id.showqrqodell).isShown());
        return c;
    }
}
