/*
 * Asks the server whether the given app user id is authorized, using a GET with the app token and
 * uid. When the user is authorized, the returned access token and its expiry are cached, and
 * SuccessCallback gets 1. The token-checking request classes later read that cached expiry. An
 * unauthorized user gets 2, and so does server error 1003. Other errors are translated for
 * FailCallback: 1006 stays as it is, 1002 becomes 115 or 1000, and 1016 becomes 117. Everything
 * else, including parse and transport failures, becomes 1000.
 */
package com.fendetia.facesdk.net;

import android.content.Context;

import com.fendetia.facesdk.common.Cache;
import com.fendetia.facesdk.net.framework.base.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Title: MsdkUidAuthorized
 * @Description: 通过uid获取授权信息
 */

public class MsdkUidAuthorized {

    public MsdkUidAuthorized(final Context context, String appToken, String appUid, final SuccessCallback successCallback, final FailCallback failCallback) {
        new HttpRequest(
                context,
                Request.HttpMethod.GET,
                "https://apis.vendor.example/v1/app/uid_authorized",
                null,
                null,
                new HttpRequest.SuccessCallback() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(result);
                            // The early return keeps a 200 response out of the error-code switch.
                            if (json.optInt("status") == 200) {
                                JSONObject object = json.optJSONObject("data");
                                // optBoolean treats a missing or non-boolean "authorized" as
                                // false, which gives code 2.
                                if (object.optBoolean("authorized")) {
                                    Cache.saveCached(context, "access_token", object.optString("access_token"));
                                    // The expiry is read from the top level of the response, not
                                    // from "data". optInt stores 0 when the field is missing, and
                                    // a cached 0 makes the expiry checks in the token-checking
                                    // classes report 1007 without sending anything.
                                    Cache.saveIntCached(context, "access_token_expired", json.optInt("access_token_expired"));
                                    if (successCallback != null) {
                                        // Code 1 is reported only after both cache writes, so a
                                        // caller reacting to it can already find the token in the
                                        // cache.
                                        successCallback.onSuccess(1);
                                    }
                                } else {
                                    if (successCallback != null) {
                                        successCallback.onSuccess(2);
                                    }
                                }
                                return;
                            }
                            switch (json.optInt("error_code")) {
                                // 1003 is reported as "not authorized" through the success path,
                                // not as a failure.
                                case 1003:
                                    if (successCallback != null) {
                                        successCallback.onSuccess(2);
                                    }
                                    break;
                                case 1006:
                                    if (failCallback != null) {
                                        failCallback.onFail(1006);
                                    }
                                    break;
                                case 1002:
                                    if (failCallback != null) {
                                        // Only this exact message maps to 115. Any other 1002
                                        // message maps to 1000.
                                        if (json.optString("message").equals("invalid \"app_token\"")) {
                                            failCallback.onFail(115);
                                        } else {
                                            failCallback.onFail(1000);
                                        }
                                    }
                                    break;
                                // The server's 1016 is passed on as 117.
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
                            // If the response cannot be parsed, the failure is reported as 1000.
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
                "app_uid", appUid
        );
    }

    /**
     * 回调
     */
    public interface SuccessCallback {
        /**
         * 1 means authorized with the token cached, and 2 means not authorized; this class sends
         * no other value.
         */
        void onSuccess(int code);
    }

    public interface FailCallback {
        void onFail(int code);
    }
}
