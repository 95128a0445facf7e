/*
 * Posts a face image with the app token and access token to the verify endpoint, adding three
 * detection flags taken from the app's action rights. On status 200, the "face" string from the
 * response data is cached before SuccessCallback receives the data object. Every other outcome
 * reaches FailCallback as a JSONObject. Server errors pass the raw response, an unparseable body
 * passes an empty object, and a transport failure passes an object with error_code 1000. Unlike
 * the classes that check token expiry, this one makes no local check before sending.
 */
package com.fendetia.facesdk.net;

import android.content.Context;

import com.fendetia.facesdk.common.Cache;
import com.fendetia.facesdk.common.SuperIDUtils;
import com.fendetia.facesdk.net.framework.base.Request;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 验证
 */

public class MsdkVerify {
    /**
     * @param context
     * @param file             图片
     * @param appToken         token
     * @param accessToken      校验凭据
     * @param successCallback  成功回调
     * @param failCallback     失败
     */
    public MsdkVerify(final Context context, File file, String appToken, String accessToken, final SuccessCallback successCallback, final FailCallback failCallback) {

        // The flags are read once per call and sent as "true" or "false" strings.
        boolean needHackDetect = SuperIDUtils.appActionRight(context, "needHackDetect");
        boolean needDetails = SuperIDUtils.appActionRight(context, "needDetails");
        boolean needTemp = SuperIDUtils.appActionRight(context, "needTemp");
        new HttpRequest(
                context,
                Request.HttpMethod.POST,
                "https://apis.vendor.example/v1/user/verify",
                "face",
                file,
                new HttpRequest.SuccessCallback() {
                    @Override
                    public void onSuccess(String result) {

                        try {
                            JSONObject json = new JSONObject(result);
                            // optInt returns 0 when status is missing, so such responses go to the
                            // default branch.
                            switch (json.optInt("status")) {

                                case 200:
                                    JSONObject object = json.optJSONObject("data");
                                    // The cache write happens before the callback, so the callback
                                    // can already read the stored face value.
                                    Cache.saveCached(context, "face", object.optString("face"));
                                    if (successCallback != null) {
                                        successCallback.onSuccess(object);
                                    }
                                    break;
                                default:
                                    // Server errors are passed whole, leaving error_code and
                                    // message to the caller.
                                    if (failCallback != null) {
                                        failCallback.onFail(json);
                                    }
                                    break;
                            }
                        } catch (JSONException e) {
                            // If the response cannot be parsed, the fail callback gets an empty object.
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
                            // If creating this object threw, failCallback would not be called for
                            // the transport failure.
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
                "access_token", accessToken,
                "need_hack_detect", needHackDetect ? "true" : "false",
                "need_details", needDetails ? "true" : "false",
                "need_temp", needTemp ? "true" : "false"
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
         * Transport failures carry error_code 1000, while parse failures arrive as an object with
         * no keys.
         */
        void onFail(JSONObject error);
    }
}
