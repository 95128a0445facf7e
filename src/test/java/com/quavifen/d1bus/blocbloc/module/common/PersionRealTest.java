package com.quavifen.d1bus.blocbloc.module.common;

import static com.quavifen.d1bus.blocbloc.AppTestSupport.waitUntil;
import static com.quavifen.d1bus.blocbloc.fragment.me.MeFlow.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.quavifen.d1bus.blocbloc.R;
import com.quavifen.d1bus.blocbloc.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PersionRealTest {
    @After public void down() { StubServer.stop(); }

    /** When the operator asks for real names, the next start leads to the ID form; a bad ID number is refused. */
    @Test public void realNameGateOnStart() throws Exception {
        meTab();
        login("13800000051");
        StubServer.requireRealName(true);
        WelcomeActivity welcome = AppTestSupport.start(WelcomeActivity.class, new Intent(Intent.ACTION_MAIN));
        AppTestSupport.click(dialogWith(R.id.update_ok).findViewById(R.id.update_ok));
        Activity form = started(welcome);
        assertTrue(form instanceof PersionRealActivity);
        type(form, R.id.persion_name, "张三");
        type(form, R.id.persion_carno, "110105194912310021");
        click(form, R.id.setsetset);
        toast("请填写正确的身份证号");
        type(form, R.id.persion_carno, "11010519491231002X");
        click(form, R.id.setsetset);
        waitUntil(form::isFinishing);
    }
}
