/*
 * Asks the server to send an auth code for a phone number and reduces the reply to int codes for
 * the caller. The constructor sends one POST through HttpRequest with app_token and phone as form
 * pairs. The success handler parses the body and routes on status, and the failure handler covers
 * transport errors. The object keeps no state, and either callback may be null, in which case that
 * outcome is dropped.
 */
package com.fendetia.facesdk.net;

import android.content.Context;

import com.fendetia.facesdk.net.framework.base.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class MsdkGetAuthCode {

    /**
     * Requests an auth code for the phone number. No file is attached, hence the two null
     * arguments.
     */
    public MsdkGetAuthCode(Context context,
                  String app_token,
                  String phone,
                  final SuccessCallback successCallback,
                  final FailCallback failCallback) {

        // The constructor itself issues the request, and the caller learns the result only through
        // the two callbacks passed in.
        new HttpRequest(context, Request.HttpMethod.POST,
               "https://apis.superid.me/v1/user/request_auth_code", null, null, new HttpRequest.SuccessCallback() {
            @Override
            public void onSuccess(String json) {
                try {
                    // A body that is not JSON throws here, which sends control to the catch below.
                    JSONObject data = new JSONObject(json);
                    if (data.optInt("status") == 200) {
                        if (successCallback != null) {
                            // The callback receives the status, which is always 200 on this path.
                            successCallback.onSuccess(data.optInt("status"));
                        }
                    } else {
                        // Only 1006, 1010 and 1016 pass through unchanged. Every other error_code,
                        // including a missing one read as 0, becomes 1000.
                        switch (data.optInt("error_code")) {
                            case 1006:
                                if (failCallback != null) {
                                    failCallback.onFail(1006);
                                }
                                break;
                            case 1010:
                                if (failCallback != null) {
                                    failCallback.onFail(1010);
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
                    // Here an unparseable body still reports 1000, so the caller always gets a
                    // callback.
                    e.printStackTrace();
                    if (failCallback != null) {
                        failCallback.onFail(1000);
                    }
                }
            }
        }, new HttpRequest.FailCallback() {
            @Override
            public void onFail() {
                // A transport failure reports 1000, the same code as an unreadable body or an
                // unknown error_code, so a caller cannot tell these apart.
                if (failCallback != null) {
                    failCallback.onFail(1000);
                }
            }
        }, "app_token", app_token, "phone", phone
        );
    }

    /**
     * From this class FailCallback receives only 1006, 1010, 1016 or 1000.
     */
    public interface FailCallback {
        void onFail(int code);
    }

    /**
     * From this class the int passed is the reply's status, not an error code.
     */
    public interface SuccessCallback {
        void onSuccess(int code);
    }
}
