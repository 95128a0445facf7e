/*
 * Signs a user up with a single sign-on token plus face image files. On success it stores the
 * returned session in the local cache before telling the caller. For status 200 it saves the
 * access token, user ids, phone, resource_id, info and face under fixed keys, plus the expiry as
 * an int, then passes on the data object. Any other reply goes whole to the fail callback. An
 * unparseable body or a transport failure sends an object with error_code 1000. Hack detection is
 * sent as false, while the details and temp flags come from the app's action rights.
 */
package com.fendetia.facesdk.net;

import android.content.Context;

import com.fendetia.facesdk.SuperID;
import com.fendetia.facesdk.common.Cache;
import com.fendetia.facesdk.common.SuperIDUtils;
import com.fendetia.facesdk.net.framework.base.Request;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MsdkLeTVSignUp {
    /**
     * Unlike the face login, the phone cached here is the one the server returns, not one passed
     * in by the caller.
     */
    public MsdkLeTVSignUp(final Context context, Map<String, File> files,
                          String app_token, String sso_token, String position,
                          final SuccessCallback successCallback,
                          final FailCallback failCallback) {

        boolean needDetails = SuperIDUtils.appActionRight(context, "needDetails");
        boolean needTemp = SuperIDUtils.appActionRight(context, "needTemp");

        new HttpRequest(context, Request.HttpMethod.POST,
                "https://apis.superid.me/v1//user/sdk_letv_signup", files,
                new HttpRequest.SuccessCallback() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject data = new JSONObject(json);
                            // A missing status reads as 0 and counts as failure.
                            if (data.optInt("status") == 200) {
                                JSONObject dataObj = data.optJSONObject("data");
                                // The server's app_uid is stored under the key uid.
                                Cache.saveCached(context, "access_token", dataObj.optString("access_token"),
                                        "uid", dataObj.optString("app_uid"),
                                        "open_id", dataObj.optString("open_id"),
                                        "phone", dataObj.optString("phone"),
                                        "resource_id", dataObj.optString("resource_id"),
                                        "info", dataObj.optString("info"),
                                        "face",dataObj.optString("face"));
                                // The expiry is stored in seconds; the attribute and logout
                                // requests compare it with the current time before sending
                                // anything.
                                Cache.saveIntCached(context, "access_token_expired", dataObj.optInt("expired"));
                                // The cache is written before the callback runs, so the callback
                                // can read the new token from Cache.
                                if (successCallback != null) {
                                    successCallback.onSuccess(dataObj);
                                }
                            } else {
                                if (failCallback != null) {
                                    failCallback.onFail(data);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (failCallback != null) {
                                // A JSONException from parsing, or one thrown by the success
                                // callback, ends here with error_code 1000.
                                failCallback.onFail(new JSONObject(Collections.singletonMap("error_code", 1000)));
                            }
                        }
                    }
                }, new HttpRequest.FailCallback() {
            @Override
            public void onFail() {
                try {
                    // The unquoted key is accepted by org.json, giving {"error_code":1000}.
                    JSONObject data = new JSONObject("{error_code: 1000}");
                    if (failCallback != null) {
                        failCallback.onFail(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "app_token", app_token,
                "sso_token", sso_token,
                "position", position,
                "is_business", SuperID.getInstance().getIsbusiness(),
                "need_hack_detect", "false",
                "need_details", needDetails + "",
                "need_temp", needTemp + ""
        );
    }

    /**
     * Receives the data object after the cache has been written.
     */
    public interface SuccessCallback {
        void onSuccess(JSONObject json) throws JSONException;
    }

    public interface FailCallback {
        void onFail(JSONObject json);
    }
}
