/*
 * Posts a face image with the app token, auth code, phone, format and position to the
 * request-token endpoint. It adds three detection flags read from the app's action rights. A
 * status of 200 delivers the full parsed response, not just its "data", to SuccessCallback, and
 * anything else reaches FailCallback as a JSONObject. Transport failures become an object with
 * error_code 1000, so every failure path produces an object.
 */
package com.fendetia.facesdk.net;

import android.content.Context;

import com.fendetia.facesdk.common.SuperIDUtils;
import com.fendetia.facesdk.net.framework.base.Request;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Title: MsdkRequestToken
 * @Description: 验证接口
 */

public class MsdkRequestToken {


    public MsdkRequestToken(final Context context, File file, String appToken, String authCode, String phone,
                            String format, String position, final SuccessCallback successCallback, final FailCallback failCallback) {

        // The three flags are read once, before the request is built, and are sent as the strings
        // "true" or "false". A change to the rights after this point does not affect this request.
        boolean needHackDetect = SuperIDUtils.appActionRight(context, "needHackDetect");
        boolean needDetails = SuperIDUtils.appActionRight(context, "needDetails");
        boolean needTemp = SuperIDUtils.appActionRight(context, "needTemp");
        new HttpRequest(
                context,
                Request.HttpMethod.POST,
                "https://apis.vendor.example/v1/app/request_token",
                "face",
                file,
                new HttpRequest.SuccessCallback() {
                    @Override
                    public void onSuccess(String result) {

                        try {
                            JSONObject json = new JSONObject(result);
                            // A missing or non-numeric status reads as 0 and falls to the default
                            // branch.
                            switch (json.optInt("status")) {

                                case 200:
                                    if (successCallback != null) {
                                        // onSuccess may throw JSONException. It is caught below
                                        // and passed on to failCallback.
                                        successCallback.onSuccess(json);
                                    }
                                    break;
                                // Non-200 responses are passed whole, so the caller can inspect
                                // error_code and message.
                                default:
                                    if (failCallback != null) {
                                        failCallback.onFail(json);
                                    }
                                    break;
                            }
                        } catch (JSONException e) {
                            // If the response cannot be parsed, failCallback gets an empty object.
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
                            // Transport failures are reported as an object with error_code 1000,
                            // matching the shape of server errors. If creating that object threw,
                            // failCallback would be skipped.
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
                "auth_code", authCode,
                "phone", phone,
                "format", format, "position", position,
                "need_hack_detect", needHackDetect ? "true" : "false", "need_details", needDetails ? "true" : "false", "need_temp", needTemp ? "true" : "false"
        );

    }



    /**
     * 回调
     */
    public interface SuccessCallback {
        /**
         * Declared to throw JSONException so that implementations may use the strict JSONObject
         * getters on the result.
         */
        void onSuccess(JSONObject result) throws JSONException;
    }

    public interface FailCallback {
        void onFail(JSONObject error);
    }

}
