/*
 * Posts extra app information for the current access token, but only after a local check against
 * the cached access_token_expired value. If the cached expiry is already in the past, FailCallback
 * gets 1007 and no request is made. On status 200 the new expiry from the response is cached and
 * SuccessCallback gets 200. Server errors are mapped to int codes. An invalid access token, or a
 * 1007 from the server, also clears the cached token and expiry.
 */
package com.fendetia.facesdk.net;

import android.content.Context;

import com.fendetia.facesdk.common.Cache;
import com.fendetia.facesdk.net.framework.base.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Title: MsdkUpdateAppInfo
 * @Description: 增加app使用过程中的其他信息
 */

public class MsdkUpdateAppInfo {

    public MsdkUpdateAppInfo(final Context context, String appToken, String accessToken, String info, final SuccessCallback successCallback, final FailCallback failCallback) {
        // A missing entry reads as 0, so when nothing is cached the check below always fails.
        int expired = Cache.getIntCached(context, "access_token_expired", 0);
        long current = System.currentTimeMillis() / 1000L;
        // The int expiry is widened to long and compared with the current time in whole seconds.
        // For example, a cached value one below the current second gives 1007 at once, while an
        // equal value passes.
        if (expired < current) {
            if (failCallback != null) {
                failCallback.onFail(1007);
            }
            return;
        }

        new HttpRequest(
                context,
                Request.HttpMethod.POST,
                "https://apis.vendor.example/v1/app/user_info",
                null, null,
                new HttpRequest.SuccessCallback() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(result);
                            if (json.optInt("status") == 200) {
                                // Each successful call refreshes the cached expiry. optInt stores
                                // 0 when the response has none, and that makes the next call fail
                                // the local check.
                                Cache.saveIntCached(context, "access_token_expired", json.optInt("access_token_expired"));
                                if (successCallback != null) {
                                    // The status just checked is passed, so this always reports
                                    // 200.
                                    successCallback.onSuccess(json.optInt("status"));
                                }
                                return;
                            }
                            // A missing error_code reads as 0 and reaches the default 1000.
                            switch (json.optInt("error_code")) {
                                case 1006:
                                    if (failCallback != null) {
                                        failCallback.onFail(1006);
                                    }
                                    break;
                                case 1002:
                                    if (failCallback != null) {
                                        // Only these two exact messages map to 116 and 115. Any
                                        // other 1002 message maps to 1000.
                                        if (json.optString("message").equals("invalid \"access_token\"")) {
                                            // Clearing both keys means the next token-checking
                                            // call fails locally with 1007 until a new token is
                                            // cached.
                                            Cache.deleCached(context, "access_token", "access_token_expired");
                                            failCallback.onFail(116);
                                        } else if (json.optString("message").equals("invalid \"app_token\"")) {
                                            failCallback.onFail(115);
                                        } else {
                                            failCallback.onFail(1000);
                                        }
                                    }
                                    break;
                                case 1007:
                                    if (failCallback != null) {
                                        // The cache is cleared only when a failCallback was
                                        // supplied, because the deletion sits inside the null
                                        // check.
                                        Cache.deleCached(context, "access_token", "access_token_expired");
                                        failCallback.onFail(1007);
                                    }
                                    break;
                                // The server's 1016 reaches the caller as 117.
                                case 1016:
                                    if (failCallback != null) {
                                        failCallback.onFail(117);
                                    }
                                    break;
                                default:
                                    if (failCallback != null) {
                                        failCallback.onFail(1000);
                                    }
                                    break;
                            }
                        } catch (JSONException e) {
                            // If the response cannot be parsed, it reports the same 1000 as a
                            // transport failure.
                            e.printStackTrace();
                            if (failCallback != null) {
                                failCallback.onFail(1000);
                            }
                        }
                    }
                },
                new HttpRequest.FailCallback() {
                    @Override
                    public void onFail() {
                        if (failCallback != null) {
                            failCallback.onFail(1000);
                        }
                    }
                },
                "app_token", appToken,
                "access_token", accessToken,
                "info", info
        );
    }

    /**
     * 回调
     */
    public interface SuccessCallback {
        void onSuccess(int code);
    }

    public interface FailCallback {
        /**
         * The possible codes are 1006, 1007, 115, 116, 117 and 1000.
         */
        void onFail(int code);
    }
}
