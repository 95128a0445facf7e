package cn.zenrevik.show.base.utils;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class PermissionUtils {
    public static boolean hasPermissions(Activity activity, String[] perms, int code) { return PermissionUtil.granted(activity, perms); }

    public static void requestPermissions(Activity activity, String[] perms, int code, String deniedTip) {
        ActivityCompat.requestPermissions(activity, perms, code);
    }
}
