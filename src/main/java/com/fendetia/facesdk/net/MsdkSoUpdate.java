/*
 * Requests the list of SDK update files with a GET that carries the app token and an sdk_version
 * string. On status 200 the whole parsed response goes to SuccessCallback. A non-200 status, an
 * unparseable body and a transport failure all call the argument-less FailCallback, so the caller
 * cannot tell these cases apart.
 */
package com.fendetia.facesdk.net;

import android.content.Context;

import com.fendetia.facesdk.net.framework.base.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Title: MsdkSoUpdate
 * @Description: so更新
 */

public class MsdkSoUpdate {

    public MsdkSoUpdate(Context context, String appToken, final SuccessCallback successCallback, final FailCallback failCallback) {

        // The sdk_version value is a literal in this class, so every call reports the same version
        // whatever the caller is.
        new HttpRequest(
                context,
                Request.HttpMethod.GET,
                "https://apis.vendor.example/v1/sdk/update_files",
                null,
                null,
                new HttpRequest.SuccessCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject json = new JSONObject(result);
                            // A missing status reads as 0 and counts as a failure.
                            switch (json.optInt("status")) {
                                case 200:
                                    if (successCallback != null) {
                                        // The full response object is passed, so the caller reads
                                        // the file list from it rather than from an extracted
                                        // "data" field.
                                        successCallback.onSuccess(json);
                                    }
                                    break;
                                default:
                                    if (failCallback != null) {
                                        failCallback.onFail();
                                    }
                                    break;
                            }
                        } catch (JSONException e) {
                            // If the response cannot be parsed, failure is reported.
                            e.printStackTrace();
                            if (failCallback != null) {
                                failCallback.onFail();
                            }
                        }
                    }
                },
                new HttpRequest.FailCallback() {
                    @Override
                    public void onFail() {
                        if (failCallback != null) {
                            failCallback.onFail();
                        }
                    }
                },
                "app_token", appToken,
                "sdk_version", "20170310"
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
         * Carries no detail, and every failure path in this class calls it the same way.
         */
        void onFail();
    }
}
