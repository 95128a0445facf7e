/*
 * Asks the server whether an open_id has been authorized for the app and folds the answer into int
 * codes. The constructor sends one GET with app_token and open_id. On status 200 the success
 * handler reads data.authorized. When it is true, the handler caches the access token and expiry
 * and reports 1; otherwise it reports 2. Error replies go through a switch on error_code, where
 * 1003 also counts as not authorized. SuccessCallback thus carries only 1 or 2, and FailCallback
 * only 1006, 117, 115 or 1000.
 */
package com.fendetia.facesdk.net;

import android.content.Context;

import com.fendetia.facesdk.common.Cache;
import com.fendetia.facesdk.net.framework.base.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测OpenID是否授权过，授权过就缓存AccessToken并回调1，未授权回调2
 */
public class MsdkOpenIDAuthorized {
    /**
     * Uses GET, unlike the other requests here. Only app_token and open_id are sent, and no file
     * is attached.
     */
    public MsdkOpenIDAuthorized(final Context context,
                                String app_token,
                                String open_id,
                                final SuccessCallback successCallback,
                                final FailCallback failCallback) {

        // No expiry check runs before the request, unlike logout and attributes, so this call
        // proceeds with nothing cached.
        new HttpRequest(context, Request.HttpMethod.GET,
                "https://apis.superid.me/v1/app/openid_authorized", null, null,
                new HttpRequest.SuccessCallback() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject data = new JSONObject(json);
                            if (data.optInt("status") == 200) {
                                // With status 200 the reply must hold a data object, since it is
                                // used below without a null check.
                                JSONObject dataObj = data.optJSONObject("data");
                                // A missing "authorized" value reads as false and yields 2.
                                if (dataObj.optBoolean("authorized")) {
                                    // Only the token and its expiry are cached. No uid, open_id or
                                    // other user data is stored, unlike login.
                                    Cache.saveCached(context, "access_token", dataObj.optString("access_token"));
                                    // Logout and attributes later compare this value with the
                                    // current time in seconds, so a stored 0 makes those calls
                                    // fail locally with 1007.
                                    Cache.saveIntCached(context,
                                            "access_token_expired", data.optInt("access_token_expired"));
                                    if (successCallback != null) {
                                        // 1 means authorized. The cache is written before this
                                        // call, so the callback can already read the new token
                                        // from Cache.
                                        successCallback.onSuccess(1);
                                    }
                                } else {
                                    if (successCallback != null) {
                                        // Not authorized is still reported through
                                        // SuccessCallback, so callers must check the code to learn
                                        // whether authorization happened.
                                        successCallback.onSuccess(2);
                                    }
                                }
                            } else {
                                switch (data.optInt("error_code")) {
                                    case 1006:
                                        if (failCallback != null) {
                                            failCallback.onFail(1006);
                                        }
                                        break;
                                    // 1003 is treated as not authorized and goes to
                                    // SuccessCallback as 2, not to FailCallback.
                                    case 1003:
                                        if (successCallback != null) {
                                            successCallback.onSuccess(2);
                                        }
                                        break;
                                    case 1016:
                                        // Server 1016 is reported as 117 here, while the other
                                        // requests pass 1016 through.
                                        if (failCallback != null) {
                                            failCallback.onFail(117);
                                        }
                                        break;
                                    case 1002:
                                        if (failCallback != null) {
                                            // For 1002 an invalid app token reports 115. Any
                                            // other message reports 1000.
                                            if (data.optString("message").equals("invalid \"app_token\"")) {
                                                failCallback.onFail(115);
                                            } else {
                                                // This request has no 116 branch, unlike logout and
                                                // attributes, so an invalid access_token message
                                                // also lands here as 1000.
                                                failCallback.onFail(1000);
                                            }
                                        }
                                        break;
                                    default:
                                        if (failCallback != null) {
                                            failCallback.onFail(1000);
                                        }
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON reports 1000, the same as a transport
                            // failure.
                            e.printStackTrace();
                            if (failCallback != null) {
                                failCallback.onFail(1000);
                            }
                        }
                    }
                }, new HttpRequest.FailCallback() {
            @Override
            public void onFail() {
                // A transport failure reports 1000, the same code as unknown server errors.
                if (failCallback != null) {
                    failCallback.onFail(1000);
                }
            }
        }, "app_token", app_token, "open_id", open_id
        );
    }

    public interface SuccessCallback {
        void onSuccess(int code);
    }

    public interface FailCallback {
        void onFail(int code);
    }
}
