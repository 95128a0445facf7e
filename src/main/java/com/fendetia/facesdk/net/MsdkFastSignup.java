/*
 * Sends a fast-signup POST with the given image files and form fields, then turns the server's
 * reply into a call on one of two caller callbacks. The work runs inside the constructor, so
 * creating the object makes the request. A reply with status 200 passes only its data object to
 * the success callback. Any other parsed reply goes whole to the fail callback, and an unparseable
 * body or a transport failure also reaches the fail callback. Nothing is cached here.
 */
package com.fendetia.facesdk.net;

import android.content.Context;

import com.fendetia.facesdk.SuperID;
import com.fendetia.facesdk.common.SuperIDUtils;
import com.fendetia.facesdk.net.framework.base.Request;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速注册
 * 使用方法：new MsdkFastSignup(...)
 */
public class MsdkFastSignup {
    /**
     * Either callback may be null; every call site checks before invoking it, so a null callback
     * simply drops that outcome.
     */
    public MsdkFastSignup(final Context context, Map<String, File> files,
                          String app_token, final String phone, String position,
                          String app_uid, String info,
                          final SuccessCallback successCallback,
                          final FailCallback failCallback) {

        // The flag is read before the request and sent as the text "true" or "false" in
        // need_hack_detect.
        boolean needHackDetect = SuperIDUtils.appActionRight(context, "needHackDetect");
        // The arguments after the two callbacks are alternating field names and values;
        // is_business is read from the SuperID singleton at call time.
        new HttpRequest(context, Request.HttpMethod.POST,
                "https://apis.superid.me/v1/user/fast_signup", files,
                new HttpRequest.SuccessCallback() {
                    @Override
                    public void onSuccess(String json) {
                        JSONObject data;
                        try {
                            data = new JSONObject(json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (failCallback != null) {
                                // For a body that is not JSON the fail callback gets an empty
                                // object with no error_code, unlike the transport-failure path
                                // below.
                                failCallback.onFail(new JSONObject());
                            }
                            return;
                        }
                        try {
                            // optInt gives 0 when status is missing or not a number, so such a
                            // reply takes the fail path.
                            if (data.optInt("status") == 200) {
                                if (successCallback != null) {
                                    // optJSONObject gives null if data is absent or is not an
                                    // object, so the success callback can receive null.
                                    successCallback.onSuccess(data.optJSONObject("data"));
                                }
                            } else {
                                if (failCallback != null) {
                                    failCallback.onFail(data);
                                }
                            }
                        } catch (JSONException e) {
                            // An exception thrown by the success callback only prints a stack
                            // trace.
                            e.printStackTrace();
                        }
                    }
                }, new HttpRequest.FailCallback() {
            @Override
            public void onFail() {
                try {
                    // org.json accepts the unquoted key, giving {"error_code":1000}, the code used
                    // here for transport failures.
                    JSONObject data = new JSONObject("{error_code: 1000}");
                    if (failCallback != null) {
                        failCallback.onFail(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },
                "app_token", app_token,
                "phone", phone,
                "device_id", SuperIDUtils.getSidDeviceID(context),
                "position", position,
                "app_uid", app_uid,
                "info", info,
                "is_business", SuperID.getInstance().getIsbusiness(),
                "need_hack_detect", needHackDetect+""
        );
    }

    /**
     * Receives the reply's data object, which may be null.
     */
    public interface SuccessCallback {
        void onSuccess(JSONObject json) throws JSONException;
    }

    /**
     * Receives the whole reply for a non-200 status, an empty object for an unparseable body, or
     * an object with error_code 1000 for a transport failure.
     */
    public interface FailCallback {
        void onFail(JSONObject json);
    }
}
