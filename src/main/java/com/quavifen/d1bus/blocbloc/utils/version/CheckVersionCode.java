/*
 * Checks whether a newer app version exists by comparing a given version string with the installed
 * version name and, when they differ, posting a fixed market type and project code to the
 * version-info endpoint. The parsed UpDateAppRespons reaches the registered VersionInterface only
 * when the server's version also differs from the installed one; a matching server version shows a
 * toast instead. The one-argument checkVersion is a reminder path gated by the shared StaticValues
 * flags ifagainverson and downappyn, which it clears and sets itself. The AlertDialogUtil supplies
 * both the loading dialog and the Context for the request.
 */
package com.quavifen.d1bus.blocbloc.utils.version;

import com.brilafen.app.AppUtil;
import com.brilafen.entity.Constants;
import com.brilafen.entity.version.UpDateAppRespons;
import com.brilafen.lang.LogUtil;
import com.brilafen.okhttpurl.UrlRequest;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.httptool.HTTPListener;
import com.brilafen.utils.httptool.OkHttpTool;
import com.brilafen.view.AlertDialogUtil;
import com.quavifen.d1bus.blocbloc.MyApplication;
import com.quavifen.d1bus.blocbloc.constans.StaticValues;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CheckVersionCode {

    /**
     * Receiver of a newer-version response; it may stay null, in which case a differing server
     * version leads to no callback and no toast.
     */
    private VersionInterface versionInterface;
    /**
     * Read for its Context in both request paths and, in the flagged path, shown and dismissed
     * around the request.
     */
    private AlertDialogUtil dialogUtil;

    public CheckVersionCode(AlertDialogUtil dialogUtil) {
        this.dialogUtil = dialogUtil;
    }

    public void setVersionInterface(VersionInterface versionInterface) {
        this.versionInterface = versionInterface;
    }

    /**
     * A flag of 1 shows the loading dialog while a request is made; it is dismissed on success or
     * error. Any other flag runs without UI until the result. Exceptions are logged, not thrown.
     */
    public void checkVersion(String version, int flag) {
        try {
            // Only a compareVersion result of 0 skips the request. When the versions match,
            // nothing is sent, no loading dialog is shown and no toast appears.
            if (AppUtil.compareVersion(version, AppUtil.getVerName(MyApplication.getInstance())) != 0) {
                if (flag == 1) {
                    dialogUtil.show();
                }
                Map<String, String> paramsRequest = new HashMap<>();
                // Both checkVersion overloads send these same two fixed parameters, so they ask
                // the server the same question.
                paramsRequest.put(Constants.marketType, "1");
                paramsRequest.put(Constants.projectCode, "android");
                OkHttpTool.post(dialogUtil.getmContext(), UrlRequest.DETVWERSIONINFO, null, paramsRequest, UpDateAppRespons.class, new HTTPListener<UpDateAppRespons>() {
                    @Override
                    public void onResponse(UpDateAppRespons response, int which) {
                        if (flag == 1) {
                            dialogUtil.dismiss();
                        }
                        // The catch keeps a missing response.version or an exception thrown by
                        // codeFinish from escaping into the HTTP callback.
                        try {
                            // The server version is compared again because the argument may be
                            // stale: a caller passing "2.0" against installed "1.9" triggers the
                            // request, but if the server answers "1.9" the user only gets the
                            // up-to-date toast. Any non-zero status shows the server's result text
                            // instead.
                            if (response.status == 0) {
                                if (AppUtil.compareVersion(response.version.Version, AppUtil.getVerName(MyApplication.getInstance())) == 0) {
                                    ToastUtil.showToast("您已经是最新版本");
                                } else {
                                    if (versionInterface != null) {
                                        versionInterface.codeFinish(response);
                                    }
                                }
                            } else {
                                ToastUtil.showToast( response.result );
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                        }
                    }

                    @Override
                    public void onErrorResponse(Call call, int which) {
                        // The error path dismisses the flag-1 loading dialog too, so it does not
                        // stay open after a failed request.
                        if (dialogUtil == null) {
                            return;
                        }
                        if (flag == 1) {
                            dialogUtil.dismiss();
                        }
                    }
                }, 0);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }
    //再次提醒
    public void checkVersion(String version) {
        try {

            // Reminder variant: it shows no loading dialog, ignores network errors and only
            // proceeds while StaticValues.ifagainverson is true.
            if (AppUtil.compareVersion(version, AppUtil.getVerName(MyApplication.getInstance())) != 0 &&StaticValues.ifagainverson == true)  {
                // The flag is cleared before the request is sent, so calls made while it is in
                // flight, or after it fails, send nothing.
                StaticValues.ifagainverson=false;
                Map<String, String> paramsRequest = new HashMap<>();
                paramsRequest.put(Constants.marketType, "1");
                paramsRequest.put(Constants.projectCode, "android");
                OkHttpTool.post(dialogUtil.getmContext(), UrlRequest.DETVWERSIONINFO, null, paramsRequest, UpDateAppRespons.class, new HTTPListener<UpDateAppRespons>() {
                    @Override
                    public void onResponse(UpDateAppRespons response, int which) {

                        try {
                            if (response.status == 0) {
                                if (AppUtil.compareVersion(response.version.Version, AppUtil.getVerName(MyApplication.getInstance())) == 0) {
                                    ToastUtil.showToast("您已经是最新版本");
                                } else {
                                    // Once downappyn is true, newer-version responses through this
                                    // path do nothing; the first delivery sets it, so codeFinish
                                    // runs once per reset of the flag. The flagged overload
                                    // neither reads nor writes it.
                                    if(StaticValues.downappyn==true){

                                    }else{
                                        if (versionInterface != null) {
                                            versionInterface.codeFinish(response);
                                        }
                                        StaticValues.downappyn=true;

                                    }

                                }
                            } else {
                                ToastUtil.showToast( response.result );
                            }
                        } catch (Exception e) {
                            LogUtil.e(e);
                        }
                    }

                    // Failures are dropped; because ifagainverson is already false, this method
                    // will not retry.
                    @Override
                    public void onErrorResponse(Call call, int which) {

                    }
                }, 0);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }
}
