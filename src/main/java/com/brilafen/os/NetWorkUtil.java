package com.brilafen.os;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtil {
    private static NetworkInfo info(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnectedByState(Context context) {
        NetworkInfo info = info(context);
        return info != null && info.getState() == NetworkInfo.State.CONNECTED;
    }

    /** "WIFI", "MOBILE" and so on; "" when offline. */
    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = info(context);
        return info == null || !info.isConnected() ? "" : info.getTypeName();
    }
}
