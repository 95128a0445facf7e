/*
 * Sends a face image with the app token, phone, format and position to the rebundle-account
 * endpoint. It reports the outcome through the two nested callback interfaces. The response body
 * is parsed as JSON: a status of 200 hands the "data" object to SuccessCallback, and every other
 * outcome goes to FailCallback as a JSONObject. Transport failures and unparseable bodies are both
 * turned into objects, so the caller handles a single error type.
 */
package com.fendetia.facesdk.net;

import android.content.Context;

import com.fendetia.facesdk.net.framework.base.Request;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p><b>Package:</b> com.fendetia.facesdk.net </p>
 * <p><b>Classname:</b> MsdkRebundleAccount </p>
 * Update Label: 解绑后 重新绑定
 */
public class MsdkRebundleAccount {


    /**
     * Issuing the request is this constructor's only effect, and the instance keeps no state. The
     * image is sent as the multipart field "face".
     */
    public MsdkRebundleAccount(final Context context, File file, String appToken, String userphone,
                               String format, String position, final SuccessCallback successCallback, final FailCallback failCallback) {

        new HttpRequest(
                context,
                Request.HttpMethod.POST,
                "https://apis.vendor.example/v1/app/request_rebundle_account",
                "face",
                file,
                new HttpRequest.SuccessCallback() {
                    @Override
                    public void onSuccess(String result) {

                        try {
                            JSONObject json = new JSONObject(result);
                            // optInt yields 0 when "status" is missing or not numeric, so such a
                            // body takes the default branch rather than success.
                            switch (json.optInt("status")) {

                                case 200:
                                    // optJSONObject returns null when "data" is absent or is not
                                    // an object, so successCallback can receive null even on
                                    // status 200.
                                    JSONObject object = json.optJSONObject("data");
                                    if (successCallback != null) {
                                        successCallback.onSuccess(object);
                                    }
                                    break;
                                // The whole parsed response is passed on, which lets the caller
                                // read error_code and message itself.
                                default:
                                    if (failCallback != null) {
                                        failCallback.onFail(json);
                                    }
                                    break;
                            }
                        } catch (JSONException e) {
                            // If the response cannot be parsed, the fail callback gets an empty
                            // object, holding neither status nor error_code.
                            e.printStackTrace();
                            if (failCallback != null) {
                                failCallback.onFail(new JSONObject());
                            }
                        }
                    }
                },
                new HttpRequest.FailCallback() {
                    @Override
                    public void onFail() {
                        try {
                            // A transport failure gets the same shape as a server error, an object
                            // whose error_code is 1000. If building it threw, failCallback would
                            // not be called at all.
                            JSONObject json = new JSONObject("{error_code: 1000}");
                            if (failCallback != null) {
                                failCallback.onFail(json);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                "app_token", appToken,
                "phone", userphone,
                "format", format,
                "position", position
        );
    }



    /**
     * 回调
     */
    public interface SuccessCallback {
        void onSuccess(JSONObject result);
    }

    public interface FailCallback {

        void onFail(JSONObject error);
    }
}
