package com.brilafen.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.UUID;

/** Version, device and installed-app facts sent with requests. */
public class AppUtil {

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppversionName(Context context) {
        PackageInfo pi = info(context);
        return pi == null || pi.versionName == null ? "" : pi.versionName;
    }

    public static String getVerName(Context context) {
        return getAppversionName(context);
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo pi = info(context);
        return pi == null ? 0 : pi.versionCode;
    }

    /** The CPU serial from /proc/cpuinfo, or the Android id where the kernel hides it. */
    public static String getCPUSerial(Context context) {
        try (BufferedReader r = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            for (String line; (line = r.readLine()) != null; ) {
                if (line.startsWith("Serial")) {
                    String s = line.substring(line.indexOf(':') + 1).trim();
                    if (!TextUtils.isEmpty(s) && !s.matches("0+")) return s;
                }
            }
        } catch (Exception ignored) {
        }
        String id = androidId(context);
        return TextUtils.isEmpty(id) ? getUniqueSerialNumber() : id;
    }

    /** An id made from the build's fields, the same on every start. */
    public static String getUniqueSerialNumber() {
        String dev = "35" + Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return new UUID(dev.hashCode(), String.valueOf(Build.FINGERPRINT).hashCode()).toString();
    }

    /** The phone's IMEI where readable, otherwise manufacturer and model. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String id = tm == null ? null : tm.getDeviceId();
            if (!TextUtils.isEmpty(id)) return id;
        } catch (Exception ignored) {
        }
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getdeviceId(Activity activity) {
        String id = androidId(activity);
        return TextUtils.isEmpty(id) ? getUniqueSerialNumber() : id;
    }

    @SuppressLint("HardwareIds")
    private static String androidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** 1 if version1 is newer, -1 if older, 0 if the same (or either is empty); compared part by part. */
    public static int compareVersion(String version1, String version2) {
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) return 0;
        String[] a = version1.split("\\."), b = version2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0, y = i < b.length ? parse(b[i]) : 0;
            if (x != y) return x > y ? 1 : -1;
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
