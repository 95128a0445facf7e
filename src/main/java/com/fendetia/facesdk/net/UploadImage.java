/*
 * Uploads an image file as the multipart field "image" to a separate host and keeps no result. The
 * response body is only written to the debug log, and transport failures are ignored, so the
 * caller gets no signal of success or failure.
 */
package com.fendetia.facesdk.net;

import android.content.Context;

import com.fendetia.facesdk.common.DebugMode;
import com.fendetia.facesdk.net.framework.base.Request;

import java.io.File;

/**
 * @Title: UploadImage
 * @Description: 上传图片信息
 */

public class UploadImage {

    public UploadImage(Context context, File file) {
        new HttpRequest(
                context,
                Request.HttpMethod.POST,
                "https://exapi.vendor.example/look/pic", "image",
                file,
                new HttpRequest.SuccessCallback() {
                    @Override
                    public void onSuccess(String result) {

                        DebugMode.debug(">>>>result=>" + result);

                    }
                },
                new HttpRequest.FailCallback() {
                    @Override
                    public void onFail() {

                    }
                });
    }
}
