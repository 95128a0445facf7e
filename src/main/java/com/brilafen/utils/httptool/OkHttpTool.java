/*
 * Provides static helpers over the OkHttpUtils library: form POSTs that hand back either a
 * Gson-parsed object or the raw string, one GET, a file download, single- and multi-file uploads
 * and a bitmap request. initOkHttpTool must run before any helper, because each helper builds its
 * request through OkHttpUtils, which uses the client installed there with its cookie jar, timeouts
 * and interceptors. Most helpers follow one path: return quietly when the connectivity check
 * fails, show a waiting dialog when effect is 1, add a session Cookie header, write app, device
 * and fixed fields into the caller's parameter map, then execute asynchronously and report through
 * the caller's listener. The Context-based overloads keep their new dialog in one static field
 * that their callbacks dismiss later, so every call in flight shares that field.
 */
package com.brilafen.utils.httptool;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebView;

import com.brilafen.app.AppUtil;
import com.brilafen.app.BaseApplication;
import com.brilafen.encrypt.MD5;
import com.brilafen.entity.Constants;
import com.brilafen.os.NetWorkUtil;
import com.brilafen.ui.ToastUtil;
import com.brilafen.utils.BitmapUtils;
import com.brilafen.utils.GsonUtil;
import com.brilafen.utils.SharedUtil;
import com.brilafen.view.AlertDialogUtil;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.lzy.imagepicker.bean.ImageItem;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.MemoryCookieStore;
import com.zhy.http.okhttp.log.LoggerInterceptor;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Every member is static, so callers use the helpers without an instance; the only mutable state
 * is the shared dialog field below.
 */
public class OkHttpTool {

    /**
     * Assigned by each Context-based helper called with effect 1. Their callbacks read this field
     * when they run, not a copy taken at send time, so a later call that assigns it changes which
     * dialog an earlier call's callback closes. Overloads that declare a parameter named
     * dialogUtil shadow this field and never touch it.
     */
    private static AlertDialogUtil dialogUtil;

    /**
     * Builds the OkHttp client that all helpers use and registers it with OkHttpUtils; the context
     * is needed both for the debuggable check and to construct the WebView that supplies the
     * user-agent string.
     */
    public static void initOkHttpTool(Context context){
        // Cookies that servers set are held only in memory and are gone when the process ends; the
        // session cookie each helper adds by hand comes from BaseApplication instead.
        CookieJarImpl cookieJar = new CookieJarImpl(new MemoryCookieStore());

        // Connect and read timeouts are 60 seconds when AppUtil reports a debuggable build and 120
        // seconds otherwise. A WebView is built here only to read the platform's default browser
        // user-agent string, and Android expects WebView construction on the main thread. The
        // logging and user-agent interceptors are application interceptors and run once per call;
        // Stetho is added as a network interceptor, so it sees each request after the user-agent
        // rewrite.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(AppUtil.isDebuggable(context) ? 60 : 120, TimeUnit.SECONDS)//设置全局的连接超时时间
                .readTimeout(AppUtil.isDebuggable(context) ? 60 : 120, TimeUnit.SECONDS)//设置全局的读取超时时间
                .addInterceptor(new LoggerInterceptor("TAG"))
                .addInterceptor(new UserAgentInterceptor(new WebView(context).getSettings().getUserAgentString()))
                .cookieJar(cookieJar)
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
        // From here on OkHttpUtils.post() and get() build their requests on this client, which is
        // why initOkHttpTool has to run before any helper below.
        OkHttpUtils.initClient(okHttpClient);

    }


    /**
     * Application interceptor that forces one fixed User-Agent value onto every request passing
     * through the client.
     */
    public static class UserAgentInterceptor implements Interceptor {

        private static final String USER_AGENT_HEADER_NAME = "User-Agent";

        /**
         * Assigned only in the constructor, after the emptiness check, so it is never null or
         * empty once an instance exists.
         */
        private String userAgentHeaderValue;

        public UserAgentInterceptor(String userAgentHeaderValue) {

            // TextUtils.isEmpty is true for both null and "", so either input throws here before
            // the field is set, and the exception propagates out of initOkHttpTool while it is
            // building the client.
            if (TextUtils.isEmpty(userAgentHeaderValue)) {
                throw new  NullPointerException("userAgentHeaderValue is null");
            }

            this.userAgentHeaderValue = userAgentHeaderValue;

        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Removing the header before adding it leaves exactly one User-Agent value; addHeader
            // on its own would append a second value beside any User-Agent a caller had already
            // set on the request.
            return chain.proceed(chain
                                 .request()
                                 .newBuilder()
                                 .removeHeader(USER_AGENT_HEADER_NAME)
                                 .addHeader(USER_AGENT_HEADER_NAME, userAgentHeaderValue)
                                 .build());
        }
    }

    /**
     * post 有等待框
     * @param context
     * @param url
     * @param headers
     * @param parems
     * versionName
     * versionCode
     * deviceId
     * deviceInfo
     * osVersion
     * osType
     * deviceType
     * source
     * @param httpListener
     */
    public static <T>void post(Context context, String url, Map<String, String> headers, Map<String, String> parems, Class<T> clas,
                               final HTTPListener<T> httpListener, final int effect) {
        // When the connectivity check fails the method returns before anything else: no dialog is
        // shown, no request is built, and neither listener method runs, so a caller waiting on the
        // listener hears nothing.
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {//网络不通
            return;
        }
        // Only effect 1 turns on the dialog; 0, 2 or any other value runs the request with no
        // visible waiting state.
        boolean progress = effect == 1;
        if (progress) {
            // A new dialog on the caller's context replaces whatever the shared static field held
            // before, and the callbacks below dismiss whatever the field holds when they fire.
            dialogUtil = new AlertDialogUtil(context);
            dialogUtil.show();
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        // The session value from BaseApplication is sent as a cookie with a fixed name only when
        // it is non-empty; with an empty value the request goes out without this header.
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getCookieValue())) {
            postFormBuilder.addHeader("Cookie", "d1_social_bus_uuid_api=" + BaseApplication.getInstance().getCookieValue());
        }
        // A null headers map is allowed and skipped; a non-null one is handed to the builder after
        // the cookie header has been added.
        if (headers != null) {
            postFormBuilder.headers(headers);
        }

