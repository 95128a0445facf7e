package com.quavifen.d1bus.blocbloc.module.common.ticke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.fragment.ride.RideTestSupport;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        HomeActivity home = RideTestSupport.loginFromRideTab("13700000041");
        AppTestSupport.click(home.findViewById(R.id.ll_buy_ticket));
        AppTestSupport.waitUntil(() -> home.findViewById(R.id.btnjieboc) != null);
        AppTestSupport.click(home.findViewById(R.id.btnjieboc));
        FerryLineQrqodeActivity f = (FerryLineQrqodeActivity) AppTestSupport.next(home);
        AppTestSupport.waitUntil(() -> "摆渡车乘车码".equals(((TextView) f.findViewById(R.id.firsttytitle)).getText().toString()));

        assertFalse(f.findViewById(R.id.update_ok).isEnabled()); // confirmed only once the licence is ticked
        assertFalse(f.findViewById(R.id.showqrqodell).isShown());

        ShadowLooper.idleMainLooper();
        AppTestSupport.click(f.findViewById(R.id.login_ck_select));
        AppTestSupport.click(f.findViewById(R.id.update_ok));
        AppTestSupport.waitUntil(() -> f.findViewById(R.id.showqrqodell).isShown());
        String code = RideTestSupport.decodeQr(f.findViewById(R.id.iv_bar_code));
        assertTrue(code.startsWith("FL"));
        assertEquals(0, RideTestSupport.post("busreader/checkFreeLineQRCode", "busLineName=摆渡1线&code=" + code, null).get("status").getAsInt());
        AppTestSupport.waitUntil(() -> f.findViewById(R.id.successll).isShown());
        assertEquals("摆渡1线", ((TextView) f.findViewById(R.id.successstation)).getText().toString());
    }
}
