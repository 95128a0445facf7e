package com.quavifen.d1bus.blocbloc;

import static org.junit.Assert.assertTrue;

import com.brilafen.utils.SharedUtil;
import com.quavifen.d1bus.blocbloc.module.common.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void consentAndAutoLoginReachHome() {
        HomeActivity home = AppTestSupport.startHome();
        assertTrue(home.findViewById(R.id.frame_home).isShown());
        assertTrue((boolean) SharedUtil.get(home, "start_main", false));
    }

    @Test
    public void refusedPrivacyConsentEndsTheApp() {
        WelcomeActivity welcome = AppTestSupport.openWelcome();
        AppTestSupport.click(AppTestSupport.privacyDialog().findViewById(R.id.update_cancel));
        assertTrue(welcome.isFinishing());
    }
}