        // The caller's map is changed in place: every field below is written into it and stays
        // there after the call, and any caller entry with the same key is overwritten. A null map
        // sends the form with no parameters at all, not even the fixed ones added at the end.
        if (parems != null) {

            //dVersion app版本,dVersionCode app版本号,deviceID 设备号
            try {
                // If any of these five lookups throws, the catch below rewrites all five keys, so
                // values stored before the failing lookup are replaced as well.
                parems.put(Constants.dVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
                parems.put(Constants.dVersionCode, "" + AppUtil.getAppVersionCode(BaseApplication.getInstance()));
                parems.put(Constants.deviceID, AppUtil.getCPUSerial(BaseApplication.getInstance()));
                parems.put(Constants.deviceInfo, AppUtil.getIMEI(BaseApplication.getInstance()));
                parems.put(Constants.osVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
            } catch (Exception e) {
                // Fallback values: empty strings for both version fields, device info and OS
                // version, while the device ID takes a serial from getUniqueSerialNumber so that
                // key is not left blank.
                parems.put(Constants.dVersion, "");
                parems.put(Constants.dVersionCode, "");
                parems.put(Constants.deviceID, AppUtil.getUniqueSerialNumber());
                parems.put(Constants.deviceInfo, "");
                parems.put(Constants.osVersion, "");
            }
            // Extended device fields. A failure anywhere in this block is swallowed, so keys
            // written before the failing step stay in the map and all later ones in the block are
            // simply absent from the form.
            try {
                // osv is written twice in this block; the second write further down keeps only the
                // bare release, so for release 13 the form carries "13", not "Android13".
                parems.put("osv", "Android" + android.os.Build.VERSION.RELEASE);
                // Settings.Secure.getString returns null when the value is missing, and string
                // concatenation then turns it into the four letters "null" for aid.
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                parems.put("aid", "" + androidId);
                parems.put("aid_md5", "" + MD5.Md5(androidId));
                // The imei pair is filled from the CPU serial lookup, the same source used for
                // deviceID above; if that lookup throws, only these two keys are blanked and the
                // rest of the outer block still runs.
                try {
                    parems.put("imei", "" + AppUtil.getCPUSerial(BaseApplication.getInstance()));
                    parems.put("imei_md5", "" + MD5.Md5(AppUtil.getCPUSerial(BaseApplication.getInstance())));
                } catch (Exception e) {
                    parems.put("imei", "");
                    parems.put("imei_md5", "");
                }
                // Fixed package identifier sent with every request from this overload, independent
                // of the running app's own package.
                parems.put("bundle", "com.quavifen.d1bus.blocbloc");
                // brand and phonemanufacturer both carry Build.MANUFACTURER, while equipmenttype
                // carries the model and device the hardware name.
                parems.put("brand", "" + android.os.Build.MANUFACTURER);
                parems.put("phonemanufacturer", "" + android.os.Build.MANUFACTURER);
                parems.put("equipmenttype", "" + android.os.Build.MODEL);
                parems.put("device", "" + android.os.Build.HARDWARE);
                // This write replaces the "Android"-prefixed osv value stored at the start of the
                // block.
                parems.put("osv", android.os.Build.VERSION.RELEASE);
                // These three keys are sent present but empty.
                parems.put("dit", "");
                parems.put("sut", "");
                parems.put("sst", "");
                // The network type name comes from NetWorkUtil; if that call throws, the catch
                // swallows it and access is missing from the form.
                parems.put("access", "" + NetWorkUtil.getNetworkTypeName(BaseApplication.getInstance()));
            } catch (Exception e) {

            }
            // The fixed fields come after both try blocks, so they are written whenever the map is
            // non-null, whatever failed above; source reuses the OS type code as its value.
            parems.put(Constants.osType, Constants.osTypeCode);
            parems.put(Constants.deviceType, Constants.deviceTypeCode);
            parems.put(Constants.source, Constants.osTypeCode);
            parems.put("isAdAction","1");
            // The map is handed over only after all additions, so the form holds the caller's
            // entries plus every field written above.
            postFormBuilder.params(parems);
        }
        // Tagging the request with the context lets OkHttpUtils cancel it together with other
        // requests that carry the same tag.
        postFormBuilder.tag(context);

        RequestCall requestCall = postFormBuilder.build();
        // execute is asynchronous and returns at once; the outcome arrives later through one of
        // the two callbacks.
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The dialog in the shared field is dismissed and then recycled before the
                // listener runs, so it is already closed when the listener's own code executes.
                if (progress) {
                    dialogUtil.dismiss();
                    dialogUtil.recycle();
                }
                // The exception itself is not passed on; the listener receives only the call and
                // the request id.
                httpListener.onErrorResponse(call, id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (progress) {
                    dialogUtil.dismiss();
                    dialogUtil.recycle();
                }
                // An empty body produces no callback: the dialog is closed, but neither onResponse
                // nor onErrorResponse is invoked.
                if (!TextUtils.isEmpty(response)) {
                    // GsonUtil maps the JSON body onto clas, and the listener receives the typed
                    // object together with the request id.
                    T rspInfo = GsonUtil.GsonToBean(response, clas);
                    httpListener.onResponse(rspInfo, id);
                }
            }
        });
    }


    /**
     * post 有等待框
     * @param context
     * @param url
     * @param headers
     * @param parems
     * osType
     * deviceType
     * source
     * @param httpListener
     */
    public static <T>void postfirst(Context context, String url, Map<String, String> headers, Map<String, String> parems, Class<T> clas,
                                    final HTTPListener<T> httpListener, final int effect) {
        // Same offline guard as post: the method returns with no dialog and no listener callback.
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {//网络不通
            return;
        }
        // effect 1 shows a dialog stored in the shared static field, as in post.
        boolean progress = effect == 1;
        if (progress) {
            dialogUtil = new AlertDialogUtil(context);
            dialogUtil.show();
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getCookieValue())) {
            postFormBuilder.addHeader("Cookie", "d1_social_bus_uuid_api=" + BaseApplication.getInstance().getCookieValue());
        }
        if (headers != null) {
            postFormBuilder.headers(headers);
        }

        // Unlike post, only the three fixed type and source fields are written into the map here:
        // no version fields, no device identifiers and no isAdAction flag.
        if (parems != null) {
            parems.put(Constants.osType, Constants.osTypeCode);
            parems.put(Constants.deviceType, Constants.deviceTypeCode);
            parems.put(Constants.source, Constants.osTypeCode);
            postFormBuilder.params(parems);
        }
        // Tagged with the context, so it can be cancelled alongside the other context-tagged
        // requests.
        postFormBuilder.tag(context);

        RequestCall requestCall = postFormBuilder.build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Dismiss and recycle follow the same order as in post, using whatever dialog the
                // shared field holds at this moment.
                if (progress) {
                    dialogUtil.dismiss();
                    dialogUtil.recycle();
                }
                httpListener.onErrorResponse(call, id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (progress) {
                    dialogUtil.dismiss();
                    dialogUtil.recycle();
                }
                // Empty bodies are dropped without notifying the listener; non-empty ones are
                // parsed into clas.
                if (!TextUtils.isEmpty(response)) {
                    T rspInfo = GsonUtil.GsonToBean(response, clas);
                    httpListener.onResponse(rspInfo, id);
                }
            }
        });
    }

    /**
     * post 有等待框
     * @param dialogUtil
     * @param url
     * @param headers
     * @param parems
     * versionName
     * versionCode
     * deviceId
     * deviceInfo
     * osVersion
     * osType
     * deviceType
     * source
     * @param httpListener
     */
    public static <T>void post(final AlertDialogUtil dialogUtil, String url, Map<String, String> headers, @Nonnull Map<String, String> parems, Class<T> clas,
                               final HTTPListener httpListener, final int effect) {
        // This overload works with a dialog the caller owns rather than creating one, and that
        // dialog may be null.
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {//网络不通
            return;
        }
        boolean progress = effect == 1;
        // The parameter named dialogUtil shadows the static field, so showing and dismissing here
        // affect only the caller's dialog; a null dialog simply means no dialog, even with effect
        // 1.
        if (progress && dialogUtil != null) {
            dialogUtil.show();
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getCookieValue())) {
            postFormBuilder.addHeader("Cookie", "d1_social_bus_uuid_api=" + BaseApplication.getInstance().getCookieValue());
        }
        if (headers != null) {
            postFormBuilder.headers(headers);
        }

        // parems carries @Nonnull but is still checked; when it is null the form goes out without
        // any of the added fields.
        if (parems != null) {

            //dVersion app版本,dVersionCode app版本号,deviceID 设备号
            try {
                // Same five version and device lookups as post, with the same all-or-nothing
                // fallback in the catch below.
                parems.put(Constants.dVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
                parems.put(Constants.dVersionCode, "" + AppUtil.getAppVersionCode(BaseApplication.getInstance()));
                parems.put(Constants.deviceID, AppUtil.getCPUSerial(BaseApplication.getInstance()));
                parems.put(Constants.deviceInfo, AppUtil.getIMEI(BaseApplication.getInstance()));
                parems.put(Constants.osVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
            } catch (Exception e) {
                parems.put(Constants.dVersion, "");
                parems.put(Constants.dVersionCode, "");
                parems.put(Constants.deviceID, AppUtil.getUniqueSerialNumber());
                parems.put(Constants.deviceInfo, "");
                parems.put(Constants.osVersion, "");
            }
            // This overload adds only manufacturer and model from Build, not the longer identifier
            // set that the Context-based typed post sends.
            try {
                parems.put("phonemanufacturer", "" + android.os.Build.MANUFACTURER);
                parems.put("equipmenttype", "" + android.os.Build.MODEL);
            } catch (Exception e) {

            }
            // The fixed type, source and isAdAction fields are written after the try blocks, so
            // they are present whenever the map is non-null.
            parems.put(Constants.osType, Constants.osTypeCode);
            parems.put(Constants.deviceType, Constants.deviceTypeCode);
            parems.put(Constants.source, Constants.osTypeCode);
            parems.put("isAdAction","1");
            postFormBuilder.params(parems);
        }

        // With no dialog the request carries no tag at all; with one, the tag is the dialog's own
        // context.
        if (dialogUtil != null) {
            postFormBuilder.tag(dialogUtil.getmContext());
        }

        RequestCall requestCall = postFormBuilder.build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only dismiss, not recycle: the dialog belongs to the caller and stays usable
                // after the request finishes.
                if (progress && dialogUtil != null) {
                    dialogUtil.dismiss();
                }
                httpListener.onErrorResponse(call, id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (progress && dialogUtil != null) {
                    dialogUtil.dismiss();
                }
                // Empty bodies are dropped without a callback; the dialog is still dismissed
                // first.
                if (!TextUtils.isEmpty(response)) {
                    T rspInfo = GsonUtil.GsonToBean(response, clas);
                    httpListener.onResponse(rspInfo, id);
                }
            }

        });

    }


    /**
     * post 无等待框
     * @param url
     * @param headers
     * @param parems
     * versionName
     * versionCode
     * deviceId
     * deviceInfo
     * osVersion
     * osType
     * deviceType
     * source
     * @param httpListener
     */
    public static <T>void post(String url, Map<String, String> headers, Map<String, String> parems, Class<T> clas,
                               final HTTPListener httpListener, final int effect) {
        // Offline returns without calling the listener, as in the other helpers.
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {//网络不通
            return;
        }
        // Tagged with the URL rather than a context, so every pending call to the same address
        // shares one tag. This overload never shows a dialog.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url).tag(url);
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getCookieValue())) {
            postFormBuilder.addHeader("Cookie", "d1_social_bus_uuid_api=" + BaseApplication.getInstance().getCookieValue());
        }
        if (headers != null) {
            postFormBuilder.headers(headers);
        }

        // Same enrichment as the dialog-based overloads: version fields with their fallback,
        // manufacturer and model, then the fixed fields.
        if (parems != null) {

            //dVersion app版本,dVersionCode app版本号,deviceID 设备号
            try {
                parems.put(Constants.dVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
                parems.put(Constants.dVersionCode, "" + AppUtil.getAppVersionCode(BaseApplication.getInstance()));
                parems.put(Constants.deviceID, AppUtil.getCPUSerial(BaseApplication.getInstance()));
                parems.put(Constants.deviceInfo, AppUtil.getIMEI(BaseApplication.getInstance()));
                parems.put(Constants.osVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
            } catch (Exception e) {
                parems.put(Constants.dVersion, "");
                parems.put(Constants.dVersionCode, "");
                parems.put(Constants.deviceID, AppUtil.getUniqueSerialNumber());
                parems.put(Constants.deviceInfo, "");
                parems.put(Constants.osVersion, "");
            }
            try {
                parems.put("phonemanufacturer", "" + android.os.Build.MANUFACTURER);
                parems.put("equipmenttype", "" + android.os.Build.MODEL);
            } catch (Exception e) {

            }
            parems.put(Constants.osType, Constants.osTypeCode);
            parems.put(Constants.deviceType, Constants.deviceTypeCode);
            parems.put(Constants.source, Constants.osTypeCode);
            parems.put("isAdAction","1");
            postFormBuilder.params(parems);
        }

        RequestCall requestCall = postFormBuilder.build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors go straight to the listener; with no dialog there is nothing to close
                // first.
                httpListener.onErrorResponse(call, id);
            }

            @Override
            public void onResponse(String response, int id) {
                // Empty bodies produce no callback; non-empty ones are parsed into clas before
                // being passed on.
                if (!TextUtils.isEmpty(response)) {
                    T rspInfo = GsonUtil.GsonToBean(response, clas);
                    httpListener.onResponse(rspInfo, id);
                }
            }

        });

    }




    /**
     * post 有等待框
     *
     * @param dialogUtil
     * @param url
     * @param headers
     * @param parems
     * versionName
     * versionCode
     * deviceId
     * deviceInfo
     * osVersion
     * osType
     * deviceType
     * source
     * @param httpListener
     */
    public static <T>void postNoVersion(final AlertDialogUtil dialogUtil, String url, Map<String, String> headers, Map<String, String> parems, Class<T> clas,
                                        final HTTPListener httpListener, final int effect) {
        // Offline returns before the caller's dialog is shown or the listener is called.
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {//网络不通
            return;
        }
        // The body of this method matches post(AlertDialogUtil, ...) step for step, including the
        // version fields it writes into the map.
        boolean progress = effect == 1;
        if (progress && dialogUtil != null) {
            dialogUtil.show();
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getCookieValue())) {
            postFormBuilder.addHeader("Cookie", "d1_social_bus_uuid_api=" + BaseApplication.getInstance().getCookieValue());
        }
        if (headers != null) {
            postFormBuilder.headers(headers);
        }

        // The map is changed in place with the version, manufacturer, model and fixed fields,
        // overwriting caller entries with the same keys.
        if (parems != null) {

            //dVersion app版本,dVersionCode app版本号,deviceID 设备号
            try {
                parems.put(Constants.dVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
                parems.put(Constants.dVersionCode, "" + AppUtil.getAppVersionCode(BaseApplication.getInstance()));
                parems.put(Constants.deviceID, AppUtil.getCPUSerial(BaseApplication.getInstance()));
                parems.put(Constants.deviceInfo, AppUtil.getIMEI(BaseApplication.getInstance()));
                parems.put(Constants.osVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
            } catch (Exception e) {
                parems.put(Constants.dVersion, "");
                parems.put(Constants.dVersionCode, "");
                parems.put(Constants.deviceID, AppUtil.getUniqueSerialNumber());
                parems.put(Constants.deviceInfo, "");
                parems.put(Constants.osVersion, "");
            }
            try {
                parems.put("phonemanufacturer", "" + android.os.Build.MANUFACTURER);
                parems.put("equipmenttype", "" + android.os.Build.MODEL);
            } catch (Exception e) {

            }
            parems.put(Constants.osType, Constants.osTypeCode);
            parems.put(Constants.deviceType, Constants.deviceTypeCode);
            parems.put(Constants.source, Constants.osTypeCode);
            parems.put("isAdAction","1");
            postFormBuilder.params(parems);
        }

        // The request is tagged only when a dialog is given, using the dialog's own context as the
        // tag.
        if (dialogUtil != null) {
            postFormBuilder.tag(dialogUtil.getmContext());
        }

        RequestCall requestCall = postFormBuilder.build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the caller's dialog is dismissed, and only when it exists and effect was 1.
                if (progress && dialogUtil != null) {
                    dialogUtil.dismiss();
                }
                httpListener.onErrorResponse(call, id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (progress && dialogUtil != null) {
                    dialogUtil.dismiss();
                }
                // An empty body means no callback; otherwise the parsed object is passed on.
                if (!TextUtils.isEmpty(response)) {
                    T rspInfo = GsonUtil.GsonToBean(response, clas);
                    httpListener.onResponse(rspInfo, id);
                }
            }

        });

    }


    /**
     * post 有等待框
     *
     * @param context
     * @param url
     * @param headers
     * @param parems
     * versionName
     * versionCode
     * deviceId
     * deviceInfo
     * osVersion
     * osType
     * deviceType
     * source
     * @param httpListener
     */
    public static void post(Context context, String url, Map<String, String> headers, Map<String, String> parems,
                            final HTTPListenerNoJson httpListener, final int effect) {
        // Raw-string variant of the Context-based post: the listener gets the body text unparsed.
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {//网络不通
            return;
        }
        // The dialog lives in the shared static field as in the typed post, but the callbacks here
        // only dismiss it and do not recycle it.
        boolean progress = effect == 1;
        if (progress) {
            dialogUtil = new AlertDialogUtil(context);
            dialogUtil.show();
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getCookieValue())) {
            postFormBuilder.addHeader("Cookie", "d1_social_bus_uuid_api=" + BaseApplication.getInstance().getCookieValue());
        }
        if (headers != null) {
            postFormBuilder.headers(headers);
        }

        // Enrichment here is the shorter set: version fields with fallback, manufacturer, model
        // and the fixed fields.
        if (parems != null) {

            //dVersion app版本,dVersionCode app版本号,deviceID 设备号
            try {
                parems.put(Constants.dVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
                parems.put(Constants.dVersionCode, "" + AppUtil.getAppVersionCode(BaseApplication.getInstance()));
                parems.put(Constants.deviceID, AppUtil.getCPUSerial(BaseApplication.getInstance()));
                parems.put(Constants.deviceInfo, AppUtil.getIMEI(BaseApplication.getInstance()));
                parems.put(Constants.osVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
            } catch (Exception e) {
                parems.put(Constants.dVersion, "");
                parems.put(Constants.dVersionCode, "");
                parems.put(Constants.deviceID, AppUtil.getUniqueSerialNumber());
                parems.put(Constants.deviceInfo, "");
                parems.put(Constants.osVersion, "");
            }
            try {
                parems.put("phonemanufacturer", "" + android.os.Build.MANUFACTURER);
                parems.put("equipmenttype", "" + android.os.Build.MODEL);
            } catch (Exception e) {

            }
            parems.put(Constants.osType, Constants.osTypeCode);
            parems.put(Constants.deviceType, Constants.deviceTypeCode);
            parems.put(Constants.source, Constants.osTypeCode);
            parems.put("isAdAction","1");
            postFormBuilder.params(parems);
        }

        // No tag is set in this overload, unlike the typed Context-based post, so it cannot be
        // cancelled by context.
        RequestCall requestCall = postFormBuilder.build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Reads the shared field at callback time, the same way as the typed overloads.
                if (progress) {
                    dialogUtil.dismiss();
                }
                httpListener.onErrorResponse(call, id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (progress) {
                    dialogUtil.dismiss();
                }
                // The raw body string reaches the listener only when non-empty; an empty body ends
                // the request with no callback.
                if (!TextUtils.isEmpty(response)) {
                    httpListener.onResponse(response, id);
                }
            }
        });

    }


    /**
     * post 无等待框
     *
     * @param url
     * @param headers
     * @param parems
     * versionName
     * versionCode
     * deviceId
     * deviceInfo
     * osVersion
     * osType
     * deviceType
     * source
     * @param httpListener
     */
    public static void post(String url, Map<String, String> headers, Map<String, String> parems,
                            final HTTPListenerNoJson httpListener) {
        // No context, no dialog, no tag: the plainest raw-string POST, with the same parameter
        // enrichment as the others.
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {//网络不通
            return;
        }
        PostFormBuilder postFormBuilder;
        // OkHttpUtils.post() relies on the client from initOkHttpTool, as every helper here does.
        postFormBuilder = OkHttpUtils.post().url(url);
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getCookieValue())) {
            postFormBuilder.addHeader("Cookie", "d1_social_bus_uuid_api=" + BaseApplication.getInstance().getCookieValue());
        }
        if (headers != null) {
            postFormBuilder.headers(headers);
        }

        // A null map sends the request with no form fields; a non-null one gets the usual version,
        // device and fixed entries.
        if (parems != null) {

            //dVersion app版本,dVersionCode app版本号,deviceID 设备号
            try {
                parems.put(Constants.dVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
                parems.put(Constants.dVersionCode, "" + AppUtil.getAppVersionCode(BaseApplication.getInstance()));
                parems.put(Constants.deviceID, AppUtil.getCPUSerial(BaseApplication.getInstance()));
                parems.put(Constants.deviceInfo, AppUtil.getIMEI(BaseApplication.getInstance()));
                parems.put(Constants.osVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
            } catch (Exception e) {
                parems.put(Constants.dVersion, "");
                parems.put(Constants.dVersionCode, "");
                parems.put(Constants.deviceID, AppUtil.getUniqueSerialNumber());
                parems.put(Constants.deviceInfo, "");
                parems.put(Constants.osVersion, "");
            }
            try {
                parems.put("phonemanufacturer", "" + android.os.Build.MANUFACTURER);
                parems.put("equipmenttype", "" + android.os.Build.MODEL);
            } catch (Exception e) {

            }
            parems.put(Constants.osType, Constants.osTypeCode);
            parems.put(Constants.deviceType, Constants.deviceTypeCode);
            parems.put(Constants.source, Constants.osTypeCode);
            parems.put("isAdAction","1");
            postFormBuilder.params(parems);
        }

        RequestCall requestCall = postFormBuilder.build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors go straight to the listener; the exception is dropped and only call and
                // id are passed on.
                httpListener.onErrorResponse(call, id);
            }

            @Override
            public void onResponse(String response, int id) {
                // Empty bodies produce no callback at all.
                if (!TextUtils.isEmpty(response)) {
                    httpListener.onResponse(response, id);
                }
            }

        });

    }


    /**
     * post 有等待框
     *
     * @param alertDialog
     * @param url
     * @param headers
     * @param parems
     * versionName
     * versionCode
     * deviceId
     * deviceInfo
     * osVersion
     * osType
     * deviceType
     * source
     * @param httpListener
     */
    public static void post(final AlertDialogUtil alertDialog, String url, Map<String, String> headers, Map<String, String> parems,
                            final HTTPListenerNoJson httpListener, final int effect) {
        // Offline returns before the caller's dialog is shown.
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {//网络不通
            return;
        }
        // When effect is 1, alertDialog must be non-null: it is shown here and dismissed in both
        // callbacks without a null check.
        boolean progress = effect == 1;
        if (progress) {
            alertDialog.show();
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getCookieValue())) {
            postFormBuilder.addHeader("Cookie", "d1_social_bus_uuid_api=" + BaseApplication.getInstance().getCookieValue());
        }
        if (headers != null) {
            postFormBuilder.headers(headers);
        }

        // Same in-place enrichment as the other raw-string posts.
        if (parems != null) {
            //dVersion app版本,dVersionCode app版本号,deviceID 设备号
            try {
                parems.put(Constants.dVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
                parems.put(Constants.dVersionCode, "" + AppUtil.getAppVersionCode(BaseApplication.getInstance()));
                parems.put(Constants.deviceID, AppUtil.getCPUSerial(BaseApplication.getInstance()));
                parems.put(Constants.deviceInfo, AppUtil.getIMEI(BaseApplication.getInstance()));
                parems.put(Constants.osVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
            } catch (Exception e) {
                parems.put(Constants.dVersion, "");
                parems.put(Constants.dVersionCode, "");
                parems.put(Constants.deviceID, AppUtil.getUniqueSerialNumber());
                parems.put(Constants.deviceInfo, "");
                parems.put(Constants.osVersion, "");
            }
            try {
                parems.put("phonemanufacturer", "" + android.os.Build.MANUFACTURER);
                parems.put("equipmenttype", "" + android.os.Build.MODEL);
            } catch (Exception e) {

            }
            parems.put(Constants.osType, Constants.osTypeCode);
            parems.put(Constants.deviceType, Constants.deviceTypeCode);
            parems.put(Constants.source, Constants.osTypeCode);
            parems.put("isAdAction","1");
            postFormBuilder.params(parems);
        }

        // No tag is set, so this request cannot be cancelled through a context tag.
        RequestCall requestCall = postFormBuilder.build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only dismiss, leaving the caller's dialog intact for later use.
                if (progress) {
                    alertDialog.dismiss();
                }
                httpListener.onErrorResponse(call, id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (progress) {
                    alertDialog.dismiss();
                }
                // The listener receives the raw string, and only when the body is non-empty.
                if (!TextUtils.isEmpty(response)) {
                    httpListener.onResponse(response, id);
                }
            }

        });

    }

    /**
     * post 无等待框
     *
     * @param context
     * @param url
     * @param headers
     * @param parems
     * versionName
     * versionCode
     * deviceId
     * deviceInfo
     * osVersion
     * osType
     * deviceType
     * source
     * @param httpListener
     */
    public static void post(Context context, String url, Map<String, String> headers, Map<String, String> parems,
                            final HTTPListenerNoJson httpListener) {
        // Offline returns without any callback.
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {//网络不通
            return;
        }
        // No dialog is shown in this overload, whatever the caller's context.
        PostFormBuilder postFormBuilder;
        postFormBuilder = OkHttpUtils.post().url(url);
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getCookieValue())) {
            postFormBuilder.addHeader("Cookie", "d1_social_bus_uuid_api=" + BaseApplication.getInstance().getCookieValue());
        }
        if (headers != null) {
            postFormBuilder.headers(headers);
        }

        // Enrichment matches the other raw-string posts: version fields, manufacturer, model and
        // fixed fields.
        if (parems != null) {

            //dVersion app版本,dVersionCode app版本号,deviceID 设备号
            try {
                parems.put(Constants.dVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
                parems.put(Constants.dVersionCode, "" + AppUtil.getAppVersionCode(BaseApplication.getInstance()));
                parems.put(Constants.deviceID, AppUtil.getCPUSerial(BaseApplication.getInstance()));
                parems.put(Constants.deviceInfo, AppUtil.getIMEI(BaseApplication.getInstance()));
                parems.put(Constants.osVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
            } catch (Exception e) {
                parems.put(Constants.dVersion, "");
                parems.put(Constants.dVersionCode, "");
                parems.put(Constants.deviceID, AppUtil.getUniqueSerialNumber());
                parems.put(Constants.deviceInfo, "");
                parems.put(Constants.osVersion, "");
            }
            try {
                parems.put("phonemanufacturer", "" + android.os.Build.MANUFACTURER);
                parems.put("equipmenttype", "" + android.os.Build.MODEL);
            } catch (Exception e) {

            }
            parems.put(Constants.osType, Constants.osTypeCode);
            parems.put(Constants.deviceType, Constants.deviceTypeCode);
            parems.put(Constants.source, Constants.osTypeCode);
            parems.put("isAdAction","1");
            postFormBuilder.params(parems);
        }
        // Tagged with the context even though no dialog is involved, so it can be cancelled with
        // the other requests for that context.
        postFormBuilder.tag(context);

        RequestCall requestCall = postFormBuilder.build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors reach the listener with no dialog to close first.
                httpListener.onErrorResponse(call, id);
            }

            @Override
            public void onResponse(String response, int id) {
                // An empty body leaves the listener uncalled.
                if (!TextUtils.isEmpty(response)) {
                    httpListener.onResponse(response, id);
                }
            }

        });

    }

    /**
     * post 有等待框
     *
     * @param alertDialog
     * @param url
     * @param headers
     * @param parems
     * @param httpListener
     * versionName
     * versionCode
     * deviceId
     * deviceInfo
     * osVersion
     * osType
     * deviceType
     * source
     * @param effect 1 有等待框
     */
    public static <T>void postFile(final AlertDialogUtil alertDialog, String url, Map<String, String>
            headers, Map<String, String> parems, File file, Class<T> clas,
                                   final HTTPListener httpListener, final int effect) {
        // Single-file upload that shows a caller-owned dialog.
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {//网络不通
            return;
        }
        // With effect 1 the caller's dialog must be non-null; it is shown before the file is
        // checked further down.
        boolean progress = effect == 1;
        if (progress) {
            alertDialog.show();
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getCookieValue())) {
            postFormBuilder.addHeader("Cookie", "d1_social_bus_uuid_api=" + BaseApplication.getInstance().getCookieValue());
        }
        if (headers != null) {
            postFormBuilder.headers(headers);
        }

        // The map is enriched as in the other posts and sent as ordinary fields in the same body
        // as the file.
        if (parems != null) {

            //dVersion app版本,dVersionCode app版本号,deviceID 设备号
            try {
                parems.put(Constants.dVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
                parems.put(Constants.dVersionCode, "" + AppUtil.getAppVersionCode(BaseApplication.getInstance()));
                parems.put(Constants.deviceID, AppUtil.getCPUSerial(BaseApplication.getInstance()));
                parems.put(Constants.deviceInfo, AppUtil.getIMEI(BaseApplication.getInstance()));
                parems.put(Constants.osVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
            } catch (Exception e) {
                parems.put(Constants.dVersion, "");
                parems.put(Constants.dVersionCode, "");
                parems.put(Constants.deviceID, AppUtil.getUniqueSerialNumber());
                parems.put(Constants.deviceInfo, "");
                parems.put(Constants.osVersion, "");
            }
            try {
                parems.put("phonemanufacturer", "" + android.os.Build.MANUFACTURER);
                parems.put("equipmenttype", "" + android.os.Build.MODEL);
            } catch (Exception e) {

            }
            parems.put(Constants.osType, Constants.osTypeCode);
            parems.put(Constants.deviceType, Constants.deviceTypeCode);
            parems.put(Constants.source, Constants.osTypeCode);
            parems.put("isAdAction","1");
            postFormBuilder.params(parems);
        }
        // The file goes into a multipart body under the form field headPic, named with its own
        // file name.
        if (file != null) {
            postFormBuilder.addFile("headPic", file.getName(), file);
            // Building and executing happen only inside this branch, so a null file never reaches
            // the network.
            RequestCall requestCall = postFormBuilder.build();
            requestCall.execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Tests effect directly, which is equivalent to the progress flag computed
                    // above.
                    if (effect == 1) {
                        alertDialog.dismiss();
                    }
                    httpListener.onErrorResponse(call, id);
                }

                @Override
                public void onResponse(String response, int id) {
                    if (effect == 1) {
                        alertDialog.dismiss();
                    }
                    // Empty bodies are dropped; non-empty ones are parsed into clas.
                    if (!TextUtils.isEmpty(response)) {
                        T rspInfo = GsonUtil.GsonToBean(response, clas);
                        httpListener.onResponse(rspInfo, id);
                    }
                }
            });
        } else {
            // A null file shows a toast and sends nothing; neither listener method is called.
            ToastUtil.showToast("文件没有发现");
        }

    }

    /**
     * post 有等待框
     *
     * @param context
     * @param url
     * @param headers
     * @param parems
     * @param httpListener
     * versionName
     * versionCode
     * deviceId
     * deviceInfo
     * osVersion
     * osType
     * deviceType
     * source
     * @param effect 1 有等待框
     */
    public static <T>void postFile(Context context, String url, Map<String, String> headers, Map<String, String>
            parems, File file, Class<T> clas,
                                   final HTTPListener httpListener, final int effect) {
        // Single-file upload that creates its own dialog from the context.
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {//网络不通
            return;
        }
        boolean progress = effect == 1;
        if (progress) {
            // The new dialog goes into the shared static field, and both callbacks dismiss and
            // recycle whatever that field holds when they fire.
            dialogUtil = new AlertDialogUtil(context);
            dialogUtil.show();
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getCookieValue())) {
            postFormBuilder.addHeader("Cookie", "d1_social_bus_uuid_api=" + BaseApplication.getInstance().getCookieValue());
        }
        if (headers != null) {
            postFormBuilder.headers(headers);
        }

        if (parems != null) {

            //dVersion app版本,dVersionCode app版本号,deviceID 设备号
            try {
                parems.put(Constants.dVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
                parems.put(Constants.dVersionCode, "" + AppUtil.getAppVersionCode(BaseApplication.getInstance()));
                parems.put(Constants.deviceID, AppUtil.getCPUSerial(BaseApplication.getInstance()));
                parems.put(Constants.deviceInfo, AppUtil.getIMEI(BaseApplication.getInstance()));
                parems.put(Constants.osVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
            } catch (Exception e) {
                parems.put(Constants.dVersion, "");
                parems.put(Constants.dVersionCode, "");
                parems.put(Constants.deviceID, AppUtil.getUniqueSerialNumber());
                parems.put(Constants.deviceInfo, "");
                parems.put(Constants.osVersion, "");
            }
            try {
                parems.put("phonemanufacturer", "" + android.os.Build.MANUFACTURER);
                parems.put("equipmenttype", "" + android.os.Build.MODEL);
            } catch (Exception e) {

            }
            parems.put(Constants.osType, Constants.osTypeCode);
            parems.put(Constants.deviceType, Constants.deviceTypeCode);
            parems.put(Constants.source, Constants.osTypeCode);
            parems.put("isAdAction","1");
            postFormBuilder.params(parems);
        }
        // Same headPic upload as the other postFile; neither overload sets a tag.
        if (file != null) {
            postFormBuilder.addFile("headPic", file.getName(), file);
            RequestCall requestCall = postFormBuilder.build();
            requestCall.execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Reads the shared field at callback time, so its target depends on the most
                    // recent Context-based call that showed a dialog.
                    if (effect == 1) {
                        dialogUtil.dismiss();
                        dialogUtil.recycle();
                    }
                    httpListener.onErrorResponse(call, id);
                }

                @Override
                public void onResponse(String response, int id) {
                    if (effect == 1) {
                        dialogUtil.dismiss();
                        dialogUtil.recycle();
                    }
                    // Only non-empty bodies are parsed and passed to the listener.
                    if (!TextUtils.isEmpty(response)) {
                        T rspInfo = GsonUtil.GsonToBean(response, clas);
                        httpListener.onResponse(rspInfo, id);
                    }
                }
            });
        } else {
            // With no file there is only a toast, and no request or listener callback follows.
            ToastUtil.showToast("文件没有发现");
        }


    }

    /**
     * 文件下载
     *
     * @param url
     * @param destFileDir
     */
    public static void downloadFile(String url, String destFileDir, String destFileName, final
    HTTPDownLoadListener httpDownLoadListener) {
        // Offline returns before the download listener sees any event.
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {//网络不通
            return;
        }
        // Plain GET: no session cookie, caller headers, added parameters or dialog.
        RequestCall requestCall = OkHttpUtils.get().url(url).build();
        // FileCallBack writes the body into destFileDir under destFileName, and each of its events
        // is forwarded to the caller's listener unchanged, including the exception on error.
        requestCall.execute(new FileCallBack(destFileDir, destFileName) {
            @Override
            public void onError(Call call, Exception e, int id) {
                httpDownLoadListener.onError(call, e, id);
            }

            @Override
            public void onResponse(File response, int id) {
                // The listener receives the File that FileCallBack wrote.
                httpDownLoadListener.onResponse(response, id);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                // Progress updates pass through with their values untouched, so the listener sees
                // exactly what FileCallBack reports.
                httpDownLoadListener.inProgress(progress, total, id);
            }

        });

    }

    /**
     * 加载不带等待框
     */
    public static void bitmapRequest(String url, Map<String, String> headers, Map<String, String>
            parems, @Nonnull BitmapCallback bitmapCallback) {
        // Offline returns before the callback is used, so the BitmapCallback gets neither onError
        // nor onResponse.
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {//网络不通
            return;
        }
        // Sent as a POST with the same enriched form as the other helpers; turning the body into a
        // Bitmap is left to the supplied BitmapCallback.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getCookieValue())) {
            postFormBuilder.addHeader("Cookie", "d1_social_bus_uuid_api=" + BaseApplication.getInstance().getCookieValue());
        }
        if (headers != null) {
            postFormBuilder.headers(headers);
        }

        // The caller's map is changed in place with version, manufacturer, model and fixed fields,
        // as elsewhere.
        if (parems != null) {//dVersion app版本,dVersionCode app版本号,deviceID 设备号
            try {
                parems.put(Constants.dVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
                parems.put(Constants.dVersionCode, "" + AppUtil.getAppVersionCode(BaseApplication.getInstance()));
                parems.put(Constants.deviceID, AppUtil.getCPUSerial(BaseApplication.getInstance()));
                parems.put(Constants.deviceInfo, AppUtil.getIMEI(BaseApplication.getInstance()));
                parems.put(Constants.osVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
            } catch (Exception e) {
                parems.put(Constants.dVersion, "");
                parems.put(Constants.dVersionCode, "");
                parems.put(Constants.deviceID, AppUtil.getUniqueSerialNumber());
                parems.put(Constants.deviceInfo, "");
                parems.put(Constants.osVersion, "");
            }
            try {
                parems.put("phonemanufacturer", "" + android.os.Build.MANUFACTURER);
                parems.put("equipmenttype", "" + android.os.Build.MODEL);
            } catch (Exception e) {

            }
            parems.put(Constants.osType, Constants.osTypeCode);
            parems.put(Constants.deviceType, Constants.deviceTypeCode);
            parems.put(Constants.source, Constants.osTypeCode);
            parems.put("isAdAction","1");
            postFormBuilder.params(parems);
        }
        // The caller's callback handles the whole result; there is no dialog, tag or parsing in
        // this method.
        postFormBuilder.build().execute(bitmapCallback);
    }


    /**
     * post 有等待框
     *
     * @param context
     * @param url
     * @param headers
     * @param parems
     * @param httpListener
     */
    public static <T>void postyoudao(Context context, String url, Map<String, String> headers, Map<String, String> parems, Class<T> clas,
                                     final HTTPListener<T> httpListener, final int effect) {
        // Typed POST that passes parameters through without adding anything to them.
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {//网络不通
            return;
        }
        boolean progress = effect == 1;
        // A dialog is created only for effect 1 and stored in the shared static field.
        if (progress) {
            dialogUtil = new AlertDialogUtil(context);
            dialogUtil.show();
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getCookieValue())) {
            postFormBuilder.addHeader("Cookie", "d1_social_bus_uuid_api=" + BaseApplication.getInstance().getCookieValue());
        }
        if (headers != null) {
            postFormBuilder.headers(headers);
        }

        // Parameters go out exactly as the caller gave them: this method adds no version, device
        // or fixed fields to the map.
        if (parems != null) {
            postFormBuilder.params(parems);
        }
        // Tagged with the context for cancellation alongside other context-tagged requests.
        postFormBuilder.tag(context);

        RequestCall requestCall = postFormBuilder.build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Dismiss and recycle the dialog held in the shared field before the listener
                // runs.
                if (progress) {
                    dialogUtil.dismiss();
                    dialogUtil.recycle();
                }
                httpListener.onErrorResponse(call, id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (progress) {
                    dialogUtil.dismiss();
                    dialogUtil.recycle();
                }
                // Both branches parse the body the same way, so unlike the other typed helpers an
                // empty body still reaches onResponse, carrying whatever GsonUtil returns for an
                // empty string.
                if (!TextUtils.isEmpty(response)) {
                    T rspInfo = GsonUtil.GsonToBean(response, clas);
                    httpListener.onResponse(rspInfo, id);
                } else{
                    T rspInfo = GsonUtil.GsonToBean(response, clas);
                    httpListener.onResponse(rspInfo, id);
                }
            }
        });

    }


    /**
     * get 有等待框
     *
     * @param context
     * @param url
     * @param headers
     * @param parems
     * @param httpListener
     */
    public static void postyoudao(Context context, String url, Map<String, String> headers, Map<String, String> parems,
                                  final HTTPListenerNoJson httpListener, final int effect) {
        // This overload issues a GET, and OkHttpUtils appends the parameters to the URL as a query
        // string.
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {//网络不通
            return;
        }
        // effect 1 stores a new dialog in the shared static field; the callbacks only dismiss it,
        // without recycle.
        boolean progress = effect == 1;
        if (progress) {
            dialogUtil = new AlertDialogUtil(context);
            dialogUtil.show();
        }
        GetBuilder getBuilder = OkHttpUtils.get().url(url);
        // The session cookie header is added only when the stored value is non-empty, as in the
        // POST helpers.
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getCookieValue())) {
            getBuilder.addHeader("Cookie", "d1_social_bus_uuid_api=" + BaseApplication.getInstance().getCookieValue());
        }
        if (headers != null) {
            getBuilder.headers(headers);
        }

        // No fields are added; the caller's map becomes the query string as given.
        if (parems != null) {
            getBuilder.params(parems);
        }
        // No tag is set, so the request cannot be cancelled through a context tag.
        getBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (progress) {
                    dialogUtil.dismiss();
                }
                httpListener.onErrorResponse(call, id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (progress) {
                    dialogUtil.dismiss();
                }
                // Only a non-empty body reaches the listener, as the raw string.
                if (!TextUtils.isEmpty(response)) {
                    httpListener.onResponse(response, id);
                }
            }
        });

    }

    /**
     * post 有等待框
     *
     * @param context
     * @param url
     * @param headers
     * @param parems
     * versionName
     * versionCode
     * deviceId
     * deviceInfo
     * osVersion
     * osType
     * deviceType
     * source
     * @param httpListener
     */
    public static <T>void postliexiong(Context context, String url, Map<String, String> headers, Map<String, String> parems, Class<T> clas,
                                       final HTTPListener<T> httpListener, final int effect) {
        // Typed POST that swaps the session cookie for two token headers.
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {//网络不通
            return;
        }
        // effect 1 stores a new dialog in the shared static field, which the callbacks dismiss and
        // recycle.
        boolean progress = effect == 1;
        if (progress) {
            dialogUtil = new AlertDialogUtil(context);
            dialogUtil.show();
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        // When the session cookie value is non-empty, this method sends no Cookie header; instead
        // it adds authorization and token headers read from SharedUtil, each falling back to an
        // empty string when nothing is stored. With an empty cookie value neither header is sent.
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getCookieValue())) {
            postFormBuilder.addHeader("authorization", SharedUtil.get(BaseApplication.getInstance(),"liexiongaccessToken",""));
            postFormBuilder.addHeader("token", SharedUtil.get(BaseApplication.getInstance(),"liexiongtoken",""));
        }
        // Caller headers are applied after the two token headers.
        if (headers != null) {
            postFormBuilder.headers(headers);
        }

        // Enrichment is the shorter set: version fields with fallback, manufacturer, model and the
        // fixed fields.
        if (parems != null) {

            //dVersion app版本,dVersionCode app版本号,deviceID 设备号
            try {
                parems.put(Constants.dVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
                parems.put(Constants.dVersionCode, "" + AppUtil.getAppVersionCode(BaseApplication.getInstance()));
                parems.put(Constants.deviceID, AppUtil.getCPUSerial(BaseApplication.getInstance()));
                parems.put(Constants.deviceInfo, AppUtil.getIMEI(BaseApplication.getInstance()));
                parems.put(Constants.osVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
            } catch (Exception e) {
                parems.put(Constants.dVersion, "");
                parems.put(Constants.dVersionCode, "");
                parems.put(Constants.deviceID, AppUtil.getUniqueSerialNumber());
                parems.put(Constants.deviceInfo, "");
                parems.put(Constants.osVersion, "");
            }
            try {
                parems.put("phonemanufacturer", "" + android.os.Build.MANUFACTURER);
                parems.put("equipmenttype", "" + android.os.Build.MODEL);
            } catch (Exception e) {

            }
            parems.put(Constants.osType, Constants.osTypeCode);
            parems.put(Constants.deviceType, Constants.deviceTypeCode);
            parems.put(Constants.source, Constants.osTypeCode);
            parems.put("isAdAction","1");
            postFormBuilder.params(parems);
        }
        // Tagged with the context for cancellation.
        postFormBuilder.tag(context);

        RequestCall requestCall = postFormBuilder.build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The dialog in the shared field is closed before the listener is told of the
                // error.
                if (progress) {
                    dialogUtil.dismiss();
                    dialogUtil.recycle();
                }
                httpListener.onErrorResponse(call, id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (progress) {
                    dialogUtil.dismiss();
                    dialogUtil.recycle();
                }
                // Empty bodies are dropped; non-empty ones are parsed into clas and passed on.
                if (!TextUtils.isEmpty(response)) {
                    T rspInfo = GsonUtil.GsonToBean(response, clas);
                    httpListener.onResponse(rspInfo, id);
                }
            }
        });

    }
    /**
     * Uploads a list of picker images, each compressed first, as files in one POST together with
     * the enriched form fields. images must be non-null, since its size is read without a check,
     * and alertDialog must be non-null when effect is 1.
     */
    public static <T>void postFileRequest(final AlertDialogUtil alertDialog, String url, Map<String, String>
            headers, Map<String, String> parems, ArrayList<ImageItem> images, Class<T> clas,
                                          final HTTPListener httpListener, final int effect) {
        if (!NetWorkUtil.isConnectedByState(BaseApplication.getInstance())) {//网络不通
            return;
        }
        // Only effect 1 shows the caller's dialog, and both callbacks dismiss it again in that
        // case.
        boolean progress = effect == 1;
        if (progress) {
            alertDialog.show();
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url);
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getCookieValue())) {
            postFormBuilder.addHeader("Cookie", "d1_social_bus_uuid_api=" + BaseApplication.getInstance().getCookieValue());
        }
        if (headers != null) {
            postFormBuilder.headers(headers);
        }

        // The usual in-place enrichment: version fields with fallback, manufacturer, model and
        // fixed fields.
        if (parems != null) {
            //dVersion app版本,dVersionCode app版本号,deviceID 设备号
            try {
                parems.put(Constants.dVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
                parems.put(Constants.dVersionCode, "" + AppUtil.getAppVersionCode(BaseApplication.getInstance()));
                parems.put(Constants.deviceID, AppUtil.getCPUSerial(BaseApplication.getInstance()));
                parems.put(Constants.deviceInfo, AppUtil.getIMEI(BaseApplication.getInstance()));
                parems.put(Constants.osVersion, AppUtil.getAppversionName(BaseApplication.getInstance()));
            } catch (Exception e) {
                parems.put(Constants.dVersion, "");
                parems.put(Constants.dVersionCode, "");
                parems.put(Constants.deviceID, AppUtil.getUniqueSerialNumber());
                parems.put(Constants.deviceInfo, "");
                parems.put(Constants.osVersion, "");
            }
            try {
                parems.put("phonemanufacturer", "" + android.os.Build.MANUFACTURER);
                parems.put("equipmenttype", "" + android.os.Build.MODEL);
            } catch (Exception e) {

            }
            parems.put(Constants.osType, Constants.osTypeCode);
            parems.put(Constants.deviceType, Constants.deviceTypeCode);
            parems.put(Constants.source, Constants.osTypeCode);
            parems.put("isAdAction","1");
            postFormBuilder.params(parems);
        }
        // Keys are the image name plus its index, so two images both named a.jpg become a.jpg0 and
        // a.jpg1 and do not overwrite each other in the HashMap.
        Map<String, File> fileList = new HashMap<>();
        if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                // The uploaded file is the one at the path returned by compressImageUpload; the
                // picker's original path is used only as its input.
                String imgPath = BitmapUtils.compressImageUpload(images.get(i).path);
                fileList.put(images.get(i).name + i, new File(imgPath));
            }
            // Every file goes under the single form field imagejson.
            postFormBuilder.files("imagejson", fileList);
        } else {
            // An empty list still passes the empty map, so the request carries only the form
            // fields.
            postFormBuilder.files("imagejson", fileList);
        }

        // No tag is set, so this upload cannot be cancelled through a context tag.
        RequestCall requestCall = postFormBuilder.build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only dismiss, leaving the caller's dialog usable afterwards.
                if (progress) {
                    alertDialog.dismiss();
                }
                httpListener.onErrorResponse(call, id);
            }

            @Override
            public void onResponse(String response, int id) {
                if (progress) {
                    alertDialog.dismiss();
                }
                // An empty body produces no callback; otherwise the body is parsed into clas for
                // the listener.
                if (!TextUtils.isEmpty(response)) {
                    T rspInfo = GsonUtil.GsonToBean(response, clas);
                    httpListener.onResponse(rspInfo, id);
                }
            }
        });

    }
}
