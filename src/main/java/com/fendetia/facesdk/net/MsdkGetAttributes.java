/*
 * Uploads one face image to fetch its attributes and reports the outcome as an int code rather
 * than JSON. Before any network work it checks the cached access-token expiry and fails with 1007
 * once that time has passed. On a good reply it refreshes the cached expiry and resource_id, then
 * hands the data object to the success callback. On an error reply it maps the server's error_code
 * to a code for the fail callback and clears the cached token for the expired and invalid-token
 * cases. Unparseable bodies and transport failures give 1000.
 */
package com.fendetia.facesdk.net;

import android.content.Context;

import com.fendetia.facesdk.common.Cache;
import com.fendetia.facesdk.net.framework.base.Request;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传人脸图像，获取该人脸图像相关属性.
 */
public class MsdkGetAttributes {
    /**
     * The access_token argument is sent as given; only the cached expiry decides whether the
     * request is made at all.
     */
    public MsdkGetAttributes(final Context context, String app_token, String access_token, File face, String format, String position,
                             final SuccessCallback successCallback, final FailCallback failCallback) {

        // The expiry is stored in seconds and compared with the current time in seconds. With
        // nothing cached, the default 0 is always in the past, so the call fails with 1007 and
        // sends nothing. Example: a cached 1000 against a current 1500 gives 1000 < 1500, an
        // expired token.
        if (Cache.getIntCached(context, "access_token_expired", 0) < (System.currentTimeMillis() / 1000)) {
            if (failCallback != null) {
                failCallback.onFail(1007);
            }
            return;
        }

        // The image goes up as a single file field named face, and the trailing pairs become form
        // fields.
        new HttpRequest(context, Request.HttpMethod.POST,
                "https://apis.superid.me/v1/user/get_attributes", "face", face,
                new HttpRequest.SuccessCallback() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject data = new JSONObject(json);
                            // Status 200 alone is not enough: optString gives the empty string for
                            // a missing data key, which sends the reply to the error branch.
                            if (data.optInt("status") == 200 && !(data.optString("data").equals(""))) {
                                // The new expiry is read from the top level of the reply, not from
                                // data. If it is absent, optInt stores 0, and the next call then
                                // fails locally with 1007.
                                Cache.saveIntCached(context, "access_token_expired", data.optInt("access_token_expired"));
                                Cache.saveCached(context, "resource_id", data.optJSONObject("data").optString("resource_id"));
                                if (successCallback != null) {
                                    successCallback.onSuccess(data.optJSONObject("data"));
                                } else if (failCallback != null) {
                                    failCallback.onFail(1000);
                                }
                            } else {
                                // Codes 1006, 1016, 1017 and 1018 pass through unchanged, while
                                // 1002 and 1007 get extra handling. Any other code becomes 1000,
                                // including a missing one, which reads as 0.
                                switch (data.optInt("error_code")) {
                                    case 1006:
                                        if (failCallback != null) {
                                            failCallback.onFail(1006);
                                        }
                                        break;
                                    case 1018:
                                        if (failCallback != null) {
                                            failCallback.onFail(1018);
                                        }
                                        break;
                                    case 1017:
                                        if (failCallback != null) {
                                            failCallback.onFail(1017);
                                        }
                                        break;
                                    case 1002:
                                        if (failCallback != null) {
                                            // For 1002 the message text picks the code: 115 for
                                            // the app token, 116 for the access token. Any other
                                            // message reports 1000.
                                            if (data.optString("message").equals("invalid \"app_token\"")) {
                                                failCallback.onFail(115);
                                            } else if (data.optString("message").equals("invalid \"access_token\"")) {
                                                // The rejected token is removed along with its
                                                // expiry, so the local check stops the next call
                                                // before any network work.
                                                Cache.deleCached(context, "access_token", "access_token_expired");
                                                failCallback.onFail(116);
                                            } else {
                                                failCallback.onFail(1000);
                                            }
                                        }
                                        break;
                                    case 1007:
                                        // Clearing the expiry too means a later call reads the
                                        // default 0 and fails with 1007 without a request.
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
                            // The exception may come from parsing or from the success callback,
                            // which may throw JSONException; either way 1000 is reported.
                            e.printStackTrace();
                            if (failCallback != null) {
                                failCallback.onFail(1000);
                            }
                        }
                    }
                }, new HttpRequest.FailCallback() {
            @Override
            public void onFail() {
                // A transport failure carries no server code, so 1000 is used.
                if (failCallback != null) {
                    failCallback.onFail(1000);
                }
            }
        }, "app_token", app_token, "access_token", access_token, "format", format, "position", position
        );
    }

    /**
     * Receives the reply's data object after the expiry and resource_id have been cached.
     */
    public interface SuccessCallback {
        void onSuccess(JSONObject json) throws JSONException;
    }

    /**
     * The code is one of the server codes passed through, 115 or 116 for the two invalid-token
     * messages, 1007 for an expired token, or 1000 for anything else.
     */
    public interface FailCallback {
        void onFail(int code);
    }
}
