/*
 * Registers a new user in one step from face image files plus name, email, phone and other fields,
 * and passes the parsed reply to one of two callbacks. Status 200 sends the whole reply to the
 * success callback; any other status sends it to the fail callback. An unparseable body or a
 * transport failure sends an object holding error_code 1000. Nothing is cached, so any session
 * data stays in the reply given to the caller.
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
 * 一键注册
 * 使用方法：new MsdkOneKeySignup(...)
 */
public class MsdkOneKeySignup {
    /**
     * files maps field names to the image files that are uploaded.
     */
    public MsdkOneKeySignup(final Context context, Map<String, File> files,
                          String app_token,String name, final String email,  final String phone,
                          String position,String app_uid,String info,
                          final SuccessCallback successCallback,
                          final FailCallback failCallback) {

        // The three flags are sent as "true" or "false" text in the field list below.
        boolean needHackDetect = SuperIDUtils.appActionRight(context, "needHackDetect");
        boolean needDetails = SuperIDUtils.appActionRight(context, "needDetails");
        boolean needTemp = SuperIDUtils.appActionRight(context, "needTemp");

        new HttpRequest(context, Request.HttpMethod.POST,
                "https://apis.superid.me/v1/user/sdk_onekey_signup", files,
                new HttpRequest.SuccessCallback() {
                    @Override
                    public void onSuccess(String json) {
                        // Starting at null lets the handler tell a parse failure apart from a
                        // JSONException thrown by the success callback after parsing.
                        JSONObject data = null;
                        try {
                            data = new JSONObject(json);
                            if (data.optInt("status") == 200) {
                                if (successCallback != null) {
                                    successCallback.onSuccess(data);
                                }
                            } else {
                                if (failCallback != null) {
                                    failCallback.onFail(data);
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is reported like a transport failure,
                            // with error_code 1000.
                            e.printStackTrace();
                            // When data is set, the exception came from the success callback and
                            // nothing more is reported. A body that fails to parse leaves data
                            // null and yields error_code 1000.
                            if (data == null && failCallback != null) {
                                try {
                                    // The lenient parser builds {"error_code":1000}; if this parse
                                    // itself failed, it would only be printed.
                                    failCallback.onFail(new JSONObject("{error_code: 1000}"));
                                } catch (JSONException e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                    }
                }, new HttpRequest.FailCallback() {
            @Override
            public void onFail() {
                try {
                    // Parsed leniently into {"error_code":1000}.
                    JSONObject data = new JSONObject("{error_code: 1000}");
                    if (failCallback != null) {
                        failCallback.onFail(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, "app_token", app_token,
                "name", name,
                "email", email,
                "phone", phone,
                "position", position,
                "app_uid", app_uid,
                "info", info,
                "is_business", SuperID.getInstance().getIsbusiness(),
                "need_hack_detect", needHackDetect+"",
                "need_details",needDetails+"",
                "need_temp",needTemp+""
        );
    }

    /**
     * May throw JSONException, which the handler catches and prints without calling the fail
     * callback.
     */
    public interface SuccessCallback {
        void onSuccess(JSONObject json) throws JSONException;
    }

    public interface FailCallback {
        void onFail(JSONObject json);
    }
}
