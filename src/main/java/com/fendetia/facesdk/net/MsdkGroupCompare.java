/*
 * Uploads a face image to compare against a given group and hands the whole parsed reply to a
 * callback. Success is decided by the message field being "success", not by status. Three feature
 * flags read from the app's action rights are sent as "true" or "false" strings. Unparseable
 * bodies and transport failures both reach the fail callback as an object holding error_code 1000.
 * Nothing is cached.
 */
package com.fendetia.facesdk.net;

import android.content.Context;

import com.fendetia.facesdk.common.SuperIDUtils;
import com.fendetia.facesdk.net.framework.base.Request;

import java.io.File;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传人脸图像，与指定组进行比对.
 */
public class MsdkGroupCompare {
    public MsdkGroupCompare(final Context context, String app_token, String group_id, String source_app_id, File faces, final SuccessCallback successCallback, final FailCallback failCallback) {

        // Each flag is turned into text with +"" in the field list below.
        boolean needHackDetect = SuperIDUtils.appActionRight(context, "needHackDetect");
        boolean needDetails = SuperIDUtils.appActionRight(context, "needDetails");
        boolean needTemp = SuperIDUtils.appActionRight(context, "needTemp");

        new HttpRequest(context, Request.HttpMethod.POST,
                "https://apis.superid.me/v1/group/compare", "face", faces,
                new HttpRequest.SuccessCallback() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject data = new JSONObject(json);
                            // A missing message reads as the empty string, so such a reply goes to
                            // the fail callback.
                            if (data.optString("message").equals("success")){
                                if (successCallback != null) {
                                    // The full reply, not just its data object, is passed on.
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
                            if (failCallback != null) {
                                // Building from a map needs no try block, because the
                                // JSONObject(Map) constructor does not throw JSONException.
                                failCallback.onFail(new JSONObject(Collections.singletonMap("error_code", 1000)));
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
                "group_id", group_id,
                "source_app_id",source_app_id,
                "need_hack_detect", needHackDetect+"",
                "need_details",needDetails+"",
                "need_temp",needTemp+"");
    }

    /**
     * No checked exception is declared, so the handler above only ever catches parse errors.
     */
    public interface SuccessCallback {
        void onSuccess(JSONObject json);
    }

    public interface FailCallback {
        void onFail(JSONObject json);
    }
}
