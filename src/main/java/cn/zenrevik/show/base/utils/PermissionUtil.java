package cn.zenrevik.show.base.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** Runtime permissions of the live pages; a request code names its group (4 record, 5 camera and storage, 9 storage). */
public class PermissionUtil {
    private static boolean requesting;

    static String[] group(int code) {
        if (code == 4) return new String[]{Manifest.permission.RECORD_AUDIO};
        if (code == 5) return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    static boolean granted(Context context, String[] perms) {
        for (String p : perms) if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    public static boolean isRequesting() { return requesting; }

    public static boolean hasPermissions(Fragment fragment, Context context, int code) { return granted(context, group(code)); }

    public static void requestPermissions(Fragment fragment, Context context, int code, String deniedTip) { request(fragment, group(code), code); }

    /** True when granted already; otherwise asks and answers false. */
    public static boolean checkAndRequest(Fragment fragment, String[] perms, int code, String deniedTip) {
        if (granted(fragment.requireContext(), perms)) return true;
        request(fragment, perms, code);
        return false;
    }

    private static void request(Fragment fragment, String[] perms, int code) {
        requesting = true;
        fragment.requestPermissions(perms, code);
    }

    public static void requestFinished() { requesting = false; }
}
