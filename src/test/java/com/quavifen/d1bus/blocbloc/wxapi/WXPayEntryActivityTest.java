package com.quavifen.d1bus.blocbloc.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.quavifen.d1bus.blocbloc.AppTestSupport;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    final List<String> results = new ArrayList<>();

    @Subscribe public void onEvent(ReturnPayResult r) { results.add(r.result); }

    /** The result intent WeChat sends back after a payment, built and sent by the SDK's own channel. */
    public static WXPayEntryActivity resultScreen(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return AppTestSupport.start(WXPayEntryActivity.class, sent);
    }

    /** A cancelled WeChat payment is reported; a paid one tells the payment screens. */
    @Test public void reportsCancelThenSuccess() {
        EventBus.getDefault().register(this);
        WXPayEntryActivity cancelled = resultScreen(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        WXPayEntryActivity paid = resultScreen(BaseResp.ErrCode.ERR_OK);
        assertTrue(paid.isFinishing());
        assertEquals("[成功]", results.toString());
        EventBus.getDefault().unregister(this);
    }
}
