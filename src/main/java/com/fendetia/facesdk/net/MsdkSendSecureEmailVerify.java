/*
 * Asks the server to send a verification mail to the given secure email, passing the app token,
 * request token and address. The response is reduced to an int. Status 200 hands the "data" object
 * to SuccessCallback, and any other outcome is mapped to a single code for FailCallback. Server
 * errors 1011 and 1006 pass through unchanged, 1002 becomes 115 or 1000 depending on its message,
 * and 1016 becomes 117. All other errors, parse failures and transport failures become 1000.
 */
package com.fendetia.facesdk.net;

import android.content.Context;

import com.fendetia.facesdk.net.framework.base.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p><b>Package:</b> com.fendetia.facesdk.net </p>
 * <p><b>Classname:</b> MsdkSendSecureEmailVerify </p>
 * Update Label: 发送安全邮箱验证邮件
 */
public class MsdkSendSecureEmailVerify {

    public MsdkSendSecureEmailVerify(Context context, String appToken, String requestToken, String email, final SuccessCallback successCallback, final FailCallback failCallback) {
        // Null is given for both the file field name and the file, so no image is attached to this
        // POST.
        new HttpRequest(
                context,
                Request.HttpMethod.POST,
                "https://apis.vendor.example/v1/user/secure_email/send_verify",
                null,
                null,
                new HttpRequest.SuccessCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            // The early return keeps a successful response from also being run
                            // through the error-code switch below.
                            if (json.optInt("status") == 200) {
                                JSONObject object = json.optJSONObject("data");
                                if (successCallback != null) {
                                    successCallback.onSuccess(object);
                                }
                                return;
                            }
                            // A body with no error_code reads as 0 and lands in the default
                            // branch, which gives 1000.
                            switch (json.optInt("error_code")) {
                                // 1011 and 1006 reach the caller as received, so callers can tell
                                // them apart from the generic 1000.
                                case 1011:
                                    if (failCallback != null) {
                                        failCallback.onFail(1011);
                                    }
                                    break;
                                case 1006:
                                    if (failCallback != null) {
                                        failCallback.onFail(1006);
                                    }
                                    break;
                                case 1002: //无效的app_token
                                    // Only this exact message maps to 115. Any other 1002 message
                                    // maps to 1000.
                                    if (failCallback != null) {
                                        failCallback.onFail(json.optString("message").equals("invalid \"app_token\"") ? 115 : 1000);
                                    }
                                    break;
                                // The server's 1016 is renamed to 117 before it reaches the
                                // caller.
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
                            // If the response cannot be parsed, the fail callback gets 1000.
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
                        // A transport failure cannot be told apart from an unknown server error,
                        // because both report 1000.
                        if (failCallback != null) {
                            failCallback.onFail(1000);
                        }
                    }
                },
                "app_token", appToken,
                "request_token", requestToken,
                "email", email
        );
    }

    /**
     * 回调
     */
    public interface SuccessCallback {
        void onSuccess(JSONObject result);
    }

    public interface FailCallback {
        /**
         * Receives a code already translated by this class, not the raw server error_code; for
         * example, a 1016 from the server arrives here as 117.
         */
        void onFail(int code);
    }
}
