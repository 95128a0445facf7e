package cn.zenrevik.show.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.zenrevik.show.ShowApp;

public class NetworkStateUtil {
    public static boolean isAvailable() {
        ConnectivityManager cm = (ConnectivityManager) ShowApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
