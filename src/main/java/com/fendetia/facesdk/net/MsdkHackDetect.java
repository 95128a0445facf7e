/*
 * Uploads one face image for a server liveness check and reports either a bare pass or the
 * server's error JSON. The constructor sends a single POST through HttpRequest. The success
 * handler checks status, and the failure handler turns a transport error into a JSON object with
 * error_code 1000. Nothing is cached and no permission flags are read.
 */
package com.fendetia.facesdk.net;

import android.content.Context;

import com.fendetia.facesdk.net.framework.base.Request;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活体检测：上传人脸图像，由服务器判断是否为活体
 */
public class MsdkHackDetect {
    /**
     * Sends one face file as "face" with only the app token. A success carries no data.
     */
    public MsdkHackDetect(final Context context, File faces, String app_token, final SuccessCallback successCallback, final FailCallback failCallback) {

        new HttpRequest(context, Request.HttpMethod.POST,
                "https://apis.superid.me/v1//app/liveness", "face", faces,
                new HttpRequest.SuccessCallback() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject data = new JSONObject(json);
                            // Status 200 alone means success. Any other status passes the full
                            // response to FailCallback.
                            if (data.optInt("status") == 200) {
                                if (successCallback != null) {
                                    successCallback.onSuccess();
                                }
                            } else {
                                if (failCallback != null) {
                                    failCallback.onFail(data);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (failCallback != null) {
                                // An unparseable body yields an empty JSONObject, so FailCallback
                                // sees no error_code here, unlike in the transport case.
                                failCallback.onFail(new JSONObject());
                            }
                        }
                    }
                }, new HttpRequest.FailCallback() {
            @Override
            public void onFail() {
                try {
                    // A transport failure gets the same JSON shape as a server error, with
                    // error_code 1000.
                    JSONObject data = new JSONObject("{error_code: 1000}");
                    if (failCallback != null) {
                        failCallback.onFail(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "app_token", app_token
        );
    }

    /**
     * onSuccess takes no arguments, so the reply body is dropped on success.
     */
    public interface SuccessCallback {
        void onSuccess();
    }

    /**
     * FailCallback may get the server's full response, an empty object, or an object holding only
     * error_code 1000.
     */
    public interface FailCallback {
        void onFail(JSONObject json);
    }
}
