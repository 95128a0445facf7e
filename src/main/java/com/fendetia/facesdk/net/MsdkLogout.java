/*
 * Asks the server to end the session for an access token and reports the result as int codes. It
 * first checks the cached access-token expiry and fails with 1007 without a request once that time
 * has passed. A status 200 reply removes the cached access token and reports 200. Error replies
 * map the server's error_code to a code for the fail callback and clear the cached token and
 * expiry on token errors. Unparseable bodies and transport failures report 1000.
 */
package com.fendetia.facesdk.net;

import android.content.Context;

import com.fendetia.facesdk.common.Cache;
import com.fendetia.facesdk.net.framework.base.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带上AccessToken请求服务器登出，成功后清除本地缓存的AccessToken
 */
public class MsdkLogout {
    /**
     * The two tokens are sent only as form fields.
     */
    public MsdkLogout(final Context context, String app_token, String access_token,
                             final SuccessCallback successCallback, final FailCallback failCallback) {

        // The expiry and the current time are both in seconds, and nothing cached reads as 0, so
        // the check fails at once. Example: a cached 200 against a current 300 gives 200 < 300, so
        // 1007 is reported.
        if (Cache.getIntCached(context, "access_token_expired", 0) < (System.currentTimeMillis()/1000)) {
            if (failCallback != null) {
                failCallback.onFail(1007);
            }
            return;
        }

        // The two nulls take the place of the file field name and file that the upload requests
        // pass.
        new HttpRequest(context, Request.HttpMethod.POST,
                "https://apis.superid.me/v1/user/sdk_logout", null, null,
                new HttpRequest.SuccessCallback() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject data = new JSONObject(json);
                            if(data.optInt("status") == 200) {
                                // Only access_token is removed here, while the token-error
                                // branches below also remove access_token_expired.
                                Cache.deleCached(context, "access_token");
                                if (successCallback != null) {
                                    successCallback.onSuccess(200);
                                }
                            } else {
                                // 1002 is split by message, and 1006 flows on into 1007, which
                                // clears the cached token. 1016 passes through. Any other code
                                // becomes 1000, including a missing one, which reads as 0.
                                switch (data.optInt("error_code")) {
                                    case 1002:
                                        if (failCallback != null) {
                                            // For 1002 the message text picks the code: 115 for
                                            // the app token, 116 for the access token. Any other
                                            // message reports 1000.
                                            if (data.optString("message").equals("invalid \"app_token\"")) {
                                                failCallback.onFail(115);
                                            } else if (data.optString("message").equals("invalid \"access_token\"")) {
                                                // Removing the expiry as well makes the next logout
                                                // or attribute request fail locally with 1007.
                                                Cache.deleCached(context, "access_token", "access_token_expired");
                                                failCallback.onFail(116);
                                            } else {
                                                failCallback.onFail(1000);
                                            }
                                        }
                                        break;
                                    case 1006:
                                        if (failCallback != null) {
                                            failCallback.onFail(1006);
                                        }
                                        // 继续执行 1007 的处理
                                    case 1007:
                                        // The same cache keys are cleared as for an invalid access
                                        // token.
                                        Cache.deleCached(context, "access_token", "access_token_expired");
                                        if (failCallback != null) {
                                            failCallback.onFail(1007);
                                        }
                                        break;
                                    case 1016:
                                        if (failCallback != null) {
                                            failCallback.onFail(1016);
                                        }
                                        break;
                                    default:
                                        if (failCallback != null) {
                                            failCallback.onFail(1000);
                                        }
                                }
                            }
                        } catch (JSONException e) {
                            // Only parsing can throw here, since neither callback declares
                            // JSONException.
                            e.printStackTrace();
                            if (failCallback != null) {
                                failCallback.onFail(1000);
                            }
                        }
                    }
                }, new HttpRequest.FailCallback() {
            @Override
            public void onFail() {
                // A transport failure has no server code, so 1000 is used.
                if (failCallback != null) {
                    failCallback.onFail(1000);
                }
            }
        }, "app_token", app_token,
                "access_token", access_token
        );
    }

    /**
     * Only ever called with 200.
     */
    public interface SuccessCallback {
        void onSuccess(int code);
    }

    /**
     * The code is 115 or 116 for the two invalid-token messages, 1006, 1007 or 1016 from the
     * server, or 1000 for anything else.
     */
    public interface FailCallback {
        void onFail(int code);
    }
}
