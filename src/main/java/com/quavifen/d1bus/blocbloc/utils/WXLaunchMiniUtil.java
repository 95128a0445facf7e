package com.quavifen.d1bus.blocbloc.utils;

import android.app.Activity;

import com.brilafen.ui.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens a WeChat mini program: set appId, userName (the program's original id), path and
 * miniprogramType ("0" release, "1" test, "2" preview), then call sendReq.
 */
public class WXLaunchMiniUtil {
    public String appId;
    public String userName;
    public String path;
    public String miniprogramType = "0";
    private final Activity activity;

    public WXLaunchMiniUtil(Activity activity) {
        this.activity = activity;
    }

    public void sendReq() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast("请先安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        try {
            req.miniprogramType = Integer.parseInt(miniprogramType);
        } catch (NumberFormatException e) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }
        api.sendReq(req);
    }
}
