/*
 * Logs a user in with one face image. When the server answers with status 200, it caches the
 * returned session and then calls the success callback with the full reply. The cached entries are
 * the access token, user and open ids, the phone passed in by the caller, the server request
 * token, resource_id, info and face, plus the expiry as an int. The logout and attribute requests
 * read that expiry. Non-200 replies go whole to the fail callback, an unparseable body gives an
 * empty object, and a transport failure gives one holding error_code 1000.
 */
package com.fendetia.facesdk.net;

import android.content.Context;

import com.fendetia.facesdk.SuperID;
import com.fendetia.facesdk.common.Cache;
import com.fendetia.facesdk.common.SuperIDUtils;
import com.fendetia.facesdk.net.framework.base.Request;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人脸登录，成功后缓存用户信息
 * 使用方法：new MsdkLogin(...)
 */
public class MsdkLogin {
    /**
     * phone is final because the anonymous success handler reads it to cache it, besides sending
     * it as a field.
     */
    public MsdkLogin(final Context context,
                     File faces,
                     String app_token,
                     final String phone,
                     String format,
                     String position,
                     final SuccessCallback successCallback,
                     final FailCallback failCallback) {

        boolean needHackDetect = SuperIDUtils.appActionRight(context, "needHackDetect");
        boolean needDetails = SuperIDUtils.appActionRight(context, "needDetails");
        boolean needTemp = SuperIDUtils.appActionRight(context, "needTemp");

        new HttpRequest(context, Request.HttpMethod.POST,
                "https://apis.superid.me/v1/user/sdk_login", "face", faces,
                new HttpRequest.SuccessCallback() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject data = new JSONObject(json);
                            // A missing status reads as 0 and counts as failure.
                            if(data.optInt("status") == 200) {
                                JSONObject dataObj = data.optJSONObject("data");
                                // These are the same keys the sign-up flow writes, plus
                                // server_request_token.
                                Cache.saveCached(context, "access_token", dataObj.optString("access_token"),
                                        "uid", dataObj.optString("app_uid"),
                                        "open_id", dataObj.optString("open_id"),
                                        "phone", phone,
                                        "server_request_token", dataObj.optString("server_request_token"),
                                        "resource_id", dataObj.optString("resource_id"),
                                        "info", dataObj.optString("info"),
                                        "face",dataObj.optString("face"));
                                // The expiry is stored in seconds; a missing value stores 0, which
                                // makes later token checks fail at once.
                                Cache.saveIntCached(context, "access_token_expired", dataObj.optInt("expired"));
                                if (successCallback != null) {
                                    // Unlike sign-up, the whole reply is passed, so callers read
                                    // the session fields under data themselves.
                                    successCallback.onSuccess(data);
                                }
                            } else {
                                if (failCallback != null) {
                                    failCallback.onFail(data);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (failCallback != null) {
                                // An empty object with no error_code is what the fail callback
                                // gets for an unparseable body.
                                failCallback.onFail(new JSONObject());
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
                "phone", phone,
                "format", format,
                "position", position,
                "is_business", SuperID.getInstance().getIsbusiness(),
                "need_hack_detect", needHackDetect+"",
                "need_details",needDetails+"",
                "need_temp",needTemp+""
        );
    }

    /**
     * No checked exception is declared here.
     */
    public interface SuccessCallback {
        void onSuccess(JSONObject json);
    }

    public interface FailCallback {
        void onFail(JSONObject json);
    }
}
